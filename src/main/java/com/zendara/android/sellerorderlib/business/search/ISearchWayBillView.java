/*
 * Callbacks the search screen's presenter uses: deliver a list page with its load-more flag, stop
 * the refresh and load indicators, return an order's payment data, and set the footer state.
 */
package com.zendara.android.sellerorderlib.business.search;

import cc.solrevel.zrecyclerviewlib.example.footer.RvFooterViewStatue;

import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.sellercommonlib.bean.PayMsgBean;
import com.zendara.android.sellercommonlib.bean.WayBillBean;

interface ISearchWayBillView extends IBaseView {

    void updateWayBillList(WayBillBean orderListEntity, boolean isLoadMore);

    void stopLoadAndRefresh();

    void payMsgBack(String id, PayMsgBean payMsgBean);

    void refreshFooterView(RvFooterViewStatue rvFooterViewStatue);
}
