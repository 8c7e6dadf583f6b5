/*
 * Recycler view holder for one feedback entry. The generic onBind casts its data to FeedbackEntity
 * and passes it to bindFeedback. bindFeedback fills the type, submitter, time and content views.
 * It then uses status and agreeStatus to pick one of three badge styles and decides which result
 * views are shown. The two private helpers turn the numeric type and rating codes into display
 * strings.
 */
package com.zendara.android.sellercommonlib.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import cc.solrevel.zrecyclerviewlib.BaseViewHolder;

import com.zendara.android.commonlib.utils.DateUtil;
import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.bean.FeedbackEntity;

public class FeedbackViewHolder extends BaseViewHolder {


    private final Context context;
    private final TextView typeText;
    private final TextView personText;
    private final TextView timeText;
    private final TextView contentText;
    private final TextView resultText;
    private final Group groupVeryUnpleased;
    private final Group groupUnpleased;
    private final Group groupSoso;
    private final Group groupPleased;
    private final Group groupVeryPleased;
    private final TextView resultNameText;
    private final TextView statusText;
    private final View bgVeryUnpleased;
    private final View bgUnpleased;
    private final View bgSoso;
    private final View bgPleased;
    private final View bgVeryPleased;
    private final View resultView;

    @Override
    public void onBind(Object data) {
        FeedbackEntity item = (FeedbackEntity) data;
        bindFeedback(item);
    }


    /**
     * All views are looked up once here, so that each bind only updates them.
     */
    public FeedbackViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        typeText = itemView.findViewById(R.id.tv_feedback_type);
        personText = itemView.findViewById(R.id.tv_feedback_person);
        timeText = itemView.findViewById(R.id.tv_feedback_time);
        contentText = itemView.findViewById(R.id.tv_feedback_content);
        resultText = itemView.findViewById(R.id.tv_feedback_result);
        groupVeryUnpleased = itemView.findViewById(R.id.group_feedback_very_unpleased);
        groupUnpleased = itemView.findViewById(R.id.group_feedback_unpleased);
        groupSoso = itemView.findViewById(R.id.group_feedback_soso);
        groupPleased = itemView.findViewById(R.id.group_feedback_pleased);
        groupVeryPleased = itemView.findViewById(R.id.group_feedback_very_pleased);
        resultNameText = itemView.findViewById(R.id.tv_feedback_result_name);
        statusText = itemView.findViewById(R.id.tv_feedback_status);
        bgVeryUnpleased = itemView.findViewById(R.id.view_feedback_very_unpleased_bg);
        bgUnpleased = itemView.findViewById(R.id.view_feedback_unpleased_bg);
        bgSoso = itemView.findViewById(R.id.view_feedback_soso_bg);
        bgPleased = itemView.findViewById(R.id.view_feedback_pleased_bg);
        bgVeryPleased = itemView.findViewById(R.id.view_feedback_very_pleased_bg);
        resultView = itemView.findViewById(R.id.view_feedback_result);
    }

    /**
     * A null item returns after super.onBind, leaving the views as they were.
     */
    public void bindFeedback(FeedbackEntity item) {
        super.onBind(item);
        if (item == null) {
            return;
        }

        // Both codes are read up front because together they choose the badge branch below.
        int status = item.getStatus();
        int agreeStatus = item.getAgreeStatus();

        typeText.setText(typeName(item.getType()));
        personText.setText(item.getCommitName());

        // Converted to a Long and formatted down to the second.
        String string = DateUtil.formatDate(Long.valueOf(item.getCommitTime()), "yyyy-MM-dd HH:mm:ss");
        timeText.setText(string);
        contentText.setText(item.getCommitContent());
        // status 1 wins whatever agreeStatus holds. Example: status 1 with agreeStatus 4 still
        // shows the processing badge with every result view hidden. Each branch sets the
        // visibility of all three result views, so a recycled row does not keep the visibility
        // from an earlier bind.
        if (status == 1) {
            statusText.setText(context.getResources().getString(R.string.seller_processing));
            statusText.setTextColor(context.getResources().getColor(R.color.color_008edd));
            statusText.setBackground(context.getResources().getDrawable(R.drawable.seller_drawable_d6edfa_c_2_a));
            resultNameText.setVisibility(View.GONE);
            resultText.setVisibility(View.GONE);
            resultView.setVisibility(View.GONE);
        } else if (agreeStatus == 0) {

            statusText.setText(context.getResources().getString(R.string
                    .seller_comment));
            statusText.setTextColor(context.getResources().getColor(R.color.color_746cc6));
            statusText.setBackground(context.getResources().getDrawable(R.drawable
                            .seller_drawable_e9e8f8_c_2_a));
            resultNameText.setVisibility(View.GONE);
            resultText.setVisibility(View.GONE);
            resultView.setVisibility(View.VISIBLE);
        } else {
            statusText.setText(context.getResources().getString(R.string.seller_evaluated));
            statusText.setTextColor(context.getResources().getColor(R.color.color_f05b5b));
            statusText.setBackground(context.getResources().getDrawable(R.drawable
                            .seller_drawable_fee7e7_c_2_a));
            resultNameText.setVisibility(View.VISIBLE);
            resultText.setVisibility(View.VISIBLE);
            resultView.setVisibility(View.GONE);
            resultText.setText(agreeStatusName(item.getAgreeStatus()));
        }
    }

    /**
     * Only types 1 and 2 have their own labels; every other value, 0 and negatives included, falls
     * back to the last label.
     */
    private String typeName(int type) {
        String typeName;
        if (type == 1) {
            typeName = "产品建议";
        } else if (type == 2) {
            typeName = "投诉反馈";
        } else {
            typeName = "其他";
        }
        return typeName;
    }

    /**
     * Codes 1 to 5 each map to one rating label, and any other code yields an empty string.
     * bindFeedback only calls this when agreeStatus is not 0 and status is not 1.
     */
    private String agreeStatusName(int agreeStatus) {
        String agreeStatusName = "";
        switch (agreeStatus) {
            case 1:
                agreeStatusName = "满意";
                break;
            case 2:
                agreeStatusName = "不满意";
                break;
            case 3:
                agreeStatusName = "一般";
                break;
            case 4:
                agreeStatusName = "非常满意";
                break;
            case 5:
                agreeStatusName = "很不满意";
                break;
        }
        return agreeStatusName;
    }
}
