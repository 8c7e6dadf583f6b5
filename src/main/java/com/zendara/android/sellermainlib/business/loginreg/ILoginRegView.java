/*
 * Callbacks a login view receives: offering an app upgrade, opening SMS code entry, reporting a
 * code resend, completing login, and offering the user's companies to choose from.
 */
package com.zendara.android.sellermainlib.business.loginreg;

import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.commonlib.bean.AppUpgradeBean;
import com.zendara.android.commonlib.bean.UserInfoBean;
import com.zendara.android.sellercommonlib.bean.UserCompanyBean;

import java.util.ArrayList;

public interface ILoginRegView extends IBaseView {
    void showAppUpgradeDialog(AppUpgradeBean bean);

    void openVerifyCodePop();
    void sendCodePostAgainReturn(boolean result);

    void loginReturn(UserInfoBean userInfoBean);

    void userCompanyReturn(ArrayList<UserCompanyBean> data);
}
