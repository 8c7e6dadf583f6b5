/*
 * Shows a refreshable list of statistic detail records. onCreate reads id, status and type from
 * the launching intent, then sets up the toolbar and the list. Each refresh asks the presenter to
 * load the list for that id and status, and the presenter returns the result through
 * getTotalCarListEntityData into the adapter. Tapping a real row opens the order detail screen for
 * that row's id, while the empty placeholder row ignores taps.
 */
package com.zendara.android.sellerplanlib.statistic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cc.solrevel.zrecyclerviewlib.RvItemClickListener;
import cc.solrevel.zrecyclerviewlib.ZRecyclerView;
import cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout;

import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.utils.ARouterUtil;
import com.zendara.android.commonlib.zview.ToolBarView;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.TotalCarListBean;
import com.zendara.android.sellerplanlib.R;

public class StatisticDetailActivity extends SellerBasePActivity
        implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,RvItemClickListener,
        IStatisticDetailActivityView{
    private ZRvRefreshAndLoadMoreLayout refreshLayout;
    private StatisticDetailAdapter adapter;

    /**
     * These fields are filled by readIntent: -1 when an extra is absent, and 0 if there was no
     * intent at all.
     */
    public int mId;
    public int mStatus;
    public int type;

    @Override
    protected BasePresenter initPresenter() {
        return createPresenter();
    }

    protected StatisticDetailActivityPresenter<IStatisticDetailActivityView> createPresenter() {
        return new StatisticDetailActivityPresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seller_activity_statistic_detail);
        // readIntent must run before initViews, which picks the titles from type and mStatus.
        readIntent();
        initViews();

    }

    private void readIntent(){
        Intent intent = getIntent();
        if (intent != null){
            mId = intent.getIntExtra("id",-1);
            mStatus = intent.getIntExtra("status",-1);
            type = intent.getIntExtra("type",-1);
        }
    }

    private void initViews() {
        ToolBarView toolbar = findViewById(R.id.toolbar_statistic_detail);
        // type 4 selects the ship variants of the back label and, for status 1, of the title.
        if(type == 4){
            toolbar.getBackTv().setText(getResources().getString(R.string.seller_plan_statistic_title_ship));
        }else {
            toolbar.getBackTv().setText(getResources().getString(R.string.seller_plan_statistic_title));
        }

        // Only statuses 1, 4 and 5 set a title; any other value, including -1, leaves the title
        // text unchanged.
        switch (mStatus){
            case 1:
                if(type == 4){
                    toolbar.getTitleTv().setText(getResources().getString(R.string.seller_total_title_ship));
                }else {
                    toolbar.getTitleTv().setText(getResources().getString(R.string.seller_total_title));
                }
                break;
            case 4:
                toolbar.getTitleTv().setText(getResources().getString(R.string.seller_transport_title));
                break;
            case 5:
                toolbar.getTitleTv().setText(getResources().getString(R.string.seller_receipt_title));
                break;
        }

        toolbar.getBackTv().setOnClickListener(this);
        refreshLayout = findViewById(R.id.refreshLayout_statistic_detail);
        ZRecyclerView rv = refreshLayout.zRv;
        adapter = new StatisticDetailAdapter(this);
        rv.setAdapter(adapter);
        rv.setRvItemClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.autoRefresh();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            finish();
        }
    }

    @Override
    public void getTotalCarListEntityData(TotalCarListBean totalCarListBean) {
        if (totalCarListBean != null){
            adapter.refreshData(totalCarListBean.list);
        }
    }

    @Override
    public void onRefresh() {
        ((StatisticDetailActivityPresenter) basePresenter).loadTotalCarList(this,mId,mStatus);
        // The swipe spinner is stopped right after the load call returns, not when data arrives;
        // loading feedback comes from the presenter's progress dialog.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onRvItemClick(View itemView, int position, int action) {
        // When the only row is the empty placeholder (emptyType 1), the tap is ignored.
        if (adapter.getData().size() == 1 && adapter.getData().get(position).emptyType == 1){
            return;
        }

        if (adapter.getData().size() != 0) {
            String recordId = adapter.getData().get(position).id;
            // Routes to the order detail screen, passing this row's id under the extra key "id".
            ARouterUtil.getInstance().enterActivity("/sellerwaybilllib/OrderDetailActivity","id",recordId);
        }
    }
}
