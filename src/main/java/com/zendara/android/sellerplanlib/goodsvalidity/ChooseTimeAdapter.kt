/*
 * Binds TimeBean time strings into rows for a list or a wheel picker, drawing the row at the
 * current position larger and darker. getView never creates a view. It needs a convertView whose
 * tag already holds the TextView. Through the wheel, getItem returns null when no view is passed,
 * so the caller must supply the row.
 */
package com.zendara.android.sellerplanlib.goodsvalidity

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.byl.datepicker.wheelview.adapter.WheelViewAdapter
import com.zendara.android.commonlib.bean.TimeBean
import com.zendara.android.sellercommonlib.R

class ChooseTimeAdapter(private val mContext: Context) : BaseAdapter(), WheelViewAdapter {
    private var mDataList: ArrayList<TimeBean>? = ArrayList()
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
        return if (mDataList != null && mDataList!!.size != 0) {
            mDataList!!.size
        } else 0
    }

    override fun getItem(i: Int): Any {
        return mDataList!![i]
    }

    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getView(position: Int, conView: View, viewGroup: ViewGroup): View {
        // Past the end of the list, the passed view is returned without styling.
        if (mDataList!!.size <= position) {
            return conView
        }
        // The tag must already be a TextView set by whoever built the row, or the cast fails.
        val tvDate = conView.tag as TextView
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

    override fun getItemsCount(): Int {
        return mDataList?.size ?: 0
    }

    override fun getItem(index: Int, convertView: View?, parent: ViewGroup): View? {
        // With no convertView, the elvis return gives null before getView runs.
        return getView(index, convertView ?: return null, parent)
    }

    override fun getEmptyItem(convertView: View, parent: ViewGroup): View? {
        return null
    }

    companion object {
        var TYPE_LEFT = 1
        var TYPE_RIGHT = 2
        var MAX_VALUE = "12"
    }
}
