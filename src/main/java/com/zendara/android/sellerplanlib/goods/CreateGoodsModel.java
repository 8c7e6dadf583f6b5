/*
 * Issues the plan and goods requests behind creating and editing a plan: assignment data, volume
 * and reference-price queries, creating, publishing and modifying a plan, the contract company
 * list, shipper credit and the latest oil notice. Each method follows the same sequence. It hands
 * its field's previous subscriber to unsubscribe, builds a new ZSubscriber on the application
 * instance around the caller's listener, passes it to the matching SellerHttpMethods call, and
 * adds it to the inherited mSubscription. Each method owns a separate field, so requests of
 * different kinds never displace each other, while repeating the same request replaces the earlier
 * subscriber.
 */
package com.zendara.android.sellerplanlib.goods;

import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.bean.CompanyBean;
import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.commonlib.net.ZSubscriber;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellercommonlib.bean.AssignDataBean;
import com.zendara.android.sellercommonlib.bean.CreditBean;
import com.zendara.android.sellercommonlib.bean.OilMessageBean;
import com.zendara.android.sellercommonlib.bean.PlanDetailBean;
import com.zendara.android.sellercommonlib.bean.TransportationNum;
import com.zendara.android.sellercommonlib.bean.TransportationPrice;
import com.zendara.android.sellercommonlib.net.SellerHttpMethods;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CreateGoodsModel extends BaseModel {

    private ZSubscriber<String, DaYi56ResultData<String>> requestModifyPlanSubscriber;
    /**
     * Used by createPlan, which sends the plan through newPublish; createNewPlan keeps its own
     * field in requestNewPlanSubscriber.
     */
    private ZSubscriber<String, DaYi56ResultData<String>> requestreatePlanSubscriber;
    private ZSubscriber<CreditBean, DaYi56ResultData<CreditBean>> getShipperCreditSubscriber;
    private ZSubscriber<OilMessageBean, DaYi56ResultData<OilMessageBean>> getOilNoticeLastSubscriber;
    private ZSubscriber<List<CompanyBean>, DaYi56ResultData<List<CompanyBean>>> requestContractListShuntSubscriber;
    private ZSubscriber<String, DaYi56ResultData<String>> requestNewPlanSubscriber;
    private ZSubscriber queryVolumeSubscriber;
    private ZSubscriber AssignOperatorListSubscriber;
    private ZSubscriber queryReferencePriceSubscriber;

    public CreateGoodsModel(BasePresenter basePresenter) {
        super(basePresenter);
    }

    public void getAssignDataResult(OnModelListener<ArrayList<AssignDataBean>> onListener, String planGoodId) {
        // Two calls with planGoodId values A and then B hand the A subscriber to unsubscribe, so
        // the field ends up holding only the B subscriber.
        unsubscribe(AssignOperatorListSubscriber);
        AssignOperatorListSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), onListener);
        SellerHttpMethods.getInstance().getAssignDataResult(AssignOperatorListSubscriber, planGoodId);
        mSubscription.add(AssignOperatorListSubscriber);
    }

    /**
     * The map is forwarded as given; this class adds no keys and checks none.
     */
    public void queryVolume(OnModelListener<TransportationNum> onListener, HashMap<String, Object> map) {
        unsubscribe(queryVolumeSubscriber);
        queryVolumeSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), onListener);
        SellerHttpMethods.getInstance().queryVolume(queryVolumeSubscriber, map);
        mSubscription.add(queryVolumeSubscriber);
    }

    /**
     * 计算期望运费结果
     *
     * @param onListener
     * @param map        运费参考价格
     */
    public void queryReferencePrice(OnModelListener<ArrayList<TransportationPrice>> onListener, HashMap<String, Object> map) {
        unsubscribe(queryReferencePriceSubscriber);
        queryReferencePriceSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), onListener);
        SellerHttpMethods.getInstance().queryReferencePrice(queryReferencePriceSubscriber, map);
        mSubscription.add(queryReferencePriceSubscriber);
    }
    /**
     * 新发布网络货运计划
     *
     */
    public void createPlan(OnModelListener<String> onListener, PlanDetailBean bean) {
        unsubscribe(requestreatePlanSubscriber);
        requestreatePlanSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), onListener);
        SellerHttpMethods.getInstance().newPublish(requestreatePlanSubscriber, bean);
        mSubscription.add(requestreatePlanSubscriber);
    }

    /**
     * 创建配载物流计划
     * @param onListener
     * @param bean
     */
    public void createNewPlan(OnModelListener<String> onListener, PlanDetailBean bean) {
        unsubscribe(requestNewPlanSubscriber);
        requestNewPlanSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), onListener);
        SellerHttpMethods.getInstance().createNewPlan(requestNewPlanSubscriber, bean);
        mSubscription.add(requestNewPlanSubscriber);
    }

    /**
     * 获取可用物流合同供货方公司列表
     * @param onListener
     * @param planGoodsId
     */
    public void requestContractListShunt(OnModelListener<List<CompanyBean>> onListener, String planGoodsId) {
        // The listener receives the company list for planGoodsId.
        unsubscribe(requestContractListShuntSubscriber);
        // Built only after the previous list request has been handed to unsubscribe on the line
        // above.
        requestContractListShuntSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), onListener);
        SellerHttpMethods.getInstance().requestContractListShunt(requestContractListShuntSubscriber, planGoodsId);
        mSubscription.add(requestContractListShuntSubscriber);
    }

    /**
     * 修改计划接口
     * @param onListener
     * @param bean
     */
    public void modifyPlan(OnModelListener<String> onListener, PlanDetailBean bean) {
        unsubscribe(requestModifyPlanSubscriber);
        requestModifyPlanSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), onListener);
        SellerHttpMethods.getInstance().modifyPlan(requestModifyPlanSubscriber, bean);
        mSubscription.add(requestModifyPlanSubscriber);
    }

    /**
     * Takes no request arguments, and the listener alone receives the CreditBean.
     */
    public void getShipperCredit(OnModelListener<CreditBean> onListener) {
        unsubscribe(getShipperCreditSubscriber);
        getShipperCreditSubscriber = new ZSubscriber<CreditBean, DaYi56ResultData<CreditBean>>(SellerApplication.getInstance(), onListener);
        SellerHttpMethods.getInstance().getShipperCredit(getShipperCreditSubscriber);
        mSubscription.add(getShipperCreditSubscriber);
    }

    /**
     * oilType is passed through as an int without any range check here.
     */
    public void getLatest(OnModelListener<OilMessageBean> onListener, int oilType) {
        unsubscribe(getOilNoticeLastSubscriber);
        getOilNoticeLastSubscriber = new ZSubscriber<OilMessageBean, DaYi56ResultData<OilMessageBean>>(SellerApplication.getInstance(), onListener);
        SellerHttpMethods.getInstance().getLatest(getOilNoticeLastSubscriber, oilType);
        mSubscription.add(getOilNoticeLastSubscriber);
    }
}
