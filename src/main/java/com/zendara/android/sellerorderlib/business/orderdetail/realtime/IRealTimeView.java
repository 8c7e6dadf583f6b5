/*
 * Contract for the real-time tracking screen, through which its presenter hands over the fetched
 * track data.
 */
package com.zendara.android.sellerorderlib.business.orderdetail.realtime;

import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.sellercommonlib.bean.RealTimeBean;

public interface IRealTimeView extends IBaseView {
    void setRealData(RealTimeBean mRealTimeBean);
}
