/*
 * Turns all-plan page requests from the view into network calls and routes the results back to the
 * view. init creates the AllPlanModel. requestAllPlan packs paging and filter values into a
 * parameter map and passes an OnModelListener whose callbacks show or close the progress dialog,
 * show errors, stop refresh and load-more indicators, and hand each fetched PlanListBean to
 * updatePlanList. A login error also triggers a token refresh.
 */
package com.zendara.android.sellerplanlib.allplan

import android.content.Context

import cc.solrevel.android.netlib.dto.ErrorData
import cc.solrevel.android.netlib.listeners.OnModelListener

import com.zendara.android.sellercommonlib.base.SellerBasePresenter
import com.zendara.android.sellercommonlib.bean.PlanListBean

class AllPlanPresenter<V : IAllPlanView> : SellerBasePresenter<V>() {


    /**
     * Set only in init, so requestAllPlan must not run before init has been called.
     */
    private lateinit var allPlanModel: AllPlanModel

    override fun init() {
        super.init()
        allPlanModel = AllPlanModel(this)
    }

    fun requestAllPlan(context: Context, pageIndex: Int, pageSize: Int, status: Int, type: Int) {
        // The keys become the request parameters that getPlanListEntityResult sends.
        val map = HashMap<String, Any>()
        map["pageIndex"] = pageIndex
        map["pageSize"] = pageSize
        map["status"] = status
        map["type"] = type
        allPlanModel.requestAllPlan(object : OnModelListener<PlanListBean> {
            override fun onStart() {
                mViewRef.get()!!.showProDialog()
            }

            override fun onError(errorData: ErrorData) {
                mViewRef.get()!!.showToast(errorData.msg)
                mViewRef.get()!!.closeProDialog()
                mViewRef.get()!!.stopLoadAndRefresh()
            }

            override fun onLogin(errorData: ErrorData) {
                // Reuses onError to show the message and stop the indicators, then asks the base
                // presenter to refresh the token.
                onError(errorData)
                refreshToken(context, errorData)
            }

            // Both this and onError close the dialog and stop refresh, so the indicators end on
            // success and on failure alike.
            override fun onCompleted() {
                mViewRef.get()!!.closeProDialog()
                mViewRef.get()!!.stopLoadAndRefresh()
            }

            override fun onNext(data: PlanListBean) {
                mViewRef.get()!!.updatePlanList(data)
            }

        }, map)

    }
}
