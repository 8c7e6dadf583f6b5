/*
 * Adds one view call, which the presenter uses to close the address popup.
 */
package com.zendara.android.sellerplanlib.chooseaddress.amapmodel;

import com.zendara.android.commonlib.base.IBaseView;

public interface IAMapModelView extends IBaseView{
    void closeAddAddressPopupWindow();
}
