/*
 * Declares the result callbacks a screen implements on top of IBaseView. It has every callback of
 * ICreateGoodsSecondView with the same signatures, plus six more. Those six carry a transportation
 * count, credit data, an oil message, the outcome of adding a route, and the result of a
 * route-name check.
 */
package com.zendara.android.sellerplanlib.goods.first;

import com.zendara.android.bean.CompanyBean;
import com.zendara.android.bean.DrawerBean;
import com.zendara.android.bean.ShipperDetailBean;
import com.zendara.android.bean.UnitBean;
import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.sellercommonlib.bean.CreditBean;
import com.zendara.android.sellercommonlib.bean.OilMessageBean;
import com.zendara.android.sellercommonlib.bean.TransportationNum;
import com.zendara.android.sellercommonlib.bean.TransportationPrice;

import java.util.ArrayList;
import java.util.List;

public interface ICreateGoodsFirstView extends IBaseView {

    //查询运力返回的信息
    void queryVolumeReturn(TransportationNum transportationNum);

    void creditReturn(CreditBean creditBean);

    void getLatestReturn(OilMessageBean bean);

    void contractList(List<CompanyBean> list);

    void draweeList(List<DrawerBean> list);

    void invoicesList(List<DrawerBean> companyBeans);

    void queryReferencePriceReturn(ArrayList<TransportationPrice> prices);

    void unitList(ArrayList<UnitBean> list, int pickerType);

    void createPlanSuccess(String data);

    void maxRatio(String maxRatio,boolean isClick);

    void getQuotaInfo(ShipperDetailBean shipperDetailBean);

    /**
     * Adding a route reports through two callbacks: the new id as a boxed Long on success, or a
     * description string through addRouteFailed.
     */
    void addRouteSuccess(Long id);

    void addRouteFailed(String des);

    void maxValueBack(String maxInsPrice,String minInsPrice);//获取按照额度的最大最小值

    void routeNameSuccess(Boolean isRegular);//是否核查路线名称成功
}
