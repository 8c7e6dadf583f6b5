/*
 * Starts the two server calls behind the search screen, the way-bill list and an order's payment
 * data, each through a ZSubscriber that reports to the given listener.
 */
package com.zendara.android.sellerorderlib.business.search;

import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.commonlib.net.ZSubscriber;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellercommonlib.bean.PayMsgBean;
import com.zendara.android.sellercommonlib.bean.WayBillBean;
import com.zendara.android.sellercommonlib.net.SellerHttpMethods;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchWayBillModel extends BaseModel {

    private ZSubscriber<WayBillBean, DaYi56ResultData<WayBillBean>> orderListEntitySubscriber;
    private ZSubscriber<PayMsgBean, DaYi56ResultData<PayMsgBean>> getPayMsgSubscriber;

    public SearchWayBillModel(BasePresenter basePresenter) {
        super(basePresenter);
    }

    public void getWayBill(OnModelListener<WayBillBean> onModelListener, HashMap<String, Object> orderList) {
        // Cancels the previous list request first, so only the latest one reports; for example, a
        // refresh sent while a load-more is running replaces it.
        unsubscribe(orderListEntitySubscriber);
        orderListEntitySubscriber = new ZSubscriber<>(SellerApplication.getInstance(), onModelListener);
        SellerHttpMethods.getInstance().getWayBillList(orderListEntitySubscriber, orderList);
        // Tracked in the inherited mSubscription together with this model's other requests.
        mSubscription.add(orderListEntitySubscriber);
    }

    public void getRepayMsg(OnModelListener<PayMsgBean> payMsgOnModelListener, String version, ArrayList<Long> ids) {
        // Follows the same pattern for payment data: the earlier request is cancelled, and version
        // and ids pass to SellerHttpMethods unchanged.
        unsubscribe(getPayMsgSubscriber);
        getPayMsgSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), payMsgOnModelListener);
        SellerHttpMethods.getInstance().getRepayMsg(getPayMsgSubscriber, version, ids);
        mSubscription.add(getPayMsgSubscriber);
    }

}
