/*
 * Makes the two exception-waybill network calls through SellerHttpMethods: the list query and the
 * repayment message lookup. Each call keeps one subscriber field. The previous subscriber of that
 * kind is unsubscribed before a new one starts, so only the newest request of each kind reaches
 * its listener. Every new subscriber is also added to the shared mSubscription.
 */
package com.zendara.android.sellerorderlib.business.exception;

import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.commonlib.net.ZSubscriber;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellercommonlib.bean.PayMsgBean;
import com.zendara.android.sellercommonlib.bean.WayBillBean;
import com.zendara.android.sellercommonlib.net.SellerHttpMethods;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 异常运单
 */
class ExceptionWayBillModel extends BaseModel {

    public ExceptionWayBillModel(BasePresenter mPresenter) {
        super(mPresenter);
    }

    private ZSubscriber<WayBillBean, DaYi56ResultData<WayBillBean>> listSubscriber;
    public void getExceptionList(OnModelListener<WayBillBean> exceptionBackListener, HashMap<String, Object> map){
        // Cancels a list request that is still running, so an older page cannot arrive after a
        // newer one.
        unsubscribe(listSubscriber);
        listSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), exceptionBackListener);
        SellerHttpMethods.getInstance().getExceptionBillList(listSubscriber,map);
        mSubscription.add(listSubscriber);
    }

    private ZSubscriber<PayMsgBean, DaYi56ResultData<PayMsgBean>> getPayMsgSubscriber;
    public void getRepayMsg(OnModelListener<PayMsgBean> payMsgListener, String version, ArrayList<Long> ids){
        // Same replacement rule as the list: a second repayment lookup cancels the first before it
        // answers.
        unsubscribe(getPayMsgSubscriber);
        getPayMsgSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), payMsgListener);
        SellerHttpMethods.getInstance().getRepayMsg(getPayMsgSubscriber,version,ids);
        mSubscription.add(getPayMsgSubscriber);
    }
}
