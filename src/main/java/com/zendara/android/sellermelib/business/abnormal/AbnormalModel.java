/*
 * Starts the abnormal-order request for one page and keeps at most one such request in the field
 * at a time. The previous subscriber is unsubscribed. A new subscriber wraps the listener and is
 * passed to the HTTP layer with the page and page size. It is then added to the inherited
 * subscription set.
 */
package com.zendara.android.sellermelib.business.abnormal;

import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.commonlib.net.ZSubscriber;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellercommonlib.bean.WayBillBean;
import com.zendara.android.sellercommonlib.net.SellerHttpMethods;

public class AbnormalModel extends BaseModel {
    public AbnormalModel(BasePresenter presenter) {
        super(presenter);
    }

    private ZSubscriber<WayBillBean, DaYi56ResultData<WayBillBean>> getAbnormalOrderSubscriber;

    /**
     * 获取异常订单
     * @param listener
     * @param page
     * @param pageSize
     */
    public void getAbnormalOrder(OnModelListener<WayBillBean> listener,int page,int pageSize){
        // Must run before the field is overwritten, because afterwards the earlier subscriber can
        // no longer be reached.
        unsubscribe(getAbnormalOrderSubscriber);
        getAbnormalOrderSubscriber=new ZSubscriber<>(SellerApplication.getInstance(),listener);
        SellerHttpMethods.getInstance().getAbnormalOrder(getAbnormalOrderSubscriber,page,pageSize);
        // Adds the request to the base model's shared subscription set so it is tracked with the
        // rest of this model's work.
        mSubscription.add(getAbnormalOrderSubscriber);
    }
}
