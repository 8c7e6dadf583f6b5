/*
 * Loads and deletes used addresses for a view by passing each request to a UsedAddressModel and
 * mapping its listener callbacks onto view calls. init must run before either request, because it
 * creates the model that both requests use. Each request returns early if no view is held at call
 * time, and it always sends the fixed string "v1" along with its other arguments.
 */
package com.zendara.android.sellerplanlib.usedaddress

import android.content.Context
import cc.solrevel.android.netlib.dto.ErrorData
import cc.solrevel.android.netlib.listeners.OnModelListener
import com.zendara.android.sellercommonlib.base.SellerBasePresenter
import com.zendara.android.sellercommonlib.bean.AddressBean

class UsedAddressPresent<V : IUsedAddressView> : SellerBasePresenter<V>() {

    /**
     * lateinit and set only in init, so a request made before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mUsedAddressModel: UsedAddressModel

    override fun init() {
        super.init()
        mUsedAddressModel = UsedAddressModel(this)
    }

    fun getAddressList(context: Context, type: String, addr: String) {
        if (mViewRef.get() == null)
            return
        val listener: OnModelListener<ArrayList<AddressBean>> = object : OnModelListener<ArrayList<AddressBean>> {

            override fun onStart() {
                mViewRef.get()!!.showProDialog()
            }

            override fun onError(errorData: ErrorData) {
                mViewRef.get()!!.showToast(errorData.msg)
                mViewRef.get()!!.finishRefreshing()
                mViewRef.get()!!.closeProDialog()
            }

            // Reuses onError to show the message and stop the refresh and dialog, then passes the
            // context and error to refreshToken.
            override fun onLogin(errorData: ErrorData) {
                onError(errorData)
                refreshToken(context, errorData)
            }

            override fun onCompleted() {
                mViewRef.get()!!.finishRefreshing()
                mViewRef.get()!!.closeProDialog()
            }

            // Stops refreshing but leaves the dialog open, since onCompleted closes it.
            override fun onNext(data: ArrayList<AddressBean>) {
                mViewRef.get()!!.finishRefreshing()
                mViewRef.get()!!.showListData(data)
            }
        }
        mUsedAddressModel.getAddressList(listener, type, "v1", addr)
    }

    fun deleteAddress(context: Context?, type: String?, id: String?) {

        if (mViewRef.get() == null) return
        val listener: OnModelListener<Boolean> = object : OnModelListener<Boolean> {

            override fun onStart() {
                mViewRef.get()!!.showProDialog()
            }

            override fun onError(errorData: ErrorData) {
                mViewRef.get()!!.showToast(errorData.msg)
                mViewRef.get()!!.closeProDialog()
                mViewRef.get()!!.dismissDeleteAddressWindow()
            }

            // onError already dismisses the delete window, so the window is dismissed a second
            // time after refreshToken.
            override fun onLogin(errorData: ErrorData) {
                onError(errorData)
                refreshToken(context, errorData)
                mViewRef.get()!!.dismissDeleteAddressWindow()
            }

            override fun onCompleted() {
                mViewRef.get()!!.closeProDialog()
            }

            override fun onNext(data: Boolean) {
               // A false result keeps the delete window open and skips deleteSuccess, while
               // onCompleted still closes the dialog.
               if(data){
                   mViewRef.get()!!.dismissDeleteAddressWindow()
                   mViewRef.get()!!.deleteSuccess()
               }
            }
        }

        mUsedAddressModel.deleteAddress(listener,type,id,"v1")

    }

}
