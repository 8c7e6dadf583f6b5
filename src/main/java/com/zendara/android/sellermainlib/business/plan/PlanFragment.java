/*
 * Shows the seller's plan list with pull-to-refresh, an advertising banner, an unread-message icon
 * and a publish button, and handles share and QR-code download for each plan. A refresh calls the
 * presenter's requestUnit and getWBPermission. Presenter callbacks then fill the view: getUnitData
 * asks for plan and permission data, showPlanList fills the adapter, onPermissionReturn stores
 * menu authorities and sets the publish flag, and bannerListResult builds the banner. A sticky
 * PlanFragmentRefreshEvent triggers the same reloads from outside. QR download works through the
 * brokeList queue: each CreateQrSuccessEvent removes the finished head and starts the next, until
 * the queue is empty.
 */
package com.zendara.android.sellermainlib.business.plan;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cc.solrevel.android.netlib.glidev3.GlideRoundTransform;
import cc.solrevel.localdatalib.sharedps.TraySpUtil;
import cc.solrevel.zrecyclerviewlib.RvFooterViewClickListener;
import cc.solrevel.zrecyclerviewlib.RvItemClickListener;
import cc.solrevel.zrecyclerviewlib.ZRecyclerView;
import cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout;
import cc.solrevel.zrecyclerviewlib.example.footer.FooterData;
import cc.solrevel.zrecyclerviewlib.example.footer.RvFooterViewStatue;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.zendara.android.commonlib.bean.DicBean;
import com.zendara.android.commonlib.bean.MessageCountBean;
import com.zendara.android.commonlib.utils.ARouterUtil;
import com.zendara.android.commonlib.utils.ConstantsUtil;
import com.zendara.android.commonlib.utils.EventBusUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.commonlib.utils.UrlFormatUtil;
import com.zendara.android.commonlib.utils.cache.UserUtil;
import com.zendara.android.popdialoglib.NormalDialog;
import com.zendara.android.popdialoglib.inteface.OnCloseClickListener;
import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.adapter.SellerPlanAdapter;
import com.zendara.android.sellercommonlib.base.SellerBasePFragment;
import com.zendara.android.sellercommonlib.bean.AdvertisementBean;
import com.zendara.android.sellercommonlib.bean.MenuFunctionListBean;
import com.zendara.android.sellercommonlib.bean.MenuFunctionsBean;
import com.zendara.android.sellercommonlib.bean.NoticeBean;
import com.zendara.android.sellercommonlib.bean.PlanDetailBean;
import com.zendara.android.sellercommonlib.bean.Shipper;
import com.zendara.android.sellercommonlib.dto.RvEmptyData;
import com.zendara.android.sellercommonlib.events.BackName;
import com.zendara.android.sellercommonlib.events.CreateQrSuccessEvent;
import com.zendara.android.sellercommonlib.events.PlanFragmentRefreshEvent;
import com.zendara.android.sellercommonlib.listeners.OnShareClickListener;
import com.zendara.android.sellercommonlib.popdialog.CenterTipDialog;
import com.zendara.android.sellercommonlib.utils.cache.UserAuthorityUtil;
import com.zendara.android.sellercommonlib.utils.cache.UserCompanyUtil;
import com.zendara.android.sellercommonlib.view.RvEmptyView;
import com.zendara.android.sellercommonlib.view.RvFootView;
import com.zendara.android.sellercommonlib.view.SharedView;
import com.zendara.android.sellercommonlib.view.VehicleQrSharedView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the IPlanView that PlanPresenter reports back to, handles its own header and button
 * clicks, and serves as the refresh listener of the list layout.
 */
public class PlanFragment extends SellerBasePFragment<IPlanView, PlanPresenter<IPlanView>> implements IPlanView, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener{

    private ZRecyclerView mRvPlan;
    private ZRvRefreshAndLoadMoreLayout mRefreshView;
    private View mFabDeliver;
    private ImageView mIvMessage;
    /**
     * Derived in showMessageReadOrUnread; onRefresh resets it to false before new counts arrive.
     */
    private boolean mUnReadMessage;
    /**
     * Read from TraySpUtil under "is_eliminateStatus"; when true, the publish button shows a
     * blocking dialog instead of asking for policy notices.
     */
    private boolean mEliminateStatus;
    /**
     * The plan last passed to shareClick, kept so the QR chain in executeCreateQrSuccess can
     * rebuild its share view for the next broker.
     */
    private PlanDetailBean bean;

    /**
     * True only if the PLAN authority holds a function with code "create_goods"; set by
     * onPermissionReturn and by the sticky refresh event, and checked before publishing.
     */
    private boolean publishAuthorised;
    private static final int PUBLISH_ACTIVITY_REQUEST_CODE = 10005;

    private VehicleQrSharedView vehicleQrSharedView;

    private SellerPlanAdapter mAdapter;

    private SharedView sharedView;
    private static final int PLAN_DETAIL_ACTIVITY_REQUEST_CODE = 10000;

    /**
     * Request code that showVerifyPop sends with needPermissions, and that
     * doRequestPermissionsResult checks to judge whether the grant was complete.
     */
    private final int REQUEST_PERMISSIONS_CODE = 10001;
    private final String[] needPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
    };

    private Banner banner;
    private ArrayList<AdvertisementBean> advertisementBeans;

    private ArrayList<DicBean> dicBeans;

    /**
     * Queue of brokers still waiting for a QR image; the head is always the broker currently being
     * generated.
     */
    private ArrayList<Shipper> brokeList = new ArrayList<>();

    /**
     * Static, so it is shared by every instance in the process; it turns false after the first
     * banner result, and only then does onHiddenChanged reload the banner.
     */
    private static  boolean isFirstLoadB=true;

    @Override
    protected PlanPresenter<IPlanView> initPresenter() {
        return new PlanPresenter<>();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.seller_fragment_tab_plan, container, false);
        // initView needs mContext and basePresenter, so both must already be set up by the base
        // class when onCreateView runs.
        initView(view);
        sharedView=new SharedView(getActivityP());
        EventBusUtil.getInstance().register(this);

        return view;
    }

    private void initView(View view) {
        mRefreshView = view.findViewById(R.id.plan_refreshLayout);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        View ivSearch = view.findViewById(R.id.iv_search);
        mIvMessage = view.findViewById(R.id.iv_message);

        // The recycler view belongs to the refresh layout; it is not inflated separately.
        mRvPlan = mRefreshView.zRv;
        mAdapter = new SellerPlanAdapter();
        mRvPlan.setAdapter(mAdapter);

        // Empty state with an icon, a title, an empty subtitle and a button text; its button opens
        // the full plan list, as the footer does.
        RvEmptyData rvEmptyData = new RvEmptyData(R.mipmap.seller_icon_no_plan, mContext.getResources().getString(R.string.seller_no_plan),
                "", mContext.getResources().getString(R.string.seller_no_plan_all));
        RvEmptyView rvEmptyView = new RvEmptyView(getActivityP(), rvEmptyData);
        mRvPlan.addEmptyView(rvEmptyView);

        // The footer starts in the loaded state and works as a link to all plans, not as a
        // load-more trigger.
        FooterData footerData = new FooterData(RvFooterViewStatue.STATUE_LOADED);
        RvFootView rvFootView = new RvFootView(getActivityP(), footerData);
        mRvPlan.addFooterView(rvFootView);

        // Posts a sticky BackName before navigating so the opened activity can read the label once
        // it registers.
        mAdapter.setRvFooterViewClickListener(new RvFooterViewClickListener(){
            @Override
            public void onRvFooterViewClick(View footerView) {
                EventBusUtil.getInstance().postSticky(new BackName("计划"));
                ARouterUtil.getInstance().enterActivity("/sellerplanlib/AllPlanActivity2");
            }
        });

        rvEmptyView.setOnBtnClickListener(new RvEmptyView.OnBtnClickListener() {
            @Override
            public void onClick() {
                EventBusUtil.getInstance().postSticky(new BackName("计划"));
                ARouterUtil.getInstance().enterActivity("/sellerplanlib/AllPlanActivity2");
            }
        });

        mRvPlan.setRvItemClickListener(new RvItemClickListener() {
            @Override
            public void onRvItemClick(View itemView, int position, int realPosition) {
                // position indexes adapter data directly; the click first logs the plan number as
                // an analytics point, then builds the route extras.
                HashMap<String,Object> hashMap=new HashMap<>();
                hashMap.put("plan_no",mAdapter.getData().get(position).getPlanNo());
                umengBuriedPoint(hashMap, ConstantsUtil.CLICK_PLAN_LIST_PLAN);
                HashMap<String,Object> map=new HashMap<>();
                map.put("plan_detail_id",mAdapter.getData().get(position).getId());
                map.put("plan_detail_status",mAdapter.getData().get(position).getStatus());
                map.put("type",mAdapter.getData().get(position).getType());
                map.put("source","plan_page");
                map.put("sub_source","");
                map.put("third_source","");
                map.put("plan_no",mAdapter.getData().get(position).getPlanNo());
                // Started with PLAN_DETAIL_ACTIVITY_REQUEST_CODE so that onActivityResult can
                // refresh the list on return; the arrival callback is deliberately empty.
                ARouterUtil.getInstance().enterActivity("/sellerplanlib/PlanDetailActivity", map, getActivityP(), new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                    }
                }, PLAN_DETAIL_ACTIVITY_REQUEST_CODE);
            }
        });

        mAdapter.setShareClickListener(new OnShareClickListener() {
            @Override
            public void onShareClick(View view, int position) {
                // Requires all three of storage write, storage read and camera; if any is missing,
                // the explanatory dialog of type 2 appears instead of sharing.
                if (hasPermission(needPermissions)){
                    if (null != mAdapter.getData() && mAdapter.getData().size() > 0){
                        shareClick(view.getId(),mAdapter.getData().get(position));
                    }
                }else {
                    showVerifyPop(2);
                }
            }
        });

        // Opens driver selection with a fixed "from" marker 100100, plus the plan id, billing id
        // and price of the tapped row; getBillingInfo must not be null here.
        mAdapter.setDispatchClickListener(new SellerPlanAdapter.OnDispatchClickListener() {
            @Override
            public void onDispatch(int position) {
                HashMap<String,Object> map=new HashMap<>();
                map.put("from",100100);
                map.put("planId",mAdapter.getData().get(position).getId());
                map.put("billingCid",mAdapter.getData().get(position).getBillingInfo().getId());
                map.put("price",mAdapter.getData().get(position).getPrice());
                ARouterUtil.getInstance().enterActivity("/sellerplanlib/SellerSelectDriverActivity", map);
            }
        });

        // The search icon, message icon, message row and publish button all go to this fragment's
        // onClick, which branches on view id.
        mFabDeliver = view.findViewById(R.id.fab_deliver);
        View rlMsg = view.findViewById(R.id.rl_msg);
        ivSearch.setOnClickListener(this);
        mIvMessage.setOnClickListener(this);
        rlMsg.setOnClickListener(this);
        mFabDeliver.setOnClickListener(this);

        tvTitle.setText("计划");

        banner = view.findViewById(R.id.banner);
        mRefreshView.setOnRefreshListener(this);

        //请求轮播图
        basePresenter.bannerList(mContext);

        // Triggers the initial load through onRefresh, the same path as a manual pull.
        mRefreshView.autoRefresh();
        // Read here and again on every sticky refresh event, so a change stored elsewhere takes
        // effect on the next refresh event.
        mEliminateStatus = TraySpUtil.getInstance().getBoolean("is_eliminateStatus");

        EventBusUtil.getInstance().register(this);
    }

    /**
     * Sticky, so an event posted before this fragment registers is still delivered when it does;
     * it rereads the eliminate flag and the stored PLAN authority, then reloads.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void executePlanFragmentReflushEvent(PlanFragmentRefreshEvent event) {
        mEliminateStatus = TraySpUtil.getInstance().getBoolean("is_eliminateStatus");

        // This loop only ever sets the flag to true; a false value comes only from
        // onPermissionReturn.
        ArrayList<MenuFunctionsBean> userAuthority = UserAuthorityUtil.getUserAuthority(UserAuthorityUtil.AuthorityType.PLAN);
        for (int i = 0; i < userAuthority.size(); i++) {
            if (userAuthority.get(i).getFunctionCode().equals("create_goods")) {
                publishAuthorised = true;
            }
        }
        //请求计划列表
        basePresenter.requestPlanListData(getActivityP());
        //请求权限
        basePresenter.requestData(getActivityP());
        // Removing the sticky event after handling it stops it from being delivered again on the
        // next registration.
        EventBus.getDefault().removeStickyEvent(event);
    }
    /**
     * Reloads the banner each time the fragment is shown again, but skips this until the first
     * banner result has arrived.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d("mmmm", "onHiddenChanged = " + hidden);
        if (!hidden && !isFirstLoadB) {
            //请求轮播图
            basePresenter.bannerList(mContext);
        }
    }

    @Override
    public void onDestroy() {
        // Clears any pending refresh event so it is not replayed to a later subscriber, then
        // unregisters from the bus.
        EventBus.getDefault().removeStickyEvent(PlanFragmentRefreshEvent.class);
        EventBusUtil.getInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * Dispatches by view id; the message icon and the message row behave the same.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_search) {
            umengBuriedPoint(ConstantsUtil.CLICK_PLAN_LIST_SEARCH);
            EventBusUtil.getInstance().postSticky(new BackName("计划"));
            ARouterUtil.getInstance().enterActivity("/sellerplanlib/SearchPlanActivity");

        } else if (i == R.id.iv_message || i == R.id.rl_msg) {
            umengBuriedPoint(ConstantsUtil.CLICK_PLAN_LIST_NEWS);
            ARouterUtil.getInstance().enterActivity("/sellerplanlib/MessageActivity");

        } else if (i == R.id.fab_deliver) {
            // Publishing passes two gates in order: the authority flag gives a toast, then the
            // eliminate flag gives a dialog; only then are policy notices requested, and
            // policyNoticeResult continues the flow.
            if (!publishAuthorised) {
                ToastUtil.shortToast(getActivityP(), "当前账号无此权限，请联系管理员处理");
            } else {
                umengBuriedPoint(ConstantsUtil.CLICK_PLAN_LIST_DELIVER_GOODS);
                if (mEliminateStatus) {
                    showEliminateDialog();
                } else {
                    basePresenter.policyNoticeGet(mContext);
                }
            }
        }
    }

    /**
     * Informational only: shows a title and content, the confirm button on and no cancel, with no
     * click handler attached.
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
     * A null or empty list leaves mUnReadMessage as it was; otherwise any count above zero marks
     * unread, e.g. counts [0, 3] give true and [0, 0] give false.
     */
    @Override
    public void showMessageReadOrUnread(ArrayList<MessageCountBean> messageCountBeans) {
        if (messageCountBeans != null && messageCountBeans.size() > 0) {
            mUnReadMessage = false;
            for (int i = 0; i < messageCountBeans.size(); i++) {
                if (messageCountBeans.get(i).getCount() > 0) {
                    mUnReadMessage = true;
                }
            }
        }
        // The icon is updated even when the list was empty, using the last known state.
        if (mUnReadMessage) {
            mIvMessage.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.seller_icon_message_unread));
        } else {
            mIvMessage.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.seller_icon_message));
        }
    }

    /**
     * Replaces the adapter data wholesale and redraws every row; there is no diff or paging.
     */
    @Override
    public void showPlanList(ArrayList<PlanDetailBean> planDetailBeans) {
        mAdapter.setData(planDetailBeans);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 权限弹出框
     * @param type 1-存储权限 2-摄像+存储权限 4-已拒绝权限提示
     */
    private void showVerifyPop(final int type) {
        // Type 1 sets storage-only texts, type 2 camera and storage texts, type 4 a refusal notice
        // with its own button text; any other value leaves title and content empty.
        final NormalDialog normalDialog = new NormalDialog(getActivityP());
        normalDialog.showNoPermissionDialog();
        String title = "";
        String tvSureText = getString(R.string.seller_apply_detail_agree);
        String cancelTxt = getString(R.string.seller_apply_detail_refuse);
        String contentText = "";
        switch (type) {
            case 1:
                title = "存储权限获取";
                contentText = "大易货主需要获取存储空间权限，\n用于识别登录账户信息以及身份\n信息，开启存储权限将提升大易\n货主功能的使用流畅性";
                break;
            case 2:
                title = "拍摄、存储权限获取";
                contentText = "大易货主需要获取您的相机拍摄\n及存储权限，以便您进行分享";
                break;
            case 4:
                title = "";
                tvSureText = "我知道了";
                contentText = "您已经拒绝授予对应权限，将影响部分功能的正常使用，建议您到相关设置中开启";
                break;
            default:
                break;
        }
        // An empty title, as for type 4 or an unknown type, hides the title row.
        if (!TextUtils.isEmpty(title)) {
            normalDialog.setShowTitle(true);
            normalDialog.setTitle(title);
        } else {
            normalDialog.setShowTitle(false);
        }
        // Type 4 is a plain notice, so it gets no cancel button.
        if (type != 4) {
            normalDialog.setCancel(cancelTxt);
            normalDialog.setShowCancel(true);
        }
        normalDialog.setShowEnsure(true);
        normalDialog.setTvSureText(tvSureText);
        normalDialog.setTvContentText(contentText);
        normalDialog.setOnEnsureClickListener(new NormalDialog.OnEnsureClickListener() {
            @Override
            public void onEnsureClick() {
                // Confirming types 1 or 2 requests the full needPermissions set; the result comes
                // back under REQUEST_PERMISSIONS_CODE.
                if (type != 4) {
                    requestPermissions(needPermissions, REQUEST_PERMISSIONS_CODE);
                }
            }
        });
        normalDialog.setOnCancelClickListener(new OnCloseClickListener() {
            @Override
            public void onCancel() {
                // Only cancelling the type 2 dialog leads on to the type 4 refusal notice;
                // cancelling type 1 does nothing here.
                if (type == 2) {
                    normalDialog.closeDialog();
                    showVerifyPop(4);
                }
            }
        });
    }

    /**
     * viewId picks the action: QR download, a share with mode 0, or a share with mode 1.
     */
    private void shareClick(int viewId,PlanDetailBean bean) {
        this.bean = bean;
        HashMap<String,Object> hashMap=new HashMap<>();
        hashMap.put("plan_no",bean.getPlanNo());
        if (viewId == R.id.tv_down_qr) {
            umengBuriedPoint(hashMap, ConstantsUtil.CLICK_PLAN_LIST_DOWNLOAD_QRCODE);
            // Reloads the queue from this plan's broker list, dropping any broker left from an
            // earlier download.
            brokeList.clear();
            brokeList.addAll(bean.getBrokerList());
            vehicleQrSharedView = new VehicleQrSharedView(getActivityP());
            vehicleQrSharedView.updateShareView(bean);
            // With no brokers nothing is generated and no progress dialog opens; otherwise only
            // the first QR is started here, and the rest follow from executeCreateQrSuccess.
            if (brokeList.size() > 0) {
                showProDialog();
                vehicleQrSharedView.createQr(brokeList.get(0).getName(),brokeList.get(0).getId(),brokeList.get(0).getTelephone());

                vehicleQrSharedView.savePic();
            }
        } else {
            // Sharing is refused for settlement objects "4" and "1", but QR download above is not
            // checked against them.
            if (bean.getSettleObj().equals("4") || bean.getSettleObj().equals("1")) {
                ToastUtil.shortToast(getActivityP(), "结算对象为联盟或者承运人（自动分润）时，不支持分享货源");
            } else {
                if (viewId == R.id.tv_share_weixin) {
                    umengBuriedPoint(hashMap, ConstantsUtil.CLICK_PLAN_LIST_SHARE_WECHAT);
                    sharedView.updateShareView(bean).sendShare(0,getActivityP());
                } else if (viewId == R.id.tv_share_friends) {
                    umengBuriedPoint(hashMap, ConstantsUtil.CLICK_PLAN_LIST_SHARE_FRIENDS);
                    sharedView.updateShareView(bean).sendShare(1,getActivityP());
                }
            }
        }
    }

    /**
     * Stores the unit dictionary, then asks the presenter for permission data and the plan list.
     */
    @Override
    public void getUnitData(ArrayList<DicBean> dicBeans) {
        this.dicBeans = dicBeans;
        //请求计划内容
        basePresenter.requestData(getActivityP());
        basePresenter.requestPlanListData(getActivityP());
    }

    /**
     * A null or empty menu list leaves every stored authority and the publish flag unchanged;
     * otherwise the flag is cleared first and set again only if the PLAN menu holds
     * "create_goods".
     */
    @Override
    public void onPermissionReturn(ArrayList<MenuFunctionListBean> menus) {
        if (menus != null && menus.size() > 0) {
            publishAuthorised = false;
            for (MenuFunctionListBean menu : menus) {
                // Each menu is saved under the authority type whose code matches its menu code;
                // menus that match none are ignored.
                if (UserAuthorityUtil.AuthorityType.ORDER.getType().equals(menu.getMenuCode())) {
                    UserAuthorityUtil.saveUserAuthority(menu.getMenuFunctionBeans(), UserAuthorityUtil.AuthorityType.ORDER);
                } else if (UserAuthorityUtil.AuthorityType.PAY.getType().equals(menu.getMenuCode())) {
                    UserAuthorityUtil.saveUserAuthority(menu.getMenuFunctionBeans(), UserAuthorityUtil.AuthorityType.PAY);
                } else if (UserAuthorityUtil.AuthorityType.PLAN.getType().equals(menu.getMenuCode())) {
                    for (MenuFunctionsBean menuFunction : menu.getMenuFunctionBeans()) {
                        if ("create_goods".equals(menuFunction.getFunctionCode())) {
                            publishAuthorised = true;
                        }
                    }
                    UserAuthorityUtil.saveUserAuthority(menu.getMenuFunctionBeans(), UserAuthorityUtil.AuthorityType.PLAN);
                } else if (UserAuthorityUtil.AuthorityType.ME.getType().equals(menu.getMenuCode())) {
                    UserAuthorityUtil.saveUserAuthority(menu.getMenuFunctionBeans(), UserAuthorityUtil.AuthorityType.ME);
                }
            }
        }
    }

    /**
     * Raw lists handed to the banner; they are reused and cleared on every banner result, so the
     * banner always reads the latest content.
     */
    private List images = new ArrayList();
    private List titles = new ArrayList();

    @Override
    public void bannerListResult(ArrayList<AdvertisementBean> advertisementBeans) {
        this.advertisementBeans = advertisementBeans;
        images.clear();
        titles.clear();
        // Builds parallel lists, one formatted image URL and one empty title per advert, e.g.
        // three adverts give three URLs and three empty titles.
        for (int i = 0; i < advertisementBeans.size(); i++) {
            images.add(UrlFormatUtil.formatUrl(advertisementBeans.get(i).getDoc()));
            titles.add("");
        }

        // The banner is shown and set up only when at least one advert exists; with none it is
        // removed from the layout.
        if (advertisementBeans.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            initPlayer();
        } else {
            banner.setVisibility(View.GONE);
        }
        // Set after the first result, even an empty one, so later unhide events reload the banner.
        isFirstLoadB=false;
    }

    /**
     * Shows only the first notice; with a null or empty list no dialog appears, so the publish
     * flow does not continue from here.
     */
    @Override
    public void policyNoticeResult(final ArrayList<NoticeBean> list) {
        if (list != null && list.size() > 0) {
            // The user counts as admin when the user's telephone equals the company's admin
            // telephone; only admins get a confirm button.
            boolean isAdmin = UserUtil.getUserInfo().getTelephone().equals(UserCompanyUtil.getUserCompany().adminTel);
            CenterTipDialog centerTipDialog = new CenterTipDialog(getContext());
            centerTipDialog.showNoPermissionDialog();
            centerTipDialog.setShowTitle(true);
            centerTipDialog.setTitleText("费率调整通知");

            {
                centerTipDialog.setTvContentText(list.get(0).getContent());

            }

            centerTipDialog.setShowCancel(true);
            centerTipDialog.setCancelText("取 消");
            if (isAdmin) {
                centerTipDialog.setShowEnsure(true);
                centerTipDialog.setTvSureText("确 认");
            } else {
                centerTipDialog.setShowEnsure(false);
                centerTipDialog.setTvSureText("");
                centerTipDialog.setShowContentTwo(true);
                centerTipDialog.setTvContentTwoText("请管理员登录系统进行确认！");
            }
            // Confirming sends the first notice's id to the presenter; confirmNotice is the
            // callback that then opens publishing.
            centerTipDialog.setOnEnsureClickListener(new CenterTipDialog.OnEnsureClickListener() {
                @Override
                public void onEnsureClick() {
                    basePresenter.noticeConfirm(String.valueOf(list.get(0).getId()));
                }
            });

        }

    }

    @Override
    public void confirmNotice() {
        // Started for result with PUBLISH_ACTIVITY_REQUEST_CODE, so a cancelled return refreshes
        // the list.
        ARouterUtil.getInstance().enterActivity( "/sellerplanlib/PublishChooseActivity",getActivityP(),PUBLISH_ACTIVITY_REQUEST_CODE);
    }

    /**
     * Sets up the banner from the images and titles lists, so bannerListResult must fill them
     * first; called again on each non-empty result.
     */
    private void initPlayer() {

        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Images are center-cropped and given rounded corners of radius 5 before display.
                Glide.with(context).load(path)
                        .transform(new CenterCrop(), new GlideRoundTransform(mContext, 5)).into(imageView);
            }
        });

        banner.setImages(images);
        banner.setBannerTitles(titles);
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        // Slides advance every 3000 ms while autoplay runs.
        banner.setDelayTime(3000);
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

                // position indexes advertisementBeans, which lines up with images because both
                // come from the same loop in bannerListResult.
                AdvertisementBean bannerBean = advertisementBeans.get(position);
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("type", 3);
                hashMap.put("code", bannerBean.getId());
                if (bannerBean.getName() != null)
                    hashMap.put("name", bannerBean.getName());
                hashMap.put("userRole", 1);
                hashMap.put("shipper_id", UserUtil.getUserInfo().getUserId());
                umengBuriedPoint(hashMap, ConstantsUtil.CLICK_ADVERTISING);
                // Jump type 1 opens a web page with the advert's link and optional share fields;
                // any other jump type uses the in-app target.
                if (bannerBean.getJumpType() == 1) {//跳转H5

                    HashMap<String, Object> map = new HashMap<>();
                    map.put("url", bannerBean.getJumpLinkH5());
                    if (bannerBean.getShareTitle() != null)
                        map.put("shareTitle", bannerBean.getShareTitle());
                    if (bannerBean.getShareContent() != null)
                        map.put("content", bannerBean.getShareContent());
                    if (bannerBean.getDocSub() != null)
                        map.put("thumb", bannerBean.getDocSub());
                    map.put("supportShare", bannerBean.getSupportShare());
                    if (bannerBean.getName() != null) {
                        map.put("name", bannerBean.getName());
                        map.put("title", bannerBean.getName());
                    }
                    map.put("id", bannerBean.getId());
                    map.put("type", 3);
                    ARouterUtil.getInstance().enterActivity("/sellerplanlib/NewsWebViewActivity", map);

                } else {//首页的推荐货，公告详情
                    // Jump-in type 1 opens messages and type 2 opens notices; other values do
                    // nothing after the analytics point.
                    if (bannerBean.getJumpInType() == 1) {
                        ARouterUtil.getInstance().enterActivity("/sellerplanlib/MessageActivity");

                    } else if (bannerBean.getJumpInType() == 2) {
                        ARouterUtil.getInstance().enterActivity("/sellerplanlib/NewsShowActivity", "kind", "notice");

                    }

                }
            }
        });
        //start
        banner.start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Handles only code 10019, which requestPer uses; the loop requests again once for each
        // denied entry, so two denials lead to two new requests.
        if (requestCode == 10019) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    //不同意 再次请求
                    ActivityCompat.requestPermissions(getActivityP(), permissions, 10019);
                }
            }
        }

    }

    /**
     * Autoplay runs only while the fragment is resumed; the null check covers calls made before
     * initView has found the banner.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (null != banner) {
            banner.startAutoPlay();

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != banner) {
            banner.stopAutoPlay();

        }
    }

    /**
     * Requests only the storage permissions not yet granted; if both are already granted, no
     * request is made.
     */
    protected void requestPer() {
        String[] permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
        };
        List<String> requestList = new ArrayList<>();
        for (String permission : permissions) {
            if (!TextUtils.isEmpty(permission)) {
                if (ContextCompat.checkSelfPermission(getActivityP(), permission) != PackageManager.PERMISSION_GRANTED) {
                    requestList.add(permission);
                }
            }
        }
        // Copies the list into an array, because requestPermissions takes an array of strings.
        if (requestList.size() > 0) {
            String[] list = new String[requestList.size()];
            for (int i = 0; i < requestList.size(); i++) {
                list[i] = requestList.get(i);
            }
            ActivityCompat.requestPermissions(getActivityP(), list, 10019);
        }
    }

    /**
     * Returning with RESULT_CANCELED from plan detail or publish reloads the list through
     * autoRefresh; any other result code leaves the list as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int result, Intent data) {
        if (result == Activity.RESULT_CANCELED && (requestCode == PLAN_DETAIL_ACTIVITY_REQUEST_CODE || requestCode == PUBLISH_ACTIVITY_REQUEST_CODE)) {
            mRefreshView.autoRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Cleared first so that an empty message-count result shows the read icon.
        mUnReadMessage = false;
        basePresenter.requestUnit(getActivityP());
        basePresenter.getWBPermission(getActivityP());

        // Stops the spinner at once instead of waiting for the requests to finish.
        mRefreshView.setRefreshing(false);
    }

    @Override
    public void doRequestPermissionsResult(int requestCode, int[] grantResults) {
        super.doRequestPermissionsResult(requestCode, grantResults);
        // Acts only while the system would still show a rationale for storage read; then a result
        // for another code, an empty result, a first permission denied or fewer results than
        // requested shows the refusal notice, e.g. two results for three permissions.
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivityP(), needPermissions[1])) {
            // 未全部授予时提示去设置中开启
            if (requestCode != REQUEST_PERMISSIONS_CODE || grantResults.length <= 0
                    || grantResults[0] != PackageManager.PERMISSION_GRANTED
                    || grantResults.length != needPermissions.length) {
                showVerifyPop(4);
            }
        }
    }

    /**
     * Called once for each saved QR image; it drives the queue that shareClick started, one broker
     * at a time.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void executeCreateQrSuccess(CreateQrSuccessEvent createQrSuccessEvent){
        // Drops the broker whose image was just saved, so the head is now the next one; e.g. three
        // brokers take three events and end with an empty list.
        brokeList.remove(0);
        if (brokeList.size()  > 0){
            vehicleQrSharedView = new VehicleQrSharedView(getActivityP());
            vehicleQrSharedView.updateShareView(bean);
            // Builds a fresh share view for the next broker and delays the generation by 100 ms on
            // the main looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    vehicleQrSharedView.createQr(brokeList.get(0).getName(),brokeList.get(0).getId(),brokeList.get(0).getTelephone());
                    vehicleQrSharedView.savePic();
                }
            },100);
        }else {
            showToast("已保存全部二维码到相册");
            Log.e("QQQQ","======已保存全部二维码到相册");
            closeProDialog();
        }
        // Removes the handled sticky event so it is not delivered again and does not drop another
        // broker on re-registration.
        EventBusUtil.getInstance().removeStickyEvent(createQrSuccessEvent);

    }


}
