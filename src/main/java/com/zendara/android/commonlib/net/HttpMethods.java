/*
 * Turns each call of the shared MyService into a method that builds the request and hands the
 * resulting Observable to toSubscribe. A request is either a body object, a fresh HashMap of named
 * fields, or plain arguments. toSubscribe runs the network work on the io scheduler and delivers
 * the reply or error to the caller's Subscriber on the Android main thread, so subscriber
 * callbacks may update views. Every public method returns nothing: results reach the caller only
 * through its subscriber. One lazily created instance holds the single Retrofit service, built
 * from the application context, and all callers share it.
 */
package com.zendara.android.commonlib.net;

import android.content.Context;
import android.text.TextUtils;

import cc.solrevel.android.netlib.service.ServiceCreateFactory;

import com.zendara.android.bean.FileUpLoadOssBean;
import com.zendara.android.bean.MsgNoticeData;
import com.zendara.android.commonlib.bean.AccountInfoBean;
import com.zendara.android.commonlib.bean.AccountStatisticsData;
import com.zendara.android.commonlib.bean.AppUpgradeBean;
import com.zendara.android.commonlib.bean.BankCardBean;
import com.zendara.android.commonlib.bean.BusinessStatementData;
import com.zendara.android.commonlib.bean.BusinessStatementStatisticsBean;
import com.zendara.android.commonlib.bean.DicBean;
import com.zendara.android.commonlib.bean.DicLevelBean;
import com.zendara.android.commonlib.bean.DicTypeBean;
import com.zendara.android.commonlib.bean.DraweeListBean;
import com.zendara.android.commonlib.bean.DriverCarsBean;
import com.zendara.android.commonlib.bean.InsureValueBean;
import com.zendara.android.commonlib.bean.NoticeBean;
import com.zendara.android.commonlib.bean.NoticeListBean;
import com.zendara.android.commonlib.bean.PayPasswordSet;
import com.zendara.android.commonlib.bean.PayPwdCheckBean;
import com.zendara.android.commonlib.bean.PayPwdStatusBean;
import com.zendara.android.commonlib.bean.PayVerifyBack;
import com.zendara.android.commonlib.bean.SupportBankCardBean;
import com.zendara.android.commonlib.bean.TokenBean;
import com.zendara.android.commonlib.bean.UpdatePwdBean;
import com.zendara.android.commonlib.bean.UserInfoBean;
import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.commonlib.dto.request.BankCardVerifyBankcard;
import com.zendara.android.commonlib.dto.request.CommonCheckCode;
import com.zendara.android.commonlib.dto.request.CommonForgetPasswordNewPassword;
import com.zendara.android.commonlib.dto.request.Login;
import com.zendara.android.commonlib.dto.request.MessageInteractRead;
import com.zendara.android.commonlib.utils.cache.TokenUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The common platform calls: each method makes one call of MyService on an io thread and hands
 * the reply envelope to the subscriber (a ZSubscriber) on the main thread. Where the callers
 * pass a version ("v1.0", ...) it fills the {version} of the path.
 */
public class HttpMethods {

    /**
     * volatile makes the double-checked locking in getInstance correct: a thread that sees a
     * non-null value also sees the fully built service.
     */
    private static volatile HttpMethods instance;
    private final MyService myService;

    private HttpMethods(Context context) {
        // The service is built from the application context, so the singleton keeps no Activity
        // alive after it closes.
        myService = ServiceCreateFactory.createRetrofitService(MyService.class, context.getApplicationContext());
    }

    /**
     * Only the first call's context is used; contexts passed later are ignored. A null context on
     * that first call fails at getApplicationContext.
     */
    public static HttpMethods getInstance(Context context) {
        // The unlocked check skips synchronization once the instance exists. The second check
        // inside the lock stops two racing threads from both building a service.
        if (instance == null) {
            synchronized (HttpMethods.class) {
                if (instance == null) {
                    instance = new HttpMethods(context);
                }
            }
        }
        return instance;
    }

    /**
     * unsubscribeOn(io) keeps the teardown of a cancelled call off the main thread. The
     * Subscription is not returned, so a caller cancels through its own subscriber's
     * unsubscribe().
     */
    private <T> void toSubscribe(Observable<T> observable, Subscriber<T> subscriber) {
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * TextUtils.join uses each element's toString, so [2, 5, 9] becomes "2,5,9". A null or empty
     * list gives null rather than "", so no empty filter value is sent.
     */
    private static String join(ArrayList<Integer> list) {
        return list == null || list.isEmpty() ? null : TextUtils.join(",", list);
    }

    /* ===== 用户 ===== */

    public void commonLogin(Subscriber<DaYi56ResultData<TokenBean>> subscriber, String username, String password, int userType, int loginType) {
        // The four arguments go into one Login body, in the same order as this method's
        // parameters.
        toSubscribe(myService.commonLogin(new Login(username, password, userType, loginType)), subscriber);
    }

    public void commonInfo(Subscriber<DaYi56ResultData<UserInfoBean>> subscriber) {
        toSubscribe(myService.commonInfo(), subscriber);
    }

    public void commonLogout(Subscriber<DaYi56ResultData<Boolean>> subscriber) {
        toSubscribe(myService.commonLogout(), subscriber);
    }

    /**
     * Sends the stored token; its refresh token buys a new one.
     */
    public void commonRefreshToken(Subscriber<DaYi56ResultData<TokenBean>> subscriber) {
        // The token is read now, on the calling thread, before the call is subscribed. The new
        // TokenBean is not stored here; saving it is up to the subscriber.
        toSubscribe(myService.commonRefreshToken(TokenUtil.getToken()), subscriber);
    }

    public void commonVerifyCode(Subscriber<DaYi56ResultData<Boolean>> subscriber, String telephone, int userType) {
        toSubscribe(myService.commonVerifyCode(telephone, userType), subscriber);
    }

    public void commonForgetPasswordVerifyCode(Subscriber<DaYi56ResultData<Boolean>> subscriber, String username, int userType) {
        toSubscribe(myService.commonForgetPasswordVerifyCode(username, userType), subscriber);
    }

    public void commonForgetPasswordVerifyCodeCheck(Subscriber<DaYi56ResultData<Boolean>> subscriber, String username, int userType, String code) {
        toSubscribe(myService.commonForgetPasswordVerifyCodeCheck(new CommonCheckCode(username, userType, code)), subscriber);
    }

    public void commonForgetPasswordNewPassword(Subscriber<DaYi56ResultData<Boolean>> subscriber, String username, String code, String password, int userType) {
        toSubscribe(myService.commonForgetPasswordNewPassword(new CommonForgetPasswordNewPassword(username, code, password, userType)), subscriber);
    }

    /**
     * A new single-entry map under "password" on each call. The three login-password setters below
     * send the same body shape and differ only in the service method they call.
     */
    private static HashMap<String, Object> password(String newLoginPassword) {
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("password", newLoginPassword);
        return parameters;
    }

    /**
     * Same body as setLoginPwd and resetLoginPwd; only the service method differs.
     */
    public void delaySetLoginPwd(Subscriber<DaYi56ResultData<Boolean>> subscriber, String newLoginPassword) {
        toSubscribe(myService.delaySetLoginPwd(password(newLoginPassword)), subscriber);
    }

    public void setLoginPwd(Subscriber<DaYi56ResultData<Boolean>> subscriber, String newLoginPassword) {
        toSubscribe(myService.setLoginPwd(password(newLoginPassword)), subscriber);
    }

    public void resetLoginPwd(Subscriber<DaYi56ResultData<Boolean>> subscriber, String newLoginPassword) {
        toSubscribe(myService.resetLoginPwd(password(newLoginPassword)), subscriber);
    }

    public void commonGetSecretPhoneCode(Subscriber<DaYi56ResultData<Boolean>> subscriber, String phone, String version) {
        // The wrapper takes phone before version, but the service gets version first; keep this
        // order if either signature changes.
        toSubscribe(myService.commonGetSecretPhoneCode(version, phone), subscriber);
    }

    public void commonSetSecretPhone(Subscriber<DaYi56ResultData<Boolean>> subscriber, String secretPhone, String verifyCode, String version) {
        // The field names "phone" and "verifyCode" are the keys the body is sent with; the
        // secretPhone argument goes out as "phone".
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("phone", secretPhone);
        parameters.put("verifyCode", verifyCode);
        toSubscribe(myService.commonSetSecretPhone(version, parameters), subscriber);
    }

    public void commonSecretPhone(Subscriber<DaYi56ResultData<String>> subscriber, String version) {
        toSubscribe(myService.commonSecretPhone(version), subscriber);
    }

    public void commonGetRealNameStatus(Subscriber<DaYi56ResultData<Integer>> subscriber, String version) {
        toSubscribe(myService.commonGetRealNameStatus(version), subscriber);
    }

    public void commitRealNameMessage(Subscriber<DaYi56ResultData<Boolean>> subscriber, String version, String realName, String idCardNum) {
        // idCardNum is sent under the key "idCard", not under its parameter name.
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("realName", realName);
        parameters.put("idCard", idCardNum);
        toSubscribe(myService.commitRealNameMessage(version, parameters), subscriber);
    }

    /* ===== 支付密码 ===== */

    public void commonPayPasswordHasSet(Subscriber<DaYi56ResultData<Boolean>> subscriber, String version) {
        toSubscribe(myService.commonPayPasswordHasSet(version), subscriber);
    }

    public void commonPayPasswordVerifyCode(Subscriber<DaYi56ResultData<Boolean>> subscriber, String version, boolean isReset) {
        // The same isReset flag also appears in the code check and in commonPayPasswordSet, so one
        // reset or first-set flow passes one value to all three.
        toSubscribe(myService.commonPayPasswordVerifyCode(version, isReset), subscriber);
    }

    public void commonPayPasswordVerifyCodecheck(Subscriber<DaYi56ResultData<Boolean>> subscriber, String verifyCode, String version, boolean isReset) {
        // isReset is boxed to a Boolean in the map, next to the code as a String.
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("verifyCode", verifyCode);
        parameters.put("isReset", isReset);
        toSubscribe(myService.commonPayPasswordVerifyCodecheck(version, parameters), subscriber);
    }

    public void commonPayPasswordSet(Subscriber<DaYi56ResultData<Boolean>> subscriber, String verifyCode, String payPassword, String version, boolean isReset) {
        // The wrapper's order is (verifyCode, payPassword, version, isReset), while PayPasswordSet
        // takes (verifyCode, payPassword, isReset) and the version goes to the service separately.
        toSubscribe(myService.commonPayPasswordSet(version, new PayPasswordSet(verifyCode, payPassword, isReset)), subscriber);
    }

    public void commonUpDataPayPassword(Subscriber<DaYi56ResultData<Boolean>> subscriber, String version, String oldPayPassword, String newPayPassword) {
        // UpdatePwdBean gets the old password first and the new one second.
        toSubscribe(myService.commonUpDataPayPassword(version, new UpdatePwdBean(oldPayPassword, newPayPassword)), subscriber);
    }

    public void commonPayPasswordCheck(Subscriber<DaYi56ResultData<PayPwdCheckBean>> subscriber, String version, String payPassword) {
        // The password is passed as given, under "payPassword"; this method does not hash or
        // encode it.
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("payPassword", payPassword);
        toSubscribe(myService.commonPayPasswordCheck(version, parameters), subscriber);
    }

    public void commonPayPasswordStatus(Subscriber<DaYi56ResultData<PayPwdStatusBean>> subscriber, String version) {
        toSubscribe(myService.commonPayPasswordStatus(version), subscriber);
    }

    public void commonPayPasswordRemainFailCount(Subscriber<DaYi56ResultData<Integer>> subscriber, String version) {
        toSubscribe(myService.commonPayPasswordRemainFailCount(version), subscriber);
    }

    /* ===== 账户、银行卡、流水 ===== */

    public void commonAccountInfo(Subscriber<DaYi56ResultData<ArrayList<AccountInfoBean>>> subscriber, Long companyId, String version) {
        // The wrapper takes companyId before version, but the service gets version first. A null
        // companyId is passed on as is.
        toSubscribe(myService.commonAccountInfo(version, companyId), subscriber);
    }

    public void commonAccountStatistics(Subscriber<DaYi56ResultData<AccountStatisticsData>> subscriber, String version) {
        toSubscribe(myService.commonAccountStatistics(version), subscriber);
    }

    public void getAccountVerify(Subscriber<DaYi56ResultData<Boolean>> subscriber, String version, String bankNo, int type) {
        // type is boxed to an Integer next to the card number under "bankNo".
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("bankNo", bankNo);
        parameters.put("type", type);
        toSubscribe(myService.getAccountVerify(version, parameters), subscriber);
    }

    public void payVerify(Subscriber<DaYi56ResultData<PayVerifyBack>> subscriber, String version, ArrayList<String> ids, int shipperId) {
        HashMap<String, Object> parameters = new HashMap<>();
        // The ids list itself goes into the map, not a joined string, and shipperId is boxed.
        parameters.put("ids", ids);
        parameters.put("shipperId", shipperId);
        toSubscribe(myService.payVerify(version, parameters), subscriber);
    }

    public void getPayApplyDrawerList(Subscriber<DaYi56ResultData<DraweeListBean>> subscriber, String version) {
        // The wrapper's name differs from the service method it calls, getDrawerList.
        toSubscribe(myService.getDrawerList(version), subscriber);
    }

    public void commonBankCardVerifyBankcard(Subscriber<DaYi56ResultData<Boolean>> subscriber, String accountId, String realName, String bankCard, String idCard, String mobile) {
        // The version is fixed at "v1.0" here instead of being taken from the caller.
        toSubscribe(myService.commonBankCardVerifyBankcard("v1.0", new BankCardVerifyBankcard(accountId, realName, bankCard, idCard, mobile)), subscriber);
    }

    public void commonBankCardGetBankName(Subscriber<DaYi56ResultData<BankCardBean>> subscriber, String cardNo, String version) {
        // The service method is spelled getBankname. It receives the version first and the card
        // number second.
        toSubscribe(myService.commonBankCardGetBankname(version, cardNo), subscriber);
    }

    public void commonBankCardSupportBanks(Subscriber<DaYi56ResultData<ArrayList<SupportBankCardBean>>> subscriber, String bankName, String version) {
        toSubscribe(myService.commonBankCardSupportBanks(version, bankName), subscriber);
    }

    /**
     * The type list goes comma-joined; the status is the category; the spare info has no place in
     * the call.
     */
    public void commonBusinessStatementPageList(Subscriber<DaYi56ResultData<BusinessStatementData>> subscriber, Integer pageIndex, Integer pageSize,
                                                ArrayList<Integer> businessTypes, Integer category, Long transactionMonth, Long timeStart, Long timeEnd, String spareInfo) {
        // The version is fixed at "v1.0". Passing businessTypes [1, 4] sends "1,4", and an empty
        // list sends null. The page, category and time arguments are passed unchanged, nulls
        // included.
        toSubscribe(myService.commonBusinessStatementPageList("v1.0", pageIndex, pageSize, join(businessTypes), category, transactionMonth, timeStart, timeEnd), subscriber);
    }

    public void commonBusinessStatementStatistics(Subscriber<DaYi56ResultData<BusinessStatementStatisticsBean>> subscriber, ArrayList<Integer> businessTypes,
                                                  Integer category, Long transactionMonth, Long timeStart, Long timeEnd, String spareInfo) {
        // The same join as the page list, so both calls filter types in the same form.
        toSubscribe(myService.commonBusinessStatementStatistics("v1.0", join(businessTypes), category, transactionMonth, timeStart, timeEnd), subscriber);
    }

    /* ===== 字典 ===== */

    public void commonDicAll(Subscriber<DaYi56ResultData<ArrayList<DicTypeBean>>> subscriber, String version) {
        toSubscribe(myService.commonDicAll(), subscriber);
    }

    /**
     * Items of one type, the disabled ones left out.
     */
    public void commonDicList(Subscriber<DaYi56ResultData<ArrayList<DicBean>>> subscriber, String type, int dataVersion, String version) {
        toSubscribe(myService.commonDicList(type, false), subscriber);
    }

    public void commonDicItems(Subscriber<DaYi56ResultData<ArrayList<DicLevelBean>>> subscriber, String code, String type) {
        // The wrapper takes code before type, but the service gets type first.
        toSubscribe(myService.commonDicItems(type, code), subscriber);
    }

    /**
     * Every dictionary in one call (no type filter).
     */
    public void commonDic(Subscriber<DaYi56ResultData<String>> subscriber) {
        toSubscribe(myService.commonDic(null), subscriber);
    }

    /* ===== 公告、消息 ===== */

    public void getInsureMaxValue(Subscriber<DaYi56ResultData<InsureValueBean>> subscriber) {
        // No version and no arguments.
        toSubscribe(myService.getInsureMaxValue(), subscriber);
    }

    public void commonNotice(Subscriber<DaYi56ResultData<NoticeListBean>> subscriber, String version, int pageSize, int pageIndex) {
        // This wrapper and the service both take pageSize before pageIndex, the reverse of
        // commonMessageNotice.
        toSubscribe(myService.commonNotice(version, pageSize, pageIndex), subscriber);
    }

    public void getNotice(Subscriber<DaYi56ResultData<ArrayList<NoticeBean>>> subscriber, String version) {
        toSubscribe(myService.getNotice(version), subscriber);
    }

    public void getNoticeDetail(Subscriber<DaYi56ResultData<NoticeBean>> subscriber, String version, String id) {
        toSubscribe(myService.getNoticeDetail(version, id), subscriber);
    }

    public void setNoticeRead(Subscriber<DaYi56ResultData<Boolean>> subscriber, String version, String id, boolean ifLoop) {
        // The notice id goes as a String under "id", with the boolean under "ifLoop".
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("id", id);
        parameters.put("ifLoop", ifLoop);
        toSubscribe(myService.setNoticeRead(version, parameters), subscriber);
    }

    public void commonMessageNotice(Subscriber<DaYi56ResultData<MsgNoticeData>> subscriber, int pageIndex, int pageSize, int type, String version) {
        // The wrapper takes (pageIndex, pageSize, type, version); the service gets version first,
        // then pageIndex, pageSize and type.
        toSubscribe(myService.commonMessageNotice(version, pageIndex, pageSize, type), subscriber);
    }

    public void commonMessageUnreadCount(Subscriber<DaYi56ResultData<Integer>> subscriber, String version) {
        toSubscribe(myService.commonMessageUnreadCount(version), subscriber);
    }

    public void commonMessageInteractRead(Subscriber<DaYi56ResultData<Boolean>> subscriber, int appType, ArrayList<Integer> ids, String version) {
        // The ids here are Integers, while MessageNoticeRead holds Long ids.
        toSubscribe(myService.commonMessageInteractRead(version, new MessageInteractRead(appType, ids)), subscriber);
    }

    /* ===== 其它 ===== */

    public void commonAppUpgrade(Subscriber<DaYi56ResultData<AppUpgradeBean>> subscriber, int appId, int appType) {
        // No version argument; appId goes before appType.
        toSubscribe(myService.commonAppUpgrade(appId, appType), subscriber);
    }

    /**
     * The driver's cars: the first argument is the driver id.
     */
    public void commonGetDriverCars(Subscriber<DaYi56ResultData<ArrayList<DriverCarsBean>>> subscriber, long driverId, String version) {
        // The service takes the version first and then driverId.
        toSubscribe(myService.commonGetDriverCars(version, driverId), subscriber);
    }

    public void fileUploadOss(Subscriber<DaYi56ResultData<FileUpLoadOssBean>> subscriber, File file, Boolean watermark) {
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        // The part's form field is "file", and the file's own name is sent as the filename.
        // watermark is passed as is, null included.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        toSubscribe(myService.fileUploadOss(part, watermark), subscriber);
    }
}
