/*
 * Issues the four network calls behind the apply detail screen through the SellerHttpMethods
 * singleton. Each kind of call keeps its own subscriber field. Before a new request of that kind
 * is made, the previous subscriber is passed to BaseModel's unsubscribe and then replaced. As a
 * result, only the newest subscriber of each kind is held, while different kinds can be in flight
 * together. Each subscriber wraps the presenter's listener together with the SellerApplication
 * instance and is added to mSubscription from BaseModel.
 */
package com.zendara.android.sellerplanlib.message.msgapplyorder.detail

import cc.solrevel.android.netlib.listeners.OnModelListener

import com.zendara.android.commonlib.base.BaseModel
import com.zendara.android.commonlib.base.BasePresenter
import com.zendara.android.commonlib.dto.DaYi56ResultData
import com.zendara.android.commonlib.net.ZSubscriber
import com.zendara.android.sellercommonlib.app.SellerApplication
import com.zendara.android.sellercommonlib.bean.DriverInfoBean
import com.zendara.android.sellercommonlib.bean.PlanDetailBean
import com.zendara.android.sellercommonlib.bean.PostAgreeBean
import com.zendara.android.sellercommonlib.bean.ShipInfoBean
import com.zendara.android.sellercommonlib.net.SellerHttpMethods

class ApplyDetailModel(basePresenter: BasePresenter<*>) : BaseModel(basePresenter) {

    /**
     * One subscriber per request kind; each is null until its method is first called, and
     * unsubscribe receives that null on the first call.
     */
    private var applySubscriber: ZSubscriber<DriverInfoBean, DaYi56ResultData<DriverInfoBean>>? = null
    private var applyShipSubscriber: ZSubscriber<ShipInfoBean, DaYi56ResultData<ShipInfoBean>>? = null
    private var applyDetailSubscriber: ZSubscriber<PlanDetailBean, DaYi56ResultData<PlanDetailBean>>? = null
    private var applyRequestSubscriber: ZSubscriber<String, DaYi56ResultData<String>>? = null


    fun getDriverMsg(onClickListener: OnModelListener<DriverInfoBean>,id:String) {
        unsubscribe(applySubscriber)
        //创建消息订阅者
        applySubscriber = ZSubscriber(SellerApplication.getInstance(), onClickListener)
        //开始网络请求
        SellerHttpMethods.getInstance()
                .getDriverMsg(applySubscriber, "v1.0", id)
        // Registering in the shared mSubscription lets BaseModel reach every live request, not
        // only the latest one held in the field.
        mSubscription.add(applySubscriber)
    }

    fun getShipMsg(onClickListener: OnModelListener<ShipInfoBean>,id:String) {
        unsubscribe(applyShipSubscriber)
        //创建消息订阅者
        applyShipSubscriber = ZSubscriber(SellerApplication.getInstance(), onClickListener)
        //开始网络请求
        SellerHttpMethods.getInstance()
                .getShipMsg(applyShipSubscriber, "v1", id)
        mSubscription.add(applyShipSubscriber)
    }

    fun getApplyDetail(onClickListener: OnModelListener<PlanDetailBean>,id:String) {
        unsubscribe(applyDetailSubscriber)
        //创建消息订阅者
        applyDetailSubscriber = ZSubscriber(SellerApplication.getInstance(), onClickListener)
        //开始网络请求
        SellerHttpMethods.getInstance()
                .getApplyDetail(applyDetailSubscriber, "v1", id)
        mSubscription.add(applyDetailSubscriber)
    }

    fun requestApply(onClickListener: OnModelListener<String>,entity:PostAgreeBean) {
        unsubscribe(applyRequestSubscriber)
        //创建消息订阅者
        applyRequestSubscriber = ZSubscriber(SellerApplication.getInstance(), onClickListener)
        //开始网络请求
        SellerHttpMethods.getInstance()
                .requestApply(applyRequestSubscriber, "v1.0", entity)
        mSubscription.add(applyRequestSubscriber)
    }
}
