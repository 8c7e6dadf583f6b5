package com.zendara.android.sellerplanlib.publishmodifyplan.dayi;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import cc.solrevel.amaplib.ZMapView;
import cc.solrevel.amaplib.listeners.ZDistanceSearchListener;
import cc.solrevel.amaplib.listeners.ZRouteSearchListener;
import cc.solrevel.zrecyclerviewlib.RvItemClickListener;
import cc.solrevel.zrecyclerviewlib.ZRecyclerView;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.TruckRouteRestult;
import com.amap.api.services.route.WalkRouteResult;
import com.zendara.android.bean.CompanyBean;
import com.zendara.android.commonlib.utils.DateUtil;
import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.adapter.PlanAddressAdapter;
import com.zendara.android.sellercommonlib.base.SellerBasePFragment;
import com.zendara.android.sellercommonlib.bean.AddressBean;
import com.zendara.android.sellercommonlib.bean.BrokerBean;
import com.zendara.android.sellercommonlib.bean.DriverBean;
import com.zendara.android.sellercommonlib.bean.RouteInfoBean;
import com.zendara.android.sellercommonlib.bean.RouteSignerBean;
import com.zendara.android.sellercommonlib.listeners.OnAdapterItemDeleteClickListener;
import com.zendara.android.sellerplanlib.popupwindow.OnFareSaveClickListener;
import com.zendara.android.sellerplanlib.popupwindow.ShuntUnitPricePopupWindow;
import com.zendara.android.sellerplanlib.usedaddress.UsedAddressActivity;
import java.util.ArrayList;

/**
 * Child screens report back by result code rather than request code. The route, fare and rounding
 * settings here depend on each other, so changing one can reset another.
 */
public class DaYiPlanFragment extends SellerBasePFragment<IDaYiPlanFragmentView,
        DaYiPlanFragmentPresenter<IDaYiPlanFragmentView>>
        implements IDaYiPlanFragmentView, View.OnClickListener,
        CompoundButton.OnCheckedChangeListener,
        ZRouteSearchListener, OnFareSaveClickListener, ZDistanceSearchListener {
    private ZRecyclerView mRvXie;
    private ZRecyclerView mRvZhuang;
    private TextView mTvXieAdd;
    private TextView mTvZhuangAdd;
    private TextView mTvZhuangContains,mTvXieContains,mTvNotCount;
    private ArrayList<AddressBean> mAddressXieBeans;
    private ArrayList<AddressBean> mAddressZhuangBeans;
    private PlanAddressAdapter mAddressXieAdapter;
    private PlanAddressAdapter mAddressZhuangAdapter;
    private ArrayList<RouteSignerBean> mReceiverIds = new ArrayList<>();
    private ArrayList<RouteSignerBean> signerBeans = new ArrayList<>();
    private Float mDistance;
    private ArrayList<Float> mDistanceList;
    private View mLineAddrBetween;
    private AddressBean mZhuangSelectedEntity;
    private AddressBean mXieSelectedEntity;
    private TextView mTvPrice;
    private int mPriceType=1;
    private Switch mSwPrice;

    private TextView mTvFare;
    /**
     * -1 means no rounding rule is set; a changed erase object resets it to this value.
     */
    private int mEraseRule=-1;
    private String mFareUnit;
    private TextView mTvPrepaidUnit;
    private TextView mTvFareUnit;
    private String mPriceUnit;
    private TextView mTvFenrunWayUnit;
    private TextView mTvValidatyTime;
    private int mKindType;
    private boolean mIsChangeable;
    private ArrayList<String> mBrokerIdList;
    private ArrayList<BrokerBean> mBrokerList;
    private ArrayList<String> mDriverIdList;
    private ArrayList<DriverBean> mDriverList;
    private LatLonPoint mStartLocation;
    private LatLonPoint mEndLocation;
    private long mStartTime;
    private long mEndTime;
    private int mEraseObj;
    private int mFenrunObj;
    private int mSettlement=2;
    private String mFactoryName;
    private String mOrderId;
    private String mOwnerId;
    private String mThirdId;
    private ShuntUnitPricePopupWindow mFarePop;
    private ImageView mIvDistance;
    private ZMapView mMapView;
    private TextView mTvProcurement;
    private TextView mTvRouteDistance;
    private TextView mTvRouteDistanceUnit;
    private TextView mTvRouteReceiver;
    private String mFarePrice="";
    private String mInsureOpportunity="0";
    private int mPlanType=1;
    /**
     * 1 keeps one address per side and hides the add buttons; 2 allows up to five.
     */
    private int mRouteMode=1;



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (resultCode) {
            case 10012:
                if (data != null) {
                    mReceiverIds = data.getParcelableArrayListExtra("receivers");
                    signerBeans =data.getParcelableArrayListExtra("signers");
                    // The receiver count is shown only when receivers came back. The signers list
                    // is replaced regardless.
                    if (mReceiverIds != null) {
                        mTvRouteReceiver.setText(String.valueOf(mReceiverIds.size()));
                    }
                }
                break;
            case 10017:
                // 11004 is passed to the host activity before it closes.
                getLifecycleActivity().setResult(11004);
                getLifecycleActivity().finish();
                break;
            case 10019:
                if (data != null) {
                    mOrderId = data.getStringExtra("order_id");
                    mThirdId = data.getStringExtra("third_id");
                    mFactoryName = data.getStringExtra("factoryName");
                    mTvProcurement.setText(mOrderId);
                }
                break;
            case 10004:
            case 11000:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    int size = bundle.getInt("count", -1);
                    mDriverIdList = bundle.getStringArrayList("list");
                    mDriverList = data.getParcelableArrayListExtra("driverList");
                    int driverSize = mDriverList.size();
                    int size1 = mDriverIdList.size();
                    ArrayList<DriverBean> driverBeans=new ArrayList<>();
                    // This keeps only drivers whose id appears in the id list, in mDriverList
                    // order. An id listed twice adds the driver twice. The list is refilled in
                    // place, so other references to it see the filtered content.
                    for (int i=0;i<driverSize;i++){
                        for (int j=0;j<size1;j++){
                            String dqId = mDriverIdList.get(j);
                            if(mDriverList.get(i).getDriverId().equals(dqId)){
                                driverBeans.add(mDriverList.get(i));
                            }
                        }
                    }
                    mDriverList.clear();
                    mDriverList.addAll(driverBeans);
                }
                break;
            case 10003:
                // The same result code carries either side's address. The request code decides
                // whether it lands in the Zhuang list (10008) or the Xie list (10009).
                if (requestCode == 10008) {
                    if (data != null) {
                        // Outside route mode 2 each pick replaces the list, so it holds a single
                        // address. Mode 2 appends instead.
                        if(mRouteMode!=2){
                            mAddressZhuangBeans.clear();
                        }
                        mZhuangSelectedEntity = data.getBundleExtra("selected_address").getParcelable("selected_address");
                        // Every Zhuang entry is tagged type 3; Xie entries get type 4 below.
                        mZhuangSelectedEntity.setType(3);
                        mZhuangSelectedEntity.setRouteMode(mRouteMode);
                        mZhuangSelectedEntity.setDetail(mZhuangSelectedEntity.getAddrDetail());
                        mAddressZhuangBeans.add(mZhuangSelectedEntity);
                        mAddressZhuangAdapter.setData(mAddressZhuangBeans);
                        mAddressZhuangAdapter.notifyDataSetChanged();
                        // The listeners are reinstalled on every result. Tapping an item reopens
                        // the picker with the same request code, so the result returns to this
                        // branch.
                        mAddressZhuangAdapter.setDeleteClickListener(new OnAdapterItemDeleteClickListener() {
                            @Override
                            public void onDeleteClick(int position) {
                                    showNoticePop(1,position);
                            }
                        });
                        mRvZhuang.setRvItemClickListener(new RvItemClickListener() {
                            @Override
                            public void onRvItemClick(View parent, int viewType, int index) {
                                Intent intent1 = new Intent(getContext(), UsedAddressActivity.class);
                                intent1.putExtra("from", 10008);
                                startActivityForResult(intent1, 10008);
                            }
                        });
                        // Route mode 1 hides the add button, since that mode keeps only one
                        // address.
                        if(mRouteMode==1){
                            mTvZhuangAdd.setVisibility(View.GONE);
                        }else {
                            mTvZhuangAdd.setVisibility(View.VISIBLE);
                            mTvZhuangContains.setVisibility(View.VISIBLE);
                            String from = String.format(mContext.getResources().getString(R.string.seller_plan_many_addr),
                                    "" +mAddressZhuangBeans.size());
                            SpannableStringBuilder style=new SpannableStringBuilder(from);
                            // 设置字体颜色
                            style.setSpan(new ForegroundColorSpan(Color.BLACK),2,3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            style.setSpan(new StyleSpan(android.graphics.Typeface.BOLD),2,3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//加粗
                            mTvZhuangContains.setText(style);
                        }

                        // Each new Zhuang pick moves the route start. The search below does
                        // nothing until an Xie end point also exists.
                        mStartLocation=new LatLonPoint(mZhuangSelectedEntity.getLat(),mZhuangSelectedEntity.getLon());
                        getRouteLine(false);
                        // The add button is disabled and faded at five entries, so the list stays
                        // at five or fewer.
                        if(mAddressZhuangBeans.size()>=5){
                            mTvZhuangAdd.setClickable(false);
                            mTvZhuangAdd.setAlpha(0.3f);
                        }
                        mLineAddrBetween.setVisibility(View.GONE);
                    }
                } else if (requestCode == 10009) {
                    if (data != null) {
                        if(mRouteMode!=2){
                            mAddressXieBeans.clear();
                        }
                        mXieSelectedEntity = data.getBundleExtra("selected_address").getParcelable("selected_address");
                        mXieSelectedEntity.setType(4);
                        mXieSelectedEntity.setRouteMode(mRouteMode);
                        mXieSelectedEntity.setDetail(mXieSelectedEntity.getAddrDetail());
                        mAddressXieBeans.add(mXieSelectedEntity);
                        mAddressXieAdapter.setData(mAddressXieBeans);
                        mAddressXieAdapter.notifyDataSetChanged();
                        mAddressXieAdapter.setDeleteClickListener(new OnAdapterItemDeleteClickListener() {
                            @Override
                            public void onDeleteClick(int position) {
                                    showNoticePop(2,position);
                            }
                        });
                        mRvXie.setRvItemClickListener(new RvItemClickListener() {
                            @Override
                            public void onRvItemClick(View parent, int viewType, int index) {
                                Intent intent1 = new Intent(getContext(), UsedAddressActivity.class);
                                intent1.putExtra("from", 10009);
                                startActivityForResult(intent1, 10009);
                            }
                        });
                        // The latest Xie pick becomes the route end point.
                        mEndLocation=new LatLonPoint(mXieSelectedEntity.getLat(),mXieSelectedEntity.getLon());
                    }
                    if(mRouteMode==1){
                        mTvXieAdd.setVisibility(View.GONE);
                    }else {
                        mTvXieAdd.setVisibility(View.VISIBLE);
                        mTvXieContains.setVisibility(View.VISIBLE);
                        String from = String.format(mContext.getResources().getString(R.string.seller_plan_many_addr),
                                "" +mAddressXieBeans.size());
                        SpannableStringBuilder style=new SpannableStringBuilder(from);
                        // 设置字体颜色
                        style.setSpan(new ForegroundColorSpan(Color.BLACK),2,3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        style.setSpan(new StyleSpan(android.graphics.Typeface.BOLD),2,3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//加粗
                        mTvXieContains.setText(style);
                    }
                    getRouteLine(false);
                    if(mAddressXieBeans.size()>=5){
                        mTvXieAdd.setClickable(false);
                        mTvXieAdd.setAlpha(0.3f);
                    }
                }
                break;
            case 10005:
                if(data!=null){
                    Bundle bundle = data.getBundleExtra("selected_owner");
                    if (bundle!=null){
                        String ownerName = bundle.getString("owner_name");
                        String ownerPhone = bundle.getString("owner_phone");
                        mOwnerId = bundle.getString("owner_id");
                        // Both branches leave the broker id list holding exactly the selected
                        // owner id.
                        if (mBrokerIdList != null && mBrokerIdList.size() > 0) {
                            mBrokerIdList.clear();
                            mBrokerIdList.add(mOwnerId);
                        } else {
                            mBrokerIdList = new ArrayList<>();
                            mBrokerIdList.add(mOwnerId);
                        }
                    }
                }
                break;
            case 10006:
                if(data!=null){
                    int size = data.getIntExtra("count", -1);
                    mBrokerIdList = data.getStringArrayListExtra("list");
                    mBrokerList = data.getParcelableArrayListExtra("brokerList");
                }
                break;
            case 10008:
                if (requestCode == 10008 && data != null) {
                    Bundle bundle = data.getExtras().getBundle("zhuang_route");
                    RouteInfoBean route = (RouteInfoBean) bundle.getSerializable("zhuang");
                }
                break;
            case 10009:
                if (data != null) {
                    Bundle bundle = data.getExtras().getBundle("xie_route");
                    RouteInfoBean route = (RouteInfoBean) bundle.getSerializable("xie");
                }
                break;
            case 10010:
                if(data!=null){
                    Bundle bundle = data.getBundleExtra("time");
                    String startTime = bundle.getString("start_time");
                    String endTime = bundle.getString("end_time");
                    if(!TextUtils.isEmpty(startTime)&& !TextUtils.isEmpty(endTime)){
                        mTvValidatyTime.setText(startTime+" — "+endTime);
                        // The times are padded so the range covers the whole first and last day.
                        // The strings must match yyyy/MM/dd. If either is empty, the previous
                        // range is kept.
                        mStartTime= DateUtil.getStringToDate(startTime+" 00:00:00","yyyy/MM/dd HH:mm:ss");
                        mEndTime=DateUtil.getStringToDate(endTime+" 23:59:59","yyyy/MM/dd HH:mm:ss");
                    }
                }
                break;
            default:
                break;
        }
    }

    private CompanyBean mContractEntity;
    private ProgressDialog mDialog;

    /**
     * 获取车航线
     */
    private void getRouteLine(boolean isShowLoading) {
        // Both end points are required; otherwise this returns silently without searching.
        if(mStartLocation==null || mEndLocation==null)return;
        // Two searches run: a distance search and a route search. Their callbacks update mDistance
        // independently, and the last one to arrive wins.
        mMapView.calculateRouteDistance(mStartLocation, mEndLocation)
                .setDistanceSearchListener(this);
        // Only the route search callbacks (fail, error, truck) dismiss this dialog.
        if (isShowLoading) showLoading();
        mMapView.setRouteSearchListener(this)
                .setRouteType(5).setSearchMode(3).searchRouteResult(mStartLocation,mEndLocation,null);


    }

    /**
     * 显示加载对话框
     */
    private void showLoading() {
        // The dialog is indeterminate and not cancelable, so only a route callback can close it.
        mDialog = ProgressDialog.show(mContext, "", "装卸货距离计算中，请耐心等待", true, false);
    }


    @Override
    public void onDistanceSearchComplete() {

    }

    @Override
    public void onDistanceSearchError(Throwable error) {

    }

    @Override
    public void onDistanceSearchFail(String msg) {

    }

    @Override
    public void onDistanceSearchStart() {

    }

    @Override
    public void onDistanceSearched(DistanceResult distanceResult, ArrayList<Float> arrayList) {
        if (arrayList != null && arrayList.size() > 0) {
            // The first value is divided by 1000, e.g. 12500 gives 12.5. Later entries are
            // ignored.
            mDistance = arrayList.get(0) / 1000;
            mIvDistance.setVisibility(View.INVISIBLE);
            mTvRouteDistanceUnit.setVisibility(View.VISIBLE);
            mTvRouteDistance.setText(mDistance + "");
        }
    }

    @Override
    public void onRouteSearchComplete() {

    }

    /**
     * This converts degrees to radians, e.g. 180 gives π.
     */
    private double rad(double d) {
        return d * Math.PI / 180.0;
    }

    /**
     * 路线搜索失败回调
     */
    @Override
    public void onRouteSearchFail(String errorMessage) {
        if(mDialog!=null)
            mDialog.dismiss();
    }


    @Override
    public void onRouteSearchError(Throwable throwable) {
        if(mDialog!=null)
            mDialog.dismiss();
    }

    @Override
    public void onRouteSearchStart() {

    }

    @Override
    public void onTruckNext(TruckRouteRestult routeResult, ArrayList<Float> mDistanceList) {
        if(mDialog!=null)
            mDialog.dismiss();
        // The parameter shadows the field, so this.mDistanceList is needed to store it. An empty
        // result starts a new search without a dialog, and each further empty result repeats that.
        if (mDistanceList.size() > 0) {
            this.mDistanceList = mDistanceList;
            mDistance = mDistanceList.get(0) / 1000;
        } else {
            // 重新获取距离
            getRouteLine(false);
        }
    }

    @Override
    public void onDriveNext(DriveRouteResult driveRouteResult, ArrayList<Float> arrayList) {

    }

    @Override
    public void onBusNext(BusRouteResult busRouteResult, ArrayList<Float> arrayList) {

    }

    @Override
    public void onWalkNext(WalkRouteResult walkRouteResult, ArrayList<Float> arrayList) {

    }

    @Override
    public void onRideNext(RideRouteResult rideRouteResult, ArrayList<Float> arrayList) {

    }

    @Override
    public void onFareSaveClick(String fare, String weightUnit, String priceUnit,int type) {
        mFarePop.dismiss();
        mPriceType=type;
        mFarePrice=fare;
        // Type 1 selects the first label; any other type selects the second.
        String typeStr=type==1?"(裸车价)":"(含税价)";
        // The price unit is rebuilt only once it has a value. A fresh base is picked before the
        // suffix is appended, so repeated saves never stack suffixes.
        if(!TextUtils.isEmpty(mPriceUnit)){
            // Insurance is skipped when the contract disables it or the kind type is not 1. In
            // that case the weight unit is kept; otherwise a fixed per-order unit is used.
            if(mContractEntity.isDisabledIns()||mKindType!=1){
                //不进行保险
                mPriceUnit=weightUnit;
            }else {
                //进行保险
                mPriceUnit="元/单";
            }

            // Only opportunity "3" gets the first suffix. Every other value, including the default
            // "0", gets the second.
            switch (mInsureOpportunity){
                case "3":
                    mPriceUnit=mPriceUnit+" (货主)";
                    break;
                default:
                    mPriceUnit=mPriceUnit+" (联盟/承运人)";
                    break;
            }

        }
        // This compares against the previous mFareUnit, which is only overwritten further down.
        // When the switch is checked and the unit changed, the prepaid unit is cleared and the
        // price is reset to 0 in the new unit.
        if(!TextUtils.isEmpty(mFareUnit)&&mSwPrice.isChecked()){
            if(!mFareUnit.equals(priceUnit)){
                mTvPrepaidUnit.setText("");
                mTvPrice.setText("0 "+mPriceUnit);
            }

        }
        // An empty fare leaves the displayed fare and mFareUnit unchanged and shows a hint.
        // mPriceType and mFarePrice have already been updated above either way.
        if(!TextUtils.isEmpty(fare)){
            mTvFare.setText(StringUtil.getFormat("#,##0.00", fare));
            mTvFareUnit.setText(weightUnit+typeStr);
            mTvFenrunWayUnit.setText(weightUnit);
            mFareUnit=priceUnit;
        }else {
            ToastUtil.shortToast(mContext,getResources().getString(R.string.seller_goods_price_choose_hint_text));
        }


        // This runs after the units above are updated, so the total uses the new fare unit.
        setTotalAmount();

        if(mPlanType!=5&&!TextUtils.isEmpty(mFareUnit)){
            mFareUnit.equals("1");
        }

        // The erase object is captured before it is recomputed below, so the check after it can
        // tell whether this save changed it.
        int lastObj=mEraseObj;
        if(mPriceType==2){
            mIsChangeable=false;
            mEraseObj=1;
        }else {
            if(mSettlement==4&&mFenrunObj==1){
                mIsChangeable=true;
            }else {
                mIsChangeable=false;
                mEraseObj=1;
            }
        }

        // Only a previously set erase object (greater than 0) can trigger a reset. When the
        // recomputed object differs, the rounding rule is cleared back to -1 and its text emptied,
        // so the user has to choose it again.
        if(lastObj>0){
            if(lastObj!=mEraseObj){
                mTvNotCount.setText("");
                mEraseRule=-1;
                ToastUtil.shortToast(getContext(),"货源信息变更，请重新设置抹零规则");
            }
        }



    }

}
