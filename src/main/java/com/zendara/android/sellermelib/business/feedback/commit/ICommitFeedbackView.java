/*
 * Declares the one callback the presenter uses to report a successful feedback submission.
 */
package com.zendara.android.sellermelib.business.feedback.commit;

import com.zendara.android.commonlib.base.IBaseView;

public interface ICommitFeedbackView extends IBaseView {
    /**
     * 提交反馈回显
     */
    void commitFeedbackResult(Integer data);
}
