/*
 * Shows a paged list of TotalCarBean rows for one plan and status, opened through the router with
 * id, status and type extras. onCreate binds the layout, reads the extras, sets the title texts
 * and wires up the refresh layout, whose autoRefresh starts the first request. Refresh and
 * load-more both call the presenter with the shared PAGE_INDEX. The presenter hands each result
 * back to getTotalCarListEntityData, which rebuilds mList and passes it to the adapter. Tapping a
 * row routes to the order detail screen with that row's id.
 */
package com.zendara.android.sellerplanlib.plandetail.statistic

import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil

import cc.solrevel.zrecyclerviewlib.BaseRvFooterView
import cc.solrevel.zrecyclerviewlib.RvItemClickListener
import cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout
import cc.solrevel.zrecyclerviewlib.example.empty.EmptyEnum
import cc.solrevel.zrecyclerviewlib.example.footer.FooterData
import cc.solrevel.zrecyclerviewlib.example.footer.RvFooterView
import cc.solrevel.zrecyclerviewlib.example.footer.RvFooterViewStatue

import com.zendara.android.commonlib.utils.ARouterUtil
import com.zendara.android.sellercommonlib.base.SellerBasePActivity
import com.zendara.android.sellercommonlib.bean.TotalCarBean
import com.zendara.android.sellercommonlib.bean.TotalCarListBean
import com.zendara.android.sellercommonlib.databinding.SellerActivityCapitalChangeBinding
import com.zendara.android.sellercommonlib.dto.RvEmptyData
import com.zendara.android.sellercommonlib.view.RvEmptyView
import com.zendara.android.sellerplanlib.R
import com.alibaba.android.arouter.facade.annotation.Route
import com.zendara.android.sellercommonlib.RouterList

@Route(path = RouterList.PLAN_STATISTIC_ACIVITY)
class StatisticDetailActivity : SellerBasePActivity<IStatisticDetailActivityView, StatisticDetailActivityPresenter<IStatisticDetailActivityView>>(),
    IStatisticDetailActivityView, RvItemClickListener, ZRvRefreshAndLoadMoreLayout.OnRvRefreshAndLoadMoreListener {

    private lateinit var adapter: StatisticDetailAdapter
    /**
     * Plan id from the "id" extra; it is passed to the presenter on every page request.
     */
    private lateinit var mId: String
    /**
     * Status from the "status" extra, -1 when absent; it picks the title and is sent with every
     * request.
     */
    private var mStatus = -1
    /**
     * From the "type" extra; only compared with 4, which switches both titles to their ship
     * variants.
     */
    private var type = -1
    /**
     * Rows gathered across pages; the adapter is refreshed with this same list each time.
     */
    private val mList: MutableList<TotalCarBean> = ArrayList()
    /**
     * Current page, starting at 1; reset by onRefresh, advanced by onLoad, and read by
     * getTotalCarListEntityData to decide whether to clear mList.
     */
    private var PAGE_INDEX = 1
    private lateinit var binding: SellerActivityCapitalChangeBinding

    override fun initPresenter(): StatisticDetailActivityPresenter<IStatisticDetailActivityView>? {
        return StatisticDetailActivityPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,
            R.layout.seller_activity_capital_change
        )
        // initData must run before initView, since the titles depend on mStatus and type.
        initData()
        initView()
    }

    fun initData() {
        val intent = intent
        if (intent != null) {
            // A missing extra gives the text "null" here, because toString on a null String?
            // returns that text.
            mId = (intent.getStringExtra("id") as String?).toString()
            mStatus = intent.getIntExtra("status", -1)
            type = intent.getIntExtra("type", -1)
        }
    }

    fun initView() {

        // backTv always gets a text; type 4 chooses the ship variant, any other type the plain
        // one.
        if (type == 4){
            binding.layoutCapitalChangeTitle.backTv.text = resources.getString(R.string.seller_plan_statistic_title_ship)
        } else {
            binding.layoutCapitalChangeTitle.backTv.text = resources.getString(R.string.seller_plan_statistic_title)
        }

        // Title depends on the plan status; status 1 uses the total title
        if (mStatus != 1) {
            // Statuses other than 4, 5, 11, 12 and 13 match no branch and leave titleTv with its
            // layout text.
            when (mStatus) {
                4 -> binding.layoutCapitalChangeTitle.titleTv.text =
                    resources.getString(R.string.seller_transport_title)
                5 -> binding.layoutCapitalChangeTitle.titleTv.text =
                    resources.getString(R.string.seller_receipt_title)
                11 -> binding.layoutCapitalChangeTitle.titleTv.text =
                    resources.getString(
                        R.string.seller_status_had_finish
                    )
                12 -> binding.layoutCapitalChangeTitle.titleTv.text =
                    resources.getString(
                        R.string.seller_status_had_receipt
                    )
                13 -> binding.layoutCapitalChangeTitle.titleTv.text =
                    resources.getString(
                        R.string.seller_status_had_cancel
                    )
            }
        } else {
            if (type == 4){
                binding.layoutCapitalChangeTitle.titleTv.text =
                    resources.getString(R.string.seller_total_title_ship)
            } else {
                binding.layoutCapitalChangeTitle.titleTv.text =
                    resources.getString(R.string.seller_total_title)
            }

        }
        //添加底部视图并初始化
        val footerData = FooterData(RvFooterViewStatue.STATUE_LOADED)
        val footerView: BaseRvFooterView<*> =
            RvFooterView(this, footerData)
        // mList is still empty when initView runs, so the empty view is registered before any page
        // arrives.
        if (mList == null || mList.size == 0) {
            val rvEmptyData = RvEmptyData(
                R.mipmap.seller_img_way_bill_empty,
                getString(R.string.seller_no_way_bill_history), "",
                EmptyEnum.STATUE_DEFAULT
            )
            binding.capitalTrlRefreshLayout.zRv.addEmptyView(
                RvEmptyView(
                this, rvEmptyData
            ))
        }
        binding.capitalTrlRefreshLayout.zRv.addFooterView(footerView)
        adapter = StatisticDetailAdapter(this)
        binding.capitalTrlRefreshLayout.zRv.setAdapter(adapter)
        binding.capitalTrlRefreshLayout.zRv.setRvItemClickListener(this)
        binding.capitalTrlRefreshLayout.setOnRvRefreshAndLoadMoreListener(this)
        // Starts the first load; the list fills only after the presenter's callback reaches
        // getTotalCarListEntityData.
        binding.capitalTrlRefreshLayout.autoRefresh()
    }

    /**
     * A single row with emptyType 1 is treated as a placeholder and ignores taps; any other row
     * opens the order detail screen with its id. The lookup uses position, not realPosition.
     */
    override fun onRvItemClick(view: View, position: Int, realPosition: Int) {
        if (adapter.data.size == 1) {
            val bean: TotalCarBean = adapter.data[position] as TotalCarBean
            if (bean.emptyType == 1) {
                return
            }
        }
        if (adapter.data.size != 0) {
            val id =
                (adapter.data[position] as TotalCarBean).id
            ARouterUtil.getInstance()
                .enterActivity("/sellerwaybilllib/OrderDetailActivity", "id", id)
        }

    }


    override fun onRefresh() {
        // The layout's own indicator is cleared at once; the presenter's progress dialog covers
        // the request instead.
        if (binding.capitalTrlRefreshLayout.isRefreshing) {
            binding.capitalTrlRefreshLayout.isRefreshing = false
        }
        // Page 1 makes getTotalCarListEntityData drop earlier rows when the answer comes back.
        PAGE_INDEX = 1
        basePresenter!!.getStatisticData(this, mId, mStatus, PAGE_INDEX)

    }

    override fun onLoad() {
        if (binding.capitalTrlRefreshLayout.isRefreshing) {
            binding.capitalTrlRefreshLayout.isRefreshing = false
        }
        // Advanced before the request is sent, so the response handler sees the page the answer
        // belongs to.
        PAGE_INDEX++
        basePresenter!!.getStatisticData(this, mId, mStatus, PAGE_INDEX)

    }

    /**
     * Example: a refresh returning 30 rows leaves mList at 30; loading page 2 with 12 rows appends
     * them for 42. A null entity or an empty list adds nothing, yet the adapter is still
     * refreshed, so a refresh with no data shows an empty list.
     */
    override fun getTotalCarListEntityData(entity: TotalCarListBean?) {

        if (PAGE_INDEX == 1) {
            mList.clear()
        }


        if (entity != null && entity.list.size > 0) {
            val size = entity.list.size
            for (i in 0 until size) {
                mList.add(entity.list[i])
            }
        }

        adapter.refreshData(mList)
    }

}
