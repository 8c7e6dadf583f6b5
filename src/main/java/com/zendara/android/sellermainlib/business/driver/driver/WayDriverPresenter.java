/*
 * Loads and deletes three kinds of paged lists for one view (drivers, ships and brokers) through
 * WayDriverModel, and passes the rows to the view held in mViewRef. A numeric type picks the list:
 * 0 gives drivers, 1 gives ships and any other value gives brokers. Refresh resets the shared page
 * counter to 1 and load moves it forward, and every request asks for 10 rows. Each list listener
 * clears the shared row list on page 1, appends the page and hands the whole list to the view.
 * init must run before any request, because it creates the model that every request goes through.
 */
package com.zendara.android.sellermainlib.business.driver.driver;

import android.content.Context;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.sellercommonlib.base.SellerBasePresenter;
import com.zendara.android.sellercommonlib.bean.BrokerListBean;
import com.zendara.android.sellercommonlib.bean.DriverListBean;
import com.zendara.android.sellercommonlib.bean.ShipListBean;
import com.zendara.android.sellercommonlib.dto.DriverBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WayDriverPresenter<V extends IWayDriverModelView> extends SellerBasePresenter<V> {

    /**
     * Page of the latest list request, shared by all three list types; it is read when a request
     * is sent and read again by the failure handlers to decide whether to roll back.
     */
    private int pageIndex = 1;
    private WayDriverModel wayDriverModel;
    /**
     * Rows given to the view, created on the first successful page and shared by the three list
     * types, so a later page of one type is appended to whatever rows are already there unless it
     * is page 1.
     */
    private ArrayList<DriverBean> mList;

    @Override
    protected void init() {
        super.init();
        // The model is built with this presenter; until this line runs, every request method
        // dereferences a null wayDriverModel.
        wayDriverModel = new WayDriverModel(this);
    }

    /**
     * Starts the chosen list over from page 1: type 0 asks for drivers, 1 for ships and any other
     * value for brokers, with 10 rows a page.
     */
    public void onDriverRefresh(Context context, int type) {
        pageIndex = 1;
        if(type==0){
            getDriverList(context, pageIndex, 10);
        }else if(type==1){
            getShipList(context, pageIndex, 10);
        }else{
            // Brokers take a parameter map instead of separate arguments, and every broker page
            // request sends blockStatus as false.
            Map<String,Object> map = new HashMap<>();
            map.put("pageIndex",pageIndex);
            map.put("pageSize",10);
            map.put("blockStatus",false);
            getBrokerList(context, map);
        }
    }

    public void onDriverLoad(Context context, int type) {
        // The page number moves forward before the request is sent; a failed page moves it back.
        // For example, after a refresh two loads ask for pages 2 and 3, and the list then holds up
        // to 30 rows.
        ++pageIndex;
        if(type==0){
            getDriverList(context, pageIndex, 10);
        }else if(type==1){
            getShipList(context, pageIndex, 10);
        }else{
            Map<String,Object> map = new HashMap<>();
            map.put("pageIndex",pageIndex);
            map.put("pageSize",10);
            map.put("blockStatus",false);
            getBrokerList(context, map);
        }
    }

    /**
     * 获取车主人列表
     *
     * @param context context
     */
    public void getDriverList(final Context context, final int pageIndex, int pageSize) {
        // No request is sent and no callback runs when the view reference is empty.
        if (mViewRef.get() == null) {
            return;
        }
        wayDriverModel.getWayDriverList(new OnModelListener<DriverListBean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                // A failed load-more page is asked for again by the next load.
                if (pageIndex > 1 && pageIndex == WayDriverPresenter.this.pageIndex) {
                    WayDriverPresenter.this.pageIndex = pageIndex - 1;
                }
                if (errorData != null) {
                    mViewRef.get().showToast(errorData.getMsg());
                }
                mViewRef.get().closeProDialog();
                mViewRef.get().updateUi();
            }

            @Override
            public void onLogin(ErrorData errorData) {
                // A login error is first handled as an ordinary failure, which closes the dialog
                // and may roll back the page, and then refreshToken from the base presenter runs
                // with the same error data.
                onError(errorData);
                refreshToken(context, errorData);
            }

            @Override
            public void onCompleted() {
                // onNext already closes the dialog and updates the UI, so a completion that
                // follows it repeats both.
                mViewRef.get().closeProDialog();
                mViewRef.get().updateUi();
            }

            @Override
            public void onNext(DriverListBean bean) {
                mViewRef.get().closeProDialog();
                mViewRef.get().updateUi();
                if (mList == null) {
                    mList = new ArrayList<>();
                }
                // Page 1 replaces the rows, so a refresh drops all earlier pages; every later page
                // is appended.
                if (pageIndex == 1) {
                    mList.clear();
                }
                mList.addAll(bean.getList());
                // The view gets the presenter's own list object on every page, so it always holds
                // the full set of rows loaded so far.
                mViewRef.get().setRvData(mList);
            }
        }, pageIndex, pageSize,null);
    }

    /**
     * 删除车主人
     *
     * @param context  context
     */
    public void deleteDriver(final Context context, String driverId) {
        // Delete callbacks only show errors and close the dialog; they leave the row list and the
        // page counter unchanged, and they pass the Boolean result to the view only when it is not
        // null.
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
            public void onNext(Boolean aBoolean) {
                if (aBoolean != null) {
                    mViewRef.get().deleteDriver(aBoolean);
                }
            }
        };
        wayDriverModel.deleteDriver(listener, driverId);
    }


    /**
     * 获取船主人列表
     *
     * @param context context
     */
    public void getShipList(final Context context, final int pageIndex, int pageSize) {
        if (mViewRef.get() == null) {
            return;
        }
        wayDriverModel.getWayShipList(new OnModelListener<ShipListBean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                // A failed load-more page is asked for again by the next load.
                if (pageIndex > 1 && pageIndex == WayDriverPresenter.this.pageIndex) {
                    WayDriverPresenter.this.pageIndex = pageIndex - 1;
                }
                if (errorData != null) {
                    mViewRef.get().showToast(errorData.getMsg());
                }
                mViewRef.get().closeProDialog();
                mViewRef.get().updateUi();
            }

            @Override
            public void onLogin(ErrorData errorData) {
                onError(errorData);
                refreshToken(context, errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
                mViewRef.get().updateUi();
            }

            @Override
            public void onNext(ShipListBean bean) {
                mViewRef.get().closeProDialog();
                mViewRef.get().updateUi();
                if (mList == null) {
                    mList = new ArrayList<>();
                }
                if (pageIndex == 1) {
                    mList.clear();
                }
                mList.addAll(bean.getList());
                mViewRef.get().setRvData(mList);
            }
        }, pageIndex, pageSize,null);
    }


    /**
     * 删除船
     *
     * @param context  context
     * @param id id
     */
    public void deleteShip(final Context context, String id) {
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
            public void onNext(Boolean aBoolean) {
                if (aBoolean != null) {
                    // A ship deletion reports to the view through the same deleteDriver callback
                    // that driver deletion uses.
                    mViewRef.get().deleteDriver(aBoolean);
                }
            }
        };
        wayDriverModel.deleteShip(listener, id);
    }

    /**
     * 获取经纪人列表
     *
     * @param context context
     */
    public void getBrokerList(final Context context, Map<String,Object> params) {
        if (mViewRef.get() == null) {
            return;
        }
        // The map must hold an Integer under pageIndex; a missing key fails the unboxing with a
        // NullPointerException before any request is sent.
        final int page = (int) params.get("pageIndex");
        wayDriverModel.getWayBrokerList(new OnModelListener<BrokerListBean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                // A failed load-more page is asked for again by the next load.
                if (page > 1 && page == pageIndex) {
                    pageIndex = page - 1;
                }
                if (errorData != null) {
                    mViewRef.get().showToast(errorData.getMsg());
                }
                mViewRef.get().closeProDialog();
                mViewRef.get().updateUi();
            }

            @Override
            public void onLogin(ErrorData errorData) {
                onError(errorData);
                refreshToken(context, errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
                mViewRef.get().updateUi();
            }

            @Override
            public void onNext(BrokerListBean bean) {
                mViewRef.get().closeProDialog();
                mViewRef.get().updateUi();
                if (mList == null) {
                    mList = new ArrayList<>();
                }
                // This tests the presenter's counter when the response arrives, not the page
                // captured in page, so a page-1 response clears the rows only if no load has moved
                // the counter since.
                if (pageIndex == 1) {
                    mList.clear();
                }
                mList.addAll(bean.getList());
                mViewRef.get().setRvData(mList);
            }
        },params);
    }

    /**
     * 删除经纪人
     */
    public void deleteVehicle(Context context, String vehicleId) {
        // The model's deleteVehicle call does the removal, and the result reaches the view through
        // deleteDriver, as with the other deletions.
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
            public void onNext(Boolean aBoolean) {
                if (aBoolean != null) {
                    mViewRef.get().deleteDriver(aBoolean);
                }
            }
        };
        wayDriverModel.deleteVehicle(listener, vehicleId);
    }
}
