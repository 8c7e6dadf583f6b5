/*
 * Connects the data board view to DataBoardModel: each public method starts one model request and
 * supplies an anonymous OnModelListener that drives the view. In all four requests the listener
 * shows the progress dialog on onStart and closes it on onCompleted or onError. It shows the error
 * message as a toast when one is given, treats onLogin as an error, and hands onNext data to a
 * view callback. The order query and the map-based query both report through dataOrderBack, so the
 * view receives their results on the same path.
 */
package com.zendara.android.sellermelib.business.board;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.sellercommonlib.base.SellerBasePresenter;
import com.zendara.android.sellercommonlib.bean.DataBoardDetailBean;
import com.zendara.android.sellercommonlib.bean.DataBoardOrderBean2;

import java.util.ArrayList;
import java.util.HashMap;

public class DataBoardPresenter<V extends IDataBoardView> extends SellerBasePresenter<V> {
    /**
     * Assigned only in init, so every request method depends on init having run before it is
     * called.
     */
    private DataBoardModel model;

    @Override
    protected void init() {
        // Passing this presenter lets the model's base class associate its subscriptions with this
        // presenter.
        model=new DataBoardModel(this);
    }

    public void getDataBoardData(String startTime, String endTime) {
        model.getDataBoardData(new OnModelListener<ArrayList<DataBoardDetailBean>>() {
            @Override
            public void onError(ErrorData errorData) {
                mViewRef.get().closeProDialog();
                // A null errorData still closes the dialog but shows no toast.
                if (errorData != null) {
                    mViewRef.get().showToast(errorData.getMsg());
                }
            }

            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onLogin(ErrorData errorData) {
                // Login failures get the same handling as errors: the dialog is closed and the
                // message shown, with no separate login flow here.
                onError(errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(ArrayList<DataBoardDetailBean> s) {
                // Forwards the range summary list unchanged to the view.
                mViewRef.get().dataBoardBack(s);
            }
        },startTime,endTime);
    }

    public void getDataBoardDayData(String startTime, String endTime) {
        model.getDataBoardDayData(new OnModelListener<ArrayList<DataBoardDetailBean>>() {
            @Override
            public void onLogin(ErrorData errorData) {
                onError(errorData);
            }

            @Override
            public void onError(ErrorData errorData) {
                mViewRef.get().closeProDialog();
                if (errorData != null) {
                    mViewRef.get().showToast(errorData.getMsg());
                }
            }

            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(ArrayList<DataBoardDetailBean> s) {
                // Per-day results use their own callback, so the view can tell them apart from
                // range results even though both are lists of DataBoardDetailBean.
                mViewRef.get().dataBoardDayBack(s);
            }
        },startTime,endTime);
    }

    public void getDataBoardOrders(String orderType) {
        model.getDataBoardOrders(new OnModelListener<DataBoardOrderBean2>() {
            @Override
            public void onLogin(ErrorData errorData) {
                onError(errorData);
            }

            @Override
            public void onError(ErrorData errorData) {
                mViewRef.get().closeProDialog();
                if (errorData != null) {
                    mViewRef.get().showToast(errorData.getMsg());
                }
            }

            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(DataBoardOrderBean2 s) {
                mViewRef.get().dataOrderBack(s);
            }
        },orderType);
    }

    /**
     * Takes the query parameters as a map the caller fills in and passes it on to the model as is.
     */
    public void getCurBoradQuery(HashMap<String, Object> map) {
        model.getCurBoradQuery(new OnModelListener<DataBoardOrderBean2>() {
            @Override
            public void onLogin(ErrorData errorData) {
                onError(errorData);
            }

            @Override
            public void onError(ErrorData errorData) {
                mViewRef.get().closeProDialog();
                if (errorData != null) {
                    mViewRef.get().showToast(errorData.getMsg());
                }
            }

            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(DataBoardOrderBean2 s) {
                // Uses the same callback as getDataBoardOrders, so whichever of the two requests
                // finishes delivers into dataOrderBack.
                mViewRef.get().dataOrderBack(s);
            }
        },map);
    }

}
