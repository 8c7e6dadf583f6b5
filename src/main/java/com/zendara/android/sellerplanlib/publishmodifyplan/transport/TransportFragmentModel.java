package com.zendara.android.sellerplanlib.publishmodifyplan.transport;

import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.commonlib.net.ZSubscriber;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellercommonlib.bean.QuickFillBean;
import com.zendara.android.sellercommonlib.net.SellerHttpMethods;

import java.util.Map;

/**
 * Starts the network calls for the transport form and tracks one subscriber per kind of request.
 * Each method passes the previous subscriber of that kind to unsubscribe, then wraps the caller's
 * listener in a new ZSubscriber using the application context. It starts the call through the
 * SellerHttpMethods singleton and adds the subscriber to mSubscription. This way each field holds
 * only the newest request of its kind.
 */
public class TransportFragmentModel  extends BaseModel {

    /**
     * This holds the newest send request; it is replaced on each call to requestSendResult.
     */
    private ZSubscriber<String, DaYi56ResultData<String>> requestSendResultSubscriber;
    private ZSubscriber<QuickFillBean, DaYi56ResultData<QuickFillBean>> orderFillEntitySubscriber;


    public TransportFragmentModel(BasePresenter basePresenter) {
        super(basePresenter);
    }

    public void requestSendResult(OnModelListener<String> listener, String url, final Map<String, Object> params) {
        // The old subscriber is handed to unsubscribe before the field is overwritten; otherwise
        // the model would lose its reference to it.
        unsubscribe(requestSendResultSubscriber);
        // Uses the application instance rather than a screen context, together with the caller's
        // listener.
        requestSendResultSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().requestSendResult(requestSendResultSubscriber, url, params);
        // Added to mSubscription after the call starts, so the base model keeps track of it.
        mSubscription.add(requestSendResultSubscriber);
    }

    public void requestQuickFill(OnModelListener<QuickFillBean> listener) {
        // Follows the same replace-then-track pattern as requestSendResult, but for the quick-fill
        // request, which takes no parameters.
        unsubscribe(orderFillEntitySubscriber);
        orderFillEntitySubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().requestQuickFill(orderFillEntitySubscriber);
        mSubscription.add(orderFillEntitySubscriber);
    }
}
