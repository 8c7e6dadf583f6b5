/*
 * Requests unit data of a given type from the seller API and passes it to the caller's listener
 * through a subscriber kept in one field. Each call cancels the previous subscriber before
 * starting a new one, so only the latest request's result can reach a listener.
 */
package com.zendara.android.sellercommonlib.model;

import android.content.Context;

import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.bean.UnitBean;
import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.commonlib.net.ZSubscriber;
import com.zendara.android.sellercommonlib.net.SellerHttpMethods;

public class UnitModel extends BaseModel {

    private ZSubscriber<UnitBean, DaYi56ResultData<UnitBean>>
            unitSubscriber;

    public UnitModel(BasePresenter basePresenter) {
        super(basePresenter);
    }

    public void getUnitType(Context context,
                            OnModelListener<UnitBean> onModelListener, String type) {
        // The old subscriber is cancelled before the field is overwritten, because once the
        // reference is replaced it can no longer be cancelled from here.
        unsubscribe(unitSubscriber);
        unitSubscriber = new ZSubscriber<>(context, onModelListener);
        SellerHttpMethods.getInstance().getUnitType(unitSubscriber, type);
        // The subscriber is registered in the base model's shared mSubscription, where it is held
        // together with the model's other requests.
        mSubscription.add(unitSubscriber);
    }

}
