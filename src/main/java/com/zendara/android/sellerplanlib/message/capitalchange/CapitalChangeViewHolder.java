/*
 * Binds one account fund change message. It formats the message time, then parses the message
 * content as JSON into a MsgContentCapitalChangeBean. That bean supplies the title, the amount,
 * the detail text and a label for the detail.
 */
package com.zendara.android.sellerplanlib.message.capitalchange;

import android.view.View;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseViewHolder;

import com.zendara.android.commonlib.bean.MessageNoticeBean;
import com.zendara.android.commonlib.utils.DateUtil;
import com.zendara.android.commonlib.utils.NumberUtil;
import com.zendara.android.sellercommonlib.bean.MsgContentCapitalChangeBean;
import com.zendara.android.sellerplanlib.R;
import com.google.gson.Gson;

public class CapitalChangeViewHolder extends BaseViewHolder {

    private TextView timeView, nameView, payAmountView, numView, numTitleView;

    public CapitalChangeViewHolder(View view) {
        super(view);
        timeView = view.findViewById(R.id.tv_capital_change_time);
        nameView = view.findViewById(R.id.tv_item_capital_change_name);
        payAmountView = view.findViewById(R.id.tv_capital_change_pay_count);
        numView = view.findViewById(R.id.tv_capital_change_num);
        numTitleView = view.findViewById(R.id.tv_num_title);
    }

    @Override
    public void onBind(Object o) {
        bindNotice((MessageNoticeBean) o);
    }

    public void bindNotice(MessageNoticeBean itemBean) {
        super.onBind(itemBean);
        String time = DateUtil.formatTime(itemBean.getTime());
        timeView.setText(time);
        Gson gson = new Gson();
        // Gson returns null for null input and throws on malformed JSON. When the result is null,
        // the four content views are left as they were.
        MsgContentCapitalChangeBean bean = gson.fromJson(itemBean.getContent(),
                MsgContentCapitalChangeBean.class);
        if (bean != null) {
            nameView.setText(bean.getTitle());
            // The amount is formatted by NumberUtil and prefixed with "¥ ".
            payAmountView.setText("¥ " + NumberUtil.formatAmount(bean.getAmount()));
            numView.setText(bean.getContent());
            String title = bean.getContentTitle();
            // The label gets a full-width colon appended, so a title "X" is shown as "X：".
            numTitleView.setText(title + "：");
        }
    }
}
