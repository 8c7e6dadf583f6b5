package com.zendara.android.sellermainlib.business.main;

import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.commonlib.bean.NoticeBean;
import com.zendara.android.commonlib.bean.UserInfoBean;
import com.zendara.android.popdialoglib.ImgDialog;
import com.zendara.android.sellercommonlib.bean.AdvertisementBean;
import com.zendara.android.sellercommonlib.bean.DataBoardOrderBean2;
import com.zendara.android.sellercommonlib.bean.MenuFunctionListBean;

import java.util.ArrayList;

/**
 * Description: 首页IMainView
 */
public interface IMainView extends IBaseView {

    /**
     * 获取实名认证状态返回
     */
    void onRealNameStatusReturn(int entity);

    /**
     * 公告列表接口返回
     */
    void noticeBack(ArrayList<NoticeBean> entity);

    /**
     * 用户信息返回
     */
    void userInfoBack(UserInfoBean data);

    /**
     * 首页权限获取成功
     */
    void onPermissionReturn(ArrayList<MenuFunctionListBean> entity);

    /**
     * 查询看板返回
     */
    void boardBack(DataBoardOrderBean2 data);

    /**
     * 登录返回
     */
    void loginBack();

    /**
     * 延迟执行的任务
     */
    void delayBack();

    /**
     * 提交实名认证信息结果返回
     */
    void commitMsgResult(boolean value);

    /**
     * 设置密码后置结果返回失败
     */
    void setPwdBackError(String message);

    /**
     * 查看消息详情
     */
    void noticeDetail(NoticeBean data, boolean isRead, ImgDialog img);

    /**
     * 广告列表返回
     */
    void bannerListResult(ArrayList<AdvertisementBean> entity, int num);

}
