/*
 * Loads a paged list of business statement rows and a separate statistics summary for a view, with
 * both requests going through a WalletWaterModel that init creates. onRefresh asks for page 1 and
 * onLoad asks for the page after the last one received. Each successful page either replaces or
 * extends one shared list, which is then handed whole to the view. Both requests are dropped when
 * the view reference is empty. Every outcome closes the progress dialog, and the list request also
 * calls updateUi so the view can stop its refresh and load-more indicators.
 */
package com.zendara.android.sellermelib.business.walletwater;

import android.content.Context;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.bean.BusinessStatementBean;
import com.zendara.android.commonlib.bean.BusinessStatementData;
import com.zendara.android.commonlib.bean.BusinessStatementStatisticsBean;
import com.zendara.android.sellercommonlib.base.SellerBasePresenter;

import java.util.ArrayList;

public class WalletWaterPresenter<V extends IWalletWaterModelView> extends SellerBasePresenter<V> {

    private WalletWaterModel walletWaterModel;
    /**
     * Last page received, starting at 1. onRefresh resets it, onLoad requests the page after it,
     * and a successful page response stores it.
     */
    private int pageIndex = 1;
    /**
     * Rows accumulated across pages; created on the first successful page and passed by the same
     * reference to the view on every update.
     */
    private ArrayList<BusinessStatementBean> mList;

    @Override
    protected void init() {
        super.init();
        // The model receives this presenter; requests rely on init having run, since
        // walletWaterModel is only assigned here.
        walletWaterModel = new WalletWaterModel(this);
    }

    public void onRefresh (Context context, ArrayList<Integer> businessList, Integer type, long transactionMonth, Long startTime, Long endTime){
        // Reset before the request, so a refresh asks for page 1 even if it then fails.
        pageIndex = 1;
        int pageSize = 10;
        getWalletWaterBottomList(context,pageIndex, pageSize, businessList, type, transactionMonth, startTime, endTime);
    }

    public void onLoad(Context context, ArrayList<Integer> businessList, Integer type, long transactionMonth, Long startTime, Long endTime){
        int pageSize = 10;
        // Next page: right after a refresh, the first load asks for page 2.
        getWalletWaterBottomList(context,pageIndex + 1, pageSize, businessList, type, transactionMonth, startTime, endTime);
    }

    /**
     * @param businessList    业务类型
     * @param type            流水类型
     * @param transactionMonth    月份时间戳
     * @param startTime   开始时间
     * @param endTime     结束时间
     */
    public void getWalletWaterBottomList(final Context context,int pageIndex, int pageSize, ArrayList<Integer> businessList, Integer type, long transactionMonth, Long startTime, Long endTime) {
        // While the view is detached, the request is never sent and no callback reaches the view.
        if(mViewRef.get() != null){
            walletWaterModel.commonBusinessStatementPageList(new OnModelListener<BusinessStatementData>() {
                @Override
                public void onStart() {
                    mViewRef.get().showProDialog();
                }

                @Override
                public void onError(ErrorData errorData) {
                    // A null ErrorData skips only the toast; the dialog is still closed and the
                    // indicators are still reset.
                    if(errorData != null){
                        mViewRef.get().showToast(errorData.getMsg());
                    }
                    mViewRef.get().closeProDialog();
                    mViewRef.get().updateUi();
                }

                @Override
                public void onLogin(ErrorData errorData) {
                    // A login failure is first handled as an error so the dialog and indicators
                    // are reset, then the token refresh starts with the captured context.
                    onError(errorData);
                    refreshToken(context,errorData);
                }

                @Override
                public void onCompleted() {
                    mViewRef.get().closeProDialog();
                    mViewRef.get().updateUi();
                }

                @Override
                public void onNext(BusinessStatementData businessStatementData) {
                    mViewRef.get().closeProDialog();
                    mViewRef.get().updateUi();
                    if (mList == null ){
                        mList = new ArrayList<>();
                    }

                    // This pageIndex is the method parameter captured by the callback, not the
                    // field: a page-1 response replaces the rows and any other page appends. For
                    // example, after pages 1 and 2 of 10 rows each, a refresh response leaves 10
                    // rows.
                    if (pageIndex == 1 ){
                        mList.clear();

                    }
                    mList.addAll(businessStatementData.getList());
                    // The field advances only on success, so after a failed load the next onLoad
                    // asks for the same page again: with the field at 2, a failed page 3 is
                    // requested again as page 3.
                    WalletWaterPresenter.this.pageIndex = pageIndex;
                    mViewRef.get().setWalletWaterData(mList);
                }
            }, pageIndex, pageSize, businessList, type, transactionMonth, startTime, endTime,"v1.0");
        }
    }

    /**
     * 顶部统计
     *
     * @param businessList         业务类型
     * @param type                 流水类型
     * @param transactionMonth         月份时间戳
     * @param startTime     开始时间
     * @param endTime       结束时间
     */
    public void getWalletWaterTop(final Context context, ArrayList<Integer> businessList, Integer type, Long transactionMonth, Long startTime, Long endTime) {
        if(mViewRef.get() != null){
            // Uses the same callback pattern as the list request but never calls updateUi, so
            // refresh and load-more indicators are left as they are.
            walletWaterModel.commonBusinessStatementStatistics(new OnModelListener<BusinessStatementStatisticsBean>() {
                @Override
                public void onStart() {
                    mViewRef.get().showProDialog();
                }

                @Override
                public void onError(ErrorData errorData) {
                    if(errorData != null){
                        mViewRef.get().showToast(errorData.getMsg());
                    }
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onLogin(ErrorData errorData) {
                    onError(errorData);
                    refreshToken(context,errorData);
                }

                @Override
                public void onCompleted() {
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onNext(BusinessStatementStatisticsBean businessStatementStatisticsBean) {
                    mViewRef.get().closeProDialog();
                    // A null body is ignored after the dialog is closed.
                    if (businessStatementStatisticsBean != null) {
                        mViewRef.get().getTopData(businessStatementStatisticsBean);
                    }
                }
            }, businessList, type, transactionMonth, startTime, endTime,"v1.0");
        }
    }
}
