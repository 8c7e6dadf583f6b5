/*
 * Keeps map state (markers, centre, zoom, route polyline) in plain fields and answers each search
 * by posting a Runnable to a main-looper Handler, so callbacks never run inside the calling
 * method. Setters return this for chaining. Location, geocode, POI and route searches read their
 * listener at call time, so a listener set afterwards misses that request; distance search reads
 * its listener only when the posted task runs. The load report needs onCreate to have set loaded
 * and fires at most once per listener assignment. destroy drops tasks queued on its own handler
 * and clears markers and route.
 */
package cc.solrevel.amaplib;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;

import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.Path;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteResult;
import com.amap.api.services.route.TruckPath;
import com.amap.api.services.route.TruckRouteRestult;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.zendara.stubs.amap.AmapPlaceServer;
import com.zendara.stubs.amap.AmapRouteServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cc.solrevel.amaplib.listeners.ZDistanceSearchListener;
import cc.solrevel.amaplib.listeners.ZGeocodeSearchListener;
import cc.solrevel.amaplib.listeners.ZLocationListener;
import cc.solrevel.amaplib.listeners.ZMapClickListener;
import cc.solrevel.amaplib.listeners.ZMapLoadedListener;
import cc.solrevel.amaplib.listeners.ZPoiSearchListener;
import cc.solrevel.amaplib.listeners.ZRouteSearchListener;

/**
 * 地图控件。地图渲染与定位需要设备，这里是普通View：保存调用方添加的标记、中心点和路线，
 * onCreate后报告加载完成；定位报告不可用。搜索（距离、路线、逆地理编码、POI）交给
 * com.zendara.stubs.amap中的服务替身，结果在主线程回调。
 */
public class ZMapView extends FrameLayout {
    /** 路线类型：1公交 2驾车 3步行 4骑行 5货车 */
    private static final int ROUTE_BUS = 1, ROUTE_DRIVE = 2, ROUTE_WALK = 3, ROUTE_RIDE = 4, ROUTE_TRUCK = 5;
    /**
     * Page size for poiSearchByPage, which takes no size argument.
     */
    private static final int DEFAULT_PAGE_SIZE = 20;

    /**
     * Main-looper handler for search callbacks; destroy removes its pending tasks, but tasks
     * queued with the view's own post are not on this handler and survive that removal.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Returned as this same instance by getLocationOption and written by setOnceLocation, so
     * changes a caller makes through either path persist here.
     */
    private final AMapLocationClientOption locationOption = new AMapLocationClientOption();
    /**
     * Kept in insertion order; addLatLngMarker filters out null, so no entry is null.
     */
    private final List<LatLng> markers = new ArrayList<>();
    /**
     * Replaced as a whole by each route search with valid endpoints and emptied by destroy; a
     * failed search leaves the previous line in place.
     */
    private final List<LatLonPoint> routeLine = new ArrayList<>();
    /**
     * Written only by setCenterPoint and may stay null.
     */
    private LatLonPoint centerPoint;
    /**
     * Starts at 15; both setDefaultZoom and setCenterPoint overwrite it.
     */
    private int zoom = 15;
    private boolean zoomControlVisible = true;
    /**
     * loaded turns true in onCreate and is never reset; loadedNotified stops a second load report
     * to the same listener.
     */
    private boolean loaded;
    private boolean loadedNotified;
    /**
     * Fallback city for poiSearch when its city argument is null or empty; it may itself be null.
     */
    private String currentCityName;
    /**
     * Read by searchRouteResult; any value other than 1, 3, 4 or 5, including this default of 2,
     * produces a drive result.
     */
    private int routeType = ROUTE_DRIVE;
    private int searchMode;
    /**
     * Both are recorded by the five-argument searchRouteResult; the three-argument overload stores
     * 0 for each.
     */
    private int startIcon;
    private int endIcon;

    private ZMapLoadedListener mapLoadedListener;
    private ZLocationListener locationListener;
    private ZMapClickListener mapClickListener;
    private ZGeocodeSearchListener geocodeSearchListener;
    private ZPoiSearchListener poiSearchListener;
    private ZDistanceSearchListener distanceSearchListener;
    private ZRouteSearchListener routeSearchListener;

    public ZMapView(Context context) {
        // Delegates with showMap true, so the view stays visible.
        this(context, true);
    }

    /**
     * @param showMap false时只用于搜索，不显示
     */
    public ZMapView(Context context, boolean showMap) {
        super(context);
        // GONE takes the view out of layout, but searches still work because none of them depend
        // on visibility.
        if (!showMap) {
            setVisibility(GONE);
        }
    }

    public ZMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /* ---------- 生命周期 ---------- */

    public void onCreate(Bundle savedInstanceState) {
        // Set before posting so that notifyLoaded inside the task sees true; posting defers the
        // callback until after onCreate returns and uses whatever listener is set by then.
        loaded = true;
        post(new Runnable() {
            @Override
            public void run() {
                notifyLoaded();
            }
        });
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void stop() {
    }

    public void destroy() {
        // Passing null removes every callback and message on this handler, so queued search
        // results are dropped instead of reaching listeners after destroy.
        handler.removeCallbacksAndMessages(null);
        markers.clear();
        routeLine.clear();
    }

    private void notifyLoaded() {
        // All three conditions must hold; the flag is set before the call, so any notification
        // task still queued afterwards does nothing.
        if (loaded && !loadedNotified && mapLoadedListener != null) {
            loadedNotified = true;
            mapLoadedListener.onMapLoaded();
        }
    }

    /* ---------- 地图设置与标记 ---------- */

    public ZMapView zoomControlViewVisible(boolean visible) {
        zoomControlVisible = visible;
        return this;
    }

    public ZMapView setDefaultZoom(int zoom) {
        this.zoom = zoom;
        return this;
    }

    public ZMapView setCenterPoint(LatLonPoint point, int zoom) {
        this.centerPoint = point;
        this.zoom = zoom;
        // Only stores the values and requests a redraw; the zoom given here replaces the one set
        // by setDefaultZoom.
        invalidate();
        return this;
    }

    /**
     * Takes latitude first, unlike convertToLatLonPoint.
     */
    public LatLng toLatLng(double latitude, double longitude) {
        return new LatLng(latitude, longitude);
    }

    /**
     * Longitude comes first here, but LatLonPoint takes latitude first, so the order is swapped on
     * the way in. Example: convertToLatLonPoint(120.0, 30.0) yields latitude 30.0 and longitude
     * 120.0.
     */
    public LatLonPoint convertToLatLonPoint(double longitude, double latitude) {
        return new LatLonPoint(latitude, longitude);
    }

    public ZMapView addLatLngMarker(LatLng latLng) {
        // A null argument is ignored silently, and a redraw is requested only when a marker is
        // actually added.
        if (latLng != null) {
            markers.add(latLng);
            invalidate();
        }
        return this;
    }

    /**
     * 清除标记
     */
    public ZMapView removeLocationMarker() {
        // Clears every stored marker, not just one location marker.
        markers.clear();
        invalidate();
        return this;
    }

    public ZMapView setCurrentCityName(String cityName) {
        this.currentCityName = cityName;
        return this;
    }

    /* ---------- 监听 ---------- */

    public ZMapView setMapLoadedListener(ZMapLoadedListener listener) {
        this.mapLoadedListener = listener;
        // Resetting the flag gives each newly set listener its own load report.
        loadedNotified = false;
        // Before onCreate nothing is posted, because onCreate's own task will report to whichever
        // listener is set by then.
        if (loaded) {
            // Posting keeps the callback asynchronous, as in onCreate; if onCreate's task is still
            // queued, both tasks run but only the first one reports.
            post(new Runnable() {
                @Override
                public void run() {
                    notifyLoaded();
                }
            });
        }
        return this;
    }

    public ZMapView setLocationListener(ZLocationListener listener) {
        this.locationListener = listener;
        return this;
    }

    public ZMapView setzMapClickListener(ZMapClickListener listener) {
        this.mapClickListener = listener;
        return this;
    }

    public ZMapView setGeocodeSearchListener(ZGeocodeSearchListener listener) {
        this.geocodeSearchListener = listener;
        return this;
    }

    public ZMapView setPoiSearchListener(ZPoiSearchListener listener) {
        this.poiSearchListener = listener;
        return this;
    }

    public ZMapView setDistanceSearchListener(ZDistanceSearchListener listener) {
        this.distanceSearchListener = listener;
        return this;
    }

    public ZMapView setRouteSearchListener(ZRouteSearchListener listener) {
        this.routeSearchListener = listener;
        return this;
    }

    /* ---------- 定位 ---------- */

    public void requestPermissions() {
        // Without a hosting Activity no request is made and nothing reports back.
        Activity activity = findActivity(getContext());
        if (activity != null) {
            // Uses request code 0; the outcome goes to the Activity's onRequestPermissionsResult,
            // not to this view.
            ActivityCompat.requestPermissions(activity, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
        }
    }

    public AMapLocationClientOption getLocationOption() {
        return locationOption;
    }

    public ZMapView setOnceLocation(boolean onceLocation) {
        // Writes straight into the shared option object that getLocationOption returns.
        locationOption.setOnceLocation(onceLocation);
        return this;
    }

    /**
     * GPS未开启时打开系统定位设置
     */
    public void openGPSSetting() {
        LocationManager manager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        // Acts only when the GPS provider is off; a null LocationManager or an enabled GPS leaves
        // the method doing nothing.
        if (manager != null && !manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
            // context, which a wrapped Activity context also counts as here.
            if (!(getContext() instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            getContext().startActivity(intent);
        }
    }

    /**
     * 定位需要设备上的定位服务，这里报告定位失败
     */
    public void startLocation() {
        // The listener is captured now; with none set, the method returns without posting
        // anything.
        final ZLocationListener l = locationListener;
        if (l == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Reports start, failure and completion in that order; this method never calls
                // onLocationNext.
                l.onLocationStart();
                l.onLocationFail("定位服务不可用");
                l.onLocationComplete();
            }
        });
    }

    /* ---------- 逆地理编码、POI ---------- */

    /**
     * 逆地理编码：radius米内的POI和最近地点的地址
     */
    public ZMapView getAddressByLatLonPoint(final LatLonPoint point, final float radius, final String latLonType) {
        // Returns at once, with no callback at all, when no listener is set or the point is null.
        final ZGeocodeSearchListener l = geocodeSearchListener;
        if (l == null || point == null) {
            return this;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                l.onGeocodeSearchStart();
                RegeocodeAddress address = new RegeocodeAddress();
                address.setFormatAddress(AmapPlaceServer.formatAddress(point));
                // The first POI is treated as the nearest below; if the list is empty, the
                // province, city, district and area code stay unset.
                List<PoiItem> pois = AmapPlaceServer.nearby(point, radius);
                address.setPois(pois);
                if (!pois.isEmpty()) {
                    PoiItem nearest = pois.get(0);
                    address.setProvince(nearest.getProvinceName());
                    address.setCity(nearest.getCityName());
                    address.setDistrict(nearest.getAdName());
                    address.setAdCode(nearest.getAdCode());
                }
                // The query records the original point, radius and latLonType, so the listener can
                // see what was asked.
                RegeocodeResult result = new RegeocodeResult(new RegeocodeQuery(point, radius, latLonType), address);
                // The formatted address reaches the listener twice: inside the result and as the
                // plain string argument.
                l.onRegeocodeSearched(result, address.getFormatAddress());
                l.onGeocodeSearchComplete();
            }
        });
        return this;
    }

    /**
     * 关键字搜索第一页；city为空时用当前城市
     */
    public ZMapView poiSearch(String keyword, String type, String city, int pageSize) {
        // Example: poiSearch("cafe", null, null, 10) searches in currentCityName with 10 results
        // per page.
        runPoiSearch(keyword, city == null || city.isEmpty() ? currentCityName : city, pageSize);
        return this;
    }

    /**
     * 不限城市的关键字搜索第一页
     */
    public ZMapView poiSearchByPage(String keyword) {
        // Passes a null city, so no city limit applies, and the page size is fixed at 20.
        runPoiSearch(keyword, null, DEFAULT_PAGE_SIZE);
        return this;
    }

    private void runPoiSearch(final String keyword, final String city, final int pageSize) {
        final ZPoiSearchListener l = poiSearchListener;
        if (l == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                l.onPoiSearchStart();
                // Always fetches page 1, and the suggested-city list passed on is always empty.
                List<PoiItem> pois = AmapPlaceServer.searchPoi(keyword, city, pageSize, 1);
                l.onPoiSearchNext(pois, Collections.<SuggestionCity>emptyList());
                l.onPoiSearchComplete();
            }
        });
    }

    /* ---------- 距离、路线 ---------- */

    /**
     * 两点距离（直线），结果交给setDistanceSearchListener设置的监听
     */
    public ZMapView calculateRouteDistance(final LatLonPoint start, final LatLonPoint end) {
        // Unlike the other searches, the listener is read when the task runs, so one set right
        // after this call still receives the result.
        handler.post(new Runnable() {
            @Override
            public void run() {
                ZDistanceSearchListener l = distanceSearchListener;
                if (l == null) {
                    return;
                }
                l.onDistanceSearchStart();
                // Null endpoints are reported through onDistanceSearchFail followed by
                // onDistanceSearchComplete, and onDistanceSearched is skipped.
                if (start == null || end == null) {
                    l.onDistanceSearchFail("起点或终点为空");
                    l.onDistanceSearchComplete();
                    return;
                }
                DistanceItem item = new DistanceItem();
                // A single origin and destination pair, both with id 1; the result list and the
                // distances list each hold one entry carrying the same value in metres.
                item.setOriginId(1);
                item.setDestId(1);
                item.setDistance(AmapRouteServer.distance(start, end));
                DistanceResult result = new DistanceResult();
                result.setDistanceResults(Collections.singletonList(item));
                ArrayList<Float> distances = new ArrayList<>();
                distances.add(item.getDistance());
                l.onDistanceSearched(result, distances);
                l.onDistanceSearchComplete();
            }
        });
        return this;
    }

    public ZMapView setRouteType(int routeType) {
        this.routeType = routeType;
        return this;
    }

    public ZMapView setSearchMode(int searchMode) {
        this.searchMode = searchMode;
        return this;
    }

    public void searchRouteResult(LatLonPoint start, LatLonPoint end, List<LatLonPoint> passedBy) {
        // Both icon values default to 0.
        searchRouteResult(start, end, 0, 0, passedBy);
    }

    /**
     * 路线规划：起点经途经点到终点的直线段；路线保存在地图上
     */
    public void searchRouteResult(final LatLonPoint start, final LatLonPoint end, int startIcon, int endIcon,
                                  final List<LatLonPoint> passedBy) {
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        final ZRouteSearchListener l = routeSearchListener;
        // The route type is captured at call time, so a later setRouteType does not affect this
        // request.
        final int type = routeType;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The listener may be null; the route is still computed and stored on the map.
                if (l != null) {
                    l.onRouteSearchStart();
                }
                // Null endpoints cause a fail then complete report, and the previous route line is
                // left untouched.
                if (start == null || end == null) {
                    if (l != null) {
                        l.onRouteSearchFail("起点或终点为空");
                        l.onRouteSearchComplete();
                    }
                    return;
                }
                List<LatLonPoint> line = AmapRouteServer.polyline(start, end, passedBy);
                // The stored line is replaced before any callback, so the listener sees the view
                // already updated.
                routeLine.clear();
                routeLine.addAll(line);
                // Safe to call here because this task runs on the main looper.
                invalidate();
                if (l == null) {
                    return;
                }
                // Polyline length, reported once in the distances list and again as the path
                // distance.
                float length = AmapRouteServer.length(line);
                ArrayList<Float> distances = new ArrayList<>();
                distances.add(length);
                switch (type) {
                    case ROUTE_BUS:
                        l.onBusNext(route(new BusRouteResult(), new BusPath(), start, end, line, length), distances);
                        break;
                    case ROUTE_WALK:
                        l.onWalkNext(route(new WalkRouteResult(), new WalkPath(), start, end, line, length), distances);
                        break;
                    case ROUTE_RIDE:
                        l.onRideNext(route(new RideRouteResult(), new RidePath(), start, end, line, length), distances);
                        break;
                    case ROUTE_TRUCK:
                        // Truck results are filled here rather than through route(), with the
                        // endpoints and one path carrying only the distance.
                        TruckRouteRestult truck = new TruckRouteRestult();
                        truck.setStartPos(start);
                        truck.setTargetPos(end);
                        TruckPath truckPath = new TruckPath();
                        truckPath.setDistance(length);
                        truck.setPaths(Collections.singletonList(truckPath));
                        l.onTruckNext(truck, distances);
                        break;
                    default:
                        l.onDriveNext(route(new DriveRouteResult(), new DrivePath(), start, end, line, length), distances);
                        break;
                }
                l.onRouteSearchComplete();
            }
        });
    }

    /**
     * Sets the endpoints, plus distance and polyline on one path, then the instanceof chain picks
     * the matching setPaths; the caller must pair each result with its own path type, or the cast
     * throws ClassCastException.
     */
    @SuppressWarnings("unchecked")
    private static <R extends RouteResult, P extends Path> R route(R result, P path, LatLonPoint start, LatLonPoint end,
                                                                   List<LatLonPoint> line, float length) {
        result.setStartPos(start);
        result.setTargetPos(end);
        path.setDistance(length);
        path.setPolyline(line);
        if (result instanceof DriveRouteResult) {
            ((DriveRouteResult) result).setPaths(Collections.singletonList((DrivePath) path));
        } else if (result instanceof BusRouteResult) {
            ((BusRouteResult) result).setPaths(Collections.singletonList((BusPath) path));
        } else if (result instanceof WalkRouteResult) {
            ((WalkRouteResult) result).setPaths(Collections.singletonList((WalkPath) path));
        } else if (result instanceof RideRouteResult) {
            ((RideRouteResult) result).setPaths(Collections.singletonList((RidePath) path));
        }
        return result;
    }

    /**
     * Unwraps ContextWrapper layers until it meets an Activity; a context that is not a wrapper
     * ends the loop and yields null.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
