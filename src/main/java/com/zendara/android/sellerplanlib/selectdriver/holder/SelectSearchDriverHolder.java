/*
 * Binds one driver search result from a DriverSearchBean: onBind casts the item and passes it to
 * bindSearchDriver, which shows only the name and the phone after StringUtil.splitNum, and hides
 * the work-total layout and the checkbox on every bind.
 */
package com.zendara.android.sellerplanlib.selectdriver.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseViewHolder;

import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.sellercommonlib.bean.DriverSearchBean;
import com.zendara.android.sellerplanlib.R;

public class SelectSearchDriverHolder extends BaseViewHolder {

    private TextView nameText;
    private TextView phoneText;
    private TextView workTotalText;
    private LinearLayout workTotalLayout;
    private CheckBox driverCheckBox;

    @Override
    public void onBind(Object obj) {
        // Throws ClassCastException if the list holds any other item type.
        DriverSearchBean driverSearchBean = (DriverSearchBean) obj;
        bindSearchDriver(driverSearchBean);

    }

    public SelectSearchDriverHolder(View itemView) {
        super(itemView);
        workTotalLayout = itemView.findViewById(R.id.ll_work_total);
        phoneText = itemView.findViewById(R.id.tv_phone);
        nameText = itemView.findViewById(R.id.tv_item_select_name);
        workTotalText = itemView.findViewById(R.id.tv_work_total);
        driverCheckBox = itemView.findViewById(R.id.cb_driver);
    }

    public void bindSearchDriver(DriverSearchBean downloadBean) {
        super.onBind(downloadBean);
        nameText.setText(downloadBean.driverName);
        String phone = downloadBean.driverTel;
        phone = StringUtil.splitNum(phone);
        phoneText.setText(phone);
        // Both are hidden unconditionally, so search rows never show a work count or a selection
        // box, even when the view is recycled from another state.
        workTotalLayout.setVisibility(View.GONE);
        driverCheckBox.setVisibility(View.GONE);

    }
}
