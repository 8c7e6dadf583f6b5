/*
 * Request body for verifying a bank card: the account id, real name, card number, ID card number
 * and mobile are all public and set together in the constructor.
 */
package com.zendara.android.commonlib.dto.request;

/**
 * 验证银行卡信息
 */
public class BankCardVerifyBankcard {

    public String accountId;
    public String realName;
    public String bankCard;
    public String idCard;
    public String mobile;

    public BankCardVerifyBankcard(String accountId, String realName, String bankCard, String idCard, String mobile) {
        this.accountId = accountId;
        this.realName = realName;
        this.bankCard = bankCard;
        this.idCard = idCard;
        this.mobile = mobile;
    }
}
