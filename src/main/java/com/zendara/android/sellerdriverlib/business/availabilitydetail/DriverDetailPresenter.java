/*
 * Drives the driver or vehicle detail screen: it loads a BrokerInfoBean, sends the two blacklist
 * toggles and fetches the menu permission list, reporting each result to an
 * IDriverDetailModelView. Every call builds an OnModelListener that shows the progress dialog on
 * start and closes it on error and on completion. On a login error the listener runs onError and
 * then refreshToken with the caller's Context. Both blacklist calls go through the same subscriber
 * field in DriverDetailModel and report through blackBack, echoing back the requested status. init
 * must have run so that both models exist.
 */
package com.zendara.android.sellerdriverlib.business.availabilitydetail;

import android.content.Context;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellercommonlib.base.SellerBasePresenter;
import com.zendara.android.sellercommonlib.bean.BrokerInfoBean;
import com.zendara.android.sellercommonlib.bean.MenuFunctionListBean;
import com.zendara.android.sellercommonlib.model.WBPermisionModel;

import java.util.ArrayList;

public class DriverDetailPresenter<V extends IDriverDetailModelView> extends SellerBasePresenter<V> {

    private DriverDetailModel driverDetailModel;
    /**
     * Source of the menu function list that is passed to onPermissionReturn.
     */
    private WBPermisionModel wbPermisionModel;

    @Override
    protected void init() {
        super.init();
        driverDetailModel = new DriverDetailModel(this);
        wbPermisionModel = new WBPermisionModel(this);
    }

    /**
     * 获取车辆或司机详情
     */
    public void getDriverOrVehicle(final Context context, String id, Integer type) {
        OnModelListener<BrokerInfoBean> listener = new OnModelListener<BrokerInfoBean>() {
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
            public void onNext(BrokerInfoBean entry) {
                // A null entry never reaches setDriverDetailData, so the view keeps its earlier
                // data.
                if (entry != null) {
                    mViewRef.get().setDriverDetailData(entry);
                }
            }
        };
        driverDetailModel.getDriverOrVehicle(listener, id, type);
    }

    /**
     * 司机加入黑名单
     */
    public void setDriverBlack(final Context context, String id, boolean status) {
        OnModelListener<Boolean> listener = new OnModelListener<Boolean>() {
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
                // Failure is reported with isSuccess false together with the requested status, so
                // the view learns which requested change did not take effect.
                mViewRef.get().blackBack(false, status);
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
            public void onNext(Boolean entry) {
                // entry is the server's answer, while status is the value that was sent, captured
                // from the method argument rather than read back from the response.
                mViewRef.get().blackBack(entry,status);
            }
        };
        driverDetailModel.setDriverBlack(listener, id, status);
    }

    /**
     * 运力库加入黑名单
     */
    public void blockOrNotBroker(final Context context, String id, boolean status) {
        OnModelListener<Boolean> listener = new OnModelListener<Boolean>() {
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
                // This mirrors setDriverBlack's failure path, so the view handles both blacklist
                // kinds through the same blackBack callback.
                mViewRef.get().blackBack(false, status);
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
            public void onNext(Boolean entry) {
                mViewRef.get().blackBack(entry, status);
            }
        };
        driverDetailModel.blockOrNotBroker(listener, id, status);
    }

    /**
     * The request starts only while mViewRef yields a view; otherwise the call does nothing.
     * Unlike the other loads, errors here are toasted through ToastUtil using the given context
     * rather than through the view.
     */
    public void getWBPermission(final Context context) {
        if (mViewRef.get() != null) {
            wbPermisionModel.getWBPermission(SellerApplication.getInstance(), new OnModelListener<ArrayList<MenuFunctionListBean>>() {

                @Override
                public void onStart() {
                    mViewRef.get().showProDialog();
                }

                @Override
                public void onError(ErrorData errorData) {
                    mViewRef.get().closeProDialog();
                    if (errorData != null) {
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
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onNext(ArrayList<MenuFunctionListBean> menuFunctionListBeanArrayList) {
                    // A null list never reaches onPermissionReturn.
                    if (menuFunctionListBeanArrayList != null) {
                        mViewRef.get().onPermissionReturn(menuFunctionListBeanArrayList);
                    }
                }
            });
        }
    }

}
