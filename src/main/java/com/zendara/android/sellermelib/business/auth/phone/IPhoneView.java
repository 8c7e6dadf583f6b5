/*
 * Callbacks the phone-change presenter uses to report code sending and code checking.
 */
package com.zendara.android.sellermelib.business.auth.phone;

import com.zendara.android.commonlib.base.IBaseView;

public interface IPhoneView extends IBaseView {

	void getCodeError();

	void getCodeSuccess();

	void checkCodeReturn(Boolean aBoolean);
}
