/*
 * The reply to a pay password check: success says whether it passed, and remainFailCount is an int
 * count sent with it, 0 on a fresh instance.
 */
package com.zendara.android.commonlib.bean;

import java.io.Serializable;

/**
 * 校验支付密码的结果.
 */
public class PayPwdCheckBean implements Serializable {

    private boolean success;
    private int remainFailCount;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getRemainFailCount() {
        return remainFailCount;
    }

    public void setRemainFailCount(int remainFailCount) {
        this.remainFailCount = remainFailCount;
    }
}
