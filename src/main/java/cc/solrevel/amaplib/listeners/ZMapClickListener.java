/*
 * Single-method callback receiving the tapped map position as a LatLng.
 */
package cc.solrevel.amaplib.listeners;

import com.amap.api.maps.model.LatLng;

/**
 * 地图点击回调
 */
public interface ZMapClickListener {
    void onMapClick(LatLng latLng);
}
