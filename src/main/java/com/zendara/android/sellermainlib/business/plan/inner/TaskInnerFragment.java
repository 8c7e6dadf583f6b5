/*
 * Shows a refreshable list of plan tasks and sends taps on an item to a task detail screen. A
 * refresh, started on resume or by a swipe, goes through onRefresh to the presenter's requestUnit.
 * Its getUnitData callback stores the dictionary list and asks for the shunt list. That list is
 * then delivered to showPlanList, which replaces the adapter data. A sticky
 * PlanFragmentRefreshEvent asks for the list directly, and returning from the detail screen with
 * RESULT_CANCELED refreshes again. Permission results can open an explanatory dialog built by
 * showVerifyPop.
 */
package com.zendara.android.sellermainlib.business.plan.inner;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.zendara.android.commonlib.utils.EventBusUtil;
import com.zendara.android.popdialoglib.NormalDialog;
import com.zendara.android.popdialoglib.inteface.OnCloseClickListener;
import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.adapter.SellerTaskAdapter;
import com.zendara.android.sellercommonlib.base.SellerBasePFragment;
import com.zendara.android.sellercommonlib.bean.AdvertisementBean;
import com.zendara.android.sellercommonlib.bean.MenuFunctionListBean;
import com.zendara.android.sellercommonlib.bean.NoticeBean;
import com.zendara.android.sellercommonlib.bean.PlanDetailBean;
import com.zendara.android.sellercommonlib.bean.Shipper;
import com.zendara.android.sellercommonlib.dto.RvEmptyData;
import com.zendara.android.sellercommonlib.events.BackName;
import com.zendara.android.sellercommonlib.events.PlanFragmentRefreshEvent;
import com.zendara.android.sellercommonlib.view.RvEmptyView;
import com.zendara.android.sellercommonlib.view.RvFootView;
import com.zendara.android.sellermainlib.business.plan.IPlanView;
import com.zendara.android.sellermainlib.business.plan.PlanPresenter;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskInnerFragment extends SellerBasePFragment<IPlanView, PlanPresenter<IPlanView>> implements IPlanView, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Request code passed when opening the detail screen; onActivityResult matches it to decide
     * whether to refresh.
     */
    private static final int PLAN_DETAIL_ACTIVITY_REQUEST_CODE = 10000;

    private static final int PUBLISH_ACTIVITY_REQUEST_CODE = 10005;

    /**
     * Read from the "type" argument in onCreateView; stays 0 when no arguments were set.
     */
    private int mType;
    private ZRvRefreshAndLoadMoreLayout mRefreshView;
    private ZRecyclerView mRvPlan;
    private SellerTaskAdapter mAdapter;
    private PlanDetailBean bean;

    @Override
    protected PlanPresenter<IPlanView> initPresenter() {
        return new PlanPresenter<>();
    }

    /**
     * Stores the type under the "type" key, which onCreateView reads back.
     */
    public static TaskInnerFragment newInstance(int type) {
        TaskInnerFragment fragment = new TaskInnerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.seller_fragment_plan_inner, container, false);
        if (getArguments() != null) {
            mType = getArguments().getInt("type");
        }
        initView(view);
        EventBusUtil.getInstance().register(this);
        return view;
    }

    private void initView(View view) {
        // The recycler view belongs to the refresh layout, so the adapter, empty view and footer
        // all hang off mRefreshView.zRv.
        mRefreshView = (ZRvRefreshAndLoadMoreLayout) view.findViewById(R.id.plan_refreshLayout);
        mRvPlan = mRefreshView.zRv;
        mAdapter = new SellerTaskAdapter();
        mRvPlan.setAdapter(mAdapter);
        RvEmptyData rvEmptyData = new RvEmptyData(R.mipmap.seller_icon_no_plan, "当前无历史数据",
                "", "查看全部大易调车任务");
        RvEmptyView rvEmptyView = new RvEmptyView(getActivityP(), rvEmptyData);
        mRvPlan.addEmptyView(rvEmptyView);
        FooterData footerData = new FooterData(RvFooterViewStatue.STATUE_LOADED);
        RvFootView rvFootView = new RvFootView(getActivityP(), footerData);
        mRvPlan.addFooterView(rvFootView);
        // Both the footer and the empty-view button post a sticky BackName before navigating, so
        // the target screen can read it after it registers.
        mAdapter.setRvFooterViewClickListener(new RvFooterViewClickListener() {
            @Override
            public void onRvFooterViewClick(View footView) {
                EventBusUtil.getInstance().postSticky(new BackName("货源"));
                ARouterUtil.getInstance().enterActivity("/sellerplanlib/AllTaskActivity");

            }
        });
        rvEmptyView.setOnBtnClickListener(new RvEmptyView.OnBtnClickListener() {
            @Override
            public void onClick() {
                EventBusUtil.getInstance().postSticky(new BackName("货源"));
                ARouterUtil.getInstance().enterActivity("/sellerplanlib/AllTaskActivity");
            }
        });

        mRvPlan.setRvItemClickListener(new RvItemClickListener() {
            @Override
            public void onRvItemClick(View view, int position, int rvPosition) {
                HashMap<String, Object> hashMap = new HashMap<>();
                // position indexes the list last passed to showPlanList, and its id is sent as
                // "plan_detail_id".
                hashMap.put("plan_detail_id", mAdapter.getData().get(position).getId());
                ARouterUtil.getInstance().enterActivity("/sellerplanlib/TaskDetailActivity", hashMap, getActivityP(), new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                    }
                }, PLAN_DETAIL_ACTIVITY_REQUEST_CODE);

            }
        });
        mRefreshView.setOnRefreshListener(this);
        EventBusUtil.getInstance().register(this);
    }

    /**
     * Sticky, so an event posted before this fragment registered is still delivered once it
     * registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void executePlanFragmentReflushEvent(PlanFragmentRefreshEvent planFragmentRefreshEvent){
        // Goes straight to the shunt list request and skips requestUnit, so the dicBeans from the
        // last getUnitData are kept.
        basePresenter.getShuntListRequest(getActivityP());
        // Removing the sticky event once it is handled stops it from being delivered again on the
        // next registration.
        EventBus.getDefault().removeStickyEvent(planFragmentRefreshEvent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes every time the fragment becomes visible, through the layout whose refresh
        // listener is onRefresh.
        mRefreshView.autoRefresh();
    }

    @Override
    public void onDestroy() {
        // Clears any sticky refresh event still pending, so a later instance does not react to one
        // meant for this one.
        EventBus.getDefault().removeStickyEvent(PlanFragmentRefreshEvent.class);
        EventBusUtil.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showPlanList(ArrayList<PlanDetailBean> planDtoMainList) {
        // Replaces the whole data set and redraws every row; an empty list leaves the empty view
        // to show.
        mAdapter.setData(planDtoMainList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void bannerListResult(ArrayList<AdvertisementBean> advertisementBeanArrayList) {

    }

    @Override
    public void policyNoticeResult(ArrayList<NoticeBean> noticeBeanArrayList) {

    }

    @Override
    public void showMessageReadOrUnread(ArrayList<MessageCountBean> messageCountBeanArrayList) {

    }

    @Override
    public void confirmNotice() {

    }

    private ArrayList<DicBean> dicBeans;
    /**
     * Request code used when showVerifyPop's confirm button asks for needPermissions;
     * doRequestPermissionsResult checks for it.
     */
    private final int REQUEST_PERMISSIONS_CODE = 10001;
    /**
     * doRequestPermissionsResult checks the rationale for index 1 (read storage) and compares
     * result counts against this array's length of 3.
     */
    private final String[] needPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    private ArrayList<Shipper> brokeList = new ArrayList<>();

    @Override
    public void getUnitData(ArrayList<DicBean> dicBeans) {
        this.dicBeans = dicBeans;
        basePresenter.getShuntListRequest(getActivityP());
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For code 10019, each result that is not granted issues a new request for the same
        // permissions with the same code.
        switch (requestCode) {
            //权限回调
            case 10019:
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        // 申请授权
                        ActivityCompat.requestPermissions(getActivityP(), permissions, 10019);
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * Type 1 and type 2 get a title, a refuse button and a confirm button that requests
     * permissions. Type 4 gets no title, no cancel button and an acknowledge-only confirm button.
     * Any other type leaves the title and content empty, so no title is shown.
     */
    private void showVerifyPop(final int type) {
        final NormalDialog dialog = new NormalDialog(getActivityP());
        dialog.showNoPermissionDialog();
        String content = "";
        String title = "";
        String ensureText = getString(R.string.seller_apply_detail_agree);
        switch (type) {
            case 1:
                title = "存储权限获取";
                content = "大易货主需要获取存储空间权限，\n用于识别登录账户信息以及身份\n信息，开启存储权限将提升大易\n货主功能的使用流畅性";
                break;
            case 2:
                title = "拍摄、存储权限获取";
                content = "大易货主需要获取您的相机拍摄\n及存储权限，以便您进行分享";
                break;
            case 4:
                ensureText = "我知道了";
                content = "您已经拒绝授予对应权限，将影响部分功能的正常使用，建议您到相关设置中开启";
                break;
        }

        if (!TextUtils.isEmpty(title)) {
            dialog.setShowTitle(true);
            dialog.setTitle(title);
        } else {
            dialog.setShowTitle(false);
        }

        // Only the type 4 notice leaves out the cancel button.
        if (type != 4) {
            dialog.setCancel(getString(R.string.seller_apply_detail_refuse));
            dialog.setShowCancel(true);
        }

        dialog.setShowEnsure(true);
        dialog.setTvSureText(ensureText);
        dialog.setTvContentText(content);


        dialog.setOnEnsureClickListener(new NormalDialog.OnEnsureClickListener() {
            @Override
            public void onEnsureClick() {
                // For type 4 the confirm button only acknowledges the notice and requests nothing.
                if (type != 4) {
                    requestPermissions(needPermissions, REQUEST_PERMISSIONS_CODE);
                }
            }
        });

        dialog.setOnCancelClickListener(new OnCloseClickListener() {
            @Override
            public void onCancel() {
                // Cancelling the camera and storage prompt (type 2) swaps it for the type 4
                // notice; cancelling other types does nothing here.
                if (type == 2) {
                    dialog.closeDialog();
                    showVerifyPop(4);
                }
            }
        });

    }

    @Override
    public void doRequestPermissionsResult(int requestCode, int[] grantResults) {
        super.doRequestPermissionsResult(requestCode, grantResults);
        // The notice only follows when the system would still show a rationale for read storage.
        boolean b = ActivityCompat.shouldShowRequestPermissionRationale(getActivityP(), needPermissions[1]);
        if (b) {
            // Any of these shows the notice: another request code, no results, the first result
            // not granted, or a result count other than 3. For example, code 10001 with results
            // GRANTED, DENIED, GRANTED shows nothing, because only the first entry is checked.
            if (requestCode != REQUEST_PERMISSIONS_CODE ||
                    grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults.length != needPermissions.length) {
                showVerifyPop(4);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both screens refresh the list only when they return RESULT_CANCELED; other results
        // leave the list as is.
        if (resultCode == Activity.RESULT_CANCELED) {
            // Both request codes lead to the same refresh; any other code is ignored.
            switch (requestCode) {
                case PLAN_DETAIL_ACTIVITY_REQUEST_CODE:
                    mRefreshView.autoRefresh();
                    break;
                case PUBLISH_ACTIVITY_REQUEST_CODE:
                    mRefreshView.autoRefresh();
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void onPermissionReturn(ArrayList<MenuFunctionListBean> menuFunctionListBeans) {

    }

    @Override
    public void onRefresh() {
        // Starts the chain of requestUnit, then getUnitData, then getShuntListRequest, then
        // showPlanList.
        basePresenter.requestUnit(getActivityP());
        // Runs right after the request is issued rather than in a result callback, so the spinner
        // stops before the list is replaced.
        mRefreshView.setRefreshing(false);
    }
}
