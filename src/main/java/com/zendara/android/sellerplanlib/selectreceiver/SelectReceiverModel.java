/*
 * Issues the screen's two network calls, the receiver list and saving a new receiver, each through
 * a ZSubscriber that reports to the presenter's listener. Each method unsubscribes the previous
 * subscriber of its kind before starting a new one, so at most one of each is in flight, and adds
 * the new one to mSubscription held by BaseModel.
 */
package com.zendara.android.sellerplanlib.selectreceiver;

import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.commonlib.net.ZSubscriber;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellercommonlib.bean.ReceiverListBean;
import com.zendara.android.sellercommonlib.net.SellerHttpMethods;

import java.util.HashMap;

class SelectReceiverModel extends BaseModel {

    private ZSubscriber<ReceiverListBean,DaYi56ResultData<ReceiverListBean>> receiverListEntity;
    private ZSubscriber<String,DaYi56ResultData<String>> saveNewEntity;

    public SelectReceiverModel(BasePresenter basePresenter) {
        super(basePresenter);
    }

    protected void requestReceiver(OnModelListener<ReceiverListBean> modelListener,HashMap<String,String> param) {
        // Dropping the older list request first keeps its reply from reaching the listener after a
        // newer query.
        unsubscribe(receiverListEntity);
        receiverListEntity = new ZSubscriber<>(SellerApplication.getInstance(), modelListener);
        SellerHttpMethods.getInstance().getReceiverList(receiverListEntity, param);
        mSubscription.add(receiverListEntity);

    }
    protected void saveNewReceiver(OnModelListener<String> modelListener, HashMap<String, Object> param) {
        unsubscribe(saveNewEntity);
        saveNewEntity = new ZSubscriber<>(SellerApplication.getInstance(), modelListener);
        SellerHttpMethods.getInstance().saveNewReceiver(saveNewEntity, param);
        mSubscription.add(saveNewEntity);
    }

}
