/*
 * Application class for the seller app. It sets the static instance, starts the shared library,
 * the crash reporter, the local database and the request interceptor, and configures Umeng
 * analytics and push. Once push registration succeeds, the logged-in user's phone number is bound
 * as a push alias. A tapped notification's custom field then picks the page to open. tokenClear
 * extends the base logout clearing to the seller-specific caches.
 */
package com.zendara.android.sellercommonlib.app;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.zendara.android.commonlib.app.CommonLib;
import com.zendara.android.commonlib.app.CustomApplicationLike;
import com.zendara.android.commonlib.app.MyBaseApplication;
import com.zendara.android.commonlib.bean.UserInfoBean;
import com.zendara.android.commonlib.utils.ARouterUtil;
import com.zendara.android.commonlib.utils.cache.UserUtil;
import com.zendara.android.sellercommonlib.net.SellerInterceptor;
import com.zendara.android.sellercommonlib.sqlite.SellerSQLiteDaoImpl;
import com.zendara.android.sellercommonlib.utils.cache.UserAuthorityUtil;
import com.zendara.android.sellercommonlib.utils.cache.UserCompanyUtil;
import com.zendara.android.sellercommonlib.utils.cache.UserRealNameUtil;
import com.tencent.bugly.Bugly;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.Map;

public class MySellerApplication extends MyBaseApplication {

    private static MySellerApplication instance;
    private SellerInterceptor sellerInterceptor;
    private final String TAG = MySellerApplication.class.getSimpleName();

    /**
     * Returns null until onCreate has run, because instance is only assigned there.
     */
    public static MySellerApplication getInstance() {
        Log.e("+MySellerApplication+", "getInstance--->" + instance);
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }


    @Override
    public void onCreate() {


        super.onCreate();

        // Assigned right after super.onCreate, before anything else, because setPushAlias and
        // deleteAlias fetch the PushAgent through this field.
        instance = this;
        Log.e("+MySellerApplication+", "onCreate--->" + instance);
        CommonLib.init(MySellerApplication.this);
        Bugly.setIsDevelopmentDevice(MySellerApplication.this.getApplicationContext(), false);

        new SellerSQLiteDaoImpl(MySellerApplication.this.getApplicationContext());
        refreshSellerInterceptor();

        UMConfigure.init(this, "YOUR_UMENG_APPKEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE,
                "YOUR_UMENG_MESSAGE_SECRET");
        PushAgent mPushAgent = PushAgent.getInstance(this);
        // Binding the alias waits for a device token, so setPushAlias runs only from this success
        // callback.
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                setPushAlias();
            }

            @Override
            public void onFailure(String s, String s1) {
            }
        });
        /**
         * 根据推送消息的 custom 字段打开对应页面
         */
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                String custom = msg.custom;
                Log.d(TAG, custom);
                // Stays 0 when extra is null, has no "id" key, or holds a value that
                // Integer.parseInt rejects; a parse failure is caught and only logged.
                int id = 0;
                try {
                    Map<String, String> extra = msg.extra;
                    if (extra != null) {
                        Log.d(TAG, extra.toString());
                        String s = extra.get("id");
                        if (s != null) {
                            id = Integer.parseInt(s);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Example: custom "02" with extra {"id":"42"} opens the order detail page with id
                // 42. A custom value matching none of these cases opens no page.
                switch (custom) {
                    case "01":
                        ARouterUtil.getInstance().navigate("/sellerplanlib/MessageApplyOrderActivity");
                        break;
                    case "02":
                        ARouterUtil.getInstance().navigateWithExtra("/sellerwaybilllib/OrderDetailActivity", "id", id);
                        break;
                    case "03":
                        ARouterUtil.getInstance().navigate("/sellermelib/WalletWaterActivity");
                        break;
                }
            }
        };
        mPushAgent.setNotificationClickHandler(notificationClickHandler);
        InitializeService.enqueueWork(MySellerApplication.this, new Intent());
    }

    @Override
    public void tokenClear() {
        // The base clearing runs first, then the company, real-name and authority caches are
        // emptied so that no seller data outlives the token.
        super.tokenClear();
        UserCompanyUtil.clear();
        UserRealNameUtil.clear();
        UserAuthorityUtil.clear();
    }

    /**
     * Each call builds a new SellerInterceptor bound to this application and passes it to
     * CustomApplicationLike.addInterceptor.
     */
    public void refreshSellerInterceptor() {
        sellerInterceptor = new SellerInterceptor(MySellerApplication.this);
        Log.e("+MySellerApplication+", "refreshSellerInterceptor--->" + sellerInterceptor);
        CustomApplicationLike.addInterceptor(sellerInterceptor);
    }

    /**
     * Does nothing when there is no cached user or the phone is empty. Otherwise it deletes, adds
     * and then sets the phone as a "SHIPPER" alias. Each call only reports its result through a
     * callback that logs the message.
     */
    public void setPushAlias() {
        UserInfoBean userInfoBean = UserUtil.getUserInfo();
        if (userInfoBean != null) {
            String phone = userInfoBean.getTelephone();
            if (!TextUtils.isEmpty(phone)) {
                PushAgent mPushAgent = PushAgent.getInstance(instance);
                mPushAgent.deleteAlias(phone, "SHIPPER", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean isSuccess, String message) {

                        Log.d("InitJobIntentService", message);
                    }
                });
                mPushAgent.addAlias(phone, "SHIPPER", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean isSuccess, String message) {

                        Log.d(TAG, message);
                    }
                });
                mPushAgent.setAlias(phone, "SHIPPER", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean isSuccess, String message) {

                        Log.d(TAG, message);
                    }
                });
            }
        }
    }

    /**
     * Removes the "SHIPPER" alias for the cached user's phone, under the same guards as
     * setPushAlias.
     */
    public void deleteAlias() {
        UserInfoBean userInfoBean = UserUtil.getUserInfo();
        if (userInfoBean != null) {
            String phone = userInfoBean.getTelephone();
            if (!TextUtils.isEmpty(phone)) {
                PushAgent mPushAgent = PushAgent.getInstance(instance);
                mPushAgent.deleteAlias(phone, "SHIPPER", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean isSuccess, String message) {

                        Log.d(TAG, message);
                    }
                });
            }
        }
    }

}
