package com.zendara.android.sellerplanlib.goods.first;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import cc.solrevel.amaplib.ZMapView;
import cc.solrevel.amaplib.listeners.ZDistanceSearchListener;
import cc.solrevel.amaplib.listeners.ZRouteSearchListener;
import com.amap.api.services.core.LatLonPoint;
import com.zendara.android.bean.CompanyBean;
import com.zendara.android.bean.UnitBean;
import com.zendara.android.commonlib.bean.KindBean2;
import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.popdialoglib.GoodsNamePopupWindow;
import com.zendara.android.popdialoglib.InfoFillInPopupWindow;
import com.zendara.android.popdialoglib.KindPopupWindow2;
import com.zendara.android.popdialoglib.ListDataPopupWindow;
import com.zendara.android.popdialoglib.SettlementPopupWindow;
import com.zendara.android.popdialoglib.inteface.OnSureClickListener;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.AddressBean;
import com.zendara.android.sellercommonlib.bean.PlanDetailBean;
import com.zendara.android.sellerplanlib.R;
import com.zendara.android.sellerplanlib.popupwindow.DistancePopupWindow;
import com.zendara.android.sellerplanlib.popupwindow.FarePopupWindow;
import com.zendara.android.sellerplanlib.popupwindow.NewBuyApplyPopWindow;
import com.zendara.android.sellerplanlib.popupwindow.OnFareSaveClickListener;
import com.zendara.android.sellerplanlib.popupwindow.OnSaveClickListener;
import com.zendara.android.sellerplanlib.popupwindow.PublishActivityPopupWindowManager;
import com.zendara.android.sellerplanlib.popupwindow.WeightPopupWindow;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * First step of creating or editing a goods plan. Each popup writes its result both to the
 * on-screen fields and to planDetailBean.
 */
public class CreateGoodsFirstActivity extends SellerBasePActivity<ICreateGoodsFirstView, CreateGoodsFirstPresenter<ICreateGoodsFirstView>>
        implements ICreateGoodsFirstView, View.OnClickListener
        , ZRouteSearchListener, ZDistanceSearchListener
        , CompoundButton.OnCheckedChangeListener {

    private FarePopupWindow mFarePop;
    private GoodsNamePopupWindow mNamePop;
    private WeightPopupWindow mWeightPopupWindow;
    private String mFareUnit;
    private ListDataPopupWindow mDrawPop;
    private InfoFillInPopupWindow infoFillInPopupWindow;


    private KindPopupWindow2 mKindPop;
    private String mKindName;
    private String mKindId;
    private SettlementPopupWindow mSettlementPop;
    private DistancePopupWindow mDistancePop;
    private ZMapView mMapView;
    private LatLonPoint mStartLocation;
    private LatLonPoint mEndLocation;
    /**
     * Null until a valid distance is saved through the distance popup.
     */
    private Float mDistance;
    private NewBuyApplyPopWindow buyPopupWindow;
    private TextView mTvGoodsName;
    private TextView mTvKind;
    private TextView mTvGoodsWeight;
    private TextView mTvGoodsWeightUnit;
    private TextView mTvPrice;
    private TextView mTvFare;
    private TextView mTvFareUnit;
    private TextView mTvRouteDistance;
    private TextView mTvRouteDistanceUnit;
    private TextView mTvSettlement;

    private TextView tv_goods_push_driver_title, tv_goods_push_union_title;
    private RelativeLayout rl_goods_driver_visible;
    private Switch mSwitch, switch_grab_order;
    private RelativeLayout mRlPushDriver, mRlGoodsPushUnion, rl_grab_order;

    private View mLineFenrun, mLineFenrunObj, mLineFenrunWay;
    private RelativeLayout mRlFenrun, mRlFenrunObj, mRlFenrunWay;

    private TextView tvBalanceAccountPeriod;

    private int mFenrunObj;
    private int mKindType;
    private String mGoodsWeightUnit = "";
    /**
     * 1 means the fare is a bare price (stored as price). Any other value means a tax-inclusive
     * price (stored as priceTax).
     */
    private int mPriceType = 1;
    private String mFarePrice = "";
    private boolean mInsureClicked;

    private AddressBean mZhuangSelectedEntity;
    private AddressBean mXieSelectedEntity;
    private CompanyBean mContractEntity;
    private PlanDetailBean planDetailBean;
    private int modifyPlan;

    private Context mContext;
    private boolean dayiyun = false;
    /**
     * Starts at 2, the driver case of showSettlementPop.
     */
    private int mSettlement = 2;
    private boolean isDriverShow = false;
    /**
     * -1 means driver-first does not apply. Only the automatic profit-sharing settlement with
     * canSetDriverFirst sets it to 0.
     */
    private int isDriverFirst = -1;
    private TextView tv_car_num, tv_route_city;
    private boolean canSetDriverFirst = false;
    private String freightPeriod;
    private PublishActivityPopupWindowManager publishActivityPopupWindowManager;

    private void showDistancePop() {
        mDistancePop = publishActivityPopupWindowManager.getDistancePopupWindow(
                CreateGoodsFirstActivity.this,
                new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mDistancePop.isShowing()) {
                            mDistancePop.dismiss();
                        }
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mDistancePop.isShowing()) {
                            if (!TextUtils.isEmpty(mDistancePop.getEditText().getText().toString())) {
                                // A parse failure leaves distance at 0, so non-numeric input gets
                                // the same "cannot be 0" toast as a real zero. Only 0 < distance <
                                // 10000 is accepted.
                                float distance = 0;
                                try {
                                    distance = Float.parseFloat(mDistancePop.getEditText().getText().toString());
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                if (distance <= 0) {
                                    ToastUtil.shortToast(CreateGoodsFirstActivity.this, "运输距离不能为0公里");
                                } else if (distance >= 10000) {
                                    ToastUtil.shortToast(CreateGoodsFirstActivity.this, "运输距离应小于10000公里");
                                } else {
                                    // The field shows the raw input text, while mDistance keeps
                                    // the parsed float, so the two can differ in format (e.g.
                                    // "12.50" vs 12.5).
                                    mTvRouteDistance.setText(mDistancePop.getEditText().getText().toString());
                                    mTvRouteDistanceUnit.setVisibility(View.VISIBLE);
                                    mDistance = distance;
                                    mDistancePop.dismiss();
                                }
                            } else {
                                ToastUtil.shortToast(CreateGoodsFirstActivity.this, getResources().getString(R.string.seller_route_distance_hint));
                            }
                        }
                    }
                });
        mDistancePop.showBottom();
        // Prefill only after a valid distance was saved. Null means none has been entered yet.
        if (null != mDistance && mDistance >= 0) {
            mDistancePop.getEditText().setText(mDistance + "");
        }
    }

    private void getRouteLine(boolean show) {
        // Both ends must be located before any search. When they are, both address beans must also
        // be non-null, because their city names and region codes are read below.
        if (mStartLocation == null || mEndLocation == null) {
            return;
        }
        tv_route_city.setText(mZhuangSelectedEntity.getCityName() + " - " + mXieSelectedEntity.getCityName());
        mMapView.calculateRouteDistance(mStartLocation, mEndLocation).setDistanceSearchListener(this);
        mMapView.setRouteSearchListener(this).setRouteType(5)
                .setSearchMode(3).searchRouteResult(mStartLocation, mEndLocation, null);

        HashMap<String, Object> params = new HashMap<>();
        params.put("loadCity", mZhuangSelectedEntity.getCity());
        params.put("loadCounty", mZhuangSelectedEntity.getCounty());
        params.put("loadProvince", mZhuangSelectedEntity.getProvince());
        params.put("unloadCity", mXieSelectedEntity.getCity());
        params.put("unloadCounty", mXieSelectedEntity.getCounty());
        params.put("unloadProvince", mXieSelectedEntity.getProvince());
        // The volume query uses the province, city and county of both ends, not the coordinates.
        basePresenter.queryVolume(CreateGoodsFirstActivity.this, params);
    }

    private void showFarePop(ArrayList<UnitBean> fareUnit) {
        mFarePop = new FarePopupWindow(this);
        mFarePop.setData(fareUnit);
        mFarePop.setOnSaveClickListener(new OnFareSaveClickListener() {
            @Override
            public void onFareSaveClick(String farePrice, String know, String UnitStr, int type) {
                mFarePop.dismiss();
                if (!TextUtils.isEmpty(farePrice)) {
                    mFarePrice = farePrice;
                    mPriceType = type;
                    mFareUnit = UnitStr;
                    String str = "(含税价)";
                    if (mPriceType == 1) {//1为裸车价，否则为含税价
                        str = "(裸车价)";
                    }
                    planDetailBean.setUnit(mFareUnit);
                    planDetailBean.setPriceType(mPriceType);
                    // Type 1 stores the amount as price, and any other type stores it as priceTax.
                    // Only one of the two is written per save.
                    if (mPriceType == 1) {
                        planDetailBean.setPrice(mFarePrice);
                    } else {
                        planDetailBean.setPriceTax(mFarePrice);
                    }
                    if (!TextUtils.isEmpty(mFarePrice)) {
                        // farePrice must be a plain decimal string, because new BigDecimal throws
                        // on anything else. For example, "1234.5" is shown as "1,234.50".
                        BigDecimal bigDecimal = new BigDecimal(mFarePrice);
                        String s = bigDecimal.toString();
                        String price = StringUtil.getFormat("#,##0.00", s);
                        mTvFare.setText(price);
                        String strUnit = "元/" + getUnitString("", mFareUnit);
                        strUnit += str;
                        mTvFareUnit.setText(strUnit);
                    }
                    //输入费用金额后清除保险信息
                    mTvPrice.setText("");
                    mInsureClicked = false;
                    // The kind choice is reset together with the insurance fields, so it has to be
                    // picked again after every fare change.
                    mTvKind.setText("");
                    mKindType = -1;
                    mKindName = "";
                    mKindId = "";
                } else {
                    ToastUtil.shortToast(mContext, getResources().getString(R.string.seller_goods_price_choose_hint_text));
                }
            }
        });
        // The fare popup is prefilled only when a fare already exists. Edit mode (modifyPlan == 1)
        // passes false as the last flag, and creation passes true.
        if (modifyPlan == 1) {
            if (!TextUtils.isEmpty(mFarePrice)) {
                mFarePop.isModifyPlan(mFarePrice, mPriceType, false);
            }
        } else {
            if (!TextUtils.isEmpty(mFarePrice)) {
                mFarePop.isModifyPlan(mFarePrice, mPriceType, true);
            }
        }
        if (!TextUtils.isEmpty(mFareUnit)) {
            mFarePop.setSelectUnit(getUnitString(mFareUnit, mFareUnit));
        }
        mFarePop.showBottom();
    }

    private void showNewApplyWindow() {
        buyPopupWindow = publishActivityPopupWindowManager.getNewBuyPopupWindow(this, this, this);
        buyPopupWindow.showBottom();
    }

    private void showNamePop() {
        if (mNamePop == null) {
            mNamePop = new GoodsNamePopupWindow(this);
        }
        //显示编辑的商品名称
        mNamePop.setEtGoodsNameValue(mTvGoodsName.getText().toString());
        mNamePop.setSaveClickListener(new GoodsNamePopupWindow.OnSaveClickListener() {
            @Override
            public void onSaveClick(String goodsName) {
                mTvGoodsName.setText(goodsName);
                mNamePop.dismiss();
            }
        });
        mNamePop.showBottom();
    }


    private void showWeightPop(ArrayList<UnitBean> fareUnit) {
        // Only the first two units are offered. With fewer than two, no popup is shown at all.
        if (fareUnit.size() > 1) {
            ArrayList<UnitBean> units = new ArrayList<>();
            units.add(fareUnit.get(0));
            units.add(fareUnit.get(1));
            mWeightPopupWindow = new WeightPopupWindow(this, false);
            mWeightPopupWindow.setData(units);
            mWeightPopupWindow.setOnSaveClickListener(new OnSaveClickListener() {
                @Override
                public void onSaveClick(String weight, String unitStr, String unit, int type) {
                    mWeightPopupWindow.dismiss();
                    // The popup is dropped after saving, so each call builds a fresh one with the
                    // current units.
                    mWeightPopupWindow = null;
                    String formatStr = "#,###,##0.00";
                    // Type 1 is formatted as a whole number (1234 → "1,234"). Other types keep two
                    // decimals (1234 → "1,234.00").
                    if (1 == type) {
                        formatStr = "#,###,##0";
                    }
                    if (!TextUtils.isEmpty(weight)) {
                        mTvGoodsWeight.setText(StringUtil.getFormat(formatStr, weight));
                    }

                    mTvGoodsWeightUnit.setText(unitStr);
                    mGoodsWeightUnit = unit;

                    // Only unit "1" derives the car count from the weight. For any other unit, the
                    // entered value is shown as the car count unchanged.
                    if (mGoodsWeightUnit.equals("1")) {
                        calculateCarNum(weight);
                    } else {
                        tv_car_num.setText(weight);
                    }
                }
            });
            mWeightPopupWindow.showBottom();
        }
    }

    private void calculateCarNum(String weight) {
        // The weight must parse as a number. It is divided by 33 and rounded half-up to a whole
        // number, with a floor of 1. For example, 100 gives 3.03 → "3", 50 gives 1.52 → "2", and
        // 10 gives 0.30 → 0, which is shown as "1".
        long carNum = BigDecimal.valueOf(Double.valueOf(weight)).divide(BigDecimal.valueOf(33.0), 0, RoundingMode.HALF_UP).longValue();
        if (carNum < 1) {
            tv_car_num.setText("1");
        } else {
            tv_car_num.setText("" + carNum);
        }
    }

    private void showDrawPop(boolean driver) {
        mDrawPop = new ListDataPopupWindow(this);
        if (driver) {
            mDrawPop.setTvTitle(getResources().getString(R.string.seller_transport_driver_drawee));

        } else {
            mDrawPop.setTvTitle("发票抬头");
        }
        mDrawPop.showBottom();

        // The popup is shown first, and the company list is requested afterwards to fill it.
        basePresenter.requestCompany(mContext, mContractEntity, driver);
    }

    private void showKindPop(ArrayList<KindBean2> listData) {
        mKindPop = new KindPopupWindow2<KindBean2>(this);
        mKindPop.setListData(listData);
        mKindPop.setPopItemClickListener(new KindPopupWindow2.OnPopItemClickListener<KindBean2>() {
            @Override
            public void onItemClick(KindBean2 bean, int position) {
                mKindName = bean.getName();
                mKindType = bean.getType();
                mKindId = bean.getId();
                mTvKind.setText(bean.getName());
                // bindContract runs before dismissing, with the new kind fields already set.
                bindContract();
                mKindPop.dismiss();
            }

        });
        mKindPop.showBottom();
    }


    private void showSettlementPop(String mSettlerName) {
        if (mSettlementPop == null) {
            mSettlementPop = new SettlementPopupWindow(this);
        }
        mSettlementPop.setFinancePaument(null);
        // The popup is cached, but its listener is replaced on every call, so the callback always
        // sees current state.
        mSettlementPop.setOnSureClickListener(new OnSureClickListener() {
            @Override
            public void onSureClick(Object mSettler) {
                // The chosen value is written to planDetailBean before the switch. A value other
                // than 1, 2 or 4 is therefore stored while leaving the screen unchanged.
                mSettlement = (int) mSettler;
                planDetailBean.setSettleObj(String.valueOf(mSettlement));
                switch (mSettlement) {
                    case 1:
                        mTvSettlement.setText("车队");
                        tv_goods_push_driver_title.setText("推送司机");
                        tv_goods_push_union_title.setText("推送车队");
                        rl_goods_driver_visible.setVisibility(View.GONE);
                        // Settling with the fleet hides the driver and grab-order rows and forces
                        // both switches off, so no earlier driver setting is carried over.
                        mSwitch.setChecked(false);

                        mLineFenrun.setVisibility(View.GONE);
                        mRlFenrun.setVisibility(View.GONE);
                        mRlFenrunObj.setVisibility(View.GONE);
                        mLineFenrunObj.setVisibility(View.GONE);
                        mLineFenrunWay.setVisibility(View.GONE);
                        mRlFenrunWay.setVisibility(View.GONE);
                        rl_grab_order.setVisibility(View.GONE);
                        switch_grab_order.setChecked(false);
                        mRlPushDriver.setVisibility(View.GONE);
                        mRlGoodsPushUnion.setVisibility(View.VISIBLE);

                        isDriverShow = false;
                        isDriverFirst = -1;
                        break;
                    case 2:
                        mTvSettlement.setText("司机");
                        tv_goods_push_driver_title.setText("推送司机  (可选)");
                        tv_goods_push_union_title.setText("推送车队  (可选)");
                        rl_goods_driver_visible.setVisibility(View.VISIBLE);
                        // Settling with the driver is the only case that shows the grab-order and
                        // push-driver rows and turns mSwitch on.
                        mSwitch.setChecked(true);

                        mLineFenrun.setVisibility(View.GONE);
                        mRlFenrun.setVisibility(View.GONE);
                        mRlFenrunObj.setVisibility(View.GONE);
                        mLineFenrunObj.setVisibility(View.GONE);
                        mLineFenrunWay.setVisibility(View.GONE);
                        mRlFenrunWay.setVisibility(View.GONE);

                        rl_grab_order.setVisibility(View.VISIBLE);
                        mRlPushDriver.setVisibility(View.VISIBLE);
                        mRlGoodsPushUnion.setVisibility(View.VISIBLE);
                        isDriverShow = false;
                        isDriverFirst = -1;
                        break;
                    case 4:
                        mTvSettlement.setText("承运人（自动分润）");
                        tv_goods_push_driver_title.setText("推送司机");
                        tv_goods_push_union_title.setText("推送车队");
                        rl_goods_driver_visible.setVisibility(View.GONE);
                        mSwitch.setChecked(false);

                        mLineFenrun.setVisibility(View.VISIBLE);
                        mRlFenrun.setVisibility(View.VISIBLE);
                        rl_grab_order.setVisibility(View.GONE);
                        switch_grab_order.setChecked(false);
                        mRlPushDriver.setVisibility(View.GONE);
                        mRlGoodsPushUnion.setVisibility(View.VISIBLE);
                        // Driver-first is offered only in automatic profit sharing, and only when
                        // canSetDriverFirst allows it. In that case it starts at 0. Everywhere
                        // else it stays at -1.
                        if (canSetDriverFirst) {
                            isDriverShow = true;
                            isDriverFirst = 0;
                        } else {
                            isDriverShow = false;
                            isDriverFirst = -1;
                        }
                        mFenrunObj = 1;
                        break;
                }
            }
        }).setSettlers(mSettlerName);
        // In edit mode, a plan that already settles with the fleet calls modifySettler(false)
        // before showing.
        if (modifyPlan == 1) {
            if (mSettlement == 1) {
                mSettlementPop.modifySettler(false);
            }
        }
        mSettlementPop.setSettler(mSettlement);
        mSettlementPop.setDaYiYun(dayiyun);
        mSettlementPop.showBottom();
    }

    private void showInfoFillPop(String title, String info, String text, int type, int maxLength) {
        if (infoFillInPopupWindow == null) {
            infoFillInPopupWindow = new InfoFillInPopupWindow(mContext);
        }
        // The listener is replaced on each call, so the captured type and the stored field match
        // the current request even though the popup instance is reused.
        infoFillInPopupWindow.setInfo(info).setEditText(text).setEditTextMax(maxLength).setTitle(title)
                .setOnSaveClickListener(new InfoFillInPopupWindow.OnInsureSaveClickListener() {
                    @Override
                    public void onSaveClick(String subCount) {
                        // Only type 2 (freight period) is validated. A value below 1 shows a toast
                        // and returns before dismissing, so the popup stays open for correction.
                        if (type == 2) {
                            if (Integer.valueOf(subCount) < 1) {
                                ToastUtil.shortToast(mContext, "运费账期需要大于0天");
                                return;
                            }
                            //运费账期
                            freightPeriod = subCount;
                            tvBalanceAccountPeriod.setText(subCount + " 天");
                        }
                        infoFillInPopupWindow.dismiss();
                    }
                })
                .showBottom();
    }


}
