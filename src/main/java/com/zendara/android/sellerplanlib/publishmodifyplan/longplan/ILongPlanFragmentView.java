/*
 * Declares the callbacks that carry results of plan publishing and editing requests back to the
 * long-plan screen. They cover the outcome of creating or modifying a plan, the Boolean results of
 * the name and whitelist checks, and lookup data for filling in the form, such as contracts, tags,
 * units, payer and invoice companies, quota, ratio, cargo value, cargo kind, nearby drivers and
 * credit or billing details.
 */
package com.zendara.android.sellerplanlib.publishmodifyplan.longplan;

import com.zendara.android.bean.CompanyBean;
import com.zendara.android.bean.DrawerBean;
import com.zendara.android.bean.ShipperDetailBean;
import com.zendara.android.bean.TagBean;
import com.zendara.android.bean.UnitBean;
import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.commonlib.bean.KindBean;
import com.zendara.android.sellercommonlib.bean.BillingInfoBean;
import com.zendara.android.sellercommonlib.bean.CreditBankInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Because it extends IBaseView, an implementer must supply that base contract as well as the
 * result callbacks below.
 */
public interface ILongPlanFragmentView extends IBaseView {
    /**
     * Receives a bare message string that is not tied to any single request in this interface.
     */
    void userMsgBack(String message);

    /**
     * 创建成功结果
     */
    void createPlanSuccess(String msg);

    /**
     * Unlike createPlanSuccess, which receives a message, this callback receives the id of the
     * plan that was modified.
     */
    void modifyPlanSuccess(String planId);

    /**
     * 计划名称验证
     */
    void routeNameSuccess(Boolean status);

    /**
     * 添加路线
     *
     * @param routeId 路线id
     */
    void addRouteSuccess(Long routeId);

    /**
     * 添加路线失败
     */
    void addRouteFailed(String msg);

    /**
     * 合同列表
     */
    void contractList(List<CompanyBean> companyBean);

    /**
     * 合同详情
     */
    void contractDetail(int position, CompanyBean companyBean);

    /**
     * 商品标签
     */
    void tagList(List<TagBean> tagList);

    /**
     * 计价单位
     */
    void unitList(ArrayList<UnitBean> list, int type);

    /**
     * 付款方公司
     */
    void draweeList(List<DrawerBean> listBeans);

    /**
     * 发票
     */
    void invoicesList(List<DrawerBean> listBeans);

    /**
     * 白名单验证结果
     */
    void checkWhiteListResult(Boolean status);

    /**
     * 配额
     */
    void getQuotaInfo(ShipperDetailBean shipperDetailBean);

    /**
     * 开票比例
     */
    void maxRatio(String percent, boolean isClick);

    /**
     * 最大货值
     */
    void maxValueBack(String maxValue, String cargoValueFlagSet);

    /**
     * 货物种类
     */
    void kindDetail(KindBean bean);


    /**
     * listNearDriverIds
     */
    void listNearDriverIdsResult(ArrayList<Long> result);


    /**
     * servicePolicyMatch
     */
    void servicePolicyMatchResult(Boolean result);


    /**
     * creditBankGet
     */
    void creditBankGetResult(CreditBankInfoBean result);

    /**
     * getBillingInfoById
     */
    void getBillingInfoByIdResult(BillingInfoBean result);

}
