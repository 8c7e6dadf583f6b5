/*
 * Issues the four network requests behind the apply detail screen: driver info, ship info, plan
 * detail and the agree or reject post. Each method first unsubscribes its previous subscriber of
 * the same kind. It then creates a fresh ZSubscriber tied to the application context and the
 * caller's listener. It passes that subscriber to SellerHttpMethods with an API version string and
 * adds it to the subscriptions collection inherited from BaseModel.
 */
package com.zendara.android.sellerplanlib.message.messageapplyorder.detail;

import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.commonlib.net.ZSubscriber;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellercommonlib.bean.DriverInfoBean;
import com.zendara.android.sellercommonlib.bean.PlanDetailBean;
import com.zendara.android.sellercommonlib.bean.PostAgreeBean;
import com.zendara.android.sellercommonlib.bean.ShipInfoBean;
import com.zendara.android.sellercommonlib.net.SellerHttpMethods;

/**
 * desc :  申请详情 model
 *
 */
public class ApplyDetailModel extends BaseModel {

    /**
     * One slot per request kind; each new call of that kind overwrites the slot.
     */
    private ZSubscriber<DriverInfoBean, DaYi56ResultData<DriverInfoBean>> driverSubscriber;
    private ZSubscriber<ShipInfoBean, DaYi56ResultData<ShipInfoBean>> shipSubscriber;
    private ZSubscriber<PlanDetailBean, DaYi56ResultData<PlanDetailBean>> planSubscriber;
    private ZSubscriber<String, DaYi56ResultData<String>> agreeSubscriber;

    public ApplyDetailModel(BasePresenter p) {
        super(p);
    }

    public void loadDriverInfo(OnModelListener<DriverInfoBean> l, int driverId) {
        // The old driver subscriber is unsubscribed before the field is overwritten, since
        // afterwards this model would hold no reference to it.
        unsubscribe(driverSubscriber);
        driverSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), l);
        SellerHttpMethods.getInstance().getDriverInfo(driverSubscriber, "v1.0", driverId);
        subscriptions.add(driverSubscriber);
    }

    public void loadShipInfo(OnModelListener<ShipInfoBean> l, int shipId) {
        unsubscribe(shipSubscriber);
        shipSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), l);
        // The ship and plan requests pass v1, while the driver and agree requests pass v1.0; the
        // string goes to SellerHttpMethods unchanged.
        SellerHttpMethods.getInstance().getShipInfo(shipSubscriber, "v1", shipId);
        subscriptions.add(shipSubscriber);
    }

    public void loadPlanDetail(OnModelListener<PlanDetailBean> l, int planId) {
        unsubscribe(planSubscriber);
        planSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), l);
        SellerHttpMethods.getInstance().getPlanDetail(planSubscriber, "v1", planId);
        subscriptions.add(planSubscriber);
    }

    public void postAgree(OnModelListener<String> l, PostAgreeBean bean) {
        // The bean carries the decision the caller built; only the most recent post is kept in the
        // field.
        unsubscribe(agreeSubscriber);
        agreeSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), l);
        SellerHttpMethods.getInstance().postAgree(agreeSubscriber, "v1.0", bean);
        subscriptions.add(agreeSubscriber);
    }
}
