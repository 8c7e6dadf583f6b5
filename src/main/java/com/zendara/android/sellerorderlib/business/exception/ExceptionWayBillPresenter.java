/*
 * Turns the exception waybill filters into a query map, sends it through ExceptionWayBillModel and
 * gives the results back to the attached view. It also fetches the repayment message for one
 * order. Results, footer state and error toasts reach the view only while mViewRef still holds it.
 * A login error shows its message and then calls refreshToken.
 */
package com.zendara.android.sellerorderlib.business.exception;

import android.content.Context;
import android.text.TextUtils;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;
import cc.solrevel.zrecyclerviewlib.example.footer.RvFooterViewStatue;

import com.zendara.android.sellercommonlib.base.SellerBasePresenter;
import com.zendara.android.sellercommonlib.bean.PayMsgBean;
import com.zendara.android.sellercommonlib.bean.WayBillBean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 异常运单
 */
class ExceptionWayBillPresenter<V extends IExceptionWayBillView> extends SellerBasePresenter<V> {

    private ExceptionWayBillModel mModel;
    private Context mContext;

    public ExceptionWayBillPresenter(Context mContext) {
        this.mContext=mContext;
    }

    @Override
    protected void init() {
        super.init();
        mModel = new ExceptionWayBillModel(this);
    }

    /**
     * typeTab chooses the default filters. pageIndex is sent as text with a fixed page size of 10.
     * isLoadMore is not sent; it is handed back with the result so the view can tell a next page
     * from a first page.
     */
    public void getRouteExceptionList(int typeTab, String key, int pageIndex, String status,
                                      String controlStatus, String pouStatus, String loadAdd, String unLoadAdd,
                                      long startTime, long endTime, boolean isLoadMore, boolean isLongNoPay, boolean isLongNoUnloading,
                                      boolean isLongNoSign) {
        HashMap<String, Object> maps = new HashMap<>();
        // An explicit status replaces the tab default; with an empty status, a tab outside 0 to 4
        // sends no status at all.
        if (!TextUtils.isEmpty(status)) {
            maps.put("status", status);
        } else {
            // default status filter per tab
            switch (typeTab) {
                // For example, tab 1 with no status sends 4,5,6 here, then flag true below, with
                // both risk-control and pound-document status defaulting to 1,3.
                case 0:
                case 1:
                    maps.put("status", "4,5,6");
                    break;
                case 2:
                    maps.put("status", "3");
                    break;
                case 3:
                    maps.put("status", "4");
                    break;
                case 4:
                    maps.put("status", "4,5");
                    break;
            }

        }
        if (!TextUtils.isEmpty(key)) {
            maps.put("query", key);
        }
        // Only tabs 0 and 1 add these extra keys; other tabs send none of them.
        if(typeTab==0){
            maps.put("checkTrack",true);
            maps.put("trackStatus",3);
        }else if(typeTab==1){
            maps.put("flag",true);
        }
        // Tab 1 always filters on both risk-control and pound-document status and falls back to
        // 1,3 for each. Other tabs filter on them only when a value is given.
        if (typeTab == 1) {
            if (!TextUtils.isEmpty(controlStatus)) {
                maps.put("riskControlStatus", controlStatus);
            } else {
                maps.put("riskControlStatus", "1,3");
            }
            if (!TextUtils.isEmpty(pouStatus)) {
                maps.put("poundDocCheckStatus", pouStatus);
            } else {
                maps.put("poundDocCheckStatus", "1,3");
            }
        } else {
            if (!TextUtils.isEmpty(controlStatus)) {
                maps.put("riskControlStatus", controlStatus);
            }
            if (!TextUtils.isEmpty(pouStatus)) {
                maps.put("poundDocCheckStatus", pouStatus);
            }
        }
        // The creation-time range is sent only when both ends are positive; a single bound is
        // dropped.
        if (startTime > 0 && endTime > 0) {
            maps.put("startCreateTime", startTime);
            maps.put("endCreateTime", endTime);
        }
        if (!TextUtils.isEmpty(loadAdd)) {
            maps.put("loadAddr", loadAdd);
        }
        if (!TextUtils.isEmpty(unLoadAdd)) {
            maps.put("unloadAddr", unLoadAdd);
        }
        maps.put("pageIndex", pageIndex + "");
        maps.put("pageSize", "10");
        // The three long-overdue flags are always sent, including when they are false.
        maps.put("isLongNoPay", isLongNoPay);
        maps.put("isLongNoUnload", isLongNoUnloading);
        maps.put("isLongNoSign", isLongNoSign);
        mModel.getExceptionList(
                new OnModelListener<WayBillBean>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onNext(WayBillBean result) {
                        if (result != null && mViewRef.get() != null) {
                            // A page shorter than the page size of 10 means there is no more data.
                            // For example, 7 items set the footer to loaded, while a full page of
                            // 10 hides it.
                            if(result.getList().size()<10){
                                mViewRef.get().refreshFooterView(RvFooterViewStatue.STATUE_LOADED);
                            }else{
                                mViewRef.get().refreshFooterView(RvFooterViewStatue.STATUE_HIDDEN);
                            }
                            // The footer state is set before the list is handed over together with
                            // isLoadMore.
                            mViewRef.get().billList(result, isLoadMore);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(ErrorData error) {
                        if(error!=null && mViewRef.get()!=null){
                            mViewRef.get().showToast(error.getMsg());
                        }
                    }

                    @Override
                    public void onLogin(ErrorData errorData) {
                        // Shows the login error like any other error, then has the base presenter
                        // refresh the token with the stored context.
                        this.onError(errorData);
                        refreshToken(mContext,errorData);
                    }
                }, maps
        );
    }

    /**
     * id must be a decimal number string, because Long.valueOf throws NumberFormatException before
     * any request is made. Nothing is sent while no view is attached.
     */
    public void getRepayMsg(String id){
        ArrayList<Long> ids=new ArrayList<>();
        ids.add(Long.valueOf(id));
        if(mViewRef.get()!=null){
            mModel.getRepayMsg(new OnModelListener<PayMsgBean>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onNext(PayMsgBean result) {
                    if(mViewRef.get()!=null){
                        // The original id string comes back with the result, so the view knows
                        // which order the message belongs to.
                        mViewRef.get().payMsgBack(id, result);
                    }
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(ErrorData error) {
                    if(error!=null && mViewRef.get()!=null){
                        mViewRef.get().showToast(error.getMsg());
                    }
                }

                @Override
                public void onLogin(ErrorData errorData) {
                    this.onError(errorData);
                    refreshToken(mContext,errorData);
                }
            },"v1.0",ids);
        }
    }
}
