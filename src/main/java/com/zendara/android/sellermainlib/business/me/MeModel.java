/*
 * Starts two network requests through SellerHttpMethods: company detail and abnormal orders. Each
 * request kind has its own subscriber field that wraps the caller's listener. A new call first
 * hands the previous subscriber of that kind to unsubscribe. It then builds a fresh subscriber on
 * the application instance and registers it in the base model's mSubscription.
 */
package com.zendara.android.sellermainlib.business.me;

import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.commonlib.net.ZSubscriber;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellercommonlib.bean.UserCompanyBean;
import com.zendara.android.sellercommonlib.bean.WayBillBean;
import com.zendara.android.sellercommonlib.net.SellerHttpMethods;

public class MeModel extends BaseModel {

    /**
     * Kept so that the next requestCompanyDetail call can pass it to unsubscribe before replacing
     * it.
     */
    private ZSubscriber<UserCompanyBean, DaYi56ResultData<UserCompanyBean>> CompanySubscriber;

    public void requestCompanyDetail(OnModelListener<UserCompanyBean> listener, String userPartyId) {
        unsubscribe(CompanySubscriber);
        CompanySubscriber = new ZSubscriber<UserCompanyBean, DaYi56ResultData<UserCompanyBean>>(SellerApplication.getInstance(),listener);
        // The request goes out before the subscriber is added to mSubscription, and the same order
        // is used in getAbnormalOrder.
        SellerHttpMethods.getInstance().requestCompanyDetail(CompanySubscriber,userPartyId);
        // Adding to mSubscription puts this request in the model-wide subscription set, not only
        // in the field that the next call replaces.
        mSubscription.add(CompanySubscriber);
    }

    public MeModel(BasePresenter basePresenter) {
        super(basePresenter);
    }

    private ZSubscriber<WayBillBean, DaYi56ResultData<WayBillBean>> getAbnormalOrderSubscriber;

    /**
     * pageIndex and pageSize go to the request unchanged. Like the company request, an earlier
     * call's subscriber is cancelled first.
     */
    public void getAbnormalOrder(OnModelListener<WayBillBean> listener,int pageIndex,int pageSize){
        unsubscribe(getAbnormalOrderSubscriber);
        getAbnormalOrderSubscriber=new ZSubscriber<WayBillBean, DaYi56ResultData<WayBillBean>>(SellerApplication.getInstance(),listener);
        SellerHttpMethods.getInstance().getAbnormalOrder(getAbnormalOrderSubscriber,pageIndex,pageSize);
        mSubscription.add(getAbnormalOrderSubscriber);
    }
}
