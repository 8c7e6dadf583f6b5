/*
 * Screen for creating a route or editing one; it gathers every field into one RouteAddBean that
 * the presenter sends to the server. Route name and distance come from popups, and the name is
 * kept only after the presenter reports it is not a duplicate. Load address, unload address and
 * signers come from routed picker screens whose results arrive in onActivityResult. In edit mode a
 * sticky RouteBean event prefills the bean and the labels. The save button checks the labels and
 * the signer list, then calls addRoute or updateRoute2, and the presenter answers through
 * createRoute, updateRoute or routeName.
 */
package com.zendara.android.sellerplanlib.addroute;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.utils.ARouterUtil;
import com.zendara.android.commonlib.utils.EventBusUtil;
import com.zendara.android.commonlib.utils.SoftInputUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.AddressBean;
import com.zendara.android.sellercommonlib.bean.RouteAddBean;
import com.zendara.android.sellercommonlib.bean.RouteBean;
import com.zendara.android.sellercommonlib.bean.RouteSignerBean;
import com.zendara.android.sellerplanlib.popupwindow.DistancePopupWindow;
import com.zendara.android.sellerplanlib.popupwindow.PublishActivityPopupWindowManager;
import com.zendara.android.sellerplanlib.popupwindow.RouteNameCheckPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 新建/编辑路线界面
 */
public class AddRouteActivity extends SellerBasePActivity implements
        View.OnClickListener, IRouteAddView {
    //当前输入上下文
    private Context activityContext;
    /**
     * 添加路线，取消按钮
     */
    private TextView cancelRouteButton, addRouteButton;

    /**
     * 路线名称，装车地，卸车地，运输距离，签收员
     */
    private TextView routeNameText, loadAddressText, unloadAddressText, mileageText,mileageHint, signerText;

    /**
     * 路线对象封装类
     */
    private RouteAddBean routeAddBean;

    /**
     * 弹窗管理类
     */
    private PublishActivityPopupWindowManager popupWindowManager;


    /**
     * 路线名称编辑框
     */
    private RouteNameCheckPopupWindow routeNamePopup;
    /**
     * 运输距离编辑框
     */
    private DistancePopupWindow distancePopup;

    /**
     * 签收员Id
     */
    private ArrayList<String> signerIds = new ArrayList<>();

    /**
     * 编辑路线标识符
     */
    private boolean editMode = false;

    /**
     * Delegates to createPresenter so the presenter type is chosen in one overridable place. The
     * casts to RouteAddPresenter in onClick and confirmRouteName rely on it returning that type.
     */
    @Override
    protected BasePresenter initPresenter() {
        return createPresenter();
    }

    protected RouteAddPresenter<IRouteAddView> createPresenter() {
        return new RouteAddPresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seller_activity_add_route);
        // Holds this activity and is used for every toast and soft keyboard call on this screen.
        this.activityContext = this;

        findViews();
        setContrl();
        // The bean must exist before the EventBus registration below, because the sticky edit
        // event writes straight into it.
        routeAddBean = new RouteAddBean();
        //<editor-fold desc="Description">初始化弹窗管理类 </editor-fold>
        popupWindowManager = new PublishActivityPopupWindowManager();
        // editMode must be set before registering, because a sticky RouteBean subscriber can be
        // called during registration and onRouteEditEvent ignores the event while editMode is
        // false.
        if (getIntent().getBooleanExtra("edit", false)) {
            editMode = getIntent().getBooleanExtra("edit", false);

        }

        //注册eventbus
        EventBusUtil.getInstance().register(this);


    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onRouteEditEvent(RouteBean bean) {
        // Outside edit mode the event is ignored, so a RouteBean still posted as sticky does not
        // fill a new-route form.
        if (!editMode) {
            return;
        }
        //<editor-fold desc="Description">赋值 </editor-fold>
        routeAddBean.setId(bean.getId());
        routeAddBean.setRouteName(bean.getRouteName());
        routeAddBean.setLoadProvince(bean.getLoadProvince());
        routeAddBean.setLoadCity(bean.getLoadCity());
        routeAddBean.setLoadCounty(bean.getLoadCounty());
        routeAddBean.setLoadAddrDetail(bean.getLoadAddrDetail());
        routeAddBean.setLoadAddr(bean.getLoadAddr());
        routeAddBean.setLoadAddrAlias(bean.getLoadAddrAlias());
        routeAddBean.setLoadLat(bean.getLoadLat());
        routeAddBean.setLoadLon(bean.getLoadLon());
        routeAddBean.setLoadContacts(bean.getLoadContacts());
        routeAddBean.setLoadContactsTel(bean.getLoadContactsTel());

        //卸货地址
        routeAddBean.setUnloadProvince(bean.getUnloadProvince());
        routeAddBean.setUnloadCity(bean.getUnloadCity());
        routeAddBean.setUnloadCounty(bean.getUnloadCounty());
        routeAddBean.setUnloadAddrDetail(bean.getUnloadAddrDetail());
        routeAddBean.setUnloadAddr(bean.getUnloadAddr());
        routeAddBean.setUnloadAddrAlias(bean.getUnloadAddrAlias());
        routeAddBean.setUnloadLat(bean.getUnloadLat());
        routeAddBean.setUnloadLon(bean.getUnloadLon());
        routeAddBean.setUnloadContacts(bean.getUnloadContacts());
        routeAddBean.setUnloadContactsTel(bean.getUnloadContactsTel());
        routeAddBean.setMileage(bean.getMileage());
        // The route's signer ids are appended to the shared signerIds list. That same list is sent
        // to the signer picker and is tested for emptiness when saving.
        for (RouteSignerBean signerBean : bean.getSigner().getData()) {
            signerIds.add(signerBean.getId());
        }
        routeAddBean.setSignerIds(signerIds);

        /**
         * 页面控件赋值
         */
        routeNameText.setText(bean.getRouteName());
        // Line breaks are removed only for display, so "Gate 2\nDock 5" shows as "Gate 2Dock 5"
        // while the bean keeps the text as received.
        loadAddressText.setText(bean.getLoadAddrDetail().contains("\n") ? bean.getLoadAddrDetail().replace("\n", "") : bean.getLoadAddrDetail());
        unloadAddressText.setText(bean.getUnloadAddrDetail().contains("\n") ? bean.getUnloadAddrDetail().replace("\n", "") : bean.getUnloadAddrDetail());
        mileageText.setText(bean.getMileage());
        // Shows the unit label next to the distance value, the same step confirmDistance takes
        // after a value is entered.
        mileageHint.setVisibility(View.VISIBLE);
        // Shows how many signers there are, not their names; three ids display as "3".
        signerText.setText(signerIds.size() + "");

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber registered in onCreate so no further events reach this
        // destroyed activity.
        EventBusUtil.getInstance().unregister(this);
    }

    /**
     * @Description: 控件id初始化
     */
    private void findViews() {
        //<editor-fold desc="Description">初始化控件 </editor-fold>
        //返回按钮
        cancelRouteButton = (TextView) findViewById(R.id.btn_cancel_route);
        //添加路线按钮
        addRouteButton = (TextView) findViewById(R.id.btn_add_route);
        //路线名称选择框
        routeNameText = (TextView) findViewById(R.id.tv_route_text);
        //装货地址
        loadAddressText = (TextView) findViewById(R.id.tv_load_text);
        //卸货地址
        unloadAddressText = (TextView) findViewById(R.id.tv_down_text);
        //运输距离
        mileageText = (TextView) findViewById(R.id.tv_kilo_text);
        //签收员
        signerText = (TextView) findViewById(R.id.tv_sign_text);
        //公里
        mileageHint = (TextView) findViewById(R.id.tv_kilo);

    }

    /**
     * @Description: 控件点击事件初始化
     */
    public void setContrl() {
        //<editor-fold desc="Description">监听事件 </editor-fold>
        routeNameText.setOnClickListener(this);
        // All seven clickable views share this activity as listener, and onClick tells them apart
        // by view id.
        loadAddressText.setOnClickListener(this);
        unloadAddressText.setOnClickListener(this);
        mileageText.setOnClickListener(this);
        signerText.setOnClickListener(this);
        cancelRouteButton.setOnClickListener(this);
        addRouteButton.setOnClickListener(this);
    }

    /**
     * @Description: 控件点击事件
     */
    @Override
    public void onClick(View v) {
        // Each branch opens a popup, opens a picker screen for a result, closes the screen or
        // saves the route.
        int id = v.getId();
        if (id == R.id.btn_cancel_route) {
            //<editor-fold desc="Description">取消添加路线 </editor-fold>
            finish();
        } else if (id == R.id.tv_route_text) {
            //<editor-fold desc="Description">路线名称选择 </editor-fold>
            showRouteNamePopup();
        } else if (id == R.id.tv_load_text) {
            //<editor-fold desc="Description">装货地址选择 </editor-fold>

            HashMap<String, Object> loadHashMap = new HashMap<>();
            // The value 10008 is sent both as the "from" extra and as the request code;
            // onActivityResult matches requestCode 10008 to fill the load fields.
            loadHashMap.put("from", 10008);
            ARouterUtil.getInstance().navigateForResult("/sellerplanlib/UsedAddressActivity",
                    loadHashMap, this, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {

                        }
                    }, 10008);

        } else if (id == R.id.tv_down_text) {
            //<editor-fold desc="Description">卸货地址选择 </editor-fold>
            HashMap<String, Object> unloadHashMap = new HashMap<>();
            // Same picker screen as the load address, but with 10009, which onActivityResult maps
            // to the unload fields.
            unloadHashMap.put("from", 10009);
            ARouterUtil.getInstance().navigateForResult("/sellerplanlib/UsedAddressActivity",
                    unloadHashMap, this, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {

                        }
                    }, 10009);

        } else if (id == R.id.tv_kilo_text) {
            //<editor-fold desc="Description">运输距离距离输入 </editor-fold>
            showDistancePopup();
        } else if (id == R.id.tv_sign_text) {
            //<editor-fold desc="Description">指定签收员 </editor-fold>
            HashMap<String, Object> map = new HashMap<>();
            // The current signer ids go out under "signers" with the screen title as "from", and
            // the reply is handled under request code 10012.
            map.put("signers", signerIds);
            map.put("from", getResources().getString(R.string.seller_route_add_title));
            ARouterUtil.getInstance().navigateForResult("/sellerplanlib/AssignOperatorActivity", map, this, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {

                }
            }, 10012);
        } else if (id == R.id.btn_add_route) {
            //<editor-fold desc="Description">添加路线 </editor-fold>
            if (editMode) {//编辑路线
                // Edit mode checks only the name, the distance and the signers; the two address
                // labels are not tested here. Each label check trims, so text of only spaces
                // counts as empty, and the first failing check shows its toast and stops.
                if (TextUtils.isEmpty(routeNameText.getText().toString().trim())) {
                    ToastUtil.showToast(activityContext, "请填写线路名称");
                    return;
                } else if (TextUtils.isEmpty(mileageText.getText().toString().trim())) {
                    ToastUtil.showToast(activityContext, "请填写运输距离");
                    return;
                } else if (signerIds == null || signerIds.size() < 1) {
                    ToastUtil.showToast(activityContext, "请选择签收员");
                    return;
                }else{
                    ((RouteAddPresenter) presenter).updateRoute2(this,routeAddBean);
                }

            } else {//添加路线
                // A new route needs all five, checked in this order: name, load address, unload
                // address, distance and at least one signer. The bean goes to addRoute only when
                // every check passes.
                if (TextUtils.isEmpty(routeNameText.getText().toString().trim())) {
                    ToastUtil.showToast(activityContext, "请填写线路名称");
                    return;
                } else if (TextUtils.isEmpty(loadAddressText.getText().toString().trim())) {
                    ToastUtil.showToast(activityContext, "请选择装货地址");
                    return;
                } else if (TextUtils.isEmpty(unloadAddressText.getText().toString().trim())) {
                    ToastUtil.showToast(activityContext, "请选择卸货地址");
                    return;
                } else if (TextUtils.isEmpty(mileageText.getText().toString().trim())) {
                    ToastUtil.showToast(activityContext, "请填写运输距离");
                    return;
                } else if (signerIds == null || signerIds.size() < 1) {
                    ToastUtil.showToast(activityContext, "请选择签收员");
                    return;
                }
                ((RouteAddPresenter) presenter).addRoute(this, routeAddBean);
            }
        }
    }

    /**
     * startActivityForResult的回调接口
     *
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both codes must match. Signer results use resultCode 10012 with requestCode 10012, and
        // address results use resultCode 10003 with requestCode 10008 or 10009; any other pair,
        // including a cancelled picker, changes nothing.
        if (resultCode == 10012) {
            if (requestCode == 10012) {
                //<editor-fold desc="Description">获取指派的签收员信息 </editor-fold>
                if (null != data) {
                    ArrayList<String> receiverIds = data.getStringArrayListExtra("receivers");
                    // The list is cleared and refilled in place rather than replaced, so the same
                    // signerIds object serves the picker extra, the save checks and the bean.
                    signerIds.clear();
                    signerIds.addAll(receiverIds);
                    if (signerIds != null) {
                        //<editor-fold desc="Description">签收员数量和id赋值</editor-fold>
                        signerText.setText(signerIds.size() + "");
                        routeAddBean.setSignerIds(signerIds);

                    }
                }
            }

        } else if (resultCode == 10003) {
            if (requestCode == 10008) {
                //<editor-fold desc="Description">装货地址回调 </editor-fold>
                if (null != data) {
                    // The chosen address is a Parcelable stored under "selected_address" inside a
                    // Bundle extra that has the same key.
                    Bundle bundle = data.getBundleExtra("selected_address");
                    AddressBean addressBean = bundle.getParcelable("selected_address");
                    //<editor-fold desc="Description">赋值 </editor-fold>
                    if (addressBean!=null){
                        // The label shows only the detailed address, while the bean gets every
                        // address part, the contact details and the coordinates.
                        loadAddressText.setText(addressBean.getAddrDetail());
                        //装货地址
                        routeAddBean.setLoadProvince(addressBean.getProvince());
                        routeAddBean.setLoadCity(addressBean.getCity());
                        routeAddBean.setLoadCounty(addressBean.getCounty());
                        routeAddBean.setLoadAddrDetail(addressBean.getAddrDetail());
                        routeAddBean.setLoadAddr(addressBean.getAddr());
                        routeAddBean.setLoadAddrAlias(addressBean.getAddrAlias());
                        // The coordinates are turned into strings by concatenation; for a numeric
                        // 31.23 this gives "31.23".
                        routeAddBean.setLoadLat("" + addressBean.getLat());
                        routeAddBean.setLoadLon("" + addressBean.getLon());
                        routeAddBean.setLoadContacts(addressBean.getContacts());
                        routeAddBean.setLoadContactsTel(addressBean.getContactsTel());
                    }

                }
            } else if (requestCode == 10009) {
                //<editor-fold desc="Description">卸货地址回调 </editor-fold>
                if (null != data) {
                    // Works like the load branch but writes the unload label and the unload
                    // fields.
                    Bundle bundle = data.getBundleExtra("selected_address");
                    AddressBean addressBean = bundle.getParcelable("selected_address");
                    if (addressBean!=null){
                        //<editor-fold desc="Description">赋值 </editor-fold>
                        unloadAddressText.setText(addressBean.getAddrDetail());
                        //卸货地址
                        routeAddBean.setUnloadProvince(addressBean.getProvince());
                        routeAddBean.setUnloadCity(addressBean.getCity());
                        routeAddBean.setUnloadCounty(addressBean.getCounty());
                        routeAddBean.setUnloadAddrDetail(addressBean.getAddrDetail());
                        routeAddBean.setUnloadAddr(addressBean.getAddr());
                        routeAddBean.setUnloadAddrAlias(addressBean.getAddrAlias());
                        routeAddBean.setUnloadLat("" + addressBean.getLat());
                        routeAddBean.setUnloadLon("" + addressBean.getLon());
                        routeAddBean.setUnloadContacts(addressBean.getContacts());
                        routeAddBean.setUnloadContactsTel(addressBean.getContactsTel());
                    }

                }
            }

        }
    }

    /**
     * 显示路线名称编辑框
     */
    private void showRouteNamePopup() {
        // The popup is built once, with its cancel, dismiss and save callbacks. On later openings
        // the edit box is refilled from the current name label and the cursor goes to its end; a
        // name of 8 characters puts the cursor at position 8.
        if (null == routeNamePopup) {
            this.routeNamePopup = new RouteNameCheckPopupWindow(this, routeNameText);
            /**
             * 回调，取消路线编辑框
             */
            this.routeNamePopup.cancelOnClickListener(view -> dismissRouteNamePopup(view));
            /**
             * 回调，路线名称取消监听
             */
            this.routeNamePopup.setRouteNamePopupWindowDismissListener(() -> onRouteNamePopupDismiss());
            /**
             * 回调，确认路线名称（api校验）
             */
            this.routeNamePopup.saveOnClickListener(view -> confirmRouteName(view));
        } else if (!TextUtils.isEmpty(routeNameText.getText().toString())) {
            this.routeNamePopup.getEditText().setText(routeNameText.getText().toString());
            this.routeNamePopup.getEditText().setSelection(routeNameText.getText().toString().length());
        }
        // Showing the popup and raising the keyboard happen on every call, whether the popup is
        // new or reused.
        this.routeNamePopup.showPopupWindow();
        SoftInputUtil.getInstance().showSoftInput(activityContext, this.routeNamePopup.getEditText());

    }

    /**
     * 路线名称编辑框取消事件
     *
     * @param view
     */
    private void dismissRouteNamePopup(View view) {
        this.routeNamePopup.dismiss();
    }

    /**
     * 路线隐藏编辑框， 隐藏错误提示文字
     */
    private void onRouteNamePopupDismiss() {
        // Runs on every dismissal, so the next opening starts with no leftover duplicate warning
        // and with the keyboard hidden.
        this.routeNamePopup.getErrorTipView().setVisibility(View.GONE);
        SoftInputUtil.getInstance().hideSoftInput(activityContext, this.routeNamePopup.getEditText());
    }

    /**
     * 依赖于验证路线名称的接口的结果
     *
     * @param view
     */
    private void confirmRouteName(View view) {
        if (TextUtils.isEmpty(this.routeNamePopup.getEditText().getText().toString().replaceAll(" ", ""))) {
            ToastUtil.showToast(activityContext, "线路名称不能为空！");
        } else {
            ((RouteAddPresenter) presenter).checkRouteName(this, this.routeNamePopup.getEditText().getText().toString().replaceAll(" ", ""));
        }
    }

    /**
     * 显示运输距离编辑框
     */
    private void showDistancePopup() {
        // Created lazily through the popup manager with an empty first callback, a cancel handler
        // and a confirm handler; later calls only show the existing popup.
        if (null == this.distancePopup) {
            this.distancePopup = this.popupWindowManager.createDistancePopupWindow(this,
                    () -> {
                    },
                    view -> dismissDistancePopup(view),
                    view -> {
                        confirmDistance(view);
                    });
        }
        this.distancePopup.showPopupWindow();
    }

    /**
     * 运输距离编辑框的取消事件
     *
     * @param view
     */
    private void dismissDistancePopup(View view) {
        // Acts only while the popup is showing.
        if (this.distancePopup.isShowing()) {
            this.distancePopup.dismiss();
        }
    }

    /**
     * 运输距离编辑框的确认事件，赋值运输距离数值
     *
     * @param view
     */
    private void confirmDistance(View view) {
        // Acts only while the popup is showing. An empty entry keeps the popup open and shows a
        // hint toast; otherwise the popup closes, the label shows the text as typed and the bean
        // stores it trimmed.
        if (this.distancePopup.isShowing()) {
            if (!TextUtils.isEmpty(this.distancePopup.getEditText().getText().toString())) {
                this.distancePopup.dismiss();
                mileageText.setText(this.distancePopup.getEditText().getText());
                routeAddBean.setMileage(this.distancePopup.getEditText().getText().toString().trim());
                mileageHint.setVisibility(View.VISIBLE);

            } else {
                ToastUtil.showToast(activityContext, getResources().getString(R.string.seller_route_distance_hint));
            }
        }
    }


    /**
     * 创建路线
     */
    @Override
    public void createRoute() {
        Intent intent = new Intent();
        intent.putExtra("type", 1);
        ToastUtil.showToast(activityContext, "添加成功");
        // Result code 222 with "type" 1 marks a created route. updateRoute uses the same code with
        // type 2, so the caller can tell the two apart.
        setResult(222, intent);
        finish();
    }

    /**
     * 修改路线
     */
    @Override
    public void updateRoute() {
        Intent intent = new Intent();
        // Type 2 marks an update under the same result code 222 that creation uses.
        intent.putExtra("type", 2);
        ToastUtil.showToast(activityContext, "修改成功");
        setResult(222, intent);
        finish();
    }

    /**
     * 确认路线名称是否重复（api返回值）
     * @param isDuplicate
     */
    @Override
    public void routeName(Boolean isDuplicate) {
        // false means the name is free: the space-stripped popup text becomes the label and,
        // trimmed, the bean's name, and the popup closes. true shows the error tip and leaves the
        // popup open for another try.
        if (!isDuplicate) {
            this.routeNameText.setText(this.routeNamePopup.getEditText().getText().toString().replaceAll(" ", ""));
            routeAddBean.setRouteName(routeNameText.getText().toString().trim());
            this.routeNamePopup.getErrorTipView().setVisibility(View.GONE);
            this.routeNamePopup.dismiss();
        } else {
            this.routeNamePopup.getErrorTipView().setVisibility(View.VISIBLE);

        }

    }

}
