/*
 * Shows a section title row in the driver list, with one text view that onBind fills from a String
 * item.
 */
package com.zendara.android.sellerplanlib.pushdriver.holder;

import android.view.View;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseViewHolder;

import com.zendara.android.sellerplanlib.R;

/**
 * 推送司机
 */

public class DriverAdapterTitleHolder extends BaseViewHolder {
    public TextView titleTv;

    public DriverAdapterTitleHolder(View inflate) {
        super(inflate);
        titleTv = (TextView) inflate.findViewById(R.id.tv_item_select_title);
    }

    @Override
    public void onBind(Object o) {
        // Any item that is not a String throws ClassCastException.
        String title = (String) o;
        setTitle(title);
    }

    /**
     * 设置标题
     *
     * @param title 标题
     */
    public void setTitle(String title) {
        titleTv.setText(title);
    }
}
