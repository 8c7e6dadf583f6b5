/*
 * Screen that lists the container numbers it receives in its launching intent under
 * "container_list". onCreate reads the list, then builds the toolbar and the recycler and hands
 * the list to ContainerAdapter once. Nothing is fetched, so the presenter is empty, and refresh or
 * load-more only stop the indicator.
 */
package com.zendara.android.sellerorderlib.business.orderdetail.container;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cc.solrevel.zrecyclerviewlib.ZRecyclerView;
import cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout;

import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.commonlib.listeners.ToolBarBackClickListener;
import com.zendara.android.commonlib.zview.ToolBarView;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.ContainerBean;
import com.zendara.android.sellerorderlib.R;

import java.util.ArrayList;

/**
 * 集装箱号
 */

public class OrderContainerActivity extends SellerBasePActivity implements ToolBarBackClickListener, ZRvRefreshAndLoadMoreLayout.OnRvRefreshAndLoadMoreListener {

    private ZRvRefreshAndLoadMoreLayout mRefreshView;
    private ZRecyclerView mRv;
    private ContainerAdapter mContainerAdapter;

    /**
     * Starts empty, so the adapter still gets a list when no intent is present.
     */
    private ArrayList<ContainerBean> containerLists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seller_activity_capital_change);
        // initData must run before initView, because initView passes containerLists to the
        // adapter.
        initData();
        initView();
    }


    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Android returns null here when the extra is absent, and that null replaces the empty
            // list.
            containerLists = intent.getParcelableArrayListExtra("container_list");
        }
    }

    private void initView() {
        ToolBarView toolbar = findViewById(R.id.layout_capital_change_title);
        toolbar.getTitleTv().setText("集装箱号");
        toolbar.getBackTv().setText("返回");
        toolbar.setToolBarBackClickListener(this);

        mRefreshView = findViewById(R.id.capital_trl_refreshLayout);
        mRv = mRefreshView.zRv;
        mContainerAdapter = new ContainerAdapter();
        mRv.setAdapter(mContainerAdapter);
        mContainerAdapter.refreshData(containerLists);

        mRefreshView.setOnRvRefreshAndLoadMoreListener(this);
    }

    @Override
    protected BasePresenter<IBaseView> initPresenter() {
        // This screen makes no requests, so its presenter does nothing in init.
        return new BasePresenter<IBaseView>() {
            @Override
            protected void init() {

            }
        };
    }

    @Override
    public void onBackTvClick(View v) {
        finish();
    }

    @Override
    public void onRefresh() {
        // The list comes only from the intent, so pull-to-refresh just hides the spinner at once.
        mRefreshView.setRefreshing(false);
    }

    @Override
    public void onLoad() {
        // Load-more does the same, since there are no further pages to load.
        mRefreshView.setRefreshing(false);
    }
}
