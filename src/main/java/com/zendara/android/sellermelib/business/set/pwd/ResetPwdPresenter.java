/*
 * Presenter for the account-security screens: it turns view actions for the secret phone, pay
 * password, forgotten login password, logout and face verification into requests on four models.
 * Each public method builds an OnModelListener, hands it to one model call, and the listener turns
 * the callbacks into view updates. Every listener shows the progress dialog in onStart and closes
 * it in onError and onCompleted. The permission, logout and face listeners also call refreshToken
 * from onLogin. The models are created in init, so init must have run before any request method is
 * called.
 */
package com.zendara.android.sellermelib.business.set.pwd;

import android.content.Context;
import android.text.TextUtils;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;
import cc.solrevel.android.netlib.util.MD5Util;

import com.zendara.android.commonlib.bean.PayPwdCheckBean;
import com.zendara.android.commonlib.bean.PayPwdStatusBean;
import com.zendara.android.commonlib.model.SetPayPasswdModel;
import com.zendara.android.commonlib.model.UserCommonModel;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellercommonlib.base.SellerBasePresenter;
import com.zendara.android.sellercommonlib.bean.FaceMsgBean;
import com.zendara.android.sellercommonlib.bean.FaceVerifyBean;
import com.zendara.android.sellercommonlib.bean.MenuFunctionListBean;
import com.zendara.android.sellercommonlib.model.WBPermisionModel;
import com.zendara.android.sellermelib.business.set.SetModel;

import java.util.ArrayList;
import java.util.HashMap;

public class ResetPwdPresenter<V extends IResetView> extends SellerBasePresenter<V> {
    /**
     * Model for the face-verification calls: remaining attempts, face message and saving the
     * result.
     */
    private SetModel mModel;
    /**
     * Model for secret-phone reset and codes, forgotten-password code, check and new password, and
     * logout.
     */
    private UserCommonModel mUserModel;
    /**
     * Model that loads the permission menu list passed to onPermissionReturn.
     */
    private WBPermisionModel wbPermisionModel;
    /**
     * Model for every pay-password call and the secret-phone lookup; each call on it passes the
     * same "v1.0" string.
     */
    private SetPayPasswdModel mSetPayPwdModel;


    @Override
    protected void init() {
        // Base setup runs first, then the four models are built with this presenter. Until this
        // runs they are null, and any request method would fail on them.
        super.init();
        mModel = new SetModel(this);
        mUserModel = new UserCommonModel(this);
        wbPermisionModel = new WBPermisionModel(this);
        mSetPayPwdModel = new SetPayPasswdModel(this);
    }

    /**
     * 来求取平台权限
     *
     * @param context
     * @param isClicked
     */

    public void getWBPermission(final Context context, final boolean isClicked) {
        // With no view attached the method returns before any request, so no dialog is shown and
        // no callback is attempted.
        if (mViewRef.get() == null) {
            return;
        }

        // The request uses the application instance, while the caller's context is kept only for
        // toasts and refreshToken.
        wbPermisionModel.getWBPermission(SellerApplication.getInstance(), new OnModelListener<ArrayList<MenuFunctionListBean>>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData error) {
                mViewRef.get().closeProDialog();

                // A null error only closes the dialog; a non-null one also shows its message as a
                // short toast on the caller's context.
                if (error != null) {
                    ToastUtil.shortToast(context, error.getMsg());
                }
            }

            @Override
            public void onLogin(ErrorData error) {
                // onLogin reuses onError to close the dialog and show the message, then passes the
                // same error to refreshToken with the caller's context.
                onError(error);
                refreshToken(context, error);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(ArrayList<MenuFunctionListBean> result) {
                // A null list is dropped without telling the view; otherwise the list goes to the
                // view with isClicked forwarded unchanged.
                if (result == null) {
                    return;
                }
                mViewRef.get().onPermissionReturn(result, isClicked);
            }
        });
    }

    /**
     * 公共密保手机号重置
     *
     * @param context
     * @param phone
     * @param code
     */
    public void setSecretPhone(Context context, String phone, String code) {
        if (mViewRef.get() == null) {
            return;
        }

        // Raw OnModelListener type holding a Boolean listener, the same pattern used by most
        // methods below.
        OnModelListener listener = new OnModelListener<Boolean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData error) {
                mViewRef.get().closeProDialog();

                if (error != null) {
                    mViewRef.get().showToast(error.getMsg());
                }
            }

            @Override
            public void onLogin(ErrorData error) {
                onError(error);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(Boolean result) {
                // The Boolean is unboxed. True shows a success toast and calls
                // setSecretPhoneBack(true); false shows a retry-later toast and leaves the view
                // state unchanged.
                if (result) {
                    mViewRef.get().showToast("密保手机号已重置");
                    mViewRef.get().setSecretPhoneBack(result);
                } else {
                    mViewRef.get().showToast("设置失败，请稍后重试");
                }
            }
        };
        // Unlike most calls here, this one passes the caller's context rather than the application
        // instance.
        mUserModel.setCommonSecretPhone(context, listener, phone, code);
    }

    /**
     * 获取密保手机号码
     *
     * @param type
     */
    public void getSecretPhone(final int type) {
        // No view check is made before building the listener; type is only carried through to the
        // getPhone callback.
        OnModelListener listener = new OnModelListener<String>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData error) {
                mViewRef.get().closeProDialog();

                if (error != null) {
                    mViewRef.get().showToast(error.getMsg());
                }
            }

            @Override
            public void onLogin(ErrorData error) {
                onError(error);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(String result) {

                // The phone string is forwarded as received, together with the caller's type, so
                // one view method can serve several callers.
                mViewRef.get().getPhone(result, type);

            }
        };

        // The request takes only the application instance, the listener and the "v1.0" string;
        // type is not sent.
        mSetPayPwdModel.commonSecretPhone(SellerApplication.getInstance(), listener, "v1.0");
    }

    /**
     * 获取验证码
     *
     * @param context
     * @param phone
     */
    public void getCode(Context context, final String phone) {
        if (mViewRef.get() == null) {
            return;
        }

        // TextUtils.isEmpty is true for both null and "", so either case stops with a prompt toast
        // before any request or dialog.
        if (TextUtils.isEmpty(phone)) {
            mViewRef.get().showToast("请输入手机号码");
            return;
        }

        OnModelListener listener = new OnModelListener<Boolean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData error) {
                mViewRef.get().closeProDialog();

                if (error != null) {
                    mViewRef.get().showToast(error.getMsg());
                }
            }

            @Override
            public void onLogin(ErrorData error) {
                onError(error);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(Boolean result) {
                // On success the same phone passed in goes to getCodeBack, so the view learns
                // which number the code was sent to.
                if (result) {
                    mViewRef.get().showToast("发送成功!");
                    mViewRef.get().getCodeBack(phone);
                } else {
                    mViewRef.get().showToast("发送失败!");
                }
            }
        };

        mUserModel.commonGetSecretPhoneCode(context, listener, phone);
    }

    /**
     * 获取支付密码设置状态
     */
    public void commonPayPasswordStatus() {
        // The status bean goes straight to pwdStatus without inspection.
        mSetPayPwdModel.commonPayPasswordStatus(SellerApplication.getInstance(), new OnModelListener<PayPwdStatusBean>() {

            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData error) {
                mViewRef.get().closeProDialog();

                if (error != null) {
                    mViewRef.get().showToast(error.getMsg());
                }
            }

            @Override
            public void onLogin(ErrorData error) {
                onError(error);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(PayPwdStatusBean result) {
                mViewRef.get().pwdStatus(result);
            }
        }, "v1.0");
    }


    /**
     * 设置支付密码
     */
    public void setPayPwd(String oldPwd, String newPwd, final boolean flag) {

        // Both passwords are sent exactly as given; upDatePayPassword, by contrast, hashes its
        // arguments with MD5 first.
        OnModelListener listener = new OnModelListener<Boolean>() {

            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData error) {
                mViewRef.get().closeProDialog();

                if (error != null) {
                    mViewRef.get().showToast(error.getMsg());
                }
            }

            @Override
            public void onLogin(ErrorData error) {
                onError(error);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(Boolean result) {
                if (result) {
                    // 1 tells setPayPwdBack the password was set; upDatePayPassword reports 2 for
                    // an update.
                    mViewRef.get().setPayPwdBack(1);
                } else {
                    // Casting the view to Context requires the view to be a Context; otherwise the
                    // cast throws ClassCastException.
                    ToastUtil.shortToast((Context) mViewRef.get(), "请稍后重试！");
                }
            }
        };

        // flag is forwarded as the last argument after "v1.0".
        mSetPayPwdModel.commonPayPasswordSet(SellerApplication.getInstance(), listener, oldPwd, newPwd, "v1.0", flag);

    }

    /**
     * 获取验证码
     */
    public void getPayPwdCode(boolean flag, final int type) {
        OnModelListener listener = new OnModelListener<Boolean>() {

            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData error) {
                mViewRef.get().closeProDialog();

                if (error != null) {
                    mViewRef.get().showToast(error.getMsg());
                }
            }

            @Override
            public void onLogin(ErrorData error) {
                onError(error);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(Boolean result) {
                // type picks the callback. For example, 1 or 2 calls codeBack(result, type), while
                // 0 or 3 calls sendCodePostAgainReturn(result).
                if (type == 1 || type == 2) {
                    mViewRef.get().codeBack(result, type);
                } else {
                    mViewRef.get().sendCodePostAgainReturn(result);
                }
            }
        };

        // Only flag reaches the model; type stays in the listener for routing the result.
        mSetPayPwdModel.commonPayPasswordVerifyCode(SellerApplication.getInstance(), listener, "v1.0", flag);
    }

    /**
     * 验证码校验
     */
    public void getCheckCode(final String code, boolean flag) {
        OnModelListener listener = new OnModelListener<Boolean>() {

            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData error) {
                mViewRef.get().closeProDialog();

                if (error != null) {
                    mViewRef.get().showToast(error.getMsg());
                }
            }

            @Override
            public void onLogin(ErrorData error) {
                onError(error);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(Boolean result) {
                // On success the verified code itself is returned through checkPayPwdCodeBack, so
                // the view can use it in a later step.
                if (result) {
                    mViewRef.get().checkPayPwdCodeBack(code, result);
                } else {
                    mViewRef.get().showToast("验证失败，请检查验证码!");
                }
            }
        };

        // The argument order is code, then "v1.0", then flag.
        mSetPayPwdModel.commonPayPasswordVerifyCodecheck(SellerApplication.getInstance(), listener, code, "v1.0", flag);
    }


    /**
     * 校验支付密码
     */
    public void checkPayPwd(final String pwd) {
        OnModelListener listener = new OnModelListener<PayPwdCheckBean>() {

            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData error) {
                mViewRef.get().closeProDialog();

                if (error != null) {
                    mViewRef.get().showToast(error.getMsg());
                }
            }

            @Override
            public void onLogin(ErrorData error) {
                onError(error);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(PayPwdCheckBean result) {
                // The check bean is returned together with the password the caller entered.
                mViewRef.get().checkPayPwd(result, pwd);

            }
        };

        // Here the "v1.0" string comes before the password, the reverse of the order used in
        // getCheckCode.
        mSetPayPwdModel.commonPayPasswordCheck(SellerApplication.getInstance(), listener, "v1.0", pwd);
    }

    /**
     * 更新支付密码
     *
     * @param oldPwd
     * @param newPwd
     */
    public void upDatePayPassword(String oldPwd, String newPwd) {
        OnModelListener listener = new OnModelListener<Boolean>() {

            @Override
            public void onStart() {

                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData error) {
                mViewRef.get().closeProDialog();

                if (error != null) {
                    mViewRef.get().showToast(error.getMsg());
                }
            }

            @Override
            public void onLogin(ErrorData error) {

                onError(error);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    // 2 tells setPayPwdBack this was an update, not a first-time set.
                    mViewRef.get().setPayPwdBack(2);
                } else {
                    ToastUtil.shortToast((Context) mViewRef.get(), "请稍后重试！");
                }
            }
        };

        // Each password is hashed with MD5Util.getMD5String before sending, so callers pass the
        // plain entered values.
        mSetPayPwdModel.commonUpDataPayPassword(SellerApplication.getInstance(), listener, "v1.0", MD5Util.getMD5String(oldPwd), MD5Util.getMD5String(newPwd));

    }

    /**
     * 检查是否已有支付密码
     */
    public void isPayPasswordHasSet() {
        mSetPayPwdModel.commonPayPasswordHasSet(SellerApplication.getInstance(), new OnModelListener<Boolean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData error) {
                mViewRef.get().closeProDialog();

                if (error != null) {
                    mViewRef.get().showToast(error.getMsg());
                }
            }

            @Override
            public void onLogin(ErrorData error) {
                onError(error);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(Boolean result) {

                // The raw Boolean goes to hasPwdBack, which gets both true and false.
                mViewRef.get().hasPwdBack(result);
            }
        }, "v1.0");
    }

    /**
     * 获取找回登录密码验证码
     *
     * @param phone
     * @param whichPop 为 1 时回调 forgetCodeBack，否则回调 sendCodePostAgainReturn
     */
    public void getForgetCode(final String phone, int user_type, final int whichPop) {
        // Same guards as getCode: no view means no request, and an empty phone shows a prompt
        // toast and stops.
        if (mViewRef.get() == null) {
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            mViewRef.get().showToast("请输入手机号码");
            return;
        }

        OnModelListener listener = new OnModelListener<Boolean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData error) {
                mViewRef.get().closeProDialog();

                if (error != null) {
                    mViewRef.get().showToast(error.getMsg());
                }
            }

            @Override
            public void onLogin(ErrorData error) {
                onError(error);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(Boolean result) {
                // The toast reflects the result first; the view callback chosen below runs in both
                // the success and failure cases.
                if (result) {
                    mViewRef.get().showToast("发送成功!");
                } else {
                    mViewRef.get().showToast("发送失败!");
                }

                // whichPop routes the result. For example, whichPop 2 with a false result shows
                // the failure toast and then calls sendCodePostAgainReturn(false).
                if (whichPop == 1) {
                    mViewRef.get().forgetCodeBack(phone, result);
                } else {
                    mViewRef.get().sendCodePostAgainReturn(result);
                }

            }
        };

        // user_type is forwarded unchanged after the phone number.
        mUserModel.commonForgetPasswordVerifyCode(SellerApplication.getInstance(), listener, phone, user_type);
    }

    /**
     * 验证验证码
     *
     * @param phone
     * @param verify_code
     */

    public void getCheckForgetCode(final String phone, final int user_type, final String verify_code) {
        if (mViewRef.get() == null) {
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            mViewRef.get().showToast("请输入手机号码");
            return;
        }

        OnModelListener listener = new OnModelListener<Boolean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData error) {
                mViewRef.get().closeProDialog();

                if (error != null) {
                    mViewRef.get().showToast(error.getMsg());
                }
            }

            @Override
            public void onLogin(ErrorData error) {
                onError(error);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(Boolean result) {
                if (result) {
                    // On success the view gets phone, user_type and verify_code, the same three
                    // values setPwd takes along with the new password.
                    mViewRef.get().checkForgetCodeBack(phone, user_type, verify_code);
                } else {
                    mViewRef.get().showToast("验证失败，请检查验证码!");
                }
            }
        };

        // The argument order is phone, user_type, verify_code, which matches this method's
        // parameters.
        mUserModel.commonForgetPasswordVerifyCodeCheck(SellerApplication.getInstance(), listener, phone, user_type, verify_code);
    }

    /**
     * 设置密码
     *
     * @param pwd
     * @param phone
     * @param user_type
     * @param verify_code
     */

    public void setPwd(String pwd, String phone, final int user_type, String verify_code) {
        if (mViewRef.get() == null) {
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            // An empty phone stops here, so the model is only reached with a non-empty number.
            mViewRef.get().showToast("请输入手机号码");
            return;
        }

        OnModelListener listener = new OnModelListener<Boolean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData error) {
                mViewRef.get().closeProDialog();

                if (error != null) {
                    mViewRef.get().showToast(error.getMsg());
                }
            }

            @Override
            public void onLogin(ErrorData error) {
                onError(error);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(Boolean result) {
                if (result) {
                    // setPwdBack carries no data; failure shows only a retry-later toast.
                    mViewRef.get().setPwdBack();
                } else {
                    mViewRef.get().showToast("请稍后重试!");
                }
            }
        };
        // The model argument order (phone, verify_code, pwd, user_type) differs from this method's
        // parameter order, so keep both in mind when changing either.
        mUserModel.commonForgetPasswordNewPassword(SellerApplication.getInstance(), listener, phone, verify_code, pwd, user_type);
    }


    /**
     * 退出登录
     */
    public void requestLogout(final Context context) {
        OnModelListener listener = new OnModelListener<Boolean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData error) {
                // Here the toast is shown before the dialog closes, the reverse of the earlier
                // listeners.
                if (error != null) {
                    mViewRef.get().showToast(error.getMsg());
                }
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData error) {
                onError(error);
                refreshToken(context, error);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(Boolean result) {
                // logoutBack is called for any result, true or false, so the view always leaves
                // after a completed request.
                mViewRef.get().logoutBack();
            }
        };
        mUserModel.commonLogout(SellerApplication.getInstance(), listener);
    }

    /**
     * 请求人脸验证 剩余次数
     *
     * @param context
     * @param verifyScene 场景标识
     */
    public void requestFaceVerifyTimes(final Context context, final int verifyScene) {
        // A one-element array lets the anonymous listener set a flag, because captured locals must
        // be effectively final.
        final boolean[] isError = new boolean[1];
        OnModelListener listener = new OnModelListener<FaceVerifyBean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData error) {
                if (error != null) {
                    // Calling equals on the literal means a null sub-code compares false instead
                    // of throwing; a sub-code of "500" also sets the flag.
                    if ("500".equals(error.getSubCode())) {
                        isError[0] = true;
                        mViewRef.get().showToast(error.getMsg());
                    } else {
                        mViewRef.get().showToast(error.getMsg());
                    }
                }
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData error) {
                onError(error);
                refreshToken(context, error);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(FaceVerifyBean result) {

                // verifyScene is echoed back with the result so the view can tell which scene the
                // attempt count belongs to.
                mViewRef.get().requestVerifyResult(result, verifyScene);
            }
        };
        // This model call takes no context, only the listener and the scene.
        mModel.requestFaceVerifyTimes(listener, verifyScene);
    }

    /**
     * 获取人脸ID
     *
     * @param context
     * @param verifyScene 场景标识
     */
    public void requestFaceMsg(final Context context, final int verifyScene) {
        OnModelListener listener = new OnModelListener<FaceMsgBean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData error) {
                if (error != null) {
                    mViewRef.get().showToast(error.getMsg());
                }
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData error) {
                onError(error);
                refreshToken(context, error);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(FaceMsgBean result) {
                // The face message is returned together with the scene the caller passed in.
                mViewRef.get().faceIdBack(result, verifyScene);
            }
        };
        mModel.requestFaceMsg(listener, verifyScene);
    }

    /**
     * 保存识别人脸结果
     *
     * @param context
     * @param faceToken 订单号（outOrderNo）
     * @param verify    true 通过  false 不通过
     * @param value     结果说明，为空时不提交
     */
    public void saveFaceResult(final Context context, String faceToken, boolean verify, String value) {
        // Builds the request body; the keys must match the names the model submits.
        HashMap<String, Object> map = new HashMap<>();
        map.put("outOrderNo", faceToken);
        // The Boolean is autoboxed into the Object map.
        map.put("verifyResult", verify);
        // resultMsg is added only for non-empty text. For example, value "" or null leaves the map
        // with just outOrderNo and verifyResult.
        if (!TextUtils.isEmpty(value)) {
            map.put("resultMsg", value);
        }

        OnModelListener listener = new OnModelListener<Boolean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData error) {
                if (error != null) {
                    mViewRef.get().showToast(error.getMsg());
                }
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData error) {
                onError(error);
                refreshToken(context, error);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(Boolean result) {
                // The save result is passed through to saveResult unchanged, true or false.
                mViewRef.get().saveResult(result);
            }
        };
        mModel.saveFaceResult(listener, map);
    }
}
