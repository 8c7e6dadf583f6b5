/*
 * Renders a section header in a search result list. onBind shows or hides the "more" link from the
 * bean's showMore flag, then picks the title text and click action from the holder's view type.
 * Each click builds a parameter map that carries the search text and opens a route through
 * ARouterUtil. The waybill case first posts a sticky BackName event, which, as a sticky post,
 * stays held for subscribers that register after it.
 */
package com.zendara.android.sellerplanlib.search.holder

import android.content.Context
import android.view.View
import android.widget.TextView

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder

import com.zendara.android.commonlib.utils.ARouterUtil
import com.zendara.android.commonlib.utils.EventBusUtil
import com.zendara.android.sellercommonlib.bean.SearchAdapterBean
import com.zendara.android.sellercommonlib.events.BackName
import com.zendara.android.sellerplanlib.R
import com.zendara.android.sellerplanlib.search.SearchPlanAdapter

/**
 * search is read when a click fires, not when onBind runs, so a changed value reaches the next
 * click.
 */
class TitleAdapterHolderBinding(itemView: View, var search: String?) : BaseBindingViewHolder<View, SearchAdapterBean>(itemView) {
    private val mContext: Context
    private val mTvTitle: TextView
    private val mTvMore: TextView

    override fun onBind(data: SearchAdapterBean?) {
        super.onBind(data)
        if (data!!.showMore) {
            mTvMore.visibility = View.VISIBLE
        } else {
            mTvMore.visibility = View.GONE
        }
        // Only the plan, driver and bill headers attach a click listener; the task header sets its
        // title and nothing else.
        when (getItemViewType()) {
            SearchPlanAdapter.TITLE_TASK_VIEW -> mTvTitle.text = "任务"
            SearchPlanAdapter.TITLE_PLAN_VIEW -> {
                mTvTitle.text = mContext.resources.getString(R.string.seller_plan)
                mTvMore.setOnClickListener {
                    val map = HashMap<String, Any?>()
                    // Plan search and driver selection receive an Int for "from" (1 and 3), while
                    // the waybill route below receives the string "search".
                    map["from"] = 1
                    map["searchMsg"] = search
                    ARouterUtil.getInstance().enterActivity("/sellerplanlib/SearchPlanActivity", map)
                }
            }
            SearchPlanAdapter.TITLE_DRIVER_VIEW -> {
                mTvTitle.text = mContext.resources.getString(R.string.seller_driver)
                mTvMore.setOnClickListener {
                    val map = HashMap<String, Any?>()
                    map["from"] = 3
                    map["searchMsg"] = search
                    ARouterUtil.getInstance().enterActivity("/sellerplanlib/SellerSelectDriverActivity", map)
                }
            }
            SearchPlanAdapter.TITLE_BILL_VIEW -> {
                mTvTitle.text = mContext.resources.getString(R.string.seller_waybill)
                mTvMore.setOnClickListener {
                    //发送粘性事件
                    EventBusUtil.getInstance().postSticky(BackName("搜索"))
                    val map = HashMap<String, Any?>()
                    map["searchMsg"] = search
                    map["from"] = "search"
                    ARouterUtil.getInstance().enterActivity("/sellerwaybilllib/SearchWayBillActivity", map)
                }
            }
        }
    }

    init {
        mContext = itemView.context
        mTvTitle = itemView.findViewById(R.id.tv_search_list_title)
        mTvMore = itemView.findViewById(R.id.tv_more)
    }
}
