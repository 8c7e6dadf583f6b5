/*
 * Presenter for the seller main screen: each public method sends one request through one of four
 * model objects and passes the callbacks to the view held in mViewRef. Most calls follow the same
 * cycle: onStart shows the progress dialog, onError and onCompleted close it, and onNext hands the
 * result to a matching view method. The models are created in init, so init must have run before
 * any request method is called. Setting or resetting the password chains into login on success,
 * and login stores the new token and an admin flag in Tray storage. A login-expired callback,
 * depending on the method, refreshes the token, jumps to the login screen, or only reports the
 * error.
 */
package com.zendara.android.sellermainlib.business.main;

import android.content.Context;
import android.text.TextUtils;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;
import cc.solrevel.localdatalib.sharedps.TraySpUtil;

import com.zendara.android.commonlib.bean.NoticeBean;
import com.zendara.android.commonlib.bean.ShipperCompanyBean;
import com.zendara.android.commonlib.bean.TokenBean;
import com.zendara.android.commonlib.bean.UserInfoBean;
import com.zendara.android.commonlib.model.UserCommonModel;
import com.zendara.android.commonlib.utils.ConstantsUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.commonlib.utils.cache.UserUtil;
import com.zendara.android.popdialoglib.ImgDialog;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellercommonlib.base.SellerBasePresenter;
import com.zendara.android.sellercommonlib.bean.AdvertisementBean;
import com.zendara.android.sellercommonlib.bean.DataBoardOrderBean2;
import com.zendara.android.sellercommonlib.bean.MenuFunctionListBean;
import com.zendara.android.sellercommonlib.model.CommonInfoModel;
import com.zendara.android.sellercommonlib.model.WBPermisionModel;

import java.util.ArrayList;

/**
 * V is bound to IMainView so every callback can call the screen's result methods directly;
 * mViewRef comes from SellerBasePresenter.
 */
public class MainPresenter<V extends IMainView> extends SellerBasePresenter<V> {

    private MainModel mainModel;
    private WBPermisionModel wbPermisionModel;
    /**
     * 获取用户信息
     */
    private CommonInfoModel commonInfoModel;
    /**
     * 登录
     */
    private UserCommonModel mUserModel;

    /**
     * Runs super.init first, then builds each model with this presenter as its owner; none of the
     * request methods work before this.
     */
    @Override
    protected void init() {
        super.init();
        mainModel = new MainModel(this);
        wbPermisionModel = new WBPermisionModel(this);
        commonInfoModel = new CommonInfoModel(this);
        mUserModel = new UserCommonModel(this);
    }

    /**
     * The null check runs once, before the request starts; every callback reads mViewRef.get()
     * again when it fires.
     */
    public void checkRealNameStatus(final Context context) {
        if (mViewRef.get() == null) return;
        // The model call takes the trailing "v1.0" argument, and a non-null Integer status is
        // passed to onRealNameStatusReturn.
        mainModel.checkRealNameStatus(new OnModelListener<Integer>() {

            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                // Errors here are shown with the caller's Context through ToastUtil rather than
                // the view's showToast.
                mViewRef.get().closeProDialog();
                if (errorData != null) {
                    ToastUtil.shortToast(context, errorData.getMsg());
                }
            }

            @Override
            public void onLogin(ErrorData errorData) {
                // onLogin reuses onError to close the dialog and show the message, then passes the
                // same error to refreshToken.
                onError(errorData);
                refreshToken(context, errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(Integer integer) {
                if (integer != null) {
                    mViewRef.get().onRealNameStatusReturn(integer);
                }
            }
        }, "v1.0");
    }

    public void getWBPermission(final Context context) {
        if (mViewRef.get() == null) return;
        // The request uses the application instance as its Context; the context argument is only
        // used for error toasts.
        wbPermisionModel.getWBPermission(SellerApplication.getInstance(), new OnModelListener<ArrayList<MenuFunctionListBean>>() {

            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                mViewRef.get().closeProDialog();
                if (errorData != null) {
                    ToastUtil.shortToast(context, errorData.getMsg());
                }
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
            public void onNext(ArrayList<MenuFunctionListBean> bean) {
                if (bean != null) {
                    mViewRef.get().onPermissionReturn(bean);
                }
            }
        });
    }

    public void commitRealNameInfo(String realName, String idCard) {
        if (mViewRef.get() == null) return;
        // realName and idCard go to the model as the trailing arguments after the listener.
        mainModel.commitRealNameInfo(new OnModelListener<Boolean>() {

            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                mViewRef.get().closeProDialog();
                if (errorData != null) {
                    mViewRef.get().showToast(errorData.getMsg());
                }
            }

            @Override
            public void onLogin(ErrorData errorData) {
                onError(errorData);
                // The view is cast to Context here, so the IMainView implementation must also be a
                // Context.
                refreshToken((Context) mViewRef.get(), errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(Boolean bool) {
                // The Boolean is forwarded to commitMsgResult as received, with no null check.
                mViewRef.get().commitMsgResult(bool);
            }
        }, realName, idCard);
    }

    /**
     * 调接口获取用户信息
     *
     * @param context
     */
    public void getUserMsg(Context context) {
        if (mViewRef.get() == null) return;
        // Loads the current user's profile; a null result becomes a failure toast instead of a
        // userInfoBack call.
        commonInfoModel.commonInfo(context, new OnModelListener<UserInfoBean>() {

            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                mViewRef.get().closeProDialog();
                if (errorData != null) {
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
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(UserInfoBean userInfoBean) {
                if (userInfoBean != null) {
                    mViewRef.get().userInfoBack(userInfoBean);
                } else {
                    mViewRef.get().showToast("获取用户信息失败！");
                }
            }
        });
    }

    /**
     * 延迟设置登录密码
     *
     * @param context
     */
    public void delaySetLoginPwd(Context context) {
        if (mViewRef.get() == null) return;
        // The user id from the cached user info is turned into a String by concatenation with an
        // empty string before it is sent.
        mUserModel.delaySetLoginPwd(SellerApplication.getInstance(), new OnModelListener<Boolean>() {

            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                mViewRef.get().closeProDialog();
                if (errorData != null) {
                    mViewRef.get().showToast(errorData.getMsg());
                }
            }

            @Override
            public void onLogin(ErrorData errorData) {
                // Unlike the profile and notice calls, a login-expired response here is only
                // reported; no token refresh is started.
                onError(errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(Boolean bool) {
                // The Boolean is unboxed here, so the model must deliver a non-null value; false
                // shows a retry toast.
                if (bool) {
                    mViewRef.get().delayBack();
                } else {
                    mViewRef.get().showToast("请稍后重试!");
                }
            }
        }, "" + UserUtil.getUserInfo().getUserId());
    }

    /**
     * 设置登录密码
     *
     * @param context
     * @param pwd
     */
    public void setLoginPwd(Context context, String pwd) {
        if (mViewRef.get() == null) return;
        // On success the same pwd is used to log in again, so a fresh token is obtained right
        // after the password is set.
        mUserModel.setLoginPwd(SellerApplication.getInstance(), new OnModelListener<Boolean>() {

            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                mViewRef.get().closeProDialog();
                if (errorData != null) {
                    mViewRef.get().showToast(errorData.getMsg());
                }
            }

            @Override
            public void onLogin(ErrorData errorData) {
                onError(errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(Boolean bool) {
                // login shows its own progress dialog on start, so the dialog may reappear after
                // this request completes.
                if (bool) {
                    //登录
                    login(context, pwd);
                } else {
                    mViewRef.get().showToast("请稍后重试!");
                }
            }
        }, pwd);
    }

    /**
     * 重置登录密码
     *
     * @param context
     * @param pwd
     */
    public void resetLoginPwd(Context context, String pwd) {
        if (mViewRef.get() == null) return;
        // Same flow as setLoginPwd, but a failure message goes to setPwdBackError so the reset
        // screen can show it in place.
        mUserModel.resetLoginPwd(SellerApplication.getInstance(), new OnModelListener<Boolean>() {

            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                mViewRef.get().closeProDialog();
                if (errorData != null) {
                    // The error is routed to the view's password-error handler, not to a toast.
                    mViewRef.get().setPwdBackError(errorData.getMsg());
                }
            }

            @Override
            public void onLogin(ErrorData errorData) {
                onError(errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(Boolean bool) {
                if (bool) {
                    //登录
                    login(context, pwd);
                } else {
                    mViewRef.get().showToast("请稍后重试!");
                }
            }
        }, pwd);
    }

    /**
     * Logs in with the user name from the cached user info and the given password; the two
     * trailing numbers are passed to commonLogin as they are.
     */
    public void login(final Context context, final String pwd) {
        if (mViewRef.get() == null) return;
        mUserModel.commonLogin(context, new OnModelListener<TokenBean>() {

            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                // Here the toast is shown before the dialog is closed, the reverse of the order in
                // most other handlers.
                if (errorData != null) {
                    mViewRef.get().showToast(errorData.getMsg());
                }
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData errorData) {
                onError(errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(TokenBean tokenBean) {
                //登录成功后存储用户token信息
                SellerApplication.getInstance().tokenUpdate(tokenBean);
                //判断登录是否成功
                if (!TextUtils.isEmpty(tokenBean.getAccessToken())) {
                    // tokenUpdate has already run before this check, so an empty access token is
                    // still stored; only a non-empty one recomputes the admin flag.
                    boolean isAdmin = false;
                    //判断用户是否为管理员
                    ArrayList<ShipperCompanyBean> companies = tokenBean.getShipperCompanies();
                    // The user counts as admin if any shipper company's admin phone equals the
                    // cached user name; e.g. companies with admin phones A and B and user name B
                    // give true.
                    if (companies != null && companies.size() > 0) {
                        // The loop does not stop on a match, but once isAdmin is true nothing sets
                        // it back, so the result is the same.
                        for (int i = 0; i < companies.size(); i++) {
                            if (companies.get(i).getAdminTel().equals(UserUtil.getUserInfo().getUserName())) {
                                isAdmin = true;
                            }
                        }
                    }
                    // The flag is written only when the token is non-empty; with an empty token
                    // the previously stored "seller_admin" value is left as it was.
                    TraySpUtil.getInstance().putObject("seller_admin", isAdmin);
                } else {
                    // An empty access token shows an error toast through the view cast to Context.
                    ToastUtil.shortToast((Context) mViewRef.get(), "登录异常！");
                }
                // loginBack runs on both branches, so the view is told the login finished whether
                // or not a token came back.
                mViewRef.get().loginBack();
            }
        }, UserUtil.getUserInfo().getUserName(), pwd, 1, 2);
    }

    /**
     * This method has no view null guard, and the partyId from the cached user info is sent as a
     * String.
     */
    public void getBoradQuery() {
        mainModel.getBoradQuery(new OnModelListener<DataBoardOrderBean2>() {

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
                // A login-expired response here sends the user to the login screen through
                // jumpLogin instead of refreshing the token.
                jumpLogin((Context) mViewRef.get());
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(DataBoardOrderBean2 bean) {
                // The board data is passed to boardBack without a null check.
                mViewRef.get().boardBack(bean);
            }
        }, String.valueOf(UserUtil.getUserInfo().getPartyId()));
    }

    /**
     * 公告列表
     *
     * @param context
     */
    public void getNotice(Context context) {
        if (mViewRef.get() == null) return;
        // A null list shows a "no notices" toast; a non-null list, even an empty one, goes to
        // noticeBack.
        commonInfoModel.getNotice(context, new OnModelListener<ArrayList<NoticeBean>>() {

            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                mViewRef.get().closeProDialog();
                if (errorData != null) {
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
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(ArrayList<NoticeBean> listBean) {
                if (listBean != null) {
                    mViewRef.get().noticeBack(listBean);
                } else {
                    mViewRef.get().showToast("暂无公告！");
                }
            }
        });
    }

    /**
     * 公告详情
     *
     * @param context
     * @param id
     * @param dialog
     */
    public void getNoticeDetail(Context context, String id, boolean showUnReadCount, ImgDialog dialog) {
        if (mViewRef.get() == null) return;
        // showUnReadCount and the dialog are not sent to the server; they are handed back
        // unchanged with the loaded notice so the view can update that dialog.
        commonInfoModel.getNoticeDetail(context, new OnModelListener<NoticeBean>() {

            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                mViewRef.get().closeProDialog();
                if (errorData != null) {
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
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(NoticeBean noticeBean) {
                if (noticeBean != null) {
                    // Only a non-null notice reaches noticeDetail; otherwise a "no notices" toast
                    // is shown.
                    mViewRef.get().noticeDetail(noticeBean, showUnReadCount, dialog);
                } else {
                    mViewRef.get().showToast("暂无公告！");
                }
            }
        }, id);
    }

    /**
     * 公告已读
     *
     * @param context
     * @param noticeId
     * @param isNeedHint
     */
    public void postNoticeRead(Context context, String noticeId, boolean isNeedHint) {
        if (mViewRef.get() == null) return;
        // isNeedHint is sent to the model and also decides below whether a success toast is shown.
        commonInfoModel.postNoticeRead(context, new OnModelListener<Boolean>() {

            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                mViewRef.get().closeProDialog();
                if (errorData != null) {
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
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(Boolean bool) {
                // The result is unboxed, so it must be non-null; a false result or isNeedHint
                // false shows nothing.
                if (bool) {
                    if (isNeedHint) {
                        ToastUtil.shortToast(context, "操作成功");
                    }
                }
            }
        }, noticeId, isNeedHint);
    }

    /**
     * 广告
     * @param i
     */
    public void bannerList(final Integer i) {
        if (mViewRef.get() == null) return;
        // The type value i is sent with the request and also returned with the result, so the view
        // can tell which banner list it received.
        commonInfoModel.bannerList(new OnModelListener<ArrayList<AdvertisementBean>>() {

            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                mViewRef.get().closeProDialog();
                if (errorData != null) {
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
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(ArrayList<AdvertisementBean> bean) {
                // The list is passed on as received, so the view gets null as well as empty lists.
                mViewRef.get().bannerListResult(bean, i);
            }
        }, i, 1);
    }

    /**
     * Runs silently: onStart shows no dialog and errors produce no toast, though onError still
     * closes any open dialog.
     */
    public void getCacheByKey() {
        if (mViewRef.get() == null) return;
        // Reads the server value stored under the key "common.auto.sign.time".
        mainModel.getCacheByKey(new OnModelListener<String>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onError(ErrorData errorData) {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData errorData) {
                onError(errorData);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(String s) {
                // A non-null value is saved under ConstantsUtil.SING_TIME; a null result leaves
                // any earlier stored value in place.
                if (s != null) {
                    TraySpUtil.getInstance().putObject(ConstantsUtil.SING_TIME, s);
                }
            }
        }, "common.auto.sign.time");
    }

}
