package com.zendara.android.sellerplanlib.goods.first;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cc.solrevel.amaplib.listeners.ZDistanceSearchListener;
import cc.solrevel.amaplib.listeners.ZRouteSearchListener;
import cc.solrevel.zrecyclerviewlib.RvItemClickListener;
import cc.solrevel.zrecyclerviewlib.ZRecyclerView;
import com.amap.api.services.core.LatLonPoint;
import com.zendara.android.commonlib.utils.DateUtil;
import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.sellercommonlib.adapter.PlanAddressAdapter;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.AddressBean;
import com.zendara.android.sellercommonlib.bean.PlanDetailBean;
import com.zendara.android.sellercommonlib.bean.RouteSignerBean;
import com.zendara.android.sellerplanlib.R;
import com.zendara.android.sellerplanlib.usedaddress.UsedAddressActivity;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * First step of creating a goods plan: load and unload addresses, route, signers, goods and sign
 * type. It also receives route and distance search results and checkbox changes.
 */
public class CreateGoodsFirstActivity  extends SellerBasePActivity<ICreateGoodsFirstView, CreateGoodsFirstPresenter<ICreateGoodsFirstView>>
        implements ICreateGoodsFirstView,View.OnClickListener, ZRouteSearchListener, ZDistanceSearchListener,
        CompoundButton.OnCheckedChangeListener{

    private ZRecyclerView mRvZhuang;
    private PlanAddressAdapter mAddressZhuangAdapter;
    private ArrayList<AddressBean> mAddressZhuangBeans;
    private TextView mTvZhuangAdd;
    private ZRecyclerView mRvXie;
    private PlanAddressAdapter mAddressXieAdapter;
    private ArrayList<AddressBean> mAddressXieBeans;
    private TextView mTvXieAdd;
    private AddressBean mZhuangSelectedEntity;
    private AddressBean mXieSelectedEntity;
    private long mStartTime;
    private long mEndTime;
    private LatLonPoint mStartLocation;
    private LatLonPoint mEndLocation;
    private Float mDistance;
    private TextView mTvRouteReceiver;
    private RelativeLayout mRlRouteName;
    private TextView mTvRouteName;
    private ImageView mIvDistance;
    private TextView mTvRouteDistance;
    private TextView mTvProcurement;
    private TextView mTvValidatyTime;
    private TextView mTvRouteDistanceUnit;
    private RelativeLayout mRlRouteDistance;
    private TextView tv_route_city;
    private String mOrderId;
    private String mThirdId;
    private TextView mTvGoodsName;
    private TextView mTvGoodsWeight;
    private TextView mTvGoodsWeightUnit;
    private LinearLayout ll_next;
    private ArrayList<RouteSignerBean> mReceiverIds = new ArrayList<>();
    private LinearLayout ll_goods_one;
    private LinearLayout ll_goods_two;
    private LinearLayout ll_goods_x;
    private TextView tv_car_num;
    private String mGoodsWeightUnit = "";  // 1吨，其他车
    private TextView tv_sing_type_pick_min_value;
    private TextView tv_sing_type_unload;
    private TextView tv_sing_type_pick;
    private int signCapacityType=1;  //签收量类型
    private PlanDetailBean planDetailBean;
    private ArrayList<RouteSignerBean> signerBeans = new ArrayList<>();

    /**
     * 0 means no saved route is chosen.
     */
    private long routeId;  // 常用路线id  默认 0
    private RelativeLayout rl_goods_invoice;


    /**
     * Refills the form from planDetailBean to create the plan again. With a route name, the
     * addresses stay locked to that route and the volume is queried. Without one, they can be
     * picked again from UsedAddressActivity and the route line is fetched. The validity time is
     * not filled here.
     */
    private void setAgainCreate() {
        if(!TextUtils.isEmpty(planDetailBean.getRouteName())){    //常用路线
            mTvRouteName.setText(planDetailBean.getRouteName());
            // A route ID of 0 leaves routeId at its current value.
            if(planDetailBean.getRouteId()!=0){
                routeId = planDetailBean.getRouteId();
            }

            mAddressZhuangBeans.clear();
            mAddressZhuangBeans.add(planDetailBean.getLoadAddr());
            mAddressZhuangAdapter.setData(mAddressZhuangBeans);
            mAddressZhuangAdapter.notifyDataSetChanged();
            // A route fixes its addresses, so the item click is removed and the add button hidden.
            mRvZhuang.setRvItemClickListener(null);
            mTvZhuangAdd.setVisibility(View.GONE);
            // The selected entity is the very object inside planDetailBean and
            // mAddressZhuangBeans, so setAddrDetail also changes the plan detail's own load
            // address.
            mZhuangSelectedEntity = planDetailBean.getLoadAddr();
            mZhuangSelectedEntity.setAddrDetail(planDetailBean.getLoadAddr().getDetail());
            mStartLocation = new LatLonPoint(planDetailBean.getLoadAddr().getLat(),planDetailBean.getLoadAddr().getLon());

            mAddressXieBeans.clear();
            mAddressXieBeans.add(planDetailBean.getUnloadAddr());
            mAddressXieAdapter.setData(mAddressXieBeans);
            mAddressXieAdapter.notifyDataSetChanged();
            mRvXie.setRvItemClickListener(null);
            mTvXieAdd.setVisibility(View.GONE);
            mXieSelectedEntity = planDetailBean.getUnloadAddr();
            mXieSelectedEntity.setAddrDetail(planDetailBean.getUnloadAddr().getDetail());
            mEndLocation = new LatLonPoint(planDetailBean.getUnloadAddr().getLat(),planDetailBean.getUnloadAddr().getLon());

            if(planDetailBean.getSignerList() != null){
                ArrayList<RouteSignerBean> mList = planDetailBean.getSignerList();
                if (mList != null) {
                    mTvRouteReceiver.setText((mList.size()) + "");
                    // mReceiverIds gets a fresh list while signerBeans is cleared in place, so
                    // anything holding the old mReceiverIds keeps the old signers, but signerBeans
                    // keeps its identity. Both lists hold the same RouteSignerBean objects as the
                    // plan detail.
                    mReceiverIds = new ArrayList<>();
                    signerBeans.clear();
                    for (int i = 0; i < mList.size(); i++) {
                        mReceiverIds.add(mList.get(i));
                        signerBeans.add(mList.get(i));
                    }
                }
            }

            if(!TextUtils.isEmpty(planDetailBean.getMileage())){  //里程
                // A stored mileage wins and the distance row can no longer be tapped. Otherwise
                // the row stays tappable and shows mDistance if it is positive, or the icon if it
                // is zero or less.
                mRlRouteDistance.setClickable(false);
                mTvRouteDistance.setText(planDetailBean.getMileage());
                mTvRouteDistanceUnit.setVisibility(View.VISIBLE);
                mIvDistance.setVisibility(View.INVISIBLE);
            }else{
                mRlRouteDistance.setClickable(true);
                // mDistance is a Float that is unboxed here, so it must already hold a value when
                // there is no mileage.
                if(mDistance>0){
                    mIvDistance.setVisibility(View.INVISIBLE);
                    mTvRouteDistanceUnit.setVisibility(View.VISIBLE);
                    mTvRouteDistance.setText(mDistance+"");
                }else{
                    mTvRouteDistanceUnit.setVisibility(View.INVISIBLE);
                    mIvDistance.setVisibility(View.VISIBLE);
                }
            }


            //线路
            tv_route_city.setText(planDetailBean.getLoadAddr().getCityName()+" - "+planDetailBean.getUnloadAddr().getCityName());

            //请求体积
            HashMap<String, Object> mMap = new HashMap<>();
            // Both ends are sent as province, city and county codes for the volume query.
            mMap.put("loadCity", planDetailBean.getLoadAddr().getCity());
            mMap.put("loadCounty", planDetailBean.getLoadAddr().getCounty());
            mMap.put("loadProvince", planDetailBean.getLoadAddr().getProvince());
            mMap.put("unloadCity", planDetailBean.getUnloadAddr().getCity());
            mMap.put("unloadCounty", planDetailBean.getUnloadAddr().getCounty());
            mMap.put("unloadProvince", planDetailBean.getUnloadAddr().getProvince());
            basePresenter.queryVolume(this, mMap);

        }else{

            //装货地址
            mAddressZhuangBeans.clear();
            mZhuangSelectedEntity = planDetailBean.getLoadAddr();
            // These setters change planDetailBean's load address itself, because no copy is made:
            // type 3 for loading, type 4 for unloading, and route mode 1 for both.
            mZhuangSelectedEntity.setType(3);
            mZhuangSelectedEntity.setRouteMode(1);
            mZhuangSelectedEntity.setAddrDetail(mZhuangSelectedEntity.getDetail());
            mAddressZhuangBeans.add(mZhuangSelectedEntity);
            mAddressZhuangAdapter.setData(mAddressZhuangBeans);
            mAddressZhuangAdapter.notifyDataSetChanged();

            // Tapping the single load address reopens the address picker. The same number, 10008,
            // is used as the "from" extra and as the request code; unloading uses 10009.
            mRvZhuang.setRvItemClickListener(new RvItemClickListener() {
                @Override
                public void onRvItemClick(View itemView, int viewType, int position) {
                    Intent intent = new Intent(CreateGoodsFirstActivity.this, UsedAddressActivity.class);
                    intent.putExtra("from", 10008);  //装货地址
                    CreateGoodsFirstActivity.this.startActivityForResult(intent, 10008);
                }
            });
            mTvZhuangAdd.setVisibility(View.GONE);
            mStartLocation = new LatLonPoint(mZhuangSelectedEntity.getLat(),mZhuangSelectedEntity.getLon());

            //卸货地址
            mAddressXieBeans.clear();
            mXieSelectedEntity = planDetailBean.getUnloadAddr();
            mXieSelectedEntity.setType(4);
            mXieSelectedEntity.setRouteMode(1);
            mXieSelectedEntity.setAddrDetail(mXieSelectedEntity.getDetail());
            mAddressXieBeans.add(mXieSelectedEntity);
            mAddressXieAdapter.setData(mAddressXieBeans);
            mAddressXieAdapter.notifyDataSetChanged();
            mRvXie.setRvItemClickListener(new RvItemClickListener() {
                @Override
                public void onRvItemClick(View itemView, int viewType, int position) {
                    Intent intent = new Intent(CreateGoodsFirstActivity.this, UsedAddressActivity.class);
                    intent.putExtra("from", 10009);  //卸货地址
                    CreateGoodsFirstActivity.this.startActivityForResult(intent, 10009);
                }
            });
            mEndLocation =  new LatLonPoint(mXieSelectedEntity.getLat(),mXieSelectedEntity.getLon());
            mTvXieAdd.setVisibility(View.GONE);


            //路线
            getRouteLine(false);

            if(planDetailBean.getSignerList() != null){
                ArrayList<RouteSignerBean> mList = planDetailBean.getSignerList();
                if (mList != null) {
                    mTvRouteReceiver.setText((mList.size()) + "");
                    mReceiverIds = new ArrayList<>();
                    signerBeans.clear();
                    for (int i = 0; i < mList.size(); i++) {

                        mReceiverIds.add(mList.get(i));
                        signerBeans.add(mList.get(i));
                    }
                }
            }
        }

        // These sections are shown whichever branch ran above.
        rl_goods_invoice.setVisibility(View.VISIBLE);

        ll_next.setVisibility(View.VISIBLE);
        ll_goods_x.setVisibility(View.VISIBLE);
        ll_goods_one.setVisibility(View.VISIBLE);
        ll_goods_two.setVisibility(View.VISIBLE);


        // The order and third IDs are only overwritten when a purchase number exists; otherwise
        // earlier values stay.
        if(!TextUtils.isEmpty(planDetailBean.getPurchaseNo())){ //采购单号
            mOrderId = planDetailBean.getPurchaseNo();
            mThirdId = planDetailBean.getThirdId();
            mTvProcurement.setText(mOrderId);
        }

        mTvGoodsName.setText(planDetailBean.getGoodsName());  //货物名字

        if(!TextUtils.isEmpty(planDetailBean.getGoodsWeight())){ //货物重量
            // getGoodsWeightUnit() must not be null here or at the later equals calls. Unit "3"
            // shows a whole number, while every other unit shows two decimals.
            if (planDetailBean.getGoodsWeightUnit().equals("3")) {
                mTvGoodsWeight.setText(StringUtil.getFormat("#,###,##0",planDetailBean.getGoodsWeight()));
            } else {
                mTvGoodsWeight.setText(StringUtil.getFormat("#,###,##0.00",planDetailBean.getGoodsWeight()));
            }

        }

        // Only "1" reads as tons; any other unit is labelled as vehicles.
        mTvGoodsWeightUnit.setText((planDetailBean.getGoodsWeightUnit().equals("1")) ? "吨" : "车");  //单位
        mGoodsWeightUnit = planDetailBean.getGoodsWeightUnit();

        // Only a weight in tons goes through calculateCarNum. For other units the weight is shown
        // directly as the vehicle count.
        if(mGoodsWeightUnit.equals("1")){
            calculateCarNum(planDetailBean.getGoodsWeight());
        }else {
            tv_car_num.setText(StringUtil.getFormat("#,###,##0",planDetailBean.getGoodsWeight()));  //车/吨数
        }

        signCapacityType = planDetailBean.getSignCapacityType();
        // Only the matching option gets the selected icon; nothing is cleared. A value outside 1
        // to 3 leaves all three unmarked, though signCapacityType still takes that value.
        switch (signCapacityType){
            case 1: // 默认为1 以卸货量为准
                tv_sing_type_unload.setCompoundDrawablesWithIntrinsicBounds
                        (getResources().getDrawable(R.mipmap.seller_icon_circle_selected), null, null, null);
                break;
            case 2:
                tv_sing_type_pick.setCompoundDrawablesWithIntrinsicBounds
                        (getResources().getDrawable(R.mipmap.seller_icon_circle_selected), null, null, null);
                break;
            case 3:
                tv_sing_type_pick_min_value.setCompoundDrawablesWithIntrinsicBounds
                        (getResources().getDrawable(R.mipmap.seller_icon_circle_selected), null, null, null);
                break;
        }
    }

    /**
     * 修改回显
     */
    private void setModifyCreate() {

        if(!TextUtils.isEmpty(planDetailBean.getRouteName())){
            // Removing the listener keeps the route from being swapped while editing.
            mRlRouteName.setOnClickListener(null);
            mTvRouteName.setText(planDetailBean.getRouteName());
            if(planDetailBean.getRouteId()!=0){
                routeId = planDetailBean.getRouteId();
            }

            mAddressZhuangBeans.clear();
            mAddressZhuangBeans.add(planDetailBean.getLoadAddr());
            mAddressZhuangAdapter.setData(mAddressZhuangBeans);
            mAddressZhuangAdapter.notifyDataSetChanged();
            mRvZhuang.setRvItemClickListener(null);
            mTvZhuangAdd.setVisibility(View.GONE);
            mZhuangSelectedEntity = planDetailBean.getLoadAddr();
            mZhuangSelectedEntity.setAddrDetail(planDetailBean.getLoadAddr().getDetail());
            mStartLocation = new LatLonPoint(planDetailBean.getLoadAddr().getLat(),planDetailBean.getLoadAddr().getLon());

            mAddressXieBeans.clear();
            mAddressXieBeans.add(planDetailBean.getUnloadAddr());
            mAddressXieAdapter.setData(mAddressXieBeans);
            mAddressXieAdapter.notifyDataSetChanged();
            mRvXie.setRvItemClickListener(null);
            mTvXieAdd.setVisibility(View.GONE);
            mXieSelectedEntity = planDetailBean.getUnloadAddr();
            mXieSelectedEntity.setAddrDetail(planDetailBean.getUnloadAddr().getDetail());
            mEndLocation =  new LatLonPoint(planDetailBean.getUnloadAddr().getLat(),planDetailBean.getUnloadAddr().getLon());

            if(planDetailBean.getSignerList() != null){
                ArrayList<RouteSignerBean> mList = planDetailBean.getSignerList();
                if (mList != null) {
                    mTvRouteReceiver.setText((mList.size()) + "");
                    mReceiverIds = new ArrayList<>();
                    signerBeans.clear();
                    for (int i = 0; i < mList.size(); i++) {
                        mReceiverIds.add(mList.get(i));
                        signerBeans.add(mList.get(i));
                    }
                }
            }
            if(!TextUtils.isEmpty(planDetailBean.getMileage())){  //里程
                mRlRouteDistance.setClickable(false);
                mTvRouteDistance.setText(planDetailBean.getMileage());
                mTvRouteDistanceUnit.setVisibility(View.VISIBLE);
                mIvDistance.setVisibility(View.INVISIBLE);
            }else{
                mRlRouteDistance.setClickable(true);
                if(mDistance>0){
                    mIvDistance.setVisibility(View.INVISIBLE);
                    mTvRouteDistanceUnit.setVisibility(View.VISIBLE);
                    mTvRouteDistance.setText(mDistance+"");
                }else{
                    mTvRouteDistanceUnit.setVisibility(View.INVISIBLE);
                    mIvDistance.setVisibility(View.VISIBLE);
                }

            }


            //线路
            tv_route_city.setText(planDetailBean.getLoadAddr().getCityName()+" - "+planDetailBean.getUnloadAddr().getCityName());

            //请求体积
            HashMap<String, Object> mMap = new HashMap<>();
            mMap.put("loadCity", planDetailBean.getLoadAddr().getCity());
            mMap.put("loadCounty", planDetailBean.getLoadAddr().getCounty());
            mMap.put("loadProvince", planDetailBean.getLoadAddr().getProvince());
            mMap.put("unloadCity", planDetailBean.getUnloadAddr().getCity());
            mMap.put("unloadCounty", planDetailBean.getUnloadAddr().getCounty());
            mMap.put("unloadProvince", planDetailBean.getUnloadAddr().getProvince());
            basePresenter.queryVolume(this, mMap);
        }else{

            //装货地址
            mAddressZhuangBeans.clear();
            mZhuangSelectedEntity = planDetailBean.getLoadAddr();
            mZhuangSelectedEntity.setType(3);
            mZhuangSelectedEntity.setRouteMode(1);
            mZhuangSelectedEntity.setAddrDetail(mZhuangSelectedEntity.getDetail());
            mAddressZhuangBeans.add(mZhuangSelectedEntity);
            mAddressZhuangAdapter.setData(mAddressZhuangBeans);
            mAddressZhuangAdapter.notifyDataSetChanged();
            // Unlike setAgainCreate, a plan without a route still gets no item click here, so
            // neither address can be changed in edit mode.
            mRvZhuang.setRvItemClickListener(null);
            mTvZhuangAdd.setVisibility(View.GONE);
            mStartLocation = new LatLonPoint(mZhuangSelectedEntity.getLat(),mZhuangSelectedEntity.getLon());

            //卸货地址
            mAddressXieBeans.clear();
            mXieSelectedEntity = planDetailBean.getUnloadAddr();
            mXieSelectedEntity.setType(4);
            mXieSelectedEntity.setRouteMode(1);
            mXieSelectedEntity.setAddrDetail(mXieSelectedEntity.getDetail());
            mAddressXieBeans.add(mXieSelectedEntity);
            mAddressXieAdapter.setData(mAddressXieBeans);
            mAddressXieAdapter.notifyDataSetChanged();
            mRvXie.setRvItemClickListener(null);
            mEndLocation =  new LatLonPoint(mXieSelectedEntity.getLat(),mXieSelectedEntity.getLon());
            mTvXieAdd.setVisibility(View.GONE);

            //路线
            getRouteLine(false);


            if(planDetailBean.getSignerList() != null){
                ArrayList<RouteSignerBean> mList = planDetailBean.getSignerList();
                if (mList != null) {
                    mTvRouteReceiver.setText((mList.size()) + "");
                    mReceiverIds = new ArrayList<>();
                    signerBeans.clear();
                    for (int i = 0; i < mList.size(); i++) {
                        mReceiverIds.add(mList.get(i));
                        signerBeans.add(mList.get(i));
                    }
                }
            }
        }

        rl_goods_invoice.setVisibility(View.VISIBLE);

        ll_next.setVisibility(View.VISIBLE);
        ll_goods_x.setVisibility(View.VISIBLE);
        ll_goods_one.setVisibility(View.VISIBLE);
        ll_goods_two.setVisibility(View.VISIBLE);


        if(!TextUtils.isEmpty(planDetailBean.getPurchaseNo())){  //采购单号
            mOrderId = planDetailBean.getPurchaseNo();
            mThirdId = planDetailBean.getThirdId();
            mTvProcurement.setText(mOrderId);
        }

        mTvGoodsName.setText(planDetailBean.getGoodsName());  //货物名字

        if(!TextUtils.isEmpty(planDetailBean.getGoodsWeight())){ //货物重量
            if (planDetailBean.getGoodsWeightUnit().equals("3")) {
                mTvGoodsWeight.setText(StringUtil.getFormat("#,###,##0",planDetailBean.getGoodsWeight()));
            } else {
                mTvGoodsWeight.setText(StringUtil.getFormat("#,###,##0.00",planDetailBean.getGoodsWeight()));
            }

        }

        mTvGoodsWeightUnit.setText((planDetailBean.getGoodsWeightUnit().equals("1")) ? "吨" : "车");  //单位
        mGoodsWeightUnit = planDetailBean.getGoodsWeightUnit();

        if(mGoodsWeightUnit.equals("1")){
            calculateCarNum(planDetailBean.getGoodsWeight());
        }else {
            tv_car_num.setText(StringUtil.getFormat("#,###,##0",planDetailBean.getGoodsWeight()));  //车/吨数
        }

        signCapacityType = planDetailBean.getSignCapacityType();
        switch (signCapacityType){
            case 1: // 默认为1 以卸货量为准
                tv_sing_type_unload.setCompoundDrawablesWithIntrinsicBounds
                        (getResources().getDrawable(R.mipmap.seller_icon_circle_selected), null, null, null);
                break;
            case 2:
                tv_sing_type_pick.setCompoundDrawablesWithIntrinsicBounds
                        (getResources().getDrawable(R.mipmap.seller_icon_circle_selected), null, null, null);
                break;
            case 3:
                tv_sing_type_pick_min_value.setCompoundDrawablesWithIntrinsicBounds
                        (getResources().getDrawable(R.mipmap.seller_icon_circle_selected), null, null, null);
                break;
        }

        mStartTime = planDetailBean.getStartTime();   //有效期
        mEndTime = planDetailBean.getEndTime();
        // Both ends use the yyyy/MM/dd pattern and are joined by " — ".
        mTvValidatyTime.setText(DateUtil.getTimeStampToStr(mStartTime,"yyyy/MM/dd") + " — " + DateUtil.getTimeStampToStr(mEndTime,"yyyy/MM/dd"));
    }
}
