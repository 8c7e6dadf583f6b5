/*
 * Declares the seller-side HTTP API as a Retrofit interface, so it has no method bodies. Each
 * method pairs an HTTP verb and a path constant with annotated parameters, and Retrofit builds the
 * request from the arguments. Through the RxJava 1 call adapter, the call runs when the returned
 * Observable is subscribed, and it runs again on every new subscription. Every reply is typed as
 * DaYi56ResultData of a payload, and the converter receives that full generic type, so each
 * signature fixes the payload class. Methods with a version argument fill a {version} placeholder,
 * which their path constant must contain or Retrofit fails when it parses the method.
 */
package com.zendara.android.sellercommonlib.net;

import com.zendara.android.bean.CompanyBean;
import com.zendara.android.bean.DrawerBean;
import com.zendara.android.bean.ShipperDetailBean;
import com.zendara.android.bean.TagBean;
import com.zendara.android.bean.UnitBean;
import com.zendara.android.commonlib.bean.DispatchResult;
import com.zendara.android.commonlib.bean.KindBean;
import com.zendara.android.commonlib.bean.MessageCountBean;
import com.zendara.android.commonlib.bean.MessageInteractData;
import com.zendara.android.commonlib.bean.NewsListData;
import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.sellercommonlib.bean.AbnormalCountBean;
import com.zendara.android.sellercommonlib.bean.AccountBalanceBean;
import com.zendara.android.sellercommonlib.bean.AccountInfoBean;
import com.zendara.android.sellercommonlib.bean.AddressBean;
import com.zendara.android.sellercommonlib.bean.AdvertisementBean;
import com.zendara.android.sellercommonlib.bean.AssignDataBean;
import com.zendara.android.sellercommonlib.bean.AuthEntryBean;
import com.zendara.android.sellercommonlib.bean.BillingInfoBean;
import com.zendara.android.sellercommonlib.bean.BrokerInfoBean;
import com.zendara.android.sellercommonlib.bean.BrokerListBean;
import com.zendara.android.sellercommonlib.bean.BrokerModifyListBean;
import com.zendara.android.sellercommonlib.bean.CancelListBean;
import com.zendara.android.sellercommonlib.bean.CarBean;
import com.zendara.android.sellercommonlib.bean.CompanyByTYC;
import com.zendara.android.sellercommonlib.bean.CreditBankInfoBean;
import com.zendara.android.sellercommonlib.bean.CreditBean;
import com.zendara.android.sellercommonlib.bean.DataBoardDetailBean;
import com.zendara.android.sellercommonlib.bean.DataBoardOrderBean2;
import com.zendara.android.sellercommonlib.bean.DraweeCompanyBeanList;
import com.zendara.android.sellercommonlib.bean.DriverInfoBean;
import com.zendara.android.sellercommonlib.bean.DriverListBean;
import com.zendara.android.sellercommonlib.bean.DriverSearchListBean;
import com.zendara.android.sellercommonlib.bean.FaceMsgBean;
import com.zendara.android.sellercommonlib.bean.FaceVerifyBean;
import com.zendara.android.sellercommonlib.bean.FeedbackEntity;
import com.zendara.android.sellercommonlib.bean.FeedbackList;
import com.zendara.android.sellercommonlib.bean.LoginFaceMsgBean;
import com.zendara.android.sellercommonlib.bean.MenuFunctionListBean;
import com.zendara.android.sellercommonlib.bean.MessageReadBean;
import com.zendara.android.sellercommonlib.bean.NoticeBean;
import com.zendara.android.sellercommonlib.bean.OcrIdCardFaceEntity;
import com.zendara.android.sellercommonlib.bean.OilMessageBean;
import com.zendara.android.sellercommonlib.bean.OrderDetailBean;
import com.zendara.android.sellercommonlib.bean.PayApplyDetailBean;
import com.zendara.android.sellercommonlib.bean.PayApplyInfo;
import com.zendara.android.sellercommonlib.bean.PayApplyListBean;
import com.zendara.android.sellercommonlib.bean.PayMsgBean;
import com.zendara.android.sellercommonlib.bean.PayOilApplyInfo;
import com.zendara.android.sellercommonlib.bean.PayOilDetailBean;
import com.zendara.android.sellercommonlib.bean.PaymentRecordBean;
import com.zendara.android.sellercommonlib.bean.PaymentRecordDetailBean;
import com.zendara.android.sellercommonlib.bean.PlanDetailBean;
import com.zendara.android.sellercommonlib.bean.PlanListBean;
import com.zendara.android.sellercommonlib.bean.PostAgreeBean;
import com.zendara.android.sellercommonlib.bean.PurchaseOrderListBean;
import com.zendara.android.sellercommonlib.bean.PushDriverBean;
import com.zendara.android.sellercommonlib.bean.QuickFillBean;
import com.zendara.android.sellercommonlib.bean.QuotaVerifyBean;
import com.zendara.android.sellercommonlib.bean.RatioMaxBean;
import com.zendara.android.sellercommonlib.bean.RealTimeBean;
import com.zendara.android.sellercommonlib.bean.ReceiverListBean;
import com.zendara.android.sellercommonlib.bean.RecognizeBean;
import com.zendara.android.sellercommonlib.bean.RecommendAdvantageRouteBean;
import com.zendara.android.sellercommonlib.bean.RouteAddBean;
import com.zendara.android.sellercommonlib.bean.RouteBean;
import com.zendara.android.sellercommonlib.bean.RspDrawerBean;
import com.zendara.android.sellercommonlib.bean.ScoreBean;
import com.zendara.android.sellercommonlib.bean.SearchBrokerBean;
import com.zendara.android.sellercommonlib.bean.SearchBrokerListBean;
import com.zendara.android.sellercommonlib.bean.SearchPlanBrokerListBean;
import com.zendara.android.sellercommonlib.bean.ShipInfoBean;
import com.zendara.android.sellercommonlib.bean.ShipListBean;
import com.zendara.android.sellercommonlib.bean.SignMoneyBean;
import com.zendara.android.sellercommonlib.bean.StatisticBean;
import com.zendara.android.sellercommonlib.bean.TotalCarListBean;
import com.zendara.android.sellercommonlib.bean.TransportationNum;
import com.zendara.android.sellercommonlib.bean.TransportationPrice;
import com.zendara.android.sellercommonlib.bean.UserCompanyBean;
import com.zendara.android.sellercommonlib.bean.UserCompanyListBean;
import com.zendara.android.sellercommonlib.bean.WayBillBean;
import com.zendara.android.sellercommonlib.bean.WorkTogetherListBean;
import com.zendara.android.sellercommonlib.dto.request.AuthChangeManage;
import com.zendara.android.sellercommonlib.dto.request.AuthCompanyRequest;
import com.zendara.android.sellercommonlib.dto.request.AuthPersonRequest;
import com.zendara.android.sellercommonlib.dto.request.CommitFeedbackRequest;
import com.zendara.android.sellercommonlib.dto.request.CompanyActivateRequest;
import com.zendara.android.sellercommonlib.dto.request.DriverCommentRequest;
import com.zendara.android.sellercommonlib.SellerHttpPath;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Retrofit service of the seller API: one endpoint per SellerHttpMethods call, paths in
 * SellerHttpPath, every reply wrapped in DaYi56ResultData.
 */
public interface SellerService {

    /**
     * Both values are boxed, so passing null for appId or isCompanyOrBank drops that pair from the
     * URL instead of sending it empty. A Boolean is written as true or false through its toString.
     */
    @GET(SellerHttpPath.ACCOUNT_INFO)
    Observable<DaYi56ResultData<AccountInfoBean>> accountInfo(@Query("appId") Long appId, @Query("isCompanyOrBank") Boolean isCompanyOrBank);

    /**
     * The route object goes out as the serialized request body. A null body or a null version
     * makes Retrofit throw IllegalArgumentException while building the request, before anything is
     * sent. The payload is read as a Long.
     */
    @POST(SellerHttpPath.ADD_ROUTE)
    Observable<DaYi56ResultData<Long>> addRoute(@Path("version") String version, @Body RouteAddBean routeAddBean);

    /**
     * Null Integer arguments are left out of the query, so bannerList(1, null) requests only
     * type=1.
     */
    @GET(SellerHttpPath.BANNER_LIST)
    Observable<DaYi56ResultData<ArrayList<AdvertisementBean>>> bannerList(@Query("type") Integer type, @Query("deviceType") Integer deviceType);

    /**
     * Takes an untyped map body, so key names and value types are not checked at compile time. The
     * map is serialized with exactly the entries the caller put in.
     */
    @POST(SellerHttpPath.BLOCK_OR_NOT_BROKER)
    Observable<DaYi56ResultData<Boolean>> blockOrNotBroker(@Body HashMap<String, Object> body);

    /**
     * The typed request object is the whole body, and the reply payload is read as a plain String.
     */
    @POST(SellerHttpPath.CHANGE_ADMIN)
    Observable<DaYi56ResultData<String>> changeAdmin(@Body AuthChangeManage authChangeManage);

    /**
     * Sends the phone as a query value; a null phone omits the pair rather than sending an empty
     * one.
     */
    @GET(SellerHttpPath.CHANGE_ADMIN_CODE)
    Observable<DaYi56ResultData<Boolean>> changeAdminCode(@Query("phone") String phone);

    /**
     * POST with an untyped map body; the reply carries only a Boolean payload.
     */
    @POST(SellerHttpPath.CHANGE_POUND_COMMIT)
    Observable<DaYi56ResultData<Boolean>> changePoundCommit(@Body HashMap<String, Object> body);

    /**
     * Unlike changeAdminCode, which puts its value in the query, this check sends its values in a
     * map body.
     */
    @POST(SellerHttpPath.CHECK_ADMIN_CODE)
    Observable<DaYi56ResultData<Boolean>> checkAdminCode(@Body HashMap<String, Object> body);

    /**
     * Every map entry becomes one query pair, with the value converted through toString. A null
     * map, a null key or a null value makes Retrofit throw IllegalArgumentException instead of
     * skipping the entry.
     */
    @GET(SellerHttpPath.CHECK_ROUTE_NAME)
    Observable<DaYi56ResultData<Boolean>> checkRouteName(@Path("version") String version, @QueryMap Map<String, Object> map);

    /**
     * The ticket is URL-encoded by Retrofit, so characters such as & or = inside it cannot break
     * the query string.
     */
    @GET(SellerHttpPath.CHECK_WHITE_LIST)
    Observable<DaYi56ResultData<Boolean>> checkWhiteList(@Query("ticket") String ticket);

    /**
     * The typed feedback request is the body, and the reply payload is read as an Integer.
     */
    @POST(SellerHttpPath.COMMIT_FEEDBACK)
    Observable<DaYi56ResultData<Integer>> commitFeedback(@Body CommitFeedbackRequest feedbackRequest);

    /**
     * The cid value is passed as a String and omitted when null.
     */
    @GET(SellerHttpPath.COMMON_ACCOUNT_REBATE)
    Observable<DaYi56ResultData<AccountBalanceBean>> commonAccountRebate(@Query("cid") String cid);

    /**
     * Has only the version path segment and no query, so the same URL is built for every call with
     * the same version.
     */
    @GET(SellerHttpPath.COMMON_MESSAGE_COUNT)
    Observable<DaYi56ResultData<ArrayList<MessageCountBean>>> commonMessageCount(@Path("version") String version);

    /**
     * The int parameters are primitives and are always sent, while a null kind is dropped. For
     * example, (v, 1, 20, 0, null) yields pageIndex=1&pageSize=20&type=0.
     */
    @GET(SellerHttpPath.COMMON_MESSAGE_INTERACT)
    Observable<DaYi56ResultData<MessageInteractData>> commonMessageInteract(@Path("version") String version, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("type") int type, @Query("kind") String kind);

    /**
     * Overload that posts to the same path as the method below it but with no body parameter. For
     * a POST without a body, Retrofit sends an empty request body.
     */
    @POST(SellerHttpPath.COMMON_MESSAGE_NOTICE_READ)
    Observable<DaYi56ResultData<Boolean>> commonMessageNoticeRead(@Path("version") String version);

    /**
     * Same endpoint as the overload above, with a MessageReadBean body added. Java chooses between
     * the two by argument count.
     */
    @POST(SellerHttpPath.COMMON_MESSAGE_NOTICE_READ)
    Observable<DaYi56ResultData<Boolean>> commonMessageNoticeRead(@Path("version") String version, @Body MessageReadBean messageReadBean);

    /**
     * Paging values are primitive ints, so both are always present in the URL.
     */
    @GET(SellerHttpPath.COMMON_NEWS_LIST)
    Observable<DaYi56ResultData<NewsListData>> commonNewsList(@Path("version") String version, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * The typed activation request is the whole body; the reply payload is a String.
     */
    @POST(SellerHttpPath.COMPANY_ACTIVE)
    Observable<DaYi56ResultData<String>> companyActive(@Body CompanyActivateRequest companyActivateRequest);

    /**
     * Posts the typed company request as the body and reads the reply payload as a String.
     */
    @POST(SellerHttpPath.COMPANY_CERTIFY)
    Observable<DaYi56ResultData<String>> companyCertify(@Body AuthCompanyRequest authCompanyRequest);

    /**
     * Combines the version path segment with an untyped map body; a null map makes Retrofit throw.
     */
    @POST(SellerHttpPath.COMPLETION_APPROVAL_CANCEL)
    Observable<DaYi56ResultData<Boolean>> completionApprovalCancel(@Path("version") String version, @Body HashMap<String, Object> body);

    /**
     * Pages with a parameter named pager instead of pageIndex. The primitive status is always
     * sent, and only keyword can be left out, by passing null.
     */
    @GET(SellerHttpPath.COMPLETION_APPROVAL_LIST)
    Observable<DaYi56ResultData<CancelListBean>> completionApprovalList(@Path("version") String version, @Query("pager") int pager, @Query("pageSize") int pageSize, @Query("keyword") String keyword, @Query("status") int status);

    /**
     * Posts a fully typed PlanDetailBean. The map-based createPlan below uses a different path
     * constant and a loosely typed body.
     */
    @POST(SellerHttpPath.CREATE_NEW_PLAN)
    Observable<DaYi56ResultData<String>> createNewPlan(@Body PlanDetailBean bean);

    /**
     * Declares the body as Map rather than HashMap, so any Map implementation is accepted.
     */
    @POST(SellerHttpPath.CREATE_PLAN)
    Observable<DaYi56ResultData<String>> createPlan(@Body Map<String, Object> params);

    /**
     * Has the same signature and Long payload as addRoute; in this interface the only difference
     * is the path constant.
     */
    @POST(SellerHttpPath.CREATE_ROUTE)
    Observable<DaYi56ResultData<Long>> createRoute(@Path("version") String version, @Body RouteAddBean routeAddBean);

    /**
     * Sends the whole params string as a single query value, which Retrofit percent-encodes. Any
     * structure inside it is left for the server to parse.
     */
    @GET(SellerHttpPath.CREDIT_BANK_GET)
    Observable<DaYi56ResultData<CreditBankInfoBean>> creditBankGet(@Path("version") String version, @Query("params") String params);

    /**
     * The body is an untyped map; what identifies the driver to delete depends on the keys the
     * caller puts in.
     */
    @POST(SellerHttpPath.DELETE_DRIVER)
    Observable<DaYi56ResultData<Boolean>> deleteDriver(@Body HashMap<String, Object> body);

    /**
     * Unlike deleteDriver, deleteShip and deleteVehicle, this delete also carries the version path
     * segment.
     */
    @POST(SellerHttpPath.DELETE_ROUTE)
    Observable<DaYi56ResultData<Boolean>> deleteRoute(@Path("version") String version, @Body HashMap<String, Object> body);

    @POST(SellerHttpPath.DELETE_SHIP)
    Observable<DaYi56ResultData<Boolean>> deleteShip(@Body HashMap<String, Object> body);

    /**
     * Uses the version segment and a map body, the same shape as updateShipperAddress.
     */
    @POST(SellerHttpPath.DELETE_SHIPPER_ADDRESS)
    Observable<DaYi56ResultData<Boolean>> deleteShipperAddress(@Path("version") String version, @Body HashMap<String, Object> body);

    /**
     * A map-only POST with no version segment, returning a Boolean payload.
     */
    @POST(SellerHttpPath.DELETE_VEHICLE)
    Observable<DaYi56ResultData<Boolean>> deleteVehicle(@Body HashMap<String, Object> body);

    /**
     * The reply payload is the shared DispatchResult type rather than a seller-specific bean.
     */
    @POST(SellerHttpPath.DISPATCH_HAO_YUN_BAO)
    Observable<DaYi56ResultData<DispatchResult>> dispatchHaoYunBao(@Path("version") String version, @Body Map<String, Object> map);

    /**
     * Posts the typed comment request; the payload comes back as an Integer.
     */
    @POST(SellerHttpPath.DRIVER_COMMENT)
    Observable<DaYi56ResultData<Integer>> driverComment(@Body DriverCommentRequest request);

    /**
     * A null feedbackId drops the pair and leaves a query-less GET.
     */
    @GET(SellerHttpPath.FEEDBACK_DETAIL)
    Observable<DaYi56ResultData<FeedbackEntity>> feedbackDetail(@Query("feedbackId") String feedbackId);

    /**
     * Both paging ints are primitives, so they are always sent, and the reply is parsed as a
     * WayBillBean.
     */
    @GET(SellerHttpPath.GET_ABNORMAL_ORDER)
    Observable<DaYi56ResultData<WayBillBean>> getAbnormalOrder(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * Retrofit expands each array element into its own pair, so {"a","b"} yields ids=a&ids=b. An
     * empty array adds no pair, and a null array is omitted.
     */
    @GET(SellerHttpPath.GET_ACCOUNT_BACK)
    Observable<DaYi56ResultData<Double>> getAccountBack(@Path("version") String version, @Query("ids") String[] ids);

    /**
     * All filtering and paging come from the caller's map, and the payload shares WayBillBean with
     * the other waybill lists.
     */
    @GET(SellerHttpPath.GET_APPLY_BILL_LIST)
    Observable<DaYi56ResultData<WayBillBean>> getApplyBillList(@QueryMap Map<String, Object> params);

    /**
     * Reads the apply detail into the same PlanDetailBean type used for plans.
     */
    @GET(SellerHttpPath.GET_APPLY_DETAIL)
    Observable<DaYi56ResultData<PlanDetailBean>> getApplyDetail(@Path("version") String version, @Query("id") String id);

    /**
     * A null reviewLevel omits the only query pair.
     */
    @GET(SellerHttpPath.GET_ASSIGN_DATA_RESULT)
    Observable<DaYi56ResultData<ArrayList<AssignDataBean>>> getAssignDataResult(@Query("reviewLevel") String reviewLevel);

    /**
     * The driver and vehicle lookups below share the id query and the AuthEntryBean payload, and
     * differ only in path.
     */
    @GET(SellerHttpPath.GET_AUTH_DRIVER)
    Observable<DaYi56ResultData<AuthEntryBean>> getAuthDriver(@Query("id") String id);

    @GET(SellerHttpPath.GET_AUTH_VEHICLE)
    Observable<DaYi56ResultData<AuthEntryBean>> getAuthVehicle(@Query("id") String id);

    /**
     * The Long id is written through its toString; when it is null, the pair is dropped.
     */
    @GET(SellerHttpPath.GET_BILLING_INFO_BY_ID)
    Observable<DaYi56ResultData<BillingInfoBean>> getBillingInfoById(@Query("billingInfoId") Long billingInfoId);

    /**
     * blockStatus is a primitive boolean here, so it is always sent. getWayDriverList instead uses
     * a boxed Boolean, which it can omit.
     */
    @GET(SellerHttpPath.GET_BLACK_DRIVER_LIST)
    Observable<DaYi56ResultData<DriverListBean>> getBlackDriverList(@Query("pageIndex") Integer pageIndex, @Query("pageSize") Integer pageSize, @Query("name") String name, @Query("blockStatus") boolean blockStatus);

    /**
     * Takes the single userName filter; getCurBoradQuery builds the same payload type from a query
     * map.
     */
    @GET(SellerHttpPath.GET_BORAD_QUERY)
    Observable<DaYi56ResultData<DataBoardOrderBean2>> getBoradQuery(@Query("userName") String userName);

    @GET(SellerHttpPath.GET_BROKER_LIST_RESULT)
    Observable<DaYi56ResultData<SearchPlanBrokerListBean>> getBrokerListResult(@Path("version") String version, @QueryMap Map<String, Object> map);

    /**
     * Uses the same pager-style paging as the cancel lists, with an always-sent primitive status.
     */
    @GET(SellerHttpPath.GET_BROKER_MODIFY_LIST)
    Observable<DaYi56ResultData<BrokerModifyListBean>> getBrokerModifyList(@Path("version") String version, @Query("pager") int pager, @Query("pageSize") int pageSize, @Query("keyword") String keyword, @Query("status") int status);

    /**
     * Here status is a String and the paging values are boxed, so any of the three can be omitted
     * with null.
     */
    @GET(SellerHttpPath.GET_BROKER_WORK_TOGETHER)
    Observable<DaYi56ResultData<WorkTogetherListBean>> getBrokerWorkTogether(@Query("status") String status, @Query("pageIndex") Integer pageIndex, @Query("pageSize") Integer pageSize);

    /**
     * Only the version segment is sent; the payload is a String.
     */
    @GET(SellerHttpPath.GET_BUSINESS_LICENSE)
    Observable<DaYi56ResultData<String>> getBusinessLicense(@Path("version") String version);

    /**
     * Looks up one value by key and returns it as a String payload.
     */
    @GET(SellerHttpPath.GET_CACHE_BY_KEY)
    Observable<DaYi56ResultData<String>> getCacheByKey(@Query("key") String key);

    /**
     * The same shape as completionApprovalList, plus an always-sent primitive type.
     */
    @GET(SellerHttpPath.GET_CANCEL_LIST)
    Observable<DaYi56ResultData<CancelListBean>> getCancelList(@Path("version") String version, @Query("pager") int pager, @Query("pageSize") int pageSize, @Query("keyword") String keyword, @Query("status") int status, @Query("type") int type);

    /**
     * Sends the data string as one encoded query value and reads back a list of CarBean.
     */
    @GET(SellerHttpPath.GET_CAR_LIST)
    Observable<DaYi56ResultData<ArrayList<CarBean>>> getCarList(@Path("version") String version, @Query("data") String data);

    /**
     * Takes a query map variant of getBoradQuery and returns the same DataBoardOrderBean2 payload.
     */
    @GET(SellerHttpPath.GET_CUR_BORAD_QUERY)
    Observable<DaYi56ResultData<DataBoardOrderBean2>> getCurBoradQuery(@QueryMap Map<String, Object> map);

    /**
     * This endpoint and getDataBoardDayData take identical start and end strings and differ only
     * in path. The times are sent verbatim, in whatever format the caller supplies.
     */
    @GET(SellerHttpPath.GET_DATA_BOARD_DATA)
    Observable<DaYi56ResultData<ArrayList<DataBoardDetailBean>>> getDataBoardData(@Query("startTime") String startTime, @Query("endTime") String endTime);

    @GET(SellerHttpPath.GET_DATA_BOARD_DAY_DATA)
    Observable<DaYi56ResultData<ArrayList<DataBoardDetailBean>>> getDataBoardDayData(@Query("startTime") String startTime, @Query("endTime") String endTime);

    /**
     * Filters and paging all come from the map, and each entry becomes one query pair.
     */
    @GET(SellerHttpPath.GET_DRIVER_ENTITY)
    Observable<DaYi56ResultData<DriverListBean>> getDriverEntity(@Path("version") String version, @QueryMap Map<String, Object> map);

    /**
     * Uses a primitive int driverId, while getDriverMsg below takes a String id for the same
     * DriverInfoBean payload.
     */
    @GET(SellerHttpPath.GET_DRIVER_INFO)
    Observable<DaYi56ResultData<DriverInfoBean>> getDriverInfo(@Path("version") String version, @Query("driverId") int driverId);

    @GET(SellerHttpPath.GET_DRIVER_LIST_RESULT)
    Observable<DaYi56ResultData<DriverSearchListBean>> getDriverListResult(@Path("version") String version, @QueryMap Map<String, Object> map);

    @GET(SellerHttpPath.GET_DRIVER_MSG)
    Observable<DaYi56ResultData<DriverInfoBean>> getDriverMsg(@Path("version") String version, @Query("id") String id);

    /**
     * Overload of getDriverMsg that uses a different path, no version segment, and a list payload
     * of SearchBrokerBean.
     */
    @GET(SellerHttpPath.GET_DRIVER_MSG_1)
    Observable<DaYi56ResultData<ArrayList<SearchBrokerBean>>> getDriverMsg(@QueryMap Map<String, Object> queryMap);

    /**
     * The Integer type selects the lookup and is omitted when null.
     */
    @GET(SellerHttpPath.GET_DRIVER_OR_VEHICLE)
    Observable<DaYi56ResultData<BrokerInfoBean>> getDriverOrVehicle(@Query("id") String id, @Query("type") Integer type);

    @GET(SellerHttpPath.GET_DRIVER_WORK_TOGETHER)
    Observable<DaYi56ResultData<WorkTogetherListBean>> getDriverWorkTogether(@Query("status") String status, @Query("pageIndex") Integer pageIndex, @Query("pageSize") Integer pageSize);

    /**
     * Exception waybills come back in the same WayBillBean shape as the other waybill lists.
     */
    @GET(SellerHttpPath.GET_EXCEPTION_BILL_LIST)
    Observable<DaYi56ResultData<WayBillBean>> getExceptionBillList(@QueryMap Map<String, Object> map);

    /**
     * Every query value comes from the caller's map; the payload is a RatioMaxBean.
     */
    @GET(SellerHttpPath.GET_FENRUN_RATIO_MAX)
    Observable<DaYi56ResultData<RatioMaxBean>> getFenrunRatioMax(@QueryMap Map<String, Object> params);

    /**
     * kindId is sent as a String, and the result is the shared KindBean type.
     */
    @GET(SellerHttpPath.GET_KIND_DETAIL)
    Observable<DaYi56ResultData<KindBean>> getKindDetail(@Path("version") String version, @Query("kindId") String kindId);

    @GET(SellerHttpPath.GET_KIND_LIST)
    Observable<DaYi56ResultData<ArrayList<KindBean>>> getKindList(@Path("version") String version);

    /**
     * The primitive oilType is always present in the query.
     */
    @GET(SellerHttpPath.GET_LATEST)
    Observable<DaYi56ResultData<OilMessageBean>> getLatest(@Query("oilType") int oilType);

    /**
     * Sends the waybill number together with an always-present primitive type and reads back an
     * Integer.
     */
    @GET(SellerHttpPath.GET_MODIFY_TIMES)
    Observable<DaYi56ResultData<Integer>> getModifyTimes(@Query("wayBillNumber") String wayBillNumber, @Query("type") int type);

    /**
     * Takes no arguments, so every call requests the same URL.
     */
    @GET(SellerHttpPath.GET_ORDER_ABNORMAL_COUNT)
    Observable<DaYi56ResultData<AbnormalCountBean>> getOrderAbnormalCount();

    /**
     * Broker listing built entirely from the query map.
     */
    @GET(SellerHttpPath.GET_PAGE_BROKER_LIST_RESULT)
    Observable<DaYi56ResultData<BrokerListBean>> getPageBrokerListResult(@QueryMap Map<String, Object> map);

    /**
     * The reply is declared as a List of RspDrawerBean, not an ArrayList.
     */
    @GET(SellerHttpPath.GET_PAY_APPLY_DRAWEE_LIST)
    Observable<DaYi56ResultData<List<RspDrawerBean>>> getPayApplyDraweeList(@Path("version") String version);

    /**
     * Retrofit adds query pairs in parameter order, so the four explicit values come before the
     * map entries. A map key such as page adds a second pair rather than replacing the first:
     * page=1 with a map of {page=3} yields page=1…&page=3.
     */
    @GET(SellerHttpPath.GET_PAY_APPLY_LIST)
    Observable<DaYi56ResultData<PayApplyListBean>> getPayApplyList(@Path("version") String version, @Query("page") int page, @Query("pageSize") int pageSize, @Query("payType") int payType, @Query("checkAll") String checkAll, @QueryMap Map<String, Object> params);

    @GET(SellerHttpPath.GET_PAYMENT_RECORD_DETAIL)
    Observable<DaYi56ResultData<PaymentRecordDetailBean>> getPaymentRecordDetail(@Path("version") String version, @Query("id") String id);

    /**
     * Here the map is declared before page, pageSize and billType, so its pairs come first in the
     * URL.
     */
    @GET(SellerHttpPath.GET_PAYMENT_RECORD_LIST)
    Observable<DaYi56ResultData<PaymentRecordBean>> getPaymentRecordList(@Path("version") String version, @QueryMap Map<String, Object> map, @Query("page") int page, @Query("pageSize") int pageSize, @Query("billType") String billType);

    /**
     * The primitive planId is always sent, and the result is a PlanDetailBean.
     */
    @GET(SellerHttpPath.GET_PLAN_DETAIL)
    Observable<DaYi56ResultData<PlanDetailBean>> getPlanDetail(@Path("version") String version, @Query("planId") int planId);

    /**
     * Plan listing whose filters are all supplied through the map.
     */
    @GET(SellerHttpPath.GET_PLAN_LIST_ENTITY_RESULT)
    Observable<DaYi56ResultData<PlanListBean>> getPlanListEntityResult(@QueryMap Map<String, Object> map);

    /**
     * Reads a shunt plan by String id into the same PlanDetailBean type.
     */
    @GET(SellerHttpPath.GET_PLAN_SHUNT_DETAIL_REQUEST)
    Observable<DaYi56ResultData<PlanDetailBean>> getPlanShuntDetailRequest(@Query("id") String id);

    /**
     * A null searchStr drops that filter while both paging ints are still sent.
     */
    @GET(SellerHttpPath.GET_PURCHASE_ORDER_LIST)
    Observable<DaYi56ResultData<PurchaseOrderListBean>> getPurchaseOrderList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("searchStr") String searchStr);

    /**
     * This endpoint and getTrackLog take the same orderId and both return a RealTimeBean.
     */
    @GET(SellerHttpPath.GET_REAL_TIME_DATA)
    Observable<DaYi56ResultData<RealTimeBean>> getRealTimeData(@Path("version") String version, @Query("orderId") String orderId);

    /**
     * The map is typed Map<String, String>, so every value must already be a string.
     */
    @GET(SellerHttpPath.GET_RECEIVER_LIST)
    Observable<DaYi56ResultData<ReceiverListBean>> getReceiverList(@QueryMap Map<String, String> param);

    /**
     * Each Long in the list becomes its own repeated cids pair, converted through toString.
     */
    @GET(SellerHttpPath.GET_REPAY_MSG)
    Observable<DaYi56ResultData<PayMsgBean>> getRepayMsg(@Path("version") String version, @Query("cids") ArrayList<Long> cids);

    /**
     * A null routeName omits the only query pair.
     */
    @GET(SellerHttpPath.GET_ROUTE_LIST)
    Observable<DaYi56ResultData<ArrayList<RouteBean>>> getRouteList(@Path("version") String version, @Query("routeName") String routeName);

    @GET(SellerHttpPath.GET_SEARCH_BROKER_LIST_RESULT)
    Observable<DaYi56ResultData<SearchBrokerListBean>> getSearchBrokerListResult(@Path("version") String version, @QueryMap Map<String, Object> map);

    /**
     * Looks a ship up by int shipId; getShipMsg below looks it up by a String owner id and returns
     * the same bean.
     */
    @GET(SellerHttpPath.GET_SHIP_INFO)
    Observable<DaYi56ResultData<ShipInfoBean>> getShipInfo(@Path("version") String version, @Query("shipId") int shipId);

    @GET(SellerHttpPath.GET_SHIP_MSG)
    Observable<DaYi56ResultData<ShipInfoBean>> getShipMsg(@Path("version") String version, @Query("shipOwnerId") String shipOwnerId);

    /**
     * Both filters are Strings, and either can be dropped by passing null.
     */
    @GET(SellerHttpPath.GET_SHIPPER_ADDRESS_LIST)
    Observable<DaYi56ResultData<ArrayList<AddressBean>>> getShipperAddressList(@Path("version") String version, @Query("type") String type, @Query("addr") String addr);

    /**
     * Has no parameters and returns a CreditBean.
     */
    @GET(SellerHttpPath.GET_SHIPPER_CREDIT)
    Observable<DaYi56ResultData<CreditBean>> getShipperCredit();

    /**
     * The shunt list shares the PlanListBean payload with getPlanListEntityResult.
     */
    @GET(SellerHttpPath.GET_SHUNT_LIST_REQUEST)
    Observable<DaYi56ResultData<PlanListBean>> getShuntListRequest(@QueryMap Map<String, Object> map);

    @GET(SellerHttpPath.GET_TRACK_LOG)
    Observable<DaYi56ResultData<RealTimeBean>> getTrackLog(@Path("version") String version, @Query("orderId") String orderId);

    /**
     * Returns a single UnitBean, while requestGoodsUnit returns a list of them.
     */
    @GET(SellerHttpPath.GET_UNIT_TYPE)
    Observable<DaYi56ResultData<UnitBean>> getUnitType(@Query("type") String type);

    @GET(SellerHttpPath.GET_WAY_BILL_LIST)
    Observable<DaYi56ResultData<WayBillBean>> getWayBillList(@QueryMap Map<String, Object> params);

    /**
     * blockStatus is a boxed Boolean here, so passing null leaves the block filter out of the
     * request.
     */
    @GET(SellerHttpPath.GET_WAY_DRIVER_LIST)
    Observable<DaYi56ResultData<DriverListBean>> getWayDriverList(@Query("pageIndex") Integer pageIndex, @Query("pageSize") Integer pageSize, @Query("queryLike") String queryLike, @Query("blockStatus") Boolean blockStatus);

    /**
     * Boxed paging and query values; each is omitted when null.
     */
    @GET(SellerHttpPath.GET_WAY_SHIP_LIST)
    Observable<DaYi56ResultData<ShipListBean>> getWayShipList(@Query("pageIndex") Integer pageIndex, @Query("pageSize") Integer pageSize, @Query("query") String query);

    /**
     * params goes out as one encoded string, and the reply is a list of Long values.
     */
    @GET(SellerHttpPath.LIST_NEAR_DRIVER_IDS)
    Observable<DaYi56ResultData<ArrayList<Long>>> listNearDriverIds(@Path("version") String version, @Query("params") String params);

    /**
     * modifyPlan and newPublish below post the same PlanDetailBean body to different paths.
     */
    @POST(SellerHttpPath.MODIFY_PLAN)
    Observable<DaYi56ResultData<String>> modifyPlan(@Body PlanDetailBean bean);

    /**
     * Untyped map body that returns a String payload.
     */
    @POST(SellerHttpPath.MODIFY_SHIP)
    Observable<DaYi56ResultData<String>> modifyShip(@Body Map<String, Object> map);

    @POST(SellerHttpPath.NEW_PUBLISH)
    Observable<DaYi56ResultData<String>> newPublish(@Body PlanDetailBean bean);

    /**
     * Posts the caller's map and reads back a Boolean.
     */
    @POST(SellerHttpPath.NOTICE_CONFIRM)
    Observable<DaYi56ResultData<Boolean>> noticeConfirm(@Body HashMap<String, Object> body);

    @Multipart
    @POST(SellerHttpPath.OCR_ID_CARD_BACK)
    Observable<DaYi56ResultData<OcrIdCardFaceEntity>> ocrIDCardBack(@Part MultipartBody.Part file);

    /**
     * Mirrors ocrIDCardBack with a different path and the same OcrIdCardFaceEntity reply.
     */
    @Multipart
    @POST(SellerHttpPath.OCR_ID_CARD_FACE)
    Observable<DaYi56ResultData<OcrIdCardFaceEntity>> ocrIDCardFace(@Part MultipartBody.Part file);

    /**
     * Typed personal request body; the payload is read as a Long.
     */
    @POST(SellerHttpPath.PERSONAL_CERTIFY)
    Observable<DaYi56ResultData<Long>> personalCertify(@Body AuthPersonRequest authPersonRequest);

    /**
     * A null status drops the filter and leaves a bare GET.
     */
    @GET(SellerHttpPath.POLICY_NOTICE_GET)
    Observable<DaYi56ResultData<ArrayList<NoticeBean>>> policyNoticeGet(@Query("status") String status);

    /**
     * Shares the PostAgreeBean body type with requestApply, but uses a different path.
     */
    @POST(SellerHttpPath.POST_AGREE)
    Observable<DaYi56ResultData<String>> postAgree(@Path("version") String version, @Body PostAgreeBean bean);

    /**
     * The map body returns a SignMoneyBean payload.
     */
    @POST(SellerHttpPath.POST_COUNT)
    Observable<DaYi56ResultData<SignMoneyBean>> postCount(@Body HashMap<String, Object> body);

    /**
     * Sends authName as one URL-encoded query value.
     */
    @GET(SellerHttpPath.QUERY_COMPANY_BY_TYC)
    Observable<DaYi56ResultData<CompanyByTYC>> queryCompanyByTYC(@Query("authName") String authName);

    /**
     * Both lookups below are driven entirely by the caller's query map.
     */
    @GET(SellerHttpPath.QUERY_REFERENCE_PRICE)
    Observable<DaYi56ResultData<ArrayList<TransportationPrice>>> queryReferencePrice(@QueryMap Map<String, Object> map);

    @GET(SellerHttpPath.QUERY_VOLUME)
    Observable<DaYi56ResultData<TransportationNum>> queryVolume(@QueryMap Map<String, Object> map);

    /**
     * Sends the same MessageReadBean body as commonMessageNoticeRead, but with no version segment.
     */
    @POST(SellerHttpPath.READ_BY_TYPE)
    Observable<DaYi56ResultData<Boolean>> readByType(@Body MessageReadBean messageReadBean);

    /**
     * Posts the caller's map and parses the result into a RecognizeBean.
     */
    @POST(SellerHttpPath.RECOGNIZE)
    Observable<DaYi56ResultData<RecognizeBean>> recognize(@Body HashMap<String, Object> body);

    /**
     * The Long waybillId is omitted when null; unRecommendAdvantageRoute instead posts a map body.
     */
    @GET(SellerHttpPath.RECOMMEND_ADVANTAGE_ROUTE)
    Observable<DaYi56ResultData<RecommendAdvantageRouteBean>> recommendAdvantageRoute(@Query("waybillId") Long waybillId);

    /**
     * Only the version segment is sent; the result is a PayOilDetailBean.
     */
    @GET(SellerHttpPath.REQUEST_ACCOUNT_DETAIL)
    Observable<DaYi56ResultData<PayOilDetailBean>> requestAccountDetail(@Path("version") String version);

    /**
     * The body is a PostAgreeBean, and the reply payload is a String.
     */
    @POST(SellerHttpPath.REQUEST_APPLY)
    Observable<DaYi56ResultData<String>> requestApply(@Path("version") String version, @Body PostAgreeBean entity);

    /**
     * Untyped map body with a String payload.
     */
    @POST(SellerHttpPath.REQUEST_APPLY_BILL)
    Observable<DaYi56ResultData<String>> requestApplyBill(@Body HashMap<String, Object> body);

    /**
     * Looks an apply up by a single applyNo; requestApplyInfo below takes a list of them.
     */
    @GET(SellerHttpPath.REQUEST_APPLY_DETAIL)
    Observable<DaYi56ResultData<PayApplyDetailBean>> requestApplyDetail(@Path("version") String version, @Query("applyNo") String applyNo);

    /**
     * Each applyNo becomes its own repeated pair, and an empty list adds none.
     */
    @GET(SellerHttpPath.REQUEST_APPLY_INFO)
    Observable<DaYi56ResultData<PayApplyInfo>> requestApplyInfo(@Path("version") String version, @Query("applyNos") ArrayList<String> applyNos);

    /**
     * The four cancel-order endpoints that follow share the same shape: a version segment, a map
     * body and a Boolean payload.
     */
    @POST(SellerHttpPath.REQUEST_CANCEL_ORDER)
    Observable<DaYi56ResultData<Boolean>> requestCancelOrder(@Path("version") String version, @Body HashMap<String, Object> body);

    @POST(SellerHttpPath.REQUEST_CANCEL_ORDER_REQ)
    Observable<DaYi56ResultData<Boolean>> requestCancelOrderReq(@Path("version") String version, @Body HashMap<String, Object> body);

    @POST(SellerHttpPath.REQUEST_CANCEL_ORDER_REQ_AGREE)
    Observable<DaYi56ResultData<Boolean>> requestCancelOrderReqAgree(@Path("version") String version, @Body HashMap<String, Object> body);

    @POST(SellerHttpPath.REQUEST_CANCEL_ORDER_REQ_REJECT)
    Observable<DaYi56ResultData<Boolean>> requestCancelOrderReqReject(@Path("version") String version, @Body HashMap<String, Object> body);

    /**
     * POST with a version segment and a map body that returns a String.
     */
    @POST(SellerHttpPath.REQUEST_CHANGE)
    Observable<DaYi56ResultData<String>> requestChange(@Path("version") String version, @Body HashMap<String, Object> body);

    /**
     * A map-only body with no version segment.
     */
    @POST(SellerHttpPath.REQUEST_CLOSE_PLAN)
    Observable<DaYi56ResultData<String>> requestClosePlan(@Body HashMap<String, Object> body);

    /**
     * This endpoint and requestPayCode take the same version and phone arguments but use different
     * paths.
     */
    @GET(SellerHttpPath.REQUEST_CODE)
    Observable<DaYi56ResultData<String>> requestCode(@Path("version") String version, @Query("phone") String phone);

    /**
     * A null userPartyId leaves no query pair.
     */
    @GET(SellerHttpPath.REQUEST_COMPANY_DETAIL)
    Observable<DaYi56ResultData<UserCompanyBean>> requestCompanyDetail(@Query("userPartyId") String userPartyId);

    /**
     * Returns a List of the shared CompanyBean type; requestContractListShunt has the same shape
     * under another path.
     */
    @GET(SellerHttpPath.REQUEST_CONTRACT)
    Observable<DaYi56ResultData<List<CompanyBean>>> requestContract(@Path("version") String version);

    /**
     * Returns a single CompanyBean looked up by a String id.
     */
    @GET(SellerHttpPath.REQUEST_CONTRACT_DETAIL)
    Observable<DaYi56ResultData<CompanyBean>> requestContractDetail(@Query("id") String id);

    @GET(SellerHttpPath.REQUEST_CONTRACT_LIST_SHUNT)
    Observable<DaYi56ResultData<List<CompanyBean>>> requestContractListShunt(@Path("version") String version);

    /**
     * Both drawee lookups below take a query map; one returns a List of DrawerBean and the other a
     * DraweeCompanyBeanList.
     */
    @GET(SellerHttpPath.REQUEST_DRAWEE_COMPANY)
    Observable<DaYi56ResultData<List<DrawerBean>>> requestDraweeCompany(@Path("version") String version, @QueryMap Map<String, Object> map);

    @GET(SellerHttpPath.REQUEST_DRAWEE_COMPANY_LIST)
    Observable<DaYi56ResultData<DraweeCompanyBeanList>> requestDraweeCompanyList(@Path("version") String version, @QueryMap Map<String, Object> map);

    /**
     * The primitive id is always sent, and the reply is a List of PushDriverBean.
     */
    @GET(SellerHttpPath.REQUEST_DRIVER)
    Observable<DaYi56ResultData<List<PushDriverBean>>> requestDriver(@Path("version") String version, @Query("id") int id);

    /**
     * The primitive type is always sent, and a null ticket is dropped.
     */
    @GET(SellerHttpPath.REQUEST_FACE_MSG)
    Observable<DaYi56ResultData<FaceMsgBean>> requestFaceMsg(@Path("version") String version, @Query("type") int type, @Query("ticket") String ticket);

    /**
     * Sends an int driverUserId along with a ticket that can be omitted.
     */
    @GET(SellerHttpPath.REQUEST_FACE_VERIFY_TIMES)
    Observable<DaYi56ResultData<FaceVerifyBean>> requestFaceVerifyTimes(@Path("version") String version, @Query("driverUserId") int driverUserId, @Query("ticket") String ticket);

    /**
     * Returns a list of UnitBean for the given primitive id.
     */
    @GET(SellerHttpPath.REQUEST_GOODS_UNIT)
    Observable<DaYi56ResultData<ArrayList<UnitBean>>> requestGoodsUnit(@Path("version") String version, @Query("id") int id);

    /**
     * Has the same shape and payload as requestDraweeCompany, with a different path constant.
     */
    @GET(SellerHttpPath.REQUEST_INVOICES_COMPANY)
    Observable<DaYi56ResultData<List<DrawerBean>>> requestInvoicesCompany(@Path("version") String version, @QueryMap Map<String, Object> map);

    /**
     * The ticket is the only parameter and is omitted when null.
     */
    @GET(SellerHttpPath.REQUEST_LOGIN_FACE_MSG)
    Observable<DaYi56ResultData<LoginFaceMsgBean>> requestLoginFaceMsg(@Query("ticket") String ticket);

    /**
     * Applies the same repeated-pair expansion as requestApplyInfo, but returns a list of
     * PayOilApplyInfo.
     */
    @GET(SellerHttpPath.REQUEST_OIL_APPLY_INFO)
    Observable<DaYi56ResultData<ArrayList<PayOilApplyInfo>>> requestOilApplyInfo(@Path("version") String version, @Query("applyNos") ArrayList<String> applyNos);

    /**
     * Unlike requestCancelOrder, this has no version segment and returns a String.
     */
    @POST(SellerHttpPath.REQUEST_ORDER_CANCEL)
    Observable<DaYi56ResultData<String>> requestOrderCancel(@Body HashMap<String, Object> body);

    /**
     * The two modify endpoints below post map bodies and return Boolean payloads.
     */
    @POST(SellerHttpPath.REQUEST_ORDER_MODIFY)
    Observable<DaYi56ResultData<Boolean>> requestOrderModify(@Body HashMap<String, Object> body);

    @POST(SellerHttpPath.REQUEST_ORDER_MODIFY_POUND)
    Observable<DaYi56ResultData<Boolean>> requestOrderModifyPound(@Body HashMap<String, Object> body);

    /**
     * requestPay returns a String, while requestPayCommit below returns an Integer; both take a
     * version segment and a map body.
     */
    @POST(SellerHttpPath.REQUEST_PAY)
    Observable<DaYi56ResultData<String>> requestPay(@Path("version") String version, @Body HashMap<String, Object> body);

    @GET(SellerHttpPath.REQUEST_PAY_CODE)
    Observable<DaYi56ResultData<String>> requestPayCode(@Path("version") String version, @Query("phone") String phone);

    @POST(SellerHttpPath.REQUEST_PAY_COMMIT)
    Observable<DaYi56ResultData<Integer>> requestPayCommit(@Path("version") String version, @Body HashMap<String, Object> body);

    /**
     * Reads a plan detail by String id without a version segment.
     */
    @GET(SellerHttpPath.REQUEST_PLAN_DETAIL_MSG)
    Observable<DaYi56ResultData<PlanDetailBean>> requestPlanDetailMsg(@Query("id") String id);

    @GET(SellerHttpPath.REQUEST_PLAN_STATISTIC)
    Observable<DaYi56ResultData<StatisticBean>> requestPlanStatistic(@Path("version") String version, @Query("id") String id);

    /**
     * Paging, query and mStatus are all sent; only query can be omitted, by passing null.
     */
    @GET(SellerHttpPath.REQUEST_PLAN_STATISTIC_DETAIL)
    Observable<DaYi56ResultData<TotalCarListBean>> requestPlanStatisticDetail(@Path("version") String version, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("query") String query, @Query("mStatus") int mStatus);

    /**
     * Has no parameters and returns a QuickFillBean.
     */
    @GET(SellerHttpPath.REQUEST_QUICK_FILL)
    Observable<DaYi56ResultData<QuickFillBean>> requestQuickFill();

    /**
     * A null partyId omits the only query pair.
     */
    @GET(SellerHttpPath.REQUEST_QUOTA)
    Observable<DaYi56ResultData<ShipperDetailBean>> requestQuota(@Path("version") String version, @Query("partyId") String partyId);

    /**
     * POST with a map body whose payload is read as an Integer.
     */
    @POST(SellerHttpPath.REQUEST_REJECT)
    Observable<DaYi56ResultData<Integer>> requestReject(@Path("version") String version, @Body HashMap<String, Object> body);

    /**
     * The body is declared as Map rather than HashMap.
     */
    @POST(SellerHttpPath.REQUEST_SEND_RESULT)
    Observable<DaYi56ResultData<String>> requestSendResult(@Path("version") String version, @Body Map<String, Object> params);

    @GET(SellerHttpPath.REQUEST_TAG)
    Observable<DaYi56ResultData<List<TagBean>>> requestTag(@Path("version") String version);

    /**
     * Posts the caller's map and parses the reply into a QuotaVerifyBean.
     */
    @POST(SellerHttpPath.REQUEST_VERIFY)
    Observable<DaYi56ResultData<QuotaVerifyBean>> requestVerify(@Path("version") String version, @Body HashMap<String, Object> body);

    /**
     * This endpoint and requestWayBillDetail both return an OrderDetailBean but name their id
     * parameter differently.
     */
    @GET(SellerHttpPath.REQUEST_WAY_BILL)
    Observable<DaYi56ResultData<OrderDetailBean>> requestWayBill(@Path("version") String version, @Query("id") String id);

    @GET(SellerHttpPath.REQUEST_WAY_BILL_DETAIL)
    Observable<DaYi56ResultData<OrderDetailBean>> requestWayBillDetail(@Path("version") String version, @Query("wayBillId") String wayBillId);

    /**
     * Has the same signature as checkRouteName and differs only in the path constant.
     */
    @GET(SellerHttpPath.ROUTE_NAME)
    Observable<DaYi56ResultData<Boolean>> routeName(@Path("version") String version, @QueryMap Map<String, Object> map);

    /**
     * Map body with a version segment and a Boolean result.
     */
    @POST(SellerHttpPath.SAVE_FACE_RESULT)
    Observable<DaYi56ResultData<Boolean>> saveFaceResult(@Path("version") String version, @Body Map<String, Object> params);

    /**
     * Map body with no version segment, returning a String.
     */
    @POST(SellerHttpPath.SAVE_NEW_RECEIVER)
    Observable<DaYi56ResultData<String>> saveNewReceiver(@Body Map<String, Object> param);

    /**
     * params goes out as one encoded query value and a Boolean comes back.
     */
    @GET(SellerHttpPath.SERVICE_POLICY_MATCH)
    Observable<DaYi56ResultData<Boolean>> servicePolicyMatch(@Path("version") String version, @Query("params") String params);

    /**
     * Another untyped map POST returning a Boolean, with the same shape as blockOrNotBroker.
     */
    @POST(SellerHttpPath.SET_DRIVER_BLACK)
    Observable<DaYi56ResultData<Boolean>> setDriverBlack(@Body HashMap<String, Object> body);

    /**
     * All three values are primitives, so each is always sent; a monthDiff of 0 still adds
     * monthDiff=0.
     */
    @GET(SellerHttpPath.SHIPPER_ACCOUNT)
    Observable<DaYi56ResultData<Double>> shipperAccount(@Path("version") String version, @Query("userId") long userId, @Query("accountType") int accountType, @Query("monthDiff") int monthDiff);

    /**
     * Map body under a version segment; the payload is read as a Long.
     */
    @POST(SellerHttpPath.SHIPPER_ADDRESS_CREATE)
    Observable<DaYi56ResultData<Long>> shipperAddressCreate(@Path("version") String version, @Body HashMap<String, Object> body);

    /**
     * Both values are Strings and can be omitted with null.
     */
    @GET(SellerHttpPath.SHIPPER_GET_ORDER_SCORE)
    Observable<DaYi56ResultData<ArrayList<ScoreBean>>> shipperGetOrderScore(@Query("wayBillNumber") String wayBillNumber, @Query("type") String type);

    @POST(SellerHttpPath.SHIPPER_ORDER_SCORE)
    Observable<DaYi56ResultData<Boolean>> shipperOrderScore(@Body HashMap<String, Object> body);

    /**
     * Has no parameters; the result is a UserCompanyListBean.
     */
    @GET(SellerHttpPath.SHIPPER_USER_PARTIES)
    Observable<DaYi56ResultData<UserCompanyListBean>> shipperUserParties();

    @POST(SellerHttpPath.SHUNT_PUBLISH)
    Observable<DaYi56ResultData<String>> shuntPublish(@Body Map<String, Object> map);

    /**
     * The three sign submissions below take map bodies and return String payloads.
     */
    @POST(SellerHttpPath.SUBMIT_MUL_SIGN)
    Observable<DaYi56ResultData<String>> submitMulSign(@Body HashMap<String, Object> body);

    @POST(SellerHttpPath.SUBMIT_POST_SIGN)
    Observable<DaYi56ResultData<String>> submitPostSign(@Body HashMap<String, Object> body);

    @POST(SellerHttpPath.SUBMIT_SHUNT_SIGN)
    Observable<DaYi56ResultData<String>> submitShuntSign(@Body HashMap<String, Object> body);

    @POST(SellerHttpPath.UN_RECOMMEND_ADVANTAGE_ROUTE)
    Observable<DaYi56ResultData<Boolean>> unRecommendAdvantageRoute(@Body HashMap<String, Object> body);

    /**
     * Reads feedback pages with a GET whose two ints are always sent.
     */
    @GET(SellerHttpPath.UPDATE_FEEDBACK)
    Observable<DaYi56ResultData<FeedbackList>> updateFeedback(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @POST(SellerHttpPath.UPDATE_ROUTE)
    Observable<DaYi56ResultData<Boolean>> updateRoute(@Path("version") String version, @Body RouteAddBean routeAddBean);

    @POST(SellerHttpPath.UPDATE_SHIPPER_ADDRESS)
    Observable<DaYi56ResultData<Boolean>> updateShipperAddress(@Path("version") String version, @Body HashMap<String, Object> body);

    /**
     * Has no parameters and returns a list of MenuFunctionListBean.
     */
    @GET(SellerHttpPath.WB_PERMISSION)
    Observable<DaYi56ResultData<ArrayList<MenuFunctionListBean>>> wbPermission();
}
