package com.zendara.android.sellerplanlib.publishmodifyplan.dayi;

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

import cc.solrevel.amaplib.ZMapView;
import cc.solrevel.amaplib.listeners.ZDistanceSearchListener;
import cc.solrevel.amaplib.listeners.ZRouteSearchListener;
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
import com.zendara.android.popdialoglib.TimePopupWindow;
import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.adapter.PlanAddressAdapter;
import com.zendara.android.sellercommonlib.base.SellerBasePFragment;
import com.zendara.android.sellercommonlib.bean.AddressBean;
import com.zendara.android.sellercommonlib.bean.BrokerBean;
import com.zendara.android.sellercommonlib.bean.ContactsListBean;
import com.zendara.android.sellercommonlib.bean.DriverBean;
import com.zendara.android.sellercommonlib.bean.PlanDetailBean;
import com.zendara.android.sellercommonlib.bean.RouteAddBean;
import com.zendara.android.sellercommonlib.bean.RouteSignerBean;
import com.zendara.android.sellercommonlib.dto.RvEmptyData;
import com.zendara.android.sellercommonlib.events.PlanFragmentRefreshEvent;
import com.zendara.android.sellercommonlib.popdialog.RemarkPopupwindow;
import com.zendara.android.sellercommonlib.utils.cache.UserCompanyUtil;
import com.zendara.android.sellercommonlib.view.RvEmptyView;
import com.zendara.android.sellerplanlib.dispatchsuccess.DispatchSuccessActivity;
import com.zendara.android.sellerplanlib.popupwindow.DistancePopupWindow;
import com.zendara.android.sellerplanlib.popupwindow.NewBuyApplyPopWindow;
import com.zendara.android.sellerplanlib.popupwindow.OnFareSaveClickListener;
import com.zendara.android.sellerplanlib.popupwindow.PrePaidPopupWindow;
import com.zendara.android.sellerplanlib.popupwindow.PublishActivityPopupWindowManager;
import com.zendara.android.sellerplanlib.popupwindow.RouteNamePopupWindow;
import com.zendara.android.sellerplanlib.popupwindow.ShuntUnitPricePopupWindow;
import com.zendara.android.sellerplanlib.popupwindow.WeightPopupWindow;
import com.zendara.android.sellerplanlib.popupwindow.adapter.ContractAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Fragment for publishing or modifying a plan. It reacts to route search, distance search and fare
 * popup callbacks, and to presenter results for routes, contracts and plan submission.
 */
public class DaYiPlanFragment extends SellerBasePFragment<IDaYiPlanFragmentView, DaYiPlanFragmentPresenter<IDaYiPlanFragmentView>> implements
        IDaYiPlanFragmentView, View.OnClickListener, CompoundButton.OnCheckedChangeListener, ZRouteSearchListener,
        OnFareSaveClickListener, ZDistanceSearchListener {

    /**
     * Request codes must stay distinct so activity results can be told apart.
     */
    public static final int COMMON_ROUTE_REQUEST_CODE = 1;
    public static final int SELECT_ZHUANG_ADDRESS_REQUEST_CODE = 10008;
    public static final int SELECT_XIE_ADDRESS_REQUEST_CODE = 10009;
    public static final int GOOD_VALIDITY_ACTIVITY_REQUEST_CODE = 10010;
    public static final int ASSIGN_OPRTATOR_ACTIVITY_REQUEST_CODE = 10012;
    public static final int DISPATCH_SUCCESS_ACTIVITY_RQUEST_CODE = 10018;
    public static final int PURCHASE_REQUEST_CODE = 10019;
    private TextView tvLoadUnloadFee;

    private ArrayList<DicBean> dicBeans = new ArrayList<>();
    private String mFareUnit;
    private int mFenrunObj;
    private int mFenrunWay;
    /**
     * The insurance limits are kept as decimal strings.
     */
    private String mInsureMax = "1000000";
    private String mInsureMin = "120";
    private String maxRatio = "0";
    private int mDeducteScale;
    private int mDeducteErase;
    private int mDeducteRule;

    private DrawerBean mDrawerBean;
    private long routeId;
    private boolean inWhiteList;
    private PublishActivityPopupWindowManager publishActivityPopupWindowManager;

    private String advanceAmount;
    private boolean advanceFund;
    private String advanceRatio;
    private int autoSignDataType;
    private NewBuyApplyPopWindow buyPopupWindow;
    private ContactsListBean contactsList;
    private String freightPeriod;
    private String handingFee;
    private Integer hasPoundType;
    private InfoFillInPopupWindow infoFillInPopupWindow;
    private long latestTakeTime;
    private PlanAddressAdapter mAddressXieAdapter;
    private ArrayList<AddressBean> mAddressXieBeans;
    private PlanAddressAdapter mAddressZhuangAdapter;
    private ArrayList<AddressBean> mAddressZhuangBeans;
    private ArrayList<String> mBrokerIdList;
    private ArrayList<BrokerBean> mBrokerList;
    private Button mBtnSend;
    private ZPopupWindow mChoosePop;
    private DrawerBean mCompanyEntity;
    private CompanyBean mContractEntity;
    private ListDataPopupWindow mContractPop;
    private DebitMsgPopupWindow mDebitMsgPop;
    private DebitWeightPopupWindow mDebitWeightPop;
    private PlanDetailBean mDetailEntity;
    private ProgressDialog mDialog;
    private Float mDistance;
    private ArrayList<Float> mDistanceList;
    private DistancePopupWindow mDistancePop;
    private ListDataPopupWindow mDrawPop;
    private ArrayList<String> mDriverIdList;
    private ArrayList<DriverBean> mDriverList;
    private LatLonPoint mEndLocation;
    private long mEndTime;
    private int mEraseObj;
    private String mFactoryName;
    private ShuntUnitPricePopupWindow mFarePop;
    private FenrunSetPopupWindow mFenrunPop;
    private ZFlowLayout mFlexRemarks;
    private boolean mHasPound;
    private String mInsCompanyName;
    private String mInsOrderPrice;
    private int mInsType;
    private boolean mInsureClicked;
    private boolean mIsChangeable;
    private boolean mIsModify;
    private boolean mIsNo;
    private boolean mIsPrivate;
    private boolean mIsUseHybEquipmentMode;
    private ImageView mIvArrow;
    private ImageView mIvContractArrow;
    private ImageView mIvDistance;
    private ImageView mIvDraweeIcon;
    private ImageView mIvGoodsAdvanceMoneyIcon;
    private ImageView mIvPrice;
    private ImageView mIvProcurementIcon;
    private String mKindId;
    private String mKindName;
    private KindPopupWindow2 mKindPop;
    private int mKindType;
    private View mLineAddrBetween;
    private View mLineDistance;
    private View mLineFenrun;
    private View mLineFenrunObj;
    private View mLineFenrunWay;
    private View mLineInsNote;
    private View mLineOilCard;
    private View mLinePrepaid;
    private LinearLayout mLlInsure;
    private ZMapView mMapView;
    private GoodsNamePopupWindow mNamePop;
    private NotCountPopupWindow mNotCountPop;
    private PlanOilPopupWindow mOilPop;
    private String mOilcardMode;
    private String mOrderId;
    private String mOwnerId;
    private PrePaidPopupWindow mPrepaidPop;
    private View mPriceLine;
    private PlanInsurePopupWindow mPricePop;
    private String mPriceUnit;
    private View mProcurementLine;
    private RemarkPopupwindow mRemarkPop;
    private RelativeLayout mRlContract;
    private RelativeLayout mRlFenrun;
    private RelativeLayout mRlFenrunObj;
    private RelativeLayout mRlFenrunWay;
    private RelativeLayout mRlGoodsDrawee;
    private RelativeLayout mRlGoodsDrawer;
    private RelativeLayout mRlGoodsRemarks;
    private RelativeLayout mRlGoodsValidity;
    private RelativeLayout mRlInsure;
    private RelativeLayout mRlInsureNote;
    private RelativeLayout mRlNotCount;
    private RelativeLayout mRlOilCard;
    private RelativeLayout mRlPrepaid;
    private RelativeLayout mRlPrice;
    private RelativeLayout mRlProcurement;
    private RelativeLayout mRlRouteDistance;
    private RelativeLayout mRlRouteLimit;
    private RelativeLayout mRlRouteName;
    private RelativeLayout mRlRouteReceiver;
    private ListDataPopupWindow mRoutLimitPop;
    private ZRecyclerView mRvXie;
    private ZRecyclerView mRvZhuang;
    private LatLonPoint mStartLocation;
    private long mStartTime;
    private Switch mSwPrepaid;
    private Switch mSwPrice;
    private String mThirdId;
    private TextView mTvContactHint;
    private TextView mTvContactsPerson;
    private TextView mTvContactsTel;
    private TextView mTvContract;
    private TextView mTvContractHint;
    private TextView mTvDrawee;
    private TextView mTvDrawer;
    private TextView mTvFare;
    private TextView mTvFareUnit;
    private TextView mTvFenrunObj;
    private TextView mTvFenrunWay;
    private TextView mTvFenrunWayTitle;
    private TextView mTvFenrunWayUnit;
    private TextView mTvGoodsAdvanceMoney;
    private TextView mTvGoodsName;
    private TextView mTvGoodsWeight;
    private TextView mTvGoodsWeightUnit;
    private TextView mTvInsureNote;
    private TextView mTvKind;
    private TextView mTvLatestTakeTime;
    private TextView mTvNotCount;
    private TextView mTvOil;
    private TextView mTvOilUnit;
    private TextView mTvPrepaid;
    private TextView mTvPrepaidUnit;
    private TextView mTvPrice;
    private TextView mTvProcurement;
    private TextView mTvRemarkHint;
    private TextView mTvRemarks;
    private TextView mTvRouteDistance;
    private TextView mTvRouteDistanceUnit;
    private TextView mTvRouteLimitName;
    private TextView mTvRouteName;
    private TextView mTvRouteNameTitle;
    private TextView mTvRouteReceiver;
    private TextView mTvSettlement;
    private TextView mTvSignSet;
    private TextView mTvValidatyTime;
    private TextView mTvXieAdd;
    private TextView mTvXieContains;
    private TextView mTvZhuangAdd;
    private TextView mTvZhuangContains;
    private int mType;
    private View mViewGoodsNotCountLine;
    private WeightPopupWindow mWeightPopupWindow;
    private AddressBean mXieSelectedEntity;
    private AddressBean mZhuangSelectedEntity;
    private String preparecardMode;
    private RouteNamePopupWindow routeNamePop;
    private int shuntAdvanceType;
    private TimePopupWindow timePopupWindow;
    private TextView tvBalanceAccountPeriod;
    private String mGoodsWeightUnit = "";
    /**
     * Settlement starts at 2 until it is changed.
     */
    private int mSettlement = 2;
    private final ArrayList<TagBean> mFlextValues = new ArrayList<>();
    private ArrayList<RouteSignerBean> mReceiverIds = new ArrayList<>();
    private ArrayList<RouteSignerBean> signerBeans = new ArrayList<>();
    private boolean mIsOilRatioSet = true;
    private String mOilcardOpportunity = "1";
    private int mPriceType = 1;
    private int mPushMode = 1;
    private double mGoodsVal = 0.0;
    private double mDownLine = 0.0;
    private double mUpLine = 0.0;
    private double mUpRatio = 0.0;
    private double mDownMul = 0.0;
    private double mInfoFee = 0.0;
    private int mEraseRule = -1;
    private int mLineType = 1;
    private String mFarePrice = "";
    private int mSignSetType = 1;
    private String mInsureOpportunity = "0";
    private int mPlanType = 1;
    private int mRouteMode = 1;
    private ArrayList<CommonStringBean> advanceList = new ArrayList<>();

    private void initMap() {
        mMapView = new ZMapView(getContext(), false);
        // Only one location fix is requested, not continuous updates.
        mMapView.getLocationOption().setOnceLocation(true);
        mMapView.openGPSSetting();
    }

    @Override
    protected DaYiPlanFragmentPresenter<IDaYiPlanFragmentView> initPresenter() {
        return new DaYiPlanFragmentPresenter<>();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs after onCreateView returns, so this manager is still null while
        // initData and initView run.
        publishActivityPopupWindowManager = new PublishActivityPopupWindowManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.seller_fragment_dayi_plan, container, false);
        // Registered when the view is created, so events reach this fragment from before initView
        // runs.
        EventBusUtil.getInstance().register(this);
        // initData runs before initView, so mDetailEntity, advanceList and dicBeans are already
        // filled when the views are bound.
        initData();
        initView(view);
        return view;
    }

    private void initData() {
        // Read from the cached user company each time the data is initialised.
        mIsNo = UserCompanyUtil.getUserCompany().isRelevanceUnattended;
        Bundle bundle = getArguments();
        // Without arguments, mDetailEntity stays null and shuntAdvanceType stays 0.
        if (bundle != null) {
            mDetailEntity = bundle.getParcelable("msg");
            shuntAdvanceType = bundle.getInt("shuntAdvanceType");
        }
        //垫资方式选项
        advanceList.add(new CommonStringBean("货主直接支付，示例物流不垫资", false));
        // Both advance options start unselected, in this order.
        advanceList.add(new CommonStringBean("示例物流垫付运费", false));
        initMap();
        // This replaces the empty list created at declaration with the cached dictionary list for
        // this key.
        dicBeans = DicUtil.getDicList("hwzldwdm");
        basePresenter.requestQuota(getActivityP());
    }

    @Override
    public void modifyPlanSuccess(String planId) {
        // After a modification, control returns to the main activity instead of the dispatch
        // success screen.
        ARouterUtil.getInstance().enterActivity("/sellermainlib/MainActivity");
        // Posted sticky so a subscriber that registers after this call still receives the refresh.
        EventBusUtil.getInstance().postSticky(new PlanFragmentRefreshEvent());
    }

    @Override
    public void createPlanSuccess(String planId) {
        Intent intent = new Intent(getActivityP(), DispatchSuccessActivity.class);
        intent.putExtra("id", planId);
        // The success screen is opened with type 3, and its result comes back under
        // DISPATCH_SUCCESS_ACTIVITY_RQUEST_CODE.
        intent.putExtra("type", 3);
        startActivityForResult(intent, DISPATCH_SUCCESS_ACTIVITY_RQUEST_CODE);
        // Posted after the success screen is started, so the plan list refreshes while that screen
        // is shown.
        EventBusUtil.getInstance().postSticky(new PlanFragmentRefreshEvent());
    }

    @Override
    public void routeNameSuccess(Boolean value) {

        // Unboxing a null value throws, so the presenter must pass TRUE or FALSE. The route is
        // created only when value is false; true only shows the hint.
        if (!value) {
            //设置路线名称
            mTvRouteName.setText(routeNamePop.getEditRouteName().getText().toString().replaceAll(" ", ""));
            //隐藏提示语
            routeNamePop.getTvRouteHint().setVisibility(View.GONE);
            //添加路线时必填参数
            RouteAddBean bean = new RouteAddBean();
            //装货地址
            if (mZhuangSelectedEntity != null) {
                // Detail is copied from addrDetail on the selected entity itself before it is
                // attached, so the change stays on mZhuangSelectedEntity.
                mZhuangSelectedEntity.setDetail(mZhuangSelectedEntity.getAddrDetail());
                bean.setLoadAddr(mZhuangSelectedEntity);
                // Empty text gives a mileage of 0. Thousands commas are stripped before parsing,
                // so "1,234.5" becomes 1234.5. Any other non-numeric text makes BigDecimal throw
                // NumberFormatException.
                String distance = mTvRouteDistance.getText().toString().trim();
                double rawMil = 0;
                if (!TextUtils.isEmpty(distance)) {
                    if (distance.contains(",")) {
                        distance = distance.replace(",", "");
                    }
                    BigDecimal bgDistance = new BigDecimal(distance);
                    rawMil = bgDistance.doubleValue();
                }
                // The double is sent as text: 1234.5 gives "1234.5" and 0 gives "0.0".
                bean.setMileage(rawMil + "");
                // Mileage and route name are set only when a load address is selected. Otherwise
                // the bean carries only the unload address and signers.
                String routeName = routeNamePop.getEditRouteName().getText().toString().replaceAll(" ", "");
                bean.setRouteName(routeName);
            }
            //卸货地址
            if (mXieSelectedEntity != null) {
                mXieSelectedEntity.setDetail(mXieSelectedEntity.getAddrDetail());
                bean.setUnloadAddr(mXieSelectedEntity);
            }
            //收货人
            bean.setSignerList(mReceiverIds);
            //创建路线
            basePresenter.addRoute(getActivityP(), bean);
            //关闭弹窗
            routeNamePop.dismiss();
        } else {
            //显示提示语
            routeNamePop.getTvRouteHint().setVisibility(View.VISIBLE);
        }

    }

    /**
     * Holds the last add-route failure message, and becomes empty after a successful add.
     */
    private String mWrongRouteName;

    @Override
    public void addRouteSuccess(Long id) {
        mWrongRouteName = "";
        showToast("添加成功");
        // After the route is saved, publishing continues straight away.
        requestSend();
    }

    @Override
    public void addRouteFailed(String message) {
        mWrongRouteName = message;
    }

    @Override
    public void contractList(List<CompanyBean> listEntity) {
        if (listEntity == null || listEntity.size() == 0) {
            CompanyBean contractEntity = new CompanyBean();
            contractEntity.setEmptyType(1);
        }
        //初始化合同列表
        ContractAdapter<CompanyBean> contractAdapter= new ContractAdapter<>(listEntity,getLifecycleActivity(),3);
        // Shown in the popup when the contract list has no items.
        RvEmptyData rvEmptyData=new RvEmptyData(R.mipmap.seller_img_way_bill_empty,"","当前无可选择合同，请联系客户经理创建合同");
        RvEmptyView rvEmptyView=new RvEmptyView(getActivityP(),rvEmptyData);
        //初始化弹窗
        mContractPop.setListDataAdapter(contractAdapter,getActivityP(),rvEmptyView);
        //设置点击事件
        mContractPop.setPopItemClickListener(new ListDataPopupWindow.OnPopItemClickListener<CompanyBean>() {
            @Override
            public void onItemClick(CompanyBean companyBean, int position) {
                // The arrow and hint are hidden once a contract is chosen.
                mIvArrow.setVisibility(View.GONE);
                mTvContactHint.setVisibility(View.GONE);
                mContractPop.dismiss();
                //选中合同
                mContractEntity = listEntity.get(position);
                //展示到控件上
                mTvContract.setText(listEntity.get(position).getName());
               mInsCompanyName=companyBean.getInsCompanyName();
               //保险订单价
                if(!Objects.isNull(companyBean.getInsOrderPrice())){
                    mInsOrderPrice=companyBean.getInsOrderPrice();
                }
                //绑定控件含义
                bindContract();
                //请求承运公司
                basePresenter.requestCompany(getActivityP(), mContractEntity, true);
                //重置货名
                mTvKind.setText("");
            }
        });
    }

}
