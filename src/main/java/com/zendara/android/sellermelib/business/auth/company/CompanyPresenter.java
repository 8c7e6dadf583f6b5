/*
 * Connects the company screen to AuthModel for two requests: a company lookup by keyword and a
 * company certification. Each request first checks that the view reference still holds a view,
 * then passes a listener. That listener's onStart shows a progress dialog, and its onError and
 * onCompleted close it. Results go to ICompanyView callbacks. A login failure reported through
 * onLogin is handled like an error and then triggers a token refresh.
 */
package com.zendara.android.sellermelib.business.auth.company;

import android.content.Context;
import android.text.TextUtils;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.sellercommonlib.base.SellerBasePresenter;
import com.zendara.android.sellercommonlib.bean.CompanyByTYC;
import com.zendara.android.sellercommonlib.dto.request.AuthCompanyRequest;
import com.zendara.android.sellermelib.business.auth.AuthModel;

public class CompanyPresenter<V extends ICompanyView> extends SellerBasePresenter<V> {

    private AuthModel authModel;

    @Override
    protected void init() {
        super.init();
        // authModel is assigned only here, so init must run before either request method is used.
        this.authModel = new AuthModel(this);
    }
    public void queryCompanyByTYC(String keyword) {
        // The view is checked once, when the request is made.
        if (mViewRef.get() != null) {

            authModel.queryCompanyByTYC(new OnModelListener<CompanyByTYC>() {
                @Override
                public void onStart() {
                    mViewRef.get().showProDialog();
                }

                @Override
                public void onError(ErrorData e) {
                    if (e != null) {
                        mViewRef.get().showToast(e.getMsg());
                    }
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onLogin(ErrorData e) {
                    onError(e);
                    // The cast requires the view to be a Context, as CompanyActivity is.
                    refreshToken((Context) mViewRef.get(),e);
                }

                @Override
                public void onCompleted() {
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onNext(CompanyByTYC result) {
                    // A null result goes to dataReturnTYCFail; otherwise the view decides whether
                    // the company is usable.
                    if (result == null) {
                        mViewRef.get().dataReturnTYCFail();
                    }else {
                        mViewRef.get().dataReturnTYC(result);
                    }
                }
            },keyword);
        }
    }

    public void companyCertify(AuthCompanyRequest request) {
        if (mViewRef.get() != null) {

            authModel.companyCertify(new OnModelListener<String>() {
                @Override
                public void onStart() {
                    mViewRef.get().showProDialog();
                }

                @Override
                public void onError(ErrorData e) {
                    if (e != null) {
                        mViewRef.get().showToast(e.getMsg());
                    }
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onLogin(ErrorData e) {
                    onError(e);
                    refreshToken((Context) mViewRef.get(),e);
                }

                @Override
                public void onCompleted() {
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onNext(String result) {
                    // An empty id counts as failure and shows a toast; any non-empty id counts as
                    // success and is passed on.
                    if (TextUtils.isEmpty(result)) {
                        mViewRef.get().showToast("添加失败，请重试");
                    }else {
                        mViewRef.get().createSuccess(result);
                    }
                }
            },request);
        }
    }
}
