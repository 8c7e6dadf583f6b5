/*
 * Issues the plan statistic request for one plan id. Each call first passes the previous
 * ZSubscriber to unsubscribe. It then wraps the listener in a new ZSubscriber bound to the
 * application context, hands it to SellerHttpMethods.requestPlanStatistic and adds it to
 * mSubscription.
 */
package com.zendara.android.sellerplanlib.plandetail.statistic

import android.content.Context

import cc.solrevel.android.netlib.listeners.OnModelListener

import com.zendara.android.commonlib.base.BaseModel
import com.zendara.android.commonlib.base.BasePresenter
import com.zendara.android.commonlib.dto.DaYi56ResultData
import com.zendara.android.commonlib.net.ZSubscriber
import com.zendara.android.sellercommonlib.app.SellerApplication
import com.zendara.android.sellercommonlib.bean.StatisticBean
import com.zendara.android.sellercommonlib.net.SellerHttpMethods

class PlanStatisticFragmentModel(presenter: BasePresenter<*>?) : BaseModel(presenter) {
    private var requestDetailMsgSubscriber: ZSubscriber<StatisticBean, DaYi56ResultData<StatisticBean>>? =
        null

    fun requestStatisticDatil(
        onClickListener: OnModelListener<StatisticBean>?,
        version: String?,
        id: String
    ) { // 取消之前的网络请求
        unsubscribe(requestDetailMsgSubscriber)
        val application: Context = SellerApplication.getInstance()
        requestDetailMsgSubscriber =
            ZSubscriber<StatisticBean, DaYi56ResultData<StatisticBean>>(
                application,
                onClickListener
            )
        SellerHttpMethods.getInstance()
            .requestPlanStatistic(requestDetailMsgSubscriber, version!!, id)
        mSubscription.add(requestDetailMsgSubscriber)
    }

}
