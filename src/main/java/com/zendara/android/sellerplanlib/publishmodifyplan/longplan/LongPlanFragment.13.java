package com.zendara.android.sellerplanlib.publishmodifyplan.longplan;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.solrevel.amaplib.ZMapView;
import cc.solrevel.amaplib.listeners.ZDistanceSearchListener;
import cc.solrevel.amaplib.listeners.ZRouteSearchListener;
import cc.solrevel.zrecyclerviewlib.RvItemClickListener;
import cc.solrevel.zrecyclerviewlib.ZRecyclerView;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.TruckRouteRestult;
import com.zendara.android.commonlib.utils.DateUtil;
import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.adapter.PlanAddressAdapter;
import com.zendara.android.sellercommonlib.base.SellerBasePFragment;
import com.zendara.android.sellercommonlib.bean.AddressBean;
import com.zendara.android.sellercommonlib.bean.BrokerBean;
import com.zendara.android.sellercommonlib.bean.DriverBean;
import com.zendara.android.sellercommonlib.bean.RouteBean;
import com.zendara.android.sellercommonlib.bean.RouteInfoBean;
import com.zendara.android.sellercommonlib.bean.RouteSignerBean;
import com.zendara.android.sellercommonlib.events.RouteEvent;
import com.zendara.android.sellercommonlib.listeners.OnAdapterItemDeleteClickListener;
import com.zendara.android.sellerplanlib.popupwindow.OnFareSaveClickListener;
import com.zendara.android.sellerplanlib.usedaddress.UsedAddressActivity;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Form fragment that collects load and unload addresses, a saved route, receivers, brokers,
 * drivers and a validity period. Picker screens report back through onActivityResult, and route
 * results arrive through the map search listeners.
 */
public class LongPlanFragment extends SellerBasePFragment<ILongPlanFragmentView, LongPlanFragmentPresenter<ILongPlanFragmentView>>
        implements ILongPlanFragmentView, View.OnClickListener, CompoundButton.OnCheckedChangeListener
        , ZRouteSearchListener, OnFareSaveClickListener, ZDistanceSearchListener {

    private ProgressDialog mDialog;

    private String mOwnerId;
    private PlanAddressAdapter mAddressZhuangAdapter;
    private PlanAddressAdapter mAddressXieAdapter;
    private ArrayList<AddressBean> mAddressZhuangBeans;
    private ArrayList<AddressBean> mAddressXieBeans;
    private ZRecyclerView mRvZhuang;
    private ZRecyclerView mRvXie;
    private LatLonPoint mStartLocation;
    private LatLonPoint mEndLocation;
    private ArrayList<RouteSignerBean> mReceiverIds = new ArrayList<>();
    private ArrayList<RouteSignerBean> signerBeans = new ArrayList<>();
    private ArrayList<String> mBrokerIdList;
    private ArrayList<String> mDriverIdList;
    private ArrayList<DriverBean> mDriverList;
    private ArrayList<BrokerBean> mBrokerList;
    private String mOrderId;
    private String mThirdId;
    private String mFactoryName;
    /**
     * Service policy lookups run only while this is 1.
     */
    private int mPlanType = 1;
    private int mRouteMode = 1;//1默认直接添加路线 2多点路线
    private AddressBean mZhuangSelectedEntity;
    private AddressBean mXieSelectedEntity;
    private long routeId;
    /**
     * Set only in onTruckNext. It holds the first route distance divided by 1000.
     */
    private Float mDistance;
    private ArrayList<Float> mDistanceList;
    private long mStartTime;
    private long mEndTime;
    private ImageView mIvDistance;
    private View mLineAddrBetween;
    private ZMapView mMapView;
    private RelativeLayout mRlRouteDistance;
    private TextView mTvProcurement;
    private TextView mTvPushDriveNum;
    private TextView mTvPushNum;
    private TextView mTvRouteDistance;
    private TextView mTvRouteDistanceUnit;
    private TextView mTvRouteName;
    private TextView mTvRouteReceiver;
    private TextView mTvValidatyTime;
    private TextView mTvXieAdd;
    private TextView mTvXieContains;
    private TextView mTvZhuangAdd;
    private TextView mTvZhuangContains;

    /**
     * Delivered on the main thread because the handler writes straight to views. Only type 1
     * events are handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(RouteEvent event) {
        if (event.getType() == 1) {
            RouteBean routeBean = event.getRouteBean();
            if (routeBean != null) {
                mTvRouteName.setText(routeBean.getRouteName());
                if (routeBean.getId() != null) {
                    routeId = Long.parseLong(routeBean.getId());
                }
                ArrayList<AddressBean> addressBeans = new ArrayList<>();

                AddressBean entity = routeBean.getLoadAddr();
                addressBeans.add(entity);
                // A chosen route replaces any custom points with its single load and unload
                // address. Row clicks are unhooked and the add buttons hidden, so those points
                // can't be edited here.
                mAddressZhuangBeans.clear();//清除前面自定义的路线
                mAddressZhuangBeans.add(routeBean.getLoadAddr());
                mAddressZhuangAdapter.setData(mAddressZhuangBeans);
                mAddressZhuangAdapter.notifyDataSetChanged();
                mRvZhuang.setRvItemClickListener(null);
                mTvZhuangAdd.setVisibility(View.GONE);
                mZhuangSelectedEntity = routeBean.getLoadAddr();
                mZhuangSelectedEntity.setAddrDetail(routeBean.getLoadAddr().getDetail());
                mStartLocation = new LatLonPoint(routeBean.getLoadAddr().getLat(), routeBean.getLoadAddr().getLon());
                mAddressXieBeans.clear();
                mAddressXieBeans.add(routeBean.getUnloadAddr());
                mAddressXieAdapter.setData(mAddressXieBeans);
                mAddressXieAdapter.notifyDataSetChanged();
                mRvXie.setRvItemClickListener(null);
                mTvXieAdd.setVisibility(View.GONE);
                mXieSelectedEntity = routeBean.getUnloadAddr();
                mXieSelectedEntity.setAddrDetail(routeBean.getUnloadAddr().getDetail());
                mEndLocation = new LatLonPoint(routeBean.getUnloadAddr().getLat(), routeBean.getUnloadAddr().getLon());

                if (routeBean.getSignerList() != null) {
                    // This local shadows the field, hence the explicit this.signerBeans below.
                    // mReceiverIds gets a fresh list, while the signer field is cleared and
                    // refilled in place.
                    ArrayList<RouteSignerBean> signerBeans = routeBean.getSignerList();
                    if (signerBeans != null) {
                        mTvRouteReceiver.setText("" + signerBeans.size());
                        mReceiverIds = new ArrayList<>();
                        this.signerBeans.clear();
                        for (int i = 0; i < signerBeans.size(); i++) {
                            mReceiverIds.add(signerBeans.get(i));
                            this.signerBeans.add(signerBeans.get(i));
                        }
                    }
                }
                // A route that carries its own mileage fixes the distance and locks the distance
                // row. Otherwise the row stays clickable and shows the last computed distance, if
                // any.
                if (!TextUtils.isEmpty(routeBean.getMileage())) {
                    mRlRouteDistance.setClickable(false);
                    mTvRouteDistance.setText(routeBean.getMileage());
                    mTvRouteDistanceUnit.setVisibility(View.VISIBLE);
                    mIvDistance.setVisibility(View.INVISIBLE);
                } else {
                    mRlRouteDistance.setClickable(true);
                    if (mDistance > 0) {
                        mIvDistance.setVisibility(View.INVISIBLE);
                        mTvRouteDistanceUnit.setVisibility(View.VISIBLE);
                        mTvRouteDistance.setText("" + mDistance);
                    } else {
                        mTvRouteDistanceUnit.setVisibility(View.INVISIBLE);
                        mIvDistance.setVisibility(View.VISIBLE);
                    }
                }
                //获取选择路线的运输服务
                if (mPlanType == 1) {
                    basePresenter.servicePolicyMatch(getContext(), routeBean.getLoadAddr().getProvince(),
                            routeBean.getLoadAddr().getCity(), routeBean.getLoadAddr().getLat() + "", routeBean.getLoadAddr().getLon() + "");
                }
            } else {
                // A null route clears the selection and sets mReceiverIds to null, so later
                // readers must null-check it. The address lists and adapters keep their rows.
                mTvRouteName.setText("");
                mZhuangSelectedEntity = null;
                mStartLocation = null;
                mXieSelectedEntity = null;
                mEndLocation = null;
                mTvRouteReceiver.setText("");
                mReceiverIds = null;
                mRlRouteDistance.setClickable(true);
                if (mDistance > 0) {
                    mIvDistance.setVisibility(View.INVISIBLE);
                    mTvRouteDistanceUnit.setVisibility(View.VISIBLE);
                    mTvRouteDistance.setText("" + mDistance);
                } else {
                    mTvRouteDistanceUnit.setVisibility(View.INVISIBLE);
                    mIvDistance.setVisibility(View.VISIBLE);
                    mTvRouteDistance.setText("");
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatch is on resultCode. Only 10003 also looks at requestCode, to tell the load picker
        // (10008) from the unload picker (10009).
        switch (resultCode) {
            case 10019:
                if (data != null) {
                    mOrderId = data.getStringExtra("order_id");
                    mThirdId = data.getStringExtra("third_id");
                    mFactoryName = data.getStringExtra("factoryName");
                    mTvProcurement.setText(mOrderId);
                }
                break;
            case 10005:
                if (data != null) {
                    Bundle bundle = data.getBundleExtra("selected_owner");
                    if (bundle != null) {
                        String name = bundle.getString("owner_name");
                        String number = bundle.getString("owner_phone");
                        mOwnerId = bundle.getString("owner_id");
                        mTvPushNum.setText(name + "  " + StringUtil.splitNum(number));
                        // A single chosen owner replaces the whole broker id list with that one
                        // id.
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
                if (data != null) {
                    // If no count is sent, -1 is shown as text.
                    int num = data.getIntExtra("count", -1);
                    mBrokerIdList = data.getStringArrayListExtra("list");
                    mTvPushNum.setText("" + num);
                    mBrokerList = data.getParcelableArrayListExtra("brokerList");
                }
                break;
            case 10012:
                if (data != null) {
                    mReceiverIds = data.getParcelableArrayListExtra("receivers");
                    signerBeans = data.getParcelableArrayListExtra("signers");
                    if (mReceiverIds != null) {
                        mTvRouteReceiver.setText(String.valueOf(mReceiverIds.size()));
                    }
                }
                break;
            case 10003:
                if (requestCode == 10008) {//装货地址选择地址成功返回
                    if (data != null) {
                        // Mode 1 keeps exactly one entry by clearing first. Mode 2 appends to
                        // build a multi-point list.
                        if (mRouteMode != 2) {
                            mAddressZhuangBeans.clear();
                        }
                        mZhuangSelectedEntity = data.getBundleExtra("selected_address").getParcelable("selected_address");

                        mZhuangSelectedEntity.setType(3);
                        mZhuangSelectedEntity.setRouteMode(mRouteMode);//1直接添加 2多点路线
                        mZhuangSelectedEntity.setDetail(mZhuangSelectedEntity.getAddrDetail());
                        mAddressZhuangBeans.add(mZhuangSelectedEntity);
                        mAddressZhuangAdapter.setData(mAddressZhuangBeans);
                        mAddressZhuangAdapter.notifyDataSetChanged();
                        mAddressZhuangAdapter.setDeleteClickListener(new OnAdapterItemDeleteClickListener() {
                            @Override
                            public void onDeleteClick(int position) {
                                showNoticePop(1, position);
                            }
                        });
                        // Tapping any row opens the picker again with the same request code. The
                        // result is added under the current mode; it does not edit the tapped row.
                        mRvZhuang.setRvItemClickListener(new RvItemClickListener() {
                            @Override
                            public void onRvItemClick(View view, int position, int id) {
                                //跳转到常用地址界面
                                Intent intent1 = new Intent(getContext(), UsedAddressActivity.class);
                                intent1.putExtra("from", 10008);
                                startActivityForResult(intent1, 10008);
                            }
                        });
                        //1直接添加 2多点路线
                        if (mRouteMode == 1) {
                            mTvZhuangAdd.setVisibility(View.GONE);
                        } else {
                            mTvZhuangAdd.setVisibility(View.VISIBLE);
                            mTvZhuangContains.setVisibility(View.VISIBLE);
                            String limitPoint = mContext.getResources().getString(R.string.seller_plan_many_addr);
                            String point = String.format(limitPoint, mAddressZhuangBeans.size() + "");
                            SpannableStringBuilder style = new SpannableStringBuilder(point);
                            // The span covers the single character at index 2. This relies on the
                            // count landing there in the formatted string and staying one digit,
                            // which holds while the list stops growing at 5.
                            style.setSpan(new ForegroundColorSpan(Color.BLACK), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            style.setSpan(new StyleSpan(Typeface.BOLD), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            mTvZhuangContains.setText(style);
                        }
                        // Only the most recent pick becomes the route start, even when several
                        // points are listed.
                        mStartLocation = new LatLonPoint(mZhuangSelectedEntity.getLat(), mZhuangSelectedEntity.getLon());
                        getRouteLine(false);
                        // At 5 entries the add button is disabled and dimmed. Nothing here enables
                        // it again.
                        if (mAddressZhuangBeans.size() >= 5) {
                            mTvZhuangAdd.setClickable(false);
                            mTvZhuangAdd.setAlpha(0.3f);
                        }
                        mLineAddrBetween.setVisibility(View.GONE);
                        //获取选择的运输服务
                        if (mPlanType == 1) {
                            basePresenter.servicePolicyMatch(getContext(), mZhuangSelectedEntity.getProvince(),
                                    mZhuangSelectedEntity.getCity(), mZhuangSelectedEntity.getLat() + "", mZhuangSelectedEntity.getLon() + "");
                        }
                    }
                } else if (requestCode == 10009) {//卸货地址选择地址成功返回
                    if (data != null) {
                        if (mRouteMode != 2) {
                            mAddressXieBeans.clear();
                        }
                        mXieSelectedEntity = data.getBundleExtra("selected_address").getParcelable("selected_address");

                        mXieSelectedEntity.setType(4);
                        mXieSelectedEntity.setRouteMode(mRouteMode);//1直接添加 2多点路线
                        mXieSelectedEntity.setDetail(mXieSelectedEntity.getAddrDetail());
                        mAddressXieBeans.add(mXieSelectedEntity);
                        mAddressXieAdapter.setData(mAddressXieBeans);
                        mAddressXieAdapter.notifyDataSetChanged();
                        mAddressXieAdapter.setDeleteClickListener(new OnAdapterItemDeleteClickListener() {
                            @Override
                            public void onDeleteClick(int position) {
                                showNoticePop(2, position);
                            }
                        });
                        mRvXie.setRvItemClickListener(new RvItemClickListener() {
                            @Override
                            public void onRvItemClick(View view, int position, int id) {
                                //跳转到常用地址界面
                                Intent intent1 = new Intent(getContext(), UsedAddressActivity.class);
                                intent1.putExtra("from", 10009);
                                startActivityForResult(intent1, 10009);
                            }
                        });
                        // Only the most recent pick becomes the route end.
                        mEndLocation = new LatLonPoint(mXieSelectedEntity.getLat(), mXieSelectedEntity.getLon());
                    }
                    //1直接添加 2多点路线
                    if (mRouteMode == 1) {
                        mTvXieAdd.setVisibility(View.GONE);
                    } else {
                        mTvXieAdd.setVisibility(View.VISIBLE);
                        mTvXieContains.setVisibility(View.VISIBLE);
                        String limitPoint = mContext.getResources().getString(R.string.seller_plan_many_addr);
                        String point = String.format(limitPoint, mAddressXieBeans.size() + "");
                        SpannableStringBuilder style = new SpannableStringBuilder(point);
                        style.setSpan(new ForegroundColorSpan(Color.BLACK), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        style.setSpan(new StyleSpan(Typeface.BOLD), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTvXieContains.setText(style);
                    }
                    // This runs even when no address came back. getRouteLine does nothing until
                    // both ends exist.
                    getRouteLine(false);
                    if (mAddressXieBeans.size() >= 5) {
                        mTvXieAdd.setClickable(false);
                        mTvXieAdd.setAlpha(0.3f);
                    }
                }
                break;
            case 10008:
                if (requestCode == 10008 && data != null) {
                    Bundle zhuangroute = data.getExtras().getBundle("zhuang_route");
                    RouteInfoBean zhuang = (RouteInfoBean) zhuangroute.getSerializable("zhuang");
                }
                break;
            case 10009:
                if (data != null) {
                    Bundle xieroute = data.getExtras().getBundle("xie_route");
                    RouteInfoBean xie = (RouteInfoBean) xieroute.getSerializable("xie");
                }
                break;
            case 10017:
                // Closes the host activity with result 11004.
                getLifecycleActivity().setResult(11004);
                getLifecycleActivity().finish();
                break;

            case 10010://有效时间回调
                if (data != null) {
                    Bundle time = data.getBundleExtra("time");
                    String startTime = time.getString("start_time");
                    String endTime = time.getString("end_time");

                    if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                        mTvValidatyTime.setText(startTime + " — " + endTime);
                        // Times are appended so the range covers whole days: the first second of
                        // the start day through the last second of the end day. The picker is
                        // expected to return yyyy/MM/dd.
                        mStartTime = DateUtil.getStringToDate(startTime + " 00:00:00", "yyyy/MM/dd HH:mm:ss");
                        mEndTime = DateUtil.getStringToDate(endTime + " 23:59:59", "yyyy/MM/dd HH:mm:ss");
                    }
                }
                break;

            case 10004:
            case 11000:
                if (data != null) {
                    Bundle driverData = data.getExtras();
                    // A count of zero or less leaves the driver count blank.
                    int count = driverData.getInt("count", -1);
                    mDriverIdList = driverData.getStringArrayList("list");
                    if (count > 0) {
                        mTvPushDriveNum.setText(String.valueOf(count));
                    } else {
                        mTvPushDriveNum.setText("");
                    }
                    // mDriverList is replaced by the returned list, then cut down in place to the
                    // drivers whose id is in mDriverIdList. The outer loop keeps the order of the
                    // full list, and a repeated id adds that driver again.
                    int mDriverListNum = (mDriverList = data.getParcelableArrayListExtra("driverList")).size();//之前所有的司机

                    int selectDriverIdNum = mDriverIdList.size();//选中的司机集合

                    ArrayList<DriverBean> selectedDriverList = new ArrayList<>();

                    for (int i = 0; i < mDriverListNum; i++) {
                        for (int j = 0; j < selectDriverIdNum; j++) {
                            String driverId = mDriverIdList.get(j);
                            if (mDriverList.get(i).getDriverId().equals(driverId)) {
                                selectedDriverList.add(mDriverList.get(i));
                            }
                        }
                    }
                    mDriverList.clear();
                    mDriverList.addAll(selectedDriverList);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Both ends must be set. Choosing only one side starts no search.
     */
    private void getRouteLine(boolean isClick) {
        if (mStartLocation != null && mEndLocation != null) {
            //计算驾车经纬度距离里程
            mMapView.calculateRouteDistance(mStartLocation, mEndLocation).setDistanceSearchListener(this);

            // Every call shown passes false, so the dialog is not raised from these paths.
            if (isClick) {
                showLoading();
            }

            mMapView.setRouteSearchListener(this)
                    .setRouteType(5)
                    .setSearchMode(3)
                    .searchRouteResult(mStartLocation, mEndLocation, null);
        }
    }

    private void showLoading() {
        // Indeterminate and not cancelable. It closes only in the three route callbacks below.
        mDialog = ProgressDialog.show(mContext, "", "装卸货距离计算中，请耐心等待", true, false);
    }

    @Override
    public void onRouteSearchFail(String msg) {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onRouteSearchError(Throwable e) {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onTruckNext(TruckRouteRestult truckRouteRestult, ArrayList<Float> distanceList) {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        // Takes the first distance, e.g. 12345 becomes 12.345. An empty list starts another search
        // without showing the dialog.
        if (distanceList.size() > 0) {
            mDistanceList = distanceList;
            mDistance = distanceList.get(0) / 1000;
        } else {
            getRouteLine(false);
        }
    }
}
