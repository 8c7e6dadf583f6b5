/*
 * Callbacks for forward and reverse geocoding; for a reverse lookup ZMapView calls start,
 * regeocode-searched and complete in that order on the main thread, while forward results arrive
 * as a raw result, address objects and plain strings.
 */
package cc.solrevel.amaplib.listeners;

import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.RegeocodeResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 地理编码、逆地理编码回调
 */
public interface ZGeocodeSearchListener {
    void onGeocodeSearchStart();

    void onRegeocodeSearched(RegeocodeResult regeocodeResult, String address);

    void onGeocodeSearched(GeocodeResult geocodeResult, List<GeocodeAddress> geocodeAddressList, ArrayList<String> addressList);

    void onGeocodeSearchError(Throwable e);

    void onGeocodeSearchFail(String message);

    void onGeocodeSearchComplete();
}
