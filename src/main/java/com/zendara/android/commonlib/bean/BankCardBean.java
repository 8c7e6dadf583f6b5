/*
 * Result of a bank card recognition: a success flag, the bank name, a message and an icon, with
 * getters, setters and a three-field constructor.
 */
package com.zendara.android.commonlib.bean;

public class BankCardBean {

    //是否识别成功
    private boolean success;
    private String bankName;
    //识别成功-识别到的银行名称，识别失败-失败原因
    private String message;
    //银行图标
    private String bankIcon;

    /**
     * Leaves success false and every string null.
     */
    public BankCardBean() {

    }

    /**
     * Does not set bankIcon, which stays null until setBankIcon is called.
     */
    public BankCardBean(boolean success, String bankName, String message) {
        this.success = success;
        this.bankName = bankName;
        this.message = message;
    }

    public String getBankIcon() {
        return bankIcon;
    }

    public void setBankIcon(String bankIcon) {
        this.bankIcon = bankIcon;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * bankIcon is left out of this text.
     */
    @Override
    public String toString() {
        return "BankCardBean{" +
                "success=" + success +
                ", bankName='" + bankName + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
