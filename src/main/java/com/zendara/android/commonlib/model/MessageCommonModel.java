/*
 * Wraps two message requests: marking interaction messages as read, and fetching the unread
 * message count. Each request goes through HttpMethods with a ZSubscriber that reports to the
 * given OnModelListener. Each method releases its field's previous subscriber through unsubscribe,
 * stores a new one, starts the request, and then registers the subscriber in mSubscription, which
 * is inherited from BaseModel.
 */
package com.zendara.android.commonlib.model;

import android.content.Context;

import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.bean.MsgNoticeData;
import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.bean.MessageCountBean;
import com.zendara.android.commonlib.bean.MessageInteractData;
import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.commonlib.net.HttpMethods;
import com.zendara.android.commonlib.net.ZSubscriber;

import java.util.ArrayList;

/**
 * @ Description: 消息模块
 * <p>
 */

public class MessageCommonModel extends BaseModel {

    private ZSubscriber<MsgNoticeData, DaYi56ResultData<MsgNoticeData>>
            commonMessageNoticeSubscriber;
    private ZSubscriber<MessageInteractData, DaYi56ResultData<MessageInteractData>>
            commonMessageInteractSubscriber;
    private ZSubscriber<Boolean, DaYi56ResultData<Boolean>>
            commonMessageInteractReadSubscriber;
    private ZSubscriber<Boolean, DaYi56ResultData<Boolean>>
            commonMessageNoticeReadSubscriber;
    /**
     * Holds the subscriber of the latest unread-count request. The listener receives a plain
     * Integer payload, not the DaYi56ResultData wrapper.
     */
    private ZSubscriber<Integer, DaYi56ResultData<Integer>>
            commonMessageUnreadCountSubscriber;
    private ZSubscriber<ArrayList<MessageCountBean>, DaYi56ResultData<ArrayList<MessageCountBean>>>
            commonMessageCountSubscriber;

    public MessageCommonModel(BasePresenter gQMBasePresenter) {
        super(gQMBasePresenter);
    }


    /**
     * 互动消息标记已读
     */
    public void commonMessageInteractRead(Context context, OnModelListener<Boolean>
            onModelListener, int appType, ArrayList<Integer> Ids, String version) {
        // appType, the Ids list and version are forwarded unchanged. The subscriber is created
        // before the request because HttpMethods takes it as its first argument.
        unsubscribe(commonMessageInteractReadSubscriber);
        commonMessageInteractReadSubscriber = new ZSubscriber<>(context, onModelListener);
        HttpMethods.getInstance(context).commonMessageInteractRead(commonMessageInteractReadSubscriber,
                appType, Ids, version);
        mSubscription.add(commonMessageInteractReadSubscriber);
    }


    /**
     * 获取未读消息数
     */
    public void commonMessageUnreadCount(Context context, OnModelListener<Integer>
            onModelListener, String version) {

        // The field is replaced only after the old subscriber goes to unsubscribe. After repeated
        // unread-count calls, only the newest subscriber is still stored in the field.
        unsubscribe(commonMessageUnreadCountSubscriber);
        commonMessageUnreadCountSubscriber = new ZSubscriber<>(context, onModelListener);
        HttpMethods.getInstance(context).commonMessageUnreadCount(commonMessageUnreadCountSubscriber,
                version);
        mSubscription.add(commonMessageUnreadCountSubscriber);
    }


}
