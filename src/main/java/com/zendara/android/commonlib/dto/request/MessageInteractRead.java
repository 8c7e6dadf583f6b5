/*
 * Request body that marks interactive messages as read: an int app type plus the list of message
 * ids, as passed in.
 */
package com.zendara.android.commonlib.dto.request;

import java.util.ArrayList;

/**
 * 互动消息标记已读
 */
public class MessageInteractRead {

    public int appType;
    public ArrayList<Integer> ids;

    public MessageInteractRead(int appType, ArrayList<Integer> ids) {
        this.appType = appType;
        this.ids = ids;
    }
}
