/*
 * startLocation in ZMapView calls start, fail and complete in order, without a fix.
 */
package cc.solrevel.amaplib.listeners;

import cc.solrevel.amaplib.dto.LocationData;

/**
 * 定位回调
 */
public interface ZLocationListener {
    void onLocationStart();

    void onLocationNext(LocationData locationData);

    void onLocationComplete();

    void onLocationError(Throwable e);

    void onLocationFail(String message);
}
