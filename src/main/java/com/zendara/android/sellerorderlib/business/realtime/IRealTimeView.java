/*
 * View contract for the real-time screen, which receives the loaded RealTimeBean through
 * setRealData.
 */
package com.zendara.android.sellerorderlib.business.realtime;

import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.sellercommonlib.bean.RealTimeBean;

public interface IRealTimeView extends IBaseView {
    void setRealData(RealTimeBean bean);
}
