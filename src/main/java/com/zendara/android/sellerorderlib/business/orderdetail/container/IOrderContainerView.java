/*
 * Declares the single callback through which a view receives an order's detail bean.
 */
package com.zendara.android.sellerorderlib.business.orderdetail.container;

import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.sellercommonlib.bean.OrderDetailBean;

/**
 * 集装箱号
 */

public interface IOrderContainerView extends IBaseView{
    void containerDetail(OrderDetailBean orderDetailBean);
}
