/*
 * Shows a paged list of exception waybills of one kind, chosen by the "type" intent extra, with a
 * right-side filter drawer, a keyword search box and actions on each row. Every list request goes
 * through basePresenter.getRouteExceptionList, built from mType, mQuery, the applied
 * mStatus/mSign/mPound, the two address boxes, startDate/endDate and the three long-term flags.
 * onRefresh restarts at page 1 and onLoad asks for the next page, and billList either replaces or
 * appends to waybillList. Option taps in the drawer only record pending choices; filterSure copies
 * them into the applied fields, validates addresses and dates, and triggers a refresh. Row taps
 * open the order detail screen through ARouter, a call button opens a CallDialog, and a request
 * button asks the presenter for payment data that payMsgBack shows in an apply popup, whose save
 * posts a sticky ApplyPayEvent.
 */
package com.zendara.android.sellerorderlib.business.exception;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import cc.solrevel.zrecyclerviewlib.RvItemClickListener;
import cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout;
import cc.solrevel.zrecyclerviewlib.example.empty.EmptyEnum;
import cc.solrevel.zrecyclerviewlib.example.footer.FooterData;
import cc.solrevel.zrecyclerviewlib.example.footer.RvFooterView;
import cc.solrevel.zrecyclerviewlib.example.footer.RvFooterViewStatue;

import com.zendara.android.commonlib.listeners.ToolBarBackClickListener;
import com.zendara.android.commonlib.listeners.ToolBarRightClickListener;
import com.zendara.android.commonlib.utils.ARouterUtil;
import com.zendara.android.commonlib.utils.ConstantsUtil;
import com.zendara.android.commonlib.utils.DateUtil;
import com.zendara.android.commonlib.utils.DrawableUtil;
import com.zendara.android.commonlib.utils.EventBusUtil;
import com.zendara.android.commonlib.utils.NumberUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.popdialoglib.CallDialog;
import com.zendara.android.popdialoglib.PayApplyPopupWindow;
import com.zendara.android.popdialoglib.TimePopupWindow;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.PayMsgBean;
import com.zendara.android.sellercommonlib.bean.WayBillBean;
import com.zendara.android.sellercommonlib.databinding.SellerActivityExceptionWaybillBinding;
import com.zendara.android.sellercommonlib.dto.RvEmptyData;
import com.zendara.android.sellercommonlib.events.ApplyPayEvent;
import com.zendara.android.sellercommonlib.listeners.WayBillDiyClickListener;
import com.zendara.android.sellercommonlib.view.RecycleViewDivider;
import com.zendara.android.sellercommonlib.view.RvEmptyView;
import com.zendara.android.sellerorderlib.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendara.android.sellercommonlib.RouterList;

/**
 * Registered as an ARouter destination. The activity itself is every listener it implements, so
 * the drawer, toolbar, refresh layout, radio group, clicks, editor and list rows all call back
 * into this one object.
 */
@Route(path = RouterList.EXCEPTION_WAYBILL_ACTIVITY)
public class ExceptionWayBillActivity extends SellerBasePActivity<IExceptionWayBillView, ExceptionWayBillPresenter<IExceptionWayBillView>> implements IExceptionWayBillView, DrawerLayout.DrawerListener, ToolBarBackClickListener, ToolBarRightClickListener, ZRvRefreshAndLoadMoreLayout.OnRvRefreshAndLoadMoreListener, RadioGroup.OnCheckedChangeListener, View.OnClickListener, TextView.OnEditorActionListener, RvItemClickListener {


    /**
     * Inflated in onCreate before anything else touches it; every view access in this class goes
     * through it.
     */
    private SellerActivityExceptionWaybillBinding binding;
    /**
     * Holds only the most recent date picker. It is replaced on each showDatePopUp call and set
     * back to null after a saved pick is accepted.
     */
    private TimePopupWindow timePopupWindow;

    /**
     * Rows accumulated across pages. billList clears it on a refresh and appends to it on a
     * load-more, then hands the whole list to the adapter.
     */
    private ArrayList<WayBillBean.ListBean> waybillList;

    /**
     * Built once in initView with the type read from the intent; onRvItemClick reads row data back
     * from its list.
     */
    private ExceptionWayBillAdapter mAdapter;

    /**
     * Shared with rvFooterView: refreshFooterView changes its status and then asks the list to
     * redraw the footer.
     */
    private FooterData footerData;
    private RvFooterView rvFooterView;
    /**
     * Page number sent to the presenter. onRefresh and an Enter search reset it to 1, and onLoad
     * increments it before each request.
     */
    private int PAGEINDEX = 1;
    /**
     * Trimmed search-box keyword. It stays null until the first Enter search and is then sent with
     * every later page request.
     */
    private String mQuery;

    /**
     * Filter range in epoch milliseconds, where 0 means unset. setEndDate stores the end of the
     * picked day, not its start.
     */
    private long startDate;
    private long endDate;
    /**
     * The applied values sent with every list request. Only filterSure and onEditorAction assign
     * these three, so drawer taps alone never change a request.
     */
    private String mStatus;//订单状态
    private String mPound;//磅单状态
    private String mSign;//回单核销状态


    /**
     * Overwritten with the row's cid on every row-button callback.
     */
    private long billingCid;//账单id

    /**
     * The field default is overwritten in initData by the intent extra, whose own default is 0,
     * and the radio group can later switch it to 1 or 2. It picks the title, the hidden options,
     * the adapter mode and the analytics labels.
     */
    private int mType = 1;//0-轨迹异常 1-风控异常 2-长期未卸货 3-长期未签收 4-长期未结清

    /**
     * Intent flags passed unchanged with every list request.
     */
    private boolean isLongNoPay;
    private boolean isLongNoSign;
    private boolean isLongNoUnload;

    /**
     * Intent addresses used only to prefill the drawer's address boxes; requests read the boxes,
     * not these fields.
     */
    private String loadAddr;
    private String unloadAddr;

    /**
     * 运单状态
     */
    private boolean mStatusAllClicked = true, mStatusSignClicked = false,
            mStatusUnloadClicked = false, mStatusSignedClicked = false, mStatusFinishClicked = false;

    /**
     * Pending status choice per option. After any checkStatusType call at most one of these holds
     * a non-empty code and the others are empty strings; all stay null until the first call.
     */
    private String mStatusAll;//订单状态
    private String mStatusSign;//订单状态
    private String mStatusUnload;//订单状态
    private String mStatusSigned;//订单状态
    private String mStatusFinish;//订单状态

    /**
     * 磅单状态
     */
    private boolean mPoundAllClicked = true, mPoundIngClicked = false, mPoundResetClicked = false;
    /**
     * Pending pound choice per option, kept single-choice by checkPoundType in the same way as the
     * status options.
     */
    private String mPoundAll;//磅单状态
    private String mPoundIng;//磅单状态
    private String mPoundReset;//磅单状态

    /**
     * 回单核销状态
     */
    private boolean mSignAllClicked = true, mSignIngClicked = false, mSignResetClicked = false;
    /**
     * Pending receipt-check choice per option, kept single-choice by checkSignType.
     */
    private String mSignAll;//回单核销状态
    private String mSignIng;//回单核销状态
    private String mSignReset;//回单核销状态

    private String title = "共计 %s 条查询结果";


    /**
     * The binding must be the content view before initData and initView run. initData comes first
     * because initView reads mType, the addresses and the dates it fills.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = SellerActivityExceptionWaybillBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initData();
        initView();
    }

    /**
     * Missing extras fall back to 0, null or false. A 0 date later means no date label and no date
     * in filterSure's checks.
     */
    private void initData() {

        Intent intent = getIntent();
        startDate = intent.getLongExtra("startCreateTime", 0L);//创建时间-开始
        endDate = intent.getLongExtra("endCreateTime", 0L);//创建时间-结束
        mType = intent.getIntExtra("type", 0);//0-轨迹异常 1-风控异常 2-长期未卸货 3-长期未签收 4-长期未结清
        loadAddr = intent.getStringExtra("loadAddr");//装货地
        unloadAddr = intent.getStringExtra("unloadAddr");//卸货地
        isLongNoPay = intent.getBooleanExtra("isLongNoPay", false);// 长期未结清
        isLongNoUnload = intent.getBooleanExtra("isLongNoUnload", false);// 长期未卸货
        isLongNoSign = intent.getBooleanExtra("isLongNoSign", false);// 长期未签收
    }

    private void initView() {

        // The drawer starts locked closed, so a swipe cannot open it; the toolbar's right button
        // opens it with openDrawer.
        binding.drawerException.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        binding.drawerException.setDrawerListener(this);

        binding.viewTitleException.setToolBarBackClickListener(this);
        binding.viewTitleException.setToolBarRightClickListener(this);
        binding.btnExceptionReset.setOnClickListener(this);
        binding.btnExceptionSure.setOnClickListener(this);
        binding.tvFilterExceptionCancel.setOnClickListener(this);

        binding.viewExceptionAddrTime.tvStartDateFilter.setOnClickListener(this);
        binding.viewExceptionAddrTime.tvEndDateFilter.setOnClickListener(this);

        binding.tvWaybillStatusAll.setOnClickListener(this);
        binding.tvWaybillStatusSign.setOnClickListener(this);
        binding.tvWaybillStatusUnload.setOnClickListener(this);
        binding.tvWaybillStatusSigned.setOnClickListener(this);
        binding.tvWaybillStatusFinish.setOnClickListener(this);

        binding.tvPoundTypeAll.setOnClickListener(this);
        binding.tvPoundTypeIng.setOnClickListener(this);
        binding.tvPoundTypeReset.setOnClickListener(this);

        binding.tvSignVerifyAll.setOnClickListener(this);
        binding.tvSignVerifyIng.setOnClickListener(this);
        binding.tvSignVerifyReset.setOnClickListener(this);

        // The adapter takes the type read in initData and routes row taps to onRvItemClick.
        mAdapter = new ExceptionWayBillAdapter(mType);//适配器;
        mAdapter.setRvItemClickListener(this);
        binding.exceptionListRefreshLayout.zRv.setAdapter(mAdapter);

        // The footer starts in the loaded state, and onLoad switches it to loading through
        // refreshFooterView.
        footerData = new FooterData(RvFooterViewStatue.STATUE_LOADED);//加载更多
        rvFooterView = new RvFooterView(this, footerData);
        binding.exceptionListRefreshLayout.zRv.addFooterView(rvFooterView);

        //设置空视图
        RvEmptyData rvEmptyData = new RvEmptyData(R.mipmap.seller_img_work_empty, getString(R.string.seller_no_way_bill_history), "", EmptyEnum.STATUE_DEFAULT);//空数据
        // Shown by the list when it has no rows.
        binding.exceptionListRefreshLayout.zRv.addEmptyView(new RvEmptyView(this, rvEmptyData));

        binding.exceptionListRefreshLayout.zRv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 30, Color.TRANSPARENT));
        binding.exceptionListRefreshLayout.setOnRvRefreshAndLoadMoreListener(this);//加载更多监听
        // Per-row button callbacks (payment request, call) go to itemDiyClickListener rather than
        // to onRvItemClick.
        binding.exceptionListRefreshLayout.zRv.regRvItemDiyCViewClickListener(itemDiyClickListener);

        binding.rb0ExceptionSearch.setBackground(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"), 0, 0));
        binding.rb1ExceptionSearch.setBackground(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"), 0, 0));
        binding.rgExceptionSearch.setOnCheckedChangeListener(this);

        waybillList = new ArrayList<>();

        // The boxes are prefilled only when the intent supplied text, so a null or empty extra
        // leaves the hint visible.
        if (!TextUtils.isEmpty(loadAddr)) {
            binding.viewExceptionAddrTime.etLoadAddrFilter.setText(loadAddr);
        }
        if (!TextUtils.isEmpty(unloadAddr)) {
            binding.viewExceptionAddrTime.etUnloadAddrFilter.setText(unloadAddr);
        }

        // Intent timestamps are formatted to yyyy/MM/dd and parsed back by setStartDate and
        // setEndDate, so both fields become day-based values, endDate gains the end-of-day offset,
        // and the labels turn blue as if picked by hand.
        if (startDate != 0) {
            setStartDate(DateUtil.getTimeStampToStr(startDate, "yyyy/MM/dd"));
        }
        if (endDate != 0) {
            setEndDate(DateUtil.getTimeStampToStr(endDate, "yyyy/MM/dd"));
        }

        // Each type sets its title and hides the status options that do not apply. A type outside
        // 0 to 4 sets no title and hides nothing.
        switch (mType) {
            case 0:
                binding.viewTitleException.getTitleTv().setText("轨迹异常");
                binding.tvWaybillStatusUnload.setVisibility(View.GONE);
                break;
            case 1:
                binding.viewTitleException.getTitleTv().setText("风控异常");
                binding.tvWaybillStatusUnload.setVisibility(View.GONE);
                break;
            case 2:
                binding.viewTitleException.getTitleTv().setText("长期未卸货");
                binding.tvWaybillStatusSigned.setVisibility(View.GONE);
                binding.tvWaybillStatusFinish.setVisibility(View.GONE);
                binding.tvWaybillStatusSign.setVisibility(View.GONE);
                break;
            case 3:
                binding.viewTitleException.getTitleTv().setText("长期未签收");
                binding.tvWaybillStatusUnload.setVisibility(View.GONE);
                binding.tvWaybillStatusSigned.setVisibility(View.GONE);
                binding.tvWaybillStatusFinish.setVisibility(View.GONE);
                break;
            case 4:
                binding.viewTitleException.getTitleTv().setText("长期未结清");
                binding.tvWaybillStatusUnload.setVisibility(View.GONE);
                binding.tvWaybillStatusFinish.setVisibility(View.GONE);

                break;

        }
        binding.edtSearchException.setOnEditorActionListener(this);
    }

    /**
     * Called by the base activity to create basePresenter, which gets this activity as its view.
     */
    @Override
    protected ExceptionWayBillPresenter<IExceptionWayBillView> initPresenter() {
        return new ExceptionWayBillPresenter<>(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the list reloads from page 1 when the user
        // comes back from the detail screen or any other activity.
        binding.exceptionListRefreshLayout.executeRefresh();
    }

    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

    }

    /**
     * Once open, the drawer is locked open, so a swipe or a tap outside cannot dismiss it; the
     * cancel and confirm buttons close it with closeDrawer.
     */
    @Override
    public void onDrawerOpened(@NonNull View drawerView) {
        binding.drawerException.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN);
    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {

    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }


    /**
     * 重置
     */
    private void resetFilter() {
        //状态
        checkStatusType(binding.tvWaybillStatusAll);
        //磅单状态
        checkPoundType(binding.tvPoundTypeAll);
        //回单核销
        checkSignType(binding.tvSignVerifyAll);
        //输入框
        binding.viewExceptionAddrTime.etLoadAddrFilter.setText("");
        // Reset only restores the drawer controls and the pending choices. mStatus, mPound and
        // mSign keep their applied values until filterSure runs, and no request is sent here.
        binding.viewExceptionAddrTime.etUnloadAddrFilter.setText("");

        binding.viewExceptionAddrTime.tvStartDateFilter.setText(getResources().getString(R.string.seller_start_date));
        binding.viewExceptionAddrTime.tvStartDateFilter.setTextColor(getResources().getColor(R.color.color_999999));
        binding.viewExceptionAddrTime.tvEndDateFilter.setText(getResources().getString(R.string.seller_end_date));
        binding.viewExceptionAddrTime.tvEndDateFilter.setTextColor(getResources().getColor(R.color.color_999999));
        // Unlike the pending choices, startDate, endDate and the address boxes are read directly
        // by each request, so clearing them here affects the next refresh even if the drawer is
        // then cancelled.
        startDate = 0L;
        endDate = 0L;

        // Black is the colour filterSure uses when no filter is active.
        binding.viewTitleException.getRightOneTv().setTextColor(Color.BLACK);
    }

    @Override
    public void onBackTvClick(View view) {
        finish();
    }

    @Override
    public void onRightTwoTvClick(TextView rightTwoTv) {

    }

    /**
     * The drawer stays locked open until cancel or confirm closes it.
     */
    @Override
    public void onRightOneTvClick(TextView rightOneTv) {
        binding.drawerException.openDrawer(Gravity.RIGHT);
    }

    /**
     * Sends a page-1 request with isLoadMore false, so billList will replace the rows. Address
     * boxes and dates are read live here, while status, pound and sign use the last applied
     * values.
     */
    @Override
    public void onRefresh() {
        PAGEINDEX = 1;
        basePresenter.getRouteExceptionList(mType, mQuery, PAGEINDEX, mStatus, mSign, mPound,
                binding.viewExceptionAddrTime.etLoadAddrFilter.getText().toString(), binding.viewExceptionAddrTime.etUnloadAddrFilter.getText().toString(),
                startDate, endDate, false, isLongNoPay, isLongNoUnload, isLongNoSign);
    }

    @Override
    public void onLoad() {
        // The page is incremented before the request, so the first load-more after a refresh asks
        // for page 2. The footer shows loading until refreshFooterView is called again.
        PAGEINDEX++;
        refreshFooterView(RvFooterViewStatue.STATUE_LOADING);
        basePresenter.getRouteExceptionList(mType, mQuery, PAGEINDEX, mStatus, mSign, mPound,
                binding.viewExceptionAddrTime.etLoadAddrFilter.getText().toString(), binding.viewExceptionAddrTime.etUnloadAddrFilter.getText().toString(),
                startDate, endDate, true, isLongNoPay, isLongNoUnload, isLongNoSign);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {

        // The first radio button selects type 1 and any other checked button selects type 2. The
        // refresh started right after sends the new type.
        if (i == binding.rb0ExceptionSearch.getId()) {
            mType = 1;
        } else {
            mType = 2;
        }
        binding.exceptionListRefreshLayout.onRefresh();
    }

    @Override
    public void billList(WayBillBean bean, boolean isLoadMore) {

        // The refresh spinner stops in both cases. A load-more also clears the list's loading
        // flag, while a refresh drops the previous rows first, e.g. two loaded pages of n rows
        // give 2n rows, and a refresh brings that back to one page.
        binding.exceptionListRefreshLayout.setRefreshing(false);
        if (isLoadMore) {
            binding.exceptionListRefreshLayout.zRv.setLoading(false);
        } else {
            waybillList.clear();
        }
        waybillList.addAll(bean.getList());
        mAdapter.refreshData(waybillList);
    }

    /**
     * Opens the apply popup for this waybill id with flag "1", which is passed through to the
     * ApplyPayEvent posted on save.
     */
    @Override
    public void payMsgBack(String id, PayMsgBean bean) {
        showApplyPop(id, bean, "1");
    }

    @Override
    public void onClick(View v) {

        // One handler for every drawer control. Cancel sets the filter label black and closes the
        // drawer without applying, and the pending choices stay selected for the next opening.
        int id = v.getId();
        if (id == R.id.btn_exception_sure) {//确定
            filterSure();

        } else if (id == R.id.btn_exception_reset) {
            resetFilter();

        } else if (id == R.id.tv_filter_exception_cancel) {//取消
            binding.viewTitleException.getRightOneTv().setTextColor(Color.BLACK);
            binding.drawerException.closeDrawer(Gravity.RIGHT);

        } else if (id == R.id.tv_start_date_filter) {
            // Mode 1 marks a start-date pick and mode 2 an end-date pick; the dismiss listener
            // branches on it.
            showDatePopUp(getResources().getString(R.string.seller_pay_apply_start), 1);

        } else if (id == R.id.tv_end_date_filter) {
            showDatePopUp(getResources().getString(R.string.seller_pay_apply_end), 2);

        } else if (id == R.id.tv_waybill_status_all) {//全部
            checkStatusType(binding.tvWaybillStatusAll);

        } else if (id == R.id.tv_waybill_status_sign) {
            checkStatusType(binding.tvWaybillStatusSign);

        } else if (id == R.id.tv_waybill_status_unload) {
            checkStatusType(binding.tvWaybillStatusUnload);

        } else if (id == R.id.tv_waybill_status_signed) {
            checkStatusType(binding.tvWaybillStatusSigned);

        } else if (id == R.id.tv_waybill_status_finish) {
            checkStatusType(binding.tvWaybillStatusFinish);

        } else if (id == R.id.tv_pound_type_all) {//磅单全部
            checkPoundType(binding.tvPoundTypeAll);

        } else if (id == R.id.tv_pound_type_ing) {
            checkPoundType(binding.tvPoundTypeIng);

        } else if (id == R.id.tv_pound_type_reset) {
            checkPoundType(binding.tvPoundTypeReset);

        } else if (id == R.id.tv_sign_verify_all) {//回单核销全部
            checkSignType(binding.tvSignVerifyAll);

        } else if (id == R.id.tv_sign_verify_ing) {
            checkSignType(binding.tvSignVerifyIng);

        } else if (id == R.id.tv_sign_verify_reset) {
            checkSignType(binding.tvSignVerifyReset);
        }
    }

    /**
     * 显示时间弹窗
     */
    private void showDatePopUp(String title, int type) {
        // The branches differ only in the mode passed to TimePopupWindow.
        if (type == 1) {
            timePopupWindow = new TimePopupWindow(this, 1);
        } else {
            timePopupWindow = new TimePopupWindow(this, 2);
        }
        timePopupWindow.setTitleTv(title);
        timePopupWindow.setBorderColor(getResources().getDrawable(R.drawable.seller_bg_w_0066ff_w2_c_5_a));
        timePopupWindow.setSaveColor(getResources().getColor(R.color.color_0066ff));
        timePopupWindow.setYearWvVisibility(View.VISIBLE);
        // The picked date is read on dismiss and only if save was clicked, so dismissing without
        // saving leaves the dates unchanged.
        timePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (timePopupWindow != null && timePopupWindow.isSaveClicked()) {
                    switch (type) {
                        case 1:// start
                            // A new start is checked only against an end that is already set.
                            // Because endDate holds the end of its day, picking the same day for
                            // both passes: start is that day's parsed time T, and end is T plus
                            // 86,399,999 ms.
                            if (!(timePopupWindow.getStartDate() == null) && endDate != 0) {
                                long start = DateUtil.getStringToDate(timePopupWindow.getStartDate(), "yyyy/MM/dd");
                                // A start later than the end shows a toast and returns, keeping
                                // the previous start date and label.
                                if (start > endDate) {
                                    ToastUtil.shortToast(ExceptionWayBillActivity.this, "结束日期必须大于等于开始日期");
                                    return;
                                }
                            }
                            setStartDate(timePopupWindow.getStartDate());
                            break;
                        case 2:// end
                            // A new end is compared at its day's parsed time, before setEndDate
                            // adds the day offset, so an end on the same day as the start is
                            // accepted.
                            if (startDate != 0 && !(timePopupWindow.getEndDate() == null)) {
                                long end = DateUtil.getStringToDate(timePopupWindow.getEndDate(), "yyyy/MM/dd");
                                if (startDate > end) {
                                    ToastUtil.shortToast(ExceptionWayBillActivity.this, "结束日期必须大于等于开始日期");
                                    return;
                                }
                            }
                            setEndDate(timePopupWindow.getEndDate());
                            break;
                    }
                    // Cleared only after a saved pick has been applied.
                    timePopupWindow = null;
                }
            }
        });
        timePopupWindow.showBottom();
    }


    /**
     * 设置开始日期
     */
    private void setStartDate(String startDate) {

        // Empty or null text is ignored, so both the field and the label keep their previous
        // values.
        if (TextUtils.isEmpty(startDate)) {
            return;
        }
        if (!TextUtils.isEmpty(startDate))
            this.startDate = DateUtil.getStringToDate(startDate, "yyyy/MM/dd");
        // The label shows the text as given, in blue to mark a set date.
        binding.viewExceptionAddrTime.tvStartDateFilter.setText(startDate);
        binding.viewExceptionAddrTime.tvStartDateFilter.setTextColor(getResources().getColor(R.color.color_0066ff));

    }

    /**
     * 设置结束日期
     */
    private void setEndDate(String endDate) {
        // Same empty-text rule as setStartDate.
        if (TextUtils.isEmpty(endDate)) {
            return;
        }
        // Stores the last millisecond of the picked day: 24*60*60*1000 - 1 is 86,399,999, so a day
        // parsed to time T gives T + 86,399,999, which makes the end day inclusive.
        if (!TextUtils.isEmpty(endDate))
            this.endDate = DateUtil.getStringToDate(endDate, "yyyy/MM/dd") + 24 * 60 * 60 * 1000 - 1;
        binding.viewExceptionAddrTime.tvEndDateFilter.setText(endDate);
        binding.viewExceptionAddrTime.tvEndDateFilter.setTextColor(getResources().getColor(R.color.color_0066ff));

    }

    /**
     * Part of the view interface. It updates the shared footerData and asks the list to redraw its
     * footer.
     */
    @Override
    public void refreshFooterView(RvFooterViewStatue statue) {
        footerData.setRvFooterViewStatue(statue);
        binding.exceptionListRefreshLayout.zRv.refreshRvFooterView();
    }

    /**
     * 确定搜索
     */
    private void filterSure() {
        // Starts from the All values, which are null if that group was never tapped or reset, then
        // lets any non-empty pending option override them. For status the checks run Sign, Signed,
        // Unload, Finish, so a later non-empty value would win.
        mStatus = mStatusAll;
        mPound = mPoundAll;
        mSign = mSignAll;

        if (!TextUtils.isEmpty(mStatusSign)) {
            mStatus = mStatusSign;
        }
        if (!TextUtils.isEmpty(mStatusSigned)) {
            mStatus = mStatusSigned;
        }
        if (!TextUtils.isEmpty(mStatusUnload)) {
            mStatus = mStatusUnload;
        }
        if (!TextUtils.isEmpty(mStatusFinish)) {
            mStatus = mStatusFinish;
        }
        if (!TextUtils.isEmpty(mPoundIng)) {
            mPound = mPoundIng;
        }
        if (!TextUtils.isEmpty(mPoundReset)) {
            mPound = mPoundReset;
        }
        if (!TextUtils.isEmpty(mSignIng)) {
            mSign = mSignIng;
        }
        if (!TextUtils.isEmpty(mSignReset)) {
            mSign = mSignReset;
        }

        // An address must be empty or at least 2 characters. A single character shows a toast and
        // returns with the drawer still open, keeping the status, pound and sign values already
        // assigned above.
        String loadAddrFilter = binding.viewExceptionAddrTime.etLoadAddrFilter.getText().toString();//装货地
        if (!TextUtils.isEmpty(loadAddrFilter)) {
            if (loadAddrFilter.length() <= 1) {
                ToastUtil.shortToast(this, getResources().getString(R.string.seller_load_addr_least_2_word));
                return;
            }
        }

        String unLoadAddrFilter = binding.viewExceptionAddrTime.etUnloadAddrFilter.getText().toString();//卸货地
        if (!TextUtils.isEmpty(unLoadAddrFilter)) {
            if (unLoadAddrFilter.length() <= 1) {
                ToastUtil.shortToast(this, getResources().getString(R.string.seller_unload_addr_least_2_word));
                return;
            }
        }

        // Exactly one set date is rejected; both dates or neither must be given.
        if ((startDate == 0 && endDate > 0) || (startDate > 0 && endDate == 0)) {
            ToastUtil.shortToast(this, getResources().getString(R.string.seller_please_input_start_date_and_end_date));
            return;
        }

        // With both dates set, the same day passes because endDate carries the end-of-day offset;
        // with neither set, 0 > 0 is false and this passes too.
        if (startDate > endDate) {
            ToastUtil.shortToast(this, "结束日期必须大于等于开始日期");
            return;
        }

        // The filter label is black only when every group is on All and no address or date is set;
        // otherwise blue marks an active filter.
        if (mStatusAllClicked && mPoundAllClicked && mSignAllClicked
                && TextUtils.isEmpty(binding.viewExceptionAddrTime.etLoadAddrFilter.getText().toString())
                && TextUtils.isEmpty(binding.viewExceptionAddrTime.etUnloadAddrFilter.getText().toString())
                && startDate == 0 && endDate == 0) {
            binding.viewTitleException.getRightOneTv().setTextColor(Color.BLACK);

        } else {
            binding.viewTitleException.getRightOneTv().setTextColor(getResources().getColor(R.color.color_0066ff));
        }
        // Refreshes with the newly applied values, then closes the locked-open drawer.
        binding.exceptionListRefreshLayout.onRefresh();
        binding.drawerException.closeDrawer(Gravity.RIGHT);
    }

    /**
     * 订单状态
     */
    private void checkStatusType(TextView tv) {
        // The tapped label turns blue first. Each branch then blackens the other labels, sets the
        // matching clicked flag and clears the other pending codes, so only one status stays
        // pending.
        tv.setTextColor(getResources().getColor(R.color.color_0066ff));
        if (tv == binding.tvWaybillStatusAll) {
            mStatusAll = "";

            mStatusAllClicked = true;
            binding.tvWaybillStatusSign.setTextColor(Color.BLACK);
            binding.tvWaybillStatusUnload.setTextColor(Color.BLACK);
            binding.tvWaybillStatusSigned.setTextColor(Color.BLACK);
            binding.tvWaybillStatusFinish.setTextColor(Color.BLACK);

            mStatusSignClicked = false;
            mStatusUnloadClicked = false;
            mStatusSignedClicked = false;
            mStatusFinishClicked = false;
            mStatusSign = "";
            mStatusUnload = "";
            mStatusSigned = "";
            mStatusFinish = "";

        } else if (tv == binding.tvWaybillStatusSign) {
            // Codes such as this one reach the presenter unchanged through mStatus, while All
            // stores an empty string.
            mStatusSign = "4";

            mStatusSignClicked = true;
            binding.tvWaybillStatusAll.setTextColor(Color.BLACK);
            binding.tvWaybillStatusUnload.setTextColor(Color.BLACK);
            binding.tvWaybillStatusSigned.setTextColor(Color.BLACK);
            binding.tvWaybillStatusFinish.setTextColor(Color.BLACK);

            mStatusAllClicked = false;
            mStatusUnloadClicked = false;
            mStatusSignedClicked = false;
            mStatusFinishClicked = false;

            mStatusAll = "";
            mStatusSigned = "";
            mStatusUnload = "";
            mStatusFinish = "";

        } else if (tv == binding.tvWaybillStatusUnload) {
            mStatusSign = "3";

            binding.tvWaybillStatusAll.setTextColor(Color.BLACK);
            binding.tvWaybillStatusSigned.setTextColor(Color.BLACK);
            binding.tvWaybillStatusFinish.setTextColor(Color.BLACK);
            binding.tvWaybillStatusSign.setTextColor(Color.BLACK);

            mStatusAllClicked = false;
            mStatusUnloadClicked = true;
            mStatusSignClicked = false;
            mStatusSignedClicked = false;
            mStatusFinishClicked = false;

            mStatusAll = "";
            mStatusUnload = "";
            mStatusSigned = "";
            mStatusFinish = "";

        } else if (tv == binding.tvWaybillStatusSigned) {
            mStatusSigned = "5";
            mStatusSignedClicked = true;
            binding.tvWaybillStatusAll.setTextColor(Color.BLACK);
            binding.tvWaybillStatusSign.setTextColor(Color.BLACK);
            binding.tvWaybillStatusUnload.setTextColor(Color.BLACK);
            binding.tvWaybillStatusFinish.setTextColor(Color.BLACK);

            mStatusAllClicked = false;
            mStatusUnloadClicked = false;
            mStatusSignClicked = false;
            mStatusFinishClicked = false;

            mStatusAll = "";
            mStatusSign = "";
            mStatusUnload = "";
            mStatusFinish = "";

        } else if (tv == binding.tvWaybillStatusFinish) {
            mStatusFinish = "6";
            mStatusFinishClicked = true;

            binding.tvWaybillStatusAll.setTextColor(Color.BLACK);
            binding.tvWaybillStatusUnload.setTextColor(Color.BLACK);
            binding.tvWaybillStatusSign.setTextColor(Color.BLACK);
            binding.tvWaybillStatusSigned.setTextColor(Color.BLACK);

            mStatusAllClicked = false;
            mStatusSignClicked = false;
            mStatusUnloadClicked = false;
            mStatusSignedClicked = false;

            mStatusAll = "";
            mStatusSign = "";
            mStatusUnload = "";
            mStatusSigned = "";
        }
    }

    /**
     * 磅单状态
     */
    private void checkPoundType(TextView tv) {
        // Same single-choice pattern as checkStatusType: All stores an empty string and the other
        // two options store their codes.
        tv.setTextColor(getResources().getColor(R.color.color_0066ff));
        if (tv == binding.tvPoundTypeAll) {

            mPoundAll = "";
            mPoundAllClicked = true;

            binding.tvPoundTypeIng.setTextColor(Color.BLACK);
            binding.tvPoundTypeReset.setTextColor(Color.BLACK);

            mPoundIngClicked = false;
            mPoundResetClicked = false;
            mPoundIng = "";
            mPoundReset = "";

        } else if (tv == binding.tvPoundTypeIng) {
            mPoundIng = "1";
            mPoundIngClicked = true;

            binding.tvPoundTypeAll.setTextColor(Color.BLACK);
            binding.tvPoundTypeReset.setTextColor(Color.BLACK);

            mPoundAllClicked = false;
            mPoundResetClicked = false;
            mPoundAll = "";
            mPoundReset = "";

        } else if (tv == binding.tvPoundTypeReset) {
            mPoundReset = "3";
            mPoundResetClicked = true;

            binding.tvPoundTypeAll.setTextColor(Color.BLACK);
            binding.tvPoundTypeIng.setTextColor(Color.BLACK);

            mPoundIngClicked = false;
            mPoundAllClicked = false;
            mPoundIng = "";
            mPoundAll = "";
        }
    }

    /**
     * 回单核销
     */
    private void checkSignType(TextView tv) {
        // Same single-choice pattern for the three receipt-check options.
        tv.setTextColor(getResources().getColor(R.color.color_0066ff));
        if (tv == binding.tvSignVerifyAll) {

            mSignAll = "";
            mSignAllClicked = true;

            binding.tvSignVerifyIng.setTextColor(Color.BLACK);
            binding.tvSignVerifyReset.setTextColor(Color.BLACK);

            mSignIngClicked = false;
            mSignResetClicked = false;
            mSignIng = "";
            mSignReset = "";

        } else if (tv == binding.tvSignVerifyIng) {
            mSignIng = "1";
            mSignIngClicked = true;
            binding.tvSignVerifyAll.setTextColor(Color.BLACK);
            binding.tvSignVerifyReset.setTextColor(Color.BLACK);

            mSignAllClicked = false;
            mSignResetClicked = false;
            mSignAll = "";
            mSignReset = "";

        } else if (tv == binding.tvSignVerifyReset) {
            mSignReset = "3";
            mSignResetClicked = true;

            binding.tvSignVerifyAll.setTextColor(Color.BLACK);
            binding.tvSignVerifyIng.setTextColor(Color.BLACK);

            mSignIngClicked = false;
            mSignAllClicked = false;
            mSignIng = "";
            mSignAll = "";
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only Enter key events count. A null keyEvent, as sent by a soft-keyboard action button,
        // returns false and starts no search.
        if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {

            //搜索
            if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                // Both the down and up events return true to consume the key, but only the up
                // event searches, so one press sends one request.
                PAGEINDEX = 1;
                mQuery = binding.edtSearchException.getText().toString().trim();
                // A keyword search sends the All values for status, sign and pound and drops any
                // applied drawer choice. Dates and addresses still come from the drawer fields.
                mStatus = mStatusAll;
                mSign = mSignAll;
                mPound = mPoundAll;

                binding.exceptionListRefreshLayout.onRefresh();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onRvItemClick(View view, int position, int itemType) {
        // The event is posted sticky, so a subscriber that registers after this tap still receives
        // it.
        EventBusUtil.getInstance().postSticky("异常运单");
        // Row data come from the adapter's current list at the tapped position.
        String id = mAdapter.getData().get(position).getId();
        // jumpParams travel to the detail screen as route extras, and jumpParams2 go only to the
        // analytics call; both get the same type label.
        HashMap<String, Object> jumpParams = new HashMap<>();
        HashMap<String, Object> jumpParams2 = new HashMap<>();
        jumpParams2.put("order_no", mAdapter.getData().get(position).getOrderNo());
        jumpParams.put("source", "order_page");
        jumpParams.put("sub_source", "abnormal_order_page");

        // mType picks the label, e.g. type 2 puts "ununload" in both maps. A type outside 0 to 4
        // adds no label to either map.
        switch (mType) {
            case 0:
                jumpParams.put("third_source", "track_abnormal");
                jumpParams2.put("type", "track_abnormal");
                break;
            case 1:
                jumpParams.put("third_source", "risk_abnormal");
                jumpParams2.put("type", "risk_abnormal");
                break;
            case 2:
                jumpParams.put("third_source", "ununload");
                jumpParams2.put("type", "ununload");
                break;
            case 3:
                jumpParams.put("third_source", "unsigned");
                jumpParams2.put("type", "unsigned");
                break;
            case 4:
                jumpParams.put("third_source", "unpayued");
                jumpParams2.put("type", "unpayued");
                break;
        }
        jumpParams.put("id", id);
        umengBuriedPoint(jumpParams2, ConstantsUtil.CLICK_ORDER_LIST_RISK);
        // Navigates by route path string, carrying the row id and the source labels.
        ARouterUtil.getInstance().enterActivity("/sellerwaybilllib/OrderDetailActivity", jumpParams);
    }


    /**
     * 申请支付
     */
    private void showApplyPop(String id, PayMsgBean data, String flg) {
        // Fills a new popup from the PayMsgBean. NumberUtil formats each amount, and most of them
        // get a ¥ prefix; the service amount is passed as it is.
        PayApplyPopupWindow window = new PayApplyPopupWindow(this);
        // 服务费是否合并支付
        window.setSwitch(data.isChargesMergedPayment());
        window.setMsg(data.getServiceAmount(),
                String.format(getResources().getString(R.string.pop_pay_apply_fare_max),
                        "" + NumberUtil.bigDecimalConvertStr2(data.getUnPaid())),
                "¥" + NumberUtil.bigDecimalConvertStr2(data.getTotalAmount()),
                "¥" + NumberUtil.bigDecimalConvertStr2(data.getHavePaid()),
                "¥" + NumberUtil.bigDecimalConvertStr2(data.getUnPaid()),
                "¥" + NumberUtil.bigDecimalConvertStr2(data.getUnApplied()),
                "¥" + NumberUtil.bigDecimalConvertStr2(data.getHaveApplied()),
                "" + NumberUtil.bigDecimalConvertStr2(data.getCurrentAllowApplyAmount()));
        window.setOnSaveClickListener(new PayApplyPopupWindow.OnSaveClickListener() {
            @Override
            public void onSaveClick(int type, String money, boolean serviceOpen) {

                // Empty input shows a toast and posts nothing.
                if (TextUtils.isEmpty(money)) {
                    ToastUtil.shortToast(ExceptionWayBillActivity.this, "请输入运费金额");
                } else {

                    // The amount is parsed after removing ¥ and commas, and a zero value such as
                    // "0.00" is rejected. Text that is not a number makes the BigDecimal
                    // constructor throw NumberFormatException.
                    if (!TextUtils.isEmpty(money) &&
                            new BigDecimal(money.replace("¥", "").replace(",", "")).doubleValue() == 0) {
                        ToastUtil.shortToast(ExceptionWayBillActivity.this, "输入金额必须大于0");
                        return;
                    }
                    // The posted amount is the text stripped of ¥ and thousands commas, e.g.
                    // "¥1,200.50" becomes "1200.50".
                    String toRemove = "¥";
                    String result;
                    if (money.contains(toRemove)) {
                        money = money.replaceAll(toRemove, "");
                    }
                    result = money.replaceAll(",", "");
                    // The event carries the waybill id, the cleaned amount, the flag and the
                    // service amount, plus the popup's service switch state.
                    ApplyPayEvent event = new ApplyPayEvent(id, result, flg, data.getServiceAmount());
                    event.setServiceOpen(serviceOpen);

                    EventBusUtil.getInstance().postSticky(event);
                }
            }
        });
        window.showBottom();
    }


    /**
     * Row-button callbacks registered with the list in initView; the plain view-click callback
     * does nothing.
     */
    private final WayBillDiyClickListener itemDiyClickListener = new WayBillDiyClickListener() {
        @Override
        public void onRvItemDiyCViewClick(View clickView) {

        }

        @Override
        public void onRvItemShowPop(View view, String id, String totalAmount, String allowAmount, String finishAmount, int type, int settleObj, String status, long cid, boolean isPayDriverFirst) {
            // Every button records the row's cid, but only the tv_ask button logs analytics and
            // asks the presenter for payment data on this id.
            int viewId = view.getId();
            billingCid = cid;
            if (viewId == R.id.tv_ask) {//请求运费
                umengBuriedPoint(ConstantsUtil.ORDER_LIST_PAYMENT);
                basePresenter.getRepayMsg(id);
            }

        }

        @Override
        public void onRvItemShowPhone(View view, String phone, int carType) {

            // Only the call-driver button reacts. Car type 4 picks the ship-owner dialog title,
            // and any other type picks the driver title.
            if (view.getId() == R.id.tv_call_drive) {//联系司机
                umengBuriedPoint(ConstantsUtil.ORDER_LIST_CALL);
                if (carType == 4) {//4-车主
                    showPhone(ExceptionWayBillActivity.this, phone,
                            getString(R.string.seller_way_bill_connect_shipowner));
                } else {
                    showPhone(ExceptionWayBillActivity.this, phone,
                            getString(R.string.seller_way_bill_connect_driver));
                }
            }
        }
    };

    /**
     * Builds a CallDialog with the given title and number, using the context passed in.
     */
    private void showPhone(Context context, String phone, String title) {
        new CallDialog.Builder()
                .setIsNormal(true)
                .setTvTitle(title)
                .setTvPhone(phone)
                .build(context);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters this activity from the shared EventBus instance after the base-class
        // teardown.
        EventBusUtil.getInstance().unregister(this);
    }
}
