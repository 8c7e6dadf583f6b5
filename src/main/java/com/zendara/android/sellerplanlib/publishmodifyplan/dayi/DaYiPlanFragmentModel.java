/*
 * Wraps each seller-plan network call in a method that keeps one current subscriber per request
 * kind. Every method follows the same steps: it passes that kind's previous subscriber to the
 * inherited unsubscribe, builds a new ZSubscriber on the application instance around the caller's
 * listener, starts the matching SellerHttpMethods call with it, and adds it to the inherited
 * mSubscription. Results reach the caller only through the OnModelListener it passed. Each request
 * kind has its own field, so calls of different kinds run side by side, while a repeated call of
 * one kind replaces the earlier subscriber in that field.
 */
package com.zendara.android.sellerplanlib.publishmodifyplan.dayi;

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
import com.zendara.android.sellercommonlib.bean.DraweeCompanyBeanList;
import com.zendara.android.sellercommonlib.bean.RouteAddBean;
import com.zendara.android.sellercommonlib.net.SellerHttpMethods;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DaYiPlanFragmentModel extends BaseModel {

    /**
     * Each field holds the latest subscriber for one request kind and starts null, so the first
     * call of its method passes null to unsubscribe.
     */
    private ZSubscriber<Boolean, DaYi56ResultData<Boolean>> requesRouteNameSubscriber;
    private ZSubscriber<Long, DaYi56ResultData<Long>> requesAddRouteSubscriber;
    private ZSubscriber<List<CompanyBean>, DaYi56ResultData<List<CompanyBean>>> requestContract;
    private ZSubscriber<CompanyBean, DaYi56ResultData<CompanyBean>> requestContractDetail;
    private ZSubscriber<String, DaYi56ResultData<String>> requestreatePlanSubscriber;
    private ZSubscriber<List<DrawerBean>, DaYi56ResultData<List<DrawerBean>>> requestDraweeCompany;
    private ZSubscriber<DraweeCompanyBeanList, DaYi56ResultData<DraweeCompanyBeanList>> requestDraweeCompanyList;
    private ZSubscriber<List<DrawerBean>, DaYi56ResultData<List<DrawerBean>>> requestInvoicesCompany;
    private ZSubscriber<List<TagBean>, DaYi56ResultData<List<TagBean>>> requestTag;
    private ZSubscriber<String, DaYi56ResultData<String>> requestModifyShipSubscriber;
    private ZSubscriber<ArrayList<UnitBean>, DaYi56ResultData<ArrayList<UnitBean>>> requestUnit;
    private ZSubscriber<ShipperDetailBean, DaYi56ResultData<ShipperDetailBean>> shipperDetailSubscriber;
    private ZSubscriber<ArrayList<KindBean>, DaYi56ResultData<ArrayList<KindBean>>> kindSubscriber;
    private ZSubscriber<KindBean, DaYi56ResultData<KindBean>> kindDetailSubscriber;

    /**
     * The presenter goes only to BaseModel; mSubscription and unsubscribe are inherited from it.
     */
    public DaYiPlanFragmentModel(BasePresenter basePresenter) {
        super(basePresenter);
    }

    /**
     * Sends the caller's map to modifyShip, and the String result comes back through the listener.
     */
    public void modifyShip(OnModelListener<String> onModelListener, HashMap<String, Object> map) {
        // This must run before the field is overwritten, because after that the old subscriber can
        // no longer be reached from this model.
        unsubscribe(requestModifyShipSubscriber);
        requestModifyShipSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), onModelListener);
        SellerHttpMethods.getInstance().modifyShip(requestModifyShipSubscriber, map);
        // Adding the subscriber to the shared mSubscription ties it to the model's other requests,
        // not only to this field.
        mSubscription.add(requestModifyShipSubscriber);
    }

    /**
     * Publishes through shuntPublish and passes the map on without change; the String result
     * reaches onModelListener.
     */
    public void createPlan(OnModelListener<String> onModelListener, HashMap<String, Object> map) {
        unsubscribe(requestreatePlanSubscriber);
        requestreatePlanSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), onModelListener);
        SellerHttpMethods.getInstance().shuntPublish(requestreatePlanSubscriber, map);
        mSubscription.add(requestreatePlanSubscriber);
    }

    /**
     * The map is forwarded unchanged.
     */
    public void routeName(OnModelListener<Boolean> onModelListener, String version, HashMap<String, Object> params) {
        unsubscribe(requesRouteNameSubscriber);
        requesRouteNameSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), onModelListener);
        SellerHttpMethods.getInstance().routeName(requesRouteNameSubscriber, version, params);
        mSubscription.add(requesRouteNameSubscriber);
    }

    /**
     * Passes routeAddBean and version to createRoute, and the listener receives a Long result.
     */
    public void addRoute(OnModelListener<Long> onModelListener, String version,RouteAddBean routeAddBean) {
        unsubscribe(requesAddRouteSubscriber);
        requesAddRouteSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), onModelListener);
        SellerHttpMethods.getInstance().createRoute(requesAddRouteSubscriber, version, routeAddBean);
        mSubscription.add(requesAddRouteSubscriber);
    }

    /**
     * Uses the Shunt variant of the contract list call, and the CompanyBean list arrives through
     * the listener.
     */
    public void requestContract(OnModelListener<List<CompanyBean>> onModelListener, String requestVersionT) {
        unsubscribe(requestContract);
        requestContract = new ZSubscriber<>(SellerApplication.getInstance(), onModelListener);
        SellerHttpMethods.getInstance().requestContractListShunt(requestContract, requestVersionT);
        mSubscription.add(requestContract);
    }

    /**
     * Only the id is sent; unlike most methods here, this one takes no version argument.
     */
    public void requestContractDetail(OnModelListener<CompanyBean> onModelListener, String id) {
        unsubscribe(requestContractDetail);
        requestContractDetail = new ZSubscriber<>(SellerApplication.getInstance(), onModelListener);
        SellerHttpMethods.getInstance().requestContractDetail(requestContractDetail, id);
        mSubscription.add(requestContractDetail);
    }
    public void requestTag(OnModelListener<List<TagBean>> onModelListener, String requestVersionT) {
        unsubscribe(requestTag);
        requestTag = new ZSubscriber<>(SellerApplication.getInstance(), onModelListener);
        SellerHttpMethods.getInstance().requestTag(requestTag, requestVersionT);
        mSubscription.add(requestTag);
    }

    /**
     * The id here is an int, while requestContractDetail and getKindDetail take String ids.
     */
    public void requestGoodsUnit(OnModelListener<ArrayList<UnitBean>> onModelListener, String requestVersionT, int id) {
        unsubscribe(requestUnit);
        requestUnit = new ZSubscriber<>(SellerApplication.getInstance(), onModelListener);
        SellerHttpMethods.getInstance().requestGoodsUnit(requestUnit, requestVersionT, id);
        mSubscription.add(requestUnit);
    }

    /**
     * This method and requestInvoicesCompany have the same result type but use separate fields, so
     * neither one unsubscribes the other.
     */
    public void requestDraweeCompany(OnModelListener<List<DrawerBean>> onModelListener, String requestVersionT, HashMap<String, Object> map) {
        unsubscribe(requestDraweeCompany);
        requestDraweeCompany = new ZSubscriber<>(SellerApplication.getInstance(), onModelListener);
        SellerHttpMethods.getInstance().requestDraweeCompany(requestDraweeCompany, requestVersionT, map);
        mSubscription.add(requestDraweeCompany);
    }

    /**
     * Takes the same inputs as requestDraweeCompany but returns a DraweeCompanyBeanList, held in
     * its own field.
     */
    public void requestDraweeCompanyList(OnModelListener<DraweeCompanyBeanList> onModelListener, String requestVersionT, HashMap<String, Object> map) {
        unsubscribe(requestDraweeCompanyList);
        requestDraweeCompanyList = new ZSubscriber<>(SellerApplication.getInstance(), onModelListener);
        SellerHttpMethods.getInstance().requestDraweeCompanyList(requestDraweeCompanyList, requestVersionT, map);
        mSubscription.add(requestDraweeCompanyList);
    }

    public void requestInvoicesCompany(OnModelListener<List<DrawerBean>> onModelListener, String requestVersionT, HashMap<String, Object> map) {
        unsubscribe(requestInvoicesCompany);
        requestInvoicesCompany = new ZSubscriber<>(SellerApplication.getInstance(), onModelListener);
        SellerHttpMethods.getInstance().requestInvoicesCompany(requestInvoicesCompany, requestVersionT, map);
        mSubscription.add(requestInvoicesCompany);
    }

    /**
     * 货主授权账户
     * @param onModelListener
     * @param partyId
     */
    public void requestQuota(OnModelListener<ShipperDetailBean> onModelListener, String partyId){
        unsubscribe(shipperDetailSubscriber);
        shipperDetailSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), onModelListener);
        // The version argument is fixed at "v1.0". The caller's partyId is passed after it.
        SellerHttpMethods.getInstance().requestQuota(shipperDetailSubscriber,"v1.0",partyId);
        mSubscription.add(shipperDetailSubscriber);
    }

    /**
     * 获取品类列表
     * @param onModelListener
     */
    public void getKindList(OnModelListener<ArrayList<KindBean>> onModelListener){
        unsubscribe(kindSubscriber);
        kindSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), onModelListener);
        // Only the fixed version string is sent, with no value from the caller.
        SellerHttpMethods.getInstance().getKindList(kindSubscriber,"v1.0");
        mSubscription.add(kindSubscriber);
    }

    /**
     * 根据品类Id获取品类详情
     * @param onModelListener
     * @param kindId
     */
    public void getKindDetail(OnModelListener<KindBean> onModelListener,String kindId){
        unsubscribe(kindDetailSubscriber);
        kindDetailSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), onModelListener);
        // The caller's kindId is forwarded after the fixed "v1.0", in the same position as
        // requestQuota's partyId.
        SellerHttpMethods.getInstance().getKindDetail(kindDetailSubscriber,"v1.0",kindId);
        mSubscription.add(kindDetailSubscriber);
    }
}
