/*
 * Drives the apply-detail screen: each public method sends one request through ApplyDetailModel
 * and hands it an OnModelListener that maps the request's lifecycle onto the view held in viewRef.
 * onCreate must run before any load or submit call, because that is where the model is built.
 * Every listener follows the same pattern: onStart shows the progress dialog, onNext passes a
 * result to a view method, onError shows the error message as a toast and closes the dialog,
 * onLogin does the same and then calls handleError, and onCompleted closes the dialog again.
 */
package com.zendara.android.sellerplanlib.message.messageapplyorder.detail;

import android.content.Context;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.sellercommonlib.base.SellerBasePresenter;
import com.zendara.android.sellercommonlib.bean.DriverInfoBean;
import com.zendara.android.sellercommonlib.bean.PlanDetailBean;
import com.zendara.android.sellercommonlib.bean.PostAgreeBean;
import com.zendara.android.sellercommonlib.bean.ShipInfoBean;

public class ApplyDetailPresenter<V extends IApplyDetailView> extends SellerBasePresenter<V> {
    /**
     * Created in onCreate with this presenter as its argument. It is null until then, so a load or
     * submit call made earlier would fail on it.
     */
    private ApplyDetailModel model;

    @Override
    protected void onCreate() {
        super.onCreate();
        model = new ApplyDetailModel(this);
    }

    /**
     * Fetches driver details for driverId and shows them through showDriverMsg. context is used
     * only by onLogin, which passes it to handleError.
     */
    public void loadDriverInfo(Context context, int driverId) {
        OnModelListener<DriverInfoBean> listener = new OnModelListener<DriverInfoBean>() {
            @Override
            public void onNext(DriverInfoBean bean) {
                // A null result is ignored, so the screen keeps whatever it showed before.
                if (bean != null) {
                    viewRef.get().showDriverMsg(bean);
                }
            }

            @Override
            public void onStart() {
                viewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                if (errorData != null) {
                    viewRef.get().showToast(errorData.getMsg());
                }
                // Runs whether or not errorData is null, so a failure with no message still closes
                // the dialog.
                viewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData errorData) {
                // Reuses onError(errorData) for the toast and dialog close before handleError, so both
                // error paths look the same to the user.
                onError(errorData);
                handleError(context, errorData);
            }

            @Override
            public void onCompleted() {
                // Closes the dialog opened in onStart once the request finishes normally.
                viewRef.get().closeProDialog();
            }
        };
        model.loadDriverInfo(listener, driverId);
    }

    /**
     * Same flow as loadDriverInfo, for shipId, ending in showShipMsg.
     */
    public void loadShipInfo(Context context, int shipId) {
        OnModelListener<ShipInfoBean> listener = new OnModelListener<ShipInfoBean>() {
            @Override
            public void onNext(ShipInfoBean data) {
                if (data != null) {
                    viewRef.get().showShipMsg(data);
                }
            }

            @Override
            public void onStart() {
                viewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                if (errorData != null) {
                    viewRef.get().showToast(errorData.getMsg());
                }
                viewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData errorData) {
                onError(errorData);
                handleError(context, errorData);
            }

            @Override
            public void onCompleted() {
                viewRef.get().closeProDialog();
            }
        };
        model.loadShipInfo(listener, shipId);
    }

    /**
     * Same flow for planId, ending in showDetailMsg.
     */
    public void loadPlanDetail(Context context, int planId) {
        OnModelListener<PlanDetailBean> listener = new OnModelListener<PlanDetailBean>() {
            @Override
            public void onNext(PlanDetailBean data) {
               if (data != null) {
                   viewRef.get().showDetailMsg(data);
               }
            }

            @Override
            public void onStart() {
                viewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                if (errorData != null) {
                    viewRef.get().showToast(errorData.getMsg());
                }
                viewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData errorData) {
                onError(errorData);
                handleError(context, errorData);
            }

            @Override
            public void onCompleted() {
                viewRef.get().closeProDialog();
            }
        };
        model.loadPlanDetail(listener, planId);
    }

    /**
     * Sends a PostAgreeBean whose status is type and whose messageId is messageId. For example,
     * type 1 and messageId 42 post status 1 for message 42. What each type value means is decided
     * outside this class.
     */
    public void submitApplyStatus(Context context, int type, int messageId) {
        PostAgreeBean bean = new PostAgreeBean();
        bean.setMessageId(messageId);
        bean.setStatus(type);
        OnModelListener<String> listener = new OnModelListener<String>() {

            @Override
            public void onNext(String data) {
                // Called for any response, including a null body, so the view is told the post
                // went through without the data being inspected.
                viewRef.get().requestResult();
            }

            @Override
            public void onStart() {
                viewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                if (errorData != null) {
                    viewRef.get().showToast(errorData.getMsg());
                }
                viewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData errorData) {
                onError(errorData);
                handleError(context, errorData);
            }

            @Override
            public void onCompleted() {
                viewRef.get().closeProDialog();
            }
        };
        model.postAgree(listener, bean);

    }

}
