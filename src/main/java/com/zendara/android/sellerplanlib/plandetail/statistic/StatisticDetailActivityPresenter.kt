/*
 * Connects the statistic screen to its model: getStatisticData asks the model for one page and
 * maps the listener callbacks onto the view held in mViewRef. Progress is shown in onStart and
 * closed in onError or onCompleted. Data from onNext goes to the view's getTotalCarListEntityData.
 */
package com.zendara.android.sellerplanlib.plandetail.statistic

import android.content.Context

import cc.solrevel.android.netlib.dto.ErrorData
import cc.solrevel.android.netlib.listeners.OnModelListener

import com.zendara.android.commonlib.model.DicCommonModel
import com.zendara.android.sellercommonlib.base.SellerBasePresenter
import com.zendara.android.sellercommonlib.bean.TotalCarListBean

class StatisticDetailActivityPresenter<V: IStatisticDetailActivityView> : SellerBasePresenter<V>(){

    private lateinit var statisticDetailActivityModel: StatisticDetailActivityModel

    private lateinit var dicCommonModel: DicCommonModel

    /**
     * Both models get this presenter as their owner and must exist before getStatisticData runs.
     */
    override fun init() {
        super.init()
        statisticDetailActivityModel= StatisticDetailActivityModel(this)
        dicCommonModel= DicCommonModel(this)
    }

    fun getStatisticData(context: Context?, id: String? , status :Int, pageIndex: Int) {
        // No request is made once the view has been released.
        if (mViewRef.get() == null) {
            return
        }
        statisticDetailActivityModel.requestStatisticDatil(object : OnModelListener<TotalCarListBean> {
            override fun onStart() {
                mViewRef.get()!!.showProDialog()
            }

            override fun onError(errorData: ErrorData) {
                mViewRef.get()!!.showToast(errorData.msg)
                mViewRef.get()!!.closeProDialog()
            }

            // A login error is shown like any other error, then refreshToken runs with the
            // caller's context.
            override fun onLogin(errorData: ErrorData) {
                onError(errorData)
                refreshToken(context, errorData)
            }

            override fun onCompleted() {
                mViewRef.get()!!.closeProDialog()
            }

            override fun onNext(data: TotalCarListBean ) {
                mViewRef.get()!!.getTotalCarListEntityData(data)
            }

        }, "v1.0", pageIndex, id , status)

    }

}
