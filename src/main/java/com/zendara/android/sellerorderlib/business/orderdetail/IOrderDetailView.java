/*
 * Declares the callbacks an order-detail screen receives on top of IBaseView, one per request it
 * issues: waybill detail, unit and score dictionaries, cancellation, menu permissions, repayment
 * message, payment application, score fetch and submit, and picture upload results.
 */
package com.zendara.android.sellerorderlib.business.orderdetail;

import com.zendara.android.bean.FileUpLoadOssBean;
import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.commonlib.bean.DicBean;
import com.zendara.android.sellercommonlib.bean.MenuFunctionListBean;
import com.zendara.android.sellercommonlib.bean.OrderDetailBean;
import com.zendara.android.sellercommonlib.bean.PayMsgBean;
import com.zendara.android.sellercommonlib.bean.ScoreBean;

import java.util.ArrayList;

/**
 * desc   :订单详情
 */
public interface IOrderDetailView extends IBaseView {

    void getBillWayResult(OrderDetailBean data);

    void getUnitData(ArrayList<DicBean> data);

    void orderCancelResult(String s, int type);

    void onPermissionReturn(ArrayList<MenuFunctionListBean> data);

    void payMsgBack(String s, PayMsgBean data);

    void applyPay(String s);

    void getScoreDicData(ArrayList<DicBean> data);

    void getOrderScoreResult(ArrayList<ScoreBean> data);

    /**
     * Boolean is boxed, so an implementation may receive null as well as true or false.
     */
    void orderScoreResult(Boolean data);

    void picUploadResult(int requestCode, FileUpLoadOssBean data);

}
