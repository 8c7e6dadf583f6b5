/*
 * Hosts the waybill tab: a seven-page pager of WayBillFragment lists, one per status code, with a
 * scrolling title strip, plus header entries for search, batch payment-apply, the exception list
 * and a filter. Arguments from newInstance are read before the view is built, so the first page
 * can be chosen from them. On each resume or tab reselect the presenter fetches board data, and
 * boardBack shows the abnormal-waybill count as a badge. The filter popup and its date pickers
 * share the two sign date fields, which hold the picked dates and gate the filter's confirm.
 */
package com.zendara.android.sellermainlib.business.waybill.wrapper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zendara.android.commonlib.utils.ARouterUtil;
import com.zendara.android.commonlib.utils.ClickUtil;
import com.zendara.android.commonlib.utils.ConstantsUtil;
import com.zendara.android.commonlib.utils.DateUtil;
import com.zendara.android.commonlib.utils.EventBusUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.popdialoglib.TimePopupWindow;
import com.zendara.android.popdialoglib.WaybillFilterPopupWindow;
import com.zendara.android.sellercommonlib.base.SellerBasePFragment;
import com.zendara.android.sellercommonlib.bean.DataBoardOrderBean2;
import com.zendara.android.sellercommonlib.bean.MenuFunctionsBean;
import com.zendara.android.sellercommonlib.events.BackName;
import com.zendara.android.sellercommonlib.events.WayBillFragmentReflushEvent;
import com.zendara.android.sellercommonlib.utils.cache.UserAuthorityUtil;
import com.zendara.android.sellercommonlib.view.CommonPagerIndicator;
import com.zendara.android.sellermainlib.R;
import com.zendara.android.sellermainlib.business.driver.OnTabReselectListener;
import com.zendara.android.sellermainlib.business.waybill.inner.WayBillFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class TabWayBillFragment extends SellerBasePFragment<ITabWayBillView, TabWayBillPresenter<ITabWayBillView>> implements ITabWayBillView, OnTabReselectListener, View.OnClickListener {

    private static final String TAG = TabWayBillFragment.class.getName();
    private MagicIndicator magicIndicator;
    private ViewPager mViewPager;
    private WaybillFilterPopupWindow filterPopupWindow;
    private TimePopupWindow timePopupWindow;
    private String mType;
    private int mNum;
    /**
     * Zero means no sign date is picked. Both fields are reset to zero each time the filter opens,
     * and a rejected pick sets its own field back to zero.
     */
    private long signStartDate;//签收开始时间
    private long signEndDate;//签收结束时间
    /**
     * Badge beside the message icon; boardBack sets its text and visibility.
     */
    private TextView mTvWarmNum;

    /**
     * Page titles in pager order; the pager list and the indicator both rely on it having one
     * entry per page, seven in all.
     */
    private static final String[] Title = new String[]{"全部", "待接单", "运输中", "待签收", "已签收", "已完成", "已取消"};

    @Override
    protected TabWayBillPresenter<ITabWayBillView> initPresenter() {
        return new TabWayBillPresenter<>();
    }

    /**
     * Stores type and num in the arguments bundle so they survive fragment re-creation; initData
     * reads them back with the same keys.
     */
    public static TabWayBillFragment newInstance(String type, int keys) {
        TabWayBillFragment fragment = new TabWayBillFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putInt("num", keys);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.seller_fragment_tab_waybill, container, false);
        // Must run before initView, which picks the starting page from mType.
        initData();
        initView(view);
        return view;
    }

    private void initData() {
        Bundle arguments = getArguments();
        // Without arguments mType stays null and mNum stays zero, so the pager opens on the first
        // page.
        if (arguments != null) {
            mType = arguments.getString("type");
            mNum = arguments.getInt("num");
        }
    }

    public void initView(View view) {
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        mViewPager = (ViewPager) view.findViewById(R.id.way_bill_view_pager);
        magicIndicator = (MagicIndicator) view.findViewById(R.id.magic_indicator);
        ImageView ivSearch = (ImageView) view.findViewById(R.id.iv_search);
        ImageView ivMessage = (ImageView) view.findViewById(R.id.iv_message);
        ImageView ivFilter = view.findViewById(R.id.iv_waybill_filter);
        ivFilter.setVisibility(View.VISIBLE);
        ivMessage.setImageResource(R.mipmap.seller_icon_warm);
        mTvWarmNum = (TextView) view.findViewById(R.id.tv_warm_num);
        // Every header control and the floating button route to onClick, which tells them apart by
        // view id.
        ivSearch.setOnClickListener(this);
        ivMessage.setOnClickListener(this);
        ivFilter.setOnClickListener(this);
        mTvWarmNum.setOnClickListener(this);
        tvTitle.setText("运单");
        view.findViewById(R.id.fab_pay_lot).setOnClickListener(this);
        // Each page gets its own WayBillFragment built with a status code; the order must match
        // Title and the codes sent by the title clicks in initMagicIndicator.
        List<Fragment> list = new ArrayList<>();
        WayBillFragment fragment0 = WayBillFragment.newInstance("1");
        WayBillFragment fragment1 = WayBillFragment.newInstance("2");
        WayBillFragment fragment2 = WayBillFragment.newInstance("4");
        WayBillFragment fragment3 = WayBillFragment.newInstance("5");
        WayBillFragment fragment4 = WayBillFragment.newInstance("12");
        WayBillFragment fragment5 = WayBillFragment.newInstance("11");
        WayBillFragment fragment6 = WayBillFragment.newInstance("13");

        list.add(fragment0);
        list.add(fragment1);
        list.add(fragment2);
        list.add(fragment3);
        list.add(fragment4);
        list.add(fragment5);
        list.add(fragment6);

        // With this behavior only the visible page is resumed, while the other pages are held at
        // started.
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, list);
        mViewPager.setAdapter(adapter);
        initMagicIndicator();
        int index = 0;
        // Only the codes 1, 2, 4 and 5 map to a page, indexes 0 to 3. Any other non-empty code
        // falls back to page 0, and an empty or null type leaves the pager on its first page. For
        // example, type "5" opens page 3.
        if (!TextUtils.isEmpty(mType)) {
            switch (mType) {
                case "1":
                    index = 0;
                    break;
                case "2":
                    index = 1;
                    break;
                case "4":
                    index = 2;
                    break;
                case "5":
                    index = 3;
                    break;
                default:
                    index = 0;
                    break;
            }
            mViewPager.setCurrentItem(index);
        }
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Records a tracking constant through umengBuriedPoint for pages 0 to 5; page 6
                // records nothing.
                switch (position) {
                    case 0:
                        umengBuriedPoint(ConstantsUtil.CLICK_ORDER_PAGE_ALL_TAB);
                        break;
                    case 1:
                        umengBuriedPoint(ConstantsUtil.CLICK_ORDER_PAGE_WAITING_TAB);
                        break;
                    case 2:
                        umengBuriedPoint(ConstantsUtil.CLICK_ORDER_PAGE_ONGOING_TAB);
                        break;
                    case 3:
                        umengBuriedPoint(ConstantsUtil.CLICK_ORDER_PAGE_UNLOADING_TAB);
                        break;
                    case 4:
                        umengBuriedPoint(ConstantsUtil.CLICK_ORDER_PAGE_SIGNED_TAB);
                        break;
                    case 5:
                        umengBuriedPoint(ConstantsUtil.CLICK_ORDER_PAGE_FINISHED_TAB);
                        break;
                    default:
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Returns true only when the ORDER authority list holds a function whose code is
     * batchApplyPay; the loop stops at the first match, and an empty list yields false.
     */
    private boolean isBatchAuthorised() {
        boolean flag = false;
        List<MenuFunctionsBean> user = UserAuthorityUtil.getUserAuthority(UserAuthorityUtil.AuthorityType.ORDER);
        for (MenuFunctionsBean functionsBean : user) {
            if ("batchApplyPay".equals(functionsBean.getFunctionCode())) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the board count each time the tab resumes, so the badge is updated after
        // returning from other screens.
        basePresenter.getBoradQuery(mContext);
    }

    @Override
    public void onClick(View v) {
        // Every action is skipped while ClickUtil.isFastClick() reports true.
        if (!ClickUtil.isFastClick()) {
            if (v.getId() == R.id.iv_search) {
                umengBuriedPoint(ConstantsUtil.CLICK_ORDER_LIST_SEARCH);
                // Posted sticky so the event stays available to subscribers that register after
                // this call, such as a screen opened next.
                EventBusUtil.getInstance().postSticky(new BackName("运单"));
                HashMap<String, Object> map = new HashMap<>();
                map.put("from", "search");
                ARouterUtil.getInstance().enterActivity("/sellerwaybilllib/SearchWayBillActivity", map);
            } else if (v.getId() == R.id.fab_pay_lot) {
                umengBuriedPoint(ConstantsUtil.CLICK_ORDER_PAGE_PAYMENT_APPLY);
                // The payment-apply screen opens only for accounts that hold the batch function;
                // other accounts get a no-permission toast.
                if (this.isBatchAuthorised()) {
                    ARouterUtil.getInstance().enterActivity("/sellerorderlib/BillPayApplyActivity");
                } else {
                    ToastUtil.shortToast(getActivityP(), "当前账号无此权限，请联系管理员处理");
                }

            } else if (v.getId() == R.id.iv_message || v.getId() == R.id.tv_warm_num) {
                umengBuriedPoint(ConstantsUtil.CLICK_ABNORMAL_PAGE);
                HashMap<String, Object> map = new HashMap<String, Object>();
                // Opens the exception list with type 1; the icon and the count badge both lead
                // here.
                map.put("type", 1);
                ARouterUtil.getInstance().enterActivity("/sellerwaybilllib/ExceptionTypeActivity", map);
            } else if (v.getId() == R.id.iv_waybill_filter) {
                showWaybillFilterWindow();
            }
        }
    }

    private void showWaybillFilterWindow() {

        // Clearing both sign dates first means picks from an earlier popup never take part in this
        // popup's confirm check.
        signStartDate = 0;
        signEndDate = 0;
        // The field keeps the popup so the date picker callbacks can write the picked dates back
        // into it.
        filterPopupWindow = new WaybillFilterPopupWindow(getActivityP());
        filterPopupWindow.setData();
        filterPopupWindow.setOnFilterClickListener(new WaybillFilterPopupWindow.OnFilterClickListener() {
            // Each date row opens a picker whose type, 1 for start and 2 for end, decides which
            // sign field receives the result.
            @Override
            public void onStartDate() {
                //开始日期
                showDatePopUp(getResources().getString(R.string.seller_pay_apply_start), 1);
            }

            @Override
            public void onEndDate() {
                showDatePopUp(getResources().getString(R.string.seller_pay_apply_start), 2);
            }

            // Confirm is refused with a toast while exactly one sign date is set, and the popup
            // stays open; with both or neither set it goes on. For example, a picked start with no
            // end leaves signStartDate above zero and signEndDate at zero, which matches the first
            // branch.
            @Override
            public void onConfirm(String startAddr, String endAddr, long dateStart, long dateEnd, int waybillstatus
                    , String payStatus, String applyFlag) {
                //签收的开始时间或者结束时间只要有一项为0 提示
                if ((signEndDate == 0 && signStartDate > 0) || (signEndDate > 0 && signStartDate == 0)) {
                    ToastUtil.shortToast(getContext(), getResources().getString(R.string.seller_please_input_start_date_and_end_date));
                    return;
                }

                // The popup is dismissed and the field cleared before navigating, so picker
                // callbacks that arrive later see null and skip writing into it.
                filterPopupWindow.dismiss();
                filterPopupWindow = null;

                // The search query carries the popup's own create-time range and status; the sign
                // dates only gate the check above. Addresses and pay status are added only when
                // non-null, while applyFlag is always put.
                HashMap<String, Object> map = new HashMap<>();
                map.put("startCreateTime", dateStart);
                map.put("endCreateTime", dateEnd);
                map.put("from", "filter");
                if (startAddr != null) {
                    map.put("loadAddr", startAddr);
                }

                if (endAddr != null) {
                    map.put("unloadAddr", endAddr);
                }

                if (payStatus != null) {
                    map.put("payStatus", payStatus);
                }
                map.put("status", waybillstatus);
                map.put("applyFlag", applyFlag);
                ARouterUtil.getInstance().enterActivity("/sellerwaybilllib/SearchWayBillActivity", map);
            }

            @Override
            public void onDismiss() {
                // Only dismisses; the field still points at the popup until the next open replaces
                // it.
                filterPopupWindow.dismiss();
            }
        });
        filterPopupWindow.showRight(0);

    }

    /**
     * 弹出日期选择器
     */
    private void showDatePopUp(String title, final int type) {
        if (type == 1) { //开始时间日期
            timePopupWindow = new TimePopupWindow(getContext(), 1);
        } else { //结束日期
            timePopupWindow = new TimePopupWindow(getContext(), 2);
        }
        timePopupWindow.setTitleTv(title);
        // Styling only: border drawable, save color and a visible year wheel.
        timePopupWindow.setBorderColor(getResources().getDrawable(R.drawable.seller_bg_w_0066ff_w2_c_5_a));
        timePopupWindow.setSaveColor(getResources().getColor(R.color.color_0066ff));
        timePopupWindow.setYearWvVisibility(View.VISIBLE);
        timePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Results are taken only when the picker was closed through save; any other
                // dismissal leaves the sign dates and the filter untouched.
                if (timePopupWindow != null && timePopupWindow.isSaveClicked()) {
                    if (type == 1) {
                        // The start string is parsed with the yyyy/MM/dd pattern. If it falls
                        // after an end already chosen, the start is reset to zero, a toast is
                        // shown and the filter field is not updated; a start equal to the end is
                        // accepted.
                        signStartDate = DateUtil.getStringToDate(timePopupWindow.getStartDate(), "yyyy/MM/dd");
                        if (timePopupWindow.getStartDate() != null
                                && signEndDate != 0 && signStartDate > signEndDate) {
                            signStartDate = 0;
                            ToastUtil.shortToast(getContext(), "结束日期必须大于等于开始日期");
                            return;
                        }
                        // After a confirm the filter popup is already null, so the write-back is
                        // skipped.
                        if (null != filterPopupWindow) {
                            filterPopupWindow.setStartDate(timePopupWindow.getStartDate());
                        }
                    } else if (type == 2) {
                        // Mirrors the start branch: an end earlier than a chosen start resets the
                        // end to zero and leaves the filter field unchanged.
                        signEndDate = DateUtil.getStringToDate(timePopupWindow.getEndDate(), "yyyy/MM/dd");
                        if (timePopupWindow.getEndDate() != null
                                && signStartDate != 0 && signStartDate > signEndDate) {
                            signEndDate = 0;
                            ToastUtil.shortToast(getContext(), "结束日期必须大于等于开始日期");
                            return;
                        }
                        if (null != filterPopupWindow) {
                            filterPopupWindow.setEndDate(timePopupWindow.getEndDate());
                        }
                    }
                    // Cleared only after an accepted save; the rejected paths return before this
                    // line and leave the picker in the field.
                    timePopupWindow = null;
                }
            }
        });
        timePopupWindow.showBottom();
    }

    @Override
    public void onTabReselect() {
        // Reselecting this tab refetches the board count, the same as onResume.
        basePresenter.getBoradQuery(mContext);
    }

    /**
     * Pager adapter over a fixed list passed in by the caller; getItem returns those same
     * instances rather than creating new ones, and titles come from Title by position.
     */
    public static class MyFragmentPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> fragments;

        public MyFragmentPagerAdapter(FragmentManager fm, int behavior, List<Fragment> list) {
            super(fm, behavior);
            this.fragments = list;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // A null list is reported as zero pages.
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions index Title directly, so the list and Title must have the same length.
            return Title[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // One title per entry of Title, seven in all, matching the pager's page count.
                return Title.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Titles switch between the normal and selected colors as the pager scrolls, using
                // 15sp text.
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.color_80ffffff));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.color_ffffff));
                colorTransitionPagerTitleView.setTextColor(getResources().getColor(R.color.color_ffffff));
                colorTransitionPagerTitleView.setText(Title[index]);
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap moves the pager to that page, then posts a sticky refresh event
                        // carrying the status code that page's WayBillFragment was built with; for
                        // example, index 4 sends "12".
                        mViewPager.setCurrentItem(index);
                        final WayBillFragmentReflushEvent event = new WayBillFragmentReflushEvent();
                        switch (index) {
                            case 0:
                                event.setType("1");//全部
                                break;
                            case 1:
                                event.setType("2");//待接单
                                break;
                            case 2:
                                event.setType("4");//运输中
                                break;
                            case 3:
                                event.setType("5");//待签收
                                break;
                            case 4:
                                event.setType("12");//已签收
                                break;
                            case 5:
                                event.setType("11");//已完成
                                break;
                            case 6:
                                event.setType("13");//已取消
                                break;
                        }
                        // Sticky posting keeps the last event available to subscribers that
                        // register after the tap.
                        EventBusUtil.getInstance().postSticky(event);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The indicator is a drawable 18 by 7 dp in size, converted to pixels for the
                // current screen density.
                Drawable drawable = context.getResources().getDrawable(R.mipmap.seller_icon_wb_index);
                CommonPagerIndicator linePagerIndicator = new CommonPagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setIndicatorDrawable(drawable);
                linePagerIndicator.setDrawableHeight(UIUtil.dip2px(context, 7));
                linePagerIndicator.setDrawableWidth(UIUtil.dip2px(context, 18));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding lets pager scrolling and page selection drive the title strip.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @Override
    public void boardBack(DataBoardOrderBean2 bean2) {
        // The abnormal count replaces mNum. Above 99 the badge reads 99+, at zero it is hidden,
        // and otherwise it shows the number; for example, 150 shows 99+ and 7 shows 7.
        mNum = bean2.getAbnormalBillOrderNum();
        mTvWarmNum.setVisibility(View.VISIBLE);
        if (mNum > 99) {
            mTvWarmNum.setText("99+");
        } else if (mNum == 0) {
            mTvWarmNum.setVisibility(View.GONE);
        } else {
            mTvWarmNum.setText(mNum + "");
        }

    }
}
