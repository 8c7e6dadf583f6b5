package com.zendara.android.sellerplanlib.usedaddress

import com.zendara.android.commonlib.base.IBaseView
import com.zendara.android.sellercommonlib.bean.AddressBean

import java.util.ArrayList

/**
 * 说明：规约
 */
interface IUsedAddressView : IBaseView {
     // 设置常用地址展示数据
     fun showListData(beans: ArrayList<AddressBean>)

     // 刷新listview
     fun refreshListView()

     // 撤销删除地址的弹窗
     fun dismissDeleteAddressWindow()

     // 展示选择地址模式的弹窗
     fun showSelectModelOfAddressWindow()

     // 刷新下拉刷新控件
     fun finishRefreshing()

     // 展示删除弹出窗
     fun showDeleteAddressWindow()

     // 删除成功
     fun deleteSuccess()
}
