/*
 * Loads paged work-together records for one id and feeds the merged list to the attached view. A
 * type string picks the driver or the broker model request. onRefresh resets the shared page
 * counter and onLoad advances it; both pass the counter with a page size of 10 to
 * getDriverWorkTogether or getBrokerWorkTogether. Their callbacks drive the view's dialog, toast,
 * refresh state and list, clear mList when page 1 arrives, and roll the counter back after a
 * failed later page.
 */
package com.zendara.android.sellerdriverlib.business.worktogether;

import android.content.Context;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.sellercommonlib.base.SellerBasePresenter;
import com.zendara.android.sellercommonlib.bean.WorkTogetherBean;
import com.zendara.android.sellercommonlib.bean.WorkTogetherListBean;

import java.util.ArrayList;

public class WorkTogetherPresenter<V extends IWorkTogetherView> extends
        SellerBasePresenter<V> {

    /**
     * Last page asked for. It starts at 1, is reset by onRefresh, and is moved back when a later
     * page fails.
     */
    private int pageIndex=1;

    private WorkTogetherModel workTogetherModel;
    /**
     * Every page received so far, in arrival order; created on the first result.
     */
    private ArrayList<WorkTogetherBean> mList = null;
    @Override
    protected void init() {
        super.init();
        // workTogetherModel stays null until init runs, so the request methods depend on init
        // having been called.
        workTogetherModel = new WorkTogetherModel(this);
    }

    /**
     * @param id
     * @param type
     */
    public void onRefresh(Context context,String id, String type) {
        pageIndex=1;
        // Any type other than "broker", "driver" included, takes the driver request.
        if (type.equals("driver")){
            getDriverWorkTogether(context,id, pageIndex, 10);
        }else if (type.equals("broker")){
            getBrokerWorkTogether(context, id, pageIndex, 10);
        }else {
            getDriverWorkTogether(context,id, pageIndex, 10);
        }
    }

    /**
     * @param id
     * @param type
     */
    public void onLoad(Context context,String id, String type) {
        // The counter moves before the request, so the request carries the new page. Example:
        // after page 2, onLoad asks for 3; if that fails, onError sets the counter back to 2, and
        // the next onLoad asks for 3 again.
        pageIndex++;
        if (type.equals("driver")){
            getDriverWorkTogether(context,id, pageIndex, 10);
        }else if (type.equals("broker")){
            getBrokerWorkTogether(context, id, pageIndex, 10);
        }else {
            getDriverWorkTogether(context,id, pageIndex, 10);
        }
    }

    /**
     * @param id
     * @param pageIndex
     * @param pageSize
     */
    public void getDriverWorkTogether(final Context context,String id, int pageIndex, int pageSize) {
        // Without an attached view, no request is sent.
        if (mViewRef.get() == null) {
            return;
        }
        workTogetherModel.getDriverWorkTogether(new OnModelListener<WorkTogetherListBean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData data) {
                if (data != null) {
                    mViewRef.get().showToast(data.getMsg());
                }

                mViewRef.get().closeProDialog();
                mViewRef.get().updateUi();
                // Here pageIndex is the page this request asked for, and
                // WorkTogetherPresenter.this.pageIndex is the live counter. The rollback skips
                // page 1. It also skips a counter that a later onLoad or onRefresh has already
                // moved, such as a refresh that reset it to 1 in between.
                if (pageIndex > 1 && WorkTogetherPresenter.this.pageIndex == pageIndex) {
                    WorkTogetherPresenter.this.pageIndex = pageIndex - 1;
                }
            }

            @Override
            public void onLogin(ErrorData data) {
                // Runs the error handling first, then hands the captured context and the error
                // data to the inherited refreshToken.
                onError(data);
                refreshToken(context,data);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
                mViewRef.get().updateUi();
            }

            @Override
            public void onNext(WorkTogetherListBean workTogetherListBean) {
                mViewRef.get().closeProDialog();
                mViewRef.get().updateUi();
                if (mList == null) {
                    mList = new ArrayList<>();
                }
                // A page-1 result replaces the accumulated list and later pages append to it, so a
                // refresh keeps no rows from earlier pages.
                if (pageIndex==1){
                    mList.clear();
                }
                mList.addAll(workTogetherListBean.getList());
                mViewRef.get().setList(mList);
            }
        }, id, pageIndex, pageSize);
    }

    /**
     * @param id
     * @param pageIndex
     * @param pageSize
     */
    public void getBrokerWorkTogether(final Context context,String id, int pageIndex, int pageSize) {
        if (mViewRef.get() == null) {
            return;
        }
        // Same flow as the driver request, but through the model's broker call. Both requests
        // share mList and the page counter.
        workTogetherModel.getBrokerWorkTogether(new OnModelListener<WorkTogetherListBean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData data) {
                if (data != null) {
                    mViewRef.get().showToast(data.getMsg());
                }

                mViewRef.get().closeProDialog();
                mViewRef.get().updateUi();
                if (pageIndex > 1 && WorkTogetherPresenter.this.pageIndex == pageIndex) {
                    WorkTogetherPresenter.this.pageIndex = pageIndex - 1;
                }
            }

            @Override
            public void onLogin(ErrorData data) {
                onError(data);
                refreshToken(context,data);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
                mViewRef.get().updateUi();
            }

            @Override
            public void onNext(WorkTogetherListBean workTogetherListBean) {
                mViewRef.get().closeProDialog();
                mViewRef.get().updateUi();
                if (mList == null) {
                    mList = new ArrayList<>();
                }
                if (pageIndex==1){
                    mList.clear();
                }
                mList.addAll(workTogetherListBean.getList());
                mViewRef.get().setList(mList);
            }
        }, id, pageIndex, pageSize);
    }
}
