/*
 * Shows a paged, pull-to-refresh list of tasks filtered by one status chosen from a radio group.
 * Creation, a radio change, a refresh and a load-more each set PAGE_INDEX and statusList and then
 * call the presenter's requestAllTask. The presenter answers through updatePlanList,
 * stopLoadAndRefresh and loadFailed. Page 1 replaces the adapter data and later pages append, so
 * PAGE_INDEX must match the request in flight. Tapping a row opens the task detail screen, and
 * EventBus BackName events set the back-button label.
 */
package com.zendara.android.sellerplanlib.alltask

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup

import androidx.databinding.DataBindingUtil

import cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.zendara.android.commonlib.utils.ARouterUtil
import com.zendara.android.commonlib.utils.EventBusUtil
import com.zendara.android.sellercommonlib.adapter.SellerTaskAdapter
import com.zendara.android.sellercommonlib.base.SellerBasePActivity
import com.zendara.android.sellercommonlib.bean.PlanDetailBean
import com.zendara.android.sellercommonlib.bean.PlanListBean
import com.zendara.android.sellercommonlib.databinding.SellerActivityAllTaskBinding
import com.zendara.android.sellercommonlib.dto.RvEmptyData
import com.zendara.android.sellercommonlib.events.BackName
import com.zendara.android.sellercommonlib.view.RvEmptyView
import com.zendara.android.sellerplanlib.R

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.alibaba.android.arouter.facade.annotation.Route
import com.zendara.android.sellercommonlib.RouterList

/**
 * @Description:    全部任务-Activity
 */
@Route(path = RouterList.TASK_ALL_ACTIVITY)
class AllTaskActivity : SellerBasePActivity<IAllTaskView, AllTaskPresenter<IAllTaskView>>()
    , IAllTaskView, RadioGroup.OnCheckedChangeListener, ZRvRefreshAndLoadMoreLayout.OnRvRefreshAndLoadMoreListener,View.OnClickListener {


    private lateinit var mAdapter: SellerTaskAdapter
    private lateinit var binding: SellerActivityAllTaskBinding
    /**
     * Rows asked for per page.
     */
    private val PAGE_SIZE = 10
    /**
     * One-based page number of the latest request, for example 1 on refresh and 2 after the first
     * load-more.
     */
    private var PAGE_INDEX = 1
    /**
     * Holds exactly one status code at a time; each change clears it before adding the new code.
     */
    private var statusList: MutableList<Int> = mutableListOf()
    private var bean: PlanDetailBean? = null

    override fun initPresenter(): AllTaskPresenter<IAllTaskView> {
        return AllTaskPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.seller_activity_all_task)
        initView()
        // Status 2 is the same code the rb_wait branch uses, so the first load matches that
        // filter.
        statusList.add(2)
        basePresenter.requestAllTask(this, PAGE_INDEX, PAGE_SIZE, statusList)
    }

    private fun initView() {
        // Default label, replaced by the sticky BackName event once this activity registers with
        // EventBus.
        binding.toolbarAllPlan.backTv.text = "货源"
        binding.toolbarAllPlan.backTv.setOnClickListener(this)
        binding.toolbarAllPlan.titleTv.text = "全部任务"
        binding.layoutRadio.rg.setOnCheckedChangeListener(this)
        binding.planListRefreshLayout.setOnRvRefreshAndLoadMoreListener(this)
        mAdapter = SellerTaskAdapter()
        binding.planListRefreshLayout.zRv.adapter = mAdapter
        val data = RvEmptyData(R.mipmap.seller_icon_no_plan, "当前无历史数据")
        val view = RvEmptyView(this, data)
        binding.planListRefreshLayout.zRv.addEmptyView(view)
        // The row's id is read from the adapter data at adapterPosition and sent as
        // plan_detail_id, with request code 10010 for the detail screen.
        binding.planListRefreshLayout.zRv.setRvItemClickListener { view, adapterPosition, childAdapterPosition ->
            val bundle = HashMap<String, Any>()
            val id = mAdapter.getData()[adapterPosition].getId()
            bundle["plan_detail_id"] = id
            ARouterUtil.getInstance().enterActivity("/sellerplanlib/TaskDetailActivity", bundle, this,
                    object : NavCallback() {
                        override fun onArrival(postcard: Postcard) {
                        }
                    }, 10010)
        }

        // Registering here also delivers any pending sticky BackName at once.
        EventBusUtil.getInstance().register(this)
    }

    override fun updatePlanList(planListBean: PlanListBean?) {
        // On page 1 the list is replaced even when null. On later pages a null result adds
        // nothing.
        if (PAGE_INDEX == 1) {
            mAdapter.setData(planListBean?.list)
            mAdapter.notifyDataSetChanged()
        } else planListBean?.let { mAdapter.addData(it.list) }
    }

    override fun stopLoadAndRefresh() {
        binding.planListRefreshLayout.zRv.setLoading(false)
        binding.planListRefreshLayout.setRefreshing(false)
    }

    override fun loadFailed() {
        // Only the latest request runs, so above page 1 it was the load-more of PAGE_INDEX.
        if (PAGE_INDEX > 1) PAGE_INDEX--
    }

    /**
     * Sticky and delivered on the main thread, so the latest posted BackName reaches this activity
     * even when it was posted before registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun setBackName(event: BackName) {
        binding.toolbarAllPlan.backTv.text = (event.name)
    }

    /**
     * Each button selects a single status (rb_wait 2, rb_running 3, rb_success 4, rb_finish 5) and
     * restarts at page 1, so the new results replace the list. Any other id is ignored.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if (checkedId == R.id.rb_wait) {
            statusList.clear()
            statusList.add(2)
            PAGE_INDEX = 1
            basePresenter.requestAllTask(this, PAGE_INDEX, PAGE_SIZE, statusList)
        } else if (checkedId == R.id.rb_running) {
            statusList.clear()
            statusList.add(3)
            PAGE_INDEX = 1
            basePresenter.requestAllTask(this, PAGE_INDEX, PAGE_SIZE, statusList)
        } else if (checkedId == R.id.rb_success) {
            statusList.clear()
            statusList.add(4)
            PAGE_INDEX = 1
            basePresenter.requestAllTask(this, PAGE_INDEX, PAGE_SIZE, statusList)
        } else if (checkedId == R.id.rb_finish) {
            statusList.clear()
            statusList.add(5)
            PAGE_INDEX = 1
            basePresenter.requestAllTask(this, PAGE_INDEX, PAGE_SIZE, statusList)
        }
    }

    /**
     * Reloads the first page and keeps the current status filter.
     */
    override fun onRefresh() {
        PAGE_INDEX = 1
        basePresenter.requestAllTask(this, PAGE_INDEX, PAGE_SIZE, statusList)
    }

    /**
     * The index is raised before the request, so a failed load must lower it again through
     * loadFailed.
     */
    override fun onLoad() {
        PAGE_INDEX++
        basePresenter.requestAllTask(this, PAGE_INDEX, PAGE_SIZE, statusList)
    }

    override fun onClick(v: View?) {
        when(v!!.id) {
            // Only the back label, whose id is tv_back, closes the screen.
            R.id.tv_back -> finish()
        }
    }


    override fun onDestroy() {
        // Posts a BackName for other subscribers before this activity stops listening.
        EventBusUtil.getInstance().post(BackName("详情"))
        EventBusUtil.getInstance().unregister(this)
        finish()
        super.onDestroy()
    }


}
