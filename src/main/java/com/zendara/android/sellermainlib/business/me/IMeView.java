/*
 * Callbacks through which MePresenter hands request results to the screen: account data, banner
 * lists with the type that was asked for, company detail and lists, user info, an abnormal-order
 * page and menu permissions. The progress dialog and toast calls the presenter also makes come
 * from IBaseView.
 */
package com.zendara.android.sellermainlib.business.me;

import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.commonlib.bean.UserInfoBean;
import com.zendara.android.sellercommonlib.bean.AccountInfoBean;
import com.zendara.android.sellercommonlib.bean.AdvertisementBean;
import com.zendara.android.sellercommonlib.bean.MenuFunctionListBean;
import com.zendara.android.sellercommonlib.bean.UserCompanyBean;
import com.zendara.android.sellercommonlib.bean.WayBillBean;

import java.util.ArrayList;

public interface IMeView extends IBaseView {
    void setAccountInfoData(AccountInfoBean bean);
    void bannerListResult(ArrayList<AdvertisementBean> bannerListBeans, int type);
    /**
     * Gets the same company list as userCompanyList and userHaveCompanyList; which of the three
     * fires depends only on which presenter method started the request.
     */
    void userCompanyreturn(ArrayList<UserCompanyBean>userCompanyBeans);
    void userCompanyList(ArrayList<UserCompanyBean>userCompanyBeans);
    void userHaveCompanyList(ArrayList<UserCompanyBean>userCompanyBeans);
    void userMsgReturn(UserInfoBean bean);
    void companyDetail(UserCompanyBean bean);
    void abnormalOrderReturn(WayBillBean bean);
    void onPermissionReturn(ArrayList<MenuFunctionListBean> appMenuBeans);
}
