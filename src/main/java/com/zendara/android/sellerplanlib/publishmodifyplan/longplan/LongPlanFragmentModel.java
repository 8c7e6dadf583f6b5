/*
 * Sends the network requests behind the long-plan publish and edit form and hands each response to
 * the caller's OnModelListener. Every method runs the same four steps. It releases the previous
 * subscriber of its own kind, wraps the listener in a new ZSubscriber, passes that subscriber to
 * the matching SellerHttpMethods call, and adds it to the inherited mSubscription. Each request
 * kind has its own field, so repeating one request replaces only the earlier request of that kind.
 * Different kinds can be in flight at the same time. Some methods take the API version from the
 * caller, and others always send "v1.0".
 */
package com.zendara.android.sellerplanlib.publishmodifyplan.longplan;

import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.bean.CompanyBean;
import com.zendara.android.bean.DrawerBean;
import com.zendara.android.bean.ShipperDetailBean;
import com.zendara.android.bean.TagBean;
import com.zendara.android.bean.UnitBean;
import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.bean.KindBean;
import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.commonlib.net.ZSubscriber;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellercommonlib.bean.CreditBankInfoBean;
import com.zendara.android.sellercommonlib.bean.DraweeCompanyBeanList;
import com.zendara.android.sellercommonlib.bean.RouteAddBean;
import com.zendara.android.sellercommonlib.net.SellerHttpMethods;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends BaseModel, which provides the unsubscribe helper and the mSubscription container that
 * every request method below relies on.
 */
public class LongPlanFragmentModel extends BaseModel {
    /**
     * Each field holds the most recent subscriber for one request kind; the first type argument is
     * the payload delivered to the listener, and the second is the wrapped response type.
     */
    private ZSubscriber<String, DaYi56ResultData<String>> requestModifyShipSubscriber;
    private ZSubscriber<String, DaYi56ResultData<String>> requestreatePlanSubscriber;
    private ZSubscriber<Boolean, DaYi56ResultData<Boolean>> requesRouteNameSubscriber;
    private ZSubscriber<Long, DaYi56ResultData<Long>> requesAddRouteSubscriber;
    private ZSubscriber<ArrayList<KindBean>, DaYi56ResultData<ArrayList<KindBean>>> kindSubscriber;
    private ZSubscriber<KindBean, DaYi56ResultData<KindBean>> kindDetailSubscriber;
    private ZSubscriber<List<CompanyBean>, DaYi56ResultData<List<CompanyBean>>> requestContract;
    private ZSubscriber<CompanyBean, DaYi56ResultData<CompanyBean>> requestContractDetail;
    private ZSubscriber<List<TagBean>, DaYi56ResultData<List<TagBean>>> requestTag;
    private ZSubscriber<ArrayList<UnitBean>, DaYi56ResultData<ArrayList<UnitBean>>> requestUnit;
    private ZSubscriber<List<DrawerBean>, DaYi56ResultData<List<DrawerBean>>> requestDraweeCompany;
    private ZSubscriber<DraweeCompanyBeanList, DaYi56ResultData<DraweeCompanyBeanList>> requestDraweeCompanyList;
    private ZSubscriber<List<DrawerBean>, DaYi56ResultData<List<DrawerBean>>> requestInvoicesCompany;
    private ZSubscriber<ShipperDetailBean, DaYi56ResultData<ShipperDetailBean>> shipperDetailSubscriber;
    private ZSubscriber<ArrayList<Long>, DaYi56ResultData<ArrayList<Long>>> listNearDriverIdsSubscriber;
    private ZSubscriber<Boolean, DaYi56ResultData<Boolean>> servicePolicyMatchSubscriber;
    private ZSubscriber<CreditBankInfoBean, DaYi56ResultData<CreditBankInfoBean>> creditBankGetSubscriber;
    /**
     * Hands the presenter to BaseModel; this class keeps no reference of its own to it.
     */
    public LongPlanFragmentModel(BasePresenter basePresenter) {
        super(basePresenter);
    }


    /**
     * 修改计划单
     */
    public void modifyShip(OnModelListener<String> listener, HashMap<String, Object> params) {
        // The old subscriber is released before the field is overwritten; after reassignment its
        // reference is gone and it could no longer be cancelled, so an earlier response could
        // still reach its listener. On the first call, the field is still null.
        unsubscribe(requestModifyShipSubscriber);
        // The subscriber is built with the application instance instead of an activity, and it
        // forwards results to the listener it wraps.
        requestModifyShipSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().modifyShip(requestModifyShipSubscriber, params);
        // The subscriber is registered with the model's shared mSubscription, so it is tracked
        // with every other request this model has started.
        mSubscription.add(requestModifyShipSubscriber);
    }

    /**
     * 发布计划单
     */
    public void createPlan(OnModelListener<String> listener, HashMap<String, Object> params) {
        unsubscribe(requestreatePlanSubscriber);
        requestreatePlanSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        // Uses the same parameter map shape as modifyShip, but goes to the createPlan endpoint and
        // has its own subscriber field, so a create and a modify can both be pending.
        SellerHttpMethods.getInstance().createPlan(requestreatePlanSubscriber, params);
        mSubscription.add(requestreatePlanSubscriber);
    }

    /**
     * 验证计划单名称是否重复
     */
    public void routeName(OnModelListener<Boolean> listener, String version, HashMap<String, Object> params) {
        // Delivers a Boolean, the same type that routeNameSuccess on the view takes.
        unsubscribe(requesRouteNameSubscriber);
        requesRouteNameSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().routeName(requesRouteNameSubscriber, version, params);
        mSubscription.add(requesRouteNameSubscriber);
    }

    /**
     * Creates a route through createRoute. The Long result is the new route id, which matches
     * addRouteSuccess(Long routeId).
     */
    public void addRoute(OnModelListener<Long> listener, String version, RouteAddBean params) {
        unsubscribe(requesAddRouteSubscriber);
        requesAddRouteSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().createRoute(requesAddRouteSubscriber, version, params);
        mSubscription.add(requesAddRouteSubscriber);
    }

    //合同
    public void requestContract(OnModelListener<List<CompanyBean>> listener, String version) {
        unsubscribe(requestContract);
        requestContract = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        // The field and the method are both named requestContract; inside this method the bare
        // name refers to the field.
        SellerHttpMethods.getInstance().requestContract(requestContract, version);
        mSubscription.add(requestContract);
    }

    //合同详情
    public void requestContractDetail(OnModelListener<CompanyBean> listener, String params) {
        unsubscribe(requestContractDetail);
        requestContractDetail = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        // Unlike most requests here, this one takes a single String instead of a version and a
        // map, and it returns one CompanyBean.
        SellerHttpMethods.getInstance().requestContractDetail(requestContractDetail, params);
        mSubscription.add(requestContractDetail);
    }

    /**
     * 商品标签
     */
    public void requestTag(OnModelListener<List<TagBean>> listener, String version) {
        unsubscribe(requestTag);
        requestTag = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().requestTag(requestTag, version);
        mSubscription.add(requestTag);
    }

    /**
     * 计价单位
     */
    public void requestGoodsUnit(OnModelListener<ArrayList<UnitBean>> listener, String version, int isValid) {
        unsubscribe(requestUnit);
        requestUnit = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        // isValid is forwarded unchanged as an int, next to the caller's version.
        SellerHttpMethods.getInstance().requestGoodsUnit(requestUnit, version, isValid);
        mSubscription.add(requestUnit);
    }

    //付款方公司
    public void requestDraweeCompany(OnModelListener<List<DrawerBean>> listener, String version, HashMap<String, Object> params) {
        unsubscribe(requestDraweeCompany);
        requestDraweeCompany = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        // Returns a plain List<DrawerBean>, the element type that draweeList on the view takes.
        SellerHttpMethods.getInstance().requestDraweeCompany(requestDraweeCompany, version, params);
        mSubscription.add(requestDraweeCompany);
    }


    //付款方公司
    public void requestDraweeCompanyList(OnModelListener<DraweeCompanyBeanList> listener, String version, HashMap<String, Object> params) {
        unsubscribe(requestDraweeCompanyList);
        requestDraweeCompanyList = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        // Asks for payer companies again, but the result arrives wrapped in DraweeCompanyBeanList,
        // and this request has a separate field so it does not cancel requestDraweeCompany.
        SellerHttpMethods.getInstance().requestDraweeCompanyList(requestDraweeCompanyList, version, params);
        mSubscription.add(requestDraweeCompanyList);
    }

    //发票
    public void requestInvoicesCompany(OnModelListener<List<DrawerBean>> listener, String version, HashMap<String, Object> params) {
        unsubscribe(requestInvoicesCompany);
        requestInvoicesCompany = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        // Delivers the same List<DrawerBean> type as requestDraweeCompany but keeps its own
        // subscriber, so payer and invoice lookups do not cancel each other.
        SellerHttpMethods.getInstance().requestInvoicesCompany(requestInvoicesCompany, version, params);
        mSubscription.add(requestInvoicesCompany);
    }

    //配额
    public void requestQuota(OnModelListener<ShipperDetailBean> listener, String partyId) {
        unsubscribe(shipperDetailSubscriber);
        shipperDetailSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        // The version is fixed at "v1.0" here instead of coming from the caller, and only partyId
        // varies.
        SellerHttpMethods.getInstance().requestQuota(shipperDetailSubscriber, "v1.0", partyId);
        mSubscription.add(shipperDetailSubscriber);
    }

    /**
     * 货物种类
     *
     * @param listener
     */
    public void getKindList(OnModelListener<ArrayList<KindBean>> listener) {
        unsubscribe(kindSubscriber);
        kindSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        // Takes no request data beyond the fixed "v1.0" version.
        SellerHttpMethods.getInstance().getKindList(kindSubscriber, "v1.0");
        mSubscription.add(kindSubscriber);
    }

    public void getKindDetail(OnModelListener<KindBean> listener, String kindId) {
        unsubscribe(kindDetailSubscriber);
        kindDetailSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        // Also uses the fixed "v1.0" version, and kindId selects the kind whose detail comes back
        // as one KindBean.
        SellerHttpMethods.getInstance().getKindDetail(kindDetailSubscriber, "v1.0", kindId);
        mSubscription.add(kindDetailSubscriber);
    }

    /**
     * listNearDriverIds 获取附近的推荐司机id数组
     *
     * @param listener
     */
    public void listNearDriverIds(OnModelListener<ArrayList<Long>> listener, String version, String params) {
        unsubscribe(listNearDriverIdsSubscriber);
        listNearDriverIdsSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        // Here params is a single String instead of a map, and it is passed after the caller's
        // version.
        SellerHttpMethods.getInstance().listNearDriverIds(listNearDriverIdsSubscriber,
                version, params);
        mSubscription.add(listNearDriverIdsSubscriber);
    }


    /**
     * servicePolicyMatch 服务政策开通匹配结果
     *
     * @param listener
     */
    public void servicePolicyMatch(OnModelListener<Boolean> listener, String version, String params) {
        unsubscribe(servicePolicyMatchSubscriber);
        servicePolicyMatchSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        // Takes the same String-params shape as listNearDriverIds, and the Boolean result is the
        // same type that servicePolicyMatchResult takes.
        SellerHttpMethods.getInstance().servicePolicyMatch(servicePolicyMatchSubscriber, version, params);
        mSubscription.add(servicePolicyMatchSubscriber);
    }

    /**
     * creditBankGet 授信银行信息
     *
     * @param listener
     */
    public void creditBankGet(OnModelListener<CreditBankInfoBean> listener, String params) {
        unsubscribe(creditBankGetSubscriber);
        creditBankGetSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        // Like requestQuota, this uses the fixed "v1.0" version, so the caller supplies only
        // params.
        SellerHttpMethods.getInstance().creditBankGet(creditBankGetSubscriber, "v1.0", params);
        mSubscription.add(creditBankGetSubscriber);
    }

}
