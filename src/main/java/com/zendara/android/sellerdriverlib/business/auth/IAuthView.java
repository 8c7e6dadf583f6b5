/*
 * Receives from AuthPresenter the ordered document image strings of one loaded record.
 */
package com.zendara.android.sellerdriverlib.business.auth;

import com.zendara.android.commonlib.base.IBaseView;

import java.util.ArrayList;

public interface IAuthView extends IBaseView {
    void setAuthData(ArrayList<String> list);
}
