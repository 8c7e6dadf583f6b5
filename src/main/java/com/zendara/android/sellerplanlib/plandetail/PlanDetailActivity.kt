/*
 * Hosts a plan detail screen with two pages, plan detail and statistics, in a ViewPager whose tabs
 * are a two-button RadioGroup in the title layout. onCreate reads the launch extras into fields,
 * then builds the toolbar, tabs and pager adapter from them. Tapping a tab moves the pager and
 * records an analytics event. Swiping the pager checks the matching tab, so both controls stay on
 * the same page. The screen needs no presenter of its own, so an empty one is supplied.
 */
package com.zendara.android.sellerplanlib.plandetail

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.viewpager.widget.ViewPager

import com.zendara.android.commonlib.base.BasePresenter
import com.zendara.android.commonlib.base.IBaseView
import com.zendara.android.commonlib.utils.ConstantsUtil
import com.zendara.android.commonlib.zview.ToolBarView
import com.zendara.android.sellercommonlib.base.SellerBasePActivity
import com.zendara.android.sellerplanlib.R
import com.alibaba.android.arouter.facade.annotation.Route
import com.zendara.android.sellercommonlib.RouterList

/**
 * 计划详情页面
 */
@Route(path = RouterList.PLAN_DETAIL_ACIVITY)
class PlanDetailActivity : SellerBasePActivity<IBaseView, BasePresenter<IBaseView>>(), RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener, View.OnClickListener {
    private lateinit var mVpPlanDetail: ViewPager
    private lateinit var mDetailRadio: RadioButton
    private lateinit var mStatisticRadio: RadioButton
    var mId: String = ""
    var mStatus: String? = null
    /**
     * Returns an anonymous presenter whose init does nothing, which only fills the base activity's
     * presenter type.
     */
    override fun initPresenter(): BasePresenter<IBaseView> {
        return object : BasePresenter<IBaseView>() {

            override fun init() {

            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.seller_activity_publish)
        // initData must run before initView, since the view setup reads the from and type values
        // and the extras passed to the adapter.
        initData()
        initView()
    }

    /**
     * type selects the statistics tab label and is passed on to the pager adapter, while from only
     * selects the back label.
     */
    var type: Int = 0
    var from: Int = 0
    var third_source = ""
    var sub_source = ""
    var source = ""
    var planNo = ""

    private fun initData() {
        val intent = intent
        // If plan_detail_id is missing, toString on the null value yields the text "null", not an
        // empty string.
        mId = (intent.getStringExtra("plan_detail_id") as String?).toString()
        // May be null here, but initView passes it on with !!, so callers must supply
        // plan_detail_status.
        mStatus = intent.getStringExtra("plan_detail_status")
        // type and from are -1 when the extras are absent.
        type = intent.getIntExtra("type", -1)
        from = intent.getIntExtra("from", -1)

        // The order detail sends no source fields: they stay empty.
        third_source = intent.getStringExtra("third_source") ?: ""
        sub_source = intent.getStringExtra("sub_source") ?: ""
        source = intent.getStringExtra("source") ?: ""
        planNo = intent.getStringExtra("plan_no") ?: ""
    }

    private fun initView() {
        val toolBarView = findViewById<ToolBarView>(R.id.toolbar_publish)
        toolBarView.titleTv!!.text = resources.getString(R.string.seller_plan_detail_title)
        // When from is 100, the back label shows the order detail title instead.
        if (from == 100) {
            toolBarView.backTv!!.text = resources.getString(R.string.seller_order_detail_title)
        } else {
            toolBarView.backTv!!.text = resources.getString(R.string.seller_plan_detail_title_left)
        }
        toolBarView.backTv!!.setOnClickListener(this)
        val layoutTitle = findViewById<View>(R.id.layout_title)
        val rg = layoutTitle.findViewById<RadioGroup>(R.id.rg)
        rg.setOnCheckedChangeListener(this)
        mDetailRadio = layoutTitle.findViewById<RadioButton>(R.id.rb_in)
        mDetailRadio.text = resources.getString(R.string.seller_plan_detail_title)
        mStatisticRadio = layoutTitle.findViewById<RadioButton>(R.id.rb_finish)
        if (type == 4) {// type 为 4 时标题使用“发运统计”
            mStatisticRadio.text = resources.getString(R.string.seller_plan_statistic_title_ship)
        } else {
            mStatisticRadio.text = resources.getString(R.string.seller_plan_statistic_title)
        }
        mVpPlanDetail = findViewById<ViewPager>(R.id.vp_publish)
        val fragmentManager = supportFragmentManager
        // The pager's pages come from this adapter, built from the extras read in initData.
        val fragmentPagerAdapter = PlanDetailFragmentPagerAdapter(fragmentManager, mId, mStatus!!, type, third_source, sub_source, source, planNo)
        mVpPlanDetail.adapter = fragmentPagerAdapter
        // Registering this activity lets onPageSelected keep the tabs in step with swipes.
        mVpPlanDetail.addOnPageChangeListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Only a view with id tv_back closes the screen, and any other id is ignored.
            R.id.tv_back -> finish()
            else -> {
            }
        }
    }

    /**
     * i is the id of the newly checked button: rb_in shows page 0 and rb_finish shows page 1, each
     * with its own analytics event.
     */
    override fun onCheckedChanged(radioGroup: RadioGroup, i: Int) {
        if (i == R.id.rb_in) {
            umengBuriedPoint(ConstantsUtil.PLAN_DETAILS)
            mVpPlanDetail.setCurrentItem(0)
        } else if (i == R.id.rb_finish) {
            // The statistics event carries the four source values, which are empty strings when
            // the launching screen sent none.
            val params = hashMapOf<String, Any>(

            )
            params.put("third_source", third_source)
            params.put("sub_source", sub_source)
            params.put("source", source)
            params.put("plan_no", planNo)
            umengBuriedPoint(params, ConstantsUtil.CLICK_PLAN_DETAILS_COUNT)
            mVpPlanDetail.setCurrentItem(1)
        }
    }

    override fun onPageScrolled(i: Int, v: Float, i1: Int) {

    }

    /**
     * Checking a button here also fires onCheckedChanged, which sets the pager to the page already
     * shown.
     */
    override fun onPageSelected(i: Int) {
        when (i) {
            0 -> {
                mDetailRadio.isChecked = true
                mStatisticRadio.isChecked = false
            }
            1 -> {
                mDetailRadio.isChecked = false
                mStatisticRadio.isChecked = true
            }
            else -> {
            }
        }
    }

    override fun onPageScrollStateChanged(i: Int) {

    }

    companion object {
        const val SELLER_PLAN_DETAIL_ACTIVITY_REQUEST = 1
    }
}
