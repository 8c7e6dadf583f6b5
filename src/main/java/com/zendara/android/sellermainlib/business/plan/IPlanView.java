/*
 * Callback contract that PlanPresenter drives. Each method receives the result of one request:
 * plan lists, unit dictionary entries, permissions, banners, policy notices, confirmation and
 * message counts. Progress and toast methods come from IBaseView.
 */
package com.zendara.android.sellermainlib.business.plan;

import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.commonlib.bean.DicBean;
import com.zendara.android.commonlib.bean.MessageCountBean;
import com.zendara.android.sellercommonlib.bean.AdvertisementBean;
import com.zendara.android.sellercommonlib.bean.MenuFunctionListBean;
import com.zendara.android.sellercommonlib.bean.NoticeBean;
import com.zendara.android.sellercommonlib.bean.PlanDetailBean;

import java.util.ArrayList;

public interface IPlanView extends IBaseView {

    /**
     * Receives only the list field of a PlanListBean. The presenter calls it for plan lists and
     * for shunt task lists alike.
     */
    void showPlanList(ArrayList<PlanDetailBean> list);

    void getUnitData(ArrayList<DicBean> dicBeans);

    void onPermissionReturn(ArrayList<MenuFunctionListBean> list);

    void bannerListResult(ArrayList<AdvertisementBean> list);

    /**
     * 政策公告获取成功
     */
    void policyNoticeResult(ArrayList<NoticeBean> list);

    /**
     * 确认公告成功
     */
    void confirmNotice();

    /**
     * 显示信息数据
     * @param list
     */
    void showMessageReadOrUnread(ArrayList<MessageCountBean> list);

}
