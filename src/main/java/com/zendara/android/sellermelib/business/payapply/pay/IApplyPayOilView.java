/*
 * Callbacks that ApplyPayOilPresenter uses to push request results and error signals to the
 * screen. Each result method is called from a single listener's onNext, and onCodeError from the
 * error paths of the commit and shipperAccount requests.
 */
package com.zendara.android.sellermelib.business.payapply.pay;

import com.zendara.android.bean.ShipperDetailBean;
import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.commonlib.bean.PayVerifyBack;
import com.zendara.android.sellercommonlib.bean.AccountInfoBean;
import com.zendara.android.sellercommonlib.bean.PayOilDetailBean;

import java.util.ArrayList;

public interface IApplyPayOilView extends IBaseView {
    /**
     * 显示油款详情
     */
    void showDetail(PayOilDetailBean detailBean);

    void showPhone(String phoneData);

    /**
     * Takes a list of the common-library AccountInfoBean, while setAccountInfoData takes the
     * seller-library bean of the same simple name.
     */
    void showAccountInfo(ArrayList<com.zendara.android.commonlib.bean.AccountInfoBean> w_accountInfoBeanList);

    void setAccountInfoData(AccountInfoBean accountInfoBean);

    void showShipperDetail(ShipperDetailBean shipperDetailBean);

    void showResult(int result);

    void onCodeError();

    void shipperAccountResult(Double aDouble);

    void getCode();

    void accountVerifyBack(boolean isFreeze, int type);

    void payVerifyRequestBack(PayVerifyBack detail);

    void hasPwdBack(boolean has, int  amount);
}
