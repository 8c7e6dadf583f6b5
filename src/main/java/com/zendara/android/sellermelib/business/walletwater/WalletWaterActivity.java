/*
 * Hosts a three-tab transaction history screen (all, expense, income) as a ViewPager of fragments,
 * with a MagicIndicator tab strip bound to it. onCreate finds the views first, then loadData
 * builds the fragments and adapter, and only then wires up the indicator, which depends on the
 * pager. The shared Title array supplies both the tab labels and the page titles, so its order
 * must match the fragment list. The presenter is an empty stub.
 */
package com.zendara.android.sellermelib.business.walletwater;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.view.CommonPagerIndicator;
import com.zendara.android.sellermelib.R;
import com.zendara.android.sellermelib.business.walletwater.fragment.WalletWater2Fragment;
import com.zendara.android.sellermelib.business.walletwater.fragment.WalletWater3Fragment;
import com.zendara.android.sellermelib.business.walletwater.fragment.WalletWaterFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendara.android.sellercommonlib.RouterList;

/**
 * Registered under a router path so other modules can open this screen by route rather than by
 * class.
 */
@Route(path = RouterList.WALLET_WATER_ACTIVITY)
public class WalletWaterActivity extends SellerBasePActivity implements View.OnClickListener {
    private RelativeLayout backRl;

    private TextView backNameTv;
    private TextView titleTv;
    private ViewPager mViewPager;
    private MagicIndicator magicIndicator;

    private Intent launchIntent;
    private MyFragmentPagerAdapter adapter;
    private List<Fragment> fragments;
    /**
     * Labels for all, expense and income, indexed in the same order as the fragments added in
     * loadData.
     */
    private static final String[] Title = {"全部", "支出", "收入"};
    /**
     * Current time in milliseconds, taken once so all three fragments start from the same month.
     */
    private long transactionMonth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seller_activity_wallet_water);

        // initView must run first, because loadData writes to titleTv and backNameTv and needs
        // mViewPager.
        initView();
        loadData();
    }
    private void initView() {
        backNameTv = (TextView) findViewById(R.id.tv_back_name);
        titleTv = (TextView) findViewById(R.id.tv_title);
        backRl = (RelativeLayout) findViewById(R.id.rl_back);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);

        backRl.setOnClickListener(this);
    }


    public void loadData() {
        transactionMonth = Calendar.getInstance().getTimeInMillis();
        launchIntent = getIntent();
        titleTv.setText("资金流水");
        // The back label is replaced only when the caller passed a non-empty "backname" extra;
        // otherwise the layout's default text stays.
        if (!TextUtils.isEmpty(launchIntent.getStringExtra("backname"))) {
            backNameTv.setText(launchIntent.getStringExtra("backname"));
        }

        fragments = new ArrayList<Fragment>();
        // The first argument selects the filter: 0 for all, -1 for expense, 1 for income, matching
        // Title positions 0, 1 and 2.
        Fragment mAllContentFragment1 = WalletWaterFragment.newInstance(0,transactionMonth);
        fragments.add(mAllContentFragment1);

        Fragment mAllContentFragment2 = WalletWater2Fragment.newInstance(-1,transactionMonth);
        fragments.add(mAllContentFragment2);

        Fragment mAllContentFragment3 = WalletWater3Fragment.newInstance(1,transactionMonth);
        fragments.add(mAllContentFragment3);

        adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        // A limit of 3 is higher than the 2 neighbours three pages can have, so no tab's fragment
        // is torn down when the user switches tabs.
        mViewPager.setOffscreenPageLimit(3);

        // The indicator is built after the pager has its adapter, because ViewPagerHelper.bind
        // attaches it to the pager.
        initMagicIndicator();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_back) {
            finish();
        }

    }

    private void initMagicIndicator() {

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles evenly across the indicator's width instead of
        // letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return Title.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);

                // Normal and selected colours are both white, so the text does not change colour
                // and the drawable indicator alone marks the selected tab.
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_ffffff));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color_ffffff));
                simplePagerTitleView.setText(Title[index]);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager, and bind moves the indicator back when
                        // the pager changes, so both stay in sync in either direction.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The indicator draws an image under the selected title, sized at 18 by 7 dp and
                // converted to pixels for the device's density.
                Drawable indicatorBg = context.getResources().getDrawable(R.mipmap.seller_icon_wb_index);
                CommonPagerIndicator indicator = new CommonPagerIndicator(context);
                indicator.setMode(2);
                indicator.setIndicatorDrawable(indicatorBg);
                indicator.setDrawableHeight(UIUtil.dip2px(context,7));
                indicator.setDrawableWidth(UIUtil.dip2px(context,18));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so it follows swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



    @Override
    protected BasePresenter initPresenter() {
        return new BasePresenter() {
            @Override
            protected void init() {

            }
        };
    }

    /**
     * Serves the fixed fragment list, and FragmentPagerAdapter keeps each fragment instance once
     * it has been created.
     */
    public  class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments;

        public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // The null check returns 0 instead of throwing, although loadData always passes a
            // three-element list.
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Reads the outer Title array, so a position beyond its three entries would throw.
            return Title[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }

}
