/*
 * Validates the shipper address form and sends create or update requests through AMapModel,
 * reporting progress and results to the attached view. Each request method first checks that a
 * view is still attached and that the contact name and phone are non-empty. It then builds an
 * OnModelListener whose callbacks show and close the progress dialog, show toasts and refresh the
 * token. On success the listener closes the edit popup, posts RefreshDataBean(true) through
 * DataChangeUtils and finishes the view as an Activity. init must run before either method,
 * because it creates the model they call.
 */
package com.zendara.android.sellerplanlib.chooseaddress.mapmodel

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import cc.solrevel.android.netlib.dto.ErrorData
import cc.solrevel.android.netlib.listeners.OnModelListener
import com.zendara.android.sellercommonlib.base.SellerBasePresenter
import com.zendara.android.sellercommonlib.bean.RefreshDataBean
import com.zendara.android.sellercommonlib.utils.DataChangeUtils

class AMapModelPresenter<V : IAMapModelView> : SellerBasePresenter<V>() {

    /**
     * Set only in init; both request methods dereference it with !!, so init is a precondition for
     * them.
     */
    private var aMapModel: AMapModel? = null

    override fun init() {
        super.init()
        aMapModel = AMapModel(this)
    }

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
        // When the view reference is cleared, nothing happens: no validation, no toast and no
        // request.
        if (null != mViewRef.get()) {
            // The name is checked before the phone, so with both empty only the name prompt
            // appears and no request is sent.
            if (TextUtils.isEmpty(contacts)) {
                mViewRef.get()!!.showToast("请输入联系人姓名！")
                return
            }

            if (TextUtils.isEmpty(contactsTel)) {
                mViewRef.get()!!.showToast("请输入联系人电话！")
                return
            }

            val listener = object : OnModelListener<Long> {
                override fun onStart() {
                    mViewRef.get()!!.showProDialog()
                }

                override fun onError(errorData: ErrorData) {
                    mViewRef.get()!!.showToast(errorData.msg)
                    mViewRef.get()!!.closeProDialog()
                }

                // Reuses onError for the toast and dialog close, then passes the same error and
                // the caller's context to refreshToken.
                override fun onLogin(errorData: ErrorData) {
                    onError(errorData)
                    refreshToken(context, errorData)
                }

                override fun onCompleted() {
                    mViewRef.get()!!.closeProDialog()
                }

                // The returned Long is not read; any delivered value counts as success.
                override fun onNext(data: Long) {
                    mViewRef.get()!!.showToast("地址保存成功！")
                    mViewRef.get()!!.closeAddAddressPopupWindow()
                    val activity = mViewRef.get() as Activity?
                    DataChangeUtils.getInstance().postData(RefreshDataBean(true))
                    activity!!.finish()

                }

            }
            // "v1" is passed as the version; county, addrDetail and contacts are asserted non-null
            // at this point.
            aMapModel!!.shipperAddressCreate(
                    listener,
                    type,
                    county!!,
                    addrDetail!!,
                    addrAlias,
                    lon,
                    lat,
                    contacts!!,
                    contactsTel,
                    "v1"
            )
        }

    }

    /**
     * Same validation and callbacks as create, plus the record id; the listener receives a Boolean
     * instead of a Long.
     */
    fun shipperAddressUpdate(
            context: Context?, id: Int,
            type: Int,
            county: String,
            addrDetail: String,
            addrAlias: String?,
            lon: Double,
            lat: Double,
            contacts: String,
            contactsTel: String
    ) {
        if (null != mViewRef.get()) {
            if (TextUtils.isEmpty(contacts)) {
                mViewRef.get()!!.showToast("请输入联系人姓名！")
                return
            }

            if (TextUtils.isEmpty(contactsTel)) {
                mViewRef.get()!!.showToast("请输入联系人电话！")
                return
            }
            val listener = object : OnModelListener<Boolean> {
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

                override fun onNext(data: Boolean) {
                    // A false result shows no toast and leaves the popup and screen open; only the
                    // dialog callbacks still run.
                    if (data) {
                        mViewRef.get()!!.showToast("地址修改成功！")
                        mViewRef.get()!!.closeAddAddressPopupWindow()
                        val activity = mViewRef.get() as Activity?
                        DataChangeUtils.getInstance().postData(RefreshDataBean(true))
                        activity!!.finish()
                    }
                }

            }

            aMapModel!!.shipperAddressUpdate(listener, id, type, county, addrDetail, addrAlias, lon, lat, contacts, contactsTel, "v1")
        }
    }
}
