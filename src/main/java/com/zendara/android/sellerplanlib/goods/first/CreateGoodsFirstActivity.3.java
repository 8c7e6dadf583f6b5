package com.zendara.android.sellerplanlib.goods.first;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import cc.solrevel.amaplib.listeners.ZDistanceSearchListener;
import cc.solrevel.amaplib.listeners.ZRouteSearchListener;
import cc.solrevel.zpopupwindowlib.ZPopupWindow;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.zendara.android.bean.CompanyBean;
import com.zendara.android.commonlib.bean.UserInfoBean;
import com.zendara.android.commonlib.utils.ARouterUtil;
import com.zendara.android.commonlib.utils.ClickUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.commonlib.utils.cache.UserUtil;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.AddressBean;
import com.zendara.android.sellercommonlib.bean.BrokerBean;
import com.zendara.android.sellercommonlib.bean.DriverBean;
import com.zendara.android.sellercommonlib.bean.PlanDetailBean;
import com.zendara.android.sellercommonlib.bean.RouteSignerBean;
import com.zendara.android.sellercommonlib.bean.UserCompanyBean;
import com.zendara.android.sellerplanlib.R;
import com.zendara.android.sellerplanlib.assignoperator.AssignOperatorActivity;
import com.zendara.android.sellerplanlib.goods.other.OtherActivity;
import com.zendara.android.sellerplanlib.goods.supplement.SupplementActivity;
import com.zendara.android.sellerplanlib.goodsvalidity.GoodsValidityDateActivity;
import com.zendara.android.sellerplanlib.popupwindow.NewBuyApplyPopWindow;
import com.zendara.android.sellerplanlib.purchase.PurchaseRequestActivity;
import com.zendara.android.sellerplanlib.selectdriver.SellerSelectDriverActivity;
import com.zendara.android.sellerplanlib.usedaddress.UsedAddressActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * Screen for the first step of creating a goods listing. It collects addresses, goods details,
 * business type and contract, then checks them before dataNext(). It also receives route and
 * distance search results and checked-state changes.
 */
public class CreateGoodsFirstActivity extends SellerBasePActivity<ICreateGoodsFirstView, CreateGoodsFirstPresenter<ICreateGoodsFirstView>> implements ICreateGoodsFirstView, View.OnClickListener, ZRouteSearchListener, ZDistanceSearchListener, CompoundButton.OnCheckedChangeListener {
    private Context mContext;
    private int autoSignDataType;
    private ArrayList<AddressBean> mAddressZhuangBeans;
    private AddressBean mZhuangSelectedEntity;
    private AddressBean mXieSelectedEntity;
    private RelativeLayout rl_goods_supplement;
    private RelativeLayout rl_goods_invoice;
    private Button btn_search_price;
    private Button btn_find_car;
    private LinearLayout ll_goods_x;
    private TextView mTvGoodsName;
    private TextView mTvKind;
    private TextView mTvGoodsWeight;
    private TextView mTvProcurement;
    private TextView mTvValidatyTime;
    private LinearLayout ll_goods_one;
    private LinearLayout ll_goods_two;
    private LinearLayout ll_next;
    private UserCompanyBean userCompanyBean;
    private ScrollView scrollView;
    private String freightPeriod;
    private TextView tv_long_plan;
    private TextView tv_dy_find_car;
    private TextView tv_dy_together;
    private TextView tv_goods_advance_money;
    private TextView tv_sing_type_unload;
    private TextView tv_sing_type_pick;
    private TextView tv_sing_type_pick_min_value;
    private RelativeLayout rl_other_setting;
    private boolean isInvoiceRequired;
    private RelativeLayout rl_invoice_title;
    private NewBuyApplyPopWindow buyPopupWindow;
    private String mOrderId;
    private String mGoodsWeightUnit = "";
    private String mFareUnit;
    private String mFarePrice = "";
    private int mPushMode = 1;
    private int mPriceType = 1;
    private int mSettlement = 2;
    private int mFenrunWay;
    private String maxRatio = "0";
    private ArrayList<RouteSignerBean> mReceiverIds = new ArrayList<>();
    private ArrayList<RouteSignerBean> signerBeans = new ArrayList<>();
    private CheckBox cb_agree;
    private Switch mSwitch;
    private Switch mSwPrice;
    private TextView mTvPrice;
    private TextView mTvRouteName;
    private ZPopupWindow mChoosePop;
    private ArrayList<CompanyBean> listContract = new ArrayList<>();
    private TextView mTvFenrunWay;
    private long mStartTime, mEndTime;
    private String mInsureMax = "1000000";
    private boolean mInsureClicked;
    private String mInsOrderPrice;
    private String mInsCompanyName;
    private CompanyBean mContractEntity;
    private int sendType = 0;//0 未选择 1调车 2长期订单 3综合货源
    private int signCapacityType = 1;//1卸货容量 2装货容量 3最小装卸货
    private ArrayList<BrokerBean> mBrokerList;
    private ArrayList<DriverBean> mDriverList;
    private PlanDetailBean planDetailBean;

    @Override
    public void onClick(View view) {
        // Taps that come too fast after the previous one are dropped. Without this, a double tap
        // could start two result activities or run the create checks twice.
        if (ClickUtil.isFastClick()) return;
        int id = view.getId();
        if (id == R.id.rl_plan_route_name) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("from", 1);
            // The route list opens through ARouter with request code 1 and "from" set to 1.
            ARouterUtil.getInstance().enterActivity("/sellerplanlib/CommonRouteActivity", hashMap, this, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                }
            }, 1);
        } else if (id == R.id.tv_deliver_zhuang_add) {
            Intent intent = new Intent(this, UsedAddressActivity.class);
            // The same code is used as the "from" extra and as the request code, so the result
            // comes back under 10008.
            intent.putExtra("from", 10008);
            startActivityForResult(intent, 10008);
        } else if (id == R.id.tv_deliver_xie_add) {
            // The unload address can be picked only after at least one load address exists.
            // mAddressZhuangBeans must be non-null here.
            if (mAddressZhuangBeans.size() > 0) {
                Intent intent = new Intent(this, UsedAddressActivity.class);
                intent.putExtra("from", 10009);
                startActivityForResult(intent, 10009);
            } else {
                ToastUtil.shortToast(this, "请先选择装货地地址");
            }
        } else if (id == R.id.rl_plan_route_distance) {
            showDistancePop();
        } else if (id == R.id.btn_search_price) {
            if (mZhuangSelectedEntity != null && mXieSelectedEntity != null) {
                HashMap<String, Object> searchPriceMap = new HashMap<>();
                searchPriceMap.put("loadCity", mZhuangSelectedEntity.getCity());
                searchPriceMap.put("loadCounty", mZhuangSelectedEntity.getCounty());
                searchPriceMap.put("loadProvince", mZhuangSelectedEntity.getProvince());
                searchPriceMap.put("startLat", mZhuangSelectedEntity.getLat());
                searchPriceMap.put("startLng", mZhuangSelectedEntity.getLon());
                searchPriceMap.put("unloadCity", mXieSelectedEntity.getCity());
                searchPriceMap.put("unloadCounty", mXieSelectedEntity.getCounty());
                searchPriceMap.put("unloadProvince", mXieSelectedEntity.getProvince());
                searchPriceMap.put("endLat", mXieSelectedEntity.getLat());
                searchPriceMap.put("endLng", mXieSelectedEntity.getLon());
                basePresenter.queryReferencePrice(this, searchPriceMap);
            } else {
                ToastUtil.shortToast(this, "请选择装卸货地地址");
            }
        } else if (id == R.id.btn_find_car) {
            if (mZhuangSelectedEntity != null && mXieSelectedEntity != null) {
                ll_goods_x.setVisibility(View.VISIBLE);
                // The scroll is posted so it runs after ll_goods_x becomes visible and the content
                // height has been measured again.
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.smoothScrollTo(0, scrollView.getChildAt(0).getHeight());
                    }
                });
            } else {
                ToastUtil.shortToast(this, "请选择装卸货地地址");
            }
        } else if (id == R.id.rl_goods_procurement) {
            // When autoSignDataType is 1, the purchase request is chosen from a list. Otherwise it
            // is typed into a popup.
            if (autoSignDataType == 1) {
                startActivityForResult(new Intent(this, PurchaseRequestActivity.class), 10019);
            } else {
                showNewApplyWindow();
            }
        } else if (id == R.id.tv_pop_new_apply_save) {
            // The popup text is shown and kept as mOrderId, then the popup closes.
            mTvProcurement.setText(buyPopupWindow.getNewApplyID());
            mOrderId = buyPopupWindow.getNewApplyID();
            buyPopupWindow.dismiss();
        } else if (id == R.id.tv_pop_new_apply_cancel) {
            buyPopupWindow.dismiss();
        } else if (id == R.id.rl_goods_name) {
            showNamePop();
        } else if (id == R.id.rl_goods_weight) {
            basePresenter.requestUnit(this, 1);
        } else if (id == R.id.rl_plan_route_receiver) {
            Intent intent = new Intent(this, AssignOperatorActivity.class);
            // The current signers and receivers are both passed so the picker opens with them
            // already selected. Results come back under 10012.
            intent.putExtra("signers", mReceiverIds);
            intent.putExtra("from", "发布货源");
            intent.putParcelableArrayListExtra("receivers", signerBeans);
            startActivityForResult(intent, 10012);
        } else if (id == R.id.tv_sing_type_unload) {
            // The three capacity options work like a radio group: each tap sets signCapacityType
            // and redraws all three icons, so only one shows as selected.
            signCapacityType = 1;
            tv_sing_type_unload.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_selected), null, null, null);
            tv_sing_type_pick.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
            tv_sing_type_pick_min_value.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
        } else if (id == R.id.tv_sing_type_pick) {
            signCapacityType = 2;
            tv_sing_type_unload.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
            tv_sing_type_pick.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_selected), null, null, null);
            tv_sing_type_pick_min_value.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
        } else if (id == R.id.tv_sing_type_pick_min_value) {
            signCapacityType = 3;
            tv_sing_type_unload.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
            tv_sing_type_pick.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_unselect), null, null, null);
            tv_sing_type_pick_min_value.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.seller_icon_circle_selected), null, null, null);
        } else if (id == R.id.rl_goods_validity) {
            Intent intent = new Intent(CreateGoodsFirstActivity.this, GoodsValidityDateActivity.class);
            intent.putExtra("push_mode", mPushMode);
            startActivityForResult(intent, 10010);
        } else if (id == R.id.rl_goods_supplement) {
            // The supplement screen needs a validity period, because its start and end times are
            // copied into planDetailBean before it opens. planDetailBean must be non-null.
            if (TextUtils.isEmpty(mTvValidatyTime.getText().toString())) {
                ToastUtil.shortToast(this, "请设置货源有效期");
                return;
            }
            planDetailBean.setStartTime(mStartTime);
            planDetailBean.setEndTime(mEndTime);
            startActivityForResult(new Intent(this, SupplementActivity.class), 10030);
        } else if (id == R.id.tv_finish_cancel) {
            // Cancel on the route name popup closes it and continues without saving a route name.
            mChoosePop.dismiss();
            dataNext();
        } else if (id == R.id.tv_finish_sure) {
            showRouteNamePop();
        } else if (id == R.id.rl_other_setting) {
            // Other settings need both a fare and a chosen send type. The invoice flag is stored
            // in planDetailBean before opening.
            if (TextUtils.isEmpty(mFarePrice)) {
                ToastUtil.shortToast(this, "请填写运价");
            } else {
                if (sendType == 0) {
                    ToastUtil.shortToast(this, "请先选择业务类型");
                } else {
                    planDetailBean.setInvoiceRequired(isInvoiceRequired);
                    Intent intent = new Intent(this, OtherActivity.class);
                    intent.putExtra("sendType", sendType);
                    startActivity(intent);
                }
            }
        } else if (id == R.id.rl_invoice_title) {
            showDrawPop(false);
        } else if (id == R.id.rl_goods_fare) {
            basePresenter.requestUnit(this, 2);
        } else if (id == R.id.tv_dy_find_car) {//点击调车
            // Tapping the send type that is already chosen does nothing. This keeps the contract
            // lookup and the company request from running again.
            if (sendType == 1) return;
            // Company type 1 is blocked from this send type, while the combined goods branch below
            // accepts it.
            if (userCompanyBean.type == 1) {
                ToastUtil.shortToast(mContext, "请认证企业后发货");
            } else {
                boolean isDyServer = false;
                // Only the first contract of type 2 is used. The break keeps the section setup and
                // requestCompany from running more than once.
                for (CompanyBean companyBean : listContract) {
                    if (companyBean.getType() == 2) {
                        isDyServer = true;
                        mContractEntity = companyBean;
                        rl_goods_invoice.setVisibility(View.VISIBLE);
                        ll_next.setVisibility(View.VISIBLE);
                        ll_goods_one.setVisibility(View.VISIBLE);
                        ll_goods_two.setVisibility(View.VISIBLE);
                        dySend();
                        mInsCompanyName = mContractEntity.getInsCompanyName();
                        // If the contract has no insured order price, the earlier mInsOrderPrice
                        // is kept.
                        if (Objects.nonNull(mContractEntity.getInsOrderPrice())) {
                            mInsOrderPrice = mContractEntity.getInsOrderPrice();
                        }
                        bindContract();
                        basePresenter.requestCompany(mContext, mContractEntity, true);
                        // The scroll is delayed 300 ms so the sections just made visible are laid
                        // out before ll_goods_x.getTop() is read.
                        scrollView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                int height = ll_goods_x.getTop();
                                scrollView.smoothScrollTo(0, height);
                            }
                        }, 300);
                        break;
                    }
                }
                if (!isDyServer) {
                    ToastUtil.shortToast(mContext, "您没有签署调车合同，请先联系相关人员签署网货协议。联系电话：400-000-0000");
                }
            }
        } else if (id == R.id.tv_long_plan) {//长期订单
            if (sendType == 2) return;
            if (userCompanyBean.type == 1) {
                ToastUtil.shortToast(mContext, "请认证企业后发货");
            } else {
                boolean isShipmentServer = false;
                for (CompanyBean companyBean : listContract) {
                    if (companyBean.getType() == 1) {
                        isShipmentServer = true;
                        mContractEntity = companyBean;
                        rl_goods_invoice.setVisibility(View.VISIBLE);
                        ll_next.setVisibility(View.VISIBLE);
                        ll_goods_one.setVisibility(View.VISIBLE);
                        ll_goods_two.setVisibility(View.VISIBLE);
                        longSend();
                        mInsCompanyName = mContractEntity.getInsCompanyName();
                        if (Objects.nonNull(mContractEntity.getInsOrderPrice())) {
                            mInsOrderPrice = mContractEntity.getInsOrderPrice();
                        }
                        bindContract();
                        basePresenter.requestCompany(mContext, mContractEntity, true);
                        scrollView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                int height = ll_goods_x.getTop();
                                scrollView.smoothScrollTo(0, height);
                            }
                        }, 300);
                        break;
                    }
                }

                if (!isShipmentServer) {
                    ToastUtil.shortToast(mContext, "您没有签署网络货运的结算合同，请先联系相关人员签署网货协议。联系电话：400-000-0000");
                }
            }
        } else if (id == R.id.tv_dy_together) {//点击综合货源
            if (sendType == 3) return;
            // Company type 1 may use the combined goods type only with a type 6 contract. Other
            // companies fall back to the first type 6, 2 or 1 contract.
            if (userCompanyBean.type == 1) {
                boolean isShipmentServer = false;
                for (CompanyBean companyBean : listContract) {
                    if (companyBean.getType() == 6) {
                        isShipmentServer = true;
                        mContractEntity = companyBean;
                        rl_goods_invoice.setVisibility(View.VISIBLE);
                        ll_next.setVisibility(View.VISIBLE);
                        ll_goods_one.setVisibility(View.VISIBLE);
                        ll_goods_two.setVisibility(View.VISIBLE);
                        togetherSend();
                        mInsCompanyName = mContractEntity.getInsCompanyName();
                        if (Objects.nonNull(mContractEntity.getInsOrderPrice())) {
                            mInsOrderPrice = mContractEntity.getInsOrderPrice();
                        }
                        bindContract();
                        basePresenter.requestCompany(mContext, mContractEntity, true);
                        scrollView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                int height = ll_goods_x.getTop();
                                scrollView.smoothScrollTo(0, height);
                            }
                        }, 300);
                        break;
                    }
                }

                if (!isShipmentServer) {
                    ToastUtil.shortToast(mContext, "您没有签署合同，请先联系平台客服。联系电话：400-000-0000");
                }
            } else {
                // For companies whose type is not 1, the first entry in list order whose type is
                // 6, 2 or 1 is used. List order decides, not rank among the types.
                for (CompanyBean companyBean : listContract) {
                    if (companyBean.getType() == 6) {
                        mContractEntity = companyBean;
                        break;
                    } else if (companyBean.getType() == 2) {
                        mContractEntity = companyBean;
                        break;
                    } else if (companyBean.getType() == 1) {
                        mContractEntity = companyBean;
                        break;
                    }
                }

                // This null check relies on mContractEntity, which the loop above only assigns on
                // a match and never clears.
                if (mContractEntity == null) {
                    ToastUtil.shortToast(mContext, "您没有签署合同，请先联系平台客服。联系电话：400-000-0000");
                } else {
                    rl_goods_invoice.setVisibility(View.VISIBLE);
                    ll_next.setVisibility(View.VISIBLE);
                    ll_goods_one.setVisibility(View.VISIBLE);
                    ll_goods_two.setVisibility(View.VISIBLE);
                    togetherSend();
                    mInsCompanyName = mContractEntity.getInsCompanyName();
                    if (Objects.nonNull(mContractEntity.getInsOrderPrice())) {
                        mInsOrderPrice = mContractEntity.getInsOrderPrice();
                    }
                    bindContract();
                    basePresenter.requestCompany(mContext, mContractEntity, true);
                    scrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int height = ll_goods_x.getTop();
                            scrollView.smoothScrollTo(0, height);
                        }
                    }, 300);
                }
            }
        } else if (id == R.id.tv_goods_advance_money) {
            // no action for this view
        } else if (id == R.id.tv_balance_account_period) {
            showInfoFillPop("运费账期", "卸货结算运费期限", "请输入天数", 2, 1);
        } else if (id == R.id.rl_goods_kind) {
            // Goods categories come from the chosen contract, so they cannot be picked before a
            // send type is set.
            if (mContractEntity == null) {
                ToastUtil.shortToast(this, "请先选择业务类型");
            } else {
                showKindPop(mContractEntity.getGoodsCategoryList());
            }
        } else if (id == R.id.rl_goods_settlement) {
            UserInfoBean.ShipperProperty shipperProperty = UserUtil.getUserInfo().getShipperPropertyDTO();
            // An empty string is passed when the user has no shipper property.
            showSettlementPop(shipperProperty != null ? shipperProperty.getSettleObjs() : "");
        } else if (id == R.id.rl_goods_fenrun_rule) {
            // The maximum ratio is fetched on each tap, not cached.
            basePresenter.getFenrunRatioMax(mContext, 1, true);
        } else if (id == R.id.rl_goods_push_driver) {
            Intent pushDriver = new Intent(this, SellerSelectDriverActivity.class);
            pushDriver.putExtra("from", 10014);
            pushDriver.putExtra("driver_list", mDriverList);
            startActivityForResult(pushDriver, 10014);
        } else if (id == R.id.rl_goods_push_union) {
            Intent intent = new Intent(this, SellerSelectDriverActivity.class);
            intent.putExtra("from", 10011);
            intent.putExtra("union", mBrokerList);
            startActivityForResult(intent, 10011);
        } else if (id == R.id.rl_insure_goods_price) {
            // The insured goods price popup needs the fare to be filled in first.
            if (TextUtils.isEmpty(mFarePrice)) {
                ToastUtil.shortToast(this, "请先填写运价");
            } else {
                showPricePop();
            }
        } else if (id == R.id.rl_insurance_note) {
            // The last argument is true until the insurance note has been confirmed.
            showInsureMsgPop(mInsureMax, mInsCompanyName, !mInsureClicked);
        } else if (id == R.id.btn_create) {
            // The create checks run in a fixed order: addresses, fare, kind, name, weight,
            // receivers, validity, then the checks for the send type. The first check that fails
            // shows a toast and returns.
            if (mZhuangSelectedEntity != null && mXieSelectedEntity != null) {
                if (TextUtils.isEmpty(mFarePrice)) {
                    ToastUtil.shortToast(this, "请填写运价");
                    return;
                }
                if (TextUtils.isEmpty(mTvKind.getText().toString())) {
                    ToastUtil.shortToast(this, "请选择货物品类");
                    return;
                }
                if (TextUtils.isEmpty(mTvGoodsName.getText().toString())) {
                    ToastUtil.shortToast(this, "请填写货物名称");
                    return;
                }
                if (TextUtils.isEmpty(mTvGoodsWeight.getText().toString())) {
                    ToastUtil.shortToast(this, "请填写货物重量");
                    return;
                }
                if (mReceiverIds.size() < 1) {
                    ToastUtil.shortToast(this, "请选择签收员");
                    return;
                }
                if (TextUtils.isEmpty(mTvValidatyTime.getText().toString())) {
                    ToastUtil.shortToast(this, "请设置货源有效期");
                    return;
                }
                if (sendType == 1) {
                    if (TextUtils.isEmpty(freightPeriod)) {
                        ToastUtil.shortToast(mContext, "请填写运费账期");
                        return;
                    } else {
                        String endTime = mContractEntity.getEndTime();
                        if (!TextUtils.isEmpty(endTime)) {
                            // The contract end time arrives as a numeric string and is compared
                            // directly with mEndTime, so both must use the same time unit. A
                            // non-numeric string throws NumberFormatException.
                            if (Long.parseLong(endTime) < mEndTime) {
                                ToastUtil.shortToast(mContext, "货源有效期不能超过合同有效期");
                                return;
                            }
                        }

                        //调车
                        if (mSwPrice.isChecked()) {
                            if (TextUtils.isEmpty(mTvPrice.getText().toString().trim())) {
                                ToastUtil.shortToast(mContext, "请录入安运宝服务设置");
                                return;
                            }
                            if (!mInsureClicked) {
                                ToastUtil.shortToast(mContext, "请确认安运宝服务协议");
                                return;
                            }
                        }
                        // An empty route name stops the submit and shows the save popup. From
                        // there, tv_finish_cancel continues to dataNext() without a route name.
                        if (TextUtils.isEmpty(mTvRouteName.getText().toString().trim())) {
                            showSavePop();
                            return;
                        }
                    }
                } else if (sendType == 2) {
                    // mFareUnit has no initial value, so a fare unit must be set before this runs.
                    // mGoodsWeightUnit starts as "" and only matches a fare unit that is also "".
                    if (!mFareUnit.equals(mGoodsWeightUnit)) {
                        ToastUtil.shortToast(mContext, "货物总量与单价单位请保持一致");
                        return;
                    }
                    if (TextUtils.isEmpty(freightPeriod)) {
                        ToastUtil.shortToast(mContext, "请填写运费账期");
                        return;
                    } else {
                        // Each settlement mode has its own push-target rule. Mode 1 needs a fleet.
                        // Mode 2 needs a driver, a fleet or the switch turned on. Mode 4 needs a
                        // fleet and also a valid price gap when mFenrunWay is 3. mBrokerList and
                        // mDriverList must be non-null here.
                        if (mSettlement == 1) {
                            if (mBrokerList.size() == 0) {
                                ToastUtil.shortToast(mContext, "请选择推送车队");
                                return;
                            }
                        } else if (mSettlement == 2) {
                            if (mDriverList.size() == 0 && mBrokerList.size() == 0 && !mSwitch.isChecked()) {
                                ToastUtil.shortToast(mContext, "请选择推送司机或者车队");
                                return;
                            }
                        } else if (mSettlement == 4) {
                            if (mFenrunWay == 3) {
                                String text = mTvFenrunWay.getText().toString();
                                BigDecimal tvText = new BigDecimal(text);
                                BigDecimal farePrice = new BigDecimal(mFarePrice);
                                BigDecimal maxRatio2 = new BigDecimal(maxRatio);
                                // The price gap must not be larger than fare times maxRatio,
                                // rounded to 2 places with HALF_DOWN. With fare 100 and ratio 0.3
                                // the limit is 30.00, so 30.00 passes and 30.01 fails, because
                                // compareTo returns 1 only for strictly greater. While maxRatio is
                                // still "0", any positive gap fails. A blank or non-numeric gap or
                                // fare text throws NumberFormatException here.
                                if (tvText.compareTo(farePrice.multiply(maxRatio2).setScale(2, BigDecimal.ROUND_HALF_DOWN)) == 1) {//当前支付单价超过合同设置
                                    ToastUtil.shortToast(this, "单价差额不可超过单价的" + maxRatio + "%");
                                    return;
                                }
                            }
                            if (mBrokerList.size() == 0) {
                                ToastUtil.shortToast(mContext, "请选择推送车队");
                                return;
                            }
                        }
                        // Contracts with service algorithm 3 or 4 reject price type 2.
                        if (mContractEntity.getServiceAlgo() == 3 || mContractEntity.getServiceAlgo() == 4) {
                            if (mPriceType == 2) {
                                ToastUtil.shortToast(this, "所选合同计划单价需设置为‘计划裸车价’");
                                return;
                            }
                        }
                        String endTime = mContractEntity.getEndTime();
                        if (!TextUtils.isEmpty(endTime)) {
                            if (Long.parseLong(endTime) < mEndTime) {
                                ToastUtil.shortToast(mContext, "货源有效期不能超过合同有效期");
                                return;
                            }
                        }

                        if (mSwPrice.isChecked()) {
                            if (TextUtils.isEmpty(mTvPrice.getText().toString().trim())) {
                                ToastUtil.shortToast(mContext, "请录入安运宝服务设置");
                                return;
                            }
                            if (!mInsureClicked) {
                                ToastUtil.shortToast(mContext, "请确认安运宝服务协议");
                                return;
                            }
                        }
                        if (TextUtils.isEmpty(mTvRouteName.getText().toString().trim())) {
                            showSavePop();
                            return;
                        }
                    }
                } else if (sendType == 3) {//综合货源
                    if (!mFareUnit.equals(mGoodsWeightUnit)) {
                        ToastUtil.shortToast(mContext, "货物总量与单价单位请保持一致");
                        return;
                    }
                    if (TextUtils.isEmpty(freightPeriod)) {
                        ToastUtil.shortToast(mContext, "请填写运费账期");
                        return;
                    } else {
                        if (mContractEntity.getServiceAlgo() == 3 || mContractEntity.getServiceAlgo() == 4) {
                            if (mPriceType == 2) {
                                ToastUtil.shortToast(this, "所选合同计划单价需设置为‘计划裸车价’");
                                return;
                            }
                        }
                        String endTime = mContractEntity.getEndTime();
                        if (!TextUtils.isEmpty(endTime)) {
                            if (Long.parseLong(endTime) < mEndTime) {
                                ToastUtil.shortToast(mContext, "货源有效期不能超过合同有效期");
                                return;
                            }
                        }

                        if (mSwPrice.isChecked()) {
                            if (TextUtils.isEmpty(mTvPrice.getText().toString().trim())) {
                                ToastUtil.shortToast(mContext, "请录入安运宝服务设置");
                                return;
                            }
                            if (!mInsureClicked) {
                                ToastUtil.shortToast(mContext, "请确认安运宝服务协议");
                                return;
                            }
                        }
                        // Only the combined goods type requires the agreement checkbox.
                        if (!cb_agree.isChecked()) {
                            ToastUtil.shortToast(mContext, "请勾选《安运平台撮合协议（货主版）》协议");
                            return;
                        }
                        if (TextUtils.isEmpty(mTvRouteName.getText().toString().trim())) {
                            showSavePop();
                            return;
                        }
                    }
                }


                // This is reached only after every check that applies to the chosen send type has
                // passed.
                dataNext();
            } else {
                ToastUtil.shortToast(this, "请选择装卸货地地址");
            }
        }

    }
}
