/*
 * Shows a list of people a plan was pushed to, built from intent extras into typed PushDriverBean
 * rows and rendered by PushDriverAdapter in a refreshable recycler view. initData fills the shared
 * row list first, and initView then sets the title and empty state by push mode and plan type and
 * gives that same list to the adapter. The order matters because the adapter receives the list
 * only once, at setup. Later, onRefresh(List) replaces the list's contents in place and pushes it
 * to the adapter. The pull-to-refresh and load-more callbacks only stop the refresh indicator.
 */
package com.zendara.android.sellerplanlib.pushdriver;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cc.solrevel.zrecyclerviewlib.ZRecyclerView;
import cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout;
import cc.solrevel.zrecyclerviewlib.example.empty.EmptyData;
import cc.solrevel.zrecyclerviewlib.example.empty.EmptyEnum;
import cc.solrevel.zrecyclerviewlib.example.empty.RvEmptyView;

import com.zendara.android.commonlib.zview.ToolBarView;
import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.PlanDetailBean;
import com.zendara.android.sellercommonlib.bean.PushDriverBean;
import com.zendara.android.sellercommonlib.bean.Shipper;

import java.util.ArrayList;
import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendara.android.sellercommonlib.RouterList;

@Route(path = RouterList.PUSH_DRIVER_ACIVITY)
public class PushDriverActivity extends SellerBasePActivity<IPushDriverActivityView
        , PushDriverPresenter<IPushDriverActivityView>> implements View.OnClickListener,
        IPushDriverActivityView, ZRvRefreshAndLoadMoreLayout.OnRvRefreshAndLoadMoreListener {
    /**
     * Row list owned by the activity and passed by reference to the adapter, so onRefresh edits it
     * in place instead of replacing the field.
     */
    private final ArrayList<PushDriverBean> list = new ArrayList<>();
    private PushDriverAdapter adapter;
    private ZRvRefreshAndLoadMoreLayout mRefreshView;
    /**
     * mPushMode, mPlanType and mPlanId default to -1 when an extra is absent, and stay 0 when
     * there is no intent at all.
     */
    private int mPushMode;
    private int mPlanType;
    private int mPlanId;

    @Override
    protected PushDriverPresenter<IPushDriverActivityView> initPresenter() {
        return new PushDriverPresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seller_activity_capital_change);
        // Must run before initView, which gives the already-built list to the adapter.
        initData();
        initView();

    }

    private void initData() {
        Intent intent = getIntent();
        // Counts how many brokers are flagged not normal in push mode 2. Only the first broker is
        // checked, so the count is 0 or 1.
        int dianduCount = 0;
        if (intent != null) {
            mPlanType = intent.getIntExtra("planType", -1);
            mPlanId = intent.getIntExtra("planId", -1);
            List<PlanDetailBean.BrokerMsg> broker = intent.getParcelableArrayListExtra("broker");
            List<Shipper> driver = intent.getParcelableArrayListExtra("driver");
            mPushMode = intent.getIntExtra("pushMode", -1);
            // Mode 2 layout: if brokers exist, a type 3 header and the first broker's row, then a
            // type 2 title, one row per driver, and a type 5 notice row when that broker is not
            // normal. Example: one abnormal broker and two drivers give header, broker, title,
            // driver, driver, notice, which is 6 rows.
            if (mPushMode == 2) {
                if (broker != null && broker.size() > 0) {
                    PushDriverBean dianduBean = new PushDriverBean();
                    dianduBean.type = 3;
                    list.add(dianduBean);

                    // In this mode only the first broker becomes a row, and any further brokers
                    // are ignored.
                    PlanDetailBean.BrokerMsg brokerMsg = broker.get(0);
                    PushDriverBean driverError = new PushDriverBean();
                    driverError.type = 1;
                    driverError.freq = "0";
                    driverError.brokerTel = brokerMsg.getTelephone();
                    driverError.brokerName = brokerMsg.getName();
                    driverError.isNormal = brokerMsg.isNormal();
                    list.add(driverError);
                    if (!brokerMsg.isNormal()) {
                        dianduCount++;
                    }
                }

                PushDriverBean beanTitle = new PushDriverBean();
                beanTitle.type = 2;
                list.add(beanTitle);
                for (int i = 0; i < driver.size(); i++) {
                    Shipper shipper = driver.get(i);
                    PushDriverBean bean = new PushDriverBean();
                    bean.brokerName = shipper.getName();
                    bean.brokerTel = shipper.getTelephone();
                    bean.freq = "0";
                    bean.type = 1;
                    // Driver rows are always marked normal, so they never cause the notice row.
                    bean.isNormal = true;
                    list.add(bean);
                }
                if (dianduCount > 0) {
                    PushDriverBean beanError = new PushDriverBean();
                    beanError.type = 5;
                    list.add(beanError);
                }
            } else {
                // Other modes: one type 1 row per broker with no header, then one notice row if
                // any broker is not normal. Example: 3 brokers with 1 abnormal give 4 rows. With
                // no broker extra, or an empty one, the list stays empty.
                if (broker != null && broker.size() > 0) {
                    int brokerCount = 0;
                    for (int i = 0; i < broker.size(); i++) {
                        PlanDetailBean.BrokerMsg brokerMsg = broker.get(i);
                        PushDriverBean bean = new PushDriverBean();
                        bean.brokerName = brokerMsg.getName();
                        bean.brokerTel = brokerMsg.getTelephone();
                        bean.freq = "0";
                        bean.type = 1;
                        bean.isNormal = brokerMsg.isNormal();
                        list.add(bean);
                        if (!brokerMsg.isNormal()) {
                            brokerCount++;
                        }
                    }
                    if (brokerCount > 0) {
                        PushDriverBean beanError = new PushDriverBean();
                        beanError.type = 5;
                        list.add(beanError);
                    }
                }
            }
        }
    }

    private void initView() {
        ToolBarView zTbTitle = (ToolBarView) findViewById(R.id.layout_capital_change_title);
        // Push mode takes precedence: mode 2 always gets the times title whatever the plan type,
        // and otherwise plan type 6 picks the driver title over the owner title.
        if (mPushMode == 2) {
            zTbTitle.getTitleTv().setText(getResources().getString(R.string.seller_plan_mode_times));
        } else {
            if (mPlanType == 6) {
                zTbTitle.getTitleTv().setText(getResources().getString(R.string.seller_plan_mode_driver));
            } else {
                zTbTitle.getTitleTv().setText(getResources().getString(R.string.seller_plan_detail_push_owner));
            }
        }
        zTbTitle.getBackTv().setText(getResources().getString(R.string.seller_plan_detail_title));
        zTbTitle.getBackTv().setOnClickListener(this);

        mRefreshView = (ZRvRefreshAndLoadMoreLayout) findViewById(R.id.capital_trl_refreshLayout);
        ZRecyclerView zRv = mRefreshView.zRv;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        zRv.setLayoutManager(linearLayoutManager);
        String name;
        int img;
        // The empty-state text and image follow the plan type only: type 6 uses the driver
        // resources, and every other type uses a literal message and the owner image.
        if (mPlanType == 6) {
            name = getResources().getString(R.string.seller_no_driver);
            img = R.mipmap.seller_img_driver_empty;
        } else {
            name = "该计划没有推送过车主";
            img = R.mipmap.seller_icon_no_owner;
        }
        zRv.addEmptyView(new RvEmptyView(this, new EmptyData(img, name, "", EmptyEnum.STATUE_DEFAULT)));
        adapter = new PushDriverAdapter(mPlanType);
        // The adapter gets the same list instance that initData filled.
        adapter.setData(list);
        zRv.setAdapter(adapter);
        mRefreshView.setOnRvRefreshAndLoadMoreListener(this);
    }


    @Override
    public void onClick(View view) {
        // Only the view with id tv_back closes the screen; other clicks are ignored.
        if (view.getId() == R.id.tv_back) {
            finish();
        }
    }

    @Override
    public void onRefresh(List<PushDriverBean> list) {
        // A non-empty result replaces the rows. A null or empty result instead leaves one blank
        // type 1 bean, so the adapter renders a single person row with default fields rather than
        // an empty list.
        if (list != null && list.size() != 0) {
            this.list.clear();
            this.list.addAll(list);
        } else {
            this.list.clear();
            PushDriverBean bean = new PushDriverBean();
            bean.type = 1;
            this.list.add(bean);
        }
        // Passes this.list, the instance the adapter already holds, after its contents were
        // replaced.
        adapter.refreshData(this.list);
    }

    @Override
    public void onRefresh() {
        mRefreshView.setRefreshing(false);
    }

    @Override
    public void onLoad() {
        mRefreshView.setRefreshing(false);
    }
}
