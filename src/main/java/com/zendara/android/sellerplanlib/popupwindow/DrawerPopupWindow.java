/*
 * Popup that lists drawers. It reuses the drawee popup layout with a different title and hides the
 * add hint, so only the vertical ZRecyclerView and a cancel text remain visible. The constructor
 * sets the height, generateCustomView builds the content, and the getters give callers the list
 * and the hidden hint view.
 */
package com.zendara.android.sellerplanlib.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cc.solrevel.zpopupwindowlib.ZPopupWindow;
import cc.solrevel.zrecyclerviewlib.ZRecyclerView;

import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.sellercommonlib.R;

public class DrawerPopupWindow extends ZPopupWindow implements View.OnClickListener {
    private View hintView;
    private ZRecyclerView recyclerView;

    public DrawerPopupWindow(Activity activity) {
        super(activity);
        // Same height rule as DraweePopupWindow: the screen height less the status bar and 46 dp.
        setHeight(DensityUtil.getScreenHeight(activity) - DensityUtil.getStatusBarHeight(activity) - DensityUtil.dp2px(activity, 46));
    }

    @Override
    protected View generateCustomView(Context context) {
        View view = View.inflate(context, R.layout.seller_layout_pop_drawee, null);
        view.setPadding(0, 15, 0, 0);
        TextView title = view.findViewById(R.id.tv_pop_drawee_title);
        title.setText(context.getResources().getString(R.string.seller_default_transport_driver_drawer));

        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_pop_drawee_cancel);
        recyclerView = view.findViewById(R.id.rv_drawee);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        hintView = view.findViewById(R.id.tv_add_drawee_hint);
        // Hidden here; a caller holding getHintView can make it visible again.
        hintView.setVisibility(View.GONE);
        tv_cancel.setOnClickListener(this);

        return view;
    }

    public ZRecyclerView getRecyclerView() {
        return recyclerView;
    }

    public View getHintView() {
        return hintView;
    }

    @Override
    public void onClick(View v) {
        // Dismisses only for the cancel view's id; a click from any other view this listener is
        // attached to does nothing.
        int vid = v.getId();
        if (vid == R.id.tv_pop_drawee_cancel) {
            this.dismiss();
        }
    }
}
