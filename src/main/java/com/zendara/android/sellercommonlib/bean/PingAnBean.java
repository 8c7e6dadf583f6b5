/*
 * Holds the state of a financing request: loan and audit status codes, credit number, failure
 * reason, interest-bearing party, advance interest, loan and deposit amounts, and the fee type and
 * value. It is a plain holder with getters and setters. Status fields are raw int codes as listed
 * beside each field, and no setter checks them against that list. Amounts are doubles.
 */
package com.zendara.android.sellercommonlib.bean;

public class PingAnBean {


    /**
     * loanStatus : 0
     * auditStatus : 0
     * creditNo :
     * reason :
     * interestBearingParty : 0
     * advanceInterestAmount : 0.0
     * advanceLoanAmount : 0.0
     * advanceDepositAmount : 0.0
     * loanChargeType : 0
     * loanChargeValue : 0.0
     */

    private int loanStatus;// 	放款状态 0 放款中 10成功 30失败
    private int auditStatus;// 	审核状态  0待申请 10审核中 20审核失败 50审核成功
    private String creditNo;// 授信号
    private String reason;// 审核失败原因
    private int interestBearingParty;//	计息方 1 货主 2计划经办人 3司机
    private double advanceInterestAmount;// 垫息金额
    private double advanceLoanAmount;// 垫款金额
    private double advanceDepositAmount;//垫保证金额
    private int loanChargeType;// 手续费类型  当前只有1一个金额
    private double loanChargeValue;// 手续费金额

    /**
     * Returns the raw code. An instance whose value was never set returns 0, which is the same
     * code listed for the first loan state.
     */
    public int getLoanStatus() {
        return loanStatus;
    }

    public void setLoanStatus(int loanStatus) {
        this.loanStatus = loanStatus;
    }

    /**
     * A missing value also reads as 0, the first listed audit code, so an unset field and that
     * real state look the same.
     */
    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    /**
     * Returns null when no value was set; the sample shows the value can also be an empty string.
     */
    public String getCreditNo() {
        return creditNo;
    }

    public void setCreditNo(String creditNo) {
        this.creditNo = creditNo;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * The listed codes run from 1 to 3, so an unset value of 0 matches none of them.
     */
    public int getInterestBearingParty() {
        return interestBearingParty;
    }

    public void setInterestBearingParty(int interestBearingParty) {
        this.interestBearingParty = interestBearingParty;
    }

    public double getAdvanceInterestAmount() {
        return advanceInterestAmount;
    }

    public void setAdvanceInterestAmount(double advanceInterestAmount) {
        this.advanceInterestAmount = advanceInterestAmount;
    }

    public double getAdvanceLoanAmount() {
        return advanceLoanAmount;
    }

    public void setAdvanceLoanAmount(double advanceLoanAmount) {
        this.advanceLoanAmount = advanceLoanAmount;
    }

    public double getAdvanceDepositAmount() {
        return advanceDepositAmount;
    }

    public void setAdvanceDepositAmount(double advanceDepositAmount) {
        this.advanceDepositAmount = advanceDepositAmount;
    }

    /**
     * Returned as stored; the field comment lists a single type, but any int is accepted.
     */
    public int getLoanChargeType() {
        return loanChargeType;
    }

    public void setLoanChargeType(int loanChargeType) {
        this.loanChargeType = loanChargeType;
    }

    /**
     * The meaning of this double depends on loanChargeType; the class itself does not combine the
     * two.
     */
    public double getLoanChargeValue() {
        return loanChargeValue;
    }

    public void setLoanChargeValue(double loanChargeValue) {
        this.loanChargeValue = loanChargeValue;
    }
}
