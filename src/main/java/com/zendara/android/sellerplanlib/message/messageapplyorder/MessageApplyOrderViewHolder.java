/*
 * Binds one apply-order message to a list row. It shows a coloured status label based on the
 * message status and the formatted message time. It also shows fields parsed from the message's
 * JSON content: a title, a count and an optional vehicle number. When the shared vehicle-number
 * check passes, the plate is drawn in two parts on one background. Otherwise it is drawn as a
 * single text on another background. The plate area is hidden when no number is present.
 */
package com.zendara.android.sellerplanlib.message.messageapplyorder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseViewHolder;

import com.zendara.android.commonlib.bean.MessageInteractBean;
import com.zendara.android.commonlib.utils.DateUtil;
import com.zendara.android.commonlib.utils.RegularExpressionUtil;
import com.zendara.android.sellercommonlib.bean.MessageContentWaybillBean;
import com.zendara.android.sellerplanlib.R;
import com.google.gson.Gson;

public class MessageApplyOrderViewHolder extends BaseViewHolder {
    private LinearLayout applyListLayout;
    private TextView applyTimeView;
    private TextView applyNameView;
    private TextView plateNoPrefixView;
    private final View plateDivider;
    private TextView plateNoSuffixView;
    private TextView applyNumView;
    private TextView statusView;
    private final View carLayout;

    @Override
    public void onBind(Object data) {
        bindMessage((MessageInteractBean) data);
    }

    public MessageApplyOrderViewHolder(View view) {
        super(view);

        applyListLayout = (LinearLayout) view.findViewById(R.id.ll_apply_list);
        applyTimeView = (TextView) view.findViewById(R.id.tv_apply_time);
        applyNameView = (TextView) view.findViewById(R.id.tv_item_apply_name);
        plateNoPrefixView = (TextView) view.findViewById(R.id.tv_apply_message_a);
        plateDivider = view.findViewById(R.id.tv_b);
        plateNoSuffixView = (TextView) view.findViewById(R.id.tv_apply_message_c);
        applyNumView = (TextView) view.findViewById(R.id.tv_message_apply_num);
        statusView = (TextView) view.findViewById(R.id.tv_apply_status);
        carLayout = view.findViewById(R.id.rl_car_layout);
    }

    /**
     * Binds status, then time, then the parsed content; everything in the title, count and plate
     * area depends on the content parsing to a non-null bean.
     */
    public void bindMessage(MessageInteractBean bean) {
        super.onBind(bean);

        //申请状态 1未处理 2已拒绝 其他为已同意
        if (bean.getStatus() == 1) {
            statusView.setText("未处理");
            statusView.setTextColor(itemView.getContext().getResources().getColor(R.color.color_008edd));
        } else if (bean.getStatus() == 2) {
            statusView.setText("已拒绝");
            statusView.setTextColor(itemView.getContext().getResources().getColor(R.color.color_f05b5b));
        } else {
            statusView.setText("已同意");
            statusView.setTextColor(itemView.getContext().getResources().getColor(R.color.color_20a712));
        }

        applyTimeView.setText(DateUtil.formatDateTime(bean.getTime()));
        // Gson returns null for null or empty content, which the null check below handles;
        // malformed JSON throws instead.
        MessageContentWaybillBean contentBean = new Gson().fromJson(bean.getContent(), MessageContentWaybillBean.class);
        if (contentBean != null) {
            applyNameView.setText(contentBean.getTitle());
            applyNumView.setText(contentBean.getContent());
            String plateNo = contentBean.getVehicleNo();
            // A missing or empty vehicle number hides the whole plate area instead of leaving it
            // blank.
            if (!TextUtils.isEmpty(plateNo)) {
                carLayout.setVisibility(View.VISIBLE);
                if (RegularExpressionUtil.isVehicleNo(plateNo)) {
                    String prefix = "";
                    String suffix = "";
                    // A number of two characters or fewer passes with both halves empty. A
                    // seven-character number such as XY12345 shows XY before the divider and 12345
                    // after it.
                    if (plateNo.length() > 2) {
                        prefix = plateNo.substring(0, 2);
                        suffix = plateNo.substring(2, plateNo.length());
                    }
                    plateNoPrefixView.setText(prefix);
                    plateNoSuffixView.setText(suffix);

                    carLayout.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.seller_bg_s_f7b500_border_s_000000_w1_c_3_a));
                    plateDivider.setVisibility(View.VISIBLE);
                    plateNoSuffixView.setVisibility(View.VISIBLE);
                } else {
                    // A number that fails the check is shown whole in the prefix view, with the
                    // divider and suffix hidden so the plate reads as one block.
                    carLayout.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.seller_bg_h_000000_s_84d5f4_c_3_a));
                    plateDivider.setVisibility(View.GONE);
                    plateNoSuffixView.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(plateNo)) {
                        plateNoPrefixView.setText(plateNo);
                    }
                }
            } else {
                carLayout.setVisibility(View.GONE);
            }
        }
    }
}
