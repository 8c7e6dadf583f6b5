/*
 * Main screen holding four tab fragments behind radio buttons and driving the start-up prompts.
 * onCreate builds the tabs and shows the first. It then asks the presenter for permissions,
 * real-name status, notices, the main ad and a cached value, and registers for events. The
 * presenter answers through the IMainView callbacks below, which open dialogs and route to other
 * screens. Tabs switch by hiding and showing fragments that stay added, and a sticky event can
 * switch to the waybill tab from elsewhere.
 */
package com.zendara.android.sellermainlib.business.main;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendara.android.commonlib.bean.NoticeBean;
import com.zendara.android.commonlib.bean.UserInfoBean;
import com.zendara.android.commonlib.utils.ARouterUtil;
import com.zendara.android.commonlib.utils.EventBusUtil;
import com.zendara.android.commonlib.utils.UrlFormatUtil;
import com.zendara.android.popdialoglib.AdvertisementDialog;
import com.zendara.android.popdialoglib.ImgDialog;
import com.zendara.android.sellercommonlib.RouterList;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.AdvertisementBean;
import com.zendara.android.sellercommonlib.bean.DataBoardOrderBean2;
import com.zendara.android.sellercommonlib.bean.MenuFunctionListBean;
import com.zendara.android.sellercommonlib.events.SwitchMainFragmentEvent;
import com.zendara.android.sellercommonlib.popdialog.InputRealNamePopupWindow;
import com.zendara.android.sellercommonlib.utils.cache.UserAuthorityUtil;
import com.zendara.android.sellermainlib.R;
import com.zendara.android.sellermainlib.business.driver.DriverAvailableFragment;
import com.zendara.android.sellermainlib.business.driver.OnTabReselectListener;
import com.zendara.android.sellermainlib.business.me.MeFragment;
import com.zendara.android.sellermainlib.business.plan.tab.TabPlanFragment;
import com.zendara.android.sellermainlib.business.waybill.wrapper.TabWayBillFragment;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页: hosts the plan, waybill, capacity and me tabs and shows notices, the pop-up ad and the
 * real-name prompt.
 */
@Route(path = RouterList.MAIN_ACTIVITY)
public class MainActivity extends SellerBasePActivity<IMainView, MainPresenter<IMainView>> implements IMainView, View.OnClickListener {

    /**
     * Banner type of the pop-up ad on the main screen.
     */
    private static final int AD_TYPE_MAIN = 2;
    /**
     * Index of the waybill tab in TAB_IDS and fragments, used by the sticky switch event.
     */
    private static final int TAB_WAYBILL = 1;
    private static final String TAB_TAG_PREFIX = "main_tab_";
    /**
     * The order of these buttons fixes each tab's index, and fragments is filled in the same
     * order.
     */
    private static final int[] TAB_IDS = {R.id.rb_main_plan, R.id.rb_main_waybill, R.id.rb_main_driver, R.id.rb_main_me};

    private final Fragment[] fragments = new Fragment[TAB_IDS.length];
    /**
     * Starts at -1 so that the first switchTab call always builds a transaction.
     */
    private int currentTab = -1;
    private InputRealNamePopupWindow realNamePopupWindow;

    @Override
    protected MainPresenter<IMainView> initPresenter() {
        return new MainPresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seller_activity_main);
        fragments[0] = new TabPlanFragment();
        fragments[TAB_WAYBILL] = TabWayBillFragment.newInstance("1", 0);
        fragments[2] = new DriverAvailableFragment();
        fragments[3] = new MeFragment();
        // After the activity is recreated, the fragment manager has already re-added the tabs
        // under their tags. Taking those instances instead of the new ones keeps switchTab from
        // adding a second copy of a tab.
        for (int i = 0; i < fragments.length; i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag(TAB_TAG_PREFIX + i);
            if (restored != null) {
                fragments[i] = restored;
            }
        }
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        // Must follow the restore loop, since switchTab checks isAdded on the array entries.
        switchTab(0);
        basePresenter.getWBPermission(this);
        basePresenter.checkRealNameStatus(this);
        basePresenter.getNotice(this);
        basePresenter.bannerList(AD_TYPE_MAIN);
        basePresenter.getCacheByKey();
        // Registering here delivers any sticky SwitchMainFragmentEvent that was posted earlier.
        EventBusUtil.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBusUtil.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == v.getId()) {
                // Tapping the tab already shown tells its fragment, if it implements
                // OnTabReselectListener. switchTab then only re-checks the button and returns.
                if (i == currentTab && fragments[i] instanceof OnTabReselectListener) {
                    ((OnTabReselectListener) fragments[i]).onTabReselect();
                }
                switchTab(i);
            }
        }
    }

    /**
     * Added tabs are hidden and shown rather than replaced, so each keeps its state.
     */
    private void switchTab(int index) {
        ((RadioButton) findViewById(TAB_IDS[index])).setChecked(true);
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // Every other added tab is hidden, not removed, so its views and state survive.
            if (i != index && fragments[i].isAdded()) {
                transaction.hide(fragments[i]);
            }
        }
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            // The tag lets onCreate find this fragment again after recreation.
            transaction.add(R.id.fl_main_content, fragments[index], TAB_TAG_PREFIX + index);
        }
        // Allows the switch after state is saved, for example from an event, although the change
        // can then be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
        currentTab = index;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void executeSwitchMainFragmentEvent(SwitchMainFragmentEvent event) {
        switchTab(TAB_WAYBILL);
        // Removing the sticky event stops it from switching tabs again on a later registration.
        EventBusUtil.getInstance().removeStickyEvent(event);
    }

    @Override
    public void onRealNameStatusReturn(int entity) {
        // 0 未审核, 3 审核不通过: ask for the name and ID card; 1 审核中 and 2 审核通过 need nothing.
        if (entity != 0 && entity != 3) {
            return;
        }
        // The window is built once and reused, so later status checks show the same instance.
        if (realNamePopupWindow == null) {
            realNamePopupWindow = new InputRealNamePopupWindow(this);
            realNamePopupWindow.setOnInputClickView(new InputRealNamePopupWindow.OnWindowBtnClickView() {
                @Override
                public void onCloseClick() {
                    realNamePopupWindow.dismiss();
                }

                @Override
                public void onBtnCommit(String name, String cardNumber) {
                    basePresenter.commitRealNameInfo(name, cardNumber);
                }
            });
        }
        realNamePopupWindow.showBottom();
    }

    @Override
    public void commitMsgResult(boolean value) {
        if (value) {
            if (realNamePopupWindow != null) {
                realNamePopupWindow.dismiss();
            }
            // Re-checking after a successful submit shows the prompt again only if the status is
            // still 0 or 3.
            basePresenter.checkRealNameStatus(this);
        } else {
            showToast("实名认证信息提交失败，请核对后重试！");
        }
    }

    @Override
    public void noticeBack(ArrayList<NoticeBean> entity) {
        // Only the first notice in the list is shown.
        if (entity.isEmpty()) {
            return;
        }
        final String noticeId = entity.get(0).getId();
        final ImgDialog imgDialog = new ImgDialog(this).showDialog().setContent(entity.get(0).getTitle());
        imgDialog.setOnEnsureClickListener(new ImgDialog.OnEnsureClickListener() {
            @Override
            public void onEnsureClick(boolean isWarm) {
                basePresenter.getNoticeDetail(MainActivity.this, noticeId, isWarm, imgDialog);
            }
        });
        imgDialog.setOnCancelClickListener(new ImgDialog.OnCloseClickListener() {
            @Override
            public void onCancel(boolean isWarm) {
                imgDialog.closeDialog();
                // Closing marks the notice read only when isWarm is true. Confirming goes through
                // getNoticeDetail instead, which answers in noticeDetail.
                if (isWarm) {
                    basePresenter.postNoticeRead(MainActivity.this, noticeId, true);
                }
            }
        });
    }

    @Override
    public void noticeDetail(NoticeBean data, boolean isRead, ImgDialog img) {
        // The notice's content is passed as the page url and its type as the title. The read mark
        // is posted with the isRead flag carried over from the dialog.
        img.closeDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("url", data.getContent());
        map.put("title", data.getType());
        map.put("webTitle", data.getTitle());
        map.put("time", data.getPublishTime());
        map.put("bean", data);
        ARouterUtil.getInstance().enterActivity("/sellerplanlib/NoticeWebViewActivity", map);
        basePresenter.postNoticeRead(this, data.getId(), isRead);
    }

    @Override
    public void bannerListResult(ArrayList<AdvertisementBean> entity, int num) {
        // Only the first ad in the result is shown.
        if (entity == null || entity.isEmpty()) {
            return;
        }
        final AdvertisementBean ad = entity.get(0);
        final AdvertisementDialog dialog = new AdvertisementDialog(this).showDialog();
        dialog.setContent(UrlFormatUtil.formatUrl(ad.getDoc())).setJumpType(ad.getJumpType());
        dialog.setOnEnsureClickListener(new AdvertisementDialog.OnEnsureClickListener() {
            @Override
            public void onEnsureClick() {
                dialog.closeDialog();
                // jumpType 1 opens the web link and passes num as the type. Otherwise jumpInType
                // picks the message list (1) or the notice news list (2), and any other value only
                // closes the dialog.
                if (ad.getJumpType() == 1) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("url", ad.getJumpLinkH5());
                    map.put("title", ad.getName());
                    map.put("id", ad.getId());
                    map.put("type", num);
                    ARouterUtil.getInstance().enterActivity(RouterList.NEWS_WEBVIEW_ACTIVITY, map);
                } else if (ad.getJumpInType() == 1) {
                    ARouterUtil.getInstance().enterActivity("/sellerplanlib/MessageActivity");
                } else if (ad.getJumpInType() == 2) {
                    ARouterUtil.getInstance().enterActivity("/sellerplanlib/NewsShowActivity", "kind", "notice");
                }
            }
        });
    }

    /**
     * Saves each known menu to the authority cache the tabs read.
     */
    @Override
    public void onPermissionReturn(ArrayList<MenuFunctionListBean> entity) {
        // A menu whose code matches no AuthorityType is skipped, and each match is saved under
        // that type.
        for (MenuFunctionListBean menu : entity) {
            for (UserAuthorityUtil.AuthorityType type : UserAuthorityUtil.AuthorityType.values()) {
                if (type.getType().equals(menu.getMenuCode())) {
                    UserAuthorityUtil.saveUserAuthority(menu.getMenuFunctionBeans(), type);
                }
            }
        }
    }

    @Override
    public void userInfoBack(UserInfoBean data) {
    }

    @Override
    public void boardBack(DataBoardOrderBean2 data) {
    }

    @Override
    public void loginBack() {
    }

    @Override
    public void delayBack() {
    }

    @Override
    public void setPwdBackError(String message) {
        showToast(message);
    }
}
