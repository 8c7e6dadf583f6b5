/*
 * Lets the user pick drivers or brokers from a paged, searchable list and hands the picks back to
 * the calling screen through setResult. The integer "from" extra picks the mode, which sets the
 * toolbar text, the adapter, the presenter query, the click behaviour and what the confirm button
 * does. requestDriver (full list) and requestSearch (typed query) call the presenter, whose
 * callbacks add each page to the shared lists, restore check marks from the incoming selection and
 * attach click listeners. Each selection is held in four places that move together: an id list,
 * the chip beans shown in the flow layout, the union list received from the caller, and mCount on
 * the toolbar. In modes 100100 and 100101 each chosen driver also needs a car from a popup;
 * confirming sends a dispatch request and shows its result in a dialog before closing.
 */
package com.zendara.android.sellerplanlib.selectdriver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import cc.solrevel.zflowlayoutlib.ZFlowLayout;
import cc.solrevel.zrecyclerviewlib.RvItemClickListener;
import cc.solrevel.zrecyclerviewlib.ZRecyclerView;
import cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout;
import cc.solrevel.zrecyclerviewlib.example.empty.EmptyEnum;
import cc.solrevel.zrecyclerviewlib.example.footer.FooterData;
import cc.solrevel.zrecyclerviewlib.example.footer.RvFooterView;
import cc.solrevel.zrecyclerviewlib.example.footer.RvFooterViewStatue;

import com.zendara.android.commonlib.bean.DispatchResult;
import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.commonlib.utils.NumberUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.commonlib.zview.ToolBarView;
import com.zendara.android.popdialoglib.NormalNotifyDialog;
import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.BrokerBean;
import com.zendara.android.sellercommonlib.bean.BrokerListBean;
import com.zendara.android.sellercommonlib.bean.CarBean;
import com.zendara.android.sellercommonlib.bean.DriverBean;
import com.zendara.android.sellercommonlib.bean.DriverIncomeInfo;
import com.zendara.android.sellercommonlib.bean.DriverListBean;
import com.zendara.android.sellercommonlib.bean.DriverSearchBean;
import com.zendara.android.sellercommonlib.bean.DriverSearchListBean;
import com.zendara.android.sellercommonlib.bean.SearchBrokerBean;
import com.zendara.android.sellercommonlib.bean.SearchBrokerListBean;
import com.zendara.android.sellercommonlib.bean.SearchPlanBrokerBean;
import com.zendara.android.sellercommonlib.bean.SearchPlanBrokerListBean;
import com.zendara.android.sellercommonlib.dto.RvEmptyData;
import com.zendara.android.sellercommonlib.listeners.OnAdapterItemContentClickListener;
import com.zendara.android.sellercommonlib.view.QuickIndexBar;
import com.zendara.android.sellercommonlib.view.RvEmptyView;
import com.zendara.android.sellerplanlib.popupwindow.SelectCarPopupWindow;
import com.zendara.android.sellerplanlib.selectdriver.adapter.BrokerAdapter2;
import com.zendara.android.sellerplanlib.selectdriver.adapter.SelectBrokerAdapter;
import com.zendara.android.sellerplanlib.selectdriver.adapter.SelectDriverAdapter;
import com.zendara.android.sellerplanlib.selectdriver.adapter.SelectDriverAdapter2;
import com.zendara.android.sellerplanlib.selectdriver.adapter.SelectSearchDriverAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendara.android.sellercommonlib.RouterList;

//选择承运人/货主
@Route(path = RouterList.PLAN_SELECT_DRIVER)
public class SellerSelectDriverActivity extends SellerBasePActivity<ISelectDriverActivityView, SelectDriverActivityPresenter<ISelectDriverActivityView>> implements ISelectDriverActivityView, View.OnClickListener, QuickIndexBar.LetterUpdateListener, EditText.OnEditorActionListener {
    /**
     * Current 1-based page. Refresh and a new search reset it to 1, and onLoad adds one. Several
     * callbacks treat page 1 as "replace and rebuild chips" and any later page as "append".
     */
    private int PAAGE_INDEX = 1;
    /**
     * Used only to hide the letter overlay after a delay. onDestroy clears it and sets it to null.
     */
    private Handler handler = new Handler();
    private LinearLayoutManager layoutManager;
    private ToolBarView mToolBarView;
    private ZFlowLayout mFlexOwner;
    private EditText mEtSearch;
    private TextView tvToast;
    private RelativeLayout mRlSelf;
    /**
     * Number of selected items shown in the toolbar's first right text. initData and the page-1
     * pass of selectBroker/selectDriver set it from the union size, and each toggle or chip
     * removal then moves it by one.
     */
    private int mCount = 0;
    /**
     * Ids of checked brokers. Every new broker page uses it to re-check rows, and the broker modes
     * return it as "list" on confirm.
     */
    private final ArrayList<String> brokerIdList = new ArrayList<>();
    /**
     * Ids of checked drivers. Incoming driver rows are re-checked from it, and the non-dispatch
     * driver modes return it as "list". selectDriver rebuilds it from mDriverUnion on page 1.
     */
    private final ArrayList<String> driverIdList = new ArrayList<>();
    /**
     * Rows for modes 10014, 10016, 100100 and 100101, backing mDriverAdapter. Pages are appended,
     * and refresh or a new search clears it first.
     */
    private final ArrayList<DriverBean> mDriverList = new ArrayList<>();
    /**
     * Rows for mode 10002's full list. Pages append, and the item click reads this same list
     * object by position.
     */
    private final ArrayList<DriverBean> mTransportDriverList = new ArrayList<>();
    /**
     * Rows for the broker search shown through BrokerAdapter2 (mode 2 and other modes that reach
     * getSearchBrokerList).
     */
    private final ArrayList<SearchBrokerBean> mSearchBrokerList = new ArrayList<>();
    /**
     * Broker rows for modes 10011, 10013, 10015 and 10020, backing mBrokerAdapter. selectBroker's
     * click listener indexes into it by adapter position.
     */
    private final ArrayList<BrokerBean> mBrokerList = new ArrayList<>();
    /**
     * Brokers currently shown as chips in mFlexOwner, kept in the same order as the chip views.
     * Removal code uses one index for both, so they must stay aligned.
     */
    private final ArrayList<BrokerBean> mFlexBrokerList = new ArrayList<>();
    /**
     * Drivers currently shown as chips in mFlexOwner, kept in the same order as the chip views and
     * removed by the same index.
     */
    private final ArrayList<DriverBean> mFlexDriverList = new ArrayList<>();
    /**
     * Drivers received as "driver_list". Additions and removals keep it in step with the
     * selection. It may be null until the page-1 pass of selectDriver replaces it with an empty
     * list.
     */
    private ArrayList<DriverBean> mDriverUnion;

    /**
     * Results of the driver search in modes other than the four driver-select ones. The search
     * item click reads it by position.
     */
    public ArrayList<DriverSearchBean> mSearchDriverList = new ArrayList<>();
    /**
     * 100 means list mode, so refresh and load call requestDriver. Any other value (0 for a preset
     * search, -1 after typing one) means search mode, so they call requestSearch.
     */
    private int mInit;

    private ZRvRefreshAndLoadMoreLayout mRefreshView;
    private ZRecyclerView mRvDriver;
    private FooterData footerData;
    private RvFooterView rvFooterView;

    /**
     * Brokers received as "union". Rows matching these ids are checked and copy isSelect.
     * Selecting and deselecting add to and remove from it.
     */
    private ArrayList<BrokerBean> mUnion;
    /**
     * Initial query for mode 3. When it is non-empty, initView puts it in the search box and
     * searches at once.
     */
    public String mSearchMsg;
    /**
     * Screen mode taken from the "from" extra, -1 when absent. Almost every branch in this class
     * switches on it.
     */
    public int mFrom;
    /**
     * One driver–vehicle pair per chosen driver in the dispatch modes. It is sent as
     * "driverInfoList" on confirm, and its car data is copied back onto rows when pages reload.
     */
    private ArrayList<SelectDriverBean> mSelectDrivers = new ArrayList<>();
    /**
     * Plan id sent with the dispatch request.
     */
    private String mPlanId;
    /**
     * Sent to broker queries only when greater than 0. It defaults to -1 when the extra is
     * missing.
     */
    private int settleObj;

    /**
     * Both adapters are built once around the field lists, so refreshData on those lists updates
     * the same adapter instance across pages.
     */
    private final SelectDriverAdapter2 mDriverAdapter = new SelectDriverAdapter2(mDriverList);
    private final SelectBrokerAdapter mBrokerAdapter = new SelectBrokerAdapter(mBrokerList, this);


    /**
     * Messages from chip clicks. what 1 carries a brokerId and unchecks the broker row; what 2
     * carries a driverId and unchecks the driver row. The no-argument Handler uses the looper of
     * the thread that creates the activity.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Only rows that are checked, not flagged isSelect and have the posted id are
                    // unchecked, and that id is then taken out of brokerIdList. Rows flagged
                    // isSelect stay checked.
                    if (mBrokerList != null && mBrokerList.size() > 0) {
                        for (int i = 0; i < mBrokerList.size(); i++) {
                            BrokerBean brokerBean = mBrokerList.get(i);
                            String brokerId = brokerBean.brokerId;
                            if (brokerBean.isChecked() && !brokerBean.isSelect && brokerId.equals(msg.obj)) {
                                brokerBean.setChecked(false);
                                if (brokerIdList != null && brokerIdList.size() > 0) {
                                    for (int j = 0; j < brokerIdList.size(); j++) {
                                        String id = brokerIdList.get(j);
                                        if (brokerId.equals(id)) {
                                            brokerIdList.remove(j);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    mBrokerAdapter.refreshData(mBrokerList);
                    // The chip listener already lowered mCount before sending the message, so this
                    // only shows the new value.
                    mToolBarView.getRightOneTv().setText(String.valueOf(mCount));
                    break;
                case 2:
                    String driverId = (String) msg.obj;
                    notyfyListData(driverId);
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Runs for message 2 after a driver chip is removed. It unchecks the row with that id, removes
     * the first matching entry from driverIdList, drops the driver's car choice and refreshes the
     * list and the toolbar count.
     */
    private void notyfyListData(String driverId) {
        if (mDriverList != null && mDriverList.size() > 0) {
            for (int i = 0; i < mDriverList.size(); i++) {
                DriverBean driverBean = mDriverList.get(i);
                String id = driverBean.getDriverId();
                if (driverBean.isChecked() && driverId.equals(id)) {
                    driverBean.setChecked(false);
                    driverIdList.remove(driverId);
                }
            }
        }
        // Dropping the car choice keeps a driver whose chip was removed out of the dispatch
        // request built from mSelectDrivers.
        dropCarChoice(driverId);
        mDriverAdapter.refreshData(mDriverList);
        mToolBarView.getRightOneTv().setText(String.valueOf(mCount));
    }

    /** Drops every driver–vehicle entry of this driver from mSelectDrivers. */
    private void dropCarChoice(String driverId) {
        // Removing through the iterator allows deletion during the loop without a
        // ConcurrentModificationException.
        Iterator<SelectDriverBean> selectIt = mSelectDrivers.iterator();
        while (selectIt.hasNext()) {
            if (driverId.equals(selectIt.next().getDriverId())) {
                selectIt.remove();
            }
        }
    }

    /**
     * The base activity calls this to create the presenter whose requests report back through this
     * view's result methods.
     */
    @Override
    protected SelectDriverActivityPresenter<ISelectDriverActivityView> initPresenter() {
        return new SelectDriverActivityPresenter<>();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run before initView, because initView and the first request read mFrom,
        // mSearchMsg, billingCid and settleObj.
        setContentView(R.layout.seller_activity_plan_select_driver);
        initData();
        initView();

    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // With no "from" extra the value is -1, which falls to the else branches that use
            // broker search.
            mFrom = intent.getIntExtra("from", -1);
            mSearchMsg = intent.getStringExtra("searchMsg");
            mDriverUnion = intent.getParcelableArrayListExtra("driver_list");
            mUnion = intent.getParcelableArrayListExtra("union");
            mPlanId = intent.getStringExtra("planId");
            settleObj = intent.getIntExtra("settleObj", -1);
            // When present, billingCid is added to driver queries and turns on the income-limit
            // check in selectCarDriver.
            billingCid = intent.getStringExtra("billingCid");
            price = intent.getStringExtra("price");
            // Double.parseDouble throws NumberFormatException on non-numeric text. When "price" is
            // absent, priceAmount stays 0.0 and adds nothing to the limit check.
            if (price != null) {
                priceAmount = Double.parseDouble(price);
            }
            // Driver modes take mCount from the incoming driver list only. driverIdList is filled
            // later, in the page-1 pass of selectDriver.
            if (mFrom == 10014 ||
                    mFrom == 10016
                    || mFrom == 100100
                    || mFrom == 100101) {
                if (mDriverUnion != null && mDriverUnion.size() > 0) {
                    mCount = mDriverUnion.size();
                }
            } else {
                // Broker modes seed both the count and the id list from the union. For example, a
                // union of three brokers gives mCount 3 and three ids in brokerIdList.
                brokerIdList.clear();
                if (mUnion != null && mUnion.size() > 0) {
                    mCount = mUnion.size();
                    for (int i = 0; i < mUnion.size(); i++) {
                        BrokerBean brokerBean = mUnion.get(i);
                        brokerIdList.add(brokerBean.getBrokerId());
                    }
                }
            }
        }
    }

    private String billingCid;
    private double priceAmount;
    private String price;


    /**
     * Binds the views, sets the toolbar and adapter for the mode, starts the first list or search
     * request, and registers refresh/load handlers that reuse the same request functions.
     */
    private void initView() {
        mToolBarView = (ToolBarView) findViewById(R.id.toolbar_select_driver);
        mToolBarView.getRightOneTv().setTextColor(getResources().getColor(R.color.color_0066ff));
        // Both right-side toolbar texts and the back text go to onClick. Either right text acts as
        // confirm.
        mToolBarView.getRightOneTv().setOnClickListener(this);
        mToolBarView.getRightTwoTv().setOnClickListener(this);
        mToolBarView.getBackTv().setOnClickListener(this);
        mFlexOwner = (ZFlowLayout) findViewById(R.id.flebox_owner);
        mRlSelf = (RelativeLayout) findViewById(R.id.rl_self_warm);
        // Hidden by default. Only modes 10002, 100100 and 100101 show this row again below.
        mRlSelf.setVisibility(View.GONE);
        // This footer, in the loaded state, is added to the list when a broker page comes back
        // empty.
        footerData = new FooterData(RvFooterViewStatue.STATUE_LOADED);
        rvFooterView = new RvFooterView(SellerSelectDriverActivity.this, footerData);
        mEtSearch = (EditText) findViewById(R.id.edt_search);
        tvToast = findViewById(R.id.tvToast);
        mRefreshView = findViewById(R.id.refreshLayout_driver);
        // The recycler view comes from the refresh layout, so refresh and load-more events and the
        // list share one widget.
        mRvDriver = mRefreshView.zRv;
        QuickIndexBar quickIndexBar = findViewById(R.id.quickIndexBar);
        quickIndexBar.setOnLetterUpdateListener(this);
        layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        mRvDriver.setLayoutManager(layoutManager);
        mEtSearch.setOnEditorActionListener(this);
        // Modes 10002, 3 and all others set no adapter here. Their result callbacks attach an
        // adapter when data arrives.
        if (mFrom == 10002) {
            mToolBarView.getTitleTv().setText(getResources().getString(R.string.seller_selector_driver_title));
            mToolBarView.getBackTv().setText(getResources().getString(R.string.seller_goods_title));
            mRlSelf.setVisibility(View.VISIBLE);
        } else if (mFrom == 10011
                || mFrom == 10013
                || mFrom == 10015) {
            mToolBarView.getTitleTv().setText(getResources().getString(R.string.seller_owner_title));
            mToolBarView.getBackTv().setText(getResources().getString(R.string.seller_goods_title));
            mToolBarView.getRightTwoTv().setText(getResources().getString(R.string.seller_sure));
            mToolBarView.getRightTwoTv().setTextColor(getResources().getColor(R.color.color_0066ff));
            mRvDriver.setAdapter(mBrokerAdapter);
        } else if (mFrom == 10014
                || mFrom == 10016) {
            mToolBarView.getTitleTv().setText(getResources().getString(R.string.seller_selector_driver_title));
            mToolBarView.getBackTv().setText(getResources().getString(R.string.seller_goods_title));
            mToolBarView.getRightTwoTv().setText(getResources().getString(R.string.seller_sure));
            mToolBarView.getRightTwoTv().setTextColor(getResources().getColor(R.color.color_0066ff));
            mRvDriver.setAdapter(mDriverAdapter);
        } else if (mFrom == 100100
                || mFrom == 100101) {
            mToolBarView.getTitleTv().setText(getResources().getString(R.string.seller_selector_driver_title));
            mToolBarView.getBackTv().setText("发布货源");
            mToolBarView.getRightTwoTv().setText(getResources().getString(R.string.seller_sure));
            mToolBarView.getRightTwoTv().setTextColor(getResources().getColor(R.color.color_0066ff));
            mRvDriver.setAdapter(mDriverAdapter);
            mRlSelf.setVisibility(View.VISIBLE);
        } else if (mFrom == 10020) {
            mToolBarView.getTitleTv().setText(getResources().getString(R.string.seller_owner_title));
            mToolBarView.getBackTv().setText(getResources().getString(R.string.seller_goods_title_deliver));
            mToolBarView.getRightTwoTv().setText(getResources().getString(R.string.seller_sure));
            mToolBarView.getRightTwoTv().setTextColor(getResources().getColor(R.color.color_0066ff));
            mRvDriver.setAdapter(mBrokerAdapter);
        } else if (mFrom == 3) {
            mToolBarView.getTitleTv().setText(getResources().getString(R.string.seller_search_yunli));
            mToolBarView.getBackTv().setText(getResources().getString(R.string.seller_search));
        } else {
            mToolBarView.getTitleTv().setText(getResources().getString(R.string.seller_search));
            mToolBarView.getBackTv().setText(getResources().getString(R.string.seller_main_tab_name_capacity));
        }
        // Mode 3 starts in search mode with the passed query, hides the keyboard and searches.
        // With an empty query it requests nothing. Every other mode starts in list mode and loads
        // page 1.
        if (mFrom == 3) {
            if (!TextUtils.isEmpty(mSearchMsg)) {
                mInit = 0;
                mEtSearch.setText(mSearchMsg);
                mEtSearch.setSelection(mSearchMsg.length());
                //隐藏软键盘
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context
                        .INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(mEtSearch.getWindowToken(), InputMethodManager
                            .HIDE_NOT_ALWAYS);
                }
                requestSearch();
            }
        } else {
            mInit = 100;
            requestDriver();
        }


        // Refresh goes back to page 1 and clears the list for the mode, so the new page replaces
        // the old rows instead of adding to them. It then repeats whichever request mInit selects.
        mRefreshView.setOnRvRefreshAndLoadMoreListener(new ZRvRefreshAndLoadMoreLayout.OnRvRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped right away, not when results arrive.
                mRefreshView.setRefreshing(false);
                PAAGE_INDEX = 1;
                if (mInit == 100) {
                    if (mFrom == 10011
                            || mFrom == 10013
                            || mFrom == 10015
                            || mFrom == 10020) {
                        mBrokerList.clear();

                    } else if (mFrom == 10014
                            || mFrom == 10016
                            || mFrom == 100100
                            || mFrom == 100101) {
                        mDriverList.clear();
                    } else if (mFrom == 2) {
                        mSearchBrokerList.clear();
                    } else if (mFrom == 10002) {
                        mTransportDriverList.clear();
                    }
                    requestDriver();
                } else {
                    if (mFrom == 10011
                            || mFrom == 10013
                            || mFrom == 10020) {
                        mBrokerList.clear();
                    } else if (mFrom == 10014
                            || mFrom == 10016
                            || mFrom == 100100
                            || mFrom == 100101) {
                        mDriverList.clear();
                    } else if (mFrom == 2) {
                        mSearchBrokerList.clear();
                    } else if (mFrom == 10002) {
                        mSearchDriverList.clear();
                        mTransportDriverList.clear();
                    }
                    requestSearch();
                }
            }

            @Override
            public void onLoad() {
                // Load-more moves to the next page and repeats the current request without
                // clearing, so its rows are appended.
                PAAGE_INDEX += 1;
                mRvDriver.setLoading(false);
                if (mInit == 100) {
                    requestDriver();
                } else {
                    requestSearch();
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_right_one || id == R.id.tv_right_two) {
            // Broker modes return the count, the checked ids and the chip beans with result code
            // 10006.
            if (mFrom == 10011
                    || mFrom == 10013
                    || mFrom == 10015
                    || mFrom == 10020) {
                Intent intent = new Intent();
                intent.putExtra("count", mCount);
                intent.putExtra("list", brokerIdList);
                intent.putExtra("brokerList", mFlexBrokerList);
                setResult(10006, intent);
                finish();
            } else if (mFrom == 100100
                    || mFrom == 100101) {
                // Dispatch modes do not return here. They confirm through dialog type 2, which
                // checks that a car was chosen.
                showHintDialog(2);
            } else {
                Intent intent = new Intent();
                intent.putExtra("count", mCount);
                if (mDriverUnion != null) {
                    ArrayList<String> arrayList = new ArrayList<>();
                    for (int i = 0; i < mDriverUnion.size(); i++) {
                        // Merges the incoming driver ids with driverIdList before returning. If
                        // mCount is at least the list size, missing union ids are appended: mCount
                        // 2, ids [a], union [a,b] gives [a,b]. Otherwise only ids found in both
                        // are kept: mCount 1, ids [a,c], union [a] gives [a].
                        if (mCount >= driverIdList.size()) {
                            if (!driverIdList.contains(mDriverUnion.get(i).getDriverId()))
                                driverIdList.add(mDriverUnion.get(i).getDriverId());
                        } else {
                            if (driverIdList.contains(mDriverUnion.get(i).getDriverId())) {
                                arrayList.add(mDriverUnion.get(i).getDriverId());
                            }
                        }
                    }
                    // If no union id matched, driverIdList is returned unchanged.
                    if (arrayList.size() > 0) {
                        driverIdList.clear();
                        driverIdList.addAll(arrayList);
                    }
                }

                // Other modes return the ids and the chip beans with result code 10004.
                intent.putExtra("list", driverIdList);
                intent.putExtra("driverList", mFlexDriverList);
                setResult(10004, intent);
                finish();
            }
        } else if (id == R.id.tv_back) {
            finish();
        }
    }

    /**
     * 快速索引栏字母更新回调
     *
     * @param letter 当前选中的字母
     */
    @Override
    public void onLetterUpdate(String letter) {
        showCustomToast(letter);
    }

    private void showCustomToast(String letter) {
        tvToast.setText(letter);
        tvToast.setVisibility(View.VISIBLE);
        // Cancelling the pending hide first means fast letter changes keep the overlay visible
        // until 300 ms after the last change.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> tvToast.setVisibility(View.GONE), 300);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Reacts to the IME send action or an Enter key event. Other actions return false and get
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEND ||
                (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // A hardware Enter sends both a down and an up event. The down is consumed without
            // searching, so the search runs once, on the up.
            if (event != null && event.getAction() != KeyEvent.ACTION_UP) {
                return true;
            }
            // Switches to search mode, so later refresh and load calls go to requestSearch.
            mInit = -1;
            PAAGE_INDEX = 1;
            // Clears the list for the mode so page 1 of the new search replaces the old rows.
            if (mFrom == 2) {
                mSearchBrokerList.clear();
            } else if (mFrom == 10002) {
                mSearchDriverList.clear();
                mTransportDriverList.clear();
            } else if (mFrom == 10011
                    || mFrom == 10013
                    || mFrom == 10020) {
                mBrokerList.clear();
            } else if (mFrom == 10014
                    || mFrom == 10016
                    || mFrom == 100100
                    || mFrom == 100101) {
                mDriverList.clear();
            }

            requestSearch();
            return true;
        }

        return false;
    }

    //查询
    private void requestSearch() {

        // Builds the query map (query, pageIndex, pageSize 20, blockStatus false, plus mode
        // extras). Every branch except the last sends nothing when the trimmed text is empty, but
        // the untrimmed text is what gets sent.
        HashMap<String, Object> map = new HashMap<>();
        if (mFrom == 10002) {//查询司机

            // In this branch the empty view is added on every call, not only for page 1.
            RvEmptyData emptyData = new RvEmptyData(R.mipmap.seller_img_driver_empty, getString(R.string.seller_no_driver), "", EmptyEnum.STATUE_DEFAULT);
            RvEmptyView rvEmptyView = new RvEmptyView(this, emptyData);
            mRvDriver.addEmptyView(rvEmptyView);
            if (!TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
                map.put("query", mEtSearch.getText().toString());
                map.put("pageIndex", PAAGE_INDEX);
                map.put("pageSize", 20);
                map.put("blockStatus", false);
                // billingCid is included only when the caller passed one.
                if (billingCid != null) {
                    map.put("billingCid", billingCid);
                }
                basePresenter.getDriverList(this, map);
            }
        } else if (mFrom == 10011
                || mFrom == 10015
                || mFrom == 10020) {//查询货主
            // The empty view is installed only for the first page of a search.
            if (PAAGE_INDEX == 1) {
                RvEmptyData emptyData = new RvEmptyData(R.mipmap.seller_img_owner_empty, getString(R.string.seller_no_owner), getString(R.string.seller_no_owner_hint), EmptyEnum.STATUE_DEFAULT);
                RvEmptyView rvEmptyView = new RvEmptyView(this, emptyData);
                mRvDriver.addEmptyView(rvEmptyView);
            }

            if (!TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
                map.put("query", mEtSearch.getText().toString());
                map.put("pageIndex", PAAGE_INDEX);
                map.put("pageSize", 20);
                // settleObj filters broker queries only when it is positive.
                if (settleObj > 0) {
                    map.put("settleObj", settleObj);
                }
                map.put("blockStatus", false);
                // The answer arrives in getSearchPlanBrokerListResult, which turns the items into
                // BrokerBean rows.
                basePresenter.getSearchPlanBrokerList(this, map);
            }


        } else if (mFrom == 10014
                || mFrom == 10016
                || mFrom == 100100
                || mFrom == 100101) {//查询承运人
            if (PAAGE_INDEX == 1) {
                RvEmptyData emptyData = new RvEmptyData(R.mipmap.seller_img_driver_empty, getString(R.string.seller_no_driver), getString(R.string.seller_no_driver_hint), EmptyEnum.STATUE_DEFAULT);
                RvEmptyView rvEmptyView = new RvEmptyView(this, emptyData);
                mRvDriver.addEmptyView(rvEmptyView);
            }

            if (!TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
                map.put("query", mEtSearch.getText().toString());
                map.put("pageIndex", PAAGE_INDEX);
                map.put("pageSize", 20);
                map.put("blockStatus", false);
                if (billingCid != null) {
                    map.put("billingCid", billingCid);
                }
                // The answer arrives in getDriverListResult, which turns search items into
                // DriverBean rows for the four driver-select modes.
                basePresenter.getDriverList(this, map);
            }


        } else if (mFrom == 10013) {
            // Mode 10013 runs the same broker search without an empty view and without settleObj.
            if (!TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
                map.put("query", mEtSearch.getText().toString());
                map.put("pageIndex", PAAGE_INDEX);
                map.put("pageSize", 20);
                map.put("blockStatus", false);
                basePresenter.getSearchPlanBrokerList(this, map);
            }
        } else {
            // Every remaining mode runs the broker search, even with an empty query. The answer
            // arrives in getSearchBrokerListResult.
            if (PAAGE_INDEX == 1) {
                RvEmptyData emptyData = new RvEmptyData(R.mipmap.seller_img_owner_empty, getString(R.string.seller_no_owner), getString(R.string.seller_no_owner_hint), EmptyEnum.STATUE_DEFAULT);
                RvEmptyView rvEmptyView = new RvEmptyView(this, emptyData);
                mRvDriver.addEmptyView(rvEmptyView);
            }
            //货主查询
            map.put("query", mEtSearch.getText().toString());
            map.put("pageIndex", PAAGE_INDEX);
            map.put("pageSize", 20);
            map.put("blockStatus", false);
            basePresenter.getSearchBrokerList(this, map);

        }
    }

    @Override
    public void getDriverListResult(DriverSearchListBean finalListEntity) {
        //转换类型
        if (mFrom == 10014
                || mFrom == 10016
                || mFrom == 100100
                || mFrom == 100101) {
            // Search results for the driver modes are converted into DriverBean rows. Income info
            // is copied only when the item has it.
            if (finalListEntity != null) {
                // A null response or an empty list adds no rows, but the adapter is still
                // refreshed and the listeners are attached again.
                if (finalListEntity.list != null && finalListEntity.list.size() > 0) {
                    for (int i = 0; i < finalListEntity.list.size(); i++) {
                        DriverBean driverEntity = new DriverBean();
                        DriverSearchBean item = finalListEntity.list.get(i);
                        driverEntity.setDriverId(item.id);
                        driverEntity.setDriverName(item.driverName);
                        driverEntity.setDriverTel(item.driverTel);


                        // A new DriverIncomeInfo holding only income and type is attached, so the
                        // row does not share the search item's object.
                        DriverIncomeInfo incomeInfo = item.getIncomeInfo();
                        if (incomeInfo != null) {
                            DriverIncomeInfo newIncomeInfo = new DriverIncomeInfo();
                            newIncomeInfo.setIncome(incomeInfo.getIncome());
                            newIncomeInfo.setType(incomeInfo.getType());
                            driverEntity.setIncomeInfo(newIncomeInfo);
                        }
                        driverEntity.setChecked(false);

                        driverEntity.setLawEnable(item.isLawEnable());
                        driverEntity.setLawStatus(item.isLawStatus());
                        driverEntity.setLawTransLimit(item.isLawTransLimit());
                        driverEntity.setBillingIncome(item.getBillingIncome());
                        driverEntity.setBillingIncomeLimit(item.getBillingIncomeLimit());
                        // A driver already in driverIdList comes back checked, so picks made on
                        // earlier pages or before the search stay visible.
                        if (driverIdList.size() > 0) {
                            for (int j = 0; j < driverIdList.size(); j++) {
                                if (driverIdList.get(j).equals(driverEntity.getDriverId())) {
                                    driverEntity.setChecked(true);
                                }
                            }
                        }
                        // Puts back the car chosen earlier for this driver, so a new search or
                        // page keeps the car on the row.
                        for (int k = 0; k < mSelectDrivers.size(); k++) {
                            SelectDriverBean selectDriverBean = mSelectDrivers.get(k);
                            if (driverEntity.getDriverId().equals(selectDriverBean.getDriverId())) {
                                driverEntity.setCarId(selectDriverBean.getVehicleId());
                                driverEntity.setCarNo(selectDriverBean.getCarNo());
                            }
                        }
                        // Dispatch modes mark rows with type 3, the same value
                        // getDriverEntityListResult sets.
                        if (mFrom == 100100 || mFrom == 100101) {
                            driverEntity.setType(3);
                        }
                        mDriverList.add(driverEntity);
                    }
                }
            }
            mDriverAdapter.refreshData(mDriverList);
            // Attaches the click handling for the mode. For non-dispatch modes this also rebuilds
            // chips on page 1.
            selectCarDriver();
        } else {
            // Page 1 clears previous search rows. Later pages append.
            if (PAAGE_INDEX == 1) {
                mSearchDriverList.clear();
            }
            // A new adapter is built and attached for every result. It is filled from
            // mSearchDriverList, which the click listener reads by position.
            final SelectSearchDriverAdapter searchDriverAdapter = new SelectSearchDriverAdapter();
            mRvDriver.setAdapter(searchDriverAdapter);
            if (finalListEntity != null) {
                if (finalListEntity.list != null && finalListEntity.list.size() > 0) {
                    mSearchDriverList.addAll(finalListEntity.list);
                    // The click listener is attached only when this page returned items.
                    mRvDriver.setRvItemClickListener(new RvItemClickListener() {
                        @Override
                        public void onRvItemClick(View itemView, int position, int itemId) {
                            DriverSearchBean item;
                            item = mSearchDriverList.get(position);

                            DriverIncomeInfo incomeInfo = item.getIncomeInfo();
                            if (incomeInfo != null) {
                                // Income type 1 blocks the choice and shows a toast instead of
                                // returning the driver.
                                if (incomeInfo.getType() == 1) {
                                    ToastUtil.shortToast(SellerSelectDriverActivity.this,
                                            getResources().getString(R.string.seller_driver_income_overrun_please_select_other_driver));
                                    return;
                                }
                            }

                            Intent intent = new Intent();

                            Bundle bundle = new Bundle();
                            bundle.putString("driver_name", item.driverName);
                            bundle.putString("driver_phone", item.driverTel);
                            // The id is turned into a String by concatenation with an empty
                            // string, as the result bundle expects.
                            bundle.putString("driver_id", item.id + "");
                            bundle.putDouble("billingIncome", item.getBillingIncome());
                            bundle.putDouble("billingIncomeLimit", item.getBillingIncomeLimit());
                            intent.putExtra("selected_driver", bundle);
                            // Returns one driver with result code 10002 and closes. The billing
                            // income fields are sent only from this search path.
                            setResult(10002, intent);
                            finish();
                        }
                    });

                }
            }
            searchDriverAdapter.refreshData(mSearchDriverList);
        }

    }

    @Override
    public void getSearchBrokerListResult(SearchBrokerListBean brokerListEntity) {
        // Page 1 replaces the rows. An empty first page becomes a single placeholder bean with
        // emptyType 1. Later pages append only when they have items.
        if (brokerListEntity != null) {
            if (PAAGE_INDEX == 1) {
                mSearchBrokerList.clear();
                if (brokerListEntity.list == null || brokerListEntity.list.size() == 0) {
                    SearchBrokerBean searchBrokerBean = new SearchBrokerBean();
                    searchBrokerBean.emptyType = 1;
                    mSearchBrokerList.add(searchBrokerBean);
                } else {
                    mSearchBrokerList.addAll(brokerListEntity.list);
                }
            } else if (brokerListEntity.list != null && brokerListEntity.list.size() != 0) {
                mSearchBrokerList.addAll(brokerListEntity.list);
            }
        } else {
            // A null response appends the placeholder without clearing earlier rows.
            SearchBrokerBean searchBrokerBean = new SearchBrokerBean();
            searchBrokerBean.emptyType = 1;
            mSearchBrokerList.add(searchBrokerBean);
        }
        // A new BrokerAdapter2 is attached on every result. Its content-click callback does
        // nothing, so rows here only display.
        BrokerAdapter2 brokerAdapter2 = new BrokerAdapter2(this, mSearchBrokerList, null, 2);
        mRvDriver.setAdapter(brokerAdapter2);
        brokerAdapter2.setItemContentClickListener(new OnAdapterItemContentClickListener() {
            @Override
            public void onContenClick(int position) {
            }
        });

    }

    @Override
    public void getSearchPlanBrokerListResult(SearchPlanBrokerListBean result) {
        // Turns plan-broker search items into BrokerBean rows, checks them from mUnion (also
        // copying isSelect) or brokerIdList, and passes the result to selectBroker.
        if (result != null) {
            ArrayList<SearchPlanBrokerBean> list = result.list;
            if (list != null && list.size() > 0) {
                // The list is cleared only when page 1 has items. An empty page leaves earlier
                // rows and adds the loaded footer.
                if (PAAGE_INDEX == 1)
                    mBrokerList.clear();

                for (int i = 0; i < list.size(); i++) {
                    BrokerBean brokerBean = new BrokerBean();
                    brokerBean.brokerTel = list.get(i).brokerTel;
                    brokerBean.brokerName = list.get(i).brokerName;
                    brokerBean.brokerId = list.get(i).id;
                    brokerBean.setLawEnable(list.get(i).isLawEnable());
                    brokerBean.setLawStatus(list.get(i).isLawStatus());
                    brokerBean.setLawTransLimit(list.get(i).isLawTransLimit());

                    if (mUnion != null && mUnion.size() > 0) {
                        for (int j = 0; j < mUnion.size(); j++) {
                            BrokerBean brokerBean1 = mUnion.get(j);
                            // Objects.equals allows null ids on either side.
                            if (Objects.equals(brokerBean1.brokerId, brokerBean.brokerId)) {
                                brokerBean.isSelect = brokerBean1.isSelect;
                                brokerBean.checked = true;
                            }
                        }
                    }
                    if (brokerIdList.size() > 0) {
                        for (int j = 0; j < brokerIdList.size(); j++) {
                            if (brokerIdList.get(j).equals(brokerBean.brokerId)) {
                                brokerBean.checked = true;
                            }
                        }
                    }
                    mBrokerList.add(brokerBean);
                }
            } else {
                mRvDriver.addFooterView(rvFooterView);
            }
            mBrokerAdapter.refreshData(mBrokerList);
            // Mode 10020 attaches the broker adapter again, since it can get here by a typed
            // search.
            if (mFrom == 10020) {
                mRvDriver.setAdapter(mBrokerAdapter);
            }
            // On page 1 this rebuilds the chips from mUnion. In all cases it attaches the row
            // click listener.
            selectBroker(mBrokerList);
        }
    }

    /**
     * Builds a blue 12sp chip for a selected broker. The chip's tag is the broker's phone, which
     * the deselect code uses together with the chip text to find it. With a null bean it returns
     * an empty TextView that has no listener.
     */
    private TextView createNewFlexItemTextView(BrokerBean brokerBean) {

        TextView textView = new TextView(this);
        if (brokerBean != null) {
            textView.setGravity(Gravity.CENTER);
            textView.setText(brokerBean.brokerName);
            textView.setTextSize(12);
            textView.setTextColor(getResources().getColor(R.color.color_0066ff));
            textView.setBackgroundResource(R.drawable.seller_bg_s_ffffff_c_5_a);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Chips for brokers flagged isSelect cannot be removed. For the rest, the bean
                    // is removed from the chip list, the view and mUnion, mCount is lowered, and
                    // message 1 unchecks the matching row.
                    if (!brokerBean.isSelect) {
                        Iterator<BrokerBean> it = mFlexBrokerList.iterator();
                        while (it.hasNext()) {
                            BrokerBean value = it.next();
                            if (value != null && value.brokerId == brokerBean.brokerId) {
                                it.remove();
                                mFlexOwner.removeView(v);
                                if (mUnion != null && mUnion.size() > 0) {
                                    mUnion.remove(value);
                                }
                            }
                        }
                        mCount -= 1;
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = brokerBean.brokerId;
                        mHandler.sendMessage(msg);
                    }
                }
            });
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            // 4dp padding and 10dp margins are converted to pixels for the current screen density.
            int paddingV = DensityUtil.dp2px(this, 4);
            int paddingH = DensityUtil.dp2px(this, 4);
            ViewCompat.setPaddingRelative(textView, paddingH, paddingV, paddingH, paddingV);
            int m = DensityUtil.dp2px(this, 10);
            layoutParams.setMargins(m, m, m, m);
            textView.setLayoutParams(layoutParams);
            // The tag must be the phone string, because the deselect loop casts the tag to String
            // and compares it with brokerTel.
            textView.setTag(brokerBean.brokerTel);
        }
        return textView;
    }

    /**
     * Builds the same kind of chip for a driver, tagged with the driver's phone. Unlike broker
     * chips, every driver chip can be removed.
     */
    private TextView createDriverNewFlexItemTextView(DriverBean driverBean) {

        TextView textView = new TextView(this);
        if (driverBean != null) {
            textView.setGravity(Gravity.CENTER);
            textView.setText(driverBean.getDriverName());
            textView.setTextSize(12);
            textView.setTextColor(getResources().getColor(R.color.color_0066ff));
            textView.setBackgroundResource(R.drawable.seller_bg_s_ffffff_c_5_a);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the bean from mFlexDriverList, the view and mDriverUnion, lowers
                    // mCount, and sends message 2 so notyfyListData unchecks the row and drops its
                    // car choice.
                    Iterator<DriverBean> iterator = mFlexDriverList.iterator();
                    while (iterator.hasNext()) {
                        DriverBean next = iterator.next();
                        if (next != null && next.getDriverId() == driverBean.getDriverId()) {
                            iterator.remove();
                            mFlexOwner.removeView(v);
                            if (mDriverUnion != null && mDriverUnion.size() > 0) {
                                mDriverUnion.remove(next);
                            }
                        }
                    }
                    mCount -= 1;
                    Message msg = new Message();
                    msg.what = 2;
                    msg.obj = driverBean.getDriverId();
                    mHandler.sendMessage(msg);

                }
            });
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            int paddingV = DensityUtil.dp2px(this, 4);
            int paddingH = DensityUtil.dp2px(this, 4);
            ViewCompat.setPaddingRelative(textView, paddingH, paddingV, paddingH, paddingV);
            int m = DensityUtil.dp2px(this, 10);
            layoutParams.setMargins(m, m, m, m);
            textView.setLayoutParams(layoutParams);
            textView.setTag(driverBean.getDriverTel());
        }
        return textView;
    }


    /**
     * Requests a full page without a query. Mode 10002 and the driver modes use
     * getDriverEntityList, the broker modes use getBrokerList, and any other mode falls back to
     * the broker search using the search box text.
     */
    private void requestDriver() {
        HashMap<String, Object> map = new HashMap<>();
        if (mFrom == 10002) {
            if (PAAGE_INDEX == 1) {
                RvEmptyData emptyData = new RvEmptyData(R.mipmap.seller_img_driver_empty, getString(R.string.seller_no_driver), getString(R.string.seller_no_driver_hint), EmptyEnum.STATUE_DEFAULT);
                RvEmptyView rvEmptyView = new RvEmptyView(this, emptyData);
                mRvDriver.addEmptyView(rvEmptyView);
            }
            map.put("pageIndex", PAAGE_INDEX);
            map.put("pageSize", 20);
            map.put("blockStatus", false);
            if (billingCid != null) {
                map.put("billingCid", billingCid);
            }
            // The answer arrives in getDriverEntityListResult, whose 10002 branch makes every row
            // return a single driver.
            basePresenter.getDriverEntityList(this, map);

        } else if (mFrom == 10011
                || mFrom == 10013
                || mFrom == 10015
                || mFrom == 10020) {//货主

            if (PAAGE_INDEX == 1) {
                RvEmptyData emptyData = new RvEmptyData(R.mipmap.seller_img_owner_empty, getString(R.string.seller_no_owner), getString(R.string.seller_no_owner_hint), EmptyEnum.STATUE_DEFAULT);
                RvEmptyView rvEmptyView = new RvEmptyView(this, emptyData);
                mRvDriver.addEmptyView(rvEmptyView);
            }
            map.put("pageIndex", PAAGE_INDEX);
            map.put("pageSize", 20);
            if (settleObj > 0) {
                map.put("settleObj", settleObj);
            }
            map.put("blockStatus", false);
            // The answer arrives in getBrokerListResult, which appends to mBrokerList and then
            // calls selectBroker.
            basePresenter.getBrokerList(this, map);

        } else if (mFrom == 10014
                || mFrom == 10016
                || mFrom == 100100
                || mFrom == 100101) {//承运人列表
            if (PAAGE_INDEX == 1) {
                RvEmptyData emptyData = new RvEmptyData(R.mipmap.seller_img_driver_empty, getString(R.string.seller_no_driver), getString(R.string.seller_no_driver_hint), EmptyEnum.STATUE_DEFAULT);
                RvEmptyView rvEmptyView = new RvEmptyView(this, emptyData);
                mRvDriver.addEmptyView(rvEmptyView);
            }
            map.put("pageIndex", PAAGE_INDEX);
            map.put("pageSize", 20);
            map.put("blockStatus", false);
            if (billingCid != null) {
                map.put("billingCid", billingCid);
            }
            basePresenter.getDriverEntityList(this, map);

        } else {
            if (PAAGE_INDEX == 1) {
                RvEmptyData emptyData = new RvEmptyData(R.mipmap.seller_img_owner_empty, getString(R.string.seller_no_owner), getString(R.string.seller_no_owner_hint), EmptyEnum.STATUE_DEFAULT);
                RvEmptyView rvEmptyView = new RvEmptyView(this, emptyData);
                mRvDriver.addEmptyView(rvEmptyView);
            }
            map.put("query", mEtSearch.getText().toString());
            map.put("pageIndex", PAAGE_INDEX);
            map.put("pageSize", 20);
            map.put("blockStatus", false);
            basePresenter.getSearchBrokerList(this, map);
        }
    }


    @Override
    public void getDriverEntityListResult(DriverListBean driverEntity) {
        // Mode 10002 appends the page, attaches a new SelectDriverAdapter, and makes each row
        // return that driver with result code 10002.
        if (mFrom == 10002) {
            if (driverEntity != null) {
                if (driverEntity.list != null) {
                    mTransportDriverList.addAll(driverEntity.list);
                }
            }
            SelectDriverAdapter driverAdapter = new SelectDriverAdapter(this);
            mRvDriver.setAdapter(driverAdapter);
            driverAdapter.refreshData(mTransportDriverList);
            // This is the same list object, so rows added by later pages can still be reached by
            // position.
            final List<DriverBean> finalList = mTransportDriverList;
            driverAdapter.setRvItemClickListener(new RvItemClickListener() {
                @Override
                public void onRvItemClick(View itemView, int position, int itemId) {
                    DriverBean driverBean = finalList.get(position);
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("driver_name", driverBean.getDriverName());
                    bundle.putString("driver_phone", driverBean.getDriverTel());
                    bundle.putString("driver_id", driverBean.getDriverId() + "");
                    intent.putExtra("selected_driver", bundle);

                    setResult(10002, intent);
                    finish();
                }
            });
        } else if (driverEntity != null) {
            // Other modes reset each incoming bean to unchecked and check it again if its id is in
            // driverIdList. Dispatch modes also set type 3 and restore the chosen car from
            // mSelectDrivers.
            if (driverEntity.list != null && driverEntity.list.size() > 0) {
                for (int i = 0; i < driverEntity.list.size(); i++) {
                    DriverBean driverBean = driverEntity.list.get(i);
                    driverBean.setChecked(false);
                    if (driverIdList.size() > 0) {
                        for (int j = 0; j < driverIdList.size(); j++) {
                            if (driverBean.getDriverId().equals(driverIdList.get(j))) {
                                driverBean.setChecked(true);
                            }
                        }
                    }
                    if (mFrom == 100100 || mFrom == 100101) {
                        driverBean.setType(3);
                        if (mSelectDrivers != null && mSelectDrivers.size() > 0) {
                            for (int k = 0; k < mSelectDrivers.size(); k++) {
                                SelectDriverBean selectDriverBean = mSelectDrivers.get(k);
                                if (driverBean.getDriverId().equals(selectDriverBean.getDriverId())) {
                                    driverBean.setCarNo(selectDriverBean.getCarNo());
                                    driverBean.setCarId(selectDriverBean.getVehicleId());
                                }
                            }
                        }
                    }
                    mDriverList.add(driverBean);
                }
            }
            // Refreshes the adapter, then attaches click handling for the mode.
            mDriverAdapter.refreshData(mDriverList);
            selectCarDriver();
        }
    }

    /**
     * Dispatch modes: a row click either deselects a checked driver or fetches that driver's cars
     * for the popup, and a click on the car area fetches cars to change the choice. Other modes go
     * straight to selectDriver without a position.
     */
    private void selectCarDriver() {
        if (mFrom == 100100 || mFrom == 100101) {//选择车辆司机
            mDriverAdapter.setRvItemClickListener(new RvItemClickListener() {
                @Override
                public void onRvItemClick(View itemView, int position, int itemId) {
                    DriverBean driverBean = mDriverAdapter.getData().get(position);
                    // Estimated income is the driver's billed income plus this order's price. For
                    // example, billed 9000, price 1500 and limit 10000 gives 10500, which is over
                    // the limit, so selection is refused.
                    double totalIncome = NumberUtil.add(driverBean.getBillingIncome(), priceAmount);
                    DriverIncomeInfo incomeInfo = driverBean.getIncomeInfo();
                    if (incomeInfo != null && incomeInfo.getType() == 1) {
                        ToastUtil.shortToast(SellerSelectDriverActivity.this,
                                getResources().getString(R.string.seller_driver_income_overrun_please_select_other_driver));
                    } else if (billingCid != null
                            && driverBean.getBillingIncomeLimit() > 0 && totalIncome > driverBean.getBillingIncomeLimit()) {
                        ToastUtil.shortToast(SellerSelectDriverActivity.this,
                                "承运人" + driverBean.getDriverName() + "当月预估收入超限，不能继续派单，请选择其他承运人");
                    } else {
                        CheckBox checkBox = itemView.findViewById(R.id.cb_driver);
                        checkBox.setTag(position);
                        // An already checked row is deselected through selectDriver with type 2,
                        // which finds the id in driverIdList and removes the driver, chip, union
                        // entry and car choice.
                        if (checkBox.isChecked()) {
                            checkBox.setChecked(false);
                            driverBean.setChecked(false);
                            selectDriver((ArrayList<DriverBean>) mDriverAdapter.getData(), position, 2);
                        } else {
                            //弹出车辆选择弹框
                            basePresenter.getCarList(SellerSelectDriverActivity.this, driverBean, position, 0);
                        }
                    }
                }
            });
            mDriverAdapter.setOnCarClickListener(new SelectDriverAdapter2.OnCarClickListener() {
                @Override
                public void onCarClick(int position) {
                    DriverBean driverBean = mDriverAdapter.getData().get(position);
                    // Flag 1 means changing the car. Saving the popup keeps the driver selected
                    // and only replaces the car.
                    basePresenter.getCarList(SellerSelectDriverActivity.this, driverBean, position, 1);
                }
            });
        } else {
            selectDriver(mDriverList, -1, 0);
        }
    }

    @Override
    public void carListResult(DriverBean driverBean, ArrayList<CarBean> data, int position, int flag) {
        // The car matching the driver's current carId is pre-checked by comparing vehicle ids as
        // strings. Flag 2 would pre-check none, and every other car is set unchecked.
        for (int i = 0; i < data.size(); i++) {
            CarBean bean = data.get(i);
            if (!TextUtils.isEmpty(driverBean.getCarId()) && driverBean.getCarId().equals(bean.getVehicleId() + "") && flag != 2) {
                bean.setChecked(true);
            } else {
                bean.setChecked(false);
            }
        }
        showSelectCarPop(driverBean, data, position, flag);
    }

    @Override
    public void getCarError() {
        // A failed car lookup shows notice dialog type 1.
        showHintDialog(1);
    }

    /**
     * One driver–vehicle pair, placed in the dispatch request map under "driverInfoList".
     * dropCarChoice is called before every add, so each driver has at most one entry.
     */
    private class SelectDriverBean {
        private String carNo;
        private String driverId;
        private String vehicleId;

        public String getCarNo() {
            return carNo;
        }

        public void setCarNo(String carNo) {
            this.carNo = carNo;
        }

        public String getDriverId() {
            return driverId;
        }

        public void setDriverId(String driverId) {
            this.driverId = driverId;
        }

        public String getVehicleId() {
            return vehicleId;
        }

        public void setVehicleId(String vehicleId) {
            this.vehicleId = vehicleId;
        }
    }

    @Override
    public void dispatchHaoYunBaoResult(DispatchResult netDriverBill) {
        // Clears the previous summary first, so dialog type 3 never shows text from an earlier
        // dispatch.
        dispatchResult = "";
        dispatchFailDetail = "";
        // A null response or null data shows a retry toast and opens no dialog.
        if (netDriverBill == null) {
            ToastUtil.shortToast(this, "网络繁忙，请稍后重试");
            return;
        }
        DispatchResult.DisPatchResultData haoYunBoResultDataObj = netDriverBill.getData();

        if (haoYunBoResultDataObj == null) {
            ToastUtil.shortToast(this, "网络繁忙，请稍后重试");
            return;
        }

        // Missing name lists become empty lists, so the counts below can be read without null
        // checks.
        if (Objects.isNull(haoYunBoResultDataObj.getHaveRunningDriverNames())) {
            haoYunBoResultDataObj.setHaveRunningDriverNames(new ArrayList<>());
        }

        if (Objects.isNull(haoYunBoResultDataObj.getSuccessDriverNames())) {
            haoYunBoResultDataObj.setSuccessDriverNames(new ArrayList<>());
        }

        if (Objects.isNull(haoYunBoResultDataObj.getPushFailureDriverNames())) {
            haoYunBoResultDataObj.setPushFailureDriverNames(new ArrayList<>());
        }

        ArrayList<String> haveRunningDriverNames = haoYunBoResultDataObj.getHaveRunningDriverNames();
        ArrayList<String> successDriverNames = haoYunBoResultDataObj.getSuccessDriverNames();
        ArrayList<String> pushFailureDriverNames = haoYunBoResultDataObj.getPushFailureDriverNames();
        int successDriverCount = successDriverNames.size();
        int haveRunningDriverCount = haveRunningDriverNames.size();
        int faildDriverCount = pushFailureDriverNames.size();

        // Drivers with a running waybill count as failures. For example, 3 successes, 1 running
        // and 1 push failure give a total of 5, 3 succeeded and 2 failed.
        int totalDriverCount = haveRunningDriverCount + successDriverCount + faildDriverCount;
        //拼接提示信息
        StringBuilder dispatchResultContent = new StringBuilder();
        dispatchResultContent.append("共派单");
        dispatchResultContent.append(totalDriverCount);
        dispatchResultContent.append("个司机，成功");
        dispatchResultContent.append(successDriverCount);
        dispatchResultContent.append("单，失败");
        dispatchResultContent.append(faildDriverCount + haveRunningDriverCount);
        dispatchResultContent.append("单；");
        this.dispatchResult = dispatchResultContent.toString();

        StringBuilder dispatchFailDetailContent = new StringBuilder();
        String pushFailureDriverNamesStr = "";
        String haveRunningDriverNamesStr = "";
        if (faildDriverCount > 0) {
            // Each failed name is followed by a fixed reason suffix and CRLF. Running drivers are
            // listed before push failures in the final text.
            for (int index = 0; index < faildDriverCount; index++) {
                String driverName = pushFailureDriverNames.get(index);
                pushFailureDriverNamesStr = pushFailureDriverNamesStr + driverName + "：设备网络异常；\r\n";
            }
        }
        if (haveRunningDriverCount > 0) {
            for (int index = 0; index < haveRunningDriverCount; index++) {
                String driverName = haveRunningDriverNames.get(index);
                haveRunningDriverNamesStr = haveRunningDriverNamesStr + driverName + "：当前有在途运单；\r\n";
            }
        }
        // With no failed or running drivers the detail stays empty, and the dialog shows only the
        // summary line.
        if (TextUtils.isEmpty(pushFailureDriverNamesStr) && TextUtils.isEmpty(haveRunningDriverNamesStr)) {
            dispatchFailDetail = "";
        } else {
            dispatchFailDetailContent.append("失败司机：\r\n");
            dispatchFailDetailContent.append(haveRunningDriverNamesStr);
            dispatchFailDetailContent.append(pushFailureDriverNamesStr);
            dispatchFailDetail = dispatchFailDetailContent.toString();
        }

        // Dialog type 3 shows the summary and detail, and its confirm closes the screen.
        showHintDialog(3);

    }


    @Override
    public void getBrokerListResult(BrokerListBean brokerListEntity) {
        // Appends the page without clearing; refresh clears beforehand. Rows are checked from
        // mUnion (copying isSelect) or brokerIdList, an empty page adds the loaded footer, and
        // selectBroker then wires clicks.
        if (brokerListEntity != null) {
            ArrayList<BrokerBean> list1 = brokerListEntity.list;
            if (list1 != null && list1.size() > 0) {
                for (int i = 0; i < list1.size(); i++) {
                    BrokerBean brokerBean = list1.get(i);
                    if (mUnion != null && mUnion.size() > 0) {
                        for (int j = 0; j < mUnion.size(); j++) {
                            BrokerBean brokerBean1 = mUnion.get(j);
                            if (Objects.equals(brokerBean1.brokerId, brokerBean.brokerId)) {
                                brokerBean.isSelect = brokerBean1.isSelect;
                                brokerBean.checked = true;
                            }
                        }
                    }
                    if (brokerIdList.size() > 0) {
                        for (int j = 0; j < brokerIdList.size(); j++) {
                            if (brokerIdList.get(j).equals(brokerBean.brokerId)) {
                                brokerBean.checked = true;
                            }

                        }
                    }
                    mBrokerList.add(brokerBean);
                }
            } else {
                mRvDriver.addFooterView(rvFooterView);
            }
            mBrokerAdapter.refreshData(mBrokerList);
            selectBroker(mBrokerList);
        }

    }


    /**
     * On page 1 this rebuilds chips from mUnion and resets mCount. It then re-checks rows from
     * brokerIdList and attaches one click listener. That listener returns a single broker in modes
     * other than 10011/10013, and toggles a multi-selection in those two.
     */
    private void selectBroker(final ArrayList<BrokerBean> brokerBeanList) {
        if (PAAGE_INDEX == 1) {
            // Mode 10020 picks a single owner, so the chip area is hidden and no chips are built.
            if (mFrom == 10020) {//返回货主
                mFlexOwner.setVisibility(View.GONE);
            } else {
                mFlexBrokerList.clear();
                mFlexOwner.removeAllViews();
                if (mUnion != null && mUnion.size() > 0) {

                    for (int i = 0; i < mUnion.size(); i++) {
                        BrokerBean brokerBean = mUnion.get(i);

                        for (int j = 0; j < brokerBeanList.size(); j++) {
                            if (brokerBean.brokerId == brokerBeanList.get(j).brokerId) {
                                brokerBeanList.get(j).isSelect = brokerBean.isSelect;
                                brokerBeanList.get(j).checked = true;
                            }
                        }

                        // Every union broker gets a chip, whether or not it is on this page.
                        mFlexOwner.addView(createNewFlexItemTextView(brokerBean));
                        mFlexBrokerList.add(brokerBean);
                    }


                } else {
                    mUnion = new ArrayList<>();
                    mCount = 0;
                }

                // The count always equals the union size after the rebuild. Two incoming brokers
                // show "2" on the toolbar.
                mCount = mUnion.size();
                mToolBarView.getRightOneTv().setText(String.valueOf(mCount));

            }
        }
        if (brokerBeanList != null && brokerBeanList.size() > 0) {
            for (int i = 0; i < brokerBeanList.size(); i++) {
                BrokerBean brokerBean = brokerBeanList.get(i);

                if (brokerIdList.size() > 0) {
                    for (int j = 0; j < brokerIdList.size(); j++) {
                        if (brokerIdList.get(j).equals(brokerBean.brokerId)) {
                            brokerBean.checked = true;
                        }
                    }
                }
            }
            // The listener keeps the list it was given (mBrokerList from both callers), so
            // positions must match the adapter rows.
            mRvDriver.setRvItemClickListener(new RvItemClickListener() {
                @Override
                public void onRvItemClick(View itemView, int position, int itemId) {
                    if (mFrom != 10011 && mFrom != 10013) {//选择单个货主并返回
                        BrokerBean brokerBean = brokerBeanList.get(position);
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("owner_name", brokerBean.getBrokerName());
                        bundle.putString("owner_phone", brokerBean.getBrokerTel());
                        bundle.putString("owner_id", brokerBean.getBrokerId() + "");
                        intent.putExtra("selected_owner", bundle);
                        // Mode 10020 returns code 10020. Every other single-choice mode returns
                        // 10005.
                        if (mFrom == 10020) {
                            setResult(10020, intent);
                        } else {
                            setResult(10005, intent);

                        }

                        finish();
                    } else {
                        //选择多个货主
                        BrokerBean brokerBean = brokerBeanList.get(position);
                        CheckBox checkBox = (CheckBox) itemView.findViewById(R.id.cb_driver);
                        // For brokers not flagged isSelect, the checked flag is set opposite to
                        // the row checkbox's current state.
                        if (!brokerBeanList.get(position).isSelect) {
                            if (checkBox.isChecked()) {
                                brokerBean.checked = false;
                            } else {
                                brokerBean.checked = true;
                            }
                        }
                        // When ids are already selected, whether the id is in brokerIdList decides
                        // add or remove. All matching ids are removed from the list.
                        if (brokerIdList.size() > 0) {
                            boolean add = true;
                            String brokerId = brokerBean.brokerId;
                            boolean select = brokerBean.isSelect;
                            Iterator<String> it = brokerIdList.iterator();
                            while (it.hasNext()) {
                                if (brokerId.equals(it.next())) {
                                    it.remove();
                                    add = false;
                                }
                            }
                            mFlexOwner.setVisibility(View.VISIBLE);
                            if (add) {
                                // Brokers flagged isSelect are never added here.
                                if (!select) {
                                    mCount += 1;
                                    mToolBarView.getRightOneTv().setText(String.valueOf(mCount));
                                    brokerIdList.add(brokerId);
                                    mFlexBrokerList.add(brokerBean);
                                    mFlexOwner.addView(createNewFlexItemTextView(brokerBean));
                                    if (mUnion != null) {
                                        mUnion.add(brokerBean);
                                    }
                                    brokerBeanList.get(position).setChecked(true);
                                }
                            } else {
                                // Deselect: lowers mCount, removes the chip whose text equals the
                                // name and whose tag equals the phone, drops the union entry with
                                // that id, and clears checked and isSelect on the row.
                                mCount -= 1;
                                mToolBarView.getRightOneTv().setText(String.valueOf(mCount));
                                // The chip area is hidden only when the count is 0 and there is no
                                // union list.
                                if (mCount == 0 && mUnion == null) {
                                    mFlexOwner.setVisibility(View.GONE);
                                } else {
                                    mFlexOwner.setVisibility(View.VISIBLE);
                                }
                                for (int i = 0; i < mFlexOwner.getChildCount(); i++) {
                                    String tag = (String) mFlexOwner.getChildAt(i).getTag();
                                    TextView tView = (TextView) mFlexOwner.getChildAt(i);
                                    if (tView.getText().toString().equals(brokerBean.brokerName) && tag.equals(brokerBean.brokerTel)) {
                                        mFlexOwner.removeViewAt(i);
                                        mFlexBrokerList.remove(i);
                                    }
                                }
                                if (mUnion != null && mUnion.size() > 0) {
                                    for (int i = 0; i < mUnion.size(); i++) {
                                        String brokerId1 = mUnion.get(i).brokerId;
                                        if (brokerId.equals(brokerId1)) {
                                            mUnion.remove(i);
                                        }
                                    }
                                }
                                brokerBeanList.get(position).setChecked(false);
                                brokerBeanList.get(position).isSelect = false;
                            }
                        } else {
                            if (!brokerBean.isSelect) {
                                String brokerId = brokerBean.brokerId;
                                if (brokerBean.isChecked()) {
                                    brokerIdList.add(brokerId);
                                    mCount += 1;
                                    mFlexBrokerList.add(brokerBean);
                                    mFlexOwner.addView(createNewFlexItemTextView(brokerBean));
                                    if (mUnion != null) {
                                        mUnion.add(brokerBean);
                                    }
                                } else {
                                    mCount -= 1;
                                    for (int i = 0; i < mFlexBrokerList.size(); i++) {
                                        if (mFlexBrokerList.get(i).brokerId.equals(brokerId)) {
                                            mFlexOwner.removeViewAt(i);
                                            mFlexBrokerList.remove(i);
                                            if (mUnion != null && mUnion.size() > 0) {
                                                mUnion.remove(i);
                                            }
                                        }
                                    }
                                }
                                mToolBarView.getRightOneTv().setText(String.valueOf(mCount));
                                mFlexOwner.setVisibility(View.VISIBLE);
                            }

                        }
                    }
                    // Only the clicked row is redrawn.
                    mBrokerAdapter.notifyItemChanged(position);
                }
            });

            mBrokerAdapter.refreshData(brokerBeanList);
        }

    }


    /**
     * On page 1 it rebuilds chips and driverIdList from mDriverUnion and sets mCount to its size,
     * then syncs row checks with driverIdList. In dispatch modes it applies one change at
     * mPosition; in other modes it attaches a toggle click listener. The dispatch branch uses
     * mPosition, so callers in those modes always pass a real position.
     */
    private void selectDriver(final ArrayList<DriverBean> driverBeanList, int mPosition, int type) {
        if (driverBeanList != null && driverBeanList.size() > 0) {
            if (PAAGE_INDEX == 1) {
                mFlexDriverList.clear();
                mFlexOwner.removeAllViews();
                driverIdList.clear();
                if (mDriverUnion != null && mDriverUnion.size() > 0) {
                    // mDriverUnion follows every add and remove, so rebuilding from it on page 1
                    // brings back the current picks before the toggle is applied.
                    mCount = mDriverUnion.size();
                    for (int i = 0; i < mDriverUnion.size(); i++) {
                        DriverBean brokerBean = mDriverUnion.get(i);
                        for (int j = 0; j < driverBeanList.size(); j++) {
                            if (brokerBean.getDriverId() == driverBeanList.get(j).getDriverId()) {
                                driverBeanList.get(j).setChecked(true);
                            } else if (mFrom != 100100 & mFrom != 100101) {
                                driverBeanList.get(j).setChecked(false);
                            }
                        }

                        mFlexOwner.addView(createDriverNewFlexItemTextView(brokerBean));
                        mFlexDriverList.add(brokerBean);
                        driverIdList.add(brokerBean.getDriverId());
                    }
                } else {
                    // With no incoming drivers it creates an empty list, so later additions have a
                    // list to go into.
                    mCount = 0;
                    mDriverUnion = new ArrayList<>();
                }

                mToolBarView.getRightOneTv().setText(String.valueOf(mCount));

            }
            for (int i = 0; i < driverBeanList.size(); i++) {
                DriverBean brokerBean = driverBeanList.get(i);
                // Other modes reset every row and check only ids in driverIdList. Dispatch modes
                // keep a check already set (for example by the popup save) and only add checks.
                if (mFrom != 100100 & mFrom != 100101) {//不是选择车辆司机
                    brokerBean.setChecked(false);
                }
                if (driverIdList.size() > 0) {
                    for (int j = 0; j < driverIdList.size(); j++) {
                        if (driverIdList.get(j).equals(brokerBean.getDriverId())) {
                            brokerBean.setChecked(true);
                        }

                    }
                }
            }
            if (mFrom == 100100 || mFrom == 100101) {
                DriverBean driverBean = driverBeanList.get(mPosition);
                // Type 1 changes only the car. The popup has already written the car into the
                // bean, so the selection itself is left alone.
                if (type == 1) {//更换车辆
                    driverBeanList.set(mPosition, driverBean);
                } else {
                    // Types 0 and 2 toggle through driverItemSelect: after a popup save (0) the
                    // driver is added, and after deselecting a checked row (2) it is removed.
                    driverBean = driverItemSelect(driverBeanList.get(mPosition));
                    driverBeanList.set(mPosition, driverBean);
                }
            } else {
                // Non-dispatch modes: income type 1 refuses the row. Otherwise the checkbox and
                // bean flag flip together and driverItemSelect updates ids, chips and count.
                mDriverAdapter.setRvItemClickListener(new RvItemClickListener() {
                    @Override
                    public void onRvItemClick(View itemView, int position, int itemId) {
                        DriverBean brokerBean = driverBeanList.get(position);
                        DriverIncomeInfo incomeInfo = brokerBean.getIncomeInfo();
                        if (incomeInfo != null) {
                            if (incomeInfo.getType() == 1) {
                                ToastUtil.shortToast(SellerSelectDriverActivity.this, getResources().getString(R.string.seller_driver_income_overrun_please_select_other_driver));
                                return;
                            }
                        }
                        CheckBox checkBox = itemView.findViewById(R.id.cb_driver);
                        checkBox.setTag(position);
                        if (checkBox.isChecked()) {
                            checkBox.setChecked(false);
                            brokerBean.setChecked(false);
                        } else {
                            checkBox.setChecked(true);
                            brokerBean.setChecked(true);
                        }
                        DriverBean bean = driverItemSelect(brokerBean);
                        driverBeanList.set(position, bean);

                    }
                });
            }
        }
        // Runs even when the list is empty, so the adapter always shows the list it was given.
        mDriverAdapter.refreshData(driverBeanList);
    }

    /**
     * Toggles one driver's membership and returns the same bean. When driverIdList is non-empty,
     * the id's presence decides, for example [a] plus a click on b gives [a,b] and mCount 2. When
     * it is empty, the bean's checked flag decides. Additions add the id, a chip and a union
     * entry. Removals undo all three.
     */
    private DriverBean driverItemSelect(DriverBean brokerBean) {
        if (driverIdList.size() > 0) {
            boolean add = true;
            String driverId = brokerBean.getDriverId();
            Iterator<String> it = driverIdList.iterator();
            while (it.hasNext()) {
                if (driverId.equals(it.next())) {
                    it.remove();
                    add = false;
                }
            }
            // The chip area is made visible before branching. The removal branch may hide it
            // again.
            mFlexOwner.setVisibility(View.VISIBLE);
            if (add) {
                mCount += 1;
                mToolBarView.getRightOneTv().setText(String.valueOf(mCount));
                driverIdList.add(driverId);
                mFlexDriverList.add(brokerBean);
                mFlexOwner.addView(createDriverNewFlexItemTextView(brokerBean));
                if (mDriverUnion != null) {
                    mDriverUnion.add(brokerBean);
                }
            } else {
                mCount -= 1;
                mToolBarView.getRightOneTv().setText(String.valueOf(mCount));
                // Only when nothing is counted and no union list exists are the chips hidden and
                // all car choices cleared.
                if (mCount == 0 && mDriverUnion == null) {
                    mFlexOwner.setVisibility(View.GONE);
                    mSelectDrivers.clear();
                } else {
                    mFlexOwner.setVisibility(View.VISIBLE);
                }
                // The chip is found by its displayed name together with its phone tag. Its bean is
                // removed from mFlexDriverList at the same index.
                for (int i = 0; i < mFlexOwner.getChildCount(); i++) {
                    String tag = (String) mFlexOwner.getChildAt(i).getTag();
                    TextView tView = (TextView) mFlexOwner.getChildAt(i);
                    if (tView.getText().toString().equals(brokerBean.getDriverName()) && tag.equals(brokerBean.getDriverTel())) {
                        mFlexOwner.removeViewAt(i);
                        mFlexDriverList.remove(i);
                    }
                }
                if (mDriverUnion != null && mDriverUnion.size() > 0) {
                    for (int i = 0; i < mDriverUnion.size(); i++) {
                        String driverId1 = mDriverUnion.get(i).getDriverId();
                        if (driverId.equals(driverId1)) {
                            mDriverUnion.remove(i);
                        }
                    }
                }
                // Car choices for the removed driver are dropped as well.
                dropCarChoice(driverId);
                // Dispatch modes also clear the row's checked flag and car fields, so a
                // re-selection has to choose a car again.
                if (mFrom == 100100 || mFrom == 100101) {
                    brokerBean.setChecked(false);
                    brokerBean.setCarNo("");
                    brokerBean.setCarId("");
                }
            }
        } else {
            String driverId = brokerBean.getDriverId();
            if (brokerBean.isChecked()) {
                // With no selected ids, a checked bean is added as the first selection: id, chip,
                // count and union entry.
                driverIdList.add(driverId);
                mCount += 1;
                mFlexDriverList.add(brokerBean);
                mFlexOwner.addView(createDriverNewFlexItemTextView(brokerBean));
                if (mDriverUnion != null) {
                    mDriverUnion.add(brokerBean);
                }
            } else {
                mCount -= 1;
                // Removal uses the chip-list index for mDriverUnion too, so the two lists must
                // stay in the same order.
                for (int i = 0; i < mFlexDriverList.size(); i++) {
                    if (mFlexDriverList.get(i).getDriverId().equals(driverId)) {
                        mFlexOwner.removeViewAt(i);
                        mFlexDriverList.remove(i);
                        if (mDriverUnion != null && mDriverUnion.size() > 0) {
                            mDriverUnion.remove(i);
                        }
                    }
                }


                if (mFrom == 100100 || mFrom == 100101) {
                    brokerBean.setChecked(false);
                    brokerBean.setCarNo("");
                    brokerBean.setCarId("");
                }
            }
            // The toolbar count and visible chip area are updated once after either path.
            mToolBarView.getRightOneTv().setText(String.valueOf(mCount));
            mFlexOwner.setVisibility(View.VISIBLE);
        }
        return brokerBean;
    }

    /**
     * The popup's save marks the row checked with the chosen car and stores one driver–vehicle
     * entry in mSelectDrivers, replacing any earlier one for that driver. It then runs the
     * selection with the same type: 0 adds the driver, 1
     * only changes the car.
     */
    private void showSelectCarPop(DriverBean driverBean, ArrayList<CarBean> data, int mPosition, int type) {
        SelectCarPopupWindow selectCarPopupWindow = new SelectCarPopupWindow(SellerSelectDriverActivity.this);
        selectCarPopupWindow.setDriverMSg(driverBean.getDriverName(), driverBean.getDriverTel());
        selectCarPopupWindow.setListData(data);
        selectCarPopupWindow.setSaveClickListener(new SelectCarPopupWindow.OnNormalSaveClickListener() {
            @Override
            public void onCarSelectSaveClick(final CarBean carBean) {
                // The car is written on the adapter's own row at mPosition. Its id is stored as a
                // String so it matches how carListResult compares it later.
                DriverBean bean = mDriverAdapter.getData().get(mPosition);
                bean.setCarId(carBean.getVehicleId() + "");
                bean.setCarNo(carBean.getVehicleNo());
                bean.setChecked(true);
                mDriverAdapter.notifyItemChanged(mPosition);

                dropCarChoice(driverBean.getDriverId());
                SelectDriverBean selectDriverBean = new SelectDriverBean();
                selectDriverBean.setDriverId(driverBean.getDriverId());
                selectDriverBean.setVehicleId(carBean.getVehicleId() + "");
                selectDriverBean.setCarNo(carBean.getVehicleNo());
                mSelectDrivers.add(selectDriverBean);
                // Uses the adapter's data list, so selectDriver works on the same objects the rows
                // show.
                selectDriver((ArrayList<DriverBean>) mDriverAdapter.getData(), mPosition, type);
            }
        });
        selectCarPopupWindow.showBottom();

    }

    /**
     * Type 1 is a notice, type 2 checks the dispatch choice and asks for confirmation, and type 3
     * shows the dispatch result. Any other type builds the dialog without showing it.
     */
    private void showHintDialog(int type) {
        NormalNotifyDialog dialog = new NormalNotifyDialog(this);
        switch (type) {
            case 1:
                dialog.showNoPermissionDialog();
                dialog.setTvContentText("司机车辆未安装设备，请更换司机");
                break;
            case 2:
                // With no car choices, the toast asks for a carrier when nothing is counted and
                // for a vehicle otherwise. No request is sent.
                if (mSelectDrivers == null || mSelectDrivers.size() <= 0) {
                    if (mCount == 0) {
                        ToastUtil.shortToast(this, "请选择承运人");
                    } else {
                        ToastUtil.shortToast(this, "请选择车辆");
                    }

                } else {
                    dialog.showNoPermissionDialog();
                    dialog.setTvContentText("是否确认派单？")
                            .setShowTitle(true)
                            .setTitle("派单")
                            .setShowCancel(true)
                            .setTvSureText(getResources().getString(R.string.seller_sure))
                            .setCancel("关闭")
                            .setOnEnsureClickListener(new NormalNotifyDialog.OnEnsureClickListener() {
                                @Override
                                public void onEnsureClick() {
                                    HashMap<String, Object> map = new HashMap<>();
                                    // The confirm sends the plan id with every driver–vehicle
                                    // pair. The answer comes back through the dispatch result
                                    // method, which opens dialog type 3.
                                    map.put("planId", mPlanId);
                                    map.put("driverInfoList", mSelectDrivers);
                                    basePresenter.dispatchHaoYunBao(SellerSelectDriverActivity.this, map);
                                }
                            });
                }
                break;
            case 3:
                dialog.showNoPermissionDialog();
                // Shows the summary and failure detail built by the dispatch result method.
                // Confirming closes the screen.
                dialog.setTvContentText(dispatchResult + "\n" + dispatchFailDetail)
                        .setShowTitle(true)
                        .setTitle("派单结果")
                        .setOnEnsureClickListener(new NormalNotifyDialog.OnEnsureClickListener() {
                            @Override
                            public void onEnsureClick() {
                                finish();
                            }
                        });
                break;

            default:
        }
    }

    /**
     * The dispatch result method fills this and dispatchFailDetail before it opens dialog type 3.
     */
    private String dispatchResult = "";
    private String dispatchFailDetail = "";

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending overlay hide and drops the handler. Messages queued on mHandler are
        // not removed here.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
