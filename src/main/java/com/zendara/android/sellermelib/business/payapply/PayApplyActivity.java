/*
 * Shows the seller's paged list of payment applications, filters it from a right-hand drawer,
 * tracks which rows are selected, and starts payment or rejection for that selection. Each list
 * load goes through basePresenter.payApplyList with the page index, a mode flag (1 for searches
 * driven by the search box), the search text, filterMap and mSearchType. Results come back through
 * onRefreshMoreData, onLoadMoreData and applyOilInfo. Selection lives in parallel id lists plus
 * running totals that chooseAll and chooseCurrentItem update and that reloads clear. Paying runs
 * requestVerify, then requestResult opens the next screen, and a returned result code 10001
 * reloads everything.
 */
package com.zendara.android.sellermelib.business.payapply;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import cc.solrevel.zedittextlib.ClearEditText;
import cc.solrevel.zrecyclerviewlib.RvItemClickListener;
import cc.solrevel.zrecyclerviewlib.ZRecyclerView;
import cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout;
import cc.solrevel.zrecyclerviewlib.example.empty.EmptyData;
import cc.solrevel.zrecyclerviewlib.example.empty.EmptyEnum;
import cc.solrevel.zrecyclerviewlib.example.empty.RvEmptyView;

import com.zendara.android.bean.DrawerBean;
import com.zendara.android.commonlib.bean.DraweeBean;
import com.zendara.android.commonlib.bean.DraweeListBean;
import com.zendara.android.commonlib.listeners.ToolBarBackClickListener;
import com.zendara.android.commonlib.listeners.ToolBarRightClickListener;
import com.zendara.android.commonlib.utils.ClickUtil;
import com.zendara.android.commonlib.utils.ConstantsUtil;
import com.zendara.android.commonlib.utils.DateUtil;
import com.zendara.android.commonlib.utils.DrawableUtil;
import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.commonlib.zview.ToolBarView;
import com.zendara.android.popdialoglib.AgreeOrNotPopupWindow;
import com.zendara.android.popdialoglib.NormalDialog;
import com.zendara.android.popdialoglib.TimePopupWindow;
import com.zendara.android.sellercommonlib.adapter.DraweeAdapter;
import com.zendara.android.sellercommonlib.adapter.DrawerAdapter;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.PayApplyBean;
import com.zendara.android.sellercommonlib.bean.PayApplyListBean;
import com.zendara.android.sellercommonlib.bean.PayOilApplyInfo;
import com.zendara.android.sellercommonlib.bean.QuotaVerifyBean;
import com.zendara.android.sellercommonlib.bean.RspDrawerBean;
import com.zendara.android.sellercommonlib.bean.UserCompanyBean;
import com.zendara.android.sellercommonlib.dto.RvEmptyData;
import com.zendara.android.sellermelib.R;
import com.zendara.android.sellermelib.business.payapply.detail.PayApplyDetailActivity;
import com.zendara.android.sellermelib.business.payapply.pay.ApplyPayOilActivity;
import com.zendara.android.sellermelib.business.payapply.sure.ApplyPayActivity;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendara.android.sellercommonlib.RouterList;

/**
 * 支付申请页面
 */
@Route(path = RouterList.PAY_APPLAY_ACIVITY)
public class PayApplyActivity extends SellerBasePActivity<IPayApplyView, PayApplyPresenter<IPayApplyView>> implements IPayApplyView, View.OnClickListener,
        TextWatcher, TextView.OnEditorActionListener, ZRvRefreshAndLoadMoreLayout.OnRvRefreshAndLoadMoreListener,
        DrawerLayout.DrawerListener, PayApplyAdapter.ToPayDetailListener, PayApplyAdapter.ChooseItemListener,
        RadioGroup.OnCheckedChangeListener {

    /**
     * Kept between openings so a cancelled picker is reused. The dismiss listener sets it to null
     * only after a saved, valid date, and showDatePopUp builds a new window only when it is null.
     */
    private TimePopupWindow mTimePopupWindow;
    private ClearEditText mEtSearch;
    private RelativeLayout mRlPayOil, mRlPayNormalApply;
    private Button mBtnReset, mBtnSure, mBtnPay, mBtnReject;
    private TextView mTvPayOilAmount, mTvPayNormalAmount, mTvAmount, mTvApplyNum, mTvOilNum;
    private ToolBarView mToolBar;
    private ZRecyclerView mRvApply, mRvDrawee, mRvDrawer;
    private PayApplyAdapter mAdapter;
    /**
     * One-based page number sent with every load. Refresh, search, filter and tab changes reset it
     * to 1, onLoad increments it, and onRefreshMoreData overwrites it with the page index the
     * server returns.
     */
    private int PAGE_INDEX = 1;
    private RelativeLayout mRlAllClicked;
    private TextView mTvReceiveStart, mTvReceiveEnd, mTvApplyStart, mTvApplyEnd;
    private TextView mTvFareAll, mTvFarePrepare, mTvFareOil, mTvFareTransport, mTvFareService, mTvFareInsure, tvDriverPay;
    /**
     * These flags mirror which fare-type label is highlighted. checkTransportType keeps exactly
     * one of the seven true, and onClick skips the call when the tapped label's flag is already
     * true.
     */
    private boolean mTvFareAllClicked = true, mTvFarePrepareClicked = false, mTvFareOilClicked = false, mTvFareTransportClicked = false,
            mTvFareServiceClicked = false, mTvFareInsureClicked = false, mTvDriverPayClicked = false;
    private TextView mTvBillAll, mTvBillLoad, mTvBillReceive, mTvBillReceived, mTvBillFinish;
    /**
     * The bill-status labels follow the same one-of-five rule, kept by checkBillType. Of these
     * flags, filterSure reads only mTvBillAllClicked, to decide the toolbar label color.
     */
    private boolean mTvBillAllClicked = true, mTvBillLoadClicked = false, mTvBillReceiveClicked = false,
            mTvBillReceivedClicked = false, mTvBillFinishClicked = false;
    private TextView mTvSettlementAll, mTvSettlementDriver, mTvSettlementBroker, mTvSettlementDayi, mTvSettlementFenrun;
    /**
     * Settlement labels allow several choices at once. Picking any single type clears the 'all'
     * flag, and picking 'all' clears the four others. Deselecting every single type does not turn
     * 'all' back on.
     */
    private boolean mTvSettlementAllClicked = true, mTvSettlementDriverClicked = false, mTvSettlementBrokerClicked = false,
            mTvSettlementDayiClicked = false, mTvSettlementFenrunClicked = false;
    /**
     * A value of 0 means no date is chosen. These hold the midnight value DateUtil parses from the
     * picker text and are used only to validate ranges; filterSure builds its own times from the
     * label text.
     */
    private long applyStartDate;// 申请开始日期
    private long applyEndDate;// 申请结束日期
    private long signStartDate;// 签收开始日期
    private long signEndDate;// 签收结束日期
    private TextView mTvDraweeAll, mTvDrawerAll;
    /**
     * mTvDrawerAllClicked is true while mDrawerId is empty, and mTvDraweeAllClicked is true while
     * mDraweeId is empty; picking an option in the matching list sets the flag to false.
     */
    private boolean mTvDrawerAllClicked = true, mTvDraweeAllClicked = true;
    private RelativeLayout mRlDrawee, mRlDrawer;
    private ImageView mIvDrawee, mIvDrawer;
    private LinearLayout mLlDraweeList, mLlDrawerList;
    /**
     * Expansion state of the two option sections in the drawer. Each tap on a section header flips
     * it together with the arrow icon and the list visibility.
     */
    private boolean mRlDraweeClicked = false, mRlDrawerClicked = false;
    private DrawerLayout mDrawerLayout;
    private TextView mTvFilterCancel;
    private ZRvRefreshAndLoadMoreLayout mRefreshView;
    private CheckBox mCbAll;

    /**
     * mDrawerAdapter is a DraweeAdapter over mList, and mDraweeAdapter is a DrawerAdapter over
     * mDraweeList. Both are created only in showDrawer and showInvoice, so code that notifies them
     * depends on those callbacks having run.
     */
    private DraweeAdapter mDrawerAdapter;
    private DrawerAdapter mDraweeAdapter;

    /**
     * mPosition remembers the row passed to toPayDetail so requestResult can read it when the
     * reqType -1 answer arrives. mSize is the selected-row count, compared with the list size to
     * drive the select-all box.
     */
    private int mSize, mPosition;
    /**
     * Filter codes chosen in the drawer. An empty string means no restriction, and filterSure then
     * leaves the matching key out of filterMap, except for settleType, which is sent empty when
     * 'all' is active.
     */
    private String mTransportType = "", mBillType = "", mSettlementTypeAll = "", mSettlementTypeBroker = "", mSettlementTypeDriver = "",
            mSettlementTypeDayi = "", mSettlementTypeFenrun = "", mDrawerId = "", mDraweeId = "";
    /**
     * Rows currently listed. It is replaced on refresh, appended on load-more and handed to the
     * adapter through refreshData; positions from the adapter callbacks index into it.
     */
    private ArrayList<PayApplyBean> mDataList = new ArrayList<>();
    /**
     * Options for the mDraweeId filter. showInvoice rebuilds it from the presenter's list and
     * keeps the clicked state of keys that were already picked.
     */
    private final ArrayList<DrawerBean> mDraweeList = new ArrayList<>();
    /**
     * Options for the mDrawerId filter. showDrawer rebuilds it and carries the clicked state over
     * by matching id.
     */
    private final ArrayList<UserCompanyBean> mList = new ArrayList<>();
    private boolean mAllChecked;
    /**
     * Parallel selection lists, with one entry appended per selected row. mBillIds and mApplyIds
     * hold the row id, mIds its billingCid and mTransportTypes its type. Deselecting removes the
     * first equal value, which keeps the counts right even when rows share a value.
     */
    private final ArrayList<String> mBillIds = new ArrayList<>();
    private final ArrayList<String> mApplyIds = new ArrayList<>();
    private final ArrayList<String> mIds = new ArrayList<>();
    private final ArrayList<String> mTransportTypes = new ArrayList<>();

    /**
     * Filter parameters sent with every load. filterSure rebuilds it and resetFilter empties it;
     * refresh, load-more, reject and tab changes all reuse whatever it holds.
     */
    private final HashMap<String, Object> filterMap = new HashMap<>();
    /**
     * Number of selected rows, shown in the normal-apply label. chooseAll sets it to the list
     * size, or to 0 when a placeholder row is present.
     */
    private int mApplyNum;
    /**
     * Number of oil-back orders counted as selected, shown in the oil label. It controls whether
     * the oil summary row is visible.
     */
    private int mOilApplyNum;
    /**
     * Number of oil payment entries held in payOilApplyInfos, set by applyOilInfo and copied into
     * mOilApplyNum by select-all.
     */
    private int mOilNum;
    /**
     * chooseCurrentItem adds an oil-back order's row count here when the order's first row is
     * selected, and takes it back when the order's last selected row is cleared. It is compared
     * with mOilCount.
     */
    private int mOilNo;
    /**
     * mTotalSize is the server total that onLoad uses to stop paging. mOilCount counts selected
     * rows that belong to an oil-back order.
     */
    private int mTotalSize, mOilCount;
    private LinearLayout viewCount;
    private TextView mTvCountTitle;
    /**
     * Running totals for the selection. Each row's amountTax is rounded to two decimals, half up,
     * before it is added, so 7.126 contributes 7.13. mDiscountAmount sums discountAmount without
     * rounding.
     */
    private double mAmount, mDiscountAmount;
    /**
     * mOilAmount sums the pay amount of each selected oil-back order once, rounded the same way.
     */
    private double mOilAmount, mOilAmountTotal;
    private final ArrayList<HashMap<String, String>> moneyArray = new ArrayList<>();
    private boolean mFilterClicked;

    // 记录前一次按钮位置
    private int mOldPosition;
    /**
     * Set to true when select-all picks every row. Deselect-all, filtering and a returning child
     * screen clear it.
     */
    private boolean mFirstChecked;
    private final ArrayList<HashMap<String, ArrayList<String>>> idArray = new ArrayList<>();
    private final ArrayList<HashMap<String, ArrayList<String>>> selectIdArray = new ArrayList<>();
    /**
     * Maps an oil payment id, matched against each row's orderId, to a list of one-entry maps from
     * row id to selected flag. applyOilInfo fills it, and chooseAll and chooseCurrentItem flip the
     * flags. Example: id A with rows r1 and r2 gives A -> [{r1=false}, {r2=false}].
     */
    private final HashMap<String, ArrayList<HashMap<String, Boolean>>> idMap = new HashMap<>();
    /**
     * Order ids from idMap that have at least one selected row. chooseCurrentItem adds an id on
     * its first selection and removes it when the last one is cleared.
     */
    private final ArrayList<String> selectedOrderList = new ArrayList<>();
    /**
     * Oil payment entries from the presenter. A fresh load replaces them, and load-more merges
     * them by id.
     */
    private final ArrayList<PayOilApplyInfo> payOilApplyInfos = new ArrayList<>();
    private RadioGroup mRgSearch;
    // 空：全部 1：支付中 5：支付失败
    private String mPayResultType = "";
    private final String mResultAllType = "";
    private final String mResultApplyingType = "";
    private final String mResultFailType = "";
    private TextView mTvPayResultAll, mTvPayResultApplying, mTvPayResultFail;
    private boolean mTvResultAllClicked = true, mTvResultApplyingClicked = false, mTvResultFailClicked = false;
    private LinearLayout mLlOilLeftHint;
    /**
     * mSearchType is 8 or 9, set by the radio group and sent with every load. mResetNo counts
     * selected rows that block rejection, by the rule applied in chooseAll and chooseCurrentItem.
     */
    private int mSearchType = 8, mResetNo;
    private TextView mTvWarm;
    private TextView tvFinancingAll, tvFinancingPay, tvNoFinancingPay;
    // 0全部1不包含平安授信2包含平安授信
    private int financingType;
    private ConstraintLayout conSelectBottom;
    private LinearLayout llSelectContent;

    /**
     * Format for the result-count banner; %s takes the server total.
     */
    private String title = "共计 %s 条查询结果";

    /**
     * Builds the views and wires the listeners, then asks for page 1 with no search text and an
     * empty filter map. The result arrives in onRefreshMoreData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seller_activity_pay_apply);
        initView();
        setListener();
        basePresenter.payApplyList(this, false,
                PAGE_INDEX, 0, "", new HashMap<>(), mSearchType);
    }

    @Override
    protected PayApplyPresenter<IPayApplyView> initPresenter() {
        return new PayApplyPresenter<>();
    }

    /**
     * Looks up every view this page uses. It must run before setListener, which attaches listeners
     * to these fields.
     */
    private void initView() {
        viewCount = findViewById(R.id.ll_count);
        mTvCountTitle = findViewById(R.id.tv_count);
        mRgSearch = findViewById(R.id.rg_apply_search);
        // Both radio buttons get the same background from DrawableUtil.getDrawable, with a
        // translucent black color.
        findViewById(R.id.rb0_apply_search).setBackground(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"), 0, 0));
        findViewById(R.id.rb1_apply_search).setBackground(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"), 0, 0));
        mRgSearch.setOnCheckedChangeListener(this);

        mDrawerLayout = findViewById(R.id.drawer_apply);
        // Locked closed so a swipe cannot open the filter drawer. openDrawer from the toolbar
        // still works, and onDrawerOpened then locks it open.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawerLayout.setDrawerListener(this);
        mToolBar = findViewById(R.id.view_title);
        mToolBar.setToolBarBackClickListener(new ToolBarBackClickListener() {
            @Override
            public void onBackTvClick(View view) {
                PayApplyActivity.this.finish();
            }
        });
        mToolBar.setToolBarRightClickListener(new ToolBarRightClickListener() {
            @Override
            public void onRightOneTvClick(TextView view) {
                // Both option lists are requested each time the drawer opens. showInvoice and
                // showDrawer rebuild their adapters and keep earlier picks by key or id.
                basePresenter.draweeList(PayApplyActivity.this);
                basePresenter.drawerList(PayApplyActivity.this);
                mDrawerLayout.openDrawer(Gravity.RIGHT);
            }

            @Override
            public void onRightTwoTvClick(TextView view) {

            }
        });
        mEtSearch = findViewById(R.id.edt_search);
        mEtSearch.setHint(getResources().getString(R.string.seller_pay_apply_search_hint));
        mRefreshView = findViewById(R.id.apply_list_refreshLayout);
        // The list uses the recycler held by the refresh layout rather than a separate view.
        mRvApply = mRefreshView.zRv;
        mAdapter = new PayApplyAdapter();
        mRvApply.setAdapter(mAdapter);
        mRvDrawee = findViewById(R.id.rv_drawee);
        mRvDrawer = findViewById(R.id.rv_drawer);
        mTvFareAll = findViewById(R.id.tv_type_all);
        mTvFarePrepare = findViewById(R.id.tv_type_prepare);
        mTvFareOil = findViewById(R.id.tv_type_oil);
        mTvFareTransport = findViewById(R.id.tv_type_transport);
        mTvFareService = findViewById(R.id.tv_type_service);
        mTvFareInsure = findViewById(R.id.tv_type_insure);
        tvDriverPay = findViewById(R.id.tv_driver_pay);
        mTvBillAll = findViewById(R.id.tv_bill_type_all);
        mTvBillLoad = findViewById(R.id.tv_bill_type_load);
        mTvBillReceive = findViewById(R.id.tv_bill_type_receive);
        mTvBillReceived = findViewById(R.id.tv_bill_type_received);
        mTvSettlementAll = findViewById(R.id.tv_settlement_type_all);
        mTvSettlementDriver = findViewById(R.id.tv_settlement_type_driver);
        mTvSettlementBroker = findViewById(R.id.tv_settlement_type_broker);
        mTvSettlementDayi = findViewById(R.id.tv_settlement_type_dayi);
        mTvSettlementFenrun = findViewById(R.id.tv_settlement_type_fenrun);
        mTvReceiveStart = findViewById(R.id.tv_receiver_start_time);
        mTvReceiveEnd = findViewById(R.id.tv_receiver_end_time);
        mTvApplyStart = findViewById(R.id.tv_apply_start_time);
        mTvApplyEnd = findViewById(R.id.tv_apply_end_time);
        mBtnSure = findViewById(R.id.btn_apply_sure);
        mBtnReset = findViewById(R.id.btn_apply_reset);
        mTvFilterCancel = findViewById(R.id.tv_title_filter_cancel);
        mRlDrawee = findViewById(R.id.rl_filter_drawee);
        mRlDrawer = findViewById(R.id.rl_filter_drawer);
        mIvDrawee = findViewById(R.id.iv_filter_drawee);
        mIvDrawer = findViewById(R.id.iv_filter_drawer);
        mTvDrawerAll = findViewById(R.id.tv_drawer_type_all);
        mTvDraweeAll = findViewById(R.id.tv_drawee_type_all);
        mLlDrawerList = findViewById(R.id.ll_drawer_list);
        mLlDraweeList = findViewById(R.id.ll_drawee_list);
        mRlAllClicked = findViewById(R.id.rl_check);
        mCbAll = findViewById(R.id.cb_apply);
        mBtnPay = findViewById(R.id.btn_pay);
        mBtnReject = findViewById(R.id.btn_reject);
        mTvApplyNum = findViewById(R.id.tv_apply_num);
        mTvAmount = findViewById(R.id.tv_apply_money);
        mTvBillFinish = findViewById(R.id.tv_bill_type_finish);
        mLlOilLeftHint = findViewById(R.id.ll_pay_oil_left);
        mTvPayNormalAmount = findViewById(R.id.tv_apply_normal_amount);
        mRlPayOil = findViewById(R.id.rl_apply_oil);
        mTvOilNum = findViewById(R.id.tv_apply_oil_num);
        mTvPayOilAmount = findViewById(R.id.tv_apply_oil_amount);
        mRlPayNormalApply = findViewById(R.id.rl_apply_normal);
        mTvPayResultAll = findViewById(R.id.tv_pay_result_all);
        mTvPayResultApplying = findViewById(R.id.tv_pay_result_applying);
        mTvPayResultFail = findViewById(R.id.tv_pay_result_fail);
        mTvWarm = findViewById(R.id.tv_apply_warm);
        conSelectBottom = findViewById(R.id.con_bottom);
        llSelectContent = findViewById(R.id.ll_select_content);
        tvFinancingAll = findViewById(R.id.tv_financing_all);
        tvFinancingPay = findViewById(R.id.tv_financing_pay);
        tvNoFinancingPay = findViewById(R.id.tv_no_financing_pay);
    }

    /**
     * The activity handles every click, text, editor, refresh and adapter callback itself, so
     * onClick has to dispatch by view id.
     */
    private void setListener() {
        mRefreshView.setOnRvRefreshAndLoadMoreListener(this);
        mAdapter.setToPayDetailListener(this);
        mAdapter.setChooseItemListener(this);
        mEtSearch.addTextChangedListener(this);
        mEtSearch.setOnEditorActionListener(this);
        mTvFareAll.setOnClickListener(this);
        mTvFarePrepare.setOnClickListener(this);
        mTvFareOil.setOnClickListener(this);
        mTvFareTransport.setOnClickListener(this);
        mTvFareService.setOnClickListener(this);
        mTvFareInsure.setOnClickListener(this);
        tvDriverPay.setOnClickListener(this);
        mTvBillAll.setOnClickListener(this);
        mTvBillLoad.setOnClickListener(this);
        mTvBillReceive.setOnClickListener(this);
        mTvBillReceived.setOnClickListener(this);
        mTvSettlementAll.setOnClickListener(this);
        mTvSettlementDriver.setOnClickListener(this);
        mTvSettlementBroker.setOnClickListener(this);
        mTvSettlementDayi.setOnClickListener(this);
        mTvSettlementFenrun.setOnClickListener(this);
        mTvReceiveStart.setOnClickListener(this);
        mTvReceiveEnd.setOnClickListener(this);
        mTvApplyStart.setOnClickListener(this);
        mTvApplyEnd.setOnClickListener(this);
        mBtnSure.setOnClickListener(this);
        mBtnReset.setOnClickListener(this);
        mTvFilterCancel.setOnClickListener(this);
        mRlDrawee.setOnClickListener(this);
        mRlDrawer.setOnClickListener(this);
        mTvDrawerAll.setOnClickListener(this);
        mTvDraweeAll.setOnClickListener(this);
        mRlAllClicked.setOnClickListener(this);
        mBtnPay.setOnClickListener(this);
        mBtnReject.setOnClickListener(this);
        mTvBillFinish.setOnClickListener(this);
        mTvPayResultAll.setOnClickListener(this);
        mTvPayResultApplying.setOnClickListener(this);
        mTvPayResultFail.setOnClickListener(this);
        this.tvFinancingAll.setOnClickListener(this);
        this.tvFinancingPay.setOnClickListener(this);
        this.tvNoFinancingPay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. In the single-choice groups a guard skips taps on the label
        // already selected. The first argument to checkTransportType or checkBillType is the label
        // to select; the rest are the others to clear.
        int i = v.getId();
        if (i == R.id.tv_type_all) {

            if (!mTvFareAllClicked) {
                checkTransportType(mTvFareAll, mTvFarePrepare, mTvFareOil, mTvFareTransport, mTvFareService, mTvFareInsure, tvDriverPay);
            }
        } else if (i == R.id.tv_type_prepare) {
            if (!mTvFarePrepareClicked) {
                checkTransportType(mTvFarePrepare, mTvFareAll, mTvFareOil, mTvFareTransport, mTvFareService, mTvFareInsure, tvDriverPay);
            }
        } else if (i == R.id.tv_type_oil) {

            if (!mTvFareOilClicked) {
                checkTransportType(mTvFareOil, mTvFareAll, mTvFarePrepare, mTvFareTransport, mTvFareService, mTvFareInsure, tvDriverPay);
            }
        } else if (i == R.id.tv_type_transport) {

            if (!mTvFareTransportClicked) {
                checkTransportType(mTvFareTransport, mTvFareAll, mTvFareOil, mTvFarePrepare, mTvFareService, mTvFareInsure, tvDriverPay);
            }
        } else if (i == R.id.tv_type_service) {

            if (!mTvFareServiceClicked) {
                checkTransportType(mTvFareService, mTvFareAll, mTvFareOil, mTvFareTransport, mTvFarePrepare, mTvFareInsure, tvDriverPay);
            }
        } else if (i == R.id.tv_type_insure) {
            if (!mTvFareInsureClicked) {
                checkTransportType(mTvFareInsure, mTvFareAll, mTvFareOil, mTvFareTransport, mTvFarePrepare, mTvFareService, tvDriverPay);
            }
        } else if (i == R.id.tv_driver_pay) {
            if (!mTvDriverPayClicked) {
                checkTransportType(tvDriverPay, mTvFareAll, mTvFareOil, mTvFareTransport, mTvFarePrepare, mTvFareService, mTvFareInsure);
            }
        } else if (i == R.id.tv_bill_type_all) {
            if (!mTvBillAllClicked) {
                checkBillType(mTvBillAll, mTvBillLoad, mTvBillReceive, mTvBillReceived, mTvBillFinish);
            }
        } else if (i == R.id.tv_bill_type_load) {
            if (!mTvBillLoadClicked) {
                checkBillType(mTvBillLoad, mTvBillAll, mTvBillReceive, mTvBillReceived, mTvBillFinish);
            }
        } else if (i == R.id.tv_bill_type_receive) {
            if (!mTvBillReceiveClicked) {
                checkBillType(mTvBillReceive, mTvBillLoad, mTvBillAll, mTvBillReceived, mTvBillFinish);
            }
        } else if (i == R.id.tv_bill_type_received) {
            if (!mTvBillReceivedClicked) {
                checkBillType(mTvBillReceived, mTvBillLoad, mTvBillReceive, mTvBillAll, mTvBillFinish);
            }
        } else if (i == R.id.tv_bill_type_finish) {
            if (!mTvBillFinishClicked) {
                checkBillType(mTvBillFinish, mTvBillLoad, mTvBillReceive, mTvBillAll, mTvBillReceived);
            }
        } else if (i == R.id.tv_settlement_type_all) {
            // Settlement labels toggle. The current flag is passed so checkSettlementType knows
            // whether to select or clear.
            checkSettlementType(mTvSettlementAll, mTvSettlementAllClicked);
        } else if (i == R.id.tv_settlement_type_driver) {
            checkSettlementType(mTvSettlementDriver, mTvSettlementDriverClicked);
        } else if (i == R.id.tv_settlement_type_broker) {
            checkSettlementType(mTvSettlementBroker, mTvSettlementBrokerClicked);
        } else if (i == R.id.tv_settlement_type_dayi) {
            checkSettlementType(mTvSettlementDayi, mTvSettlementDayiClicked);
        } else if (i == R.id.tv_settlement_type_fenrun) {
            checkSettlementType(mTvSettlementFenrun, mTvSettlementFenrunClicked);
        } else if (i == R.id.tv_drawer_type_all) {
            // Clears the mDrawerId choice and every picked option in mList. The change reaches
            // filterMap only when the filter is confirmed.
            if (!mTvDrawerAllClicked) {
                mDrawerId = "";
                mTvDrawerAll.setTextColor(getResources().getColor(R.color.blue));
                mTvDrawerAllClicked = true;
                for (int k = 0; k < mList.size(); k++) {
                    mList.get(k).clicked = false;
                }
                mDrawerAdapter.notifyDataSetChanged();
            }
        } else if (i == R.id.tv_drawee_type_all) {
            if (!mTvDraweeAllClicked) {
                mDraweeId = "";
                mTvDraweeAll.setTextColor(getResources().getColor(R.color.blue));
                mTvDraweeAllClicked = true;
                for (int k = 0; k < mDraweeList.size(); k++) {
                    mDraweeList.get(k).setClicked(false);
                }
                mDraweeAdapter.notifyDataSetChanged();
            }
        } else if (i == R.id.tv_receiver_start_time) {
            // Codes 1 and 2 pick the sign start and end dates, and codes 3 and 4 the apply start
            // and end dates. showDatePopUp uses the code both to build the picker and to store the
            // saved value.
            showDatePopUp(getResources().getString(R.string.seller_pay_apply_start), 1);
        } else if (i == R.id.tv_receiver_end_time) {
            showDatePopUp(getResources().getString(R.string.seller_pay_apply_end), 2);
        } else if (i == R.id.tv_apply_start_time) {
            showDatePopUp(getResources().getString(R.string.seller_pay_apply_start), 3);
        } else if (i == R.id.tv_apply_end_time) {
            showDatePopUp(getResources().getString(R.string.seller_pay_apply_end), 4);
        } else if (i == R.id.btn_apply_reset) {
            resetFilter();
        } else if (i == R.id.btn_apply_sure) {
            // A date range must have both ends or neither. If a start is saved and the end is
            // still 0, the toast appears and the drawer stays open with nothing applied.
            if ((signEndDate == 0 && signStartDate > 0) ||
                    (signEndDate > 0 && signStartDate == 0)) {
                ToastUtil.shortToast(this, getResources().getString(R.string.seller_please_input_start_date_and_end_date));
                return;
            }
            if ((applyEndDate == 0 && applyStartDate > 0) || (applyEndDate > 0 && applyStartDate == 0)) {
                ToastUtil.shortToast(this, getResources().getString(R.string.seller_please_input_start_date_and_end_date));
                return;
            }
            filterSure();
        } else if (i == R.id.rl_filter_drawee) {
            // Flips the section open or closed and swaps the arrow icon to match.
            if (!mRlDraweeClicked) {
                mIvDrawee.setImageDrawable(getResources().getDrawable(R.mipmap.seller_icon_arrow_up));
                mLlDraweeList.setVisibility(View.VISIBLE);
                mRlDraweeClicked = true;
            } else {
                mIvDrawee.setImageDrawable(getResources().getDrawable(R.mipmap.seller_icon_arrow_down));
                mLlDraweeList.setVisibility(View.GONE);
                mRlDraweeClicked = false;
            }
        } else if (i == R.id.rl_filter_drawer) {
            if (!mRlDrawerClicked) {
                mIvDrawer.setImageDrawable(getResources().getDrawable(R.mipmap.seller_icon_arrow_up));
                mLlDrawerList.setVisibility(View.VISIBLE);
                mRlDrawerClicked = true;
            } else {
                mIvDrawer.setImageDrawable(getResources().getDrawable(R.mipmap.seller_icon_arrow_down));
                mLlDrawerList.setVisibility(View.GONE);
                mRlDrawerClicked = false;
            }
        } else if (i == R.id.rl_check) {
            chooseAll();
        } else if (i == R.id.btn_pay) {
            umengBuriedPoint(ConstantsUtil.CLICK_PAYMENT_PAY);
            //跳转至支付申请确认页面
            checkInvoiceId();
        } else if (i == R.id.btn_reject) {
            // Rejection is refused while mResetNo is above 0, for either search type. Otherwise at
            // least one selected application is needed before the confirm popup opens. With none
            // selected, the 'select an application' toast appears.
            int ids = mApplyIds.size();
            if (mSearchType == 9 && ids > 0) {
                if (mResetNo > 0) {
                    ToastUtil.shortToast(this, "油费/服务费、大易调车运费和已申请开票运单的支付申请不能驳回");
                } else {
                    showConfirmPop(ids);
                }
            } else {
                if (mResetNo > 0) {
                    ToastUtil.shortToast(this, "油费/服务费、大易调车运费和已申请开票运单的支付申请不能驳回");
                } else {
                    if (ids > 0) {
                        showConfirmPop(ids);
                    } else {
                        ToastUtil.shortToast(this, "请选择支付申请");
                    }
                }
            }
        } else if (i == R.id.tv_pay_result_all) {
            // Pay-result filter. The code is stored in mPayResultType and is sent only when the
            // filter is confirmed.
            checkPayResultType(mTvPayResultAll, mTvPayResultAll, mTvPayResultApplying, mTvPayResultFail);
        } else if (i == R.id.tv_pay_result_applying) {
            checkPayResultType(mTvPayResultApplying, mTvPayResultAll, mTvPayResultApplying, mTvPayResultFail);
        } else if (i == R.id.tv_pay_result_fail) {
            checkPayResultType(mTvPayResultFail, mTvPayResultAll, mTvPayResultApplying, mTvPayResultFail);
        } else if (i == R.id.tv_title_filter_cancel) {
            // Cancel closes the drawer without rebuilding filterMap, so the list keeps its earlier
            // filter while the toolbar label goes black.
            mToolBar.getRightOneTv().setTextColor(Color.BLACK);
            mDrawerLayout.closeDrawer(Gravity.RIGHT);
        } else if (i == R.id.tv_financing_all) {
            // financingType is read only by filterSure, so these taps take effect when the filter
            // is confirmed.
            financingType = 0;
            clickSelect(tvFinancingAll);
            clickUnSelect(tvFinancingPay);
            clickUnSelect(tvNoFinancingPay);
        } else if (i == R.id.tv_no_financing_pay) {
            financingType = 1;
            clickSelect(tvNoFinancingPay);
            clickUnSelect(tvFinancingPay);
            clickUnSelect(tvFinancingAll);
        } else if (i == R.id.tv_financing_pay) {
            financingType = 2;
            clickSelect(tvFinancingPay);
            clickUnSelect(tvFinancingAll);
            clickUnSelect(tvNoFinancingPay);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the filter drawer when it is open, and leaves the page only when it is not.
        if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
            mDrawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Toggles the selection of every row. Selecting rebuilds all selection lists and totals from
     * scratch rather than adding to the current ones, so rows picked earlier are not counted
     * twice.
     */
    private void chooseAll() {
        if (!mAllChecked) {
            mFirstChecked = true;
            mApplyIds.clear();
            mBillIds.clear();
            mIds.clear();
            mTransportTypes.clear();
            mResetNo = 0;
            mAllChecked = true;
            mCbAll.setChecked(true);
            int total = mDataList.size();
            mAmount = 0;
            mDiscountAmount = 0;
            mOilAmount = 0;
            // Placeholder rows with emptyType 1 are skipped. Any such row makes the normal-apply
            // count 0 instead of the list size.
            for (int i = 0; i < mDataList.size(); i++) {
                String type = mDataList.get(i).type;
                if (mDataList.get(i).emptyType != 1) {
                    mDataList.get(i).checked = true;
                    mIds.add(mDataList.get(i).billingCid);
                    mTransportTypes.add(type);
                    // Each amount is rounded to two decimals, half up, before it is summed, the
                    // same as in chooseCurrentItem.
                    BigDecimal b2 = new BigDecimal(mDataList.get(i).amountTax);
                    double amount = b2.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    mAmount += amount;
                    mDiscountAmount += mDataList.get(i).discountAmount;
                    mApplyIds.add(mDataList.get(i).id);
                    mBillIds.add(mDataList.get(i).id);
                } else {
                    total = 0;
                }
                // A row blocks rejection when its type is '1' or '9', its invoiceStatus is not
                // '1', or its planType is 3, unless it is type '2' with planType 3. Example: type
                // '3' with invoiceStatus '0' counts, and type '2' with planType 3 does not. The
                // check also runs for placeholder rows.
                if (type.equals("1") || type.equals("9") || !mDataList.get(i).invoiceStatus.equals("1") ||
                        mDataList.get(i).planType == 3) {
                    if (!(type.equals("2") && mDataList.get(i).planType == 3)) {
                        mResetNo++;
                    }
                }
            }


            // Every oil payment entry counts as selected. Its pay amount, rounded to two decimals,
            // goes into mOilAmount, and its id goes into selectedOrderList.
            if (payOilApplyInfos.size() > 0) {
                for (int i = 0; i < payOilApplyInfos.size(); i++) {
                    String id = payOilApplyInfos.get(i).getId();
                    BigDecimal b3 = new BigDecimal(payOilApplyInfos.get(i).getPayAmount());
                    double amount = b3.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    mOilAmount += amount;
                    selectedOrderList.add(id);
                    if (idMap.containsKey(id)) {
                        ArrayList<HashMap<String, Boolean>> orderList = idMap.get(id);
                        mOilCount += orderList.size();
                    }
                }
            }
            // After these assignments, mOilApplyNum equals the number of oil payment entries and
            // mOilCount equals the number of ids in idMap.
            mApplyNum = total;
            mOilApplyNum = mOilNum;
            mOilCount = idMap.size();
            mAdapter.notifyDataSetChanged();
            mTvApplyNum.setText(String.format(getResources().getString(R.string.seller_pay_normal_apply_account), "" + mApplyNum));
            mTvOilNum.setText(String.format(getResources().getString(R.string.seller_pay_oil_apply_account), "" + mOilApplyNum));
            // Amounts are shown with grouping and two decimals through the '#,###,##0.00' pattern.
            // The total label shows the oil amount plus the normal amount.
            String amount2 = StringUtil.getFormat("#,###,##0.00", "" + mAmount);
            String oilAmount2 = StringUtil.getFormat("#,###,##0.00", "" + mOilAmount);
            String combinedAmount = StringUtil.getFormat("#,###,##0.00", "" + (mOilAmount + mAmount));
            mTvPayOilAmount.setText(String.format(getResources().getString(R.string.seller_pay_apply_amount_yang), oilAmount2));
            mTvPayNormalAmount.setText(String.format(getResources().getString(R.string.seller_pay_apply_amount_yang), amount2));
            mTvAmount.setText(String.format(getResources().getString(R.string.seller_pay_apply_amount_yang), combinedAmount));
            // Sets every row flag in idMap to true. A later single deselect in chooseCurrentItem
            // then finds its row selected and can take the order out when its last row is cleared.
            for (Map.Entry<String, ArrayList<HashMap<String, Boolean>>> entry : idMap.entrySet()) {
                ArrayList<HashMap<String, Boolean>> value = entry.getValue();
                if (value.size() > 0) {
                    for (int i = 0; i < value.size(); i++) {
                        for (Map.Entry<String, Boolean> map : value.get(i).entrySet()) {
                            map.setValue(true);
                        }
                    }
                }
            }
        } else {
            // Deselecting clears every list, counter, total and idMap flag, then updates the
            // labels with the zero values.
            mResetNo = 0;
            mFirstChecked = false;
            mApplyIds.clear();
            mAllChecked = false;
            mBillIds.clear();
            mCbAll.setChecked(false);
            mIds.clear();
            mAmount = 0;
            mDiscountAmount = 0;
            mOilAmount = 0;
            mApplyNum = 0;
            mOilApplyNum = 0;
            mOilNo = 0;
            mOilCount = 0;
            mTransportTypes.clear();
            selectedOrderList.clear();
            for (int i = 0; i < mDataList.size(); i++) {
                mDataList.get(i).checked = false;
            }
            for (Map.Entry<String, ArrayList<HashMap<String, Boolean>>> entry : idMap.entrySet()) {
                ArrayList<HashMap<String, Boolean>> value = entry.getValue();
                if (value.size() > 0) {
                    for (int i = 0; i < value.size(); i++) {
                        for (Map.Entry<String, Boolean> map : value.get(i).entrySet()) {
                            map.setValue(false);
                        }
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
            mTvApplyNum.setText(String.format(getResources().getString(R.string.seller_pay_normal_apply_account), "" + mApplyNum));
            mTvOilNum.setText(String.format(getResources().getString(R.string.seller_pay_oil_apply_account), "" + mOilApplyNum));
            String amount2 = StringUtil.getFormat("#,###,##0.00", "" + mAmount);
            String oilAmount2 = StringUtil.getFormat("#,###,##0.00", "" + mOilAmount);
            String combinedAmount = StringUtil.getFormat("#,###,##0.00", "" + (mOilAmount + mAmount));
            mTvPayOilAmount.setText(String.format(getResources().getString(R.string.seller_pay_apply_amount_yang), oilAmount2));
            mTvPayNormalAmount.setText(String.format(getResources().getString(R.string.seller_pay_apply_amount_yang), amount2));
            mTvAmount.setText(String.format(getResources().getString(R.string.seller_pay_apply_amount_yang), combinedAmount));
        }
        // The oil summary row and its hint show only while mOilApplyNum is above 0.
        if (mOilApplyNum > 0) {
            mRlPayOil.setVisibility(View.VISIBLE);
            mLlOilLeftHint.setVisibility(View.VISIBLE);
        } else {
            mRlPayOil.setVisibility(View.GONE);
            mLlOilLeftHint.setVisibility(View.GONE);
        }
    }

    /**
     * Highlights the chosen pay-result label and sets mPayResultType to '', '1' or '5'. The branch
     * is chosen by the identity of the first argument. The chosen label is painted blue and the
     * other two turn black.
     */
    private void checkPayResultType(TextView viewResult, TextView resultAll, TextView resultApplying, TextView resultFail) {
        if (viewResult == mTvPayResultAll) {
            mPayResultType = "";
            viewResult.setTextColor(getResources().getColor(R.color.color_0066ff));
            mTvResultAllClicked = true;
            resultApplying.setTextColor(Color.BLACK);
            resultFail.setTextColor(Color.BLACK);
            mTvResultApplyingClicked = false;
            mTvResultFailClicked = false;
        } else if (viewResult == mTvPayResultApplying) {
            mPayResultType = "1";
            viewResult.setTextColor(getResources().getColor(R.color.color_0066ff));
            mTvResultApplyingClicked = true;
            resultAll.setTextColor(Color.BLACK);
            resultFail.setTextColor(Color.BLACK);
            mTvResultAllClicked = false;
            mTvResultFailClicked = false;
        } else if (viewResult == mTvPayResultFail) {
            mPayResultType = "5";
            viewResult.setTextColor(getResources().getColor(R.color.color_0066ff));
            mTvResultFailClicked = true;
            resultAll.setTextColor(Color.BLACK);
            resultApplying.setTextColor(Color.BLACK);
            mTvResultAllClicked = false;
            mTvResultApplyingClicked = false;
        }
    }

    private void clickSelect(TextView requiredTv) {
        requiredTv.setTextColor(getResources().getColor(R.color.color_0066ff));
    }

    private void clickUnSelect(TextView requiredTv) {
        requiredTv.setTextColor(Color.BLACK);
    }

    /**
     * Selects one fare type and stores its code in mTransportType: '' for all, or '2', '1', '3',
     * '9', '5' or '20' for the other labels, in the order of the branches. The first argument is
     * matched by identity. The six others are the remaining labels in any order; each branch
     * paints all six black and clears every other flag.
     */
    private void checkTransportType(TextView viewType, TextView typeAll, TextView typePrepare, TextView typeOil, TextView typeTransport, TextView typeService, TextView typeInsure) {
        if (viewType == mTvFareAll) {
            mTransportType = "";
            viewType.setTextColor(getResources().getColor(R.color.color_0066ff));
            mTvFareAllClicked = true;
            typeAll.setTextColor(Color.BLACK);
            typePrepare.setTextColor(Color.BLACK);
            typeOil.setTextColor(Color.BLACK);
            typeTransport.setTextColor(Color.BLACK);
            typeService.setTextColor(Color.BLACK);
            typeInsure.setTextColor(Color.BLACK);
            mTvFarePrepareClicked = false;
            mTvFareOilClicked = false;
            mTvFareTransportClicked = false;
            mTvFareServiceClicked = false;
            mTvFareInsureClicked = false;
            mTvDriverPayClicked = false;
        } else if (viewType == mTvFarePrepare) {
            mTransportType = "2";
            viewType.setTextColor(getResources().getColor(R.color.color_0066ff));
            mTvFarePrepareClicked = true;
            typeAll.setTextColor(Color.BLACK);
            typePrepare.setTextColor(Color.BLACK);
            typeOil.setTextColor(Color.BLACK);
            typeTransport.setTextColor(Color.BLACK);
            typeService.setTextColor(Color.BLACK);
            typeInsure.setTextColor(Color.BLACK);
            mTvFareAllClicked = false;
            mTvFareOilClicked = false;
            mTvFareTransportClicked = false;
            mTvFareServiceClicked = false;
            mTvFareInsureClicked = false;
            mTvDriverPayClicked = false;
        } else if (viewType == mTvFareOil) {
            mTransportType = "1";
            viewType.setTextColor(getResources().getColor(R.color.color_0066ff));
            mTvFareOilClicked = true;
            typePrepare.setTextColor(Color.BLACK);
            typeAll.setTextColor(Color.BLACK);
            typeOil.setTextColor(Color.BLACK);
            typeTransport.setTextColor(Color.BLACK);
            typeService.setTextColor(Color.BLACK);
            typeInsure.setTextColor(Color.BLACK);
            mTvFareAllClicked = false;
            mTvFarePrepareClicked = false;
            mTvFareTransportClicked = false;
            mTvFareServiceClicked = false;
            mTvFareInsureClicked = false;
            mTvDriverPayClicked = false;
        } else if (viewType == mTvFareTransport) {
            mTransportType = "3";
            viewType.setTextColor(getResources().getColor(R.color.color_0066ff));
            mTvFareTransportClicked = true;
            typeOil.setTextColor(Color.BLACK);
            typeAll.setTextColor(Color.BLACK);
            typePrepare.setTextColor(Color.BLACK);
            typeTransport.setTextColor(Color.BLACK);
            typeService.setTextColor(Color.BLACK);
            typeInsure.setTextColor(Color.BLACK);
            mTvFareAllClicked = false;
            mTvFarePrepareClicked = false;
            mTvFareOilClicked = false;
            mTvFareServiceClicked = false;
            mTvFareInsureClicked = false;
            mTvDriverPayClicked = false;
        } else if (viewType == mTvFareService) {
            mTransportType = "9";
            viewType.setTextColor(getResources().getColor(R.color.color_0066ff));
            mTvFareServiceClicked = true;
            typeTransport.setTextColor(Color.BLACK);
            typeAll.setTextColor(Color.BLACK);
            typeOil.setTextColor(Color.BLACK);
            typePrepare.setTextColor(Color.BLACK);
            typeService.setTextColor(Color.BLACK);
            typeInsure.setTextColor(Color.BLACK);
            mTvFareAllClicked = false;
            mTvFarePrepareClicked = false;
            mTvFareTransportClicked = false;
            mTvFareOilClicked = false;
            mTvFareInsureClicked = false;
            mTvDriverPayClicked = false;
        } else if (viewType == mTvFareInsure) {
            mTransportType = "5";
            viewType.setTextColor(getResources().getColor(R.color.color_0066ff));
            mTvFareInsureClicked = true;
            typeTransport.setTextColor(Color.BLACK);
            typeAll.setTextColor(Color.BLACK);
            typeOil.setTextColor(Color.BLACK);
            typePrepare.setTextColor(Color.BLACK);
            typeService.setTextColor(Color.BLACK);
            typeInsure.setTextColor(Color.BLACK);
            mTvFareAllClicked = false;
            mTvFarePrepareClicked = false;
            mTvFareTransportClicked = false;
            mTvFareOilClicked = false;
            mTvFareServiceClicked = false;
            mTvDriverPayClicked = false;
        } else if (viewType == tvDriverPay) {
            mTransportType = "20";
            viewType.setTextColor(getResources().getColor(R.color.color_0066ff));
            mTvDriverPayClicked = true;
            typeTransport.setTextColor(Color.BLACK);
            typeAll.setTextColor(Color.BLACK);
            typeOil.setTextColor(Color.BLACK);
            typePrepare.setTextColor(Color.BLACK);
            typeService.setTextColor(Color.BLACK);
            typeInsure.setTextColor(Color.BLACK);
            mTvFareAllClicked = false;
            mTvFarePrepareClicked = false;
            mTvFareTransportClicked = false;
            mTvFareOilClicked = false;
            mTvFareInsureClicked = false;
            mTvFareServiceClicked = false;
        }
    }

    /**
     * Selects one bill status and stores '' or '3', '4', '5' or '6' in mBillType. The four extra
     * arguments are the other labels in any order; each branch paints them black and clears the
     * other four flags.
     */
    private void checkBillType(TextView viewType, TextView typeAll, TextView typeLoad, TextView typeReceive, TextView typeReceived) {
        if (viewType == mTvBillAll) {
            mBillType = "";
            viewType.setTextColor(getResources().getColor(R.color.color_0066ff));
            mTvBillAllClicked = true;
            typeAll.setTextColor(Color.BLACK);
            typeLoad.setTextColor(Color.BLACK);
            typeReceive.setTextColor(Color.BLACK);
            typeReceived.setTextColor(Color.BLACK);
            mTvBillLoadClicked = false;
            mTvBillReceiveClicked = false;
            mTvBillReceivedClicked = false;
            mTvBillFinishClicked = false;
        } else if (viewType == mTvBillLoad) {
            mBillType = "3";
            viewType.setTextColor(getResources().getColor(R.color.color_0066ff));
            mTvBillLoadClicked = true;
            typeReceive.setTextColor(Color.BLACK);
            typeAll.setTextColor(Color.BLACK);
            typeLoad.setTextColor(Color.BLACK);
            typeReceived.setTextColor(Color.BLACK);
            mTvBillAllClicked = false;
            mTvBillReceiveClicked = false;
            mTvBillReceivedClicked = false;
            mTvBillFinishClicked = false;
        } else if (viewType == mTvBillReceive) {
            mBillType = "4";
            viewType.setTextColor(getResources().getColor(R.color.color_0066ff));
            mTvBillReceiveClicked = true;
            typeLoad.setTextColor(Color.BLACK);
            typeReceive.setTextColor(Color.BLACK);
            typeAll.setTextColor(Color.BLACK);
            typeReceived.setTextColor(Color.BLACK);
            mTvBillAllClicked = false;
            mTvBillReceivedClicked = false;
            mTvBillLoadClicked = false;
            mTvBillFinishClicked = false;
        } else if (viewType == mTvBillReceived) {
            mBillType = "5";
            viewType.setTextColor(getResources().getColor(R.color.color_0066ff));
            mTvBillReceivedClicked = true;
            typeReceived.setTextColor(Color.BLACK);
            typeReceive.setTextColor(Color.BLACK);
            typeLoad.setTextColor(Color.BLACK);
            typeAll.setTextColor(Color.BLACK);
            mTvBillLoadClicked = false;
            mTvBillAllClicked = false;
            mTvBillReceiveClicked = false;
            mTvBillFinishClicked = false;
        } else if (viewType == mTvBillFinish) {
            mBillType = "6";
            viewType.setTextColor(getResources().getColor(R.color.color_0066ff));
            mTvBillFinishClicked = true;
            typeReceived.setTextColor(Color.BLACK);
            typeAll.setTextColor(Color.BLACK);
            typeLoad.setTextColor(Color.BLACK);
            typeReceive.setTextColor(Color.BLACK);
            mTvBillLoadClicked = false;
            mTvBillAllClicked = false;
            mTvBillReceiveClicked = false;
            mTvBillReceivedClicked = false;
        }
    }

    /**
     * Toggles one settlement label. Selecting turns it blue and stores its code: '2', '1', '3' or
     * '4', or '' for all. Choosing 'all' also clears the four single types. Clearing turns the
     * label black and empties its code. filterSure joins the four codes.
     */
    private void checkSettlementType(TextView viewType, boolean clicked) {
        if (!clicked) {
            viewType.setTextColor(getResources().getColor(R.color.color_0066ff));
            if (viewType == mTvSettlementAll) {
                mSettlementTypeAll = "";
                mTvSettlementAllClicked = true;
                mTvSettlementDriver.setTextColor(Color.BLACK);
                mTvSettlementBroker.setTextColor(Color.BLACK);
                mTvSettlementDayi.setTextColor(Color.BLACK);
                mTvSettlementFenrun.setTextColor(Color.BLACK);
                mTvSettlementDriverClicked = false;
                mTvSettlementBrokerClicked = false;
                mTvSettlementDayiClicked = false;
                mTvSettlementFenrunClicked = false;
                mSettlementTypeDriver = "";
                mSettlementTypeBroker = "";
                mSettlementTypeDayi = "";
                mSettlementTypeFenrun = "";
            }
            if (viewType == mTvSettlementDriver) {
                mSettlementTypeDriver = "2";
                mTvSettlementDriverClicked = true;
                mTvSettlementAllClicked = false;
                mTvSettlementAll.setTextColor(Color.BLACK);
            }
            if (viewType == mTvSettlementBroker) {
                mSettlementTypeBroker = "1";
                mTvSettlementBrokerClicked = true;
                mTvSettlementAllClicked = false;
                mTvSettlementAll.setTextColor(Color.BLACK);
            }
            if (viewType == mTvSettlementDayi) {
                mSettlementTypeDayi = "3";
                mTvSettlementDayiClicked = true;
                mTvSettlementAllClicked = false;
                mTvSettlementAll.setTextColor(Color.BLACK);
            }
            if (viewType == mTvSettlementFenrun) {
                mSettlementTypeFenrun = "4";
                mTvSettlementFenrunClicked = true;
                mTvSettlementAllClicked = false;
                mTvSettlementAll.setTextColor(Color.BLACK);
            }
        } else {
            viewType.setTextColor(Color.BLACK);
            if (viewType == mTvSettlementDayi) {
                mTvSettlementDayiClicked = false;
                mSettlementTypeDayi = "";
            }
            if (viewType == mTvSettlementBroker) {
                mSettlementTypeBroker = "";
                mTvSettlementBrokerClicked = false;
            }
            if (viewType == mTvSettlementDriver) {
                mSettlementTypeDriver = "";
                mTvSettlementDriverClicked = false;
            }
            if (viewType == mTvSettlementAll) {
                mSettlementTypeAll = "";
                mTvSettlementAllClicked = false;
            }
            if (viewType == mTvSettlementFenrun) {
                mSettlementTypeFenrun = "";
                mTvSettlementFenrunClicked = false;
            }
        }
    }

    /**
     * Shows a date picker from the bottom. The type code decides which of the four date fields a
     * saved choice fills.
     */
    private void showDatePopUp(String hintTitle, final int type) {
        // 仅在没有可复用的弹窗时新建，1/3 选开始日期，2/4 选结束日期
        if (mTimePopupWindow == null) {
            switch (type) {
                case 1:
                case 3:
                    mTimePopupWindow = new TimePopupWindow(PayApplyActivity.this, 1);
                    break;
                case 2:
                case 4:
                    mTimePopupWindow = new TimePopupWindow(PayApplyActivity.this, 2);
                    break;
            }
        }
        // Style and dismiss listener are applied on every call, so a reused window gets the
        // listener for the current type.
        mTimePopupWindow.setTitleTv(hintTitle);
        mTimePopupWindow.setBorderColor(getResources().getDrawable(R.drawable.seller_bg_w_0066ff_w2_c_5_a));
        mTimePopupWindow.setSaveColor(getResources().getColor(R.color.color_0066ff));
        mTimePopupWindow.setYearWvVisibility(View.VISIBLE);
        mTimePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                // Nothing changes unless the save button was used. Each case parses the picked
                // text as yyyy/MM/dd. It rejects a start after the saved end, or an end before the
                // saved start, by zeroing the new value, showing a toast and returning before the
                // label is updated.
                if (mTimePopupWindow.isSaveClicked()) {
                    switch (type) {
                        case 1:
                            signStartDate = DateUtil.getStringToDate(
                                    mTimePopupWindow.getStartDate(), "yyyy/MM/dd");
                            // Example: with an end already saved, a start one day later makes
                            // signStartDate greater than signEndDate. signStartDate then returns
                            // to 0 and the label keeps its old text.
                            if (mTimePopupWindow.getStartDate() != null
                                    && signEndDate != 0 && signStartDate > signEndDate) {
                                signStartDate = 0;
                                ToastUtil.shortToast(PayApplyActivity.this,
                                        "结束日期必须大于等于开始日期");
                                return;
                            }
                            mTvReceiveStart.setTextColor(getResources().getColor(R.color.color_0066ff));
                            mTvReceiveStart.setText(mTimePopupWindow.getStartDate());
                            break;
                        case 2:
                            signEndDate = DateUtil.getStringToDate(
                                    mTimePopupWindow.getEndDate(), "yyyy/MM/dd");
                            if (mTimePopupWindow.getEndDate() != null
                                    && signStartDate != 0 && signStartDate > signEndDate) {
                                signEndDate = 0;
                                ToastUtil.shortToast(PayApplyActivity.this,
                                        "结束日期必须大于等于开始日期");
                                return;
                            }
                            mTvReceiveEnd.setTextColor(getResources().getColor(R.color.color_0066ff));
                            mTvReceiveEnd.setText(mTimePopupWindow.getEndDate());
                            break;
                        case 3:
                            applyStartDate = DateUtil.getStringToDate(
                                    mTimePopupWindow.getStartDate(), "yyyy/MM/dd");
                            if (mTimePopupWindow.getStartDate() != null
                                    && applyEndDate != 0 && applyStartDate > applyEndDate) {
                                applyStartDate = 0;
                                ToastUtil.shortToast(PayApplyActivity.this,
                                        "结束日期必须大于等于开始日期");
                                return;
                            }
                            mTvApplyStart.setTextColor(getResources().getColor(R.color.color_0066ff));
                            mTvApplyStart.setText(mTimePopupWindow.getStartDate());
                            break;
                        case 4:
                            applyEndDate = DateUtil.getStringToDate(
                                    mTimePopupWindow.getEndDate(), "yyyy/MM/dd");
                            if (mTimePopupWindow.getEndDate() != null
                                    && applyStartDate != 0 && applyStartDate > applyEndDate) {
                                applyEndDate = 0;
                                ToastUtil.shortToast(PayApplyActivity.this,
                                        "结束日期必须大于等于开始日期");
                                return;
                            }
                            mTvApplyEnd.setTextColor(getResources().getColor(R.color.color_0066ff));
                            mTvApplyEnd.setText(mTimePopupWindow.getEndDate());
                            break;
                    }
                    // Reached only after a valid save. Cancelling or a rejected date keeps the
                    // window for the next call.
                    mTimePopupWindow = null;
                }
            }
        });
        mTimePopupWindow.showBottom();
    }

    /**
     * Checks the selection before payment and picks the reqType for requestVerify. It uses 1 when
     * every selected type is '1', 12 for other types, and 2 when no types are recorded. When
     * mAmount is 0 or less, it only shows a toast.
     */
    private void checkInvoiceId() {
        if (mAmount > 0) {
            if (mIds.size() > 1) {
                String companyId = "";
                int mult = 0;
                // mult counts later ids that differ from the first. Example: [A, A, A] gives mult
                // 0 and passes; [A, A, B] gives mult 1 and shows the toast.
                for (int i = 0; i < mIds.size(); i++) {
                    if (i == 0) {
                        companyId = mIds.get(0);
                    } else {
                        if (!companyId.equals(mIds.get(i))) {
                            mult += 1;
                        }
                    }
                }
                if (mult > 0) {
                    //批量申请 且 开票方不同时，弹出提示框
                    ToastUtil.shortToast(this, "批量支付，运单的开票方必须一致");
                } else {
                    // tp1 counts the selected rows of type '1'. Example: ['1','1'] gives tp1 2,
                    // equal to the size, so reqType is 1. ['1','3'] mixes types and shows the
                    // toast. ['3','9'] gives tp1 0 and reqType 12.
                    if (mTransportTypes.size() > 0) {
                        int tp1 = 0;
                        for (int i = 0; i < mTransportTypes.size(); i++) {
                            if (mTransportTypes.get(i).equals("1")) {
                                tp1++;
                            }
                        }
                        if (tp1 > 0 && mTransportTypes.size() > tp1) {
                            //油费与其他类型费用一起选中时，提示不能合并支付
                            ToastUtil.shortToast(this, "油费不能与其他类型费用进行合并支付");
                        } else {
                            if (tp1 == mTransportTypes.size()) {
                                // companyId is the billingCid that every selected row shares.
                                basePresenter.requestVerify(this,
                                        companyId, mApplyIds, 1);
                            } else {
                                basePresenter.requestVerify(this,
                                        companyId, mApplyIds, 12);
                            }
                        }
                    } else {
                        basePresenter.requestVerify(this,
                                companyId, mApplyIds, 2);
                    }
                }
            } else if (mIds.size() == 0) {
                Intent intent = new Intent(this, ApplyPayActivity.class);
                intent.putExtra("discount", "" + mDiscountAmount);
                intent.putExtra("oilCount", "" + mOilApplyNum);
                intent.putExtra("oilAmount", "" + mOilAmount);
                startActivityForResult(intent, 10001);
            } else {
                // A single selected row uses its own billingCid and the same type rules as the
                // batch case.
                if (mTransportTypes.size() > 0) {
                    int tp1 = 0;
                    for (int i = 0; i < mTransportTypes.size(); i++) {
                        if (mTransportTypes.get(i).equals("1")) {
                            tp1++;
                        }
                    }
                    if (tp1 > 0 && mTransportTypes.size() > tp1) {
                        //油费与其他类型费用一起选中时，提示不能合并支付
                        ToastUtil.shortToast(this, "油费不能与其他类型费用进行合并支付");
                    } else {
                        if (tp1 == mTransportTypes.size()) {
                            basePresenter.requestVerify(this,
                                    mIds.get(0), mApplyIds, 1);
                        } else {
                            basePresenter.requestVerify(this,
                                    mIds.get(0), mApplyIds, 12);
                        }
                    }
                } else {
                    basePresenter.requestVerify(this,
                            mIds.get(0), mApplyIds, 2);
                }
            }
        } else {
            ToastUtil.shortToast(this, "请选择支付申请");
        }
    }

    /**
     * Puts every drawer control back to its 'all' state and empties filterMap and the dates, but
     * does not reload. The cleared map applies on the next confirm or refresh.
     */
    private void resetFilter() {
        signStartDate = 0;
        signEndDate = 0;
        applyStartDate = 0;
        applyEndDate = 0;
        mFilterClicked = false;
        filterMap.clear();
        mToolBar.getRightOneTv().setTextColor(Color.BLACK);
        mTvFareAllClicked = true;
        mTvFareAll.setTextColor(getResources().getColor(R.color.color_0066ff));
        mTvBillAllClicked = true;
        mTvBillAll.setTextColor(getResources().getColor(R.color.color_0066ff));
        mTvSettlementAllClicked = true;
        mTvSettlementAll.setTextColor(getResources().getColor(R.color.color_0066ff));
        mTvResultAllClicked = true;
        mTvPayResultAll.setTextColor(getResources().getColor(R.color.color_0066ff));
        mTvPayResultApplying.setTextColor(Color.BLACK);
        mTvPayResultFail.setTextColor(Color.BLACK);
        mPayResultType = mResultAllType;
        mTvReceiveStart.setTextColor(getResources().getColor(R.color.color_999999));
        mTvReceiveStart.setText(getResources().getString(R.string.seller_pay_apply_start));
        mTvReceiveEnd.setTextColor(getResources().getColor(R.color.color_999999));
        mTvReceiveEnd.setText(getResources().getString(R.string.seller_pay_apply_end));
        mTvApplyStart.setTextColor(getResources().getColor(R.color.color_999999));
        mTvApplyStart.setText(getResources().getString(R.string.seller_pay_apply_start));
        mTvApplyEnd.setTextColor(getResources().getColor(R.color.color_999999));
        mTvApplyEnd.setText(getResources().getString(R.string.seller_pay_apply_end));
        // Called with the 'all' labels so the shared helpers also reset mTransportType and
        // mBillType and the other labels' colors and flags.
        checkTransportType(mTvFareAll, mTvFarePrepare, mTvFareOil, mTvFareTransport, mTvFareService, mTvFareInsure, tvDriverPay);
        checkBillType(mTvBillAll, mTvBillLoad, mTvBillReceive, mTvBillReceived, mTvBillFinish);
        if (mTvSettlementAllClicked) {
            mTvSettlementAll.setTextColor(getResources().getColor(R.color.color_0066ff));
            mTvSettlementDriverClicked = false;
            mTvSettlementDayiClicked = false;
            mTvSettlementBrokerClicked = false;
            mTvSettlementFenrunClicked = false;
            mTvSettlementDriver.setTextColor(Color.BLACK);
            mTvSettlementBroker.setTextColor(Color.BLACK);
            mTvSettlementDayi.setTextColor(Color.BLACK);
            mTvSettlementFenrun.setTextColor(Color.BLACK);
            mSettlementTypeAll = "";
            mSettlementTypeBroker = "";
            mSettlementTypeDayi = "";
            mSettlementTypeDriver = "";
            mSettlementTypeFenrun = "";
        }
        mDrawerId = "";
        mTvDrawerAll.setTextColor(getResources().getColor(R.color.color_0066ff));
        mTvDrawerAllClicked = true;
        for (int k = 0; k < mList.size(); k++) {
            mList.get(k).clicked = false;
        }
        // Relies on showDrawer and showInvoice having created the two adapters.
        mDrawerAdapter.notifyDataSetChanged();

        mDraweeId = "";
        mTvDraweeAll.setTextColor(getResources().getColor(R.color.color_0066ff));
        mTvDraweeAllClicked = true;
        for (int k = 0; k < mDraweeList.size(); k++) {
            mDraweeList.get(k).setClicked(false);
        }
        mDraweeAdapter.notifyDataSetChanged();

        financingType = 0;
        clickSelect(tvFinancingAll);
        clickUnSelect(tvFinancingPay);
        clickUnSelect(tvNoFinancingPay);
    }

    /**
     * Applies the drawer choices. It clears the selection and totals, rebuilds filterMap from the
     * current fields and the date labels, then reloads page 1 and closes the drawer unless a date
     * range is inverted.
     */
    private void filterSure() {
        filterMap.clear();
        PAGE_INDEX = 1;
        mFilterClicked = true;
        mFirstChecked = false;
        mDataList.clear();
        mBillIds.clear();
        mApplyIds.clear();
        mAllChecked = false;
        mCbAll.setChecked(false);
        mIds.clear();
        mAmount = 0;
        mOilAmount = 0;
        mApplyNum = 0;
        mOilApplyNum = 0;
        mTransportTypes.clear();
        mSize = 0;
        for (int i = 0; i < mDataList.size(); i++) {
            mDataList.get(i).checked = false;
        }
        mAdapter.notifyDataSetChanged();
        mTvApplyNum.setText(String.format(getResources().getString(R.string.seller_pay_normal_apply_account), "" + mApplyNum));
        mTvOilNum.setText(String.format(getResources().getString(R.string.seller_pay_oil_apply_account), "" + mOilApplyNum));
        String amount2 = StringUtil.getFormat("#,###,##0.00", "" + mAmount);
        String oilAmount2 = StringUtil.getFormat("#,###,##0.00", "" + mOilAmount);
        String combinedAmount = StringUtil.getFormat("#,###,##0.00", "" + (mOilAmount + mAmount));
        mTvPayOilAmount.setText(String.format(getResources().getString(R.string.seller_pay_apply_amount_yang), oilAmount2));
        mTvPayNormalAmount.setText(String.format(getResources().getString(R.string.seller_pay_apply_amount_yang), amount2));
        mTvAmount.setText(String.format(getResources().getString(R.string.seller_pay_apply_amount_yang), combinedAmount));
        if (!TextUtils.isEmpty(mBillType)) {
            filterMap.put("orderStatus", mBillType);
        }
        if (!TextUtils.isEmpty(mTransportType)) {
            filterMap.put("type", mTransportType);
        }
        if (!TextUtils.isEmpty(mDrawerId)) {
            filterMap.put("billingCid", mDrawerId);
        }
        if (!TextUtils.isEmpty(mDraweeId)) {
            filterMap.put("invoiceCid", mDraweeId);
        }

        // With 'all' active, settleType is sent empty. Otherwise the four codes are joined in
        // broker, driver, dayi, fenrun order with empty slots kept, so picking only the driver
        // label gives ',2,,'. With nothing picked, the key is left out.
        if (mTvSettlementAllClicked) {
            filterMap.put("settleType", mSettlementTypeAll);
        } else {
            if (!TextUtils.isEmpty(mSettlementTypeDriver) || !TextUtils.isEmpty(mSettlementTypeBroker)
                    || !TextUtils.isEmpty(mSettlementTypeDayi) || !TextUtils.isEmpty(mSettlementTypeFenrun)) {
                filterMap.put("settleType", mSettlementTypeBroker + "," + mSettlementTypeDriver
                        + "," + mSettlementTypeDayi + "," + mSettlementTypeFenrun);
            }
        }
        if (!TextUtils.isEmpty(mPayResultType)) {
            filterMap.put("status", mPayResultType);
        }

        // Financing choice 0 sends no key. Choices 1 and 2 send the flag as a Boolean false or
        // true.
        if (financingType == 1) {
            filterMap.put("isUsePinganCredit", false);
        } else if (financingType == 2) {
            filterMap.put("isUsePinganCredit", true);
        }

        // Date filters are read back from the label text. A label counts as set only when it
        // contains '/', as saved yyyy/MM/dd text does. A parse failure is printed and that bound
        // is left out.
        String rs = mTvReceiveStart.getText().toString().trim();
        String re = mTvReceiveEnd.getText().toString().trim();
        String as = mTvApplyStart.getText().toString().trim();
        String ae = mTvApplyEnd.getText().toString().trim();
        long signStartTime = 0, signEndTime = 0, createStartTime = 0, createEndTime = 0;
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        if (rs.contains("/")) {
            try {
                long s = format.parse(rs).getTime();
                signStartTime = s;
                filterMap.put("signStartTime", s + "");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (re.contains("/")) {
            try {
                // End dates run to the last millisecond of the day. Parsing gives that day's
                // midnight, and 24*60*60*1000 - 1 adds 86,399,999 ms. The int product 86,400,000
                // fits without overflow. The times are sent as strings.
                long e = format.parse(re).getTime() + 24 * 60 * 60 * 1000 - 1;
                signEndTime = e;
                filterMap.put("signEndTime", e + "");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (as.contains("/")) {
            try {
                long s = format.parse(as).getTime();
                createStartTime = s;
                filterMap.put("createStartTime", s + "");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (ae.contains("/")) {
            try {
                long e = format.parse(ae).getTime() + 24 * 60 * 60 * 1000 - 1;
                createEndTime = e;
                filterMap.put("createEndTime", e + "");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // On an inverted range only a toast appears. The selection and list were already cleared
        // and filterMap already rebuilt, but no load is made and the drawer stays open.
        if (signEndTime > 0 && signEndTime < signStartTime) {
            ToastUtil.shortToast(this, "签收结束日期必须大于等于开始日期");
        } else if (createEndTime > 0 && createEndTime < createStartTime) {
            ToastUtil.shortToast(this, "申请结束日期必须大于等于开始日期");
        } else {
            // The toolbar filter label turns blue when any of the fare, bill, settlement,
            // mDrawerId or mDraweeId groups is narrowed. Pay result, financing and dates do not
            // affect its color.
            if (mTvFareAllClicked && mTvBillAllClicked && mTvSettlementAllClicked
                    && mTvDrawerAllClicked && mTvDraweeAllClicked) {
                mToolBar.getRightOneTv().setTextColor(Color.BLACK);
            } else {
                mToolBar.getRightOneTv().setTextColor(getResources().getColor(R.color.color_0066ff));
            }
            // A non-empty search box sends mode 1 with its text; otherwise mode 0 is sent with no
            // text.
            if (!TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
                basePresenter.payApplyList(this, false,
                        PAGE_INDEX, 1, mEtSearch.getText().toString().trim(), filterMap, mSearchType);
            } else {
                basePresenter.payApplyList(this, false,
                        PAGE_INDEX, 0, "", filterMap, mSearchType);
            }
            mDrawerLayout.closeDrawer(Gravity.END);
        }
    }

    /**
     * Searches only on an Enter key event. The down event is consumed so the search runs once, on
     * the up event. A null event returns false and leaves the action to default handling.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() != KeyEvent.ACTION_UP) {
                return true;
            }
            // Only the id lists are cleared here. Totals and labels are reset when
            // onRefreshMoreData receives the new page.
            mBillIds.clear();
            mApplyIds.clear();
            mIds.clear();
            mTransportTypes.clear();
            PAGE_INDEX = 1;
            basePresenter.payApplyList(this, false,
                    PAGE_INDEX, 1, mEtSearch.getText().toString().trim(), filterMap, mSearchType);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Appends the next page. New rows arrive unselected, so the select-all box is cleared; the
     * selection lists and totals for earlier rows are kept.
     */
    @Override
    public void onLoadMoreData(PayApplyListBean bean) {
        if (bean != null) {
            mAllChecked = false;
            mCbAll.setChecked(false);
            mDataList.addAll(bean.list);
            mAdapter.notifyDataSetChanged();
            mTotalSize = bean.total;
        }
    }

    @Override
    public void onRefreshMoreData(PayApplyListBean bean, int type) {
        // Parsed as (no search text and no filters) or total <= 0, so the count banner shows only
        // for a search or filter with at least one result. Example: filters set and a total of 12
        // shows the banner with 12.
        if (TextUtils.isEmpty(mEtSearch.getText().toString())
                && filterMap.isEmpty() || bean.total <= 0) {
            viewCount.setVisibility(View.GONE);
        } else {
            String s = String.format(title, bean.total + "");
            viewCount.setVisibility(View.VISIBLE);
            mTvCountTitle.setText(s);
        }
        // The list is being replaced, so every selection list, counter and total restarts at zero.
        // idMap and payOilApplyInfos are left as they are.
        mAmount = 0;
        mDiscountAmount = 0;
        mOilAmount = 0;
        mApplyNum = 0;
        mOilApplyNum = 0;
        mResetNo = 0;
        mApplyIds.clear();
        mIds.clear();
        mBillIds.clear();
        mTransportTypes.clear();
        mDataList.clear();
        selectedOrderList.clear();
        mTvApplyNum.setText(String.format(getResources().getString(R.string.seller_pay_normal_apply_account), "" + mApplyNum));
        mTvOilNum.setText(String.format(getResources().getString(R.string.seller_pay_oil_apply_account), "" + mOilApplyNum));
        String amount2 = StringUtil.getFormat("#,###,##0.00", "" + mAmount);
        String oilAmount2 = StringUtil.getFormat("#,###,##0.00", "" + mOilAmount);
        String combinedAmount = StringUtil.getFormat("#,###,##0.00", "" + (mOilAmount + mAmount));
        mTvPayOilAmount.setText(String.format(getResources().getString(R.string.seller_pay_apply_amount_yang), oilAmount2));
        mTvPayNormalAmount.setText(String.format(getResources().getString(R.string.seller_pay_apply_amount_yang), amount2));
        mTvAmount.setText(String.format(getResources().getString(R.string.seller_pay_apply_amount_yang), combinedAmount));
        mRlPayOil.setVisibility(View.GONE);
        // Search type 9 shows the oil hint. Otherwise the hint is hidden when mOilApplyNum is 0,
        // which the reset above has just made it.
        if (mSearchType == 9) {
            mLlOilLeftHint.setVisibility(View.VISIBLE);
        } else {
            if (mOilApplyNum == 0) {
                mLlOilLeftHint.setVisibility(View.GONE);
            }
        }
        RvEmptyView mEmptyView;
        // A non-zero type picks the no-search-results empty view; zero picks the no-applications
        // one.
        if (type != 0) {
            mEmptyView = new RvEmptyView(this, new EmptyData(R.mipmap.seller_icon_no_search_normal, "无搜索结果",
                    "", EmptyEnum.STATUE_DEFAULT));
        } else {
            mEmptyView = new RvEmptyView(this, new EmptyData(R.mipmap.seller_icon_no_apply, "暂无运单申请", "",
                    EmptyEnum.STATUE_DEFAULT));
        }
        mRvApply.addEmptyView(mEmptyView);
        if (bean != null) {
            mAllChecked = false;
            mCbAll.setChecked(false);
            if (bean.list != null && bean.list.size() > 0) {
                mDataList.clear();
                mDataList.addAll(bean.list);
                mTotalSize = bean.total;
                // The page index follows the server's answer, so onLoad continues from there.
                PAGE_INDEX = bean.pageIndex;
            } else {
                mDataList.clear();
            }
            mAdapter.refreshData(mDataList);
            mRvApply.scrollToPosition(0);
        }


    }

    /**
     * Clears the load-more state only when it is active. onLoad also calls this when no pages
     * remain.
     */
    @Override
    public void finishLoadMore() {
        if (mRvApply != null && mRvApply.isMoreLoading()) {
            mRvApply.setLoading(false);
        }
    }

    /**
     * Stops the refresh spinner only when it is showing. onRefresh also calls this when the list
     * view is missing.
     */
    @Override
    public void finishRefresh() {
        if (mRefreshView != null && mRefreshView.isRefreshing()) {
            mRefreshView.setRefreshing(false);
        }
    }

    /**
     * Rebuilds the options for mDraweeId from key/value pairs and keeps the clicked mark on any
     * key already picked. An empty or null list leaves a single placeholder with type 1. A new
     * adapter and click listener are set on every call.
     */
    @Override
    public void showInvoice(List<RspDrawerBean> invoiceList) {
        ArrayList<DrawerBean> list = new ArrayList<>();
        if (invoiceList != null && invoiceList.size() > 0) {
            for (int i = 0; i < invoiceList.size(); i++) {
                RspDrawerBean bean = invoiceList.get(i);
                DrawerBean drawerBean = new DrawerBean();
                drawerBean.setKey(bean.key);
                drawerBean.setValue(bean.value);
                if (mDraweeList != null && mDraweeList.size() > 0) {
                    for (int j = 0; j < mDraweeList.size(); j++) {
                        if (TextUtils.equals(mDraweeList.get(j).getKey(), bean.key)) {
                            if (mDraweeList.get(j).getClicked()) {
                                drawerBean.setClicked(true);
                            }
                        }
                    }
                }
                list.add(drawerBean);
            }
            mDraweeList.clear();
            mDraweeList.addAll(list);
        } else {
            mDraweeList.clear();
            DrawerBean drawerBean = new DrawerBean();
            drawerBean.setType(1);
            mDraweeList.add(drawerBean);
        }
        mDraweeAdapter = new DrawerAdapter(mDraweeList, 1);
        RvEmptyData data = new RvEmptyData(R.mipmap.seller_icon_no_drawer,
                getResources().getString(R.string.seller_no_drawer),
                getResources().getString(R.string.seller_no_drawer_hint));
        com.zendara.android.sellercommonlib.view.RvEmptyView emptyView =
                new com.zendara.android.sellercommonlib.view.RvEmptyView(this, data);
        mRvDrawee.addEmptyView(emptyView);
        mRvDrawee.setAdapter(mDraweeAdapter);
        mRvDrawee.setRvItemClickListener(new RvItemClickListener() {
            @Override
            public void onRvItemClick(View view, int position, int type) {
                // Fast repeat taps are ignored. A tap makes this option the only picked one,
                // clears the 'all' label and stores its key as mDraweeId.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                for (int i = 0; i < mDraweeList.size(); i++) {
                    mDraweeList.get(i).setClicked(false);
                }
                mDraweeList.get(position).setClicked(true);
                mTvDraweeAll.setTextColor(Color.BLACK);
                mTvDraweeAllClicked = false;
                mDraweeAdapter.notifyDataSetChanged();
                mDraweeId = mDraweeList.get(position).getKey();
            }
        });
    }

    /**
     * Rebuilds the mDrawerId options in the same way from name/id pairs, matching earlier picks by
     * id. A null bean or an empty list leaves one placeholder with type 1.
     */
    @Override
    public void showDrawer(DraweeListBean bean) {
        if (bean != null) {
            if (bean.list.size() == 0) {
                mList.clear();
                UserCompanyBean drawerBean = new UserCompanyBean();
                drawerBean.type = 1;
                mList.add(drawerBean);
            } else {
                ArrayList<UserCompanyBean> list = new ArrayList<>();
                for (int i = 0; i < bean.list.size(); i++) {
                    DraweeBean draweeBean = bean.list.get(i);
                    UserCompanyBean drawerBean = new UserCompanyBean();
                    drawerBean.name = draweeBean.name;
                    drawerBean.id = draweeBean.id;
                    if (mList != null && mList.size() > 0) {
                        for (int j = 0; j < mList.size(); j++) {
                            if (mList.get(j).id == drawerBean.id) {
                                if (mList.get(j).clicked) {
                                    drawerBean.clicked = true;
                                }
                            }
                        }
                    }

                    list.add(drawerBean);
                }
                mList.clear();
                mList.addAll(list);
            }
        } else {
            mList.clear();
            UserCompanyBean drawerBean = new UserCompanyBean();
            drawerBean.type = 1;
            mList.add(drawerBean);
        }

        mDrawerAdapter = new DraweeAdapter(mList, 1);
        mRvDrawer.setAdapter(mDrawerAdapter);
        mRvDrawer.setRvItemClickListener(new RvItemClickListener() {
            @Override
            public void onRvItemClick(View view, int position, int type) {
                if (ClickUtil.isFastClick()) {
                    return;
                }
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).clicked = false;
                }
                mList.get(position).clicked = true;
                mTvDrawerAll.setTextColor(Color.BLACK);
                mTvDrawerAllClicked = false;
                mDrawerAdapter.notifyDataSetChanged();
                // The id is stored as text for the billingCid entry in filterMap.
                mDrawerId = mList.get(position).id + "";

            }
        });
    }

    /**
     * Shows an informational dialog whose ensure button does nothing extra. Type 1 hides the
     * title. Type 2 adds a title and shows a cancel button only when isBeyond is true, with the
     * button texts switched to match.
     */
    private void showResultDialog(String msg, int type, boolean isBeyond) {
        NormalDialog dialog = new NormalDialog(PayApplyActivity.this)
                .setOnEnsureClickListener(new NormalDialog.OnEnsureClickListener() {
                    @Override
                    public void onEnsureClick() {

                    }
                }).showNoPermissionDialog();
        dialog.setTvContentText(msg);
        switch (type) {
            case 1:
                dialog.setShowTitle(false);
                break;
            case 2:
                dialog.setTitle("支付");
                dialog.setShowCancel(isBeyond);
                if (isBeyond) {
                    //超限额提示框
                    dialog.setTvSureText("继续付款").setCancel("关闭");
                } else {
                    //正常支付成功返回提示框
                    dialog.setTvSureText("关闭");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Asks before rejecting size applications. Confirming sends all of mApplyIds to requestReject
     * and closes the popup, and rejectResult then reloads the list.
     */
    private void showConfirmPop(int size) {
        final AgreeOrNotPopupWindow popupWindow = new AgreeOrNotPopupWindow(this, true);
        popupWindow.setTitleTop("驳回支付申请", R.color.color_000000);
        popupWindow.setTitleSecond(false, "");
        popupWindow.setPopContent("是否驳回所选" + size + "条支付申请？");
        popupWindow.setPopContentColor(R.color.color_000000);
        popupWindow.setCancelText(getResources().getString(R.string.popdialog_cancel));
        popupWindow.setSureText("驳 回");
        popupWindow.setOnSureClickListener(new AgreeOrNotPopupWindow.OnSureClickListener() {
            @Override
            public void onBtnAgreeClick() {
                basePresenter.requestReject(PayApplyActivity.this, mApplyIds);
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnCancelClickListener(new AgreeOrNotPopupWindow.OnPopCancelClickListener() {
            @Override
            public void onBtnCancelClick() {
                popupWindow.dismiss();
            }
        });
        popupWindow.showBottom();
    }

    /**
     * Handles the verification answer. reqType -1 comes from toPayDetail and opens the detail
     * screen for the remembered row; other types need a non-null bean. When the all-beyond-quota
     * flag is set, only a message dialog appears and no pay screen opens.
     */
    @Override
    public void requestResult(String companyId, QuotaVerifyBean bean, int reqType) {
        if (reqType == -1) {
            Intent intent = new Intent(this, PayApplyDetailActivity.class);
            ArrayList<String> list = new ArrayList<>();
            list.add(mDataList.get(mPosition).id);
            intent.putExtra("id", list);
            intent.putExtra("type", mDataList.get(mPosition).type);
            intent.putExtra("orderId", mDataList.get(mPosition).orderId);
            intent.putExtra("result", bean);
            startActivityForResult(intent, 10001);
        } else if (bean != null) {
            if (bean.isAllBeyondQuotaFlag()) {
                //支付申请额度校验，超限额弹窗
                String msgText = "";
                // Both message forms use the same counts. The second form, with extra wording, is
                // used when the quota list is null or holds more than 10 entries.
                if (bean != null && bean.getQuotaObjList() != null && bean.getQuotaObjList().size() <= 10) {
                    msgText = bean.getObjCount() + "个承运人，当月收款已超限额，"
                            + bean.getOrderApplyCount() + "条支付申请合计"
                            + bean.getTotalAmount() + "元将会支付失败。";
                } else {
                    msgText = bean.getObjCount() + "等个承运人，当月收款已超限额，"
                            + bean.getOrderApplyCount() + "条支付申请合计"
                            + bean.getTotalAmount() + "元将会支付失败。";
                }
                showResultDialog(msgText, 1, false);
            } else if (reqType == 1) {
                // reqType 1, where every selected row is type '1', opens the oil pay screen with
                // the first recorded type, the ids and the normal totals.
                Intent intent = new Intent(this, ApplyPayOilActivity.class);
                intent.putExtra("companyId", companyId);
                intent.putExtra("type", mTransportTypes.get(0));
                intent.putExtra("id", mApplyIds);
                intent.putExtra("amountTax", "" + mAmount);
                intent.putExtra("applyCount", "" + mApplyNum);
                startActivityForResult(intent, 10001);
            } else {
                // temp counts the rows of type '9'. If all rows are type '9', the 'type' extra is
                // the int 19; otherwise it is the first type as a String. Example: ['9','9'] gives
                // type 19 and serviceCount 2, and ['9','3'] gives type '9' and serviceCount 1.
                int temp = 0;
                for (int i = 0; i < mTransportTypes.size(); i++) {
                    if (mTransportTypes.get(i).equals("9")) {
                        temp++;
                    }
                }
                int serviceType = 0;
                Intent intent = new Intent(this, ApplyPayActivity.class);
                intent.putExtra("companyId", companyId);
                if (temp == mTransportTypes.size()) {
                    serviceType = 19;
                    intent.putExtra("type", serviceType);
                } else {
                    intent.putExtra("type", mTransportTypes.get(0));
                }
                intent.putExtra("serviceCount", temp);
                intent.putExtra("id", mApplyIds);
                intent.putExtra("amountTax", "" + mAmount);
                intent.putExtra("applyCount", "" + mApplyNum);
                intent.putExtra("discount", "" + mDiscountAmount);
                intent.putExtra("oilCount", "" + mOilApplyNum);
                intent.putExtra("oilAmount", "" + mOilAmount);
                intent.putExtra("result", bean);
                startActivityForResult(intent, 10001);
            }
        }
    }

    /**
     * After a reject, reloads the current PAGE_INDEX with mode 0 and the current search text and
     * filters.
     */
    @Override
    public void rejectResult(int rejectCount) {
        ToastUtil.shortToast(this, "已驳回");
        basePresenter.payApplyList(this, false,
                PAGE_INDEX, 0, mEtSearch.getText().toString().trim(), filterMap, mSearchType);
    }

    /**
     * Links oil-back payment info to the loaded rows. With isLoadMore false the list is replaced
     * and the oil counters restart. With isLoadMore true, entries with a known id take the new pay
     * amount and unknown ids are appended.
     */
    @Override
    public void applyOilInfo(ArrayList<PayOilApplyInfo> list, boolean isLoadMore) {
        // A null or empty list changes nothing and leaves the earlier oil data in place.
        if (list != null && list.size() > 0) {
            // A fresh list replaces the entries and restarts the oil counters and mBillIds.
            if (!isLoadMore) {
                mOilNo = 0;
                payOilApplyInfos.clear();
                mOilCount = 0;
                payOilApplyInfos.addAll(list);
                mBillIds.clear();
            } else {
                if (payOilApplyInfos.size() == 0) {
                    payOilApplyInfos.addAll(list);
                } else {
                    // Merges by id: a known id only takes the new pay amount, and an unknown id is
                    // appended.
                    for (int i = 0; i < list.size(); i++) {
                        String id = list.get(i).getId();
                        String payAmount = list.get(i).getPayAmount();
                        boolean found = false;
                        for (int k = 0; k < payOilApplyInfos.size(); k++) {
                            if (payOilApplyInfos.get(k).getId().equals(id)) {
                                if (!payOilApplyInfos.get(k).getPayAmount().equals(payAmount)) {
                                    payOilApplyInfos.get(k).setPayAmount(payAmount);
                                }
                                found = true;
                                break;
                            }
                        }
                        if (!found) {
                            payOilApplyInfos.add(list.get(i));
                        }
                    }
                }
            }

            // For every entry, each loaded row whose orderId equals the entry id is marked
            // oil-back, given the entry's pay amount and added to idMap as unselected. idMap.put
            // replaces the earlier list for that id, so earlier selection flags for that order are
            // reset.
            mOilNum = payOilApplyInfos.size();
            for (int i = 0; i < payOilApplyInfos.size(); i++) {
                String id = payOilApplyInfos.get(i).getId();
                ArrayList<HashMap<String, Boolean>> valMap = new ArrayList<>();
                HashMap<String, String> moneyMap = new HashMap<>();
                for (int j = 0; j < mDataList.size(); j++) {
                    PayApplyBean payApplyBean = mDataList.get(j);
                    if (id.equals(payApplyBean.orderId)) {
                        HashMap<String, Boolean> map = new HashMap<>();
                        mDataList.get(j).isOilBack = true;
                        mDataList.get(j).oilPayAmount = payOilApplyInfos.get(i).getPayAmount();
                        map.put(mDataList.get(j).id, false);
                        valMap.add(map);
                    }
                }
                moneyMap.put(id, payOilApplyInfos.get(i).getPayAmount());
                moneyArray.add(moneyMap);
                idMap.put(id, valMap);
            }
        }
    }

    /**
     * Pull-to-refresh clears the id lists and reloads page 1, using mode 1 when the search box has
     * text. If the list view is missing, it only stops the spinner.
     */
    @Override
    public void onRefresh() {
        mBillIds.clear();
        mApplyIds.clear();
        mIds.clear();
        mTransportTypes.clear();
        if (mRvApply == null) {
            finishRefresh();
        } else {
            PAGE_INDEX = 1;
            if (!TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
                basePresenter.payApplyList(this, false,
                        PAGE_INDEX, 1, mEtSearch.getText().toString().trim(), filterMap, mSearchType);
            } else {
                basePresenter.payApplyList(this, false,
                        PAGE_INDEX, 0, "", filterMap, mSearchType);
            }

        }
    }

    @Override
    public void onLoad() {
        if (mRvApply == null) {
            return;
        }
        // Pages only while fewer rows are loaded than the server total. Example: with 20 of 45
        // loaded, the next page is requested; at 45 of 45, the load-more indicator stops.
        if (mDataList.size() < mTotalSize) {
            PAGE_INDEX++;
            basePresenter.payApplyList(this, true,
                    PAGE_INDEX, 0, mEtSearch.getText().toString().trim(), filterMap, mSearchType);
        } else {
            finishLoadMore();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is checked, not the request code, so any child screen finishing with
        // 10001 triggers a full reset of selection, totals and page index, followed by a reload.
        if (resultCode == 10001) {
            mRefreshView.setRefreshing(true);
            mRefreshView.autoRefresh();
            mDataList.clear();
            PAGE_INDEX = 1;
            mAmount = 0;
            mOilAmount = 0;
            mApplyNum = 0;
            mOilApplyNum = 0;
            mSize = 0;
            mApplyIds.clear();
            mBillIds.clear();
            mAllChecked = false;
            mCbAll.setChecked(false);
            mTvApplyNum.setText(String.format(getResources().getString(R.string.seller_pay_normal_apply_account), "" + mApplyNum));
            mTvOilNum.setText(String.format(getResources().getString(R.string.seller_pay_oil_apply_account), "" + mOilApplyNum));
            String amount2 = StringUtil.getFormat("#,###,##0.00", "" + mAmount);
            String oilAmount2 = StringUtil.getFormat("#,###,##0.00", "" + mOilAmount);
            String combinedAmount = StringUtil.getFormat("#,###,##0.00", "" + (mOilAmount + mAmount));
            mTvPayOilAmount.setText(String.format(getResources().getString(R.string.seller_pay_apply_amount_yang), oilAmount2));
            mTvPayNormalAmount.setText(String.format(getResources().getString(R.string.seller_pay_apply_amount_yang), amount2));
            mTvAmount.setText(String.format(getResources().getString(R.string.seller_pay_apply_amount_yang), combinedAmount));
            mFirstChecked = false;
            mIds.clear();
            mTransportTypes.clear();
            // This reload sends the current filterMap, which also applies to later refreshes.
            if (!TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
                basePresenter.payApplyList(this, false,
                        PAGE_INDEX, 1, mEtSearch.getText().toString().trim(), filterMap, mSearchType);
            } else {
                basePresenter.payApplyList(this, false,
                        PAGE_INDEX, 0, "", filterMap, mSearchType);
            }
            if (mSearchType == 9) {
                mLlOilLeftHint.setVisibility(View.VISIBLE);
            } else {
                if (mOilApplyNum == 0) {
                    mLlOilLeftHint.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // Once the drawer is open it is locked, so a swipe cannot close it; closing goes through
        // closeDrawer or closeDrawers.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN);
    }

    @Override
    public void onDrawerClosed(View drawerView) {

    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Opens a row's detail by first verifying that single application with reqType -1. mPosition
     * is kept so requestResult knows which row to open; the row has to be at the same position in
     * mDataList when the answer arrives.
     */
    @Override
    public void toPayDetail(int position) {
        mPosition = position;
        ArrayList<String> list = new ArrayList<>();
        list.add(mDataList.get(position).id);
        basePresenter.requestVerify(this, mDataList.get(position).billingCid, list, -1);
    }

    /**
     * Toggles one row from its checkbox. It keeps the selection lists, the totals and the oil-back
     * state in idMap, selectedOrderList, mOilCount, mOilNo and mOilApplyNum in step. It uses the
     * same rounding and rejection rule as chooseAll.
     */
    @Override
    public void chooseCurrentItem(View view, int position) {
        PayApplyBean bean = mDataList.get(position);
        BigDecimal b2 = new BigDecimal(bean.amountTax);
        double amount = b2.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        String type = bean.type;
        if (!bean.checked) {
            // Type '1' or '9', invoiceStatus not '1', or planType 3 adds to mResetNo, except for
            // type '2' with planType 3.
            if (type.equals("1") || type.equals("9") || !bean.invoiceStatus.equals("1") ||
                    bean.planType == 3) {
                if (!(type.equals("2") && bean.planType == 3)) {
                    mResetNo++;
                }
            }
            mApplyNum++;
            mBillIds.add(bean.id);
            CheckBox cbApply = view.findViewById(R.id.cb_apply_item);
            cbApply.setChecked(true);
            bean.checked = true;
            mIds.add(bean.billingCid);
            mApplyIds.add(bean.id);
            mTransportTypes.add(bean.type);
            mAmount += amount;
            String orderId = bean.orderId;
            // Oil-back rows also set their own flag in idMap. selectedSize2 then counts how many
            // rows of that order are selected, this one included.
            if (bean.isOilBack) {
                bean.isOilBackChecked = true;
                int oldSize = idMap.size();
                if (idMap.containsKey(orderId)) {
                    ArrayList<HashMap<String, Boolean>> orderList = idMap.get(orderId);
                    int selectedSize2 = 0;

                    for (int i = 0; i < orderList.size(); i++) {
                        for (Map.Entry<String, Boolean> map : orderList.get(i).entrySet()) {
                            if (map.getKey().equals(bean.id)) {
                                map.setValue(true);
                                mOilCount += 1;
                            }
                            if (map.getValue()) {
                                selectedSize2 += 1;
                            }
                        }
                    }
                    // When the order is already in selectedOrderList, a first selected row adds
                    // the order's size to mOilNo and sets selectedSize2 to zero. A later row adds
                    // the size only while mOilNo is 0.
                    if (selectedOrderList.size() > 0) {
                        for (int i = 0; i < selectedOrderList.size(); i++) {
                            if (selectedOrderList.get(i).equals(orderId)) {
                                if (selectedSize2 == 1) {
                                    selectedSize2 -= 1;
                                    mOilNo += orderList.size();
                                }
                                if (selectedSize2 > 1) {
                                    if (mOilNo == 0) {
                                        mOilNo += orderList.size();
                                    }
                                }
                            }
                        }
                    }
                    // The first row of an order that is not yet listed adds the order's row count
                    // to mOilNo.
                    if (selectedSize2 == 1) {
                        mOilNo += orderList.size();
                    }

                    // The first oil order selected always counts: mOilApplyNum becomes 1, and the
                    // row's rounded oilPayAmount joins mOilAmount. Later orders count only when
                    // either condition below holds. Example: order A has rows r1 and r2. Selecting
                    // r1 gives mOilNo 2 and mOilApplyNum 1. Selecting r2 gives mOilCount 2, which
                    // is not above mOilNo 2, and selectedSize2 is 2, so A is counted once.
                    if (mOilApplyNum == 0) {
                        mOilApplyNum += 1;
                        BigDecimal b3 = new BigDecimal(bean.oilPayAmount);
                        double amount2 = b3.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        mOilAmount += amount2;
                    } else {
                        if (mOilCount > oldSize && mOilCount > mOilNo
                                || selectedSize2 == 1 && mOilApplyNum < idMap.size()) {
                            mOilApplyNum += 1;
                            BigDecimal b3 = new BigDecimal(bean.oilPayAmount);
                            double amount2 = b3.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            mOilAmount += amount2;
                        }
                    }

                    // Records the order id once.
                    if (selectedOrderList.size() == 0) {
                        selectedOrderList.add(orderId);
                    } else {
                        for (int k = 0; k < selectedOrderList.size(); k++) {
                            if (!selectedOrderList.contains(orderId)) {
                                selectedOrderList.add(orderId);
                            }
                        }
                    }
                }
            }
            mTvApplyNum.setText(String.format(getResources().getString(R.string.seller_pay_normal_apply_account), "" + mApplyNum));
            mTvOilNum.setText(String.format(getResources().getString(R.string.seller_pay_oil_apply_account), "" + mOilApplyNum));
            String amount2 = StringUtil.getFormat("#,###,##0.00", "" + mAmount);
            String oilAmount2 = StringUtil.getFormat("#,###,##0.00", "" + mOilAmount);
            String combinedAmount = StringUtil.getFormat("#,###,##0.00", "" + (mOilAmount + mAmount));
            mTvPayOilAmount.setText(String.format(getResources().getString(R.string.seller_pay_apply_amount_yang), oilAmount2));
            mTvPayNormalAmount.setText(String.format(getResources().getString(R.string.seller_pay_apply_amount_yang), amount2));
            mTvAmount.setText(String.format(getResources().getString(R.string.seller_pay_apply_amount_yang), combinedAmount));
            mOldPosition = position;

        } else {

            if (type.equals("1") || type.equals("9") || !bean.invoiceStatus.equals("1") ||
                    bean.planType == 3) {
                if (!(type.equals("2") && bean.planType == 3)) {
                    mResetNo--;
                }
            }

            // The count does not go below 0, and each list drops the first matching value.
            if (mApplyNum > 0) {
                mApplyNum -= 1;
            }
            CheckBox cbApply = view.findViewById(R.id.cb_apply_item);
            cbApply.setChecked(false);
            bean.checked = false;
            mBillIds.remove(bean.id);
            mIds.remove(bean.billingCid);
            mApplyIds.remove(bean.id);
            mTransportTypes.remove(bean.type);
            // Subtracts the row amount and rounds the result to two decimals again, which removes
            // floating-point leftovers such as 0.30000000000000004.
            if (mAmount > 0) {
                mAmount -= amount;
                BigDecimal b1 = new BigDecimal(mAmount);
                mAmount = b1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            }
            String orderId = bean.orderId;
            // selectedSize counts the order's selected rows other than this one, because this
            // row's flag is cleared and subtracted. At 0 the order leaves the oil totals:
            // mOilApplyNum and mOilAmount fall, mOilNo loses the order's size and the id leaves
            // selectedOrderList. Example: A with r1 and r2 selected; clearing r1 leaves 1, and
            // clearing r2 reaches 0.
            if (bean.isOilBack) {
                if (idMap.containsKey(orderId)) {
                    ArrayList<HashMap<String, Boolean>> orderList = idMap.get(orderId);
                    int selectedSize = 0;
                    for (int i = 0; i < orderList.size(); i++) {
                        for (Map.Entry<String, Boolean> map : orderList.get(i).entrySet()) {
                            if (map.getValue()) {
                                selectedSize += 1;
                            }
                            if (map.getKey().equals(bean.id)) {
                                if (map.getValue()) {
                                    map.setValue(false);
                                    selectedSize -= 1;
                                    mOilCount -= 1;
                                }
                            }
                        }
                    }
                    if (selectedSize == 0) {
                        mOilApplyNum -= 1;
                        BigDecimal b3 = new BigDecimal(bean.oilPayAmount);
                        double amount2 = b3.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        mOilAmount -= amount2;
                        mOilNo -= orderList.size();
                        selectedOrderList.remove(orderId);
                    }
                }
            }
            mTvApplyNum.setText(String.format(getResources().getString(R.string.seller_pay_normal_apply_account), "" + mApplyNum));
            mTvOilNum.setText(String.format(getResources().getString(R.string.seller_pay_oil_apply_account), "" + mOilApplyNum));
            String amount2 = StringUtil.getFormat("#,###,##0.00", "" + mAmount);
            String oilAmount2 = StringUtil.getFormat("#,###,##0.00", "" + mOilAmount);
            String combinedAmount = StringUtil.getFormat("#,###,##0.00", "" + (mOilAmount + mAmount));
            mTvPayOilAmount.setText(String.format(getResources().getString(R.string.seller_pay_apply_amount_yang), oilAmount2));
            mTvPayNormalAmount.setText(String.format(getResources().getString(R.string.seller_pay_apply_amount_yang), amount2));
            mTvAmount.setText(String.format(getResources().getString(R.string.seller_pay_apply_amount_yang), combinedAmount));
        }
        // bean.checked already holds the new state, so the discount is added on select and
        // subtracted on deselect.
        mDiscountAmount += bean.checked ? bean.discountAmount : -bean.discountAmount;
        mSize = mBillIds.size();
        // The select-all box follows whether every listed row is selected. Example: with 10 rows
        // and 10 ids selected it is checked; with 9 of 10 it is cleared.
        if (mDataList.size() == mSize) {
            mCbAll.setChecked(true);
            mAllChecked = true;
        } else {
            mCbAll.setChecked(false);
            mAllChecked = false;
        }
        mAdapter.notifyItemChanged(position);
        // Search type 9 shows the oil hint. Otherwise the hint and the oil summary follow whether
        // any oil order is selected.
        if (mSearchType == 9) {
            mLlOilLeftHint.setVisibility(View.VISIBLE);
        } else {
            if (mOilApplyNum > 0) {
                mLlOilLeftHint.setVisibility(View.VISIBLE);
                mRlPayOil.setVisibility(View.VISIBLE);
            } else {
                mLlOilLeftHint.setVisibility(View.GONE);
                mRlPayOil.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Switches between search type 8, which shows the pay button, and search type 9, which hides
     * it and shows the warning text. mList is cleared, so the next showDrawer call carries over no
     * earlier picks.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb0_apply_search) {
            mSearchType = 8;
            mList.clear();
            PAGE_INDEX = 1;
            mLlOilLeftHint.setVisibility(View.GONE);
            llSelectContent.setVisibility(View.VISIBLE);
            mBtnPay.setVisibility(View.VISIBLE);
        } else if (checkedId == R.id.rb1_apply_search) {
            mSearchType = 9;
            mList.clear();
            PAGE_INDEX = 1;
            mTvWarm.setText(getResources().getString(R.string.seller_risk_reset_hint));
            mLlOilLeftHint.setVisibility(View.VISIBLE);
            llSelectContent.setVisibility(View.VISIBLE);
            mBtnPay.setVisibility(View.GONE);
        }
        // Reloads page 1 for the new type with mode 0, the current search text and the existing
        // filterMap.
        basePresenter.payApplyList(this, false,
                PAGE_INDEX, 0, mEtSearch.getText().toString().trim(), filterMap, mSearchType);
    }
}
