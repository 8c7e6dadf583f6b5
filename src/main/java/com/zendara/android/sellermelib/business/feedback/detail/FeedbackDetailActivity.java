/*
 * Shows one feedback record, fetched by the "feedbackId" intent extra, as two progress steps
 * (handling, then rating) plus the submitted and reply details. initData reads the id and asks
 * FeedbackDetailPresenter for the record. feedbackDetailResult passes it to handleDetailData,
 * which sets visibility, icons, colours and texts from the status and agreeStatus codes. While a
 * record is handled but not rated, five rating groups are shown. Tapping one sends a
 * DriverCommentRequest, and driverCommentResult reloads the record so the screen switches to its
 * rated state. feedbackId is shared by the load, the rating and the reload.
 */
package com.zendara.android.sellermelib.business.feedback.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.zendara.android.commonlib.utils.ClickUtil;
import com.zendara.android.commonlib.utils.DateUtil;
import com.zendara.android.commonlib.zview.ToolBarView;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.FeedbackEntity;
import com.zendara.android.sellercommonlib.dto.request.DriverCommentRequest;
import com.zendara.android.sellermelib.R;

public class FeedbackDetailActivity extends SellerBasePActivity<IFeedbackDetailView, FeedbackDetailPresenter<IFeedbackDetailView>> implements IFeedbackDetailView, View.OnClickListener {

    private ToolBarView toolBarView;
    private ImageView ivFeedbackHandle;                     // 处理进度图片提示
    private ImageView ivFeedbackFinish;                     // 评价进度图片提示
    private View viewCommit;                                // 待评价view
    private View viewHandle;                                // 处理中view
    private TextView tvHandle;                              // 处理进度文字提示
    private TextView tvFinish;                              // 评价进度文字提示
    private TextView tvFeedbackType;                        // 反馈类型
    private TextView tvFeedbackPerson;                      // 反馈人
    private TextView tvFeedbackTime;                        // 反馈时间
    private TextView tvFeedbackContent;                     // 反馈内容
    private TextView tvHandlePerson;                        // 处理人
    private TextView tvHandleTime;                          // 处理时间
    private TextView tvHandleContent;                       // 处理内容
    private ConstraintLayout conFeedbackComment;            // 已处理待评价时显示评价
    private ConstraintLayout conHandleResult;               // 反馈处理结果展示
    /**
     * 反馈处理结果
     */
    private TextView tvFeedbackResultName;                  // 结果名称
    private TextView tvFeedbackCommendResult;               // 评价结果

    // 评价
    private Group groupVeryUnPleased;
    private Group groupUnPleased;
    private Group groupSoso;
    private Group groupPleased;
    private Group groupVeryPleased;
    /**
     * Set from the intent extra in initData; getStringExtra gives null when the extra is absent.
     * The value is reused unchanged for loading, rating and reloading.
     */
    private String feedbackId;

    @Override
    protected FeedbackDetailPresenter<IFeedbackDetailView> initPresenter() {
        return new FeedbackDetailPresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seller_activity_feedback_progress);

        initView();
        initListener();
        initData();
    }

    private void initView() {
        toolBarView = findViewById(R.id.feedback_progress_title);
        ivFeedbackHandle = findViewById(R.id.iv_feedback_handle);
        ivFeedbackFinish = findViewById(R.id.iv_feedback_finish);
        viewCommit = findViewById(R.id.view_commit);
        viewHandle = findViewById(R.id.view_handle);
        tvHandle = findViewById(R.id.tv_handle);
        tvFinish = findViewById(R.id.tv_finish);
        tvFeedbackType = findViewById(R.id.tv_feedback_type);
        tvFeedbackPerson = findViewById(R.id.tv_feedback_person);
        tvFeedbackTime = findViewById(R.id.tv_feedback_time);
        tvFeedbackContent = findViewById(R.id.tv_feedback_content);
        tvHandlePerson = findViewById(R.id.tv_handle_person);
        tvHandleTime = findViewById(R.id.tv_handle_time);
        tvHandleContent = findViewById(R.id.tv_handle_content);
        conFeedbackComment = findViewById(R.id.con_feedback_comment);
        conHandleResult = findViewById(R.id.con_handle_result);
        tvFeedbackCommendResult = findViewById(R.id.tv_feedback_commend_result);
        tvFeedbackResultName = findViewById(R.id.tv_feedback_result_name);

        // The groups are looked up inside conFeedbackComment, so they are only visible and
        // tappable while that container is VISIBLE, which handleDetailData allows only for a
        // handled, unrated record.
        groupVeryUnPleased = conFeedbackComment.findViewById(R.id.group_feedback_very_unpleased);
        groupUnPleased = conFeedbackComment.findViewById(R.id.group_feedback_unpleased);
        groupSoso = conFeedbackComment.findViewById(R.id.group_feedback_soso);
        groupPleased = conFeedbackComment.findViewById(R.id.group_feedback_pleased);
        groupVeryPleased = conFeedbackComment.findViewById(R.id.group_feedback_very_pleased);

    }

    private void initListener() {
        // All five groups share onClick, which tells them apart by view id.
        groupVeryUnPleased.setOnClickListener(this);
        groupUnPleased.setOnClickListener(this);
        groupSoso.setOnClickListener(this);
        groupPleased.setOnClickListener(this);
        groupVeryPleased.setOnClickListener(this);
    }

    private void initData() {
        toolBarView.getTitleTv().setText("反馈详情");
        toolBarView.getBackTv().setText("意见反馈");

        Intent intent = getIntent();
        // Without an intent no request is made, and only the toolbar texts are set.
        if (intent == null) {
            return;
        }
        feedbackId = intent.getStringExtra("feedbackId");
        feedbackDetail();
    }

    private void feedbackDetail() {
        basePresenter.feedbackDetail(feedbackId);
    }

    @Override
    public void onClick(View v) {
        // Returns early whenever ClickUtil.isFastClick() is true, so such a tap sends no rating.
        if (ClickUtil.isFastClick()) {
            return;
        }
        int resId = v.getId();
        // Each group maps to the level documented on driverComment, and the levels are not in
        // order of satisfaction: very unsatisfied sends 5, unsatisfied 2, neutral 3, satisfied 1,
        // very satisfied 4.
        if (resId == R.id.group_feedback_very_unpleased) {
            driverComment(feedbackId, 5);
        } else if (resId == R.id.group_feedback_unpleased) {
            driverComment(feedbackId, 2);
        } else if (resId == R.id.group_feedback_soso) {
            driverComment(feedbackId, 3);
        } else if (resId == R.id.group_feedback_pleased) {
            driverComment(feedbackId, 1);
        } else if (resId == R.id.group_feedback_very_pleased) {
            driverComment(feedbackId, 4);
        }
    }

    @Override
    public void feedbackDetailResult(FeedbackEntity data) {
        // A null record leaves every view as it was.
        if (data != null) {
            handleDetailData(data);
        }
    }

    @Override
    public void driverCommentResult() {
        // Rather than updating the views locally, the record is fetched again, so the rated state
        // shown comes from the server's agreeStatus.
        basePresenter.feedbackDetail(feedbackId);
    }

    private void handleDetailData(FeedbackEntity data) {
        int state = data.getStatus();       // 1处理中、其他已处理
        int result = data.getAgreeStatus();      // 评价结果  0待评价、1满意、2不满意、3一般、4非常满意、5很不满意

        // For example, status 2 with agreeStatus 0 shows the reply and the five rating choices.
        // Status 2 with agreeStatus 4 hides the choices and shows the label for 4. Status 1 hides
        // both the reply area and the rating area, and greys both steps.
        if (state == 1) {
            conHandleResult.setVisibility(View.GONE);
            conFeedbackComment.setVisibility(View.GONE);
            tvFeedbackResultName.setVisibility(View.GONE);
            tvFeedbackCommendResult.setVisibility(View.GONE);
            ivFeedbackFinish.setBackground(getResources().getDrawable(R.mipmap.seller_icon_feedback_progress_gray));
            viewHandle.setBackground(getResources().getDrawable(R.drawable.seller_bg_dddddd_c_6_a));
            tvHandle.setTextColor(getResources().getColor(R.color.color_777777));
            tvFinish.setTextColor(getResources().getColor(R.color.color_777777));
            ivFeedbackHandle.setBackground(getResources().getDrawable(R.mipmap.seller_icon_feedback_progress_gray));
            tvHandle.setText("处理中");
            tvFinish.setText("待评价");
        } else { // 已处理
            // In this branch the handling step is always lit; only the rating step depends on
            // agreeStatus.
            conHandleResult.setVisibility(View.VISIBLE);
            tvHandle.setText("已处理");
            tvHandle.setTextColor(getResources().getColor(R.color.color_000000));
            ivFeedbackHandle.setBackground(getResources().getDrawable(R.mipmap.seller_icon_feedback_progress_light));

            if (result == 0) {  // 未评价
                // Not yet rated: the rating choices are shown, while the second step keeps its
                // grey icon and text colour.
                conFeedbackComment.setVisibility(View.VISIBLE);
                tvFeedbackResultName.setVisibility(View.GONE);
                tvFeedbackCommendResult.setVisibility(View.GONE);
                ivFeedbackFinish.setBackground(getResources().getDrawable(R.mipmap.seller_icon_feedback_progress_gray));
                viewHandle.setBackground(getResources().getDrawable(R.drawable.seller_bg_0066ff_c_6_a));
                tvFinish.setTextColor(getResources().getColor(R.color.color_777777));
                tvFinish.setText("待评价");
            } else {    // 已评价
                conFeedbackComment.setVisibility(View.GONE);
                tvFeedbackResultName.setVisibility(View.VISIBLE);
                tvFeedbackCommendResult.setVisibility(View.VISIBLE);

                String resultMsg = "";
                // A code outside 1 to 5 leaves resultMsg empty, so the result row is still shown
                // but with a blank value.
                switch (result) {
                    case 1:
                        resultMsg = "满意";
                        break;
                    case 2:
                        resultMsg = "不满意";
                        break;
                    case 3:
                        resultMsg = "一般";
                        break;
                    case 4:
                        resultMsg = "非常满意";
                        break;
                    case 5:
                        resultMsg = "很不满意";
                        break;
                    default:
                        break;
                }
                tvFeedbackCommendResult.setText(resultMsg);
                ivFeedbackFinish.setBackground(getResources().getDrawable(R.mipmap.seller_icon_feedback_progress_light));
                viewHandle.setBackground(getResources().getDrawable(R.drawable.seller_bg_0066ff_c_6_a));
                tvFinish.setTextColor(getResources().getColor(R.color.color_000000));
                tvFinish.setText("已评价");
            }

            // replyTime is a string parsed with Long.valueOf, which throws NumberFormatException
            // for non-numeric text. It is then formatted as a timestamp. A null value leaves the
            // handle-time text unchanged.
            String handleTime = data.getReplyTime();
            if (handleTime != null) {
                String replyTimeStr = DateUtil.getTimeStampToStr(Long.valueOf(handleTime), "yyyy-MM-dd HH:mm:ss");
                tvHandleTime.setText(replyTimeStr);
            }
            tvHandleContent.setText(data.getReplyContent());
        }

        // Type, submitter, time and content are filled in after the branch, whatever the status.
        String typeStr = getFeedbackType(data.getType());
        tvFeedbackType.setText(typeStr);
        tvFeedbackPerson.setText(data.getCommitName());
        String commitTime = data.getCommitTime();
        // Same handling as replyTime: a null value leaves the time unchanged, and the string must
        // parse as a long.
        if (commitTime != null) {
            String commitTimeStr = DateUtil.getTimeStampToStr(Long.valueOf(commitTime), "yyyy-MM-dd HH:mm:ss");
            tvFeedbackTime.setText(commitTimeStr);
        }
        tvFeedbackContent.setText(data.getCommitContent());
    }

    /**
     * 司机评价
     *
     * @param feedbackId      反馈ID
     * @param evaluationLevel 满意度标记(1>满意; 2>不满意; 3>一般; 4>非常满意; 5>很不满意;)
     */
    private void driverComment(String feedbackId, int evaluationLevel) {
        // The comment text is always sent empty; only the level carries the rating.
        DriverCommentRequest commentRequest = new DriverCommentRequest(feedbackId, evaluationLevel, "");
        basePresenter.driverComment(commentRequest);
    }

    /**
     * 反馈类型 // 1产品建议、 2投诉反馈、 9其他
     */
    private String getFeedbackType(int feedbackType) {
        String typeStr;
        // Only 1 and 2 have their own labels; 9, and any other code, falls to the default label.
        switch (feedbackType) {
            case 1:
                typeStr = "产品建议";
                break;
            case 2:
                typeStr = "投诉反馈";
                break;
            default:
                typeStr = "其他";
                break;
        }
        return typeStr;
    }
}
