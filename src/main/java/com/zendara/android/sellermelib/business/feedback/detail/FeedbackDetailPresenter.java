/*
 * Serves FeedbackDetailActivity with two requests. feedbackDetail loads a record through
 * FeedbackDetailModel, and driverComment submits a rating through FeedbackModel. Both models are
 * built in init, which must run before either method is used. Each request has its own
 * OnModelListener. It shows the progress dialog on start, closes it on completion or error, toasts
 * the error message, and forwards success to the matching view callback.
 */
package com.zendara.android.sellermelib.business.feedback.detail;

import android.content.Context;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.sellercommonlib.base.SellerBasePresenter;
import com.zendara.android.sellercommonlib.bean.FeedbackEntity;
import com.zendara.android.sellercommonlib.dto.request.DriverCommentRequest;
import com.zendara.android.sellermelib.business.feedback.FeedbackModel;

public class FeedbackDetailPresenter<V extends IFeedbackDetailView> extends SellerBasePresenter<V> {

    private FeedbackDetailModel detailModel;
    private FeedbackModel feedbackModel;

    @Override
    protected void init() {
        super.init();
        detailModel = new FeedbackDetailModel(this);
        feedbackModel = new FeedbackModel(this);
    }

    public void feedbackDetail(String feedbackId) {
        // No request is made once the view reference is cleared. The callbacks call mViewRef.get()
        // again each time rather than keeping the view.
        if (mViewRef.get() != null) {
            detailModel.feedbackDetail(new OnModelListener<FeedbackEntity>() {
                @Override
                public void onStart() {
                    mViewRef.get().showProDialog();
                }

                @Override
                public void onCompleted() {
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onError(ErrorData data) {
                    mViewRef.get().closeProDialog();
                    // A null ErrorData still closes the dialog but shows no toast.
                    if (data == null) {
                        return;
                    }
                    mViewRef.get().showToast(data.getMsg());
                }

                @Override
                public void onLogin(ErrorData data) {
                    // Login-type errors are handled like other errors first. refreshToken then
                    // gets the view cast to Context, so the view must also be a Context, such as
                    // an Activity.
                    onError(data);
                    refreshToken((Context) mViewRef.get(), data);
                }

                @Override
                public void onNext(FeedbackEntity data) {
                    mViewRef.get().feedbackDetailResult(data);
                }
            }, feedbackId);
        }
    }

    public void driverComment(DriverCommentRequest commentRequest) {
        if (mViewRef.get() != null) {
            // Ratings go through FeedbackModel; FeedbackDetailModel here only loads records.
            feedbackModel.driverComment(new OnModelListener<Integer>() {
                @Override
                public void onStart() {
                    mViewRef.get().showProDialog();
                }

                @Override
                public void onCompleted() {
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onError(ErrorData data) {
                    mViewRef.get().closeProDialog();
                    if (data == null) {
                        return;
                    }
                    mViewRef.get().showToast(data.getMsg());
                }

                @Override
                public void onLogin(ErrorData data) {
                    onError(data);
                    refreshToken((Context) mViewRef.get(), data);
                }

                @Override
                public void onNext(Integer data) {
                    // The Integer from the server is dropped; the view only learns that the rating
                    // succeeded, and reacts by reloading.
                    mViewRef.get().driverCommentResult();
                }
            }, commentRequest);
        }
    }
}
