/*
 * Declares the calls a login screen receives from its presenter: showing and dismissing the
 * verification-code popup, the company list, resending codes, face verification steps, setting a
 * password, an upgrade prompt, and login success or failure. Extending IBaseView adds the view
 * calls shared with other screens.
 */
package com.zendara.android.sellermainlib.business.loginreg;

import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.commonlib.bean.AppUpgradeBean;
import com.zendara.android.commonlib.bean.UserInfoBean;
import com.zendara.android.sellercommonlib.bean.FaceMsgBean;
import com.zendara.android.sellercommonlib.bean.FaceVerifyBean;
import com.zendara.android.sellercommonlib.bean.LoginFaceMsgBean;
import com.zendara.android.sellercommonlib.bean.UserCompanyBean;

import java.util.ArrayList;

public interface ILoginWithCodeView extends IBaseView {
    public void openVerifyCodePop(String mobile);

    public void userCompanyReturn(ArrayList<UserCompanyBean> beans);

    public void sendCodePostAgainReturn(boolean send);
    public void sendCodePostAgain(int type,final String phone);
    public void inputPhonePost(String phone);
    public void inputCodePost(String phone, final String pwdOrCode, int requestCode);

    public void checkBack(String phone,int userType,String verifyCode);
    public void forgetCodeBack(String phone,boolean success);
    public void showAppUpgradeDialog(AppUpgradeBean appUpgrade);

    public void dismissVerifyCodePop();
    public void setPwdBack();

    public void faceIdBack(FaceMsgBean faceMsgBean, String phone);
    public void loginIdBack(LoginFaceMsgBean faceMsgBean, String phone);
    /**
     * Delivers the face verification result together with the name, idCard, userId and phone that
     * go with it.
     */
    public void requestVerifyResult(FaceVerifyBean faceVerifyBean, String name, String idCard, String userId, String phone);
    /**
     * isSuccess and isSaved come as two separate flags, so each can be handled on its own.
     */
    public void saveResult(boolean isSuccess, String phone, boolean isSaved);

    public void userErrorReturn();

    /**
     * The error code arrives separately from the phone number, so the view can tell failures apart
     * without parsing text.
     */
    public void loginError(String code, String phone);

    /**
     * Success path paired with loginError, carrying the UserInfoBean returned by the login.
     */
    public void loginReturn(UserInfoBean login);
}
