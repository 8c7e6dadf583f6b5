/*
 * Callbacks that a pay-apply screen implements so its presenter can deliver results. These cover
 * refreshed and appended list pages, the end of refresh and load-more, a rejection code, drawer
 * and invoice data, quota verification per company, and oil apply info.
 */
package com.zendara.android.sellermelib.business.payapply;

import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.commonlib.bean.DraweeListBean;
import com.zendara.android.sellercommonlib.bean.PayApplyListBean;
import com.zendara.android.sellercommonlib.bean.PayOilApplyInfo;
import com.zendara.android.sellercommonlib.bean.QuotaVerifyBean;
import com.zendara.android.sellercommonlib.bean.RspDrawerBean;

import java.util.ArrayList;
import java.util.List;

public interface IPayApplyView extends IBaseView {


    void onRefreshMoreData(PayApplyListBean result, int type);

    void onLoadMoreData(PayApplyListBean result);

    void finishRefresh();

    void finishLoadMore();

    void rejectResult(int code);

    void showDrawer(DraweeListBean bean);

    void requestResult(String companyId, QuotaVerifyBean bean,int reqType);

    void showInvoice(List<RspDrawerBean> data);

    void applyOilInfo(ArrayList<PayOilApplyInfo> beanList, boolean isLoadMore);

}
