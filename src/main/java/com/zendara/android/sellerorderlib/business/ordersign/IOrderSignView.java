/*
 * Callbacks the order-sign screen receives: ratio information, computed sign money, the submit
 * outcome, the unit dictionary, waybill detail, the modification limit and a recommended route.
 * Through IBaseView it also inherits the base view methods.
 */
package com.zendara.android.sellerorderlib.business.ordersign;

import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.commonlib.bean.DicBean;
import com.zendara.android.sellercommonlib.bean.OrderDetailBean;
import com.zendara.android.sellercommonlib.bean.RecommendAdvantageRouteBean;
import com.zendara.android.sellercommonlib.bean.SignMoneyBean;

import java.util.ArrayList;

/**
 * Callbacks for the order-sign screen. Here getBillWayResult also carries the weight unit's type
 * alongside the waybill.
 */
public interface IOrderSignView  extends IBaseView {

    void maxRatio(String info);

    void postCount(SignMoneyBean bean);

    void submitSign(String information);

    void getUnitData(ArrayList<DicBean> beans);

    void getBillWayResult(OrderDetailBean wayBillBean, int unitType);

    void modifyTimesLimit(int limit);

    void recommendAdvantageRouteResult(RecommendAdvantageRouteBean recommendAdvantageRouteBean);

}
