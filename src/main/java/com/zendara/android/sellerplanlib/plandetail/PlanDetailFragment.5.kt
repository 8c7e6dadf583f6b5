package com.zendara.android.sellerplanlib.plandetail

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.ViewCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cc.solrevel.zpopupwindowlib.ZPopupWindow
import cc.solrevel.zrecyclerviewlib.ZSwipeRefreshLayout
import com.zendara.android.commonlib.utils.DensityUtil
import com.zendara.android.commonlib.utils.EventBusUtil
import com.zendara.android.commonlib.utils.cache.DefaultDicUtil
import com.zendara.android.popdialoglib.CallDialog
import com.zendara.android.sellercommonlib.adapter.PlanAddressAdapter
import com.zendara.android.sellercommonlib.base.SellerBasePFragment
import com.zendara.android.sellercommonlib.bean.AddressBean
import com.zendara.android.sellercommonlib.bean.MenuFunctionListBean
import com.zendara.android.sellercommonlib.bean.MenuFunctionsBean
import com.zendara.android.sellercommonlib.events.PlanFragmentRefreshEvent
import com.zendara.android.sellercommonlib.utils.cache.UserAuthorityUtil
import com.zendara.android.sellerplanlib.R
import java.math.BigDecimal

class PlanDetailFragment : SellerBasePFragment<IPlanDetailFragmentView?, PlanDetailFragmentPresenter<IPlanDetailFragmentView?>>(), IPlanDetailFragmentView, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private lateinit var mTvMaxRule: TextView
    private lateinit var mTvMaxRetain: TextView
    private lateinit var mTvMaxCount: TextView
    private lateinit var mGroupMaxCount: Group
    private var isPlanModify = false
    private var isPlanFinish = false
    private lateinit var mRefreshView: ZSwipeRefreshLayout
    private lateinit var popupLayout: ZPopupWindow
    private var mId: String = ""

    private fun onZhuangContactClick(zhuangAdapter: PlanAddressAdapter, i: Int) {
        CallDialog.Builder()
                .setIsNormal(true)
                .setTvTitle("联系司机")
                .setTvPhone((zhuangAdapter.data[i] as AddressBean).contactsTel)
                .build(context)
    }

    private fun onXieContactClick(xieAdapter: PlanAddressAdapter, i: Int) {
        CallDialog.Builder()
                .setIsNormal(true)
                .setTvTitle("联系司机")
                .setTvPhone((xieAdapter.data[i] as AddressBean).contactsTel)
                .build(context)
    }

    // Shows the rounding rule, the kept decimal places (1 or 2) and the rounding mode (1: round half up, 2: drop all)
    private fun setDebitMax(isCount: Boolean, length: Int, count: Int) {
        if (isCount) {
            mTvMaxRule.text = "抹零"
            mGroupMaxCount.visibility = View.VISIBLE
        } else if (!isCount) {
            mTvMaxRule.text = "不抹零"
            mGroupMaxCount.visibility = View.GONE
        }
        // A length other than 1 or 2 leaves the previous text in place. The same applies to count
        // below.
        when (length) {
            1 -> mTvMaxRetain.text = "1位"
            2 -> mTvMaxRetain.text = "2位"
        }
        when (count) {
            1 -> mTvMaxCount.text = "四舍五入"
            2 -> mTvMaxCount.text = "全部舍弃"
        }
    }

    override fun closePlan(t: String?) {
        showToast(resources.getString(R.string.seller_plan_detail_finish_success_hint))
        popupLayout.dismiss()
        // The event is sticky so a listener registered after this activity finishes still receives
        // it and refreshes the plan list.
        EventBusUtil.getInstance().postSticky(PlanFragmentRefreshEvent())
        activityP.finish()
    }

    override fun onPermissionReturn(data: ArrayList<MenuFunctionListBean>?) {
        if (data != null && data.size > 0) {
            // The flags are reset only when a non-empty list arrives. A null or empty result keeps
            // the previous close and modify permissions.
            isPlanFinish = false
            isPlanModify = false
            for (b in data) {
                if (b != null) {
                    when (b.menuCode) {
                        UserAuthorityUtil.AuthorityType.ORDER.type -> {
                            UserAuthorityUtil.saveUserAuthority(b.menuFunctionBeans, UserAuthorityUtil.AuthorityType.ORDER)
                        }
                        UserAuthorityUtil.AuthorityType.PAY.type -> {
                            UserAuthorityUtil.saveUserAuthority(b.menuFunctionBeans, UserAuthorityUtil.AuthorityType.PAY)
                        }
                        UserAuthorityUtil.AuthorityType.PLAN.type -> {
                            // The close and modify rights come only from the PLAN menu's function
                            // codes. A PLAN entry without them leaves both flags false.
                            for (bean: MenuFunctionsBean in b.menuFunctionBeans) {
                                if ("close_plan" == bean.functionCode) isPlanFinish = true
                                if ("modify_plan" == bean.functionCode) isPlanModify = true
                            }
                            UserAuthorityUtil.saveUserAuthority(b.menuFunctionBeans, UserAuthorityUtil.AuthorityType.PLAN)
                        }
                        UserAuthorityUtil.AuthorityType.ME.type -> {
                            UserAuthorityUtil.saveUserAuthority(b.menuFunctionBeans, UserAuthorityUtil.AuthorityType.ME)
                        }
                    }
                }
            }
        }
    }

    private fun setPercent(radio: String): String {
        var radio = radio
        if (!TextUtils.isEmpty(radio)) {
            radio = BigDecimal(radio).toDouble().toString() + "%"
        } else {
            radio = "0.00%"
        }
        return radio
    }

    private fun getUnitString(code: String): String {
        // A missing unit returns an empty string now and only asks the presenter to reload the
        // "hwzldwdm" dictionary. The label fills in only on a later lookup.
        val unit = DefaultDicUtil.getDic("hwzldwdm", code)
        if (TextUtils.isEmpty(unit)) {
            basePresenter!!.commonDicList("hwzldwdm", null)
        }
        return unit
    }

    private fun createNewFlexItemTextView(mNames: String): TextView {
        val tv = TextView(context)
        tv.gravity = Gravity.CENTER
        tv.text = mNames
        tv.textSize = 12f
        tv.setTextColor(resources.getColor(R.color.color_0066ff))
        tv.setBackgroundResource(R.drawable.seller_bg_s_d7e7ff_c_2_a_b4_l4_r4_t4)
        // The empty listener makes the tag clickable without any action, so it consumes its own
        // taps.
        tv.setOnClickListener(View.OnClickListener { })
        val lp = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val vPadding = DensityUtil.dp2px(mContext, 4f)
        val hPadding = DensityUtil.dp2px(mContext, 4f)
        ViewCompat.setPaddingRelative(tv, hPadding, vPadding, hPadding, vPadding)
        val margin = DensityUtil.dp2px(mContext, 10f)
        // Margins go only on the top and right, so each tag is spaced from the row above and the
        // next tag.
        lp.setMargins(0, margin, margin, 0)
        tv.layoutParams = lp
        return tv
    }

    override fun onRefresh() {
        basePresenter!!.requestDetailMsg(activityP, mId)
        basePresenter.getWBPermission(activityP)
        // The spinner is cleared right after the requests are sent, not when their results return.
        mRefreshView.isRefreshing = false
    }

    companion object
}
