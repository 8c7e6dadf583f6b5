/*
 * View contract for the work-together screen. It receives the list to show and a UI refresh call.
 */
package com.zendara.android.sellerdriverlib.business.worktogether;

import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.sellercommonlib.bean.WorkTogetherBean;

import java.util.ArrayList;

interface IWorkTogetherView extends IBaseView {
    void setList(ArrayList<WorkTogetherBean> list);

    void updateUi();
}
