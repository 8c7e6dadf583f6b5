/*
 * Drives the pay password requests. These cover sending and checking a verification code, setting
 * or resetting the password, checking and changing it, and reading its status, the remaining
 * failure count, whether one is set, and a phone value. Every method follows one pattern with its
 * own subscriber field: hand the previous subscriber to unsubscribe, create a ZSubscriber around
 * the OnModelListener, pass it to the matching HttpMethods call, then add it to mSubscription.
 * Only commonPayPasswordCheck transforms an argument, hashing the password with MD5 before sending
 * it; the other methods forward their arguments as given.
 */
package com.zendara.android.commonlib.model;

import android.content.Context;

import cc.solrevel.android.netlib.listeners.OnModelListener;
import cc.solrevel.android.netlib.util.MD5Util;

import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.bean.PayPwdCheckBean;
import com.zendara.android.commonlib.bean.PayPwdStatusBean;
import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.commonlib.net.HttpMethods;
import com.zendara.android.commonlib.net.ZSubscriber;

public class SetPayPasswdModel extends BaseModel {
    /**
     * There is one field per request, so calls to different methods never replace each other's
     * subscriber, while a repeated call to the same method replaces its own.
     */
    private ZSubscriber<PayPwdStatusBean, DaYi56ResultData<PayPwdStatusBean>> commonPwdStatusSubscriber;
    private ZSubscriber<Boolean, DaYi56ResultData<Boolean>> commonPayPasswordSetSubscriber;
    private ZSubscriber<Boolean, DaYi56ResultData<Boolean>> commonPayPasswordVerifyCodeSubscriber;
    private ZSubscriber<Boolean, DaYi56ResultData<Boolean>> commonUpdataPayPasswordSubscriber;
    private ZSubscriber<Boolean, DaYi56ResultData<Boolean>> commonPayPasswordVerifyCodecheckSubscriber;
    private ZSubscriber<String, DaYi56ResultData<String>> commonSecretPhoneSubscriber;
    private ZSubscriber<Boolean, DaYi56ResultData<Boolean>> commonPayPasswordHasSetSubscriber;
    private ZSubscriber<Integer, DaYi56ResultData<Integer>> commonPayPasswordRemainFailCountSubscriber;
    private ZSubscriber<PayPwdCheckBean, DaYi56ResultData<PayPwdCheckBean>> commonCheckPwdSubscriber;



    public SetPayPasswdModel(BasePresenter gqmBasePresenter) {
        super(gqmBasePresenter);
    }

    /**
     * 发送验证码
     */
    public void commonPayPasswordVerifyCode(Context context, OnModelListener<Boolean> onModelListener, String version,
                                     boolean isResetPwd) {
        // isResetPwd is forwarded unchanged after version. This method itself does not branch on
        // the flag.
        unsubscribe(commonPayPasswordVerifyCodeSubscriber);
        commonPayPasswordVerifyCodeSubscriber = new ZSubscriber<>(context, onModelListener);

        HttpMethods.getInstance(context).commonPayPasswordVerifyCode(commonPayPasswordVerifyCodeSubscriber,
                version,isResetPwd);

        mSubscription.add(commonPayPasswordVerifyCodeSubscriber);
    }

    /**
     * 是否设置支付密码
     */
    public void commonPayPasswordHasSet(Context context, OnModelListener<Boolean> onModelListener, String version) {
        // The listener receives a Boolean, and the request takes only version besides the
        // subscriber.
        unsubscribe(commonPayPasswordHasSetSubscriber);
        commonPayPasswordHasSetSubscriber = new ZSubscriber<>(context, onModelListener);

        HttpMethods.getInstance(context).commonPayPasswordHasSet(commonPayPasswordHasSetSubscriber,version);

        mSubscription.add(commonPayPasswordHasSetSubscriber);
    }

    /**
     * 设置/重置支付密码
     */
    public void commonPayPasswordSet(Context context, OnModelListener<Boolean> onModelListener, String verifyCode,
                            String payPassword, String version, boolean isResetPwd) {
        // verifyCode and payPassword are passed as received, without the MD5 step used in
        // commonPayPasswordCheck.
        unsubscribe(commonPayPasswordSetSubscriber);
        commonPayPasswordSetSubscriber = new ZSubscriber<>(context, onModelListener);

        HttpMethods.getInstance(context).commonPayPasswordSet(commonPayPasswordSetSubscriber,verifyCode,
                payPassword, version,isResetPwd);

        mSubscription.add(commonPayPasswordSetSubscriber);
    }

    /**
     * 验证验证码
     */
    public void commonPayPasswordVerifyCodecheck(Context context, OnModelListener<Boolean> onModelListener, String verifyCode,
                                        String version, boolean isResetPwd) {
        // Takes the same isResetPwd flag as the send and set calls. Its field is separate from the
        // send-code field, so checking a code does not release a pending send-code subscriber.
        unsubscribe(commonPayPasswordVerifyCodecheckSubscriber);
        commonPayPasswordVerifyCodecheckSubscriber = new ZSubscriber<>(context, onModelListener);

        HttpMethods.getInstance(context).commonPayPasswordVerifyCodecheck(commonPayPasswordVerifyCodecheckSubscriber,
                verifyCode,version, isResetPwd);

        mSubscription.add(commonPayPasswordVerifyCodecheckSubscriber);

    }

    /**
     * 获取手机号
     */
    public void commonSecretPhone(Context context, OnModelListener<String> onModelListener, String version) {
        // Typed on String, so the listener receives a String payload from the DaYi56ResultData
        // wrapper.
        unsubscribe(commonSecretPhoneSubscriber);
        commonSecretPhoneSubscriber = new ZSubscriber<>(context, onModelListener);

        HttpMethods.getInstance(context).commonSecretPhone(commonSecretPhoneSubscriber,version);

        mSubscription.add(commonSecretPhoneSubscriber);
    }

    /**
     * 支付密码剩余错误次数
     */
    public void commonPayPasswordRemainFailCount(Context context, OnModelListener<Integer> onModelListener, String version) {
        // The listener receives an Integer; nothing in this method bounds or checks the value.
        unsubscribe(commonPayPasswordRemainFailCountSubscriber);
        commonPayPasswordRemainFailCountSubscriber = new ZSubscriber<>(context, onModelListener);

        HttpMethods.getInstance(context).commonPayPasswordRemainFailCount(commonPayPasswordRemainFailCountSubscriber,
                version);

        mSubscription.add(commonPayPasswordRemainFailCountSubscriber);
    }

    /**
     * 验证支付密码是否正确，密码以MD5提交
     */
    public void commonPayPasswordCheck(Context context, OnModelListener<PayPwdCheckBean> onModelListener, String version,
                             String payPassword) {
        unsubscribe(commonCheckPwdSubscriber);
        commonCheckPwdSubscriber = new ZSubscriber<>(context, onModelListener);

        // payPassword is hashed with MD5Util.getMD5String before HttpMethods sees it, so only the
        // hash reaches this request call.
        HttpMethods.getInstance(context).commonPayPasswordCheck(commonCheckPwdSubscriber,
                version,MD5Util.getMD5String(payPassword));

        mSubscription.add(commonCheckPwdSubscriber);
    }

    /**
     * 获取支付密码状态
     */
    public void commonPayPasswordStatus(Context context, OnModelListener<PayPwdStatusBean> onModelListener, String version) {
        // Uses commonPwdStatusSubscriber, a field distinct from commonCheckPwdSubscriber, so a
        // status call leaves a pending check subscriber in place.
        unsubscribe(commonPwdStatusSubscriber);
        commonPwdStatusSubscriber = new ZSubscriber<>(context, onModelListener);

        HttpMethods.getInstance(context).commonPayPasswordStatus(commonPwdStatusSubscriber,version);

        mSubscription.add(commonPwdStatusSubscriber);
    }

    /**
     * 修改支付密码
     */
    public void commonUpDataPayPassword(Context context, OnModelListener<Boolean> onModelListener, String version,
                              String oldPayPassword, String newPayPassword) {

        // oldPayPassword and newPayPassword are forwarded as given, after version, in the order
        // HttpMethods.commonUpDataPayPassword receives them here.
        unsubscribe(commonUpdataPayPasswordSubscriber);
        commonUpdataPayPasswordSubscriber = new ZSubscriber<>(context, onModelListener);

        HttpMethods.getInstance(context).commonUpDataPayPassword(commonUpdataPayPasswordSubscriber,version,
                oldPayPassword,newPayPassword);

        mSubscription.add(commonUpdataPayPasswordSubscriber);
    }
}
