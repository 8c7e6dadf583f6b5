/*
 * Serializable payment-application body whose public fields are read and written directly,
 * including a list of IDs.
 */
package com.zendara.android.sellercommonlib.dto.request;

import java.io.Serializable;
import java.util.ArrayList;

public class PayApplyCommitRqBody implements Serializable {
    public String applyType;//申请类型
    public String payBankType;//支付银行类型
    public String verifyCode;//短信验证码
    public String password;//支付密码
    public boolean rebateFirst;// 优先抵扣油卡充值额度
    public ArrayList<String> ids;
}
