/*
 * Callbacks a payment record screen implements so its presenter can hand over a refreshed or
 * appended page and stop the matching refresh or load-more indicator.
 */
package com.zendara.android.sellermelib.business.paymenthistory.paymentlist;

import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.sellercommonlib.bean.PaymentRecordBean;

public interface IPaymentRecordView extends IBaseView {
    void onRefreshMoreData(PaymentRecordBean paymentRecordBeans);
    void finishRefresh();
    void finishLoadMore();
    void onLoadMoreData(PaymentRecordBean paymentRecordBeans);
}
