/*
 * Shows the real-time track of one order: a map route from the load point to the unload point, and
 * status rows giving time, address, location check and photo for the load and unload steps.
 * onCreate reads the Intent extras, binds the views and asks the presenter for the track log by
 * order ID. The presenter later calls setRealData, which stores the bean, registers a map-loaded
 * callback that draws the route, and fills the status rows. Tapping a status photo opens a paged
 * image dialog, and a sticky BackName event sets the back-button label once.
 */
package com.zendara.android.sellerorderlib.business.orderdetail.realtime;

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
import com.zendara.android.commonlib.utils.EventBusUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.commonlib.utils.UrlFormatUtil;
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
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendara.android.sellercommonlib.RouterList;

/**
 * Reached through ARouter at REAL_TIME_ACTIVITY; the presenter type binds its callbacks to this
 * activity as IRealTimeView.
 */
@Route(path = RouterList.REAL_TIME_ACTIVITY)
public class RealTimeActivity extends SellerBasePActivity<IRealTimeView, RealTimePresenter<IRealTimeView>> implements IRealTimeView, View.OnClickListener {

    private ZMapView realMapView;
    private ScrollView mapSv;
    private LinearLayout mLlDriverDown;
    private TextView mTvLocationStatusBlue;
    private TextView mTvLocationDownStatus;
    private TextView mTvTakeTime;
    private TextView mTvDownTime;
    private TextView mTvTakeTitle;
    private TextView mTvTakeAddress;
    private TextView mTvDownTitle;
    private TextView mTvDownAddress;
    private ImageView mIvStatusTakePic;
    private ImageView mIvDownStatusPic;
    /**
     * Order type from the Intent. The value "4" switches the row titles to the 船东 wording and the
     * addresses to getShipLocation instead of getAddr.
     */
    private String mOrderType;
    /**
     * 实时定位信息的bean
     */
    private RealTimeBean mRealTimeBean;
    private TextView backNameTv;
    /**
     * Lets only the first BackName delivered set the label; later ones are ignored.
     */
    private boolean isSetBackName = false;
    /**
     * The image dialog most recently opened, kept so that a tap on an image in RealTimeHolder can
     * close it.
     */
    private WheelDialog2 dialog2;
    /**
     * URL of the load photo, set by setBottomList. It starts as an empty string so the .pdf checks
     * in onClick can run before any data has arrived.
     */
    private String takeUrl = "";
    /**
     * URL of the unload photo, handled the same way as takeUrl.
     */
    private String downUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seller_activity_real_time);
        // Fills the public fields from the extras. initData runs next and reads the same extras
        // again, so the values it assigns are the ones kept.
        ARouter.getInstance().inject(this);
        realMapView = findViewById(R.id.real_map_view);
        // The map view gets onCreate with the saved state before any other call on it; onDestroy
        // later releases it.
        realMapView.onCreate(savedInstanceState);
        realMapView.zoomControlViewVisible(false);
        initData();
        init();
        // Registered after init(), so a sticky BackName arrives once backNameTv is set.
        EventBusUtil.getInstance().register(this);
    }

    /**
     * 初始化数据.
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mOrderType = intent.getStringExtra("orderType");
            // The image lists are read here as String arrays, replacing what inject assigned to
            // these fields.
            loadImgUrl = intent.getStringArrayExtra("loadImg");
            unloadImgUrl = intent.getStringArrayExtra("unloadImg");
            // A missing coordinate extra becomes 0.
            unloadLon = intent.getDoubleExtra("unloadLon", 0d);
            unloadLat = intent.getDoubleExtra("unloadLat", 0d);
            loadLon = intent.getDoubleExtra("loadLon", 0d);
            loadLat = intent.getDoubleExtra("loadLat", 0d);
            orderId = intent.getStringExtra("orderId");
        }
    }


    /**
     * 初始化.
     */
    private void init() {
        backNameTv = findViewById(R.id.tv_back_name);
        TextView titleTv = findViewById(R.id.tv_title);
        RelativeLayout backRl = findViewById(R.id.rl_back);
        mapSv = findViewById(R.id.sv_map);
        MyMapRelativelayout relativelayout = findViewById(R.id.rl_map);
        mLlDriverDown = findViewById(R.id.ll_driver_down);
        mTvLocationStatusBlue = findViewById(R.id.tv_location_status_blue);
        mTvLocationDownStatus = findViewById(R.id.tv_location_down_status);
        mTvTakeTime = findViewById(R.id.tv_take_time);
        mTvDownTime = findViewById(R.id.tv_down_time);
        mTvTakeTitle = findViewById(R.id.tv_driver_take);
        mTvTakeAddress = findViewById(R.id.tv_take_address);
        mTvDownTitle = findViewById(R.id.tv_driver_down);
        mTvDownAddress = findViewById(R.id.tv_down_address);
        mIvStatusTakePic = findViewById(R.id.iv_status_take_pic);
        mIvDownStatusPic = findViewById(R.id.iv_down_status_pic);
        // Order type "4" gets the 船东 titles, and every other value gets the 司机 titles.
        if (mOrderType.equals("4")) {
            mTvTakeTitle.setText("船东 操作提货");
            mTvDownTitle.setText("船东 操作卸货");
        } else {
            mTvTakeTitle.setText("司机 操作提货");
            mTvDownTitle.setText("司机 操作卸货");
        }
        relativelayout.setScrollView(mapSv);
        titleTv.setText(getString(R.string.seller_seller_real_time_trajectory));
        // Posted so the scroll to the top runs after layout, once the content height is known.
        mapSv.post(new Runnable() {
            @Override
            public void run() {
                mapSv.fullScroll(ScrollView.FOCUS_UP);
            }
        });
        backRl.setOnClickListener(this);
        mIvStatusTakePic.setOnClickListener(this);
        mIvDownStatusPic.setOnClickListener(this);
        // The request is started last, after every view is bound, because setRealData writes the
        // result into those views.
        basePresenter.getTrackLog(orderId);
    }


    /**
     * These fields are public because the ARouter injector assigns them directly; initData then
     * overwrites them.
     */
    public String[] loadImgUrl;
    public String orderId;
    public String[] unloadImgUrl;
    public double unloadLat;
    public double unloadLon;
    public double loadLat;
    public double loadLon;

    /**
     * Builds the dialog pages from every entry of imgUrl when it is non-empty, and otherwise from
     * the single url. For example, a null array with url "a.jpg" gives one page, "a.jpg". An empty
     * url still gives one page. The dialog opens centred at page 0.
     */
    private void showImageDialog(String[] imgUrl, String url) {
        List<String> newList = new ArrayList<>();
        if (imgUrl != null && imgUrl.length > 0) {
            for (int i = 0; i < imgUrl.length; i++) {
                newList.add(imgUrl[i]);
            }
        } else {
            newList.add(url);
        }
        // Each call replaces the stored dialog, so RealTimeHolder closes the newest one.
        dialog2 = new WheelDialog2(this);
        dialog2.init(new HolderCreator() {
            @Override
            public Object createHolder() {
                return new RealTimeHolder();
            }
        }, newList, 0);
        dialog2.setWheelDialogGravity(WheelDialog2.WheelDialogGravity.GRAVITY_CENTER);
        dialog2.setWheelDialogHeight(100);
        dialog2.showWheelDialog2();
    }

    @Override
    public void onClick(View v) {
        // A photo tap prefers the image array from the Intent and falls back to the URL that
        // setBottomList picked.
        if (v.getId() == R.id.rl_back) {
            finish();
        } else if (v.getId() == R.id.iv_status_take_pic) {
            // PDF files are not opened in the dialog; a toast sends the user to the PC side
            // instead. Only an all-lowercase or all-uppercase extension matches.
            if (takeUrl.endsWith(".pdf") || takeUrl.endsWith(".PDF")) {
                ToastUtil.shortToast(this, "移动端暂无法查看，请前往PC端查看");
                return;
            }
            showImageDialog(loadImgUrl, takeUrl);
        } else if (v.getId() == R.id.iv_down_status_pic) {
            if (downUrl.endsWith(".pdf") || downUrl.endsWith(".PDF")) {
                ToastUtil.shortToast(this, "移动端暂无法查看，请前往PC端查看");
                return;
            }
            showImageDialog(unloadImgUrl, downUrl);
        }
    }

    /**
     * Sticky delivery on the main thread. The event is removed once handled, so it is not
     * delivered again as sticky, and isSetBackName ignores any further BackName.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void executeBackName(BackName name) {
        if (!isSetBackName) {
            isSetBackName = true;
            backNameTv.setText(name.getName());
        }
        EventBusUtil.getInstance().removeStickyEvent(name);
    }

    @Override
    protected RealTimePresenter<IRealTimeView> initPresenter() {
        return new RealTimePresenter<>();
    }

    @Override
    protected void onDestroy() {
        EventBusUtil.getInstance().unregister(this);
        // Releases the map view created in onCreate.
        realMapView.destroy();
        super.onDestroy();
    }


    @Override
    public void setRealData(RealTimeBean mRealTimeBean) {
        // Kept in a field because the map-loaded callback reads it later, which may be after this
        // method returns.
        this.mRealTimeBean = mRealTimeBean;
        setLocation();
        setBottomList(mRealTimeBean);
    }

    /**
     * 设置底部状态列表.
     *
     * @param bean
     */
    private void setBottomList(RealTimeBean bean) {
        // Walks the logs in list order. Type 2 fills the load row and type 3 fills the unload row;
        // other types are ignored. A later log of the same type overwrites an earlier one. Type 2
        // hides the unload row and type 3 shows it, so the last of these logs decides whether the
        // unload row is visible.
        if (bean.getLogs() != null && bean.getLogs().size() > 0) {
            for (int i = 0; i < bean.getLogs().size(); i++) {
                RealTimeBean.LogsBean logsBean = bean.getLogs().get(i);
                int operateType = logsBean.getOperateType();
                String imgUrl = logsBean.getImgUrl();
                // 提货
                switch (operateType) {
                    case 2:
                        mLlDriverDown.setVisibility(View.GONE);
                        // A valid location gets the qualified text and background; otherwise the
                        // row shows the not-qualified text on the ededed background.
                        if (logsBean.isValid()) {
                            mTvLocationStatusBlue.setBackgroundResource(R.drawable.seller_bg_s_0066ff_c_2_a);
                            mTvLocationStatusBlue.setText(getString(R.string.seller_route_locate_qualified));
                        } else {
                            mTvLocationStatusBlue.setBackgroundResource(R.drawable.seller_bg_s_ededed_c_2_a);
                            mTvLocationStatusBlue.setText(getString(R.string.seller_route_locate_not_qualified));
                        }
                        mTvTakeTime.setText(getTimeYMDHMSResultStr(logsBean.getOperateTime()));
                        if (mOrderType.equals("4")) {
                            mTvTakeAddress.setText(bean.getLogs().get(0).getShipLocation());
                        } else {
                            mTvTakeAddress.setText(logsBean.getAddr());
                        }
                        // The log's image field is treated as a list. Brackets are stripped, the
                        // text is split on commas, and the quotes are removed from the first
                        // element before formatUrl: ["a.jpg","b.jpg"] becomes a.jpg. With no log
                        // image, the first Intent image is used, and if there is none, takeUrl
                        // keeps its earlier value.
                        if (!TextUtils.isEmpty(imgUrl)) {
                            takeUrl = UrlFormatUtil.formatUrl(imgUrl.replace("[", "").replace("]", "").split(",")[0].replace("\"", ""));
                        } else {
                            if (loadImgUrl != null && loadImgUrl.length > 0) {
                                takeUrl = loadImgUrl[0];
                            }
                        }
                        // A PDF shows a fixed PDF icon instead of the file. Memory and disk
                        // caching are both turned off, so the image is fetched again on every
                        // call.
                        if (takeUrl.endsWith(".pdf") || takeUrl.endsWith(".PDF")) {
                            Glide.with(this)
                                    .load(R.mipmap.seller_icon_pdf)
                                    .placeholder(R.mipmap.icon_bg_up_down_wb)
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .centerCrop()
                                    .into(mIvStatusTakePic);
                        } else {
                            Glide.with(this)
                                    .load(takeUrl)
                                    .placeholder(R.mipmap.icon_bg_up_down_wb)
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .centerCrop()
                                    .into(mIvStatusTakePic);
                        }
                        break;
                    case 3:
                        mLlDriverDown.setVisibility(View.VISIBLE);
                        // Time, address and validity for the unload row are taken from the log
                        // currently being iterated.
                        mTvDownTime.setText(getTimeYMDHMSResultStr(logsBean.getOperateTime()));
                        if (mOrderType.equals("4")) {
                            mTvDownAddress.setText(logsBean.getShipLocation());
                        } else {
                            mTvDownAddress.setText(logsBean.getAddr());
                        }
                        // Same URL extraction as the load row, falling back to the first unload
                        // image from the Intent.
                        if (!TextUtils.isEmpty(imgUrl)) {
                            downUrl = UrlFormatUtil.formatUrl(imgUrl.replace("[", "").replace("]", "").split(",")[0].replace("\"", ""));
                        } else {
                            if (unloadImgUrl != null && unloadImgUrl.length > 0) {
                                downUrl = unloadImgUrl[0];
                            }
                        }
                        if (downUrl.endsWith(".pdf") || downUrl.endsWith(".PDF")) {
                            Glide.with(this)
                                    .load(R.mipmap.seller_icon_pdf)
                                    .placeholder(R.mipmap.icon_bg_up_down_wb)
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .centerCrop()
                                    .into(mIvDownStatusPic);
                        } else {
                            Glide.with(this)
                                    .load(downUrl)
                                    .placeholder(R.mipmap.icon_bg_up_down_wb)
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .centerCrop()
                                    .into(mIvDownStatusPic);
                        }
                        // The valid state uses the e02020 background, unlike the load row's 0066ff
                        // one.
                        if (logsBean.isValid()) {
                            mTvLocationDownStatus.setBackgroundResource(R.drawable.seller_bg_s_e02020_c_2_a);
                            mTvLocationDownStatus.setText(getString(R.string.seller_route_locate_qualified));
                        } else {
                            mTvLocationDownStatus.setBackgroundResource(R.drawable.seller_bg_s_ededed_c_2_a);
                            mTvLocationDownStatus.setText(getString(R.string.seller_route_locate_not_qualified));
                        }
                        break;
                }
            }

        }
    }

    /**
     * 设置地图运输轨迹.
     */
    private void setLocation() {
        // The route is drawn in the map-loaded callback, so it runs only once the map is ready.
        // onMapError does nothing, which leaves the map without a route.
        realMapView.setMapLoadedListener(new ZMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                List<LatLonPoint> latlngList = new ArrayList<>();
                LatLonPoint takePoint = null;
                LatLonPoint downPoint = null;
                // While doResult is true, each log coordinate overwrites downPoint. It becomes
                // false once a real unload coordinate is found.
                boolean doResult = true;
                // The start point comes only from the track's real load coordinate.
                if (mRealTimeBean.getTrack() != null) {
                    RealTimeBean.TrackBean.RealLoadCoordinateBean realLoadCoordinate = mRealTimeBean.getTrack().getRealLoadCoordinate();
                    if (realLoadCoordinate != null) {
                        takePoint = new LatLonPoint(realLoadCoordinate.getLat(), realLoadCoordinate.getLon());
                    }
                    RealTimeBean.TrackBean.RealUnloadCoordinateBean realUnloadCoordinate = mRealTimeBean.getTrack().getRealUnloadCoordinate();
                    if (realUnloadCoordinate != null) {
                        downPoint = new LatLonPoint(realUnloadCoordinate.getLat(), realUnloadCoordinate.getLon());
                        doResult = false;
                    }
                }
                // without a real unload coordinate, the last logged coordinate is used as the end point
                for (RealTimeBean.LogsBean logs : mRealTimeBean.getLogs() != null ? mRealTimeBean.getLogs() : new ArrayList<RealTimeBean.LogsBean>()) {
                    RealTimeBean.LogsBean.CoordinateBean coordinate = logs.getCoordinate();
                    if (coordinate != null && doResult) {
                        downPoint = new LatLonPoint(coordinate.getLat(), coordinate.getLon());
                    }
                    // Every non-null log coordinate is passed along in list order as the route's
                    // point list.
                    if (coordinate != null) {
                        latlngList.add(new LatLonPoint(coordinate.getLat(), coordinate.getLon()));
                    }
                }
                // With neither a real unload coordinate nor any log coordinate, the end point is
                // the start point. Example: a load point at (30.1, 120.2), no unload point and
                // logs at (30.2, 120.3) then (30.3, 120.4) give an end point of (30.3, 120.4).
                downPoint = downPoint == null ? takePoint : downPoint;
                // Without a real load coordinate, no route is requested at all.
                if (takePoint != null) {
                    realMapView.setRouteType(2).searchRouteResult(takePoint, downPoint, R.mipmap.seller_icon_map_green_dot, R.mipmap.seller_icon_map_red_dot, latlngList);
                }
            }

            @Override
            public void onMapError(Throwable throwable) {

            }
        });
    }


    /**
     * 获取时间显示方式一.
     *
     * @param time
     * @return yyyy/MM/dd HH:mm:ss
     */
    public static String getTimeYMDHMSResultStr(long time) {
        // Formats epoch milliseconds in the device's default time zone; for example, 0 gives
        // 1970/01/01 00:00:00 where the offset is zero. A new formatter is built on each call, so
        // the static method holds no shared formatter.
        Date date = new Date(time);
        SimpleDateFormat showTime = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        return showTime.format(date);
    }

    /**
     * Page holder for the image dialog: each page is a full-size ScaleImageView inside a
     * LinearLayout, and tapping the image closes the dialog.
     */
    private class RealTimeHolder implements Holder<String> {
        /**
         * Set in createView and used by updateUI of the same holder, so createView has to run
         * first.
         */
        private ScaleImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ScaleImageView(context);
            LinearLayout linearLayout = new LinearLayout(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(params);
            linearLayout.addView(imageView);
            return linearLayout;
        }

        @Override
        public void updateUI(Context context, int position, String imgUrl) {
            // Loaded with Glide's default caching, unlike the status thumbnails.
            Glide.with(context).load(imgUrl).into(imageView);
            imageView.setOnMyClickListener(new ScaleImageView.OnMyClickListener() {
                @Override
                public void onMyClick(View v) {
                    // Closes the dialog in dialog2, and only while it is showing.
                    if (dialog2 != null && dialog2.isShowing()) {
                        dialog2.closeWheelDialog2();
                    }
                }
            });
        }
    }
}
