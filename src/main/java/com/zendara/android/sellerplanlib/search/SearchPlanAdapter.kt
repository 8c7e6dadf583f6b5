/*
 * Shows mixed search results in one RecyclerView list, turning each SearchAdapterBean's numeric
 * type into a view type and each view type into a holder with its layout. getItemViewType maps the
 * bean type, onCreateItemViewHolder picks the holder class, and onBindItemViewHolder binds the
 * bean. For plan rows it also wires the share buttons to the listener set through
 * setShareClickListener. The search text set through setSearch is given to title holders both when
 * they are created and on every bind.
 */
package com.zendara.android.sellerplanlib.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter

import com.zendara.android.sellercommonlib.R
import com.zendara.android.sellercommonlib.bean.SearchAdapterBean
import com.zendara.android.sellercommonlib.listeners.OnShareClickListener
import com.zendara.android.sellerplanlib.search.holder.BillAdapterHolderBinding
import com.zendara.android.sellerplanlib.search.holder.ButtonAdapterHolderBinding
import com.zendara.android.sellerplanlib.search.holder.PlanAdapterHolderBinding
import com.zendara.android.sellerplanlib.search.holder.TaskAdapterHolderBinding
import com.zendara.android.sellerplanlib.search.holder.TitleAdapterHolderBinding

class SearchPlanAdapter : BaseRvAdapter<SearchAdapterBean?>() {
    /**
     * View type values are EMPTY_VIEW 1, HEAD_VIEW 2, ITEM_VIEW 3, BILL_VIEW 4 and TASK_VIEW 8;
     * with the companion title values 5, 6, 7 and 9, each bean type from 2 to 9 maps to the view
     * type of the same number.
     */
    private val EMPTY_VIEW = 1
    private val HEAD_VIEW = EMPTY_VIEW + 1
    private val ITEM_VIEW = EMPTY_VIEW + 2
    private val BILL_VIEW = EMPTY_VIEW + 3
    private val TASK_VIEW = EMPTY_VIEW + 7
    private var onShareChickListener: OnShareClickListener? = null
    private var mType: Int = 0
    private var mSearch: String? = null


    public override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<*, *> {
        val holder: BaseBindingViewHolder<*, *>
        when (viewType) {
            HEAD_VIEW -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.seller_layout_search_head, parent, false)
                holder = ButtonAdapterHolderBinding(view)
            }
            ITEM_VIEW -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.seller_item_search_adapter, parent, false)
                holder = PlanAdapterHolderBinding(view)
            }
            BILL_VIEW -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.seller_item_search_bill_adapter, parent, false)
                holder = BillAdapterHolderBinding(view)
            }
            // Uses the same layout as ITEM_VIEW but binds through TaskAdapterHolderBinding.
            TASK_VIEW -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.seller_item_search_adapter, parent, false)
                holder = TaskAdapterHolderBinding(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.seller_layout_search_title, parent, false)
                holder = TitleAdapterHolderBinding(view, getSearch())
            }
        }
        return holder
    }

    override fun onBindItemViewHolder(holder: BaseBindingViewHolder<*, *>, position: Int) {
        // Throws if the bean at this position is null.
        val bean: SearchAdapterBean = getData()[position]!!
        if (holder is PlanAdapterHolderBinding) {
            holder.onBind(bean)
            // The three share targets report the tapped view and the bound position to the
            // listener; setShareClickListener must have been called before a tap, or the !!
            // throws.
            holder.itemView!!.findViewById<View>(R.id.layout_share).findViewById<View>(R.id.tv_share_weixin)
                    .setOnClickListener { v: View? -> onShareChickListener!!.onShareClick(v, position) }
            holder.itemView!!.findViewById<View>(R.id.layout_share).findViewById<View>(R.id.tv_share_friends)
                    .setOnClickListener { v: View? -> onShareChickListener!!.onShareClick(v, position) }
            holder.itemView!!.findViewById<View>(R.id.tv_down_qr).setOnClickListener { v: View? -> onShareChickListener!!.onShareClick(v, position) }
        } else if (holder is TaskAdapterHolderBinding) {
            holder.onBind(bean)
        } else if (holder is ButtonAdapterHolderBinding) {
            holder.onBind(bean)
        } else if (holder is TitleAdapterHolderBinding) {
            holder.onBind(bean)
            // Re-applied on every bind because the value passed to the constructor was read when
            // the holder was created and may be outdated after setSearch.
            holder.search = getSearch()
        } else if (holder is BillAdapterHolderBinding) {
            holder.onBind(bean)
        }

    }

    fun getSearch(): String? {
        return mSearch
    }

    fun setSearch(mSearch: String?) {
        this.mSearch = mSearch
    }

    fun setShareClickListener(onShareChickListener: OnShareClickListener?) {
        this.onShareChickListener = onShareChickListener
    }

    override fun getItemViewType(position: Int): Int {
        // With no data, or with a bean type outside 2 to 9, the base adapter's view type is used;
        // a null bean in a non-empty list throws. Example: a bean of type 4 gets BILL_VIEW, which
        // is 4, and so a BillAdapterHolderBinding.
        if (data != null && data.size > 0) {
            val bean: SearchAdapterBean? = data[position]
            when (bean!!.type) {
                1 -> {
                    return super.getItemViewType(position)
                }
                2 -> {
                    return HEAD_VIEW
                }
                3 -> {
                    return ITEM_VIEW
                }
                4 -> {
                    return BILL_VIEW
                }
                5 -> {
                    return TITLE_DRIVER_VIEW
                }
                6 -> {
                    return TITLE_PLAN_VIEW
                }
                7 -> {
                    return TITLE_BILL_VIEW
                }
                8 -> {
                    return TASK_VIEW
                }
                9 -> {
                    return TITLE_TASK_VIEW
                }
            }
        }
        return super.getItemViewType(position)
    }

    companion object {
        const val TITLE_DRIVER_VIEW = 5
        const val TITLE_PLAN_VIEW = 6
        const val TITLE_BILL_VIEW = 7
        const val TITLE_TASK_VIEW = 9
    }
}
