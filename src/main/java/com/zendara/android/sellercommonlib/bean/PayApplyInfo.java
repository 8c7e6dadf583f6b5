/*
 * Gathers summary figures for a batch of payment applications. These are the per-category clearing
 * statistics, the oil payback count and total, the application count and total, and the IDs the
 * user has selected. It is a plain getter/setter holder with no Parcelable support and no
 * validation. Totals are strings while counts are numbers, so callers parse the totals before
 * computing with them.
 */
package com.zendara.android.sellercommonlib.bean;

import java.util.ArrayList;

public class PayApplyInfo {

    /*付款清分*/
    private ArrayList<PayApplyStatistic> payApplyClarifyStats;
    /*是否显示加油回款是否*/
    private boolean isShowPayBackOil;
    /*加油回款总数*/
    private long paybackOilCount;
    /*加油回款总额*/
    private String paybackOilSumAmount;
    /*付款申请单数量*/
    private int payApplyCount;
    /*付款申请单总额*/
    private String payApplySumAmount;
    /*已选择的申请单号*/
    private ArrayList<String> selectedPayApplyIds;

    /**
     * Returns the stored list itself, not a copy, so adding or removing IDs through it changes
     * this object. The result is null until a list is set.
     */
    public ArrayList<String> getSelectedPayApplyIds() {
        return selectedPayApplyIds;
    }

    /**
     * Keeps the caller's list by reference; later edits the caller makes to that list change this
     * object's selection. Null is accepted.
     */
    public void setSelectedPayApplyIds(ArrayList<String> selectedPayApplyIds) {
        this.selectedPayApplyIds = selectedPayApplyIds;
    }


    /**
     * Returns the stored list of PayApplyStatistic entries directly; it may be null if none was
     * set.
     */
    public ArrayList<PayApplyStatistic> getPayApplyClarifyStats() {
        return payApplyClarifyStats;
    }

    public void setPayApplyClarifyStats(ArrayList<PayApplyStatistic> payApplyClarifyStats) {
        this.payApplyClarifyStats = payApplyClarifyStats;
    }

    public boolean isShowPayBackOil() {
        return isShowPayBackOil;
    }

    /**
     * Writes the isShowPayBackOil field that isShowPayBackOil() reads back.
     */
    public void setShowPayBackOil(boolean showPayBackOil) {
        isShowPayBackOil = showPayBackOil;
    }

    public int getPayApplyCount() {
        return payApplyCount;
    }

    public void setPayApplyCount(int payApplyCount) {
        this.payApplyCount = payApplyCount;
    }

    public String getPayApplySumAmount() {
        return payApplySumAmount;
    }

    public void setPayApplySumAmount(String payApplySumAmount) {
        this.payApplySumAmount = payApplySumAmount;
    }

    /**
     * The count is a long while the total is a string, so the two must be handled with different
     * types.
     */
    public long getPaybackOilCount() {
        return paybackOilCount;
    }

    public void setPaybackOilCount(long paybackOilCount) {
        this.paybackOilCount = paybackOilCount;
    }

    public String getPaybackOilSumAmount() {
        return paybackOilSumAmount;
    }

    public void setPaybackOilSumAmount(String paybackOilSumAmount) {
        this.paybackOilSumAmount = paybackOilSumAmount;
    }
}
