/*
 * Loads one page of plan tasks through AllTaskModel and passes each request stage to the attached
 * IAllTaskView: a progress dialog on start, a list update on each result, and the dialog and
 * refresh indicators closed on completion or error. init must run before requestAllTask, because
 * it creates the lateinit model.
 */
package com.zendara.android.sellerplanlib.alltask

import android.content.Context

import cc.solrevel.android.netlib.dto.ErrorData
import cc.solrevel.android.netlib.listeners.OnModelListener

import com.zendara.android.sellercommonlib.base.SellerBasePresenter
import com.zendara.android.sellercommonlib.bean.PlanListBean

class AllTaskPresenter<V : IAllTaskView> : SellerBasePresenter<V>() {

    private lateinit var  allTaskModel:AllTaskModel

    override fun init() {
        super.init()
        allTaskModel = AllTaskModel(this)
    }

    fun requestAllTask(context: Context?, pageIndex: Int, pageSize: Int, statusList: List<Int>) {
        val params = HashMap<String, Any>()
        params["pageIndex"] = pageIndex
        params["pageSize"] = pageSize
        // Only the first status is sent, as a string; an empty statusList throws
        // IndexOutOfBoundsException before any request starts.
        params["statusList"] = statusList[0].toString()
        allTaskModel.requestAllTask(object : OnModelListener<PlanListBean> {
            override fun onStart() {
                mViewRef.get()!!.showProDialog()
            }

            override fun onError(errorData: ErrorData) {
                mViewRef.get()!!.showToast(errorData.msg)
                mViewRef.get()!!.closeProDialog()
                mViewRef.get()!!.stopLoadAndRefresh()
                mViewRef.get()!!.loadFailed()
            }

            // Runs the error handling first, so the view shows the message and stops loading
            // before the token refresh begins.
            override fun onLogin(errorData: ErrorData) {
                onError(errorData)
                refreshToken(context, errorData)
            }

            override fun onCompleted() {
                mViewRef.get()!!.closeProDialog()
                mViewRef.get()!!.stopLoadAndRefresh()
            }

            override fun onNext(data: PlanListBean?) {
                mViewRef.get()!!.updatePlanList(data)
            }
        }, params)
    }

}
