/*
 * Drives a search screen: it turns user queries into model requests and pushes the results to the
 * view held in mViewRef. Each of the four request methods passes an anonymous OnModelListener to
 * either SearchPlanModel or AllTaskModel. In that listener, onStart shows the progress dialog and
 * onNext hands the payload to a matching view update method, while onError and onCompleted both go
 * through shared helpers that close the dialog and stop the list's load/refresh state. init must
 * run before any request method, because the model fields start null and are dereferenced with !!.
 */
package com.zendara.android.sellerplanlib.search

import android.content.Context

import cc.solrevel.android.netlib.dto.ErrorData
import cc.solrevel.android.netlib.listeners.OnModelListener

import com.zendara.android.sellercommonlib.base.SellerBasePresenter
import com.zendara.android.sellercommonlib.bean.PlanListBean
import com.zendara.android.sellercommonlib.bean.SearchBrokerBean
import com.zendara.android.sellercommonlib.bean.WayBillBean
import com.zendara.android.sellerplanlib.alltask.AllTaskModel

/**
 * @description 搜索
 */
class SearchPlanPresenter<V : ISearchPlanView>(private val mContext: Context) :
    SellerBasePresenter<V>() {

    /**
     * Both models are created in init with this presenter; searchPlanModel serves the driver, plan
     * and waybill lookups, while taskModel serves only getTaskMsg.
     */
    private var searchPlanModel: SearchPlanModel? = null

    private var taskModel: AllTaskModel? = null

    override fun init() {
        super.init()
        searchPlanModel = SearchPlanModel(this)
        taskModel = AllTaskModel(this)
    }


    /**
     * Wraps the query string in a single-entry map under the key "query"; the context is used only
     * for the token refresh after a login error.
     */
    fun getDriverMsg(context: Context?, queryString: String) {
        val map: HashMap<String, Any> = HashMap()
        map["query"] = queryString
        searchPlanModel!!.getDriverMsg(object : OnModelListener<ArrayList<SearchBrokerBean>> {
            override fun onStart() {
                mViewRef.get()!!.showProDialog()
            }

            override fun onError(errorData: ErrorData) {
                this@SearchPlanPresenter.onErrorAction(errorData)
            }

            // A login error first runs the normal error handling (toast, close dialog, stop
            // refresh) and then asks the base presenter to refresh the token.
            override fun onLogin(errorData: ErrorData) {
                onError(errorData)
                refreshToken(context, errorData)
            }

            override fun onCompleted() {
                this@SearchPlanPresenter.onCompletedAction()
            }

            // A null list is ignored, so the view keeps whatever it already showed.
            override fun onNext(data: ArrayList<SearchBrokerBean>?) {
                if (data != null) {
                    mViewRef.get()!!.updateDriverMsg(data)
                }
            }
        }, map)
    }


    /**
     * Unlike getDriverMsg, the caller builds the request map, which may be null and is passed
     * through unchanged.
     */
    fun getPlanMsg(context: Context?, requestMap: HashMap<String, Any>?) {
        searchPlanModel!!.getPlanMsg(object : OnModelListener<PlanListBean> {
            override fun onStart() {
                mViewRef.get()!!.showProDialog()
            }

            override fun onError(errorData: ErrorData) {
                this@SearchPlanPresenter.onErrorAction(errorData)
            }

            override fun onLogin(errorData: ErrorData) {
                onError(errorData)
                refreshToken(context, errorData)
            }

            override fun onCompleted() {
                this@SearchPlanPresenter.onCompletedAction()
            }

            override fun onNext(data: PlanListBean) {
                mViewRef.get()!!.updatePlanMsg(data)
            }
        }, requestMap)
    }


    fun getTaskMsg(context: Context?, requestMap: HashMap<String, Any>) {
        taskModel!!.requestAllTask(object : OnModelListener<PlanListBean> {
            override fun onStart() {
                mViewRef.get()!!.showProDialog()
            }

            override fun onError(errorData: ErrorData) {
                this@SearchPlanPresenter.onErrorAction(errorData)
            }

            override fun onLogin(errorData: ErrorData) {
                onError(errorData)
                refreshToken(context, errorData)
            }

            override fun onCompleted() {
                this@SearchPlanPresenter.onCompletedAction()
            }

            override fun onNext(data: PlanListBean) {
                mViewRef.get()!!.updateTaskMsg(data)
            }
        }, requestMap)

    }

    fun getWayBill(context: Context?, requestMap: HashMap<String, Any>) {
        searchPlanModel!!.getWayBillMsg(object : OnModelListener<WayBillBean> {
            override fun onStart() {
                mViewRef.get()!!.showProDialog()
            }

            override fun onError(errorData: ErrorData) {
                this@SearchPlanPresenter.onErrorAction(errorData)
            }

            override fun onLogin(errorData: ErrorData) {
                onError(errorData)
                refreshToken(context, errorData)
            }

            override fun onCompleted() {
                this@SearchPlanPresenter.onCompletedAction()
            }

            override fun onNext(data: WayBillBean) {
                mViewRef.get()!!.updateWayBillMsg(data)
            }
        }, requestMap)
    }


    /**
     * The listeners call this on completion and onErrorAction on error; both close the dialog and
     * stop refreshing, in opposite order.
     */
    private fun onCompletedAction() {
        mViewRef.get()!!.stopLoadAndRefresh()
        mViewRef.get()!!.closeProDialog()
    }

    /**
     * A null ErrorData skips the toast but still closes the dialog and ends the refresh, so the
     * loading state is cleared even without a message.
     */
    private fun onErrorAction(errorData: ErrorData?) {
        if (errorData != null) {
            mViewRef.get()!!.showToast(errorData.msg)
        }
        mViewRef.get()!!.closeProDialog()
        mViewRef.get()!!.stopLoadAndRefresh()
    }
}
