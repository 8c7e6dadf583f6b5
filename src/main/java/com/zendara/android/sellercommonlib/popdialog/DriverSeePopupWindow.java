/*
 * Shows a list of DriverSeeBean items in a popup window that is 100dp shorter than the screen,
 * with a close button. generateCustomView binds the close button and the recycler view, and
 * refreshView() fills or updates the list through a DriverSeeAdapter.
 */
package com.zendara.android.sellercommonlib.popdialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cc.solrevel.zpopupwindowlib.ZPopupWindow;
import cc.solrevel.zrecyclerviewlib.ZRecyclerView;

import com.zendara.android.commonlib.utils.ClickUtil;
import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.adapter.DriverSeeAdapter;
import com.zendara.android.sellercommonlib.bean.DriverSeeBean;

import java.util.ArrayList;

public class DriverSeePopupWindow extends ZPopupWindow implements View.OnClickListener {
    private final Context context;
    private TextView tv_close;
    private ZRecyclerView zrv_list;
    private DriverSeeAdapter adapter;

    public DriverSeePopupWindow(Context context) {
        super(context);
        this.context = context;
        setHeight(DensityUtil.getScreenH(context) - DensityUtil.dp2px(context, 100));
    }

    @Override
    protected View generateCustomView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.seller_layout_driver_see, null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        tv_close = view.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(this);
        zrv_list = view.findViewById(R.id.zrv_list);
    }

    /**
     * The first call creates and attaches the adapter. Later calls pass the new list to
     * refreshData() instead of making a new adapter. This relies on zrv_list having been bound by
     * generateCustomView.
     */
    public void refreshView(ArrayList<DriverSeeBean> list) {
        if (adapter == null) {
            adapter = new DriverSeeAdapter(list);
            zrv_list.setAdapter(adapter);
        } else {
            adapter.refreshData(list);
        }
    }

    @Override
    public void onClick(View view) {
        // Taps that ClickUtil reports as too fast are dropped before the id is checked.
        if (ClickUtil.isFastClick()) {
            return;
        }
        if (view.getId() == R.id.tv_close) {
            dismiss();
        }
    }

}
