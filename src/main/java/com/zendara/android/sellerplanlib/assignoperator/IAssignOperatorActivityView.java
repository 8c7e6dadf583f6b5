/*
 * View contract for the operator picker, which receives the fetched operator list.
 */
package com.zendara.android.sellerplanlib.assignoperator;

import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.sellercommonlib.bean.AssignDataBean;

import java.util.ArrayList;

public interface IAssignOperatorActivityView extends IBaseView {

    /**
     * Called with each successfully fetched operator list.
     */
    void getAssignDataResult(ArrayList<AssignDataBean> assignDataBeans);
}
