/*
 * Sends the paged statistic request for the presenter, keeping one subscriber for the latest call
 * and adding it to the base model's subscription set.
 */
package com.zendara.android.sellerplanlib.plandetail.statistic

import cc.solrevel.android.netlib.listeners.OnModelListener

import com.zendara.android.commonlib.base.BaseModel
import com.zendara.android.commonlib.base.BasePresenter
import com.zendara.android.commonlib.dto.DaYi56ResultData
import com.zendara.android.commonlib.net.ZSubscriber
import com.zendara.android.sellercommonlib.app.SellerApplication
import com.zendara.android.sellercommonlib.bean.TotalCarListBean
import com.zendara.android.sellercommonlib.net.SellerHttpMethods

class StatisticDetailActivityModel(presenter: BasePresenter<*>?) : BaseModel(presenter) {

    /**
     * Subscriber of the most recent request; replaced on each call.
     */
    private var requestDetailMsgSubscriber: ZSubscriber<TotalCarListBean, DaYi56ResultData<TotalCarListBean>>? = null


    /**
     * version must not be null, because version!! throws otherwise. The page size is fixed at 30,
     * and query carries the plan id that the presenter passes.
     */
    fun requestStatisticDatil(onClickListener: OnModelListener<TotalCarListBean>?,
                               version: String?,
                               pageIndex: Int,query :String? ,
                               mStatus :Int)
    {
        // The previous subscriber goes to unsubscribe before a new one is made, so only the newest
        // request stays stored in the field.
        unsubscribe(requestDetailMsgSubscriber)
        requestDetailMsgSubscriber = ZSubscriber(SellerApplication.getInstance(), onClickListener)
        SellerHttpMethods.getInstance().requestPlanStatisticDetail(
                requestDetailMsgSubscriber , version!!, pageIndex, 30
                ,query , mStatus
        )
        mSubscription.add(requestDetailMsgSubscriber)
    }

}
