/*
 * Callbacks through which results reach the order-modify screen, on top of IBaseView: a DicBean
 * list, an OrderDetailBean, a Boolean commit result, a boolean flag and an int count.
 */
package com.zendara.android.sellerorderlib.business.ordermodify;

import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.commonlib.bean.DicBean;
import com.zendara.android.sellercommonlib.bean.OrderDetailBean;

import java.util.ArrayList;

public interface IOrderModifyView extends IBaseView {
    void getUnitData(ArrayList<DicBean> data);

    void getBillWayResult(OrderDetailBean bean);

    void changePoundCommitResult(Boolean isSuccess);

    void modifyBack(boolean isBack);

    void modifyTimesLimit(int count);
}
