package com.zendara.android.sellerplanlib.publishmodifyplan.longplan;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import cc.solrevel.amaplib.listeners.ZDistanceSearchListener;
import cc.solrevel.amaplib.listeners.ZRouteSearchListener;
import cc.solrevel.zpopupwindowlib.ZPopupWindow;
import com.zendara.android.bean.UnitBean;
import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.popdialoglib.FenrunSetPopupWindow;
import com.zendara.android.popdialoglib.GoodsNamePopupWindow;
import com.zendara.android.popdialoglib.PlanOilPopupWindow;
import com.zendara.android.popdialoglib.SettlementPopupWindow;
import com.zendara.android.popdialoglib.inteface.OnSureClickListener;
import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.base.SellerBasePFragment;
import com.zendara.android.sellercommonlib.bean.PlanDetailBean;
import com.zendara.android.sellerplanlib.popupwindow.OnFareSaveClickListener;
import com.zendara.android.sellerplanlib.popupwindow.OnSaveClickListener;
import com.zendara.android.sellerplanlib.popupwindow.PrePaidPopupWindow;
import com.zendara.android.sellerplanlib.popupwindow.PublishActivityPopupWindowManager;
import com.zendara.android.sellerplanlib.popupwindow.WeightPopupWindow;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

/**
 * description:发布计划
 */

public class LongPlanFragment extends SellerBasePFragment<ILongPlanFragmentView,LongPlanFragmentPresenter<ILongPlanFragmentView>>
        implements ILongPlanFragmentView,View.OnClickListener,CompoundButton.OnCheckedChangeListener, ZRouteSearchListener, OnFareSaveClickListener, ZDistanceSearchListener {


    private GoodsNamePopupWindow mNamePop;
    private WeightPopupWindow mWeightPopupWindow;
    private PlanOilPopupWindow mOilPop;
    private TextView mTvOil;
    private TextView mTvOilUnit;

    //单位
    private String mGoodsWeightUnit = "";
    //结算方
    private int mSettlement = 2;
    //提油方式 是否设置比例  默认比例true
    private boolean mIsOilRatioSet = true;
    //费用发放时间 提货还是签收
    private String mOilcardOpportunity = "1";
    private PublishActivityPopupWindowManager publishActivityPopupWindowManager;
    private PrePaidPopupWindow mPrepaidPop;
    private ZPopupWindow mChoosePop;
    //运费
    private TextView mTvFare;
    //付款方式
    private String preparecardMode;
    //预付费用
    private String advanceAmount;
    //预付比例
    private String advanceRatio;
    //物流详情返回数据
    private PlanDetailBean mDetailEntity;


    private TextView mTvGoodsName;
    private TextView mTvGoodsWeight, mTvGoodsWeightUnit;
    private boolean mIsChangeable;
    private boolean mIsUseHybEquipmentMode;


    private Switch mSwitch;

    private TextView mTvUnionTitle;
    //是否是重新发单
    private boolean republish;

    /**
     * 油费方式 "1"比例 "2"金额
     */
    private String mOilcardMode;
    private TextView mTvSettlement;
    private View mLineFenrun;
    private RelativeLayout mRlFenrun;
    private RelativeLayout mRlFenrunObj;
    private View mLineFenrunObj;
    private View mLineFenrunWay;
    private RelativeLayout mRlFenrunWay;
    private TextView mTvFenrunWayTitle;
    private TextView mTvFenrunObj;
    private TextView mTvFenrunWay;
    private TextView mTvFenrunWayUnit;
    private RelativeLayout mRlGoodsPushUnion;
    private View mLinePushUnion;
    private int mPriceType=1;
    private int mFenrunObj;
    private int mFenrunWay;
    private String mFareUnit;
    private int mEraseObj;



    private FenrunSetPopupWindow mFenrunPop;
    private SettlementPopupWindow mSettlementPop;

    private int mPushMode =1;
    private TextView mTvNotCount;
    /**
     * -1 means no erase rule is set; every reset path returns to this value.
     */
    private int mEraseRule=-1;
    private int mPlanType =1;


    private boolean financePayment;
    private String financingPaysettleObjs="";

    private boolean dayiyun=false;

    private void showSettlementPop(String settlers) {
        if(mSettlementPop==null){
            mSettlementPop = new SettlementPopupWindow(getActivityP());
        }
        // The popup is reused, so the finance settler list is cleared with null when finance
        // payment is off rather than keeping an earlier value.
        if(financePayment) {
            mSettlementPop.setFinancePaument(financingPaysettleObjs);
        }else{
            mSettlementPop.setFinancePaument(null);
        }
        mSettlementPop.setOnSureClickListener(new OnSureClickListener() {
            @Override
            public void onSureClick(Object data) {
                mSettlement = (Integer) data;
                // Snapshot of the erase object before this choice; it is compared after the switch
                // to detect a change.
                int mEraseObj2 = mEraseObj;
                switch (mSettlement) {
                    case 1:
                        mTvSettlement.setText(LongPlanFragment.this.getResources().getString(R.string.seller_goods_settlement_union));
                        mSwitch.setChecked(false);
                        mSwitch.setClickable(false);
                        mRlGoodsPushUnion.setVisibility(View.VISIBLE);
                        mLinePushUnion.setVisibility(View.VISIBLE);
                        mLineFenrun.setVisibility(View.GONE);
                        mRlFenrun.setVisibility(View.GONE);
                        mRlFenrunObj.setVisibility(View.GONE);
                        mLineFenrunObj.setVisibility(View.GONE);
                        mLineFenrunWay.setVisibility(View.GONE);
                        mRlFenrunWay.setVisibility(View.GONE);
                        mIsChangeable=false;
                        mEraseObj = 1;
                        isDriverShow=false;
                        isDriverFirst=-1;
                        break;
                    case 2:
                        mTvSettlement.setText(LongPlanFragment.this.getResources().getString(R.string.seller_goods_settlement_people));
                        //司机一次确认
                        if(mPlanType !=5) {
                            mSwitch.setChecked(true);
                            mSwitch.setClickable(true);
                        }else{
                            mSwitch.setChecked(false);
                            mSwitch.setClickable(false);
                        }
                        // Push mode 3 or the Hyb equipment mode overrides the plan-type rule
                        // above: the switch is forced off and the push-union row is hidden.
                        if(mPushMode ==3||mIsUseHybEquipmentMode){
                            mSwitch.setChecked(false);
                            mSwitch.setClickable(false);
                            mRlGoodsPushUnion.setVisibility(View.GONE);
                            mLinePushUnion.setVisibility(View.GONE);
                        }else{
                            mTvUnionTitle.setText(LongPlanFragment.this.getResources().getString(R.string.seller_goods_push_union_text));
                            mRlGoodsPushUnion.setVisibility(View.VISIBLE);
                            mLinePushUnion.setVisibility(View.VISIBLE);
                        }
                        mLineFenrun.setVisibility(View.GONE);
                        mRlFenrun.setVisibility(View.GONE);
                        mRlFenrunObj.setVisibility(View.GONE);
                        mLineFenrunObj.setVisibility(View.GONE);
                        mLineFenrunWay.setVisibility(View.GONE);
                        mRlFenrunWay.setVisibility(View.GONE);
                        mIsChangeable=false;
                        mEraseObj = 1;
                        isDriverShow=false;
                        isDriverFirst=-1;
                        break;
                    case 4:
                        mTvSettlement.setText(LongPlanFragment.this.getResources().getString(R.string.seller_driver_fenrun));
                        mSwitch.setChecked(false);
                        mSwitch.setClickable(false);
                        mLineFenrun.setVisibility(View.VISIBLE);
                        mRlFenrun.setVisibility(View.VISIBLE);
                        mTvUnionTitle.setText(LongPlanFragment.this.getResources().getString(R.string.seller_goods_settle_union_text));
                        mRlGoodsPushUnion.setVisibility(View.VISIBLE);
                        mLinePushUnion.setVisibility(View.VISIBLE);
                        // The driver-first option is shown only when canSetDriverFirst allows it;
                        // otherwise any earlier choice is reset to -1.
                        if(canSetDriverFirst){
                            isDriverShow=true;
                        }else{
                            isDriverShow=false;
                            isDriverFirst=-1;
                        }
                        // With price type 2 neither mIsChangeable nor mEraseObj is touched here,
                        // so both keep their earlier values.
                        if(mPriceType!=2) {
                            if(mFenrunObj==1||mFenrunObj==0){
                                // Only shipper-side fenrun (object 0 or 1) with oil paid at pickup
                                // stays changeable; oil paid at signing forces erase object 1.
                                if("2".equals(mOilcardOpportunity)){
                                    mIsChangeable=false;
                                    mEraseObj = 1;
                                }else {
                                    mIsChangeable = true;
                                }
                            }else {
                                mIsChangeable = false;
                                mEraseObj = 1;
                            }
                        }
                        break;
                    default:
                        break;
                }
                // The erase rule is reset only when one was already in effect (old value above 0)
                // and the erase object changed; the first selection from 0 gives no prompt.
                if (mEraseObj2>0&&mEraseObj2!=mEraseObj){
                    mTvNotCount.setText("");
                    mEraseRule=-1;
                    ToastUtil.shortToast(LongPlanFragment.this.getContext(),"货源信息变更，请重新设置抹零规则");
                }
            }
        }).setSettlers(settlers);
        // Editing an existing plan (detail present, not a republish) locks the settler unless
        // settlement is 4.
        if(mDetailEntity!=null&&mSettlement!=4&&!republish) {
            if (mDetailEntity != null && mSettlement != 4 && !republish) {
                mSettlementPop.modifySettler(false);
            }
        }
        // Applied after the listener and lock are set so the popup opens on the current
        // settlement.
        mSettlementPop.setSettler(mSettlement);
        mSettlementPop.setDaYiYun(dayiyun);
        mSettlementPop.showBottom();
    }

    private void showPrePaidPop(){
        // The manager supplies the window; earlier values are prefilled only when editing and a
        // ratio exists.
        mPrepaidPop= publishActivityPopupWindowManager.getPrePaidPopupWindow(getLifecycleActivity(),this,this);
        if(mDetailEntity!=null&&advanceRatio!=null){
            mPrepaidPop.setContentText(preparecardMode,advanceAmount,advanceRatio);
        }
        mPrepaidPop.showBottom();
    }

    /**
     * -1 means no driver-first choice; every path that hides the option resets it to this value.
     */
    private int isDriverFirst=-1;
    private boolean isDriverShow=false;
    private boolean canSetDriverFirst=false;


    private void showFenrunPop(String maxFare){
        // The max and fare text are passed only when the window is first created; later opens
        // reuse the values from that moment.
        if (mFenrunPop==null) {
            mFenrunPop = new FenrunSetPopupWindow(getActivityP());
            mFenrunPop.setMax(maxFare,mTvFare.getText().toString());
        }

        mFenrunPop.setDriverFirstView(isDriverFirst,isDriverShow);
        mFenrunPop.setOnSaveClickListener(new FenrunSetPopupWindow.OnFenrunSaveClickListener() {
            @Override
            public void onSaveClick(int mFenrunObj2, int mFenrunWay2, String differ, String type, int isDriverFirst2) {
                mFenrunObj=mFenrunObj2;
                mFenrunWay=mFenrunWay2;
                isDriverFirst=isDriverFirst2;
                int mEraseObj2=mEraseObj;
                // Union fenrun fixes the erase object at 1 and hides the fenrun-way row; every
                // other object is treated as shipper.
                switch (mFenrunObj){
                    case 2:
                        mTvFenrunObj.setText(LongPlanFragment.this.getResources().getString(R.string.seller_goods_fenrun_obj_union));
                        mLineFenrunObj.setVisibility(View.VISIBLE);
                        mRlFenrunObj.setVisibility(View.VISIBLE);
                        mLineFenrunWay.setVisibility(View.GONE);
                        mRlFenrunWay.setVisibility(View.GONE);
                        mIsChangeable=false;
                        mEraseObj = 1;
                        break;
                    default:
                        mTvFenrunObj.setText(LongPlanFragment.this.getResources().getString(R.string.seller_goods_fenrun_obj_shipper));
                        mLineFenrunObj.setVisibility(View.VISIBLE);
                        mRlFenrunObj.setVisibility(View.VISIBLE);
                        mLineFenrunWay.setVisibility(View.VISIBLE);
                        mRlFenrunWay.setVisibility(View.VISIBLE);
                        mTvFenrunWay.setText(StringUtil.endStringFormat(differ));
                        mTvFenrunWayUnit.setText(type);
                        switch(mFenrunWay){
                            case 1:
                                mTvFenrunWayTitle.setText(LongPlanFragment.this.getResources().getString(R.string.seller_goods_fenrun_amount_text));
                                break;
                            case 2:
                                mTvFenrunWayTitle.setText(LongPlanFragment.this.getResources().getString(R.string.seller_goods_fenrun_raio_text));
                                break;
                            case 3:
                                mTvFenrunWayTitle.setText(LongPlanFragment.this.getResources().getString(R.string.seller_goods_fenrun_differ_text));
                                break;
                            default:
                                break;
                        }
                        // Price type 2 leaves mIsChangeable as it was.
                        if(mPriceType!=2) {
                            mIsChangeable = true;
                        }
                        break;
                }
                // Same reset rule as in the settlement popup: only a change from an earlier
                // nonzero erase object clears the rule.
                if (mEraseObj2>0&&mEraseObj2!=mEraseObj){
                    mTvNotCount.setText("");
                    mEraseRule=-1;
                    ToastUtil.shortToast(LongPlanFragment.this.getContext(),"货源信息变更，请重新设置抹零规则");
                }
            }
        });
        // With no fare unit yet, unit code "1" is used for both arguments.
        if(TextUtils.isEmpty(mFareUnit)){
            mFenrunPop.setUnit("元"+"/"+getUnitString("1","1"));
        }else{
            mFenrunPop.setUnit("元"+"/"+getUnitString(mFareUnit,mFareUnit));
        }
        // Amount and mode are prefilled only when editing, not when republishing.
        if(mDetailEntity!=null&&!republish) {
            mFenrunPop.setEtText(mDetailEntity.getProfitShareAmount(),mFenrunObj, mDetailEntity.getProfitShareMode());
        }
        // Plan type 5 hides the union fenrun option.
        if(mPlanType ==5){
            mFenrunPop.isUnionVisible(false);
        }
        mFenrunPop.showBottom();
    }

    private void showOilPop() {
        // A new window on every open, so the listener below always refers to the current instance.
        mOilPop= new PlanOilPopupWindow(getActivityP());
        mOilPop.setOnSaveClickListener(new PlanOilPopupWindow.OnOilSaveClickListener() {
            @Override
            public void onSaveClick(String oilNum, String mOilNumStr, boolean mIsOilRatioSet2, String mOilcardOpportunity2) {
                // These fields are stored before validation, so rejected input still updates mode
                // and payment timing.
                mIsOilRatioSet= mIsOilRatioSet2;
                mOilcardOpportunity= mOilcardOpportunity2;
                mOilcardMode=oilNum;
                if (mOilPop.isShowing()) {
                    if (!TextUtils.isEmpty(mOilNumStr)) {

                        // Rounded to two places before the zero check, e.g. "0.004" becomes 0.00
                        // and is rejected, while "0.005" becomes 0.01 and is accepted. Non-numeric
                        // text makes the BigDecimal constructor throw.
                        BigDecimal numBig = new BigDecimal(mOilNumStr).setScale(2, RoundingMode.HALF_UP);

                        if (numBig.doubleValue() == 0) {
                            ToastUtil.shortToast(mContext,"油费设置不能为0");
                        } else {
                            String str;
                            if (mIsOilRatioSet2) {
                                //油费比例
                                str = StringUtil.getFormat("0.0", mOilNumStr.trim());
                                mTvOil.setText(str);
                                // "1" is payment at pickup; any other value means payment at
                                // signing, which makes the plan not changeable.
                                if(mOilcardOpportunity.equals("1")) {
                                    mTvOilUnit.setText(LongPlanFragment.this.getResources().getString(R.string.seller_percent) + "(提货付油费)");
                                }else{
                                    mTvOilUnit.setText(LongPlanFragment.this.getResources().getString(R.string.seller_percent) + "(签收付油费)");
                                    mIsChangeable=false;
                                }
                                // The mode is overwritten from the ratio flag, replacing the value
                                // stored from the popup.
                                mOilcardMode="1";
                            } else {
                                //油费金额
                                str = StringUtil.getFormat("#,###,##0.00", mOilNumStr.trim());
                                mTvOil.setText(str);
                                if(mOilcardOpportunity.equals("1")) {
                                    mTvOilUnit.setText(LongPlanFragment.this.getResources().getString(R.string.seller_yuan) + "(提货付油费)");
                                }else{
                                    mTvOilUnit.setText(LongPlanFragment.this.getResources().getString(R.string.seller_yuan) + "(签收付油费)");
                                    mIsChangeable=false;
                                }
                                mOilcardMode="2";
                            }
                            // Dismissed only on accepted input; on empty or zero input the window
                            // stays open for correction.
                            mOilPop.dismiss();
                        }
                    } else {
                        ToastUtil.shortToast(mContext,"油费设置不能为空");
                    }
                }
                // Unlike the other popups, an oil change resets any erase object above 1 back to
                // 0, even when the input was rejected.
                if (mEraseObj>1){
                    mTvNotCount.setText("");
                    mEraseRule=-1;
                    mEraseObj=0;
                    ToastUtil.shortToast(LongPlanFragment.this.getContext(),"货源信息变更，请重新设置抹零规则");
                }
            }
        });
        mOilPop.showBottom();
    }

    private void showNamePop() {
        // Reused across opens and always prefilled with the name currently shown.
        if(mNamePop==null){
            mNamePop = new GoodsNamePopupWindow(getActivityP());
        }
        mNamePop.setEtGoodsNameValue(mTvGoodsName.getText().toString());
        mNamePop.setSaveClickListener(new GoodsNamePopupWindow.OnSaveClickListener() {
            @Override
            public void onSaveClick(String goodName) {
                mTvGoodsName.setText(goodName);
                mNamePop.dismiss();
            }
        });
        mNamePop.showBottom();
    }

    private void showWeightPop(ArrayList<UnitBean> unitBeans) {
        // Created per open and cleared after save, so each open starts from the given unit list.
        mWeightPopupWindow = new WeightPopupWindow(getActivityP(), false);
        mWeightPopupWindow.setData(unitBeans);
        mWeightPopupWindow.setOnSaveClickListener(new OnSaveClickListener() {
            @Override
            public void onSaveClick(String weightStr, String weightUnitStr, String mGoodsWeightUnit2,int decimal) {
                mWeightPopupWindow.dismiss();
                mWeightPopupWindow = null;
                String zero;
                // decimal 1 formats whole numbers; any other value formats three decimal places.
                if (1==decimal) {
                    zero = "#,###,##0";
                } else {
                    zero = "#,###,##0.000";
                }
                // Empty weight keeps the shown number, but the unit text and unit code are still
                // replaced.
                if (!TextUtils.isEmpty(weightStr)) {
                    mTvGoodsWeight.setText(StringUtil.getFormat(zero, weightStr));
                }
                mTvGoodsWeightUnit.setText(weightUnitStr);
                mGoodsWeightUnit = mGoodsWeightUnit2;
            }
        });
        mWeightPopupWindow.showBottom();
    }
    private void showSavePop() {
        mChoosePop= new ZPopupWindow(getActivityP()) {
            @Override
            protected View generateCustomView(Context context) {
                View contentView = View.inflate(LongPlanFragment.this.getLifecycleActivity(), R.layout.seller_layout_finish_plan, null);
                contentView.setPadding(0,15,0,0);
                TextView mTvContentTitle = (TextView) contentView.findViewById(R.id.tv_finish_pop_title);
                TextView mTvTipTitle = (TextView) contentView.findViewById(R.id.tv_finish_pop_hint);
                TextView mTvSure = (TextView) contentView.findViewById(R.id.tv_finish_sure);
                mTvContentTitle.setText("是否保存为新的线路信息？");
                mTvTipTitle.setText("下次可以快捷发布");
                mTvSure.setText("保 存");
                // Both buttons go to this fragment's onClick, which tells them apart by view id.
                mTvSure.setOnClickListener(LongPlanFragment.this);
                contentView.findViewById(R.id.tv_finish_cancel).setOnClickListener(LongPlanFragment.this);
                return contentView;
            }
        };
        mChoosePop.showBottom();
    }


}
