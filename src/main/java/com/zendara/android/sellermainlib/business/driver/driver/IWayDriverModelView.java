/*
 * Callbacks the presenter uses to hand the fragment list data and delete results and to stop its
 * loading indicators.
 */
package com.zendara.android.sellermainlib.business.driver.driver;

import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.sellercommonlib.dto.DriverBean;

import java.util.ArrayList;

/**
 * Model和View的接口
 *
 */

public interface IWayDriverModelView extends IBaseView{
	void setRvData(ArrayList<DriverBean> driverList);
	void deleteDriver(Boolean result);
	void updateUi();
}
