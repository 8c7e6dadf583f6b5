/*
 * Holds one payment-category line of a summary: the number of payments in the category, their
 * total as a double, and the category code. Setters perform no checks, so any int is accepted as
 * the category and any double as the amount.
 */
package com.zendara.android.sellercommonlib.bean;

public class PayApplyStatistic {

    /*支付类型数量*/
    private int count;
    /*支付类型总额*/
    private double payCategoryAmount;
    /*支付类型枚举 0-运费 1-服务费 2-定金 3-尾款*/
    private int payCategory;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getPayCategoryAmount() {
        return payCategoryAmount;
    }

    public void setPayCategoryAmount(double payCategoryAmount) {
        this.payCategoryAmount = payCategoryAmount;
    }

    public int getPayCategory() {
        return payCategory;
    }

    public void setPayCategory(int payCategory) {
        this.payCategory = payCategory;
    }
}
