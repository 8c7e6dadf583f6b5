package com.zendara.android.commonlib.dto.request;

/**
 * 登录: loginType 1 password, 2 verify code, 3 face (as the login screen sends it).
 */
public class Login {

    public String username;
    public String password;
    public int userType;
    public int loginType;

    public Login(String username, String password, int userType, int loginType) {
        this.username = username;
        this.password = password;
        this.userType = userType;
        this.loginType = loginType;
    }
}
