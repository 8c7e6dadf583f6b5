package com.zendara.android.commonlib.bean;

import java.io.Serializable;

/**
 * 支持的银行卡种类.
 */
public class SupportBankCardBean implements Serializable {

}
