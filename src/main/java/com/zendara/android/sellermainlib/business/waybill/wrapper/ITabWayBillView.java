/*
 * Contract the waybill tab screen fulfils so its presenter can hand back the fetched board data.
 */
package com.zendara.android.sellermainlib.business.waybill.wrapper;

import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.sellercommonlib.bean.DataBoardOrderBean2;

public interface ITabWayBillView extends IBaseView {
    /**
     * 看板数据回调
     * @param bean 看板数据
     */
    void boardBack(DataBoardOrderBean2 bean);
}
