/*
 * Recycler row for an order-status notice. The notice's content field is a JSON string that Gson
 * parses into MessageContentWaybillBean; its title and content fill the text views, and its
 * vehicle number decides how the plate area is drawn. A number accepted by
 * RegularExpressionUtil.isVehicleNo is split into a two-character prefix and the rest, with the
 * tag and suffix views shown on one background. Any other non-empty number is shown whole in the
 * prefix view, with tag and suffix hidden, on another background.
 */
package com.zendara.android.sellerplanlib.message.orderstatus;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseViewHolder;

import com.zendara.android.commonlib.bean.MessageNoticeBean;
import com.zendara.android.commonlib.utils.DateUtil;
import com.zendara.android.commonlib.utils.RegularExpressionUtil;
import com.zendara.android.sellercommonlib.bean.MessageContentWaybillBean;
import com.zendara.android.sellerplanlib.R;
import com.google.gson.Gson;

public class OrderStatusViewHolder extends BaseViewHolder {

    private TextView timeView;
    private TextView orderNameView;
    private TextView contentView;
    private TextView plateSuffixView;
    private final View plateTagView;
    private TextView platePrefixView;
    private final View carLayout;
    private RelativeLayout itemLayout;

    public void onBind(Object data) {
        bindOrderStatus((MessageNoticeBean) data);
    }

    public OrderStatusViewHolder(View itemView) {
        super(itemView);
        timeView = itemView.findViewById(R.id.tv_order_status_time);
        orderNameView = itemView.findViewById(R.id.tv_item_message_order_name);
        platePrefixView = itemView.findViewById(R.id.tv_message_status_a);
        contentView = itemView.findViewById(R.id.tv_message_status_num);
        plateSuffixView = itemView.findViewById(R.id.tv_message_status_c);
        plateTagView = itemView.findViewById(R.id.tv_b);
        carLayout = itemView.findViewById(R.id.rl_car_layout);
        itemLayout = itemView.findViewById(R.id.rl_item_order_status);
    }

    public void bindOrderStatus(MessageNoticeBean messageBean) {
        super.onBind(messageBean);
        timeView.setText(DateUtil.formatDateTime(messageBean.getTime()));
        // A null or empty content string makes Gson return null, which skips all the text and
        // plate updates below; malformed JSON throws instead.
        MessageContentWaybillBean contentBean = new Gson().fromJson(messageBean.getContent(), MessageContentWaybillBean.class);
        if (contentBean != null) {
            orderNameView.setText(contentBean.getTitle());
            contentView.setText(contentBean.getContent());
            String plate = contentBean.getVehicleNo();
            // A null or empty plate leaves the plate views as they were.
            if (!TextUtils.isEmpty(plate)) {
                if (RegularExpressionUtil.isVehicleNo(plate)) {
                    String prefix = "";
                    String suffix = "";
                    // Plates of two characters or fewer keep both parts empty. For example, a
                    // 7-character plate gives a prefix of its first 2 characters and a suffix of
                    // the other 5.
                    if (plate.length() > 2) {
                        prefix = plate.substring(0, 2);
                        suffix = plate.substring(2, plate.length());
                    }
                    platePrefixView.setText(prefix);
                    plateSuffixView.setText(suffix);
                    plateTagView.setVisibility(View.VISIBLE);
                    plateSuffixView.setVisibility(View.VISIBLE);
                    carLayout.setBackground(getItemView().getContext().getResources().getDrawable(R.drawable.seller_bg_s_f7b500_border_s_000000_w1_c_3_a));
                } else {
                    plateTagView.setVisibility(View.GONE);
                    plateSuffixView.setVisibility(View.GONE);
                    carLayout.setBackground(getItemView().getContext().getResources().getDrawable(R.drawable.seller_bg_h_000000_s_84d5f4_c_3_a));
                    if (!TextUtils.isEmpty(plate)) {
                        platePrefixView.setText(plate);
                    }
                }
            }

        }
    }

}
