/*
 * Callbacks the waybill presenter uses to hand results to the list fragment: the unit dictionary,
 * pay data for the application popup, the permission menus, a page of waybills flagged as refresh
 * or load-more, and a signal that ends both loading indicators.
 */
package com.zendara.android.sellermainlib.business.waybill.inner;

import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.commonlib.bean.DicBean;
import com.zendara.android.sellercommonlib.bean.MenuFunctionListBean;
import com.zendara.android.sellercommonlib.bean.PayMsgBean;
import com.zendara.android.sellercommonlib.bean.WayBillBean;

import java.util.ArrayList;

public interface IWayBillView extends IBaseView {
    /**
     * 刷新单位数据
     *
     * @param list
     */
    void refreshUnit(ArrayList<DicBean> list);

    /**
     * 运单申请付款返回
     *
     * @param data
     */
    void payMsgBack(String data, PayMsgBean payMsgBean);

    /**
     * 权限返回刷新列表
     *
     * @param results 权限列表
     */
    void onPermissionReturn(ArrayList<MenuFunctionListBean> results);

    /**
     * 更新运单列表
     *
     * @param wayBillBean
     * @param isLoadMore
     */
    void updateWayBillList(WayBillBean wayBillBean, boolean isLoadMore);

    /**
     * 停止加载和刷新
     */
    void stopLoadAndRefresh();
}
