package com.zendara.android.sellermelib.business.set.pwd;

import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.commonlib.bean.PayPwdCheckBean;
import com.zendara.android.commonlib.bean.PayPwdStatusBean;
import com.zendara.android.sellercommonlib.bean.FaceMsgBean;
import com.zendara.android.sellercommonlib.bean.FaceVerifyBean;
import com.zendara.android.sellercommonlib.bean.MenuFunctionListBean;

import java.util.ArrayList;

/**
 * Callbacks through which a presenter hands the results of password, code, face-verification and
 * permission requests back to the screen.
 */
public interface IResetView extends IBaseView{
    void getCodeBack(String back);
    void forgetCodeBack(String back, boolean type);
    void getPhone(String phone, int time);
    void codeBack(boolean is, int time);
    void setPayPwdBack(int time);
    void setPwdBack();
    void setSecretPhoneBack(boolean param);
    void pwdStatus(PayPwdStatusBean param);
    void checkPayPwd(PayPwdCheckBean bean,String type);
    void checkPayPwdCodeBack(String param,boolean type);
    void logoutBack();
    void hasPwdBack(boolean param);
    /**
     * The list and the rule flag arrive together in one call, so the view receives both at the
     * same time.
     */
    void onPermissionReturn( ArrayList<MenuFunctionListBean> param, boolean permissionRule);
    void sendCodePostAgainReturn(boolean isSuc);
    void checkForgetCodeBack(String param,int type,String msg);
    void faceIdBack(FaceMsgBean param,int type);
    void saveResult(boolean param);
    void requestVerifyResult(FaceVerifyBean param,int type);
}
