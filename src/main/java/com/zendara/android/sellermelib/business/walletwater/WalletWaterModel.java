/*
 * Sends the two wallet statement requests, a paged list and its totals, through the shared
 * HttpMethods client, each reporting to the caller's OnModelListener through a ZSubscriber. Each
 * request kind has its own subscriber field. A new call passes the previous subscriber to
 * unsubscribe, stores a fresh one and adds it to the model's mSubscription. Because the fields are
 * separate, a list call and a statistics call never replace each other's subscriber.
 */
package com.zendara.android.sellermelib.business.walletwater;

import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.bean.BusinessStatementData;
import com.zendara.android.commonlib.bean.BusinessStatementStatisticsBean;
import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.commonlib.net.HttpMethods;
import com.zendara.android.commonlib.net.ZSubscriber;
import com.zendara.android.sellercommonlib.app.SellerApplication;

import java.util.ArrayList;

public class WalletWaterModel extends BaseModel {
    /**
     * Subscriber of the latest list request; null until the first list call.
     */
    private ZSubscriber<BusinessStatementData, DaYi56ResultData<BusinessStatementData>> commonBusinessStatementPageListSubscriber;
    private ZSubscriber<BusinessStatementStatisticsBean, DaYi56ResultData<BusinessStatementStatisticsBean>> commonBusinessStatementStatisticsSubscriber;

    public WalletWaterModel(BasePresenter presenter) {
        super(presenter);
    }

    /**
     * Requests one page of statement entries, filtered by type list, status, month and time range.
     * transactionMonth is a primitive here, so passing a null Long fails when it is unboxed at the
     * call.
     */
    public void commonBusinessStatementPageList(OnModelListener<BusinessStatementData> listener, Integer pageNo, Integer pageSize, ArrayList<Integer> businessTypes, Integer transactionStatus, long transactionMonth, Long fromTime, Long endTime, String operateSpareInfo) {
        // Hands over the previous list subscriber, or null on the first call, before the field is
        // overwritten.
        unsubscribe(commonBusinessStatementPageListSubscriber);
        commonBusinessStatementPageListSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        HttpMethods.getInstance(SellerApplication.getInstance())
                .commonBusinessStatementPageList(commonBusinessStatementPageListSubscriber, pageNo, pageSize, businessTypes, transactionStatus, transactionMonth, fromTime, endTime, operateSpareInfo);
        // Registered with the model's mSubscription so it is tracked with the model's other
        // requests.
        mSubscription.add(commonBusinessStatementPageListSubscriber);
    }

    /**
     * Requests totals for the same filters as the list, without paging. transactionMonth is boxed here
     * and may be null.
     */
    public void commonBusinessStatementStatistics(OnModelListener<BusinessStatementStatisticsBean> listener, ArrayList<Integer> businessTypes, Integer transactionStatus, Long transactionMonth, Long fromTime, Long endTime, String operateSpareInfo) {
        // Only the previous statistics subscriber is handed over, so a list request in flight is
        // untouched.
        unsubscribe(commonBusinessStatementStatisticsSubscriber);
        commonBusinessStatementStatisticsSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        HttpMethods.getInstance(SellerApplication.getInstance())
                .commonBusinessStatementStatistics(commonBusinessStatementStatisticsSubscriber, businessTypes, transactionStatus, transactionMonth, fromTime, endTime, operateSpareInfo);
        mSubscription.add(commonBusinessStatementStatisticsSubscriber);
    }
}
