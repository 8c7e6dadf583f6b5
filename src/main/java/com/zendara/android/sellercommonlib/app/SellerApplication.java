/*
 * Sets up the seller app process: onCreate stores the singleton, opens the seller database,
 * installs the network interceptor and starts Umeng analytics and push. A successful push
 * registration binds the user's telephone as a push alias, deleteAlias removes it, and tokenClear
 * adds company, real-name and authority caches to the base logout clearing. Notification clicks
 * are routed to app screens through ARouter by the message's custom code.
 */
package com.zendara.android.sellercommonlib.app;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zendara.android.commonlib.app.BaseApplication;
import com.zendara.android.commonlib.bean.UserInfoBean;
import com.zendara.android.commonlib.utils.ARouterUtil;
import com.zendara.android.commonlib.utils.cache.UserUtil;
import com.zendara.android.sellercommonlib.net.SellerInterceptor;
import com.zendara.android.sellercommonlib.sqlite.SellerSQLiteDaoImpl;
import com.zendara.android.sellercommonlib.utils.cache.UserAuthorityUtil;
import com.zendara.android.sellercommonlib.utils.cache.UserCompanyUtil;
import com.zendara.android.sellercommonlib.utils.cache.UserRealNameUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.Map;

public class SellerApplication extends BaseApplication {

    private final String TAG =SellerApplication.class.getSimpleName();
    /**
     * Set in onCreate, so getInstance returns null before the application has been created.
     */
    private static SellerApplication instance;

    private SellerInterceptor sellerInterceptor;

    public static SellerApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned right after super.onCreate so the setup below, and any later caller of
        // getInstance, sees this instance.
        instance = this;
        //卖家app数据库初始化
        new SellerSQLiteDaoImpl(SellerApplication.this);
        //拦截器初始化
        refreshSellerInterceptor();

        /**
         * 注意: 即使您已经在AndroidManifest.xml中配置过appkey和channel值，也需要在App代码中调用初始化接口
         * （如需要使用AndroidManifest.xml中配置好的appkey和channel值，UMConfigure.init调用中appkey和channel参数请置为null）。
         */
        UMConfigure.preInit(this,"YOUR_UMENG_APP_KEY", "Umeng");
        UMConfigure.setLogEnabled(true);

        //使用9以下版本APP收集页面信息，需要引入MESDK.才能统计Activity/Fragment页面
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        PushAgent mPushAgent = PushAgent.getInstance(this);

        //注册推送服务 每次调用register都会回调该接口
        mPushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                Log.i(TAG, "注册成功：deviceToken：-------->  " + deviceToken);
                // The alias needs a cached user; if nobody is logged in at registration time,
                // setPushAlias does nothing.
                setPushAlias();
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.e(TAG, "注册失败：-------->  " + "s:" + s + ",s1:" + s1);
            }
        });


        mPushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {

                String custom = msg.custom;
                Log.d(TAG,custom);

                // Stays 0 when the extras map or its "id" entry is missing, or when the entry is
                // not an integer and parseInt throws into the catch below.
                int id = 0;

                try{

                    Map<String, String> extra = msg.extra;

                    if(extra!=null){

                        Log.d(TAG,extra.toString());

                        String id_ = extra.get("id");
                        if(id_!=null){
                            id = Integer.parseInt(id_);
                        }

                    }

                }catch (Exception e){
                    e.printStackTrace();
                }


                // Codes "01", "02" and "03" open the order-application message screen, the waybill
                // detail with the parsed id as a string, and the wallet flow screen; any other
                // code opens nothing. For example, custom "02" with extra id "37" opens
                // OrderDetailActivity with id "37".
                switch (custom){
                    case "01":
                        ARouterUtil.getInstance().enterActivity("/sellerplanlib/MessageApplyOrderActivity");
                        break;
                    case "02"://运单
                        ARouterUtil.getInstance()
                                .enterActivity("/sellerwaybilllib/OrderDetailActivity","id",String.valueOf(id));
                        break;
                    case "03":
                        ARouterUtil.getInstance().enterActivity("/sellermelib/WalletWaterActivity");
                        break;
                    default:
                        break;
                }



            }
        });
    }

    @Override
    public void tokenClear() {
        // The base clearing runs first, then the seller-only caches are cleared.
        super.tokenClear();
        UserCompanyUtil.clearUserCompany();
        UserRealNameUtil.clearSellerRealNameStatus();
        //清理用户权限
        UserAuthorityUtil.clearUserAuthority();
    }

    /**
     * 刷新拦截器
     */
    public void refreshSellerInterceptor() {
        // The interceptor is built once and reused; each call passes that same object to
        // addInterceptor.
        if (sellerInterceptor == null) {
            sellerInterceptor = new SellerInterceptor(this);
        }
        addInterceptor(sellerInterceptor);
    }

    /**
     * Binds the cached user's telephone as a push alias of type "SHIPPER"; a missing user or an
     * empty telephone skips it. addAlias and setAlias are both called with the same values, and
     * each callback only logs the result.
     */
    public void setPushAlias(){

        UserInfoBean userInfo = UserUtil.getUserInfo();

        if(userInfo!=null){
            final String telephone = userInfo.getTelephone();
            if(!TextUtils.isEmpty(telephone)){
                final PushAgent mPushAgent = PushAgent.getInstance(this);
                mPushAgent.addAlias(telephone, "SHIPPER", new UTrack.ICallBack() {

                    @Override
                    public void onMessage(boolean b, String s) {
                        Log.d(TAG,s);
                    }
                });

                mPushAgent.setAlias(telephone, "SHIPPER", new UTrack.ICallBack() {

                    @Override
                    public void onMessage(boolean b, String s) {
                        Log.d(TAG,s);
                    }
                });
            }
        }

    }

    /**
     * Removes the "SHIPPER" alias bound to the cached user's telephone; with no user or an empty
     * telephone it does nothing. SellerBasePresenter.jumpLogin calls it during logout.
     */
    public void deleteAlias(){
        UserInfoBean userInfo = UserUtil.getUserInfo();
        if(userInfo!=null){
            String telephone = userInfo.getTelephone();
            if(!TextUtils.isEmpty(telephone)){
                PushAgent mPushAgent = PushAgent.getInstance(this);
                mPushAgent.deleteAlias(telephone, "SHIPPER", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean b, String s) {
                        Log.d(TAG,s);
                    }
                });
            }
        }
    }
}
