/*
 * Shows a paged, searchable list of payment records with a right-hand drawer of filters, and opens
 * a record's detail screen when a row is tapped. Taps in the drawer only change staged values: the
 * *Menu fields, the date text views and the sign* dates. The confirm button checks the dates,
 * copies the staged values into the applied fields and closes the drawer. The drawer-closed
 * listener then repaints the menu from the applied values and runs onRefresh, which rebuilds
 * filterMap, resets pageNum to 1 and asks the presenter for a first page, while onLoad increments
 * pageNum and asks for the next one. onRefreshMoreData replaces the shared list and onLoadMoreData
 * appends to it, and both the adapter and the row click handler read that list.
 */
package com.zendara.android.sellermelib.business.paymenthistory.paymentlist;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;

import cc.solrevel.zrecyclerviewlib.RvItemClickListener;
import cc.solrevel.zrecyclerviewlib.ZRecyclerView;
import cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout;
import cc.solrevel.zrecyclerviewlib.example.empty.EmptyData;
import cc.solrevel.zrecyclerviewlib.example.empty.EmptyEnum;
import cc.solrevel.zrecyclerviewlib.example.empty.RvEmptyView;

import com.zendara.android.commonlib.listeners.ToolBarRightClickListener;
import com.zendara.android.commonlib.utils.DateUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.popdialoglib.TimePopupWindow;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.PaymentRecordBean;
import com.zendara.android.sellercommonlib.bean.PaymentRecordListBean;
import com.zendara.android.sellercommonlib.databinding.SellerActivityPaymentRecordBinding;
import com.zendara.android.sellermelib.R;
import com.zendara.android.sellermelib.business.paymenthistory.paymentdetail.PaymentRecordDetailActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendara.android.sellercommonlib.RouterList;

/**
 * Routed by path. The class is its own IPaymentRecordView, the click listener for every drawer
 * label and button registered in setContrl, and the refresh and load-more listener for the list
 * layout, so all user actions and data callbacks meet in this one class.
 */
@Route(path = RouterList.PAY_RECORD_ACIVITY)
public class PaymentRecordActivity extends SellerBasePActivity<IPaymentRecordView, PaymentRecordPresenter<IPaymentRecordView>>
        implements IPaymentRecordView, View.OnClickListener, ZRvRefreshAndLoadMoreLayout.OnRvRefreshAndLoadMoreListener {

    /**
     * Rows behind the list. It is handed to the adapter after each change and indexed by position
     * when a row is tapped, so it must hold the same rows in the same order as the adapter.
     */
    private final ArrayList<PaymentRecordListBean> list = new ArrayList<>();
    /**
     * Page counter sent with each request. onRefresh resets it to 1 and onLoad increments it
     * before asking, so after one refresh and two load-more pulls it is 3.
     */
    private int pageNum = 1;
    private final int total = 0;
    /**
     * Format string for the count bar; onRefreshMoreData fills %s with the total, so a total of 25
     * shows "共计 25 条查询结果".
     */
    private String title = "共计 %s 条查询结果";
    private PaymentRecordAdapter adapter;
    private SellerActivityPaymentRecordBinding binding;
    private RvEmptyView emptyView;
    private ZRecyclerView mRvPayment;
    /**
     * Filters passed to the presenter. onRefresh clears and refills it from the applied fields,
     * while onLoad only puts keys, so the keys from the last refresh stay in it. The keys used are
     * settleType, status, type, payMethod, payStartTime and payEndTime.
     */
    private HashMap<String, Object> filterMap = new HashMap<>();
    private Context mContext;
    /**
     * Pending-refresh flags. viewReset sets isReset and confirm sets isSure; the drawer-closed
     * listener clears one of them and runs onRefresh, so the list reloads only once the drawer has
     * closed.
     */
    private boolean isReset = false;
    private boolean isSure = false;

    /**
     * Applied filter values, the ones onRefresh and onLoad put into filterMap. They change only on
     * confirm or reset; drawer taps change the staged *Menu fields instead. An empty string means
     * no filter, and its key is then left out of the map.
     */
    private String settleType = "";  // 结算方  1 物流公司 2 司机 3 大易 4 分润
    private String status = ""; // 支付结果 2 失败 3 支付中 4 成功 6 审核中 7 驳回
    private String type = "";  // 我想要付款 1 油气费 2 备货款 3 运费款 5 保险 9 服务费 20 司机付款
    private String payMode = ""; // 支付方式
    /**
     * Applied chosen flags. Along with mIsPayWayChoosed and the date range, the drawer-closed
     * listener uses them to color the toolbar's right label black when no filter is applied and
     * blue otherwise.
     */
    private boolean isSettleType = false;  // 判断菜单里选快捷标签按钮 结算方
    private boolean isstatus = false;  // 判断菜单里选快捷标签按钮 支付结果
    private boolean istype = false;  // 判断菜单里选快捷标签按钮 我想要付款

    /**
     * Staged settle codes, one field per option, so several options can be on at once. Confirm
     * joins the four option codes into settleType; an empty field means that option is off.
     */
    private String settleTypeMenuAll = "";// 结算方
    private String settleTypeMenuBroker = "";
    private String settleTypeMenuDriver = "";
    private String settleTypeMenuDayi = "";
    private String settleTypeMenuFenrun = "";
    private String statusMenu = ""; // 支付结果
    private String typeMenu = "";  // 我想要付款
    private String payMenu = "";  // 支付方式


    /**
     * Staged on/off state of the settle options. onClick passes the tapped option's flag to
     * checkSettlementType as its current state, so each tap toggles it. All starts on, which
     * matches the initial state with no settle filter.
     */
    private boolean isSettleTypeMenuAll = true;// 结算方
    private boolean isSettleTypeMenuDriver = false;
    private boolean isSettleTypeMenuBroker = false;
    private boolean isSettleTypeMenuDayi = false;
    private boolean isSettleTypeMenuFenrun = false;
    /**
     * Staged chosen flags for status and type. Confirm copies them into isstatus and istype, and
     * the drawer-closed listener copies the applied ones back to drop unconfirmed taps.
     */
    private boolean isstatusMenu = false;    // 支付结果
    private boolean istypeMenu = false;        // 我想要付款
    private final boolean ispayMenu = false;  // 支付方式

    /**
     * Intent that started this screen; loadData reads the back label text from its "backname"
     * extra.
     */
    private Intent launchIntent;
    /**
     * Date picker window. It is kept between openings of the same mode and dropped after a saved
     * pick, so the next opening builds a fresh one.
     */
    private TimePopupWindow mTimePopupWindow;
    /**
     * Mode of the window held in mTimePopupWindow. showDatePopUp compares it with the requested
     * mode to decide whether that window can be reused.
     */
    private int mType;  // 时间(1开始,2结束)
    private String startTime = "";   // parms日期
    private String endTime = "";
    /**
     * Picked start and end days as millisecond values from DateUtil, 0 when none is picked. They
     * reject a start after the end while picking and, on confirm, require both days or neither.
     * viewReset sets both to 0, and a rejected pick sets its own one to 0.
     */
    private long signStartDate;
    private long signEndDate;
    /**
     * Applied pay-way flag, copied from mIsPayWayMenu on confirm. Only the toolbar color check in
     * the drawer-closed listener reads it.
     */
    private boolean mIsPayWayChoosed;  // 支付方式 标志位
    private boolean mIsPayWayMenu;   // 菜单中已选支付方式
    @Override
    protected PaymentRecordPresenter<IPaymentRecordView>initPresenter() {
        return new PaymentRecordPresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated through data binding, and every later step reads its views from
        // binding, so this must run before init, setContrl and loadData.
        binding = DataBindingUtil.setContentView(this, R.layout.seller_activity_payment_record);
        mContext = this;
        init();
        // Runs after init because it registers the row click listener on the adapter that init
        // creates; in the other order adapter would still be null.
        setContrl();
        // Issues the first page request while filterMap is still empty, so the first page is
        // unfiltered.
        loadData();
    }

    public void init() {
        // Locking the END drawer closed stops the user from swiping it open. The drawer can still
        // be opened from code, which openMenu does when the toolbar's right label is tapped.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);
        mRvPayment = binding.paymentListRefreshLayout.zRv;
        // The empty view is registered on the list with the no-search-result icon and text, for
        // when a request returns no rows.
        emptyView = new RvEmptyView(this,
                new EmptyData(R.mipmap.seller_icon_no_search_normal,"无搜索结果","", EmptyEnum.STATUE_DEFAULT));
        mRvPayment.addEmptyView(emptyView);
        adapter = new PaymentRecordAdapter();
        mRvPayment.setAdapter(adapter);
    }

    public void setContrl() {
        // Only the first right label of the toolbar acts: it opens the filter drawer. The second
        // label's handler is empty.
        binding.layoutPaymentRecordTitle.setToolBarRightClickListener(new ToolBarRightClickListener() {
            @Override
            public void onRightOneTvClick(TextView rightOneTv) {
                openMenu();
            }

            @Override
            public void onRightTwoTvClick(TextView rightTwoTv) {
            }
        });
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // An Enter key press arrives as a down event and then an up event. The down is
                // consumed without doing anything, so the search refresh runs once, on the up.
                // When the event is null the method returns false and no search runs. onRefresh
                // reads the keyword straight from the search box.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() != KeyEvent.ACTION_UP) {
                        return true;
                    }
                    onRefresh();// 刷新
                    return true;
                }
                return false;

            }
        });
        // The tapped position indexes list, which holds the same rows as the adapter after each
        // refreshData call. The record's id goes to the detail screen under the "id" extra.
        adapter.setRvItemClickListener(new RvItemClickListener() {
            @Override
            public void onRvItemClick(View view, int position, int itemtype) {
                Intent intent = new Intent(PaymentRecordActivity.this, PaymentRecordDetailActivity.class);
                intent.putExtra("id",list.get(position).getId());
                startActivity(intent);
            }
        });

//        设置抽屉事件监听
        binding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            // Closing the drawer repaints the menu from the applied values (settleType, status,
            // type, dates). The staged status and type are reset to the applied ones; the other
            // staged *Menu fields are left as they are. It then
            // runs a pending reset or confirm refresh.
            @Override
            public void onDrawerClosed(View drawerView) {

/*************************** 结算方 ***************************************/
                switch (settleType) {
                    // Only the empty case repaints every settle label. The single-code cases color
                    // just their own label and leave the others as they are. A joined value from
                    // confirm, such as "1,,3,", matches no case, so the settle labels keep the
                    // colors set while tapping.
                    case "":
                        binding.paymentRecordMenu.tvPayerAll.setTextColor(mContext.getResources().getColor(R.color.color_0066ff));
                        binding.paymentRecordMenu.tvPayerVehicle.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvPayerDriver.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvPayerDayi.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvPayerFenrun.setTextColor(Color.BLACK);
                        break;
                    case "1":
                        binding.paymentRecordMenu.tvPayerVehicle.setTextColor(mContext.getResources().getColor(R.color.color_0066ff));
                        break;
                    case "2":
                        binding.paymentRecordMenu.tvPayerDriver.setTextColor(mContext.getResources().getColor(R.color.color_0066ff));
                        break;
                    case "3":
                        binding.paymentRecordMenu.tvPayerDayi.setTextColor(mContext.getResources().getColor(R.color.color_0066ff));
                        break;
                    case "4":
                        binding.paymentRecordMenu.tvPayerFenrun.setTextColor(mContext.getResources().getColor(R.color.color_0066ff));
                        break;
                }
/*************************** 状态 ***************************************/
                statusMenu = status;
                // Copying the applied status and its flag back into the staged ones discards taps
                // made without confirm, so reopening the drawer shows the status filter that is
                // actually in force.
                isstatusMenu = isstatus;
                switch (status) {
                    case "4":
                        binding.paymentRecordMenu.tvPayResultAll.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvPayResultReview.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvPayResultFail.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvPayResultGoing.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvPayResultSuccess.setTextColor(mContext.getResources().getColor(R.color.color_0066ff));
                        binding.paymentRecordMenu.tvPayResultBack.setTextColor(Color.BLACK);
                        break;
                    case "6":
                        binding.paymentRecordMenu.tvPayResultAll.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvPayResultReview.setTextColor(mContext.getResources().getColor(R.color.color_0066ff));
                        binding.paymentRecordMenu.tvPayResultFail.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvPayResultGoing.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvPayResultSuccess.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvPayResultBack.setTextColor(Color.BLACK);
                        break;
                    case "3":
                        binding.paymentRecordMenu.tvPayResultAll.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvPayResultReview.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvPayResultFail.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvPayResultGoing.setTextColor(mContext.getResources().getColor(R.color.color_0066ff));
                        binding.paymentRecordMenu.tvPayResultSuccess.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvPayResultBack.setTextColor(Color.BLACK);
                        break;
                    case "2":
                        binding.paymentRecordMenu.tvPayResultAll.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvPayResultReview.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvPayResultFail.setTextColor(mContext.getResources().getColor(R.color.color_0066ff));
                        binding.paymentRecordMenu.tvPayResultGoing.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvPayResultBack.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvPayResultSuccess.setTextColor(Color.BLACK);
                        break;
                    case "":
                        binding.paymentRecordMenu.tvPayResultAll.setTextColor(mContext.getResources().getColor(R.color.color_0066ff));
                        binding.paymentRecordMenu.tvPayResultReview.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvPayResultFail.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvPayResultGoing.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvPayResultSuccess.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvPayResultBack.setTextColor(Color.BLACK);
                        break;
                    case "7":
                        binding.paymentRecordMenu.tvPayResultAll.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvPayResultReview.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvPayResultFail.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvPayResultGoing.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvPayResultSuccess.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvPayResultBack.setTextColor(mContext.getResources().getColor(R.color.color_0066ff));
                        break;
                }
/*************************** 我要支付 ***************************************/
                typeMenu = type;
                // Same as for status: the staged type falls back to the applied one, and the
                // labels are painted to match it.
                istypeMenu = istype;
                switch (type) {
                    case "20":
                        binding.paymentRecordMenu.tvFreightAll.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvFreightPrepare.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvFreightOil.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvFreight.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvFreightInsure.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvFreightService.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvDriverPay.setTextColor(mContext.getResources().getColor(R.color.color_0066ff));
                        break;
                    case "9":
                        binding.paymentRecordMenu.tvFreightAll.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvFreightPrepare.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvFreightOil.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvFreight.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvFreightService.setTextColor(mContext.getResources().getColor(R.color.color_0066ff));
                        binding.paymentRecordMenu.tvFreightInsure.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvDriverPay.setTextColor(Color.BLACK);
                        break;
                    case "5":
                        binding.paymentRecordMenu.tvFreightAll.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvFreightPrepare.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvFreightOil.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvFreight.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvFreightInsure.setTextColor(mContext.getResources().getColor(R.color.color_0066ff));
                        binding.paymentRecordMenu.tvFreightService.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvDriverPay.setTextColor(Color.BLACK);
                        break;
                    case "3":
                        binding.paymentRecordMenu.tvFreightAll.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvFreightPrepare.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvFreightOil.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvFreight.setTextColor(mContext.getResources().getColor(R.color.color_0066ff));
                        binding.paymentRecordMenu.tvFreightInsure.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvFreightService.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvDriverPay.setTextColor(Color.BLACK);
                        break;
                    case "2":
                        binding.paymentRecordMenu.tvFreightAll.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvFreightPrepare.setTextColor(mContext.getResources().getColor(R.color.color_0066ff));
                        binding.paymentRecordMenu.tvFreightOil.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvFreight.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvFreightInsure.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvFreightService.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvDriverPay.setTextColor(Color.BLACK);
                        break;
                    case "1":
                        binding.paymentRecordMenu.tvFreightAll.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvFreightPrepare.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvFreightOil.setTextColor(mContext.getResources().getColor(R.color.color_0066ff));
                        binding.paymentRecordMenu.tvFreightService.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvFreight.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvFreightInsure.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvDriverPay.setTextColor(Color.BLACK);
                        break;
                    case "":
                        binding.paymentRecordMenu.tvFreightAll.setTextColor(mContext.getResources().getColor(R.color.color_0066ff));
                        binding.paymentRecordMenu.tvFreightPrepare.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvFreightOil.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvFreight.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvFreightInsure.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvFreightService.setTextColor(Color.BLACK);
                        binding.paymentRecordMenu.tvDriverPay.setTextColor(Color.BLACK);
                        break;
                }

                // The dates are shown only as a pair. If either applied date is empty, both text
                // views are cleared, which drops a half-picked range left from a closed drawer.
                if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                    binding.paymentRecordMenu.tvPayStartTime.setText("");
                    binding.paymentRecordMenu.tvPayEndTime.setText("");
                } else {
                    binding.paymentRecordMenu.tvPayStartTime.setText(startTime);
                    binding.paymentRecordMenu.tvPayEndTime.setText(endTime);
                }

/******************************* 显示按钮 ********************************/
                if (!isSettleType && !isstatus && !istype && !mIsPayWayChoosed && (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime))) {
                    // Black means nothing is applied: no settle, status, type or pay-way choice
                    // and no full date range. Any one of these turns the label blue.
                    binding.layoutPaymentRecordTitle.getRightOneTv().setTextColor(Color.BLACK);
                } else {
                    binding.layoutPaymentRecordTitle.getRightOneTv().setTextColor(mContext.getResources().getColor(R.color.color_0066ff));
                }

                // Reset is checked first, and only one flag is cleared per close. When both are
                // set, the confirm flag stays set until a later close.
                if (isReset) {
                    isReset = false;
                    onRefresh();// 重置
                } else if (isSure) {
                    isSure = false;
                    onRefresh();//确定
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });

        // Pull-to-refresh and load-more on the list layout call onRefresh and onLoad here. The
        // drawer labels, date fields and buttons below all go to onClick, which tells them apart
        // by view id.
        binding.paymentListRefreshLayout.setOnRvRefreshAndLoadMoreListener(this);
        binding.paymentRecordMenu.tvPayerAll.setOnClickListener(this);
        binding.paymentRecordMenu.tvPayerVehicle.setOnClickListener(this);
        binding.paymentRecordMenu.tvPayerDriver.setOnClickListener(this);
        binding.paymentRecordMenu.tvPayerDayi.setOnClickListener(this);
        binding.paymentRecordMenu.tvPayerFenrun.setOnClickListener(this);
        binding.paymentRecordMenu.tvPayResultAll.setOnClickListener(this);
        binding.paymentRecordMenu.tvPayResultReview.setOnClickListener(this);
        binding.paymentRecordMenu.tvPayResultFail.setOnClickListener(this);
        binding.paymentRecordMenu.tvPayResultGoing.setOnClickListener(this);
        binding.paymentRecordMenu.tvPayResultSuccess.setOnClickListener(this);
        binding.paymentRecordMenu.tvPayResultBack.setOnClickListener(this);

        binding.paymentRecordMenu.tvFreightAll.setOnClickListener(this);
        binding.paymentRecordMenu.tvFreightPrepare.setOnClickListener(this);
        binding.paymentRecordMenu.tvFreightOil.setOnClickListener(this);
        binding.paymentRecordMenu.tvFreight.setOnClickListener(this);
        binding.paymentRecordMenu.tvFreightService.setOnClickListener(this);
        binding.paymentRecordMenu.tvFreightInsure.setOnClickListener(this);
        binding.paymentRecordMenu.tvDriverPay.setOnClickListener(this);

        binding.paymentRecordMenu.tvPayWayAll.setOnClickListener(this);
        binding.paymentRecordMenu.tvPayAccount.setOnClickListener(this);
        binding.paymentRecordMenu.tvPayTicket.setOnClickListener(this);
        binding.paymentRecordMenu.tvPayGoods.setOnClickListener(this);

        binding.paymentRecordMenu.tvPayStartTime.setOnClickListener(this);
        binding.paymentRecordMenu.tvPayEndTime.setOnClickListener(this);

        binding.paymentRecordMenu.btnSearchReset.setOnClickListener(this);
        binding.paymentRecordMenu.btnSearchSure.setOnClickListener(this);
    }

    public void loadData() {

        // The back label defaults to "我的" and is replaced by the "backname" extra when that extra
        // is non-empty.
        launchIntent = getIntent();
        binding.layoutPaymentRecordTitle.getBackTv().setText("我的");
        if (!TextUtils.isEmpty(launchIntent.getStringExtra("backname"))) {
            binding.layoutPaymentRecordTitle.getBackTv().setText(launchIntent.getStringExtra("backname"));
        }

        // First request: page pageNum (1 here), load-more flag false, and keyword null when the
        // search box is empty, otherwise its text, together with the still-empty filterMap.
        basePresenter.paymentRecordList(this, false, pageNum, 10, TextUtils.isEmpty(binding.etSearch.getText().toString()) ? null : binding.etSearch.getText().toString(), filterMap);

    }

    @Override
    public void onLoadMoreData(PaymentRecordBean data) {
        // An empty page leaves the list and adapter untouched. Otherwise the rows are appended to
        // the shared list, which goes back to the adapter, followed by a full notify.
        if (data.getList().size() > 0) {
            list.addAll(data.getList());
            adapter.refreshData(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefreshMoreData(PaymentRecordBean data) {
        try {
            // The response total drives the count bar. Above 0 it is shown with the formatted
            // title, so 25 gives "共计 25 条查询结果"; 0 or less hides it.
            int count = data.getTotal();    // 总条数
            if (count > 0) {
                String tite = String.format(title, count + "");
                binding.llCount.setVisibility(View.VISIBLE);
                binding.tvCount.setText(tite);
            } else {
                binding.llCount.setVisibility(View.GONE);
            }
            // A refresh is always page 1, so its rows replace the list instead of being appended.
            // Scrolling to position 0 happens only when there are rows, because an empty list has
            // no position 0.
            list.clear();
            list.addAll(data.getList());
            adapter.refreshData(list);
            if (list.size() > 0) {
                mRvPayment.scrollToPosition(0);
            }
        } catch (Exception e) {
            // Any exception thrown above, such as addAll on a null list, ends in a short
            // network-error toast. By then the list may already have been cleared.
            ToastUtil.shortToast(mContext, "网络异常");
        }


    }

    @Override
    public void onRefresh() {
        // Clearing first drops the keys of filters removed since the last request. pageNum goes
        // back to 1 so the request starts a fresh first page.
        filterMap.clear();
        pageNum = 1;
//        结算方
        if (!TextUtils.isEmpty(settleType)) {
            filterMap.put("settleType", settleType);
        }
//        支付结果
        if (!TextUtils.isEmpty(status)) {
            filterMap.put("status", status);
        }
//        我想要付款
        if (!TextUtils.isEmpty(type)) {
            filterMap.put("type", type);
        }
//        支付方式
        if (!TextUtils.isEmpty(payMode)) {
            // The pay way is sent under the key "payMethod", not under the field's own name.
            filterMap.put("payMethod", payMode);
        }
//        支付时间
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            // The dates are sent as millisecond values, and only when both are present.
            // SimpleDateFormat parses in the device's default time zone. A string without "/", or
            // one that fails to parse, leaves its value at 0.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
            long zww1 = 0, zww2 = 0;
            if (startTime.contains("/")) {
                try {
                    zww1 = sdf.parse(startTime).getTime(); //得到毫秒
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            //  取结束时间那天最后一毫秒
            if (endTime.contains("/")) {
                try {
                    // 86400 * 1000L is 86,400,000 ms, one day, and the L makes the product a long.
                    // Adding it to the end day's midnight and subtracting 1 gives that day's
                    // 23:59:59.999, so records from the whole end day match.
                    zww2 = (sdf.parse(endTime).getTime() + 86400 * 1000L) - 1L;
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // Both keys are put even when a parse failed, in which case the failed value is 0.
            filterMap.put("payStartTime", zww1);
            filterMap.put("payEndTime", zww2);
        }

        basePresenter.paymentRecordList(this, false, pageNum, 10, TextUtils.isEmpty(binding.etSearch.getText().toString()) ? null : binding.etSearch.getText().toString(), filterMap);
    }

    @Override
    public void onLoad() {
        // filterMap is not cleared here, so it keeps the keys from the last onRefresh. The puts
        // below write the same applied values again, because those values change only right before
        // a refresh.
        pageNum++;
//        结算方
        if (!TextUtils.isEmpty(settleType)) {
            filterMap.put("settleType", settleType);
        }
//        支付结果
        if (!TextUtils.isEmpty(status)) {
            filterMap.put("status", status);
        }
//        我想要付款
        if (!TextUtils.isEmpty(type)) {
            filterMap.put("type", type);
        }
//        支付方式
        if (!TextUtils.isEmpty(payMode)) {
            filterMap.put("payMethod", payMode);
        }
//        支付时间
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
            long zww1 = 0, zww2 = 0;
            if (startTime.contains("/")) {
                try {
                    zww1 = sdf.parse(startTime).getTime(); //得到毫秒
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            //  取结束时间那天最后一毫秒
            if (endTime.contains("/")) {
                try {
                    // Same end-of-day arithmetic as in onRefresh, so the next pages are filtered
                    // over the same range as the first.
                    zww2 = (sdf.parse(endTime).getTime() + 86400 * 1000L) - 1L;
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            filterMap.put("payStartTime", zww1);
            filterMap.put("payEndTime", zww2);
        }
        // The same request as onRefresh, but with the load-more flag true and the incremented
        // page.
        basePresenter.paymentRecordList(this, true, pageNum, 10, TextUtils.isEmpty(binding.etSearch.getText().toString()) ? null : binding.etSearch.getText().toString(), filterMap);
    }

    @Override
    public void finishLoadMore() {
        // Stops the load-more animation only while it is running. mRvPayment is null until init
        // has run.
        if (mRvPayment != null && mRvPayment.isMoreLoading()) {
            /*关闭加载更多动画*/
            mRvPayment.setLoading(false);
        }
    }

    @Override
    public void finishRefresh() {
        // Stops the pull-to-refresh animation only while it is running, so calling this when no
        // refresh is active does nothing.
        if (binding.paymentListRefreshLayout != null && binding.paymentListRefreshLayout.isRefreshing()) {
            /*关闭刷新动画*/
            binding.paymentListRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onClick(View v) {
        // Settle labels toggle through checkSettlementType with the option's staged flag. Status,
        // type and pay-way labels are single choice and set one staged code. These taps change
        // only staged fields and colors; nothing is requested until confirm.
        int id = v.getId();
//           结算方
        if (id == R.id.tv_payer_all) {// 不限
            // The vehicle label is backed by the broker fields, so it stages code "1" under
            // settleTypeMenuBroker.
            checkSettlementType(binding.paymentRecordMenu.tvPayerAll, isSettleTypeMenuAll);
        } else if (id == R.id.tv_payer_vehicle) {
            checkSettlementType(binding.paymentRecordMenu.tvPayerVehicle, isSettleTypeMenuBroker);
        } else if (id == R.id.tv_payer_driver) {// 司机
            checkSettlementType(binding.paymentRecordMenu.tvPayerDriver, isSettleTypeMenuDriver);
        } else if (id == R.id.tv_payer_dayi) {
            checkSettlementType(binding.paymentRecordMenu.tvPayerDayi, isSettleTypeMenuDayi);
        } else if (id == R.id.tv_payer_fenrun) {// 分润
            checkSettlementType(binding.paymentRecordMenu.tvPayerFenrun, isSettleTypeMenuFenrun);

//           支付结果
        } else if (id == R.id.tv_pay_result_all) {// 不限
            // An empty code with a false flag means no status filter once confirmed; the labels
            // mirror the choice, with the chosen one blue and the rest black.
            statusMenu = "";
            isstatusMenu = false;
            binding.paymentRecordMenu.tvPayResultAll.setTextColor(mContext.getResources().getColor(R.color.color_0066ff));
            binding.paymentRecordMenu.tvPayResultReview.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvPayResultFail.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvPayResultGoing.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvPayResultSuccess.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvPayResultBack.setTextColor(Color.BLACK);
        } else if (id == R.id.tv_pay_result_review) {// 审核中
            statusMenu = "6";
            isstatusMenu = true;
            binding.paymentRecordMenu.tvPayResultAll.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvPayResultReview.setTextColor(mContext.getResources().getColor(R.color.color_0066ff));
            binding.paymentRecordMenu.tvPayResultFail.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvPayResultGoing.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvPayResultSuccess.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvPayResultBack.setTextColor(Color.BLACK);
        } else if (id == R.id.tv_pay_result_fail) {// 支付失败
            statusMenu = "2";
            isstatusMenu = true;
            binding.paymentRecordMenu.tvPayResultAll.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvPayResultReview.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvPayResultFail.setTextColor(mContext.getResources().getColor(R.color.color_0066ff));
            binding.paymentRecordMenu.tvPayResultGoing.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvPayResultBack.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvPayResultSuccess.setTextColor(Color.BLACK);
        } else if (id == R.id.tv_pay_result_going) {// 支付中
            statusMenu = "3";
            isstatusMenu = true;
            binding.paymentRecordMenu.tvPayResultAll.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvPayResultReview.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvPayResultFail.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvPayResultGoing.setTextColor(mContext.getResources().getColor(R.color.color_0066ff));
            binding.paymentRecordMenu.tvPayResultSuccess.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvPayResultBack.setTextColor(Color.BLACK);
        } else if (id == R.id.tv_pay_result_success) {// 支付成功
            statusMenu = "4";
            isstatusMenu = true;
            binding.paymentRecordMenu.tvPayResultAll.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvPayResultReview.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvPayResultFail.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvPayResultGoing.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvPayResultSuccess.setTextColor(mContext.getResources().getColor(R.color.color_0066ff));
            binding.paymentRecordMenu.tvPayResultBack.setTextColor(Color.BLACK);
        } else if (id == R.id.tv_pay_result_back) {// 支付驳回
            statusMenu = "7";
            isstatusMenu = true;
            binding.paymentRecordMenu.tvPayResultAll.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvPayResultReview.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvPayResultFail.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvPayResultGoing.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvPayResultSuccess.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvPayResultBack.setTextColor(mContext.getResources().getColor(R.color.color_0066ff));
//           我想要支付
        } else if (id == R.id.tv_freight_all) {// 不限
            typeMenu = "";
            istypeMenu = false;
            binding.paymentRecordMenu.tvFreightAll.setTextColor(mContext.getResources().getColor(R.color.color_0066ff));
            binding.paymentRecordMenu.tvFreightPrepare.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvFreightOil.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvFreight.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvFreightService.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvFreightInsure.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvDriverPay.setTextColor(Color.BLACK);
        } else if (id == R.id.tv_freight_prepare) {// 备货款
            typeMenu = "2";
            istypeMenu = true;
            binding.paymentRecordMenu.tvFreightAll.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvFreightPrepare.setTextColor(mContext.getResources().getColor(R.color.color_0066ff));
            binding.paymentRecordMenu.tvFreightOil.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvFreight.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvFreightService.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvFreightInsure.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvDriverPay.setTextColor(Color.BLACK);
        } else if (id == R.id.tv_freight_oil) {// 油气费
            typeMenu = "1";
            istypeMenu = true;
            binding.paymentRecordMenu.tvFreightAll.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvFreightPrepare.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvFreightOil.setTextColor(mContext.getResources().getColor(R.color.color_0066ff));
            binding.paymentRecordMenu.tvFreight.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvFreightService.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvFreightInsure.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvDriverPay.setTextColor(Color.BLACK);
        } else if (id == R.id.tv_freight) {// 运费款
            typeMenu = "3";
            istypeMenu = true;
            binding.paymentRecordMenu.tvFreightAll.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvFreightPrepare.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvFreightOil.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvFreight.setTextColor(mContext.getResources().getColor(R.color.color_0066ff));
            binding.paymentRecordMenu.tvFreightService.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvFreightInsure.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvDriverPay.setTextColor(Color.BLACK);
        } else if (id == R.id.tv_freight_service) {// 服务费
            typeMenu = "9";
            istypeMenu = true;
            binding.paymentRecordMenu.tvFreightAll.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvFreightPrepare.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvFreightOil.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvFreight.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvFreightService.setTextColor(mContext.getResources().getColor(R.color.color_0066ff));
            binding.paymentRecordMenu.tvFreightInsure.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvDriverPay.setTextColor(Color.BLACK);
        } else if (id == R.id.tv_freight_insure) {// 保险
            typeMenu = "5";
            istypeMenu = true;
            binding.paymentRecordMenu.tvFreightAll.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvFreightPrepare.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvFreightOil.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvFreight.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvFreightInsure.setTextColor(mContext.getResources().getColor(R.color.color_0066ff));
            binding.paymentRecordMenu.tvFreightService.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvDriverPay.setTextColor(Color.BLACK);
        } else if (id == R.id.tv_driver_pay) {// 司机付款
            typeMenu = "20";
            istypeMenu = true;
            binding.paymentRecordMenu.tvFreightAll.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvFreightPrepare.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvFreightOil.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvFreight.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvFreightInsure.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvFreightService.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvDriverPay.setTextColor(mContext.getResources().getColor(R.color.color_0066ff));

//           支付方式
        } else if (id == R.id.tv_pay_way_all) {// 不限
            // Pay-way codes 1, 2 and 3 are staged in payMenu, and confirm copies them to payMode.
            // The drawer-closed listener does not repaint these labels, so they keep the last
            // tapped color.
            payMenu = "";
            mIsPayWayMenu = false;
            binding.paymentRecordMenu.tvPayWayAll.setTextColor(mContext.getResources().getColor(R.color.color_0066ff));
            binding.paymentRecordMenu.tvPayAccount.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvPayTicket.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvPayGoods.setTextColor(Color.BLACK);
        } else if (id == R.id.tv_pay_account) {
            payMenu = "1";
            mIsPayWayMenu = true;
            binding.paymentRecordMenu.tvPayWayAll.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvPayAccount.setTextColor(mContext.getResources().getColor(R.color.color_0066ff));
            binding.paymentRecordMenu.tvPayTicket.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvPayGoods.setTextColor(Color.BLACK);
        } else if (id == R.id.tv_pay_ticket) {
            payMenu = "2";
            mIsPayWayMenu = true;
            binding.paymentRecordMenu.tvPayWayAll.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvPayAccount.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvPayTicket.setTextColor(mContext.getResources().getColor(R.color.color_0066ff));
            binding.paymentRecordMenu.tvPayGoods.setTextColor(Color.BLACK);
        } else if (id == R.id.tv_pay_goods) {
            payMenu = "3";
            mIsPayWayMenu = true;
            binding.paymentRecordMenu.tvPayWayAll.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvPayAccount.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvPayTicket.setTextColor(Color.BLACK);
            binding.paymentRecordMenu.tvPayGoods.setTextColor(mContext.getResources().getColor(R.color.color_0066ff));

//          支付时间
        } else if (id == R.id.tv_pay_start_time) {
            // The start and end labels open the picker in mode 1 or 2 with their own titles, and a
            // saved pick fills the matching text view.
            showDatePopUp(getResources().getString(R.string.seller_pay_apply_start), 1);
        } else if (id == R.id.tv_pay_end_time) {
            showDatePopUp(getResources().getString(R.string.seller_pay_apply_end), 2);

//            按钮
        } else if (id == R.id.btn_search_reset) {// 重置
            // Reset clears staged and applied filters at once but leaves the drawer open. The list
            // reloads when the drawer next closes, through isReset.
            viewReset();
        } else if (id == R.id.btn_search_sure) {// 确认
            // Confirm needs both days picked or neither. With a start picked (signStartDate above
            // 0) and no end (0), a toast is shown, the drawer stays open and nothing is applied.
            if (signEndDate == 0 && signStartDate > 0 || signEndDate > 0 && signStartDate == 0) {
                ToastUtil.shortToast(this, getResources().getString(R.string.seller_please_input_start_date_and_end_date));
            } else {
                // isSure is set before the drawer is closed below, so the drawer-closed listener
                // sees it and refreshes.
                isSure = true;
//                    结算方
                if (isSettleTypeMenuAll) {
                    // All being on overrides any option codes and clears the settle filter, so no
                    // settleType key is sent.
                    settleType = "";
                } else if (!TextUtils.isEmpty(settleTypeMenuBroker) || !TextUtils.isEmpty(settleTypeMenuDriver) || !TextUtils.isEmpty(settleTypeMenuDayi) || !TextUtils.isEmpty(settleTypeMenuFenrun)) {
                    // Several settle types can be chosen at once, so their codes are joined in a
                    // fixed order: broker, driver, Dayi, fenrun. Every slot is kept even when it
                    // is empty. With broker and Dayi chosen the value is "1,,3,". If All is off
                    // and no option is set, settleType is cleared.
                    settleType = settleTypeMenuBroker + "," + settleTypeMenuDriver + "," + settleTypeMenuDayi + "," + settleTypeMenuFenrun;
                } else {
                    settleType = "";
                }

//                   结算方  支付结果  我想要付款 标志位更新
                isSettleType = (isSettleTypeMenuDayi || isSettleTypeMenuDriver || isSettleTypeMenuBroker || isSettleTypeMenuFenrun);

                // Staged status, type and pay way become the applied values that onRefresh and
                // onLoad read.
                status = statusMenu;
                isstatus = isstatusMenu;
                type = typeMenu;
                istype = istypeMenu;
                mIsPayWayChoosed = mIsPayWayMenu;
                payMode = payMenu;

//                    支付时间
                String sts = binding.paymentRecordMenu.tvPayStartTime.getText().toString().trim();
                // The range is read from the text views, which the picker fills only after its own
                // start-before-end check passes.
                String ets = binding.paymentRecordMenu.tvPayEndTime.getText().toString().trim();
                if (!TextUtils.isEmpty(sts) && !TextUtils.isEmpty(ets)) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                    long st = 0, et = 0;// 初始化
                    if (sts.contains("/")) {
                        try {
                            st = sdf.parse(sts).getTime(); //得到毫秒
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    //  取结束时间那天最后一毫秒
                    if (ets.contains("/")) {
                        try {
                            // Choosing the same day for both ends gives et - st = 86,399,999, so a
                            // one-day range passes the check below.
                            et = (sdf.parse(ets).getTime() + 86400 * 1000L) - 1L;
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    // An end before the start shows a toast and returns before closeMenu, so the
                    // drawer stays open and startTime and endTime keep their earlier values.
                    if (et < st) {
                        ToastUtil.shortToast(mContext, "结束日期应在开始日期之后");
                        return;
                    } else {
                        startTime = sts;
                        endTime = ets;
                    }
                } else {
                    // With either text empty, the applied range is cleared and no date keys are
                    // sent.
                    startTime = "";
                    endTime = "";
                }
                // Closing the drawer fires onDrawerClosed, which sees isSure and calls onRefresh
                // with the new applied values.
                closeMenu();// 关闭菜单后刷新

            }
        }
    }

/**********************************  方法 ********************************/

    /**
     * 结算方 多选
     *
     * @param v       点击的结算方选项
     * @param isCheck 该选项当前是否已选中
     */
    private void checkSettlementType(TextView v, boolean isCheck) {
        // The if chain compares view identity. For All it turns every option off and clears their
        // codes; for an option it stages that option's code and turns All off. Tapping Driver and
        // then Dayi stages "2" and "3", and confirm then builds ",2,3,".
        if (!isCheck) {
            if (v == binding.paymentRecordMenu.tvPayerAll) {
                settleTypeMenuAll = "";
                v.setTextColor(getResources().getColor(R.color.color_0066ff));
                isSettleTypeMenuAll = true;
                binding.paymentRecordMenu.tvPayerDriver.setTextColor(Color.BLACK);
                binding.paymentRecordMenu.tvPayerVehicle.setTextColor(Color.BLACK);
                binding.paymentRecordMenu.tvPayerDayi.setTextColor(Color.BLACK);
                binding.paymentRecordMenu.tvPayerFenrun.setTextColor(Color.BLACK);
                isSettleTypeMenuDriver = false;
                isSettleTypeMenuBroker = false;
                isSettleTypeMenuDayi = false;
                isSettleTypeMenuFenrun = false;
                settleTypeMenuDriver = "";
                settleTypeMenuBroker = "";
                settleTypeMenuDayi = "";
                settleTypeMenuFenrun = "";
            }

            if (v == binding.paymentRecordMenu.tvPayerDriver) {
                settleTypeMenuDriver = "2";
                v.setTextColor(getResources().getColor(R.color.color_0066ff));
                isSettleTypeMenuDriver = true;
                isSettleTypeMenuAll = false;
                binding.paymentRecordMenu.tvPayerAll.setTextColor(Color.BLACK);
            }
            if (v == binding.paymentRecordMenu.tvPayerVehicle) {
                settleTypeMenuBroker = "1";
                v.setTextColor(getResources().getColor(R.color.color_0066ff));
                isSettleTypeMenuBroker = true;
                isSettleTypeMenuAll = false;
                binding.paymentRecordMenu.tvPayerAll.setTextColor(Color.BLACK);// 全部
            }
            if (v == binding.paymentRecordMenu.tvPayerDayi) {
                settleTypeMenuDayi = "3";
                v.setTextColor(getResources().getColor(R.color.color_0066ff));
                isSettleTypeMenuDayi = true;
                isSettleTypeMenuAll = false;
                binding.paymentRecordMenu.tvPayerAll.setTextColor(Color.BLACK);
            }
            if (v == binding.paymentRecordMenu.tvPayerFenrun) {
                settleTypeMenuFenrun = "4";
                v.setTextColor(getResources().getColor(R.color.blue));
                isSettleTypeMenuFenrun = true;
                isSettleTypeMenuAll = false;
                binding.paymentRecordMenu.tvPayerAll.setTextColor(Color.BLACK);
            }

        } else {
            // 取消选中
            v.setTextColor(Color.BLACK);
            // Only the tapped item is turned off. Turning off the last option does not turn All
            // back on, which leaves no settle label highlighted, and confirm then takes the branch
            // that clears settleType. Tapping All while it is on just turns All off.
            if (v == binding.paymentRecordMenu.tvPayerDayi) {
                isSettleTypeMenuDayi = false;
                settleTypeMenuDayi = "";
            }
            if (v == binding.paymentRecordMenu.tvPayerVehicle) {
                settleTypeMenuBroker = "";
                isSettleTypeMenuBroker = false;
            }
            if (v == binding.paymentRecordMenu.tvPayerDriver) {
                settleTypeMenuDriver = "";
                isSettleTypeMenuDriver = false;
            }
            if (v == binding.paymentRecordMenu.tvPayerAll) {
                settleTypeMenuAll = "";
                isSettleTypeMenuAll = false;
            }
            if (v == binding.paymentRecordMenu.tvPayerFenrun) {
                settleTypeMenuFenrun = "";
                isSettleTypeMenuFenrun = false;
            }
        }
    }

    /**
     * 筛选条件重置
     */
    private void viewReset() {
        // Both picked days go back to 0 so that the both-or-neither check on a later confirm
        // passes.
        signStartDate = 0;
        signEndDate = 0;
        // The drawer-closed listener reads this flag and runs onRefresh when the drawer closes.
        isReset = true;

        //值复位
        settleType = "";
        // Staged and applied values are cleared together, so the refresh sends no filters and
        // reopening the drawer shows nothing chosen.
        settleTypeMenuAll = "";
        settleTypeMenuBroker = "";
        settleTypeMenuDriver = "";
        settleTypeMenuDayi = "";
        settleTypeMenuFenrun = "";
        isSettleType = false;
        // All is painted as selected below while this flag stays false. Confirming without further
        // taps then takes the last settle branch and keeps settleType empty.
        isSettleTypeMenuAll = false;
        isSettleTypeMenuBroker = false;
        isSettleTypeMenuDriver = false;
        isSettleTypeMenuDayi = false;
        isSettleTypeMenuFenrun = false;

        statusMenu = "";
        isstatusMenu = false;
        status = "";
        isstatus = false;

        typeMenu = "";
        istypeMenu = false;
        type = "";
        istype = false;

        payMenu = "";
        payMode = "";
        mIsPayWayChoosed = false;  // 支付方式标志位
        mIsPayWayMenu = false;  // 支付方式菜单标志位

        startTime = "";
        endTime = "";

        // In each group the All label is painted blue and the rest black. Clearing the date text
        // views makes a later confirm see no range.
        binding.paymentRecordMenu.tvPayerAll.setTextColor(mContext.getResources().getColor(R.color.color_0066ff));
        binding.paymentRecordMenu.tvPayerVehicle.setTextColor(Color.BLACK);
        binding.paymentRecordMenu.tvPayerDriver.setTextColor(Color.BLACK);
        binding.paymentRecordMenu.tvPayerDayi.setTextColor(Color.BLACK);
        binding.paymentRecordMenu.tvPayerFenrun.setTextColor(Color.BLACK);

        binding.paymentRecordMenu.tvPayResultAll.setTextColor(mContext.getResources().getColor(R.color.color_0066ff));
        binding.paymentRecordMenu.tvPayResultReview.setTextColor(Color.BLACK);
        binding.paymentRecordMenu.tvPayResultFail.setTextColor(Color.BLACK);
        binding.paymentRecordMenu.tvPayResultGoing.setTextColor(Color.BLACK);
        binding.paymentRecordMenu.tvPayResultSuccess.setTextColor(Color.BLACK);
        binding.paymentRecordMenu.tvPayResultBack.setTextColor(Color.BLACK);

        binding.paymentRecordMenu.tvFreightAll.setTextColor(mContext.getResources().getColor(R.color.color_0066ff));
        binding.paymentRecordMenu.tvFreightPrepare.setTextColor(Color.BLACK);
        binding.paymentRecordMenu.tvFreightOil.setTextColor(Color.BLACK);
        binding.paymentRecordMenu.tvFreight.setTextColor(Color.BLACK);
        binding.paymentRecordMenu.tvFreightInsure.setTextColor(Color.BLACK);
        binding.paymentRecordMenu.tvFreightService.setTextColor(Color.BLACK);
        binding.paymentRecordMenu.tvDriverPay.setTextColor(Color.BLACK);

        binding.paymentRecordMenu.tvPayWayAll.setTextColor(mContext.getResources().getColor(R.color.color_0066ff));
        binding.paymentRecordMenu.tvPayAccount.setTextColor(Color.BLACK);
        binding.paymentRecordMenu.tvPayTicket.setTextColor(Color.BLACK);
        binding.paymentRecordMenu.tvPayGoods.setTextColor(Color.BLACK);

        binding.paymentRecordMenu.tvPayStartTime.setText("");
        binding.paymentRecordMenu.tvPayEndTime.setText("");
    }

    /**
     * 关闭菜单栏
     */
    public void closeMenu() {
        // Closing the drawer fires onDrawerClosed, which repaints from the applied values and runs
        // any pending refresh.
        binding.drawerLayout.closeDrawer(Gravity.END);
    }

    /**
     * 打开菜单栏
     */
    public void openMenu() {
        // Opens the drawer from code, which works even though init locked it closed against
        // swipes.
        binding.drawerLayout.openDrawer(Gravity.END);
    }

    /**
     * 处理菜单栏监听返回
     */
    @Override
    public void onBackPressed() {
        // An open drawer is closed first, which runs the same drawer-closed listener as confirm.
        // Otherwise the default back handling runs.
        if (binding.drawerLayout.isDrawerOpen(Gravity.END)) {
            binding.drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 显示日期选择(开始、结束)
     * @param titleText 标题
     * @param type 1 开始时间, 2 结束时间
     *
     */
    private void showDatePopUp(String titleText, final int type) {
        // A window is built when none is held or the held one was built for the other mode.
        // mType records the mode of the held window; the listener's type comes from this call.
        if (mTimePopupWindow == null || mType != type) {
            switch (type) {
                case 1:
//                  开始时间
                     mTimePopupWindow = new TimePopupWindow(this, 1);
                    break;
                case 2:
//                   结束时间
                     mTimePopupWindow = new TimePopupWindow(this, 2);
                    break;
            }
        }
        // mType is updated after a possible rebuild, so the next call can tell whether the held
        // window is in the mode it asks for.
        mType = type;

        // Title, colors and the year wheel are set on every show, including when a held window is
        // reused.
        mTimePopupWindow.setTitleTv(titleText);
        mTimePopupWindow.setBorderColor(getResources().getDrawable(R.drawable.seller_bg_w_0066ff_w2_c_5_a));
        mTimePopupWindow.setSaveColor(getResources().getColor(R.color.color_0066ff));
        // 显示年份滚轮
        mTimePopupWindow.setYearWvVisibility(View.VISIBLE);

        // 时间选择后回调
        mTimePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Only a saved pick is handled. A dismiss without save leaves the window held, and
                // the next opening in the same mode reuses it.
                if (mTimePopupWindow.isSaveClicked()) {
                    switch (type) {
                        case 1:
//                          开始时间

                            signStartDate = DateUtil.getStringToDate(mTimePopupWindow.getStartDate(), "yyyy/MM/dd");

                            // A start is rejected only when an end is already picked and the start
                            // is later. Equal days pass, since only a greater start is rejected. A
                            // rejection zeroes signStartDate, shows a toast and returns before the
                            // text view is set and before the window is dropped.
                            if (mTimePopupWindow.getStartDate() != null && signEndDate != 0
                                    && signStartDate > signEndDate) {
                                signStartDate = 0;
                                ToastUtil.shortToast(PaymentRecordActivity.this,"结束日期必须大于等于开始日期");
                                return;
                            }
                            binding.paymentRecordMenu.tvPayStartTime.setTextColor(getResources().getColor(R.color.color_0066ff));
                            binding.paymentRecordMenu.tvPayStartTime.setText(mTimePopupWindow.getStartDate());
                            break;
                        case 2:// 结束时间
                            // Mirror of the start case: an end earlier than a picked start is
                            // rejected, signEndDate goes back to 0 and the end text view keeps its
                            // old value.
                            signEndDate = DateUtil.getStringToDate(mTimePopupWindow.getEndDate(), "yyyy/MM/dd");

                            if (mTimePopupWindow.getEndDate() != null && signStartDate != 0
                                    && signStartDate > signEndDate) {
                                signEndDate = 0;
                                ToastUtil.shortToast(PaymentRecordActivity.this,"结束日期必须大于等于开始日期");
                                return;
                            }
                            binding.paymentRecordMenu.tvPayEndTime.setTextColor(getResources().getColor(R.color.color_0066ff));
                            binding.paymentRecordMenu.tvPayEndTime.setText(mTimePopupWindow.getEndDate());
                            break;
                    }
                    // Dropping the window after a saved pick makes the next opening build a fresh
                    // one for its mode.
                    mTimePopupWindow = null;
                }
            }
        });
        // The window is shown only after the dismiss listener is installed, so its result is
        // handled however it closes.
        mTimePopupWindow.showBottom();
    }

}
