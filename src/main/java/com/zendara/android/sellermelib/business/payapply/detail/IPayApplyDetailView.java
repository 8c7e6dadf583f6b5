package com.zendara.android.sellermelib.business.payapply.detail;

import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.sellercommonlib.bean.PayApplyDetailBean;
import com.zendara.android.sellercommonlib.bean.QuotaVerifyBean;

/**
 * 付款申请详情
 */

public interface IPayApplyDetailView extends IBaseView {

    /**
     * payMoney is passed to the view together with the detail bean.
     */
    void showDetail(PayApplyDetailBean bean, String payMoney);

    /**
     * Receives the quota check result for this detail screen.
     */
    void requestResult(QuotaVerifyBean bean);
}
