package com.zendara.android.sellerplanlib.publishmodifyplan.dayi;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import cc.solrevel.amaplib.listeners.ZDistanceSearchListener;
import cc.solrevel.amaplib.listeners.ZRouteSearchListener;
import cc.solrevel.zflowlayoutlib.ZFlowLayout;
import cc.solrevel.zrecyclerviewlib.ZRecyclerView;
import com.zendara.android.commonlib.utils.DrawableUtil;
import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.adapter.PlanAddressAdapter;
import com.zendara.android.sellercommonlib.base.SellerBasePFragment;
import com.zendara.android.sellercommonlib.bean.AddressBean;
import com.zendara.android.sellerplanlib.popupwindow.OnFareSaveClickListener;
import java.util.ArrayList;

/**
 * Fragment for publishing a plan. Besides UI listeners, it receives route-search and
 * distance-search callbacks and the fare-save callback, so those results arrive on this instance.
 */
public class DaYiPlanFragment extends SellerBasePFragment<IDaYiPlanFragmentView, DaYiPlanFragmentPresenter<IDaYiPlanFragmentView>> implements
        IDaYiPlanFragmentView, View.OnClickListener, CompoundButton.OnCheckedChangeListener, ZRouteSearchListener,
        OnFareSaveClickListener, ZDistanceSearchListener {

    /**
     * Starts at 1 and is set to 1 again in setPlanView.
     */
    private int mPushMode = 1;
    private boolean mIsNo;
    private boolean advanceFund;
    private PlanAddressAdapter mAddressZhuangAdapter;
    private PlanAddressAdapter mAddressXieAdapter;
    private ArrayList<AddressBean> mAddressZhuangBeans;
    private ArrayList<AddressBean> mAddressXieBeans;

    private ZRecyclerView mRvZhuang;
    private TextView mTvZhuangContains;
    private TextView mTvZhuangAdd;
    private View mLineAddrBetween;
    private TextView mTvXieContains;
    private TextView mTvXieAdd;
    private ZRecyclerView mRvXie;
    private RelativeLayout mRlRouteName;
    private TextView mTvRouteNameTitle;
    private TextView mTvRouteName;
    private RelativeLayout mRlRouteDistance;
    private TextView mTvRouteDistance;
    private TextView mTvRouteDistanceUnit;
    private ImageView mIvDistance;
    private View mLineDistance;
    private RelativeLayout mRlRouteReceiver;
    private TextView mTvRouteReceiver;
    private RelativeLayout mRlGoodsValidity;
    private RelativeLayout mRlGoodsRemarks;
    private ZFlowLayout mFlexRemarks;
    private RelativeLayout mRlGoodsDrawer;
    private RelativeLayout mRlGoodsDrawee;
    private RelativeLayout mRlProcurement;
    private TextView mTvProcurement;
    private View mProcurementLine;
    private ImageView mIvProcurementIcon;
    private TextView mTvSignSet;
    private TextView mTvRemarkHint;
    private TextView mTvRemarks;
    private TextView mTvSettlement;
    private TextView mTvGoodsName;
    private TextView mTvGoodsWeight;
    private TextView mTvGoodsWeightUnit;
    private TextView mTvFare;
    private TextView mTvFareUnit;
    private RelativeLayout mRlPrepaid;
    private TextView mTvPrepaid;
    private TextView mTvPrepaidUnit;
    private TextView mTvOil;
    private TextView mTvOilUnit;
    private TextView mTvDrawee;
    private TextView mTvDrawer;
    private ImageView mIvDraweeIcon;
    private TextView mTvContractHint;
    private ImageView mIvContractArrow;
    private RelativeLayout mRlContract;
    private TextView mTvContract;
    private ImageView mIvArrow;
    private TextView mTvContactHint;
    private Button mBtnSend;
    private TextView mTvValidatyTime;
    private TextView mTvKind;
    private Switch mSwPrice;
    private View mPriceLine;
    private RelativeLayout mRlPrice;
    private TextView mTvPrice;
    private ImageView mIvPrice;
    private LinearLayout mLlInsure;
    private RelativeLayout mRlInsure;
    private TextView mTvInsureNote;
    private RelativeLayout mRlInsureNote;
    private View mLineInsNote;
    private TextView mTvGoodsAdvanceMoney;
    private ImageView mIvGoodsAdvanceMoneyIcon;
    private RelativeLayout mRlRouteLimit;
    private TextView mTvRouteLimitName;
    private RelativeLayout mRlNotCount;
    private TextView mTvNotCount;
    private View mViewGoodsNotCountLine;
    private Switch mSwPrepaid;
    private View mLinePrepaid;
    private RelativeLayout mRlOilCard;
    private View mLineOilCard;
    private View mLineFenrun;
    private RelativeLayout mRlFenrun;
    private View mLineFenrunObj;
    private RelativeLayout mRlFenrunObj;
    private TextView mTvFenrunObj;
    private View mLineFenrunWay;
    private RelativeLayout mRlFenrunWay;
    private TextView mTvFenrunWay;
    private TextView mTvFenrunWayUnit;
    private TextView mTvFenrunWayTitle;
    private TextView tvLoadUnloadFee;
    private TextView tvBalanceAccountPeriod;
    private TextView mTvLatestTakeTime;

    /** 发货人姓名 */
    private TextView mTvContactsPerson;
    /** 发货人电话 */
    private TextView mTvContactsTel;



    /**
     * Per the branch comments in setPlanView, 1 means no advance and 2 means advance. It must hold
     * its final value before initView, since setPlanView reads it only then.
     */
    private int shuntAdvanceType;



    /**
     * Binds every view from the inflated layout, wires the address adapters, sets the procurement
     * row from mIsNo, registers listeners, and finally applies the plan state. It assumes mIsNo
     * and shuntAdvanceType are already set.
     */
    private void initView(View view) {
        mTvZhuangContains = (TextView) view.findViewById(R.id.tv_deliver_zhuang_contain);  // 装货地-纯文字
        mTvZhuangAdd = (TextView) view.findViewById(R.id.tv_deliver_zhuang_add);  // 装货地-添加
        ((TextView) mTvZhuangAdd).setBackground(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"), 0, 0));
        mRvZhuang = (ZRecyclerView) view.findViewById(R.id.rv_deliver_zhuang);  // 装货地-列表
        mAddressZhuangAdapter = new PlanAddressAdapter();
        // The list is created empty and handed to the adapter before the adapter is attached, so
        // the RecyclerView's first layout has data to bind, even if none.
        mAddressZhuangBeans = new ArrayList<>();
        mAddressZhuangAdapter.setData(mAddressZhuangBeans);
        mRvZhuang.setAdapter(mAddressZhuangAdapter);
        mLineAddrBetween = (View) view.findViewById(R.id.line_addr_between);  // 中间分割条
        mTvXieContains = (TextView) view.findViewById(R.id.tv_deliver_xie_contain);  // 卸货地-纯文字
        mTvXieAdd = (TextView) view.findViewById(R.id.tv_deliver_xie_add);  // 卸货地-添加
        ((TextView) mTvXieAdd).setBackground(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"), 0, 0));
        mRvXie = (ZRecyclerView) view.findViewById(R.id.rv_deliver_xie);  // 卸货地-列表
        mAddressXieAdapter = new PlanAddressAdapter();
        // As with the loading list, the adapter gets its empty list before being set on the
        // RecyclerView.
        mAddressXieBeans = new ArrayList<>();
        mAddressXieAdapter.setData(mAddressXieBeans);
        mRvXie.setAdapter(mAddressXieAdapter);
        mRlRouteName = (RelativeLayout) view.findViewById(R.id.rl_plan_route_name);//途经地
        mTvRouteNameTitle = (TextView) view.findViewById(R.id.tv_plan_route_name_title);
        mTvRouteName = (TextView) view.findViewById(R.id.tv_plan_route_name);
        mRlRouteDistance = (RelativeLayout) view.findViewById(R.id.rl_plan_route_distance);//运输距离
        mTvRouteDistance = (TextView) view.findViewById(R.id.tv_plan_route_distance);
        mTvRouteDistanceUnit = (TextView) view.findViewById(R.id.tv_plan_route_distance_unit);
        mIvDistance = (ImageView) view.findViewById(R.id.iv_plan_route_distance_icon);
        mLineDistance = (View) view.findViewById(R.id.line_distance);
        mRlRouteReceiver = (RelativeLayout) view.findViewById(R.id.rl_plan_route_receiver);//收货人信息
        mTvRouteReceiver = (TextView) view.findViewById(R.id.tv_plan_route_receiver_name);
        mRlGoodsValidity = (RelativeLayout) view.findViewById(R.id.rl_goods_validity);//有效期
        mRlGoodsRemarks = (RelativeLayout) view.findViewById(R.id.rl_goods_remarks);//运输备注
        mFlexRemarks = (ZFlowLayout) view.findViewById(R.id.flebox_publish_remarks_hot);
        mRlGoodsDrawer = (RelativeLayout) view.findViewById(R.id.rl_goods_drawer);//开票方
        mRlGoodsDrawee = (RelativeLayout) view.findViewById(R.id.rl_goods_drawee);//收票方
        mRlProcurement = (RelativeLayout) view.findViewById(R.id.rl_goods_procurement);//采购员
        mTvProcurement = (TextView) view.findViewById(R.id.tv_goods_procurement);
        mProcurementLine = (View) view.findViewById(R.id.view_no_people_line);
        mIvProcurementIcon = (ImageView) view.findViewById(R.id.iv_goods_procurement_icon);
        mTvSignSet = (TextView) view.findViewById(R.id.tv_goods_sign_set);
        mTvRemarkHint = (TextView) view.findViewById(R.id.tv_goods_remarks_hint);
        mTvRemarks = (TextView) view.findViewById(R.id.tv_goods_remarks);

        mTvSettlement = (TextView) view.findViewById(R.id.tv_goods_settlement);
        mTvGoodsName = (TextView) view.findViewById(R.id.tv_goods_name);//承运货物

        mTvGoodsWeight = (TextView) view.findViewById(R.id.tv_goods_weight);//货物重量
        mTvGoodsWeightUnit = (TextView) view.findViewById(R.id.tv_goods_weight_unit);
        mTvFare = (TextView) view.findViewById(R.id.tv_goods_fare);//运费
        mTvFareUnit = (TextView) view.findViewById(R.id.tv_goods_fare_unit);
        mRlPrepaid = (RelativeLayout) view.findViewById(R.id.rl_goods_prepaid);//预付款
        mTvPrepaid = (TextView) view.findViewById(R.id.tv_goods_prepaid);
        mTvPrepaidUnit = (TextView) view.findViewById(R.id.tv_goods_prepaid_unit);
        mTvOil = (TextView) view.findViewById(R.id.tv_goods_oil_card);//加油卡
        mTvOilUnit = (TextView) view.findViewById(R.id.tv_goods_oil_card_unit);
        mTvDrawee = (TextView) view.findViewById(R.id.tv_goods_drawee);//收票方
        mTvDrawer = (TextView) view.findViewById(R.id.tv_goods_drawer);//开票方
        mIvDraweeIcon = (ImageView) view.findViewById(R.id.iv_goods_drawee_icon);
        mTvContractHint = (TextView) view.findViewById(R.id.tv_plan_transport_contract_num_hint);
        mIvContractArrow = (ImageView) view.findViewById(R.id.iv_plan_transport_contract_icon);
        mTvContract = (TextView) view.findViewById(R.id.tv_plan_transport_contract_num);//运输合同
        mRlContract = (RelativeLayout) view.findViewById(R.id.rl_plan_transport_contract);//运输合同
        // This uses the same id as mIvContractArrow, so both fields point to one ImageView and a
        // change through either affects the same view.
        mIvArrow = (ImageView) view.findViewById(R.id.iv_plan_transport_contract_icon);
        // This uses the same id as mTvContractHint, so both fields point to one TextView.
        mTvContactHint = (TextView) view.findViewById(R.id.tv_plan_transport_contract_num_hint);
        mBtnSend = (Button) view.findViewById(R.id.btn_long_plan_deliver);//发送调车
        mTvValidatyTime = (TextView) view.findViewById(R.id.tv_goods_validity);//有效期
        mTvKind = (TextView) view.findViewById(R.id.tv_goods_kind);
        mSwPrice = (Switch) view.findViewById(R.id.switch_insurance_visible);
        mPriceLine = (View) view.findViewById(R.id.line_transport_price);
        mRlPrice = (RelativeLayout) view.findViewById(R.id.rl_insure_goods_price);//货值
        mTvPrice = (TextView) view.findViewById(R.id.tv_insure_goods_price);//货值
        mIvPrice = (ImageView) view.findViewById(R.id.iv_insure_goods_price_icon);
        mLlInsure = (LinearLayout) view.findViewById(R.id.ll_goods_insurance);
        mRlInsure = (RelativeLayout) view.findViewById(R.id.rl_goods_insurance);//保险
        mTvInsureNote = (TextView) view.findViewById(R.id.tv_insurance_note);
        mRlInsureNote = (RelativeLayout) view.findViewById(R.id.rl_insurance_note);//保险注意事项
        mLineInsNote = (View) view.findViewById(R.id.line_insurance_note);
        mTvGoodsAdvanceMoney = (TextView) view.findViewById(R.id.tv_goods_advance_money);//货款垫资
        mIvGoodsAdvanceMoneyIcon = (ImageView) view.findViewById(R.id.iv_goods_advance_money_icon);//货款垫资小箭头

        mRlRouteLimit = (RelativeLayout) view.findViewById(R.id.rl_route_limit);//规定路线
        mTvRouteLimitName = (TextView) view.findViewById(R.id.tv_route_limit_name);
        mRlNotCount = (RelativeLayout) view.findViewById(R.id.rl_goods_not_count);//不计入运费
        mTvNotCount = (TextView) view.findViewById(R.id.tv_goods_not_count);
        mViewGoodsNotCountLine = (View) view.findViewById(R.id.view_goods_not_count_line);
        mSwPrepaid = (Switch) view.findViewById(R.id.switch_goods_prepaid);//预付款
        mLinePrepaid = (View) view.findViewById(R.id.line_plan_goods_prepaid);
        mRlOilCard = (RelativeLayout) view.findViewById(R.id.rl_goods_oil_card);//油卡
        mLineOilCard = (View) view.findViewById(R.id.line_plan_oil_btn);
        mLineFenrun = (View) view.findViewById(R.id.line_fenrun_rule);//分润规则
        mRlFenrun = (RelativeLayout) view.findViewById(R.id.rl_goods_fenrun_rule);
        mLineFenrunObj = (View) view.findViewById(R.id.line_fenrun_obj);//分润对象
        mRlFenrunObj = (RelativeLayout) view.findViewById(R.id.rl_goods_fenrun_obj);//分润对象
        mTvFenrunObj = (TextView) view.findViewById(R.id.tv_goods_fenrun_obj);
        mLineFenrunWay = (View) view.findViewById(R.id.line_fenrun_way);//分润方式
        mRlFenrunWay = (RelativeLayout) view.findViewById(R.id.rl_goods_fenrun_way);
        mTvFenrunWay = (TextView) view.findViewById(R.id.tv_goods_fenrun_way);
        mTvFenrunWayTitle = (TextView) view.findViewById(R.id.tv_goods_fenrun_way_title);
        mTvFenrunWayUnit = (TextView) view.findViewById(R.id.tv_goods_fenrun_way_unit);

        tvLoadUnloadFee = (TextView) view.findViewById(R.id.tv_load_unload_fee);
        tvBalanceAccountPeriod = (TextView) view.findViewById(R.id.tv_balance_account_period);
        mTvLatestTakeTime = (TextView) view.findViewById(R.id.tv_latest_take_time);
        mTvContactsPerson = (TextView) view.findViewById(R.id.tv_contacts_person);
        mTvContactsTel = (TextView) view.findViewById(R.id.tv_contacts_tel);
        // mIsNo is read once, here. It must be set before initView runs, because nothing in this
        // class re-applies the procurement row visibility afterwards.
        if (mIsNo) {
            mRlProcurement.setVisibility(View.VISIBLE);
            mProcurementLine.setVisibility(View.VISIBLE);
        } else {
            mRlProcurement.setVisibility(View.GONE);
            mProcurementLine.setVisibility(View.GONE);
        }
        initListener(view);

        // This must run after initListener. setOnClickListener makes a view clickable again, so if
        // the order were swapped, the setClickable(false) applied to mTvGoodsAdvanceMoney for type
        // 1 would be undone.
        setPlanView();
    }

    /**
     * Applies the shuntAdvanceType-dependent state to the already-bound views, then hands off to
     * initModifyView. It needs initView's lookups to be done first.
     */
    private void setPlanView() {
        // The push mode is forced back to 1 every time this runs, so any earlier value of
        // mPushMode is discarded.
        mPushMode = 1;
        mBtnSend.setText("发布示例调车");
        // Only 1 and 2 are handled. Any other value, including the field default of 0, leaves
        // advanceFund at its prior value (false unless set elsewhere) and every advance-related
        // widget as laid out.
        if (shuntAdvanceType == 1) {//不垫资
            advanceFund = false;
            mTvGoodsAdvanceMoney.setText("货主直接支付，示例不垫资");
            mTvGoodsAdvanceMoney.setClickable(false);
            // Alpha 0.3 only makes the row look disabled. The clickable flag set just above is
            // what actually blocks taps.
            mTvGoodsAdvanceMoney.setAlpha(0.3f);
            // Only the divider is hidden here. The not-counted row itself keeps its layout
            // visibility.
            mViewGoodsNotCountLine.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the arrow's space, so the row's text does not
            // shift.
            mIvGoodsAdvanceMoneyIcon.setVisibility(View.INVISIBLE);
        } else if (shuntAdvanceType == 2) {//垫资
            advanceFund = true;
            mTvGoodsAdvanceMoney.setText("示例垫付运费");
            mTvGoodsAdvanceMoney.setClickable(true);
            // The switch is dimmed and blocked from taps, but its checked-change listener stays
            // attached. A programmatic setChecked still reaches onCheckedChanged.
            mSwPrepaid.setClickable(false);
            mSwPrepaid.setAlpha(0.3f);
            // In the advance case the whole not-counted row is hidden. In the no-advance case only
            // its divider line is hidden and the row stays visible.
            mRlNotCount.setVisibility(View.GONE);
        }

        initModifyView();
    }





    /**
     * This fragment is the single click handler for every row and button, and the checked-change
     * handler for both switches. onClick and onCheckedChanged must therefore tell sources apart by
     * view.
     */
    private void initListener(View view) {
        mTvZhuangAdd.setOnClickListener(this);
        mTvXieAdd.setOnClickListener(this);
        mRlRouteName.setOnClickListener(this);
        mRlRouteDistance.setOnClickListener(this);
        mRlRouteReceiver.setOnClickListener(this);
        mRlGoodsValidity.setOnClickListener(this);
        mRlGoodsRemarks.setOnClickListener(this);
        mRlGoodsDrawer.setOnClickListener(this);
        mRlGoodsDrawee.setOnClickListener(this);
        view.findViewById(R.id.rl_goods_sign_set).setOnClickListener(this);
        view.findViewById(R.id.rl_goods_name).setOnClickListener(this);
        view.findViewById(R.id.rl_goods_weight).setOnClickListener(this);
        view.findViewById(R.id.rl_goods_fare).setOnClickListener(this);
        view.findViewById(R.id.rl_goods_kind).setOnClickListener(this);
        mRlPrepaid.setOnClickListener(this);
        mRlOilCard.setOnClickListener(this);
        // rl_goods_drawee and rl_goods_drawer already got this listener through mRlGoodsDrawee and
        // mRlGoodsDrawer. Setting it again just replaces it with the same listener.
        view.findViewById(R.id.rl_goods_drawee).setOnClickListener(this);
        view.findViewById(R.id.rl_goods_drawer).setOnClickListener(this);
        mRlContract.setOnClickListener(this);
        mBtnSend.setOnClickListener(this);
        mSwPrice.setOnCheckedChangeListener(this);
        mRlPrice.setOnClickListener(this);
        // It is registered even when setPlanView later makes the switch unclickable.
        mSwPrepaid.setOnCheckedChangeListener(this);
        mRlRouteLimit.setOnClickListener(this);
        mRlNotCount.setOnClickListener(this);
        mRlFenrun.setOnClickListener(this);
        mRlInsureNote.setOnClickListener(this);
        tvLoadUnloadFee.setOnClickListener(this);
        tvBalanceAccountPeriod.setOnClickListener(this);
        mRlProcurement.setOnClickListener(this);
        mTvLatestTakeTime.setOnClickListener(this);
        mTvContactsPerson.setOnClickListener(this);
        mTvContactsTel.setOnClickListener(this);
        mTvGoodsAdvanceMoney.setOnClickListener(this);
        mTvProcurement .addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }



        });
    }

}
