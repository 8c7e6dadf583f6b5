/*
 * Callbacks that ApplyPayPresenter uses to hand request results to the screen; each method answers
 * one kind of request. Two different AccountInfoBean types are in play: the commonlib one in
 * showAccountInfo and the sellercommonlib one in showAccountInfoData. Progress dialog and toast
 * calls come from IBaseView.
 */
package com.zendara.android.sellermelib.business.payapply.sure;

import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.commonlib.bean.AccountInfoBean;
import com.zendara.android.commonlib.bean.PayVerifyBack;
import com.zendara.android.sellercommonlib.bean.PayApplyInfo;

import java.util.ArrayList;

public interface IApplyPayView extends IBaseView {
    /**
     * 展示账户信息列表数据
     *
     * @param accountInfos 账户信息
     */
    void showAccountInfo(ArrayList<AccountInfoBean> accountInfos,double totalBalance);

    /**
     * 传值银行账户信息
     */
    void showAccountInfoData(Double amount,com.zendara.android.sellercommonlib.bean.AccountInfoBean accountInfoBean);




    /**
     * 申请单支付前校验
     */
    void payVerifyRequestBack(PayVerifyBack verifyBack);

    /**
     * 获取申请支付用到的数据
     */
    void applyInfoBack(PayApplyInfo applyInfo);

    /**
     * 验证银行卡信息
     * @param isBindAccount true：校验成功；false校验失败
     */
    void accountVerifyBack(boolean isBindAccount,int bankType);

    /**
     * 查询货主账户信息
     */
    void shipperAccountResult(Double amount);
}
