/*
 * Binds one driver search result into a display-only list row. Only the name, formatted phone and
 * an optional caution line are shown. The cooperation block and the checkbox are both hidden on
 * every bind.
 */
package com.zendara.android.sellerplanlib.selectdriver.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;

import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.sellercommonlib.bean.DriverSearchBean;
import com.zendara.android.sellerplanlib.R;

public class SelectSearchDriverHolderBinding extends BaseBindingViewHolder<View, DriverSearchBean> {
    private final LinearLayout llCooperate;
    private final TextView tvEn;
    private final TextView tvName;
    private final TextView tvCooperate;
    private final CheckBox checkBox;
    private final TextView tvException;

    public SelectSearchDriverHolderBinding(View view) {
        super(view);

        llCooperate = view.findViewById(R.id.ll_work_total);
        tvEn = view.findViewById(R.id.tv_phone);
        tvName = view.findViewById(R.id.tv_item_select_name);
        tvCooperate = view.findViewById(R.id.tv_work_total);
        checkBox = view.findViewById(R.id.cb_driver);
        tvException = view.findViewById(R.id.tv_exception);
    }

    @Override
    public void onBind(DriverSearchBean bean) {
        super.onBind(bean);
        tvName.setText(bean.driverName);

        // The phone number passes through StringUtil.splitNum before display, as in the other
        // selection rows.
        tvEn.setText(StringUtil.splitNum(bean.driverTel));
        // Hiding these on each bind means a search row never shows a cooperation count or a
        // selection box, whatever the shared layout's defaults are.
        llCooperate.setVisibility(View.GONE);
        checkBox.setVisibility(View.GONE);
        // The warning shows only when both flags are true. Otherwise it is hidden, which resets
        // any state left from a reused row.
        if (bean.isLawStatus() && bean.isLawEnable()) {
            tvException.setText("该司机状态异常，选择请谨慎");
            tvException.setVisibility(View.VISIBLE);
        } else {
            tvException.setVisibility(View.GONE);
        }
    }
}
