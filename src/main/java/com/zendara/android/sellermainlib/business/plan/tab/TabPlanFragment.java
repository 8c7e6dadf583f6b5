/*
 * Builds the seller's goods-source tab: a ViewPager of three inner fragments under a
 * MagicIndicator title bar, plus search, message and deliver buttons. initView wires the views,
 * reads the cached eliminate flag and PLAN authorities, asks the presenter for permissions, units
 * and data, and registers for refresh events. Presenter callbacks then update shared state
 * (publishAuthorised, mUnReadMessage) or navigate. The deliver button runs a chain: permission and
 * company checks, then policyNoticeGet, then policyNoticeResult either shows a fee notice or opens
 * the create-goods screen, and confirmNotice opens it after an admin confirms.
 */
package com.zendara.android.sellermainlib.business.plan.tab;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cc.solrevel.localdatalib.sharedps.TraySpUtil;

import com.zendara.android.commonlib.bean.DicBean;
import com.zendara.android.commonlib.bean.MessageCountBean;
import com.zendara.android.commonlib.utils.ARouterUtil;
import com.zendara.android.commonlib.utils.ClickUtil;
import com.zendara.android.commonlib.utils.ConstantsUtil;
import com.zendara.android.commonlib.utils.EventBusUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.commonlib.utils.cache.UserUtil;
import com.zendara.android.popdialoglib.NormalDialog;
import com.zendara.android.sellercommonlib.base.SellerBasePFragment;
import com.zendara.android.sellercommonlib.bean.AdvertisementBean;
import com.zendara.android.sellercommonlib.bean.MenuFunctionListBean;
import com.zendara.android.sellercommonlib.bean.MenuFunctionsBean;
import com.zendara.android.sellercommonlib.bean.NoticeBean;
import com.zendara.android.sellercommonlib.bean.PlanDetailBean;
import com.zendara.android.sellercommonlib.events.BackName;
import com.zendara.android.sellercommonlib.events.PlanFragmentRefreshEvent;
import com.zendara.android.sellercommonlib.popdialog.CenterTipDialog;
import com.zendara.android.sellercommonlib.utils.cache.UserAuthorityUtil;
import com.zendara.android.sellercommonlib.utils.cache.UserCompanyUtil;
import com.zendara.android.sellercommonlib.view.CommonPagerIndicator;
import com.zendara.android.sellermainlib.R;
import com.zendara.android.sellermainlib.business.driver.OnTabReselectListener;
import com.zendara.android.sellermainlib.business.plan.IPlanView;
import com.zendara.android.sellermainlib.business.plan.PlanPresenter;
import com.zendara.android.sellermainlib.business.plan.inner.PlanInnerFragment;
import com.zendara.android.sellermainlib.business.plan.inner.TaskInnerFragment;

import java.util.ArrayList;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabPlanFragment extends SellerBasePFragment<IPlanView, PlanPresenter<IPlanView>>
        implements IPlanView, OnTabReselectListener, View.OnClickListener {

    /**
     * Copy of the stored boolean "is_eliminateStatus"; when true, the deliver button only shows a
     * blocking dialog instead of starting the publish flow.
     */
    private boolean mEliminateStatus;
    private View mFabDeliver;
    private ImageView mIvMessage;
    /**
     * True when any message category has a positive count; a null or empty result leaves the
     * previous value in place.
     */
    private boolean mUnReadMessage;

    @Override
    protected PlanPresenter<IPlanView> initPresenter() {
        return new PlanPresenter<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View inflate = inflater.inflate(R.layout.seller_fragment_tab_plan_new, container, false);
        initView(inflate);
        return inflate;
    }

    public void initView(View view) {
        TextView tvTitle = view.findViewById(R.id.tv_title);
        View ivSearch = view.findViewById(R.id.iv_search);
        mIvMessage = view.findViewById(R.id.iv_message);
        mViewPager = (ViewPager) view.findViewById(R.id.way_bill_view_pager);
        magicIndicator = (MagicIndicator) view.findViewById(R.id.magic_indicator);
        mFabDeliver = view.findViewById(R.id.fab_deliver);
        mFabDeliver.setOnClickListener(this);
        View rlMsg = view.findViewById(R.id.rl_msg);
        ivSearch.setOnClickListener(this);
        mIvMessage.setOnClickListener(this);
        rlMsg.setOnClickListener(this);

        tvTitle.setText("货源");
        // The order of this list must match the Title array, because the adapter's getPageTitle
        // and the indicator both index Title by page position.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(TaskInnerFragment.newInstance(3));
        fragments.add(PlanInnerFragment.newInstance(10));
        fragments.add(PlanInnerFragment.newInstance(1));
        // Child fragment manager ties the pages to this fragment's lifecycle; with this behavior
        // only the visible page reaches RESUMED, so work an inner fragment does in onResume runs
        // only when its page is shown.
        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(
                getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments);
        mViewPager.setAdapter(myFragmentPagerAdapter);

        // Must run after mViewPager and magicIndicator are assigned above, since it binds one to
        // the other.
        initMagicIndicator();

        // 为ViewPager/Fragment加入OnPageChangeListener回调接口
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int
                    positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mEliminateStatus = TraySpUtil.getInstance().getBoolean("is_eliminateStatus");
        setData();
        // The subscription is sticky, so a PlanFragmentRefreshEvent posted before this
        // registration is delivered right away on the main thread.
        EventBusUtil.getInstance().register(this);
    }

    /**
     * publishAuthorised is set to true if any cached PLAN function has code "create_goods"; this
     * loop never sets it back to false, so an earlier true survives. The authoritative value
     * arrives later via onPermissionReturn after getWBPermission completes.
     */
    private void setData() {
        mEliminateStatus = TraySpUtil.getInstance().getBoolean("is_eliminateStatus");
        ArrayList<MenuFunctionsBean> planMenuFunctionsBeans = UserAuthorityUtil.getUserAuthority(UserAuthorityUtil
                .AuthorityType.PLAN);
        for (int i = 0; i < planMenuFunctionsBeans.size(); i++) {
            if (planMenuFunctionsBeans.get(i).getFunctionCode().equals("create_goods")) {
                publishAuthorised = true;
            }
        }

        basePresenter.getWBPermission(getActivityP());
        basePresenter.requestUnit(getActivityP());
        basePresenter.requestData(getActivityP());
    }

    /**
     * Same cached-authority check as setData, but only reloads the list data; permissions and
     * units are not requested again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void executePlanFragmentReflushEvent(PlanFragmentRefreshEvent event) {
        mEliminateStatus = TraySpUtil.getInstance().getBoolean("is_eliminateStatus");
        ArrayList<MenuFunctionsBean> planMenuFunctionsBeans = UserAuthorityUtil.getUserAuthority(UserAuthorityUtil
                .AuthorityType.PLAN);
        for (int i = 0; i < planMenuFunctionsBeans.size(); i++) {
            if (planMenuFunctionsBeans.get(i).getFunctionCode().equals("create_goods")) {
                publishAuthorised = true;
            }
        }
        basePresenter.requestData(getActivityP());
    }

    @Override
    public void onTabReselect() {

    }

    @Override
    public void onClick(View v) {
        // Drops rapid repeat taps so one gesture cannot open the same screen twice.
        if (ClickUtil.isFastClick()) {
            return;
        }
        int i = v.getId();
        if (i == R.id.iv_search) {
            umengBuriedPoint(ConstantsUtil.CLICK_PLAN_LIST_SEARCH);
            // Posted sticky before navigation so the search screen can still receive it when it
            // registers after starting.
            EventBusUtil.getInstance().postSticky(new BackName("货源"));
            ARouterUtil.getInstance().enterActivity("/sellerplanlib/SearchPlanActivity");

        } else if (i == R.id.iv_message || i == R.id.rl_msg) {
            umengBuriedPoint(ConstantsUtil.CLICK_PLAN_LIST_NEWS);
            ARouterUtil.getInstance().enterActivity("/sellerplanlib/MessageActivity");

        } else if (i == R.id.fab_deliver) {
            // Example: type 1 with status 1 fetches the policy notice; type 2 with any status of 1
            // or more (say 3) also fetches it; type 1 with status 2, or type 2 with status 0, gets
            // the authentication dialog. The eliminate flag is checked first and overrides all of
            // these.
            if (publishAuthorised) {
                umengBuriedPoint(ConstantsUtil.CLICK_PLAN_LIST_DELIVER_GOODS);
                if (mEliminateStatus) {
                    showEliminateDialog();
                } else {
                    if (UserCompanyUtil.getUserCompany().type == 1 && UserCompanyUtil.getUserCompany().status == 1) {
                        basePresenter.policyNoticeGet(mContext);
                    } else if (UserCompanyUtil.getUserCompany().type == 2 && UserCompanyUtil.getUserCompany().status >= 1) {
                        basePresenter.policyNoticeGet(mContext);
                    } else {
                        showAuthDialog();
                    }
                }
            } else {
                ToastUtil.shortToast(getActivityP(), "当前账号无此权限，请联系管理员处理");
            }
        }
    }

    /**
     * Informational only: a single ensure button, no cancel, and no click listeners set here.
     */
    private void showEliminateDialog() {
        NormalDialog normalDialog = new NormalDialog(getActivityP());
        normalDialog.showNoPermissionDialog();
        normalDialog.setShowEnsure(true);
        normalDialog.setShowTitle(true);
        normalDialog.setTitle("发货提示");
        normalDialog.setTvContentText("当前账号不能发布货源，具体原因可咨询客户经理。");
        normalDialog.setShowCancel(false);
    }

    /**
     * Ensure closes the dialog and routes to the personal-info screen so the user can
     * authenticate; cancel just closes it.
     */
    private void showAuthDialog() {
        NormalDialog normalDialog = new NormalDialog(getActivityP());
        normalDialog.showNoPermissionDialog();
        normalDialog.setShowEnsure(true);
        normalDialog.setShowTitle(true);
        normalDialog.setShowCancel(true);
        normalDialog.setTitle("发货提示");
        normalDialog.setTvContentText("请先进行认证再发货。");

        //设置对话框点击事件
        normalDialog.setOnCancelClickListener(normalDialog::closeDialog);
        normalDialog.setOnEnsureClickListener(new NormalDialog.OnEnsureClickListener() {
            @Override
            public void onEnsureClick() {
                normalDialog.closeDialog();
                ARouterUtil.getInstance().enterActivity("/sellermelib/PersonActivity");
            }
        });
    }

    @Override
    public void getUnitData(ArrayList<DicBean> dicBeans) {

    }

    @Override
    public void showPlanList(ArrayList<PlanDetailBean> list) {

    }

    /**
     * Written by setData, the refresh event and onPermissionReturn; read only when the deliver
     * button is tapped.
     */
    private boolean publishAuthorised;

    @Override
    public void bannerListResult(ArrayList<AdvertisementBean> result) {

    }

    @Override
    public void showMessageReadOrUnread(ArrayList<MessageCountBean> data) {

        // Scans until the first positive count; for counts [0, 2, 0] it sets true at index 1 and
        // stops.
        if (data != null && data.size() > 0) {
            mUnReadMessage = false;
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getCount() > 0) {
                    mUnReadMessage = true;
                    break;
                }
            }
        }
        // Icon always reflects the current flag, including a value kept from an earlier call when
        // data was empty.
        if (mUnReadMessage) {
            mIvMessage.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.seller_icon_message_unread));
        } else {
            mIvMessage.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.seller_icon_message));
        }
    }

    /**
     * Server permissions overwrite the cached ones per menu type, so later setData calls read
     * fresh lists. publishAuthorised is reset to false only for a non-empty result, then set true
     * if the PLAN menu holds "create_goods"; menus with other codes are ignored.
     */
    @Override
    public void onPermissionReturn(ArrayList<MenuFunctionListBean> result) {
        if (result != null && result.size() > 0) {
            publishAuthorised = false;
            for (MenuFunctionListBean menuFunction : result) {
                if (UserAuthorityUtil.AuthorityType.ORDER.getType().equals(menuFunction.getMenuCode())) {
                    UserAuthorityUtil.saveUserAuthority(menuFunction.getMenuFunctionBeans(),
                            UserAuthorityUtil.AuthorityType.ORDER);

                } else if (UserAuthorityUtil.AuthorityType.PAY.getType().equals(menuFunction.getMenuCode())) {
                    UserAuthorityUtil.saveUserAuthority(menuFunction.getMenuFunctionBeans(),
                            UserAuthorityUtil.AuthorityType.PAY);

                } else if (UserAuthorityUtil.AuthorityType.PLAN.getType().equals(menuFunction.getMenuCode())) {

                    // Example: PLAN functions [view_goods, create_goods] leave publishAuthorised
                    // true; a PLAN menu without create_goods, or no PLAN menu at all, leaves it
                    // false.
                    for (MenuFunctionsBean functionsBean : menuFunction.getMenuFunctionBeans()) {
                        if ("create_goods".equals(functionsBean.getFunctionCode())) {
                            publishAuthorised = true;
                        }
                    }
                    UserAuthorityUtil.saveUserAuthority(menuFunction.getMenuFunctionBeans(),
                            UserAuthorityUtil.AuthorityType.PLAN);

                } else if (UserAuthorityUtil.AuthorityType.ME.getType().equals(menuFunction.getMenuCode())) {
                    UserAuthorityUtil.saveUserAuthority(menuFunction.getMenuFunctionBeans(),
                            UserAuthorityUtil.AuthorityType.ME);
                }
            }
        }
    }

    @Override
    public void policyNoticeResult(ArrayList<NoticeBean> noticeBeans) {
        if (noticeBeans != null && noticeBeans.size() > 0) {

            // Admin status is decided by comparing the logged-in user's phone with the company's
            // admin phone.
            boolean isAdmin = UserUtil.getUserInfo().getTelephone().equals(UserCompanyUtil.getUserCompany().adminTel);
            CenterTipDialog centerTipDialog = new CenterTipDialog(getContext());
            centerTipDialog.showNoPermissionDialog();
            centerTipDialog.setShowTitle(true);
            centerTipDialog.setTitleText("费率调整通知");
            centerTipDialog.setTvContentText(noticeBeans.get(0).getContent());
            centerTipDialog.setShowCancel(true);
            centerTipDialog.setCancelText("取 消");
            // Only the admin gets a confirm button; other users see an extra line asking the admin
            // to confirm, and can only cancel.
            if (isAdmin) {
                centerTipDialog.setShowEnsure(true);
                centerTipDialog.setTvSureText("确 认");
            } else {
                centerTipDialog.setShowEnsure(false);
                centerTipDialog.setTvSureText("");
                centerTipDialog.setShowContentTwo(true);
                centerTipDialog.setTvContentTwoText("请管理员登录系统进行确认！");
            }
            //设置对话框点击事件
            centerTipDialog.setOnEnsureClickListener(new CenterTipDialog.OnEnsureClickListener() {
                @Override
                public void onEnsureClick() {
                    // Only the first notice is shown and confirmed; once the presenter finishes,
                    // the confirmNotice callback opens the create-goods screen.
                    basePresenter.noticeConfirm(String.valueOf(noticeBeans.get(0).getId()));
                }
            });
        } else {
            // No pending notice means publishing can start right away.
            ARouterUtil.getInstance().enterActivity("/sellerplanlib/CreateGoodsFirstActivity");
        }
    }

    @Override
    public void confirmNotice() {
        ARouterUtil.getInstance().enterActivity("/sellerplanlib/CreateGoodsFirstActivity");
    }

    /**
     * Serves the prebuilt fragments from initView instead of creating new ones per position.
     */
    public static class MyFragmentPagerAdapter extends FragmentStatePagerAdapter {

        private final List<Fragment> fragments;

        public MyFragmentPagerAdapter(final FragmentManager fm, final int behavior,
                                      final List<Fragment> fragments) {
            super(fm, behavior);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // A null list yields zero pages rather than throwing.
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public CharSequence getPageTitle(final int position) {
            // Title must have at least as many entries as the fragment list, or this index goes
            // out of bounds.
            return Title[position];
        }

        @Override
        public void destroyItem(final ViewGroup container, final int position, final Object object) {
            super.destroyItem(container, position, object);
        }
    }

    /**
     * Shared by the pager adapter and the indicator, so both show the same three labels in page
     * order.
     */
    private static final String[] Title = new String[]{"大易找车", "平台优车", "长期货源"};

    //使用MagicIndicator 实现
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the three titles evenly across the width instead of making them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return Title.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // This title view blends between the normal and selected colors as the pager
                // scrolls, so tabs fade in and out rather than switching at once.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_80ffffff));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color_ffffff));
                simplePagerTitleView.setTextColor(getResources().getColor(R.color.color_ffffff));
                simplePagerTitleView.setText(Title[index]);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                // index is final so each title's listener jumps to its own page.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                //单独修改底部指示器图标大小
                Drawable drawable = context.getResources().getDrawable(R.mipmap.seller_icon_wb_index);
                CommonPagerIndicator indicator = new CommonPagerIndicator(context);
                indicator.setMode(2);
                indicator.setIndicatorDrawable(drawable);
                // Sizes are in dp and converted to pixels; at a density of 3.0, 7 dp becomes 21 px
                // high and 18 dp becomes 54 px wide.
                indicator.setDrawableHeight(UIUtil.dip2px(context, 7));
                indicator.setDrawableWidth(UIUtil.dip2px(context, 18));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        // Forwards the pager's scroll and selection events to the indicator so it follows swipes
        // as well as taps.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    /**
     * Assigned in initView; initMagicIndicator and the title click listeners rely on both being
     * non-null.
     */
    private MagicIndicator magicIndicator;
    private ViewPager mViewPager;
}
