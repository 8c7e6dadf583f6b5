/*
 * Presenter for the back-detail screen. It issues two requests through an
 * AccountBalanceCommonModel created in init, so init must run before either request. Each listener
 * drives the view the same way: it shows the progress dialog on start, shows a toast and closes
 * the dialog on error, and passes non-null results on. A login error goes through onError and then
 * refreshToken.
 */
package com.zendara.android.sellermelib.business.company.back;

import android.content.Context;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.sellercommonlib.base.SellerBasePresenter;
import com.zendara.android.sellercommonlib.bean.AccountBalanceBean;
import com.zendara.android.sellercommonlib.bean.AccountInfoBean;
import com.zendara.android.sellercommonlib.model.AccountBalanceCommonModel;

public class BackDetailPresenter<V extends IBackDetailView> extends SellerBasePresenter<V> {
    private AccountBalanceCommonModel accountBalanceCommonModel;


    @Override
    protected void init() {
        super.init();
        accountBalanceCommonModel = new AccountBalanceCommonModel(this);
    }


    /**
     * 查询返现明细
     */
    public void getBalance(Context context) {
        // Rebate query. The result's tails go to detailBack. Unlike accountInfo, neither error nor
        // completion calls updateUi.
        accountBalanceCommonModel.commonAccountRebate(context, new OnModelListener<AccountBalanceBean>() {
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
                // Reuses onError to show the message and close the dialog, then asks the base
                // presenter to refresh the token.
                onError(errorData);
                refreshToken(context, errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(AccountBalanceBean accountBalanceBean) {
                if (accountBalanceBean != null) {
                    mViewRef.get().detailBack(accountBalanceBean.getTails());
                }
            }

        }, "v2.0");
    }

    /**
     * 获取账户信息
     */
    public void accountInfo(Context context, Long accountId, Boolean flag) {
        // accountId and flag are boxed and passed through unchanged, so callers may pass null.
        accountBalanceCommonModel.accountInfo(context, new OnModelListener<AccountInfoBean>() {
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
                // updateUi runs on both error and completion, so the list's loading state stops
                // however the request ends.
                mViewRef.get().updateUi();
            }

            @Override
            public void onLogin(ErrorData errorData) {
                onError(errorData);
                refreshToken(context, errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
                mViewRef.get().updateUi();
            }

            @Override
            public void onNext(AccountInfoBean data) {
                // Null data is skipped. The view keeps its old list, but onCompleted still stops
                // the spinner.
                if (data != null) {
                    mViewRef.get().setAccountInfoData(data);
                }
            }
        }, accountId, flag);
    }
}
