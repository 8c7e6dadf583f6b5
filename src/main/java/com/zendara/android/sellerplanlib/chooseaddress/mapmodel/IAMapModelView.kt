/*
 * View contract for the map address screen; it adds closing the edit popup.
 */
package com.zendara.android.sellerplanlib.chooseaddress.mapmodel

import com.zendara.android.commonlib.base.IBaseView

interface IAMapModelView : IBaseView {
    /**
     * 关闭编辑弹窗界面
     */
    fun closeAddAddressPopupWindow()
}
