/*
 * Plain holder of an int type and a list of Long ids.
 */
package com.zendara.android.commonlib.dto.request;

import java.util.ArrayList;

/**
 * 消息通知标记已读
 */
public class MessageNoticeRead {

    public int type;
    public ArrayList<Long> ids;
}
