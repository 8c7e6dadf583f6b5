/*
 * Declares the two callbacks FeedbackDetailPresenter uses: one delivers a loaded feedback record,
 * the other signals that a rating was accepted.
 */
package com.zendara.android.sellermelib.business.feedback.detail;

import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.sellercommonlib.bean.FeedbackEntity;

public interface IFeedbackDetailView extends IBaseView {
    /**
     * 反馈回显
     *
     * @param data FeedbackEntity 反馈实体
     */
    void feedbackDetailResult(FeedbackEntity data);

    /**
     * 司机评价回显
     */
    void driverCommentResult();
}
