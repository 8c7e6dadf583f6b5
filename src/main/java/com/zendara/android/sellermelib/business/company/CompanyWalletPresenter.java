/*
 * Connects the wallet screen to the account-info request. init creates the models, and accountInfo
 * delegates to AccountBalanceCommonModel with a listener that turns request events into view
 * calls. Start shows the progress dialog. A non-null result goes to setAccountInfoData. Completion
 * and error both close the dialog and call updateUi. A login error runs the error path and then
 * refreshToken.
 */
package com.zendara.android.sellermelib.business.company;

import android.content.Context;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.sellercommonlib.base.SellerBasePresenter;
import com.zendara.android.sellercommonlib.bean.AccountInfoBean;
import com.zendara.android.sellercommonlib.model.AccountBalanceCommonModel;

public class CompanyWalletPresenter<V extends ICompanyWalletModelView> extends SellerBasePresenter<V>{

    private CompanyWalletModel companyWalletModel;
    private AccountBalanceCommonModel accountBalanceCommonModel;

    @Override
    protected void init() {
        super.init();
        // The models are created in init, so accountInfo can only run after the base presenter has
        // called init.
        companyWalletModel = new CompanyWalletModel(this);
        accountBalanceCommonModel = new AccountBalanceCommonModel(this);
    }

    public void accountInfo(final Context context, Long tenantId, Boolean balanceRecharge){
        accountBalanceCommonModel.accountInfo(context, new OnModelListener<AccountInfoBean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                // A null error still closes the dialog and stops refresh, just without a toast.
                if(errorData!=null){
                    mViewRef.get().showToast(errorData.getMsg());
                }
                mViewRef.get().closeProDialog();
                mViewRef.get().updateUi();
            }

            @Override
            public void onLogin(ErrorData errorData) {
                // The error path runs first, so the dialog is closed and refresh stopped before
                // the token refresh starts.
                onError(errorData);
                refreshToken(context,errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
                mViewRef.get().updateUi();
            }

            @Override
            public void onNext(AccountInfoBean accountInfoBean) {
                // A null result is skipped, so the screen keeps its previous data.
                if(accountInfoBean!=null){
                    mViewRef.get().setAccountInfoData(accountInfoBean);
                }
            }
        }, tenantId, balanceRecharge);
    }

}
