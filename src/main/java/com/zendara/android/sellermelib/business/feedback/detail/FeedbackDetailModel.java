/*
 * Fetches one feedback record by id through SellerHttpMethods and delivers it to the presenter's
 * OnModelListener through a ZSubscriber. Each call hands the previously stored detailSubscriber to
 * unsubscribe before storing the new one and adding it to mSubscription. This means a reload after
 * rating replaces the subscriber from the earlier fetch.
 */
package com.zendara.android.sellermelib.business.feedback.detail;

import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.commonlib.net.ZSubscriber;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellercommonlib.bean.FeedbackEntity;
import com.zendara.android.sellercommonlib.net.SellerHttpMethods;

public class FeedbackDetailModel extends BaseModel {

    private ZSubscriber<FeedbackEntity, DaYi56ResultData<FeedbackEntity>> detailSubscriber;

    public FeedbackDetailModel(BasePresenter basePresenter) {
        super(basePresenter);
    }

    /**
     * 反馈详情
     *
     * @param listener   监听器
     * @param feedbackId 反馈 ID
     */
    public void feedbackDetail(OnModelListener<FeedbackEntity> listener, String feedbackId) {
        // On the first call the field is still null, and that null is what gets passed to
        // unsubscribe.
        unsubscribe(detailSubscriber);
        detailSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().feedbackDetail(detailSubscriber, feedbackId);
        mSubscription.add(detailSubscriber);
    }
}
