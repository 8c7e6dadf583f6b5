/*
 * Binds one driver row from a DriverBean: onBind casts the item and calls bindDriver, which fills
 * the name, phone and freq and hides the checkbox, so this row type only displays data and never
 * shows a selection state.
 */
package com.zendara.android.sellerplanlib.selectdriver.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseViewHolder;

import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.sellercommonlib.bean.DriverBean;
import com.zendara.android.sellerplanlib.R;

public class SelectDriverHolder extends BaseViewHolder {

    TextView nameText;
    TextView phoneText;
    TextView workTotalText;
    LinearLayout workTotalLayout;
    CheckBox driverCheckBox;

    @Override
    public void onBind(Object obj) {
        DriverBean driverBean = (DriverBean) obj;
        bindDriver(driverBean);

    }

    public SelectDriverHolder(View itemView) {
        super(itemView);
        workTotalLayout = itemView.findViewById(R.id.ll_work_total);
        phoneText = itemView.findViewById(R.id.tv_phone);
        nameText = itemView.findViewById(R.id.tv_item_select_name);
        workTotalText = itemView.findViewById(R.id.tv_work_total);
        driverCheckBox = itemView.findViewById(R.id.cb_driver);
    }

    public void bindDriver(DriverBean downloadBean) {
        super.onBind(downloadBean);
        // The checkbox is hidden on every bind, so rows from this holder never show it.
        driverCheckBox.setVisibility(View.GONE);
        String name = downloadBean.getDriverName();
        nameText.setText(name);
        String phone = downloadBean.getDriverTel();
        phone = StringUtil.splitNum(phone);
        phoneText.setText(phone);
        // freq is written as-is, with no visibility change, so an empty freq leaves empty text in
        // the work-total area.
        workTotalText.setText(downloadBean.getFreq());


    }
}
