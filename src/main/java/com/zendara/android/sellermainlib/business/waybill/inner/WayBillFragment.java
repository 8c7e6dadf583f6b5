/*
 * Shows one status tab of waybills as a pull-to-refresh, load-more list and runs the payment
 * application for a row. A refresh asks the presenter for waybill permissions; onPermissionReturn
 * stores them and reloads the list, which comes back through updateWayBillList, while onLoad
 * appends further pages to the same adapter. Tapping a row's pay button fetches pay data, and
 * confirming the popup posts a sticky ApplyPayEvent. This fragment's own subscriber turns the
 * matching event into the payment request. The fields mType, mSettleObj, billingCid, clickCount
 * and eventCount are shared between these callbacks.
 */
package com.zendara.android.sellermainlib.business.waybill.inner;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.solrevel.zrecyclerviewlib.RvItemClickListener;
import cc.solrevel.zrecyclerviewlib.ZRecyclerView;
import cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout;
import cc.solrevel.zrecyclerviewlib.example.empty.EmptyEnum;

import com.zendara.android.commonlib.bean.DicBean;
import com.zendara.android.commonlib.utils.ARouterUtil;
import com.zendara.android.commonlib.utils.ConstantsUtil;
import com.zendara.android.commonlib.utils.EventBusUtil;
import com.zendara.android.commonlib.utils.NumberUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.popdialoglib.CallDialog;
import com.zendara.android.popdialoglib.NormalDialog;
import com.zendara.android.popdialoglib.PayApplyPopupWindow;
import com.zendara.android.sellercommonlib.base.SellerBasePFragment;
import com.zendara.android.sellercommonlib.bean.MenuFunctionListBean;
import com.zendara.android.sellercommonlib.bean.PayMsgBean;
import com.zendara.android.sellercommonlib.bean.WayBillBean;
import com.zendara.android.sellercommonlib.dto.RvEmptyData;
import com.zendara.android.sellercommonlib.events.AfterPayRefreshEvent;
import com.zendara.android.sellercommonlib.events.ApplyPayEvent;
import com.zendara.android.sellercommonlib.events.BackName;
import com.zendara.android.sellercommonlib.events.WayBillFragmentReflushEvent;
import com.zendara.android.sellercommonlib.listeners.WayBillDiyClickListener;
import com.zendara.android.sellercommonlib.utils.cache.UserAuthorityUtil;
import com.zendara.android.sellercommonlib.utils.cache.UserAuthorityUtil.AuthorityType;
import com.zendara.android.sellercommonlib.view.RecycleViewDivider;
import com.zendara.android.sellercommonlib.view.RvEmptyView;
import com.zendara.android.sellermainlib.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own presenter view, as the refresh and load-more listener of the layout, and as the
 * row click listener of the adapter.
 */
public class WayBillFragment extends SellerBasePFragment<IWayBillView, WayBillPresenter<IWayBillView>> implements IWayBillView, ZRvRefreshAndLoadMoreLayout.OnRvRefreshAndLoadMoreListener, RvItemClickListener {

    private ZRecyclerView mRecycler;
    private WayBillAdapter adapter;
    private ZRvRefreshAndLoadMoreLayout refreshLayout;
    /**
     * Tab type: set from the "type" argument and possibly replaced by a
     * WayBillFragmentReflushEvent. It is sent with list requests, filters ApplyPayEvents and picks
     * the sub_source for the detail page.
     */
    private String mType = "";
    /**
     * clickCount counts confirmed pay applications in this fragment, and eventCount counts
     * ApplyPayEvent deliveries of this tab's type. A payment request is sent only while the two are equal.
     */
    private int clickCount;
    private int eventCount;
    /**
     * mSettleObj and billingCid hold the settle object and cid of the row whose button was tapped
     * last; showApplyPop reads them to decide whether the amount can be edited.
     */
    private int mSettleObj;
    private long billingCid;

    /**
     * 小数保留位数
     */
    private final int digits = 2;
    /**
     * Whether the pay popup shows its tip, copied from the tapped row's isPayDriverFirst flag.
     */
    private boolean isShowDriverP = false;

    @Override
    protected WayBillPresenter<IWayBillView> initPresenter() {
        return new WayBillPresenter<>(getContext());
    }

    /**
     * The only way the type reaches the fragment: it is stored under "type" and read back in
     * onCreateView, so a fragment made with the plain constructor keeps an empty type.
     */
    public static WayBillFragment newInstance(String type) {
        WayBillFragment fragment = new WayBillFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Sticky, so a refresh request posted before this fragment registered is still delivered when
     * it registers in onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void executeWayBillFragmentReflushEvent(WayBillFragmentReflushEvent event) {
        // A non-empty type in the event switches this fragment to that tab type before refreshing;
        // a null or empty type keeps the current one.
        if (event != null && !TextUtils.isEmpty(event.getType())) {
            mType = event.getType();
        }
        // refreshLayout is null until initView has run, hence the check.
        if (refreshLayout != null) {
            refreshLayout.onRefresh();
        }
        // Removing the sticky copy stops the same request from being replayed at the next
        // registration.
        EventBusUtil.getInstance().removeStickyEvent(event);
    }

    /**
     * Not sticky, so it only reacts to payments that finish while this fragment is registered, and
     * only when the event data equals "申请付款".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void executeAfterPayRefreshEvent(AfterPayRefreshEvent event) {
        if (event.getData().equals("申请付款")) {//付款成功后刷新自己
            refreshLayout.autoRefresh();
        }
        EventBusUtil.getInstance().removeStickyEvent(event);
    }

    /**
     * Receives the ApplyPayEvent posted by showApplyPop. Each registered instance gets the event,
     * so the type check keeps other tabs from counting it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void executeApplyPayEvent(ApplyPayEvent event) {
        if (event.getType().equals(mType)) {
            eventCount++;
            // Trace: after one confirmed popup clickCount is 1, and the matching event raises
            // eventCount to 1, so one applyPay is sent. With two confirmations, clickCount reaches
            // 2; the first event makes eventCount 1 and sends nothing, and the second makes it 2
            // and sends the request with that event's data.
            if (eventCount == clickCount) {
                basePresenter.applyPay(event.getOrderId(), event.getCount(), event.getApplyServiceAmount(), event.isServiceOpen());
            }
        }
        EventBusUtil.getInstance().removeStickyEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.seller_fragment_way_bill, container, false);
        // Without arguments mType stays empty.
        if (getArguments() != null) {
            mType = getArguments().getString("type");
        }
        initView(view);
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the unit dictionary, and its callback refreshUnit starts the list
        // refresh, so returning to the screen reloads the list.
        basePresenter.getUnit();
        // Registering here also delivers any pending sticky refresh or pay event.
        EventBusUtil.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        // Clears all three sticky event types before unregistering, so none of them is replayed to
        // a later instance.
        EventBusUtil.getInstance().removeStickyEvent(WayBillFragmentReflushEvent.class).removeStickyEvent(AfterPayRefreshEvent.class).removeStickyEvent(ApplyPayEvent.class).unregister(this);
        super.onDestroy();
    }

    /**
     * 初始化view
     *
     * @param view
     */
    private void initView(View view) {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRvRefreshAndLoadMoreListener(this);
        // The recycler comes from the refresh layout, so the list and the refresh state live in
        // one widget.
        mRecycler = refreshLayout.zRv;
        // 1 = 纵向分割线
        RecycleViewDivider viewDivider = new RecycleViewDivider(getContext(), 1, 30, Color.TRANSPARENT);
        mRecycler.addItemDecoration(viewDivider);
        // 底部留出批量付款按钮（56dp + 上下边距16dp）的高度，最后一行可滚到按钮之上
        mRecycler.setPadding(0, 0, 0, (int) (88 * getResources().getDisplayMetrics().density));
        mRecycler.setClipToPadding(false);

        // Empty-state view attached to the recycler, with the empty-waybill image and the
        // no-history text.
        RvEmptyData eOrderData = new RvEmptyData(R.mipmap.seller_img_way_bill_empty, getString(R.string.seller_no_way_bill_history), "", EmptyEnum.STATUE_DEFAULT);
        RvEmptyView rvEmptyView = new RvEmptyView(mContext, eOrderData);
        mRecycler.addEmptyView(rvEmptyView);

        adapter = new WayBillAdapter();
        mRecycler.setAdapter(adapter);
        // Whole-row taps go to onRvItemClick, while taps on buttons inside a row reach
        // itemDiyClickListener through the holder binding.
        adapter.setRvItemClickListener(this);
        mRecycler.regRvItemDiyCViewClickListener(itemDiyClickListener);
    }


    /**
     * The dictionary itself is not used here; its arrival only triggers the list refresh.
     */
    @Override
    public void refreshUnit(ArrayList<DicBean> list) {
        refreshLayout.autoRefresh();
    }

    /**
     * Opens the pay application popup with the returned order data and amounts.
     */
    @Override
    public void payMsgBack(String data, PayMsgBean payMsgBean) {
        showApplyPop(data, payMsgBean, "1");
    }

    /**
     * Second step of a refresh: store the permissions, then reload the list for the current type.
     */
    @Override
    public void onPermissionReturn(ArrayList<MenuFunctionListBean> results) {
        if (results != null && results.size() > 0) {
            // Only the ORDER authority is cleared before saving; PAY, PLAN and ME are overwritten
            // only when the response has their menu code. A null or empty result skips storage,
            // but the list is still reloaded.
            UserAuthorityUtil.removeUserAuthority(AuthorityType.ORDER);

            for (MenuFunctionListBean menuFunctionListBean : results) {
                if (AuthorityType.ORDER.getType().equals(menuFunctionListBean.getMenuCode())) {
                    UserAuthorityUtil.saveUserAuthority(menuFunctionListBean.getMenuFunctionBeans(), AuthorityType.ORDER);
                } else if (AuthorityType.PAY.getType().equals(menuFunctionListBean.getMenuCode())) {
                    UserAuthorityUtil.saveUserAuthority(menuFunctionListBean.getMenuFunctionBeans(), AuthorityType.PAY);
                } else if (AuthorityType.PLAN.getType().equals(menuFunctionListBean.getMenuCode())) {
                    UserAuthorityUtil.saveUserAuthority(menuFunctionListBean.getMenuFunctionBeans(), AuthorityType.PLAN);
                } else if (AuthorityType.ME.getType().equals(menuFunctionListBean.getMenuCode())) {
                    UserAuthorityUtil.saveUserAuthority(menuFunctionListBean.getMenuFunctionBeans(), AuthorityType.ME);
                }
            }
        }
        basePresenter.refreshWayBillList(mType);
    }

    @Override
    public void updateWayBillList(WayBillBean bean, boolean isLoadMore) {
        // A refresh replaces all rows and ends the pull spinner; a load-more appends rows and ends
        // the loading footer.
        if (!isLoadMore) {//刷新
            ArrayList<WayBillBean.ListBean> listBeans = bean.getList();
            adapter.setData(listBeans);
            adapter.notifyDataSetChanged();
            refreshLayout.setRefreshing(false);
        } else {//加载更多
            adapter.addData(bean.getList());
            mRecycler.setLoading(false);
        }
    }

    /**
     * Ends both indicators at once, whichever one was running.
     */
    @Override
    public void stopLoadAndRefresh() {
        refreshLayout.setRefreshing(false);
        mRecycler.setLoading(false);
    }

    @Override
    public void onRefresh() {
        //获取运单权限，返回后刷新列表
        basePresenter.getWBPermission(this.getActivityP());
    }

    @Override
    public void onLoad() {
        // Trace: with getPageNum() 3 and getTotalPage() 3 another page is requested; with 4 of 3
        // only the loading footer is stopped.
        if (basePresenter.getPageNum() <= basePresenter.getTotalPage()) {
            basePresenter.loadMoreList(mType);
        } else {
            mRecycler.setLoading(false);
        }
    }

    @Override
    public void onRvItemClick(View itemView, int position, int itemViewType) {
        // With no rows, a tap shows a hint toast instead of opening a detail page.
        if (adapter.getData().size() != 0) {
            // Posted sticky, so a screen opened afterwards can still receive the list title.
            EventBusUtil.getInstance().postSticky(new BackName(getString(R.string.seller_way_bill_name)));
            String id = adapter.getData().get(position).getId();
            HashMap<String, Object> params = new HashMap<>();
            params.put("source", "order_page");
            params.put("third_source", "");
            // Maps the tab type to the sub_source parameter; types not listed, such as "3", send
            // no sub_source key.
            switch (mType) {
                case "1":
                    params.put("sub_source", "all");
                    break;
                case "2":
                    params.put("sub_source", "waiting_receive_order");
                    break;
                case "4":
                    params.put("sub_source", "ongoing");
                    break;
                case "5":
                    params.put("sub_source", "waiting_sign_order");
                    break;
                case "11":
                    params.put("sub_source", "finished");
                    break;
                case "13":
                    params.put("sub_source", "cancelled");
                    break;
                case "12":
                    params.put("sub_source", "signed");
                    break;
                default:
                    break;
            }
            params.put("id", id);
            // Opens the order detail page by route path with the id and the source parameters.
            ARouterUtil.getInstance().enterActivity("/sellerwaybilllib/OrderDetailActivity", params);

        } else {
            ToastUtil.shortToast(getContext(), getString(R.string.seller_way_bill_add_plan));
        }

    }

    /**
     * Handles the buttons inside a row; WayBillHolderBinding wires it to each row.
     */
    private final WayBillDiyClickListener itemDiyClickListener = new WayBillDiyClickListener() {
        @Override
        public void onRvItemShowPop(View view, String orderId, String totalAmount, String allowAmount, String finishAmount, int type, int settleObj, String status, long cid, boolean isPayDriverFirst) {
            // Stored before the view check, so every call of this callback updates the values that
            // showApplyPop will read.
            mSettleObj = settleObj;
            billingCid = cid;
            // Only the tv_ask button starts a payment application.
            if (view.getId() == R.id.tv_ask) {
                isShowDriverP = isPayDriverFirst;
                // A settleObj of 4, or any settleObj with cid 17, allows the request only when the
                // status is above 4. The status is parsed with Integer.valueOf, so it must be
                // numeric text. Example: settleObj 2, cid 17, status "5" fetches pay data; status
                // "3" shows the toast; cid 9 fetches regardless of status.
                if (mSettleObj == 4) {
                    if (Integer.valueOf(status) > 4) {
                        basePresenter.getRepayMsg(orderId);
                    } else {
                        ToastUtil.shortToast(mContext, "结算对象为「承运人（自动分润）」，签收后才可申请付款；");
                    }
                } else {
                    if (cid == 17) {
                        if (Integer.valueOf(status) > 4) {
                            basePresenter.getRepayMsg(orderId);
                        } else {
                            ToastUtil.shortToast(mContext, "运单签收后才可申请付款");
                        }
                    } else {
                        basePresenter.getRepayMsg(orderId);
                    }

                }
                // Recorded for each tv_ask tap, including taps blocked by the status check.
                umengBuriedPoint(ConstantsUtil.CLICK_ORDER_LIST_PAYMENT);
            }
        }

        @Override
        public void onRvItemShowPhone(View view, String phone, int settleObj) {
            if (view.getId() == R.id.tv_call_drive) {
                umengBuriedPoint(ConstantsUtil.CLICK_ORDER_LIST_PHONE);
                // The call dialog title depends on whether settleObj is 4.
                if (settleObj == 4) {
                    showPhone(mContext, phone, mContext.getString(R.string.seller_way_bill_connect_shipowner));
                } else {
                    showPhone(mContext, phone, mContext.getString(R.string.seller_way_bill_connect_driver));
                }
            } else if (view.getId() == R.id.tv_wb_error_tip) {
                showVerifyPop(phone);
            }
        }

        @Override
        public void onRvItemDiyCViewClick(View item) {

        }
    };

    /**
     * Shows a dialog with a fixed title, data as its body and a single button that closes it.
     */
    private void showVerifyPop(String data) {
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.showNoPermissionDialog();
        if (!TextUtils.isEmpty("核验异常")) {
            dialog.setShowTitle(true);
            dialog.setTitle("核验异常");
        } else {
            dialog.setShowTitle(false);
        }
        dialog.setShowEnsure(true);
        dialog.setTvSureText("我知道了");
        dialog.setTvContentText(data);
        dialog.setOnEnsureClickListener(new NormalDialog.OnEnsureClickListener() {
            @Override
            public void onEnsureClick() {
                dialog.closeDialog();
            }
        });
    }

    /**
     * The popup shows the amounts with a ¥ prefix; the current allowed amount is passed without
     * the prefix as the input value.
     */
    private void showApplyPop(String data, PayMsgBean msg, String source) {
        PayApplyPopupWindow popupWindow = new PayApplyPopupWindow(getActivityP());
        popupWindow.setTipVisibility(isShowDriverP);
        popupWindow.setSwitch(msg.isChargesMergedPayment());
        popupWindow.setMsg(msg.getServiceAmount(), String.format(getResources().getString(R.string.pop_pay_apply_fare_max), NumberUtil.bigDecimalConvertStr2(msg.getUnPaid())), "¥" + NumberUtil.bigDecimalConvertStr2(msg.getTotalAmount()), "¥" + NumberUtil.bigDecimalConvertStr2(msg.getHavePaid()), "¥" + NumberUtil.bigDecimalConvertStr2(msg.getUnPaid()), "¥" + NumberUtil.bigDecimalConvertStr2(msg.getUnApplied()), "¥" + NumberUtil.bigDecimalConvertStr2(msg.getHaveApplied()), "" + NumberUtil.bigDecimalConvertStr2(msg.getCurrentAllowApplyAmount()));
        // For settleObj 4 or cid 17, the amount field is disabled and filled with the current
        // allowed amount.
        if (mSettleObj == 4 || billingCid == 17) {
            popupWindow.isEtEnable(false, "" + msg.getCurrentAllowApplyAmount());
        }
        popupWindow.setOnSaveClickListener(new PayApplyPopupWindow.OnSaveClickListener() {
            @Override
            public void onSaveClick(int position, String pay, boolean isOpen) {
                // Empty input and input whose value is zero, such as "0.00", are rejected with a
                // toast.
                if (TextUtils.isEmpty(pay)) {
                    ToastUtil.shortToast(getActivityP(), "请输入运费金额");
                } else if (!TextUtils.isEmpty(pay) && new BigDecimal(pay).doubleValue() == 0) {
                    ToastUtil.shortToast(getActivityP(), "输入金额必须大于0");
                } else {
                    // Counted before posting, so executeApplyPayEvent already sees the raised
                    // clickCount when the event arrives.
                    clickCount++;
                    // Strips the currency sign and the thousands separators: "¥1,250.00" becomes
                    // "1250.00".
                    String subStr = pay.replaceAll("¥", "");
                    // The tab type goes into the event so that only fragments of this type act on
                    // it.
                    ApplyPayEvent event = new ApplyPayEvent(data, subStr.replaceAll(",", ""), mType, msg.getServiceAmount());
                    event.setServiceOpen(isOpen);
                    EventBusUtil.getInstance().postSticky(event);
                }
            }
        });
        popupWindow.showBottom();
    }

    /**
     * Builds the call dialog with the given title and number through its builder.
     */
    private void showPhone(Context context, String phone, String title) {
        new CallDialog.Builder()
                .setIsNormal(true)
                .setTvTitle(title)
                .setTvPhone(phone)
                .build(context);
    }
}
