/*
 * Presenter for the order detail screen: each public method starts one request, through a model or
 * the base class's dictionary lookup, and routes the listener callbacks back to the view held in
 * mViewRef. init creates the three models, so it must have run before any request method is
 * called. Most requests show a progress dialog in onStart and close it in onError or onCompleted.
 * A login error is first handled as a normal error and then passed to refreshToken. Results reach
 * the view through one callback per request, sometimes together with an argument captured from the
 * call.
 */
package com.zendara.android.sellerorderlib.business.orderdetail;

import android.content.Context;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.bean.DicBean;
import com.zendara.android.commonlib.model.FileUploadOssModel;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellercommonlib.base.SellerBasePresenter;
import com.zendara.android.sellercommonlib.bean.MenuFunctionListBean;
import com.zendara.android.sellercommonlib.bean.OrderDetailBean;
import com.zendara.android.sellercommonlib.bean.PayMsgBean;
import com.zendara.android.sellercommonlib.bean.ScoreBean;
import com.zendara.android.sellercommonlib.model.WBPermisionModel;

import java.util.ArrayList;

/**
 * 运单详情 Presenter
 */

public class OrderDetailPresenter<V extends IOrderDetailView> extends SellerBasePresenter<V> {
    /**
     * Serves the order endpoints used below: waybill detail, cancel, pay, reading and writing
     * scores, and the repayment message.
     */
    private OrderDetailModel orderDetailModel;
    private FileUploadOssModel uploadOssModel;
    /**
     * Fetches the membership permission list for getWBPermission.
     */
    private WBPermisionModel wbPermisionModel;

    @Override
    protected void init() {
        // Base setup runs first; each of the three models then receives this presenter as its
        // owner.
        super.init();
        orderDetailModel = new OrderDetailModel(this);
        uploadOssModel = new FileUploadOssModel(this);
        wbPermisionModel = new WBPermisionModel(this);
    }


    /**
     * Loads the dictionary for code "hwzldwdm" through the base class and hands the list to the
     * view's getUnitData, with a progress dialog shown while it runs.
     */
    public void requestUnit() {
        commonDicList("hwzldwdm", new OnModelListener<ArrayList<DicBean>>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                if (errorData != null)
                    mViewRef.get().showToast(errorData.getMsg());
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData errorData) {
                // Login failures reuse onError for the toast and dialog, then call refreshToken;
                // because of the cast, the view implementation must be a Context such as an
                // Activity.
                onError(errorData);
                refreshToken((Context) mViewRef.get(), errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(ArrayList<DicBean> unitBeans) {
                if (unitBeans != null && unitBeans != null) {
                    mViewRef.get().getUnitData(unitBeans);
                }
            }
        });
    }

    /**
     * 获取订单运单详情
     *
     * @param orderId 订单ID
     */
    public void getWayBill(String orderId) {
        // Returns without starting a request when the view has already been released.
        if (mViewRef.get() == null) return;
        // This request passes version "v2.0", while the other model calls in this presenter pass
        // "v1.0".
        orderDetailModel.requestWayBillDetail(new OnModelListener<OrderDetailBean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                if (errorData != null)
                    mViewRef.get().showToast(errorData.getMsg());
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData errorData) {
                onError(errorData);
                refreshToken((Context) mViewRef.get(), errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(OrderDetailBean orderDetailBean) {
                mViewRef.get().getBillWayResult(orderDetailBean);
            }
        }, "v2.0", orderId);
    }

    /**
     * 订单取消
     *
     * @param orderId 订单id
     * @param type    操作方式
     */
    public void requestOrderCancel(String orderId, final int type) {
        // type is captured so that orderCancelResult can tell the view which action produced the
        // result.
        if (mViewRef.get() == null) return;
        orderDetailModel.requestOrderCancel(new OnModelListener<String>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                if (errorData != null)
                    mViewRef.get().showToast(errorData.getMsg());
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData errorData) {
                onError(errorData);
                refreshToken((Context) mViewRef.get(), errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(String result) {
                mViewRef.get().orderCancelResult(result, type);
            }
        }, "v1.0", orderId);
    }

    /**
     * Requests a payment for the order and hands the returned string to the view's applyPay. No
     * progress dialog is shown: onStart and onCompleted are empty, and onError only shows a toast.
     */
    public void applyPay(String orderId, String paymentAmount, String serviceAmount, boolean isBalance) {
        // Without balance payment the service amount is always sent as "0". For example, "150.00"
        // goes out as "0".
        if (!isBalance) {
            serviceAmount = "0";
        }
        if (mViewRef.get() == null) return;
        orderDetailModel.requestPay(new OnModelListener<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(ErrorData errorData) {
                if (errorData != null)
                    mViewRef.get().showToast(errorData.getMsg());
            }

            @Override
            public void onLogin(ErrorData errorData) {
                onError(errorData);
                refreshToken((Context) mViewRef.get(), errorData);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(String url) {
                mViewRef.get().applyPay(url);
            }
        }, "v1.0", orderId, paymentAmount,serviceAmount);
    }

    /**
     * Loads the existing scores for the order. Here the model takes the order id before the
     * version string, the reverse of the calls above, so the arguments must follow that order.
     */
    public void shipperGetOrderScore(String orderId) {
        if (mViewRef.get() == null) return;
        orderDetailModel.shipperGetOrderScore(new OnModelListener<ArrayList<ScoreBean>>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                // The dialog is closed before the toast here, and onLogin closes it once more
                // after refreshToken.
                mViewRef.get().closeProDialog();
                if (errorData != null)
                    mViewRef.get().showToast(errorData.getMsg());

            }

            @Override
            public void onLogin(ErrorData errorData) {
                onError(errorData);
                refreshToken((Context) mViewRef.get(), errorData);
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(ArrayList<ScoreBean> scoreBeans) {
                mViewRef.get().getOrderScoreResult(scoreBeans);
            }
        }, orderId, "v1.0");
    }

    /**
     * Submits the given score list for the order; the Boolean from the model goes to
     * orderScoreResult unchanged.
     */
    public void shipperOrderScore(String orderId, ArrayList<ScoreBean> scoreBeans) {
        if (mViewRef.get() == null) return;
        orderDetailModel.shipperOrderScore(new OnModelListener<Boolean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                if (errorData != null)
                    mViewRef.get().showToast(errorData.getMsg());
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData errorData) {
                onError(errorData);
                refreshToken((Context) mViewRef.get(), errorData);
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(Boolean aBoolean) {
                mViewRef.get().orderScoreResult(aBoolean);
            }
        }, orderId, scoreBeans, "v1.0");

    }

    /**
     * Loads the dictionary for code "khpjdm" and passes a non-null list to getScoreDicData. Start,
     * error, login and completion are all ignored, so a failure leaves the view unchanged and
     * shows no message.
     */
    public void getScoreDic() {
        commonDicList("khpjdm", new OnModelListener<ArrayList<DicBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(ErrorData errorData) {

            }

            @Override
            public void onLogin(ErrorData errorData) {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ArrayList<DicBean> scoreDicBeans) {
                if (scoreDicBeans != null) {
                    mViewRef.get().getScoreDicData(scoreDicBeans);
                }
            }
        });
    }

    /**
     * Asks for the payment message of one repayment record. The model takes a list of ids, so the
     * single id is wrapped, e.g. "42" becomes the list [42]. A non-numeric id such as "12a" makes
     * Long.valueOf throw NumberFormatException before the view check.
     */
    public void getRepayMsg(final Context context, final String repayInfoId) {
        ArrayList<Long> repayids = new ArrayList<>();
        repayids.add(Long.valueOf(repayInfoId));
        if (mViewRef.get() == null) return;
        orderDetailModel.getRepayMsg(new OnModelListener<PayMsgBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(ErrorData errorData) {
                if (errorData != null) {
                    mViewRef.get().showToast(errorData.getMsg());
                }
            }

            @Override
            public void onLogin(ErrorData errorData) {
                onError(errorData);
                // Uses the context passed in, not a cast of the view.
                refreshToken(context, errorData);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(PayMsgBean payMsgBean) {
                // The view is checked again because the response arrives later; repayInfoId is
                // sent back so the view can match the message to its record.
                if (mViewRef.get() != null)
                    mViewRef.get().payMsgBack(repayInfoId,payMsgBean);
            }
        }, "v1.0", repayids);
    }
    /**
     * 获取微板会员权限
     */

    public void getWBPermission(final Context context) {
        if (mViewRef.get() == null) return;
        // The model gets the application instance as its context, while the toast and the token
        // refresh use the context passed in.
        wbPermisionModel.getWBPermission(SellerApplication.getInstance(), new OnModelListener<ArrayList<MenuFunctionListBean>>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                mViewRef.get()
                        .closeProDialog();
                if (errorData != null) {
                    // Errors go through ToastUtil with the given context instead of the view's
                    // showToast.
                    ToastUtil.shortToast(context, errorData.getMsg());
                }
            }

            @Override
            public void onLogin(ErrorData errorData) {
                onError(errorData);
                refreshToken(context, errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get()
                        .closeProDialog();
            }

            @Override
            public void onNext(ArrayList<MenuFunctionListBean> wbPermissionBeans) {
                if (wbPermissionBeans != null)
                    mViewRef.get().onPermissionReturn(wbPermissionBeans);
            }
        });
    }
}
