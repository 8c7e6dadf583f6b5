/*
 * Supplies the two pages of the plan detail screen to a ViewPager: position 0 is
 * PlanDetailFragment and position 1 is PlanStatisticFragment. The constructor packs the plan id,
 * status, type, sources and plan number into one Bundle. getItem then passes that same Bundle as
 * the arguments of whichever page the pager asks for.
 */
package com.zendara.android.sellerplanlib.plandetail

import android.os.Bundle
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.zendara.android.sellerplanlib.plandetail.statistic.PlanStatisticFragment

class PlanDetailFragmentPagerAdapter : FragmentPagerAdapter {

    /**
     * This must equal the number of positions handled in getItem; any other position leaves
     * fragment null and the final !! throws.
     */
    private val PAGER_COUNT = 2
    private val mId: String
    private val mStatus: String
    var bundle: Bundle = Bundle()

    override fun getCount(): Int {
        return PAGER_COUNT
    }

    /**
     * fm is nullable here but is forced non-null, so passing null throws NullPointerException.
     */
    constructor(
        fm: FragmentManager?,
        mId: String,
        mStatus: String,
        type: Int,
        third_source: String,
        sub_source: String,
        source: String,
        planNo: String
    ) : super(
        fm!!
    ) {
        this.mId = mId
        this.mStatus = mStatus

        // Both pages receive this one Bundle instance, so reassigning the public bundle property
        // only affects fragments created afterwards.
        bundle.putString("planId", mId)
        bundle.putString("planStatus", mStatus)
        bundle.putInt("type", type)
        bundle.putString("third_source", third_source)
        bundle.putString("sub_source", sub_source)
        bundle.putString("source", source)
        bundle.putString("planNo", planNo)
    }

    override fun instantiateItem(vg: ViewGroup, position: Int): Any {
        return super.instantiateItem(vg, position)
    }


    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        super.destroyItem(container, position, `object`)
    }

    /**
     * FragmentPagerAdapter calls this only when it holds no fragment for the position yet, so each
     * page gets its arguments once.
     */
    override fun getItem(position: Int): Fragment {
        var fragment: Fragment? = null
        when (position) {
            0 -> {
                fragment = PlanDetailFragment().apply {
                    arguments = bundle
                }
            }
            1 -> {
                fragment = PlanStatisticFragment().apply {
                    arguments = bundle
                }
            }
        }
        return fragment!!
    }
}
