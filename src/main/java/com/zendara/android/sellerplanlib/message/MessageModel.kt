package com.zendara.android.sellerplanlib.message

import cc.solrevel.android.netlib.listeners.OnModelListener

import com.zendara.android.bean.MsgNoticeData
import com.zendara.android.commonlib.base.BaseModel
import com.zendara.android.commonlib.base.BasePresenter
import com.zendara.android.commonlib.bean.MessageCountBean
import com.zendara.android.commonlib.bean.MessageInteractData
import com.zendara.android.commonlib.bean.NewsListData
import com.zendara.android.commonlib.dto.DaYi56ResultData
import com.zendara.android.commonlib.net.HttpMethods
import com.zendara.android.commonlib.net.ZSubscriber
import com.zendara.android.sellercommonlib.app.SellerApplication
import com.zendara.android.sellercommonlib.bean.MessageReadBean
import com.zendara.android.sellercommonlib.net.SellerHttpMethods

/**
 * Each request kind keeps its own subscriber field, so a repeat call cancels only the earlier
 * request of that same kind. Requests of other kinds keep running.
 */
class MessageModel(basePresenter: BasePresenter<*>) : BaseModel(basePresenter) {
    private var messageSubscriber: ZSubscriber<ArrayList<MessageCountBean>, DaYi56ResultData<ArrayList<MessageCountBean>>>? = null
    private var messageApplyOrderSubscriber: ZSubscriber<MessageInteractData, DaYi56ResultData<MessageInteractData>>? = null
    private var driverApplySubscriber: ZSubscriber<MessageInteractData, DaYi56ResultData<MessageInteractData>>? = null
    private var newsShowSubscriber: ZSubscriber<NewsListData, DaYi56ResultData<NewsListData>>? = null
    private var capitalChangeSubscriber: ZSubscriber<MsgNoticeData, DaYi56ResultData<MsgNoticeData>>? = null
    private var orderStatusSubscriber: ZSubscriber<MsgNoticeData, DaYi56ResultData<MsgNoticeData>>? = null
    private var noticeReadSubscriber: ZSubscriber<Boolean, DaYi56ResultData<Boolean>>? = null
    private var redByTypeSubscriber: ZSubscriber<Boolean, DaYi56ResultData<Boolean>>? = null

    fun getMessageList(onClickListener: OnModelListener<ArrayList<MessageCountBean>>?) {
        // The earlier request of this kind is cancelled before the new one starts. A late reply to
        // it can then no longer reach its listener after the newer request has begun.
        unsubscribe(messageSubscriber)
        messageSubscriber = ZSubscriber(SellerApplication.getInstance(), onClickListener)
        SellerHttpMethods.getInstance().commonMessageCount(messageSubscriber)
        // The subscriber joins mSubscription together with every other request this model starts.
        mSubscription.add(messageSubscriber)
    }

    fun getCapticalChangeList(onClickListener: OnModelListener<MsgNoticeData>?, pageIndex: Int, pageSize: Int) {
        unsubscribe(capitalChangeSubscriber)
        capitalChangeSubscriber = ZSubscriber(SellerApplication.getInstance(), onClickListener)
        HttpMethods.getInstance(SellerApplication.getInstance())
                .commonMessageNotice(capitalChangeSubscriber, pageIndex, pageSize, 1, "v1.0")
        mSubscription.add(capitalChangeSubscriber)
    }

    fun getOrderStatusList(onClickListener: OnModelListener<MsgNoticeData>?, pageIndex: Int, pageSize: Int) {
        unsubscribe(orderStatusSubscriber)
        orderStatusSubscriber = ZSubscriber(SellerApplication.getInstance(), onClickListener)
        HttpMethods.getInstance(SellerApplication.getInstance())
                .commonMessageNotice(orderStatusSubscriber, pageIndex, pageSize, 2, "v1.0")
        mSubscription.add(orderStatusSubscriber)
    }

    fun postRead(onClickListener: OnModelListener<Boolean>?, messageReadBean: MessageReadBean? = null) {
        unsubscribe(noticeReadSubscriber)
        noticeReadSubscriber = ZSubscriber(SellerApplication.getInstance(), onClickListener)
        // Without a bean (mark all read) the request has no body; a bean names the messages read.
        if (messageReadBean == null) SellerHttpMethods.getInstance().commonMessageNoticeRead(noticeReadSubscriber)
        else SellerHttpMethods.getInstance().commonMessageNoticeRead(noticeReadSubscriber, messageReadBean)
        mSubscription.add(noticeReadSubscriber)
    }

    fun readByType(onClickListener: OnModelListener<Boolean>?, messageReadBean: MessageReadBean) {
        unsubscribe(redByTypeSubscriber)
        redByTypeSubscriber = ZSubscriber(SellerApplication.getInstance(), onClickListener)
        SellerHttpMethods.getInstance().readByType(redByTypeSubscriber, messageReadBean)
        mSubscription.add(redByTypeSubscriber)
    }

    fun getNewsList(onClickListener: OnModelListener<NewsListData>?, pageIndex: Int, pageSize: Int) {
        unsubscribe(newsShowSubscriber)
        newsShowSubscriber = ZSubscriber(SellerApplication.getInstance(), onClickListener)
        SellerHttpMethods.getInstance().commonNewsList(newsShowSubscriber,
                pageIndex, pageSize)
        mSubscription.add(newsShowSubscriber)
    }

    fun getMessageApplyOrderList(onClickListener: OnModelListener<MessageInteractData>?, pageIndex: Int, pageSize: Int, kind: String) {
        unsubscribe(messageApplyOrderSubscriber)
        messageApplyOrderSubscriber = ZSubscriber(SellerApplication.getInstance(), onClickListener)
        // This is the same call as in getDriverApplyList. The only difference is the fourth
        // argument: 1 here, 12 there.
        SellerHttpMethods.getInstance().commonMessageInteract(messageApplyOrderSubscriber, pageIndex, pageSize, 1, kind)
        mSubscription.add(messageApplyOrderSubscriber)
    }

    fun getDriverApplyList(onClickListener: OnModelListener<MessageInteractData>?, pageIndex: Int, pageSize: Int, kind: String) {
        unsubscribe(driverApplySubscriber)
        driverApplySubscriber = ZSubscriber(SellerApplication.getInstance(), onClickListener)
        SellerHttpMethods.getInstance().commonMessageInteract(driverApplySubscriber, pageIndex, pageSize, 12, kind)
        mSubscription.add(driverApplySubscriber)
    }
}
