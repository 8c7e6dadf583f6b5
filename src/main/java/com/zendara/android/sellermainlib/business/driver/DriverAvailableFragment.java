/*
 * Hosts three DriverFragment pages in one container and switches between them with a radio group
 * under a title bar. initView creates the pages, clears restored children, shows the broker page
 * first and labels the buttons, hiding the rb2 button. onCheckedChanged maps each radio id to a
 * page, logs a click point and calls switchFragment. switchFragment hides the current page and
 * adds or shows the target, keeping mFragment as the visible one. The search and black-list icons
 * log a click and open their activities by route path.
 */
package com.zendara.android.sellermainlib.business.driver;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zendara.android.commonlib.base.BaseFragment;
import com.zendara.android.commonlib.utils.ARouterUtil;
import com.zendara.android.commonlib.utils.ConstantsUtil;
import com.zendara.android.sellermainlib.R;
import com.zendara.android.sellermainlib.business.driver.driver.DriverFragment;

public class DriverAvailableFragment extends BaseFragment implements OnTabReselectListener, View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private FragmentManager fragmentManager;
    private Fragment fragmentDriver;
    private Fragment fragmentBroker;
    private Fragment fragmentShip;
    /**
     * Page now visible in the container; switchFragment hides it before showing another.
     */
    private Fragment mFragment;
    private RadioButton mRadioDriver;
    private RadioButton mRadioBroker;
    private RadioButton mRadioShip;
    private TextView titleTv;
    private ImageView mIvSearch;
    private ImageView mIvBlack;

    public DriverAvailableFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.seller_fragment_tab_way_availability, container, false);
        this.initView(view);
        return view;
    }

    public void initView(View view) {
        titleTv = (TextView) view.findViewById(R.id.tv_title);
        mIvSearch = (ImageView) view.findViewById(R.id.iv_search);
        mIvBlack = (ImageView) view.findViewById(R.id.iv_driver_black);
        mIvBlack.setVisibility(View.VISIBLE);
        mIvBlack.setOnClickListener(this);
        mIvSearch.setOnClickListener(this);

        // Each page gets its own arguments. Only the broker page is added here; the other two are
        // added on their first selection.
        fragmentDriver = DriverFragment.newInstance(0, true);
        fragmentShip = DriverFragment.newInstance(1, true);
        fragmentBroker = DriverFragment.newInstance(2, true);
        fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Pages the child manager restored after a recreation are removed, so the fresh pages are
        // not added on top of them.
        for (Fragment restored : fragmentManager.getFragments()) {
            transaction.remove(restored);
        }
        transaction.add(R.id.main_fragment, fragmentBroker).commit();
        // The broker page is the starting page, so mFragment must point at it for the first switch
        // to hide it.
        mFragment = fragmentBroker;
        titleTv.setText(R.string.seller_main_tab_name_capacity);
        View inflate = view.findViewById(R.id.layout_availability_title);
        // The radio group sits inside the title layout found above, not directly in the root view.
        RadioGroup rg = (RadioGroup) inflate.findViewById(R.id.rg);
        rg.setOnCheckedChangeListener(this);
        mRadioBroker = (RadioButton) inflate.findViewById(R.id.rb_in);
        mRadioBroker.setText("车队");
        mRadioDriver = (RadioButton) inflate.findViewById(R.id.rb_finish);
        mRadioDriver.setText(getResources().getString(R.string.seller_goods_settlement_driver));
        mRadioShip = inflate.findViewById(R.id.rb2);
        mRadioShip.setText(getResources().getString(R.string.seller_goods_settlement_ship));
        // With rb2 hidden, the title bar shows two choices: rb_in and rb_finish.
        mRadioShip.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Each icon logs its click constant, then opens the activity at its route path.
        if (v.getId() == R.id.iv_search) {
            umengBuriedPoint(ConstantsUtil.CLICK_DRIVER_PAGE_SEARCH);
            ARouterUtil.getInstance().enterActivity("/sellerdriverlib/SellerSearchDriverShipOwnerActivity");
        } else if (v.getId() == R.id.iv_driver_black) {
            umengBuriedPoint(ConstantsUtil.CLICK_DRIVER_PAGE_BLACK_LIST);
            ARouterUtil.getInstance().enterActivity("/sellerdriverlib/BlackListActivity");
        }

    }

    @Override
    public void onTabReselect() {
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Radio ids map to pages: rb_in to broker, rb_finish to driver, rb2 to ship.
        if (i == R.id.rb_in) {
            umengBuriedPoint(ConstantsUtil.CLICK_DRIVER_PAGE_BROKER_TAB);
            switchFragment(fragmentBroker);
        } else if (i == R.id.rb_finish) {
            umengBuriedPoint(ConstantsUtil.CLICK_DRIVER_PAGE_SHIPOWNER_TAB);
            switchFragment(fragmentDriver);
        } else if (i == R.id.rb2) {
            umengBuriedPoint(ConstantsUtil.CLICK_DRIVER_PAGE_DRIVER_TAB);
            switchFragment(fragmentShip);
        }
    }

    /**
     * 切换fragment
     *
     * @param targetFragment 需要切换的fragment
     */
    private void switchFragment(Fragment targetFragment) {
        // Selecting the visible page again does nothing. Otherwise the current page is hidden, not
        // removed, so it keeps its state. The target is added the first time and only shown
        // afterwards, as isAdded decides. Example: broker shown, pick rb_finish: driver is added;
        // pick rb_in: driver is hidden and broker is shown.
        if (mFragment != targetFragment) {
            if (!targetFragment.isAdded()) {
                fragmentManager.beginTransaction().hide(mFragment).add(R.id.main_fragment, targetFragment).commit();
            } else {
                fragmentManager.beginTransaction().hide(mFragment).show(targetFragment).commit();
            }
            mFragment = targetFragment;
        }
    }


}
