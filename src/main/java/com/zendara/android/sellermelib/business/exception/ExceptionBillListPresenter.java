/*
 * Presenter that issues exception-bill requests for an IExceptionView. Each public method builds
 * an OnModelListener and passes it, with the caller's arguments, to the ExceptionBillModel created
 * in init. The model's network call then drives that listener. Every listener follows one pattern:
 * onStart shows the progress dialog; onError shows the error message as a toast and closes the
 * dialog; onLogin does the same and then asks for a token refresh with the caller's Context;
 * onCompleted closes the dialog; onNext reports the result to the view. init must run before any
 * request method, because each one calls into mModifyModel.
 */
package com.zendara.android.sellermelib.business.exception;

import android.content.Context;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.sellercommonlib.base.SellerBasePresenter;
import com.zendara.android.sellercommonlib.bean.BrokerModifyListBean;
import com.zendara.android.sellercommonlib.bean.CancelListBean;

import java.util.ArrayList;

public class ExceptionBillListPresenter<V extends IExceptionView> extends SellerBasePresenter<V> {
    /**
     * One model serves every request. It is built with this presenter and keeps one subscriber
     * field per request kind, so a repeated call of a kind replaces the earlier one.
     */
    private ExceptionBillModel mModifyModel;

    @Override
    protected void init() {
        super.init();
        // Created only after the base setup; every request method below dereferences this field,
        // so it must be non-null by then.
        mModifyModel = new ExceptionBillModel(this);
    }

    /**
     * Loads one page of broker modification records filtered by keyword and status, and delivers
     * it to the view's listBack.
     */
    public void getBrokerModifyList(final Context context, int pager, String keyword, int status) {
        OnModelListener<BrokerModifyListBean> listener = new OnModelListener<BrokerModifyListBean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData data) {
                // The view reference may already be cleared when the answer arrives, so the error
                // path returns without touching the view.
                if (mViewRef.get() == null)
                    return;
                // A null ErrorData skips the toast but still closes the dialog.
                if (data != null)
                    mViewRef.get().showToast(data.getMsg());
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData data) {
                // Login failures reuse the error handling first, so the message is shown and the
                // dialog closed before the token refresh starts with the captured Context.
                onError(data);
                refreshToken(context, data);
            }


            @Override
            public void onCompleted() {
                if (mViewRef.get() != null)
                    mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(BrokerModifyListBean data) {
                if (mViewRef.get() != null)
                    mViewRef.get().listBack(data);
            }
        };
        mModifyModel.getBrokerModifyList(listener, pager, keyword, status);
    }

    /**
     * Loads one page of cancel records. The type is sent to the model and also captured here, so
     * cancelListBack can report which list the page belongs to.
     */
    public void getCancelList(final Context context, int pager, String keyword, int status, final int type) {
        OnModelListener<CancelListBean> listener = new OnModelListener<CancelListBean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData data) {
                if (mViewRef.get() == null)
                    return;
                if (data != null)
                    mViewRef.get().showToast(data.getMsg());
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData data) {
                onError(data);
                refreshToken(context, data);
            }

            @Override
            public void onCompleted() {
                if (mViewRef.get() != null)
                    mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(CancelListBean data) {
                if (mViewRef.get() != null)
                    mViewRef.get().cancelListBack(data, type);
            }
        };
        mModifyModel.getCancelList(listener, pager, keyword, status, type);
    }

    /**
     * Loads one page of completion-approval records, which the model returns in the same
     * CancelListBean shape as getCancelList.
     */
    public void completionApprovalList(final Context context, int pager, String keyword, int status) {
        OnModelListener<CancelListBean> listener = new OnModelListener<CancelListBean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData data) {
                if (mViewRef.get() == null)
                    return;
                if (data != null)
                    mViewRef.get().showToast(data.getMsg());
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData data) {
                onError(data);
                refreshToken(context, data);
            }

            @Override
            public void onCompleted() {
                if (mViewRef.get() != null)
                    mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(CancelListBean data) {
                // Reports these records through cancelListBack with the fixed type 4, the same
                // value the menu sends for its consult-deduction row. The view therefore gets them
                // through the same callback as getCancelList.
                if (mViewRef.get() != null)
                    mViewRef.get().cancelListBack(data, 4);
            }
        };
        mModifyModel.completionApprovalList(listener, pager, keyword, status);
    }

    /**
     * Submits cancel requests for a list of order numbers; the view hears of success only through
     * requestBack.
     */
    public void requestCancelOrderReq(final Context context, ArrayList<String> orderNo) {
        OnModelListener<Boolean> listener = new OnModelListener<Boolean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData data) {
                if (mViewRef.get() == null)
                    return;
                if (data != null)
                    mViewRef.get().showToast(data.getMsg());
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData data) {
                onError(data);
                refreshToken(context, data);
            }

            @Override
            public void onCompleted() {
                if (mViewRef.get() != null)
                    mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(Boolean data) {
                // A false result makes no view call here; requestBack runs only when the server
                // answers true.
                if (mViewRef.get() != null && data)
                    mViewRef.get().requestBack();
            }
        };
        mModifyModel.requestCancelOrderReq(listener, orderNo);
    }



    /**
     * Handles one order number. In the model it shares requestCancelOrderReq's subscriber field,
     * so starting one replaces a pending call of the other.
     */
    public void completionApprovalCancel(final Context context, String orderNo) {
        OnModelListener<Boolean> listener = new OnModelListener<Boolean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData data) {
                if (mViewRef.get() == null)
                    return;
                if (data != null)
                    mViewRef.get().showToast(data.getMsg());
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData data) {
                onError(data);
                refreshToken(context, data);
            }

            @Override
            public void onCompleted() {
                if (mViewRef.get() != null)
                    mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(Boolean data) {
                if (mViewRef.get() != null && data)
                    mViewRef.get().requestBack();
            }
        };
        mModifyModel.completionApprovalCancel(listener, orderNo);
    }

    /**
     * Agrees to the cancel requests for the given order numbers, with requestBack as the only
     * success signal.
     */
    public void requestCancelOrderReqAgree(final Context context, ArrayList<String> orderNo) {
        OnModelListener<Boolean> listener = new OnModelListener<Boolean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData data) {
                if (mViewRef.get() == null)
                    return;
                if (data != null)
                    mViewRef.get().showToast(data.getMsg());
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData data) {
                onError(data);
                refreshToken(context, data);
            }

            @Override
            public void onCompleted() {
                if (mViewRef.get() != null)
                    mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(Boolean data) {
                if (mViewRef.get() != null && data)
                    mViewRef.get().requestBack();
            }
        };
        mModifyModel.requestCancelOrderReqAgree(listener, orderNo);
    }

    /**
     * Rejects the cancel requests for the given order numbers, using the same listener handling as
     * the agree call.
     */
    public void requestCancelOrderReqReject(final Context context, ArrayList<String> orderNo) {
        OnModelListener<Boolean> listener = new OnModelListener<Boolean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData data) {
                if (mViewRef.get() == null)
                    return;
                if (data != null)
                    mViewRef.get().showToast(data.getMsg());
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData data) {
                onError(data);
                refreshToken(context, data);
            }

            @Override
            public void onCompleted() {
                if (mViewRef.get() != null)
                    mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(Boolean data) {
                if (mViewRef.get() != null && data)
                    mViewRef.get().requestBack();
            }
        };
        mModifyModel.requestCancelOrderReqReject(listener, orderNo);
    }
}
