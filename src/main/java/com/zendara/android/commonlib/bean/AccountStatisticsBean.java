package com.zendara.android.commonlib.bean;

import java.io.Serializable;

/**
 * 账户统计的一段时间 (今日、本月、累计).
 */
public class AccountStatisticsBean implements Serializable {

}
