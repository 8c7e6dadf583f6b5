/*
 * Lets the user pick a point on an AMap map, or search by keyword, lists the nearby places found,
 * and on choosing one opens a popup whose save creates or updates a shipper address through the
 * presenter. onCreate reads the intent extras, calls initView to bind the list and search box,
 * then configures the map view with its listeners. When the map loads it either centres on the
 * passed address or starts a single location fix. A location fix, a map tap or a loaded address
 * each lead to a reverse geocode, and keyword searches go through poiSearch; both routes build
 * PoiItemBean lists for setAdapter. The lifecycle overrides forward to the map view, which
 * initView must assign before any of them runs.
 */
package com.zendara.android.sellerplanlib.chooseaddress.mapmodel

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import cc.solrevel.amaplib.ZMapView
import cc.solrevel.amaplib.dto.LocationData
import cc.solrevel.amaplib.listeners.ZGeocodeSearchListener
import cc.solrevel.amaplib.listeners.ZLocationListener
import cc.solrevel.amaplib.listeners.ZMapLoadedListener
import cc.solrevel.amaplib.listeners.ZPoiSearchListener
import cc.solrevel.zrecyclerviewlib.ZRecyclerView

import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.core.SuggestionCity
import com.amap.api.services.geocoder.GeocodeAddress
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult
import com.zendara.android.commonlib.utils.ClickUtil
import com.zendara.android.commonlib.utils.ToastUtil
import com.zendara.android.sellercommonlib.R
import com.zendara.android.sellercommonlib.base.SellerBasePActivity
import com.zendara.android.sellercommonlib.bean.AddressBean
import com.zendara.android.sellercommonlib.dto.PoiItemBean
import com.zendara.android.sellercommonlib.popdialog.AddAddressPopupWindow
import com.alibaba.android.arouter.facade.annotation.Route
import com.zendara.android.sellercommonlib.RouterList

/**
 * @Desc:高德地图模板
 */
@Route(path = RouterList.PLAN_AMAP_MODE)
class AMapModelActivity : SellerBasePActivity<IAMapModelView, AMapModelPresenter<IAMapModelView>>(), IAMapModelView {

    /**
     * Assigned in initView; onCreate and every lifecycle override dereference it with !!.
     */
    private var zAmapView: ZMapView? = null
    private var zrv: ZRecyclerView? = null
    /**
     * Created by the first setAdapter call and refreshed with new data after that.
     */
    private var adapter: AMapAdapter? = null
    private var edSearch: EditText? = null
    /**
     * Allows one paged retry per keyword search: poiSearch sets it to true, and the empty-result
     * fallback clears it.
     */
    private var executePoiSearch: Boolean = true

    private var addAddressPopupWindow: AddAddressPopupWindow? = null//地址添加/修改弹框

    /**
     * Read from the "type" extra with a default of 0, and passed unchanged to the create and
     * update presenter calls.
     */
    private var type: Int = 0
    /**
     * On save only 1 creates; 0, -1 and any other value take the update path. The popup title is
     * "修改地址" only for 0.
     */
    private var operateType: Int = -1//-1默认状态 0:修改地址;1:添加地址

    /**
     * Address from the "entity" extra. When it is non-null the map centres on it instead of
     * locating, and the update path reads its id with !!.
     */
    private var addressBean: AddressBean? = null

    override fun initPresenter(): AMapModelPresenter<IAMapModelView> {
        return AMapModelPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.seller_activity_amap_model)

        // The extras are read before the map is set up because onMapLoaded reads addressBean.
        type = intent.getIntExtra("type", 0)
        operateType = intent.getIntExtra("operateType", -1)
        addressBean = intent.getParcelableExtra("entity") as AddressBean?

        initView()
        // The saved state reaches the map view before any other map call.
        zAmapView!!.onCreate(savedInstanceState)
        zAmapView!!.requestPermissions()
        // Hides the zoom buttons, asks for a single location fix and uses zoom 15 as the default.
        zAmapView!!.zoomControlViewVisible(false)
                .setOnceLocation(true)
                .setDefaultZoom(15)
                .setMapLoadedListener(object : ZMapLoadedListener {
                    override fun onMapLoaded() {
                        if (addressBean != null) {
                            // Here toLatLng takes latitude then longitude, while
                            // convertToLatLonPoint on the next line takes longitude then latitude.
                            val lngLat = zAmapView!!.toLatLng(addressBean!!.lat, addressBean!!.lon)
                            zAmapView!!.setCenterPoint(zAmapView!!.convertToLatLonPoint(addressBean!!.lon, addressBean!!.lat), 15)
                            // Reverse-geocodes the saved point within 1000 metres. The answer
                            // arrives in onRegeocodeSearched, which fills the list.
                            zAmapView!!
                                    .removeLocationMarker()//清除定位的marker
                                    .addLatLngMarker(lngLat)//添加当前经纬度的marker
                                    .getAddressByLatLonPoint(LatLonPoint(lngLat.latitude, lngLat.longitude), 1000f, GeocodeSearch.AMAP)//根据点的经纬度获取地址信息
                        } else {
                            // With no saved address a single location fix starts, and its result
                            // is handled by onLocationNext.
                            zAmapView!!.startLocation()
                        }
                    }

                    override fun onMapError(e: Throwable) {

                    }
                })
                .setLocationListener(object : ZLocationListener {
                    override fun onLocationStart() {

                    }

                    override fun onLocationNext(locationData: LocationData) {
                        // getPointy is passed in the latitude position and getPointx in the
                        // longitude position, matching toLatLng as called above.
                        val lngLat = zAmapView!!.toLatLng(locationData.getPointy(), locationData.getPointx())
                        zAmapView!!
                                .removeLocationMarker()//清除定位的marker
                                .addLatLngMarker(lngLat)//添加当前经纬度的marker
                                .setCurrentCityName(locationData.currentCity)//设置默认当前城市的名字
                                .getAddressByLatLonPoint(LatLonPoint(lngLat.latitude, lngLat.longitude), 1000f, GeocodeSearch.AMAP)//根据点的经纬度获取地址信息
                    }


                    override fun onLocationComplete() {

                    }

                    override fun onLocationError(e: Throwable) {

                    }

                    override fun onLocationFail(message: String) {

                    }
                })
                .setzMapClickListener { latLng ->
                    //清除定位的marker，然后重新添加。
                    zAmapView!!
                            .removeLocationMarker()//清除定位的marker
                            .addLatLngMarker(latLng)//添加当前经纬度的marker
                            .getAddressByLatLonPoint(LatLonPoint(latLng.latitude, latLng.longitude), 1000f, GeocodeSearch.AMAP)//根据点的经纬度获取地址信息
                }
                .setGeocodeSearchListener(object : ZGeocodeSearchListener {
                    override fun onGeocodeSearchStart() {

                    }

                    override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult, address: String) {
                        // Logs the formatted address and the address string at error level on
                        // every reverse-geocode result.
                        Log.e("============", regeocodeResult.regeocodeAddress?.formatAddress + "====" + address)
                        if (regeocodeResult.regeocodeAddress != null) {
                            // The list is filled only when the address is non-null and has at
                            // least one POI; otherwise execution falls through to the failure
                            // toast.
                            if (regeocodeResult.regeocodeAddress.pois != null && regeocodeResult.regeocodeAddress.pois.size > 0) {
                                val addr = regeocodeResult.regeocodeAddress
                                val poiItemBeans = ArrayList<PoiItemBean>()
                                for (poiItem in addr.pois) {
                                    val latLonPoint = poiItem.latLonPoint
                                    val bean = PoiItemBean()
                                    // Every bean from one result shares the tapped point's adCode
                                    // and formatted address. For example, three POIs give three
                                    // beans with the same address but their own title, snippet and
                                    // coordinates.
                                    bean.adCode = addr.adCode
                                    bean.address = addr.formatAddress
                                    bean.title = poiItem.title
                                    bean.snippet = poiItem.snippet
                                    bean.latitude = latLonPoint.latitude
                                    bean.longitude = latLonPoint.longitude
                                    poiItemBeans.add(bean)
                                }
                                setAdapter(poiItemBeans)
                                // Returning here skips the failure toast below.
                                return
                            }
                        }
                        showToast("地址获取失败！")
                    }

                    override fun onGeocodeSearched(geocodeResult: GeocodeResult, geocodeAddressList: List<GeocodeAddress>, addressList: ArrayList<String>) {

                    }

                    override fun onGeocodeSearchError(e: Throwable) {

                    }

                    override fun onGeocodeSearchFail(message: String) {

                    }

                    override fun onGeocodeSearchComplete() {

                    }
                })

    }


    private fun initView() {
        zAmapView = findViewById(R.id.zmapView)
        zrv = findViewById(R.id.zrv)
        zrv!!.setRvItemClickListener { view, viewType, position ->
            if (position < 0 || position >= adapter!!.dataSize) return@setRvItemClickListener
            val poiItemBean = adapter!!.data[position]
            showAddAddressPopupWindow(poiItemBean!!)
        }

        edSearch = findViewById(R.id.ed_search)
        // Searches when the keyboard sends IME_ACTION_SEND or an Enter key is released, and
        // consumes the event.
        edSearch!!.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND
                    || event != null && event.keyCode == KeyEvent.KEYCODE_ENTER
                    && event.action == KeyEvent.ACTION_UP) {
                poiSearch()
                return@setOnEditorActionListener true
            }
            false
        }
        edSearch!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(cs: CharSequence, start: Int, before: Int, count: Int) {
                // Clearing the field starts no search, which avoids the empty-input toast in
                // poiSearch. Each non-empty edit starts a new search.
                if (TextUtils.isEmpty(cs)) return
                poiSearch()
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        findViewById<View>(R.id.iv_search).setOnClickListener(View.OnClickListener {
            // Rapid repeat taps are dropped by ClickUtil.isFastClick.
            if (ClickUtil.isFastClick()) return@OnClickListener
            poiSearch()
        })
    }

    /**
     * Runs a keyword search for the current text, and sends the results to the list or, when none
     * come back, to one paged search.
     */
    private fun poiSearch() {
        val searchStr = edSearch!!.text.toString()
        if (TextUtils.isEmpty(searchStr)) {
            ToastUtil.shortToast(this, "请输入搜索内容")
            return
        }
        executePoiSearch = true
        // A new listener is attached on each search, so its callbacks capture this call's
        // searchStr.
        zAmapView!!
                .setPoiSearchListener(object : ZPoiSearchListener {
                    override fun onPoiSearchStart() {

                    }

                    override fun onPoiItemSearched(poiItem: PoiItem, errorCode: Int) {

                    }

                    /**
                     * 关键字查询
                     */
                    override fun onPoiSearchNext(pois: List<PoiItem>, suggestionCityList: List<SuggestionCity>) {
                        val poiItemBeans = ArrayList<PoiItemBean>()
                        for (poiItem in pois) {
                            val latLonPoint = poiItem.latLonPoint
                            val bean = PoiItemBean()
                            // Unlike the reverse-geocode path, these beans get the POI's own
                            // adCode and no address.
                            bean.adCode = poiItem.adCode
                            bean.title = poiItem.title
                            bean.snippet = poiItem.snippet
                            bean.latitude = latLonPoint.latitude
                            bean.longitude = latLonPoint.longitude
                            poiItemBeans.add(bean)
                        }
                        // Example: a first search returns 0 items while the flag is true, so a
                        // paged search runs once and the flag becomes false. Any later empty
                        // result on this listener then reaches setAdapter.
                        if (poiItemBeans.size <= 0 && executePoiSearch) {
                            //无结果时改为分页搜索一次
                            zAmapView!!.poiSearchByPage(searchStr)
                            executePoiSearch = false
                            return
                        }
                        setAdapter(poiItemBeans)
                    }

                    override fun onPoiSearchComplete() {

                    }

                    override fun onPoiSearchError(e: Throwable) {

                    }

                    override fun onPoiSearchFail(message: String) {

                    }
                })
                .poiSearch(searchStr, null, null, 10)
    }

    /**
     * Shows the given places in the list, creating the adapter on first use and refreshing it
     * afterwards.
     */
    private fun setAdapter(poiItemBeans: ArrayList<PoiItemBean>) {
        if (adapter == null) {
            adapter = AMapAdapter(poiItemBeans)
            zrv!!.setAdapter(adapter!!)
        } else {
            adapter!!.refreshData(poiItemBeans)
        }
        // Only a non-empty list makes the view visible; an empty refresh leaves the visibility
        // unchanged.
        if (poiItemBeans.size > 0) {
            zrv!!.visibility = View.VISIBLE
        }
    }

    /**
     * 显示地址填写弹框
     *
     * @param poiItemBean 选中的地点
     */

    private fun showAddAddressPopupWindow(poiItemBean: PoiItemBean) {
        // The popup is built once; its save handler reads operateType and addressBean at the
        // moment of saving.
        if (addAddressPopupWindow == null) {
            addAddressPopupWindow = AddAddressPopupWindow(this)
            addAddressPopupWindow!!.setOnSaveClick { county, addrDetail, addrAlias, lon, lat, contacts, contactsTel ->
                if (operateType == 1) {
                    basePresenter!!.shipperAddressCreate(this@AMapModelActivity, type, county, addrDetail, addrAlias, lon, lat, contacts, contactsTel)
                } else {
                    // Updating needs a non-null addressBean, since its id is read with !!.
                    basePresenter!!.shipperAddressUpdate(this@AMapModelActivity, addressBean!!.id, type, county, addrDetail, addrAlias, lon, lat, contacts, contactsTel)
                }
            }
        }
        // Loads the chosen place and the edited address into the popup each time it opens.
        addAddressPopupWindow!!.refreshView(poiItemBean, addressBean)
        addAddressPopupWindow!!.setTvTitleText(if (operateType == 0) "修改地址" else "添加地址")
        // A popup that is already open is refreshed in place rather than shown a second time.
        if (!addAddressPopupWindow!!.isShowing()) {
            addAddressPopupWindow!!.showBottom()
        }
    }

    /**
     * Does nothing if the popup was never created; onDestroy also calls it.
     */
    override fun closeAddAddressPopupWindow() {
        if (addAddressPopupWindow != null) {
            addAddressPopupWindow!!.dismiss()
        }
    }

    override fun onStop() {
        super.onStop()
        // The map view is stopped together with the activity.
        zAmapView!!.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The map view is destroyed first, then any open popup is dismissed.
        zAmapView!!.destroy()
        closeAddAddressPopupWindow()
    }

    override fun onResume() {
        super.onResume()
        // Resumes the map view together with the activity.
        zAmapView!!.resume()
    }

    override fun onPause() {
        super.onPause()
        // Pauses the map view together with the activity.
        zAmapView!!.pause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The map view writes its state into the bundle that onCreate later passes back to it.
        zAmapView!!.onSaveInstanceState(outState)
    }

}
