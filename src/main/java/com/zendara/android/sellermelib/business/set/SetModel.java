/*
 * Sends the settings screen's network requests through the SellerHttpMethods singleton, each with
 * the version string "v1.0". The requests cover the SMS code, the change step and the
 * face-verification steps. Each public method follows the same sequence. It passes the field's
 * previous subscriber to the inherited unsubscribe, then wraps the caller's OnModelListener in a
 * new ZSubscriber built on the application instance. It then starts the request with that
 * subscriber and registers it in the inherited mSubscription.
 */
package com.zendara.android.sellermelib.business.set;

import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.commonlib.net.ZSubscriber;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellercommonlib.bean.FaceMsgBean;
import com.zendara.android.sellercommonlib.bean.FaceVerifyBean;
import com.zendara.android.sellercommonlib.net.SellerHttpMethods;

import java.util.HashMap;

public class SetModel extends BaseModel {
    /**
     * There is one subscriber per request kind, holding the latest call of that kind, so a repeat
     * call can hand the earlier one to unsubscribe before replacing it.
     */
    private ZSubscriber<String, DaYi56ResultData<String>> codeSubscriber;
    private ZSubscriber<String, DaYi56ResultData<String>> changeSubscriber;
    private ZSubscriber<FaceVerifyBean, DaYi56ResultData<FaceVerifyBean>> checkSubscriber;
    private ZSubscriber<FaceMsgBean, DaYi56ResultData<FaceMsgBean>> faceMsgSubscriber;
    private ZSubscriber<Boolean, DaYi56ResultData<Boolean>> faceResultSubscriber;

    /**
     * The presenter is passed straight to BaseModel; SetPresenter passes itself.
     */
    public SetModel(BasePresenter modelPresenter) {
        super(modelPresenter);
    }

    public void requestCode(OnModelListener<String> listener, String phone) {
        unsubscribe(codeSubscriber);
        codeSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        // The subscriber is given to the request before it is added to mSubscription; the
        // listener's callbacks reach the presenter through it.
        SellerHttpMethods.getInstance().requestCode(codeSubscriber, "v1.0", phone);
        mSubscription.add(codeSubscriber);
    }

    public void requestChange(OnModelListener<String> listener, String smsCode, String pswd) {
        unsubscribe(changeSubscriber);
        changeSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().requestChange(changeSubscriber, "v1.0", smsCode, pswd);
        mSubscription.add(changeSubscriber);
    }

    public void requestFaceVerifyTimes(OnModelListener<FaceVerifyBean> listener, int size) {
        unsubscribe(checkSubscriber);
        checkSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        // size is forwarded unchanged, with an empty string as the last argument.
        SellerHttpMethods.getInstance().requestFaceVerifyTimes(checkSubscriber, "v1.0", size, "");
        mSubscription.add(checkSubscriber);
    }
    public void requestFaceMsg(OnModelListener<FaceMsgBean> listener, int type) {
        unsubscribe(faceMsgSubscriber);
        faceMsgSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        // type is forwarded unchanged; SetPresenter always passes 1.
        SellerHttpMethods.getInstance().requestFaceMsg(faceMsgSubscriber,"v1.0",type,"");
        mSubscription.add(faceMsgSubscriber);
    }
    public void saveFaceResult(OnModelListener<Boolean> listener, HashMap<String, Object> map) {
        unsubscribe(faceResultSubscriber);
        faceResultSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        // map is sent as built by the caller; SetPresenter fills outOrderNo, verifyResult and,
        // when present, resultMsg.
        SellerHttpMethods.getInstance().saveFaceResult(faceResultSubscriber,"v1.0",map);
        mSubscription.add(faceResultSubscriber);
    }
}
