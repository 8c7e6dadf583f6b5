/*
 * Fetches plan, waybill and driver search results from SellerHttpMethods, sending the caller's
 * query map unchanged and delivering results through the caller's OnModelListener. Each kind has
 * its own subscriber field. A new call passes the previous subscriber to unsubscribe, creates a
 * fresh ZSubscriber and adds it to the mSubscription set inherited from BaseModel. The three kinds
 * can therefore be in flight together, while only the newest of each kind is held.
 */
package com.zendara.android.sellerplanlib.search

import cc.solrevel.android.netlib.listeners.OnModelListener

import com.zendara.android.commonlib.base.BaseModel
import com.zendara.android.commonlib.dto.DaYi56ResultData
import com.zendara.android.commonlib.net.ZSubscriber
import com.zendara.android.sellercommonlib.app.SellerApplication
import com.zendara.android.sellercommonlib.bean.PlanListBean
import com.zendara.android.sellercommonlib.bean.SearchBrokerBean
import com.zendara.android.sellercommonlib.bean.WayBillBean
import com.zendara.android.sellercommonlib.net.SellerHttpMethods

import java.util.HashMap

/**
 * @功能:查询更多方法
 */
class SearchPlanModel(basePresenter: SearchPlanPresenter<*>?) : BaseModel(basePresenter) {
    private var planListEntitySubscriber: ZSubscriber<PlanListBean, DaYi56ResultData<PlanListBean>>? = null
    /**
     * Driver results arrive as an ArrayList of SearchBrokerBean, which
     * ISearchPlanView.updateDriverMsg takes as a List.
     */
    private var searchBrokerEntitySubscriber: ZSubscriber<ArrayList<SearchBrokerBean>, DaYi56ResultData<ArrayList<SearchBrokerBean>>>? = null
    private var wayBillEntitySubscriber: ZSubscriber<WayBillBean, DaYi56ResultData<WayBillBean>>? = null

    /**
     * 获取计划
     */
    fun getPlanMsg(onClickListener: OnModelListener<PlanListBean>?, queryMap: HashMap<String, Any>?) {
        // Only this method accepts a null query map; it is passed on to the request unchanged.
        unsubscribe(planListEntitySubscriber)
        planListEntitySubscriber = ZSubscriber<PlanListBean, DaYi56ResultData<PlanListBean>>(SellerApplication.getInstance(), onClickListener)
        SellerHttpMethods.getInstance().getPlanListEntityResult(planListEntitySubscriber, queryMap)
        mSubscription.add(planListEntitySubscriber)
    }

    /**
     * 获取运单
     */
    fun getWayBillMsg(onClickListener: OnModelListener<WayBillBean>?, queryMap: HashMap<String, Any>) {
        unsubscribe(wayBillEntitySubscriber)
        wayBillEntitySubscriber = ZSubscriber<WayBillBean, DaYi56ResultData<WayBillBean>>(SellerApplication.getInstance(), onClickListener)
        SellerHttpMethods.getInstance().getWayBillList(wayBillEntitySubscriber, queryMap)
        mSubscription.add(wayBillEntitySubscriber)
    }

    /**
     * 获取司机列表信息
     */
    fun getDriverMsg(onClickListener: OnModelListener<ArrayList<SearchBrokerBean>>, queryMap: HashMap<String, Any>) {
        unsubscribe(searchBrokerEntitySubscriber)
        searchBrokerEntitySubscriber = ZSubscriber<ArrayList<SearchBrokerBean>, DaYi56ResultData<ArrayList<SearchBrokerBean>>>(SellerApplication.getInstance(), onClickListener)
        SellerHttpMethods.getInstance().getDriverMsg(searchBrokerEntitySubscriber, queryMap)
        mSubscription.add(searchBrokerEntitySubscriber)
    }
}
