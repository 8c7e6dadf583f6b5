/*
 * Read-only summary row for one payment record. It shares many field names with
 * PaymentRecordDetailBean, but it adds a String id and holds one settleName/settleTel pair where
 * the detail class has separate driver, broker and co-settle contacts. Amounts are Strings and
 * payTime is a primitive long, so unset values read as null or 0.
 */
package com.zendara.android.sellercommonlib.bean;

public class PaymentRecordListBean {

    private String id;
    private String orderNo;
    private String goodsName;
    private String amount;
    private String amountTax;
    private String bizSerialNo;
    private String draftNo;
    /**
     * payModeType and planType are primitive ints, so a missing value reads as 0.
     */
    private int payModeType;
    private long payTime;
    private int planType;
    private String settleName;
    private String settleTel;
    private String settleType;
    private String status;

    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getGoodsName() {
        return goodsName;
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

    public int getPlanType() {
        return planType;
    }

    public String getSettleName() {
        return settleName;
    }

    public String getSettleTel() {
        return settleTel;
    }

    public String getSettleType() {
        return settleType;
    }

    public String getStatus() {
        return status;
    }
}
