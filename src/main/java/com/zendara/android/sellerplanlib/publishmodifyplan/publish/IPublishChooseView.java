/*
 * Declares the single callback through which the quota lookup hands its ShipperDetailBean to the
 * publish chooser screen.
 */
package com.zendara.android.sellerplanlib.publishmodifyplan.publish;

import com.zendara.android.bean.ShipperDetailBean;
import com.zendara.android.commonlib.base.IBaseView;

interface IPublishChooseView extends IBaseView {
    void getQuotaInfo(ShipperDetailBean beanResultData);
}
