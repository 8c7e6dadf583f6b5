/*
 * Supplies the two fixed pages of the publish screen, a LongPlanFragment at position 0 and a
 * TransportFragment at position 1, both created in the constructor. instantiateItem puts the
 * fragment that is actually attached into the list, so later getItem calls return that instance.
 * Only the first page receives the plan detail, as a "msg" argument, and only when the detail is
 * non-null.
 */
package com.zendara.android.sellerplanlib.publishmodifyplan.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zendara.android.sellercommonlib.bean.PlanDetailBean;
import com.zendara.android.sellerplanlib.publishmodifyplan.longplan.LongPlanFragment;
import com.zendara.android.sellerplanlib.publishmodifyplan.transport.TransportFragment;

import java.util.ArrayList;

public class CommonFragmentPagerAdapter extends FragmentPagerAdapter {


    /**
     * This must equal the number of fragments added in initFragment, or getItem would read past
     * the list.
     */
    private final int PAGER_COUNT = 2;
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final PlanDetailBean mEntity;


    public CommonFragmentPagerAdapter(FragmentManager fm, PlanDetailBean entity) {
        super(fm);
        mEntity = entity;
        initFragment();
    }

    private void initFragment() {
        LongPlanFragment longPlanFragment = new LongPlanFragment();
        TransportFragment transportFragment = new TransportFragment();
        fragments.add(longPlanFragment);
        fragments.add(transportFragment);
    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        // Super can return a fragment restored by the FragmentManager instead of the one created
        // here, so storing it keeps getItem and the activity's result forwarding pointed at the
        // attached fragment.
        fragments.set(position, (Fragment) item);
        return item;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragments.get(position);
        if (position == 0) {
            if (null!=mEntity){
                Bundle bundle = new Bundle();
                bundle.putParcelable("msg",mEntity);
                fragment.setArguments(bundle);
            }
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return PAGER_COUNT;
    }
}
