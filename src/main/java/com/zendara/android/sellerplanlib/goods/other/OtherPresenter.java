/*
 * Presenter for IOtherView that issues no requests; its init only runs the SellerBasePresenter
 * setup.
 */
package com.zendara.android.sellerplanlib.goods.other;

import com.zendara.android.sellercommonlib.base.SellerBasePresenter;

public class OtherPresenter<V extends IOtherView> extends SellerBasePresenter<V> {

    @Override
    protected void init() {
        super.init();
    }
}
