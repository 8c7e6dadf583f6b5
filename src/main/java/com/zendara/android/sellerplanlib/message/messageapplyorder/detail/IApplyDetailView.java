/*
 * Callbacks that ApplyDetailPresenter uses to show driver, ship and plan details and to report
 * that a status post succeeded; its progress dialog and toast calls come from IBaseView.
 */
package com.zendara.android.sellerplanlib.message.messageapplyorder.detail;

import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.sellercommonlib.bean.DriverInfoBean;
import com.zendara.android.sellercommonlib.bean.PlanDetailBean;
import com.zendara.android.sellercommonlib.bean.ShipInfoBean;

public interface IApplyDetailView extends IBaseView {
    void showDetailMsg(PlanDetailBean planDetail);

    void showDriverMsg(DriverInfoBean planDetail);

    void showShipMsg(ShipInfoBean planDetail);

    void requestResult();
}
