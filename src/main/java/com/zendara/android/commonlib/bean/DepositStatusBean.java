package com.zendara.android.commonlib.bean;

import java.io.Serializable;

/**
 * description：保证金状态数据
 */
public class DepositStatusBean implements Serializable {

    /**
     * Fields are public with no accessors and are read and written directly.
     */
    public String rechargeAccountNo;//充值账户号
    public String rechargeAccountName;//充值账户名称
    public double rechargeAccountBalance;//充值账户余额
    public double depositLimit;//保证金数额限制
    public boolean needRecharge;//true 表示需要充值, false 不需要充值
    public double needRechargeAmount;//需要充值数额 (保证金数额限制-账户余额&0&-账户余额) 余额大于等于保证金限制为0
    public int status;// 0未设置 1正常 2待审核提交 3审核中 &4审核未通过&& 5已冻结 6已封闭 7冻结申请中
    public double damageAmount;//扣赔总金额(扣赔总金\额小于等于保证金为正常,大于保证金需要补充保证金)
    /**
     * An int unlike the other amounts, so fractional sums cannot be held.
     */
    public int needFreezeAmount;//需要冻结金额(补充到户的金额,大于0才能申请冻结)
    public double freezeAmount;//冻结金额（补充到户的金额）

}
