/*
 * Sends one commit-feedback request through SellerHttpMethods, using a ZSubscriber that forwards
 * the outcome to the presenter's OnModelListener. Each call first hands the previously stored
 * commitSubscriber to unsubscribe. It then stores the new subscriber and adds it to mSubscription.
 */
package com.zendara.android.sellermelib.business.feedback.commit;

import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.commonlib.net.ZSubscriber;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellercommonlib.dto.request.CommitFeedbackRequest;
import com.zendara.android.sellercommonlib.net.SellerHttpMethods;

public class CommitFeedbackModel extends BaseModel {

    private ZSubscriber<Integer, DaYi56ResultData<Integer>> commitSubscriber;

    public CommitFeedbackModel(BasePresenter basePresenter) {
        super(basePresenter);
    }

    public void commitFeedback(OnModelListener<Integer> listener, CommitFeedbackRequest feedbackRequest) {
        // On the first call the field is still null, and that null is what gets passed to
        // unsubscribe.
        unsubscribe(commitSubscriber);
        commitSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().commitFeedback(commitSubscriber, feedbackRequest);
        mSubscription.add(commitSubscriber);
    }
}
