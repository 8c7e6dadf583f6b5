/*
 * Loads one plan's detail through TaskDetailModel and updates the view at each stage of the
 * request. A progress dialog opens on start, the result goes to setDetailData, and the dialog
 * closes on completion or error. init must run before requestDetailMsg, because it creates the
 * lateinit model.
 */
package com.zendara.android.sellerplanlib.taskdetail

import android.content.Context

import cc.solrevel.android.netlib.dto.ErrorData
import cc.solrevel.android.netlib.listeners.OnModelListener

import com.zendara.android.sellercommonlib.base.SellerBasePresenter
import com.zendara.android.sellercommonlib.bean.PlanDetailBean

class TaskDetailPresenter<V : ITaskDetailView?> : SellerBasePresenter<V>() {
    private lateinit var taskDetailModel: TaskDetailModel
    override fun init() {
        super.init()
        taskDetailModel = TaskDetailModel(this)
    }

    /**
     * 请求任务详情
     *
     * @param id 任务id
     */
    fun requestDetailMsg(context: Context?, id: String) {
        val listener: OnModelListener<PlanDetailBean> = object : OnModelListener<PlanDetailBean> {
            override fun onStart() {
                (mViewRef.get() as ITaskDetailView?)!!.showProDialog()
            }

            override fun onError(errorData: ErrorData) {
                (mViewRef.get() as ITaskDetailView?)!!.showToast(errorData.msg)
                (mViewRef.get() as ITaskDetailView?)!!.closeProDialog()
            }

            // A login-related error is first shown like any other error, which also closes the
            // dialog, and is then passed to refreshToken with the same context.
            override fun onLogin(errorData: ErrorData) {
                onError(errorData)
                refreshToken(context, errorData)
            }

            override fun onCompleted() {
                (mViewRef.get() as ITaskDetailView?)!!.closeProDialog()
            }

            override fun onNext(planDetailEntity: PlanDetailBean) {
                (mViewRef.get() as ITaskDetailView?)!!.setDetailData(planDetailEntity)
            }
        }
        taskDetailModel.getPlanShuntDetailRequest(listener, id)
    }

}
