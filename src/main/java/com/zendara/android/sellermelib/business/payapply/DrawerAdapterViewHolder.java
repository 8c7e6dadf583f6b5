/*
 * Shows a DrawerBean's value in a drawer row. The background and text colour come from the display
 * mode passed in at construction and from the item's clicked flag.
 */
package com.zendara.android.sellermelib.business.payapply;

import android.view.View;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseViewHolder;

import com.zendara.android.sellercommonlib.bean.DrawerBean;
import com.zendara.android.sellermelib.R;

public class DrawerAdapterViewHolder extends BaseViewHolder {

    private TextView nameView;
    /**
     * Copied from the adapter when the holder is created and never changed afterwards.
     */
    private int displayMode = 0;

    public DrawerAdapterViewHolder(View v, int displayMode) {
        super(v);
        this.displayMode = displayMode;
        nameView = v.findViewById(R.id.tv_pop_drawer_company3);
    }

    @Override
    public void onBind(Object mData) {
        bindDrawer((DrawerBean) mData);
    }

    public void bindDrawer(DrawerBean bean) {
        // The item is stored in the base holder before its value is written to the text view.
        super.onBind(bean);
        nameView.setText(bean.value);
        // Mode 1 uses the seller_bg_s_ededed_c_2_a background and colours the text color_0066ff
        // when clicked, or opaque black when not. Other modes use seller_bg_s_ffffff_c_5_a and
        // leave the text colour as it is.
        if (displayMode == 1) {
            nameView.setBackground(getItemView().getResources().getDrawable(
                    R.drawable.seller_bg_s_ededed_c_2_a));
            if (bean.clicked) {
                nameView.setTextColor(getItemView().getResources().getColor(R.color.color_0066ff));
            } else {
                nameView.setTextColor(0xff000000);
            }
        } else {
            nameView.setBackground(getItemView().getResources().getDrawable(
                    R.drawable.seller_bg_s_ffffff_c_5_a));
        }
    }
}
