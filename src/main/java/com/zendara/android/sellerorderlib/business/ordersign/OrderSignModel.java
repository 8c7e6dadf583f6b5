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

/**
 * Model for the sign screen. Each request first unsubscribes the previous subscriber of the same
 * kind and then creates a new one. An older call of that kind is dropped before the new one
 * starts, so each field holds at most one live subscriber.
 */
public class OrderSignModel extends BaseModel {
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
        unsubscribe(recommendAdvantageRouteSubscriber);
        // Both route calls build their subscriber on the application instance rather than a
        // caller-supplied context.
        recommendAdvantageRouteSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().recommendAdvantageRoute(recommendAdvantageRouteSubscriber, waybillId);
        // Registered in mSubscription alongside the model's other live subscribers.
        mSubscription.add(recommendAdvantageRouteSubscriber);
    }

    public void unRecommendAdvantageRoute(OnModelListener<Boolean> listener, Long waybillId) {
        unsubscribe(unRecommendAdvantageRouteSubscriber);
        unRecommendAdvantageRouteSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().unRecommendAdvantageRoute(unRecommendAdvantageRouteSubscriber, waybillId);
        mSubscription.add(unRecommendAdvantageRouteSubscriber);
    }


    /**
     * The version string is passed through unchanged, so the caller chooses the endpoint version.
     */
    public void requestWayBill(Context activity, OnModelListener<OrderDetailBean> onModelListener, String version, String tranNo) {
        unsubscribe(requestWayBillSubscriber);
        requestWayBillSubscriber = new ZSubscriber<>(activity, onModelListener);
        SellerHttpMethods.getInstance().requestWayBillDetail(requestWayBillSubscriber, version, tranNo);
        mSubscription.add(requestWayBillSubscriber);
    }

    public void postCount(Context activity, OnModelListener<SignMoneyBean> onModelListener, String tranNo, HashMap<String, Object> paramBody) {
        // postCount reuses the field named requestPaySubscriber, so a new count cancels a pending
        // one.
        unsubscribe(requestPaySubscriber);
        requestPaySubscriber = new ZSubscriber<>(activity, onModelListener);
        SellerHttpMethods.getInstance().postCount(requestPaySubscriber, tranNo, paramBody);
        mSubscription.add(requestPaySubscriber);
    }

    /**
     * Every argument is forwarded positionally in the same order to SellerHttpMethods. Many are
     * adjacent Strings or doubles, so a swapped pair would compile and send wrong values.
     */
    public void submitShuntSign(Context activity, OnModelListener<String> onModelListener, String tranNo, String sh, String sj, String sjdh, String ccdh, ArrayList<String> bdhyddzLits, ArrayList<String> qrhyddzLits, ArrayList<String> ddtbjLits, final ArrayList<String> qtLits, int hwgl, String jshdd, String td, double hwzl, double hwtj, String lxrlxdh, String yzdz, String yqshj, String hzgh, String remak) {
        unsubscribe(requestShuntSignSubscriber);
        requestShuntSignSubscriber = new ZSubscriber<>(activity, onModelListener);
        SellerHttpMethods.getInstance().submitShuntSign(requestShuntSignSubscriber, tranNo, sh, sj, sjdh, ccdh, bdhyddzLits, qrhyddzLits, ddtbjLits, qtLits, hwgl, jshdd, td, hwzl, hwtj, lxrlxdh, yzdz, yqshj, hzgh, remak);
        mSubscription.add(requestShuntSignSubscriber);
    }

    /**
     * Same positional forwarding as submitShuntSign. orderProfitShare is passed last and is not
     * inspected here.
     */
    public void submitPostSign(Context activity, OnModelListener<String> onModelListener, String tranNo, String sh, String sj, String xsdh, String ccdh, String sfzh, String td, String lxr, String address, String time, ArrayList<String> bdhyddzLits, ArrayList<String> qrhyddzLits, ArrayList<String> ddtbjLits, final ArrayList<String> qtLits, int hwgl, boolean isbegin, String yzdz, String remak, String sfch, String dabzbl, String bagsms, double xsdjsj, double hwzl, String fhd, String mddz, String jaz, String gbz, OrderProfitShare orderProfitShare) {
        unsubscribe(requestPostSignSubscriber);
        requestPostSignSubscriber = new ZSubscriber<>(activity, onModelListener);
        SellerHttpMethods.getInstance().submitPostSign(requestPostSignSubscriber, tranNo, sh, sj, xsdh, ccdh, sfzh, td, lxr, address, time, bdhyddzLits, qrhyddzLits, ddtbjLits, qtLits, hwgl, isbegin, yzdz, remak, sfch, dabzbl, bagsms, xsdjsj, hwzl, fhd, mddz, jaz, gbz, orderProfitShare);
        mSubscription.add(requestPostSignSubscriber);
    }

    /**
     * ex_json is forwarded as a plain string, so it is not built or checked here.
     */
    public void submitMulSign(Context activity, OnModelListener<String> onModelListener, String tranNo, String sh, String sj, String sjdh, String ccdh, ArrayList<String> bdhyddzLits, ArrayList<String> qrhyddzLits, ArrayList<String> ddtbjLits, final ArrayList<String> qtLits, int hwgl, String jshdd, String td, double hwzl, double hwtj, String lxrlxdh, String yzdz, String yqshj, String hzgh, double benOrderBaoxianfei, String ex_json) {
        unsubscribe(requestMulSignSubscriber);
        requestMulSignSubscriber = new ZSubscriber<>(activity, onModelListener);
        SellerHttpMethods.getInstance().submitMulSign(requestMulSignSubscriber,
                tranNo, sh, sj, sjdh, ccdh, bdhyddzLits, qrhyddzLits, ddtbjLits,
                qtLits, hwgl, jshdd, td, hwzl,
                hwtj, lxrlxdh, yzdz, yqshj,
                hzgh, benOrderBaoxianfei, ex_json);
        mSubscription.add(requestMulSignSubscriber);
    }

    /**
     * The image, side, metherd and type strings are passed through unchanged.
     */
    public void recognize(Context activity, OnModelListener<RecognizeBean> onModelListener, String image, String side, String metherd, String type) {
        unsubscribe(requestRecognizeSubscriber);
        requestRecognizeSubscriber = new ZSubscriber<>(activity, onModelListener);
        SellerHttpMethods.getInstance().recognize(requestRecognizeSubscriber, image, side, metherd, type);
        mSubscription.add(requestRecognizeSubscriber);
    }
}
