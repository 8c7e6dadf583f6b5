/*
 * Callbacks the presenter uses to deliver a lookup result, a lookup failure and the new
 * certification id.
 */
package com.zendara.android.sellermelib.business.auth.company;

import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.sellercommonlib.bean.CompanyByTYC;

public interface ICompanyView extends IBaseView {

    void dataReturnTYC(CompanyByTYC mCompany);

    void dataReturnTYCFail();

    void createSuccess(String id);

}
