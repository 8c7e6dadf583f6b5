/*
 * Reports the state of a payment password: whether it has been set, whether it is locked, the
 * failure and remaining-attempt counts, and a masked phone number. It is a plain holder with
 * getters and setters. Nothing here links the counts to the lock flag; each value is stored
 * exactly as given.
 */
package com.zendara.android.sellercommonlib.bean;

public class PayPwdBean {
    //    密码是否已设置 true:已设置，false：未设置
    private boolean hasSet;
    //    是否已锁 true:已锁，false：未锁
    private boolean isLocked;
    //    失败次数
    private int failCount;
    //    剩余尝试次数
    private int remainFailCount;
    //    手机号脱敏
    private String secretPhone;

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
     * Writes the isLocked field that isLocked() returns.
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

    /**
     * Returned as stored. This class never derives it from failCount and never clamps it at zero.
     */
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
