/*
 * Fetches the publish quota for the current company and hands the result to the view. init builds
 * a LongPlanFragmentModel that is bound to this presenter, and requestQuota sends the request
 * through it with the party id from UserCompanyUtil. The listener shows the progress dialog when
 * the request starts, shows a toast and closes the dialog on error, closes the dialog on
 * completion, and passes the bean to getQuotaInfo. A login error is handled as an error first, and
 * then refreshToken is called with the context.
 */
package com.zendara.android.sellerplanlib.publishmodifyplan.publish;

import android.content.Context;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.bean.ShipperDetailBean;
import com.zendara.android.sellercommonlib.base.SellerBasePresenter;
import com.zendara.android.sellercommonlib.utils.cache.UserCompanyUtil;
import com.zendara.android.sellerplanlib.publishmodifyplan.longplan.LongPlanFragmentModel;

public class PublishChoosePresenter<V extends IPublishChooseView> extends SellerBasePresenter<V> {

    @Override
    protected void init() {
        super.init();
        // The model is created here in init, so requestQuota depends on init having run first.
        longPlanFragmentModel = new LongPlanFragmentModel(this);
    }

    private LongPlanFragmentModel longPlanFragmentModel;


    public void requestQuota(Context context) {
        // The view reference is checked only when the request is made; the callbacks call
        // mViewRef.get() again each time they run.
        if(mViewRef.get() != null) {
            OnModelListener<ShipperDetailBean> listener = new OnModelListener<ShipperDetailBean>() {
                @Override
                public void onStart() {
                    mViewRef.get().showProDialog();
                }

                @Override
                public void onError(ErrorData error) {
                    // A null error skips the toast, but the progress dialog is still closed.
                    if(error != null) {
                        mViewRef.get().showToast(error.getMsg());
                    }
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onLogin(ErrorData error) {
                    // Runs the error handling first, which shows the toast and closes the dialog,
                    // and then refreshes the token.
                    onError(error);
                    refreshToken(context, error);
                }

                @Override
                public void onCompleted() {
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onNext(ShipperDetailBean beanResultData) {
                    mViewRef.get().getQuotaInfo(beanResultData);
                }
            };
            // The party id comes from UserCompanyUtil, not from the view.
            longPlanFragmentModel.requestQuota(listener, UserCompanyUtil.getPartyId());
        }
    }
}
