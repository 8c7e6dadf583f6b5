/*
 * Callbacks the plan form presenter uses to pass results back to the screen, on top of the dialog
 * and toast methods it uses from IBaseView.
 */
package com.zendara.android.sellerplanlib.publishmodifyplan.dayi;

import com.zendara.android.bean.CompanyBean;
import com.zendara.android.bean.DrawerBean;
import com.zendara.android.bean.ShipperDetailBean;
import com.zendara.android.bean.TagBean;
import com.zendara.android.bean.UnitBean;
import com.zendara.android.commonlib.base.IBaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * addRouteFailed is also the failure callback for the contract, tag, unit and company requests.
 * The type and isClick arguments are the caller's own values, passed back unchanged.
 */
public interface IDaYiPlanFragmentView extends IBaseView {
    /**
     * 保价金额最大值和最小值
     */
    void maxValueBack(String max, String min);


    /**
     * 获取配额额度
     * @param detailBean
     */
    void getQuotaInfo(ShipperDetailBean detailBean);
    /**
     * 添加计划成功
     */
    void createPlanSuccess(String planId);
    /**
     * 修改计划
     */
    void modifyPlanSuccess(String planId);
    /**
     * 航线是否重复
     */
    void routeNameSuccess(Boolean isSuccess);
    /**
     * 添加航线成功
     */
    void addRouteSuccess(Long routeId);
    /**
     * 添加航线失败
     */
    void addRouteFailed(String msg);
    /**
     * 合同列表
     * @param list
     */
    void contractList(List<CompanyBean> list);
    /**
     * 合同详情
     * @param companyBean
     */
    void contractDetail(int type,CompanyBean companyBean);

    /**
     * 标签
     * @param list
     */
    void tagList(List<TagBean> list);
    /**
     * 商品名单位
     */
    void unitList(ArrayList<UnitBean> list, int type);

    /**
     * 收款方列表
     * @param list
     */
    void draweeList(List<DrawerBean> list);

    /**
     * 开票方列表
     * @param list
     */
    void invoicesList(List<DrawerBean> list);
    /**
     * 分润比例最大值
     */
    void maxRatio(String max, boolean isClick);
}
