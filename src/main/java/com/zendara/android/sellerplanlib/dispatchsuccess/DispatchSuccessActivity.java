/*
 * Shows the result page after a dispatch and offers sharing of the plan. onCreate shows a loading
 * dialog, then initData reads the intent's id, requestCode and type extras and asks the presenter
 * for one of three detail requests. The presenter answers through setDetailData or
 * getBillWayResult, which fill the views and dismiss the dialog. The type field set in initData
 * also steers setDetail. The share and QR clicks need the storage permissions and a loaded
 * mEntity, and missing permissions lead through showVerifyPop and doRequestPermissionsResult.
 */
package com.zendara.android.sellerplanlib.dispatchsuccess;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.zendara.android.commonlib.utils.ConstantsUtil;
import com.zendara.android.commonlib.utils.DateUtil;
import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.commonlib.utils.SysIntentUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.commonlib.utils.cache.DefaultDicUtil;
import com.zendara.android.commonlib.zview.ToolBarView;
import com.zendara.android.popdialoglib.NormalDialog;
import com.zendara.android.popdialoglib.inteface.OnCloseClickListener;
import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.AddressBean;
import com.zendara.android.sellercommonlib.bean.OrderDetailBean;
import com.zendara.android.sellercommonlib.bean.PlanDetailBean;
import com.zendara.android.sellercommonlib.bean.RecommendAdvantageRouteBean;
import com.zendara.android.sellercommonlib.popdialog.RecommendAdvantPopupWindow;
import com.zendara.android.sellercommonlib.popdialog.RecommendTransportationPopupWindow;
import com.zendara.android.sellercommonlib.utils.JumpPermissionManagementUtils;
import com.zendara.android.sellercommonlib.view.SharedView;

import java.io.File;
import java.util.HashMap;
import java.util.Objects;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendara.android.sellercommonlib.RouterList;

/**
 * 指派成功页面
 */
@Route(path = RouterList.PLAN_DISPATCH_SUCCESS)
public class DispatchSuccessActivity extends SellerBasePActivity<IDispatchSuccessActivityView, DispatchSuccessActivityPresenter<IDispatchSuccessActivityView>> implements IDispatchSuccessActivityView, View.OnClickListener {
    /**
     * Set only by setDetailData; on the requestCode 10017 waybill path it stays null, so the share
     * and QR clicks return without doing anything.
     */
    private PlanDetailBean mEntity;

    private TextView mTvZhuangAddr;//装货地
    private TextView mTvGoodsMsg;//货物类型
    private TextView mTvCompany;//所属公司
    private TextView mTvXieAddr;//卸货地
    private TextView mTvDistance;//配送距离
    private TextView mTvValidity;//有效期
    private TextView mTvValidityTitle;

    private TextView mTvPlanId;
    private SharedView sharedView;
    private ProgressDialog progressDialog;
    private RelativeLayout mRlRouteName;
    private TextView mTvRouteName;
    private TextView mTvZhuangAlia;
    private TextView mTvXieAlia;
    private LinearLayout mLlBottom;
    private TextView tvSuccess;
    private TextView mTvOne;
    private RelativeLayout rlMsg;

    /**
     * Unit text placed after weights; it starts as a fixed literal and is replaced by the
     * dictionary lookup in setDetail, so a recommendation popup built before the detail arrives
     * shows the literal.
     */
    private String formatGoodsWeightUnit = "吨";
    /**
     * Read from the intent's type extra, -1 when absent; 3 selects the shunt-detail request and
     * makes setDetail show the shunt number and skip the bottom bar and share preparation.
     */
    private int type;
    //运力推荐
    private RecommendTransportationPopupWindow recommendTransportationPopupWindow;
    /**
     * Second popup, created only when the first recommendation popup's ensure button is pressed.
     */
    private RecommendAdvantPopupWindow recommendAdvantPopupWindow;

    @Override
    protected DispatchSuccessActivityPresenter<IDispatchSuccessActivityView> initPresenter() {
        return new DispatchSuccessActivityPresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seller_activity_dispatch_success);

        sharedView = new SharedView(this);

        // Touching outside cannot cancel the dialog, but the key listener lets back dismiss it.
        // Otherwise it is dismissed at the end of setDetail or setBillDetail.
        progressDialog = ProgressDialog.show(this, "", "加载中。。。", true, false, dialog -> {
            try {
                dialog.dismiss();
            } catch (Exception ignore) {
            }
        });
        // Back dismisses the loading dialog and consumes the key, so the page remains open if a
        // request never calls back.
        progressDialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss();
                return true;
            }
            return false;
        });
        // initView must run first: the type 3 branch in initData writes to mTvOne and rlMsg, and
        // the presenter callbacks write to the other views looked up there.
        initView();
        initData();
    }

    private void initView() {
        ToolBarView toolbar = (ToolBarView) findViewById(R.id.toolbar_dispatch_success);
        toolbar.getTitleTv().setText(R.string.seller_goods_title);
        toolbar.getRightOneTv().setText(R.string.seller_dispatch_success_finish);
        // The toolbar's right text and the share and QR rows all route to onClick, which tells
        // them apart by view id.
        toolbar.getRightOneTv().setOnClickListener(this);
        mTvCompany = (TextView) findViewById(R.id.tv_plan_company);
        tvSuccess = (TextView) findViewById(R.id.tv_success);

        mTvPlanId = (TextView) findViewById(R.id.tv_plan_item_num);
        mTvZhuangAddr = (TextView) findViewById(R.id.tv_destination_zhuang_address);
        mTvXieAddr = (TextView) findViewById(R.id.tv_destination_xie_address);
        mTvGoodsMsg = (TextView) findViewById(R.id.tv_goods_msg);
        mTvDistance = (TextView) findViewById(R.id.tv_distance);
        mTvValidity = (TextView) findViewById(R.id.tv_plan_validity);
        mTvValidityTitle = (TextView) findViewById(R.id.tv_plan_validity_title);

        findViewById(R.id.rl_weixin_share).setOnClickListener(this);
        findViewById(R.id.rl_qr_code).setOnClickListener(this);
        mTvRouteName = (TextView) findViewById(R.id.tv_plan_route_name);
        mRlRouteName = (RelativeLayout) findViewById(R.id.rl_plan_route);

        mTvZhuangAlia = (TextView) findViewById(R.id.tv_destination_zhuang_alia);
        mTvXieAlia = (TextView) findViewById(R.id.tv_destination_xie_alia);
        mLlBottom = (LinearLayout) findViewById(R.id.ll_success_bottom);

        mTvOne = (TextView) findViewById(R.id.tv_one);
        rlMsg = (RelativeLayout) findViewById(R.id.rl_msg);

    }

    private void initData() {

        Intent intent = getIntent();
        String id = intent.getStringExtra("id");
        // Missing extras default to -1, which falls through to the plain plan-detail request.
        int requestCode = intent.getIntExtra("requestCode", -1);
        type = intent.getIntExtra("type", -1);
        // requestCode 10017 loads the waybill whatever type is. With any other requestCode, type 3
        // loads shunt detail and relabels the number row, and all other types load plan detail.
        if (requestCode == 10017) {
            basePresenter.getWayBill(this, id);

        } else {
            if (type == 3) {
                mTvOne.setText("任务号");
                rlMsg.setVisibility(View.GONE);
                basePresenter.getPlanShuntDetailRequest(this, id);

            } else {
                basePresenter.requestDetailMsg(this, id);
            }


        }
    }

    @Override
    public void getBillWayResult(OrderDetailBean order) {
        setBillDetail(order);
    }


    /**
     * Stores the entity first because setDetail reads only mEntity and the type field.
     */
    @Override
    public void setDetailData(PlanDetailBean planDetailBean) {
        this.mEntity = planDetailBean;
        setDetail();
    }

    /**
     * Builds a two-step bottom popup chain. The first popup shows the recommendation with the
     * current weight unit and no checkbox. Its ensure button dismisses it and opens a second
     * popup, whose ensure button dials the recommendation's shunt contact number. A null bean
     * shows nothing.
     */
    @Override
    public void recommendAdvantageRouteResult(RecommendAdvantageRouteBean recommendAdvantageRouteBean) {
        if (recommendAdvantageRouteBean != null) {
            recommendTransportationPopupWindow = new RecommendTransportationPopupWindow(DispatchSuccessActivity.this);
            recommendTransportationPopupWindow.setCheckBoxVisibility(View.GONE);//是否隐藏复选框
            recommendTransportationPopupWindow.setOutsideTouch(false);
            recommendTransportationPopupWindow.setData(recommendAdvantageRouteBean, formatGoodsWeightUnit);
            recommendTransportationPopupWindow.setOnEnsureClickListener(new RecommendTransportationPopupWindow.OnEnsureClickListener() {
                @Override
                public void onCancel() {
                    //无操作
                }

                @Override
                public void onEnsureClick() {
                    //弹窗提示
                    recommendTransportationPopupWindow.dismiss();

                    recommendAdvantPopupWindow = new RecommendAdvantPopupWindow(DispatchSuccessActivity.this);
                    recommendAdvantPopupWindow.setOutsideTouch(false);
                    recommendAdvantPopupWindow.setData(recommendAdvantageRouteBean);
                    recommendAdvantPopupWindow.setOnEnsureClickListener(new RecommendAdvantPopupWindow.OnEnsureClickListener() {
                        @Override
                        public void onEnsureClick() {
                            //调用电话
                            SysIntentUtil.callPhone(recommendAdvantageRouteBean.getShuntContactsTel(), DispatchSuccessActivity.this);
                        }
                    });
                    recommendAdvantPopupWindow.showBottom();
                }
            });
            recommendTransportationPopupWindow.showBottom();
        }
    }

    /**
     * Fills the page from mEntity and dismisses the loading dialog at the end; callers must set
     * mEntity before calling.
     */
    private void setDetail() {
        // An empty shipper name leaves the company view's existing text in place.
        if (!TextUtils.isEmpty(mEntity.getShipper().getName())) {
            mTvCompany.setText(mEntity.getShipper().getName());
        }
        //判断是计划的还是，还是任务的没有
        if (type==3){
            // String concatenation turns the number into text; for type 3 it appears under the
            // label that initData changed.
            mTvPlanId.setText(""+mEntity.getShuntNo());
        }else {
            mTvPlanId.setText("" + mEntity.getPlanNo());
        }
        AddressBean loadAddr;
        // Only route mode 2 reads the address list; other modes, or a missing list, use the single
        // load address. Example: mode 2 with three addresses shows the first, and mode 2 with an
        // empty list gives null, so the address views keep their previous text.
        if (!Objects.nonNull(mEntity.getLoadAddrList()) || mEntity.getLoadAddrList() == null || mEntity.getRouteMode() != 2) {
            loadAddr = mEntity.getLoadAddr();
        } else {
            if (mEntity.getLoadAddrList().size() > 0)
                loadAddr = mEntity.getLoadAddrList().get(0);
            else
                loadAddr = null;
        }

        AddressBean unloadAddr;
        // Same choice as for the load address, applied to the unload address list.
        if (!Objects.nonNull(mEntity.getUnloadAddrList()) || mEntity.getUnloadAddrList() == null || mEntity.getRouteMode() != 2) {
            unloadAddr = mEntity.getUnloadAddr();
        } else {
            if (mEntity.getUnloadAddrList().size() > 0)
                unloadAddr = mEntity.getUnloadAddrList().get(0);
            else
                unloadAddr = null;
        }
        if (loadAddr != null) {
            mTvZhuangAddr.setText(loadAddr.getAddr());
            // Aliases are written only when non-empty, so a blank alias keeps the view's existing
            // text.
            if (!TextUtils.isEmpty(loadAddr.getAddrAlias())) {
                mTvZhuangAlia.setText(loadAddr.getAddrAlias());
            }
        }
        if (unloadAddr != null) {
            mTvXieAddr.setText(unloadAddr.getAddr());
            if (!TextUtils.isEmpty(unloadAddr.getAddrAlias())) {
                mTvXieAlia.setText(unloadAddr.getAddrAlias());
            }
        }
        // Route mode 2 shows a placeholder distance; otherwise a mileage of 35 shows as 35
        // followed by the kilometre suffix.
        if (mEntity.getRouteMode() == 2) {
            mTvDistance.setText("-- 公里");
        } else {
            mTvDistance.setText(mEntity.getMileage() + " 公里");
        }
        // Overwrites the shared unit field so later recommendation popups use this plan's unit;
        // the goods line then joins name, a space, the weight formatted by
        // StringUtil.endStringFormat, and the unit.
        formatGoodsWeightUnit = getUnitString(mEntity.getGoodsWeightUnit());
        mTvGoodsMsg.setText(mEntity.getGoodsName() + " " + StringUtil.endStringFormat(mEntity.getGoodsWeight()) + formatGoodsWeightUnit);

        // Start and end times are converted to Long, formatted by DateUtil and joined with a dash
        // into one validity text.
        String start = DateUtil.getTimeLineFormat(Long.valueOf(mEntity.getStartTime()));
        String end = DateUtil.getTimeLineFormat(Long.valueOf(mEntity.getEndTime()));
        mTvValidity.setText(start + " — " + end);

        if (!TextUtils.isEmpty(mEntity.getRouteName())) {
            mRlRouteName.setVisibility(View.VISIBLE);
            mTvRouteName.setText(mEntity.getRouteName());
        } else {
            mRlRouteName.setVisibility(View.GONE);
        }
        // Driver-receipt plans show the bottom bar, but the type 3 check below hides it again, so
        // that later check decides the final visibility for type 3.
        if (mEntity.isDriverReceipt()) {
            mLlBottom.setVisibility(View.VISIBLE);
        } else {
            mLlBottom.setVisibility(View.GONE);
        }
        if (type == 3) {
            mLlBottom.setVisibility(View.GONE);
        } else {
            // Only non-type-3 pages prepare the share view from mEntity, which the QR and share
            // clicks later read from.
            sharedView.updateShareView(mEntity);
        }
        // Dismisses only if still showing, since the back key may already have closed the dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

    }

    /**
     * Fills the same views from a waybill's order instead of a plan: the number row shows the
     * order number, and the validity title and value are hidden on this path.
     */
    private void setBillDetail(OrderDetailBean order) {
        if (!TextUtils.isEmpty(order.getOrder().getShipperCname())) {
            mTvCompany.setText(order.getOrder().getShipperCname());
        }
        if (order.getOrder() != null) {
            mTvPlanId.setText(order.getOrder().getOrderNo());
        }
        String from = order.getOrder().getLoadAddr();
        mTvZhuangAddr.setText(from);
        if (!TextUtils.isEmpty(order.getOrder().getLoadAddrAlias())) {
            mTvZhuangAlia.setText(order.getOrder().getLoadAddrAlias());
        }

        String to = order.getOrder().getUnloadAddr();
        mTvXieAddr.setText(to);
        if (!TextUtils.isEmpty(order.getOrder().getUnloadAddrAlias())) {
            mTvXieAlia.setText(order.getOrder().getUnloadAddrAlias());
        }
        // Mileage is always shown with the kilometre suffix here; there is no route-mode
        // placeholder on this path.
        String mileage = order.getOrder().getMileage() + " 公里";
        mTvDistance.setText(mileage);

        // Goods name, weight and dictionary unit are joined with no separator between them.
        mTvGoodsMsg.setText(order.getOrder().getGoodsName() + order.getOrder().getGoodsWeight() + getUnitString(order.getOrder().getGoodsWeightUnit()));
        mTvValidityTitle.setVisibility(View.GONE);

        mTvValidity.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(order.getOrder().getRouteName())) {
            mRlRouteName.setVisibility(View.VISIBLE);
            mTvRouteName.setText(order.getOrder().getRouteName());
        } else {
            mRlRouteName.setVisibility(View.GONE);
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Toolbar finish: returns result code 10017 to the caller and closes the page.
        if (i == R.id.tv_right_one) {
            setResult(10017);
            finish();
        } else if (i == R.id.rl_qr_code) {
            // Without the storage permissions the storage prompt appears instead. With them, a
            // missing plan returns, and settlement objects "4" and "1" get a toast that sharing is
            // not supported.
            if (hasPermission(needPermissions)) {
                if (mEntity == null) {
                    return;
                }
                if (mEntity.getSettleObj().equals("4") || mEntity.getSettleObj().equals("1")) {
                    ToastUtil.shortToast(this, "结算对象为联盟或者承运人（自动分润）时，不支持分享货源");
                } else {
                    // When the first file does not exist on disk, getBmp is called again, and the
                    // save dialog opens only if that second file exists. Otherwise the first file
                    // goes straight to refreshCamera and the dialog.
                    File file = sharedView.getBmp(DispatchSuccessActivity.this);
                    if (file != null && !file.exists()) {
                        File bmpTemp = sharedView.getBmp(DispatchSuccessActivity.this);
                        if (bmpTemp != null && bmpTemp.exists()) {
                            sharedView.refreshCamera(bmpTemp);
                            Dialog dialog = new Dialog(this);
                            dialog.setContentView(R.layout.seller_layout_save_qr_dialog);
                            dialog.show();
                            dialog.setCancelable(true);
                        }
                    } else {
                        sharedView.refreshCamera(file);
                        Dialog dialog = new Dialog(this);
                        dialog.setContentView(R.layout.seller_layout_save_qr_dialog);
                        dialog.show();
                        dialog.setCancelable(true);
                    }

                }
            } else {
                showVerifyPop(1);
            }


        } else if (i == R.id.rl_weixin_share) {
            if (hasPermission(needPermissions)) {
                if (mEntity == null) {
                    return;
                }
                if (mEntity.getSettleObj().equals("4") || mEntity.getSettleObj().equals("1")) {
                    ToastUtil.shortToast(this, "结算对象为联盟或者承运人（自动分润）时，不支持分享货源");
                } else {
                    // Records a tracking event keyed by plan number, then calls sendShare with 0.
                    HashMap<String, Object> map = new HashMap<>(1);
                    map.put("plan_no", mEntity.getPlanNo());
                    umengBuriedPoint(map, ConstantsUtil.CLICK_PLAN_LIST_SHARE_WECHAT);
                    sharedView.sendShare(0, DispatchSuccessActivity.this);
                }
            } else {
                showVerifyPop(1);
            }


        }
    }

    /**
     * Looks up the display text for a unit code in a fixed dictionary through DefaultDicUtil; both
     * detail paths use it.
     */
    private String getUnitString(String unit) {
        return DefaultDicUtil.getDic("hwzldwdm", unit);
    }


    /**
     * Builds a permission dialog whose text depends on the type argument, which shadows the type
     * field. Type 1 asks for storage, type 2 for camera and storage, and type 4 says the
     * permission was refused. Types other than 4 get a refuse button and an ensure button that
     * requests needPermissions; type 4 keeps one button that opens the system settings.
     */
    private void showVerifyPop(int type) {
        final NormalDialog normalDialog;
        normalDialog = new NormalDialog(this);
        normalDialog.showNoPermissionDialog();
        String title = "";
        String content = "";
        String btnContent = getString(R.string.seller_apply_detail_agree);
        switch (type) {
            case 1:
                title = "存储权限获取";
                content = "示例货主需要获取存储空间权限，\n用于识别登录账户信息以及身份\n信息，开启存储权限将提升示例\n货主功能的使用流畅性";
                break;
            case 2:
                title = "拍摄、存储权限获取";
                content = "示例货主需要获取您的相机拍摄\n及存储权限，以便您进行分享";
                break;

            case 4:
                btnContent = "我知道了";
                content = "您已经拒绝授予对应权限，将影响部分功能的正常使用，建议您到相关设置中开启";
                break;
            default:

                break;

        }
        // Type 4 and unknown types leave the title empty, so the title row is hidden.
        if (!TextUtils.isEmpty(title)) {
            normalDialog.setShowTitle(true);
            normalDialog.setTitle(title);
        } else {
            normalDialog.setShowTitle(false);
        }
        if (type != 4) {
            normalDialog.setCancel(getString(R.string.seller_apply_detail_refuse));
            normalDialog.setShowCancel(true);
        }
        normalDialog.setShowEnsure(true);
        normalDialog.setTvSureText(btnContent);
        normalDialog.setTvContentText(content);
        normalDialog.setOnEnsureClickListener(new NormalDialog.OnEnsureClickListener() {
            @Override
            public void onEnsureClick() {
                if (type != 4) {
                    requestPermissions(needPermissions, REQUEST_PERMISSIONS_CODE);
                } else {
                    JumpPermissionManagementUtils.toSetting(DispatchSuccessActivity.this);
                }
            }
        });
        // Refusing closes the dialog; only type 2 follows up with the type 4 settings prompt.
        normalDialog.setOnCancelClickListener(new OnCloseClickListener() {
            @Override
            public void onCancel() {
                normalDialog.closeDialog();
                if (type == 2) {
                    showVerifyPop(4);
                }
            }
        });
    }

    /**
     * Order matters: index 1 is the permission checked for a rationale in
     * doRequestPermissionsResult, and the length is compared with the result count.
     */
    private final String[] needPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Passed to requestPermissions from the dialog and compared when the results come back.
     */
    private final int REQUEST_PERMISSIONS_CODE = 10001;


    @Override
    public void doRequestPermissionsResult(int requestCode, int[] grantResults) {
        super.doRequestPermissionsResult(requestCode, grantResults);
        // Acts only when the system would show a rationale for the read-storage permission. Then
        // the settings prompt appears if the code differs, the first result is not granted, or the
        // result count is not two. Example: code 10001 with both results denied shows it.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, needPermissions[1])) {
            //禁用
            if (requestCode != REQUEST_PERMISSIONS_CODE || !(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) || grantResults.length != needPermissions.length) {
                showVerifyPop(4);
            }
        }
    }
}
