/*
 * Shows way bills found by a keyword search, a data-board query or a filter, in a refreshable,
 * paged list with pay-apply and call buttons on each row. Launch extras pick the mode and fill the
 * shared orderList map, which every refresh, load-more and keyword search hands to the presenter;
 * the presenter answers through the ISearchWayBillView callbacks. A row's pay button asks the
 * presenter for payment data, which returns through payMsgBack and opens the apply popup. EventBus
 * carries back-button labels between screens and refresh requests after a payment.
 */
package com.zendara.android.sellerorderlib.business.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cc.solrevel.zpopupwindowlib.ZPopupWindow;
import cc.solrevel.zrecyclerviewlib.RvItemClickListener;
import cc.solrevel.zrecyclerviewlib.ZRecyclerView;
import cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout;
import cc.solrevel.zrecyclerviewlib.example.footer.FooterData;
import cc.solrevel.zrecyclerviewlib.example.footer.RvFooterView;
import cc.solrevel.zrecyclerviewlib.example.footer.RvFooterViewStatue;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zendara.android.commonlib.utils.ARouterUtil;
import com.zendara.android.commonlib.utils.EventBusUtil;
import com.zendara.android.commonlib.utils.NumberUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.popdialoglib.CallDialog;
import com.zendara.android.popdialoglib.PayApplyPopupWindow;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.PayMsgBean;
import com.zendara.android.sellercommonlib.bean.WayBillBean;
import com.zendara.android.sellercommonlib.dto.RvEmptyData;
import com.zendara.android.sellercommonlib.events.AfterPayRefreshEvent;
import com.zendara.android.sellercommonlib.events.ApplyPayEvent;
import com.zendara.android.sellercommonlib.events.BackName;
import com.zendara.android.sellercommonlib.listeners.WayBillDiyClickListener;
import com.zendara.android.sellercommonlib.view.RecycleViewDivider;
import com.zendara.android.sellercommonlib.view.RvEmptyView;
import com.zendara.android.sellerorderlib.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendara.android.sellercommonlib.RouterList;

@Route(path = RouterList.ORDER_SEARCH_ACTIVITY)
public class SearchWayBillActivity extends SellerBasePActivity<ISearchWayBillView, SearchWayBillPresenter<ISearchWayBillView>>
        implements TextView.OnEditorActionListener, View.OnClickListener, ZRvRefreshAndLoadMoreLayout.OnRvRefreshAndLoadMoreListener,
        ISearchWayBillView, RvItemClickListener {
    private final int digits = 2;
    private ZRvRefreshAndLoadMoreLayout refreshLayout;
    private SearchWayBillAdapter searchSearchWayBillAdapter;
    private ZRecyclerView recyclerView;
    private LinearLayout llCount;
    private EditText mEtSearch;
    private ZPopupWindow popupLayout;
    private TextView tvBackName;
    /**
     * Set by a row's pay button and read by showApplyPop, where the value 17 calls
     * isEtEnable(false, …).
     */
    private long billingCid;
    private LinearLayoutManager manager;
    private FooterData footerData;
    private RvFooterView rvFooterView;
    private TextView tvCount;
    /**
     * Rows shown now; cleared on a fresh result and appended to on load-more, then handed whole to
     * the adapter.
     */
    private ArrayList<WayBillBean.ListBean> waybillList;
    /**
     * The %s receives the total from the server, so a total of 25 puts 25 in the header.
     */
    private String title = "共计 %s 条查询结果";
    /**
     * Settlement object of the row whose pay button was tapped last; 4 calls isEtEnable(false, …)
     * in showApplyPop.
     */
    private int mSettleObj;
    private String goodsWeightUnit;
    /**
     * Label this screen posts sticky before opening a detail page, kept so executeBackName can
     * recognise and skip its own event.
     */
    private BackName ownBackName;

    /**
     * Keyword from the extra searchMsg; initSearchData turns null into empty in search mode and
     * clears it in filter mode.
     */
    @Autowired(name = "searchMsg")
    public String searchContent;
    @Autowired
    public long startCreateTime;
    @Autowired
    public long endCreateTime;
    @Autowired
    public int status;
    @Autowired
    public String loadAddr;
    @Autowired(name = "unloadAddr")
    public String unLoadAddr;
    @Autowired(name = "payStatus")
    public String payApplyStatus;

    /**
     * Mode read by init and initSearchData: search, databoard or filter; any other value sets
     * nothing up and requests nothing.
     */
    @Autowired
    public String from;

    @Autowired
    public String applyFlag;

    /**
     * Request parameters shared by every refresh, load-more and keyword search; entries persist
     * between requests until initSearchData clears the map.
     */
    private HashMap<String, Object> orderList = new HashMap<>();

    /**
     * Refreshes only when the event's data equals the literal checked here, then removes the
     * sticky copy so it is not replayed on a later registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void executeAfterPayRefreshEvent(AfterPayRefreshEvent afterPayRefreshEvent) {
        if (afterPayRefreshEvent.getData().equals("申请付款")) {
            refreshLayout.autoRefresh();
        }
        EventBusUtil.getInstance().removeStickyEvent(afterPayRefreshEvent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seller_activity_search_way_bill);
        // Injection must come before init, because init and initSearchData switch on from and read
        // the other injected extras.
        ARouter.getInstance().inject(this);
        init();
        // Registering last matters: sticky BackName events are delivered on register, and their
        // handler writes to tvBackName, which init assigns.
        EventBusUtil.getInstance().register(this);
    }

    public void init() {
        // Puts the filter-mode parameters into orderList before the switch below may request the
        // list.
        initSearchData();

        tvBackName = findViewById(R.id.tv_back_name);
        TextView tvTitle = findViewById(R.id.tv_title);
        findViewById(R.id.rl_back).setOnClickListener(this);

        refreshLayout = findViewById(R.id.rl_activity_search_waybill);
        refreshLayout.setOnRvRefreshAndLoadMoreListener(this);

        recyclerView = refreshLayout.zRv;
        // The footer starts in the loaded state; onLoad and the presenter change it through
        // refreshFooterView.
        footerData = new FooterData(RvFooterViewStatue.STATUE_LOADED);
        rvFooterView = new RvFooterView(this, footerData);
        recyclerView.addFooterView(rvFooterView);
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 30, 0));
        RvEmptyView rvEmptyView = new RvEmptyView(this, new RvEmptyData(R.mipmap.seller_icon_no_search_normal,
                getString(R.string.seller_no_search)));
        recyclerView.addEmptyView(rvEmptyView);
        searchSearchWayBillAdapter = new SearchWayBillAdapter();
        recyclerView.setAdapter(searchSearchWayBillAdapter);
        searchSearchWayBillAdapter.setRvItemClickListener(this);
        // Routes a row's custom buttons to SearchItemClickListener; itemClickListener is a field
        // initializer, so it already exists here.
        recyclerView.regRvItemDiyCViewClickListener(itemClickListener);
        View searchInputLayout = findViewById(R.id.layout_search_input);
        mEtSearch = searchInputLayout.findViewById(R.id.edt_search);
        mEtSearch.setOnEditorActionListener(this);
        llCount = findViewById(R.id.ll_count);
        tvCount = findViewById(R.id.tv_count);
        waybillList = new ArrayList<>();

        switch (from) {
            case "search":
                tvTitle.setText(getString(R.string.seller_way_bill_search));
                // Search mode always queries status 1; the list loads at once only when a keyword
                // came with the launch, otherwise it waits for the Enter key.
                orderList.put("status", "1");
                searchInputLayout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(searchContent)) {
                    mEtSearch.setText(searchContent);
                    requestOriginList();
                }
                break;
            // Data-board mode builds its parameters here because initSearchData leaves orderList
            // untouched for it; zero times, a zero status and empty addresses are left out of the
            // request.
            case "databoard":
                tvTitle.setText(getString(R.string.seller_query_result));
                if (startCreateTime != 0) {
                    orderList.put("startCreateTime", startCreateTime);
                }
                if (endCreateTime != 0) {
                    orderList.put("endCreateTime", endCreateTime);
                }
                if (!TextUtils.isEmpty(loadAddr)) {
                    orderList.put("loadAddr", loadAddr);
                }
                if (!TextUtils.isEmpty(unLoadAddr)) {
                    orderList.put("unLoadAddr", unLoadAddr);
                }
                if (status != 0) {
                    orderList.put("status", status);
                }
                // payStatus is sent whenever the extra exists, even when it is empty.
                if (payApplyStatus != null) {
                    orderList.put("payStatus", payApplyStatus);
                }
                searchInputLayout.setVisibility(View.GONE);
                tvBackName.setText("数据看板");
                requestOriginList();
                break;
            // Filter mode only requests, since initSearchData has already set its parameters.
            case "filter":
                tvTitle.setText(getString(R.string.seller_query_result));
                searchInputLayout.setVisibility(View.GONE);
                tvBackName.setText("返回");
                requestOriginList();
                break;
            default:
                break;
        }
    }

    /**
     * Resets orderList for the search and filter modes; data-board mode keeps whatever the map
     * holds and is filled in init.
     */
    private void initSearchData() {
        switch (from) {
            case "search":
                orderList.clear();
                if (TextUtils.isEmpty(searchContent)) {
                    searchContent = "";
                }
                break;
            case "filter":
                orderList.clear();
                if (startCreateTime != 0) {
                    orderList.put("startCreateTime", startCreateTime);
                }
                if (endCreateTime != 0) {
                    orderList.put("endCreateTime", endCreateTime);
                }
                if (!TextUtils.isEmpty(loadAddr)) {
                    orderList.put("loadAddr", loadAddr);
                }
                if (!TextUtils.isEmpty(unLoadAddr)) {
                    orderList.put("unLoadAddr", unLoadAddr);
                }
                if (applyFlag != null && applyFlag.equals("1")) {
                    orderList.put("applyFlag", false); // 未申请
                } else if (applyFlag != null && applyFlag.equals("2")) {
                    orderList.put("applyFlag", true); // 已申请
                }
                if (status != 0) {
                    orderList.put("status", status);
                }
                if (payApplyStatus != null) {
                    orderList.put("payStatus", payApplyStatus);
                }
                // With an empty keyword, requestOriginList adds neither query nor status 1 on top
                // of the filter.
                searchContent = "";
                break;
            default:
                break;
        }
    }

    /**
     * A non-empty keyword overrides any status already in orderList with 1 and is added as query;
     * with an empty keyword the map goes to the presenter unchanged.
     */
    public void requestOriginList() {
        if (!TextUtils.isEmpty(searchContent)) {
            orderList.put("status", "1");
            orderList.put("query", searchContent);
        }
        basePresenter.refreshList(orderList);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void executeBackName(BackName backName) {
        // Identity check: the sticky label this screen posts in onRvItemClick is delivered here as
        // well and must not overwrite its own back label.
        if (backName == ownBackName) {
            return;
        }
        tvBackName.setText(backName.getName());
        // Removing it stops the same label from being applied again on a later registration.
        EventBusUtil.getInstance().removeStickyEvent(backName);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // A plain post, not sticky, so only screens registered at this moment receive the label.
        EventBusUtil.getInstance().post(new BackName("详情"));
        // Drops any leftover sticky AfterPayRefreshEvent and then unregisters, before the
        // superclass teardown.
        EventBusUtil.getInstance().removeStickyEvent(AfterPayRefreshEvent.class).unregister(this);
        super.onDestroy();
    }

    @Override
    protected SearchWayBillPresenter<ISearchWayBillView> initPresenter() {
        return new SearchWayBillPresenter<>();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Ignores editor actions that have no key event and keys other than Enter, returning false
        // so the field handles them as usual.
        if (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER) {
            return false;
        }
        // Only the key release starts a search, so one press sends one request; returning true
        // still consumes the press.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            searchContent = mEtSearch.getText().toString();
            orderList.put("status", "1");
            orderList.put("query", searchContent);
            basePresenter.refreshList(orderList);
        }
        return true;
    }

    @Override
    public void onRefresh() {
        // Refresh and load-more callbacks do nothing until init has assigned recyclerView.
        if (recyclerView == null) {
            return;
        }
        basePresenter.refreshList(orderList);
    }

    @Override
    public void onLoad() {
        if (recyclerView == null) {
            return;
        }
        // Shows the loading footer before asking for the next page.
        refreshFooterView(RvFooterViewStatue.STATUE_LOADING);
        // When loadMoreList returns false, the list's loading flag is cleared here right away.
        if (!basePresenter.loadMoreList(orderList)) {
            recyclerView.setLoading(false);
        }
    }

    @Override
    public void updateWayBillList(WayBillBean orderListEntity, boolean isLoadMore) {
        // A fresh result replaces the rows and updates the count header, while load-more only
        // appends, so the header keeps the first total; a total of 25 shows the header with 25,
        // and a total of 0 hides it.
        if (!isLoadMore) {
            int total = orderListEntity.getTotal();
            if (total > 0) {
                String format = String.format(title, total + "");
                llCount.setVisibility(View.VISIBLE);
                tvCount.setText(format);
            } else {
                llCount.setVisibility(View.GONE);
            }

            waybillList.clear();
        }
        waybillList.addAll(orderListEntity.getList());
        // The whole list is passed each time, not only the new page.
        searchSearchWayBillAdapter.refreshData(waybillList);
    }

    @Override
    public void stopLoadAndRefresh() {
        // Stops both indicators, whichever request finished.
        refreshLayout.setRefreshing(false);
        recyclerView.setLoading(false);
    }

    @Override
    public void payMsgBack(String id, PayMsgBean data) {
        // Runs once the tapped order's payment data arrives and opens the apply popup with type 1.
        showApplyPop(id, data, "1");
    }

    @Override
    public void refreshFooterView(RvFooterViewStatue statue) {
        // Updates the shared footerData in place, then redraws the footer view.
        footerData.setRvFooterViewStatue(statue);
        recyclerView.refreshRvFooterView();
    }

    @Override
    public void onRvItemClick(View view, int position, int vpPosition) {
        int size = searchSearchWayBillAdapter.getData().size();
        String id;
        // A tap on an empty list returns before any label is posted or any page opened.
        if (size == 0) {
            return;
        }
        // Posted sticky so the detail page still gets it when it registers later; the reference is
        // kept for the identity check in executeBackName.
        ownBackName = new BackName("运单");
        EventBusUtil.getInstance().postSticky(ownBackName);
        // position indexes the adapter data directly; vpPosition is not read.
        id = searchSearchWayBillAdapter.getData().get(position).getId();
        HashMap<String, Object> params = new HashMap<>();
        params.put("source", "order_page");
        params.put("third_source", "");
        params.put("sub_source", "search_page");
        params.put("id", id);
        ARouterUtil.getInstance().enterActivity("/sellerwaybilllib/OrderDetailActivity", params);
    }

    /**
     * Handles the custom buttons inside a row and writes mSettleObj and billingCid into the
     * activity for the later popup.
     */
    private class SearchItemClickListener implements WayBillDiyClickListener {

        @Override
        public void onRvItemDiyCViewClick(View view) {

        }

        /**
         * Stores settleObj and billingCid for any button, but only tv_ask requests payment data;
         * the reply reaches payMsgBack, where showApplyPop reads the stored values.
         */
        @Override
        public void onRvItemShowPop(View clickView, String orderId, String totalAmount,
                                    String allowAmount, String finishAmount,
                                    int type, int settleObj, String status, long billingCid, boolean isPayDriverFirst) {
            mSettleObj = settleObj;
            int id = clickView.getId();
            SearchWayBillActivity.this.billingCid = billingCid;
            if (id == R.id.tv_ask) {
                basePresenter.getRepayMsg(SearchWayBillActivity.this, orderId);
            }
        }

        /**
         * Only tv_call_drive opens the call dialog.
         */
        @Override
        public void onRvItemShowPhone(View view, String phone, int type) {
            int id = view.getId();
            if (id == R.id.tv_call_drive) {
                // Type 4 uses the shipowner title; every other type uses the driver title.
                if (type == 4) {
                    showPhone(phone, getString(R.string.seller_way_bill_connect_shipowner));
                } else {
                    showPhone(phone, getString(R.string.seller_way_bill_connect_driver));
                }
            }
        }
    }

    /**
     * Created with the activity instance, before onCreate runs, so init can register it.
     */
    private final SearchItemClickListener itemClickListener = new SearchItemClickListener();

    /**
     * Builds the pay-apply popup from the server's payment data; NumberUtil formats the amounts,
     * and all but the service amount, the max-fare text and the allowed amount get a ¥ prefix.
     */
    private void showApplyPop(String id, PayMsgBean serviceData, String applyType) {
        PayApplyPopupWindow popDialog = new PayApplyPopupWindow(SearchWayBillActivity.this);
        popDialog.setSwitch(serviceData.isChargesMergedPayment());
        popDialog.setMsg(serviceData.getServiceAmount(),
                String.format(getResources().getString(R.string.pop_pay_apply_fare_max),
                        NumberUtil.bigDecimalConvertStr2(serviceData.getUnPaid())),
                "¥" + NumberUtil.bigDecimalConvertStr2(serviceData.getTotalAmount()),
                "¥" + NumberUtil.bigDecimalConvertStr2(serviceData.getHavePaid()),
                "¥" + NumberUtil.bigDecimalConvertStr2(serviceData.getUnPaid()),
                "¥" + NumberUtil.bigDecimalConvertStr2(serviceData.getUnApplied()),
                "¥" + NumberUtil.bigDecimalConvertStr2(serviceData.getHaveApplied()),
                NumberUtil.bigDecimalConvertStr2(serviceData.getCurrentAllowApplyAmount()) + ""
        );
        // A settlement object of 4 or a billing id of 17 calls isEtEnable(false, …) with the
        // allowed amount; both values come from the last tapped row.
        if (mSettleObj == 4 || billingCid == 17) {
            popDialog.isEtEnable(false, serviceData.getCurrentAllowApplyAmount() + "");
        }
        popDialog.setOnSaveClickListener(new PayApplyPopupWindow.OnSaveClickListener() {
            @Override
            public void onSaveClick(int position, String data, boolean isServiceOpen) {
                // Empty input shows a toast and sends nothing.
                if (TextUtils.isEmpty(data)) {
                    ToastUtil.shortToast(SearchWayBillActivity.this, "请输入运费金额");
                    return;
                } else if (!TextUtils.isEmpty(data) && new BigDecimal(data.replaceAll("¥", "").replaceAll(",", "")).doubleValue() == 0) {
                    ToastUtil.shortToast(SearchWayBillActivity.this, "输入金额必须大于0");
                    return;
                } else {
                    // The same stripping is applied: ¥1,200.50 is sent as 1200.50 in a sticky
                    // ApplyPayEvent with type 1, the service amount and the popup's service
                    // switch.
                    data = data.replaceAll("¥", "");
                    ApplyPayEvent applyPayEvent = new ApplyPayEvent(id, data.replaceAll(",", ""), "1",
                            serviceData.getServiceAmount());
                    applyPayEvent.setServiceOpen(isServiceOpen);
                    EventBusUtil.getInstance().postSticky(applyPayEvent);
                }
            }
        });
        popDialog.showBottom();
    }

    /**
     * Builds the call dialog for this activity with the given title and phone number.
     */
    private void showPhone(String phone, String title) {
        new CallDialog.Builder()
                .setIsNormal(true)
                .setTvTitle(title)
                .setTvPhone(phone)
                .build(this);
    }

}
