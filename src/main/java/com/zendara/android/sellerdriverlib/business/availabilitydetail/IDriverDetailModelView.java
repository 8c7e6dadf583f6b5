package com.zendara.android.sellerdriverlib.business.availabilitydetail;

import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.sellercommonlib.bean.BrokerInfoBean;
import com.zendara.android.sellercommonlib.bean.MenuFunctionListBean;

import java.util.ArrayList;

public interface IDriverDetailModelView extends IBaseView {
    void setDriverDetailData(BrokerInfoBean bean);

    /**
     * bean is the server result. status is the value the presenter requested, passed back
     * unchanged.
     */
    void blackBack(boolean bean,boolean status);
    /**
     * The presenter calls this only with a non-null list.
     */
    void onPermissionReturn(ArrayList<MenuFunctionListBean> menuFunctionListBeanArrayList);
}
