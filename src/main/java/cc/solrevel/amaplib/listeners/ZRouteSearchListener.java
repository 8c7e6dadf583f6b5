/*
 * In ZMapView each successful search fires one of the five *Next methods, chosen by route type: 1
 * bus, 3 walk, 4 ride, 5 truck, any other value drive. The order is start, then that method or
 * fail, then complete, and the distance list holds one entry, the polyline length.
 */
package cc.solrevel.amaplib.listeners;

import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.TruckRouteRestult;
import com.amap.api.services.route.WalkRouteResult;

import java.util.ArrayList;

/**
 * 路径规划回调：按路线类型回调对应结果，距离列表为各方案的距离（米）
 */
public interface ZRouteSearchListener {
    void onRouteSearchStart();

    void onBusNext(BusRouteResult busRouteResult, ArrayList<Float> distanceList);

    void onDriveNext(DriveRouteResult driveRouteResult, ArrayList<Float> distanceList);

    void onWalkNext(WalkRouteResult walkRouteResult, ArrayList<Float> distanceList);

    void onRideNext(RideRouteResult rideRouteResult, ArrayList<Float> distanceList);

    void onTruckNext(TruckRouteRestult truckRouteRestult, ArrayList<Float> distanceList);

    void onRouteSearchComplete();

    void onRouteSearchError(Throwable e);

    void onRouteSearchFail(String message);
}
