/*
 * Renders one feedback record in a list row: its type, submitter, formatted submission time and
 * content, plus a status badge whose text, color and background depend on the processing and
 * rating state. The constructor looks up every view once. onBind picks one of three display states
 * and sets the visibility of the result label, the result text and the rating area to match. Two
 * private helpers turn numeric codes into fixed Chinese labels for the feedback type and the
 * rating result.
 */
package com.zendara.android.sellercommonlib.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;

import com.zendara.android.commonlib.utils.DateUtil;
import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.bean.FeedbackEntity;

/**
 *
 * @Description: 反馈列表
 */

public class FeedbackBindingViewHolder extends BaseBindingViewHolder<View, FeedbackEntity> {
    private final TextView tvFeedbackType;
    private final TextView tvFeedbackPerson;
    private final TextView tvFeedbackTime;
    private final TextView tvFeedbackContent;
    private final TextView tvFeedbackResult;
    private final Group groupFeedbackVeryUnpleased;
    private final Group groupFeedbackUnpleased;
    private final Group groupFeedbackSoso;
    private final Group groupFeedbackPleased;
    private final Group groupFeedbackVeryPleased;
    private final TextView tvFeedbackResultName;
    private final TextView tvFeedbackStatus;
    private final View feedbackVeryUnPleasedBg;
    private final View feedbackUnPleasedBg;
    private final View feedbackSosoBg;
    private final View feedbackPleasedBg;
    private final View feedbackVeryPleasedBg;
    /**
     * Rating area, shown only while a handled feedback is still waiting to be rated.
     */
    private final View conFeedbackResult;
    /**
     * The item view's context, used in onBind to resolve strings, colors and drawables.
     */
    private final Context context;

    public FeedbackBindingViewHolder(View itemView) {
        super(itemView);
        this.context=itemView.getContext();
        tvFeedbackType = (TextView) itemView.findViewById(R.id.tv_feedback_type);
        tvFeedbackPerson = (TextView) itemView.findViewById(R.id.tv_feedback_person);
        tvFeedbackTime = (TextView) itemView.findViewById(R.id.tv_feedback_time);
        tvFeedbackContent = (TextView) itemView.findViewById(R.id.tv_feedback_content);
        tvFeedbackResult = (TextView) itemView.findViewById(R.id.tv_feedback_result);
        groupFeedbackVeryUnpleased = (Group) itemView.findViewById(R.id.group_feedback_very_unpleased);
        groupFeedbackUnpleased = (Group) itemView.findViewById(R.id.group_feedback_unpleased);
        groupFeedbackSoso = (Group) itemView.findViewById(R.id.group_feedback_soso);
        groupFeedbackPleased = (Group) itemView.findViewById(R.id.group_feedback_pleased);
        groupFeedbackVeryPleased = (Group) itemView.findViewById(R.id.group_feedback_very_pleased);

        tvFeedbackResultName = (TextView) itemView.findViewById(R.id.tv_feedback_result_name);
        tvFeedbackStatus = (TextView) itemView.findViewById(R.id.tv_feedback_status);

        feedbackVeryUnPleasedBg = itemView.findViewById(R.id.view_feedback_very_unpleased_bg);
        feedbackUnPleasedBg = itemView.findViewById(R.id.view_feedback_unpleased_bg);
        feedbackSosoBg = itemView.findViewById(R.id.view_feedback_soso_bg);
        feedbackPleasedBg = itemView.findViewById(R.id.view_feedback_pleased_bg);
        feedbackVeryPleasedBg = itemView.findViewById(R.id.view_feedback_very_pleased_bg);

        conFeedbackResult = itemView.findViewById(R.id.view_feedback_result);


    }

    @Override
    public void onBind(FeedbackEntity data) {
        super.onBind(data);

        // A null record returns before any view is touched.
        if (data == null) {
            return;
        }

        int status = data.getStatus();
        int agreeStatus = data.getAgreeStatus();

        tvFeedbackType.setText(getFeedbackType(data.getType()));
        tvFeedbackPerson.setText(data.getCommitName());

        // The commit time goes through Long.valueOf and is then formatted by DateUtil with the
        // pattern yyyy-MM-dd HH:mm:ss, which gives a 24-hour clock.
        String timeStampToStr = DateUtil.getTimeStampToStr(Long.valueOf(data.getCommitTime()), "yyyy-MM-dd HH:mm:ss");

        tvFeedbackTime.setText(timeStampToStr);
        tvFeedbackContent.setText(data.getCommitContent());

        // Status is checked before the rating. Status 1 means still processing and wins whatever
        // agreeStatus holds. Only when status is not 1 does agreeStatus 0 mean waiting for a
        // rating, and any other agreeStatus counts as rated.
        if (status == 1) {
            // 处理中
            tvFeedbackStatus.setText(context.getResources().getString(R.string.seller_processing));
            tvFeedbackStatus.setTextColor(context.getResources().getColor(R.color.color_008edd));
            tvFeedbackStatus.setBackground(context.getResources().getDrawable(R.drawable.seller_drawable_d6edfa_c_2_a));

            // While processing there is no result yet, so the result label, the result text and
            // the rating area are all hidden.
            tvFeedbackResultName.setVisibility(View.GONE);
            tvFeedbackResult.setVisibility(View.GONE);
            conFeedbackResult.setVisibility(View.GONE);
        }     else if (agreeStatus == 0) {
            // 待评价
            tvFeedbackStatus.setText(context.getResources().getString(R.string.seller_comment));
            tvFeedbackStatus.setTextColor(context.getResources().getColor(R.color.color_746cc6));
            tvFeedbackStatus.setBackground(context.getResources().getDrawable(R.drawable.seller_drawable_e9e8f8_c_2_a));

            tvFeedbackResultName.setVisibility(View.GONE);
            tvFeedbackResult.setVisibility(View.GONE);
            // Only this state shows the rating area, so the user can rate feedback that has been
            // handled.
            conFeedbackResult.setVisibility(View.VISIBLE);
        }     else {
            tvFeedbackStatus.setText(context.getResources().getString(R.string.seller_evaluated));
            tvFeedbackStatus.setTextColor(context.getResources().getColor(R.color.color_f05b5b));
            tvFeedbackStatus.setBackground(context.getResources().getDrawable(R.drawable.seller_drawable_fee7e7_c_2_a));

            // The rated state shows the result label and text but hides the rating area. The text
            // comes from the same agreeStatus that selected this branch.
            tvFeedbackResultName.setVisibility(View.VISIBLE);
            tvFeedbackResult.setVisibility(View.VISIBLE);
            conFeedbackResult.setVisibility(View.GONE);

            tvFeedbackResult.setText(getAgreeStatusResult(data.getAgreeStatus()));

        }



    }

    /**
     * Maps a rating code to its label: 1 satisfied, 2 dissatisfied, 3 so-so, 4 very satisfied, 5
     * very dissatisfied. Any other code returns an empty string.
     */
    private String getAgreeStatusResult(int agreeStatus) {
        String agreeName = "";
        switch (agreeStatus) {
            case 1:
                agreeName = "满意";
                break;

            case 2:
                agreeName = "不满意";
                break;

            case 3:
                agreeName = "一般";
                break;

            case 4:
                agreeName = "非常满意";
                break;

            case 5:
                agreeName = "很不满意";
                break;

        }
        return agreeName;
    }


    /**
     * Type 1 is a product suggestion and 2 is a complaint. Every other value, including 0, falls
     * back to "other".
     */
    private String getFeedbackType(int type) {
        String name = "";
        if (type == 1) {
            name = "产品建议";
        } else if (type == 2) {
            name = "投诉反馈";
        } else {
            name = "其他";
        }
        return name;
    }
}
