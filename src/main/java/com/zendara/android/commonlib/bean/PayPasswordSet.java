package com.zendara.android.commonlib.bean;

import java.io.Serializable;

/**
 * 设置支付密码: the checked verify code, the new pay password and whether it is a reset.
 */
public class PayPasswordSet implements Serializable {

    public String verifyCode;
    public String payPassword;
    public boolean isReset;

    public PayPasswordSet(String verifyCode, String payPassword, boolean isReset) {
        this.verifyCode = verifyCode;
        this.payPassword = payPassword;
        this.isReset = isReset;
    }
}
