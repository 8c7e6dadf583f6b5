package com.zendara.android.commonlib.bean;

import java.io.Serializable;

/**
 * 修改支付密码: the old and the new pay password (both MD5 as the caller hands them).
 */
public class UpdatePwdBean implements Serializable {

    public String oldPayPassword;
    public String newPayPassword;

    public UpdatePwdBean(String oldPayPassword, String newPayPassword) {
        this.oldPayPassword = oldPayPassword;
        this.newPayPassword = newPayPassword;
    }
}
