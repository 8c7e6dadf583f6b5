/*
 * Requests the business licence URL and keeps only one request of this kind in the field. The
 * previous subscriber is unsubscribed. A new subscriber wraps the listener and is passed to the
 * HTTP layer with the version string. It is then added to the inherited subscription set, so it is
 * tracked with the model's other work.
 */
package com.zendara.android.sellermelib.business.attcompany;

import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.commonlib.net.ZSubscriber;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellercommonlib.net.SellerHttpMethods;

/**
 *  说明：活动证明 model
 */
public class AttestationCompanyModel extends BaseModel {

    public AttestationCompanyModel(BasePresenter presenter) {
        super(presenter);
    }

    private ZSubscriber<String, DaYi56ResultData<String>> commonCompanySubscriber;

    /**
     * 获取营业执照
     * @param listener
     * @param v
     */
    public void getBusinessLicense(OnModelListener<String> listener, String v) {
        // Done before the field is reassigned, because the field holds the only reference to the
        // earlier subscriber.
        unsubscribe(commonCompanySubscriber);

        commonCompanySubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().getBusinessLicense(commonCompanySubscriber, v);
        mSubscription.add(commonCompanySubscriber);
    }
}
