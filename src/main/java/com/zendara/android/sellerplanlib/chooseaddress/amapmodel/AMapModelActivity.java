/*
 * Lets the user pick a point on a map and save it as an address. When the map loads, it either
 * centres on the address passed in or takes one location fix. Each loaded, located or tapped point
 * is reverse-geocoded into a list of nearby points of interest, and typing or searching a keyword
 * fills the same list through a POI search. Tapping a row opens AddAddressPopupWindow, whose save
 * button goes to the presenter's saveAddress when operateType is 1 and to updateAddress otherwise.
 * The map view is driven from the activity lifecycle callbacks.
 */
package com.zendara.android.sellerplanlib.chooseaddress.amapmodel;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cc.solrevel.amaplib.ZMapView;
import cc.solrevel.amaplib.dto.LocationData;
import cc.solrevel.amaplib.listeners.ZGeocodeSearchListener;
import cc.solrevel.amaplib.listeners.ZLocationListener;
import cc.solrevel.amaplib.listeners.ZMapClickListener;
import cc.solrevel.amaplib.listeners.ZMapLoadedListener;
import cc.solrevel.amaplib.listeners.ZPoiSearchListener;
import cc.solrevel.zrecyclerviewlib.RvItemClickListener;
import cc.solrevel.zrecyclerviewlib.ZRecyclerView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.utils.ClickUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.base.SellerBasePActivity;
import com.zendara.android.sellercommonlib.bean.AddressBean;
import com.zendara.android.sellercommonlib.dto.PoiItemBean;
import com.zendara.android.sellercommonlib.popdialog.AddAddressPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class AMapModelActivity extends SellerBasePActivity implements IAMapModelView {
    private ZMapView mapView;
    private EditText searchEdit;
    private ZRecyclerView recyclerView;
    /**
     * This is null until the first result list arrives. showResults creates it then and reuses it
     * afterwards, and the row click handler reads its size and data.
     */
    private AMapAdapter adapter;

    /**
     * Created on the first row tap and reused after that; onDestroy dismisses it.
     */
    private AddAddressPopupWindow addAddressPopup;

    /**
     * Read from the "type" extra, defaulting to 0, and passed unchanged as the type of both save
     * and update.
     */
    private int addressType;    // 地址类型
    /**
     * Read from "operateType", with -1 when the extra is absent. Only 1 leads to a save; any other
     * value, -1 included, leads to an update.
     */
    private int operateType;    // 操作类型 （0:修改地址，1:添加地址）
    /**
     * This comes from the "entity" extra. When present, the map starts at its coordinates, the
     * popup receives it, and updates send its id.
     */
    private AddressBean addressBean;

    /**
     * Set to false after the single retry within one search; doSearch sets it back to true for
     * every new keyword.
     */
    private boolean searchRetryAllowed = true;  // 搜索关键字重试的标记

    /**
     * Builds the presenter through createPresenter, which is protected and returns an
     * AMapModelPresenter, the type that showAddressPopup casts basePresenter to.
     */
    @Override
    protected BasePresenter initPresenter() {
        return createPresenter();
    }

    protected AMapModelPresenter<IAMapModelView> createPresenter() {
        return new AMapModelPresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seller_activity_amap_model);
        // The extras are read before initViews and before the map listeners are attached, because
        // onMapLoaded reads addressBean.
        addressType = getIntent().getIntExtra("type", 0);
        operateType = getIntent().getIntExtra("operateType", -1);
        addressBean = (AddressBean) getIntent().getParcelableExtra("entity");
        initViews();

        // The map receives the saved bundle here and writes into the outgoing one in
        // onSaveInstanceState. The lifecycle overrides below keep the same pairing for pause,
        // resume, stop and destroy.
        mapView.onCreate(savedInstanceState);
        // setOnceLocation(true) asks for a single fix. Zoom 15 is both the default and the level
        // used when centring on a passed-in address.
        mapView.zoomControlViewVisible(false)
                .setOnceLocation(true)
                .setDefaultZoom(15)
                .setMapLoadedListener(new ZMapLoadedListener() {
                    @Override
                    public void onMapLoaded() {
                        // With an address passed in, the map centres on it, drops a marker and
                        // reverse-geocodes it, so the list shows places around the saved point.
                        // Without one, it starts a location fix, and onLocationNext then does the
                        // same steps for the device position.
                        if (addressBean != null){
                            // The argument orders differ: toLatLng() takes latitude first,
                            // convertToLatLonPoint() takes longitude first.
                            LatLng latLng = mapView.toLatLng(addressBean.getLat(),addressBean.getLon());
                            mapView.setCenterPoint(mapView.convertToLatLonPoint(addressBean.getLon(), addressBean.getLat()),15);
                            //重新解析地址信息
                            mapView.removeLocationMarker().addLatLngMarker(latLng).getAddressByLatLonPoint(new LatLonPoint(latLng.latitude,latLng.longitude),1000, "autonavi");
                        }else {
                            mapView.startLocation(); // 定位当前位置
                        }
                    }

                    @Override
                    public void onMapError(Throwable e) {

                    }
                })
                .setLocationListener(new ZLocationListener() {
                    @Override
                    public void onLocationNext(LocationData locationData) {  //定位成功后选取地址
                        // The located point is reverse-geocoded with the same 1000 and "autonavi"
                        // arguments as the other lookups, plus locationData.getCurrentCity().
                        LatLng latLng = mapView.toLatLng(locationData.getPointy(), locationData.getPointx());
                        mapView.removeLocationMarker().addLatLngMarker(latLng).setCurrentCityName(locationData.getCurrentCity())
                                .getAddressByLatLonPoint(new LatLonPoint(latLng.latitude, latLng.longitude), 1000, "autonavi");   //解析定位点地址
                    }

                    @Override
                    public void onLocationStart() {

                    }

                    @Override
                    public void onLocationFail(String message) {

                    }

                    @Override
                    public void onLocationError(Throwable e) {

                    }

                    @Override
                    public void onLocationComplete() {

                    }
                })
                .setzMapClickListener(new ZMapClickListener() {
                    @Override
                    public void onMapClick(LatLng latLng) {
                        // A tap repeats the marker and reverse-geocode steps for the tapped point,
                        // so the list is replaced by places near it.
                        mapView.removeLocationMarker().addLatLngMarker(latLng)
                                .getAddressByLatLonPoint(new LatLonPoint(latLng.latitude, latLng.longitude), 1000, "autonavi");
                    }
                })
                //逆地理编码结果回调
                .setGeocodeSearchListener(new ZGeocodeSearchListener() {
                    @Override
                    public void onGeocodeSearchStart() {

                    }

                    @Override
                    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, String address) {
                        if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
                            Log.e("============", regeocodeResult.getRegeocodeAddress().getFormatAddress() + "====" + address);
                        }
                        // Rows are built only when the result has at least one POI. A null result,
                        // a null address or an empty POI list shows the failure toast and leaves
                        // the list as it was.
                        if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null &&
                                regeocodeResult.getRegeocodeAddress().getPois() != null &&
                                regeocodeResult.getRegeocodeAddress().getPois().size() > 0) {    //地址不为空
                            RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                            ArrayList<PoiItemBean> results = new ArrayList<>();
                            for (PoiItem poiItem : regeocodeAddress.getPois()) {
                                LatLonPoint point = poiItem.getLatLonPoint();
                                PoiItemBean itemBean = new PoiItemBean();
                                // Every row gets the adCode and formatted address of the whole
                                // reverse-geocoded point, while its title, snippet and coordinates
                                // come from its own POI. Rows from the keyword search in doSearch
                                // get no address.
                                itemBean.setAdCode(regeocodeAddress.getAdCode());
                                itemBean.setAddress(regeocodeAddress.getFormatAddress());
                                itemBean.setTitle(poiItem.getTitle());
                                itemBean.setSnippet(poiItem.getSnippet());
                                itemBean.setLatitude(point.getLatitude());
                                itemBean.setLongitude(point.getLongitude());
                                results.add(itemBean);
                            }

                            showResults(results);
                        } else {
                            showToast("地址获取失败！");
                        }
                    }

                    @Override
                    public void onGeocodeSearched(GeocodeResult geocodeResult, List<GeocodeAddress> list, ArrayList<String> stringList) {

                    }

                    @Override
                    public void onGeocodeSearchFail(String errorMessage) {

                    }

                    @Override
                    public void onGeocodeSearchError(Throwable e) {

                    }

                    @Override
                    public void onGeocodeSearchComplete() {

                    }
                });
    }

    private void initViews() {
        mapView = (ZMapView) findViewById(R.id.zmapView);
        recyclerView = (ZRecyclerView) findViewById(R.id.zrv);
        recyclerView.setRvItemClickListener(new RvItemClickListener() {
            @Override
            public void onRvItemClick(View itemView, int actionType, int position) {
                // The position is checked before getData() is indexed.
                if (position >= 0 && position < adapter.getDataSize()) {
                    PoiItemBean entity = adapter.getData().get(position);
                    showAddressPopup(entity);
                }
            }
        });
        searchEdit = (EditText) findViewById(R.id.ed_search);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search starts on IME_ACTION_SEND or on an Enter key event; when a key event is
                // present, only its ACTION_UP counts. For example, SEND with a null event
                // searches, while Enter with ACTION_DOWN returns false, so one Enter press
                // searches once.
                if ((actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                        && (event == null || event.getAction() == KeyEvent.ACTION_UP)) {
                    doSearch();
                    return true;
                }
                return false;
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each non-empty text change starts a new search, so typing "abc" runs three
                // searches, one per character. Clearing the field runs none, so doSearch's
                // empty-input toast does not appear then.
                if (!TextUtils.isEmpty(s)) {
                    doSearch();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        findViewById(R.id.iv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) return;  //过快点击过滤
                doSearch(); //搜索
            }
        });
    }

    /**
     * Reads the keyword and refuses an empty one with a toast. It then installs a new POI listener
     * on the map and starts poiSearch with the keyword, two nulls and 10; results come back in
     * onPoiSearchNext.
     */
    private void doSearch() {
        final String keyWord = searchEdit.getText().toString();
        if (TextUtils.isEmpty(keyWord)) {
            ToastUtil.shortToast(this, "请输入搜索内容");
            return;
        }

        // Reset here so each new keyword gets its own single retry.
        searchRetryAllowed = true;

        // A fresh listener is set on every search. It captures this call's keyWord, so the retry
        // searches the same text.
        mapView.setPoiSearchListener(new ZPoiSearchListener() {
            @Override
            public void onPoiSearchStart() {

            }

            @Override
            public void onPoiSearchNext(List<PoiItem> poiItems, List<SuggestionCity> suggestionCities) {
                ArrayList<PoiItemBean> results = new ArrayList<>();
                for (PoiItem poiItem : poiItems) {
                    LatLonPoint point = poiItem.getLatLonPoint();
                    PoiItemBean itemBean = new PoiItemBean();
                    // adCode comes from each POI here, not from one shared reverse-geocoded
                    // address as in onRegeocodeSearched.
                    itemBean.setAdCode(poiItem.getAdCode());
                    itemBean.setTitle(poiItem.getTitle());
                    itemBean.setSnippet(poiItem.getSnippet());
                    itemBean.setLatitude(point.getLatitude());
                    itemBean.setLongitude(point.getLongitude());
                    results.add(itemBean);
                }
                // The first empty result calls mapView.poiSearchByPage(keyWord) and uses up the
                // retry. An empty result after that is shown as an empty list.
                if (results.size() <= 0 && searchRetryAllowed) {    //返回POI结果为空
                    mapView.poiSearchByPage(keyWord);
                    searchRetryAllowed = false;
                } else {
                    showResults(results);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }

            @Override
            public void onPoiSearchFail(String message) {

            }

            @Override
            public void onPoiSearchError(Throwable e) {

            }

            @Override
            public void onPoiSearchComplete() {

            }
        }).poiSearch(keyWord, null, null, 10);
    }

    private void showResults(ArrayList<PoiItemBean> results) {
        // The first call creates and attaches the adapter. Later calls pass the new list to
        // adapter.refreshData().
        if (adapter == null) {
            adapter = new AMapAdapter(results);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.refreshData(results);
        }

        // The list is made visible only for a non-empty result. An empty one still refreshes the
        // adapter but does not change the visibility, so a list that an earlier result made
        // visible stays visible.
        if (results != null && results.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The popup and its save handler are built once. The handler reads operateType, addressType
     * and addressBean when save is tapped, not when the popup is built.
     */
    private void showAddressPopup(PoiItemBean entity) {
        if (addAddressPopup == null) {
            addAddressPopup = new AddAddressPopupWindow(this);
            addAddressPopup.setOnSaveClick(new AddAddressPopupWindow.OnSaveClick() {
                @Override
                public void onSaveClick(String provinceCode, String cityCode, String countyCode, double lat, double lon, String tempAddressName, String tempAddressTel) {
                    if (operateType == 1){  // 保存
                        ((AMapModelPresenter) basePresenter).saveAddress(AMapModelActivity.this,addressType,provinceCode,
                                cityCode,countyCode,lat,lon,tempAddressName,tempAddressTel);
                    }else {     // 更新
                        ((AMapModelPresenter) basePresenter).updateAddress(AMapModelActivity.this,addressBean.getId(),addressType,provinceCode,
                                cityCode,countyCode,lat,lon,tempAddressName,tempAddressTel);
                    }
                }
            });
        }
        // Refreshed on every tap, so the popup shows the tapped POI together with addressBean.
        addAddressPopup.refreshView(entity,addressBean);
        // The title is 修改地址 only when operateType is 0; every other value, including the -1
        // default, gets 添加地址.
        addAddressPopup.setTvTitleText(operateType == 0 ? "修改地址" : "添加地址");
        // showBottom() runs only when the popup is hidden. Tapping another item while it is open
        // just refreshes its contents.
        if (!addAddressPopup.isShowing())
            addAddressPopup.showBottom();
    }

    /**
     * The presenter calls this after a successful save or update, and onDestroy calls it too. It
     * does nothing if no row was ever tapped, since the popup is created only on the first tap.
     */
    @Override
    public void closeAddAddressPopupWindow() {
        if (addAddressPopup != null)
            addAddressPopup.dismiss();
    }

    /**
     * Each lifecycle override calls super first and then forwards the matching call to mapView.
     */
    @Override
    protected void onStop() {
        super.onStop();
        mapView.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.destroy();

        // The popup is dismissed on destroy, after the map has been destroyed.
        closeAddAddressPopupWindow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.pause();
    }

    /**
     * Writes map state into the bundle that a recreated activity later passes to mapView.onCreate.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }
}
