/*
 * Serializable record of one statement transaction: ids, type codes and serial numbers; the payer
 * (party fields) and payee (opposite fields) with names, phones and account types; amount and tax;
 * status and times; one bank account; and display extras such as goods, driver, shipper company,
 * draft number and the isOfflinePay flag. It has only the implicit no-argument constructor plus a
 * getter and setter for each field, so it is filled one field at a time. toString prints only part
 * of the fields.
 */
package com.zendara.android.commonlib.bean;

import java.io.Serializable;

/**
 * description：交易流水
 */
public class BusinessStatementBean implements Serializable {

    /**
     * No serialVersionUID is declared, so Java derives one from the class structure, and changing
     * the fields stops copies serialized earlier from loading; id is the only identifier held as a
     * String, so an unset id reads null while the long ids read 0.
     */
    private String id;
    private long companyId;
    /**
     * businessType, payType, partyType, oppositeType and transactionStatus are plain int codes
     * with no meaning given in this class, and all of them start at 0 when unset.
     */
    private int businessType;
    private int payType;
    /**
     * Serial, payment, order and card numbers are Strings, so leading zeros and long digit runs
     * are kept unchanged.
     */
    private String businessSerialNo;
    private String bankSerialNo;
    private String paymentNo;
    private String orderNo;
    private String oilCardNo;
    /**
     * party fields describe the paying side, matching the comment on partyAccountType.
     */
    private long partyId;
    private int partyType;
    private long createUid;
    private long updateUid;
    /**
     * Creation and update stamps and uids are longs that default to 0 when not set.
     */
    private long createTime;
    private long updateTime;
    private String partyName;//名称/公司
    private String partyPhone;
    /**
     * opposite fields describe the receiving side, as the comment on oppositeAccountType says.
     */
    private long oppositeId;
    private int oppositeType;
    private String oppositeName;
    private String oppositePhone;
    /**
     * transactionMessage is free text next to the numeric status; nothing here derives one from
     * the other.
     */
    private int transactionStatus;
    private String transactionMessage;
    /**
     * Amount and tax amount are separate doubles that default to 0.0; no method here combines
     * them.
     */
    private double transactionAmount;
    private double transactionTaxAmount;
    /**
     * Start and finish times are plain longs, so a finish time of 0 cannot be told apart from an
     * unset one.
     */
    private long transactionTime;
    private long transactionFinishTime;
    /**
     * transactionCanceled and businessEnd are independent flags; nothing in this class keeps them
     * consistent with transactionStatus.
     */
    private boolean transactionCanceled;
    /**
     * Bank account number, name, bank and subBank fields describe a single account, with no marker
     * saying whether it belongs to the payer or the payee.
     */
    private String bankAccountNo;
    private String bankAccountName;
    private String bankName;
    private String subBankName;
    private String subBankNo;
    private boolean businessEnd;
    private String partyAccountType;//付款方账户类型
    private String oppositeAccountType;//收款方账户类型
    /**
     * Defaults to true, so a record whose source never sets it reports true; the accessors isICBC
     * and setICBC form a JavaBeans property named ICBC, not isICBC.
     */
    private boolean isICBC = true;//是否是工商
    private String partyCompanyName;//货主公司
    private String goodsName;//货物名称
    private String driverName;//司机名字
    private String draftNo;//草稿账号
    /**
     * The accessors isOfflinePay and setOfflinePay form a JavaBeans property named offlinePay;
     * what true means depends on a hasDraftAccount value that this class does not hold.
     */
    private boolean isOfflinePay;// hasDraftAccount 为0时：true 为 未补票， false 为已补票  ||  hasDraftAccount 为1时：true 为 线下汇款，false 为 金融租赁 ||  hasDraftAccount 为2时：true 为 货主支付(油卡用来支付司机未到账聘金)，false 为 聘金未到账(油卡不能用来支付司机未到账聘金)

    /**
     * Accessors follow the usual get and set pattern, apart from the two boolean pairs noted on
     * their fields.
     */
    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getPartyCompanyName() {
        return partyCompanyName;
    }

    public void setPartyCompanyName(String partyCompanyName) {
        this.partyCompanyName = partyCompanyName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getPartyAccountType() {
        return partyAccountType;
    }

    public void setPartyAccountType(String partyAccountType) {
        this.partyAccountType = partyAccountType;
    }


    public boolean isICBC() {
        return isICBC;
    }

    public void setICBC(boolean ICBC) {
        isICBC = ICBC;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public int getBusinessType() {
        return businessType;
    }

    public String getOppositeAccountType() {
        return oppositeAccountType;
    }

    public void setOppositeAccountType(String oppositeAccountType) {
        this.oppositeAccountType = oppositeAccountType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public String getBusinessSerialNo() {
        return businessSerialNo;
    }

    public void setBusinessSerialNo(String businessSerialNo) {
        this.businessSerialNo = businessSerialNo;
    }

    public String getBankSerialNo() {
        return bankSerialNo;
    }

    public void setBankSerialNo(String bankSerialNo) {
        this.bankSerialNo = bankSerialNo;
    }

    public String getPaymentNo() {
        return paymentNo;
    }

    public void setPaymentNo(String paymentNo) {
        this.paymentNo = paymentNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOilCardNo() {
        return oilCardNo;
    }

    public void setOilCardNo(String oilCardNo) {
        this.oilCardNo = oilCardNo;
    }

    public long getPartyId() {
        return partyId;
    }

    public void setPartyId(long partyId) {
        this.partyId = partyId;
    }

    public int getPartyType() {
        return partyType;
    }

    public void setPartyType(int partyType) {
        this.partyType = partyType;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public String getPartyPhone() {
        return partyPhone;
    }

    public void setPartyPhone(String partyPhone) {
        this.partyPhone = partyPhone;
    }

    public long getOppositeId() {
        return oppositeId;
    }

    public void setOppositeId(long oppositeId) {
        this.oppositeId = oppositeId;
    }

    public int getOppositeType() {
        return oppositeType;
    }

    public void setOppositeType(int oppositeType) {
        this.oppositeType = oppositeType;
    }

    public String getOppositeName() {
        return oppositeName;
    }

    public void setOppositeName(String oppositeName) {
        this.oppositeName = oppositeName;
    }

    public String getOppositePhone() {
        return oppositePhone;
    }

    public void setOppositePhone(String oppositePhone) {
        this.oppositePhone = oppositePhone;
    }

    public int getTransactionStatus() {
        return transactionStatus;
    }

    public void setTransactionStatus(int transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public String getTransactionMessage() {
        return transactionMessage;
    }

    public void setTransactionMessage(String transactionMessage) {
        this.transactionMessage = transactionMessage;
    }

    public double getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(double transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public double getTransactionTaxAmount() {
        return transactionTaxAmount;
    }

    public void setTransactionTaxAmount(double transactionTaxAmount) {
        this.transactionTaxAmount = transactionTaxAmount;
    }

    public long getTransactionTime() {
        return transactionTime;
    }

    public void setTransactionTime(long transactionTime) {
        this.transactionTime = transactionTime;
    }

    public long getTransactionFinishTime() {
        return transactionFinishTime;
    }

    public void setTransactionFinishTime(long transactionFinishTime) {
        this.transactionFinishTime = transactionFinishTime;
    }

    public boolean isTransactionCanceled() {
        return transactionCanceled;
    }

    public void setTransactionCanceled(boolean transactionCanceled) {
        this.transactionCanceled = transactionCanceled;
    }

    public String getBankAccountNo() {
        return bankAccountNo;
    }

    public void setBankAccountNo(String bankAccountNo) {
        this.bankAccountNo = bankAccountNo;
    }

    public String getBankAccountName() {
        return bankAccountName;
    }

    public void setBankAccountName(String bankAccountName) {
        this.bankAccountName = bankAccountName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getSubBankName() {
        return subBankName;
    }

    public void setSubBankName(String subBankName) {
        this.subBankName = subBankName;
    }

    public String getSubBankNo() {
        return subBankNo;
    }

    public void setSubBankNo(String subBankNo) {
        this.subBankNo = subBankNo;
    }

    public boolean isBusinessEnd() {
        return businessEnd;
    }

    public void setBusinessEnd(boolean businessEnd) {
        this.businessEnd = businessEnd;
    }

    public long getCreateUid() {
        return createUid;
    }

    public void setCreateUid(long createUid) {
        this.createUid = createUid;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateUid() {
        return updateUid;
    }

    public void setUpdateUid(long updateUid) {
        this.updateUid = updateUid;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getDraftNo() {
        return draftNo;
    }

    public void setDraftNo(String draftNo) {
        this.draftNo = draftNo;
    }

    public boolean isOfflinePay() {
        return isOfflinePay;
    }

    public void setOfflinePay(boolean offlinePay) {
        isOfflinePay = offlinePay;
    }

    /**
     * Leaves out payType, partyAccountType, oppositeAccountType, isICBC, partyCompanyName,
     * goodsName, driverName, draftNo and isOfflinePay, so logs made from this text do not show
     * them.
     */
    @Override
    public String toString() {
        return "BusinessStatementBean{" +
                "id='" + id + '\'' +
                ", companyId=" + companyId +
                ", businessType=" + businessType +
                ", businessSerialNo='" + businessSerialNo + '\'' +
                ", bankSerialNo='" + bankSerialNo + '\'' +
                ", paymentNo='" + paymentNo + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", oilCardNo='" + oilCardNo + '\'' +
                ", partyId=" + partyId +
                ", partyType=" + partyType +
                ", partyName='" + partyName + '\'' +
                ", partyPhone='" + partyPhone + '\'' +
                ", oppositeId=" + oppositeId +
                ", oppositeType=" + oppositeType +
                ", oppositeName='" + oppositeName + '\'' +
                ", oppositePhone='" + oppositePhone + '\'' +
                ", transactionStatus=" + transactionStatus +
                ", transactionMessage='" + transactionMessage + '\'' +
                ", transactionAmount=" + transactionAmount +
                ", transactionTaxAmount=" + transactionTaxAmount +
                ", transactionTime=" + transactionTime +
                ", transactionFinishTime=" + transactionFinishTime +
                ", transactionCanceled=" + transactionCanceled +
                ", bankAccountNo='" + bankAccountNo + '\'' +
                ", bankAccountName='" + bankAccountName + '\'' +
                ", bankName='" + bankName + '\'' +
                ", subBankName='" + subBankName + '\'' +
                ", subBankNo='" + subBankNo + '\'' +
                ", businessEnd=" + businessEnd +
                ", createUid=" + createUid +
                ", createTime=" + createTime +
                ", updateUid=" + updateUid +
                ", updateTime=" + updateTime +
                '}';
    }
}
