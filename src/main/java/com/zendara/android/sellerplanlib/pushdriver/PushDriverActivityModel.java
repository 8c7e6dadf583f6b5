/*
 * Sends the push-driver list request through SellerHttpMethods. It wraps the caller's listener in
 * a ZSubscriber and adds that subscriber to mSubscription, inherited from BaseModel.
 */
package com.zendara.android.sellerplanlib.pushdriver;

import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.commonlib.net.ZSubscriber;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellercommonlib.bean.PushDriverBean;
import com.zendara.android.sellercommonlib.net.SellerHttpMethods;

import java.util.List;

public class PushDriverActivityModel extends BaseModel {
    /**
     * Holds the latest request's subscriber so the next call can unsubscribe it first.
     */
    private ZSubscriber<List<PushDriverBean>, DaYi56ResultData<List<PushDriverBean>>> requestDriversSubscriber;

    public PushDriverActivityModel(BasePresenter presenter) {
        super(presenter);
    }

    public void requestDrivers(OnModelListener<List<PushDriverBean>> modelListener, String version,
                               int id) {
        // Dropping the previous subscriber before creating a new one means a repeated call
        // replaces the earlier request rather than running beside it.
        unsubscribe(requestDriversSubscriber);
        requestDriversSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), modelListener);
        SellerHttpMethods.getInstance().requestDriver(requestDriversSubscriber, version, id);
        mSubscription.add(requestDriversSubscriber);
    }
}
