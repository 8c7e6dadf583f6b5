/*
 * Presenter for the phone-change screen: it sends a verification code to a new admin number and
 * checks the code the user enters, both through AuthModel. Each call returns at once when no view
 * is attached. Otherwise its listener shows and closes the progress dialog and toasts server
 * errors, and a login error also triggers a token refresh. Code sending reports failure through
 * getCodeError both on an error and on a false reply.
 */
package com.zendara.android.sellermelib.business.auth.phone;

import android.content.Context;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.sellercommonlib.base.SellerBasePresenter;
import com.zendara.android.sellermelib.business.auth.AuthModel;

public class PhonePresenter<V extends IPhoneView>
        extends SellerBasePresenter<V> {
    /**
     * Built in init; every request in this presenter goes through it.
     */
    private AuthModel authModel;

    @Override
    protected void init() {
        super.init();
        authModel = new AuthModel(this);
    }

    public void changeAdminCode(String newPhone) {
        if (mViewRef.get() == null) {
            return;
        }
        authModel.changeAdminCode(new OnModelListener<Boolean>() {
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

                // The error path also calls getCodeError, so the view stops its countdown.
                mViewRef.get().getCodeError();
            }

            @Override
            public void onLogin(ErrorData errorData) {
                onError(errorData);
                // The cast requires the attached view to be a Context.
                refreshToken((Context) mViewRef.get(), errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(Boolean aBoolean) {
                // A false reply is handled like an error on the view side: it calls getCodeError,
                // but shows no toast.
                if (aBoolean) {
                    mViewRef.get().getCodeSuccess();
                } else {
                    mViewRef.get().getCodeError();
                }

            }
        }, newPhone);
    }

    public void checkAdminCode(String code, String phone) {
        if (mViewRef.get() == null) {
            return;
        }
        // A failed code check has no extra view callback; only a reply reaches checkCodeReturn.
        authModel.checkAdminCode(new OnModelListener<Boolean>() {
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
                refreshToken((Context) mViewRef.get(), errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(Boolean b) {
                // Both true and false are forwarded; the view either moves on or shows a
                // wrong-code toast.
                mViewRef.get().checkCodeReturn(b);
            }
        }, phone, code);
    }
}
