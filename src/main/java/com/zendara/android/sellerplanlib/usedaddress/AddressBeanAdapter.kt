/*
 * Backs a RecyclerView list of saved addresses, and each row is bound by
 * AddressAdapterHolderBinding. Taps on a row's edit and delete labels go to listeners set
 * beforehand, together with the row position. deleteItem removes one entry by id from the data
 * list and then redraws the whole list.
 */
package com.zendara.android.sellerplanlib.usedaddress

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter

import com.zendara.android.sellercommonlib.R
import com.zendara.android.sellercommonlib.bean.AddressBean
import com.zendara.android.sellercommonlib.listeners.OnAdapterItemContentClickListener
import com.zendara.android.sellercommonlib.listeners.OnAdapterItemDeleteClickListener

import java.util.ArrayList

class AddressBeanAdapter(data: ArrayList<AddressBean>) : BaseRvAdapter<AddressBean?>(data) {
    private var onContentClickListener: OnAdapterItemContentClickListener? = null
    private var onDeleteClickListener: OnAdapterItemDeleteClickListener? = null
    private val EMPTY_VIEW = 1
    private val ITEM_VIEW = 2
    fun setContentClickListener(onContentClickListener: OnAdapterItemContentClickListener?) {
        this.onContentClickListener = onContentClickListener
    }

    fun setDeleteClickListener(onDeleteClickListener: OnAdapterItemDeleteClickListener?) {
        this.onDeleteClickListener = onDeleteClickListener
    }

    /**
     * Does nothing when data is null or deleteId is empty. Otherwise deleteId must parse as an
     * Int, because each item's id is compared as a number, and a non-numeric id throws
     * NumberFormatException.
     */
    fun deleteItem(deleteId: String) {
        if (data != null && !TextUtils.isEmpty(deleteId)) {
            var bean: AddressBean? = null
            for (addressBean in data) {
                if (addressBean!!.id == deleteId.toInt()) {
                    bean = addressBean
                    break
                }
            }
            // Only the first matching entry is removed; if no id matches, the list and the view
            // stay unchanged.
            if (bean != null) {
                data.remove(bean)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Every viewType inflates the same row layout.
     */
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<*, *> {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.seller_item_address, parent, false)
        return AddressAdapterHolderBinding(view)
    }

    override fun onBindItemViewHolder(holder: BaseBindingViewHolder<*, *>, position: Int) {
        if (holder is AddressAdapterHolderBinding) {
            val binding: AddressAdapterHolderBinding = holder
            binding.onBind(data[position]!!)
            // adapterPosition is read when the tap happens, not at bind time, so the position
            // stays correct after rows move.
            binding.mTvEdit.setOnClickListener {
                if (onContentClickListener != null) {
                    onContentClickListener!!.onContenClick(binding.adapterPosition)
                }
            }
            binding.mTvDelete.setOnClickListener { onDeleteClickListener!!.onDeleteClick(binding.adapterPosition) }
        }
    }
}
