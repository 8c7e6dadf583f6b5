/*
 * Presenter for the pay-apply confirmation screen. Each public request builds an OnModelListener
 * with the same shape: it shows the progress dialog on start, passes the result to one
 * IApplyPayView callback, shows a toast with the error message and closes the dialog on error, and
 * closes it again on completion. A login error first runs that error handling and then calls
 * refreshToken with the caller's context. init must run before any request, because it creates the
 * three models that the requests are sent to. accountInfo chains into getAccountBack, so a balance
 * is only fetched for an account bean the server has returned.
 */
package com.zendara.android.sellermelib.business.payapply.sure;

import android.content.Context;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.bean.AccountInfoBean;
import com.zendara.android.commonlib.bean.PayVerifyBack;
import com.zendara.android.sellercommonlib.base.SellerBasePresenter;
import com.zendara.android.sellercommonlib.bean.PayApplyInfo;
import com.zendara.android.sellercommonlib.model.AccountBalanceCommonModel;
import com.zendara.android.sellermelib.business.payapply.PayApplyModel;
import com.zendara.android.sellermelib.business.payapply.pay.ApplyPayOilModel;

import java.util.ArrayList;

public class ApplyPayPresenter<V extends IApplyPayView> extends SellerBasePresenter<V> {

    /**
     * The three models are created in init with this presenter as their owner and are reused for
     * every request.
     */
    private ApplyPayOilModel mOilModel;
    private PayApplyModel mPayModel;
    private AccountBalanceCommonModel accountBalanceCommonModel;

    @Override
    protected void init() {
        super.init();
        mOilModel = new ApplyPayOilModel(this);
        mPayModel = new PayApplyModel(this);
        accountBalanceCommonModel = new AccountBalanceCommonModel(this);
    }


    /**
     * 获取账户信息列表
     *
     * @param context 上下文
     */
    public void getAccountInfo(final Context context, final String[] shipperIds, final Long fromAccountId) {
        OnModelListener<ArrayList<AccountInfoBean>> listener = new OnModelListener<ArrayList<AccountInfoBean>>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onNext(ArrayList<AccountInfoBean> accountInfoBeans) {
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
                // The toast and dialog close happen before refreshToken, which uses the context
                // captured when the request was made.
                onError(errorData);
                refreshToken(context, errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }
        };
        // 获取账户信息列表
        mOilModel.getAccountInfo(listener, fromAccountId);
    }



    /**
     * 获取账户余额
     * @param context
     * @param data
     */
    public void getAccountBack(final Context context,final String[] shipperIds,com.zendara.android.sellercommonlib.bean.AccountInfoBean data) {
        OnModelListener<Double> listener = new OnModelListener<Double>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onNext(Double amount) {

                // The view gets the balance together with the bean that accountInfo passed in, so
                // it can tell which account the amount belongs to.
                mViewRef.get().showAccountInfoData(amount,data);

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
                refreshToken(context, errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }
        };
        // The shipper ids form the query; data is not sent and only reaches the view through the
        // callback.
        mOilModel.getAccountBack(listener,shipperIds);

    }

    public void accountInfo(final Context context, final String[] shipperIds, Long accountId) {

        OnModelListener<com.zendara.android.sellercommonlib.bean.AccountInfoBean> listener = new OnModelListener<com.zendara.android.sellercommonlib.bean.AccountInfoBean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onNext(com.zendara.android.sellercommonlib.bean.AccountInfoBean bean) {


                    // With a null bean the chain stops here and the view gets no callback; the
                    // dialog is then closed only by onCompleted or onError.
                    if (bean != null)
                    {
                        // Starts a second request with its own listener, which opens and closes
                        // the progress dialog on its own schedule.
                        getAccountBack(context, shipperIds, bean);



                    }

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
                refreshToken(context, errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }
        };

        // The bean arriving in onNext is the start of the two-step lookup; its balance comes later
        // through getAccountBack.
        accountBalanceCommonModel.accountInfo(context, listener, accountId, true);
    }

    /**
     * 请求申请支付用到的数据
     * @param context
     * @param shipperIds
     */
    public void requestApplyInfo(final Context context, final String[] shipperIds) {
        // Copies the array into an ArrayList, keeping the order, for the model's list parameter,
        // so {"12","34"} becomes ["12","34"]. A null array throws at shipperIds.length before any
        // request is made.
        ArrayList<String> IDsList = new ArrayList<String>();
        for (int i = 0; i < shipperIds.length; i++) {
            IDsList.add(shipperIds[i]);
        }

        OnModelListener<PayApplyInfo> listener = new OnModelListener<PayApplyInfo>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onNext(PayApplyInfo applyInfo) {
                // The whole PayApplyInfo goes to the view unchanged; the presenter does not read
                // it.
                mViewRef.get().applyInfoBack(applyInfo);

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
                refreshToken(context, errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }
        };
        mPayModel.requestApplyInfo(listener,IDsList);
    }


    /**
     * 验证银行卡信息
     */
    public void getAccountVerify(final Context context,String bankCardNo, final int bankType) {
        OnModelListener<Boolean> listener = new OnModelListener<Boolean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onNext(Boolean isBindAccount) {

                // The bankType the caller passed in is sent back with the result, so the view
                // knows which bank check this answer is for.
                mViewRef.get().accountVerifyBack(isBindAccount,bankType);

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
                refreshToken(context, errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }
        };
        mOilModel.getAccountVerify(listener,bankCardNo,bankType);
    }


    public void shipperAccount(final Context context,long shipperId, int bankType, int offsetType) {
        OnModelListener<Double> listener = new OnModelListener<Double>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onNext(Double amount) {

                // Only the amount is passed back; the view has to keep track of which shipper and
                // bank type it asked about.
                mViewRef.get().shipperAccountResult(amount);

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
                refreshToken(context, errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }
        };
        // The shipper id, bank type and offset type are passed on to PayApplyModel unchanged.
        mPayModel.shipperAccount(listener,shipperId,bankType,offsetType);
    }


    /**
     * 申请单支付前校验
     *
     * @param shipperIds 公司列表（货主id)
     */
    public void payVerify(final Context context,ArrayList<String> shipperIds, int orderSource) {
        OnModelListener<PayVerifyBack> listener = new OnModelListener<PayVerifyBack>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onNext(PayVerifyBack verifyBack) {

                mViewRef.get().payVerifyRequestBack(verifyBack);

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
                refreshToken(context, errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }
        };
        // The shipper id list and the order source go to the oil model as given; the outcome
        // reaches the view through payVerifyRequestBack.
        mOilModel.payVerify(listener,shipperIds,orderSource);
    }
}
