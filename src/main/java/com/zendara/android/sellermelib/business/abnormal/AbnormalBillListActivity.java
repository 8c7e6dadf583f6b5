/*
 * Shows a pull-to-refresh, load-more list of abnormal waybills. onCreate builds the list through
 * initView, whose final autoRefresh starts loading via onRefresh into the presenter; load-more
 * goes through onLoad. Results come back through the IAbnormalView methods: listBack hands items
 * to the adapter, refreshFooterView updates the shared footerData and redraws the footer, and
 * updateUi ends both loading states. Tapping a row opens the order detail route, and a row's call
 * button opens a call dialog for that driver.
 */
package com.zendara.android.sellermelib.business.abnormal;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import cc.solrevel.zrecyclerviewlib.RvItemClickListener;
import cc.solrevel.zrecyclerviewlib.ZRecyclerView;
import cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout;
import cc.solrevel.zrecyclerviewlib.example.footer.FooterData;
import cc.solrevel.zrecyclerviewlib.example.footer.RvFooterView;
import cc.solrevel.zrecyclerviewlib.example.footer.RvFooterViewStatue;

import com.zendara.android.commonlib.utils.ARouterUtil;
import com.zendara.android.commonlib.utils.EventBusUtil;
import com.zendara.android.popdialoglib.CallDialog;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.WayBillBean;
import com.zendara.android.sellercommonlib.dto.RvEmptyData;
import com.zendara.android.sellercommonlib.events.BackName;
import com.zendara.android.sellercommonlib.view.RvEmptyView;
import com.zendara.android.sellermelib.R;

import java.util.ArrayList;
import java.util.HashMap;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendara.android.sellercommonlib.RouterList;

@Route(path = RouterList.ABNORMAL_BILLLIST_ACTIVITY)
public class AbnormalBillListActivity extends SellerBasePActivity<IAbnormalView, AbnormalBillListPresenter<IAbnormalView>> implements IAbnormalView, ZRvRefreshAndLoadMoreLayout.OnRvRefreshAndLoadMoreListener, View.OnClickListener {
    private ZRvRefreshAndLoadMoreLayout mRefreshView;
    private ZRecyclerView mRecycler;
    /**
     * Shared with the footer view built in initView, so changing its status and asking the
     * recycler to redraw updates the footer.
     */
    private FooterData footerData;
    private AbnormalBillAdapter adapter;
    private Context mContext;

    @Override
    protected AbnormalBillListPresenter<IAbnormalView> initPresenter() {
        return new AbnormalBillListPresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, whose findViewById calls depend on it.
        setContentView(R.layout.seller_activity_abnormal_bill_list);
        mContext = this;
        initView();

    }

    private void initView() {
        this.mRefreshView = (ZRvRefreshAndLoadMoreLayout) findViewById(R.id.rl_exception_list);

        // Uses the recycler embedded in the refresh layout, so the refresh and load-more gestures
        // act on this same list.
        mRecycler = mRefreshView.zRv;
        adapter = new AbnormalBillAdapter();
        mRecycler.setAdapter(adapter);
        RvEmptyView rvEmptyView = new RvEmptyView(this, new RvEmptyData(R.mipmap.seller_icon_no_search_normal, getString(R.string.seller_no_search)));
        mRecycler.addEmptyView(rvEmptyView);
        // The footer starts hidden until refreshFooterView gives it a status.
        this.footerData = new FooterData(RvFooterViewStatue.STATUE_HIDDEN);
        RvFooterView rvFooterView = new RvFooterView(this, footerData);
        adapter.addRvFooterView(rvFooterView);
        adapter.setRvItemClickListener(new RvItemClickListener() {
            @Override
            public void onRvItemClick(View v, int bindingPosition, int position) {
                // Posted sticky so the detail screen, which is created after this call, still
                // receives the title.
                EventBusUtil.getInstance().postSticky(new BackName(getString(R.string.seller_way_bill_name)));
                // The data is indexed with position, not bindingPosition. This id and the source
                // keys go to the detail route as parameters.
                String orderId = adapter.getData().get(position).getId();
                HashMap<String, Object> map = new HashMap<>();
                map.put("source", "order_page");
                map.put("third_source", "");
                map.put("sub_source", "waiting_sign_order");
                map.put("id", orderId);
                ARouterUtil.getInstance().enterActivity("/sellerwaybilllib/OrderDetailActivity", map);

            }
        });

        adapter.setListener(new AbnormalCallClickListener() {
            @Override
            public void orderClicked(int position) {

                // Uses the position reported by the adapter to fetch the driver's raw phone number
                // for the dialog.
                showPhone(AbnormalBillListActivity.this.mContext,
                        adapter.getData().get(position).getDriverTel(),
                        mContext.getString(R.string.seller_way_bill_connect_driver));
            }
        });

        // The listener is registered before autoRefresh, so the automatic refresh reaches
        // onRefresh and starts loading.
        mRefreshView.setOnRvRefreshAndLoadMoreListener(this);
        mRefreshView.autoRefresh();

    }


    @Override
    public void onRefresh() {//下拉刷新
        basePresenter.refreshWayBillList();
    }

    @Override
    public void onLoad() {//上拉加载更多
        basePresenter.loadMoreList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void listBack(ArrayList<WayBillBean.ListBean> list) {
        // Hands the received list to the adapter's refreshData.
        adapter.refreshData(list);
    }

    @Override
    public void refreshFooterView(RvFooterViewStatue rvFooterViewStatue) {
        footerData.setRvFooterViewStatue(rvFooterViewStatue);
        mRecycler.refreshRvFooterView();
    }

    @Override
    public void updateUi() {
        // Ends both the load-more and the pull-to-refresh states after a request finishes.
        mRecycler.setLoading(false);
        mRefreshView.setRefreshing(false);
    }

    /**
     * 打电话
     *
     * @param context context
     * @param phone   电话号码
     * @param title   标题
     */
    private void showPhone(Context context, String phone, String title) {
        // Builds a normal-style CallDialog with the given title and phone against the passed
        // context.
        new CallDialog.Builder()
                .setIsNormal(true)
                .setTvTitle(title)
                .setTvPhone(phone)
                .build(context);
    }


}
