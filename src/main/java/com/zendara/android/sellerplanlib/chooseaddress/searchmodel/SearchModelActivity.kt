/*
 * Lets the user search for a place by keyword, pick one result and then fill in contact details
 * for it, so that an address is created or updated through the presenter. Text typed in the search
 * field, the keyboard action key and the edit-mode start-up all go through doSearch, whose results
 * reach onPoiSearched. mCurrentSearch is shared between these paths so that stale results are
 * dropped. A list tap copies the chosen place into mSelectedEntity and opens a bottom popup, and
 * its confirm button validates the phone number before saveAddress and addAddress send the entity.
 * If a search with no city finds nothing, a one-shot location starts and the search is repeated
 * for the located city.
 */
package com.zendara.android.sellerplanlib.chooseaddress.searchmodel

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cc.solrevel.amaplib.ZMapView
import cc.solrevel.amaplib.dto.LocationData
import cc.solrevel.amaplib.listeners.ZLocationListener
import cc.solrevel.amaplib.listeners.ZPoiSearchListener
import cc.solrevel.zpopupwindowlib.ZPopupWindow
import cc.solrevel.zrecyclerviewlib.RvItemClickListener
import cc.solrevel.zrecyclerviewlib.ZRecyclerView

import com.amap.api.services.core.PoiItem
import com.amap.api.services.core.SuggestionCity
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.zendara.android.commonlib.utils.ARouterUtil
import com.zendara.android.commonlib.utils.ClickUtil
import com.zendara.android.commonlib.utils.DensityUtil
import com.zendara.android.commonlib.utils.RegularExpressionUtil
import com.zendara.android.commonlib.utils.ToastUtil
import com.zendara.android.commonlib.zview.ToolBarView
import com.zendara.android.popdialoglib.NormalDialog
import com.zendara.android.sellercommonlib.R
import com.zendara.android.sellercommonlib.base.SellerBasePActivity
import com.zendara.android.sellercommonlib.bean.AddressBean
import com.zendara.android.sellercommonlib.bean.RefreshDataBean
import com.zendara.android.sellercommonlib.bean.SearchAddressBean
import com.zendara.android.sellercommonlib.utils.DataChangeUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.zendara.android.sellercommonlib.RouterList

/**
 * The route path lets the map screen and other callers open this screen by router path. The intent
 * extras it reads are the same keys that startActivity passes on.
 */
@Route(path = RouterList.PLAN_SEARCH_MODE)
class SearchModelActivity : SellerBasePActivity<ISearchAddrView, SearchAddrPresent<ISearchAddrView>>(), View.OnClickListener, ISearchAddrView, TextView.OnEditorActionListener, PoiSearch.OnPoiSearchListener, TextWatcher, RvItemClickListener {
    /**
     * Request code read from the "code" extra. It is only forwarded when routing to the map
     * screen.
     */
    private var mRequestCode = 0
    private var mOperateType = 0//-1:默认值 ，0：编辑，1：新增
    /**
     * Address type from the "type" extra, sent unchanged to both the create and the update call.
     */
    private var mAddressType = 0
    /**
     * The address being built or edited. It comes from the "entity" extra, is created on the first
     * list tap if absent, and is the object that the popup fills and addAddress sends.
     */
    private var mSelectedEntity: AddressBean? = null
    /**
     * The edit-mode addrDetail as received. The part after its first newline is the extra detail
     * shown in the popup's address field.
     */
    private var mOldAddress: String? = null
    private var mAddressEt: EditText? = null
    private var mAddressTv: TextView? = null
    private var mAddressOtherNameEt: EditText? = null
    private var mWindowTitleTv: TextView? = null
    private var mSearchEt: EditText? = null
    private var mSearchZRecylerView: ZRecyclerView? = null
    private var mList: MutableList<SearchAddressBean>? = null
    private var mAdapter: AddressSearchedAdapter? = null
    private var mPhoneEt: EditText? = null
    private var mConfirmTv: TextView? = null
    private var mNameEt: EditText? = null
    private var mLocationTv: TextView? = null
    private var mZMapView: ZMapView? = null
    private var mDismissTv: TextView? = null
    /**
     * Id used for the save. In edit mode showEditPop copies it from the entity, and saveAddress
     * writes it back before sending.
     */
    private var mAddrId = 0
    /**
     * True from each doSearch until an empty city-less result triggers the location fallback. It
     * also gates the failure toasts.
     */
    private var isDoSearch = false
    /**
     * Keyword of the latest search. Results and errors whose keyword differs are ignored, so a
     * slow reply for older text cannot overwrite newer results.
     */
    private var mCurrentSearch = ""
    /**
     * Built on first use in showEditPop and reused afterwards. Later calls only refill its fields.
     */
    private var mEditPopWindow: ZPopupWindow? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map view must exist before init, because init may call doSearch, which dereferences
        // mZMapView.
        mZMapView = ZMapView(this@SearchModelActivity)
        mZMapView!!.setOnceLocation(true)
                .setLocationListener(object : ZLocationListener {
                    override fun onLocationStart() {}
                    override fun onLocationNext(locationData: LocationData) {
                        // Repeats the current search text, limited to the located city. Because
                        // query.city is then set, an empty result here does not start another
                        // location.
                        doSearch(mSearchEt!!.text.toString(),"",locationData.currentCity)
                    }

                    override fun onLocationError(throwable: Throwable) {}
                    override fun onLocationComplete() {}
                    override fun onLocationFail(error: String) {}
                })
        // init runs before setContrl, so the setText in init does not reach onTextChanged. Edit
        // mode starts its first search explicitly instead.
        init()
        setContrl()
    }

    override fun initPresenter(): SearchAddrPresent<ISearchAddrView> {
        return SearchAddrPresent()
    }

    private fun init() {
        setContentView(R.layout.seller_activity_search_address)
        // operateType defaults to -1 when the extra is missing. addAddress treats every value
        // other than 1 as an update.
        mOperateType = intent.getIntExtra("operateType", -1)
        mRequestCode = intent.getIntExtra("code", -1)
        mSelectedEntity = intent.getParcelableExtra("entity")
        mAddressType = intent.getIntExtra("type", 0)
        val toolBarView = findViewById<ToolBarView>(R.id.toolbar_search_address)
        toolBarView.backTv.text = resources.getString(R.string.seller_choose_address_model)
        toolBarView.titleTv.text = resources.getString(R.string.seller_search_model_title)
        toolBarView.backTv.setOnClickListener(this)
        toolBarView.rightTwoTv.text = "地图选点"
        toolBarView.rightTwoTv.setTextColor(resources.getColor(R.color.color_0066ff))
        // Opening the map picker also finishes this screen. Without location permission a prompt
        // is shown first.
        toolBarView.rightTwoTv.setOnClickListener {
            if (ClickUtil.isFastClick()) return@setOnClickListener
            if (!hasPermission(*permissions)) {
                showTipDialog()
            } else {
                startActivity("/sellerplanlib/AMapModelActivity")
                finish()
            }
        }
        mSearchEt = findViewById(R.id.et_search)
        mSearchZRecylerView = findViewById(R.id.ry_search_list)
        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        linearLayoutManager.isSmoothScrollbarEnabled = true
        linearLayoutManager.isAutoMeasureEnabled = true
        mList = ArrayList()
        mSearchZRecylerView!!.layoutManager = linearLayoutManager
        mAdapter = AddressSearchedAdapter(mList!!)
        mSearchZRecylerView!!.adapter = mAdapter
        mSearchZRecylerView!!.setRvItemClickListener(this)
        // In edit mode the field shows addrDetail with its newlines removed, with the cursor at
        // the end. The search still uses the raw addrDetail.
        if (mOperateType == 0 && mSelectedEntity != null) {
            mOldAddress = mSelectedEntity!!.addrDetail
            mSearchEt!!.setText(if (!TextUtils.isEmpty(mOldAddress) && mOldAddress!!.contains("\n")) mSelectedEntity!!.addrDetail.replace("\n", "") else mSelectedEntity!!.addrDetail)
            mSearchEt!!.setSelection(if (!TextUtils.isEmpty(mOldAddress) && mOldAddress!!.contains("\n")) mSelectedEntity!!.addrDetail.replace("\n", "").length else mSelectedEntity!!.addrDetail.length)
            doSearch(mSelectedEntity!!.addrDetail, null, null)
        }
    }

    private fun setContrl() {
        mSearchEt!!.addTextChangedListener(this)
        mSearchEt!!.setOnEditorActionListener(this)
    }

    /**
     * Cancel only closes the prompt. Agreeing opens the map screen and finishes this one, just as
     * the toolbar button does when permission is already held.
     */
    private fun showTipDialog() {
        val mNoPermissionDialog = NormalDialog(this, true)
        mNoPermissionDialog.showNoPermissionDialog()
        mNoPermissionDialog.setShowEnsure(true)
        mNoPermissionDialog.setShowTitle(true)
        mNoPermissionDialog.setTvContentText("我们将获取你的位置信息用于创建当前位置的线路地址，是否同意。")
        mNoPermissionDialog.setShowCancel(true)
        mNoPermissionDialog.setOnCancelClickListener { mNoPermissionDialog.closeDialog() }
        mNoPermissionDialog.setOnEnsureClickListener {
            startActivity("/sellerplanlib/AMapModelActivity")
            finish()
        }
        mNoPermissionDialog.setCancel("取消")
        mNoPermissionDialog.setTvSureText("同意")
    }

    private val permissions = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    )

    /**
     * Forwards the extras that init read, so the routed screen gets the same type, mode, request
     * code and entity.
     */
    private fun startActivity(routeString: String) {
        val map: HashMap<String, Any> = HashMap()
        map["type"] = mAddressType
        map["operateType"] = mOperateType
        map["code"] = mRequestCode
        if (mSelectedEntity != null) {
            map["entity"] = mSelectedEntity!!
        }
        ARouterUtil.getInstance().enterActivity(routeString, map)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_back -> {
                finish()
            }
            R.id.tv_dismiss -> {
                dismissModelWindow()
            }
            // The phone number is checked in stages and can be rewritten with dashes at each
            // stage. The save is skipped, with no message, if the name or the number is empty.
            R.id.tv_confirm -> {
                var phoneNumber = mPhoneEt!!.text.toString()
                if (RegularExpressionUtil.isBeginZero(phoneNumber)) {
                    // A number starting with 0 must pass isFixedTelephone. It must also be 10 to
                    // 11 characters long after a listed three-digit prefix, or 11 to 12 otherwise.
                    // For example, "01012345678" has 11 characters with prefix "010" and passes,
                    // while "05711234567" also passes through the 11 to 12 branch.
                    if (!RegularExpressionUtil.isFixedTelephone(phoneNumber) || !(containsFixedDigit(phoneNumber) && phoneNumber.length in 10..11) && !(!containsFixedDigit(phoneNumber) && phoneNumber.length in 11..12)) {
                        ToastUtil.shortToast(this, getString(R.string.seller_please_input_right_fixed_telephone))
                        return
                    } else {
                        phoneNumber = formatFixedTelephone(phoneNumber)
                    }
                }

                // Checks the mobile format for numbers that start with 1, or that start with
                // neither 0 nor 4. Fixed numbers formatted above start with 0 and skip this check.
                if ((RegularExpressionUtil.isBeginOne(phoneNumber) || !RegularExpressionUtil.isBeginZero(phoneNumber) && !RegularExpressionUtil.isBeginFour(phoneNumber)) && !RegularExpressionUtil.isTelephone(phoneNumber)) {
                    ToastUtil.shortToast(this, getString(R.string.seller_please_input_right_telephone))
                    return
                }
                // A number starting with 4 must pass is400FixedTelephone. It is then split
                // 3-3-rest, so "4001234567" becomes "400-123-4567".
                if (RegularExpressionUtil.isBeginFour(phoneNumber)) {
                    if (!RegularExpressionUtil.is400FixedTelephone(phoneNumber)) {
                        ToastUtil.shortToast(this, getString(R.string.seller_please_input_right_400_fixed_telephone))
                        return
                    } else {
                        val one = phoneNumber.substring(0, 3)
                        val two = phoneNumber.substring(3, 6)
                        val three = phoneNumber.substring(6)
                        phoneNumber = "$one-$two-$three"
                    }

                }
                if (TextUtils.isEmpty(mNameEt!!.text) || TextUtils.isEmpty(phoneNumber)) return
                saveAddress(phoneNumber)
            }
            else -> {
            }
        }
    }

    /**
     * Inserts a dash after the three-digit prefix for listed codes, otherwise after four digits.
     * For example, "01012345678" becomes "010-12345678" and "05711234567" becomes "0571-1234567".
     */
    private fun formatFixedTelephone(origin: String): String {
        return if (containsFixedDigit(origin)) {
            val one = origin.substring(0, 3)
            val two = origin.substring(3, origin.length)
            "$one-$two"
        } else {
            val one = origin.substring(0, 4)
            val two = origin.substring(4, origin.length)
            "$one-$two"
        }
    }

    /**
     * True only when the first three characters are one of the listed three-digit prefixes. It
     * expects at least three characters, since substring(0, 3) throws on shorter input.
     */
    private fun containsFixedDigit(origin: String): Boolean {
        val digit = origin.substring(0, 3)
        return "010" == digit || "020" == digit || "021" == digit || "022" == digit || "023" == digit || "024" == digit || "025" == digit || "027" == digit || "028" == digit || "029" == digit
    }

    /**
     * Copies the popup fields into the entity. addrDetail keeps the text before its first newline,
     * and the popup's address field is appended after a newline when it is non-empty. For example,
     * "Street 5\nRoom 3" with "Room 4" becomes "Street 5\nRoom 4", and with an empty field it
     * becomes "Street 5".
     */
    private fun saveAddress(phoneNumber: String) {
        if (mSelectedEntity != null) {
            mSelectedEntity!!.contacts = mNameEt!!.text.toString()
            mSelectedEntity!!.contactsTel = phoneNumber
            mSelectedEntity!!.addrAlias = mAddressOtherNameEt!!.text.toString()
            mSelectedEntity!!.addrDetail = mSelectedEntity!!.addrDetail.substringBefore("\n") + if (TextUtils.isEmpty(mAddressEt!!.text)) "" else "\n" + mAddressEt!!.text
            mSelectedEntity!!.id = mAddrId
        } else {
            mSelectedEntity = AddressBean()
            mSelectedEntity!!.contacts = mNameEt!!.text.toString()
            mSelectedEntity!!.contactsTel = phoneNumber
            mSelectedEntity!!.addrAlias = mAddressOtherNameEt!!.text.toString()
            mSelectedEntity!!.addrDetail = mSelectedEntity!!.addrDetail + if (TextUtils.isEmpty(mAddressEt!!.text)) "" else "\n" + mAddressEt!!.text
            mSelectedEntity!!.id = mAddrId
        }
        addAddress(mSelectedEntity!!)
    }

    /**
     * Both loops trim characters at or below a space from each end of the same field text. For
     * example, "  abc " gives "abc". Whitespace-only text clears a non-empty list and returns. If
     * the list is already empty, it falls through to a search with the empty keyword.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val searchText = mSearchEt!!.text.toString()
        var st = 0
        var end = searchText.length - 1
        var left = false
        while (st <= end) {
            val charAt1: Char = if (!left) searchText[st] else searchText[end]
            val val1 = charAt1 <= ' '
            if (!left) {
                if (!val1) {
                    left = true
                } else {
                    st++
                }
            } else {
                if (!val1) {
                    break
                }
                end--
            }
        }
        val keyword = searchText.subSequence(st, end + 1).toString()
        val inputText = mSearchEt!!.text.toString()
        var ste = 0
        var ende = inputText.length - 1
        var leftSt = false
        while (ste <= ende) {
            val charAtSt: Char = if (!leftSt) inputText[ste] else inputText[ende]
            val valSt = charAtSt <= ' '
            if (!leftSt) {
                if (!valSt) {
                    leftSt = true
                } else {
                    ste++
                }
            } else {
                if (!valSt) {
                    break
                }
                ende--
            }
        }
        val trimmedInput = inputText.subSequence(ste, ende + 1).toString()
        if (TextUtils.isEmpty(trimmedInput) && mList!!.size > 0) {
            mList!!.clear()
            mAdapter!!.notifyDataSetChanged()
            return
        }
        doSearch(keyword,null,null)
    }

    /**
     * Every search asks for page 0 with up to 10 items. It replaces the map view's search listener
     * each time, so only the latest listener receives results.
     */
    private fun doSearch(keyword: String, poiType: String?, city: String?) {
        isDoSearch = true
        mCurrentSearch = keyword
        val mQuery = PoiSearch.Query(keyword, poiType, city)
        mQuery.pageSize = 10 // 设置每页最多返回多少条poiitem
        mQuery.pageNum = 0 // 设置查第一页

        // 经amaplib查询，结果按PoiSearch的回调交给onPoiSearched
        mZMapView!!.setPoiSearchListener(object : ZPoiSearchListener {
            override fun onPoiSearchStart() {}
            override fun onPoiItemSearched(poiItem: PoiItem, errorCode: Int) {}
            override fun onPoiSearchNext(pois: List<PoiItem>, suggestionCityList: List<SuggestionCity>) {
                // Wraps the returned items in a PoiResult with code 1000. This lets them pass
                // through the same onPoiSearched path as the PoiSearch callback.
                onPoiSearched(PoiResult.createPagedResult(mQuery, null, null, suggestionCityList, mQuery.pageSize, 1, ArrayList(pois)), 1000)
            }
            override fun onPoiSearchComplete() {}
            override fun onPoiSearchError(e: Throwable) {
                if (!TextUtils.equals(keyword, mCurrentSearch)) return
                mList!!.clear()
                mAdapter!!.notifyDataSetChanged()
                if (isDoSearch) {
                    showToast("POI搜索失败：${e.message}")
                }
            }
            override fun onPoiSearchFail(message: String) {}
        }).poiSearch(keyword, poiType, city, mQuery.pageSize) // 异步搜索
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // With a key event it acts only on key-up, so one Enter press does not search twice.
        return if (actionId == EditorInfo.IME_ACTION_SEND || event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
            if (event == null || event.action == KeyEvent.ACTION_UP) {
                val searchKeyWord = v!!.text.toString()
                // Empty text only shows a toast. It is still consumed, so no search and no default
                // action happen.
                if (TextUtils.isEmpty(searchKeyWord)) {
                    ToastUtil.shortToast(this, "请输入搜索内容")
                    return true
                }
                doSearch(searchKeyWord,null,null)
            }
            true
        } else {
            false
        }
    }

    override fun onPoiItemSearched(poiItem: PoiItem, i: Int) {}
    /**
     * Results for any keyword other than mCurrentSearch are dropped. On code 1000 the list is
     * rebuilt in result order.
     */
    override fun onPoiSearched(poiResult: PoiResult, errorCode: Int) {
        if (!TextUtils.equals(poiResult.query.queryString, mCurrentSearch)) {
            return
        }
        if (errorCode == 1000) {
            val list = poiResult.pois
            mList!!.clear()

            for ( i in list.indices) {
                val item = list[i]
                val title = item.title
                val city = item.cityName
                val pro = item.provinceName
                val detailName = item.snippet
                val adCode = item.adCode
                val data = SearchAddressBean()
                data.aName = title
                data.aDetail = detailName
                data.adCode = adCode
                // The first result gets type 1 and every later one gets type 2, presumably so the
                // adapter can style the first row.
                if (i == 0) {
                    data.type = 1
                } else {
                    data.type = 2
                }
                val latLonPoint = item.latLonPoint
                // Coordinates are stored as strings, and onRvItemClick parses them back to Double.
                data.lat = latLonPoint.latitude.toString() + ""
                data.lon = latLonPoint.longitude.toString() + ""
                mList!!.add(data)
            }

            // If a search without a city finds nothing, a one-shot location is started, and its
            // callback repeats the current text limited to the located city.
            if (mList!!.size <= 0 && isDoSearch && TextUtils.isEmpty(poiResult.query.city)) {
                mAdapter!!.notifyDataSetChanged()
                mZMapView!!.startLocation()
                // Cleared so that failure toasts stay silent until the next doSearch sets it
                // again.
                isDoSearch = false
            } else {
                mAdapter!!.notifyDataSetChanged()
            }
        } else {
            // Error codes other than 1000 keep the old list and only show a toast while isDoSearch
            // is true.
            if (isDoSearch) {
                showToast("POI搜索失败：$errorCode")
            }
        }
    }

    private fun dismissModelWindow() {
        if (mEditPopWindow != null) {
            if (mEditPopWindow!!.isShowing) {
                mEditPopWindow!!.dismiss()
            }
        }
    }

    /**
     * Builds the popup only once. Each call then sets the title by mode and fills every field from
     * the entity, so values from an earlier address do not remain.
     */
    private fun showEditPop(data: AddressBean) {
        if (mEditPopWindow == null) {
            val context = this@SearchModelActivity
            @SuppressLint("InflateParams") val contentView: View = View.inflate(context, R.layout.seller_layout_pop_new_add_address, null)
            contentView.setPadding(0, 15, 0, 0)
            mDismissTv = contentView.findViewById(R.id.tv_dismiss)
            mConfirmTv = contentView.findViewById(R.id.tv_confirm)
            mWindowTitleTv = contentView.findViewById(R.id.tv_title)
            mPhoneEt = contentView.findViewById(R.id.phone_et)
            mNameEt = contentView.findViewById(R.id.name_et)
            mAddressEt = contentView.findViewById(R.id.address_et)
            mAddressTv = contentView.findViewById(R.id.address_tv)
            mLocationTv = contentView.findViewById(R.id.location_tv)
            mAddressOtherNameEt = contentView.findViewById(R.id.address_other_name_et)
            mConfirmTv!!.setOnClickListener(this)
            mDismissTv!!.setOnClickListener(this)
            // The name and phone watchers mirror each other. The confirm text switches colour only
            // when both fields are non-empty, whichever field changes last.
            mNameEt!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(mPhoneEt!!.text)) {
                        mConfirmTv!!.setTextColor(-0xff9901)
                    } else {
                        mConfirmTv!!.setTextColor(-0x666667)
                    }
                }
            })
            mPhoneEt!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(mNameEt!!.text)) {
                        mConfirmTv!!.setTextColor(-0xff9901)
                    } else {
                        mConfirmTv!!.setTextColor(-0x666667)
                    }
                }
            })
            mEditPopWindow = object : ZPopupWindow(this@SearchModelActivity) {
                override fun generateCustomView(context: Context): View {
                    return contentView
                }
            }
            // The popup fills the screen height minus 80 dp.
            mEditPopWindow!!.height = DensityUtil.getScreenH(context) - DensityUtil.dp2px(context, 80f)
        }
        if (mOperateType == 0) {
            mWindowTitleTv!!.setText(R.string.seller_edit_title)
            mAddrId = data.id
        } else {
            mWindowTitleTv!!.setText(R.string.seller_add_address)
        }
        mLocationTv!!.text = data.addr
        mAddressTv!!.text = data.addrDetail
        var phone = data.contactsTel
        // Strips the dashes added on confirm, so "010-12345678" is shown as "01012345678" and goes
        // through the same checks again when the user confirms.
        if (phone != null && phone.contains("-")) phone = phone.split("-").joinToString(separator = "")
        mPhoneEt!!.setText(phone)
        mAddressOtherNameEt!!.setText(data.addrAlias)
        if (mOperateType == 0 && !TextUtils.isEmpty(mOldAddress) && mOldAddress!!.contains("\n")) {
            // Shows the part after the first newline of the original edit-mode address, which is
            // the extra detail that saveAddress appends.
            mAddressEt!!.setText(mOldAddress!!.split("\n").toTypedArray()[1])
        } else {
            mAddressEt!!.setText("")
        }
        mNameEt!!.setText(data.contacts)
        mEditPopWindow!!.showBottom()
    }

    /**
     * Mode 1 creates a new address. Every other mode updates the address with entity.id, using the
     * county, coordinates and contact fields set on the entity.
     */
    private fun addAddress(entity: AddressBean) {
        if (mOperateType == 1) {
            basePresenter!!.shipperAddressCreate(this, mAddressType, entity.county, entity.addrDetail, entity.addrAlias, entity.lon, entity.lat, entity.contacts, entity.contactsTel)
        } else {
            basePresenter!!.shipperAddressUpdate(this, entity.id, mAddressType, entity.county, entity.addrDetail, entity.addrAlias, entity.lon, entity.lat, entity.contacts, entity.contactsTel)
        }
    }

    /**
     * Dismisses the edit popup only if it was built and is showing.
     */
    override fun closeAddAddressPopupWindow() {
        if (mEditPopWindow != null) {
            if (mEditPopWindow!!.isShowing) {
                mEditPopWindow!!.dismiss()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the map view that onCreate created, which also stops any pending location.
        mZMapView!!.destroy()
    }

    override fun afterTextChanged(editable: Editable) {}
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    /**
     * Posts a RefreshDataBean(true) through DataChangeUtils, so that listeners elsewhere can
     * reload their address data.
     */
    override fun notificationUpdateList() {
        DataChangeUtils.getInstance().postData(RefreshDataBean(true))
    }

    /**
     * Copies the tapped result into the entity. The detail falls back to the name when empty, the
     * coordinates are parsed from strings and adCode goes into county. In edit mode the existing
     * entity keeps its id, while a new entity takes mAddrId.
     */
    override fun onRvItemClick(view: View, position: Int, realPosition: Int) {
        val addressBean = mList!![position]
        if (mSelectedEntity != null) {
            mSelectedEntity!!.addr = addressBean.aName
            mSelectedEntity!!.addrDetail = if (!TextUtils.isEmpty(addressBean.aDetail)) addressBean.aDetail else addressBean.aName
            mSelectedEntity!!.lon = addressBean.lon.toDouble()
            mSelectedEntity!!.lat = addressBean.lat.toDouble()
            mSelectedEntity!!.county = addressBean.adCode
        } else {
            mSelectedEntity = AddressBean()
            mSelectedEntity!!.addr = addressBean.aName
            mSelectedEntity!!.addrDetail = if (!TextUtils.isEmpty(addressBean.aDetail)) addressBean.aDetail else addressBean.aName
            mSelectedEntity!!.lon = addressBean.lon.toDouble()
            mSelectedEntity!!.lat = addressBean.lat.toDouble()
            mSelectedEntity!!.county = addressBean.adCode
            mSelectedEntity!!.id = mAddrId
        }
        showEditPop(mSelectedEntity!!)
    }


}
