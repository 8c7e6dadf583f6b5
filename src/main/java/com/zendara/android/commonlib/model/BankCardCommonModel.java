/*
 * Wraps three bank card requests: card verification, bank name lookup from a card number, and the
 * list of supported banks. Each one delivers its typed result to an OnModelListener. Every method
 * works in the same order: it passes its own previous subscriber to unsubscribe, creates a new
 * ZSubscriber for the listener, starts the request through HttpMethods, then adds the subscriber
 * to mSubscription. Each request kind keeps its own field, so one call never touches another
 * kind's subscriber.
 */
package com.zendara.android.commonlib.model;

import android.content.Context;

import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.bean.BankCardBean;
import com.zendara.android.commonlib.bean.SupportBankCardBean;
import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.commonlib.net.HttpMethods;
import com.zendara.android.commonlib.net.ZSubscriber;

import java.util.ArrayList;

public class BankCardCommonModel extends BaseModel {
    private ZSubscriber<Boolean, DaYi56ResultData<Boolean>> commonBankCardVerifyBankcardSubscriber;/** 验证银行卡 参数：accountId realName bankCard idCard mobile*/
    private ZSubscriber<BankCardBean, DaYi56ResultData<BankCardBean>> commonBankCardGetBankNameSubscriber;/** 从银行卡号获取当前银行名称 参数：bankCard->code*/
    private ZSubscriber<ArrayList<SupportBankCardBean>, DaYi56ResultData<ArrayList<SupportBankCardBean>>> commonBankCardSupportBanksSubscriber;/** 支持的银行列表 */

    public BankCardCommonModel(BasePresenter basePresenter) {
        super(basePresenter);
    }

    /**
     * The result is a Boolean, and all five strings go to HttpMethods in this order.
     */
    public void commonBankCardVerifyBankcard(Context context, OnModelListener<Boolean> onModelListener, String accountId, String realName, String bankCard, String idCard, String mobile) {
        unsubscribe(commonBankCardVerifyBankcardSubscriber);
        commonBankCardVerifyBankcardSubscriber = new ZSubscriber<>(context, onModelListener);
        HttpMethods.getInstance(context).commonBankCardVerifyBankcard(commonBankCardVerifyBankcardSubscriber, accountId, realName, bankCard, idCard, mobile);
        mSubscription.add(commonBankCardVerifyBankcardSubscriber);
    }

    /**
     * Calling this again replaces only the bank name subscriber; a pending verification or bank
     * list request keeps its own.
     */
    public void commonBankCardGetBankName(Context context, OnModelListener<BankCardBean> onModelListener, String bankCard, String version) {
        unsubscribe(commonBankCardGetBankNameSubscriber);
        commonBankCardGetBankNameSubscriber = new ZSubscriber<>(context, onModelListener);
        HttpMethods.getInstance(context).commonBankCardGetBankName(commonBankCardGetBankNameSubscriber, bankCard, version);
        mSubscription.add(commonBankCardGetBankNameSubscriber);
    }

    /**
     * bankName and version are passed to HttpMethods unchanged.
     */
    public void commonBankCardSupportBanks(Context context, OnModelListener<ArrayList<SupportBankCardBean>> onModelListener, String bankName, String version) {
        // As in the other methods, the old subscriber is passed on before the field is replaced.
        unsubscribe(commonBankCardSupportBanksSubscriber);
        commonBankCardSupportBanksSubscriber = new ZSubscriber<>(context, onModelListener);
        HttpMethods.getInstance(context).commonBankCardSupportBanks(commonBankCardSupportBanksSubscriber, bankName, version);
        mSubscription.add(commonBankCardSupportBanksSubscriber);
    }
}
