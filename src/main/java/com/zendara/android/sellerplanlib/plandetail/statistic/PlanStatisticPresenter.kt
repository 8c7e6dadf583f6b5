/*
 * Connects the statistic fragment to PlanStatisticFragmentModel and relays network callbacks back
 * to it. init must run before requestData, since it creates the model that requestData
 * dereferences. requestData does nothing once the view reference is gone. Otherwise it builds a
 * listener that shows the progress dialog on start and delivers the bean on success. On error it
 * shows a toast and closes the dialog, and on completion it closes the dialog. On a login error it
 * runs the error handling, then calls refreshToken.
 */
package com.zendara.android.sellerplanlib.plandetail.statistic

import android.content.Context

import cc.solrevel.android.netlib.dto.ErrorData
import cc.solrevel.android.netlib.listeners.OnModelListener

import com.zendara.android.sellercommonlib.base.SellerBasePresenter
import com.zendara.android.sellercommonlib.bean.StatisticBean

class PlanStatisticPresenter<V : IPlanStatisticFragmentView?> :
    SellerBasePresenter<V>() {
    private var planModel: PlanStatisticFragmentModel? = null
    override fun init() {
        super.init()
        planModel = PlanStatisticFragmentModel(this)
    }


    /**
     * 获取统计详情数据
     */
    fun requestData(context: Context?, id: String) {
        // The view is checked only here; each callback fetches mViewRef again when it fires.
        if (mViewRef.get() != null) {
            val onClickListener: OnModelListener<StatisticBean> =
                object : OnModelListener<StatisticBean> {
                    override fun onError(errorData: ErrorData) {
                        (mViewRef.get() as IPlanStatisticFragmentView).showToast(errorData.getMsg())
                        (mViewRef.get() as IPlanStatisticFragmentView).closeProDialog()
                    }

                    override fun onStart() {
                        (mViewRef.get() as IPlanStatisticFragmentView).showProDialog()
                    }

                    override fun onLogin(errorData: ErrorData) {
                        onError(errorData)
                        refreshToken(context, errorData)
                    }

                    override fun onCompleted() {
                        (mViewRef.get() as IPlanStatisticFragmentView).closeProDialog()
                    }

                    override fun onNext(data: StatisticBean) {
                        (mViewRef.get() as IPlanStatisticFragmentView).getStatisticDetailData(data)
                    }
                }
            planModel!!.requestStatisticDatil(onClickListener, "v1.0", id)
        }
    }
}
