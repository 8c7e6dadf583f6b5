/*
 * Read-only detail record for one payment: order and plan numbers, amounts, pay mode and time,
 * payee, billing and invoice names, driver, broker and co-settle contacts with their pay statuses,
 * and a nested OrderProfitShare. No method writes any field, so each value keeps its Java default
 * (null, 0 or 0L) until it is filled from outside the class. Every getter returns the stored value
 * unchanged.
 */
package com.zendara.android.sellercommonlib.bean;

public class PaymentRecordDetailBean {

    private String orderNo;
    private String planNo;
    private int planType;
    private String type;
    private String status;
    private String goodsName;
    private String vehicleNo;
    /**
     * Money values here and in amountTax are Strings, so any arithmetic needs parsing first, and
     * an unset amount is null rather than zero.
     */
    private String amount;
    private String amountTax;
    private String bizSerialNo;
    private String draftNo;
    private int payModeType;
    /**
     * Primitive long, so an absent payTime reads as 0 and cannot be told apart from a real zero.
     */
    private long payTime;
    private String payee;
    private String payeeAccount;
    private String settleType;
    private String billingCname;
    private String invoiceCname;
    private String driverName;
    private String driverTel;
    /**
     * The field name dirverPayStatus and its getter getDirverPayStatus use the same spelling; as a
     * primitive int, an unset status reads as 0.
     */
    private int dirverPayStatus;
    private String brokerName;
    private String brokerTel;
    private int brokerPayStatus;
    /**
     * Boxed Long, unlike the primitive status and mode fields, so it can be null when unset, and
     * getCoSettleId passes that null on.
     */
    private Long coSettleId;
    private String coSettleName;
    private String coSettleTel;
    private OrderProfitShare orderProfitShareDTO;

    public String getOrderNo() {
        return orderNo;
    }

    public String getPlanNo() {
        return planNo;
    }

    public int getPlanType() {
        return planType;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getAmount() {
        return amount;
    }

    public String getAmountTax() {
        return amountTax;
    }

    public String getBizSerialNo() {
        return bizSerialNo;
    }

    public String getDraftNo() {
        return draftNo;
    }

    public int getPayModeType() {
        return payModeType;
    }

    public long getPayTime() {
        return payTime;
    }

    public String getPayee() {
        return payee;
    }

    public String getPayeeAccount() {
        return payeeAccount;
    }

    public String getSettleType() {
        return settleType;
    }

    public String getBillingCname() {
        return billingCname;
    }

    public String getInvoiceCname() {
        return invoiceCname;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverTel() {
        return driverTel;
    }

    public int getDirverPayStatus() {
        return dirverPayStatus;
    }

    public String getBrokerName() {
        return brokerName;
    }

    public String getBrokerTel() {
        return brokerTel;
    }

    public int getBrokerPayStatus() {
        return brokerPayStatus;
    }

    /**
     * Assigning the result to a primitive long unboxes it and throws NullPointerException when
     * coSettleId is null.
     */
    public Long getCoSettleId() {
        return coSettleId;
    }

    public String getCoSettleName() {
        return coSettleName;
    }

    public String getCoSettleTel() {
        return coSettleTel;
    }

    public OrderProfitShare getOrderProfitShareDTO() {
        return orderProfitShareDTO;
    }
}
