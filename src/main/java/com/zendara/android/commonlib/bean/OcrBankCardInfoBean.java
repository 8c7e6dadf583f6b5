package com.zendara.android.commonlib.bean;

import java.io.Serializable;

/**
 * 银行卡信息查询的结果.
 */
public class OcrBankCardInfoBean implements Serializable {

}
