/*
 * Starts the two network calls of the feedback screen, a paged list request and a rating request,
 * each through SellerHttpMethods with a ZSubscriber that forwards to the presenter's listener.
 * Each kind keeps one subscriber field: the old one is passed to unsubscribe before a new one
 * replaces it, and the new one is added to mSubscription from BaseModel.
 */
package com.zendara.android.sellermelib.business.feedback;

import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.commonlib.net.ZSubscriber;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellercommonlib.bean.FeedbackList;
import com.zendara.android.sellercommonlib.dto.request.DriverCommentRequest;
import com.zendara.android.sellercommonlib.net.SellerHttpMethods;

public class FeedbackModel extends BaseModel {

    private ZSubscriber<FeedbackList, DaYi56ResultData<FeedbackList>> feedbackSubscriber;
    private ZSubscriber<Integer, DaYi56ResultData<Integer>> commentSubscriber;

    public FeedbackModel(BasePresenter presenter) {
        super(presenter);
    }

    /**
     * pageIndex is the one-based page the presenter asks for, and pageSize is its fixed 10.
     */
    public void updateFeedback(OnModelListener<FeedbackList> onModelListener, int pageIndex, int pageSize) {
        unsubscribe(feedbackSubscriber);
        feedbackSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), onModelListener);
        SellerHttpMethods.getInstance().updateFeedback(feedbackSubscriber, pageIndex, pageSize);
        mSubscription.add(feedbackSubscriber);
    }

    public void driverComment(OnModelListener<Integer> onModelListener, DriverCommentRequest request) {
        unsubscribe(commentSubscriber);
        commentSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), onModelListener);
        SellerHttpMethods.getInstance().driverComment(commentSubscriber, request);
        mSubscription.add(commentSubscriber);
    }

}
