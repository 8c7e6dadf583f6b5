/*
 * Receives the licence image URL that the presenter fetched.
 */
package com.zendara.android.sellermelib.business.attcompany;

import com.zendara.android.commonlib.base.IBaseView;

/**
 * 说明：view
 */
public interface IAttestationCompanyModelView extends IBaseView {
    void setData(String str);
}
