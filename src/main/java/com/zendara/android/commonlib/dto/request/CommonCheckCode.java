package com.zendara.android.commonlib.dto.request;

/**
 * 忘记密码: the verify code sent to a user, to check.
 */
public class CommonCheckCode {

    public String username;
    public int userType;
    public String code;

    public CommonCheckCode(String username, int userType, String code) {
        this.username = username;
        this.userType = userType;
        this.code = code;
    }
}
