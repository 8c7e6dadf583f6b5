/*
 * Keyword searches in ZMapView call start, then next with one page of results and an empty
 * suggested-city list, then complete, all on the main thread.
 */
package cc.solrevel.amaplib.listeners;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;

import java.util.List;

/**
 * POI搜索回调
 */
public interface ZPoiSearchListener {
    void onPoiSearchStart();

    void onPoiItemSearched(PoiItem poiItem, int errorCode);

    void onPoiSearchNext(List<PoiItem> pois, List<SuggestionCity> suggestionCityList);

    void onPoiSearchComplete();

    void onPoiSearchError(Throwable e);

    void onPoiSearchFail(String message);
}
