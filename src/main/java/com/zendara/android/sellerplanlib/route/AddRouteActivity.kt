/*
 * Lets a seller create a new delivery route or edit an existing one, collecting a name, load and
 * unload addresses, a distance and a list of signers into one RouteAddBean that the presenter
 * sends on submit. Each field is filled from its own source: the name from a popup checked through
 * the presenter's routeName callback, the addresses and signers from other screens via
 * onActivityResult, and the distance by hand or from the map's route distance search. In edit
 * mode, a sticky RouteBean event fills the form before the user touches it. After the presenter
 * finishes, createRoute or updateRoute returns result code 222 with a type extra and closes the
 * screen.
 */
package com.zendara.android.sellerplanlib.route

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import cc.solrevel.amaplib.ZMapView
import cc.solrevel.amaplib.listeners.ZDistanceSearchListener
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.DistanceResult
import com.zendara.android.commonlib.utils.ARouterUtil
import com.zendara.android.commonlib.utils.EventBusUtil
import com.zendara.android.commonlib.utils.SoftInputUtil
import com.zendara.android.commonlib.utils.ToastUtil
import com.zendara.android.sellercommonlib.base.SellerBasePActivity
import com.zendara.android.sellercommonlib.bean.AddressBean
import com.zendara.android.sellercommonlib.bean.RouteAddBean
import com.zendara.android.sellercommonlib.bean.RouteBean
import com.zendara.android.sellercommonlib.bean.RouteSignerBean
import com.zendara.android.sellercommonlib.databinding.SellerActivityAddRouteBinding
import com.zendara.android.sellerplanlib.R
import com.zendara.android.sellerplanlib.popupwindow.DistancePopupWindow
import com.zendara.android.sellerplanlib.popupwindow.PublishActivityPopupWindowManager
import com.zendara.android.sellerplanlib.popupwindow.RouteNameCheckPopupWindow
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.alibaba.android.arouter.facade.annotation.Route
import com.zendara.android.sellercommonlib.RouterList

@Route(path = RouterList.PLAN_ADD_ROUTE)
class AddRouteActivity : SellerBasePActivity<IRouteAddView, RouteAddPresenter<IRouteAddView>>(), View.OnClickListener, IRouteAddView {

    /**
     * Called by the base activity to build the presenter later reached as basePresenter, which
     * handles the name check, create and update requests.
     */
    override fun initPresenter(): RouteAddPresenter<IRouteAddView>? {
        return RouteAddPresenter()
    }

    /**
     * Bound in onCreate before any listener or event handler touches the views, so every later use
     * relies on onCreate having run.
     */
    private lateinit var binding: SellerActivityAddRouteBinding
    /**
     * Created lazily on the first name click and then reused, so its listeners are attached only
     * once.
     */
    private var nameCheckPopupWindow: RouteNameCheckPopupWindow? = null
    /**
     * Request code for picking the load address; it is also sent as the "from" extra so the
     * address screen knows which end is being chosen.
     */
    private val USED_ADDRESS_ACTIVITY_ZHUANG_REQUESET_CODE = 10008
    /**
     * Request code for picking the unload address, used the same way as the load code.
     */
    private val USED_ADDRESS_ACTIVITY_XIE_REQUESET_CODE = 10009
    private val ASSIGN_OPERATOR_REQUEST_CODE = 10012
    /**
     * Used only for its helpers: converting coordinates and running route distance searches in
     * setMile.
     */
    private lateinit var mMapView: ZMapView
    /**
     * Last distance from the map search, after dividing the first result by 1000.
     */
    private var mDis: Float? = null
    /**
     * Signers currently selected. After a signer result, routeAddBean.signerList refers to this
     * same list, so later changes to it also reach the bean.
     */
    private val mReceiverIds: ArrayList<RouteSignerBean> = arrayListOf()
    /**
     * The single object sent to createRoute or updateRoute; every input handler writes its part
     * here.
     */
    private lateinit var routeAddBean: RouteAddBean
    private lateinit var publishActivityPopupWindowManager: PublishActivityPopupWindowManager
    private var mDistancePop: DistancePopupWindow? = null
    private var isEdit: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.seller_activity_add_route)
        initMap()
        setContrl()
        routeAddBean = RouteAddBean()
        publishActivityPopupWindowManager = PublishActivityPopupWindowManager()
        // In edit mode the extra is true, so isEdit becomes true; otherwise it keeps its false
        // default.
        if (intent.getBooleanExtra("edit", false)) {
            isEdit = intent.getBooleanExtra("edit", false)
        }
        // Registration comes last because EventBus delivers a stored sticky RouteBean during
        // register. isEdit and routeAddBean must already be set, or onRouteEditEvent would return
        // early or touch an uninitialised lateinit field.
        EventBusUtil.getInstance().register(this)
    }

    private fun setContrl() {
        binding.tvRouteText.setOnClickListener(this)
        binding.tvLoadText.setOnClickListener(this)
        binding.tvDownText.setOnClickListener(this)
        binding.tvKiloText.setOnClickListener(this)
        binding.tvSignText.setOnClickListener(this)
        binding.btnCancelRoute.setOnClickListener(this)
        binding.btnAddRoute.setOnClickListener(this)
    }

    private fun initMap() {
        // The map view is built in code and never shown. setOnceLocation(true) asks for a single
        // location fix.
        mMapView = ZMapView(this, false)
        mMapView.locationOption.setOnceLocation(true)
        mMapView.openGPSSetting()
    }

    /**
     * Sticky, so a RouteBean posted before this screen existed still arrives when it registers. In
     * create mode the event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    fun onRouteEditEvent(routeBean: RouteBean) {
        if (!isEdit) {
            return
        }
        routeAddBean.id = routeBean.id
        routeAddBean.routeName = routeBean.routeName
        val loadAddr = routeBean.loadAddr
        routeAddBean.loadAddr = loadAddr
        val unloadAddr = routeBean.unloadAddr
        routeAddBean.unloadAddr = unloadAddr
        routeAddBean.mileage = routeBean.mileage
        // Signers are appended to whatever mReceiverIds already holds. The bean gets the event's
        // own list, not mReceiverIds.
        for (signerBean in routeBean.signerList) {
            mReceiverIds.add(signerBean)
        }
        routeAddBean.signerList = routeBean.signerList
        binding.tvRouteText.setText(routeBean.routeName)

        // Line breaks are removed from the stored address detail so it shows on one line. The bean
        // keeps the original text.
        binding.tvLoadText.setText(if (loadAddr.detail.contains("\n")) loadAddr.detail.replace("\n", "") else loadAddr.detail)
        binding.tvDownText.setText(if (unloadAddr.detail.contains("\n")) unloadAddr.detail.replace("\n", "") else unloadAddr.detail)
        binding.tvKiloText.setText(routeBean.mileage)
        binding.tvKilo.visibility = View.VISIBLE

        // The signer row shows only a count, e.g. three signers display "3".
        binding.tvSignText.setText("" + mReceiverIds.size)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.getInstance().unregister(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Cancel closes the screen without setting a result.
            R.id.btn_cancel_route -> {
                finish()
            }
            R.id.tv_route_text -> {
                showRouteNamePop()
            }
            R.id.tv_load_text -> {
                val params = HashMap<String, Any>()
                params.put("from", USED_ADDRESS_ACTIVITY_ZHUANG_REQUESET_CODE)
                // The picked address comes back in onActivityResult under this request code. The
                // arrival callback does nothing.
                ARouterUtil.getInstance().enterActivity("/sellerplanlib/UsedAddressActivity", params, this, object : NavCallback() {
                    override fun onArrival(postcard: Postcard) {

                    }
                }, USED_ADDRESS_ACTIVITY_ZHUANG_REQUESET_CODE)
            }
            R.id.tv_down_text -> {
                val params = HashMap<String, Any>()
                params.put("from", USED_ADDRESS_ACTIVITY_XIE_REQUESET_CODE)
                ARouterUtil.getInstance().enterActivity("/sellerplanlib/UsedAddressActivity", params, this, object : NavCallback() {
                    override fun onArrival(postcard: Postcard) {

                    }
                }, USED_ADDRESS_ACTIVITY_XIE_REQUESET_CODE)
            }
            R.id.tv_kilo_text -> {
                showDistancePop()
            }
            R.id.tv_sign_text -> {
                val params = HashMap<String, Any>()
                // The current selection is passed along so the signer screen can start from it.
                // The new list returns in onActivityResult with result code 10012.
                params.put("signers", mReceiverIds)
                val from = resources.getString(R.string.seller_route_add_title)
                params.put("from", from)
                ARouterUtil.getInstance().enterActivity("/sellerplanlib/AssignOperatorActivity", params, this, object : NavCallback() {
                    override fun onArrival(postcard: Postcard) {

                    }
                }, ASSIGN_OPERATOR_REQUEST_CODE)
            }
            R.id.btn_add_route -> {
                // Edit mode checks name, distance and signers but not the address fields, which
                // the sticky event already filled. It then calls updateRoute instead of
                // createRoute.
                if (isEdit) {
                    if (TextUtils.isEmpty(binding.tvRouteText.text.toString().trim())) {
                        ToastUtil.shortToast(this, "请填写线路名称")
                        return
                    }
                    if (TextUtils.isEmpty(binding.tvKiloText.text.toString().trim())) {
                        ToastUtil.shortToast(this, "请填写运输距离")
                        return
                    }

                    if(mReceiverIds.size < 1){
                        ToastUtil.shortToast(this, "请选择签收员")
                        return
                    }

                    // Returning here keeps the create branch below from also running.
                    basePresenter!!.updateRoute(this, routeAddBean)
                    return
                }
                // Create mode checks the fields in screen order and stops at the first empty one,
                // showing a toast for it. Text is trimmed, so whitespace alone counts as empty.
                if (TextUtils.isEmpty(binding.tvRouteText.text.toString().trim())) {
                    ToastUtil.shortToast(this, "请填写线路名称")
                    return
                }
                if (TextUtils.isEmpty(binding.tvLoadText.text.toString().trim())) {
                    ToastUtil.shortToast(this, "请选择装货地址")
                    return
                }
                if (TextUtils.isEmpty(binding.tvDownText.text.toString().trim())) {
                    ToastUtil.shortToast(this, "请选择卸货地址")
                    return
                }
                if (TextUtils.isEmpty(binding.tvKiloText.text.toString().trim())) {
                    ToastUtil.shortToast(this, "请填写运输距离")
                    return
                }
                if(mReceiverIds.size < 1){
                    ToastUtil.shortToast(this, "请选择签收员")
                    return
                }

                // On success the presenter calls back createRoute below, which ends the activity.
                basePresenter!!.createRoute(this, routeAddBean)
            }
        }
    }

    /**
     * 显示线路名称dialog
     */
    private fun showRouteNamePop() {
        // First use builds the popup and attaches its listeners. Later uses only prefill the edit
        // box with the current name and put the cursor at its end.
        if (nameCheckPopupWindow == null) {
            nameCheckPopupWindow = RouteNameCheckPopupWindow(this, binding.tvRouteText)
            nameCheckPopupWindow!!.cancelOnClickListener(View.OnClickListener {
                nameCheckPopupWindow!!.dismiss()
            })
            nameCheckPopupWindow!!.setRouteNamePopupWindowDismissListener(object : PopupWindow.OnDismissListener { //添加pop窗口关闭事件
                override fun onDismiss() {
                    // Closing the popup by any means hides the "name exists" hint and the
                    // keyboard, so a reopened popup starts clean.
                    nameCheckPopupWindow!!.tvRouteHint.visibility = View.GONE
                    SoftInputUtil.getSoftInputUtil().closeSoftInput(this@AddRouteActivity, nameCheckPopupWindow!!.editRouteName)
                }
            })

            nameCheckPopupWindow!!.saveOnClickListener(View.OnClickListener {
                // All spaces are removed, not just the ends, before the empty check and the
                // presenter call. For example, " a b " is checked as "ab".
                if (TextUtils.isEmpty(nameCheckPopupWindow!!.editRouteName.text.toString().replace(" ", ""))) {
                    ToastUtil.shortToast(this, "线路名称不能为空！")
                    return@OnClickListener
                }
                // The presenter's answer arrives in routeName(isExist), which decides whether the
                // popup closes.
                basePresenter!!.routeName(this, nameCheckPopupWindow!!.editRouteName.text.toString().replace(" ", ""))
            })
        } else {
            if (!TextUtils.isEmpty(binding.tvRouteText.text.toString())) {
                nameCheckPopupWindow!!.editRouteName.setText(binding.tvRouteText.text.toString())
                nameCheckPopupWindow!!.editRouteName.setSelection(binding.tvRouteText.text.toString().length)
            }
        }
        nameCheckPopupWindow!!.showBottom()
        // The keyboard is opened each time the popup appears, so the user can type at once.
        SoftInputUtil.getSoftInputUtil().showSoftInput(this, nameCheckPopupWindow!!.editRouteName)
    }

    //显示运输距离
    private fun showDistancePop() {
        if (mDistancePop == null) {
            // Built once through the manager. The arguments are a dismiss listener, a cancel click
            // and a confirm click, in that order.
            mDistancePop = publishActivityPopupWindowManager.getDistancePopupWindow(this, PopupWindow.OnDismissListener {

            }, View.OnClickListener {
                if (mDistancePop!!.isShowing) {
                    mDistancePop!!.dismiss()
                }
            }, View.OnClickListener {
                if (mDistancePop!!.isShowing) {
                    // Confirm accepts any non-empty text: it shows it, stores the trimmed value as
                    // mileage and reveals the unit label. Empty input shows the distance hint
                    // toast and leaves the popup open.
                    if (!TextUtils.isEmpty(mDistancePop!!.editText.text.toString())) {
                        mDistancePop!!.dismiss()
                        binding.tvKiloText.setText(mDistancePop!!.editText.text)
                        routeAddBean.mileage = mDistancePop!!.editText.text.toString().trim()
                        binding.tvKilo.visibility = View.VISIBLE
                    } else {
                        ToastUtil.shortToast(this, resources.getString(R.string.seller_route_distance_hint))
                    }
                }
            })
        }
        mDistancePop!!.showBottom()
    }

    /**
     * 计算里程
     */
    private fun setMile() {
        // Runs after each address pick. It needs both ends set, so the first pick alone computes
        // nothing.
        val route = routeAddBean
        if (route.loadAddr == null) return
        if (route.unloadAddr == null) return
        val loadAddr = route.loadAddr
        val unloadAddr = route.unloadAddr
        val lat1 = loadAddr.lat
        val lon1 = loadAddr.lon
        val lat2 = unloadAddr.lat
        val lon2 = unloadAddr.lon

        var point1: LatLonPoint? = null
        var point2: LatLonPoint? = null
        // A coordinate is used only if both latitude and longitude are above zero. Otherwise that
        // point stays null and no search starts. Note the converter takes longitude first.
        if (lat1 > 0 && lon1 > 0) {
            point1 = mMapView.convertToLatLonPoint(lon1, lat1)
        }
        if (lat2 > 0 && lon2 > 0) {
            point2 = mMapView.convertToLatLonPoint(lon2, lat2)
        }
        if (point1 != null && point2 != null) {
            // The search is asynchronous. Only the success callback changes state; start,
            // complete, error and fail do nothing.
            mMapView.calculateRouteDistance(point1, point2)
                    .setDistanceSearchListener(object : ZDistanceSearchListener {
                        override fun onDistanceSearchComplete() {

                        }

                        override fun onDistanceSearchError(e: Throwable) {
                        }

                        override fun onDistanceSearchStart() {

                        }

                        override fun onDistanceSearched(distanceResult: DistanceResult, distanceList: java.util.ArrayList<Float>) {
                            if (distanceList.size > 0) {
                                // Only the first distance is used, divided by 1000. For example,
                                // 12500f becomes 12.5 and shows as "12.5". This replaces any
                                // distance typed earlier.
                                mDis = distanceList[0] / 1000//获取运输距离
                                var bean = routeAddBean
                                bean.mileage = "" + mDis
                                binding.tvKiloText.setText("" + mDis) //将运输距离显示在tvKiloText
                            }
                        }

                        override fun onDistanceSearchFail(message: String) {

                        }

                    })
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is matched first, then the request code: 10003 carries an address and
        // 10012 carries signers.
        when (resultCode) {
            10003 -> {
                if (requestCode == USED_ADDRESS_ACTIVITY_ZHUANG_REQUESET_CODE) {
                    if (data != null) {
                        val bundle = data.getBundleExtra("selected_address")
                        // The address is read from a Bundle nested under the same key as the
                        // extra. The code assumes that Bundle is present.
                        var addressBean = bundle!!.getParcelable<AddressBean>("selected_address")
                        if (addressBean != null) {
                            binding.tvLoadText.setText(addressBean.addrDetail)
                            // detail is copied from addrDetail because the edit path and the
                            // displayed text read detail.
                            addressBean.detail = addressBean.addrDetail
                            routeAddBean.loadAddr = addressBean
                        }
                        // Runs even if no address was parsed, in which case it works with whatever
                        // addresses the bean already holds.
                        setMile()
                    }
                } else if (requestCode == USED_ADDRESS_ACTIVITY_XIE_REQUESET_CODE) {
                    if (data != null) {
                        val bundle = data.getBundleExtra("selected_address")
                        var addressBean = bundle!!.getParcelable<AddressBean>("selected_address")
                        if (addressBean != null) {
                            binding.tvDownText.setText(addressBean.addrDetail)
                            addressBean.detail = addressBean.addrDetail
                            routeAddBean.unloadAddr = addressBean
                        }
                        setMile()
                    }
                }
            }
            10012 -> {//签收员
                if (requestCode == ASSIGN_OPERATOR_REQUEST_CODE && data != null) {
                    var receiverList = data.getParcelableArrayListExtra<RouteSignerBean>("receivers")
                    // The returned list replaces the selection instead of adding to it, so
                    // removals made on the signer screen carry over.
                    mReceiverIds.clear()
                    mReceiverIds.addAll(receiverList!!)

                    if (mReceiverIds != null) {
                        binding.tvSignText.setText("" + mReceiverIds.size)
                        // From here on the bean and this activity share one list object.
                        routeAddBean.signerList = mReceiverIds
                    }
                }
            }
        }
    }

    override fun createRoute() {
        var intent = Intent()
        intent.putExtra("type", 1)
        ToastUtil.shortToast(this, "添加成功")
        // 222 is the result code the caller receives; type 1 marks a new route and type 2 below
        // marks an edit.
        setResult(222, intent)
        finish()
    }

    override fun updateRoute() {
        var intent = Intent()
        intent.putExtra("type", 2)
        ToastUtil.shortToast(this, "修改成功")
        setResult(222, intent)
        finish()
    }

    /**
     * Presenter callback for the name check. A free name is copied with all spaces removed and
     * stored trimmed in the bean, then the popup closes. A taken name keeps the popup open and
     * shows the hint.
     */
    override fun routeName(isExist: Boolean) {
        if (!isExist) {
            binding.tvRouteText.setText(nameCheckPopupWindow!!.editRouteName.text.toString().replace(" ", ""))
            routeAddBean.routeName = binding.tvRouteText.text.toString().trim()
            nameCheckPopupWindow!!.tvRouteHint.visibility = View.GONE
            nameCheckPopupWindow!!.dismiss()
        } else {
            nameCheckPopupWindow!!.tvRouteHint.visibility = View.VISIBLE
        }
    }
}
