package com.zendara.android.commonlib.dto.request;

/**
 * 忘记密码: the new login password with the checked verify code.
 */
public class CommonForgetPasswordNewPassword {

    public String username;
    public String code;
    public String password;
    public int userType;

    public CommonForgetPasswordNewPassword(String username, String code, String password, int userType) {
        this.username = username;
        this.code = code;
        this.password = password;
        this.userType = userType;
    }
}
