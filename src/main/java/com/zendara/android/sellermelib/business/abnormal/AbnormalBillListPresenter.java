/*
 * Pages through abnormal orders ten at a time for an IAbnormalView and keeps every loaded row in
 * one growing list. refreshWayBillList resets the page counter, the total and the list, then asks
 * for page 1. loadMoreList moves the counter forward first. Both go through getAbnormalOrder,
 * which hands a listener to the model. That listener appends each page and pushes the whole list
 * to the view, and on failure it rolls the counter back so the same page is asked for next time.
 */
package com.zendara.android.sellermelib.business.abnormal;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;
import cc.solrevel.zrecyclerviewlib.example.footer.RvFooterViewStatue;

import com.zendara.android.sellercommonlib.base.SellerBasePresenter;
import com.zendara.android.sellercommonlib.bean.WayBillBean;

import java.util.ArrayList;

public class AbnormalBillListPresenter<V extends IAbnormalView> extends SellerBasePresenter<V> {

    /**
     * Page last requested; starts at 1 and is reset to 1 by refreshWayBillList.
     */
    private int pageIndex=1;
    /**
     * Item count the server reports; 0 means not known yet, which turns off the end-of-list check
     * below.
     */
    private int total=0;
    private ArrayList<WayBillBean.ListBean> dataList;
    private AbnormalModel abnormalModel;

    @Override
    protected void init() {
        super.init();
        dataList=new ArrayList<>();
        abnormalModel=new AbnormalModel(this);
    }

    protected void refreshWayBillList(){
        pageIndex=1;
        total=0;
        dataList.clear();
        getAbnormalOrder(pageIndex);
    }

    protected void loadMoreList(){
        pageIndex=pageIndex+1;
        getAbnormalOrder(pageIndex);
    }

    protected void getAbnormalOrder(final int page){
        // Stops once every row is loaded: with a total of 25, after pages 1 to 3 the list holds 25
        // rows, so no further request is made and the footer shows the loaded state instead.
        if (total!=0&&dataList!=null&&dataList.size()>=total){
            mViewRef.get().refreshFooterView(RvFooterViewStatue.STATUE_LOADED);
            return;
        }
        OnModelListener listener=new OnModelListener<WayBillBean>() {
            @Override
            public void onStart() {
mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                // Only the newest page rolls back: if page 3 fails while pageIndex is still 3,
                // pageIndex goes back to 2, so the next loadMoreList asks for page 3 again. Page 1
                // is never rolled back.
                if (page > 1 && page == pageIndex) {
                    pageIndex = page - 1;
                }
                    if (errorData != null) {
                        mViewRef.get().showToast(errorData.getMsg());
                    }
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData errorData) {
                onError(errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
                mViewRef.get().updateUi();
            }

            @Override
            public void onNext(WayBillBean wayBillBean) {
                if (mViewRef.get()!=null) {
                    // The first page replaces the list instead of appending to it, so rows from an
                    // earlier load are not shown twice.
                    if (pageIndex == 1) {
                        dataList.clear();
                    }
                    total=wayBillBean.getTotal();
                    dataList.addAll(wayBillBean.getList());
                    mViewRef.get().listBack(dataList);
                }
            }
        };
        // The page size is fixed at 10 here.
        abnormalModel.getAbnormalOrder(listener,page,10);
    }
}
