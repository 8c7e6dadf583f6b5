/*
 * Callbacks a presenter uses to return the results of login password, pay password, verification
 * code, phone binding, logout, permission and face verification requests to the view. Several
 * carry an int type or userType, or a boolean success flag, so that one view can tell which step
 * or outcome a result belongs to.
 */
package com.zendara.android.sellermelib.business.set.pwd;

import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.commonlib.bean.PayPwdCheckBean;
import com.zendara.android.commonlib.bean.PayPwdStatusBean;
import com.zendara.android.sellercommonlib.bean.FaceMsgBean;
import com.zendara.android.sellercommonlib.bean.FaceVerifyBean;
import com.zendara.android.sellercommonlib.bean.MenuFunctionListBean;

import java.util.ArrayList;

public interface IResetView extends IBaseView{
    void getCodeBack(String phone);
    void forgetCodeBack(String phone, boolean success);
    void getPhone(String phone, int type);
    void codeBack(boolean success, int type);
    void setPayPwdBack(int userType);
    void setPwdBack();
    void setSecretPhoneBack(boolean isSuccess);
    void pwdStatus(PayPwdStatusBean status);
    /**
     * The old text is passed back with the check result so the view can continue with what the
     * user entered.
     */
    void checkPayPwd(PayPwdCheckBean bean,String oldText);
    void checkPayPwdCodeBack(String param,boolean type);
    void logoutBack();
    void hasPwdBack(boolean param);
    void onPermissionReturn( ArrayList<MenuFunctionListBean> param, boolean permissionRule);
    void sendCodePostAgainReturn(boolean isSuc);
    void checkForgetCodeBack(String phone,int userType,String verifyCode);
    void faceIdBack(FaceMsgBean param,int type);
    void saveResult(boolean success);
    void requestVerifyResult(FaceVerifyBean param,int type);
}
