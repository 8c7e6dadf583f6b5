/*
 * Callbacks the select-driver presenter calls on its view, one for each finished request, each
 * handing over the parsed response bean. The interface extends IBaseView, whose progress-dialog
 * and toast methods the presenter also calls around these results.
 */
package com.zendara.android.sellerplanlib.selectdriver;

import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.commonlib.bean.DispatchResult;
import com.zendara.android.sellercommonlib.bean.BrokerListBean;
import com.zendara.android.sellercommonlib.bean.CarBean;
import com.zendara.android.sellercommonlib.bean.DriverBean;
import com.zendara.android.sellercommonlib.bean.DriverListBean;
import com.zendara.android.sellercommonlib.bean.DriverSearchListBean;
import com.zendara.android.sellercommonlib.bean.SearchBrokerListBean;
import com.zendara.android.sellercommonlib.bean.SearchPlanBrokerListBean;

import java.util.ArrayList;

public interface ISelectDriverActivityView extends IBaseView {
    void getDriverListResult(DriverSearchListBean bean);

    void getSearchPlanBrokerListResult(SearchPlanBrokerListBean bean);

    void getBrokerListResult(BrokerListBean bean);

    /**
     * Called instead of a toast when the car list request fails with sub code 10028.
     */
    void getCarError();

    void getDriverEntityListResult(DriverListBean bean);

    void getSearchBrokerListResult(SearchBrokerListBean bean);

    /**
     * driverBean is the driver whose cars were requested; position and type receive the
     * presenter's rightTabType and useWeightGoods unchanged.
     */
    void carListResult(DriverBean driverBean, ArrayList<CarBean> list, int position, int type);

    void dispatchHaoYunBaoResult(DispatchResult result);
}
