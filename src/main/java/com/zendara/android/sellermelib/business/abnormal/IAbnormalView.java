/*
 * View contract for the abnormal-order list: it receives the full accumulated list, a UI refresh
 * when a request completes, and footer state changes such as the all-loaded state.
 */
package com.zendara.android.sellermelib.business.abnormal;

import cc.solrevel.zrecyclerviewlib.example.footer.RvFooterViewStatue;

import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.sellercommonlib.bean.WayBillBean;

import java.util.ArrayList;

/**
 * 描述：异常订单VIEW接口
 */
public interface IAbnormalView extends IBaseView {

    void listBack(ArrayList<WayBillBean.ListBean> dataList);
    void updateUi();

    void refreshFooterView(RvFooterViewStatue statue);
}
