/*
 * Runs the search screen's queries and merges their results into one list for the adapter.
 * onRefresh resets state and then either runs one query for a single section or starts a chain
 * that loads ship owners, then drivers, then the broker list. Each step appends an optional title
 * row and its item rows to mList before calling the next step. The last step of a chain hands
 * mList to the view's setDriverAdapter. A generation counter makes the callbacks of a superseded
 * search stop without touching the list.
 */
package com.zendara.android.sellerdriverlib.business.search;

import android.content.Context;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.sellercommonlib.base.SellerBasePresenter;
import com.zendara.android.sellercommonlib.bean.BrokerBean;
import com.zendara.android.sellercommonlib.bean.BrokerListBean;
import com.zendara.android.sellercommonlib.bean.DriverBean;
import com.zendara.android.sellercommonlib.bean.DriverListBean;
import com.zendara.android.sellercommonlib.bean.SerachDirverShipOwnerAdapterBean;
import com.zendara.android.sellercommonlib.bean.ShipBean;
import com.zendara.android.sellercommonlib.bean.ShipListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SearchDriverShipOwnerPresenter<V extends ISearchDriverShipOwnerView>
        extends SellerBasePresenter<V> {
    /**
     * Created in init, so init must run before any search method is called.
     */
    private SearchDriverModel driverModel;
    /**
     * Search mode from the latest onRefresh. The ship and broker callbacks read this field, while
     * searchDriverList receives the mode as a parameter.
     */
    private int type;

    /**
     * One list shared with the view: getList and setDriverAdapter hand out this same instance, and
     * onRefresh clears it in place.
     */
    private final ArrayList<SerachDirverShipOwnerAdapterBean> mList=new ArrayList<>();

    /**
     * Set only to 1 in this class, so every request asks for the first page.
     */
    private int pageIndex=1;
    /**
     * Raised on every refresh so callbacks of an earlier search can tell they are out of date.
     */
    private int searchGen;
    /**
     * Five rows per section; the broker request map repeats this as a literal 5.
     */
    private  final int pageSize=5;
    @Override
    protected void init() {
        super.init();
        driverModel=new SearchDriverModel(this);
    }

    /**
     * Mode codes match the title row types: 3 searches drivers only, 4 ship owners only, 5 the
     * broker list only, and any other value runs all three in sequence.
     */
    public void onRefresh(Context context,String queryLike , int type){
        pageIndex=1;
        // Bumping the generation makes responses still in flight for an earlier search ignore
        // themselves.
        searchGen++;
        this.type = type;
        mList.clear();
        // Single-section modes get no title rows, because each callback adds its title only when
        // the mode differs from its own code.
        if(type == 3) {
            searchDriverList(context, queryLike, type);
        } else if (type == 4) {
            brokerListShipOwnerPage(context, queryLike);
        } else if (type == 5) {
            Map<String, Object> params = new HashMap<>();
            params.put("query", queryLike);
            params.put("pageIndex", pageIndex);
            params.put("pageSize", 5);
            getVehicleList(context, params);
        } else {
            brokerListShipOwnerPage(context, queryLike);
        }
    }

    public   ArrayList<SerachDirverShipOwnerAdapterBean> getList(){
        return mList;
    }
    /**
     * Loads the ship owner page. In mode 4 the search ends here; otherwise this is the first link
     * of the full chain.
     */
    public void brokerListShipOwnerPage(final Context context, final String queryLike){
        if(mViewRef.get()!=null){
            // Captures the generation current when this request starts, for comparison when its
            // data arrives.
            final int gen = searchGen;
            OnModelListener<ShipListBean> modelListener=new OnModelListener<ShipListBean>() {
                @Override
                public void onStart() {
                    mViewRef.get().showProDialog();
                }

                @Override
                public void onError(ErrorData errorData) {
                    if(errorData!=null){
                        mViewRef.get().showToast(errorData.getMsg());
                    }
                    mViewRef.get().closeProDialog();
                    mViewRef.get().updateUi();
                }

                @Override
                public void onLogin(ErrorData errorData) {
                    // A login error is reported like any other error before the token refresh is
                    // requested.
                    onError(errorData);
                    refreshToken(context,errorData);
                }

                @Override
                public void onCompleted() {

                    // The dialog closes and the view refreshes even for stale or empty responses.
                    mViewRef.get().closeProDialog();
                    mViewRef.get().updateUi();

                }

                @Override
                public void onNext(ShipListBean data) {
                    // A stale response also stops the chain, so a superseded search never starts
                    // its later queries.
                    if (gen != searchGen) {
                        return;
                    }
                    if (data != null) {
                        if(data.getList()!=null&&data.getList().size()>0) {
                            if(data.getList()!=null&&data.getList().size()>0){
                                // Outside mode 4, a type 4 title row precedes the ship owners. It
                                // is added only when the list is non-empty, so an empty section
                                // gets no heading.
                                if (type != 4) {
                                    SerachDirverShipOwnerAdapterBean adapterBeanDirver = new SerachDirverShipOwnerAdapterBean();
                                    adapterBeanDirver.setType(4);
                                    mList.add(adapterBeanDirver);
                                }
                                // Example: in mixed mode with two ships, mList gains a type 4
                                // title followed by two type 2 rows.
                                for (int i = 0; i < data.getList().size(); i++) {
                                    SerachDirverShipOwnerAdapterBean adapterBeanDirver = new SerachDirverShipOwnerAdapterBean();
                                    adapterBeanDirver.setShipOwner(data.getList().get(i));
                                    adapterBeanDirver.setType(2);
                                    mList.add(adapterBeanDirver);
                                }
                            }
                        }
                    }
                    // The next query runs even when this section came back empty, so the chain
                    // always reaches the broker step.
                    if (type != 4) {
                        searchDriverList(context, queryLike, type);
                    } else {
                        mViewRef.get().setDriverAdapter(mList);
                    }
                }
            };
            driverModel.getWayShipList(modelListener,pageIndex, pageSize, queryLike);
        }
    
    }

    /**
     * Loads the driver page. Mode 3 ends here; otherwise this is the middle link between the ships
     * and the broker list.
     */
    public void searchDriverList(final Context context, final String queryLike, final int type){
        if(mViewRef.get()!=null){
            final int gen = searchGen;
            OnModelListener<DriverListBean> modelListener=new OnModelListener<DriverListBean>() {
                @Override
                public void onStart() {
                    mViewRef.get().showProDialog();
                }

                @Override
                public void onError(ErrorData errorData) {
                    if(errorData!=null){
                        mViewRef.get().showToast(errorData.getMsg());
                    }
                    mViewRef.get().closeProDialog();
                    mViewRef.get().updateUi();
                }

                @Override
                public void onLogin(ErrorData errorData) {
                    onError(errorData);
                    refreshToken(context,errorData);
                }

                @Override
                public void onCompleted() {
                    mViewRef.get().closeProDialog();
                    mViewRef.get().updateUi();

                }

                @Override
                public void onNext(DriverListBean data) {
                    if (gen != searchGen) {
                        return;
                    }
                    if (data != null) {
                        if(data.getList()!=null&&data.getList().size()>0) {
                            //search driver
                            if(data.getList()!=null&&data.getList().size()>0){
                                // Driver rows get type 1, under a type 3 title when other sections
                                // share the list.
                                if (type != 3) {
                                    SerachDirverShipOwnerAdapterBean adapterBeanDirver = new SerachDirverShipOwnerAdapterBean();
                                    adapterBeanDirver.setType(3);
                                    mList.add(adapterBeanDirver);
                                }
                                for (int i = 0; i < data.getList().size(); i++) {
                                    SerachDirverShipOwnerAdapterBean adapterBeanDirver = new SerachDirverShipOwnerAdapterBean();
                                    adapterBeanDirver.setDriver(data.getList().get(i));
                                    adapterBeanDirver.setType(1);
                                    mList.add(adapterBeanDirver);
                                }
                            }
                        }
                    }
                    // Builds the broker request map with the same query, page 1 and five rows.
                    if (type != 3) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("query", queryLike);
                        params.put("pageIndex", pageIndex);
                        params.put("pageSize", 5);
                        getVehicleList(context, params);
                    } else {
                        mViewRef.get().setDriverAdapter(mList);
                    }

                }
            };
            driverModel.getWayDriverList(modelListener,pageIndex, pageSize, queryLike);
        }

    }


    /**
     * Loads the broker list. This is the final step of every mode that reaches it, and its onNext
     * always publishes mList to the view unless the search is stale.
     */
    public void getVehicleList(final Context context, Map<String, Object> params) {
        if (mViewRef.get() != null) {
            final int gen = searchGen;
            OnModelListener<BrokerListBean> listener = new OnModelListener<BrokerListBean>() {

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
                public void onNext(BrokerListBean data) {
                    // A stale response skips the adapter update, so the screen keeps the newer
                    // search's list.
                    if (gen != searchGen) {
                        return;
                    }
                    if (data != null) {
                        if (data.getList() != null && data.getList().size() > 0) {
                            if (data.getList() != null && data.getList().size() > 0) {
                                // Broker rows use type 6 under a type 5 title; the adapter maps 6
                                // to BROKER_ITEM and treats 5 as a title row.
                                if (type != 5) {
                                    SerachDirverShipOwnerAdapterBean adapterBeanDirver = new SerachDirverShipOwnerAdapterBean();
                                    adapterBeanDirver.setType(5);
                                    mList.add(adapterBeanDirver);
                                }
                                for (int i = 0; i < data.getList().size(); i++) {
                                    SerachDirverShipOwnerAdapterBean adapterBeanDirver = new SerachDirverShipOwnerAdapterBean();
                                    adapterBeanDirver.setBroker(data.getList().get(i));
                                    adapterBeanDirver.setType(6);
                                    mList.add(adapterBeanDirver);
                                }
                            }
                        }
                    }
                    // Example: mixed mode with two ships, no drivers and one broker ends with
                    // types 4, 2, 2, 5, 6 in mList.
                    mViewRef.get().setDriverAdapter(mList);
                }
            };
            driverModel.getWayBrokerList(listener, params);
        }

    }

}
