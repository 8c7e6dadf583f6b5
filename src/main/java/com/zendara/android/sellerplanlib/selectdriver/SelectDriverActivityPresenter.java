/*
 * Drives the select-driver screen: each public method starts one model request and turns its
 * listener callbacks into view calls. The pattern is the same throughout. onStart shows the
 * progress dialog, onError shows the error message and closes the dialog, onLogin runs onError and
 * then refreshToken, onCompleted closes the dialog, and onNext hands the parsed bean to the
 * matching ISelectDriverActivityView method. init must run before any request method, since it
 * creates the model they all use. getCarList differs: it sends one sub code to its own view
 * callback and hands its arguments back to the view.
 */
package com.zendara.android.sellerplanlib.selectdriver;

import android.content.Context;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.bean.DispatchResult;
import com.zendara.android.sellercommonlib.base.SellerBasePresenter;
import com.zendara.android.sellercommonlib.bean.BrokerListBean;
import com.zendara.android.sellercommonlib.bean.CarBean;
import com.zendara.android.sellercommonlib.bean.DriverBean;
import com.zendara.android.sellercommonlib.bean.DriverListBean;
import com.zendara.android.sellercommonlib.bean.DriverSearchListBean;
import com.zendara.android.sellercommonlib.bean.SearchBrokerListBean;
import com.zendara.android.sellercommonlib.bean.SearchPlanBrokerListBean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * V is bound to the select-driver view interface so the callbacks can call its result methods
 * through mViewRef.
 */
public class SelectDriverActivityPresenter<V extends ISelectDriverActivityView> extends
        SellerBasePresenter<V> {

    /**
     * Created in init; a request method called before init would find it null.
     */
    private SelectDriverActivityModel selectDriverActivityModel;

    @Override
    protected void init() {
        // The base init runs first, and the model is built after it with this presenter as its
        // owner.
        super.init();
        selectDriverActivityModel = new SelectDriverActivityModel(this);
    }

    public void getDriverList(final Context context, HashMap<String, Object> map) {
        // The request is started only while the view reference still holds a view; if it has been
        // cleared, nothing is sent and no callback follows.
        if (mViewRef.get() != null) {
            selectDriverActivityModel
                    .getDriverListResult(new OnModelListener<DriverSearchListBean>() {
                        @Override
                        public void onStart() {
                            mViewRef.get().showProDialog();
                        }

                        @Override
                        public void onError(ErrorData errorData) {
                            // A null error skips the toast, but the dialog is still closed, so the
                            // progress dialog does not stay up after a failure.
                            if (errorData != null) {
                                mViewRef.get().showToast(errorData.getMsg());
                            }
                            mViewRef.get().closeProDialog();
                        }

                        @Override
                        public void onLogin(ErrorData errorData) {
                            // Calling onError first closes the dialog and shows the message before
                            // the token refresh begins.
                            onError(errorData);
                            refreshToken(context, errorData);
                        }

                        @Override
                        public void onCompleted() {
                            // Closing here and in onError covers both ways a request can end.
                            mViewRef.get().closeProDialog();
                        }

                        @Override
                        public void onNext(DriverSearchListBean result) {
                            // The bean is forwarded as is; any empty-list handling is left to the
                            // view.
                            mViewRef.get().getDriverListResult(result);
                        }
                    }, "v2.0", map
                    );
        }
    }

    /**
     * Searches plan brokers through the model's getBrokerListResult and reports through
     * getSearchPlanBrokerListResult.
     */
    public void getSearchPlanBrokerList(final Context context, HashMap<String, Object> map) {
        // Goes through the model's getBrokerListResult with v1.0.
        if (mViewRef.get() != null) {
            selectDriverActivityModel
                    .getBrokerListResult(new OnModelListener<SearchPlanBrokerListBean>() {
                        @Override
                        public void onStart() {
                            mViewRef.get().showProDialog();
                        }

                        @Override
                        public void onError(ErrorData errorData) {
                            if (errorData != null) {
                                mViewRef.get().showToast(errorData.getMsg());
                            }
                            mViewRef.get().closeProDialog();
                        }

                        @Override
                        public void onLogin(ErrorData errorData) {
                            onError(errorData);
                            refreshToken(context, errorData);
                        }

                        @Override
                        public void onCompleted() {
                            mViewRef.get().closeProDialog();
                        }

                        @Override
                        public void onNext(SearchPlanBrokerListBean result) {
                            mViewRef.get().getSearchPlanBrokerListResult(result);
                        }
                    }, "v1.0", map
                    );
        }
    }


    /**
     * Follows the same flow as the plan search, but the model keeps a separate subscriber for it,
     * so starting one search does not replace the other.
     */
    public void getSearchBrokerList(final Context context, HashMap<String, Object> map) {
        if (mViewRef.get() != null) {
            selectDriverActivityModel
                    .getSearchBrokerListResult(new OnModelListener<SearchBrokerListBean>() {
                        @Override
                        public void onStart() {
                            mViewRef.get().showProDialog();
                        }

                        @Override
                        public void onError(ErrorData errorData) {
                            if (errorData != null) {
                                mViewRef.get().showToast(errorData.getMsg());
                            }
                            mViewRef.get().closeProDialog();
                        }

                        @Override
                        public void onLogin(ErrorData errorData) {
                            onError(errorData);
                            refreshToken(context, errorData);
                        }

                        @Override
                        public void onCompleted() {
                            mViewRef.get().closeProDialog();
                        }

                        @Override
                        public void onNext(SearchBrokerListBean result) {
                            mViewRef.get().getSearchBrokerListResult(result);
                        }
                    }, "v1.0", map
                    );
        }
    }

    /**
     * Loads a page of brokers through the model's getPageBrokerListResult and reports through
     * getBrokerListResult. No version string is sent.
     */
    public void getBrokerList(final Context context, HashMap<String, Object> map) {
        if (mViewRef.get() != null) {
            selectDriverActivityModel
                    .getPageBrokerListResult(new OnModelListener<BrokerListBean>() {
                        @Override
                        public void onStart() {
                            mViewRef.get().showProDialog();
                        }

                        @Override
                        public void onError(ErrorData errorData) {
                            if (errorData != null) {
                                mViewRef.get().showToast(errorData.getMsg());
                            }
                            mViewRef.get().closeProDialog();
                        }

                        @Override
                        public void onLogin(ErrorData errorData) {
                            onError(errorData);
                            refreshToken(context, errorData);
                        }

                        @Override
                        public void onCompleted() {
                            mViewRef.get().closeProDialog();
                        }

                        @Override
                        public void onNext(BrokerListBean result) {
                            // The result reaches the view's getBrokerListResult, whereas the
                            // model's getBrokerListResult feeds getSearchPlanBrokerListResult.
                            mViewRef.get().getBrokerListResult(result);
                        }
                    }, map
                    );
        }
    }


    /**
     * Asks the model's getDriverEntity with v2.0 and reports a DriverListBean through
     * getDriverEntityListResult.
     */
    public void getDriverEntityList(final Context context, HashMap<String, Object> map) {
        if (mViewRef.get() != null) {
            selectDriverActivityModel
                    .getDriverEntity(new OnModelListener<DriverListBean>() {
                        @Override
                        public void onStart() {
                            mViewRef.get().showProDialog();
                        }

                        @Override
                        public void onError(ErrorData errorData) {
                            if (errorData != null) {
                                mViewRef.get().showToast(errorData.getMsg());
                            }
                            mViewRef.get().closeProDialog();
                        }

                        @Override
                        public void onLogin(ErrorData errorData) {
                            onError(errorData);
                            refreshToken(context, errorData);
                        }

                        @Override
                        public void onCompleted() {
                            mViewRef.get().closeProDialog();
                        }

                        @Override
                        public void onNext(DriverListBean result) {
                            mViewRef.get().getDriverEntityListResult(result);
                        }
                    }, "v2.0", map
                    );
        }
    }

    /**
     * rightTabType and useWeightGoods are not sent with the request; the listener holds them and
     * passes them back unchanged with the cars.
     */
    public void getCarList(final Context context, final DriverBean dataBean, final int rightTabType,
            final int useWeightGoods) {
        if (mViewRef.get() != null) {
            // The driver id is turned into a string by concatenation when the call is made, so a
            // null dataBean throws before any request starts; an id of 42 is sent as "42".
            selectDriverActivityModel.getCarList(new OnModelListener<ArrayList<CarBean>>() {
                @Override
                public void onStart() {
                    mViewRef.get().showProDialog();
                }

                @Override
                public void onError(ErrorData errorData) {
                    if (errorData != null) {
                        // getSubCode() is checked for null before comparing; only the sub code
                        // "10028" takes the dedicated branch, and any other code, or a null one,
                        // shows the message.
                        if (errorData.getSubCode() != null && errorData.getSubCode()
                                .equals("10028")) {
                            // No toast is shown here; the view's getCarError decides what the user
                            // sees.
                            mViewRef.get().getCarError();
                        } else {
                            mViewRef.get().showToast(errorData.getMsg());
                        }

                    }
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onLogin(ErrorData errorData) {
                    onError(errorData);
                    refreshToken(context, errorData);
                }


                @Override
                public void onCompleted() {
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onNext(ArrayList<CarBean> result) {
                    // dataBean and the two ints are final values captured at call time, so each
                    // response carries the driver and flags of the request that started it.
                    mViewRef.get()
                            .carListResult(dataBean, result, rightTabType, useWeightGoods);
                }
            }, "v1.0", "" + dataBean.getDriverId());
        }
    }


    /**
     * Sends the dispatch map with v1.0 and passes the DispatchResult to dispatchHaoYunBaoResult.
     */
    public void dispatchHaoYunBao(final Context context, HashMap<String, Object> map) {
        if (mViewRef.get() != null) {
            selectDriverActivityModel
                    .dispatchHaoYunBao(new OnModelListener<DispatchResult>() {
                        @Override
                        public void onStart() {
                            mViewRef.get().showProDialog();
                        }

                        @Override
                        public void onError(ErrorData errorData) {
                            if (errorData != null) {
                                mViewRef.get().showToast(errorData.getMsg());
                            }
                            mViewRef.get().closeProDialog();
                        }

                        @Override
                        public void onLogin(ErrorData errorData) {
                            onError(errorData);
                            refreshToken(context, errorData);
                        }

                        @Override
                        public void onCompleted() {
                            mViewRef.get().closeProDialog();
                        }

                        @Override
                        public void onNext(DispatchResult result) {
                            mViewRef.get().dispatchHaoYunBaoResult(result);
                        }
                    }, "v1.0", map
                    );
        }
    }


}
