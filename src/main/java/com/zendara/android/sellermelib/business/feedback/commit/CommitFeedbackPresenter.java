/*
 * Connects CommitFeedbackActivity to CommitFeedbackModel. commitFeedback builds an OnModelListener
 * whose callbacks drive the view through mViewRef. onStart shows the progress dialog, onCompleted
 * and onError close it, and onError also toasts the server message. onNext passes the result to
 * commitFeedbackResult. The model is created in init, which must run before commitFeedback.
 */
package com.zendara.android.sellermelib.business.feedback.commit;

import android.content.Context;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.sellercommonlib.base.SellerBasePresenter;
import com.zendara.android.sellercommonlib.dto.request.CommitFeedbackRequest;

public class CommitFeedbackPresenter<V extends ICommitFeedbackView> extends SellerBasePresenter<V> {

    private CommitFeedbackModel commitModel;

    @Override
    protected void init() {
        super.init();
        commitModel = new CommitFeedbackModel(this);
    }

    public void commitFeedback(CommitFeedbackRequest feedbackRequest) {
        // No request is sent once the view reference has been cleared.
        if (mViewRef.get() != null) {
            commitModel.commitFeedback(new OnModelListener<Integer>() {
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
                    // A login-type error is first handled like any other error. refreshToken then
                    // receives the view cast to Context, so the view must also be a Context, such
                    // as an Activity.
                    onError(data);
                    refreshToken((Context) mViewRef.get(), data);
                }

                @Override
                public void onNext(Integer data) {
                    mViewRef.get().commitFeedbackResult(data);
                }
            }, feedbackRequest);
        }
    }
}
