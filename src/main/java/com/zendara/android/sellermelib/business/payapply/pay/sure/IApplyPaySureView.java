/*
 * Callbacks through which the presenter returns phone, balance, password state, code sending and
 * payment results to the confirmation screen.
 */
package com.zendara.android.sellermelib.business.payapply.pay.sure;

import com.zendara.android.commonlib.base.IBaseView;

public interface IApplyPaySureView extends IBaseView {

    void showPhone(String phoneStr);

    void showResult(int status);

    void getCode();

    void onCodeError();

    void hasPwdBack(boolean isSet, int passType);

    void shipperAccountResult(Double res);

}
