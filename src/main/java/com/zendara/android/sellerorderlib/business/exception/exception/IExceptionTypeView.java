/*
 * Declares the callback through which the presenter sends abnormal counts, or null on error, back
 * to the screen.
 */
package com.zendara.android.sellerorderlib.business.exception.exception;

import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.sellercommonlib.bean.AbnormalCountBean;

interface IExceptionTypeView extends IBaseView {

    void getOrderAbnormalCountResult(AbnormalCountBean resultData);
}
