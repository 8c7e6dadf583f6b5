/*
 * Binds one broker row of a recycler list. The constructor looks up the row's views once. onBind
 * casts the item to BrokerBean and hands it to bindBroker, which fills the name, the phone, an
 * optional work count and the checkbox state and background. Every branch sets visibility and
 * background explicitly, so a recycled row carries nothing over from the item it showed before.
 */
package com.zendara.android.sellerplanlib.selectdriver.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseViewHolder;

import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.sellercommonlib.bean.BrokerBean;
import com.zendara.android.sellerplanlib.R;

public class SelectBrokerHolder extends BaseViewHolder {

    private ImageView headImage;
    private TextView nameText;
    private TextView phoneText;
    private TextView workTotalText;
    private LinearLayout workTotalLayout;
    private CheckBox driverCheckBox;
    public View itemView;
    private Context context;

    @Override
    public void onBind(Object obj) {
        // The cast throws ClassCastException if the adapter passes anything but a BrokerBean.
        BrokerBean brokerBean = (BrokerBean) obj;
        bindBroker(brokerBean);

    }

    public SelectBrokerHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        context = itemView.getContext();
        workTotalLayout = itemView.findViewById(R.id.ll_work_total);
        phoneText = itemView.findViewById(R.id.tv_phone);
        nameText = itemView.findViewById(R.id.tv_item_select_name);
        workTotalText = itemView.findViewById(R.id.tv_work_total);
        driverCheckBox = itemView.findViewById(R.id.cb_driver);
        headImage = itemView.findViewById(R.id.iv_head);
    }

    public void bindBroker(BrokerBean downloadBean) {
        super.onBind(downloadBean);
        // The head image is reset to the default owner icon on every bind, whatever the broker.
        headImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.seller_icon_default_owner));
        String name = downloadBean.brokerName;
        nameText.setText(name);
        String phone = downloadBean.brokerTel;
        // The raw tel is passed through StringUtil.splitNum before display.
        phone = StringUtil.splitNum(phone);
        phoneText.setText(phone);
        // A null or empty freq hides the whole work-total layout, and any other value shows it
        // with freq as the text.
        if (!TextUtils.isEmpty(downloadBean.freq)) {
            workTotalLayout.setVisibility(View.VISIBLE);
            workTotalText.setText(downloadBean.freq);
        } else {
            workTotalLayout.setVisibility(View.GONE);
        }

        driverCheckBox.setChecked(downloadBean.checked);
        // The checked state comes from the checked field, but the first background needs both
        // isSelect and isChecked(); any other combination gets the second drawable.
        if (downloadBean.isSelect && downloadBean.isChecked()) {
            driverCheckBox.setBackground(context.getResources().getDrawable(R.drawable.seller_layer_s_00000000_s_40000000_c_3_a_sz8_s_40000000_c_3_a));
        } else {
            driverCheckBox.setBackground(context.getResources().getDrawable(R.drawable.seller_selector_c_d_shape_choosed_rec_uc_d_shape_gray_rec));
        }

    }
}
