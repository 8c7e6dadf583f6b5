/*
 * Binds the footer row of the saved-route list, showing how many routes are saved and how many
 * more fit under a limit of 40.
 */
package com.zendara.android.sellerplanlib.commonroute.holder;

import android.view.View;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseViewHolder;

import com.zendara.android.sellercommonlib.bean.RouteBean;
import com.zendara.android.sellerplanlib.R;

public class RouteFootHolder extends BaseViewHolder {
    private TextView countText;

    protected RouteFootHolder(View view) {
        super(view);
        countText = view.findViewById(R.id.tv_total_num);
    }

    @Override
    public void onBind(Object o) {
        bindRoute((RouteBean) o);
    }

    public void bindRoute(RouteBean itemBean) {
        super.onBind(itemBean);
        if (itemBean != null) {
            // The remaining count is 40 minus the saved total, so 15 saved routes give 25.
            int maxCanSave = 40 - itemBean.getTotalS();
            countText.setText("已保存" + itemBean.getTotalS() + "条线路信息，最多还能再保存" + maxCanSave + "条");
        }
    }
}
