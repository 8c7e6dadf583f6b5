/*
 * Presenter for the statistic detail screen. init creates the model, and loadTotalCarList builds
 * an OnModelListener that maps request events onto the view. It shows a progress dialog on start,
 * hands the result to getTotalCarListEntityData, shows errors as a toast and closes the dialog on
 * error or completion.
 */
package com.zendara.android.sellerplanlib.statistic;

import android.content.Context;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.model.DicCommonModel;
import com.zendara.android.sellercommonlib.base.SellerBasePresenter;
import com.zendara.android.sellercommonlib.bean.TotalCarListBean;

public class StatisticDetailActivityPresenter<V extends IStatisticDetailActivityView> extends SellerBasePresenter<V> {
    private StatisticDetailActivityModel statisticModel;
    private DicCommonModel dicCommonModel;


    @Override
    protected void init() {
        super.init();
        statisticModel= new StatisticDetailActivityModel(this);
        dicCommonModel= new DicCommonModel(this);

    }
    public void loadTotalCarList(final Context context,int id, int status) {
        // If the view is already gone, no request is made at all.
        V view = this.mViewRef.get();
        if (view != null) {
            OnModelListener<TotalCarListBean> on = new OnModelListener<TotalCarListBean>() {
                @Override
                public void onStart() {
                    // Each callback re-reads mViewRef rather than reusing the local view captured
                    // above.
                    StatisticDetailActivityPresenter.this.mViewRef.get().showProDialog();
                }

                @Override
                public void onNext(TotalCarListBean result) {
                    StatisticDetailActivityPresenter.this.mViewRef.get().getTotalCarListEntityData(result);
                }

                @Override
                public void onError(ErrorData errorData) {
                    // A null errorData skips the toast, but the dialog is still closed.
                    if (errorData != null) {
                        StatisticDetailActivityPresenter.this.mViewRef.get().showToast(errorData.getMsg());
                    }
                    StatisticDetailActivityPresenter.this.mViewRef.get().closeProDialog();
                }

                @Override
                public void onLogin(ErrorData errorData) {
                    // Reuses the handler above for the toast and dialog, then also passes the
                    // context and error to refreshToken(context, errorData).
                    onError(errorData);
                    StatisticDetailActivityPresenter.this.refreshToken(context, errorData);
                }

                @Override
                public void onCompleted() {
                    StatisticDetailActivityPresenter.this.mViewRef.get().closeProDialog();
                }
            };
            // The API version is fixed at "v1.0"; id and status are passed through unchanged from
            // the activity.
            statisticModel.loadTotalCarList(on,"v1.0",id,status);

        }
    }

}
