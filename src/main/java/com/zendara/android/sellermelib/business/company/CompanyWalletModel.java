/*
 * Wraps one network call: each request is handed to a fresh ZSubscriber bound to the caller's
 * listener and tracked in the model's subscription set. The previous subscriber is passed to
 * unsubscribe first, so calling again replaces the earlier request's subscriber instead of leaving
 * both tracked.
 */
package com.zendara.android.sellermelib.business.company;

import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.bean.AccountInfoBean;
import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.commonlib.net.HttpMethods;
import com.zendara.android.commonlib.net.ZSubscriber;
import com.zendara.android.sellercommonlib.app.SellerApplication;

import java.util.ArrayList;

public class CompanyWalletModel extends BaseModel {
    public CompanyWalletModel(BasePresenter presenter) {
        super(presenter);
    }

    private ZSubscriber<ArrayList<AccountInfoBean>, DaYi56ResultData<ArrayList<AccountInfoBean>>> commonAccountPageListSubscriber;

    public void commonAccountStatementPageList(OnModelListener<ArrayList<AccountInfoBean>> listener, Long companyId, String accountOwnerType) {
        // Done before the field is overwritten; afterwards the old subscriber can no longer be
        // reached from this model.
        unsubscribe(commonAccountPageListSubscriber);
        commonAccountPageListSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        HttpMethods.getInstance(SellerApplication.getInstance()).commonAccountInfo(commonAccountPageListSubscriber, companyId, accountOwnerType);
        // Adding the new subscriber to mSubscription lets the base model manage it along with its
        // other requests.
        mSubscription.add(commonAccountPageListSubscriber);
    }
}
