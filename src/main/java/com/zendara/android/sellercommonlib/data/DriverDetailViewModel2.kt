/*
 * Keeps a driver's BrokerInfoBean in a ViewModel behind a private MutableLiveData, exposed to
 * observers only as read-only LiveData.
 */
package com.zendara.android.sellercommonlib.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zendara.android.sellercommonlib.bean.BrokerInfoBean

class DriverDetailViewModel2 : ViewModel() {
    private val _driver = MutableLiveData<BrokerInfoBean>()

    val driver: LiveData<BrokerInfoBean> = _driver
}
