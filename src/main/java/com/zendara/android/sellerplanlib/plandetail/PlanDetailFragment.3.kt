package com.zendara.android.sellerplanlib.plandetail

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cc.solrevel.zpopupwindowlib.ZPopupWindow
import com.zendara.android.commonlib.utils.ARouterUtil
import com.zendara.android.commonlib.utils.ConstantsUtil
import com.zendara.android.commonlib.utils.ToastUtil
import com.zendara.android.sellercommonlib.base.SellerBasePFragment
import com.zendara.android.sellercommonlib.bean.PlanDetailBean
import com.zendara.android.sellercommonlib.popdialog.DriverSeePopupWindow
import com.zendara.android.sellercommonlib.utils.GlobalDataManager
import com.zendara.android.sellerplanlib.R
import com.zendara.android.sellerplanlib.goods.first.CreateGoodsFirstActivity
import com.zendara.android.sellerplanlib.pushdriver.PushDriverActivity
import java.util.HashMap

class PlanDetailFragment : SellerBasePFragment<IPlanDetailFragmentView, PlanDetailFragmentPresenter<IPlanDetailFragmentView>>(), IPlanDetailFragmentView, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private var mId: String = ""

    private lateinit var mEntity: PlanDetailBean

    private lateinit var mLlReceiver: LinearLayout

    private var isReceiverChecked: Boolean = false

    private var driverSeePop: DriverSeePopupWindow? = null

    private lateinit var popupLayout: ZPopupWindow
    /**
     * 是否有关闭计划权限
     */
    var isPlanFinish: Boolean = false
    /**
     * 是否有修改计划权限
     */
    var isPlanModify: Boolean = false
    private var params: HashMap<String,Any> = HashMap<String,Any>()

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_plan_detail_finish -> {//关闭计划
                // The click is tracked before the permission check, so clicks that are refused are
                // still counted.
                umengBuriedPoint(params,ConstantsUtil.CLICK_PLAN_FINISH)//友盟埋点
                if (!isPlanFinish){
                    ToastUtil.shortToast(activityP,"当前账号无此权限，请联系管理员处理")
                }else{
                    showPop(R.layout.seller_layout_finish_plan)
                }
            }
            R.id.btn_plan_detail_modify -> {//修改计划
                umengBuriedPoint(params,ConstantsUtil.CLICK_PLAN_MODIFY)//友盟埋点
                if (!isPlanModify){
                    ToastUtil.shortToast(activityP,"当前账号无此权限，请联系管理员处理")
                }else{
                    // The plan is handed over through GlobalDataManager rather than the intent, so
                    // it must be stored before the activity starts.
                    GlobalDataManager.getInstance().setPlanBean(mEntity)
                    val intent = Intent(mContext, CreateGoodsFirstActivity::class.java)
                    intent.putExtra("modifyPlan", 1)
                    startActivityForResult(intent, 10016)
                }
            }
            R.id.btn_plan_detail_dispatch -> {//派单
                // This local map shadows the tracking field params, so the dispatch route
                // parameters never change it.
                val params = HashMap<String, Any>()
                params["from"] = 100101 //计划详情派单
                params["planId"] = mId
                ARouterUtil.getInstance().enterActivity("/sellerplanlib/SellerSelectDriverActivity", params)
            }
            // This handler also serves the two buttons inside the close-plan popup, because
            // showPop sets this fragment as their listener.
            R.id.tv_finish_sure -> basePresenter!!.requestClosePlan(activityP, mId)
            // popupLayout is lateinit and assigned only in showPop, so this click can only come
            // from a popup that has already been shown.
            R.id.tv_finish_cancel -> popupLayout.dismiss()
            R.id.rl_push_driver -> {
                val mIntent = Intent(mContext, PushDriverActivity::class.java)
                mIntent.putExtra("planId", mEntity.id)
                // The cast selects the Serializable overload of putExtra, and a null list is
                // passed on as null.
                mIntent.putExtra("broker", mEntity.brokerInfoList as java.io.Serializable?)
                mIntent.putExtra("pushMode", mEntity.pushMode)
                mIntent.putExtra("driver", mEntity.driverList as java.io.Serializable?)
                startActivity(mIntent)
            }

            R.id.tv_plan_detail_receiver_check -> {
                isReceiverChecked = !isReceiverChecked
                if (isReceiverChecked) {
                    mLlReceiver.visibility = View.VISIBLE
                } else {
                    mLlReceiver.visibility = View.GONE
                }
            }
            R.id.btn_republish -> {
                GlobalDataManager.getInstance().setPlanBean(mEntity)
                val intent = Intent(mContext, CreateGoodsFirstActivity::class.java)
                // Same request code as editing; only the modifyPlan extra tells republish (2)
                // apart from modify (1).
                intent.putExtra("modifyPlan", 2)
                startActivityForResult(intent, 10016)
            }
            R.id.tv_driver_see_check -> {
                // The popup is created once and reused, but it is refreshed with the current
                // viewDriverList every time it is shown.
                if (driverSeePop == null) {
                    driverSeePop = DriverSeePopupWindow(mContext)
                }
                driverSeePop!!.refreshView(mEntity.viewDriverList)
                driverSeePop!!.showBottom()
            }
        }
    }

    /**
     * 显示popup视图
     * 此方法主要是创建PopupWindow，再传递给ZPopupWindow的实例管理
     *
     * @param layoutId 弹窗布局
     */
    private fun showPop(layoutId: Int) {
        // Each call builds a new popup and replaces the reference, so cancel dismisses only the
        // latest one.
        popupLayout = object : ZPopupWindow(activityP) {
            override fun generateCustomView(context: Context): View {
                val popView = View.inflate(context, layoutId, null)
                popView.findViewById<View>(R.id.tv_finish_sure).setOnClickListener(this@PlanDetailFragment)
                popView.findViewById<View>(R.id.tv_finish_cancel).setOnClickListener(this@PlanDetailFragment)
                return popView
            }
        }
        popupLayout.showBottom()
    }
}
