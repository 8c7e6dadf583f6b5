/*
 * Lists waybills that can go into a payment application, lets the user tick some of them and
 * submits them as a batch, with a right-hand drawer of filters. Every list query goes through
 * basePresenter.getApplyBill with the page number, the trimmed search text, financingType and
 * filterMap, and results come back through the view callbacks, which replace or extend mDataList.
 * The selection is shared state: mDataList's checked flags, mBillIds, mApplyNum and mAmount are
 * kept in step by chooseCurrentItem and chooseAll and are cleared by refresh, filter and new
 * results. Paying runs checkInvoiceId, then getRepayMsg, then payMsgBack and showServicePop, then
 * requestApplyBill, then applyBack and showPayDialog; the dialog opens another screen with request
 * code 2000, and returning from it triggers an automatic refresh.
 */
package com.zendara.android.sellermainlib.business.waybill.pay;

import android.annotation.SuppressLint;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import cc.solrevel.zedittextlib.ClearEditText;
import cc.solrevel.zrecyclerviewlib.RvItemClickListener;
import cc.solrevel.zrecyclerviewlib.ZRecyclerView;
import cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout;
import cc.solrevel.zrecyclerviewlib.example.empty.EmptyEnum;

import com.zendara.android.bean.DrawerBean;
import com.zendara.android.commonlib.bean.DraweeBean;
import com.zendara.android.commonlib.bean.DraweeListBean;
import com.zendara.android.commonlib.listeners.ToolBarBackClickListener;
import com.zendara.android.commonlib.listeners.ToolBarRightClickListener;
import com.zendara.android.commonlib.utils.ARouterUtil;
import com.zendara.android.commonlib.utils.ClickUtil;
import com.zendara.android.commonlib.utils.ConstantsUtil;
import com.zendara.android.commonlib.utils.DateUtil;
import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.commonlib.zview.ToolBarView;
import com.zendara.android.popdialoglib.BatchPayApplyPopupWindow;
import com.zendara.android.popdialoglib.NormalDialog;
import com.zendara.android.popdialoglib.TimePopupWindow;
import com.zendara.android.sellercommonlib.adapter.DraweeAdapter;
import com.zendara.android.sellercommonlib.adapter.DrawerAdapter;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.MenuFunctionListBean;
import com.zendara.android.sellercommonlib.bean.MenuFunctionsBean;
import com.zendara.android.sellercommonlib.bean.PayMsgBean;
import com.zendara.android.sellercommonlib.bean.PayOilApplyInfo;
import com.zendara.android.sellercommonlib.bean.RspDrawerBean;
import com.zendara.android.sellercommonlib.bean.UserCompanyBean;
import com.zendara.android.sellercommonlib.bean.WayBillBean;
import com.zendara.android.sellercommonlib.dto.RvEmptyData;
import com.zendara.android.sellercommonlib.utils.cache.UserAuthorityUtil;
import com.zendara.android.sellercommonlib.view.RvEmptyView;
import com.zendara.android.sellermainlib.R;
import com.zendara.android.sellermainlib.business.waybill.pay.adapter.BillPayApplyAdapter;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendara.android.sellercommonlib.RouterList;

/**
 * 运单支付申请
 */
@Route(path = RouterList.BILL_PAY_APPLAY_ACIVITY)
public class BillPayApplyActivity extends SellerBasePActivity<IBillPayApplyView, BillPayApplyPresenter<IBillPayApplyView>> implements View.OnClickListener, TextWatcher, TextView.OnEditorActionListener, ZRvRefreshAndLoadMoreLayout.OnRvRefreshAndLoadMoreListener, IBillPayApplyView, DrawerLayout.DrawerListener, BillPayApplyAdapter.ChooseItemListener {

  /**
   * Hosts the filter panel at Gravity.END; it is locked closed so gestures cannot open it, and
   * only the toolbar's right button opens it through openDrawer.
   */
  private DrawerLayout mDrawerLayout;
  private ToolBarView mToolBar;
  private ClearEditText mEtSearch;

  private ZRvRefreshAndLoadMoreLayout mRefreshView;
  private ZRecyclerView mRvApply;
  private BillPayApplyAdapter mAdapter;

  /**
   * One-based page number of the last list request. New queries reset it to 1, onLoad raises it by
   * one, and onRefreshMoreData overwrites it with the page index reported in the response.
   */
  private int PAGE_INDEX = 1;


  //筛选弹窗
  private TextView mTvSettlementAll, mTvSettlementDriver, mTvSettlementBroker, mTvSettlementDayi,
      mTvSettlementFenrun;
  private TextView mTvReceiveStart,mTvReceiveEnd;
  //签收时间控件
  private TimePopupWindow mTimePopupWindow;
  //签收时间戳
  private long signStartDate,signEndDate;
  //筛选Item点击状态
  private boolean mTvSettlementAllClicked = true, mTvSettlementDriverClicked = false, mTvSettlementBrokerClicked = false,
      mTvSettlementDayiClicked = false, mTvSettlementFenrunClicked = false;
  //筛选确定、重置按钮
  private Button mBtnSure, mBtnReset;
  //付款单位筛选控件
  private RelativeLayout mRlDrawee, mRlDrawer;
  private ImageView mIvDrawee, mIvDrawer;
  private TextView mTvDrawerAll, mTvDraweeAll;
  private LinearLayout mLlDrawerList, mLlDraweeList;
  /**
   * Computed in checkInvoiceId just before getRepayMsg, so payMsgBack can pass it to the popup as
   * its tip flag.
   */
  private boolean isDriverPayFirst = false;

  /**
   * The types look crossed: mDrawerAdapter is a DraweeAdapter over mList and backs mRvDrawer,
   * while mDraweeAdapter is a DrawerAdapter over mDraweeList. Both stay null until showDrawer or
   * showInvoice first runs.
   */
  private DraweeAdapter mDrawerAdapter;
  private DrawerAdapter mDraweeAdapter;
  //所有列表
  private ZRecyclerView mRvDrawer, mRvDrawee;
  //选择全部
  private boolean mTvDrawerAllClicked = true, mTvDraweeAllClicked = true;
  //是否点击drawee
  private boolean mRlDraweeClicked = false, mRlDrawerClicked = false;
  /**
   * Settlement chip values; an empty string means the chip is off. filterSure joins the four
   * specific values into settleObj.
   */
  private String mSettlementTypeAll = "";
  private String mSettlementTypeBroker = "";
  private String mSettlementTypeDriver = "";
  private String mSettlementTypeDayi = "";
  private String mSettlementTypeFenrun = "";
  /**
   * Ids of the chosen payer (mList) and payee (mDraweeList) entries, kept as strings; an empty
   * string means "all", and filterSure then leaves billingCid or invoiceCid out of filterMap.
   */
  private String mDrawerId = "";
  private String mDraweeId = "";
  //收款方列表数据
  private final ArrayList<DrawerBean> mDraweeList = new ArrayList<>();
  //付款方列表数据
  private final ArrayList<UserCompanyBean> mList = new ArrayList<>();
  /**
   * Ids of the ticked waybills, sent to getRepayMsg and requestApplyBill. Its size is compared
   * with mDataList's size to drive the select-all box, and showPayDialog uses it as the number
   * submitted.
   */
  private final ArrayList<String> mBillIds = new ArrayList<>();
  private final ArrayList<String> mIds = new ArrayList<>();
  private final ArrayList<String> mTransportTypes = new ArrayList<>();
  /**
   * mTotalSize is the row count reported by the server, and onLoad stops paging once mDataList
   * reaches it. mSize mirrors mBillIds.size() after each single-row toggle.
   */
  private int mTotalSize, mSize;
  //筛选包装
  private final HashMap<String, String> filterMap = new HashMap<>();
  private final ArrayList<HashMap<String, String>> moneyArray = new ArrayList<>();

  private final ArrayList<HashMap<String, ArrayList<String>>> idArray = new ArrayList<>();


  private final ArrayList<HashMap<String, ArrayList<String>>> selectIdArray = new ArrayList<>();

  //油相关数据
  private final HashMap<String, ArrayList<HashMap<String,Boolean>>> idMap = new HashMap<>();
  private final ArrayList<String> selectedOrderList = new ArrayList<>();

  private final ArrayList<PayOilApplyInfo> payOilApplyInfos = new ArrayList<>();

  private int mOilCount;
  private int mOilNo = 0;

  /**
   * Set when the filter is confirmed. onDrawerClosed discards the drawer edits through resetFilter
   * only while this is false, and only resetFilter sets it back to false.
   */
  private boolean mFilterClicked;
  /**
   * Mirrors mCbAll: true when every loaded row is ticked. chooseAll reads it to decide which way
   * to toggle.
   */
  private boolean mAllChecked;

  /**
   * Running total of getAllowAmount over the ticked rows, with each row rounded to two decimals
   * half-even before it is added. checkInvoiceId refuses to submit unless it is above zero.
   */
  private double mAmount;
  private int mApplyNum;
  private ArrayList<WayBillBean.ListBean> mDataList;
  //支付状态
  private String mPayStatusNoType = "";
  private String mPayStatusPartType = "";
  private String mPayStatusAll = "";
  private final String mResultApplyingType = "";
  private final String mResultFailType = "";
  //支付筛选Item点击状态
  private boolean mTvPayStatusAllClicked = true, mTvPayStatusNoClicked = false,
      mTvPayStatusPartClicked = false;
  //付款申请
  private TextView mTvPayStatusAll, mTvPayStatusNo, mTvPayStatusPart;
  //付款申请按钮
  private Button mBtnPay;
  //申请数量、申请金额
  private TextView mTvApplyNum, mTvAmount;

  private RelativeLayout mRlAllClicked;
  private CheckBox mCbAll;
  private int orderCount;

  private LinearLayout llCount;
  /**
   * Format for the result header; updateWayBillList fills %s with mTotalSize, so a total of 35
   * shows "共计 35 条查询结果".
   */
  private String title = "共计 %s 条查询结果";
  private TextView tvCount;

  private TextView tvFinancingAll;
  private TextView tvFinancingPay;
  private TextView tvNoFinancingPay;
  /**
   * Set to 0, 1 or 2 by the three financing chips and sent with every query. Changing it does not
   * reload the list; the value takes effect on the next query. resetFilter does not touch it.
   */
  private int financingType;

  private int mPosition;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.seller_activity_bill_pay_apply);
    initView();
    setListener();
    // First query for page 1, made after the listeners are attached, using whatever the search box
    // holds and an empty filterMap.
    basePresenter.getApplyBill(false, PAGE_INDEX,  mEtSearch.getText().toString().trim(),financingType, filterMap);
  }

  @Override
  protected BillPayApplyPresenter<IBillPayApplyView> initPresenter() {
    return new BillPayApplyPresenter<>();
  }

  private void initView() {
    mDrawerLayout = findViewById(R.id.drawer_bill_apply);
    mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    mDrawerLayout.setDrawerListener(this);

    mToolBar = findViewById(R.id.view_bill_title);
    mToolBar.setToolBarBackClickListener(new ToolBarBackClickListener() {
      @Override
      public void onBackTvClick(View view) {
        finish();
      }
    });
    mToolBar.setToolBarRightClickListener(new ToolBarRightClickListener() {
      @Override
      public void onRightOneTvClick(TextView tvRightOne) {
        // Both company lists are fetched again each time the drawer opens. showInvoice and
        // showDrawer rebuild their lists and keep the entries that were already clicked.
        basePresenter.draweeList(BillPayApplyActivity.this);
        basePresenter.drawerList(BillPayApplyActivity.this);
        mDrawerLayout.openDrawer(Gravity.END);
      }

      @Override
      public void onRightTwoTvClick(TextView tvRightTwo) {

      }
    });

    mEtSearch = findViewById(R.id.edt_bill_search);
    mEtSearch.setHint(getResources().getString(R.string.seller_bill_pay_apply_search_hint));

    mRefreshView = findViewById(R.id.apply_bill_list_refreshLayout);
    mRvApply = mRefreshView.zRv;
    // Default empty view. onRefreshMoreData installs a different one depending on whether the
    // empty result came from a search.
    RvEmptyView layoutEmpty = new RvEmptyView(this,new RvEmptyData(R.mipmap.seller_icon_no_search_normal,getString(R.string.seller_no_search)));
    mRvApply.addEmptyView(layoutEmpty);
    mAdapter = new BillPayApplyAdapter();
    // The activity owns and mutates this list; updateWayBillList hands it to the adapter through
    // refreshData.
    mDataList = new ArrayList<>();
    mRvApply.setAdapter(mAdapter);

    mRvDrawee = findViewById(R.id.rv_bill_drawee);
    mRvDrawer = findViewById(R.id.rv_bill_drawer);

    mTvSettlementAll = findViewById(R.id.tv_bill_settlement_type_all);
    mTvSettlementDriver = findViewById(R.id.tv_bill_settlement_type_driver);
    mTvSettlementBroker = findViewById(R.id.tv_bill_settlement_type_broker);
    mTvSettlementDayi = findViewById(R.id.tv_bill_settlement_type_dayi);
    mTvSettlementFenrun = findViewById(R.id.tv_bill_settlement_type_fenrun);
    mTvReceiveStart = findViewById(R.id.tv_bill_receiver_start_time);
    mTvReceiveEnd = findViewById(R.id.tv_bill_receiver_end_time);
    mBtnSure = findViewById(R.id.btn_bill_apply_sure);
    mBtnReset = findViewById(R.id.btn_bill_apply_reset);
    mRlDrawee = findViewById(R.id.rl_bill_filter_drawee);
    mRlDrawer = findViewById(R.id.rl_bill_filter_drawer);
    mIvDrawee = findViewById(R.id.iv_bill_filter_drawee);
    mIvDrawer = findViewById(R.id.iv_bill_filter_drawer);
    mTvDrawerAll = findViewById(R.id.tv_bill_drawer_type_all);
    mTvDraweeAll = findViewById(R.id.tv_bill_drawee_type_all);
    mLlDrawerList = findViewById(R.id.ll_bill_drawer_list);
    mLlDraweeList = findViewById(R.id.ll_bill_drawee_list);
    mRlAllClicked = findViewById(R.id.rl_bill_check);
    mCbAll = findViewById(R.id.cb_bill_apply);
    mBtnPay = findViewById(R.id.btn_bill_pay);
    mTvApplyNum = findViewById(R.id.tv_bill_apply_num);
    mTvAmount = findViewById(R.id.tv_bill_apply_money);
    mTvPayStatusAll = findViewById(R.id.tv_pay_apply_status_all);
    mTvPayStatusNo = findViewById(R.id.tv_pay_apply_status_no);
    mTvPayStatusPart = findViewById(R.id.tv_pay_apply_status_part);

    llCount = findViewById(R.id.ll_count);
    tvCount = findViewById(R.id.tv_count);
    tvFinancingAll = findViewById(R.id.tv_financing_all);
    tvFinancingPay = findViewById(R.id.tv_financing_pay);
    tvNoFinancingPay = findViewById(R.id.tv_no_financing_pay);


  }

  private void setListener() {
    mRefreshView.setOnRvRefreshAndLoadMoreListener(this);
    mAdapter.setChooseItemListener(this);
    mEtSearch.addTextChangedListener(this);
    mEtSearch.setOnEditorActionListener(this);
    mTvSettlementAll.setOnClickListener(this);
    mTvSettlementDriver.setOnClickListener(this);
    mTvSettlementBroker.setOnClickListener(this);
    mTvSettlementDayi.setOnClickListener(this);
    mTvSettlementFenrun.setOnClickListener(this);
    mTvReceiveStart.setOnClickListener(this);
    mTvReceiveEnd.setOnClickListener(this);
    mBtnSure.setOnClickListener(this);
    mBtnReset.setOnClickListener(this);
    mRlDrawee.setOnClickListener(this);
    mRlDrawer.setOnClickListener(this);
    mTvDrawerAll.setOnClickListener(this);
    mTvDraweeAll.setOnClickListener(this);
    mRlAllClicked.setOnClickListener(this);
    mBtnPay.setOnClickListener(this);
    mTvPayStatusAll.setOnClickListener(this);
    mTvPayStatusNo.setOnClickListener(this);
    mTvPayStatusPart.setOnClickListener(this);
    tvFinancingAll.setOnClickListener(this);
    tvFinancingPay.setOnClickListener(this);
    tvNoFinancingPay.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    // Dispatches on the view id. Each chip handler receives its current clicked flag so it can
    // tell whether to select or deselect.
    int i = v.getId();
    if (i == R.id.tv_bill_settlement_type_all) {
      checkSettlementType(mTvSettlementAll, mTvSettlementAllClicked);

    } else if (i == R.id.tv_bill_settlement_type_driver) {
      checkSettlementType(mTvSettlementDriver, mTvSettlementDriverClicked);

    } else if (i == R.id.tv_bill_settlement_type_broker) {
      checkSettlementType(mTvSettlementBroker, mTvSettlementBrokerClicked);

    } else if (i == R.id.tv_bill_settlement_type_dayi) {
      checkSettlementType(mTvSettlementDayi, mTvSettlementDayiClicked);

    } else if (i == R.id.tv_bill_settlement_type_fenrun) {
      checkSettlementType(mTvSettlementFenrun, mTvSettlementFenrunClicked);

    } else if (i == R.id.tv_bill_drawer_type_all) {
      // Acts only when "all" is not already chosen. It clears the payer id and every entry's
      // clicked flag, so filterSure will leave billingCid out.
      if (!mTvDrawerAllClicked) {
        mDrawerId = "";
        mTvDrawerAll.setTextColor(getResources().getColor(R.color.blue));
        mTvDrawerAllClicked = true;
        for (int m = 0; m < mList.size(); m++) {
          mList.get(m).clicked = false;
        }
        mDrawerAdapter.notifyDataSetChanged();
      }

    } else if (i == R.id.tv_bill_drawee_type_all) {
      // Same as the payer branch, for the payee list and invoiceCid.
      if (!mTvDraweeAllClicked) {
        mDraweeId = "";
        mTvDraweeAll.setTextColor(getResources().getColor(R.color.blue));
        mTvDraweeAllClicked = true;
        for (int m = 0; m < mDraweeList.size(); m++) {
          mDraweeList.get(m).setClicked(false);
        }
        mDraweeAdapter.notifyDataSetChanged();
      }

    } else if (i == R.id.tv_bill_receiver_start_time) {
      // Mode 1 picks the start date and mode 2 picks the end date; the chosen value lands in
      // signStartDate or signEndDate when the popup is dismissed with save.
      showDatePopUp(getResources().getString(R.string.seller_pay_apply_start), 1);

    } else if (i == R.id.tv_bill_receiver_end_time) {
      showDatePopUp(getResources().getString(R.string.seller_pay_apply_end), 2);

    } else if (i == R.id.btn_bill_apply_reset) {
      resetFilter();

    } else if (i == R.id.btn_bill_apply_sure) {
      // Requires both sign dates or neither. For example, a start date set with the end date still
      // 0 shows a toast and keeps the drawer open without querying.
      if (signEndDate == 0 && signStartDate > 0 || signEndDate > 0 && signStartDate == 0) {
        ToastUtil.shortToast(BillPayApplyActivity.this,getResources().getString(R.string.seller_please_input_start_date_and_end_date));
        return;
      }
      filterSure();

    } else if (i == R.id.rl_bill_filter_drawee) {
      // Expands or collapses the payee list, flipping the arrow icon to match.
      if (!mRlDraweeClicked) {
        mIvDrawee.setImageDrawable(getResources().getDrawable(R.mipmap.seller_icon_arrow_up));
        mLlDraweeList.setVisibility(View.VISIBLE);
        mRlDraweeClicked = true;
      } else {
        mIvDrawee.setImageDrawable(getResources().getDrawable(R.mipmap.seller_icon_arrow_down));
        mLlDraweeList.setVisibility(View.GONE);
        mRlDraweeClicked = false;
      }

    } else if (i == R.id.rl_bill_filter_drawer) {
      if (!mRlDrawerClicked) {
        mIvDrawer.setImageDrawable(getResources().getDrawable(R.mipmap.seller_icon_arrow_up));
        mLlDrawerList.setVisibility(View.VISIBLE);
        mRlDrawerClicked = true;
      } else {
        mIvDrawer.setImageDrawable(getResources().getDrawable(R.mipmap.seller_icon_arrow_down));
        mLlDrawerList.setVisibility(View.GONE);
        mRlDrawerClicked = false;
      }

    } else if (i == R.id.rl_bill_check) {
      chooseAll();

    } else if (i == R.id.btn_bill_pay) {
      umengBuriedPoint(ConstantsUtil.CLICK_BATCH_PAYMENT_APPLY);
      // checkInvoiceId validates the selection before the server is asked for the payment summary.
      checkInvoiceId();

    } else if (i == R.id.tv_pay_apply_status_all) {
      checkPayStatusType(mTvPayStatusAll, mTvPayStatusAllClicked);

    } else if (i == R.id.tv_pay_apply_status_no) {
      checkPayStatusType(mTvPayStatusNo, mTvPayStatusNoClicked);

    } else if (i == R.id.tv_pay_apply_status_part) {
      checkPayStatusType(mTvPayStatusPart, mTvPayStatusPartClicked);
    }else if (i == R.id.tv_financing_all) {
      // The three financing chips are mutually exclusive. Each click stores the type and recolours
      // the chips, but sends no request.
      financingType=0;
      clickSelect(tvFinancingAll);
      clickUnSelect(tvFinancingPay);
      clickUnSelect(tvNoFinancingPay);
    }else if (i == R.id.tv_no_financing_pay) {
      financingType=1;
      clickSelect(tvNoFinancingPay);
      clickUnSelect(tvFinancingPay);
      clickUnSelect(tvFinancingAll);
    }else if (i == R.id.tv_financing_pay) {
      financingType=2;
      clickSelect(tvFinancingPay);
      clickUnSelect(tvFinancingAll);
      clickUnSelect(tvNoFinancingPay);

    }
  }

  /**
   * Blue text marks a selected chip and black an unselected one, the same colours the other chip
   * groups use.
   */
  private void clickSelect(TextView textView){
    textView.setTextColor(getResources().getColor(R.color.color_0066ff));

  }

  private void clickUnSelect(TextView textView){
    textView.setTextColor(Color.BLACK);
  }

  /**
   * Toggles between ticking every loaded row and clearing the whole selection. The ticking branch
   * rebuilds mBillIds and mAmount from scratch over mDataList only, so rows on pages not yet
   * loaded are never included.
   */
  private void chooseAll() {
    if (!mAllChecked) {
      mBillIds.clear();
      mIds.clear();
      mAllChecked = true;
      mCbAll.setChecked(true);
      mAmount = 0;
      int size = mDataList.size();
        for (int i = 0; i < mDataList.size(); i++) {
          mDataList.get(i).setChecked(true);
          // Each row is rounded to two places before it is summed. For example, rows of 100.005
          // and 20 add up to 100.00 + 20.00 = 120.0, shown as 120.00.
          mAmount += new BigDecimal(mDataList.get(i).getAllowAmount()).setScale(2,BigDecimal.ROUND_HALF_EVEN).doubleValue();
          mBillIds.add(mDataList.get(i).getId());
        }
      // Adds every oil apply id to selectedOrderList and counts the entries idMap holds for it;
      // the assignment below then sets mOilCount to the number of keys in idMap.
      if(payOilApplyInfos.size()>0){
        for (int j=0;j<payOilApplyInfos.size();j++){
          String oilOrderId = payOilApplyInfos.get(j).getId();
          selectedOrderList.add(oilOrderId);
          if(idMap.containsKey(oilOrderId)){
            ArrayList<HashMap<String, Boolean>> hashMaps = idMap.get(oilOrderId);
            mOilCount+=hashMaps.size();
          }
        }
      }
      // The applied count equals the number of loaded rows, the same as the size of mBillIds built
      // above.
      mApplyNum = size;
      mOilCount = idMap.size();
      mAdapter.notifyDataSetChanged();

      String applyString = String.format(getResources().getString(R.string.seller_bill_pay_apply_choose), mApplyNum + "");
      mTvApplyNum.setText(applyString);
      // The pattern asks for thousands grouping and exactly two decimals for the displayed total.
      String amount = StringUtil.getFormat("#,###,##0.00",mAmount + "");
      String amountString = String.format(getResources().getString(R.string.seller_pay_apply_amount_yang), amount);
      mTvAmount.setText(amountString);

      //全选id数组
      for (Map.Entry<String, ArrayList<HashMap<String,Boolean>>> hashMapEntry : idMap.entrySet()) {
        ArrayList<HashMap<String,Boolean>> hashMaps = hashMapEntry.getValue();
        //一个id 对应一个 数组
        for (int i=0;i<hashMaps.size();i++){
          HashMap<String, Boolean> stringBooleanHashMap = hashMaps.get(i);
          for (Map.Entry<String, Boolean> stringBooleanEntry : stringBooleanHashMap.entrySet()) {
           stringBooleanEntry.setValue(true);
          }
        }
      }

    } else {
      // The clearing branch resets every counter and list tied to the selection, including the oil
      // counters and selectedOrderList, then unticks each loaded row.
      mAllChecked = false;
      mBillIds.clear();
      mCbAll.setChecked(false);
      mIds.clear();
      mAmount = 0;
      mApplyNum = 0;
      mOilNo = 0;
      mOilCount = 0;
      mTransportTypes.clear();
      selectedOrderList.clear();
      for (int i = 0; i < mDataList.size(); i++) {
        mDataList.get(i).setChecked(false);
      }
      for (Map.Entry<String, ArrayList<HashMap<String,Boolean>>> hashMapEntry : idMap.entrySet()) {
        ArrayList<HashMap<String,Boolean>> hashMaps = hashMapEntry.getValue();
        //一个id 对应一个 数组
        for (int i=0;i<hashMaps.size();i++){
          HashMap<String, Boolean> stringBooleanHashMap = hashMaps.get(i);
          for (Map.Entry<String, Boolean> stringBooleanEntry : stringBooleanHashMap.entrySet()) {
            stringBooleanEntry.setValue(false);
          }
        }
      }
      mAdapter.notifyDataSetChanged();

      // This branch labels the count with seller_pay_normal_apply_account, while the ticking
      // branch uses seller_bill_pay_apply_choose.
      String applyString = String.format(getResources().getString(R.string.seller_pay_normal_apply_account), mApplyNum + "");
      mTvApplyNum.setText(applyString);


      String amount1 = StringUtil.getFormat("#,###,##0.00", mAmount + "");
      String amount = StringUtil.getFormat("#,###,##0.00",mAmount + "");
      String amountString = String.format(getResources().getString(R.string.seller_pay_apply_amount_yang), amount);
      mTvAmount.setText(amountString);
    }
  }

  /**
   * Pay-status chips: choosing "all" turns the other two off and clears their values, and choosing
   * "no" also turns "part" off. Clicking an already selected chip clears only that chip, so all
   * three can end up off, and filterSure then sends no payApplyStatus.
   */
  private void checkPayStatusType(TextView status, boolean clicked) {
    if (!clicked) {
      if (status == mTvPayStatusAll) {
        mPayStatusAll = "";
        status.setTextColor(getResources().getColor(R.color.color_0066ff));
        mTvPayStatusAllClicked = true;
        mTvPayStatusNo.setTextColor(Color.BLACK);
        mTvPayStatusPart.setTextColor(Color.BLACK);
        mTvPayStatusNoClicked = false;
        mTvPayStatusPartClicked = false;
        mPayStatusNoType = "";
        mPayStatusPartType = "";
      }

      if (status == mTvPayStatusNo) {
        mPayStatusNoType = "1";
        status.setTextColor(getResources().getColor(R.color.color_0066ff));
        mTvPayStatusNoClicked = true;
        mTvPayStatusPartClicked = false;
        mPayStatusPartType = "";
        mTvPayStatusAllClicked = false;
        mTvPayStatusAll.setTextColor(Color.BLACK);
        mTvPayStatusPart.setTextColor(Color.BLACK);
      }

      if (status == mTvPayStatusPart) {
        mPayStatusPartType = "2";
        status.setTextColor(getResources().getColor(R.color.color_0066ff));
        mTvPayStatusPartClicked = true;
        mTvPayStatusAllClicked = false;
        mTvPayStatusAll.setTextColor(Color.BLACK);
        mTvPayStatusAllClicked = false;
        mTvPayStatusAll.setTextColor(Color.BLACK);
      }
    } else {
      status.setTextColor(Color.BLACK);
      if (status == mTvPayStatusPart) {
        mTvPayStatusPartClicked = false;
        mPayStatusPartType = "";
      }
      if (status == mTvPayStatusNo) {
        mPayStatusNoType = "";
        mTvPayStatusNoClicked = false;
      }
      if (status == mTvPayStatusAll) {
        mPayStatusAll = "";
        mTvPayStatusAllClicked = false;
      }
    }
  }

  /**
   * Settlement chips work the same way: "all" clears the four specific chips, and any specific
   * chip turns "all" off. Several specific chips can be on together. With driver and dayi on,
   * filterSure sends settleObj ",2,3," because it joins them in the order broker, driver, dayi,
   * fenrun.
   */
  private void checkSettlementType(TextView status, boolean clicked) {
    if (!clicked) {
      if (status == mTvSettlementAll) {
        mSettlementTypeAll = "";
        status.setTextColor(getResources().getColor(R.color.color_0066ff));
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

      if (status == mTvSettlementDriver) {
        mSettlementTypeDriver = "2";
        status.setTextColor(getResources().getColor(R.color.color_0066ff));
        mTvSettlementDriverClicked = true;
        mTvSettlementAllClicked = false;
        mTvSettlementAll.setTextColor(Color.BLACK);
      }

      if (status == mTvSettlementBroker) {
        mSettlementTypeBroker = "1";
        status.setTextColor(getResources().getColor(R.color.color_0066ff));
        mTvSettlementBrokerClicked = true;
        mTvSettlementAllClicked = false;
        mTvSettlementAll.setTextColor(Color.BLACK);
      }

      if (status == mTvSettlementDayi) {
        mSettlementTypeDayi = "3";
        status.setTextColor(getResources().getColor(R.color.color_0066ff));
        mTvSettlementDayiClicked = true;
        mTvSettlementAllClicked = false;
        mTvSettlementAll.setTextColor(Color.BLACK);
      }

      if (status == mTvSettlementFenrun) {
        mSettlementTypeFenrun = "4";
        status.setTextColor(getResources().getColor(R.color.color_0066ff));
        mTvSettlementFenrunClicked = true;
        mTvSettlementAllClicked = false;
        mTvSettlementAll.setTextColor(Color.BLACK);
      }
    } else {
      status.setTextColor(Color.BLACK);
      if (status == mTvSettlementDayi) {
        mTvSettlementDayiClicked = false;
        mSettlementTypeDayi = "";
      }
      if (status == mTvSettlementBroker) {
        mSettlementTypeBroker = "";
        mTvSettlementBrokerClicked = false;
      }
      if (status == mTvSettlementDriver) {
        mSettlementTypeDriver = "";
        mTvSettlementDriverClicked = false;
      }
      if (status == mTvSettlementAll) {
        mSettlementTypeAll = "";
        mTvSettlementAllClicked = false;
      }
      if (status == mTvSettlementFenrun) {
        mSettlementTypeFenrun = "";
        mTvSettlementFenrunClicked = false;
      }
    }
  }

  /**
   * 点击时间
   * 1 开始时间
   * 2 结束时间
   */
  private void showDatePopUp(String title, final int type) {
    // 时间选择器
    if (mTimePopupWindow == null) {
      if (type == 1)
        mTimePopupWindow = new TimePopupWindow(this, 1);
      else if (type == 2)
        mTimePopupWindow = new TimePopupWindow(this, 2);
      else if (type == 3)
        mTimePopupWindow = new TimePopupWindow(this, 1);
      else if (type == 4)
        mTimePopupWindow = new TimePopupWindow(this, 2);
    }
    mTimePopupWindow.setTitleTv(title);
    mTimePopupWindow.setBorderColor(this.getResources().getDrawable(R.drawable.seller_bg_w_0066ff_w2_c_5_a));
    mTimePopupWindow.setSaveColor(this.getResources().getColor(R.color.color_0066ff));
    mTimePopupWindow.setYearWvVisibility(View.VISIBLE);
    // Runs on every dismiss, but stores a date only when save was pressed. A start date after an
    // already-set end date, or an end date before an already-set start date, resets that timestamp
    // to 0, shows a toast and leaves the label unchanged.
    mTimePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        if (mTimePopupWindow.isSaveClicked()) {
          if (type == 1) {
            //存储开始时间戳
            signStartDate = DateUtil.getStringToDate(mTimePopupWindow.getStartDate(),"yyyy/MM/dd");
            if (mTimePopupWindow.getStartDate() != null && signEndDate != 0 && signStartDate > signEndDate){
              signStartDate = 0;
              ToastUtil.shortToast(BillPayApplyActivity.this,"结束日期必须大于等于开始日期");
              return;
            }
            mTvReceiveStart.setTextColor(getResources().getColor(R.color.color_0066ff));
            mTvReceiveStart.setText(mTimePopupWindow.getStartDate());
          } else if (type == 2) {
            //存储结束时间戳
            signEndDate = DateUtil.getStringToDate(mTimePopupWindow.getEndDate(),"yyyy/MM/dd");
            if (mTimePopupWindow.getEndDate() != null && signStartDate != 0 && signStartDate > signEndDate){
              signEndDate = 0;
              ToastUtil.shortToast(BillPayApplyActivity.this,"结束日期必须大于等于开始日期");
              return;
            }
            mTvReceiveEnd.setTextColor(getResources().getColor(R.color.color_0066ff));
            mTvReceiveEnd.setText(mTimePopupWindow.getEndDate());
          }
          // Reached only after a valid save; an early return above leaves the same popup instance
          // in place for the next pick.
          mTimePopupWindow = null;
        }
      }
    });
    mTimePopupWindow.showBottom();
  }


  private void showServicePop(PayMsgBean payMsgBean, boolean mIsDriverFirstPay) {
    // Shows the batch summary from PayMsgBean: service amount, current allowed amount and the
    // transport and service apply counts. The switch starts from the server's merged-payment
    // setting.
    BatchPayApplyPopupWindow window = new BatchPayApplyPopupWindow(this);
    window.isShowTip(mIsDriverFirstPay);
    window.setSwitch(payMsgBean.isChargesMergedPayment());
    window.setMsg(payMsgBean.getServiceAmount(), payMsgBean.getCurrentAllowApplyAmount() + "", payMsgBean.getTransportApplyNum() + "", payMsgBean.getServiceApplyNum() + "");
    window.setOnSaveClickListener(new BatchPayApplyPopupWindow.OnSaveClickListener() {
      @Override
      public void onSaveClick(int index, String date, boolean isMerge, String applyMsgStr) {
        // Of the popup's results, only applyMsgStr is forwarded, together with the current
        // mBillIds.
        basePresenter.requestApplyBill(mBillIds, applyMsgStr);
      }
    });
    window.showBottom();
  }

  /**
   * mSize is the success count as text, taken from applyBack's message. The body reports the
   * number submitted (mBillIds.size()), the successes and the difference as failures; for example,
   * 5 submitted with "3" shows 3 succeeded and 2 failed. A non-numeric message makes
   * Integer.valueOf throw.
   */
  private void showPayDialog(String mSize) {
    NormalDialog normalDialog = new NormalDialog(BillPayApplyActivity.this);
    normalDialog.showNoPermissionDialog();
    ArrayList<MenuFunctionsBean> menuFunctionsBeans;
    menuFunctionsBeans = UserAuthorityUtil.getUserAuthority(UserAuthorityUtil.AuthorityType.PAY);
    // The confirm button is shown only if the cached PAY authority contains the function code
    // "payFreight".
    boolean isHasPermission = false;
    for (int i = 0; i < menuFunctionsBeans.size(); i++) {
      if (menuFunctionsBeans.get(i).getFunctionCode().equals("payFreight")) {
        isHasPermission = true;
      }
    }
    normalDialog.setShowEnsure(isHasPermission);
    normalDialog.setShowTitle(true);
    normalDialog.setTvContentText(String.format(getResources().getString(R.string.seller_bill_pay_apply_content), mBillIds.size() + "")
        + String.format(getResources().getString(R.string.seller_bill_pay_apply_content_success), mSize)
        + String.format(getResources().getString(R.string.seller_bill_pay_apply_content_fail), mBillIds.size() - Integer.valueOf(mSize) + ""));
    normalDialog.setTitle(getResources().getString(R.string.seller_pay_apply_success));
    normalDialog.setShowCancel(true);
    normalDialog.setTvSureText(getResources().getString(R.string.seller_bill_pay_apply));
    normalDialog.setOnEnsureClickListener(new NormalDialog.OnEnsureClickListener() {
      @Override
      public void onEnsureClick() {
        // Request code 2000 is matched in onActivityResult, which refreshes the list on return.
        ARouterUtil.getInstance().enterActivity("/sellermelib/PayApplyActivity", BillPayApplyActivity.this, 2000);
      }
    });
  }

  private void checkInvoiceId() {
    // A payment needs at least one ticked row and a positive total. Two ticked rows that total 0
    // get the toast about zero unpaid amounts instead.
    if (mApplyNum>0) {
      if (mAmount>0) {
        // Checks only ticked rows that are in the loaded mDataList; the flag becomes true as soon
        // as one of them needs the driver paid first.
        Set<String> billIdSet = new HashSet<>(mBillIds);
        isDriverPayFirst = false;
        for (WayBillBean.ListBean bean : mDataList) {
          if (bean != null && billIdSet.contains(bean.getId()) && bean.isPayDriverFirst()) {
            isDriverPayFirst = true;
            break;
          }
        }
        basePresenter.getRepayMsg(BillPayApplyActivity.this, mBillIds);
      } else {
        ToastUtil.shortToast(BillPayApplyActivity.this,"所选数据中，存在已申请未付款为0的运单，不能批量付款！");
      }
    }else {
      ToastUtil.shortToast(this,"请选择支付申请");
    }
  }

  /**
   * Returns every drawer control and its backing value to "all" and clears filterMap and both sign
   * dates, but does not reload the list. The next refresh, search or page load then runs without
   * filters. The financing chips are left as they are.
   */
  private void resetFilter() {

    signEndDate = 0;
    signStartDate = 0;
    mFilterClicked = false;
    filterMap.clear();

    mToolBar.getRightOneTv().setTextColor(Color.BLACK);
    mTvSettlementAllClicked = true;
    mTvSettlementAll.setTextColor(getResources().getColor(R.color.color_0066ff));
    mTvPayStatusAllClicked = true;
    mTvPayStatusAll.setTextColor(getResources().getColor(R.color.color_0066ff));
    mTvReceiveStart.setTextColor(getResources().getColor(R.color.color_999999));
    mTvReceiveStart.setText(getResources().getString(R.string.seller_pay_apply_start));
    mTvReceiveEnd.setTextColor(getResources().getColor(R.color.color_999999));
    mTvReceiveEnd.setText(getResources().getString(R.string.seller_pay_apply_end));

    // Always true here, because the flag was set just above; the block resets the four specific
    // settlement chips.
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
    if (mTvPayStatusAllClicked) {
      mTvPayStatusAll.setTextColor(getResources().getColor(R.color.color_0066ff));
      mTvPayStatusNoClicked = false;
      mTvPayStatusPartClicked = false;
      mTvPayStatusNo.setTextColor(Color.BLACK);
      mTvPayStatusPart.setTextColor(Color.BLACK);
      mPayStatusNoType = "";
      mPayStatusPartType = "";
      mPayStatusAll = "";
    }

    mDrawerId = "";
    mTvDrawerAll.setTextColor(getResources().getColor(R.color.color_0066ff));
    mTvDrawerAllClicked = true;
    for (int i = 0; i < mList.size(); i++) {
      mList.get(i).clicked = false;
    }
    // Both adapters are created only in showDrawer and showInvoice, so either may still be null
    // here.
    if (mDrawerAdapter != null) {
      mDrawerAdapter.notifyDataSetChanged();
    }

    mDraweeId = "";
    mTvDraweeAll.setTextColor(getResources().getColor(R.color.color_0066ff));
    mTvDraweeAllClicked = true;
    for (int i = 0; i < mDraweeList.size(); i++) {
      mDraweeList.get(i).setClicked(false);
    }
    if (mDraweeAdapter != null) {
      mDraweeAdapter.notifyDataSetChanged();
    }
  }

  /**
   * Clears the current list and selection, builds filterMap from the chip state, the ids and the
   * date labels, requests page 1 and closes the drawer.
   */
  private void filterSure() {
    filterMap.clear();
    PAGE_INDEX = 1;
    mFilterClicked = true;
    mDataList.clear();
    mBillIds.clear();
    mAllChecked = false;
    mCbAll.setChecked(false);
    mIds.clear();
    mAmount=0;
    mApplyNum = 0;
    mTransportTypes.clear();
    mSize = 0;
    for (int i = 0; i < mDataList.size(); i++) {
      mDataList.get(i).setChecked(false);
    }
    mAdapter.notifyDataSetChanged();

    String applyString = String.format(getResources().getString(R.string.seller_bill_pay_apply_choose), mApplyNum + "");
    mTvApplyNum.setText(applyString);
    String amount=StringUtil.getFormat("#,###,##0.00",mAmount + "");
    String amount1 = StringUtil.getFormat("#,###,##0.00",mAmount + "");
    String amountString = String.format(getResources().getString(R.string.seller_pay_apply_amount_yang), amount1);
    mTvAmount.setText(amountString);

    if (!TextUtils.isEmpty(mDrawerId)) {
      filterMap.put("billingCid", mDrawerId);
    }
    if (!TextUtils.isEmpty(mDraweeId)) {
      filterMap.put("invoiceCid", mDraweeId);
    }
    // "All" sends an empty payApplyStatus. Otherwise the two values are joined with a comma, so
    // "no" alone gives "1,".
    if (mTvPayStatusAllClicked) {
      filterMap.put("payApplyStatus", mPayStatusAll);
    } else if (!TextUtils.isEmpty(mPayStatusNoType) || !TextUtils.isEmpty(mPayStatusPartType) ) {
      filterMap.put("payApplyStatus", mPayStatusNoType + "," + mPayStatusPartType);
    }
    if (mTvSettlementAllClicked) {
      filterMap.put("settleObj", mSettlementTypeAll);
    } else if (!TextUtils.isEmpty(mSettlementTypeDriver)
        || !TextUtils.isEmpty(mSettlementTypeBroker)
        || !TextUtils.isEmpty(mSettlementTypeDayi) ||
        !TextUtils.isEmpty(mSettlementTypeFenrun)) {
      filterMap.put("settleObj", mSettlementTypeBroker + "," + mSettlementTypeDriver + ","
          + mSettlementTypeDayi + "," + mSettlementTypeFenrun);
    }
    long receiverStartTime = 0, receiverEndTime = 0;
    String startTimeString = mTvReceiveStart.getText().toString().trim();
    String endTimeString = mTvReceiveEnd.getText().toString().trim();
    @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");

    // A label is parsed only if it contains "/", as a date saved in yyyy/MM/dd form does. The
    // value sent is the parsed midnight time in milliseconds, as text.
    if (startTimeString.contains("/")) {
      try {
        Date dat = format.parse(startTimeString);
        receiverStartTime = dat.getTime();
        filterMap.put("signStartTime", receiverStartTime + "");
      } catch (ParseException e) {
        e.printStackTrace();
      }
    }
    if (endTimeString.contains("/")) {
      try {
        Date dat = format.parse(endTimeString);
        receiverEndTime = dat.getTime();
        filterMap.put("signEndTime", receiverEndTime + "");
      } catch (ParseException e) {
        e.printStackTrace();
      }
    }

    // Returning here leaves the drawer open and sends no request, although the list and selection
    // above have already been cleared and mFilterClicked is already true.
    if (receiverEndTime > 0 && receiverEndTime < receiverStartTime) {
      ToastUtil.shortToast(BillPayApplyActivity.this,"签收结束日期必须大于等于开始日期");
      return;
    }

    // The toolbar filter label turns blue when the settlement, payer or payee choice is not "all".
    // Pay status, dates and financing type do not affect its colour.
    if (mTvSettlementAllClicked && mTvDrawerAllClicked && mTvDraweeAllClicked) {
      mToolBar.getRightOneTv().setTextColor(Color.BLACK);
    } else {
      mToolBar.getRightOneTv().setTextColor(getResources().getColor(R.color.color_0066ff));
    }
    if (!TextUtils.isEmpty(mEtSearch.getText().toString().trim())){
      basePresenter.getApplyBill(false, PAGE_INDEX, mEtSearch.getText().toString().trim(),financingType, filterMap);
    }else {
      basePresenter.getApplyBill(false, PAGE_INDEX, "",financingType, filterMap);
    }

    // Closing after mFilterClicked was set keeps onDrawerClosed from undoing the filters just
    // applied.
    mDrawerLayout.closeDrawer(Gravity.END);

  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable s) {

  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    // Only an Enter key event starts a search. Editor actions without a KeyEvent return false and
    // fall back to the default handling.
    if (null == event || event.getKeyCode() != KeyEvent.KEYCODE_ENTER) {
      return false;
    }
    //弹起的动作触发，不是按下的动作触发，否则容易触发两次
    if (event.getAction() != KeyEvent.ACTION_UP) {
      return true;
    }
    // A new search starts from page 1 with the last confirmed filterMap; only mBillIds is cleared
    // before the request.
    mBillIds.clear();
    PAGE_INDEX = 1;
    basePresenter.getApplyBill(false, PAGE_INDEX,  mEtSearch.getText().toString().trim(),financingType, filterMap);
    return true;
  }

  @Override
  public void onLoadMoreData(WayBillBean wayBillBean) {
    if (wayBillBean != null) {
      // The select-all box is unticked because the appended rows are not in mBillIds.
      mAllChecked = false;
      mCbAll.setChecked(false);
      mDataList.addAll(wayBillBean.getList());
      mAdapter.notifyDataSetChanged();
      mTotalSize = wayBillBean.getTotal();
    }
  }

  @Override
  public void onRefreshMoreData(WayBillBean wayBillBean,int type) {
    // Resets the displayed count and total to zero before the response is applied, whatever its
    // content.
    mAmount = 0;
    mApplyNum = 0;
    selectedOrderList.clear();
    String applyString = String.format(getResources().getString(R.string.seller_pay_normal_apply_account), mApplyNum + "");
    mTvApplyNum.setText(applyString);
    String amount=StringUtil.getFormat("#,###,##0.00",mAmount + "");
    String amount1 = StringUtil.getFormat("#,###,##0.00",mAmount + "");
    String amountString = String.format(getResources().getString(R.string.seller_pay_apply_amount_yang), amount1);
    mTvAmount.setText(amountString);


    if (wayBillBean != null) {
      mTotalSize = wayBillBean.getTotal();
    }
    if (wayBillBean != null) {
      mAllChecked = false;
      mCbAll.setChecked(false);
      // A non-empty page replaces the list and takes the server's page index. An empty or null
      // result clears the list, or leaves it as it was when the response is null, and installs an
      // empty view: type 0 shows "no applications", any other type shows "no search results".
      if (wayBillBean.getList() != null && wayBillBean.getList().size() > 0) {
        mDataList.clear();
        mDataList.addAll(wayBillBean.getList());
        mAdapter.notifyDataSetChanged();
        PAGE_INDEX = wayBillBean.getPageIndex();
      } else {
        mDataList.clear();
        RvEmptyView layoutEmpty;
        if (type ==0 ){
         layoutEmpty = new RvEmptyView(this,new RvEmptyData(R.mipmap.seller_img_way_bill_empty, "暂无运单申请","",EmptyEnum.STATUE_DEFAULT));
        }else {
          layoutEmpty = new RvEmptyView(this,new RvEmptyData(R.mipmap.seller_icon_no_search_normal, "无搜索结果","",EmptyEnum.STATUE_DEFAULT));
        }
        mRvApply.addEmptyView(layoutEmpty);
      }
    } else {
      RvEmptyView layoutEmpty;
      if (type ==0 ){
         layoutEmpty = new RvEmptyView(this,new RvEmptyData(R.mipmap.seller_img_way_bill_empty, "暂无运单申请","",EmptyEnum.STATUE_DEFAULT));
      }else {
        layoutEmpty = new RvEmptyView(this,new RvEmptyData(R.mipmap.seller_icon_no_search_normal, "无搜索结果","",EmptyEnum.STATUE_DEFAULT));
      }
      mRvApply.addEmptyView(layoutEmpty);
    }
    mAdapter.notifyDataSetChanged();
  }

  @Override
  public void finishLoadMore() {
    // Stops the load-more spinner only if it is running, so repeated calls do nothing.
    if (mRvApply != null && mRvApply.isMoreLoading()) {
      mRvApply.setLoading(false);
    }
  }

  @Override
  public void finishRefresh() {
    if (mRefreshView != null && mRefreshView.isRefreshing())
      mRefreshView.setRefreshing(false);
  }

  @Override
  public void applyBack(String msg) {
    // Permissions are requested again from the server; the dialog reads the cached PAY authority
    // as it stands when showPayDialog runs.
    basePresenter.getWBPermission(this);
    showPayDialog(msg);
  }

  @Override
  public void onPermissionReturn(ArrayList<MenuFunctionListBean> data) {
    //保存运单权限列表
    if (data != null && data.size() > 0) {
      for (MenuFunctionListBean menuFunctionListBean : data) {
        if (UserAuthorityUtil.AuthorityType.ORDER.getType().equals(menuFunctionListBean.getMenuCode())) {
          UserAuthorityUtil.saveUserAuthority(menuFunctionListBean.getMenuFunctionBeans(), UserAuthorityUtil.AuthorityType.ORDER);
        } else if (UserAuthorityUtil.AuthorityType.PAY.getType().equals(menuFunctionListBean.getMenuCode())) {
          UserAuthorityUtil.saveUserAuthority(menuFunctionListBean.getMenuFunctionBeans(), UserAuthorityUtil.AuthorityType.PAY);
        }
      }
    }
  }

  @Override
  public void payMsgBack(PayMsgBean payMsg) {
    showServicePop(payMsg, isDriverPayFirst);
  }

  @Override
  public void showInvoice(List<RspDrawerBean> list) {
    // Rebuilds mDraweeList from the response, keeping an entry marked as clicked if an entry with
    // the same key was clicked before. An empty or null response becomes a single placeholder with
    // type 1.
    ArrayList<DrawerBean> drawers = new ArrayList<>();
    if (list != null && list.size() > 0) {
      for (int j = 0; j < list.size(); j++) {
        RspDrawerBean spDrawerBean = list.get(j);
        DrawerBean draweeBean = new DrawerBean();
        draweeBean.setKey(spDrawerBean.key);
        draweeBean.setValue(spDrawerBean.value);
        //把点击过的设置为点击过的
        if (mDraweeList != null && mDraweeList.size() > 0) {
          for (int k = 0; k < mDraweeList.size(); k++) {
            if (mDraweeList.get(k).getKey().equals(spDrawerBean.key) && mDraweeList.get(k).getClicked()) {
              draweeBean.setClicked(true);
            }
          }
        }
        drawers.add(draweeBean);
      }
      mDraweeList.clear();
      mDraweeList.addAll(drawers);
    } else {
      mDraweeList.clear();
      DrawerBean bean = new DrawerBean();
      bean.setType(1);
      mDraweeList.add(bean);
    }
    // A new adapter, empty view and click listener are installed on every call, replacing the
    // previous adapter.
    mDraweeAdapter = new DrawerAdapter(mDraweeList, 1);
    RvEmptyData aEmptyData = new RvEmptyData(R.mipmap.seller_icon_no_drawer, getResources().getString(R.string.seller_no_drawer), getResources().getString(R.string.seller_no_drawer_hint));
    mRvDrawee.addEmptyView(new RvEmptyView(BillPayApplyActivity.this, aEmptyData));
    mRvDrawee.setAdapter(mDraweeAdapter);
    mRvDrawee.setRvItemClickListener(new RvItemClickListener() {
      @Override
      public void onRvItemClick(View view, int parentPosition, int chidPosition) {
        // Fast repeated taps are ignored. Otherwise the selection is single choice: every entry is
        // unticked, the tapped one is ticked, "all" is turned off and its key becomes mDraweeId.
        if (ClickUtil.isFastClick()) {
          return;
        }
        for (int m = 0; m < mDraweeList.size(); m++) {
          mDraweeList.get(m).setClicked(false);
        }
        mDraweeList.get(parentPosition).setClicked(true);
        mTvDraweeAll.setTextColor(Color.BLACK);
        mTvDraweeAllClicked = false;
        mDraweeAdapter.notifyDataSetChanged();
        mDraweeId = mDraweeList.get(parentPosition).getKey();
      }
    });
  }

  @Override
  public void showDrawer(DraweeListBean draweeListBean) {
    // Same rebuild for the payer list mList, matching earlier clicks by id. An empty or null
    // response becomes a placeholder with type 1.
    if (draweeListBean != null) {
      if (draweeListBean.list.size() == 0) {
        mList.clear();
        UserCompanyBean userCompanyBean = new UserCompanyBean();
        userCompanyBean.type = 1;
        mList.add(userCompanyBean);
      } else {
        ArrayList<UserCompanyBean> companyBeans = new ArrayList<>();
        for (int i = 0; i < draweeListBean.list.size(); i++) {
          DraweeBean draweeBean = draweeListBean.list.get(i);
          UserCompanyBean userCompanyBean = new UserCompanyBean();
          userCompanyBean.name = draweeBean.name;
          userCompanyBean.id = draweeBean.id;
          //把点击过的设置为点击过的
          if (mList != null && mList.size() > 0) {
            for (int k = 0; k < mList.size(); k++) {
              // The ids are compared with ==, so the carry-over depends on how the id field's type
              // compares.
              if (mList.get(k).id == (userCompanyBean.id) && mList.get(k).clicked) {
                userCompanyBean.clicked = true;
              }
            }
          }
          companyBeans.add(userCompanyBean);
        }
        mList.clear();
        mList.addAll(companyBeans);
      }
    } else {
      mList.clear();
      UserCompanyBean userCompanyBean = new UserCompanyBean();
      userCompanyBean.type = 1;
      mList.add(userCompanyBean);
    }

    mDrawerAdapter = new DraweeAdapter(mList, 1);
    RvEmptyData aEmptyData = new RvEmptyData(R.mipmap.seller_icon_no_drawer, getResources().getString(R.string.seller_no_drawer), getResources().getString(R.string.seller_no_drawer_hint));
    mRvDrawer.addEmptyView(new RvEmptyView(BillPayApplyActivity.this, aEmptyData));
    mRvDrawer.setAdapter(mDrawerAdapter);
    mRvDrawer.setRvItemClickListener(new RvItemClickListener() {
      @Override
      public void onRvItemClick(View view, int parentPosition, int chidPosition) {
        if (ClickUtil.isFastClick()) {
          return;
        }
        for (int m = 0; m < mList.size(); m++) {
          mList.get(m).clicked = false;
        }
        mList.get(parentPosition).clicked = true;
        mTvDrawerAll.setTextColor(Color.BLACK);
        mTvDrawerAllClicked = false;
        mDrawerAdapter.notifyDataSetChanged();
        // The numeric id is stored as a string so filterSure can send it as billingCid.
        mDrawerId = mList.get(parentPosition).id + "";
      }
    });
  }

  @Override
  public void onDrawerSlide(View drawerView, float slideOffset) {

  }

  @Override
  public void onDrawerOpened(View drawerView) {

  }

  @Override
  public void onDrawerClosed(View drawerView) {
    // Closing without confirming discards the drawer edits. Once a filter has been confirmed,
    // mFilterClicked stays true until resetFilter runs, so later unconfirmed edits remain in the
    // drawer.
    if (!mFilterClicked) {
      resetFilter();
    }
  }

  @Override
  public void onDrawerStateChanged(int newState) {

  }


  @Override
  public void onRefresh() {
    // Pull-to-refresh drops the whole selection and shows zero counts. The amount here is shown as
    // mAmount + "", without the two-decimal pattern.
    mSize = 0;
    mAllChecked = false;
    mCbAll.setChecked(false);
    mBillIds.clear();
    mIds.clear();
    mApplyNum = 0;
    mAmount = 0;
    mTvApplyNum.setText(String.format(getResources().getString(R.string.seller_pay_normal_apply_account), mApplyNum + ""));
    mTvAmount.setText(String.format(getResources().getString(R.string.seller_pay_apply_amount_yang),mAmount + ""));
    mTransportTypes.clear();
    if (mRvApply == null) {
      finishRefresh();
      return;
    }
    // Reloads page 1 with the current search text and the last confirmed filterMap.
    PAGE_INDEX = 1;
    if (!TextUtils.isEmpty(mEtSearch.getText().toString().trim())){
      basePresenter.getApplyBill(false, PAGE_INDEX,  mEtSearch.getText().toString().trim(),financingType, filterMap);
    }else {
      basePresenter.getApplyBill(false, PAGE_INDEX, "",financingType, filterMap);
    }
  }

  @Override
  public void onLoad() {
    if (mRvApply == null)
      return;
    // Pages only while fewer rows are loaded than the server total. For example, 40 of 45 rows
    // loaded raises PAGE_INDEX and requests the next page, while 45 of 45 just stops the spinner.
    if (mDataList.size() < mTotalSize) {
      ++PAGE_INDEX;
      basePresenter.getApplyBill(true, PAGE_INDEX,  mEtSearch.getText().toString().trim(),financingType, filterMap);
    } else {
      finishLoadMore();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 2000 comes from the dialog in showPayDialog; returning from that screen
    // refreshes the list so statuses changed there are shown.
    if (requestCode == 2000) {
      mRefreshView.autoRefresh();
    }
  }

  @Override
  public void chooseCurrentItem(View view, int position) {
    // The row amount is rounded to two places half-even, the same way chooseAll rounds it, so
    // ticking and unticking move mAmount by the same value.
    double currentAmount = new BigDecimal(mDataList.get(position).getAllowAmount()).setScale(2,BigDecimal.ROUND_HALF_EVEN).doubleValue();
    if (!mDataList.get(position).isChecked()) {
      mApplyNum++;
      // Ticking adds the id to both mBillIds and mIds; unticking removes it only from mBillIds.
      mBillIds.add(mDataList.get(position).getId());
      CheckBox cb = view.findViewById(R.id.cb_bill_apply_item);
      cb.setChecked(true);
      mDataList.get(position).setChecked(true);
      mIds.add(mDataList.get(position).getId());
      //选中直接拿总量+现有
      mAmount += currentAmount;
      //订单号
      String orderNo=mDataList.get(position).getOrderNo();
      String applyString = String.format(getResources().getString(R.string.seller_pay_normal_apply_account), mApplyNum + "");
      mTvApplyNum.setText(applyString);
      String amount=StringUtil.getFormat("#,###,##0.00",mAmount + "");
      String amount1 = StringUtil.getFormat("#,###,##0.00",mAmount + "");
      String amountString = String.format(getResources().getString(R.string.seller_pay_apply_amount_yang), amount1);
      mTvAmount.setText(amountString);

    } else {
      if (mApplyNum > 0) {
        mApplyNum--;
      }
      CheckBox cb = view.findViewById(R.id.cb_bill_apply_item);
      cb.setChecked(false);
      mDataList.get(position).setChecked(false);
      mBillIds.remove(mDataList.get(position).getId());
      if (mAmount > 0) {

        // The difference is rounded again, so unticking 20.00 from 120.00 gives 100.0. The guard
        // skips the subtraction when the total is already 0 or less.
        mAmount = new BigDecimal(mAmount - currentAmount).setScale(2,BigDecimal.ROUND_HALF_EVEN).doubleValue();
      }
      String applyString = String.format(getResources().getString(R.string.seller_pay_normal_apply_account), mApplyNum + "");
      mTvApplyNum.setText(applyString);
      String amount = StringUtil.getFormat("#,###,##0.00", mAmount + "");
      String amount1 = StringUtil.getFormat("#,###,##0.00", mAmount + "");
      String amountString = String.format(getResources().getString(R.string.seller_pay_apply_amount_yang), amount1);
      mTvAmount.setText(amountString);
    }
    // The select-all box follows the selection: it is ticked only when the number of ticked ids
    // equals the number of loaded rows, for example 20 of 20.
    mSize = mBillIds.size();
    if (mDataList.size() == mSize) {
      mCbAll.setChecked(true);
      mAllChecked = true;
    } else {
      mCbAll.setChecked(false);
      mAllChecked = false;
    }
    // Only the toggled row is redrawn, since the other rows are unchanged.
    mAdapter.notifyItemChanged(position);
  }

  @Override
  public void updateWayBillList(WayBillBean wayBillBean,boolean isLoad) {
    // isLoad false replaces the list, shows the result header when the total is above zero, and
    // resets the select-all box and mApplyNum. isLoad true appends the page and stops the
    // load-more spinner.
    mTotalSize = wayBillBean.getTotal();
    if (!isLoad) {
      //更新
      if (mTotalSize > 0) {
        String countString = String.format(title, "" + mTotalSize);
        llCount.setVisibility(View.VISIBLE);
        tvCount.setText(countString);
      } else {
        llCount.setVisibility(View.GONE);
      }

      mDataList.clear();
      mDataList.addAll(wayBillBean.getList());
      mAdapter.refreshData(mDataList);
      mRefreshView.setRefreshing(false);
      mAllChecked = false;
      mCbAll.setChecked(false);
      mApplyNum = 0;
    } else {
      for (int i = 0; i < wayBillBean.getList().size(); i++) {
        // Each element is cast to WayBillBean.ListBean as it is appended.
        mDataList.add((WayBillBean.ListBean) wayBillBean.getList().get(i));
      }
      mAdapter.refreshData(mDataList);
      mAdapter.notifyDataSetChanged();
      mRvApply.setLoading(false);
      mAllChecked = false;
      mCbAll.setChecked(false);
    }
  }
}
