/*
 * Binds one broker record into a selectable list row. The header block is hidden, and the name,
 * formatted phone and an optional caution line are filled in. The cooperation block shows only
 * when freq is non-empty, and the checkbox follows the bean's checked flag. The Context captured
 * in the constructor is used on each bind to load the checkbox background.
 */
package com.zendara.android.sellerplanlib.selectdriver.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;

import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.sellercommonlib.bean.BrokerBean;
import com.zendara.android.sellerplanlib.R;

public class SelectBrokerHolderBinding extends BaseBindingViewHolder<View, BrokerBean> {
    public View itemView;
    private final Context mContext;
    private final LinearLayout llCooperate;
    private final TextView tvEn;
    private final TextView tvName;
    private final TextView tvCooperate;
    private final CheckBox checkBox;
    private final ImageView ivBroker;
    private final TextView tvException;
    private final RelativeLayout rlHeader;

    public SelectBrokerHolderBinding(View itemView) {
        super(itemView);
        this.itemView = itemView;
        // The Context is kept so onBind can look up drawables without going back to the view.
        this.mContext = itemView.getContext();

        llCooperate = (LinearLayout) itemView.findViewById(R.id.ll_work_total);
        tvEn = (TextView) itemView.findViewById(R.id.tv_phone);
        tvName = (TextView) itemView.findViewById(R.id.tv_item_select_name);
        tvCooperate = (TextView) itemView.findViewById(R.id.tv_work_total);
        checkBox = (CheckBox) itemView.findViewById(R.id.cb_driver);
        ivBroker = itemView.findViewById(R.id.iv_head);
        tvException = itemView.findViewById(R.id.tv_exception);
        rlHeader = itemView.findViewById(R.id.rl_head);
    }


    @Override
    public void onBind(BrokerBean bean) {
        super.onBind(bean);
        // The header block is hidden on every bind, whatever the layout's default visibility is.
        rlHeader.setVisibility(View.GONE);
        String brokerName = bean.brokerName;
        tvName.setText(brokerName);
        tvEn.setText(StringUtil.splitNum(bean.brokerTel));
        // Both flags must be true for the warning to show. Otherwise the else branch hides it,
        // which clears any state left from a reused row.
        if (bean.isLawStatus() && bean.isLawEnable()) {
            tvException.setText("该联盟状态异常，选择请谨慎");
            tvException.setVisibility(View.VISIBLE);
        } else {
            tvException.setVisibility(View.GONE);
        }


        // An empty or null freq hides the whole cooperation block rather than showing an empty
        // field. For example, freq "" hides it and freq "5" shows "5".
        if (!TextUtils.isEmpty(bean.freq)) {
            llCooperate.setVisibility(View.VISIBLE);
            tvCooperate.setText(bean.freq);
        } else {

            llCooperate.setVisibility(View.GONE);
        }
        // The checked state is read from bean.checked on every bind. A change made only to the
        // CheckBox is therefore replaced by the bean's value when the row is bound again.
        checkBox.setChecked(bean.checked);
        // The selector background is reloaded from resources and set again on each bind.
        checkBox.setBackground(mContext.getResources().getDrawable(R.drawable.seller_selector_c_d_shape_choosed_rec_uc_d_shape_gray_rec));


    }
}
