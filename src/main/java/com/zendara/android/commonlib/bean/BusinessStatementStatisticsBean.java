/*
 * Serializable pair of totals for the business statement, income and expenditure, both stored as
 * doubles.
 */
package com.zendara.android.commonlib.bean;

import java.io.Serializable;

/**
 * 业务流水统计: 收入和支出.
 */
public class BusinessStatementStatisticsBean implements Serializable {

    private double income;
    /**
     * Kept separately from income; no net amount is stored here.
     */
    private double expenditure;

    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public double getExpenditure() {
        return expenditure;
    }

    public void setExpenditure(double expenditure) {
        this.expenditure = expenditure;
    }
}
