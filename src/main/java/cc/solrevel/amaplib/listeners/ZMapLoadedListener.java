/*
 * ZMapView reports a load once per listener assignment, after onCreate.
 */
package cc.solrevel.amaplib.listeners;

/**
 * 地图加载回调
 */
public interface ZMapLoadedListener {
    void onMapLoaded();

    void onMapError(Throwable e);
}
