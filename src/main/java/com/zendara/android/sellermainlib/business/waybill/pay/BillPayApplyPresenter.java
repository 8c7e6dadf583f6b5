/*
 * Backs a screen where bills are chosen and a payment application is made. getApplyBill loads
 * pages of ten bills filtered by the caller's filter map and bill type, and requestApplyBill
 * submits the chosen waybill ids with an apply type. draweeList and drawerList load the two party
 * lists the form shows, getRepayMsg fetches repayment details for several ids, and getWBPermission
 * loads permission buttons. Every request except getRepayMsg shows the progress dialog in onStart
 * and closes it on error and on completion. Login failures run the error handling before a token
 * refresh. Unlike in WayBillPresenter, the caller owns the page number and passes it in.
 */
package com.zendara.android.sellermainlib.business.waybill.pay;

import android.content.Context;
import android.text.TextUtils;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.bean.DraweeListBean;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellercommonlib.base.SellerBasePresenter;
import com.zendara.android.sellercommonlib.bean.MenuFunctionListBean;
import com.zendara.android.sellercommonlib.bean.PayMsgBean;
import com.zendara.android.sellercommonlib.bean.RspDrawerBean;
import com.zendara.android.sellercommonlib.bean.WayBillBean;
import com.zendara.android.sellercommonlib.model.WBPermisionModel;
import com.zendara.android.sellermainlib.business.waybill.inner.WayBillModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BillPayApplyPresenter<V extends IBillPayApplyView> extends SellerBasePresenter<V> {

    private WayBillModel wayBillModel;
    private WBPermisionModel wbPermisionModel;
    /**
     * Page count derived from the total in the last successful getApplyBill response.
     */
    private int totalPage;

    @Override
    protected void init() {
        super.init();
        wayBillModel = new WayBillModel(this);
        wbPermisionModel = new WBPermisionModel(this);
    }

    /**
     * The same permission lookup as in WayBillPresenter, here wrapped in the progress dialog,
     * which is closed both in onError and in onCompleted.
     */
    public void getWBPermission(final Context context) {
        if (mViewRef.get() == null) {
            return;
        }
        wbPermisionModel.getWBPermission(SellerApplication.getInstance(), new OnModelListener<ArrayList<MenuFunctionListBean>>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                mViewRef.get().closeProDialog();
                if (errorData != null)
                    ToastUtil.shortToast(context, errorData.getMsg());
            }

            @Override
            public void onLogin(ErrorData errorData) {
                onError(errorData);
                refreshToken(context, errorData);
            }

            @Override
            public void onNext(ArrayList<MenuFunctionListBean> menuFunctionListBean) {
                if (menuFunctionListBean != null) {
                    mViewRef.get().onPermissionReturn(menuFunctionListBean);
                }
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }
        });
    }

    /**
     * @param billType type:1 业务账单；2 财务单据  billingCid：开票方id  invoiceCid:回单方id  settleObj:结算对象
     */
    protected void getApplyBill(final boolean isLoadMore, int pageNum, String query, int billType, HashMap<String, String> filterMap) {

        // A raw HashMap lets one map hold both string values and the boolean flags isFinance and
        // isAllPay.
        HashMap params = new HashMap<>();
        // The status is fixed at "5". filterMap must not be null. Each optional filter is added
        // only when non-empty, so missing keys and empty strings are both left out.
        params.put("status", "5");
        if (!TextUtils.isEmpty(filterMap.get("signStartTime"))) {
            params.put("signStartTime", filterMap.get("signStartTime"));
        }
        if (!TextUtils.isEmpty(filterMap.get("signEndTime"))) {
            params.put("signEndTime", filterMap.get("signEndTime"));
        }
        if (!TextUtils.isEmpty(filterMap.get("payApplyStatus"))) {
            params.put("payApplyStatus", filterMap.get("payApplyStatus"));
        }
        if (!TextUtils.isEmpty(filterMap.get("billingCid"))) {
            params.put("billingCid", filterMap.get("billingCid"));
        }
        if (!TextUtils.isEmpty(filterMap.get("invoiceCid"))) {
            params.put("invoiceCid", filterMap.get("invoiceCid"));
        }
        if (!TextUtils.isEmpty(filterMap.get("settleObj"))) {
            params.put("settleObj", filterMap.get("settleObj"));
        }
        // billType 1 sends isFinance false and 2 sends true; any other value leaves isFinance out
        // of the request.
        if (billType == 1) {
            params.put("isFinance", false);
        } else if (billType == 2) {
            params.put("isFinance", true);
        }

        // query is sent exactly as given, whatever its value, while isAllPay is always true here.
        params.put("query", query);
        params.put("isAllPay", true);
        // pageNum comes from the caller, which has to track paging itself because this presenter
        // keeps no page counter.
        params.put("pageIndex", pageNum + "");
        params.put("pageSize", 10 + "");
        wayBillModel.getApplyBill(new OnModelListener<WayBillBean>() {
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
                // Stops only the indicator that matches the request kind: finishLoadMore after a
                // load-more, finishRefresh otherwise.
                if (isLoadMore) {
                    mViewRef.get().finishLoadMore();
                } else {
                    mViewRef.get().finishRefresh();
                }

            }

            @Override
            public void onLogin(ErrorData errorData) {
                onError(errorData);
                // The attached view itself is cast to Context for the token refresh, so the view
                // implementation has to be a Context, or the cast throws ClassCastException.
                refreshToken((Context) mViewRef.get(), errorData);
            }

            @Override
            public void onNext(WayBillBean wayBillListBean) {
                if (wayBillListBean != null) {
                    mViewRef.get().updateWayBillList(wayBillListBean, isLoadMore);
                    // The same ceiling division by the page size of 10 as in the list presenter:
                    // 31 bills give 3 full pages plus a partial one, so totalPage is 4.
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
                // Mirrors the indicator handling in onError, then closes the progress dialog.
                if (isLoadMore) {
                    mViewRef.get().finishLoadMore();
                } else {
                    mViewRef.get().finishRefresh();
                }

                mViewRef.get().closeProDialog();
            }
        }, params);
    }

    /**
     * Sends the selected waybill ids as a list together with applyType. The server message reaches
     * the view through applyBack only when it is non-null.
     */
    protected void requestApplyBill(ArrayList<String> waybillIds, String applyType) {
        String ids = "";
        for (int i = 0; i < waybillIds.size(); i++) {
            if (i < waybillIds.size() - 1) {
                ids = ids + waybillIds.get(i) + ",";
            } else {
                ids = ids + waybillIds.get(i);
            }
        }
        wayBillModel.requestApplyBill(new OnModelListener<String>() {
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
                refreshToken((Context) mViewRef.get(), errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(String msg) {
                if (msg != null) {
                    mViewRef.get().applyBack(msg);
                }
            }
        }, waybillIds, applyType);
    }

    /**
     * Loads the RspDrawerBean list that the view receives through showInvoice; the list is passed
     * on as received, null included.
     */
    public void draweeList(final Context context) {
        OnModelListener<List<RspDrawerBean>> onModelListener = new OnModelListener<List<RspDrawerBean>>() {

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
            public void onNext(List<RspDrawerBean> list) {
                mViewRef.get().showInvoice(list);
            }
        };
        wayBillModel.getPayApplyDraweeList(onModelListener);
    }

    /**
     * Loads a single DraweeListBean for showDrawer, while draweeList loads the RspDrawerBean list
     * for showInvoice; keep the two mappings apart when editing either method.
     */
    public void drawerList(final Context context) {

        OnModelListener<DraweeListBean> onModelListener = new OnModelListener<DraweeListBean>() {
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
            public void onNext(DraweeListBean draweeListBean) {

                mViewRef.get().showDrawer(draweeListBean);
            }
        };
        wayBillModel.getPayApplyDrawerList(onModelListener);
    }

    /**
     * Converts every string id to Long before the view check. A null or non-numeric entry throws
     * NumberFormatException, and an empty input sends an empty id list. No progress dialog is
     * shown for this request.
     */
    public synchronized void getRepayMsg(final Context context, ArrayList<String> ids) {
        ArrayList<Long> id = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            id.add(Long.valueOf(ids.get(i)));
        }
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
                refreshToken(context, errorData);
            }

            @Override
            public void onNext(PayMsgBean payMsgBean) {
                // Unlike the single-id variant in WayBillPresenter, the ids are not passed back;
                // the view receives only the PayMsgBean.
                if (mViewRef.get() != null)
                    mViewRef.get().payMsgBack(payMsgBean);
            }

            @Override
            public void onCompleted() {

            }
        }, "v1.0", id);
    }

}
