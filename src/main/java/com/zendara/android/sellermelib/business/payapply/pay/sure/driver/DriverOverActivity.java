/*
 * Shows a read-only list of carriers handed in by the launching Intent under the key
 * "driver_over". onCreate sets the layout, reads that list in initData and then builds the views
 * in initView: a toolbar and a vertical ZRecyclerView backed by a DriverOverAdapter. The
 * presenter's init does nothing, so nothing is fetched here. Tapping the back view finishes the
 * activity.
 */
package com.zendara.android.sellermelib.business.payapply.pay.sure.driver;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cc.solrevel.zrecyclerviewlib.ZRecyclerView;
import cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout;

import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.zview.ToolBarView;
import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.QuotaDriverBean;

import java.util.ArrayList;

/**
 * 收款超限承运人
 */

public class DriverOverActivity extends SellerBasePActivity implements View.OnClickListener {

    private ZRvRefreshAndLoadMoreLayout mRefreshView;
    private ArrayList<QuotaDriverBean> mDriverOverList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seller_activity_capital_change);
        // initData must run before initView, because initView hands mDriverOverList to the adapter
        // once; with the order reversed the adapter would get null.
        initData();
        initView();
    }

    @Override
    protected BasePresenter initPresenter() {
        return new BasePresenter() {
            @Override
            protected void init() {

            }
        };
    }


    // 获取参数
    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // If the intent has no "driver_over" extra, the list stays null and is still passed to
            // the adapter.
            mDriverOverList = intent.getParcelableArrayListExtra("driver_over");
        }


    }


    // 初始化视图
    private void initView() {

        // 标题栏
        ToolBarView toolBarView = findViewById(R.id.layout_capital_change_title);
        toolBarView.getTitleTv().setText("收款超限承运人");
        toolBarView.getBackTv().setText("返回");
        toolBarView.getBackTv().setOnClickListener(this);

        // The recycler view is taken from the refresh layout's zRv field rather than looked up by
        // its own id.
        mRefreshView = findViewById(R.id.capital_trl_refreshLayout);
        // 设置列表
        ZRecyclerView zRecyclerView = mRefreshView.zRv;

        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        zRecyclerView.setLayoutManager(layoutManager);
        DriverOverAdapter adapter = new DriverOverAdapter();
        adapter.setData(mDriverOverList);
        zRecyclerView.setAdapter(adapter);

    }


    @Override
    public void onClick(View v) {
        // The click is matched by the id tv_back, so this only finishes if the toolbar's back view
        // carries that id.
        if (v.getId() == R.id.tv_back) {
            finish();
        }
    }

}
