/*
 * Starts account network requests for a presenter, keeping one subscriber field per request kind.
 * Each method hands the previous subscriber of its kind to unsubscribe, wraps the caller's context
 * and listener in a new ZSubscriber, and passes that subscriber with the arguments to an HTTP
 * singleton. It then adds the subscriber to the inherited mSubscription. Results reach the caller
 * through the listener, not a return value.
 */
package com.zendara.android.sellercommonlib.model;

import android.content.Context;

import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.bean.AccountStatisticsData;
import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.commonlib.net.HttpMethods;
import com.zendara.android.commonlib.net.ZSubscriber;
import com.zendara.android.sellercommonlib.bean.AccountBalanceBean;
import com.zendara.android.sellercommonlib.bean.AccountInfoBean;
import com.zendara.android.sellercommonlib.net.SellerHttpMethods;

public class AccountBalanceCommonModel extends BaseModel {
    private ZSubscriber<AccountInfoBean, DaYi56ResultData<AccountInfoBean>> accountInfoBeanSubscriber;
    private ZSubscriber<AccountBalanceBean, DaYi56ResultData<AccountBalanceBean>> commonBalanceSubscriber;
    private ZSubscriber<AccountStatisticsData, DaYi56ResultData<AccountStatisticsData>> commonAccountStatisticsSubscriber;
    private ZSubscriber<AccountBalanceBean, DaYi56ResultData<AccountBalanceBean>> commonAccountBalanceSubscriber;

    public AccountBalanceCommonModel(BasePresenter presenter) {
        super(presenter);
    }


    public void accountInfo(Context ctx, OnModelListener<AccountInfoBean> listener, Long appId, Boolean isCompanyOrBank) {
        // On the first call this field is still null; on later calls the earlier subscriber is
        // handed off before being replaced.
        unsubscribe(accountInfoBeanSubscriber);
        accountInfoBeanSubscriber = new ZSubscriber<>(ctx, listener);
        SellerHttpMethods.getInstance().accountInfo(accountInfoBeanSubscriber, appId, isCompanyOrBank);
        // Registered after the request starts, so mSubscription holds the same subscriber the HTTP
        // layer got.
        mSubscription.add(accountInfoBeanSubscriber);
    }

    public void commonAccountRebate(Context ctx,OnModelListener<AccountBalanceBean> listener, String cid) {
        unsubscribe(commonBalanceSubscriber);
        commonBalanceSubscriber = new ZSubscriber<>(ctx,listener);
        SellerHttpMethods.getInstance().commonAccountRebate(commonBalanceSubscriber, cid);
        mSubscription.add(commonBalanceSubscriber);
    }

    public void commonAccountStatistics(Context ctx,OnModelListener<AccountStatisticsData> listener, String appId) {
        unsubscribe(commonAccountStatisticsSubscriber);
        commonAccountStatisticsSubscriber = new ZSubscriber<>(ctx,listener);
        // Goes through HttpMethods, which takes the context, rather than SellerHttpMethods, and
        // takes appId as a String where accountInfo takes a Long.
        HttpMethods.getInstance(ctx).commonAccountStatistics(commonAccountStatisticsSubscriber, appId);
        mSubscription.add(commonAccountStatisticsSubscriber);
    }
}
