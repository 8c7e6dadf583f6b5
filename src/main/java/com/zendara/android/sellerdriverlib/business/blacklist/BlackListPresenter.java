/*
 * Turns model responses into view updates for the blacklist screen, keeping one growing list for
 * drivers and another for brokers. Each public method builds an OnModelListener that shows the
 * progress dialog on start and closes it on error, completion or data. It shows a toast for error
 * messages and refreshes the token when a login error is reported. On data, the listener clears
 * its list when the page is 1, appends the new items, and passes the whole list to the view.
 */
package com.zendara.android.sellerdriverlib.business.blacklist;

import android.content.Context;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.sellercommonlib.base.SellerBasePresenter;
import com.zendara.android.sellercommonlib.bean.BrokerBean;
import com.zendara.android.sellercommonlib.bean.BrokerListBean;
import com.zendara.android.sellercommonlib.bean.DriverBean;
import com.zendara.android.sellercommonlib.bean.DriverListBean;

import java.util.ArrayList;
import java.util.HashMap;

public class BlackListPresenter<V extends IBlackListView> extends SellerBasePresenter<V> {
    private BlackDriverModel mModel;
    /**
     * Driver beans from every page loaded so far. It is created lazily on the first result and
     * survives across requests.
     */
    private ArrayList<DriverBean> mList;
    private ArrayList<BrokerBean> brokerBeans;

    @Override
    protected void init() {
        super.init();
        mModel = new BlackDriverModel(this);
    }

    public void getDriverList(Context context, final int pageIndex) {
        // If the view is gone, no listener is built and no request is sent.
        if (mViewRef.get() != null) {
            OnModelListener<DriverListBean> modelListener = new OnModelListener<DriverListBean>() {
                @Override
                public void onStart() {
                    mViewRef.get().showProDialog();
                }

                @Override
                public void onError(ErrorData errorData) {
                    if (errorData != null) {
                        mViewRef.get().showToast(errorData.getMsg());
                    }
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onLogin(ErrorData errorData) {
                    // A login error first gets the same toast and dialog handling as any other
                    // error, then triggers refreshToken with the caller's context.
                    onError(errorData);
                    refreshToken(context, errorData);
                }

                @Override
                public void onCompleted() {
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onNext(DriverListBean driverListBean) {
                    mViewRef.get().closeProDialog();
                    if (mList == null) {
                        mList = new ArrayList<>();
                    }
                    // A page-1 result replaces the list, while later pages append to it. For
                    // example, page 1 with 10 items and then page 2 with 10 items gives
                    // refreshBack a list of 20.
                    if (pageIndex == 1) {
                        mList.clear();
                    }
                    mList.addAll(driverListBean.getList());
                    mViewRef.get().refreshBack(mList);
                }
            };
            // The page size is fixed at 10 and the name argument is always null here.
            mModel.getDriverList(modelListener, pageIndex, 10, null);
        }
    }

    public void getBrokerList(Context context, int PAGEINDEX, HashMap<String, Object> map) {
        if (mViewRef.get() != null) {
            OnModelListener<BrokerListBean> onModelListener = new OnModelListener<BrokerListBean>() {
                @Override
                public void onStart() {
                    mViewRef.get().showProDialog();
                }

                @Override
                public void onError(ErrorData errorData) {
                    if (errorData != null) {
                        mViewRef.get().showToast(errorData.getMsg());
                    }
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onLogin(ErrorData errorData) {
                    onError(errorData);
                    refreshToken(context, errorData);
                }

                @Override
                public void onCompleted() {
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onNext(BrokerListBean brokerListBean) {
                    mViewRef.get().closeProDialog();
                    if (brokerBeans == null) {
                        brokerBeans = new ArrayList<>();
                    }
                    // PAGEINDEX only decides whether to clear the list. The page actually
                    // requested is the pageIndex entry the caller put in map.
                    if (PAGEINDEX == 1) {
                        brokerBeans.clear();
                    }
                    brokerBeans.addAll(brokerListBean.getList());
                    mViewRef.get().getBrokerListResult(brokerBeans);
                }
            };
            mModel.getPageBrokerListResult(onModelListener, map);
        }
    }
}
