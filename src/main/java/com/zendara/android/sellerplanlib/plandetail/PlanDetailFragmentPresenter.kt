/*
 * Runs the plan detail fragment's network work: loading plan details, closing a plan and fetching
 * WB permissions. init must run before any request, because it creates both lateinit models and
 * hands them this presenter. Each request builds an OnModelListener that shows a progress dialog
 * on start and closes it on completion or error. Results go to the view held in mViewRef. Login
 * errors reuse onError and then call refreshToken.
 */
package com.zendara.android.sellerplanlib.plandetail

import android.content.Context

import cc.solrevel.android.netlib.dto.ErrorData
import cc.solrevel.android.netlib.listeners.OnModelListener

import com.zendara.android.commonlib.utils.ToastUtil
import com.zendara.android.sellercommonlib.app.SellerApplication
import com.zendara.android.sellercommonlib.base.SellerBasePresenter
import com.zendara.android.sellercommonlib.bean.MenuFunctionListBean
import com.zendara.android.sellercommonlib.bean.PlanDetailBean
import com.zendara.android.sellercommonlib.model.WBPermisionModel

class PlanDetailFragmentPresenter<V : IPlanDetailFragmentView> : SellerBasePresenter<V>() {

    private lateinit var planDetailFragmentModel: PlanDetailFragmentModel
    private lateinit var wbPermisionModel: WBPermisionModel
    override fun init() {
        super.init()
        planDetailFragmentModel = PlanDetailFragmentModel(this)
        wbPermisionModel = WBPermisionModel(this)
    }

    /**
     * context is used only by refreshToken on a login error, and the loaded bean is handed to
     * setDetailData.
     */
    fun requestDetailMsg(context: Context?, id: String) {
        val listener = object : OnModelListener<PlanDetailBean> {
            override fun onStart() {
                mViewRef.get()!!.showProDialog()
            }

            override fun onError(errorData: ErrorData) {
                mViewRef.get()!!.showToast(errorData.msg)
                mViewRef.get()!!.closeProDialog()
            }

            // onError runs first so the toast appears and the dialog closes, then refreshToken
            // runs.
            override fun onLogin(errorData: ErrorData) {
                onError(errorData)
                refreshToken(context, errorData)
            }

            override fun onCompleted() {
                mViewRef.get()!!.closeProDialog()
            }

            override fun onNext(planDetailEntity: PlanDetailBean) {
                mViewRef.get()!!.setDetailData(planDetailEntity)
            }
        }
        planDetailFragmentModel.requestDetailMsg(listener, id)
    }

    //关闭计划
    fun requestClosePlan(context: Context?, id: String) {
        val listener = object : OnModelListener<String> {
            override fun onStart() {
                mViewRef.get()!!.showProDialog()
            }

            override fun onError(errorData: ErrorData) {
                mViewRef.get()!!.showToast(errorData.msg)
                mViewRef.get()!!.closeProDialog()
            }

            override fun onLogin(errorData: ErrorData) {
                onError(errorData)
                refreshToken(context, errorData)

            }

            override fun onCompleted() {
                mViewRef.get()!!.closeProDialog()
            }

            override fun onNext(content: String) {
                // The response body string is passed unchanged to the view's closePlan.
                mViewRef.get()!!.closePlan(content)
            }
        }

        planDetailFragmentModel.requestClosePlanModel(listener, id)


    }

    /**
     * 获取WB权限
     */
    fun getWBPermission(context: Context?) {
        // The attached-view check happens once, before the request starts; the callbacks below
        // dereference mViewRef without checking again.
        if (mViewRef.get() != null) {

            // The request itself uses the application instance; the passed context is used only
            // for the toast and refreshToken.
            wbPermisionModel.getWBPermission(SellerApplication.getInstance(), object : OnModelListener<ArrayList<MenuFunctionListBean>> {

                override fun onStart() {
                    mViewRef.get()!!.showProDialog()
                }

                override fun onError(errorData: ErrorData) {
                    mViewRef.get()!!.closeProDialog()
                    // Unlike the other two requests, errors here are shown through ToastUtil with
                    // the passed context instead of the view's showToast.
                    ToastUtil.shortToast(context, errorData.msg)
                }

                override fun onLogin(errorData: ErrorData) {
                    onError(errorData)
                    refreshToken(context, errorData)
                }

                override fun onCompleted() {
                    mViewRef.get()!!.closeProDialog()
                }

                override fun onNext(data: ArrayList<MenuFunctionListBean>?) {
                    // A null list does not reach the view; only onCompleted then closes the
                    // dialog.
                    if (data != null) {
                        mViewRef.get()!!.onPermissionReturn(data)
                    }

                }

            })
        }
    }

}
