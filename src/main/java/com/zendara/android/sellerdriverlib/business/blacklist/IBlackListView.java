/*
 * Callbacks the presenter uses to hand driver and broker blacklist lists to the screen, on top of
 * the base view's methods.
 */
package com.zendara.android.sellerdriverlib.business.blacklist;

import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.sellercommonlib.bean.BrokerBean;
import com.zendara.android.sellercommonlib.bean.DriverBean;

import java.util.ArrayList;

interface IBlackListView extends IBaseView {

    void refreshBack(ArrayList<DriverBean> list);

    void loadMoreBack(ArrayList<DriverBean> list);

    void getBrokerListResult(ArrayList<BrokerBean> brokerBeans);
}
