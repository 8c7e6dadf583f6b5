/*
 * Drives a paged waybill list screen: refreshWayBillList and loadMoreList move the shared pageNum
 * counter and call getWayBillList, which requests ten records per page through WayBillModel and
 * hands each page to the attached view. Each successful list response also recomputes totalPage,
 * and the view can read both numbers through getPageNum and getTotalPage. Other calls fetch a unit
 * dictionary, submit a payment application, fetch repayment details for one waybill and fetch
 * permission buttons, reporting back through the view or a toast. init must run before any
 * request, because it is what creates both models.
 */
package com.zendara.android.sellermainlib.business.waybill.inner;

import android.content.Context;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.bean.DicBean;
import com.zendara.android.commonlib.utils.EventBusUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellercommonlib.base.SellerBasePresenter;
import com.zendara.android.sellercommonlib.bean.MenuFunctionListBean;
import com.zendara.android.sellercommonlib.bean.PayMsgBean;
import com.zendara.android.sellercommonlib.bean.WayBillBean;
import com.zendara.android.sellercommonlib.events.AfterPayRefreshEvent;
import com.zendara.android.sellercommonlib.model.WBPermisionModel;
import com.zendara.android.sellermainlib.R;

import java.util.ArrayList;
import java.util.HashMap;

public class WayBillPresenter<V extends IWayBillView> extends SellerBasePresenter<V> {


    private final Context mContext;
    private WayBillModel wayBillModel;
    private WBPermisionModel wbPermisionModel;
    /**
     * One-based page index shared by refresh, load-more and the error rollback in getWayBillList;
     * it is moved before the request is sent, not after it succeeds.
     */
    private int pageNum = 1;
    /**
     * Page count derived from the total in the last successful list response; it stays 0 until one
     * arrives.
     */
    private int totalPage;

    public WayBillPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    protected void init() {
        super.init();
        wayBillModel = new WayBillModel(this);
        wbPermisionModel = new WBPermisionModel(this);
    }

    protected void refreshWayBillList(String waybillStatus) {
        // Resetting to 1 makes a refresh start from the first page, however far load-more had
        // gone.
        pageNum = 1;
        getWayBillList(waybillStatus, false, pageNum);
    }

    protected void loadMoreList(String waybillStatus) {
        // Incremented before the request. The onError handler in getWayBillList decrements it
        // again when a load-more fails, so a retry asks for the same page.
        ++pageNum;
        getWayBillList(waybillStatus, true, pageNum);
    }

    protected void getUnit() {
        // Asks the shared dictionary lookup for the code list keyed hwzldwdm. Only a non-null
        // result reaches the view, and failures produce no feedback because the other callbacks
        // are empty.
        commonDicList("hwzldwdm", new OnModelListener<ArrayList<DicBean>>() {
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
            public void onNext(ArrayList<DicBean> dictionaryListData) {
                if (dictionaryListData != null)
                    mViewRef.get().refreshUnit(dictionaryListData);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * The pageNum parameter shadows the field of the same name; the field is reached only through
     * WayBillPresenter.this in onError.
     */
    protected void getWayBillList(final String waybillStatus, final boolean isLoadMore, int pageNum) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("status", waybillStatus);
        // The text query is always sent empty. Paging values are sent as strings, and the page
        // size of 10 must match the divisor used in onNext.
        params.put("query", "");
        params.put("pageIndex", pageNum + "");
        params.put("pageSize", 10 + "");
        wayBillModel.getWayBill(new OnModelListener<WayBillBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(ErrorData errorData) {
                // Only a load-more rolls back, since a refresh had already set the counter to 1
                // and has no earlier page to return to.
                if (isLoadMore)
                    WayBillPresenter.this.pageNum--;
                if (errorData != null)
                    mViewRef.get().showToast(errorData.getMsg());
                // The loading indicators are stopped here as well as in onCompleted, so the error
                // path releases them on its own.
                mViewRef.get().stopLoadAndRefresh();

            }

            @Override
            public void onLogin(ErrorData errorData) {
                // A login failure first goes through the error handling (toast, rollback, stop
                // loading) and then asks the base presenter to refresh the token.
                onError(errorData);
                refreshToken(mContext, errorData);
            }

            @Override
            public void onNext(WayBillBean wayBillListBean) {
                if (wayBillListBean != null) {
                    mViewRef.get().updateWayBillList(wayBillListBean, isLoadMore);
                    // Ceiling division by the page size. A total of 25 gives 25 / 10 = 2 with
                    // remainder 5, so totalPage is 3; a total of 20 gives exactly 2, and a total
                    // of 0 gives 0.
                    int totalSize = wayBillListBean.getTotal() / 10;
                    if (wayBillListBean.getTotal() % 10 != 0) {
                        totalPage = totalSize + 1;
                    } else {
                        totalPage = totalSize;
                    }
                }
            }

            @Override
            public void onCompleted() {
                mViewRef.get().stopLoadAndRefresh();
            }
        }, params);
    }

    /**
     * Returns early with no request when no view is attached. When isCheckbox is false, the amount
     * is forced to "0" before the request is sent under version "v1.0".
     */
    public synchronized void applyPay(String waybillId, String payType, String payAmount, boolean isCheckbox) {
        if (mViewRef.get() == null) {
            return;
        }
        if (!isCheckbox) {
            payAmount = "0";
        }
        wayBillModel.requestPay(new OnModelListener<String>() {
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
                refreshToken(mContext, errorData);
            }

            @Override
            public void onNext(String msg) {
                // Success shows a long toast and posts an AfterPayRefreshEvent, carrying the
                // apply-pay label, on the shared event bus for its subscribers.
                ToastUtil.LongToast(mContext, mContext.getString(R.string.seller_apply_pay_success));
                EventBusUtil.getInstance().post(new AfterPayRefreshEvent(mContext.getString(R.string.seller_apply_pay)));
            }

            @Override
            public void onCompleted() {

            }
        }, "v1.0", waybillId, payType, payAmount);
    }

    /**
     * Wraps the single id in a Long list for the shared repayment query. Long.valueOf throws
     * NumberFormatException for a null or non-numeric id, and it does so before the view check
     * runs.
     */
    public void getRepayMsg(final String id) {
        ArrayList<Long> ids = new ArrayList<>();
        ids.add(Long.valueOf(id));
        if (mViewRef.get() == null) {
            return;
        }
        wayBillModel.getRepayMsg(new OnModelListener<PayMsgBean>() {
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
                refreshToken(mContext, errorData);
            }

            @Override
            public void onNext(PayMsgBean payMsgBean) {
                // The view is checked again when the result is delivered. The original id is
                // passed back alongside the message so the view can match it to its waybill.
                if (mViewRef.get() != null)
                    mViewRef.get().payMsgBack(id, payMsgBean);
            }

            @Override
            public void onCompleted() {

            }
        }, "v1.0", ids);
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getTotalPage() {
        return totalPage;
    }

    /**
     * 获取运单权限按钮
     */
    public void getWBPermission(final Context context) {
        if (mViewRef.get() == null) {
            return;
        }
        // The model receives the application instance, while the context argument is used only for
        // the error toast and the token refresh.
        wbPermisionModel.getWBPermission(SellerApplication.getInstance(), new OnModelListener<ArrayList<MenuFunctionListBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(ErrorData errorData) {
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
            public void onNext(ArrayList<MenuFunctionListBean> menuFunctionListBean) {
                if (menuFunctionListBean != null)
                    mViewRef.get().onPermissionReturn(menuFunctionListBean);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

}
