/*
 * Declares the callbacks a settings view receives from its presenter during the phone-number
 * change flow: the permission list, code-send and change results, the face-check upload result,
 * the remaining-attempts result and the face-info result.
 */
package com.zendara.android.sellermelib.business.set;

import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.sellercommonlib.bean.FaceMsgBean;
import com.zendara.android.sellercommonlib.bean.FaceVerifyBean;
import com.zendara.android.sellercommonlib.bean.MenuFunctionListBean;

import java.util.ArrayList;

public interface ISetView  extends IBaseView {
    void onPermissionReturn(ArrayList<MenuFunctionListBean> menuFunctionlists); //权限接口

    void requestCodeResult(boolean isVerify); //发验证码回调

    void requestChangeResult(); //修改成功回调

    void saveResult(boolean isPass); //上传人脸验证结果回调
    void requestVerifyResult(FaceVerifyBean faceVerifyBean); //人脸核验判断结果回调

    void faceIdBack(FaceMsgBean faceMsgBean); //获取人脸信息接口回调

}
