/*
 * Declares the Retrofit endpoints the app calls on its backend for dictionaries, login and
 * passwords, messages and bulletins, accounts, bank cards, payments and related account data.
 * Retrofit builds the implementation from these annotations. Each call returns an RxJava
 * Observable that emits the response body parsed into a DaYi56ResultData wrapper around the typed
 * payload. ZSubscriber in this package is typed to consume that wrapper: it passes the entity on
 * code 200 and turns other codes into error or login callbacks. Many paths contain a {version}
 * segment, so the caller chooses the API version on each call.
 */
package com.zendara.android.commonlib.net;

import com.zendara.android.bean.FileUpLoadOssBean;
import com.zendara.android.bean.MsgNoticeData;
import com.zendara.android.commonlib.bean.AccountInfoBean;
import com.zendara.android.commonlib.bean.AccountStatisticsData;
import com.zendara.android.commonlib.bean.AppUpgradeBean;
import com.zendara.android.commonlib.bean.BankCardBean;
import com.zendara.android.commonlib.bean.BusinessStatementBean;
import com.zendara.android.commonlib.bean.BusinessStatementData;
import com.zendara.android.commonlib.bean.BusinessStatementStatisticsBean;
import com.zendara.android.commonlib.bean.DicBean;
import com.zendara.android.commonlib.bean.DicLevelBean;
import com.zendara.android.commonlib.bean.DicTypeBean;
import com.zendara.android.commonlib.bean.DraweeListBean;
import com.zendara.android.commonlib.bean.DriverCarsBean;
import com.zendara.android.commonlib.bean.InsureValueBean;
import com.zendara.android.commonlib.bean.MessageCountBean;
import com.zendara.android.commonlib.bean.MessageInteractBean;
import com.zendara.android.commonlib.bean.NoticeBean;
import com.zendara.android.commonlib.bean.NoticeListBean;
import com.zendara.android.commonlib.bean.OrderInfoBean;
import com.zendara.android.commonlib.bean.PayPasswordSet;
import com.zendara.android.commonlib.bean.PayPwdCheckBean;
import com.zendara.android.commonlib.bean.PayPwdStatusBean;
import com.zendara.android.commonlib.bean.PayVerifyBack;
import com.zendara.android.commonlib.bean.ShipperCompanyBean;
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
import com.zendara.android.commonlib.dto.request.MessageNoticeRead;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Every method returns Observable<DaYi56ResultData<...>>, and Retrofit sends the request only when
 * that Observable is subscribed, so creating a call does nothing until a subscriber such as
 * ZSubscriber is attached. Paths without a leading slash resolve against the base URL of whichever
 * Retrofit instance creates this interface.
 */
public interface MyService {
    /**
     * Takes no parameters and returns the dictionary types as a list. Its dywl/sys prefix differs
     * from the api/common prefix most other calls use, but both resolve under the same Retrofit
     * base URL.
     */
    @GET("dywl/sys/dic/listAll")
    Observable<DaYi56ResultData<ArrayList<DicTypeBean>>> commonDicAll();

    /**
     * Fetches the items of one dictionary type. hasDisabled is a primitive boolean, so Retrofit
     * always sends it as the text true or false, while a null type is left out of the query
     * entirely.
     */
    @GET("dywl/sys/dic/listItem")
    Observable<DaYi56ResultData<ArrayList<DicBean>>> commonDicList(@Query("type") String type, @Query("hasDisabled") boolean hasDisabled);

    /**
     * Fetches child entries beneath a dictionary item identified by both its type and its parent
     * code, returning DicLevelBean elements rather than the flat DicBean list of commonDicList.
     */
    @GET("dywl/sys/dic/listSubItem")
    Observable<DaYi56ResultData<ArrayList<DicLevelBean>>> commonDicItems(@Query("type") String type, @Query("code") String code);
    //修改登录密码
    @POST("api/common/v2.0/set/password")
    Observable<DaYi56ResultData<Boolean>> resetLoginPwd(@Body HashMap<String, Object> parameters);
    //GET 获取隐私号码
    @GET("api/common/{version}/secret_phone")
    Observable<DaYi56ResultData<String>> commonSecretPhone(@Path("version") String version);
    //新登录接口
    @POST("api/common/login")
    Observable<DaYi56ResultData<TokenBean>>commonLogin(@Body  Login login);
    //获取我的开票公司
    @GET("api/common/company/{version}/pageList")
    Observable<DaYi56ResultData<DraweeListBean>> getDrawerList(@Path("version") String version);
    //获取保险相关配置
    @GET("dywl/sys/common/config")
    Observable<DaYi56ResultData<InsureValueBean>> getInsureMaxValue();

    //获取公告
    @GET("api/common/message/{version}/bulletin/list")
    Observable<DaYi56ResultData<ArrayList<NoticeBean>>>getNotice(@Path("version") String version);
    //获取公告详情
    @GET("api/common/message/{version}/bulletin/get")
    Observable<DaYi56ResultData<NoticeBean>>getNoticeDetail(@Path("version")String version,@Query("id") String id);

    /**
     * Sets the login password with a body serialized from a free-form HashMap. The key names are
     * whatever the caller puts into the map, and nothing in this declaration checks them.
     */
    @POST("api/common/v2.0/set_login_password")
    Observable<DaYi56ResultData<Boolean>>setLoginPwd(@Body HashMap<String,Object> hashMap);
    @FormUrlEncoded
    @POST("api/common/set_login_password")
    Observable<DaYi56ResultData<Boolean>>commonSetLoginPassword(@Field("password")String pwd);

    //获取验证码
    @GET("api/common/verify/code")
    Observable<DaYi56ResultData<Boolean>>commonVerifyCode(@Query("telephone")String phone,@Query("userType")int type);

    /**
     * Logout sends no parameters. Any session identification is not part of this method's
     * signature.
     */
    @GET("api/common/logout")
    Observable<DaYi56ResultData<Boolean>> commonLogout();

    //验证支付密码是否设置
    @GET("api/common/{version}/pay_password/has_set")
    Observable<DaYi56ResultData<Boolean>>commonPayPasswordHasSet(@Path("version")String version);

    //app升级检测
    @GET("api/common/app/v2/upgrade")
    Observable<DaYi56ResultData<AppUpgradeBean>>commonAppUpgrade(@Query("appId")int appId,@Query("appType")int appType);

    //账户数据统计
    @GET("api/common/{version}/account_statistics")
    Observable<DaYi56ResultData<AccountStatisticsData>>commonAccountStatistics(@Path("version") String version);

    //GET 账户信息
    @GET("api/common/{version}/account_info")
    Observable<DaYi56ResultData<ArrayList<AccountInfoBean>>>commonAccountInfo(@Path("version") String version, @Query("companyId") Long companyId);

    /**
     * Looks up one vehicle by id. The id is a primitive long, so a value is always sent. By
     * contrast, the boxed Long companyId of commonAccountInfo is dropped from the query when null.
     */
    @GET("api/common/{version}/get_vehicle_info")
    Observable<DaYi56ResultData<DriverCarsBean>>commonGetVehicleInfo(@Path("version") String version, @Query("id") long id);


    /**
     * Returns every vehicle for a driver, using the same DriverCarsBean element type as the single
     * lookup in commonGetVehicleInfo.
     */
    @GET("api/common/{version}/get_driver_cars")
    Observable<DaYi56ResultData<ArrayList<DriverCarsBean>>> commonGetDriverCars(@Path("version") String version, @Query("driverId") long driverId);


    /**
     * Submits real-name authentication details as a caller-built Map body. Only a Boolean comes
     * back, and the resulting state is read through the separate commonGetRealNameStatus call.
     */
    @POST("api/common/{version}/realname_auth")
    Observable<DaYi56ResultData<Boolean>> commitRealNameMessage(@Path("version") String version, @Body Map<String,Object> map);

    /**
     * Returns the real-name status as a bare Integer code. What each value means is not defined in
     * this interface.
     */
    @GET("api/common/{version}/realname_status")
    Observable<DaYi56ResultData<Integer>> commonGetRealNameStatus(@Path("version") String version);


    /**
     * Unlike the surrounding common endpoints, this one sits under the shipper order path. It
     * takes a caller-built map as its body and returns only a Boolean.
     */
    @POST("api/shipper/order/{version}/account_verify")
    Observable<DaYi56ResultData<Boolean>> getAccountVerify(@Path("version") String version, @Body HashMap<String, Object> driverData);

    //公告
    @GET("api/common/message/{version}/bulletin/pageList")
    Observable<DaYi56ResultData<NoticeListBean>> commonNotice(@Path("version") String version, @Query("pageSize") int pageSize, @Query("pageIndex") int pageIndex);

    /**
     * ===============消息===============
     **/
    //各类别消息数量
    @GET("api/common/message/{version}/count")
    Observable<DaYi56ResultData<ArrayList<MessageCountBean>>> commonMessageCount(@Path("version") String version);
    //未读消息数量
    @GET("api/common/message/{version}/unread_count")
    Observable<DaYi56ResultData<Integer>> commonMessageUnreadCount(@Path("version") String version);
    //消息通知
    @GET("api/common/message/{version}/notice")
    Observable<DaYi56ResultData<MsgNoticeData>> commonMessageNotice(@Path("version") String version, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("type") int type);
    //消息通知已读
    @POST("api/common/message/{version}/notice/read")
    Observable<DaYi56ResultData<Boolean>> commonMessageNoticeRead(@Path("version") String version, @Body MessageNoticeRead messageNoticeRead);
    //消息互动
    @GET("api/common/message/{version}/interact/get")
    Observable<DaYi56ResultData<MessageInteractBean>> commonMessageInteractGet(@Path("version") String version, @Query("id") long id);
    //消息互动已读
    @POST("api/common/message/{version}/interact/read")
    Observable<DaYi56ResultData<Boolean>> commonMessageInteractRead(@Path("version") String version, @Body MessageInteractRead messageInteractRead);
    /**
     * ===============消息 end===============
     **/

    //支付校验
    @POST("api/shipper/order/{version}/pay_verify")
    Observable<DaYi56ResultData<PayVerifyBack>> payVerify(@Path("version") String version, @Body HashMap<String, Object> driverData);


    //忘记密码设置新密码
    @POST("api/common/v2.0/forget_password/new_password")
    Observable<DaYi56ResultData<Boolean>> commonForgetPasswordNewPassword(@Body CommonForgetPasswordNewPassword forgetPassword);


    /**
     * Requests a password-recovery verification code for the given username and user type.
     * Checking the code and setting the new password are separate endpoints, so the caller has to
     * issue them in turn.
     */
    @GET("api/common/forget_password/verify_code")
    Observable<DaYi56ResultData<Boolean>> commonForgetPasswordVerifyCode(@Query("username") String username, @Query("userType") int userType);


    /**
     * Posts a CommonCheckCode body to the check path nested under the same verify_code resource.
     * The Boolean entity is the only outcome this declaration exposes.
     */
    @POST("api/common/forget_password/verify_code/check")
    Observable<DaYi56ResultData<Boolean>> commonForgetPasswordVerifyCodeCheck(@Body CommonCheckCode checkCode);


    //批量获取字典
    @GET("api/common/dic/v1.0/batch")
    Observable<DaYi56ResultData<String>> commonDic(@Query("types") String types);

    //GET 获取公司信息 货主用户id
    @GET("api/common/shipper_company/get")
    Observable<DaYi56ResultData<ShipperCompanyBean>> commonShipperCompanyGet(@Query("shipperCid") long shipperCid);

    /**
     * =================================手机修改秘密 START=============================================================
     **/
    @GET("api/common/{version}/secret_phone/set/code")
    Observable<DaYi56ResultData<Boolean>> commonGetSecretPhoneCode(@Path("version") String version, @Query("phone") String phone);

    /**
     * Completes the secret-phone change. commonGetSecretPhoneCode sends a code for a given phone,
     * and this call posts a caller-built map with the fields needed to set it.
     */
    @POST("api/common/{version}/secret_phone/set")
    Observable<DaYi56ResultData<Boolean>> commonSetSecretPhone(@Path("version") String version, @Body HashMap<String, Object> vHash);

    /**
     * =================================手机修改秘密 END=============================================================
     **/

    @Multipart
    @POST("api/file/upload_oss")
    Observable<DaYi56ResultData<FileUpLoadOssBean>> fileUploadOss(@Part MultipartBody.Part file, @Part("watermark") Boolean watermark);

    //自主设置支付密码
    @POST("api/common/{version}/pay_password/set")
    Observable<DaYi56ResultData<Boolean>> commonPayPasswordSet(@Path("version") String version, @Body PayPasswordSet payPasswordSet);

    //修改支付密码
    @POST("api/common/{version}/pay_password/update")
    Observable<DaYi56ResultData<Boolean>> commonUpDataPayPassword(@Path("version") String version, @Body UpdatePwdBean payPasswordSet);

    //获取支付验证码 isReset是否重置支付密码
    @GET("api/common/{version}/pay_password/verify_code")
    Observable<DaYi56ResultData<Boolean>> commonPayPasswordVerifyCode(@Path("version") String version, @Query("isReset") boolean isReset);

    //支付密码状态
    @GET("api/common/{version}/pay_password/status")
    Observable<DaYi56ResultData<PayPwdStatusBean>> commonPayPasswordStatus(@Path("version") String version);

    //校验支付验证码
    @POST("api/common/{version}/pay_password/verify_code/check")
    Observable<DaYi56ResultData<Boolean>> commonPayPasswordVerifyCodecheck(@Path("version") String version, @Body HashMap<String, Object> vHash);

    //校验支付密码
    @POST("api/common/{version}/pay_password/check")
    Observable<DaYi56ResultData<PayPwdCheckBean>> commonPayPasswordCheck(@Path("version") String version, @Body HashMap<String, Object> vHash);

    //获取支付密码剩余错误次数
    @GET("api/common/{version}/pay_password/remain/fail_count")
    Observable<DaYi56ResultData<Integer>> commonPayPasswordRemainFailCount(@Path("version") String version);


    //查询银行卡识别信息
    @GET("api/common/bank_card/{version}/get_bankname")
    Observable<DaYi56ResultData<BankCardBean>> commonBankCardGetBankname(@Path("version") String version, @Query("cardNo") String cardNo);

    //获取当前支持的银行卡种类
    @GET("api/common/bank_card/{version}/support_banks")
    Observable<DaYi56ResultData<ArrayList<SupportBankCardBean>>> commonBankCardSupportBanks(@Path("version") String version, @Query("bankName") String bankName);

    //验证银行卡信息
    @POST("api/common/bank_card/{version}/verify_bankcard")
    Observable<DaYi56ResultData<Boolean>> commonBankCardVerifyBankcard(@Path("version") String version, @Body BankCardVerifyBankcard BankCardVerifyBankcard);

    //业务流水列表
    @GET("api/common/businessStatement/{version}/pageList")
    Observable<DaYi56ResultData<BusinessStatementData>> commonBusinessStatementPageList(@Path("version") String version, @Query("pageIndex") Integer pageIndex, @Query("pageSize") Integer pageSize
            , @Query("businessTypeList") String businessTypeList, @Query("businessTypeCategory") Integer businessTypeCategory, @Query("transactionMonth") Long transactionMonth, @Query("transactionTimeStart") Long transactionTimeStart, @Query("transactionTimeEnd") Long transactionTimeEnd);

    //业务流水单个获取
    @GET("api/common/businessStatement/{version}/get")
    Observable<DaYi56ResultData<BusinessStatementBean>> commonBusinessStatementGet(@Path("version") String version, @Query("id") long id);

    //业务流水简易数据统计
    @GET("api/common/businessStatement/{version}/statistics")
    Observable<DaYi56ResultData<BusinessStatementStatisticsBean>> commonBusinessStatementStatistics(@Path("version") String version, @Query("businessTypeList") String businessTypeList, @Query("businessTypeCategory") Integer businessTypeCategory, @Query("transactionMonth") Long transactionMonth, @Query("transactionTimeStart") Long transactionTimeStart, @Query("transactionTimeEnd") Long transactionTimeEnd);

    //延迟设置登录密码
    @POST("api/common/delaySetPassword")
    Observable<DaYi56ResultData<Boolean>> delaySetLoginPwd(@Body HashMap<String, Object> parameters);


    //获取用户信息
    @GET("api/common/info")
    Observable<DaYi56ResultData<UserInfoBean>> commonInfo();

    //根据订单号获取订单信息
    @GET("api/common/order/{version}/get_by_orderno")
    Observable<DaYi56ResultData<OrderInfoBean>> commonOrderGetByOrderno(@Path("version") String version, @Query("orderNo") String orderNo);

    //刷新token

    @POST("api/common/refresh_token")
    Observable<DaYi56ResultData<TokenBean>> commonRefreshToken(@Body TokenBean singleBean);

    //公告已读
    @POST("api/common/message/{version}/bulletin/read")
    Observable<DaYi56ResultData<Boolean>> setNoticeRead(@Path("version") String version, @Body Map<String, Object> parameters);




}
