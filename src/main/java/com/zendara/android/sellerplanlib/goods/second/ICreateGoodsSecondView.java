/*
 * Declares the callbacks CreateGoodsSecondPresenter calls with its results; the progress dialog
 * and toast calls come from IBaseView. Each method receives the result of one or more presenter
 * requests.
 */
package com.zendara.android.sellerplanlib.goods.second;

import com.zendara.android.bean.CompanyBean;
import com.zendara.android.bean.DrawerBean;
import com.zendara.android.bean.ShipperDetailBean;
import com.zendara.android.bean.UnitBean;
import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.sellercommonlib.bean.TransportationPrice;

import java.util.ArrayList;
import java.util.List;

public interface ICreateGoodsSecondView extends IBaseView {

    void contractList(List<CompanyBean> list);

    /**
     * Receives only the drawees that matched a company on the disabled=false page, and the list
     * may be empty.
     */
    void draweeList(List<DrawerBean> list);

    void invoicesList(List<DrawerBean> companyBeans);

    void queryReferencePriceReturn(ArrayList<TransportationPrice> prices);

    /**
     * pickerType is the value given to requestUnit, returned untouched.
     */
    void unitList(ArrayList<UnitBean> list, int pickerType);

    void createPlanSuccess(String data);

    void maxRatio(String maxRatio,boolean isClick);

    void getQuotaInfo(ShipperDetailBean shipperDetailBean);

    void maxValueBack(String maxInsPrice,String minInsPrice);//获取按照额度的最大最小值
}
