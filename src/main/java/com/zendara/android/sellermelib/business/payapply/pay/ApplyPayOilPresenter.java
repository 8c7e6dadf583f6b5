/*
 * Connects the oil payment view to its models. Each public method builds an OnModelListener that
 * maps the request lifecycle onto the view in mViewRef, then starts the matching request. Most
 * requests go to ApplyPayOilModel; the password check uses SetPayPasswdModel and the seller
 * account lookup uses AccountBalanceCommonModel. Every listener shows the progress dialog on start
 * and closes it on completion or error. It also toasts the error message when the error data is
 * non-null and handles a login error by running its own onError. All listeners except the password
 * check then call refreshToken with the caller's context. init must run before any request method,
 * because it creates the models those methods use.
 */
package com.zendara.android.sellermelib.business.payapply.pay;

import android.content.Context;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.bean.ShipperDetailBean;
import com.zendara.android.commonlib.bean.AccountInfoBean;
import com.zendara.android.commonlib.bean.PayVerifyBack;
import com.zendara.android.commonlib.model.SetPayPasswdModel;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellercommonlib.base.SellerBasePresenter;
import com.zendara.android.sellercommonlib.bean.PayOilDetailBean;
import com.zendara.android.sellercommonlib.model.AccountBalanceCommonModel;
import com.zendara.android.sellermelib.business.payapply.PayApplyModel;

import java.util.ArrayList;

public class ApplyPayOilPresenter<V extends IApplyPayOilView> extends SellerBasePresenter<V> {

    //付款申请model
    private PayApplyModel mPayApplyModel;
    //付款申请->油款model
    private ApplyPayOilModel mPayOilModel;
    //设置密码状态查询
    private SetPayPasswdModel mSetPayPwdModel;
    //查询卡信息
    private AccountBalanceCommonModel accountBalanceCommonModel;

    /**
     * All four models are created here with this presenter passed to their constructors; until
     * this runs the model fields are null.
     */
    @Override
    protected void init() {
        super.init();
        mPayApplyModel = new PayApplyModel(this);
        mPayOilModel = new ApplyPayOilModel(this);
        mSetPayPwdModel = new SetPayPasswdModel(this);
        accountBalanceCommonModel = new AccountBalanceCommonModel(this);
    }


    /**
     * 检查密码是否设置过
     */
    public void isPayPasswordHasSet(int  amount) {
        mSetPayPwdModel.commonPayPasswordHasSet(SellerApplication.getInstance(), new OnModelListener<Boolean>() {

            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData data) {
                // In this listener the dialog closes before the toast, the reverse order of the
                // other listeners; both steps still run.
                mViewRef.get().closeProDialog();
                if (data != null)
                    mViewRef.get().showToast(data.getMsg());
            }

            @Override
            public void onLogin(ErrorData data) {
                // This only delegates to onError; unlike every other listener here, it makes no
                // refreshToken call.
                onError(data);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(Boolean result) {
                mViewRef.get().hasPwdBack(result,amount);
            }
        }, "v1.0");
    }

    /**
     * 查询油款信息
     */
    public void requestAccountDetail(final Context mContext) {
        // Loads the PayOilDetailBean through ApplyPayOilModel and passes it to showDetail; the
        // context is used only for refreshToken on login errors.
        OnModelListener<PayOilDetailBean> mOnModelListener = new OnModelListener<PayOilDetailBean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData data) {
                // The toast is skipped when data is null, but the dialog is still closed.
                if (data != null)
                    mViewRef.get().showToast(data.getMsg());
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData data) {
                // onError runs first, so the dialog is closed and the message shown before
                // refreshToken receives the same error data.
                onError(data);
                refreshToken(mContext, data);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(PayOilDetailBean detail) {
                mViewRef.get().showDetail(detail);
            }
        };
        mPayOilModel.requestAccountDetail(mOnModelListener);
    }

    /**
     * 请求获取手机号
     */
    public void requestPhoneData(final Context context) {
        // Asks ApplyPayOilModel for the phone number and passes the String to showPhone. Because
        // the model keeps one subscriber per request kind, a new call replaces a pending one of
        // the same kind.
        OnModelListener<String> mOnModelListener = new OnModelListener<String>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData data) {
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
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(String phoneData) {
                mViewRef.get().showPhone(phoneData);
            }
        };
        mPayOilModel.requestPhoneData(mOnModelListener);
    }

    /**
     * 查询银行卡信息
     *
     * @param mContext
     * @param mShipperId
     */
    public void getAccountInfo(final Context mContext, Long mShipperId) {
        // Delivers a list of the common-library AccountInfoBean. accountInfo below instead yields
        // a single seller-library AccountInfoBean through a different model.
        OnModelListener<ArrayList<AccountInfoBean>> mOnModelListener = new OnModelListener<ArrayList<AccountInfoBean>>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData data) {
                if (data != null)
                    mViewRef.get().showToast(data.getMsg());
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData data) {
                onError(data);
                refreshToken(mContext, data);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(ArrayList<AccountInfoBean> w_accountInfoBeanList) {
                mViewRef.get().showAccountInfo(w_accountInfoBeanList);
            }
        };
        mPayOilModel.getAccountInfo(mOnModelListener, mShipperId);
    }

    /**
     * 查询银行卡信息
     *
     * @param mShipperId
     */
    public void accountInfo(final Context context, Long mShipperId) {

        // Goes through AccountBalanceCommonModel, passing the caller's context, the listener, the
        // shipper id and a true flag.
        accountBalanceCommonModel.accountInfo(context, new OnModelListener<com.zendara.android.sellercommonlib.bean.AccountInfoBean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData data) {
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
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(com.zendara.android.sellercommonlib.bean.AccountInfoBean accountInfoBean) {
                // setAccountInfoData is never called with null; the other listeners here forward
                // results without this check.
                if (accountInfoBean != null) {
                    mViewRef.get().setAccountInfoData(accountInfoBean);
                }
            }
        }, mShipperId, true);
    }

    /**
     * The code string goes straight to ApplyPayOilModel.requestQuota, and its ShipperDetailBean
     * result is shown through showShipperDetail.
     */
    public void requestQuota(final Context mContext, String mQuotaCode) {

        OnModelListener<ShipperDetailBean> mOnModelListener = new OnModelListener<ShipperDetailBean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData data) {
                if (data != null)
                    mViewRef.get().showToast(data.getMsg());
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData data) {
                onError(data);
                refreshToken(mContext, data);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(ShipperDetailBean shipperDetail) {
                mViewRef.get().showShipperDetail(shipperDetail);
            }
        };
        mPayOilModel.requestQuota(mOnModelListener, mQuotaCode);
    }

    /**
     * Starts the payment commit with arguments mapped by position. phone becomes
     * deliveryMasterTel, BankAccType becomes bankId and receivePayId becomes oilAmount, while
     * shipperId is fixed at 1 and isFreight at false.
     */
    public void requestVerify(final Context context, ArrayList<String> ids, String phone, int AccType, int BankAccType, int receivePayId) {


        OnModelListener<Integer> listener = new OnModelListener<Integer>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData data) {
                if (data != null)
                    mViewRef.get().showToast(data.getMsg());
                // This listener and the one in shipperAccount also call onCodeError on every
                // error, login errors included, before the dialog closes.
                mViewRef.get().onCodeError();
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData data) {
                onError(data);
                refreshToken(context, data);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(Integer result) {
                // The Integer result is unboxed into showResult's int parameter.
                mViewRef.get().showResult(result);
            }
        };
        mPayOilModel.requestPayCommit(listener, ids, phone, 1, BankAccType, receivePayId, false);
    }

    /**
     * accountNo, refundFlag and fundReason pass through unchanged; errors also reach onCodeError,
     * as in requestVerify.
     */
    public void shipperAccount(final Context context, long accountNo, int refundFlag, int fundReason) {

        OnModelListener<Double> listener = new OnModelListener<Double>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData data) {
                if (data != null)
                    mViewRef.get().showToast(data.getMsg());
                mViewRef.get().onCodeError();
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData data) {
                onError(data);
                refreshToken(context, data);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(Double result) {
                mViewRef.get().shipperAccountResult(result);
            }
        };
        mPayOilModel.shipperAccount(listener, accountNo, refundFlag, fundReason);
    }


    public void requestPayCode(final Context context, String phone) {

        OnModelListener<String> listener = new OnModelListener<String>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData data) {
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
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(String result) {
                // The returned String is ignored; success only triggers getCode on the view.
                mViewRef.get().getCode();
            }
        };
        mPayOilModel.requestPayCode(listener, phone);
    }

    public void getAccountVerify(final Context context, String bankNo, int type) {

        OnModelListener<Boolean> listener = new OnModelListener<Boolean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData data) {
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
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(Boolean verify) {
                // type is captured from the method argument and returned with the Boolean, pairing
                // each answer with the type it was requested for. For example, a call with type 2
                // ends in accountVerifyBack(verify, 2).
                mViewRef.get().accountVerifyBack(verify, type);
            }
        };
        mPayOilModel.getAccountVerify(listener, bankNo, type);
    }


    public void payVerify(final Context context, ArrayList<String> ids, int shipperId) {
        // Sends ids and shipperId to ApplyPayOilModel.payVerify and passes the PayVerifyBack
        // result unchanged to payVerifyRequestBack.
        OnModelListener<PayVerifyBack> listener = new OnModelListener<PayVerifyBack>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData data) {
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
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(PayVerifyBack detail) {
                mViewRef.get().payVerifyRequestBack(detail);
            }
        };
        mPayOilModel.payVerify(listener, ids, shipperId);
    }
}
