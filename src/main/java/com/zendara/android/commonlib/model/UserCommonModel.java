/*
 * Wraps the user account requests so a presenter can start them and get results through an
 * OnModelListener. These cover login, profile, logout, token refresh, privacy number, verification
 * codes and password changes. Each method passes the subscriber held in its field to the inherited
 * unsubscribe, builds a new ZSubscriber, starts the call on the HttpMethods instance for the
 * context, then adds the subscriber to the inherited mSubscription. Login, profile, logout and
 * refresh override onNext to sort the response code themselves, and three of them update the
 * BaseApplication. The other methods rely on ZSubscriber's own handling.
 */
package com.zendara.android.commonlib.model;

import android.content.Context;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.app.BaseApplication;
import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.bean.TokenBean;
import com.zendara.android.commonlib.bean.UserInfoBean;
import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.commonlib.dto.MessageBean;
import com.zendara.android.commonlib.net.HttpMethods;
import com.zendara.android.commonlib.net.ZSubscriber;

/**
 * 用户通用请求Model.
 */

public class UserCommonModel extends BaseModel{
    private ZSubscriber<TokenBean, DaYi56ResultData<TokenBean>> commonLoginSubscriber;// 用户登陆
    private ZSubscriber<UserInfoBean, DaYi56ResultData<UserInfoBean>> commonInfoSubscriber;// 获取用户信息
    private ZSubscriber<Boolean, DaYi56ResultData<Boolean>> commonSecretPhoneSubscriber;// 保存并启用隐私号
    private ZSubscriber<Boolean, DaYi56ResultData<Boolean>> commonGetCodeSubscriber;// 获取验证码

    private ZSubscriber<Boolean, DaYi56ResultData<Boolean>> commonLogoutSubscriber;// 用户登出
    private ZSubscriber<TokenBean, DaYi56ResultData<TokenBean>> commonRefreshTokenSubscriber;// 刷新token
    /**
     * Shared by commonForgetPasswordNewPassword, delaySetLoginPwd, setLoginPwd and resetLoginPwd.
     * Starting any one of them hands a still-pending subscriber of the other three to unsubscribe
     * before the field is overwritten.
     */
    private ZSubscriber<Boolean, DaYi56ResultData<Boolean>> commonSetLoginPwdSubscriber;// 修改、重置登录密码

    private ZSubscriber<Boolean, DaYi56ResultData<Boolean>> commonVerifyForgetCodeSubscriber;// 校验手机号
    private ZSubscriber<Boolean, DaYi56ResultData<Boolean>> commonVerifyForgetCodeCheckSubscriber;// 验证手机验证码
    private ZSubscriber<Boolean, DaYi56ResultData<Boolean>> commonVerifyCodeSubscriber;// 校验验证码

    public UserCommonModel(BasePresenter presenter) {
        super(presenter);
    }

    /**
     * 登陆
     * @param context
     * @param onModelListener
     * @param account
     * @param password
     * @param type
     * @param clientInfo
     */
    public void commonLogin(Context context, final OnModelListener<TokenBean> onModelListener, String account, String password, int type, int clientInfo) {
        // The field holds one login subscriber at a time; the previous one goes to unsubscribe
        // before the field is replaced, so a repeated call leaves only the newest subscriber in
        // the field.
        unsubscribe(commonLoginSubscriber);
        // The anonymous subclass replaces onNext so the login response is sorted by its code
        // before the listener sees anything.
        commonLoginSubscriber = new ZSubscriber<TokenBean, DaYi56ResultData<TokenBean>>(context,onModelListener) {
            @Override
            public void onNext(DaYi56ResultData<TokenBean> data) {
                if (data != null) {
                    if (data.getMessage() != null) {
                        String message = data.getMessage().getMessage();
                    }

                    // Code 200 hands the entity straight to the listener. Unlike commonInfo and
                    // commonRefreshToken, nothing is written to the application here, so storing
                    // the token is left to the listener.
                    if(data.getCode() == 200){
                        TokenBean entity = data.getEntity();
                        if(onModelListener != null)onModelListener.onNext(entity);
                    }else if (data.getCode() == 403) {
                        onLogin(new ErrorData("Token失效",data.getCode()));
                    } else {
                        if (data.getMessage() != null) {
                            MessageBean messageBean = data.getMessage();
                            // Only a 400 whose sub-code is one of these two strings becomes a
                            // structured ErrorData with subCode, message and code, so the caller
                            // can branch on the sub-code. For example, code 400 with
                            // "login.need.verify-face" reaches onError(ErrorData), while code 400
                            // with any other sub-code falls to the plain Exception below.
                            if (data.getCode() == 400 && ("login.need.verify-code".equals(messageBean.getSubCode()) || "login.need.verify-face".equals(messageBean.getSubCode()))) {
                                ErrorData errorData = new ErrorData();
                                errorData.setSubCode(messageBean.getSubCode());
                                errorData.setMsg(messageBean.getMessage());
                                errorData.setCode(data.getCode());
                                onError(errorData);
                            }else {
                                onError(new Exception(messageBean.getMessage()));
                            }
                        } else {
                            // Reached for a code other than 200 or 403 that came with no
                            // MessageBean, so a fixed text is reported instead.
                            onError(new Exception("获取数据异常！"));
                        }
                    }
                } else {
                    // A null body also ends in onError, so the listener's onNext runs only for
                    // code 200.
                    onError(new Exception("未获取到任何数据！"));
                }
            }
        };
        // account, password, type and clientInfo are passed to HttpMethods unchanged, with the
        // subscriber just assigned above.
        HttpMethods.getInstance(context).commonLogin(commonLoginSubscriber, account,password, type, clientInfo);
        // Adds the subscriber to the inherited mSubscription alongside this model's other
        // requests.
        mSubscription.add(commonLoginSubscriber);
    }

    /**
     * 获取用户信息.
     * @param application
     * @param onModelListener
     */
    public void commonInfo(BaseApplication application,final OnModelListener<UserInfoBean> onModelListener) {
        unsubscribe(commonInfoSubscriber);
        // Bound to the application context, as in commonLogout and commonRefreshToken, since these
        // methods take a BaseApplication rather than a Context.
        commonInfoSubscriber = new ZSubscriber<UserInfoBean, DaYi56ResultData<UserInfoBean>>(application.getApplicationContext(),onModelListener) {
            @Override
            public void onNext(DaYi56ResultData<UserInfoBean> data) {
                if (data != null) {
                    if(data.getCode() == 200){
                        UserInfoBean entity = data.getEntity();
                        // The profile is handed to userUpdate on the application before the
                        // listener is notified.
                        application.userUpdate(entity);
                        if(onModelListener != null)onModelListener.onNext(entity);
                    }else if (data.getCode() == 403) {
                        onLogin(new ErrorData("Token失效",data.getCode()));
                    } else {
                        if (data.getMessage() != null) {
                            onError(new Exception(data.getMessage().getMessage()));
                        } else {
                            onError(new Exception("获取数据异常！"));
                        }
                    }
                } else {
                    onError(new Exception("未获取到任何数据！"));
                }
            }
        };
        HttpMethods.getInstance(application.getApplicationContext()).commonInfo(commonInfoSubscriber);
        mSubscription.add(commonInfoSubscriber);
    }

    /**
     * 设置隐私号.
     * @param context
     * @param onModelListener
     * @param verifyCode
     * @param secretPhone
     */
    public void setCommonSecretPhone(Context context, final OnModelListener<Boolean> onModelListener, String verifyCode, String secretPhone) {
        unsubscribe(commonSecretPhoneSubscriber);
        // No onNext override here, so code checks and error mapping come from ZSubscriber itself.
        commonSecretPhoneSubscriber = new ZSubscriber<>(context, onModelListener);
        // The call takes the phone number before the code, the reverse of this method's parameter
        // order, plus a fixed "v2.0" version string.
        HttpMethods.getInstance(context).commonSetSecretPhone(commonSecretPhoneSubscriber, secretPhone,verifyCode,"v2.0");
        mSubscription.add(commonSecretPhoneSubscriber);
    }

    /**
     * 获取隐私号验证码.
     * @param context
     * @param onModelListener
     * @param secretPhone
     */
    public void commonGetSecretPhoneCode(Context context, final OnModelListener<Boolean> onModelListener, String secretPhone) {
        unsubscribe(commonGetCodeSubscriber);
        commonGetCodeSubscriber = new ZSubscriber<>(context, onModelListener);
        // Sends the same fixed "v2.0" version string as setCommonSecretPhone.
        HttpMethods.getInstance(context).commonGetSecretPhoneCode(commonGetCodeSubscriber, secretPhone,"v2.0");
        mSubscription.add(commonGetCodeSubscriber);
    }

    /**
     * 输入账户，请求验证码.
     * @param context
     * @param onModelListener
     * @param loginName
     */
    public void commonForgetPasswordVerifyCode(Context context, final OnModelListener<Boolean> onModelListener, String loginName, int type) {
        unsubscribe(commonVerifyForgetCodeSubscriber);
        commonVerifyForgetCodeSubscriber = new ZSubscriber<>(context, onModelListener);
        HttpMethods.getInstance(context).commonForgetPasswordVerifyCode(commonVerifyForgetCodeSubscriber, loginName,type);
        mSubscription.add(commonVerifyForgetCodeSubscriber);
    }

    /**
     * 输入验证码，请求跳转.
     * @param context
     * @param onModelListener
     * @param loginName
     * @param type
     * @param code
     */
    public void commonForgetPasswordVerifyCodeCheck(Context context, final OnModelListener<Boolean> onModelListener, String loginName, int type, String code) {
        unsubscribe(commonVerifyForgetCodeCheckSubscriber);
        commonVerifyForgetCodeCheckSubscriber = new ZSubscriber<>(context, onModelListener);
        HttpMethods.getInstance(context).commonForgetPasswordVerifyCodeCheck(commonVerifyForgetCodeCheckSubscriber, loginName,type, code);
        mSubscription.add(commonVerifyForgetCodeCheckSubscriber);
    }

    /**
     * 校验验证码.
     * @param context
     * @param onModelListener
     * @param code
     * @param type
     */
    public void commonVerifyCode(Context context, final OnModelListener<Boolean> onModelListener, String code, int type) {
        // commonVerifyCode has its own field, so starting it does not hand the forget-password
        // check in commonVerifyForgetCodeCheckSubscriber to unsubscribe.
        unsubscribe(commonVerifyCodeSubscriber);
        commonVerifyCodeSubscriber = new ZSubscriber<>(context, onModelListener);
        HttpMethods.getInstance(context).commonVerifyCode(commonVerifyCodeSubscriber, code, type);
        mSubscription.add(commonVerifyCodeSubscriber);
    }

    /**
     * 输入密码新密码，请求保存.
     * @param context
     * @param onModelListener
     * @param loginName
     * @param code
     * @param password
     * @param type
     */
    public void commonForgetPasswordNewPassword(Context context, final OnModelListener<Boolean> onModelListener, String loginName, String code, String password, int type) {
        // Reuses the shared password field, so this call drops a pending delaySetLoginPwd,
        // setLoginPwd or resetLoginPwd subscriber, and any of those drops this one.
        unsubscribe(commonSetLoginPwdSubscriber);
        commonSetLoginPwdSubscriber = new ZSubscriber<>(context, onModelListener);
        HttpMethods.getInstance(context).commonForgetPasswordNewPassword(commonSetLoginPwdSubscriber, loginName,code, password, type);
        mSubscription.add(commonSetLoginPwdSubscriber);
    }

    /**
     * 修改、重置登录密码.
     * @param context
     * @param onModelListener
     * @param newLoginPassword
     */
    public void delaySetLoginPwd(Context context, final OnModelListener<Boolean> onModelListener, String newLoginPassword) {
        // Same shared field and steps as the other password methods; only the HttpMethods call
        // differs.
        unsubscribe(commonSetLoginPwdSubscriber);
        commonSetLoginPwdSubscriber = new ZSubscriber<>(context, onModelListener);
        HttpMethods.getInstance(context).delaySetLoginPwd(commonSetLoginPwdSubscriber, newLoginPassword);
        mSubscription.add(commonSetLoginPwdSubscriber);
    }

    /**
     * 设置登录密码.
     * @param context
     * @param onModelListener
     * @param newLoginPassword
     */
    public void setLoginPwd(Context context, final OnModelListener<Boolean> onModelListener, String newLoginPassword) {
        unsubscribe(commonSetLoginPwdSubscriber);
        commonSetLoginPwdSubscriber = new ZSubscriber<>(context, onModelListener);
        HttpMethods.getInstance(context).setLoginPwd(commonSetLoginPwdSubscriber, newLoginPassword);
        mSubscription.add(commonSetLoginPwdSubscriber);
    }

    /**
     * Differs from setLoginPwd only in calling resetLoginPwd on HttpMethods, and it shares the
     * same subscriber field.
     */
    public void resetLoginPwd(Context context, final OnModelListener<Boolean> onModelListener, String newLoginPassword) {
        unsubscribe(commonSetLoginPwdSubscriber);
        commonSetLoginPwdSubscriber = new ZSubscriber<>(context, onModelListener);
        HttpMethods.getInstance(context).resetLoginPwd(commonSetLoginPwdSubscriber, newLoginPassword);
        mSubscription.add(commonSetLoginPwdSubscriber);
    }

    /**
     * 登出.
     * @param application
     * @param onModelListener
     */
    public void commonLogout(BaseApplication application, final OnModelListener<Boolean> onModelListener) {
        unsubscribe(commonLogoutSubscriber);
        commonLogoutSubscriber = new ZSubscriber<Boolean, DaYi56ResultData<Boolean>>(application.getApplicationContext(),onModelListener) {
            @Override
            public void onNext(DaYi56ResultData<Boolean> data) {
                if (data != null) {
                    if(data.getCode() == 200){
                        // The Boolean entity is unboxed into a primitive here.
                        boolean entity = data.getEntity();
                        // Only a true result clears the token and the stored user on the
                        // application. A false result leaves both untouched but is still passed to
                        // the listener below.
                        if(entity){
                            application.tokenClear();
                            application.userClear();
                        }
                        if(onModelListener != null)onModelListener.onNext(entity);
                    }else if (data.getCode() == 403) {
                        // As in login and profile, a 403 goes to onLogin rather than onError.
                        onLogin(new ErrorData("Token失效", data.getCode()));
                    } else {
                        if (data.getMessage() != null) {
                            onError(new Exception(data.getMessage().getMessage()));
                        } else {
                            onError(new Exception("获取数据异常！"));
                        }
                    }
                } else {
                    onError(new Exception("未获取到任何数据！"));
                }
            }
        };
        HttpMethods.getInstance(application.getApplicationContext()).commonLogout(commonLogoutSubscriber);
        mSubscription.add(commonLogoutSubscriber);
    }

    /**
     * token刷新.
     * @param application
     * @param onModelListener
     */
    public void commonRefreshToken(BaseApplication application,final OnModelListener<TokenBean> onModelListener) {
        unsubscribe(commonRefreshTokenSubscriber);
        commonRefreshTokenSubscriber = new ZSubscriber<TokenBean, DaYi56ResultData<TokenBean>>(application.getApplicationContext(),onModelListener) {
            @Override
            public void onNext(DaYi56ResultData<TokenBean> data) {
                if (data != null) {
                    if(data.getCode() == 200){
                        TokenBean entity = data.getEntity();
                        // The new token is stored with tokenUpdate before the listener receives
                        // it.
                        application.tokenUpdate(entity);
                        if(onModelListener != null)onModelListener.onNext(entity);
                    }else {
                        if (data.getMessage() != null) {
                            onError(new Exception(data.getMessage().getMessage()));
                        } else {
                            onError(new Exception("获取数据异常！"));
                        }
                    }
                } else {
                    onError(new Exception("未获取到任何数据！"));
                }
            }
        };
        HttpMethods.getInstance(application.getApplicationContext()).commonRefreshToken(commonRefreshTokenSubscriber);
        mSubscription.add(commonRefreshTokenSubscriber);
    }

}
