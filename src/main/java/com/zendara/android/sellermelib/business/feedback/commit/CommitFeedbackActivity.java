/*
 * Lets the user pick a feedback type and write up to 150 characters, then sends both as a
 * CommitFeedbackRequest through CommitFeedbackPresenter. The radio group listener keeps
 * feedbackType in step with the checked button, and the text watcher keeps the counter in step
 * with the text. commitFeedback reads both only when the commit button is clicked. On success the
 * presenter calls commitFeedbackResult, which closes this screen and opens FeedbackActivity.
 */
package com.zendara.android.sellermelib.business.feedback.commit;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zendara.android.commonlib.utils.ClickUtil;
import com.zendara.android.commonlib.utils.DateUtil;
import com.zendara.android.commonlib.utils.SoftInputUtil;
import com.zendara.android.commonlib.zview.ToolBarView;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.dto.request.CommitFeedbackRequest;
import com.zendara.android.sellermelib.R;
import com.zendara.android.sellermelib.business.feedback.FeedbackActivity;

public class CommitFeedbackActivity extends SellerBasePActivity<ICommitFeedbackView, CommitFeedbackPresenter<ICommitFeedbackView>> implements ICommitFeedbackView, View.OnClickListener {
    private ToolBarView toolBarView;
    private RadioGroup rgFeedbackType;                              // 反馈类型
    private EditText etFeedback;                                    // 反馈编辑框
    private TextView tvCount;                                       // 字符计数
    private Button btnFeedbackCommit;                               // 提交反馈按钮
    /**
     * Stays -1 until a radio button is checked, and the listener below only ever assigns 1, 2 or
     * 9. commitFeedback refuses to send while it is negative.
     */
    private int feedbackType = -1;                                  // 反馈类型：1产品建议、 2投诉反馈、 9其他

    @Override
    protected CommitFeedbackPresenter<ICommitFeedbackView> initPresenter() {
        return new CommitFeedbackPresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seller_activity_commit_feedback);

        // initView must run first, because initListener and initData both dereference the fields
        // it assigns.
        initView();
        initListener();
        initData();
    }

    private void initView() {
        toolBarView = findViewById(R.id.commit_feedback_title);
        rgFeedbackType = findViewById(R.id.rg_feedback_type);
        etFeedback = findViewById(R.id.et_feedback);
        tvCount = findViewById(R.id.tv_count);
        btnFeedbackCommit = findViewById(R.id.btn_feedback_commit);
    }

    private void initListener() {
        btnFeedbackCommit.setOnClickListener(this);
        etFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the text after the change, so it has already passed the filters; 42
                // characters shows "42/150".
                tvCount.setText(String.format("%d/150", s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Filters apply in array order: emoji are removed first, then LengthFilter truncates any
        // insert that would pass 150 characters, so the counter cannot go above 150/150.
        etFeedback.setFilters(new InputFilter[]{SoftInputUtil.emojiFilter, new InputFilter.LengthFilter(150)});
        rgFeedbackType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button to its server code; any other id leaves feedbackType as
                // it was.
                if (checkedId == R.id.rb_suggest) {
                    feedbackType = 1;
                } else if (checkedId == R.id.rb_feedback) {
                    feedbackType = 2;
                } else if (checkedId == R.id.rb_other) {
                    feedbackType = 9;
                }
            }
        });
    }

    private void initData() {
        toolBarView.getBackTv().setText("意见反馈");
        toolBarView.getTitleTv().setText("提交反馈");
    }

    @Override
    public void onClick(View v) {
        // Returns early whenever ClickUtil.isFastClick() is true, so such a tap neither closes the
        // screen nor submits.
        if (ClickUtil.isFastClick()) {
            return;
        }
        int resId = v.getId();
        if (resId == R.id.iv_back) {
            this.finish();
        } else if (resId == R.id.btn_feedback_commit) { // 提交反馈
            commitFeedback();
        }
    }

    private void commitFeedback() {
        // Content is checked before type, so with both missing only the content toast appears.
        // Whitespace-only text is not empty to TextUtils.isEmpty and is sent as typed.
        String feedbackStr = etFeedback.getText().toString();
        if (TextUtils.isEmpty(feedbackStr)) {
            showToast("请填写反馈内容");
            return;
        }
        if (feedbackType < 0) {
            showToast("请选择反馈类型");
            return;
        }
        // The time is the device clock at the moment of submitting, formatted by DateUtil with the
        // pattern yyyy-MM-dd HH:mm:ss.
        CommitFeedbackRequest feedbackRequest = new CommitFeedbackRequest(feedbackStr, DateUtil.getTimeStampToStr(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), feedbackType);
        // Asynchronous: the outcome arrives later, in commitFeedbackResult or as an error toast
        // shown by the presenter.
        basePresenter.commitFeedback(feedbackRequest);
    }

    @Override
    public void commitFeedbackResult(Integer data) {
        showToast("提交成功");
        // finish does not end this method, so the following startActivity still runs and opens
        // FeedbackActivity as this screen closes.
        this.finish();
        startActivity(new Intent(this, FeedbackActivity.class));
    }
}
