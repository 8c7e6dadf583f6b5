/*
 * Shows a refreshable, load-more list of work-together records for the id and source passed in the
 * intent. At creation it fetches a unit dictionary and only then starts a refresh. The refresh
 * layout's refresh and load callbacks forward id and from to the presenter, which answers through
 * setList and updateUi. A sticky event sets the back label once, the back row closes the screen,
 * and the event bus registration made in init is undone in onDestroy.
 */
package com.zendara.android.sellerdriverlib.business.worktogether;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;
import cc.solrevel.zrecyclerviewlib.ZRecyclerView;
import cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout;

import com.zendara.android.commonlib.bean.DicBean;
import com.zendara.android.commonlib.utils.EventBusUtil;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.WorkTogetherBean;
import com.zendara.android.sellercommonlib.dto.RvEmptyData;
import com.zendara.android.sellercommonlib.events.BackName;
import com.zendara.android.sellercommonlib.view.RecycleViewDivider;
import com.zendara.android.sellercommonlib.view.RvEmptyView;
import com.zendara.android.sellerdriverlib.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkTogetherRecordActivity extends SellerBasePActivity<IWorkTogetherView, WorkTogetherPresenter<IWorkTogetherView>> implements IWorkTogetherView,
        View.OnClickListener, ZRvRefreshAndLoadMoreLayout.OnRvRefreshAndLoadMoreListener {

    private TextView titleTv,backNameTv;
    private ZRecyclerView mRecycler;
    private RelativeLayout backRl;
    private boolean isSetBackName=false;
    private ZRvRefreshAndLoadMoreLayout refreshLayout;
    private WorkTogetherAdapter workRecordAdapter;
    private String id;
    private String from;
    /**
     * Replaced, not filled, by the fetched dictionary. The adapter gets whatever this field holds
     * when the first page arrives.
     */
    private ArrayList<DicBean> dicBeans =new ArrayList<>();

    @Override
    protected WorkTogetherPresenter<IWorkTogetherView> initPresenter() {
        return new WorkTogetherPresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seller_activity_work_together_record);
        init();
    }

    public void init(){
        id = getIntent().getStringExtra("id");
        // The "from" extra becomes the presenter's type, so "broker" picks the broker request and
        // any other value picks the driver request; the adapter also receives it.
        from = getIntent().getStringExtra("from");
        backNameTv = (TextView) findViewById(R.id.tv_back_name);
        titleTv = (TextView) findViewById(R.id.tv_title);
        backRl = (RelativeLayout) findViewById(R.id.rl_back);
        refreshLayout = (ZRvRefreshAndLoadMoreLayout) findViewById(R.id.trl_record_refreshLayout);
        mRecycler = refreshLayout.zRv;
        mRecycler.addItemDecoration(new RecycleViewDivider(this, 1, 30, 0));
        RvEmptyData rvEmptyData = new RvEmptyData(R.mipmap.seller_img_work_empty, getString(R.string.seller_no_way_bill_history));
        mRecycler.addEmptyView(new RvEmptyView(this, rvEmptyData));

        refreshLayout.setOnRvRefreshAndLoadMoreListener(this);
        backRl.setOnClickListener(this);
        titleTv.setText("合作记录");
        // Registration comes after backNameTv is looked up, because a BackName already posted as
        // sticky is delivered to setBackName at registration, on the main thread.
        EventBusUtil.getInstance().register(this);

        // The first load waits for the unit dictionary. The refresh starts from onNext, or from
        // onError with an empty unit list when the dictionary request fails.
        getUnit();

    }

    private void getUnit(){
        // Requests the dictionary for this code through the base presenter; onStart, onCompleted
        // and onLogin do nothing here.
        this.basePresenter.commonDicList("hwzldwdm", new OnModelListener<ArrayList<DicBean>>(){
            @Override
            public void onStart() {

            }

            @Override
            public void onError(ErrorData errorData) {
                refreshUnit();
            }

            @Override
            public void onNext(ArrayList<DicBean> dicBeans) {
                // Stored before the refresh starts, so the adapter built on the first result
                // receives this list.
                WorkTogetherRecordActivity.this.dicBeans = dicBeans;
                refreshUnit();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onLogin(ErrorData errorData) {

            }
        });
    }

    private void refreshUnit(){
        refreshLayout.autoRefresh();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_back) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void setBackName(BackName name){
        // Only the first BackName applies; later ones leave the label unchanged.
        if (!isSetBackName){
            isSetBackName=true;
            backNameTv.setText(name.getName());
        }
    }

    @Override
    protected void onDestroy() {
        EventBusUtil.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void setList(ArrayList<WorkTogetherBean> list) {
        // The adapter is built once, on the first result, with from and the dictionary as they are
        // at that moment. Later results go through setData and a full notifyDataSetChanged. The
        // presenter passes the same list object each time.
        if (this.workRecordAdapter == null) {
            this.workRecordAdapter = new WorkTogetherAdapter(list,from,dicBeans);
            this.mRecycler.setRvAdapter(this.workRecordAdapter);
        } else {
            this.workRecordAdapter.setData(list);
            this.workRecordAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateUi() {
        // The presenter calls this after results and errors, so neither the load-more indicator
        // nor the refresh indicator stays on.
        this.mRecycler.setLoading(false);
        this.refreshLayout.setRefreshing(false);
    }


    @Override
    public void onRefresh() {
        // The presenter resets its page to 1 and reloads using the id and from read in init.
        this.basePresenter.onRefresh(this, id, from);
    }

    @Override
    public void onLoad() {
        this.basePresenter.onLoad(this, id, from);
    }

}
