package com.zendara.android.sellerplanlib.publishmodifyplan.longplan;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import cc.solrevel.amaplib.ZMapView;
import cc.solrevel.amaplib.listeners.ZDistanceSearchListener;
import cc.solrevel.amaplib.listeners.ZRouteSearchListener;
import cc.solrevel.localdatalib.sharedps.TraySpUtil;
import cc.solrevel.zflowlayoutlib.ZFlowLayout;
import cc.solrevel.zpopupwindowlib.ZPopupWindow;
import cc.solrevel.zrecyclerviewlib.ZRecyclerView;
import com.amap.api.services.core.LatLonPoint;
import com.zendara.android.bean.CompanyBean;
import com.zendara.android.bean.DrawerBean;
import com.zendara.android.bean.TagBean;
import com.zendara.android.commonlib.bean.CommonStringBean;
import com.zendara.android.commonlib.bean.DicBean;
import com.zendara.android.commonlib.utils.ARouterUtil;
import com.zendara.android.commonlib.utils.EventBusUtil;
import com.zendara.android.commonlib.utils.cache.DicUtil;
import com.zendara.android.popdialoglib.DebitMsgPopupWindow;
import com.zendara.android.popdialoglib.DebitWeightPopupWindow;
import com.zendara.android.popdialoglib.FenrunSetPopupWindow;
import com.zendara.android.popdialoglib.GoodsNamePopupWindow;
import com.zendara.android.popdialoglib.InfoFillInPopupWindow;
import com.zendara.android.popdialoglib.KindPopupWindow2;
import com.zendara.android.popdialoglib.ListDataPopupWindow;
import com.zendara.android.popdialoglib.NotCountPopupWindow;
import com.zendara.android.popdialoglib.PlanInsurePopupWindow;
import com.zendara.android.popdialoglib.PlanOilPopupWindow;
import com.zendara.android.popdialoglib.SettlementPopupWindow;
import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.adapter.PlanAddressAdapter;
import com.zendara.android.sellercommonlib.base.SellerBasePFragment;
import com.zendara.android.sellercommonlib.bean.AddressBean;
import com.zendara.android.sellercommonlib.bean.BrokerBean;
import com.zendara.android.sellercommonlib.bean.DriverBean;
import com.zendara.android.sellercommonlib.bean.PlanDetailBean;
import com.zendara.android.sellercommonlib.bean.RouteAddBean;
import com.zendara.android.sellercommonlib.bean.RouteSignerBean;
import com.zendara.android.sellercommonlib.events.PlanFragmentRefreshEvent;
import com.zendara.android.sellercommonlib.popdialog.RemarkPopupwindow;
import com.zendara.android.sellercommonlib.utils.cache.UserCompanyUtil;
import com.zendara.android.sellerplanlib.dispatchsuccess.DispatchSuccessActivity;
import com.zendara.android.sellerplanlib.popupwindow.DistancePopupWindow;
import com.zendara.android.sellerplanlib.popupwindow.FarePopupWindow;
import com.zendara.android.sellerplanlib.popupwindow.FinancingPayWindow;
import com.zendara.android.sellerplanlib.popupwindow.NewBuyApplyPopWindow;
import com.zendara.android.sellerplanlib.popupwindow.OnFareSaveClickListener;
import com.zendara.android.sellerplanlib.popupwindow.PrePaidPopupWindow;
import com.zendara.android.sellerplanlib.popupwindow.PublishActivityPopupWindowManager;
import com.zendara.android.sellerplanlib.popupwindow.RouteNamePopupWindow;
import com.zendara.android.sellerplanlib.popupwindow.WeightPopupWindow;

import java.math.BigDecimal;
import java.util.ArrayList;

public class LongPlanFragment extends SellerBasePFragment<ILongPlanFragmentView, LongPlanFragmentPresenter<ILongPlanFragmentView>>
        implements ILongPlanFragmentView, View.OnClickListener, CompoundButton.OnCheckedChangeListener, ZRouteSearchListener, OnFareSaveClickListener, ZDistanceSearchListener {


    /**
     * These are request codes for screens started from here. They must stay distinct so each
     * result can be matched to the field it fills.
     */
    public static final int COMMON_ROUTE_REQUEST_CODE = 1;
    public static final int SELECT_XIE_ADDRESS_REQUEST_CODE = 10009;
    public static final int SELECT_ZHUANG_ADDRESS_REQUEST_CODE = 10008;
    public static final int SELECT_UNION_ACTIVITY_REQUEST_CODE = 10011;
    public static final int ASSIGN_OPRTATOR_ACTIVITY_REQUEST_CODE = 10012;
    public static final int SELECT_DRIVER_ACTIVITY_REQUEST_CODE = 10014;
    public static final int SELECT_UNION_SETTLE_REQUEST_CODE = 10015;
    public static final int SELECT_DRIVER_ACTIVITY_BACK_CODE = 10016;
    public static final int SELECT_DRIVER_ACTIVITY_HAOYUNBAO_BACK_CODE = 11000;
    public static final int DISPATCH_SUCCESS_ACTIVITY_RQUEST_CODE = 10018;
    public static final int PURCHASE_REQUEST_CODE = 10019;
    public static final int SELECT_UNION_ACTIVITY_MODIFY_CODE = 10013;
    public static final int GOOD_VALIDITY_ACTIVITY_REQUEST_CODE = 10010;

    private FinancingPayWindow mFinancingPayPop;

    private FarePopupWindow mFarePop;

    private PrePaidPopupWindow mPrepaidPop;

    private KindPopupWindow2 mKindPop;

    private GoodsNamePopupWindow mNamePop;

    private ListDataPopupWindow mTransportModePop;

    private ListDataPopupWindow mDrawPop;

    private ListDataPopupWindow mContractPop;

    private RemarkPopupwindow mRemarkPop;

    private DebitMsgPopupWindow mDebitMsgPop;

    private DebitWeightPopupWindow mDebitWeightPop;

    private DistancePopupWindow mDistancePop;

    private InfoFillInPopupWindow infoFillInPopupWindow;

    private RelativeLayout mRlContract;

    private NotCountPopupWindow mNotCountPop;
    private PlanInsurePopupWindow mPricePop;
    private PlanOilPopupWindow mOilPop;
    private WeightPopupWindow mWeightPopupWindow;

    private ZMapView mMapView;

    private Button mBtnSend;

    private TextView mTvDrawer;
    private TextView mTvKind;
    private TextView mTvGoodsName;
    private TextView mTvGoodsWeight;
    private TextView mTvZhuangAdd;
    private TextView mTvXieAdd;
    private TextView mTvDrawee;
    private TextView mTvInsureNote;
    private TextView mTvValidatyTime;
    private TextView mTvRouteDistance;
    private TextView mTvRouteDistanceUnit;
    private TextView mTvTransportMode;

    private TextView mTvZhuangContains;
    private TextView mTvXieContains;

    private TextView mTvRemarks;
    private TextView mTvRemarkHint;

    private TextView mTvFare;
    private TextView mTvPrepaid;
    private TextView mTvPrice;
    private TextView mTvOil;
    private TextView mTvOilWayHint;

    private TextView mTvNotCount;
    private TextView mTvMax;
    private View mPriceLine;
    private TextView mTvProcurement;
    private View mProcurementLine;

    private String mOilcardMode;
    private String preparecardMode;

    private ImageView mIvPrice;
    private ImageView mIvProcurementIcon;
    private ImageView mIvDraweeIcon;
    private ImageView mIvArrow;

    private ImageView mIvTransportArrow;
    private ImageView mIvContractArrow;
    private ImageView mIvGoodsValidityArrow;
    private RelativeLayout mRlRouteName;
    private ImageView mIvRouteArrow;
    private ImageView mIvDistance;
    private ImageView mIvPushModeArrow;

    private TextView mTvFareUnit;
    private TextView mTvOilUnit;
    private TextView mTvOilSetUnit;
    private TextView mTvPrepaidUnit;

    private View mViewRouteName;
    private View mViewDebit;

    private LinearLayout mLlShort;
    private TextView mTvContractHint;
    private TextView mTvContactHint;
    private TextView mTvSelfHint;

    private View mLineAddrBetween;

    private RouteNamePopupWindow routeNamePop;

    private View mLineDistance;
    private View mLineDebitMsg;
    private View mLineInsNote;

    private RelativeLayout mRlPushDriver;
    private RelativeLayout mRlGoodsPushUnion;
    private RelativeLayout mRlRouteReceiver;
    private RelativeLayout mRlGoodsRemarks;
    private RelativeLayout mRlGoodsValidity;
    private RelativeLayout mRlRouteDistance;
    private RelativeLayout mRlRouteMode;
    private RelativeLayout mRlFenrunObj;
    private RelativeLayout mRlFenrunWay;
    private RelativeLayout mRlNotCount;
    private RelativeLayout mRlTransportMode;
    private RelativeLayout mRlPrice;
    private RelativeLayout mRlInsure;
    private RelativeLayout mRlProcurement;
    private RelativeLayout mRlPrepaid;
    private RelativeLayout mRlOilCard;
    private RelativeLayout mRlGoodsDrawer;
    private RelativeLayout mRlGoodsDrawee;
    private RelativeLayout mRlGoodsSettlement;
    private RelativeLayout mRlInsureNote;
    private RelativeLayout rlBalanceAccountPeriod;

    private TextView mTvPushNum;
    private TextView mTvPushDriveNum;
    private TextView mTvRouteNameTitle;
    private TextView mTvRouteReceiver;
    private TextView mTvRouteName;
    private TextView mTvContract;
    private TextView mTvPushMode;
    private TextView mTvRouteMode;
    private TextView mTvUnionTitle;
    private TextView mTvFenrunObj;
    private TextView mTvFenrunWay;
    private TextView mTvFenrunWayTitle;
    private TextView mTvFenrunWayUnit;
    private TextView mTvSettlement;
    private TextView mTvDebitWeightRatio;
    private TextView mTvDebitWeightWeight;
    private TextView mTvDebitWeightMoney;
    private TextView mTvDebitMsgValue;

    private LinearLayout mLlInsure;
    private TextView mTvSignSet;


    private RelativeLayout mRlRouteLimit;
    private TextView mTvRouteLimitName;

    private ListDataPopupWindow mRoutLimitPop;
    private ListDataPopupWindow mRouteModePop;
    private FenrunSetPopupWindow mFenrunPop;

    private TextView mTvGoodsWeightUnit;

    private ZRecyclerView mRvZhuang;
    private ZRecyclerView mRvXie;

    private PlanAddressAdapter mAddressZhuangAdapter;
    private PlanAddressAdapter mAddressXieAdapter;

    private TextView tvLocationDriverCount;

    private boolean republish;

    private SettlementPopupWindow mSettlementPop;

    private TextView mTvBangDanNumber;
    private RelativeLayout mRlBangDanNumber;

    private View mLinePushDriver;
    private View mLinePushUnion;

    private TextView mTvMaxRetain;
    private TextView mTvMaxCount;


    private ArrayList<AddressBean> mAddressZhuangBeans;

    private ArrayList<AddressBean> mAddressXieBeans;

    private AddressBean mZhuangSelectedEntity;
    private AddressBean mXieSelectedEntity;

    private Group mGroupMax;
    private Group mGroupMaxCount;

    private RelativeLayout mRlFenrun;

    private View mLineFenrun;
    private View mLineFenrunObj;
    private View mLineFenrunWay;

    private Group mGroupDebitWeight;
    private Group mGroupDebitWeightSet;

    private Group mGroupDebitMsgSet;

    private TextView mTvDebitWeightPlusValue;
    private TextView mTvDebitWeightPlusRatio;

    private Switch mSwWeight;
    private Switch mSwMsg;
    private Switch mSwProtect;

    private ArrayList<DicBean> dicBeans = new ArrayList<>();

    private LatLonPoint mStartLocation;
    private LatLonPoint mEndLocation;

    /**
     * Boxed, so it can be null until a distance is known.
     */
    private Float mDistance;
    private ArrayList<Float> mDistanceList;

    private String mGoodsWeightUnit = "";

    /**
     * Settlement starts at 2, while price type, push mode, plan type and route mode start at 1.
     */
    private int mSettlement = 2;

    private final ArrayList<TagBean> mFlextValues = new ArrayList<>();

    private ZFlowLayout mFlexRemarks;

    private String mWrongRouteName;

    private Switch mSwOilCard;
    private Switch mSwPrepaid;
    private boolean mProtected = false;

    private ArrayList<RouteSignerBean> mReceiverIds = new ArrayList<>();
    private ArrayList<RouteSignerBean> signerBeans = new ArrayList<>();
    private boolean mIsOilRatioSet = true;
    private String mOilcardOpportunity = "1";

    private int mPriceType = 1;
    private int mPushMode = 1;

    private double mGoodsVal = 0;
    private double mDownLine = 0;
    private double mUpLine = 0;

    private String maxRatio = "0";
    private double mUpRatio = 0;
    private double mDownMul = 0;
    private double mInfoFee = 0;

    private int mEraseRule = -1;
    private int mLineType = 1;
    private String mFarePrice = "";

    private int mSignSetType = 1;
    private String mInsureOpportunity = "0";

    private long routeId;

    private int mPlanType = 1;
    private int mRouteMode = 1;
    /**
     * Insurance bounds are kept as strings and default to a range of 120 to 1000000.
     */
    private String mInsureMax = "1000000";
    private String mInsureMin = "120";
    private boolean mInsureClicked;
    private int mInsType;

    private int mEraseObj;

    private int mDeducteErase;
    private int mDeducteRule;
    private int mDeducteScale;

    private int mFenrunObj;
    private int mFenrunWay;

    private String financingPaysettleObjs = "";

    private boolean financePayment;

    private boolean mIsUseHybEquipment=false;
    private boolean mIsUseHybEquipmentMode;

    private boolean mIsNo;


    private int loadRemarkRequired;

    private TextView tvFinancingPay;

    private ConstraintLayout clDydc;
    private RelativeLayout rlFinancingPay;
    private View lineFinancingPay;
    private String freightPeriod;
    private String mFareUnit;
    private String mPriceUnit;

    private ZPopupWindow mChoosePop;


    private String taxType;
    private boolean fastShunt = false;

    private TextView tvBalanceAccountPeriod;

    private TextView tvLoadUnloadFee;
    private RelativeLayout rlLoadUnloadFee;

    private DrawerBean mDrawerBean;

    private CompanyBean mContractEntity;

    private String handingFee;
    private View mLineOilCard;
    private View mLinePrepaid;

    private View viewLine;
    private boolean mIsModify;
    private boolean mIsChangeable;

    private Switch swichDydc;
    private Integer hasPoundType;

    private Switch mSwPrice;
    private Switch mSwitch;
    private String advanceRatio;
    private String advanceAmount;
    private boolean inWhiteList;

    private int mType;
    private boolean dayiyun = false;
    private boolean mHasPound;
    private ProgressDialog mDialog;

    private NewBuyApplyPopWindow buyPopupWindow;

    private ArrayList<CommonStringBean> modes = new ArrayList<>();
    private ArrayList<CommonStringBean> routeModes = new ArrayList<>();
    private DrawerBean mCompanyEntity;

    /**
     * 存储用户当前所选对象的ID集合
     */
    private ArrayList<String> mDriverIdList;
    private ArrayList<DriverBean> mDriverList;
    private ArrayList<String> mBrokerIdList;
    private ArrayList<BrokerBean> mBrokerList;

    /**
     *推送对象的id
     */
    private String mThirdId;
    private String mInsOrderPrice;

    private PublishActivityPopupWindowManager publishActivityPopupWindowManager;
    private PlanDetailBean mDetailEntity;
    private long mStartTime,mEndTime;

    private boolean mIsPrivate;


    private String mKindId;
    private String mKindName;
    private int mKindType;

    private String mFactoryName;
    private String mOrderId;

    private int autoSignDataType;

    private String mInsCompanyName;
    private String mOwnerId;

    private int isDriverFirst = -1;
    private boolean isDriverShow = false;
    private boolean canSetDriverFirst = false;


    private void initMap() {
        // This needs an attached context, which is why it is built from onCreateView.
        mMapView = new ZMapView(getContext(), false);
        // Asks for a single location fix rather than continuous updates.
        mMapView.getLocationOption().setOnceLocation(true);
        mMapView.openGPSSetting();//开启GPS设置
    }

    @Override
    protected LongPlanFragmentPresenter<ILongPlanFragmentView> initPresenter() {
        // A new presenter is returned on each call.
        return new LongPlanFragmentPresenter<>();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Null until the view has been created.
        publishActivityPopupWindowManager =new PublishActivityPopupWindowManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.seller_fragment_long_plan, container, false);
        EventBusUtil.getInstance().register(this);
        // initData runs before initView because it reads the arguments and creates the map view.
        initData();
        initView(layout);


        // This depends on the call order above: initData sets mPlanType from the arguments, and
        // initView must have set mViewDebit. The debit view shows only when the plan type is not 5
        // and mFareUnit is exactly "1". The empty check also covers a null mFareUnit before equals
        // is called.
        if (mPlanType != 5 && !TextUtils.isEmpty(mFareUnit) && mFareUnit.equals("1")) {
            mViewDebit.setVisibility(View.VISIBLE);
        } else {
            mViewDebit.setVisibility(View.GONE);
        }

        return layout;
    }

    private void initData() {
        mIsUseHybEquipment= TraySpUtil.getInstance().getBoolean("is_use_equipment");
        mIsNo = UserCompanyUtil.getUserCompany().isRelevanceUnattended;
        Bundle bundle = getArguments();
        // Without arguments the defaults stay: plan type 1, republish false and no detail entity.
        if (bundle != null) {
            mDetailEntity = bundle.getParcelable("msg");
            republish = bundle.getBoolean("republish");
            mPlanType = bundle.getInt("plan_type");
        }

        initMap();

        // Replaces the empty list given at declaration with the cached dictionary entries for this
        // code.
        dicBeans = DicUtil.getDicList("hwzldwdm");

        // Both requests are sent again each time the view is created.
        basePresenter.requestQuota(getActivityP());
        basePresenter.checkWhiteList();

    }

    @Override
    public void modifyPlanSuccess(String planId) {


        ARouterUtil.getInstance().enterActivity("/sellermainlib/MainActivity");

        //发送刷新消息
        EventBusUtil.getInstance().postSticky(new PlanFragmentRefreshEvent());
    }

    @Override
    public void createPlanSuccess(String planId) {
        Intent back = new Intent(getActivityP(), DispatchSuccessActivity.class);
        back.putExtra("id", planId);
        startActivityForResult(back, DISPATCH_SUCCESS_ACTIVITY_RQUEST_CODE);
        // This is posted after the result screen is started. Because it is sticky, a list that
        // registers later still gets it.
        EventBusUtil.getInstance().postSticky(new PlanFragmentRefreshEvent());
    }

    @Override
    public void routeNameSuccess(Boolean result) {
        // On false the entered name is used: it is shown without spaces, the route is built and
        // saved, and the popup closes. On true the popup stays open with its hint visible so
        // another name can be entered.
        if (!result) {
            // Every space is removed, inner ones too, so "A B" is saved as "AB"; the same
            // stripping is repeated when the name is put on the route.
            String routeName = routeNamePop.getEditRouteName().getText().toString().replaceAll(" ", "");
            mTvRouteName.setText(routeName);
            routeNamePop.getTvRouteHint().setVisibility(View.GONE);
            RouteAddBean routeBean = new RouteAddBean();

            //装卸货信息
            if (mZhuangSelectedEntity != null) {
                // Copies the address detail into detail before the address is attached to the
                // route.
                mZhuangSelectedEntity.setDetail(mZhuangSelectedEntity.getAddrDetail());
                routeBean.setLoadAddr(mZhuangSelectedEntity);
                double mileage = 0;
                String mileageStr = mTvRouteDistance.getText().toString().trim();
                if (!TextUtils.isEmpty(mileageStr)) {
                    //去掉千分位逗号后再解析
                    if (mileageStr.contains(",")) {
                        String newMileageStr = mileageStr.replace(",", "");
                        BigDecimal bigDecimal = new BigDecimal(newMileageStr);
                        mileage = bigDecimal.doubleValue();
                    } else {
                        BigDecimal bigDecimal = new BigDecimal(mileageStr);
                        mileage = bigDecimal.doubleValue();
                    }

                }
                // The mileage is sent as double text, so 12480.5 goes out as "12480.5", and an
                // empty distance goes out as "0.0".
                routeBean.setMileage(mileage + "");
                routeBean.setRouteName(routeNamePop.getEditRouteName().getText().toString().replaceAll(" ", ""));
            }
            if (mXieSelectedEntity != null) {
                mXieSelectedEntity.setDetail(mXieSelectedEntity.getAddrDetail());
                routeBean.setUnloadAddr(mXieSelectedEntity);


            }

            // mReceiverIds starts as an empty list, so the signer list sent is never null from
            // this field's initial value.
            routeBean.setSignerList(mReceiverIds);
            basePresenter.addRoute(getActivityP(), routeBean);
            // The popup closes as soon as the request is sent, before addRouteSuccess or
            // addRouteFailed arrives.
            routeNamePop.dismiss();

        } else {
            routeNamePop.getTvRouteHint().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void addRouteSuccess(Long result) {
        // The stored failure text is cleared before requestSend runs, so a later check sees no
        // failed name.
        mWrongRouteName = "";
        showToast("添加成功");
        requestSend();

    }

    @Override
    public void addRouteFailed(String result) {
        // Keeps the failure text; addRouteSuccess resets it to an empty string.
        mWrongRouteName = result;
    }
}
