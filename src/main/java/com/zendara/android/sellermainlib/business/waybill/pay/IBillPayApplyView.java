/*
 * Callbacks that BillPayApplyPresenter uses to push results into its screen: bill pages with their
 * load-more flag, apply results, the two party lists, repayment details and permission buttons.
 * They also include the finishRefresh and finishLoadMore signals, which getApplyBill sends on both
 * error and completion to stop the matching indicator.
 */
package com.zendara.android.sellermainlib.business.waybill.pay;

import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.commonlib.bean.DraweeListBean;
import com.zendara.android.sellercommonlib.bean.MenuFunctionListBean;
import com.zendara.android.sellercommonlib.bean.PayMsgBean;
import com.zendara.android.sellercommonlib.bean.RspDrawerBean;
import com.zendara.android.sellercommonlib.bean.WayBillBean;

import java.util.ArrayList;
import java.util.List;

interface IBillPayApplyView extends IBaseView {

    void applyBack(String msg);

    void showInvoice(List<RspDrawerBean> invoicesMsg);

    void showDrawer(DraweeListBean msg);

    void payMsgBack(PayMsgBean msg);

    void onPermissionReturn(ArrayList<MenuFunctionListBean> funcArrays);

    void updateWayBillList(WayBillBean msg, boolean isLoadMore);

    void onLoadMoreData(WayBillBean wayBillListBean);


    void finishRefresh();

    void finishLoadMore();

    void onRefreshMoreData(WayBillBean wayBillListBean, int totalPage);
}
