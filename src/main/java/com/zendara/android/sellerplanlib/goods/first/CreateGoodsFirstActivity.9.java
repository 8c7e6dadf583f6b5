package com.zendara.android.sellerplanlib.goods.first;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import cc.solrevel.amaplib.listeners.ZDistanceSearchListener;
import cc.solrevel.amaplib.listeners.ZRouteSearchListener;
import cc.solrevel.zrecyclerviewlib.RvItemClickListener;
import cc.solrevel.zrecyclerviewlib.ZRecyclerView;
import com.amap.api.services.core.LatLonPoint;
import com.zendara.android.bean.CompanyBean;
import com.zendara.android.bean.DrawerBean;
import com.zendara.android.bean.ShipperDetailBean;
import com.zendara.android.commonlib.utils.DateUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.popdialoglib.ListDataPopupWindow;
import com.zendara.android.sellercommonlib.adapter.PlanAddressAdapter;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.AddressBean;
import com.zendara.android.sellercommonlib.bean.BrokerBean;
import com.zendara.android.sellercommonlib.bean.DriverBean;
import com.zendara.android.sellercommonlib.bean.PlanDetailBean;
import com.zendara.android.sellercommonlib.bean.RouteBean;
import com.zendara.android.sellercommonlib.bean.RouteSignerBean;
import com.zendara.android.sellercommonlib.dto.RvEmptyData;
import com.zendara.android.sellercommonlib.events.RouteEvent;
import com.zendara.android.sellercommonlib.utils.DateValidator;
import com.zendara.android.sellercommonlib.view.RvEmptyView;
import com.zendara.android.sellerplanlib.R;
import com.zendara.android.sellerplanlib.popupwindow.adapter.DrawerAdapter;
import com.zendara.android.sellerplanlib.usedaddress.UsedAddressActivity;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * First step of creating a goods listing. Picker screens report back through onActivityResult,
 * where the switch is on the result code rather than the request code.
 */
public class CreateGoodsFirstActivity extends SellerBasePActivity<ICreateGoodsFirstView, CreateGoodsFirstPresenter<ICreateGoodsFirstView>>
        implements ICreateGoodsFirstView, View.OnClickListener,ZRouteSearchListener,
        ZDistanceSearchListener,CompoundButton.OnCheckedChangeListener {
    private Context mContext;

    /**
     * Set only by bindInsure: 0 when there is no insurance rate, 1 when insurance is optional, and
     * 2 when it is forced on with a per-order price.
     */
    private int mInsType;
    private int mKindType;
    private String mPriceUnit;

    private DrawerBean mDrawerBean;
    private ListDataPopupWindow mDrawPop;
    private ArrayList<RouteSignerBean> mReceiverIds = new ArrayList<>();
    private ArrayList<RouteSignerBean> signerBeans =  new ArrayList<>();
    private ArrayList<String> mDriverIdList;
    private ArrayList<DriverBean> mDriverList;
    private AddressBean mZhuangSelectedEntity;
    private AddressBean mXieSelectedEntity;
    private CompanyBean mContractEntity;
    private boolean mInsureClicked;
    private String mOrderId,mThirdId;
    private ArrayList<String> mBrokerIdList;
    private ArrayList<BrokerBean> mBrokerList;
    private long routeId;
    private LatLonPoint mStartLocation, mEndLocation;
    private PlanAddressAdapter mAddressZhuangAdapter, mAddressXieAdapter;
    private ArrayList<AddressBean> mAddressZhuangBeans, mAddressXieBeans;
    private long mStartTime, mEndTime;
    private Float mDistance;
    private LinearLayout mLlInsure;
    private RelativeLayout mRlInsureNote, mRlInsure;
    private TextView mTvInsureNote;
    private View mLineInsNote;
    private ImageView mIvDistance, mIvPrice;
    private View mPriceLine;
    private RelativeLayout mRlPrice, mRlRouteDistance;
    private ZRecyclerView mRvZhuang, mRvXie;
    private Switch mSwPrice;
    private TextView mTvPrice, mTvProcurement, mTvPushDriveNum, mTvPushNum;
    private TextView mTvRouteDistance, mTvRouteDistanceUnit, mTvRouteName, mTvRouteReceiver;
    private TextView mTvValidatyTime, mTvXieAdd, mTvZhuangAdd;
    private boolean isInnerShipper;
    private int autoSignDataType;
    private PlanDetailBean planDetailBean;
    private boolean dayiyun = false;//物流计划是否是大易运的
    private boolean isDriverShow = false;//物流计划是否显示先运费后回单选项开关
    private int isDriverFirst = -1;//物流计划是否先运费后回单 0:否  1:是  -1:初始值
    private boolean canSetDriverFirst = false;//用户是否有先运费后回单权限
    private DrawerBean mCompanyEntity;
    /**
     * Net rule: without the permission the option is hidden (-1). With it, the option is shown and
     * isDriverFirst is 1 only when settleObj is "4" and the plan already pays the driver first;
     * every other case starts at 0.
     */
    @Override
    public void getQuotaInfo(ShipperDetailBean info) {
        isInnerShipper = info.isInnerShipper();
        autoSignDataType = info.getAutoSignDataType();
        canSetDriverFirst = info.getShipperPropertyDTO().getPayDriverFirst();
        if (planDetailBean!=null) {
            if (!TextUtils.isEmpty(planDetailBean.getSettleObj())) {
                if ("4".equals(planDetailBean.getSettleObj())) {
                    if (canSetDriverFirst) {//有权限视情况显示，没权限隐藏
                        isDriverShow = true;
                        if (planDetailBean.isPayDriverFirst()) {//先运费后回单
                            isDriverFirst = 1;
                        } else {
                            isDriverFirst = 0;
                        }
                    } else {
                        isDriverShow = false;
                        isDriverFirst = -1;
                    }
                } else {
                    if (canSetDriverFirst) {//有权限显示不勾选，没权限隐藏
                        isDriverShow = true;
                        isDriverFirst = 0;
                    } else {
                        isDriverShow = false;
                        isDriverFirst = -1;
                    }
                }
            } else {
                if (canSetDriverFirst) {//有权限显示不勾选，没权限隐藏
                    isDriverShow = true;
                    isDriverFirst =0;
                } else {
                    isDriverShow = false;
                    isDriverFirst = -1;
                }
            }
        }else {
            if (canSetDriverFirst) {//有权限显示不勾选，没权限隐藏
                isDriverShow = true;
                isDriverFirst = 0;
            } else {
                isDriverShow = false;
                isDriverFirst = -1;
            }
        }
    }

    @Override
    public void draweeList(List<DrawerBean> list) {
        // Only the first entry is used; dayiyun is true only when its key equals "17".
        mCompanyEntity = list.get(0);
        String key=list.get(0).getKey();
        if(key.equals("17")){
            dayiyun=true;
        }else {
            dayiyun=false;
        }
    }

    private boolean isInvoiceRequired;
    @Override
    public void invoicesList(List<DrawerBean> list) {
        // When an invoice is not required, the first invoice type is preselected and no popup is
        // prepared.
        if(!isInvoiceRequired){
            if (list != null && list.size() > 0) { // 显示第一条发票类型
                mDrawerBean = list.get(0);
                planDetailBean.setInvoiceCid(mDrawerBean.getKey());
                tv_invoice.setText(mDrawerBean.getValue());
            }
        }else {
            // Before the popup exists, the first type is still preselected. The return stops the
            // popup setup, which runs only on a later call once mDrawPop is set.
            if (mDrawPop == null) {
                if (list != null && list.size() > 0) { // 显示第一条发票类型
                    mDrawerBean = list.get(0);
                    planDetailBean.setInvoiceCid(mDrawerBean.getKey());
                    tv_invoice.setText(mDrawerBean.getValue());
                }
                return;
            }
            // The add hint shows only when there is at least one invoice type. An empty list falls
            // back to the empty view built below.
            if (list != null && list.size() > 0)
                mDrawPop.setTvHint(getResources().getString(R.string.seller_transport_driver_drawee_add_hint));
            else
                mDrawPop.setTvHint("");

            DrawerAdapter adapter = new DrawerAdapter(mContext, list, 1); // 发票类型
            RvEmptyData emptyData = new RvEmptyData(R.mipmap.seller_icon_no_drawer,
                    getResources().getString(R.string.seller_no_drawer),
                    getResources().getString(R.string.seller_no_drawer_hint));
            RvEmptyView emptyView = new RvEmptyView(CreateGoodsFirstActivity.this, emptyData);
            mDrawPop.setListDataAdapter(adapter, emptyView);

            mDrawPop.setPopItemClickListener(new ListDataPopupWindow.OnPopItemClickListener<DrawerBean>() {
                @Override
                public void onItemClick(DrawerBean mDrawerBean, int position) {
                    mDrawPop.dismiss();
                    // The parameter shadows the field, so the outer instance is named to store the
                    // choice.
                    CreateGoodsFirstActivity.this.mDrawerBean = mDrawerBean;
                    planDetailBean.setInvoiceCid(mDrawerBean.getKey());
                    tv_invoice.setText(mDrawerBean.getValue());
                }
            });

        }


    }

    /**
     * Defaults to "0" and is overwritten only by a non-empty ratio.
     */
    private String maxRatio="0";
    @Override
    public void maxRatio(String ratio,boolean isDismiss) {
        if (!TextUtils.isEmpty(ratio)) {
            maxRatio = ratio;
            // The popup opens only when the caller asks for it; otherwise the ratio is just stored
            // for later.
            if(isDismiss) {
                showFenrunPop(ratio);
            }
        }
    }

    private TextView tv_route_city, tv_invoice;

    /**
     * Expects mContractEntity to be set. It resets the insure click flag and note text first, so
     * every rebind starts from a clean insurance state.
     */
    private void bindInsure() {
        mInsureClicked = false;
        mTvInsureNote.setText("");
        if (!TextUtils.isEmpty(mContractEntity.getInsRate())) {
            mLlInsure.setVisibility(View.VISIBLE);
            mRlInsure.setVisibility(View.VISIBLE);
            // Insurance is forced on only when the contract does not disable it and mKindType is
            // 1. The switch is checked, locked and dimmed, and the price row becomes read-only.
            if (!mContractEntity.isDisabledIns() && mKindType == 1) {
                mRlPrice.setVisibility(View.VISIBLE);
                mPriceLine.setVisibility(View.VISIBLE);
                mRlInsureNote.setVisibility(View.VISIBLE);
                mLineInsNote.setVisibility(View.VISIBLE);
                mInsType = 2;
                mSwPrice.setChecked(true);
                mSwPrice.setClickable(false);
                mSwPrice.setAlpha(0.3f);
                mPriceUnit = "元/单 (车队/承运人)";
                if (Objects.nonNull(mContractEntity.getInsOrderPrice())
                        && !TextUtils.isEmpty(mContractEntity.getInsOrderPrice())) {
                    mTvPrice.setText(mContractEntity.getInsOrderPrice() + " " + mPriceUnit);
                }
                mTvPrice.setTextColor(getResources().getColor(R.color.color_000000));
                mIvPrice.setVisibility(View.GONE);
                mRlPrice.setClickable(false);
            } else {
                mSwPrice.setClickable(true);
                mSwPrice.setAlpha(1.0f);
                mIvPrice.setVisibility(View.VISIBLE);
                mRlPrice.setClickable(true);
                mInsType = 1;
                // The price is cleared only if it still holds the forced per-order unit from a
                // previous forced bind. A price the user set keeps its value and visibility.
                if (!TextUtils.isEmpty(mPriceUnit) && mPriceUnit.equals("元/单 (车队/承运人)")) {
                    mPriceUnit = "";
                    mTvPrice.setText("");
                    mRlPrice.setVisibility(View.GONE);
                    mPriceLine.setVisibility(View.GONE);
                    mRlInsureNote.setVisibility(View.GONE);
                    mLineInsNote.setVisibility(View.GONE);
                    mSwPrice.setChecked(false);
                }
            }
        } else {
            // With no insurance rate, the whole insurance block is hidden and the switch is
            // unchecked.
            mLlInsure.setVisibility(View.GONE);
            mInsType = 0;
            mSwPrice.setChecked(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(RouteEvent event) {
        // Only type 1 events are handled; a null route bean clears the route selection.
        if (event.getType() == 1) {
            RouteBean bean = event.getRouteBean();
            if (bean != null) {
                mTvRouteName.setText(bean.getRouteName());
                if (bean.getId() != null) {
                    // The route id must be a numeric string, or parseLong throws.
                    routeId = Long.parseLong(bean.getId());
                }
                // A route fixes both ends to its single load and unload address.
                mAddressZhuangBeans.clear();
                mAddressZhuangBeans.add(bean.getLoadAddr());
                mAddressZhuangAdapter.setData(mAddressZhuangBeans);
                mAddressZhuangAdapter.notifyDataSetChanged();
                // The item click listener is removed so route-fixed addresses cannot be re-picked.
                // The add buttons are hidden for the same reason.
                mRvZhuang.setRvItemClickListener(null);
                mTvZhuangAdd.setVisibility(View.GONE);
                mZhuangSelectedEntity = bean.getLoadAddr();
                // getDetail is copied into addrDetail so both fields hold the same text, matching
                // the opposite copy made when an address is picked by hand.
                mZhuangSelectedEntity.setAddrDetail(bean.getLoadAddr().getDetail());

                mStartLocation = new LatLonPoint(bean.getLoadAddr().getLat(), bean.getLoadAddr().getLon());

                mAddressXieBeans.clear();
                mAddressXieBeans.add(bean.getUnloadAddr());
                mAddressXieAdapter.setData(mAddressXieBeans);
                mAddressXieAdapter.notifyDataSetChanged();
                mRvXie.setRvItemClickListener(null);
                mTvXieAdd.setVisibility(View.GONE);
                mXieSelectedEntity = bean.getUnloadAddr();
                mXieSelectedEntity.setAddrDetail(bean.getUnloadAddr().getDetail());
                mEndLocation = new LatLonPoint(bean.getUnloadAddr().getLat(), bean.getUnloadAddr().getLon());

                if (bean.getSignerList() != null) {
                    // The cast requires the signer list to be an ArrayList at runtime.
                    ArrayList<RouteSignerBean> mReceivers = (ArrayList<RouteSignerBean>) bean.getSignerList();
                    if (mReceivers != null) {
                        mTvRouteReceiver.setText(mReceivers.size() + "");
                        // mReceiverIds and signerBeans are refilled with the same entries in the
                        // same order.
                        mReceiverIds.clear();
                        signerBeans.clear();
                        for (int i = 0; i < mReceivers.size(); i++) {
                            mReceiverIds.add(mReceivers.get(i));
                            signerBeans.add(mReceivers.get(i));
                        }
                    }
                }

                // A route with its own mileage locks the distance row. Without it, the row stays
                // tappable and shows the locally computed mDistance only when it is above zero.
                if (!TextUtils.isEmpty(bean.getMileage())) {
                    mRlRouteDistance.setClickable(false);
                    mTvRouteDistance.setText(bean.getMileage());
                    mTvRouteDistanceUnit.setVisibility(View.VISIBLE);
                    mIvDistance.setVisibility(View.INVISIBLE);
                } else {
                    mRlRouteDistance.setClickable(true);
                    if(mDistance>0f){
                        mIvDistance.setVisibility(View.INVISIBLE);
                        mTvRouteDistanceUnit.setVisibility(View.VISIBLE);
                        mTvRouteDistance.setText(mDistance + "");
                    }else{
                        mTvRouteDistanceUnit.setVisibility(View.INVISIBLE);
                        mIvDistance.setVisibility(View.VISIBLE);
                    }
                }
                tv_route_city.setText(bean.getLoadAddr().getCityName() + " - " + bean.getUnloadAddr().getCityName());

                // The volume query is keyed by province, city and county of both the load and
                // unload ends.
                HashMap<String, Object> map = new HashMap<>();
                map.put("loadCity", bean.getLoadAddr().getCity());
                map.put("loadCounty", bean.getLoadAddr().getCounty());
                map.put("loadProvince", bean.getLoadAddr().getProvince());
                map.put("unloadCity", bean.getUnloadAddr().getCity());
                map.put("unloadCounty", bean.getUnloadAddr().getCounty());
                map.put("unloadProvince", bean.getUnloadAddr().getProvince());
                basePresenter.queryVolume(this, map);

            } else {
                mTvRouteName.setText("");
                mZhuangSelectedEntity = null;
                mStartLocation = null;
                mXieSelectedEntity = null;
                mEndLocation = null;
                mTvRouteReceiver.setText("");
                // After a route is cleared, mReceiverIds is null, not empty, so readers must check
                // for null.
                mReceiverIds = null;
                mRlRouteDistance.setClickable(true);
                if(mDistance>0f){
                    mIvDistance.setVisibility(View.INVISIBLE);
                    mTvRouteDistanceUnit.setVisibility(View.VISIBLE);
                    mTvRouteDistance.setText(mDistance + "");
                }else{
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
        switch (resultCode) {
            case 10003:
                // Request 10008 picks the load (Zhuang) address and 10009 picks the unload (Xie)
                // address; both return result code 10003.
                if (requestCode == 10008) {
                    if (data != null) {
                        mAddressZhuangBeans.clear();
                        Bundle bundle = data.getBundleExtra("selected_address");
                        mZhuangSelectedEntity = bundle.getParcelable("selected_address");
                        // Type 3 marks a load address and type 4 an unload address, both with
                        // route mode 1. addrDetail is copied into detail so the adapter sees the
                        // text either way.
                        mZhuangSelectedEntity.setType(3);
                        mZhuangSelectedEntity.setRouteMode(1);
                        mZhuangSelectedEntity.setDetail(mZhuangSelectedEntity.getAddrDetail());
                        mAddressZhuangBeans.add(mZhuangSelectedEntity);
                        mAddressZhuangAdapter.setData(mAddressZhuangBeans);
                        mAddressZhuangAdapter.notifyDataSetChanged();
                        // Tapping the picked address reopens the address list with the same
                        // request code, so a new choice replaces this one.
                        mRvZhuang.setRvItemClickListener(new RvItemClickListener() {
                            @Override
                            public void onRvItemClick(View view, int position, int count) {
                                Intent intent = new Intent(CreateGoodsFirstActivity.this, UsedAddressActivity.class);
                                intent.putExtra("from", 10008);
                                startActivityForResult(intent, 10008);
                            }
                        });
                        mTvZhuangAdd.setVisibility(View.GONE);
                        mStartLocation = new LatLonPoint(mZhuangSelectedEntity.getLat(), mZhuangSelectedEntity.getLon());
                        // The route line is refreshed after each end changes.
                        getRouteLine(false);
                    }
                } else if (requestCode == 10009) {
                    if (data != null) {
                        mAddressXieBeans.clear();
                        Bundle bundle = data.getBundleExtra("selected_address");
                        mXieSelectedEntity = bundle.getParcelable("selected_address");
                        mXieSelectedEntity.setType(4);
                        mXieSelectedEntity.setRouteMode(1);
                        mXieSelectedEntity.setDetail(mXieSelectedEntity.getAddrDetail());
                        mAddressXieBeans.add(mXieSelectedEntity);
                        mAddressXieAdapter.setData(mAddressXieBeans);
                        mAddressXieAdapter.notifyDataSetChanged();
                        mRvXie.setRvItemClickListener(new RvItemClickListener() {
                            @Override
                            public void onRvItemClick(View view, int position, int count) {
                                Intent intent = new Intent(CreateGoodsFirstActivity.this, UsedAddressActivity.class);
                                intent.putExtra("from", 10009);
                                startActivityForResult(intent, 10009);
                            }
                        });
                        mEndLocation = new LatLonPoint(mXieSelectedEntity.getLat(), mXieSelectedEntity.getLon());
                    }
                    mTvXieAdd.setVisibility(View.GONE);

                    getRouteLine(false);
                }
                break;
            case 10004:
            case 11000:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    // A missing count defaults to -1, so the driver count text is cleared unless
                    // at least one driver was picked.
                    int count = bundle.getInt("count", -1);
                    mDriverIdList = bundle.getStringArrayList("list");
                    if (count > 0) {
                        mTvPushDriveNum.setText(String.valueOf(count));
                    } else {
                        mTvPushDriveNum.setText("");
                    }
                    mDriverList = data.getParcelableArrayListExtra("driverList");


                    int driverListSize = mDriverList.size();
                    int driverIdSize = mDriverIdList.size();
                    // keep only the drivers whose id is still in the selected id list
                    ArrayList<DriverBean> bean = new ArrayList<>();
                    for (int i = 0; i < driverListSize; i++) {
                        for (int j = 0; j < driverIdSize; j++) {
                            String lastDriverId = mDriverIdList.get(j);
                            if (mDriverList.get(i).getDriverId().equals(lastDriverId)) {
                                bean.add(mDriverList.get(i));
                            }
                        }
                    }
                    mDriverList.clear();
                    mDriverList.addAll(bean);
                    // Drivers and brokers are exclusive. Picking drivers clears any broker
                    // selection and its count, and 10006 does the reverse.
                    if (mBrokerList != null) {
                        mBrokerList.clear();
                    }
                    if (mBrokerIdList != null) {
                        mBrokerIdList.clear();
                    }
                    mTvPushNum.setText("");
                }
                break;
            case 10006://推送信息
                if (data != null) {
                    int count = data.getIntExtra("count", -1);
                    mBrokerIdList = data.getStringArrayListExtra("list");

                    mTvPushNum.setText(count + "");
                    mBrokerList = data.getParcelableArrayListExtra("brokerList");
                    if (mDriverList != null) {
                        mDriverList.clear();
                    }
                    if (mDriverIdList != null) {
                        mDriverIdList.clear();
                    }

                    mTvPushDriveNum.setText("");
                }
                break;

            case 10010://有效期
                if (data != null) {
                    Bundle bundle = data.getBundleExtra("time");
                    String start = bundle.getString("start_time");
                    String end = bundle.getString("end_time");
                    if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
                        // The range is widened to whole days: the first second of the start day to
                        // the last second of the end day. Picking the same day for both gives a
                        // window just under 24 hours.
                        mStartTime = DateUtil.getStringToDate(start + " 00:00:00", "yyyy/MM/dd HH:mm:ss");
                        mEndTime = DateUtil.getStringToDate(end + " 23:59:59", "yyyy/MM/dd HH:mm:ss");
                        // The allowed span depends on isInnerShipper; the message reads 90 days
                        // for inner shippers and 30 otherwise.
                        boolean timestamp = DateValidator.isTimestampIntervalValid(mStartTime, mEndTime, isInnerShipper);
                        if (!timestamp) {
                            // A rejected range resets both times to 0 and clears the text. The
                            // return skips the rest of the method.
                            mStartTime = 0;
                            mEndTime = 0;
                            mTvValidatyTime.setText("");
                            ToastUtil.shortToast(this, "货源有效期最长为" + (isInnerShipper ? 90 : 30) + "天");
                            return;
                        }

                        mTvValidatyTime.setText(start + " — " + end);

                    }
                }
                break;
            case 10012:
                if (data != null) {
                    // Both lists are replaced by the returned ones and may be null. Only a
                    // non-null receiver list updates the count.
                    mReceiverIds = data.getParcelableArrayListExtra("receivers");
                    signerBeans = data.getParcelableArrayListExtra("signers");
                    if (mReceiverIds != null) {
                        mTvRouteReceiver.setText(String.valueOf(mReceiverIds.size()));
                    }
                }
                break;
            case 10019:
                if (data != null) {
                    // The order id is shown, and the third id is kept alongside it without being
                    // displayed.
                    mOrderId = data.getStringExtra("order_id");
                    mThirdId = data.getStringExtra("third_id");
                    mTvProcurement.setText(mOrderId);
                }
                break;

        }
    }
}
