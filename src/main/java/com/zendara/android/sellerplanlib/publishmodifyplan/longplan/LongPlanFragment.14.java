package com.zendara.android.sellerplanlib.publishmodifyplan.longplan;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import cc.solrevel.amaplib.listeners.ZDistanceSearchListener;
import cc.solrevel.amaplib.listeners.ZRouteSearchListener;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.WalkRouteResult;
import com.zendara.android.bean.CompanyBean;
import com.zendara.android.commonlib.bean.KindBean;
import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.base.SellerBasePFragment;
import com.zendara.android.sellerplanlib.popupwindow.FarePopupWindow;
import com.zendara.android.sellerplanlib.popupwindow.OnFareSaveClickListener;
import java.util.ArrayList;

public class LongPlanFragment extends SellerBasePFragment<ILongPlanFragmentView, LongPlanFragmentPresenter<ILongPlanFragmentView>> implements
        ILongPlanFragmentView, View.OnClickListener, CompoundButton.OnCheckedChangeListener, ZRouteSearchListener,
        OnFareSaveClickListener, ZDistanceSearchListener {
    private FarePopupWindow mFarePop;//价格设置弹框
    private boolean mIsChangeable;//是否可抹零
    private String mFareUnit;
    private String mPriceUnit;
    private int mSettlement = 2;//结算
    private int mPriceType = 1;//计价方式
    private Switch mSwWeight;
    private Switch mSwMsg;
    private Switch mSwPrice;
    private TextView mTvPrice;
    private TextView mTvFare;
    private TextView mTvFareUnit;
    private TextView mTvPrepaidUnit;
    private TextView mTvFenrunWayUnit;
    private TextView mTvRouteDistance;
    private TextView mTvRouteDistanceUnit;
    private TextView mTvNotCount;
    private ImageView mIvDistance;
    private int mKindType;

    private int mEraseRule = -1;//抹零方式
    private int mFenrunObj;
    private int mEraseObj;
    private Float mDistance;
    private CompanyBean mContractEntity;
    private String mFarePrice = "";
    private String mInsureOpportunity="0";//投保时机：0默认值，3货主
    private int mPlanType = 1;//计划类型
    private View mViewDebit;

    @Override
    public void onFareSaveClick(String fare, String unit, String unitType, int priceType) {
        mFarePop.dismiss();
        mPriceType = priceType;
        mFarePrice = fare;
        String str = priceType == 1 ? "(裸车价)" : "(含税价)";
        // The price unit is rebuilt only once it has been set; mContractEntity must be non-null by
        // this point.
        if(!TextUtils.isEmpty(mPriceUnit)){
            String leftPrice;
            if(!mContractEntity.isDisabledIns()&&mKindType==1)
                leftPrice="元/单";
            else
                leftPrice=unit;
            switch (mInsureOpportunity){
                case "3":
                    leftPrice+=" (货主)";
                    break;
                default:
                    leftPrice+=" (联盟/承运人)";
                    break;
            }
            mPriceUnit=leftPrice;
        }
        // mFareUnit still holds the previous unit here because it is only overwritten below, so
        // this compares the old unit with the newly chosen one and clears the prepaid amount only
        // when the unit really changed.
        if(!TextUtils.isEmpty(mFareUnit) && mSwPrice.isChecked()
                && !mFareUnit.equals(unitType)){//切换单位后清除预付
            mTvPrepaidUnit.setText("");
            mTvPrice.setText("0 "+mPriceUnit);
        }
        // On an empty fare only a toast is shown and mFareUnit keeps its old value, so the debit
        // and erase checks below still use the previous unit.
        if (!TextUtils.isEmpty(fare)) {
            mTvFare.setText(StringUtil.getFormat("#,##0.00", fare));
            mTvFareUnit.setText(unit + str);
            mTvFenrunWayUnit.setText(unit);
            mFareUnit = unitType;
        } else {
            ToastUtil.shortToast(mContext, getResources().getString(R.string.seller_goods_price_choose_hint_text));
        }
        // The debit option appears only for fare unit "1" outside plan type 5; otherwise both
        // switches are cleared with it.
        if(mPlanType != 5 &&
                (!TextUtils.isEmpty(mFareUnit) && mFareUnit.equals("1"))){
            mViewDebit.setVisibility(View.VISIBLE);
            mSwMsg.setChecked(true);
        }else{
            mViewDebit.setVisibility(View.GONE);
            mSwWeight.setChecked(false);
            mSwMsg.setChecked(false);
        }

        // Capture the erase object before the rules below may force it to 1; the reset only fires
        // for a value that was already set (greater than 0) and then changed.
        int oldE = mEraseObj;
        //仅在特定结算方式和分润对象下可修改抹零，否则抹零对象置为1
        if(mPriceType == 2){
            mIsChangeable = false;
            mEraseObj = 1;
        }else{
            if (mSettlement == 4&&mFenrunObj==1) {
                mIsChangeable = true;
            } else {
                mIsChangeable = false;
                mEraseObj = 1;
            }
        }
        //抹零对象变化时，重置抹零规则
        if (oldE > 0&&oldE!=mEraseObj) {
            mTvNotCount.setText("");
            mEraseRule = -1;
            ToastUtil.shortToast(getContext(), "货源信息变更，请重新设置抹零规则");
        }
    }
    @Override
    public void onDistanceSearched(DistanceResult distanceResult, ArrayList<Float> distanceItems) {
        if (distanceItems != null && distanceItems.size() > 0) {
            // Only the first distance is used, converted from metres to kilometres, e.g. 12345
            // gives 12.345.
            mDistance = distanceItems.get(0) / 1000;
            mIvDistance.setVisibility(View.INVISIBLE);
            mTvRouteDistanceUnit.setVisibility(View.VISIBLE);
            mTvRouteDistance.setText(""+mDistance);
        }
    }
    /**
     * Degrees to radians, e.g. 180 gives π.
     */
    private double rad(double d) {
        return d * Math.PI / 180.0;
    }


    @Override
    public void onBusNext(BusRouteResult result, ArrayList<Float> items) {
    }

    @Override
    public void onDriveNext(DriveRouteResult result, ArrayList<Float> items) {
    }

    @Override
    public void onWalkNext(WalkRouteResult result, ArrayList<Float> items) {
    }

    @Override
    public void onRideNext(RideRouteResult result, ArrayList<Float> items) {
    }

    @Override
    public void onRouteSearchStart() {
    }

    @Override
    public void onRouteSearchComplete() {
    }

    @Override
    public void onDistanceSearchError(Throwable throwable) {
    }

    @Override
    public void onDistanceSearchFail(String s) {
    }
    @Override
    public void kindDetail(KindBean bean) {
    }
    @Override
    public void onDistanceSearchStart() {
    }
    @Override
    public void onDistanceSearchComplete() {
    }
}
