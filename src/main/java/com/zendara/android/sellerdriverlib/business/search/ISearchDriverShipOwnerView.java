/*
 * View contract for the search screen: the presenter calls setDriverAdapter with the built result
 * list, and calls updateUi after each request completes or fails.
 */
package com.zendara.android.sellerdriverlib.business.search;

import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.sellercommonlib.bean.SerachDirverShipOwnerAdapterBean;

import java.util.ArrayList;

public interface ISearchDriverShipOwnerView extends IBaseView {

    void updateUi();

    void setDriverAdapter(ArrayList<SerachDirverShipOwnerAdapterBean>list);
}
