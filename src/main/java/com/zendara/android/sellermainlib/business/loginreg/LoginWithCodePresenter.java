/*
 * Drives the seller login screen: it checks phone and user-type input, sends requests through four
 * model objects, and turns each reply into calls on the attached view. Every public method builds
 * its own OnModelListener. In most of them, onStart shows a progress dialog, onError and
 * onCompleted close it, and onNext hands the result to a view callback. Every onLogin first runs
 * that listener's onError, and the user-info, upgrade and face listeners then also call
 * refreshToken. The models are created in init, so init must run before any request method. Login
 * chains into getUserCompany after the token is saved, and the forget-password calls pass phone,
 * user type and code back through view callbacks such as checkBack.
 */
package com.zendara.android.sellermainlib.business.loginreg;

import android.content.Context;
import android.text.TextUtils;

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
import com.zendara.android.sellercommonlib.bean.FaceMsgBean;
import com.zendara.android.sellercommonlib.bean.FaceVerifyBean;
import com.zendara.android.sellercommonlib.bean.LoginFaceMsgBean;
import com.zendara.android.sellercommonlib.bean.UserCompanyListBean;
import com.zendara.android.sellercommonlib.model.CommonInfoModel;
import com.zendara.android.sellercommonlib.model.UserCompanyModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Presenter bound to an ILoginWithCodeView; it keeps no request state beyond the four models, so
 * each call is independent and results reach the view only through the listener callbacks.
 */
public class LoginWithCodePresenter<V extends ILoginWithCodeView> extends SellerBasePresenter<V> {

    /**
     * Serves the verification-code, forget-password and login requests.
     */
    private UserCommonModel userCommonModel;
    /**
     * Serves user info and all face-verification requests.
     */
    private CommonInfoModel commonInfoModel;
    private AppUpgradeCommonModel upgradeCommonModel;

    /**
     * Serves only the shipper company list fetched after login.
     */
    private UserCompanyModel userCompanyModel;

    @Override
    protected void init() {
        super.init();
        // Each model receives this presenter; until init runs, the model fields are null and every
        // request method below would fail on its model call.
        userCommonModel = new UserCommonModel(this);
        commonInfoModel = new CommonInfoModel(this);
        userCompanyModel = new UserCompanyModel(this);
        upgradeCommonModel = new AppUpgradeCommonModel(this);
    }

    /**
     * 获取用户个人信息
     */
    public void getUserMsg(Context context) {
        // Returns without sending anything when no view is attached, since every callback below
        // reports through the view.
        if (mViewRef.get() == null) return;
        OnModelListener<UserInfoBean> listener = new OnModelListener<UserInfoBean>() {

            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData data) {
                mViewRef.get().closeProDialog();
                if (data != null) {
                    // A non-empty sub code equal to "user.was.cancelled" goes to userErrorReturn
                    // instead of a toast; any other error shows the server message, and a null
                    // ErrorData only closes the dialog.
                    if (!TextUtils.isEmpty(data.getSubCode()) && data.getSubCode().equals("user.was.cancelled")) {
                        mViewRef.get().userErrorReturn();
                    } else {
                        mViewRef.get().showToast(data.getMsg());
                    }
                }
            }

            @Override
            public void onLogin(ErrorData data) {
                // Handles the failure like any other error first, then passes the view cast to
                // Context, so the view implementation must be a Context subclass for this cast to
                // succeed.
                onError(data);
                refreshToken((Context) mViewRef.get(), data);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(UserInfoBean bean) {
                // A null bean is reported with a failure toast instead of being passed to
                // loginReturn.
                if(null!=bean){
                    mViewRef.get().loginReturn(bean);
                }else{
                    mViewRef.get().showToast("获取用户信息失败！");
                }
            }
        };
        // Uses the caller's context, unlike the code, password and company requests, which use the
        // application instance.
        commonInfoModel.commonInfo(context, listener);
    }

    /**
     * 升级信息
     */
    public void commonAppUpgrade(Context context){
        if (mViewRef.get() == null) return;
        OnModelListener<AppUpgradeBean> listener = new OnModelListener<AppUpgradeBean>() {

            @Override
            public void onStart() {
            }

            @Override
            public void onError(ErrorData data) {
              // A failed upgrade check still reaches showAppUpgradeDialog: a fresh bean with
              // status 0 is handed over, so the view receives a result on both paths, while a null
              // bean in onNext shows nothing.
              AppUpgradeBean appUpgradeBean = new AppUpgradeBean();
              appUpgradeBean.setStatus(0);
              mViewRef.get().showAppUpgradeDialog(appUpgradeBean);
            }

            @Override
            public void onLogin(ErrorData data) {
                onError(data);
                refreshToken((Context) mViewRef.get(), data);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(AppUpgradeBean bean) {
                if(null!=bean){
                    mViewRef.get().showAppUpgradeDialog(bean);
                }
            }
        };
        upgradeCommonModel.commonAppUpgrade(context, listener,1,1);
    }

    /**
     * 获取忘记密码验证码
     */
    public void getForgetCode(final String phone,final int userType,final int whichPop) {
        if (mViewRef.get() == null) return;
        // Guard shared by the code, password and login methods: an empty phone shows a prompt
        // toast and reopens the verification popup, and a negative user type reopens it silently;
        // in both cases no request is sent. Example: phone "" with userType 2 stops at this first
        // branch.
        if (TextUtils.isEmpty(phone)) {
            mViewRef.get().showToast("请输入手机号码");
            mViewRef.get().openVerifyCodePop(phone);
            return;
        }
        if (userType < 0) {
            mViewRef.get().openVerifyCodePop(phone);
            return;
        }
        OnModelListener<Boolean> listener = new OnModelListener<Boolean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData data) {
                mViewRef.get().closeProDialog();
                if (data != null) {
                    mViewRef.get().showToast(data.getMsg());
                }
            }

            @Override
            public void onLogin(ErrorData data) {
                onError(data);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(Boolean b) {
                // The toast reflects the Boolean either way; whichPop then picks the callback: 1
                // returns phone and result through forgetCodeBack, and any other value goes to
                // sendCodePostAgainReturn.
                if (b) {
                    mViewRef.get().showToast("发送成功!");
                } else {
                    mViewRef.get().showToast("发送失败!");
                }
                if(whichPop==1) {
                    mViewRef.get().forgetCodeBack(phone, b);
                }else{
                    mViewRef.get().sendCodePostAgainReturn(b);
                }
            }
        };
        // The application instance, not a caller context, is used for the request.
        userCommonModel.commonForgetPasswordVerifyCode(SellerApplication.getInstance(), listener, phone, userType);
    }

    /**
     * Only phone and user type are checked here; pwd and code are sent to the server as given.
     */
    public void setPwd(final String pwd, final String phone, final int userType,String code) {
        if (mViewRef.get() == null) return;
        if (TextUtils.isEmpty(phone)) {
            mViewRef.get().showToast("请输入手机号码");
            mViewRef.get().openVerifyCodePop(phone);
            return;
        }
        if (userType < 0) {
            mViewRef.get().openVerifyCodePop(phone);
            return;
        }
        OnModelListener<Boolean> listener = new OnModelListener<Boolean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData data) {
                mViewRef.get().closeProDialog();
                if (data != null) {
                    mViewRef.get().showToast(data.getMsg());
                }
            }

            @Override
            public void onLogin(ErrorData data) {
                onError(data);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(Boolean b) {
                if (b) {
                    mViewRef.get().setPwdBack();
                } else {
                    mViewRef.get().showToast("请稍后重试!");
                }
            }
        };
        // The model takes phone, code, pwd, userType, which differs from this method's own
        // parameter order, so keep the two aligned when changing either.
        userCommonModel.commonForgetPasswordNewPassword(SellerApplication.getInstance(), listener, phone, code, pwd, userType);
    }

    /**
     * 校验忘记密码验证码
     */
    public void getCheckForgetCode(final String phone,final int userType,final String code) {
        if (mViewRef.get() == null) return;
        if (TextUtils.isEmpty(phone)) {
            mViewRef.get().showToast("请输入手机号码");
            mViewRef.get().openVerifyCodePop(phone);
            return;
        }
        if (userType < 0) {
            mViewRef.get().openVerifyCodePop(phone);
            return;
        }
        OnModelListener<Boolean> listener = new OnModelListener<Boolean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData data) {
                mViewRef.get().closeProDialog();
                if (data != null) {
                    mViewRef.get().showToast(data.getMsg());
                }
            }

            @Override
            public void onLogin(ErrorData data) {
                onError(data);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(Boolean b) {
                // On a valid code, the same phone, user type and code are passed back to the view,
                // which must keep them for any later step that needs them.
                if (b) {
                    mViewRef.get().checkBack(phone, userType,code);
                } else {
                    mViewRef.get().showToast("验证失败，请检查验证码!");
                }
            }
        };
        userCommonModel.commonForgetPasswordVerifyCodeCheck(SellerApplication.getInstance(), listener, phone, userType, code);
    }

    /**
     * 获取登录验证码
     */
    public void getVerifyCode(final String phone,final int userType,final int whichPop) {
        if (mViewRef.get() == null) return;
        if (TextUtils.isEmpty(phone)) {
            mViewRef.get().showToast("请输入手机号码");
            mViewRef.get().openVerifyCodePop(phone);
            return;
        }
        if (userType < 0) {
            mViewRef.get().openVerifyCodePop(phone);
            return;
        }
        OnModelListener<Boolean> listener = new OnModelListener<Boolean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData data) {
                mViewRef.get().closeProDialog();
                if (data != null) {
                    // A code 400 that carries a sub code is sent to loginError with the sub code
                    // and phone; every other failure, including a 400 without a sub code, shows
                    // the message as a toast.
                    if(data.getSubCode()!=null && data.getCode() == 400 ){
                        mViewRef.get().loginError(data.getSubCode() ,phone);
                    }else{
                        mViewRef.get().showToast(data.getMsg());
                    }
                }
            }

            @Override
            public void onLogin(ErrorData data) {
                onError(data);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(Boolean b) {
                if (b) {
                    mViewRef.get().showToast("发送成功!");
                } else {
                    mViewRef.get().showToast("发送失败!");
                }
                // Unlike getForgetCode, whichPop 1 reopens the verification popup for this phone
                // instead of returning the result to a callback.
                if(whichPop==1) {
                    mViewRef.get().openVerifyCodePop(phone);
                }else{
                    mViewRef.get().sendCodePostAgainReturn(b);
                }
            }
        };
        userCommonModel.commonVerifyCode(SellerApplication.getInstance(), listener, phone, userType);
    }

    /**
     * 登录/注册
     */
    public void login(Context context,final String phone,String pwd,int userType,int loginType){
        if (mViewRef.get() == null) return;
        if (TextUtils.isEmpty(phone)) {
            mViewRef.get().showToast("请输入手机号码");
            mViewRef.get().openVerifyCodePop(phone);
            return;
        }
        if (userType < 0) {
            mViewRef.get().openVerifyCodePop(phone);
            return;
        }

        OnModelListener<TokenBean> listener = new OnModelListener<TokenBean>() {

            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData data) {
                // Same split on code 400 with a sub code as in getVerifyCode, but here the dialog
                // is closed after reporting instead of before.
                if (data != null) {
                    if(data.getSubCode()!=null && data.getCode() == 400 ){
                        mViewRef.get().loginError(data.getSubCode(),phone);
                    }else{
                        mViewRef.get().showToast(data.getMsg());
                    }
                }
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData data) {
                onError(data);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(TokenBean bean) {
                // The token is handed to tokenUpdate before its access token is checked, so a
                // reply with an empty access token still reaches tokenUpdate.
                SellerApplication.getInstance().tokenUpdate(bean);
                if (!TextUtils.isEmpty(bean.getAccessToken())){
                    boolean admin=false;
                    ArrayList<ShipperCompanyBean> company = bean.getShipperCompanies();
                    // Marks the user as admin when any shipper company's admin phone equals the
                    // login phone; the loop keeps scanning after a match, which does not change
                    // the result. Example: admin phones X and P with login phone P give true, and
                    // a null or empty list gives false.
                    if(company!=null && company.size()>0){
                        for(int i=0;i<company.size();i++){
                            if(company.get(i).getAdminTel().equals(phone)){
                                admin=true;
                            }
                        }
                    }
                    // The flag is stored under "seller_admin" before getUserCompany is started, so
                    // it is already saved when the company list reaches the view.
                    TraySpUtil.getInstance().putObject("seller_admin",admin);
                    getUserCompany();
                } else{
                    ToastUtil.shortToast((Context) mViewRef.get(), "登录异常！");
                }
            }
        };
        userCommonModel.commonLogin(context, listener, phone, pwd, userType, loginType);
    }

    /**
     * 获取用户组织列表
     */
    public void getUserCompany(){
        // Called by login after tokenUpdate and the admin flag have run; it is also public and can
        // be called on its own.
        OnModelListener<UserCompanyListBean> listener = new OnModelListener<UserCompanyListBean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData data) {
                if(data!=null){
                    mViewRef.get().showToast(data.getMsg());
                }
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData data) {
                onError(data);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(UserCompanyListBean b) {
                if (null != b) {
                    // Only the list bean's entity goes to the view; a null bean shows a toast
                    // through ToastUtil with the view cast to Context.
                    mViewRef.get().userCompanyReturn(b.entity);
                } else {
                    ToastUtil.shortToast((Context) mViewRef.get(), "用户组织获取异常！");
                }
            }
        };
        userCompanyModel.shipperUserParties(SellerApplication.getInstance(), listener);
    }

    /**
     * 请求人脸认证次数
     */
    public void requestFaceVerifyTimes(Context context,final String userId, final String name, final String idCard,final String phone) {
        // Name, idCard and phone are not sent; the listener keeps them and hands them back,
        // together with userId, alongside the verify data.
        OnModelListener<FaceVerifyBean> listener = new OnModelListener<FaceVerifyBean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData data) {
                if(data!=null){
                    mViewRef.get().showToast(data.getMsg());
                }
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData data) {
                onError(data);
                // In this and the other face methods, the Context parameter is used only for this
                // refreshToken call.
                refreshToken(context, data);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(FaceVerifyBean b) {
                mViewRef.get().requestVerifyResult(b, name, idCard, userId,phone);
            }
        };
        commonInfoModel.requestFaceVerifyTimes(listener, 10, userId);
    }
    /**
     * 获取人脸认证结果信息
     */
    public void requestFaceMsg(Context context,final String faceId,String phone) {
        OnModelListener<FaceMsgBean> listener = new OnModelListener<FaceMsgBean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData data) {
                if(data!=null){
                    mViewRef.get().showToast(data.getMsg());
                }
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData data) {
                onError(data);
                refreshToken(context, data);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(FaceMsgBean b) {
                // Phone is not part of the request; it is only echoed to faceIdBack with the
                // result.
                mViewRef.get().faceIdBack(b,phone);
            }
        };
        commonInfoModel.requestFaceMsg(listener, faceId);
    }

    /**
     * 获取登录人脸认证信息
     */
    public void requestLoginFaceMsg(Context context,final String num) {
        OnModelListener<LoginFaceMsgBean> listener = new OnModelListener<LoginFaceMsgBean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData data) {
                if(data!=null){
                    mViewRef.get().showToast(data.getMsg());
                }
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData data) {
                onError(data);
                refreshToken(context, data);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(LoginFaceMsgBean b) {
                // Num is both the request argument and the value echoed back to loginIdBack.
                mViewRef.get().loginIdBack(b,num);
            }
        };
        commonInfoModel.requestLoginFaceMsg(listener, num);
    }

    /**
     * 保存人脸认证结果
     */
    public void saveFaceResult(Context context, final String outOrderNo, final boolean verifyResult, final String resultMsg,final String phone) {
        // OutOrderNo and verifyResult are always put in the body, while resultMsg is added only
        // when non-empty, so a null or empty message leaves the key out.
        HashMap<String,Object> map=new HashMap<>();
        map.put("outOrderNo",outOrderNo);
        map.put("verifyResult",verifyResult);
        if(!TextUtils.isEmpty(resultMsg)){
            map.put("resultMsg",resultMsg);
        }
        OnModelListener<Boolean> saveListener = new OnModelListener<Boolean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData data) {
                if(data!=null){
                    mViewRef.get().showToast(data.getMsg());
                }
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData data) {
                onError(data);
                refreshToken(context, data);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(Boolean b) {
                // The caller's verifyResult and the server's Boolean reply go back together, so
                // the view can tell the face-check outcome apart from whether saving it succeeded.
                mViewRef.get().saveResult(verifyResult, phone, b);
            }
        };
        commonInfoModel.saveFaceResult(saveListener, map);
    }
}
