/*
 * Issues the order-sign network calls through SellerHttpMethods, keeping one ZSubscriber field per
 * request kind. Every method follows the same steps in order. It unsubscribes the previous
 * subscriber of that kind, wraps the listener in a new ZSubscriber and starts the request. It then
 * adds the subscriber to mSubscription, inherited from BaseModel. Since each kind has a single
 * field, a repeat call of one kind replaces the earlier subscriber, while calls of different kinds
 * are tracked side by side.
 */
package com.zendara.android.sellerorderlib.business.ordersign;

import android.content.Context;

import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.commonlib.net.ZSubscriber;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellercommonlib.bean.OrderDetailBean;
import com.zendara.android.sellercommonlib.bean.OrderProfitShare;
import com.zendara.android.sellercommonlib.bean.RecognizeBean;
import com.zendara.android.sellercommonlib.bean.RecommendAdvantageRouteBean;
import com.zendara.android.sellercommonlib.bean.SignMoneyBean;
import com.zendara.android.sellercommonlib.net.SellerHttpMethods;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderSignModel extends BaseModel {
    /**
     * Each field holds the latest subscriber for its request kind and is overwritten on every call
     * of that kind.
     */
    private ZSubscriber<RecommendAdvantageRouteBean, DaYi56ResultData<RecommendAdvantageRouteBean>> recommendAdvantageRouteSubscriber;
    private ZSubscriber<Boolean, DaYi56ResultData<Boolean>> unRecommendAdvantageRouteSubscriber;
    private ZSubscriber<OrderDetailBean, DaYi56ResultData<OrderDetailBean>> requestWayBillSubscriber;
    private ZSubscriber<String, DaYi56ResultData<String>> requestMulSignSubscriber;
    private ZSubscriber<String, DaYi56ResultData<String>> requestShuntSignSubscriber;
    private ZSubscriber<String, DaYi56ResultData<String>> requestPostSignSubscriber;
    private ZSubscriber<SignMoneyBean, DaYi56ResultData<SignMoneyBean>> requestPaySubscriber;
    private ZSubscriber<RecognizeBean, DaYi56ResultData<RecognizeBean>> requestRecognizeSubscriber;

    public OrderSignModel(BasePresenter basePresenter) {
        super(basePresenter);

    }

    public void recommendAdvantageRoute(OnModelListener<RecommendAdvantageRouteBean> listener, Long waybillId) {
        // Drops the earlier subscriber of this kind before the field is overwritten, so the field
        // only ever refers to the newest request.
        unsubscribe(recommendAdvantageRouteSubscriber);
        // Built with the application instance rather than a caller's Context, so this call and
        // unRecommendAdvantageRoute need no screen Context.
        recommendAdvantageRouteSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().recommendAdvantageRoute(recommendAdvantageRouteSubscriber, waybillId);
        // The subscriber is registered only after the request has been started with it.
        mSubscription.add(recommendAdvantageRouteSubscriber);
    }

    public void unRecommendAdvantageRoute(OnModelListener<Boolean> listener, Long waybillId) {
        unsubscribe(unRecommendAdvantageRouteSubscriber);
        unRecommendAdvantageRouteSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().unRecommendAdvantageRoute(unRecommendAdvantageRouteSubscriber, waybillId);
        mSubscription.add(unRecommendAdvantageRouteSubscriber);
    }


    public void requestWayBill(Context activity, OnModelListener<OrderDetailBean> onModelListener, String version, String wayBillId) {
        unsubscribe(requestWayBillSubscriber);
        // Uses the caller's Context and version string; the version is not checked here.
        requestWayBillSubscriber = new ZSubscriber<>(activity, onModelListener);
        SellerHttpMethods.getInstance().requestWayBillDetail(requestWayBillSubscriber, version, wayBillId);
        mSubscription.add(requestWayBillSubscriber);
    }

    /**
     * paramBody is forwarded as given, so its keys and values are entirely the caller's
     * responsibility.
     */
    public void postCount(Context activity, OnModelListener<SignMoneyBean> onModelListener, String version, HashMap<String, Object> paramBody) {
        unsubscribe(requestPaySubscriber);
        requestPaySubscriber = new ZSubscriber<>(activity, onModelListener);
        SellerHttpMethods.getInstance().postCount(requestPaySubscriber, version, paramBody);
        mSubscription.add(requestPaySubscriber);
    }

    /**
     * Arguments are forwarded in the same order to submitShuntSign. final on delUnloadDoc only
     * blocks reassigning the parameter inside this method.
     */
    public void submitShuntSign(Context activity, OnModelListener<String> onModelListener, String version, String orderId, String signCapacity, String totalAmount, String status, ArrayList<String> takeDoc, ArrayList<String> unloadDoc, ArrayList<String> delTakeDoc, final ArrayList<String> delUnloadDoc, int deductionType, String deductionAmount, String signComment, double freightSubsidy, double otherDeduction, String takeCapacity, String unloadCapacity, String otherDeductionComment, String subsidyComment, String changeAmount) {
        unsubscribe(requestShuntSignSubscriber);
        requestShuntSignSubscriber = new ZSubscriber<>(activity, onModelListener);
        SellerHttpMethods.getInstance().submitShuntSign(requestShuntSignSubscriber, version, orderId, signCapacity, totalAmount, status, takeDoc, unloadDoc, delTakeDoc, delUnloadDoc, deductionType, deductionAmount, signComment, freightSubsidy, otherDeduction, takeCapacity, unloadCapacity, otherDeductionComment, subsidyComment, changeAmount);
        mSubscription.add(requestShuntSignSubscriber);
    }

    /**
     * Many adjacent parameters are Strings, so swapping two of them still compiles. The order must
     * stay exactly as SellerHttpMethods.submitPostSign expects, through orderProfitShare at the
     * end.
     */
    public void submitPostSign(Context activity, OnModelListener<String> onModelListener, String version, String orderId, String signCapacity, String signPrice, String signPriceTax, String changeAmount, String totalAmount, String oilcardMode, String oilcardAmount, String status, ArrayList<String> takeDoc, ArrayList<String> unloadDoc, ArrayList<String> delTakeDoc, final ArrayList<String> delUnloadDoc, int deductionType, boolean deducteInfo, String deductionAmount, String infoFee, String shipperTakeCapacity, String shipperUnloadCapacity, String signComment, double freightSubsidy, double otherDeduction, String takeCapacity, String unloadCapacity, String otherDeductionComment, String subsidyComment, OrderProfitShare orderProfitShare) {
        unsubscribe(requestPostSignSubscriber);
        requestPostSignSubscriber = new ZSubscriber<>(activity, onModelListener);
        SellerHttpMethods.getInstance().submitPostSign(requestPostSignSubscriber, version, orderId, signCapacity, signPrice, signPriceTax, changeAmount, totalAmount, oilcardMode, oilcardAmount, status, takeDoc, unloadDoc, delTakeDoc, delUnloadDoc, deductionType, deducteInfo, deductionAmount, infoFee, shipperTakeCapacity, shipperUnloadCapacity, signComment, freightSubsidy, otherDeduction, takeCapacity, unloadCapacity, otherDeductionComment, subsidyComment, orderProfitShare);
        mSubscription.add(requestPostSignSubscriber);
    }

    /**
     * type is forwarded as a plain string, so it is not built or checked here.
     */
    public void submitMulSign(Context activity, OnModelListener<String> onModelListener, String version, String orderId, String signCapacity, String totalAmount, String status, ArrayList<String> takeDoc, ArrayList<String> unloadDoc, ArrayList<String> delTakeDoc, final ArrayList<String> delUnloadDoc, int deductionType, String deductionAmount, String signComment, double freightSubsidy, double otherDeduction, String takeCapacity, String unloadCapacity, String otherDeductionComment, String subsidyComment, double shuntPrice, String type) {
        // Follows the shunt-sign argument list with shuntPrice and type appended, under its own
        // subscriber field.
        unsubscribe(requestMulSignSubscriber);
        requestMulSignSubscriber = new ZSubscriber<>(activity, onModelListener);
        SellerHttpMethods.getInstance().submitMulSign(requestMulSignSubscriber,
                version, orderId, signCapacity, totalAmount, status, takeDoc, unloadDoc, delTakeDoc,
                delUnloadDoc, deductionType, deductionAmount, signComment, freightSubsidy,
                otherDeduction, takeCapacity, unloadCapacity, otherDeductionComment,
                subsidyComment, shuntPrice, type);
        mSubscription.add(requestMulSignSubscriber);
    }

    /**
     * The fileName, orderId, partyId and relateObjectType strings are passed through unchanged.
     */
    public void recognize(Context activity, OnModelListener<RecognizeBean> onModelListener, String fileName, String orderId, String partyId, String relateObjectType) {
        unsubscribe(requestRecognizeSubscriber);
        requestRecognizeSubscriber = new ZSubscriber<>(activity, onModelListener);
        // Results arrive as a RecognizeBean through the listener wrapped in
        // requestRecognizeSubscriber.
        SellerHttpMethods.getInstance().recognize(requestRecognizeSubscriber, fileName, orderId, partyId, relateObjectType);
        mSubscription.add(requestRecognizeSubscriber);
    }
}
