/*
 * Binds one driver record into a display-only list row. The checkbox is hidden, the name and
 * formatted phone are shown, freq is written to the cooperation field without any check, and a
 * caution line appears when both law flags on the bean are set.
 */
package com.zendara.android.sellerplanlib.selectdriver.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;

import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.sellercommonlib.bean.DriverBean;
import com.zendara.android.sellerplanlib.R;

public class SelectDriverHolderBinding extends BaseBindingViewHolder<View, DriverBean> {
    LinearLayout llCooperate;
    TextView tvEn;
    TextView tvName;
    TextView tvCooperate;
    CheckBox checkBox;
    private final TextView tvException;

    public SelectDriverHolderBinding(View view) {
        super(view);

        llCooperate =  view.findViewById(R.id.ll_work_total);
        tvEn = view.findViewById(R.id.tv_phone);
        tvName = view.findViewById(R.id.tv_item_select_name);
        tvCooperate = view.findViewById(R.id.tv_work_total);
        checkBox = view.findViewById(R.id.cb_driver);
        tvException = view.findViewById(R.id.tv_exception);
    }

    @Override
    public void onBind(DriverBean bean) {
        super.onBind(bean);
        // The checkbox is hidden on every bind, so this row has no selection control.
        checkBox.setVisibility(View.GONE);
        String driverName = bean.getDriverName();
        tvName.setText(driverName);
        tvEn.setText(StringUtil.splitNum(bean.getDriverTel()));
        // There is no emptiness check here, and this holder never changes the cooperation block's
        // visibility.
        tvCooperate.setText(bean.getFreq());
        // Both flags must be true for the warning to show. The else branch hides it so a reused
        // row does not keep a stale warning.
        if (bean.isLawStatus() && bean.isLawEnable()) {
            tvException.setText("该司机状态异常，选择请谨慎");
            tvException.setVisibility(View.VISIBLE);
        } else {
            tvException.setVisibility(View.GONE);
        }
    }
}
