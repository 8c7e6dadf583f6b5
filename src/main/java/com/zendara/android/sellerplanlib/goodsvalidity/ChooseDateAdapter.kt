/*
 * Shows TimeBean time strings as rows, both as a BaseAdapter and as a WheelViewAdapter for a wheel
 * picker, and marks one row as selected. setDateList and setCurrPosition replace the state and
 * call notifyDataSetChanged, so every row is restyled on the next getView. The wheel's getItem
 * calls getView, so both paths build rows the same way.
 */
package com.zendara.android.sellerplanlib.goodsvalidity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.byl.datepicker.wheelview.adapter.WheelViewAdapter
import com.zendara.android.commonlib.bean.TimeBean
import com.zendara.android.sellercommonlib.R

class ChooseDateAdapter(private val mContext: Context) : BaseAdapter(), WheelViewAdapter {
    private var mDataList: ArrayList<TimeBean>? = ArrayList()
    /**
     * The row at this index is drawn at 17sp in black, and every other row at 14sp in gray. A
     * value outside the list highlights no row.
     */
    private var mCurrPosition: Int = 0

    fun setDateList(dateList: ArrayList<TimeBean>?) {
        this.mDataList = dateList
        notifyDataSetChanged()
    }

    fun setCurrPosition(mCurrPosition: Int) {
        this.mCurrPosition = mCurrPosition
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        // A null or empty list counts as 0 rows.
        return if (mDataList != null && !mDataList!!.isEmpty()) {
            mDataList!!.size
        } else 0
    }

    override fun getItem(i: Int): Any {
        // Needs a non-null list and an i from 0 up to getCount minus one.
        return mDataList!![i]
    }

    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getView(position: Int, conView: View?, parent: ViewGroup): View? {
        var conView = conView
        // A position past the end of the list returns the passed view unchanged, which may be
        // null.
        if (mDataList!!.size <= position) {
            return conView
        }
        val tvDate: TextView
        if (conView == null) {
            conView = LayoutInflater.from(mContext).inflate(R.layout.seller_item_date_choose, null)
            tvDate = conView.findViewById(R.id.holder_tv_date)
            // Keeping the TextView in the tag lets a recycled row skip the findViewById lookup.
            conView.tag = tvDate
        } else {
            tvDate = conView.tag as TextView
        }
        // Styling is set on every bind because a recycled row may still carry the style of its
        // last position.
        if (mCurrPosition == position) {
            setSelectDate(tvDate)
        } else {
            setUnSelectDate(tvDate)
        }
        tvDate.text = mDataList!![position].time
        return conView
    }

    private fun setUnSelectDate(tvDate: TextView) {
        tvDate.textSize = 14f
        tvDate.setTextColor(mContext.resources.getColor(R.color.color_aaaaaa))
    }

    private fun setSelectDate(tvDate: TextView) {
        tvDate.textSize = 17f
        tvDate.setTextColor(mContext.resources.getColor(R.color.color_000000))
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun getItemsCount(): Int {
        return mDataList?.size ?: 0
    }

    override fun getItem(index: Int, convertView: View?, parent: ViewGroup): View? {
        return getView(index, convertView, parent)
    }

    /**
     * The wheel gets no placeholder view for empty slots.
     */
    override fun getEmptyItem(convertView: View?, parent: ViewGroup): View? {
        return null
    }

    companion object {
        var MAX_VALUE = "12"
    }
}
