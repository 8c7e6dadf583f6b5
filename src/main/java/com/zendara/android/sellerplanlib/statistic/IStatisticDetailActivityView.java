/*
 * View contract for the statistic detail screen: on success the presenter passes the loaded
 * TotalCarListBean here.
 */
package com.zendara.android.sellerplanlib.statistic;

import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.sellercommonlib.bean.TotalCarListBean;

public interface IStatisticDetailActivityView extends IBaseView{
    void getTotalCarListEntityData(TotalCarListBean totalCarListBean);
}
