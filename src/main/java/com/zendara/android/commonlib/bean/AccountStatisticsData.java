/*
 * Holds three AccountStatisticsBean figures, for today, the month and the total, with plain
 * getters and setters.
 */
package com.zendara.android.commonlib.bean;

public class AccountStatisticsData {
    private AccountStatisticsBean today;
    private AccountStatisticsBean month;
    private AccountStatisticsBean total;

    /**
     * Leaves all three null; toString then prints null for each.
     */
    public AccountStatisticsData() {

    }

    /**
     * Stores the given references as they are, without copying them.
     */
    public AccountStatisticsData(AccountStatisticsBean today, AccountStatisticsBean month, AccountStatisticsBean total) {
        this.today = today;
        this.month = month;
        this.total = total;
    }

    public AccountStatisticsBean getToday() {
        return today;
    }

    public void setToday(AccountStatisticsBean today) {
        this.today = today;
    }

    public AccountStatisticsBean getMonth() {
        return month;
    }

    public void setMonth(AccountStatisticsBean month) {
        this.month = month;
    }

    public AccountStatisticsBean getTotal() {
        return total;
    }

    public void setTotal(AccountStatisticsBean total) {
        this.total = total;
    }

    /**
     * Relies on AccountStatisticsBean's own toString for each part.
     */
    @Override
    public String toString() {
        return "AccountStatisticsData{" +
                "today=" + today +
                ", month=" + month +
                ", total=" + total +
                '}';
    }
}
