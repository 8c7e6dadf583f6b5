/*
 * Inflates one data-bound row per driver apply message and leaves the filling of each row to
 * DriverApplyBindingViewHolder. addData appends a later page and redraws everything, and a click
 * on any row is sent to the single registered listener along with that row's position.
 */
package com.zendara.android.sellerplanlib.message.driverapply

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter

import com.zendara.android.commonlib.bean.MessageInteractBean
import com.zendara.android.sellercommonlib.databinding.SellerItemMessageDriverApplyAdapterBinding
import com.zendara.android.sellercommonlib.listeners.OnAdapterItemContentClickListener
import com.zendara.android.sellerplanlib.R

/**
 * description: 司机申请支付运费消息列表适配器
 *  */
class DriverApplyAdapter : BaseRvAdapter<MessageInteractBean>() {
    /**
     * Only one listener is kept; calling addOnItemClickListener again replaces it.
     */
    private var onItemClickListener: OnAdapterItemContentClickListener? = null

    override fun onCreateItemViewHolder(
        viewGroup: ViewGroup,
        viewType: Int,
    ): DriverApplyBindingViewHolder {
        val item: SellerItemMessageDriverApplyAdapterBinding =
            DataBindingUtil.inflate(LayoutInflater.from(viewGroup.context),
                R.layout.seller_item_message_driver_apply_adapter,
                viewGroup,
                false)
        return DriverApplyBindingViewHolder(item)
    }


    /**
     * A null list adds nothing but still triggers a full redraw.
     */
    fun addData(data: List<MessageInteractBean>?) {
        if (data != null) {
            getData().addAll(data)
        }
        notifyDataSetChanged()
    }

    override fun onBindItemViewHolder(
        viewHolder: BaseBindingViewHolder<*, Any>,
        position: Int,
    ) {
        // With no list present, an empty MessageInteractBean is bound, and the holder then blanks
        // its texts.
        val messageBean: MessageInteractBean = if (getData() == null) {
            MessageInteractBean()
        } else {
            getData().get(position)
        }
        viewHolder.onBind(messageBean)
        // The position captured at bind time is the one that onContenClick receives.
        viewHolder.itemView.setOnClickListener {
            if (null != onItemClickListener) {
                onItemClickListener?.onContenClick(position)
            }
        }
    }

    fun addOnItemClickListener(onItemClickListener: OnAdapterItemContentClickListener) {
        this.onItemClickListener = onItemClickListener
    }

}
