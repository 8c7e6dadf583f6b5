/*
 * Model that requests the operator list over HTTP for the presenter, keeping at most one
 * outstanding subscriber for that request.
 */
package com.zendara.android.sellerplanlib.assignoperator;

import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.net.ZSubscriber;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellercommonlib.bean.AssignDataBean;
import com.zendara.android.sellercommonlib.net.SellerHttpMethods;

import java.util.ArrayList;

/**
 * @describe: 指派操作专员
 */
public class AssignOperatorActivityModel extends BaseModel {

    private ZSubscriber AssignOperatorListSubscriber;


    public AssignOperatorActivityModel(BasePresenter presenter) {
        super(presenter);

    }

    /**
     * Any earlier request is unsubscribed first, so only the newest response reaches the listener.
     * The new subscriber is added to mSubscription, which lets the base model cancel it as well.
     */
    public void getAssignDataResult(OnModelListener<ArrayList<AssignDataBean>> listener, String reviewLevel) {
        unsubscribe(AssignOperatorListSubscriber);
        AssignOperatorListSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().getAssignDataResult(AssignOperatorListSubscriber, reviewLevel);
        mSubscription.add(AssignOperatorListSubscriber);
    }

}
