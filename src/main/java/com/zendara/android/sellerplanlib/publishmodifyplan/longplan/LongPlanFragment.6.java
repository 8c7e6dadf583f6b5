package com.zendara.android.sellerplanlib.publishmodifyplan.longplan;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.core.view.ViewCompat;
import cc.solrevel.amaplib.listeners.ZDistanceSearchListener;
import cc.solrevel.amaplib.listeners.ZRouteSearchListener;
import cc.solrevel.zpopupwindowlib.ZPopupWindow;
import cc.solrevel.zrecyclerviewlib.RvItemClickListener;
import cc.solrevel.zrecyclerviewlib.ZRecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.zendara.android.bean.CompanyBean;
import com.zendara.android.bean.TagBean;
import com.zendara.android.commonlib.bean.UserInfoBean;
import com.zendara.android.commonlib.utils.ARouterUtil;
import com.zendara.android.commonlib.utils.ClickUtil;
import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.commonlib.utils.cache.UserUtil;
import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.base.SellerBasePFragment;
import com.zendara.android.sellercommonlib.bean.AddressBean;
import com.zendara.android.sellercommonlib.bean.BrokerBean;
import com.zendara.android.sellercommonlib.bean.DriverBean;
import com.zendara.android.sellercommonlib.bean.PlanDetailBean;
import com.zendara.android.sellercommonlib.bean.RouteSignerBean;
import com.zendara.android.sellerplanlib.assignoperator.AssignOperatorActivity;
import com.zendara.android.sellerplanlib.goodsvalidity.GoodsValidityDateActivity;
import com.zendara.android.sellerplanlib.popupwindow.NewBuyApplyPopWindow;
import com.zendara.android.sellerplanlib.popupwindow.OnFareSaveClickListener;
import com.zendara.android.sellerplanlib.popupwindow.PrePaidPopupWindow;
import com.zendara.android.sellerplanlib.purchase.PurchaseRequestActivity;
import com.zendara.android.sellerplanlib.selectdriver.SelectHaoyunbaoDriverActivity;
import com.zendara.android.sellerplanlib.selectdriver.SellerSelectDriverActivity;
import com.zendara.android.sellerplanlib.usedaddress.UsedAddressActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Form for publishing or republishing a long-term plan. It receives clicks, switch changes, route
 * and distance search results, and fare saves.
 */
public class LongPlanFragment extends SellerBasePFragment<ILongPlanFragmentView, LongPlanFragmentPresenter<ILongPlanFragmentView>>
        implements ILongPlanFragmentView, View.OnClickListener, CompoundButton.OnCheckedChangeListener, ZRouteSearchListener, OnFareSaveClickListener, ZDistanceSearchListener {
    private int mType;
    private CompanyBean mContractEntity;
    private ArrayList<AddressBean> mAddressZhuangBeans;
    private PrePaidPopupWindow mPrepaidPop;
    private AddressBean mZhuangSelectedEntity;
    private String preparecardMode;
    private String advanceRatio;
    private String advanceAmount;
    private boolean republish;
    private PlanDetailBean mDetailEntity;
    private boolean mIsUseHybEquipmentMode;
    private int autoSignDataType;
    private String mOilcardMode;
    private Switch mSwOilCard;
    private TextView mTvOilUnit;
    private TextView mTvOil;
    private TextView mTvPrepaidUnit;
    private TextView mTvPrepaid;
    private boolean mIsChangeable;
    private TextView mTvValidatyTime;
    private RelativeLayout mRlGoodsValidity;
    private TextView mTvDrawee;
    private TextView mTvRouteName;
    private TextView mTvRouteNameTitle;
    private Button mBtnSend;
    private TextView mTvContract;
    private RelativeLayout mRlContract;
    private ImageView mIvContractArrow;
    private RelativeLayout mRlRouteMode;
    private RelativeLayout mRlTransportMode;
    private RelativeLayout mRlGoodsSettlement;
    private RelativeLayout mRlGoodsPushUnion;
    private RelativeLayout mRlRouteName;
    private TextView mTvProcurement;
    private RelativeLayout mRlProcurement;
    private NewBuyApplyPopWindow buyPopupWindow;
    private String mOrderId;
    /**
     * Tags currently selected. The list object is never replaced; chip click handlers add and
     * remove entries in place.
     */
    private final ArrayList<TagBean> mFlextValues = new ArrayList<>();

    private ZPopupWindow mChoosePop;
    /**
     * "1" means the oil fee is paid at pickup and is the default. The other value used here means
     * it is paid at sign-off.
     */
    private String mOilcardOpportunity = "1";
    private int mPlanType = 1;
    private int mRouteMode = 1;

    private ZRecyclerView mRvZhuang;
    private ZRecyclerView mRvXie;

    /**
     * Runs only in republish mode. It clears validity time and drawee, re-enables the locked rows
     * and restores their colours. It needs mZhuangSelectedEntity and mDetailEntity, including its
     * load address, to be non-null.
     */
    private void setRepublish() {
        if (republish) {
            mTvValidatyTime.setText("");
            mTvDrawee.setText("");
            mRlGoodsValidity.setClickable(true);
            mRlGoodsValidity.setAlpha(1.0f);
            mTvRouteName.setTextColor(getResources().getColor(R.color.color_000000));
            mTvRouteNameTitle.setTextColor(getResources().getColor(R.color.color_000000));
            mBtnSend.setText("确认发布");
            mTvContract.setTextColor(getResources().getColor(R.color.color_000000));
            mRlContract.setClickable(true);
            mIvContractArrow.setVisibility(View.VISIBLE);
            mRlRouteMode.setClickable(true);
            mRlTransportMode.setAlpha(1f);
            mRlTransportMode.setClickable(true);
            mRlGoodsSettlement.setClickable(true);
            mRlGoodsSettlement.setAlpha(1f);
            mRlGoodsPushUnion.setClickable(true);
            mRlGoodsPushUnion.setAlpha(1f);
            mRlGoodsValidity.setClickable(true);
            mRlGoodsValidity.setAlpha(1f);
            mRlRouteName.setClickable(true);
            mTvProcurement.setTextColor(getResources().getColor(R.color.color_000000));
            mRlProcurement.setClickable(true);
            mZhuangSelectedEntity.setRouteMode(mRouteMode);

            // Tapping an existing load or unload address reopens the picker with the same request
            // code as the add buttons, so the result is handled the same way.
            mRvZhuang.setRvItemClickListener(new RvItemClickListener() {
                @Override
                public void onRvItemClick(View source, int parentPos, int itemPos) {
                    Intent intent = new Intent(getContext(), UsedAddressActivity.class);
                    intent.putExtra("from", 10008);
                    startActivityForResult(intent, 10008);
                }
            });
            mRvXie.setRvItemClickListener(new RvItemClickListener() {
                @Override
                public void onRvItemClick(View source, int parentPos, int itemPos) {
                    Intent intent = new Intent(getContext(), UsedAddressActivity.class);
                    intent.putExtra("from", 10009);
                    startActivityForResult(intent, 10009);
                }
            });

            // Mode "1" shows the oil value as a percent and "2" in yuan. Any other mode, or null,
            // leaves the switch and texts untouched.
            if (mOilcardMode != null) {
                if (mOilcardMode.equals("1")) {
                    mSwOilCard.setChecked(true);
                    // Only the exact string "0.0" counts as no ratio. The switch stays checked
                    // even when the ratio text is skipped.
                    if (mDetailEntity.getOidcardRatio() != null && !mDetailEntity.getOidcardRatio().equals("0.0")) {
                        mTvOil.setText(mDetailEntity.getOidcardRatio());
                        if (mOilcardOpportunity.equals("1"))
                            mTvOilUnit.setText(getResources().getString(R.string.seller_percent) + "(提货付油费)");
                        else {
                            mTvOilUnit.setText(getResources().getString(R.string.seller_percent) + "(签收付油费)");
                            // Paying the oil fee at sign-off locks the oil setting. The pickup
                            // case leaves mIsChangeable as it was.
                            mIsChangeable = false;
                        }
                    }
                } else if (mOilcardMode.equals("2")) {
                    mSwOilCard.setChecked(true);
                    if (mDetailEntity.getOidcardRatio() != null && !mDetailEntity.getOidcardRatio().equals("0.0")) {
                        mTvOil.setText(mDetailEntity.getOidcardRatio());
                        if (mOilcardOpportunity.equals("1"))
                            mTvOilUnit.setText(getResources().getString(R.string.seller_yuan) + "(提货付油费)");
                        else {
                            mTvOilUnit.setText(getResources().getString(R.string.seller_yuan) + "(签收付油费)");
                            mIsChangeable = false;
                        }
                    }
                }
            }

            // The policy lookup runs only for plan type 1. Lat and lon are turned into strings by
            // appending them to "".
            if (mPlanType == 1) {
                basePresenter.servicePolicyMatch(getContext(), mDetailEntity.getLoadAddr().getProvince(), mDetailEntity.getLoadAddr().getCity(), mDetailEntity.getLoadAddr().getLat() + "", mDetailEntity.getLoadAddr().getLon() + "");
            }
        }
    }

    /**
     * Builds one tag chip. Type 1 is drawn as selected (blue), any other type as unselected
     * (grey). The TagBean passed in is mutated by the click handler, so callers see the toggled
     * type.
     */
    private TextView createNewFlexItemTextView(TagBean tagBean, final boolean shouldAddOnClickListener) {
        TextView textView = new TextView(getLifecycleActivity());
        textView.setGravity(Gravity.CENTER);
        textView.setText(tagBean.getValue());
        textView.setTextSize(12);
        if (tagBean.getType() == 1) {
            textView.setTextColor(getResources().getColor(R.color.color_0066ff));
            textView.setBackgroundResource(R.drawable.seller_bg_s_d7e7ff_c_2_a_b4_l4_r4_t4);
        } else {
            textView.setTextColor(getResources().getColor(R.color.color_6d7278));
            textView.setBackgroundResource(R.drawable.seller_bg_s_ededed_c_2_a_p_b4_l4_r4_t4);
        }
        if (shouldAddOnClickListener) {
            // Toggles the tag between selected and unselected
            textView.setOnClickListener(view -> {
                // Deselecting removes every entry with the same key. The iterator is used so
                // removal during traversal does not throw ConcurrentModificationException.
                if (tagBean.getType() == 1) {
                    textView.setTextColor(getResources().getColor(R.color.color_6d7278));
                    textView.setBackgroundResource(R.drawable.seller_bg_s_ededed_c_2_a_p_b4_l4_r4_t4);
                    Iterator<TagBean> iterator = mFlextValues.iterator();
                    while (iterator.hasNext()) {
                        TagBean bean = iterator.next();
                        if (bean != null && bean.getKey() == tagBean.getKey()) {
                            iterator.remove();
                        }
                    }
                    tagBean.setType(0);
                } else {
                    textView.setTextColor(getResources().getColor(R.color.color_0066ff));
                    textView.setBackgroundResource(R.drawable.seller_bg_s_d7e7ff_c_2_a_b4_l4_r4_t4);
                    tagBean.setType(1);
                    // Adding happens only from the unselected state, so one chip adds its bean at
                    // most once per toggle.
                    mFlextValues.add(tagBean);
                }

            });
        }
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        // 4dp padding on every side, and a 10dp top and end margin with no start margin, so the
        // first chip in a row lines up with the container edge.
        int topBottomPadding = DensityUtil.dp2px(getLifecycleActivity(), 4.0F);
        int startEndPadding = DensityUtil.dp2px(getLifecycleActivity(), 4.0F);
        ViewCompat.setPaddingRelative(textView, startEndPadding, topBottomPadding, startEndPadding, topBottomPadding);
        int margin = DensityUtil.dp2px(getLifecycleActivity(), 10.0F);
        layoutParams.setMargins(0, margin, margin, 0);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    private ArrayList<BrokerBean> mBrokerList;
    private ArrayList<DriverBean> mDriverList;
    private ArrayList<RouteSignerBean> mReceiverIds = new ArrayList<>();
    private ArrayList<RouteSignerBean> signerBeans = new ArrayList<>();
    private int mPushMode = 1;

    /**
     * Default upper bound passed to the insurance note popup.
     */
    private String mInsureMax = "1000000";
    private String mInsCompanyName;
    private boolean mInsureClicked;

    @Override
    public void onClick(View v) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_deliver_zhuang_add) {
            Intent intent = new Intent(getActivityP(), UsedAddressActivity.class);
            intent.putExtra("from", 10008);
            startActivityForResult(intent, 10008);
        } else if (id == R.id.tv_deliver_xie_add) {
            // Unloading addresses can only be picked after at least one loading address exists.
            // mAddressZhuangBeans must already be non-null here.
            if (mAddressZhuangBeans.size() > 0) {
                Intent intent2 = new Intent(getActivityP(), UsedAddressActivity.class);
                intent2.putExtra("from", 10009);
                startActivityForResult(intent2, 10009);
            } else {
                ToastUtil.shortToast(getContext(), "请先选择装货地地址");
            }
        } else if (id == R.id.rl_goods_validity) {
            Intent intent3 = new Intent(getActivityP(), GoodsValidityDateActivity.class);
            intent3.putExtra("push_mode", mPushMode);
            startActivityForResult(intent3, 10010);
        } else if (id == R.id.rl_goods_push_union) {
            // Push modes 2 and 3 open the picker with request 10015 and no broker list. Otherwise
            // an edited plan uses 10013 and a new plan uses 10011, both seeded with the current
            // brokers.
            if (mPushMode == 2 || mPushMode == 3)
            {
                Intent intent4 = new Intent(getActivityP(), SellerSelectDriverActivity.class);
                intent4.putExtra("from", 10015);
                startActivityForResult(intent4, 10015);
            }
            else
            {
                if (mDetailEntity != null) {
                    Intent intent4 = new Intent(getActivityP(), SellerSelectDriverActivity.class);
                    intent4.putExtra("from", 10013);
                    intent4.putExtra("union", mBrokerList);
                    startActivityForResult(intent4, 10013);
                } else {
                    Intent intent4 = new Intent(getActivityP(), SellerSelectDriverActivity.class);
                    intent4.putExtra("from", 10011);
                    intent4.putExtra("union", mBrokerList);
                    startActivityForResult(intent4, 10011);
                }
            }
        } else if (id == R.id.rl_goods_push_driver) {
            // With a loaded plan, push mode 2 uses the Haoyunbao picker only when Hyb equipment
            // mode is on, and mode 3 always uses it (request 11000). Any other mode with a loaded
            // plan opens nothing. A new plan always uses request 10014.
            if (mDetailEntity != null) {
                if (mPushMode == 2) {
                    if (mIsUseHybEquipmentMode) {
                        Intent intent4 = new Intent(getActivityP(), SelectHaoyunbaoDriverActivity.class);
                        intent4.putExtra("driver_list", mDriverList);
                        startActivityForResult(intent4, 11000);
                    } else {
                        Intent intent4 = new Intent(getActivityP(), SellerSelectDriverActivity.class);
                        intent4.putExtra("from", 10016);
                        intent4.putExtra("driver_list", mDriverList);
                        startActivityForResult(intent4, 10016);
                    }
                } else if (mPushMode == 3) {
                    Intent intent4 = new Intent(getActivityP(), SelectHaoyunbaoDriverActivity.class);
                    intent4.putExtra("driver_list", mDriverList);
                    startActivityForResult(intent4, 11000);
                }
            } else {
                Intent intent4 = new Intent(getActivityP(), SellerSelectDriverActivity.class);
                intent4.putExtra("from", 10014);
                intent4.putExtra("driver_list", mDriverList);
                startActivityForResult(intent4, 10014);
            }
        } else if (id == R.id.rl_goods_sign_set) {
            showSignSetPop();
        } else if (id == R.id.tv_prepare_set_cancel) {
            mPrepaidPop.dismiss();
        } else if (id == R.id.tv_prepare_set_save) {
            // The mode is read from the popup before validation, so it is updated even when the
            // value is then rejected.
            preparecardMode = mPrepaidPop.getmPreparecardMode();
            if (!TextUtils.isEmpty(mPrepaidPop.getmEtPrepaid().getText().toString())) {
                String result = mPrepaidPop.getmEtPrepaid().getText().toString().trim();
                // The typed text must parse as a decimal. It is rounded to 2 places HALF_UP before
                // both checks. For example, "0.004" becomes 0.00 and is rejected as zero,
                // "100000.005" becomes 100000.01 and is rejected as too large, and "100000.004"
                // passes.
                double resultDou = new BigDecimal(result).setScale(2, RoundingMode.HALF_UP).doubleValue();
                if (resultDou == 0) {
                    ToastUtil.shortToast(mContext, "预付值不能为0");
                } else if (resultDou >= 100000.01) {
                    ToastUtil.shortToast(mContext, "预付最大值100000");
                } else {
                    // The unrounded, trimmed text is stored, not the rounded value. Only the field
                    // for the current mode is overwritten; the other keeps its earlier value. An
                    // unknown mode closes the popup without storing anything.
                    switch (preparecardMode) {
                        case "1":
                            advanceRatio = result;
                            mTvPrepaid.setText(StringUtil.getFormat("0.0", result));
                            mTvPrepaidUnit.setText(getResources().getString(R.string.seller_percent));
                            break;
                        case "2":
                            advanceAmount = result;
                            // Amounts get a thousands separator and two decimals, so "1234.5"
                            // shows as "1,234.50".
                            mTvPrepaid.setText(StringUtil.getFormat("#,##0.00", result));
                            mTvPrepaidUnit.setText(getResources().getString(R.string.seller_yuan));
                            break;
                        default:
                            break;
                    }
                    mPrepaidPop.dismiss();
                }
            } else {
                ToastUtil.shortToast(mContext, "预付值不能为空");
            }
        } else if (id == R.id.rl_plan_route_name) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("from", 1);
            // Opens the common route screen by path with from=1 and request code 1. Arrival needs
            // no extra handling.
            ARouterUtil.getInstance().enterActivity("/sellerplanlib/CommonRouteActivity", map, getActivityP(), new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                }

            }, 1);
        } else if (id == R.id.rl_plan_route_receiver) {
            // The current receivers are sent under "signers" and the signer beans under
            // "receivers", both with request 10012.
            Intent intent6 = new Intent(getLifecycleActivity(), AssignOperatorActivity.class);
            intent6.putExtra("signers", mReceiverIds);
            intent6.putExtra("from", "发布货源");
            intent6.putParcelableArrayListExtra("receivers", signerBeans);
            startActivityForResult(intent6, 10012);
        } else if (id == R.id.rl_goods_procurement) {
            // Type 1 picks an existing purchase request on its own screen (request 10019).
            // Otherwise the ID is typed into a popup.
            if (autoSignDataType == 1)
                startActivityForResult(new Intent(getActivityP(), PurchaseRequestActivity.class), 10019);
            else
                showNewApplyWindow();
        } else if (id == R.id.tv_finish_sure) {
            showRouteNamePop();
        } else if (id == R.id.rl_plan_route_distance) {
            showDistancePop();
        } else if (id == R.id.rl_insure_goods_price) {
            showPricePop();
        } else if (id == R.id.rl_plan_transport_contract) {
            showContractPop();
        } else if (id == R.id.rl_goods_remarks) {
            mType = 0;
            showRemarkPop();
        } else if (id == R.id.rl_goods_drawer) {
            showDrawPop(false);
        } else if (id == R.id.rl_goods_drawee) {
            // The drawee depends on the contract, so the contract text must be filled first.
            if (!TextUtils.isEmpty(mTvContract.getText().toString())) {
                showDrawPop(true);
            } else {
                ToastUtil.shortToast(mContext, "请先选择合同");
            }
        } else if (id == R.id.rl_goods_fare) {
            basePresenter.requestUnit(getActivityP(), mPlanType, 2);
        } else if (id == R.id.rl_goods_settlement) {
            UserInfoBean.ShipperProperty property = UserUtil.getUserInfo().getShipperPropertyDTO();
            // Settlement objects come from the shipper property. An empty string is passed when
            // the user has none.
            showSettlementPop(property != null ? property.getSettleObjs() : "");
        } else if (id == R.id.rl_goods_prepaid) {
            showPrePaidPop();
        } else if (id == R.id.rl_goods_oil_card) {
            showOilPop();
        } else if (id == R.id.rl_goods_name) {
            showNamePop();
        } else if (id == R.id.rl_goods_weight) {
            basePresenter.requestUnit(getActivityP(), mPlanType, 1);
        } else if (id == R.id.tv_finish_cancel) {
            // Dismisses the choice popup and then sends anyway. The confirm button instead opens
            // the route-name popup.
            mChoosePop.dismiss();
            requestSend();
        } else if (id == R.id.btn_long_plan_deliver) {
            checkMsg();
        } else if (id == R.id.tv_pop_new_apply_save) {
            // The same new-apply ID is both displayed and kept as the order ID.
            mTvProcurement.setText(buyPopupWindow.getNewApplyID());
            mOrderId = buyPopupWindow.getNewApplyID();
            buyPopupWindow.dismiss();
        } else if (id == R.id.tv_pop_new_apply_cancel) {
            buyPopupWindow.dismiss();
        } else if (id == R.id.view_debit_weight_group) {
            showDebitWeightPop();
        } else if (id == R.id.view_debit_msg_content_group) {
            showDebitMsgPop();
        } else if (id == R.id.rl_route_limit) {
            showRouteLimitPop();
        } else if (id == R.id.rl_goods_not_count) {
            showNotCountPop();
        } else if (id == R.id.rl_route_mode) {
            showRouteModePop();
        } else if (id == R.id.rl_transport_mode) {
            showTransportModePop();
        } else if (id == R.id.rl_goods_fenrun_rule) {
            basePresenter.getFenrunRatioMax(getActivityP(), mPlanType, true);
        } else if (id == R.id.rl_goods_kind) {
            // Goods kinds come from the chosen contract, so a contract is required first.
            if (mContractEntity == null)
                ToastUtil.shortToast(getActivityP(), "请先选择合同");
            else
                showKindPop(mContractEntity.getGoodsCategoryList());
        } else if (id == R.id.rl_insurance_note) {
            showInsureMsgPop(mInsureMax, mInsCompanyName, !mInsureClicked);
        } else if (id == R.id.tv_bangdan_set) {
            showBangDanSetPop();
        } else if (id == R.id.rl_financing_pay) {
            showFinancingPayPop();
        } else if (id == R.id.tv_load_unload_fee) {
            showInfoFillPop("装卸费合计", "装货现场缴纳", "请设置金额", 1, 4);
        } else if (id == R.id.tv_balance_account_period) {
            showInfoFillPop("运费账期", "卸货结算运费期限", "请输入天数", 2, 3);
        }
    }

}
