/*
 * Callbacks through which DataBoardPresenter delivers results: the range and per-day lists of
 * DataBoardDetailBean, and order data shared by two different queries.
 */
package com.zendara.android.sellermelib.business.board;

import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.sellercommonlib.bean.DataBoardDetailBean;
import com.zendara.android.sellercommonlib.bean.DataBoardOrderBean2;

import java.util.ArrayList;

public interface IDataBoardView extends IBaseView {
    void dataBoardBack(ArrayList<DataBoardDetailBean> data);
    void dataBoardDayBack(ArrayList<DataBoardDetailBean> data);
    void dataOrderBack(DataBoardOrderBean2 data);
}
