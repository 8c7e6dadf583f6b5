/*
 * Collects relative endpoint paths for the shared login, verify code, user info, logout, token
 * refresh, message and dictionary requests as plain string constants. None carries a host or
 * leading slash. The message and dictionary paths contain a {version} segment that must be
 * supplied when the request is made, while the login, info, logout and token paths have none.
 */
package com.zendara.android.commonlib;

public class CommonHttpPath {

    public static final String COMMON_VERIFY_CODE = "api/common/verify/code";

    public static final String COMMON_LOGIN = "api/common/login";

    public static final String COMMON_INFO = "api/common/info";

    public static final String COMMON_LOGOUT = "api/common/logout";

    public static final String COMMON_REFRESH_TOKEN = "api/common/refresh_token";

    public static final String COMMON_MESSAGE_KIND = "api/common/message/{version}/interact/get";//消息种类

    public static final String COMMON_MESSAGE_NOTICE = "api/common/message/{version}/notice";//公告消息

    public static final String COMMON_MESSAGE_NOTICE_READ = "api/common/message/{version}/notice/read";//公告消息修改已读

    public static final String COMMON_MESSAGE_READ = "api/common/message/{version}/interact/read";//互动消息修改已读

    public static final String COMMON_MESSAGE = "api/common/message/{version}/interact";//互动消息

    public static final String COMMON_MESSAGE_UNREAD = "api/common/message/{version}/count";//消息未读数量接口

    public static final String COMMON_DIC_ALL = "api/common/dic/{version}/all";//获取全部省市区

    public static final String COMMON_DIC_LIST = "api/common/dic/{version}/list";//根据父类id获取列表str.split(',')

    public static final String COMMON_DIC_ITEM = "api/common/dic/{version}/items";//批量获取dic--默认type
}
