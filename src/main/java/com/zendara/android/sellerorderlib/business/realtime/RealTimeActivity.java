/*
 * Shows an order's real-time track: a map route from the pickup point through the logged
 * coordinates to an end point, plus pickup and unload status, time, address and photo. onCreate
 * injects and reads the intent extras, finds the views, then asks RealTimePresenter to load data
 * for orderId. The presenter calls back setRealData, which stores the bean for the map-loaded
 * listener and fills the status views from its logs. Tapping either photo opens a WheelDialog2
 * preview whose pages are RealTimeHolder instances, and a sticky BackName event sets the back text
 * once.
 */
package com.zendara.android.sellerorderlib.business.realtime;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cc.solrevel.amaplib.ZMapView;
import cc.solrevel.amaplib.listeners.ZMapLoadedListener;
import cc.solrevel.zdialoglib.Holder;
import cc.solrevel.zdialoglib.HolderCreator;
import cc.solrevel.zdialoglib.ScaleImageView;
import cc.solrevel.zdialoglib.WheelDialog2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.services.core.LatLonPoint;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.utils.EventBusUtil;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.RealTimeBean;
import com.zendara.android.sellercommonlib.events.BackName;
import com.zendara.android.sellercommonlib.view.MyMapRelativelayout;
import com.zendara.android.sellerorderlib.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 实时轨迹
 */
public class RealTimeActivity extends SellerBasePActivity implements View.OnClickListener, IRealTimeView {
    private ZMapView mapView;
    private TextView loadStatusText;    //提货状态
    private TextView unloadStatusText;  //卸货状态
    private TextView takeTimeText;      //提货时间
    private TextView downAddressText;   //卸货地址
    private TextView downTimeText;      //卸货时间
    private TextView driverDownText;    //司机/船东 操作卸货
    private TextView takeAddressText;   //提货 注册地址
    private TextView driverTakeText;   //司机/船东 操作提货
    private TextView backNameText;
    private LinearLayout driverDownLayout;
    private ScrollView scrollView;
    private WheelDialog2 wheelDialog;
    private ImageView loadImageView,unloadImageView;
    /**
     * Set by the first BackName event, so later events leave the back text unchanged.
     */
    private boolean backNameSet = false;
    /**
     * Photo URLs chosen by updateLogs. They stay "" until a log entry of the matching type
     * arrives, and they serve as the single-image fallback for the preview.
     */
    private String loadPicUrl = "", unloadPicUrl = "";
    /**
     * Last bean from setRealData, which the map-loaded listener in setupMap reads when the map
     * finishes loading.
     */
    private RealTimeBean realData;
    /**
     * Read only in readIntentData. Comparing it to "4" chooses the operator labels and the address
     * source.
     */
    private String orderType;
    /**
     * Set first by ARouter injection from a serialized "loadImg" string, then replaced in
     * readIntentData by the String[] extra of the same key, which is null when absent. The preview
     * uses it before loadPicUrl.
     */
    public String[] loadImgUrl;
    public String[] unloadImgUrl;
    /**
     * Filled from intent extras, with a default of 0 in readIntentData. The route drawn in
     * setupMap uses the bean's coordinates, not these.
     */
    public double unloadLon,unloadLat,loadLon,loadLat;
    public String orderId;

    @Override
    protected BasePresenter createPresenter() {
        return createRealTimePresenter();
    }

    /**
     * Separate factory so a subclass can supply a RealTimePresenter subtype. initViews casts
     * presenter to RealTimePresenter, so any override must still return one.
     */
    protected RealTimePresenter<IRealTimeView> createRealTimePresenter(){
        return new RealTimePresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seller_activity_real_time);
        // Injection runs before readIntentData, so the values read there overwrite the injected
        // ones.
        ARouter.getInstance().inject(this);
        mapView = (ZMapView) findViewById(R.id.real_map_view);
        mapView.onCreate(savedInstanceState);
        mapView.zoomControlViewVisible(false);
        // Must precede initViews, which reads orderType and orderId.
        readIntentData();
        initViews();
        // Registering after the views exist receives any sticky BackName already posted. The
        // matching unregister is in onDestroy.
        EventBusUtil.getInstance().register(this);
    }

    private void readIntentData(){
        Intent intent = this.getIntent();
        if (intent != null){
           orderType =  intent.getStringExtra("orderType");
            loadImgUrl = intent.getStringArrayExtra("loadImg");
            unloadImgUrl = intent.getStringArrayExtra("unloadImg");
            unloadLon = intent.getDoubleExtra("unloadLon", 0);
            unloadLat = intent.getDoubleExtra("unloadLat", 0);
            loadLon = intent.getDoubleExtra("loadLon", 0);
            loadLat = intent.getDoubleExtra("loadLat", 0);
            orderId = intent.getStringExtra("orderId");
        }
    }

    private void initViews() {
        backNameText = (TextView) findViewById(R.id.tv_back_name);
        TextView title = (TextView) findViewById(R.id.tv_title);
        RelativeLayout rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        scrollView = (ScrollView) findViewById(R.id.sv_map);
        MyMapRelativelayout myMapRl = (MyMapRelativelayout) findViewById(R.id.rl_map);
        driverDownLayout = (LinearLayout) findViewById(R.id.ll_driver_down);
        loadStatusText = (TextView) findViewById(R.id.tv_location_status_blue);
        unloadStatusText = (TextView) findViewById(R.id.tv_location_down_status);
        takeTimeText = (TextView) findViewById(R.id.tv_take_time);
        downTimeText = (TextView) findViewById(R.id.tv_down_time);
        driverTakeText = (TextView) findViewById(R.id.tv_driver_take);
        takeAddressText = (TextView) findViewById(R.id.tv_take_address);
        driverDownText = (TextView) findViewById(R.id.tv_driver_down);
        downAddressText = (TextView) findViewById(R.id.tv_down_address);
        loadImageView = (ImageView) findViewById(R.id.iv_status_take_pic);
        unloadImageView = (ImageView) findViewById(R.id.iv_down_status_pic);
        // orderType "4" selects the alternative operator labels, and any other value uses the
        // default pair.
        if(orderType.equals("4")){
            driverTakeText.setText("船东 操作提货");
            driverDownText.setText("船东 操作卸货");
        }else{
            driverTakeText.setText("司机 操作提货");
            driverDownText.setText("司机 操作卸货");
        }
        myMapRl.setScrollView(scrollView);
        title.setText(getString(R.string.seller_seller_real_time_trajectory));
        // Posted so the scroll happens after layout, with fullScroll(FOCUS_UP) starting the page
        // at its top.
        scrollView.post(new Runnable() {
            public void run() {
                scrollView.fullScroll(scrollView.FOCUS_UP);
            }
        });

        // Listeners are set before the data request, which comes last because its callback writes
        // into the views found above.
        rl_back.setOnClickListener(this);
        loadImageView.setOnClickListener(this);
        unloadImageView.setOnClickListener(this);
        ((RealTimePresenter) presenter).loadRealTimeData(orderId);
    }

    private void showImagePreview(String[] imgUrl, String picUrl){
        List<String> imgListData = new ArrayList<>();
        if(imgUrl != null  && imgUrl.length > 0){
            for (int i = 0; i < imgUrl.length; i ++) {
                imgListData.add(imgUrl[i]);
            }

        }else{
            imgListData.add(picUrl);
        }
        wheelDialog = new WheelDialog2(this);
        wheelDialog.init(new HolderCreator() {
            @Override
            public Holder createHolder() {
                return new RealTimeHolder();
            }
        }, imgListData, 0);
        wheelDialog.setWheelDialogGravity(WheelDialog2.WheelDialogGravity.GRAVITY_CENTER);
        wheelDialog.setWheelDialogHeight(100);
        wheelDialog.showWheelDialog2();
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.rl_back){
            finish();
        }else if(v.getId() == R.id.iv_status_take_pic){
            showImagePreview(loadImgUrl, loadPicUrl);
        }else if(v.getId() == R.id.iv_down_status_pic){
            showImagePreview(unloadImgUrl, unloadPicUrl);
        }
    }

    /**
     * Sticky subscription on the main thread. Only the first BackName sets the back text, and
     * every event is handed to removeStickyEvent whether it was used or not.
     */
    @Subscribe(threadMode =  ThreadMode.MAIN, sticky = true)
    public void executeBackName(final BackName event){
        if(!backNameSet){
            backNameSet = true;
            backNameText.setText(event.getName());
        }
        EventBusUtil.getInstance().removeStickyEvent(event);
    }


    @Override
    protected void onDestroy() {
        // Unregistering first stops event delivery before the map is destroyed, and
        // super.onDestroy runs last.
        EventBusUtil.getInstance().unregister(this);
        mapView.destroy();
        super.onDestroy();
    }

    @Override
    public void setRealData(RealTimeBean bean) {
        this.realData = bean;
        setupMap();
        updateLogs(bean);
    }

    /**
     * Walks every log in order. operateType 2 fills the pickup section and hides driverDownLayout,
     * type 3 fills the unload section and shows it, and other types are ignored. Later entries of
     * the same type overwrite earlier ones, and a type 2 after a type 3 hides the unload section
     * again. Null or empty logs change nothing.
     */
    private void updateLogs(RealTimeBean bean) {
        if(bean.getLogs() != null && bean.getLogs().size() > 0){
            for (int i = 0; i < bean.getLogs().size(); i ++){
                RealTimeBean.LogsBean logsBean = bean.getLogs().get(i);
                int operateType = logsBean.getOperateType();
                String imgUrl = logsBean.getImgUrl();
                switch (operateType){
                    case 2:
                        driverDownLayout.setVisibility(View.GONE);
                        if(logsBean.isValid()){
                            loadStatusText.setBackgroundResource(R.drawable.seller_bg_s_0066ff_c_2_a);
                            loadStatusText.setText(getString(R.string.seller_route_locate_qualified));
                        }else{
                            loadStatusText.setBackgroundResource(R.drawable.seller_bg_s_ededed_c_2_a);
                            loadStatusText.setText(getString(R.string.seller_route_locate_not_qualified));
                        }
                        takeTimeText.setText(getTimeYMDHMSResultStr(logsBean.getOperateTime()));
                        // For orderType "4", the pickup address is the ship location of the first
                        // log entry, not of the current one.
                        if(orderType.equals("4")){
                            takeAddressText.setText(bean.getLogs().get(0).getShipLocation());
                        }else{
                            takeAddressText.setText(logsBean.getAddr());
                        }
                        if(!TextUtils.isEmpty(imgUrl)){
                            imgUrl = imgUrl.replace("[","").replace("]","");
                            String temp[] = imgUrl.split(",");
                            String finalTempImg = "http://" + temp[0].replace("\"","");
                            loadPicUrl = finalTempImg;
                        }else{
                            // Falls back to the first intent image, or "" when none was passed.
                            loadPicUrl = loadImgUrl != null && loadImgUrl.length > 0 ? loadImgUrl[0] : "";
                        }
                        // Memory and disk caching are both turned off, so each update loads the
                        // photo again, with the placeholder shown meanwhile.
                        Glide.with(this)
                                .load(loadPicUrl)
                                .placeholder(R.mipmap.icon_bg_up_down_wb)
                                .skipMemoryCache(true)
                                .diskCacheStrategy( DiskCacheStrategy.NONE)
                                .centerCrop()
                                .into(loadImageView);
                        break;
                    case 3:
                        driverDownLayout.setVisibility(View.VISIBLE);
                        // The unload time, address and validity come from the current entry.
                        downTimeText.setText(getTimeYMDHMSResultStr(logsBean.getOperateTime()));
                        if(orderType.equals("4")){
                            downAddressText.setText(logsBean.getShipLocation());
                        }else{
                            downAddressText.setText(logsBean.getAddr());
                        }
                        if(!TextUtils.isEmpty(imgUrl)){
                            imgUrl = imgUrl.replace("[","").replace("]","");
                            String temp[] = imgUrl.split(",");
                            String finalTempImg = "http://" + temp[0].replace("\"","");
                            unloadPicUrl = finalTempImg;
                        }else{
                            // Falls back to the first intent image, or "" when none was passed, like the load case.
                            unloadPicUrl = unloadImgUrl != null && unloadImgUrl.length > 0 ? unloadImgUrl[0] : "";
                        }
                        Glide.with(this)
                                .load(unloadPicUrl)
                                .placeholder(R.mipmap.icon_bg_up_down_wb)
                                .skipMemoryCache(true)
                                .diskCacheStrategy( DiskCacheStrategy.NONE)
                                .centerCrop()
                                .into(unloadImageView);
                        if(logsBean.isValid()){
                            unloadStatusText.setBackgroundResource(R.drawable.seller_bg_s_e02020_c_2_a);
                            unloadStatusText.setText(getString(R.string.seller_route_locate_qualified));
                        }else{
                            unloadStatusText.setBackgroundResource(R.drawable.seller_bg_s_ededed_c_2_a);
                            unloadStatusText.setText(getString(R.string.seller_route_locate_not_qualified));
                        }
                        break;
                    default:

                        break;
                }
            }
        }
    }

    /**
     * Builds the route from realData once the map has loaded. The start is the track's real load
     * coordinate. The end is the real unload coordinate when present, else the last non-null log
     * coordinate, else the start itself. For example, with no unload coordinate and logs at A, B
     * and C, the end is C and the waypoints are [A, B, C]. With an unload coordinate U, the end
     * stays U and the waypoints are unchanged.
     */
    private void setupMap() {
        mapView.setMapLoadedListener(new ZMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                List<LatLonPoint> pointList = new ArrayList<>();
                LatLonPoint startPoint = null;
                LatLonPoint endPoint = null;
                // while no real unload coordinate is known, the last logged coordinate becomes the end point
                boolean flag = true;
                RealTimeBean.TrackBean trackBean = realData.getTrack();
                if(trackBean != null){
                    RealTimeBean.TrackBean.RealLoadCoordinateBean loadCoordinateBean = trackBean.getRealLoadCoordinate();
                    if(loadCoordinateBean != null){
                        startPoint = new LatLonPoint(loadCoordinateBean.getLat(),loadCoordinateBean.getLon());
                    }
                    RealTimeBean.TrackBean.RealUnloadCoordinateBean realUnloadCoordinateBean = trackBean.getRealUnloadCoordinate();
                    if(realUnloadCoordinateBean != null){
                        endPoint = new LatLonPoint(realUnloadCoordinateBean.getLat(),realUnloadCoordinateBean.getLon());
                        flag = false;
                    }
                }
                // A null getLogs() adds no points. Every non-null log coordinate is added to the
                // route, in log order.
                for(RealTimeBean.LogsBean logsBean : realData.getLogs() != null ? realData.getLogs() : new ArrayList<RealTimeBean.LogsBean>()){
                    RealTimeBean.LogsBean.CoordinateBean coordinateBean = logsBean.getCoordinate();
                    if(coordinateBean != null && flag){
                        endPoint = new LatLonPoint(coordinateBean.getLat(),coordinateBean.getLon());

                    }
                    if(coordinateBean != null){
                        pointList.add(new LatLonPoint(coordinateBean.getLat(),coordinateBean.getLon()));
                    }
                }
                // Gives searchRouteResult a non-null end when only the start is known.
                if(endPoint == null && startPoint != null){
                    endPoint = startPoint;
                }
                // No route is drawn without a start point. The two mipmap ids are the start and
                // end marker icons.
                if(startPoint != null){
                    mapView.setRouteType(2).
                            searchRouteResult(startPoint,endPoint,R.mipmap.seller_icon_map_green_dot, R.mipmap.seller_icon_map_red_dot,
                                    pointList);
                }
            }

            @Override
            public void onMapError(Throwable throwable) {

            }
        });
    }

    /**
     * One preview page. createView wraps a full-size ScaleImageView in a LinearLayout and keeps it
     * in imageView. updateUI loads the URL into that view with Glide and makes a tap close the
     * shared wheelDialog while it is showing.
     */
    private class RealTimeHolder implements Holder<String> {

        private ScaleImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ScaleImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(params);
            LinearLayout layout = new LinearLayout(context);
            layout.addView(imageView);
            return layout;
        }

        /**
         * imageView is the one created by the last createView(Context) call on this holder.
         */
        @Override
        public void updateUI(Context context, int position, String data) {
            Glide.with(context).load(data).into(imageView);

            imageView.setOnMyClickListener(new ScaleImageView.OnMyClickListener() {
                @Override
                public void onMyClick(View view) {
                    if(wheelDialog != null && wheelDialog.isShowing()){
                        wheelDialog.closeWheelDialog2();
                    }
                }
            });
        }

    }

    /**
     * Formats a millisecond epoch timestamp as yyyy/MM/dd HH:mm:ss on a 24-hour clock in the
     * default time zone. A new SimpleDateFormat per call means no instance is shared between
     * callers.
     */
    public static String getTimeYMDHMSResultStr(long ts) {
        Date date = new Date(ts);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        return sdf.format(date);
    }
}
