/*
 * Wraps the network calls of the pay confirmation screen and turns each model callback into calls
 * on the view. Every request method builds an OnModelListener that shows the progress dialog on
 * start, closes it on completion or error, toasts the error message when there is one, and sends
 * the onNext value to a single view callback. The models are created in init, so init must run
 * before any request method. Login errors differ: the phone, verify and code requests jump to
 * login, the balance query refreshes the token, and the password check only reports the error.
 */
package com.zendara.android.sellermelib.business.payapply.pay.sure;

import android.content.Context;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.model.SetPayPasswdModel;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellercommonlib.base.SellerBasePresenter;
import com.zendara.android.sellermelib.business.payapply.pay.ApplyPayOilModel;

import java.util.ArrayList;

public class ApplyPaySurePresenter<V extends IApplyPaySureView> extends SellerBasePresenter<V> {

    /**
     * Serves the phone, balance, SMS code and payment commit requests.
     */
    private ApplyPayOilModel mPayOilModel;
    /**
     * Used only for the check of whether a pay password is set.
     */
    private SetPayPasswdModel mSetPayPwdModel;

    @Override
    protected void init() {
        super.init();
        mPayOilModel = new ApplyPayOilModel(this);
        mSetPayPwdModel = new SetPayPasswdModel(this);
    }

    //电话号码
    public void requestPhoneData() {
        OnModelListener<String> onNetRequestResListener = new OnModelListener<String>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                if (errorData != null) {
                    mViewRef.get().showToast(errorData.getMsg());
                }
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData errorData) {
                onError(errorData);
                jumpLogin((Context) mViewRef.get());
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(String phoneStr) {
                mViewRef.get().showPhone(phoneStr);
            }
        };

        mPayOilModel.requestPhoneData(onNetRequestResListener);
    }

    /**
     * passwd holds either the SMS code (type 1) or the pay password (type 2), as the activity's
     * two callers pass them; paymentType and isUseAvailable are forwarded unchanged.
     */
    public void requestVerify(ArrayList<String> idList, String passwd, int applyType, int type, final int paymentType, boolean isUseAvailable) {
        OnModelListener<Integer> onModelListener = new OnModelListener<Integer>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                if (errorData != null) {
                    mViewRef.get().showToast(errorData.getMsg());
                }
                // Lets an open code popup take input again; the view skips this when no code popup
                // exists.
                mViewRef.get().onCodeError();
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData errorData) {
                onError(errorData);
                jumpLogin((Context) mViewRef.get());
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(Integer status) {
                mViewRef.get().showResult(status);
            }
        };
        mPayOilModel.requestPayCommit(onModelListener, idList, passwd, applyType, type,paymentType,isUseAvailable);
    }

    /**
     * //余额查询
     *
     * @param context
     * @param companyId
     * @param bankType
     */
    public void shipperAccount(final Context context, long companyId, int type, final int bankType) {
        OnModelListener<Double> onNetRequestResListener = new OnModelListener<Double>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                if (errorData != null) {
                    mViewRef.get().showToast(errorData.getMsg());
                }
                mViewRef.get().onCodeError();
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData errorData) {
                onError(errorData);
                refreshToken(context, errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(Double accountRes) {
                // The balance is passed on as received; the activity does the comparison against
                // the amount.
                mViewRef.get().shipperAccountResult(accountRes);
            }
        };
        mPayOilModel.shipperAccount(onNetRequestResListener, companyId, type, bankType);
    }

    /**
     * 是否设置过支付密码
     *
     * @param status
     */
    public void isPayPasswordHasSet(final int status) {
        OnModelListener<Boolean> onNetRequestResListener = new OnModelListener<Boolean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                mViewRef.get().closeProDialog();
                if (errorData != null) {
                    mViewRef.get().showToast(errorData.getMsg());
                }
            }

            @Override
            public void onLogin(ErrorData errorData) {
                // Unlike the other requests, a login error here neither redirects nor refreshes
                // the token.
                onError(errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(Boolean isSet) {
                mViewRef.get().hasPwdBack(isSet, status);
            }
        };
        // Uses the application instance rather than the view as context, with "v1.0" as the
        // version argument.
        mSetPayPwdModel.commonPayPasswordHasSet(SellerApplication.getInstance(), onNetRequestResListener, "v1.0");
    }

    /**
     * //发送验证码
     *
     * @param phoneStr
     */
    public void requestPayCode(String phoneStr) {
        OnModelListener<String> onModelListener = new OnModelListener<String>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                if (errorData != null) {
                    mViewRef.get().showToast(errorData.getMsg());
                }
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData errorData) {
                onError(errorData);
                jumpLogin((Context) mViewRef.get());
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(String str) {
                mViewRef.get().getCode();
            }
        };
        mPayOilModel.requestPayCode(onModelListener, phoneStr);
    }
}
