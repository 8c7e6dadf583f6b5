/*
 * Refreshes the session token. One subscriber field holds the latest refresh, the request goes
 * through HttpMethods with the SellerApplication instance as Context, and a successful response is
 * stored in SellerApplication before the listener gets it.
 */
package com.zendara.android.sellercommonlib.model;

import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.bean.TokenBean;
import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.commonlib.net.HttpMethods;
import com.zendara.android.commonlib.net.ZSubscriber;
import com.zendara.android.sellercommonlib.app.SellerApplication;

public class RefreshTokenModel extends BaseModel {
    private ZSubscriber<TokenBean, DaYi56ResultData<TokenBean>> refreshTokenSubscriber;

    public RefreshTokenModel(BasePresenter presenter) {
        super(presenter);
    }

    public void refreshToken(final OnModelListener<TokenBean> onModelListener) {
        // The previous refresh subscriber is unsubscribed directly, with a null check for the
        // first call, so only the latest refresh stays paired with the field.
        if (refreshTokenSubscriber != null) refreshTokenSubscriber.unsubscribe();
        refreshTokenSubscriber = new ZSubscriber<TokenBean, DaYi56ResultData<TokenBean>>(SellerApplication.getInstance(), onModelListener) {
            @Override
            public void onNext(DaYi56ResultData<TokenBean> daYi56ResultData) {
                // Only 200 counts as success. There is no 403 branch as in commonInfo, so every
                // other code goes to onError, with the server message when present and a fixed
                // text otherwise.
                if (daYi56ResultData != null) {
                    if (daYi56ResultData.getCode() == 200) {// 获取数据成功
                        TokenBean tokenBean = daYi56ResultData.getEntity();
                        // tokenUpdate runs before the listener, so the new token is already in
                        // SellerApplication when onNext reaches the caller.
                        SellerApplication.getInstance().tokenUpdate(tokenBean);
                        if (onModelListener != null) onModelListener.onNext(tokenBean);
                    } else if (daYi56ResultData.getMessage() != null)
                        onError(new Exception(daYi56ResultData.getMessage().getMessage()));
                    else onError(new Exception("获取数据异常！"));
                } else onError(new Exception("未获取到任何数据！"));
            }
        };
        HttpMethods.getInstance(SellerApplication.getInstance()).commonRefreshToken(refreshTokenSubscriber);
        mSubscription.add(refreshTokenSubscriber);
    }
}
