/*
 * Shows one type of shipping plan (chosen by the "type" argument) as a pull-to-refresh list whose
 * rows open plan details, start dispatching, share the plan or save a QR image per broker. A
 * refresh first calls the presenter's requestUnit; getUnitData then stores the dictionary list and
 * requests the plan list, which showPlanList loads into the adapter. Sharing and QR saving need
 * the storage and camera permissions, and a missing grant routes through showVerifyPop's
 * explanation dialog. Saving QR images is a chain: shareClick handles the first broker, and each
 * CreateQrSuccessEvent removes the finished broker and starts the next until the list is empty.
 */
package com.zendara.android.sellermainlib.business.plan.inner;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cc.solrevel.zrecyclerviewlib.RvFooterViewClickListener;
import cc.solrevel.zrecyclerviewlib.RvItemClickListener;
import cc.solrevel.zrecyclerviewlib.ZRecyclerView;
import cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout;
import cc.solrevel.zrecyclerviewlib.example.footer.FooterData;
import cc.solrevel.zrecyclerviewlib.example.footer.RvFooterViewStatue;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.zendara.android.commonlib.bean.DicBean;
import com.zendara.android.commonlib.bean.MessageCountBean;
import com.zendara.android.commonlib.utils.ARouterUtil;
import com.zendara.android.commonlib.utils.ConstantsUtil;
import com.zendara.android.commonlib.utils.EventBusUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.popdialoglib.NormalDialog;
import com.zendara.android.popdialoglib.inteface.OnCloseClickListener;
import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.adapter.SellerPlanAdapter;
import com.zendara.android.sellercommonlib.base.SellerBasePFragment;
import com.zendara.android.sellercommonlib.bean.AdvertisementBean;
import com.zendara.android.sellercommonlib.bean.MenuFunctionListBean;
import com.zendara.android.sellercommonlib.bean.NoticeBean;
import com.zendara.android.sellercommonlib.bean.PlanDetailBean;
import com.zendara.android.sellercommonlib.bean.Shipper;
import com.zendara.android.sellercommonlib.dto.RvEmptyData;
import com.zendara.android.sellercommonlib.events.BackName;
import com.zendara.android.sellercommonlib.events.CreateQrSuccessEvent;
import com.zendara.android.sellercommonlib.events.PlanFragmentRefreshEvent;
import com.zendara.android.sellercommonlib.listeners.OnShareClickListener;
import com.zendara.android.sellercommonlib.view.RvEmptyView;
import com.zendara.android.sellercommonlib.view.RvFootView;
import com.zendara.android.sellercommonlib.view.SharedView;
import com.zendara.android.sellercommonlib.view.VehicleQrSharedView;
import com.zendara.android.sellermainlib.business.plan.IPlanView;
import com.zendara.android.sellermainlib.business.plan.PlanPresenter;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlanInnerFragment extends SellerBasePFragment<IPlanView, PlanPresenter<IPlanView>> implements IPlanView, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private ZRvRefreshAndLoadMoreLayout mRefreshView;
    private ZRecyclerView mRvPlan;
    private SellerPlanAdapter mAdapter;
    private SharedView sharedView;
    private VehicleQrSharedView vehicleQrSharedView;

    /**
     * Plan last passed to shareClick; executeCreateQrSuccess reads it again to build the QR view
     * for each later broker.
     */
    private PlanDetailBean bean;
    private ArrayList<DicBean> dicBeans;
    /**
     * Plan type from the "type" argument; it stays 0 when the fragment has no arguments. The same
     * value is sent to the presenter and to the all-plans screen.
     */
    private int mType;

    private static final int PLAN_DETAIL_ACTIVITY_REQUEST_CODE = 10000;
    private static final int PUBLISH_ACTIVITY_REQUEST_CODE = 10005;//发布页面跳转有返回结果

    /**
     * Request code for the dialog-driven permission request; doRequestPermissionsResult compares
     * against it.
     */
    private final int REQUEST_PERMISSIONS_CODE = 10001;
    /**
     * Requested together as one batch; doRequestPermissionsResult relies on this order (index 1 is
     * read storage) and on the array length of 3.
     */
    private final String[] needPermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    /**
     * Brokers still waiting for a QR image, in order; index 0 is always the one currently being
     * generated.
     */
    private ArrayList<Shipper> brokeList = new ArrayList<>();

    @Override
    protected PlanPresenter<IPlanView> initPresenter() {
        return new PlanPresenter<IPlanView>();
    }

    /**
     * Use this factory rather than the constructor so the plan type survives fragment re-creation
     * through the arguments bundle.
     */
    public static PlanInnerFragment newInstance(int planType) {
        PlanInnerFragment fragment = new PlanInnerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", planType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.seller_fragment_plan_inner, container, false);
        if (getArguments() != null)
            mType = getArguments().getInt("type");

        initView(view);
        sharedView = new SharedView(getActivityP());
        EventBusUtil.getInstance().register(this);
        return view;
    }

    @Override
    public void onPermissionReturn(ArrayList<MenuFunctionListBean> permissionList) {

    }

    @Override

    public void showMessageReadOrUnread(ArrayList<MessageCountBean> totalBeans) {

    }

    @Override
    public void bannerListResult(ArrayList<AdvertisementBean> beans) {

    }

    private void initView(View view) {
        mRefreshView = view.findViewById(R.id.plan_refreshLayout);
        mRvPlan = mRefreshView.zRv;
        mAdapter = new SellerPlanAdapter();
        mRvPlan.setAdapter(mAdapter);

        // The empty view shows a no-plan icon and message, and its button leads to all plans.
        RvEmptyData rvEmptyData = new RvEmptyData(R.mipmap.seller_icon_no_plan, mContext.getResources().getString(R.string.seller_no_plan), "", mContext.getResources().getString(R.string.seller_no_plan_all));
        RvEmptyView rvEmptyView = new RvEmptyView(getActivityP(), rvEmptyData);
        mRvPlan.addEmptyView(rvEmptyView);

        FooterData footData = new FooterData(RvFooterViewStatue.STATUE_LOADED);
        RvFootView rvFootView = new RvFootView(getActivityP(), footData);
        mRvPlan.addFooterView(rvFootView);

        // The footer and the empty view both post the sticky BackName and open the all-plans
        // screen with the current mType, so both paths set up the next screen the same way.
        mAdapter.setRvFooterViewClickListener(new RvFooterViewClickListener() {
            @Override
            public void onRvFooterViewClick(View view) {//点击全部计划
                EventBusUtil.getInstance().postSticky(new BackName("计划"));
                ARouterUtil.getInstance().enterActivity("/sellerplanlib/AllPlanActivity2", "mType", mType);
            }
        });


        rvEmptyView.setOnBtnClickListener(new RvEmptyView.OnBtnClickListener() {
            @Override
            public void onClick() {
                EventBusUtil.getInstance().postSticky(new BackName("计划"));
                ARouterUtil.getInstance().enterActivity("/sellerplanlib/AllPlanActivity2", "mType", mType);
            }
        });

        // i is the row's position in the adapter data. The first map feeds umengBuriedPoint; the
        // second becomes the detail screen's parameters, with empty sub and third sources.
        mRvPlan.setRvItemClickListener(new RvItemClickListener() {
            @Override
            public void onRvItemClick(View view, int i, int i1) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("plan_no", mAdapter.getData().get(i).getPlanNo());
                umengBuriedPoint(map, ConstantsUtil.CLICK_PLAN_LIST_PLAN);

                HashMap<String, Object> mapos = new HashMap<>();
                mapos.put("plan_detail_id", mAdapter.getData().get(i).getId());
                mapos.put("plan_detail_status", mAdapter.getData().get(i).getStatus());
                mapos.put("type",mAdapter.getData().get(i).getType());
                mapos.put("source","plan_page");
                mapos.put("sub_source","");
                mapos.put("third_source","");
                mapos.put("plan_no",mAdapter.getData().get(i).getPlanNo());

                // Started with a request code, so onActivityResult can refresh the list when the
                // detail screen comes back cancelled.
                ARouterUtil.getInstance().enterActivity("/sellerplanlib/PlanDetailActivity", mapos, getActivityP(), new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {

                    }
                }, PLAN_DETAIL_ACTIVITY_REQUEST_CODE);
            }
        });

        mAdapter.setShareClickListener(new OnShareClickListener() {
            @Override
            public void onShareClick(View view, int i) {
                // Without all three permissions the type-2 dialog explains why and can trigger the
                // request; the share itself is not retried after a grant, so the user has to tap
                // again.
                if (hasPermission(needPermissions)) {
                    if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                        shareClick(view.getId(), mAdapter.getData().get(i));
                    }

                } else {
                    showVerifyPop(2);
                }
            }
        });

        // Opens driver selection for the tapped plan and passes its id, billing id and price.
        mAdapter.setDispatchClickListener(new SellerPlanAdapter.OnDispatchClickListener() {
            @Override
            public void onDispatch(int position) {
                //立即调度
                HashMap<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("from", 100100);
                paramsMap.put("planId", mAdapter.getData().get(position).getId());
                paramsMap.put("billingCid", mAdapter.getData().get(position).getBillingInfo().getId());
                paramsMap.put("price", mAdapter.getData().get(position).getPrice());
                ARouterUtil.getInstance().enterActivity("/sellerplanlib/SellerSelectDriverActivity", paramsMap);
            }
        });

        mRefreshView.setOnRefreshListener(this);
        EventBusUtil.getInstance().register(this);
    }

    /**
     * Sticky, so a refresh event posted before this fragment registered is still delivered. It is
     * removed afterwards so that a later registration does not replay it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void executePlanFragmentReflushEvent(PlanFragmentRefreshEvent event) {
        basePresenter.requestPlanListData(getActivityP(), mType);
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * Each return to the foreground starts an automatic refresh on the layout.
     */
    @Override
    public void onResume() {
        super.onResume();
        mRefreshView.autoRefresh();
    }

    @Override
    public void onDestroy() {
        // Clears any pending refresh event and unregisters from the bus before the fragment goes
        // away.
        EventBus.getDefault().removeStickyEvent(PlanFragmentRefreshEvent.class);
        EventBusUtil.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void confirmNotice() {

    }

    /**
     * Replaces the whole adapter list and redraws every row; no paging or merging is done here.
     */
    @Override
    public void showPlanList(ArrayList<PlanDetailBean> planDetailBeans) {
        mAdapter.setData(planDetailBeans);
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void policyNoticeResult(ArrayList<NoticeBean> beans) {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * pType chooses the dialog text: 1 is storage only, 2 is camera plus storage, 4 is the final
     * notice after a refusal, and any other value gives no title and empty content. Types other
     * than 4 show a cancel button, and confirming them requests needPermissions.
     */
    private void showVerifyPop(int pType) {
        NormalDialog normalDialog = new NormalDialog(getActivityP());
        normalDialog.showNoPermissionDialog();
        String title = "";
        String content = "";
        String ensure = getString(R.string.seller_apply_detail_agree);
        switch (pType) {
            case 1:
                title = "存储权限获取";
                content = "示例货主需要获取存储空间权限，\n用于识别登录账户信息以及身份\n信息，开启存储权限将提升示例\n货主功能的使用流畅性";
                break;
            case 2:
                title = "拍摄、存储权限获取";
                content = "示例货主需要获取您的相机拍摄\n及存储权限，以便您进行分享";
                break;
            case 4:
                title = "";
                ensure = "我知道了";
                content = "您已经拒绝授予对应权限，将影响部分功能的正常使用，建议您到相关设置中开启";
                break;
            default:
                title = "";
                break;
        }
        if (!TextUtils.isEmpty(title)) {
            normalDialog.setShowTitle(true);
            normalDialog.setTitle(title);
        } else {
            normalDialog.setShowTitle(false);
        }
        // Type 4 is informational only: it has no cancel button, and confirming it does nothing
        // beyond the dialog's own handling.
        if (pType != 4) {
            normalDialog.setCancel(getString(R.string.seller_apply_detail_refuse));
            normalDialog.setShowCancel(true);
        }
        normalDialog.setShowEnsure(true);
        normalDialog.setTvSureText(ensure);
        normalDialog.setTvContentText(content);
        normalDialog.setOnEnsureClickListener(new NormalDialog.OnEnsureClickListener() {
            @Override
            public void onEnsureClick() {
                if (pType != 4) {
                    requestPermissions(needPermissions, REQUEST_PERMISSIONS_CODE);
                }
            }
        });

        normalDialog.setOnCancelClickListener(new OnCloseClickListener() {
            @Override
            public void onCancel() {
                // Refusing the type-2 dialog closes it and opens the type-4 notice; refusing any
                // other type does nothing in this listener.
                if (pType == 2) {
                    normalDialog.closeDialog();
                    showVerifyPop(4);
                }
            }
        });
    }

    /**
     * view is the id of the tapped control. Saving the QR image is checked first, so it works
     * whatever the settlement object is. Otherwise settlement object "4" or "1" stops sharing with
     * a toast, and the share ids pass 0 or 1 to sendShare.
     */
    private void shareClick(int view, PlanDetailBean bean) {
        PlanInnerFragment.this.bean = bean;
        HashMap<String, Object> map = new HashMap<>();
        map.put("plan_no", bean.getPlanNo());
        if (view == R.id.tv_down_qr) {
            umengBuriedPoint(map, ConstantsUtil.CLICK_PLAN_LIST_DOWNLOAD_QRCODE);
            // The broker list is copied, so removing finished brokers never changes the plan bean.
            brokeList.clear();
            brokeList.addAll(bean.getBrokerList());
            // The progress dialog stays open across the whole QR chain and is closed only when the
            // list runs out, or at once here if the plan has no brokers.
            showProDialog();
            vehicleQrSharedView = new VehicleQrSharedView(getActivityP());
            vehicleQrSharedView.updateShareView(bean);
            if (brokeList.size() > 0) {
                vehicleQrSharedView.createQr(brokeList.get(0).getName(),brokeList.get(0).getId(),brokeList.get(0).getTelephone());
                vehicleQrSharedView.savePic();
            } else {
                closeProDialog();
            }

        } else if(bean.getSettleObj().equals("4")||bean.getSettleObj().equals("1")){
            ToastUtil.shortToast(getActivityP(),"结算对象为联盟或者承运人（自动分润）时，不支持分享货源");
        }else{
            if (view == R.id.tv_share_weixin) {
                umengBuriedPoint(map, ConstantsUtil.CLICK_PLAN_LIST_SHARE_WECHAT);
                sharedView.updateShareView(bean).sendShare(0, getActivityP());
            } else if (view == R.id.tv_share_friends) {
                umengBuriedPoint(map, ConstantsUtil.CLICK_PLAN_LIST_SHARE_FRIENDS);
                sharedView.updateShareView(bean).sendShare(1, getActivityP());
            }
        }

    }

    /**
     * Second step of a refresh: the dictionary list is stored first, and only then is the plan
     * list requested for mType.
     */
    @Override
    public void getUnitData(ArrayList<DicBean> dicBeans) {
        this.dicBeans = dicBeans;

        basePresenter.requestPlanListData(getActivityP(), mType);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 10019 is handled. Any result other than 0 (granted) asks the activity for the
        // same permissions again; the request is sent once per denied entry.
        switch (requestCode) {
            case 10019:
                for (int i : grantResults) {
                    if (i != 0) {
                        ActivityCompat.requestPermissions(getActivityP(),
                                permissions,
                                10019);
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * The list is refreshed only when the detail or publish screen returns RESULT_CANCELED; other
     * result codes leave it unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_CANCELED) {
            switch (requestCode) {
                case PLAN_DETAIL_ACTIVITY_REQUEST_CODE:
                case PUBLISH_ACTIVITY_REQUEST_CODE:
                    mRefreshView.autoRefresh();
                    break;
            }
        }
    }

    /**
     * Starts the chain requestUnit → getUnitData → requestPlanListData. The spinner is stopped
     * straight away instead of waiting for the data to arrive.
     */
    @Override
    public void onRefresh() {
        basePresenter.requestUnit(getActivityP());
        mRefreshView.setRefreshing(false);
    }

    /**
     * 用户权限处理,
     * 如果全部获取, 则直接过.
     * 如果权限缺失, 则提示Dialog.
     *
     * @param requestCode  请求码
     * @param grantResults 结果
     */
    @Override
    public void doRequestPermissionsResult(int requestCode, int[] grantResults) {
        super.doRequestPermissionsResult(requestCode, grantResults);
        // The type-4 notice appears only when the system would show a rationale for read storage
        // and the result is not a full grant for this fragment's own request. A different code, an
        // empty result, a denied first entry, or a length other than 3 counts as not full. For
        // example, code 10001 with three results whose first is granted shows nothing, because
        // only the first entry is checked.
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivityP(),
                needPermissions[1])
                && (requestCode != REQUEST_PERMISSIONS_CODE
                || grantResults.length <= 0
                || grantResults[0] != PackageManager.PERMISSION_GRANTED
                || grantResults.length != needPermissions.length)) {
            //拍照+存储权限获取失败
            showVerifyPop(4);
        }
    }

    /**
     * Each success removes the finished broker at index 0. With three brokers, the click saves
     * broker A; the first event leaves B and C and starts B; the second leaves C and starts C; the
     * third finds the list empty, so it shows the toast and closes the progress dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void executeCreateQrSuccess(CreateQrSuccessEvent event) {
        // An event that arrives with no pending brokers, such as a leftover sticky event, is just
        // cleared.
        if (brokeList.isEmpty()) {
            EventBusUtil.getInstance().removeStickyEvent(event);
            return;
        }
        brokeList.remove(0);
        if (brokeList.size() > 0) {
            // A new view is built for each broker. The 100 ms delay runs generation and saving in
            // a later main-thread message rather than inside the event callback.
            vehicleQrSharedView = new VehicleQrSharedView(getActivityP());
            vehicleQrSharedView.updateShareView(bean);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    vehicleQrSharedView.createQr(brokeList.get(0).getName(),brokeList.get(0).getId(),brokeList.get(0).getTelephone());
                    vehicleQrSharedView.savePic();

                }
            },100);

        } else {
            showToast("已保存全部二维码到相册");
            Log.e("QQQQ","======已保存全部二维码到相册");
            closeProDialog();
        }
        // Cleared on every path, so a stale success does not remove a broker from the next
        // download chain.
        EventBusUtil.getInstance().removeStickyEvent(event);
    }
}
