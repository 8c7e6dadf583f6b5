/*
 * Popup that lists drawees in a vertical ZRecyclerView under a title and an add hint, with a
 * cancel text that closes it. The constructor sets its height, generateCustomView builds the
 * content, and callers reach the list and the hint through the getters to fill them.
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

public class DraweePopupWindow extends ZPopupWindow implements View.OnClickListener {
    private TextView hintView;
    private ZRecyclerView recyclerView;

    public DraweePopupWindow(Activity activity) {
        super(activity);
        // The height fills the screen below the status bar, minus 46 dp. For a 1920 px screen, a
        // 72 px status bar and dp2px giving 138, the popup is 1710 px tall.
        setHeight(DensityUtil.getScreenHeight(activity) - DensityUtil.getStatusBarHeight(activity) - DensityUtil.dp2px(activity, 46));
    }

    @Override
    protected View generateCustomView(Context context) {
        View view = View.inflate(context, R.layout.seller_layout_pop_drawee, null);
        // The padding is 15 raw pixels, not dp, so the gap varies with screen density.
        view.setPadding(0, 15, 0, 0);
        TextView title = (TextView) view.findViewById(R.id.tv_pop_drawee_title);
        title.setText(context.getResources().getString(R.string.seller_transport_driver_drawee));
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_pop_drawee_cancel);
        recyclerView = view.findViewById(R.id.rv_drawee);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        hintView = view.findViewById(R.id.tv_add_drawee_hint);
        hintView.setText(R.string.seller_transport_driver_drawee_add_hint);
        tv_cancel.setOnClickListener(this);
        return view;
    }

    public TextView getHintView() {
        return hintView;
    }

    public ZRecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onClick(View v) {
        // Only the cancel view has this listener, so any click here closes the popup.
        this.dismiss();
    }
}
