/*
 * Issues two finance queries: a summary of incoming and outgoing statement entries, and a paged
 * list of transaction records. Each query goes through HttpMethods with a ZSubscriber that reports
 * to the caller's OnModelListener. Each query keeps its own subscriber field. A call hands the
 * previous subscriber to unsubscribe, creates a new one, starts the request, and then adds the
 * subscriber to mSubscription, which is inherited from BaseModel.
 */
package com.zendara.android.commonlib.model;

import android.content.Context;

import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.bean.BusinessStatementData;
import com.zendara.android.commonlib.bean.BusinessStatementStatisticsBean;
import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.commonlib.net.HttpMethods;
import com.zendara.android.commonlib.net.ZSubscriber;

import java.util.ArrayList;

/**
 * @ Description: 财务公用文件
 * <p>
 */

public class FinanceCommonModel extends BaseModel {

    /**
     * Holds the latest subscriber for the statistics query. Its type pairs the payload the
     * listener receives with the DaYi56ResultData wrapper the request is typed on.
     */
    private ZSubscriber<BusinessStatementStatisticsBean, DaYi56ResultData<BusinessStatementStatisticsBean>>
            commonBusinessStatementStatisticsSubscriber;

    private ZSubscriber<BusinessStatementData, DaYi56ResultData<BusinessStatementData>>
            commonBusinessStatementPageListSubscriber;


    public FinanceCommonModel(BasePresenter gQMBasePresenter) {
        super(gQMBasePresenter);
    }

    /**
     * 进出账明细统计接口
     */
    public void commonBusinessStatementStatistics(Context context, OnModelListener<BusinessStatementStatisticsBean>
            onModelListener, ArrayList<Integer> tradeTypeList, Integer direction, Long transactionMonth, Long startTime,
                                                  Long endTime, String spareInfo) {
        // The earlier subscriber is passed here before the field is overwritten, so each query
        // keeps one field reference. On the first call the field is still null, and that null is
        // what unsubscribe receives.
        unsubscribe(commonBusinessStatementStatisticsSubscriber);
        commonBusinessStatementStatisticsSubscriber = new ZSubscriber<>(context, onModelListener);
        HttpMethods.getInstance(context).commonBusinessStatementStatistics(commonBusinessStatementStatisticsSubscriber,
                tradeTypeList, direction, transactionMonth, startTime, endTime, spareInfo);

        mSubscription.add(commonBusinessStatementStatisticsSubscriber);
    }


    /**
     * 查交易流水
     */
    public void commonBusinessStatementPageList(Context context, OnModelListener<BusinessStatementData>
            onModelListener, Integer pageNo, Integer pageSize, ArrayList<Integer> tradeTypeList, Integer direction,
                                                Long transactionMonth, Long startTime, Long endTime, String spareInfo) {
        // Follows the same order as the statistics call. pageNo and pageSize go to HttpMethods
        // unchanged, together with the same filter arguments: trade types, direction, month, time
        // range and spareInfo.
        unsubscribe(commonBusinessStatementPageListSubscriber);
        commonBusinessStatementPageListSubscriber = new ZSubscriber<>(context, onModelListener);
        HttpMethods.getInstance(context).commonBusinessStatementPageList(commonBusinessStatementPageListSubscriber,
                pageNo, pageSize, tradeTypeList, direction, transactionMonth, startTime, endTime, spareInfo);

        mSubscription.add(commonBusinessStatementPageListSubscriber);
    }


}
