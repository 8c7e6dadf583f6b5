/*
 * Sends the waybill recognition request through the SellerHttpMethods singleton with file name,
 * order id, party id and object type. The result reaches the caller's listener through a
 * ZSubscriber.
 */
package com.zendara.android.sellerorderlib.business.modifypicture;

import android.content.Context;

import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.commonlib.net.ZSubscriber;
import com.zendara.android.sellercommonlib.bean.RecognizeBean;
import com.zendara.android.sellercommonlib.net.SellerHttpMethods;

public class WayBillModifyModel extends BaseModel {
  private ZSubscriber<RecognizeBean, DaYi56ResultData<RecognizeBean>> requestRecognizeSubscriber;
  private ZSubscriber<String, DaYi56ResultData<String>> updateDispatchSubscriber;

  public WayBillModifyModel(BasePresenter baseP) {
    super(baseP);
  }

  /**
   * 运单ocr
   *
   * @param context
   */
  public void recognize(
      Context context,
      OnModelListener<RecognizeBean> onModelListener,
      String fileName,
      String orderId,
      String partyId,
      String relateObjectType) {
    // Any earlier recognition request is unsubscribed first, so only the latest call delivers to
    // its listener. The new subscriber is tracked in mSubscription with the model's other
    // subscriptions.
    unsubscribe(requestRecognizeSubscriber);
    requestRecognizeSubscriber = new ZSubscriber<>(context, onModelListener);
    SellerHttpMethods.getInstance()
        .recognize(
            requestRecognizeSubscriber, fileName, orderId, partyId, relateObjectType);
    mSubscription.add(requestRecognizeSubscriber);
  }
}
