/*
 * Fetches the order abnormal counts over the network for the presenter. It keeps at most one
 * request subscriber of its own live at a time and passes each result or error straight to the
 * listener it was given.
 */
package com.zendara.android.sellerorderlib.business.exception.exception;

import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.commonlib.net.ZSubscriber;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellercommonlib.bean.AbnormalCountBean;
import com.zendara.android.sellercommonlib.net.SellerHttpMethods;

class ExceptionTypeModel extends BaseModel {

    private ZSubscriber<AbnormalCountBean, DaYi56ResultData<AbnormalCountBean>> listSubscriber;

    public ExceptionTypeModel(BasePresenter basePresenter) {
        super(basePresenter);
    }

    public void getOrderAbnormalCount(OnModelListener<AbnormalCountBean> listener) {
        // The previous subscriber is cancelled before a new one is made, so overlapping refreshes
        // do not both deliver a result to the view.
        unsubscribe(listSubscriber);
        listSubscriber=new ZSubscriber<>(SellerApplication.getInstance(),listener);
        SellerHttpMethods.getInstance().getOrderAbnormalCount(listSubscriber);
        // The subscriber is registered in the inherited subscription set alongside the request.
        mSubscription.add(listSubscriber);
    }


}
