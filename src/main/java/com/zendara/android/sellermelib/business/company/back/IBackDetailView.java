/*
 * Callbacks the back-detail presenter uses to stop loading, deliver rebate details and deliver
 * account info to the screen.
 */
package com.zendara.android.sellermelib.business.company.back;

import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.sellercommonlib.bean.AccountInfoBean;
import com.zendara.android.sellercommonlib.bean.BankDetails;

import java.util.ArrayList;

public interface IBackDetailView extends IBaseView {
    void updateUi();

    void detailBack (ArrayList<BankDetails> bankDetails);

    void setAccountInfoData(AccountInfoBean data);
}
