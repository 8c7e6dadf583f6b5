package com.zendara.android.sellerdriverlib.business.availabilitydetail;

import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.sellercommonlib.bean.BrokerInfoBean;
import com.zendara.android.sellercommonlib.bean.MenuFunctionListBean;

import java.util.ArrayList;

public interface IDriverDetailModelView extends IBaseView {
    void setDriverDetailData(BrokerInfoBean bean);

    /**
     * isSuccess is the server result. isJoin is the value the presenter requested, passed back
     * unchanged.
     */
    void blackBack(boolean isSuccess,boolean isJoin);
    /**
     * The presenter calls this only with a non-null list.
     */
    void onPermissionReturn(ArrayList<MenuFunctionListBean> menuFunctionListBeanArrayList);
}
