package com.zendara.android.sellerplanlib.publishmodifyplan.longplan;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import cc.solrevel.amaplib.listeners.ZDistanceSearchListener;
import cc.solrevel.amaplib.listeners.ZRouteSearchListener;
import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;
import cc.solrevel.zflowlayoutlib.ZFlowLayout;
import cc.solrevel.zrecyclerviewlib.ZRecyclerView;
import com.zendara.android.bean.UnitBean;
import com.zendara.android.commonlib.bean.DicBean;
import com.zendara.android.commonlib.utils.DrawableUtil;
import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.adapter.PlanAddressAdapter;
import com.zendara.android.sellercommonlib.base.SellerBasePFragment;
import com.zendara.android.sellercommonlib.bean.AddressBean;
import com.zendara.android.sellerplanlib.popupwindow.OnFareSaveClickListener;
import java.util.ArrayList;

/**
 * Fragment for publishing or editing a long plan. It handles clicks, switch toggles, route and
 * distance search results, and saving a fare, all through this one instance.
 */
public class LongPlanFragment extends SellerBasePFragment<ILongPlanFragmentView,
        LongPlanFragmentPresenter<ILongPlanFragmentView>> implements ILongPlanFragmentView,
        View.OnClickListener, CompoundButton.OnCheckedChangeListener, ZRouteSearchListener,
        OnFareSaveClickListener, ZDistanceSearchListener {


    private LinearLayout mLlShort;
    private RelativeLayout mRlTransportMode;
    private ImageView mIvTransportArrow;
    private RelativeLayout mRlRouteMode;
    private TextView mTvRouteMode;
    private ImageView mIvRouteArrow;
    //  -----------------     装货地址     -----------------
    private ZRecyclerView mRvZhuang;
    private PlanAddressAdapter mAddressZhuangAdapter;
    private ArrayList<AddressBean> mAddressZhuangBeans;
    //  -----------------    装货地址  end     -----------------
    //  -----------------     卸货地址     -----------------
    private ZRecyclerView mRvXie;
    private PlanAddressAdapter mAddressXieAdapter;
    private ArrayList<AddressBean> mAddressXieBeans;
    //  -----------------     卸货地址      -----------------
    private RelativeLayout mRlRouteName;
    private TextView mTvRouteNameTitle;
    private TextView mTvRouteName;
    private RelativeLayout mRlRouteDistance;
    private TextView mTvRouteDistance;
    private TextView mTvRouteDistanceUnit;
    private ImageView mIvDistance;
    private View mLineDistance;
    private RelativeLayout mRlBangDanNumber;
    private TextView mTvBangDanNumber;
    private RelativeLayout mRlRouteReceiver;
    private TextView mTvRouteReceiver;
    private RelativeLayout mRlGoodsValidity;
    private ImageView mIvGoodsValidityArrow;
    private RelativeLayout mRlGoodsSettlement;
    private RelativeLayout mRlGoodsPushUnion;
    private View mLinePushUnion;
    private RelativeLayout mRlGoodsRemarks;
    private ZFlowLayout mFlexRemarks;
    private RelativeLayout mRlProcurement;
    private TextView mTvProcurement;
    private View mProcurementLine;
    private ImageView mIvProcurementIcon;
    private TextView mTvPushMode;
    private ImageView mIvPushModeArrow;
    private View mLinePushDriver;
    private RelativeLayout mRlPushDriver;
    private TextView mTvPushDriveNum;
    private TextView mTvRemarkHint;
    private TextView mTvPushNum;
    private TextView mTvRemarks;
    private TextView mTvSettlement;
    private Switch mSwitch;
    private TextView mTvGoodsName;
    private TextView mTvGoodsWeightUnit;
    private TextView mTvFare;
    private TextView mTvFareUnit;
    private RelativeLayout mRlPrepaid;
    private TextView mTvPrepaid;
    private TextView mTvPrepaidUnit;
    private TextView mTvOil;
    private TextView mTvOilUnit;
    private RelativeLayout mRlContract;
    private ImageView mIvArrow;
    private ImageView mIvContractArrow;
    private TextView mTvContract;
    private TextView mTvContractHint;
    private Button mBtnSend;
    private TextView mTvContactHint;
    private Switch mSwProtect;
    private TextView mTvKind;
    private LinearLayout mLlInsure;
    private Switch mSwPrice;
    private View mPriceLine;
    private RelativeLayout mRlPrice;
    private TextView mTvPrice;
    private ImageView mIvPrice;
    private RelativeLayout mRlInsure;
    private TextView mTvInsureNote;
    private RelativeLayout mRlInsureNote;
    private View mLineInsNote;
    private RelativeLayout mRlGoodsDrawer;
    private RelativeLayout mRlGoodsDrawee;
    private TextView mTvDrawee;
    private TextView mTvDrawer;
    private ImageView mIvDraweeIcon;
    private Switch mSwWeight;
    private Switch mSwMsg;
    private Group mGroupDebitMsgSet;
    private Group mGroupDebitWeight;
    private TextView mTvDebitMsgValue;
    private TextView mTvDebitWeightPlusRatio;
    private TextView mTvDebitWeightPlusValue;
    private TextView mTvDebitWeightRatio;
    private TextView mTvDebitWeightWeight;
    private TextView mTvDebitWeightMoney;
    private Group mGroupDebitWeightSet;
    private View mLineDebitMsg;
    private TextView mTvGoodsWeight;
    private RelativeLayout mRlRouteLimit;
    private TextView mTvRouteLimitName;
    private Group mGroupMax;
    private Group mGroupMaxCount;
    private TextView mTvMax;
    private TextView mTvMaxRetain;
    private TextView mTvMaxCount;
    private RelativeLayout mRlNotCount;
    private TextView mTvNotCount;
    private RelativeLayout mRlFenrun;
    private View mLineFenrun;
    private RelativeLayout mRlFenrunObj;
    private TextView mTvFenrunObj;
    private View mLineFenrunObj;
    private RelativeLayout mRlFenrunWay;
    private TextView mTvFenrunWay;
    private TextView mTvFenrunWayTitle;
    private TextView mTvFenrunWayUnit;
    private View mLineFenrunWay;
    /**
     * Decides whether the procurement row is visible when the view is built.
     */
    private boolean mIsNo;
    private TextView mTvSelfHint;
    private Switch mSwPrepaid;
    private View mLinePrepaid;
    private RelativeLayout mRlOilCard;
    private View mLineOilCard;
    private Switch mSwOilCard;
    private ConstraintLayout clDydc;
    private View lineFinancingPay;
    private View viewLine;
    private View mLineAddrBetween;

    /**
     * Loads dictionary "dtdtdwdm" and maps each entry to a UnitBean for the fare popup. Only
     * onNext does anything: on error, login expiry or start the callbacks are empty, so a failed
     * request shows no popup and no message.
     */
    private void getAnotherUnit() {
        basePresenter.commonDicList("dtdtdwdm", new OnModelListener<ArrayList<DicBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onNext(ArrayList<DicBean> result) {
                ArrayList<UnitBean> list = new ArrayList<>();
                // The result is read without a null check, so a null list throws
                // NullPointerException here.
                for (int i = 0; i < result.size(); i++) {
                    UnitBean bean = new UnitBean();
                    DicBean b = result.get(i);
                    bean.setName(b.getName());
                    // Every unit built from this dictionary gets type 1, so all entries in the
                    // popup share one type.
                    bean.setType(1);
                    // The id is turned into a string and parsed, so whatever numeric type getId
                    // returns becomes an int. A null id becomes the text "null", and an id that is
                    // not a whole number or lies outside int range makes parseInt throw
                    // NumberFormatException inside onNext.
                    bean.setId(Integer.parseInt(b.getId() + ""));
                    bean.setEnabled(b.getEnabled());

                    bean.setCode(b.getCode());
                    list.add(bean);
                }
                // Called once per response, even when the dictionary list is empty, so the popup
                // may open with zero units.
                showFarePop(list);
            }

            @Override
            public void onError(ErrorData error) {

            }

            @Override
            public void onLogin(ErrorData error) {

            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Binds every view of the plan form from the inflated layout, sets up the two address lists,
     * and applies the first visibility before wiring listeners.
     */
    private void initView(View view) {
        mLlShort = view.findViewById(R.id.ll_plan_short);
        mRlTransportMode = view.findViewById(R.id.rl_transport_mode);
        mTvTransportMode = view.findViewById(R.id.tv_transport_mode);
        mIvTransportArrow = view.findViewById(R.id.iv_transport_mode_icon);
        mRlRouteMode = view.findViewById(R.id.rl_route_mode);
        mTvRouteMode = view.findViewById(R.id.tv_route_mode);
        mIvRouteArrow = view.findViewById(R.id.iv_route_mode_icon);
        mViewRouteName = view.findViewById(R.id.view_route_name);
        mTvZhuangContains = view.findViewById(R.id.tv_deliver_zhuang_contain);
        mTvZhuangAdd = view.findViewById(R.id.tv_deliver_zhuang_add);
        // The background colour is ARGB: alpha 0x0d (13 of 255, about 5%) over black, giving a
        // faint grey fill.
        mTvZhuangAdd.setBackground(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"), 0, 0));
        mRvZhuang = view.findViewById(R.id.rv_deliver_zhuang);
        // A new adapter and an empty list are made each time the view is built, so the
        // loading-address list always starts empty.
        mAddressZhuangAdapter = new PlanAddressAdapter();
        mAddressZhuangBeans = new ArrayList<>();
        mAddressZhuangAdapter.setData(mAddressZhuangBeans);
        mRvZhuang.setAdapter(mAddressZhuangAdapter);
        mLineAddrBetween = view.findViewById(R.id.line_addr_between);
        mTvXieContains = view.findViewById(R.id.tv_deliver_xie_contain);
        mTvXieAdd = view.findViewById(R.id.tv_deliver_xie_add);
        // The unloading add button gets the same background as the loading one, so both buttons
        // look the same.
        mTvXieAdd.setBackground(DrawableUtil.getDrawable(5, Color.parseColor("#0d000000"), 0, 0));
        mRvXie = view.findViewById(R.id.rv_deliver_xie);
        // Same as the loading list: the unloading adapter and its list start empty on each build.
        mAddressXieAdapter = new PlanAddressAdapter();
        mAddressXieBeans = new ArrayList<>();
        mAddressXieAdapter.setData(mAddressXieBeans);
        mRvXie.setAdapter(mAddressXieAdapter);
        mRlRouteName = view.findViewById(R.id.rl_plan_route_name);
        mTvRouteNameTitle = view.findViewById(R.id.tv_plan_route_name_title);
        mTvRouteName = view.findViewById(R.id.tv_plan_route_name);
        mRlRouteDistance = view.findViewById(R.id.rl_plan_route_distance);
        mTvRouteDistance = view.findViewById(R.id.tv_plan_route_distance);
        mTvRouteDistanceUnit = view.findViewById(R.id.tv_plan_route_distance_unit);
        mIvDistance = view.findViewById(R.id.iv_plan_route_distance_icon);
        mLineDistance = view.findViewById(R.id.line_distance);
        mRlBangDanNumber = view.findViewById(R.id.rl_bangdan_number);
        mTvBangDanNumber = view.findViewById(R.id.tv_bangdan_set);
        // The pound-slip setting text gets its click listener here, during lookup, and is handled
        // by this fragment's onClick.
        mTvBangDanNumber.setOnClickListener(this);

        mRlRouteReceiver = view.findViewById(R.id.rl_plan_route_receiver);
        mTvRouteReceiver = view.findViewById(R.id.tv_plan_route_receiver_name);
        mRlGoodsValidity = view.findViewById(R.id.rl_goods_validity);

        mIvGoodsValidityArrow = view.findViewById(R.id.iv_goods_validity_icon);
        mRlGoodsSettlement = view.findViewById(R.id.rl_goods_settlement);
        mRlGoodsPushUnion = view.findViewById(R.id.rl_goods_push_union);
        mLinePushUnion = view.findViewById(R.id.line_push_union);
        mRlGoodsRemarks = view.findViewById(R.id.rl_goods_remarks);
        mFlexRemarks = view.findViewById(R.id.flebox_publish_remarks_hot);
        mRlGoodsDrawer = view.findViewById(R.id.rl_goods_drawer);
        mRlGoodsDrawee = view.findViewById(R.id.rl_goods_drawee);
        mRlProcurement = view.findViewById(R.id.rl_goods_procurement);
        mTvProcurement = view.findViewById(R.id.tv_goods_procurement);
        mProcurementLine = view.findViewById(R.id.view_no_people_line);
        mIvProcurementIcon = view.findViewById(R.id.iv_goods_procurement_icon);
        mTvPushMode = view.findViewById(R.id.tv_goods_push_mode);
        mIvPushModeArrow = view.findViewById(R.id.iv_goods_push_mode);
        mLinePushDriver = view.findViewById(R.id.line_push_driver);
        mRlPushDriver = view.findViewById(R.id.rl_goods_push_driver);
        mTvUnionTitle = view.findViewById(R.id.tv_goods_push_union_title);
        mTvPushDriveNum = view.findViewById(R.id.tv_goods_push_driver);
        mTvSignSet = view.findViewById(R.id.tv_goods_sign_set);
        mTvRemarkHint = view.findViewById(R.id.tv_goods_remarks_hint);
        mTvPushNum = view.findViewById(R.id.tv_goods_push_union);
        mTvRemarks = view.findViewById(R.id.tv_goods_remarks);
        mTvSettlement = view.findViewById(R.id.tv_goods_settlement);
        mSwitch = view.findViewById(R.id.switch_visible);
        mTvGoodsName = view.findViewById(R.id.tv_goods_name);
        mTvGoodsWeight = view.findViewById(R.id.tv_goods_weight);
        mTvGoodsWeightUnit = view.findViewById(R.id.tv_goods_weight_unit);
        mTvFare = view.findViewById(R.id.tv_goods_fare);
        mTvFareUnit = view.findViewById(R.id.tv_goods_fare_unit);
        mRlPrepaid = view.findViewById(R.id.rl_goods_prepaid);
        mTvPrepaid = view.findViewById(R.id.tv_goods_prepaid);
        mTvPrepaidUnit = view.findViewById(R.id.tv_goods_prepaid_unit);
        mTvOil = view.findViewById(R.id.tv_goods_oil_card);
        mTvOilUnit = view.findViewById(R.id.tv_goods_oil_card_unit);
        mTvDrawee = view.findViewById(R.id.tv_goods_drawee);
        mTvDrawer = view.findViewById(R.id.tv_goods_drawer);
        mIvDraweeIcon = view.findViewById(R.id.iv_goods_drawee_icon);
        mTvContractHint = view.findViewById(R.id.tv_plan_transport_contract_num_hint);
        // Same id as mIvContractArrow above, so both fields point to one ImageView and a change
        // through either affects the same widget.
        mIvContractArrow = view.findViewById(R.id.iv_plan_transport_contract_icon);
        mTvContract = view.findViewById(R.id.tv_plan_transport_contract_num);
        mRlContract = view.findViewById(R.id.rl_plan_transport_contract);
        mIvArrow = view.findViewById(R.id.iv_plan_transport_contract_icon);
        // Same id as mTvContractHint, so both fields refer to one TextView.
        mTvContactHint = view.findViewById(R.id.tv_plan_transport_contract_num_hint);
        mBtnSend = view.findViewById(R.id.btn_long_plan_deliver);
        mTvValidatyTime = view.findViewById(R.id.tv_goods_validity);
        // mIsNo is read only here during view setup, so it must be set before initView runs. The
        // procurement row and its divider are always shown or hidden together, so no divider is
        // left without its row.
        if (mIsNo) {
            mRlProcurement.setVisibility(View.VISIBLE);
            mProcurementLine.setVisibility(View.VISIBLE);
        } else {
            mRlProcurement.setVisibility(View.GONE);
            mProcurementLine.setVisibility(View.GONE);
        }
        // The settlement row is marked clickable explicitly, so it takes touch events itself
        // instead of passing them to its parent.
        mRlGoodsSettlement.setClickable(true);
        mSwProtect = view.findViewById(R.id.switch_route_protect);
        mTvKind = view.findViewById(R.id.tv_goods_kind);
        mLlInsure = view.findViewById(R.id.ll_goods_insurance);
        mSwPrice = view.findViewById(R.id.switch_insurance_visible);
        mPriceLine = view.findViewById(R.id.line_transport_price);
        mRlPrice = view.findViewById(R.id.rl_insure_goods_price);
        mTvPrice = view.findViewById(R.id.tv_insure_goods_price);
        mIvPrice = view.findViewById(R.id.iv_insure_goods_price_icon);
        mRlInsure = view.findViewById(R.id.rl_goods_insurance);
        mTvInsureNote = view.findViewById(R.id.tv_insurance_note);
        mRlInsureNote = view.findViewById(R.id.rl_insurance_note);
        mLineInsNote = view.findViewById(R.id.line_insurance_note);
        mViewDebit = view.findViewById(R.id.view_plan_debit);
        // The debit widgets are looked up inside mViewDebit, so mViewDebit must be bound first and
        // these ids must exist in its subtree. If R.id.view_plan_debit is absent, mViewDebit is
        // null and this line throws.
        mSwWeight = mViewDebit.findViewById(R.id.switch_debit_weight);
        mSwMsg = mViewDebit.findViewById(R.id.switch_debit_msg);
        mGroupDebitMsgSet = mViewDebit.findViewById(R.id.view_debit_msg_content_group);
        mGroupDebitWeight = mViewDebit.findViewById(R.id.view_debit_weight_content_group);
        mTvDebitMsgValue = mViewDebit.findViewById(R.id.tv_debit_msg_content_hint);
        mTvDebitWeightPlusRatio = mViewDebit.findViewById(R.id.tv_debit_weight_plus_ratio);
        mTvDebitWeightPlusValue = mViewDebit.findViewById(R.id.tv_debit_weight_plus_value);
        mTvDebitWeightRatio = mViewDebit.findViewById(R.id.tv_debit_weight_ratio);
        mTvDebitWeightWeight = mViewDebit.findViewById(R.id.tv_debit_weight_weight);
        mTvDebitWeightMoney = mViewDebit.findViewById(R.id.tv_debit_weight_money);
        mGroupDebitWeightSet = mViewDebit.findViewById(R.id.view_debit_weight_group);
        mLineDebitMsg = mViewDebit.findViewById(R.id.line_debit_msg);

        //限额update
        mRlRouteLimit = view.findViewById(R.id.rl_route_limit);
        mTvRouteLimitName = view.findViewById(R.id.tv_route_limit_name);
        // The limit groups and texts sit in the debit sub-view, while the route limit row above
        // comes from the root view. Moving these ids between layouts means changing which parent
        // is searched.
        mGroupMax = mViewDebit.findViewById(R.id.group_plan_debit_max);
        mGroupMaxCount = mViewDebit.findViewById(R.id.group_plan_debit_max_count);
        mTvMax = mViewDebit.findViewById(R.id.tv_debit_weight_max_rule);
        mTvMaxRetain = mViewDebit.findViewById(R.id.tv_debit_weight_max_rule_retain);
        mTvMaxCount = mViewDebit.findViewById(R.id.tv_debit_weight_max_rule_count);
        mRlNotCount = view.findViewById(R.id.rl_goods_not_count);
        mTvNotCount = view.findViewById(R.id.tv_goods_not_count);
        mLineFenrun = view.findViewById(R.id.line_fenrun_rule);
        mRlFenrun = view.findViewById(R.id.rl_goods_fenrun_rule);
        mLineFenrunObj = view.findViewById(R.id.line_fenrun_obj);
        mRlFenrunObj = view.findViewById(R.id.rl_goods_fenrun_obj);
        mTvFenrunObj = view.findViewById(R.id.tv_goods_fenrun_obj);
        mLineFenrunWay = view.findViewById(R.id.line_fenrun_way);
        mRlFenrunWay = view.findViewById(R.id.rl_goods_fenrun_way);
        mTvFenrunWay = view.findViewById(R.id.tv_goods_fenrun_way);
        mTvFenrunWayTitle = view.findViewById(R.id.tv_goods_fenrun_way_title);
        mTvFenrunWayUnit = view.findViewById(R.id.tv_goods_fenrun_way_unit);
        mTvSelfHint = view.findViewById(R.id.tv_driver_visible_self_hint);
        //预付款
        mSwPrepaid = view.findViewById(R.id.switch_goods_prepaid);
        mLinePrepaid = view.findViewById(R.id.line_plan_goods_prepaid);
        //油卡
        mRlOilCard = view.findViewById(R.id.rl_goods_oil_card);
        mLineOilCard = view.findViewById(R.id.line_plan_oil_btn);
        mSwOilCard = view.findViewById(R.id.switch_goods_oil_card);
        // The dydc block and its switch are bound separately from the other switches; their
        // visibility is left to later code.
        clDydc = view.findViewById(R.id.cl_dydc);
        swichDydc = view.findViewById(R.id.switch_dydc);
        tvLocationDriverCount = view.findViewById(R.id.tv_location_driver_count);
        rlFinancingPay = view.findViewById(R.id.rl_financing_pay);
        lineFinancingPay = view.findViewById(R.id.line_financing_pay);
        tvFinancingPay = view.findViewById(R.id.tv_financing_pay);
        tvLoadUnloadFee = view.findViewById(R.id.tv_load_unload_fee);
        tvBalanceAccountPeriod = view.findViewById(R.id.tv_balance_account_period);
        rlLoadUnloadFee = view.findViewById(R.id.rl_load_unload_fee);
        rlBalanceAccountPeriod = view.findViewById(R.id.rl_balance_account_period);
        viewLine = view.findViewById(R.id.view_line);
        // Both calls come after every lookup, so listeners and plan state can use any field bound
        // above. New lookups must go above these two lines.
        initListener(view);
        setPlanView();
    }

}
