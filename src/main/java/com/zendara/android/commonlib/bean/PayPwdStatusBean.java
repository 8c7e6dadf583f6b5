/*
 * Carries a pay-password status snapshot: whether one is set, lock state, failed-attempt count,
 * attempts left and a phone string, all stored exactly as given.
 */
package com.zendara.android.commonlib.bean;

/**
 * 支付密码状态查询
 * */

public class PayPwdStatusBean {
    private boolean hasSet; // 是否设置支付密码
    private boolean isLocked; //是否被锁定
    private int failCount ; //累计输错次数
    /**
     * Kept independently of failCount and isLocked; the class does not recompute or cross-check
     * them.
     */
    private int remainFailCount ;//剩余可输入次数
    private String secretPhone ; //加密后的手机号码

    public boolean isHasSet() {
        return hasSet;
    }

    public void setHasSet(boolean hasSet) {
        this.hasSet = hasSet;
    }

    public boolean isLocked() {
        return isLocked;
    }

    /**
     * The parameter is named locked, so the field can be assigned without this.
     */
    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    public int getFailCount() {
        return failCount;
    }

    public void setFailCount(int failCount) {
        this.failCount = failCount;
    }

    public int getRemainFailCount() {
        return remainFailCount;
    }

    public void setRemainFailCount(int remainFailCount) {
        this.remainFailCount = remainFailCount;
    }

    public String getSecretPhone() {
        return secretPhone;
    }

    public void setSecretPhone(String secretPhone) {
        this.secretPhone = secretPhone;
    }
}
