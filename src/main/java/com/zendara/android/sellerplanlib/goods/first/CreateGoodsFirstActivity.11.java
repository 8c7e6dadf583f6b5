package com.zendara.android.sellerplanlib.goods.first;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import cc.solrevel.amaplib.listeners.ZDistanceSearchListener;
import cc.solrevel.amaplib.listeners.ZRouteSearchListener;
import cc.solrevel.zpopupwindowlib.ZPopupWindow;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.TruckRouteRestult;
import com.amap.api.services.route.WalkRouteResult;
import com.zendara.android.bean.CompanyBean;
import com.zendara.android.bean.DrawerBean;
import com.zendara.android.commonlib.bean.DicBean;
import com.zendara.android.commonlib.utils.EventBusUtil;
import com.zendara.android.commonlib.utils.SoftInputUtil;
import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.popdialoglib.FenrunSetPopupWindow;
import com.zendara.android.popdialoglib.PlanInsurePopupWindow;
import com.zendara.android.popdialoglib.WebPopupWindow;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.ContractOrderInfo;
import com.zendara.android.sellercommonlib.bean.ContractUserInfo;
import com.zendara.android.sellercommonlib.bean.PlanDetailBean;
import com.zendara.android.sellercommonlib.events.PlanFragmentRefreshEvent;
import com.zendara.android.sellercommonlib.popdialog.ContractPopupWindow;
import com.zendara.android.sellercommonlib.utils.GlobalDataManager;
import com.zendara.android.sellerplanlib.R;
import com.zendara.android.sellerplanlib.popupwindow.PublishActivityPopupWindowManager;
import com.zendara.android.sellerplanlib.popupwindow.RouteNamePopupWindow;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * First step of creating a goods plan. It also listens for truck-route and distance search
 * results, and for the price switch.
 */
public class CreateGoodsFirstActivity extends SellerBasePActivity<ICreateGoodsFirstView, CreateGoodsFirstPresenter<ICreateGoodsFirstView>>
        implements ICreateGoodsFirstView, View.OnClickListener, ZRouteSearchListener, ZDistanceSearchListener, CompoundButton.OnCheckedChangeListener {

    private Context mContext;
    private FenrunSetPopupWindow mFenrunPop;
    private PlanInsurePopupWindow mPricePop;
    private int mFenrunWay;
    private int mFenrunObj;
    private String mFarePrice = "";
    private boolean isDriverShow = false;
    /**
     * Stays -1 until the split popup saves a value. It is passed back to the popup each time it
     * opens.
     */
    private int isDriverFirst = -1;
    private String mPriceUnit;
    /**
     * The insure min and max are read with Integer.valueOf when the price is saved, so they must
     * stay plain integer strings.
     */
    private String mInsureOpportunity = "0";
    private String mInsureMax = "1000000";
    private String mInsureMin = "120";
    private boolean mInsureClicked;
    /**
     * Distance in kilometres. The search reports metres, so 12345 m is stored as 12.345.
     */
    private Float mDistance;
    private ArrayList<Float> mDistanceList;
    private String mFareUnit;
    private int modifyPlan;
    private PlanDetailBean planDetailBean;
    private int sendType = 0;
    private DrawerBean mCompanyEntity;
    private int mKindType;
    private ZPopupWindow mChoosePop;
    private ArrayList<DicBean> dicBeans = new ArrayList<>();
    private PublishActivityPopupWindowManager publishActivityPopupWindowManager;
    private RouteNamePopupWindow routeNamePop;

    private TextView mTvFenrunWayTitle;
    private TextView mTvFenrunWay;
    private TextView mTvFenrunWayUnit;
    private TextView mTvFenrunObj;
    private TextView mTvRouteName;
    private TextView mTvRouteDistance;
    private TextView mTvRouteDistanceUnit;
    private TextView mTvInsureNote;
    private TextView mTvPrice;
    private ImageView mIvDistance;
    private Switch mSwPrice;
    private View mLineFenrunObj, mLineFenrunWay;
    private RelativeLayout mRlFenrunObj;
    private RelativeLayout mRlFenrunWay;
    private RelativeLayout mRlInsureNote;
    private View mLineInsNote;
    private RelativeLayout mRlPrice;
    private View mPriceLine;

    private void showFenrunPop(String remarkTip) {
        // The popup is built once. setMax runs only on that first build, so later remarkTip or
        // mFarePrice values are not passed to it.
        if(mFenrunPop==null){
            mFenrunPop = new FenrunSetPopupWindow(this);
            mFenrunPop.setMax(remarkTip, mFarePrice);
        }
        // The save listener is set again on every show. Saved values replace the split fields and
        // rows.
        mFenrunPop.setDriverFirstView(isDriverFirst, isDriverShow);
        mFenrunPop.setOnSaveClickListener(new FenrunSetPopupWindow.OnFenrunSaveClickListener() {
            @Override
            public void onSaveClick(int whichObj, int whichWay, String fenrunTipInput, String unit, int isDriverFirst) {
                CreateGoodsFirstActivity.this.mFenrunObj = whichObj;
                CreateGoodsFirstActivity.this.mFenrunWay = whichWay;
                CreateGoodsFirstActivity.this.isDriverFirst = isDriverFirst;
                // Split object 2 has no split way, so that row is hidden and its text cleared.
                if (whichObj == 2) {
                    mTvFenrunObj.setText(getResources().getString(R.string.seller_goods_fenrun_obj_union));
                    mLineFenrunObj.setVisibility(View.VISIBLE);
                    mRlFenrunObj.setVisibility(View.VISIBLE);
                    mLineFenrunWay.setVisibility(View.GONE);
                    mRlFenrunWay.setVisibility(View.GONE);
                    mTvFenrunWay.setText("");

                } else {
                    mTvFenrunObj.setText(getResources().getString(R.string.seller_goods_fenrun_obj_shipper));
                    mLineFenrunObj.setVisibility(View.VISIBLE);
                    mRlFenrunObj.setVisibility(View.VISIBLE);

                    mLineFenrunWay.setVisibility(View.VISIBLE);
                    mRlFenrunWay.setVisibility(View.VISIBLE);
                    mTvFenrunWay.setText(StringUtil.endStringFormat(fenrunTipInput));
                    mTvFenrunWayUnit.setText(unit);
                    // Way 1, 2 and 3 each pick a title. Any other value leaves the previous title.
                    switch (whichWay) {
                        case 1:
                            mTvFenrunWayTitle.setText(getResources().getString(R.string.seller_goods_fenrun_amount_text));
                            break;
                        case 2:
                            mTvFenrunWayTitle.setText(getResources().getString(R.string.seller_goods_fenrun_raio_text));
                            break;
                        case 3:
                            mTvFenrunWayTitle.setText(getResources().getString(R.string.seller_goods_fenrun_differ_text));
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        // An empty fare unit falls back to code "1". getUnitString returns "1" itself when no
        // dictionary entry matches.
        if (TextUtils.isEmpty(mFareUnit)) {
            mFenrunPop.setUnit("元/" + getUnitString("1", "1"));
        } else {
            mFenrunPop.setUnit("元/" + getUnitString("1", mFareUnit));
        }
        // When editing an existing plan, the popup is filled from the plan. Otherwise it is filled
        // from the values now on screen.
        if (planDetailBean != null && modifyPlan == 1) {
            mFenrunPop.setEtText(planDetailBean.getProfitShareAmount(), planDetailBean.getProfitShareSetter(), planDetailBean.getProfitShareMode());
        } else {
            mFenrunPop.setEtText(mTvFenrunWay.getText().toString().trim(), mFenrunObj, mFenrunWay, 99);
        }
        mFenrunPop.showBottom();
    }
    private void showPricePop() {
        String unitMsg;
        // mFareUnit must be non-null here. Code "3" shows a per-vehicle unit, and every other code
        // uses the seller_yuan_dun string.
        if (mFareUnit.equals("3")) {
            unitMsg = "元/车";
        } else {
            unitMsg = getResources().getString(R.string.seller_yuan_dun);
        }
        // A new popup is made on each call, so no state carries over except what is set below.
        mPricePop = new PlanInsurePopupWindow(this);
        String tip = mTvPrice.getText().toString();
        if (!TextUtils.isEmpty(tip)) {
            // The shown text is the price plus the suffix saved in mPriceUnit. Removing that
            // suffix gives back the number.
            String tempPrice = tip.replace(mPriceUnit, "");
            mPricePop.setPrice(tempPrice.trim(), unitMsg, mInsureOpportunity);
        }
        mPricePop.setInsureMax(mInsureMax);
        String finalUnitMsg = unitMsg;
        mPricePop.setOnSaveClickListener(new PlanInsurePopupWindow.OnInsureSaveClickListener() {
            @Override
            public void onSaveClick(String price, String obj) {
                // BigDecimal.intValue drops the fraction before the range check. "119.99" becomes
                // 119 and is rejected under min 120, while "1000000.5" becomes 1000000 and passes.
                // price must be a decimal string.
                int max = Integer.valueOf(mInsureMax);
                int min = Integer.valueOf(mInsureMin);
                mInsureOpportunity = obj;
                if (!TextUtils.isEmpty(price)) {
                    int price1 = new BigDecimal(price).intValue();
                    if (price1 < min) {
                        ToastUtil.shortToast(mContext, "输入单价在【" + min + "，" + max + "】区间内");
                    } else {
                        if (price1 > max) {
                            ToastUtil.shortToast(mContext, "输入单价在【" + min + "，" + max + "】区间内");
                        } else {
                            mPricePop.dismiss();
                            // For example, "1234.5" is shown as "1,234.50".
                            String priceCopy = StringUtil.getFormat("#,##0.00", price);
                            String priceType;
                            // Object "1" tags the unit for carriers and "3" for the shipper. Other
                            // values show the bare unit.
                            switch (obj) {
                                case "1":
                                    priceType = finalUnitMsg + " (车队/承运人)";
                                    break;
                                case "3":
                                    priceType = finalUnitMsg + " (货主)";
                                    break;
                                default:
                                    priceType = finalUnitMsg;
                            }
                            // This is kept so that the next showPricePop can strip exactly this
                            // suffix from the shown text.
                            mPriceUnit = priceType;
                            mTvPrice.setText(priceCopy + " " + priceType);
                            mTvPrice.setTextColor(getResources().getColor(R.color.color_0066ff));
                        }
                    }
                } else {
                    ToastUtil.shortToast(mContext, "请输入安运宝服务设置");
                }
            }
        });
        mPricePop.showBottom();
    }
    private void showInsureMsgPop(String kind, String miniPrice, boolean isSure) {
        // Kinds longer than 5 characters lose their last 4. A 7-character kind keeps its first 3.
        if (kind.length() > 5) {
            kind = kind.substring(0, kind.length() - 4);
        }
        WebPopupWindow webPopupWindow = new WebPopupWindow(this);
        // Kind type 1 loads the big-goods notice page. Every other type loads the other page.
        if (mKindType == 1) {
            webPopupWindow.loadWebUrl("https://agreement.example/bigGoodsNotice.html");
        } else {
            webPopupWindow.loadWebUrl("https://agreement.example/noBigGoodsNotice.html");
        }
        webPopupWindow.setSureText(isSure);
        webPopupWindow.setOnSureClickListener(new WebPopupWindow.OnSureClickListener() {
            @Override
            public void onSureClick(boolean ok) {
                // Only a confirming tap marks the notice as read. The popup closes either way.
                if (ok) {
                    mTvInsureNote.setText("已确认");
                    CreateGoodsFirstActivity.this.mInsureClicked = true;
                }
                webPopupWindow.dismiss();
            }
        });
        webPopupWindow.showBottom();
    }
    private void showSavePop() {
        mChoosePop = new ZPopupWindow(this) {

            @Override
            protected View generateCustomView(Context context) {
                // Both buttons send clicks to this activity's onClick.
                View inflate = View.inflate(CreateGoodsFirstActivity.this.mContext, com.zendara.android.sellercommonlib.R.layout.seller_layout_finish_plan, null);
                inflate.setPadding(0, 15, 0, 0);
                TextView tvTitle = inflate.findViewById(com.zendara.android.sellercommonlib.R.id.tv_finish_pop_title);
                TextView tvHint = inflate.findViewById(com.zendara.android.sellercommonlib.R.id.tv_finish_pop_hint);
                TextView tvSure = inflate.findViewById(com.zendara.android.sellercommonlib.R.id.tv_finish_sure);
                tvTitle.setText("是否保存为新的线路信息？");
                tvHint.setText("下次可以快捷发布");
                tvSure.setText("保 存");
                tvSure.setOnClickListener(CreateGoodsFirstActivity.this);
                inflate.findViewById(com.zendara.android.sellercommonlib.R.id.tv_finish_cancel).setOnClickListener(CreateGoodsFirstActivity.this);
                return inflate;
            }
        };
        mChoosePop.showBottom();

    }
    private void showRouteNamePop() {
        // The popup is built once. When it is reused, the edit box is filled from the current
        // route name with the cursor at its end.
        if (routeNamePop == null) {
            routeNamePop = publishActivityPopupWindowManager.getRouteNamePopupWindow(this, mTvRouteName, new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    routeNamePop.getTvRouteHint().setVisibility(View.GONE);
                    SoftInputUtil.getSoftInputUtil().closeSoftInput(mContext, routeNamePop.getEditRouteName());
                    routeNamePop.dismiss();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    routeNamePop.getTvRouteHint().setVisibility(View.GONE);
                    SoftInputUtil.getSoftInputUtil().closeSoftInput(mContext, routeNamePop.getEditRouteName());
                    routeNamePop.dismiss();

                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //跟新线路名称
                    if (TextUtils.isEmpty(routeNamePop.getEditRouteName().getText().toString().replaceAll(" ", ""))) {
                        ToastUtil.shortToast(mContext, "线路名称不能为空！");
                        return;
                    }
                    // Accepting a name also closes the save-route prompt, if one was opened.
                    if (mChoosePop != null) {
                        mChoosePop.dismiss();
                    }
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("routeName", routeNamePop.getEditRouteName().getText().toString().replaceAll(" ", ""));
                    basePresenter.routeName(mContext, params);
                    routeNamePop.dismiss();
                }
            });
        } else {
            if (!TextUtils.isEmpty(mTvRouteName.getText().toString())) {
                routeNamePop.getEditRouteName().setText(mTvRouteName.getText().toString());
                routeNamePop.getEditRouteName().setSelection(mTvRouteName.getText().toString().length());
            }
        }
        routeNamePop.showBottom();
        // The keyboard is requested after the popup is shown so that the edit box can take focus.
        SoftInputUtil.getSoftInputUtil().showSoftInput(mContext, routeNamePop.getEditRouteName());
    }

    private void showTransContractAdditional(ContractUserInfo contractUserInfo, ContractOrderInfo contractOrderInfo) {
        ContractPopupWindow contractPopupWindow = new ContractPopupWindow(mContext, contractUserInfo, contractOrderInfo);
        contractPopupWindow.setContractTitle("安运平台撮合协议（货主版）");
        // The company key must be numeric. Keys 16 or 20, or send type 3, use the newer agreement
        // page.
        if (mCompanyEntity != null && (Integer.valueOf(mCompanyEntity.getKey()) == 16 || Integer.valueOf(mCompanyEntity.getKey()) == 20)) {
            contractPopupWindow.setContractUrl("http://agreement.example/shipperAgreementNew.html");
        } else {
            if (sendType == 3) {
                contractPopupWindow.setContractUrl("http://agreement.example/shipperAgreementNew.html");
            } else {
                contractPopupWindow.setContractUrl("http://agreement.example/shipperAgreement.html");
            }
        }
        contractPopupWindow.showBottom();

    }

    @Override
    public void onTruckNext(TruckRouteRestult route, ArrayList<Float> distance) {
        // Only the first distance is used. An empty list falls back to getRouteLine(false).
        if (distance.size() > 0) {
            mDistanceList = distance;
            // Float divided by int gives a float, so 12345 m becomes 12.345 km.
            mDistance = distance.get(0) / 1000;
        } else {
            getRouteLine(false);
        }

    }

    @Override
    public void onRouteSearchStart() {

    }

    @Override
    public void onRouteSearchError(Throwable error) {

    }

    @Override
    public void onRouteSearchFail(String errMsg) {

    }

    @Override
    public void onRouteSearchComplete() {

    }

    @Override
    public void onWalkNext(WalkRouteResult walkRouteResult, ArrayList<Float> mDistanceList) {

    }

    @Override
    public void onRideNext(RideRouteResult rideRouteResult, ArrayList<Float> mDistanceList) {

    }

    @Override
    public void onDriveNext(DriveRouteResult driveRouteResult, ArrayList<Float> mDistanceList) {
    }


    @Override
    public void onBusNext(BusRouteResult busRouteResult, ArrayList<Float> mDistanceList) {

    }

    @Override
    public void onDistanceSearchStart() {

    }

    @Override
    public void onDistanceSearchError(Throwable error) {

    }

    @Override
    public void onDistanceSearchFail(String errMsg) {

    }

    @Override
    public void onDistanceSearchComplete() {

    }

    @Override
    public void onDistanceSearched(DistanceResult distanceResult, ArrayList<Float> mDistanceList) {
        // A null or empty list leaves the previous distance and views unchanged.
        if (mDistanceList != null && mDistanceList.size() > 0) {
            mDistance = mDistanceList.get(0) / 1000;
            mIvDistance.setVisibility(View.INVISIBLE);
            mTvRouteDistanceUnit.setVisibility(View.VISIBLE);
            // Shown as the float's string form, for example "12.345".
            mTvRouteDistance.setText(mDistance + "");
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // This clears every sticky event on the shared bus, not only this screen's. It also drops
        // the shared plan data.
        EventBusUtil.getInstance().unregister(this);

        EventBusUtil.getInstance().removeAllStickyEvents();
        GlobalDataManager.getInstance().destroyPlanData();
    }




    /**
     * Because the event is sticky, a refresh posted before this activity registered still closes
     * it once it registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(PlanFragmentRefreshEvent event) {
        finish();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Turning the switch on clears the price and the confirmation, so the notice must be
        // confirmed again. Turning it off only hides the rows and keeps their values.
        if (buttonView == mSwPrice) {
            if (isChecked) {
                mPriceLine.setVisibility(View.VISIBLE);
                mRlPrice.setVisibility(View.VISIBLE);
                mRlInsureNote.setVisibility(View.VISIBLE);
                mLineInsNote.setVisibility(View.VISIBLE);
                mInsureClicked = false;
                mTvPrice.setText("");
                mTvInsureNote.setText("");
            } else {
                mPriceLine.setVisibility(View.GONE);
                mRlPrice.setVisibility(View.GONE);
                mRlInsureNote.setVisibility(View.GONE);
                mLineInsNote.setVisibility(View.GONE);
            }
        }

    }

    private String getUnitString(String unit, String text) {
        String u = unit;
        // The first entry with a matching code wins. With no match, or a null list, unit is
        // returned unchanged.
        if (dicBeans != null) {
            for (DicBean dicBean : dicBeans) {
                if (dicBean.getCode().equals(text)) {
                    u = dicBean.getName();
                    break;
                }
            }
        }
        return u;
    }

    // Sorts by type, highest type first.
    public void sortByTypeAscendingInPlace(ArrayList<CompanyBean> companyEntities) {
        // The list is sorted in place. Collections.sort is stable, so entries with equal type keep
        // their order.
        Collections.sort(companyEntities, new Comparator<CompanyBean>() {
            @Override
            public int compare(CompanyBean o1, CompanyBean o2) {
                return Integer.compare(o2.getType(), o1.getType());
            }
        });
    }

    /**
     * Resets the plan's other settings to their defaults. Does nothing when there is no plan.
     */
    private void clearOtherSetData() {
        if (planDetailBean != null) {
            planDetailBean.setAdvanceRatio("0");
            planDetailBean.setAdvanceMode(1);
            planDetailBean.setOidcardRatio("0");
            planDetailBean.setOilcardAmount("0");
            planDetailBean.setOilcardMode("1");
            planDetailBean.setOilcardOpportunity("1");
            planDetailBean.setDeducte(false);
            planDetailBean.setGoodsVal(0.0);
            planDetailBean.setDownLine(0.0);
            planDetailBean.setDownMul(0.0);
            planDetailBean.setUpLine(0.0);
            planDetailBean.setUpMul(0.0);
            planDetailBean.setLineType(0);
            planDetailBean.setDeducteErase(false);
            planDetailBean.setDeducteInfo(false);
            planDetailBean.setInfoFee(0.0);
            planDetailBean.setEraseRule(0);
            planDetailBean.setEraseObj(0);
        }

    }

}
