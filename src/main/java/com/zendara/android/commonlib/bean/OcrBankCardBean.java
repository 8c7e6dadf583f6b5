package com.zendara.android.commonlib.bean;

import java.io.Serializable;

/**
 * 银行卡OCR的结果.
 */
public class OcrBankCardBean implements Serializable {

}
