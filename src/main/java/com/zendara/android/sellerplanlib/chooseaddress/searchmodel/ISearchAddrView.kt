/*
 * View contract for address search: refresh the result list and close the edit popup.
 */
package com.zendara.android.sellerplanlib.chooseaddress.searchmodel

import com.zendara.android.commonlib.base.IBaseView

interface ISearchAddrView : IBaseView {
    fun notificationUpdateList()
    fun closeAddAddressPopupWindow()
}
