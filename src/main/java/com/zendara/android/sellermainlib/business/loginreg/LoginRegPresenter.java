/*
 * Presenter for the login and registration screen that drives requests through the view kept in
 * viewRef. It creates four network models bound to itself, and each public method starts one
 * request whose callbacks show and close a progress dialog and toast any error message. Login is a
 * chain: the token goes to the application, an admin flag is derived from the entered mobile and
 * stored under "seller_admin", and loadUserCompanies then hands the user's companies to the view.
 * Sending a code and logging in both refuse an empty mobile or a negative retry before any request
 * is made.
 */
package com.zendara.android.sellermainlib.business.loginreg;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;
import cc.solrevel.localdatalib.sharedps.TraySpUtil;

import com.zendara.android.commonlib.bean.AppUpgradeBean;
import com.zendara.android.commonlib.bean.ShipperCompanyBean;
import com.zendara.android.commonlib.bean.TokenBean;
import com.zendara.android.commonlib.bean.UserInfoBean;
import com.zendara.android.commonlib.model.AppUpgradeCommonModel;
import com.zendara.android.commonlib.model.UserCommonModel;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellercommonlib.base.SellerBasePresenter;
import com.zendara.android.sellercommonlib.bean.UserCompanyListBean;
import com.zendara.android.sellercommonlib.model.CommonInfoModel;
import com.zendara.android.sellercommonlib.model.UserCompanyModel;

import java.util.ArrayList;

/**
 * Describe: 登录、注册的Presenter层
 */
public class LoginRegPresenter<V extends ILoginRegView> extends SellerBasePresenter<V> {

    private UserCommonModel userCommonModel;
    private CommonInfoModel commonInfoModel;
    private UserCompanyModel userCompanyModel;
    private AppUpgradeCommonModel appUpgradeModel;

    /**
     * Runs the base setup first, then builds one model of each kind with this presenter as its
     * argument, so these fields are set once per presenter.
     */
    @Override
    protected void initModels() {
        super.initModels();
        userCommonModel = new UserCommonModel(this);
        commonInfoModel = new CommonInfoModel(this);
        userCompanyModel = new UserCompanyModel(this);
        appUpgradeModel = new AppUpgradeCommonModel(this);
    }

    //获取用户信息
    public void getUserMsg(final Context context) {
        Log.e("============","LoginRegPresenter----getUserMsg");
        // If the view has already gone, no request is started at all.
        if (viewRef.get() != null) {
            commonInfoModel.getUserInfo(context, new OnModelListener<UserInfoBean>() {
                @Override
                public void onStart() {
                    viewRef.get().showProDialog();
                }

                @Override
                public void onError(ErrorData errorData) {
                    viewRef.get().closeProDialog();
                    if (errorData != null) {
                        viewRef.get().showToast(errorData.getMsg());
                    }
                }

                // Reuses onError to close the dialog and show the message, then passes the error
                // on to handleErrorData. The view is cast to Context here, so the view
                // implementation must be a Context.
                @Override
                public void onLogin(ErrorData errorData) {
                    onError(errorData);
                    handleErrorData((Context) viewRef.get(), errorData);
                }

                @Override
                public void onCompleted() {
                    viewRef.get().closeProDialog();
                }

                // A null result keeps the user on the screen with a failure toast; only a non-null
                // bean reaches loginReturn.
                @Override
                public void onNext(UserInfoBean userInfoBean) {
                    if (userInfoBean != null) {
                        viewRef.get().loginReturn(userInfoBean);
                    } else {
                        viewRef.get().showToast("获取用户信息失败！");
                    }
                }
            });
        }
    }

    //获取当前版本信息
    public void checkAppUpgrade(Context context) {
        if (viewRef.get() != null) {
            // Unlike the other requests, this listener shows no progress dialog and does nothing
            // on completion. Errors are toasted, and a null upgrade bean is silently ignored.
            OnModelListener<AppUpgradeBean> listener = new OnModelListener<AppUpgradeBean>() {
                @Override
                public void onStart() {
                }

                @Override
                public void onError(ErrorData errorData) {
                    if (errorData != null) {
                        viewRef.get().showToast(errorData.getMsg());
                    }
                }

                @Override
                public void onLogin(ErrorData errorData) {
                    onError(errorData);
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void onNext(AppUpgradeBean appUpgradeBean) {
                    if (appUpgradeBean != null) {
                        viewRef.get().showAppUpgradeDialog(appUpgradeBean);
                    }
                }
            };
            appUpgradeModel.getAppUpgrade(context, listener,
                    1, 1);
        }
    }

    //发送验证码
    public void sendVerifyCode(final String mobile, int retry, final int sign) {
        if (viewRef.get() != null) {
            // An empty mobile shows a prompt and reopens the verify-code popup without sending
            // anything.
            if (TextUtils.isEmpty(mobile)) {
                viewRef.get().showToast("请输入手机号码");
                viewRef.get().openVerifyCodePop();
                return;
            }
            // A negative retry reopens the popup silently and sends no request.
            if (retry < 0) {
                viewRef.get().openVerifyCodePop();
                return;
            }
            // The application instance is used as the context here, so the request does not depend
            // on the view being a Context.
            userCommonModel.sendVerifyCode(SellerApplication.getInstance(), new OnModelListener<Boolean>() {
                @Override
                public void onStart() {
                    viewRef.get().showProDialog();
                }

                @Override
                public void onError(ErrorData errorData) {
                    viewRef.get().closeProDialog();
                    if (errorData != null) {
                        viewRef.get().showToast(errorData.getMsg());
                    }
                }

                @Override
                public void onLogin(ErrorData errorData) {
                    onError(errorData);
                }

                @Override
                public void onCompleted() {
                    viewRef.get().closeProDialog();
                }

                @Override
                public void onNext(Boolean success) {
                    // The toast reports the result, and then the follow-up depends on sign.
                    if (success) {
                        viewRef.get().showToast("发送成功!");
                    } else {
                        viewRef.get().showToast("发送失败!");
                    }
                    // With sign 1 the popup is reopened whatever the result, so a failed send
                    // shows "send failed" and then the popup again. Any other sign hands the
                    // Boolean to sendCodePostAgainReturn for the view to decide.
                    if (sign == 1) {
                        viewRef.get().openVerifyCodePop();
                    } else {
                        viewRef.get().sendCodePostAgainReturn(success);
                    }
                }
            }, mobile, retry);
        }
    }

    //登录
    public void login(Context context, final String mobile, String password, int retry) {
        if (viewRef.get() != null) {
            // The guards match sendVerifyCode: an empty mobile gets a prompt plus the popup, and a
            // negative retry gets only the popup.
            if (TextUtils.isEmpty(mobile)) {
                viewRef.get().showToast("请输入手机号码");
                viewRef.get().openVerifyCodePop();
                return;
            }
            if (retry < 0) {
                viewRef.get().openVerifyCodePop();
                return;
            }
            userCommonModel.login(context, new OnModelListener<TokenBean>() {
                @Override
                public void onStart() {
                    viewRef.get().showProDialog();
                }

                @Override
                public void onError(ErrorData errorData) {
                    if (errorData != null) {
                        viewRef.get().showToast(errorData.getMsg());
                    }
                    viewRef.get().closeProDialog();
                }

                @Override
                public void onLogin(ErrorData errorData) {
                    onError(errorData);
                }

                @Override
                public void onCompleted() {
                    viewRef.get().closeProDialog();
                }

                @Override
                public void onNext(TokenBean tokenBean) {
                    // The token is passed to the application before its access token is checked,
                    // so even an empty token is handed over.
                    SellerApplication.getInstance().tokenUpdate(tokenBean);
                    // An empty access token ends the flow with a login-error toast, and companies
                    // are not loaded.
                    if (!TextUtils.isEmpty(tokenBean.getAccessToken())) {
                        ArrayList<ShipperCompanyBean> companyBeans = tokenBean.getShipperCompanies();
                        boolean isLoginAdmin = false;
                        // The flag becomes true if any company's admin phone equals the entered
                        // mobile. The loop does not stop early, so every company is checked. For
                        // example, admin phones [B, A] with mobile A give true; a null or empty
                        // list leaves it false.
                        if (companyBeans != null && companyBeans.size() > 0) {
                            for (int i = 0; i < companyBeans.size(); i++) {
                                if (companyBeans.get(i).getAdminTel().equals(mobile)) {
                                    isLoginAdmin = true;
                                }
                            }
                        }
                        // The flag is stored before the companies request starts, so it is already
                        // saved when userCompanyReturn fires.
                        TraySpUtil.getInstance().putObject(
                                "seller_admin", isLoginAdmin);
                        loadUserCompanies();
                    } else {
                        ToastUtil.showToast((Context) viewRef.get(), "登录异常！");
                    }
                }
            }, mobile, password, retry);
        }
    }

    //获取用户组织
    public void loadUserCompanies() {
        // Called from login once a valid access token has been stored. It uses the application
        // instance as context, and the entity list is what userCompanyReturn receives.
        userCompanyModel.getUserCompanies(SellerApplication.getInstance(), new OnModelListener<UserCompanyListBean>() {
            @Override
            public void onStart() {
                viewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                if (errorData != null) {
                    viewRef.get().showToast(errorData.getMsg());
                }
                viewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData errorData) {
                onError(errorData);
            }

            @Override
            public void onCompleted() {
                viewRef.get().closeProDialog();
            }

            @Override
            public void onNext(UserCompanyListBean listBean) {
                // A null result list produces a toast instead of a call to the view.
                if (listBean != null) {
                    viewRef.get().userCompanyReturn(listBean.entity);
                } else {
                    ToastUtil.showToast((Context) viewRef.get(), "用户组织获取异常！");
                }
            }
        });
    }
}
