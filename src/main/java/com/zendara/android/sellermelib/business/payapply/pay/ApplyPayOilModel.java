/*
 * Issues the network requests behind the oil payment application screen, each wrapped in its own
 * subscriber. Every public method follows one sequence. It passes the previous subscriber of that
 * kind to unsubscribe, builds a new ZSubscriber from the application instance and the caller's
 * listener, and starts the request through HttpMethods or SellerHttpMethods with an API version
 * string. It then adds the subscriber to the inherited mSubscription. Each request kind has its
 * own field, so repeating a call replaces only the earlier request of the same kind, and different
 * kinds can be in flight together.
 */
package com.zendara.android.sellermelib.business.payapply.pay;

import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.bean.ShipperDetailBean;
import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.bean.AccountInfoBean;
import com.zendara.android.commonlib.bean.PayVerifyBack;
import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.commonlib.net.HttpMethods;
import com.zendara.android.commonlib.net.ZSubscriber;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellercommonlib.bean.PayOilDetailBean;
import com.zendara.android.sellercommonlib.net.SellerHttpMethods;

import java.util.ArrayList;

public class ApplyPayOilModel extends BaseModel {

    //查询付款申请脱敏手机号
    private ZSubscriber<String,DaYi56ResultData<String>> applyPhoneSubscriber;
    //查询卡信息
    private ZSubscriber<ArrayList<AccountInfoBean>,DaYi56ResultData<ArrayList<AccountInfoBean>>> accountSubscriber;
    //查询油款信息
    private ZSubscriber<PayOilDetailBean,DaYi56ResultData<PayOilDetailBean>> applyDetailSubscriber;
    //查询账户信息
    private ZSubscriber<ShipperDetailBean,DaYi56ResultData<ShipperDetailBean>> shipperDetailSubscriber;
    //提交付款申请
    private ZSubscriber<Integer,DaYi56ResultData<Integer>> commitSubscriber;
    //货主可用余额
    private ZSubscriber<Double,DaYi56ResultData<Double>> shipperAccountSubscriber;
    //请求获取验证码
    private ZSubscriber<String,DaYi56ResultData<String>> applyPhoneCodeSubscriber;
    //查询账户信息是否符合要求
    private ZSubscriber<Boolean,DaYi56ResultData<Boolean>> accountVerifySubscriber;
    //应还金额
    private ZSubscriber<Double,DaYi56ResultData<Double>> applyBackSubscriber;
    //付款提交前验证
    private ZSubscriber<PayVerifyBack,DaYi56ResultData<PayVerifyBack>> payVerifySubscriber;

    public ApplyPayOilModel(BasePresenter basePresenter) {
        super(basePresenter);

    }


    /**
     * 查询卡信息
     */
    public void getAccountInfo(OnModelListener<ArrayList<AccountInfoBean>> listener, Long shipperId) {

        // This must run before the assignment below; otherwise the field already holds the new
        // subscriber and the earlier one is never passed to unsubscribe.
        unsubscribe(accountSubscriber);
        accountSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        // This is the only request here sent under version "v2.0", and it goes through the
        // HttpMethods instance obtained with the application context.
        HttpMethods.getInstance(SellerApplication.getInstance()).commonAccountInfo(accountSubscriber, shipperId, "v2.0");
        // The same closing step ends every method; the collection is inherited from BaseModel and
        // holds subscribers of all request kinds.
        mSubscription.add(accountSubscriber);
    }

    /**
     * 查询账户信息是否符合要求
     */
    public void getAccountVerify(OnModelListener<Boolean> listener, String bankNo, int type) {

        unsubscribe(accountVerifySubscriber);
        accountVerifySubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        // bankNo and type follow the version unchanged; the presenter later pairs the Boolean
        // result with the same type.
        HttpMethods.getInstance(SellerApplication.getInstance()).getAccountVerify(accountVerifySubscriber, "v1.0", bankNo, type);
        mSubscription.add(accountVerifySubscriber);
    }

    /**
     * 请求获取手机号
     *
     * @param mOnModelListener
     */
    public void requestPhoneData(OnModelListener<String> mOnModelListener) {
        unsubscribe(applyPhoneSubscriber);
        applyPhoneSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), mOnModelListener);
        HttpMethods.getInstance(SellerApplication.getInstance()).commonSecretPhone(applyPhoneSubscriber, "v1.0");
        mSubscription.add(applyPhoneSubscriber);
    }

    /**
     * 查询油款信息
     *
     * @param mOnModelListener
     */
    public void requestAccountDetail(OnModelListener<PayOilDetailBean> mOnModelListener) {
        unsubscribe(applyDetailSubscriber);
        applyDetailSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), mOnModelListener);
        // Uses the SellerHttpMethods singleton, which takes no context, unlike the HttpMethods
        // calls in this class.
        SellerHttpMethods.getInstance().requestAccountDetail(applyDetailSubscriber, "v1.0");
        mSubscription.add(applyDetailSubscriber);
    }

    /**
     * 查询货主信息
     *
     * @param mOnModelListener
     */
    public void requestQuota(OnModelListener<ShipperDetailBean> mOnModelListener, String mWeChatCode) {
        unsubscribe(shipperDetailSubscriber);
        shipperDetailSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), mOnModelListener);
        // The code string follows the version unchanged, and the result arrives as a
        // ShipperDetailBean.
        SellerHttpMethods.getInstance().requestQuota(shipperDetailSubscriber, "v1.0", mWeChatCode);
        mSubscription.add(shipperDetailSubscriber);
    }

    /**
     * This is the only request sent under version "v1.1". The seven arguments after the listener
     * pass straight through in the same order, so callers must match the order requestPayCommit
     * declares.
     */
    public void requestPayCommit(OnModelListener<Integer> listener, ArrayList<String> ids, String deliveryMasterTel, int shipperId, int bankId, int oilAmount, boolean isFreight) {

        unsubscribe(commitSubscriber);
        commitSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().requestPayCommit(commitSubscriber, "v1.1", ids, deliveryMasterTel, shipperId, bankId, oilAmount, isFreight);
        mSubscription.add(commitSubscriber);
    }

    /**
     * accountNo, refundFlag and fundReason follow the version unchanged, and the listener receives
     * a Double.
     */
    public void shipperAccount(OnModelListener<Double> listener, long accountNo, int refundFlag, int fundReason) {

        unsubscribe(shipperAccountSubscriber);
        shipperAccountSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().shipperAccount(shipperAccountSubscriber, "v1.0", accountNo, refundFlag, fundReason);
        mSubscription.add(shipperAccountSubscriber);
    }

    /**
     * Sends the phone number and delivers the String result to the listener.
     */
    public void requestPayCode(OnModelListener<String> listener, String phone) {

        unsubscribe(applyPhoneCodeSubscriber);
        applyPhoneCodeSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().requestPayCode(applyPhoneCodeSubscriber, "v1.0", phone);
        mSubscription.add(applyPhoneCodeSubscriber);
    }


    /**
     * ids is an array here, whereas requestPayCommit and payVerify take an ArrayList.
     */
    public void getAccountBack(OnModelListener<Double> listener, String[] ids) {

        unsubscribe(applyBackSubscriber);
        applyBackSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().getAccountBack(applyBackSubscriber, "v1.0", ids);
        mSubscription.add(applyBackSubscriber);
    }

    /**
     * Goes through HttpMethods with the application context; ids and shipperId pass through
     * unchanged.
     */
    public void payVerify(OnModelListener<PayVerifyBack> listener, ArrayList<String> ids, int shipperId) {

        unsubscribe(payVerifySubscriber);
        payVerifySubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        HttpMethods.getInstance(SellerApplication.getInstance()).payVerify(payVerifySubscriber, "v1.0", ids, shipperId);
        mSubscription.add(payVerifySubscriber);
    }
}
