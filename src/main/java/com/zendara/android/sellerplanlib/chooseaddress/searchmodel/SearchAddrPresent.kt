/*
 * Checks that a contact name and phone are given, then sends a shipper address edit or creation
 * through SearchAddrModel with a listener that drives the view. The listener shows a progress
 * dialog on start and closes it on error or completion. On a login error it also calls
 * refreshToken. On success it shows a toast, closes the popup, asks the list to update and
 * finishes the screen. init must run first, and the view must be an Activity.
 */
package com.zendara.android.sellerplanlib.chooseaddress.searchmodel

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import cc.solrevel.android.netlib.dto.ErrorData
import cc.solrevel.android.netlib.listeners.OnModelListener
import com.zendara.android.sellercommonlib.base.SellerBasePresenter

class SearchAddrPresent<V : ISearchAddrView> : SellerBasePresenter<V>() {
    /**
     * Stays null until init runs; both request methods dereference it with !!, so calling them
     * earlier throws.
     */
    private var mSearchAddrModel: SearchAddrModel? = null

    override fun init() {
        super.init()
        mSearchAddrModel = SearchAddrModel(this)
    }

    /**
     * 编辑地址
     */
    fun shipperAddressUpdate(
            context: Context?,
            id: Int,
            type: Int,
            county: String?,
            addrDetail: String?,
            addrAlias: String?,
            lon: Double,
            lat: Double,
            contacts: String?,
            contactsTel: String
    ) {
        // If mViewRef yields null, nothing is validated or sent.
        if (mViewRef.get() != null) {
            // The name is checked before the phone and only the first gap is reported, e.g. both
            // empty gives just the name toast.
            if (TextUtils.isEmpty(contacts)) {
                mViewRef.get()!!.showToast("请输入联系人姓名！")
                return
            }
            if (TextUtils.isEmpty(contactsTel)) {
                mViewRef.get()!!.showToast("请输入联系人电话！")
                return
            }
            val listener: OnModelListener<*> = object : OnModelListener<Boolean> {
                override fun onStart() {
                    mViewRef.get()!!.showProDialog()
                }

                override fun onError(errorData: ErrorData) {
                    mViewRef.get()!!.showToast(errorData.msg)
                    mViewRef.get()!!.closeProDialog()
                }

                // Reuses onError to show the message and close the dialog before calling
                // refreshToken with the caller's context.
                override fun onLogin(errorData: ErrorData) {
                    onError(errorData)
                    refreshToken(context, errorData)
                }

                override fun onCompleted() {
                    mViewRef.get()!!.closeProDialog()
                }

                override fun onNext(data: Boolean) {
                    // A false result shows no message and leaves the screen open.
                    if (data) {
                        // The view is cast to Activity and finished after the list update, so a
                        // view that is not an Activity fails the cast.
                        mViewRef.get()!!.showToast("地址保存成功！")
                        mViewRef.get()!!.closeAddAddressPopupWindow()
                        mViewRef.get()!!.notificationUpdateList()
                        (mViewRef.get() as Activity?)!!.finish()
                    }
                }
            }
            // county, addrDetail and contacts are forced non-null; contacts was already checked
            // non-empty, but a null county or addrDetail throws here. addrAlias may stay null.
            mSearchAddrModel!!.shipperAddressUpdate(listener as OnModelListener<Boolean>, id, type, county!!,
                    addrDetail!!, addrAlias, lon, lat, contacts!!, contactsTel, "v1")
        }
    }

    /**
     * 新建地址
     */
    fun shipperAddressCreate(
            context: Context?,
            type: Int,
            county: String?,
            addrDetail: String?,
            addrAlias: String?,
            lon: Double,
            lat: Double,
            contacts: String?,
            contactsTel: String
    ) {
        if (mViewRef.get() != null) {
            if (TextUtils.isEmpty(contacts)) {
                mViewRef.get()!!.showToast("请输入联系人姓名！")
                return
            }
            if (TextUtils.isEmpty(contactsTel)) {
                mViewRef.get()!!.showToast("请输入联系人电话！")
                return
            }
            val listener: OnModelListener<*> = object : OnModelListener<Long> {
                override fun onStart() {
                    mViewRef.get()!!.showProDialog()
                }

                override fun onError(errorData: ErrorData) {
                    mViewRef.get()!!.showToast(errorData.msg)
                    mViewRef.get()!!.closeProDialog()
                }

                override fun onLogin(errorData: ErrorData) {
                    onError(errorData)
                    refreshToken(context, errorData)
                }

                override fun onCompleted() {
                    mViewRef.get()!!.closeProDialog()
                }

                // Any returned Long counts as success; no value is checked, unlike the Boolean in
                // the update flow.
                override fun onNext(data: Long) {
                    mViewRef.get()!!.showToast("地址保存成功！")
                    mViewRef.get()!!.closeAddAddressPopupWindow()
                    mViewRef.get()!!.notificationUpdateList()
                    (mViewRef.get() as Activity?)!!.finish()
                }
            }
            // Unlike the update call, no id is sent and the nullable fields are passed through
            // without !!.
            mSearchAddrModel!!.shipperAddressCreate(listener as OnModelListener<Long>, type, county, addrDetail,
                    addrAlias, lon, lat, contacts, contactsTel, "v1")
        }
    }
}
