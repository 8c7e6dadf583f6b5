/*
 * Builds the popup content from the given layout with 15 pixels of top padding and sends clicks on
 * its confirm and cancel views to the fragment, which handles both.
 */
package com.zendara.android.sellerplanlib.plandetail

import android.app.Activity
import android.content.Context
import android.view.View

import cc.solrevel.zpopupwindowlib.ZPopupWindow

import com.zendara.android.sellerplanlib.R

class PlanDetailPopupWindow(private val fragment: PlanDetailFragment, private val layoutId: Int, activity: Activity?) : ZPopupWindow(activity) {

    override fun generateCustomView(context: Context): View {
        val view: View = View.inflate(context, layoutId, null)
        view.setPadding(0, 15, 0, 0)
        view.findViewById<View>(R.id.tv_finish_sure).setOnClickListener(fragment)
        view.findViewById<View>(R.id.tv_finish_cancel).setOnClickListener(fragment)
        return view
    }

}
