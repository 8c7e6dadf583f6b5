/*
 * Fetches the cars listed under a driver and delivers the list to an OnModelListener. It follows
 * the same sequence as UserCommonModel: the previous subscriber goes to the inherited unsubscribe,
 * and a new ZSubscriber is created. That subscriber is passed to HttpMethods and then added to
 * mSubscription.
 */
package com.zendara.android.commonlib.model;

import android.content.Context;

import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.bean.DriverCarsBean;
import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.commonlib.net.HttpMethods;
import com.zendara.android.commonlib.net.ZSubscriber;

import java.util.ArrayList;

/**
 * 车辆通用Model.
 */

public class VehicleCommonModel extends BaseModel{
    private ZSubscriber<ArrayList<DriverCarsBean>, DaYi56ResultData<ArrayList<DriverCarsBean>>> commonGetDriverCarsSubscriber;// 司机名下车辆

    public VehicleCommonModel(BasePresenter presenter) {
        super(presenter);
    }

    /**
     * 获取当前司机名下车辆
     * @param context
     * @param onModelListener
     */
    public void commonGetDriverCars(Context context, final OnModelListener<ArrayList<DriverCarsBean>> onModelListener, int driverId, String version) {
        unsubscribe(commonGetDriverCarsSubscriber);
        // No onNext override, so response codes and errors are handled by ZSubscriber itself.
        commonGetDriverCarsSubscriber = new ZSubscriber<ArrayList<DriverCarsBean>,DaYi56ResultData<ArrayList<DriverCarsBean>>>(context, onModelListener);
        // driverId and version are passed through unchanged.
        HttpMethods.getInstance(context).commonGetDriverCars(commonGetDriverCarsSubscriber, driverId,version);
        mSubscription.add(commonGetDriverCarsSubscriber);
    }

}
