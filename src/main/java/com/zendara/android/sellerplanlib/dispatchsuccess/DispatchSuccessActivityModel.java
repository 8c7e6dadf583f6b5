/*
 * Issues the network requests behind the dispatch-success screen: a waybill lookup, two kinds of
 * plan detail and a recommended route. Each method follows the same sequence. It hands the
 * previous subscriber in its field to unsubscribe, builds a new ZSubscriber around the caller's
 * listener, passes it to the matching SellerHttpMethods call, and then adds it to the inherited
 * mSubscription. Results reach the caller only through that listener.
 */
package com.zendara.android.sellerplanlib.dispatchsuccess;

import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.commonlib.net.ZSubscriber;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellercommonlib.bean.OrderDetailBean;
import com.zendara.android.sellercommonlib.bean.PlanDetailBean;
import com.zendara.android.sellercommonlib.bean.RecommendAdvantageRouteBean;
import com.zendara.android.sellercommonlib.net.SellerHttpMethods;

public class DispatchSuccessActivityModel extends BaseModel {
    private ZSubscriber<OrderDetailBean, DaYi56ResultData<OrderDetailBean>> requestWayBillSubscriber;
    /**
     * Shared by requestDetailMsg and getPlanShuntDetailRequest, so whichever of the two runs later
     * hands the other's subscriber to unsubscribe and takes over the field.
     */
    private ZSubscriber<PlanDetailBean, DaYi56ResultData<PlanDetailBean>> requestDetailMsgSubscriber;
    private ZSubscriber<RecommendAdvantageRouteBean, DaYi56ResultData<RecommendAdvantageRouteBean>> recommendAdvantageRouteSubscriber;

    public DispatchSuccessActivityModel(BasePresenter basePresenter) {
        super(basePresenter);
    }

    public void requestWayBill(OnModelListener<OrderDetailBean> onListener, String apiVersion, String id) {
        // Runs before the field is overwritten, because afterwards the old subscriber can no
        // longer be reached from here.
        unsubscribe(requestWayBillSubscriber);
        // The subscriber is built on the application instance rather than a screen context.
        requestWayBillSubscriber = new ZSubscriber<OrderDetailBean, DaYi56ResultData<OrderDetailBean>>(SellerApplication.getInstance(), onListener);
        SellerHttpMethods.getInstance().requestWayBill(requestWayBillSubscriber, apiVersion, id);
        // Added after the request is issued, so mSubscription receives every subscriber created
        // here and not only the latest one kept in the field.
        mSubscription.add(requestWayBillSubscriber);
    }

    public void requestDetailMsg(OnModelListener<PlanDetailBean> onListener, String id) {
        unsubscribe(requestDetailMsgSubscriber);
        requestDetailMsgSubscriber = new ZSubscriber<PlanDetailBean, DaYi56ResultData<PlanDetailBean>>(SellerApplication.getInstance(), onListener);
        SellerHttpMethods.getInstance().requestPlanDetailMsg(requestDetailMsgSubscriber, id);
        mSubscription.add(requestDetailMsgSubscriber);
    }
    public void getPlanShuntDetailRequest(OnModelListener<PlanDetailBean> onListener, String id) {
        unsubscribe(requestDetailMsgSubscriber);
        requestDetailMsgSubscriber = new ZSubscriber<PlanDetailBean, DaYi56ResultData<PlanDetailBean>>(SellerApplication.getInstance(), onListener);
        SellerHttpMethods.getInstance().getPlanShuntDetailRequest(requestDetailMsgSubscriber, id);
        mSubscription.add(requestDetailMsgSubscriber);
    }

    public void recommendAdvantageRoute(OnModelListener<RecommendAdvantageRouteBean> onListener, Long  id){
        unsubscribe(recommendAdvantageRouteSubscriber);
        // The id is a Long here, while the other requests in this class take a String.
        recommendAdvantageRouteSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), onListener);
        SellerHttpMethods.getInstance().recommendAdvantageRoute(recommendAdvantageRouteSubscriber, id);
        mSubscription.add(recommendAdvantageRouteSubscriber);
    }
}
