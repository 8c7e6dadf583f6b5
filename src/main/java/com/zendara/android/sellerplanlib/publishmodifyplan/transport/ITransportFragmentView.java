/*
 * Declares the callbacks that push the transport form's results into its view: contract details
 * and lists, quota, drawer lists, units, quick-fill data, insurance bounds, route creation and
 * plan creation. Each method receives one result that is already parsed, and outcomes such as
 * route creation have separate success and failure methods.
 */
package com.zendara.android.sellerplanlib.publishmodifyplan.transport;

import com.zendara.android.bean.CompanyBean;
import com.zendara.android.bean.DrawerBean;
import com.zendara.android.bean.ShipperDetailBean;
import com.zendara.android.bean.UnitBean;
import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.sellercommonlib.bean.BillingInfoBean;
import com.zendara.android.sellercommonlib.bean.QuickFillBean;

import java.util.ArrayList;
import java.util.List;

public interface ITransportFragmentView extends IBaseView {

    void contractDetail(CompanyBean bean, String routeId);

    void contractList(List<CompanyBean> list);

    void routeNameSuccess(boolean b);

    void maxRatio(String maxRatio, boolean isClick);

    void getQuotaInfo(ShipperDetailBean beanResultData);

    void invoicesList(List<DrawerBean> drawerBeans);

    void draweeList(List<DrawerBean> drawerBeans);

    void createPlanSuccess(String msg);

    void quickFillBack(QuickFillBean quickFillBean);

    void maxValueBack(String maxInsPrice, String minInsPrice);

    /**
     * On success the view gets the Long from the response; addRouteFailed gets an error message
     * string instead.
     */
    void addRouteSuccess(Long data);

    void addRouteFailed(String errMsg);

    void unitList(ArrayList<UnitBean> list, int type);

    void userMsgBack(String msg);

    void checkWhiteListResult(Boolean data);

    void getBillingInfoByIdResult(BillingInfoBean infoBean);

}
