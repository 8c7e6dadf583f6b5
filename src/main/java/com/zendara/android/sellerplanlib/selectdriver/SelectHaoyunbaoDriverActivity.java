/*
 * Shows a checkable list of drivers received through the "driver_list" intent extra and hands the
 * selection back to the caller. initData must run before initView: initData fills mDriverList and
 * seeds mCount from the drivers already marked checked, and initView prints that count in the
 * toolbar's first right-hand text and builds the adapter over the same list. Each row tap flips
 * one driver's checked flag and moves mCount by one. Either right-hand toolbar text then packs the
 * count, the checked driver IDs and the whole list into the result and closes the screen.
 */
package com.zendara.android.sellerplanlib.selectdriver;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cc.solrevel.zrecyclerviewlib.RvItemClickListener;
import cc.solrevel.zrecyclerviewlib.ZRecyclerView;
import cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout;
import cc.solrevel.zrecyclerviewlib.example.empty.EmptyData;
import cc.solrevel.zrecyclerviewlib.example.empty.EmptyEnum;
import cc.solrevel.zrecyclerviewlib.example.empty.RvEmptyView;
import cc.solrevel.zrecyclerviewlib.example.footer.FooterData;
import cc.solrevel.zrecyclerviewlib.example.footer.RvFooterView;
import cc.solrevel.zrecyclerviewlib.example.footer.RvFooterViewStatue;

import com.zendara.android.commonlib.base.BaseActivity;
import com.zendara.android.commonlib.zview.ToolBarView;
import com.zendara.android.sellercommonlib.bean.DriverBean;
import com.zendara.android.sellerplanlib.R;
import com.zendara.android.sellerplanlib.selectdriver.adapter.SelectDriverAdapter2;

import java.util.ArrayList;

public class SelectHaoyunbaoDriverActivity extends BaseActivity implements View.OnClickListener,
        ZRvRefreshAndLoadMoreLayout.OnRvRefreshAndLoadMoreListener {

    /**
     * Driver list from the intent, null if the extra is absent. The adapter is built over it and
     * row taps write back into it, so it holds the checked flags that onClick reports.
     */
    private ArrayList<DriverBean> mDriverList;
    private LinearLayoutManager layoutManager;
    private FooterData footerData;
    private RvFooterView rvFooterView;
    private ZRvRefreshAndLoadMoreLayout mRefreshView;
    private ZRecyclerView mRv;
    private SelectDriverAdapter2 mDriverAdapter;
    /**
     * Number of checked drivers, shown in rightOneTv. initData seeds it and the row click handler
     * keeps it in step; for example, two pre-checked drivers start it at 2.
     */
    private int mCount = 0;
    private TextView rightOneTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seller_activity_haoyunbao_driver);
        // Order matters: initView reads mCount and mDriverList, and only initData sets them.
        initData();
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mDriverList = intent.getParcelableArrayListExtra("driver_list");
            if (mDriverList != null && mDriverList.size() > 0) {
                // The counter starts at the number of drivers already checked. It stays 0 when the
                // extra is missing or empty.
                for (DriverBean driver : mDriverList) {
                    if (driver.isChecked()) {
                        mCount++;
                    }
                }
            }
        }
    }

    private void initView() {
        ToolBarView toolBarView = findViewById(R.id.toolbar_haoyunbao_select_driver);
        rightOneTv = toolBarView.getRightOneTv();
        toolBarView.getRightOneTv().setTextColor(getResources().getColor(R.color.color_0066ff));
        toolBarView.getRightOneTv().setOnClickListener(this);
        toolBarView.getRightTwoTv().setOnClickListener(this);
        toolBarView.getBackTv().setOnClickListener(this);
        // Shows the starting count, for example "0" when no driver arrived checked.
        rightOneTv.setText(String.valueOf(mCount));

        // The footer starts in the loaded state and nothing changes it, since onLoad only stops
        // the spinner.
        footerData = new FooterData(RvFooterViewStatue.STATUE_LOADED);
        rvFooterView = new RvFooterView(this, footerData);
        mRefreshView = findViewById(R.id.refreshLayout_haoyunbao_driver);
        mRefreshView.setOnRvRefreshAndLoadMoreListener(this);
        mRv = mRefreshView.zRv;
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        mRv.setLayoutManager(layoutManager);

        // The empty view with its image and messages is attached only when no drivers were passed
        // in.
        if (mDriverList == null || mDriverList.size() == 0) {
            EmptyData emptyData = new EmptyData(R.mipmap.seller_img_driver_empty, getString(R.string.seller_no_driver), "请等待指派承运人之后尝试", EmptyEnum.STATUE_DEFAULT);
            RvEmptyView rvEmptyView = new RvEmptyView(this, emptyData);
            mRv.addEmptyView(rvEmptyView);
        }

        mRv.addFooterView(rvFooterView);
        toolBarView.getTitleTv().setText(getResources().getString(R.string.seller_selector_driver_title));
        toolBarView.getBackTv().setText(getResources().getString(R.string.seller_goods_title_plan));
        toolBarView.getRightTwoTv().setText(getResources().getString(R.string.seller_sure));
        toolBarView.getRightTwoTv().setTextColor(getResources().getColor(R.color.color_0066ff));
        mDriverAdapter = new SelectDriverAdapter2(mDriverList);
        mRv.setAdapter(mDriverAdapter);
        mDriverAdapter.setRvItemClickListener(new RvItemClickListener() {
            @Override
            public void onRvItemClick(View itemView, int position, int realPosition) {
                DriverBean bean = mDriverAdapter.getData().get(position);
                CheckBox cbDriver = itemView.findViewById(R.id.cb_driver);
                cbDriver.setTag(position);
                // The toggle follows the checkbox's current state on screen, and the bean and
                // mCount are set to match. With mCount at 2, tapping an unchecked row checks it
                // and shows 3; tapping it again goes back to 2.
                if (cbDriver.isChecked()) {
                    cbDriver.setChecked(false);
                    bean.setChecked(false);
                    mCount--;
                } else {
                    cbDriver.setChecked(true);
                    bean.setChecked(true);
                    mCount++;
                }
                // Writes the changed bean back into mDriverList so the result built in onClick
                // sees the new flag, then passes the list to the adapter to redraw.
                mDriverList.set(position, bean);
                rightOneTv.setText(String.valueOf(mCount));
                mDriverAdapter.refreshData(mDriverList);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both right-hand toolbar texts confirm. The result carries mCount under "count", the
        // checked drivers' IDs as strings under "list" (empty when nothing is checked or the list
        // is null) and the full list with its flags under "driverList", returned with result code
        // 11000.
        if (id == R.id.tv_right_one || id == R.id.tv_right_two) {
            Intent intent = new Intent();
            intent.putExtra("count", mCount);
            ArrayList<String> list = new ArrayList<>();
            if (mDriverList != null && mDriverList.size() > 0) {
                for (int i = 0; i < mDriverList.size(); i++) {
                    DriverBean driverItem = mDriverList.get(i);
                    if (driverItem.isChecked()) {
                        list.add(driverItem.getDriverId() + "");
                    }
                }
            }
            intent.putExtra("list", list);
            intent.putExtra("driverList", mDriverList);
            setResult(11000, intent);
            finish();
        } else if (id == R.id.tv_back) {
            finish();
        }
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
