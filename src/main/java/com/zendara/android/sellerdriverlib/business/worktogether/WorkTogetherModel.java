/*
 * Loads a paged work-together list for either a driver or a broker through SellerHttpMethods, with
 * results delivered to the caller's OnModelListener via a ZSubscriber. Both methods share one
 * subscriber field. Starting either one passes the current subscriber to unsubscribe, creates a
 * new one, starts the request with it and registers it in the inherited mSubscription.
 */
package com.zendara.android.sellerdriverlib.business.worktogether;

import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.commonlib.net.ZSubscriber;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellercommonlib.bean.WorkTogetherListBean;
import com.zendara.android.sellercommonlib.net.SellerHttpMethods;

public class WorkTogetherModel extends BaseModel {
    /**
     * A single field shared by the driver and broker requests, so only the most recently started
     * list request is held here.
     */
    private ZSubscriber<WorkTogetherListBean, DaYi56ResultData<WorkTogetherListBean>> wayDriverPageListSubscriber;

    public WorkTogetherModel(BasePresenter mPresenter) {
        super(mPresenter);
    }


    /**
     * 获取司机的一起列表
     * @param onModelListener 结果回调
     */

    public void getDriverWorkTogether(OnModelListener<WorkTogetherListBean> onModelListener, String status, Integer pageIndex,
                                      Integer pageSize) {
        // Hands the previous subscriber to unsubscribe before the field is overwritten. Without
        // this, the old subscriber would no longer be reachable from this field.
        unsubscribe(wayDriverPageListSubscriber);
        wayDriverPageListSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), onModelListener);

        SellerHttpMethods.getInstance().getDriverWorkTogether(wayDriverPageListSubscriber,status,pageIndex,pageSize);
        // Registered in the inherited subscription container as well as kept in the field, so the
        // base model also holds it.
        mSubscription.add(wayDriverPageListSubscriber);
    }


    /**
     * 获取经纪人的一起列表
     * @param onModelListener 结果回调
     */
    public void getBrokerWorkTogether(OnModelListener<WorkTogetherListBean> onModelListener, String status, Integer pageIndex,
                                      Integer pageSize) {
        // Same sequence as the driver request, but it calls the broker endpoint and reuses the
        // same field, so a broker request replaces a pending driver request and vice versa.
        unsubscribe(wayDriverPageListSubscriber);
        wayDriverPageListSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), onModelListener);
        SellerHttpMethods.getInstance().getBrokerWorkTogether(wayDriverPageListSubscriber,status,pageIndex,pageSize);
        mSubscription.add(wayDriverPageListSubscriber);
    }

}
