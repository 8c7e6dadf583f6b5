/*
 * ZMapView calls start, then either searched or fail, then complete, all on the main thread.
 */
package cc.solrevel.amaplib.listeners;

import com.amap.api.services.route.DistanceResult;

import java.util.ArrayList;

/**
 * 距离测量回调，距离单位米
 */
public interface ZDistanceSearchListener {
    void onDistanceSearchStart();

    void onDistanceSearched(DistanceResult distanceResult, ArrayList<Float> distanceList);

    void onDistanceSearchComplete();

    void onDistanceSearchError(Throwable e);

    void onDistanceSearchFail(String message);
}
