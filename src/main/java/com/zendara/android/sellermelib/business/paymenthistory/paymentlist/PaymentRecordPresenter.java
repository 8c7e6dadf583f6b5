/*
 * Loads pages of payment records for an IPaymentRecordView. init creates the model, which must
 * happen before paymentRecordList is called. Each call builds a listener that captures isLoadMore
 * and routes results and errors to either the load-more or the refresh callbacks. The request
 * always goes out with bill type "4".
 */
package com.zendara.android.sellermelib.business.paymenthistory.paymentlist;

import android.content.Context;
import android.text.TextUtils;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.sellercommonlib.base.SellerBasePresenter;
import com.zendara.android.sellercommonlib.bean.PaymentRecordBean;

import java.util.HashMap;

/**
 * 类描述 ：资金记录
 */

public class PaymentRecordPresenter<V extends IPaymentRecordView> extends SellerBasePresenter<V> {
    private PaymentRecordModel paymentRecordModel;

    @Override
    protected void init() {
        super.init();

        paymentRecordModel = new PaymentRecordModel(this);

    }

    /**
     * paramInfo must be non-null because the keyword is written into it. That change stays in the
     * caller's map, so a later call that passes the same map still carries the old query.
     */
    public void paymentRecordList(final Context context, final boolean isLoadMore, int pageNo, int pageSize, String keyword, HashMap<String, Object> paramInfo) {
        if (!TextUtils.isEmpty(keyword)) {
            paramInfo.put("query", keyword);
        }
        OnModelListener<PaymentRecordBean> modelListener = new OnModelListener<PaymentRecordBean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                // The progress dialog and the indicator are also cleared here, because the
                // listener never assumes onCompleted follows an error.
                if (errorData != null) {
                    mViewRef.get().showToast(errorData.getMsg());
                }
                mViewRef.get().closeProDialog();
                if (isLoadMore) {
                    mViewRef.get().finishLoadMore();
                } else {
                    mViewRef.get().finishRefresh();
                }
            }

            @Override
            public void onLogin(ErrorData errorData) {
                // Reuses the error path for the toast, dialog and indicator, then passes the error
                // to refreshToken so the session can be renewed.
                onError(errorData);
                if (isLoadMore) {
                    mViewRef.get().finishLoadMore();
                } else {
                    mViewRef.get().finishRefresh();
                }
                refreshToken(context, errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(PaymentRecordBean data) {
                // The indicator is stopped before the data is delivered. Load-more results go to
                // onLoadMoreData to be appended, and page results go to onRefreshMoreData.
                if (isLoadMore) {
                    mViewRef.get().finishLoadMore();
                    mViewRef.get().onLoadMoreData(data);
                } else {
                    mViewRef.get().finishRefresh();
                    mViewRef.get().onRefreshMoreData(data);
                }


            }
        };
        paymentRecordModel.getPaymentList(modelListener, paramInfo, pageNo, pageSize, "4");
    }

}
