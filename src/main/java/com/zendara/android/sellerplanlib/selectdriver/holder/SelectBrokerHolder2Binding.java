/*
 * Binds one broker record into a display-only list row. The checkbox is hidden, the name and
 * formatted phone are shown, freq goes straight into the cooperation field, and a caution line
 * appears when both law flags on the bean are set.
 */
package com.zendara.android.sellerplanlib.selectdriver.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;

import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.sellercommonlib.bean.BrokerBean;
import com.zendara.android.sellerplanlib.R;

public class SelectBrokerHolder2Binding extends BaseBindingViewHolder<View, BrokerBean> {
    LinearLayout llCooperate;
    TextView tvEn;
    TextView tvName;
    TextView tvCooperate;
    CheckBox checkBox;
    private final TextView tvException;

    public SelectBrokerHolder2Binding(View view) {
        super(view);

       llCooperate =  view.findViewById(R.id.ll_work_total);
       tvEn = view.findViewById(R.id.tv_phone);
        tvName = view.findViewById(R.id.tv_item_select_name);
       tvCooperate = view.findViewById(R.id.tv_work_total);
        checkBox = view.findViewById(R.id.cb_driver);
         tvException = view.findViewById(R.id.tv_exception);

    }

    @Override
    public void onBind(BrokerBean bean) {
        super.onBind(bean);
        // The checkbox is hidden on every bind, so this row offers no selection control.
        checkBox.setVisibility(View.GONE);
        String brokerName = bean.brokerName;
        tvName.setText(brokerName);
       tvEn.setText(StringUtil.splitNum(bean.brokerTel));
        tvCooperate.setText(bean.freq);
        // The warning shows only when both flags are true. The else branch hides it again, so a
        // reused row does not keep the previous record's warning.
        if (bean.isLawStatus() && bean.isLawEnable()) {
            tvException.setText("该联盟状态异常，选择请谨慎");
            tvException.setVisibility(View.VISIBLE);
        } else {
            tvException.setVisibility(View.GONE);
        }
    }
}
