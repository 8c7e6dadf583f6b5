/*
 * Callbacks the presenter uses to push account data and stop the screen's refresh indicators.
 */
package com.zendara.android.sellermelib.business.company;

import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.sellercommonlib.bean.AccountInfoBean;

public interface ICompanyWalletModelView extends IBaseView {
    void updateUi();

    void setAccountInfoData(AccountInfoBean accountInfoBean);
}
