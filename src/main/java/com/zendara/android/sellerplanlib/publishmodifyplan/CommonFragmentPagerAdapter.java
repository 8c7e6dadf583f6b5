/*
 * Supplies two fixed pages to a ViewPager, a long-plan page and a transport page, both created up
 * front in the constructor. getItem hands out those instances and adds the plan detail to the
 * first page's arguments. instantiateItem swaps each list slot for the fragment the
 * FragmentManager actually attached, which may be a restored instance rather than the one in the
 * list.
 */
package com.zendara.android.sellerplanlib.publishmodifyplan;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zendara.android.sellercommonlib.bean.PlanDetailBean;
import com.zendara.android.sellerplanlib.publishmodifyplan.longplan.LongPlanFragment;
import com.zendara.android.sellerplanlib.publishmodifyplan.transport.TransportFragment;

import java.util.ArrayList;

public class CommonFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Must match the two fragments createFragments adds, because a larger count would make getItem
     * index past the end of the list.
     */
    private final int pageCount = 2;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private PlanDetailBean planDetail;

    public CommonFragmentPagerAdapter(FragmentManager fm,PlanDetailBean planDetail) {
        super(fm);
        this.planDetail = planDetail;

        createFragments();
    }

    private void createFragments() {
        LongPlanFragment longPlanFragment = new LongPlanFragment();
        TransportFragment transportFragment = new TransportFragment();
        fragments.add(longPlanFragment);
        fragments.add(transportFragment);

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        // Keeps the list pointing at the live fragment, so later lookups reach the instance that
        // is actually attached.
        fragments.set(position, (Fragment) item);
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment currentFragment = fragments.get(position);
        // Only the first page gets the plan, under the key "msg"; when there is no plan it gets no
        // arguments.
        if (position == 0 && planDetail != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("msg",planDetail);
            currentFragment.setArguments(bundle);
        }
        return currentFragment;

    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
