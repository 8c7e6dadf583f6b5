/*
 * Connects the settings view to four models: each public method builds an OnModelListener and
 * hands it to one model call. The listeners share a pattern. onStart shows the progress dialog and
 * onCompleted closes it. onError shows the server message and closes the dialog too. onLogin
 * reports the error and then calls refreshToken. onNext passes the result to a view callback. The
 * models are created in init, which must have run before any request method is called.
 */
package com.zendara.android.sellermelib.business.set;

import android.content.Context;
import android.text.TextUtils;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;
import cc.solrevel.localdatalib.sharedps.TraySpUtil;

import com.zendara.android.commonlib.model.UserCommonModel;
import com.zendara.android.commonlib.utils.ARouterUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellercommonlib.base.SellerBasePresenter;
import com.zendara.android.sellercommonlib.bean.FaceMsgBean;
import com.zendara.android.sellercommonlib.bean.FaceVerifyBean;
import com.zendara.android.sellercommonlib.bean.MenuFunctionListBean;
import com.zendara.android.sellercommonlib.model.FaceVerifyModel;
import com.zendara.android.sellercommonlib.model.WBPermisionModel;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

public class SetPresenter<V extends ISetView> extends SellerBasePresenter<V> {
    private SetModel mModel;
    private UserCommonModel mUserModel;
    private FaceVerifyModel mFaceModel;
    private WBPermisionModel wbPermisionModel;

    /**
     * Runs the base setup first, then creates the models with this presenter as owner; the request
     * methods use these fields directly.
     */
    @Override
    protected void init() {
        super.init();
        mModel = new SetModel(this);
        mUserModel = new UserCommonModel(this);
        mFaceModel = new FaceVerifyModel(this);
        wbPermisionModel = new WBPermisionModel(this);
    }

    /**
     * Fetches the menu permission list; if the view reference is already cleared it returns before
     * any dialog or request starts.
     */
    public void getWBPermission(final Context context) {
        if (mViewRef.get() == null) {
            return;
        }

        // The request uses the application instance; the context argument is used only for toasts
        // and refreshToken.
        wbPermisionModel.getWBPermission(SellerApplication.getInstance(), new OnModelListener<ArrayList<MenuFunctionListBean>>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                mViewRef.get().closeProDialog();
                if (errorData != null) {
                    // Unlike the other listeners here, errors are shown with ToastUtil on the
                    // caller's context instead of the view's showToast.
                    ToastUtil.shortToast(context, errorData.getMsg());
                }
            }

            @Override
            public void onLogin(ErrorData errorData) {
                // Reuses onError to close the dialog and show the message, then passes the same
                // error to refreshToken.
                onError(errorData);

                refreshToken(context, errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(ArrayList<MenuFunctionListBean> bean) {
                // A null list is dropped, so onPermissionReturn only ever receives a list.
                if (bean != null) {
                    mViewRef.get().onPermissionReturn(bean);
                }
            }
        });
    }

    /**
     * Logs out through UserCommonModel; on a reply the stored data is wiped and the app routes to
     * the code-login screen.
     */
    public void requestLogout(final Context context) {
        OnModelListener<Boolean> listener = new OnModelListener<Boolean>() {

            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                // The dialog is closed on the error path as well as in onCompleted, so a failure
                // does not leave it on screen.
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

            @Override
            public void onNext(Boolean data) {
                // Runs on any reply, whatever its Boolean value, and ends the analytics profile
                // session before touching local storage.
                MobclickAgent.onProfileSignOff();
                TraySpUtil.getInstance().clearAllSp();
                // These two flags are written after clearAllSp; in the other order the clear would
                // erase them, leaving them absent instead of false.
                TraySpUtil.getInstance().putObject("is_advertisement", false);
                TraySpUtil.getInstance().putObject("firstOpenPermission", false);
                // Navigation is by route path string, after the storage has been reset.
                ARouterUtil.getInstance().enterActivity("/sellermainlib/LoginWithCodeActivity");
            }
        };
        mUserModel.commonLogout(SellerApplication.getInstance(), listener);
    }

    /**
     * Requests an SMS code for phone; isVeryfied is not sent, only captured by the listener and
     * handed back to the view.
     */
    public void requestCode(final Context context, String phone, boolean isVeryfied) {
        OnModelListener<String> listener = new OnModelListener<String>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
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
            public void onNext(String msg) {
                // For example, a call with isVeryfied true leads to requestCodeResult(true) once
                // the reply arrives; the returned string is ignored.
                mViewRef.get().requestCodeResult(isVeryfied);
            }
        };
        mModel.requestCode(listener, phone);
    }

    /**
     * Submits the SMS code and the new password through SetModel; the reply string is not passed
     * on.
     */
    public void requestChange(final Context context, String smsCode, String pswd) {
        OnModelListener<String> listener = new OnModelListener<String>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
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
            public void onNext(String msg) {
                // The view is told only that the change went through, with no data.
                mViewRef.get().requestChangeResult();
            }
        };
        mModel.requestChange(listener, smsCode, pswd);
    }

    /**
     * size goes to SetModel unchanged, and the FaceVerifyBean reply is handed to
     * requestVerifyResult.
     */
    public void requestFaceVerifyTimes(final Context context, int size) {
        OnModelListener<FaceVerifyBean> listener = new OnModelListener<FaceVerifyBean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();

            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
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
            public void onNext(FaceVerifyBean data) {
                mViewRef.get().requestVerifyResult(data);
            }
        };
        mModel.requestFaceVerifyTimes(listener, size);

    }

    /**
     * 拉取人脸识别所用参数
     */
    public void requestFaceMsg(final Context context) {
        // The context argument is used only by refreshToken on a login error.
        OnModelListener<FaceMsgBean> listener = new OnModelListener<FaceMsgBean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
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
                // As in the other listeners, the error is first shown and the dialog closed before
                // refreshToken runs.
                onError(errorData);
                refreshToken(context, errorData);
            }

            @Override
            public void onNext(FaceMsgBean data) {
                // The FaceMsgBean is passed to faceIdBack without a null check.
                mViewRef.get().faceIdBack(data);
            }

        };
        // The request type is fixed at 1 for this screen.
        mModel.requestFaceMsg(listener, 1);

    }

    /**
     * 传递人脸识别结果至后台
     */
    public void saveFaceResult(final Context context, String visitorOrderNumber, boolean isSucceed, String resultMessage) {
        // Builds the request body: outOrderNo and verifyResult are always present, and resultMsg
        // only when resultMessage is neither null nor empty. For example, ("A1", false, "") yields
        // two keys, while ("A1", false, "timeout") yields three.
        HashMap<String, Object> params = new HashMap<>();
        params.put("outOrderNo", visitorOrderNumber);
        params.put("verifyResult", isSucceed);
        if (!TextUtils.isEmpty(resultMessage)) {
            params.put("resultMsg", resultMessage);
        }
        OnModelListener<Boolean> listener = new OnModelListener<Boolean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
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
            public void onNext(Boolean data) {
                // The server's Boolean goes to saveResult as is, so the view decides how to treat
                // false or null.
                mViewRef.get().saveResult(data);

            }


        };
        mModel.saveFaceResult(listener, params);
    }
}
