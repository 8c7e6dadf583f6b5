/*
 * Callbacks through which a presenter hands the wallet statement summary and list entries to the
 * view, and asks it to refresh.
 */
package com.zendara.android.sellermelib.business.walletwater;

import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.commonlib.bean.BusinessStatementBean;
import com.zendara.android.commonlib.bean.BusinessStatementStatisticsBean;

import java.util.ArrayList;

public interface IWalletWaterModelView extends IBaseView {
    void getTopData(BusinessStatementStatisticsBean param);
    void setWalletWaterData(ArrayList<BusinessStatementBean> param);
    void updateUi();
}
