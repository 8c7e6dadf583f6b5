/*
 * Base presenter for seller screens; init creates the token-refresh and dictionary models, and the
 * class handles expired logins. refreshToken either renews the token, reporting progress to the
 * view and the result to an optional listener, or falls back to jumpLogin. jumpLogin clears the
 * session and push alias and opens the login screen. commonDicList fetches a dictionary list and
 * supplies a default listener that toasts errors and refreshes the token on a login error.
 */
package com.zendara.android.sellercommonlib.base;

import android.app.Activity;
import android.content.Context;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.commonlib.bean.DicBean;
import com.zendara.android.commonlib.bean.TokenBean;
import com.zendara.android.commonlib.model.DicCommonModel;
import com.zendara.android.commonlib.utils.ARouterUtil;
import com.zendara.android.commonlib.utils.cache.TokenUtil;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellercommonlib.model.RefreshTokenModel;

import java.util.ArrayList;

public abstract class SellerBasePresenter<V extends IBaseView> extends BasePresenter<V> {

    private RefreshTokenModel refreshTokenModel;
    protected DicCommonModel dicCommonModel;
    /**
     * Request code sent along with the login screen navigation in jumpLogin.
     */
    public int loginRequestCode = 5001;


    @Override
    protected void init() {
        refreshTokenModel = new RefreshTokenModel(this);
        dicCommonModel = new DicCommonModel(this);
    }

    public void refreshToken(Context mContext,ErrorData errorData) {
        refreshToken(mContext, errorData, null);
    }

    public void refreshToken(final Context mContext,ErrorData errorData, final OnRefreshTokenListener onRefreshTokenListener) {
        // A refresh is tried only while logged in, and only when there is no error data or its
        // sub-code is "TOKEN:TIMEOUT". Any other sub-code, or a logged-out state, goes straight to
        // onFail and the login screen.
        if(TokenUtil.isLogin()&&(errorData==null||"TOKEN:TIMEOUT".equals(errorData.getSubCode()))){
            // With the view already gone, neither the refresh nor the login fallback runs, and the
            // listener is not called.
            if (mViewRef.get() == null){
                return;
            }

            refreshTokenModel.refreshToken(new OnModelListener<TokenBean>() {
                @Override
                public void onStart() {
                    mViewRef.get().showProDialog();
                }

                @Override
                public void onError(ErrorData errorData) {
                    if(onRefreshTokenListener!=null){
                        onRefreshTokenListener.onFail();
                    }
                    mViewRef.get().closeProDialog();
                    if(errorData!=null){
                        mViewRef.get().showToast(errorData.getMsg());
                    }
                    // A failed refresh ends the session: the listener hears onFail, the dialog
                    // closes, the message is toasted, and then the login screen opens.
                    SellerBasePresenter.this.jumpLogin(mContext);
                }

                @Override
                public void onLogin(ErrorData errorData) {
                    if(onRefreshTokenListener!=null){
                        onRefreshTokenListener.onFail();
                    }
                    mViewRef.get().closeProDialog();
                    SellerBasePresenter.this.jumpLogin(mContext);
                }

                @Override
                public void onCompleted() {
                    if(onRefreshTokenListener!=null){
                        onRefreshTokenListener.onSuccess();
                    }
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onNext(TokenBean tokenBean) {
                    // A null token counts as a failure and goes through onError with a code of -1.
                    if(tokenBean==null){
                        onError(new ErrorData("刷新Token失败！",-1));
                    }
                }
            });
        }else{
            if(onRefreshTokenListener!=null){
                onRefreshTokenListener.onFail();
            }
            SellerBasePresenter.this.jumpLogin(mContext);
        }
    }

    /**
     * Clears the token, the user data and the push alias through SellerApplication. It then opens
     * the login screen with loginRequestCode and finishes the calling activity once the screen
     * arrives. mContext is cast to Activity, so it must be an Activity.
     */
    public void jumpLogin(final Context mContext){
        SellerApplication instance = SellerApplication.getInstance();
        instance.tokenClear();
        instance.userClear();
        instance.deleteAlias();
        ARouterUtil.getInstance().enterActivity("/sellermainlib/LoginWithCodeActivity", (Activity) mContext, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                ((Activity)mContext).finish();
            }
        },loginRequestCode);
    }

    public void commonDicList(String dicKey, OnModelListener<ArrayList<DicBean>> onModelListener) {
        if (mViewRef.get() == null){
            return;
        }

        // A null listener is replaced by one that only toasts error messages. On a login error it
        // also starts refreshToken with the view as the context, which needs the view to be a
        // Context.
        if(onModelListener==null){
            onModelListener = new OnModelListener<ArrayList<DicBean>>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onError(ErrorData errorData) {
                    if(errorData!=null){
                        mViewRef.get().showToast(errorData.getMsg());
                    }
                }

                @Override
                public void onLogin(ErrorData errorData) {
                    onError(errorData);
                    refreshToken((Context) mViewRef.get(), errorData);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onNext(ArrayList<DicBean> dicBeans) {

                }
            };
        }
        dicCommonModel.commonDicList(SellerApplication.getInstance(),onModelListener,dicKey,0,"v1.0");
    }

    public interface OnRefreshTokenListener {
        void onSuccess();

        void onFail();
    }
}
