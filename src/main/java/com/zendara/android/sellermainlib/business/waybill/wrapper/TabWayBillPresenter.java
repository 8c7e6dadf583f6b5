/*
 * Fetches the data-board figures for the waybill tab through a MainModel created in init, so init
 * must run before getBoradQuery. Results go back to the attached view: data through boardBack and
 * failures as a toast, while a login failure also calls jumpLogin with the caller's context.
 */
package com.zendara.android.sellermainlib.business.waybill.wrapper;

import android.content.Context;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.utils.cache.UserUtil;
import com.zendara.android.sellercommonlib.base.SellerBasePresenter;
import com.zendara.android.sellercommonlib.bean.DataBoardOrderBean2;
import com.zendara.android.sellermainlib.business.main.MainModel;

public class TabWayBillPresenter<V extends ITabWayBillView> extends SellerBasePresenter<V> {

    private MainModel mainModel;

    @Override
    protected void init() {
        super.init();
        mainModel =new MainModel(this);
    }

    /**
     * 数据看板
     * @param context 用于跳转登录
     */
    public void getBoradQuery(final Context context) {


       // The cached user's party id is turned into a string with "" + and sent as the query key.
       mainModel.getBoradQuery(new OnModelListener<DataBoardOrderBean2>() {
           @Override
           public void onStart() {

           }

           @Override
           public void onCompleted() {

           }

           @Override
           public void onError(ErrorData errorData) {
               if (null != errorData) {
                   mViewRef.get().showToast(errorData.getMsg());
               }
           }

           @Override
           public void onNext(DataBoardOrderBean2 dataBoardOrderBean2) {
               mViewRef.get().boardBack(dataBoardOrderBean2);
           }

           @Override
           public void onLogin(ErrorData errorData) {
                // Reuses onError so the message is still shown before jumping to login.
                onError(errorData);
               jumpLogin(context);
           }
       },"" + UserUtil.getUserInfo().getPartyId()) ;

    }


}
