/*
 * Turns each seller-side request of the app into one call on a single service object, and runs
 * every such call through one shared RxJava pipeline. A lazily built singleton owns that service.
 * Each request method either forwards its arguments to the service method of the same name, or
 * first packs them into a HashMap body or a multipart image part, and then passes the resulting
 * Observable and the caller's Subscriber to toSubscribe. toSubscribe does the work on the IO
 * scheduler and delivers the result on the Android main thread. No request method returns a value
 * or keeps state of its own; the only shared state is the singleton and its service.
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
import com.zendara.android.sellercommonlib.bean.OrderProfitShare;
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
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cc.solrevel.android.netlib.base.ZNet;
import cc.solrevel.android.netlib.service.ServiceCreateFactory;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Seller API calls: each method starts one SellerService request and hands its reply to the
 * subscriber that the model passes (a ZSubscriber, which unwraps DaYi56ResultData).
 */
public class SellerHttpMethods {

    /**
     * Written once under the class lock and read without the lock in getInstance. Because it is
     * volatile, a thread that sees a non-null value also sees the fully constructed object with
     * mService already set, not a half-built one.
     */
    private static volatile SellerHttpMethods instance;

    /**
     * The one service that every request method calls. It is built in the constructor and, being
     * final, never replaced, so all requests in the process share it.
     */
    private final SellerService mService;

    /**
     * Private, so callers get the object only through getInstance and at most one is built.
     */
    private SellerHttpMethods() {
        // Runs once per process, on the first getInstance call, and uses whatever
        // ZNet.getInstance() returns at that moment to build the service from the SellerService
        // interface.
        mService = ServiceCreateFactory.createRetrofitService(SellerService.class, ZNet.getInstance());
    }

    public static SellerHttpMethods getInstance() {
        // This first check runs without the lock, so every call after the object exists returns at
        // once without synchronizing.
        if (instance == null) {
            synchronized (SellerHttpMethods.class) {
                // Checked again under the lock. If threads A and B both passed the outer check
                // while instance was still null, A builds the object, and B, entering the lock
                // second, finds it set and does not build a second one.
                if (instance == null) {
                    instance = new SellerHttpMethods();
                }
            }
        }
        // Every caller gets the same object, and with it the same mService.
        return instance;
    }

    /**
     * All request methods end here. subscribeOn(io) runs the request on an IO thread, and
     * observeOn(mainThread) posts onNext, onError and onCompleted to the Android main thread, so a
     * subscriber may update views directly. unsubscribeOn(io) makes teardown on unsubscribe happen
     * on IO rather than on the main thread. The Subscription that subscribe returns is dropped; a
     * caller cancels through the Subscriber it passed in, which is itself a Subscription.
     */
    private <T> void toSubscribe(Observable<T> observable, Subscriber<T> subscriber) {
        // Pass a new Subscriber for each call: in RxJava 1 a Subscriber is unsubscribed after its
        // first terminal event, so reusing one for a second request would not deliver that
        // request's result. Failures reach only subscriber.onError, because nothing in this chain
        // retries or converts errors.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    private static MultipartBody.Part toFilePart(File file) {
        // RequestBody.create(MediaType, File) does not read the file now; OkHttp streams it when
        // the body is written, so the file has to stay on disk until the upload has run on the IO
        // thread.
        return MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
    }

    /**
     * Both ids are boxed and go to the service unchanged, so a null appId or isCompanyOrBank is
     * forwarded as null rather than rejected here.
     */
    public void accountInfo(Subscriber<DaYi56ResultData<AccountInfoBean>> subscriber, Long appId, Boolean isCompanyOrBank) {
        toSubscribe(mService.accountInfo(appId, isCompanyOrBank), subscriber);
    }

    /**
     * addRoute, createRoute and updateRoute all take a version plus the same RouteAddBean but call
     * three different service methods. The first two answer with a Long, updateRoute with a
     * Boolean.
     */
    public void addRoute(Subscriber<DaYi56ResultData<Long>> subscriber, String version, RouteAddBean routeAddBean) {
        toSubscribe(mService.addRoute(version, routeAddBean), subscriber);
    }

    /**
     * type and deviceType are boxed Integers and pass through unchanged, null included.
     */
    public void bannerList(Subscriber<DaYi56ResultData<ArrayList<AdvertisementBean>>> subscriber, Integer type, Integer deviceType) {
        toSubscribe(mService.bannerList(type, deviceType), subscriber);
    }

    /**
     * Sends a two-key body. For id "12" and status true the map is {"id": "12", "status": true},
     * with the boolean autoboxed to Boolean. setDriverBlack builds exactly the same two keys but
     * calls a different service method.
     */
    public void blockOrNotBroker(Subscriber<DaYi56ResultData<Boolean>> subscriber, String id, boolean status) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("id", id);
        body.put("status", status);
        toSubscribe(mService.blockOrNotBroker(body), subscriber);
    }

    /**
     * The AuthChangeManage object is the whole request body. checkAdminCode and changeAdminCode
     * below send only a phone and code, not this object.
     */
    public void changeAdmin(Subscriber<DaYi56ResultData<String>> subscriber, AuthChangeManage authChangeManage) {
        toSubscribe(mService.changeAdmin(authChangeManage), subscriber);
    }

    public void changeAdminCode(Subscriber<DaYi56ResultData<Boolean>> subscriber, String phone) {
        toSubscribe(mService.changeAdminCode(phone), subscriber);
    }

    /**
     * Unlike most methods here, version goes inside the body rather than as its own service
     * argument. The body has the same six keys as requestOrderModifyPound plus "reason". It holds
     * references to the caller's four lists, not copies of them.
     */
    public void changePoundCommit(Subscriber<DaYi56ResultData<Boolean>> subscriber, String version, String orderId, ArrayList<String> takeDoc, ArrayList<String> unloadDoc, ArrayList<String> delTakeDoc, ArrayList<String> delUnloadDoc, String reason) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("version", version);
        body.put("orderId", orderId);
        body.put("takeDoc", takeDoc);
        body.put("unloadDoc", unloadDoc);
        body.put("delTakeDoc", delTakeDoc);
        body.put("delUnloadDoc", delUnloadDoc);
        body.put("reason", reason);
        toSubscribe(mService.changePoundCommit(body), subscriber);
    }

    /**
     * Both values travel in one body, as {"phone": phone, "code": code}; changeAdminCode, in
     * contrast, passes the phone as a plain argument.
     */
    public void checkAdminCode(Subscriber<DaYi56ResultData<Boolean>> subscriber, String phone, String code) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("phone", phone);
        body.put("code", code);
        toSubscribe(mService.checkAdminCode(body), subscriber);
    }

    /**
     * The caller's map goes to the service as it is, without a copy, so it should not be changed
     * after this call. routeName, further down, copies its map first.
     */
    public void checkRouteName(Subscriber<DaYi56ResultData<Boolean>> subscriber, String version, Map<String, Object> map) {
        toSubscribe(mService.checkRouteName(version, map), subscriber);
    }

    public void checkWhiteList(Subscriber<DaYi56ResultData<Boolean>> subscriber, String ticket) {
        toSubscribe(mService.checkWhiteList(ticket), subscriber);
    }

    public void commitFeedback(Subscriber<DaYi56ResultData<Integer>> subscriber, CommitFeedbackRequest feedbackRequest) {
        toSubscribe(mService.commitFeedback(feedbackRequest), subscriber);
    }

    public void commonAccountRebate(Subscriber<DaYi56ResultData<AccountBalanceBean>> subscriber, String cid) {
        toSubscribe(mService.commonAccountRebate(cid), subscriber);
    }

    /**
     * The version is fixed to "v1.0" here and in commonMessageInteract, both
     * commonMessageNoticeRead overloads and commonNewsList. Every other versioned call takes its
     * version from the caller.
     */
    public void commonMessageCount(Subscriber<DaYi56ResultData<ArrayList<MessageCountBean>>> subscriber) {
        toSubscribe(mService.commonMessageCount("v1.0"), subscriber);
    }

    /**
     * The order pageIndex, pageSize, type, kind is the same on both sides; only the fixed version
     * is put in front.
     */
    public void commonMessageInteract(Subscriber<DaYi56ResultData<MessageInteractData>> subscriber, int pageIndex, int pageSize, int type, String kind) {
        toSubscribe(mService.commonMessageInteract("v1.0", pageIndex, pageSize, type, kind), subscriber);
    }

    /**
     * The two commonMessageNoticeRead overloads call service methods of the same name. This one
     * sends only the version; the next one also sends a MessageReadBean. readByType sends a
     * MessageReadBean with no version at all.
     */
    public void commonMessageNoticeRead(Subscriber<DaYi56ResultData<Boolean>> subscriber) {
        toSubscribe(mService.commonMessageNoticeRead("v1.0"), subscriber);
    }

    public void commonMessageNoticeRead(Subscriber<DaYi56ResultData<Boolean>> subscriber, MessageReadBean messageReadBean) {
        toSubscribe(mService.commonMessageNoticeRead("v1.0", messageReadBean), subscriber);
    }

    public void commonNewsList(Subscriber<DaYi56ResultData<NewsListData>> subscriber, int pageIndex, int pageSize) {
        toSubscribe(mService.commonNewsList("v1.0", pageIndex, pageSize), subscriber);
    }

    public void companyActive(Subscriber<DaYi56ResultData<String>> subscriber, CompanyActivateRequest companyActivateRequest) {
        toSubscribe(mService.companyActive(companyActivateRequest), subscriber);
    }

    public void companyCertify(Subscriber<DaYi56ResultData<String>> subscriber, AuthCompanyRequest authCompanyRequest) {
        toSubscribe(mService.companyCertify(authCompanyRequest), subscriber);
    }

    /**
     * The body carries only "orderNo" as a single String, while the version travels as a separate
     * service argument.
     */
    public void completionApprovalCancel(Subscriber<DaYi56ResultData<Boolean>> subscriber, String version, String orderNo) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("orderNo", orderNo);
        toSubscribe(mService.completionApprovalCancel(version, body), subscriber);
    }

    /**
     * Callers pass pager, pageSize, version, keyword, status, but the service receives version
     * first. Since version and keyword are both Strings, swapping them at a call site still
     * compiles and sends the wrong values.
     */
    public void completionApprovalList(Subscriber<DaYi56ResultData<CancelListBean>> subscriber, int pager, int pageSize, String version, String keyword, int status) {
        toSubscribe(mService.completionApprovalList(version, pager, pageSize, keyword, status), subscriber);
    }

    /**
     * createNewPlan, modifyPlan and newPublish each send a whole PlanDetailBean, while createPlan
     * sends a loose map of fields.
     */
    public void createNewPlan(Subscriber<DaYi56ResultData<String>> subscriber, PlanDetailBean bean) {
        toSubscribe(mService.createNewPlan(bean), subscriber);
    }

    /**
     * The params map is passed through as it is, not copied.
     */
    public void createPlan(Subscriber<DaYi56ResultData<String>> subscriber, Map<String, Object> params) {
        toSubscribe(mService.createPlan(params), subscriber);
    }

    public void createRoute(Subscriber<DaYi56ResultData<Long>> subscriber, String version, RouteAddBean routeAddBean) {
        toSubscribe(mService.createRoute(version, routeAddBean), subscriber);
    }

    /**
     * params is a single String handed to the service unchanged; nothing here builds or checks it.
     * The same holds for listNearDriverIds and servicePolicyMatch.
     */
    public void creditBankGet(Subscriber<DaYi56ResultData<CreditBankInfoBean>> subscriber, String version, String params) {
        toSubscribe(mService.creditBankGet(version, params), subscriber);
    }

    /**
     * The single key differs from one delete call to the next: "driverId" here, "id" for routes,
     * "shipId" for ships and "vehicleId" for vehicles. The key must match the one each call
     * already uses.
     */
    public void deleteDriver(Subscriber<DaYi56ResultData<Boolean>> subscriber, String driverId) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("driverId", driverId);
        toSubscribe(mService.deleteDriver(body), subscriber);
    }

    /**
     * Only "id" goes in the body; the version is a separate service argument.
     */
    public void deleteRoute(Subscriber<DaYi56ResultData<Boolean>> subscriber, String version, String id) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("id", id);
        toSubscribe(mService.deleteRoute(version, body), subscriber);
    }

    public void deleteShip(Subscriber<DaYi56ResultData<Boolean>> subscriber, String shipId) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("shipId", shipId);
        toSubscribe(mService.deleteShip(body), subscriber);
    }

    /**
     * The parameter order is type, id, version. The version is not put in the body but goes to the
     * service first, and the body holds only "type" and "id".
     */
    public void deleteShipperAddress(Subscriber<DaYi56ResultData<Boolean>> subscriber, String type, String id, String version) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("type", type);
        body.put("id", id);
        toSubscribe(mService.deleteShipperAddress(version, body), subscriber);
    }

    public void deleteVehicle(Subscriber<DaYi56ResultData<Boolean>> subscriber, String vehicleId) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("vehicleId", vehicleId);
        toSubscribe(mService.deleteVehicle(body), subscriber);
    }

    /**
     * The map goes unchanged to the service, which answers with a DispatchResult from the common
     * bean package.
     */
    public void dispatchHaoYunBao(Subscriber<DaYi56ResultData<DispatchResult>> subscriber, String version, Map<String, Object> map) {
        toSubscribe(mService.dispatchHaoYunBao(version, map), subscriber);
    }

    public void driverComment(Subscriber<DaYi56ResultData<Integer>> subscriber, DriverCommentRequest request) {
        toSubscribe(mService.driverComment(request), subscriber);
    }

    public void feedbackDetail(Subscriber<DaYi56ResultData<FeedbackEntity>> subscriber, String feedbackId) {
        toSubscribe(mService.feedbackDetail(feedbackId), subscriber);
    }

    /**
     * Takes only paging arguments. There is no filter here, unlike getExceptionBillList, which
     * takes a free map.
     */
    public void getAbnormalOrder(Subscriber<DaYi56ResultData<WayBillBean>> subscriber, int pageIndex, int pageSize) {
        toSubscribe(mService.getAbnormalOrder(pageIndex, pageSize), subscriber);
    }

    /**
     * The ids array is forwarded as it is, not copied. getRepayMsg, by contrast, takes its ids as
     * an ArrayList<Long>.
     */
    public void getAccountBack(Subscriber<DaYi56ResultData<Double>> subscriber, String version, String[] ids) {
        toSubscribe(mService.getAccountBack(version, ids), subscriber);
    }

    public void getApplyBillList(Subscriber<DaYi56ResultData<WayBillBean>> subscriber, Map<String, Object> params) {
        toSubscribe(mService.getApplyBillList(params), subscriber);
    }

    public void getApplyDetail(Subscriber<DaYi56ResultData<PlanDetailBean>> subscriber, String version, String id) {
        toSubscribe(mService.getApplyDetail(version, id), subscriber);
    }

    /**
     * reviewLevel is a String passed through unchanged, and the reply is a list of AssignDataBean.
     */
    public void getAssignDataResult(Subscriber<DaYi56ResultData<ArrayList<AssignDataBean>>> subscriber, String reviewLevel) {
        toSubscribe(mService.getAssignDataResult(reviewLevel), subscriber);
    }

    /**
     * getAuthDriver and getAuthVehicle share the same shape, a String id in and an AuthEntryBean
     * out, and differ only in the service method they call.
     */
    public void getAuthDriver(Subscriber<DaYi56ResultData<AuthEntryBean>> subscriber, String id) {
        toSubscribe(mService.getAuthDriver(id), subscriber);
    }

    public void getAuthVehicle(Subscriber<DaYi56ResultData<AuthEntryBean>> subscriber, String id) {
        toSubscribe(mService.getAuthVehicle(id), subscriber);
    }

    public void getBillingInfoById(Subscriber<DaYi56ResultData<BillingInfoBean>> subscriber, Long billingInfoId) {
        toSubscribe(mService.getBillingInfoById(billingInfoId), subscriber);
    }

    /**
     * blockStatus is a primitive boolean here, so it always has a value. getWayDriverList takes a
     * boxed Boolean that may be null.
     */
    public void getBlackDriverList(Subscriber<DaYi56ResultData<DriverListBean>> subscriber, Integer pageIndex, Integer pageSize, String name, boolean blockStatus) {
        toSubscribe(mService.getBlackDriverList(pageIndex, pageSize, name, blockStatus), subscriber);
    }

    /**
     * getBoradQuery filters by userName alone, while getCurBoradQuery takes a whole map; both
     * answer with DataBoardOrderBean2.
     */
    public void getBoradQuery(Subscriber<DaYi56ResultData<DataBoardOrderBean2>> subscriber, String userName) {
        toSubscribe(mService.getBoradQuery(userName), subscriber);
    }

    public void getBrokerListResult(Subscriber<DaYi56ResultData<SearchPlanBrokerListBean>> subscriber, String version, Map<String, Object> map) {
        toSubscribe(mService.getBrokerListResult(version, map), subscriber);
    }

    /**
     * Callers pass pager, pageSize, version, keyword, status; the service receives version first.
     * completionApprovalList uses the same order.
     */
    public void getBrokerModifyList(Subscriber<DaYi56ResultData<BrokerModifyListBean>> subscriber, int pager, int pageSize, String version, String keyword, int status) {
        toSubscribe(mService.getBrokerModifyList(version, pager, pageSize, keyword, status), subscriber);
    }

    public void getBrokerWorkTogether(Subscriber<DaYi56ResultData<WorkTogetherListBean>> subscriber, String status, Integer pageIndex, Integer pageSize) {
        toSubscribe(mService.getBrokerWorkTogether(status, pageIndex, pageSize), subscriber);
    }

    public void getBusinessLicense(Subscriber<DaYi56ResultData<String>> subscriber, String version) {
        toSubscribe(mService.getBusinessLicense(version), subscriber);
    }

    public void getCacheByKey(Subscriber<DaYi56ResultData<String>> subscriber, String key) {
        toSubscribe(mService.getCacheByKey(key), subscriber);
    }

    /**
     * Same reordering as completionApprovalList, with one more int, type, appended last on both
     * sides.
     */
    public void getCancelList(Subscriber<DaYi56ResultData<CancelListBean>> subscriber, int pager, int pageSize, String version, String keyword, int status, int type) {
        toSubscribe(mService.getCancelList(version, pager, pageSize, keyword, status, type), subscriber);
    }

    public void getCarList(Subscriber<DaYi56ResultData<ArrayList<CarBean>>> subscriber, String version, String data) {
        toSubscribe(mService.getCarList(version, data), subscriber);
    }

    public void getCurBoradQuery(Subscriber<DaYi56ResultData<DataBoardOrderBean2>> subscriber, Map<String, Object> map) {
        toSubscribe(mService.getCurBoradQuery(map), subscriber);
    }

    /**
     * getDataBoardData and getDataBoardDayData take the same two time Strings unchanged and answer
     * the same list type, but call different service methods.
     */
    public void getDataBoardData(Subscriber<DaYi56ResultData<ArrayList<DataBoardDetailBean>>> subscriber, String startTime, String endTime) {
        toSubscribe(mService.getDataBoardData(startTime, endTime), subscriber);
    }

    public void getDataBoardDayData(Subscriber<DaYi56ResultData<ArrayList<DataBoardDetailBean>>> subscriber, String startTime, String endTime) {
        toSubscribe(mService.getDataBoardDayData(startTime, endTime), subscriber);
    }

    public void getDriverEntity(Subscriber<DaYi56ResultData<DriverListBean>> subscriber, String version, Map<String, Object> map) {
        toSubscribe(mService.getDriverEntity(version, map), subscriber);
    }

    /**
     * The driver id is an int here, but a String in getDriverMsg(version, id), which answers with
     * the same DriverInfoBean.
     */
    public void getDriverInfo(Subscriber<DaYi56ResultData<DriverInfoBean>> subscriber, String version, int driverId) {
        toSubscribe(mService.getDriverInfo(version, driverId), subscriber);
    }

    public void getDriverListResult(Subscriber<DaYi56ResultData<DriverSearchListBean>> subscriber, String version, Map<String, Object> map) {
        toSubscribe(mService.getDriverListResult(version, map), subscriber);
    }

    /**
     * This overload answers with one DriverInfoBean. The overload below takes a query map and
     * answers with a list of SearchBrokerBean; the argument types alone decide which one is
     * called.
     */
    public void getDriverMsg(Subscriber<DaYi56ResultData<DriverInfoBean>> subscriber, String version, String id) {
        toSubscribe(mService.getDriverMsg(version, id), subscriber);
    }

    public void getDriverMsg(Subscriber<DaYi56ResultData<ArrayList<SearchBrokerBean>>> subscriber, Map<String, Object> queryMap) {
        toSubscribe(mService.getDriverMsg(queryMap), subscriber);
    }

    /**
     * type is a boxed Integer, passed through with id unchanged; what each value selects is
     * decided by the service.
     */
    public void getDriverOrVehicle(Subscriber<DaYi56ResultData<BrokerInfoBean>> subscriber, String id, Integer type) {
        toSubscribe(mService.getDriverOrVehicle(id, type), subscriber);
    }

    public void getDriverWorkTogether(Subscriber<DaYi56ResultData<WorkTogetherListBean>> subscriber, String status, Integer pageIndex, Integer pageSize) {
        toSubscribe(mService.getDriverWorkTogether(status, pageIndex, pageSize), subscriber);
    }

    public void getExceptionBillList(Subscriber<DaYi56ResultData<WayBillBean>> subscriber, Map<String, Object> map) {
        toSubscribe(mService.getExceptionBillList(map), subscriber);
    }

    public void getFenrunRatioMax(Subscriber<DaYi56ResultData<RatioMaxBean>> subscriber, Map<String, Object> params) {
        toSubscribe(mService.getFenrunRatioMax(params), subscriber);
    }

    public void getKindDetail(Subscriber<DaYi56ResultData<KindBean>> subscriber, String version, String kindId) {
        toSubscribe(mService.getKindDetail(version, kindId), subscriber);
    }

    public void getKindList(Subscriber<DaYi56ResultData<ArrayList<KindBean>>> subscriber, String version) {
        toSubscribe(mService.getKindList(version), subscriber);
    }

    public void getLatest(Subscriber<DaYi56ResultData<OilMessageBean>> subscriber, int oilType) {
        toSubscribe(mService.getLatest(oilType), subscriber);
    }

    public void getModifyTimes(Subscriber<DaYi56ResultData<Integer>> subscriber, String wayBillNumber, int type) {
        toSubscribe(mService.getModifyTimes(wayBillNumber, type), subscriber);
    }

    public void getOrderAbnormalCount(Subscriber<DaYi56ResultData<AbnormalCountBean>> subscriber) {
        toSubscribe(mService.getOrderAbnormalCount(), subscriber);
    }

    public void getPageBrokerListResult(Subscriber<DaYi56ResultData<BrokerListBean>> subscriber, Map<String, Object> map) {
        toSubscribe(mService.getPageBrokerListResult(map), subscriber);
    }

    /**
     * The reply is typed as List here and in the other RspDrawerBean, CompanyBean, DrawerBean,
     * TagBean and PushDriverBean calls, but as ArrayList elsewhere in this class.
     */
    public void getPayApplyDraweeList(Subscriber<DaYi56ResultData<List<RspDrawerBean>>> subscriber, String version) {
        toSubscribe(mService.getPayApplyDraweeList(version), subscriber);
    }

    /**
     * Callers pass page, pageSize, payType, version, checkAll, params; the service receives
     * version first and the rest in their original order.
     */
    public void getPayApplyList(Subscriber<DaYi56ResultData<PayApplyListBean>> subscriber, int page, int pageSize, int payType, String version, String checkAll, Map<String, Object> params) {
        toSubscribe(mService.getPayApplyList(version, page, pageSize, payType, checkAll, params), subscriber);
    }

    /**
     * The caller gives id before version, but the service receives version first. Both are
     * Strings, so a swapped call site compiles without error.
     */
    public void getPaymentRecordDetail(Subscriber<DaYi56ResultData<PaymentRecordDetailBean>> subscriber, String id, String version) {
        toSubscribe(mService.getPaymentRecordDetail(version, id), subscriber);
    }

    /**
     * The caller order is map, version, page, pageSize, billType; the service receives version,
     * map, page, pageSize, billType.
     */
    public void getPaymentRecordList(Subscriber<DaYi56ResultData<PaymentRecordBean>> subscriber, Map<String, Object> map, String version, int page, int pageSize, String billType) {
        toSubscribe(mService.getPaymentRecordList(version, map, page, pageSize, billType), subscriber);
    }

    public void getPlanDetail(Subscriber<DaYi56ResultData<PlanDetailBean>> subscriber, String version, int planId) {
        toSubscribe(mService.getPlanDetail(version, planId), subscriber);
    }

    public void getPlanListEntityResult(Subscriber<DaYi56ResultData<PlanListBean>> subscriber, Map<String, Object> map) {
        toSubscribe(mService.getPlanListEntityResult(map), subscriber);
    }

    public void getPlanShuntDetailRequest(Subscriber<DaYi56ResultData<PlanDetailBean>> subscriber, String id) {
        toSubscribe(mService.getPlanShuntDetailRequest(id), subscriber);
    }

    /**
     * searchStr is passed through unchanged with the paging values.
     */
    public void getPurchaseOrderList(Subscriber<DaYi56ResultData<PurchaseOrderListBean>> subscriber, int pageIndex, int pageSize, String searchStr) {
        toSubscribe(mService.getPurchaseOrderList(pageIndex, pageSize, searchStr), subscriber);
    }

    /**
     * The caller gives orderId then version, and the service receives them the other way round.
     * getTrackLog does the same.
     */
    public void getRealTimeData(Subscriber<DaYi56ResultData<RealTimeBean>> subscriber, String orderId, String version) {
        toSubscribe(mService.getRealTimeData(version, orderId), subscriber);
    }

    /**
     * This is the only request map here typed Map<String, String>, so all its values must be
     * Strings.
     */
    public void getReceiverList(Subscriber<DaYi56ResultData<ReceiverListBean>> subscriber, Map<String, String> param) {
        toSubscribe(mService.getReceiverList(param), subscriber);
    }

    public void getRepayMsg(Subscriber<DaYi56ResultData<PayMsgBean>> subscriber, String version, ArrayList<Long> cids) {
        toSubscribe(mService.getRepayMsg(version, cids), subscriber);
    }

    public void getRouteList(Subscriber<DaYi56ResultData<ArrayList<RouteBean>>> subscriber, String version, String routeName) {
        toSubscribe(mService.getRouteList(version, routeName), subscriber);
    }

    public void getSearchBrokerListResult(Subscriber<DaYi56ResultData<SearchBrokerListBean>> subscriber, String version, Map<String, Object> map) {
        toSubscribe(mService.getSearchBrokerListResult(version, map), subscriber);
    }

    public void getShipInfo(Subscriber<DaYi56ResultData<ShipInfoBean>> subscriber, String version, int shipId) {
        toSubscribe(mService.getShipInfo(version, shipId), subscriber);
    }

    public void getShipMsg(Subscriber<DaYi56ResultData<ShipInfoBean>> subscriber, String version, String shipOwnerId) {
        toSubscribe(mService.getShipMsg(version, shipOwnerId), subscriber);
    }

    /**
     * The caller order is type, version, addr; the service receives version, type, addr.
     */
    public void getShipperAddressList(Subscriber<DaYi56ResultData<ArrayList<AddressBean>>> subscriber, String type, String version, String addr) {
        toSubscribe(mService.getShipperAddressList(version, type, addr), subscriber);
    }

    public void getShipperCredit(Subscriber<DaYi56ResultData<CreditBean>> subscriber) {
        toSubscribe(mService.getShipperCredit(), subscriber);
    }

    public void getShuntListRequest(Subscriber<DaYi56ResultData<PlanListBean>> subscriber, Map<String, Object> map) {
        toSubscribe(mService.getShuntListRequest(map), subscriber);
    }

    /**
     * As in getRealTimeData, orderId comes first from the caller and second to the service.
     */
    public void getTrackLog(Subscriber<DaYi56ResultData<RealTimeBean>> subscriber, String orderId, String version) {
        toSubscribe(mService.getTrackLog(version, orderId), subscriber);
    }

    public void getUnitType(Subscriber<DaYi56ResultData<UnitBean>> subscriber, String type) {
        toSubscribe(mService.getUnitType(type), subscriber);
    }

    public void getWayBillList(Subscriber<DaYi56ResultData<WayBillBean>> subscriber, Map<String, Object> params) {
        toSubscribe(mService.getWayBillList(params), subscriber);
    }

    /**
     * blockStatus is a boxed Boolean, so null is forwarded as null. getBlackDriverList takes a
     * primitive instead.
     */
    public void getWayDriverList(Subscriber<DaYi56ResultData<DriverListBean>> subscriber, Integer pageIndex, Integer pageSize, String queryLike, Boolean blockStatus) {
        toSubscribe(mService.getWayDriverList(pageIndex, pageSize, queryLike, blockStatus), subscriber);
    }

    public void getWayShipList(Subscriber<DaYi56ResultData<ShipListBean>> subscriber, Integer pageIndex, Integer pageSize, String query) {
        toSubscribe(mService.getWayShipList(pageIndex, pageSize, query), subscriber);
    }

    public void listNearDriverIds(Subscriber<DaYi56ResultData<ArrayList<Long>>> subscriber, String version, String params) {
        toSubscribe(mService.listNearDriverIds(version, params), subscriber);
    }

    public void modifyPlan(Subscriber<DaYi56ResultData<String>> subscriber, PlanDetailBean bean) {
        toSubscribe(mService.modifyPlan(bean), subscriber);
    }

    /**
     * The ship map goes to the service as it is, with no copy and no version added.
     */
    public void modifyShip(Subscriber<DaYi56ResultData<String>> subscriber, Map<String, Object> map) {
        toSubscribe(mService.modifyShip(map), subscriber);
    }

    public void newPublish(Subscriber<DaYi56ResultData<String>> subscriber, PlanDetailBean bean) {
        toSubscribe(mService.newPublish(bean), subscriber);
    }

    /**
     * The body has the single key "noticeId".
     */
    public void noticeConfirm(Subscriber<DaYi56ResultData<Boolean>> subscriber, String noticeId) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("noticeId", noticeId);
        toSubscribe(mService.noticeConfirm(body), subscriber);
    }

    public void ocrIDCardBack(Subscriber<DaYi56ResultData<OcrIdCardFaceEntity>> subscriber, File filePath) {
        toSubscribe(mService.ocrIDCardBack(toFilePart(filePath)), subscriber);
    }

    public void ocrIDCardFace(Subscriber<DaYi56ResultData<OcrIdCardFaceEntity>> subscriber, File filePath) {
        toSubscribe(mService.ocrIDCardFace(toFilePart(filePath)), subscriber);
    }

    public void personalCertify(Subscriber<DaYi56ResultData<Long>> subscriber, AuthPersonRequest authPersonRequest) {
        toSubscribe(mService.personalCertify(authPersonRequest), subscriber);
    }

    public void policyNoticeGet(Subscriber<DaYi56ResultData<ArrayList<NoticeBean>>> subscriber, String status) {
        toSubscribe(mService.policyNoticeGet(status), subscriber);
    }

    public void postAgree(Subscriber<DaYi56ResultData<String>> subscriber, String version, PostAgreeBean bean) {
        toSubscribe(mService.postAgree(version, bean), subscriber);
    }

    /**
     * Copies paramBody into a new map, so the caller's map is left untouched, then puts version
     * last. A "version" already in paramBody is therefore replaced: {"orderId": "7", "version":
     * "x"} with version "v2" is sent as {"orderId": "7", "version": "v2"}. A null paramBody throws
     * NullPointerException in the HashMap constructor.
     */
    public void postCount(Subscriber<DaYi56ResultData<SignMoneyBean>> subscriber, String version, Map<String, Object> paramBody) {
        HashMap<String, Object> body = new HashMap<>(paramBody);
        body.put("version", version);
        toSubscribe(mService.postCount(body), subscriber);
    }

    public void queryCompanyByTYC(Subscriber<DaYi56ResultData<CompanyByTYC>> subscriber, String authName) {
        toSubscribe(mService.queryCompanyByTYC(authName), subscriber);
    }

    public void queryReferencePrice(Subscriber<DaYi56ResultData<ArrayList<TransportationPrice>>> subscriber, Map<String, Object> map) {
        toSubscribe(mService.queryReferencePrice(map), subscriber);
    }

    public void queryVolume(Subscriber<DaYi56ResultData<TransportationNum>> subscriber, Map<String, Object> map) {
        toSubscribe(mService.queryVolume(map), subscriber);
    }

    public void readByType(Subscriber<DaYi56ResultData<Boolean>> subscriber, MessageReadBean messageReadBean) {
        toSubscribe(mService.readByType(messageReadBean), subscriber);
    }

    /**
     * Builds a four-key body from fileName, orderId, partyId and relateObjectType, all Strings.
     * There is no version key.
     */
    public void recognize(Subscriber<DaYi56ResultData<RecognizeBean>> subscriber, String fileName, String orderId, String partyId, String relateObjectType) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("fileName", fileName);
        body.put("orderId", orderId);
        body.put("partyId", partyId);
        body.put("relateObjectType", relateObjectType);
        toSubscribe(mService.recognize(body), subscriber);
    }

    /**
     * The waybillId goes to the service as a plain argument here, while unRecommendAdvantageRoute
     * wraps it in a body under "waybillId".
     */
    public void recommendAdvantageRoute(Subscriber<DaYi56ResultData<RecommendAdvantageRouteBean>> subscriber, Long waybillId) {
        toSubscribe(mService.recommendAdvantageRoute(waybillId), subscriber);
    }

    public void requestAccountDetail(Subscriber<DaYi56ResultData<PayOilDetailBean>> subscriber, String version) {
        toSubscribe(mService.requestAccountDetail(version), subscriber);
    }

    public void requestApply(Subscriber<DaYi56ResultData<String>> subscriber, String version, PostAgreeBean entity) {
        toSubscribe(mService.requestApply(version, entity), subscriber);
    }

    /**
     * The body holds the caller's ids list itself, not a copy, together with "applyRemark".
     */
    public void requestApplyBill(Subscriber<DaYi56ResultData<String>> subscriber, ArrayList<String> ids, String applyRemark) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("ids", ids);
        body.put("applyRemark", applyRemark);
        toSubscribe(mService.requestApplyBill(body), subscriber);
    }

    /**
     * The caller gives applyNo then version; the service receives version first. requestApplyInfo
     * and requestOilApplyInfo reorder their arguments the same way.
     */
    public void requestApplyDetail(Subscriber<DaYi56ResultData<PayApplyDetailBean>> subscriber, String applyNo, String version) {
        toSubscribe(mService.requestApplyDetail(version, applyNo), subscriber);
    }

    public void requestApplyInfo(Subscriber<DaYi56ResultData<PayApplyInfo>> subscriber, ArrayList<String> applyNos, String version) {
        toSubscribe(mService.requestApplyInfo(version, applyNos), subscriber);
    }

    /**
     * Here "orderNo" holds a single String. The three requestCancelOrderReq methods below put an
     * ArrayList<String> under the same key, so the value type depends on which method is called.
     */
    public void requestCancelOrder(Subscriber<DaYi56ResultData<Boolean>> subscriber, String version, String orderNo) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("orderNo", orderNo);
        toSubscribe(mService.requestCancelOrder(version, body), subscriber);
    }

    /**
     * requestCancelOrderReq, requestCancelOrderReqAgree and requestCancelOrderReqReject build the
     * same {"orderNo": list} body and differ only in the service method they call.
     */
    public void requestCancelOrderReq(Subscriber<DaYi56ResultData<Boolean>> subscriber, String version, ArrayList<String> orderNo) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("orderNo", orderNo);
        toSubscribe(mService.requestCancelOrderReq(version, body), subscriber);
    }

    public void requestCancelOrderReqAgree(Subscriber<DaYi56ResultData<Boolean>> subscriber, String version, ArrayList<String> orderNo) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("orderNo", orderNo);
        toSubscribe(mService.requestCancelOrderReqAgree(version, body), subscriber);
    }

    public void requestCancelOrderReqReject(Subscriber<DaYi56ResultData<Boolean>> subscriber, String version, ArrayList<String> orderNo) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("orderNo", orderNo);
        toSubscribe(mService.requestCancelOrderReqReject(version, body), subscriber);
    }

    /**
     * Both the SMS code and the new password travel in the body under "smsCode" and "pswd"; the
     * version goes separately.
     */
    public void requestChange(Subscriber<DaYi56ResultData<String>> subscriber, String version, String smsCode, String pswd) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("smsCode", smsCode);
        body.put("pswd", pswd);
        toSubscribe(mService.requestChange(version, body), subscriber);
    }

    /**
     * The body has the single key "id".
     */
    public void requestClosePlan(Subscriber<DaYi56ResultData<String>> subscriber, String id) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("id", id);
        toSubscribe(mService.requestClosePlan(body), subscriber);
    }

    public void requestCode(Subscriber<DaYi56ResultData<String>> subscriber, String version, String phone) {
        toSubscribe(mService.requestCode(version, phone), subscriber);
    }

    public void requestCompanyDetail(Subscriber<DaYi56ResultData<UserCompanyBean>> subscriber, String userPartyId) {
        toSubscribe(mService.requestCompanyDetail(userPartyId), subscriber);
    }

    public void requestContract(Subscriber<DaYi56ResultData<List<CompanyBean>>> subscriber, String version) {
        toSubscribe(mService.requestContract(version), subscriber);
    }

    public void requestContractDetail(Subscriber<DaYi56ResultData<CompanyBean>> subscriber, String id) {
        toSubscribe(mService.requestContractDetail(id), subscriber);
    }

    public void requestContractListShunt(Subscriber<DaYi56ResultData<List<CompanyBean>>> subscriber, String version) {
        toSubscribe(mService.requestContractListShunt(version), subscriber);
    }

    public void requestDraweeCompany(Subscriber<DaYi56ResultData<List<DrawerBean>>> subscriber, String version, Map<String, Object> map) {
        toSubscribe(mService.requestDraweeCompany(version, map), subscriber);
    }

    public void requestDraweeCompanyList(Subscriber<DaYi56ResultData<DraweeCompanyBeanList>> subscriber, String version, Map<String, Object> map) {
        toSubscribe(mService.requestDraweeCompanyList(version, map), subscriber);
    }

    public void requestDriver(Subscriber<DaYi56ResultData<List<PushDriverBean>>> subscriber, String version, int id) {
        toSubscribe(mService.requestDriver(version, id), subscriber);
    }

    /**
     * The caller order version, type, ticket is kept when calling the service;
     * requestFaceVerifyTimes does the same with driverUserId in place of type.
     */
    public void requestFaceMsg(Subscriber<DaYi56ResultData<FaceMsgBean>> subscriber, String version, int type, String ticket) {
        toSubscribe(mService.requestFaceMsg(version, type, ticket), subscriber);
    }

    public void requestFaceVerifyTimes(Subscriber<DaYi56ResultData<FaceVerifyBean>> subscriber, String version, int driverUserId, String ticket) {
        toSubscribe(mService.requestFaceVerifyTimes(version, driverUserId, ticket), subscriber);
    }

    public void requestGoodsUnit(Subscriber<DaYi56ResultData<ArrayList<UnitBean>>> subscriber, String version, int id) {
        toSubscribe(mService.requestGoodsUnit(version, id), subscriber);
    }

    public void requestInvoicesCompany(Subscriber<DaYi56ResultData<List<DrawerBean>>> subscriber, String version, Map<String, Object> map) {
        toSubscribe(mService.requestInvoicesCompany(version, map), subscriber);
    }

    public void requestLoginFaceMsg(Subscriber<DaYi56ResultData<LoginFaceMsgBean>> subscriber, String ticket) {
        toSubscribe(mService.requestLoginFaceMsg(ticket), subscriber);
    }

    public void requestOilApplyInfo(Subscriber<DaYi56ResultData<ArrayList<PayOilApplyInfo>>> subscriber, ArrayList<String> applyNos, String version) {
        toSubscribe(mService.requestOilApplyInfo(version, applyNos), subscriber);
    }

    /**
     * The body has two keys, "wayBillId" and "reason", and no version.
     */
    public void requestOrderCancel(Subscriber<DaYi56ResultData<String>> subscriber, String wayBillId, String reason) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("wayBillId", wayBillId);
        body.put("reason", reason);
        toSubscribe(mService.requestOrderCancel(body), subscriber);
    }

    /**
     * Builds a twelve-key body with version inside it. unloadCapacity is a double, so it is stored
     * as a boxed Double, while takeCapacity and the two shipper capacities are Strings; the body
     * mixes types for related keys.
     */
    public void requestOrderModify(Subscriber<DaYi56ResultData<Boolean>> subscriber, String version, String orderId, String takeTime, String unloadTime, String takeCapacity, double unloadCapacity, ArrayList<String> takeDoc, ArrayList<String> unloadDoc, ArrayList<String> delTakeDoc, ArrayList<String> delUnloadDoc, String shipperTakeCapacity, String shipperUnloadCapacity) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("version", version);
        body.put("orderId", orderId);
        body.put("takeTime", takeTime);
        body.put("unloadTime", unloadTime);
        body.put("takeCapacity", takeCapacity);
        body.put("unloadCapacity", unloadCapacity);
        body.put("takeDoc", takeDoc);
        body.put("unloadDoc", unloadDoc);
        body.put("delTakeDoc", delTakeDoc);
        body.put("delUnloadDoc", delUnloadDoc);
        body.put("shipperTakeCapacity", shipperTakeCapacity);
        body.put("shipperUnloadCapacity", shipperUnloadCapacity);
        toSubscribe(mService.requestOrderModify(body), subscriber);
    }

    /**
     * Sends the same six keys as changePoundCommit, but without "reason", to a different service
     * method.
     */
    public void requestOrderModifyPound(Subscriber<DaYi56ResultData<Boolean>> subscriber, String version, String orderId, ArrayList<String> takeDoc, ArrayList<String> unloadDoc, ArrayList<String> delTakeDoc, ArrayList<String> delUnloadDoc) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("version", version);
        body.put("orderId", orderId);
        body.put("takeDoc", takeDoc);
        body.put("unloadDoc", unloadDoc);
        body.put("delTakeDoc", delTakeDoc);
        body.put("delUnloadDoc", delUnloadDoc);
        toSubscribe(mService.requestOrderModifyPound(body), subscriber);
    }

    /**
     * paymentAmount and applyServiceAmount are Strings, so nothing here parses or range-checks
     * them; version goes separately from the three-key body.
     */
    public void requestPay(Subscriber<DaYi56ResultData<String>> subscriber, String version, String orderId, String paymentAmount, String applyServiceAmount) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("orderId", orderId);
        body.put("paymentAmount", paymentAmount);
        body.put("applyServiceAmount", applyServiceAmount);
        toSubscribe(mService.requestPay(version, body), subscriber);
    }

    public void requestPayCode(Subscriber<DaYi56ResultData<String>> subscriber, String version, String phone) {
        toSubscribe(mService.requestPayCode(version, phone), subscriber);
    }

    /**
     * Builds a six-key body. shipperId, bankId and oilAmount are ints and are autoboxed to
     * Integer, so oilAmount can only carry whole numbers. isFreight is autoboxed to Boolean.
     */
    public void requestPayCommit(Subscriber<DaYi56ResultData<Integer>> subscriber, String version, ArrayList<String> ids, String deliveryMasterTel, int shipperId, int bankId, int oilAmount, boolean isFreight) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("ids", ids);
        body.put("deliveryMasterTel", deliveryMasterTel);
        body.put("shipperId", shipperId);
        body.put("bankId", bankId);
        body.put("oilAmount", oilAmount);
        body.put("isFreight", isFreight);
        toSubscribe(mService.requestPayCommit(version, body), subscriber);
    }

    public void requestPlanDetailMsg(Subscriber<DaYi56ResultData<PlanDetailBean>> subscriber, String id) {
        toSubscribe(mService.requestPlanDetailMsg(id), subscriber);
    }

    public void requestPlanStatistic(Subscriber<DaYi56ResultData<StatisticBean>> subscriber, String version, String id) {
        toSubscribe(mService.requestPlanStatistic(version, id), subscriber);
    }

    /**
     * The caller order version, pageIndex, pageSize, query, mStatus is kept when calling the
     * service.
     */
    public void requestPlanStatisticDetail(Subscriber<DaYi56ResultData<TotalCarListBean>> subscriber, String version, int pageIndex, int pageSize, String query, int mStatus) {
        toSubscribe(mService.requestPlanStatisticDetail(version, pageIndex, pageSize, query, mStatus), subscriber);
    }

    public void requestQuickFill(Subscriber<DaYi56ResultData<QuickFillBean>> subscriber) {
        toSubscribe(mService.requestQuickFill(), subscriber);
    }

    public void requestQuota(Subscriber<DaYi56ResultData<ShipperDetailBean>> subscriber, String version, String partyId) {
        toSubscribe(mService.requestQuota(version, partyId), subscriber);
    }

    /**
     * requestReject and requestVerify build the same {"list": list} body from the caller's list,
     * take version last and pass it first, and differ only in their service method and reply type.
     */
    public void requestReject(Subscriber<DaYi56ResultData<Integer>> subscriber, ArrayList<String> list, String version) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("list", list);
        toSubscribe(mService.requestReject(version, body), subscriber);
    }

    /**
     * The url String and the params map both go to the service unchanged.
     */
    public void requestSendResult(Subscriber<DaYi56ResultData<String>> subscriber, String url, Map<String, Object> params) {
        toSubscribe(mService.requestSendResult(url, params), subscriber);
    }

    public void requestTag(Subscriber<DaYi56ResultData<List<TagBean>>> subscriber, String version) {
        toSubscribe(mService.requestTag(version), subscriber);
    }

    public void requestVerify(Subscriber<DaYi56ResultData<QuotaVerifyBean>> subscriber, ArrayList<String> list, String version) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("list", list);
        toSubscribe(mService.requestVerify(version, body), subscriber);
    }

    public void requestWayBill(Subscriber<DaYi56ResultData<OrderDetailBean>> subscriber, String version, String id) {
        toSubscribe(mService.requestWayBill(version, id), subscriber);
    }

    public void requestWayBillDetail(Subscriber<DaYi56ResultData<OrderDetailBean>> subscriber, String version, String wayBillId) {
        toSubscribe(mService.requestWayBillDetail(version, wayBillId), subscriber);
    }

    /**
     * Copies the map because a Map<String, ?> cannot be passed where a Map<String, Object> is
     * expected. The copy also means changes the caller makes to its map after this call do not
     * reach the request.
     */
    public void routeName(Subscriber<DaYi56ResultData<Boolean>> subscriber, String version, Map<String, ?> map) {
        toSubscribe(mService.routeName(version, new HashMap<String, Object>(map)), subscriber);
    }

    /**
     * params is forwarded as it is, not copied, unlike in routeName.
     */
    public void saveFaceResult(Subscriber<DaYi56ResultData<Boolean>> subscriber, String version, Map<String, Object> params) {
        toSubscribe(mService.saveFaceResult(version, params), subscriber);
    }

    public void saveNewReceiver(Subscriber<DaYi56ResultData<String>> subscriber, Map<String, Object> param) {
        toSubscribe(mService.saveNewReceiver(param), subscriber);
    }

    public void servicePolicyMatch(Subscriber<DaYi56ResultData<Boolean>> subscriber, String version, String params) {
        toSubscribe(mService.servicePolicyMatch(version, params), subscriber);
    }

    /**
     * Sends the same {"id", "status"} body as blockOrNotBroker, through setDriverBlack's own
     * service method.
     */
    public void setDriverBlack(Subscriber<DaYi56ResultData<Boolean>> subscriber, String id, boolean status) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("id", id);
        body.put("status", status);
        toSubscribe(mService.setDriverBlack(body), subscriber);
    }

    /**
     * userId is a primitive long, and accountType and monthDiff are ints; all are passed through
     * with version first, as the caller gives them.
     */
    public void shipperAccount(Subscriber<DaYi56ResultData<Double>> subscriber, String version, long userId, int accountType, int monthDiff) {
        toSubscribe(mService.shipperAccount(version, userId, accountType, monthDiff), subscriber);
    }

    /**
     * Builds an eight-key address body. The type int is autoboxed to Integer and lon and lat to
     * Double. The version, given last by the caller, goes to the service as a separate first
     * argument and is not in the body.
     */
    public void shipperAddressCreate(Subscriber<DaYi56ResultData<Long>> subscriber, int type, String county, String addrDetail, String addrAlias, double lon, double lat, String contacts, String contactsTel, String version) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("type", type);
        body.put("county", county);
        body.put("addrDetail", addrDetail);
        body.put("addrAlias", addrAlias);
        body.put("lon", lon);
        body.put("lat", lat);
        body.put("contacts", contacts);
        body.put("contactsTel", contactsTel);
        toSubscribe(mService.shipperAddressCreate(version, body), subscriber);
    }

    /**
     * Reads scores for a waybill. shipperOrderScore writes them back as a list of the same
     * ScoreBean type.
     */
    public void shipperGetOrderScore(Subscriber<DaYi56ResultData<ArrayList<ScoreBean>>> subscriber, String wayBillNumber, String type) {
        toSubscribe(mService.shipperGetOrderScore(wayBillNumber, type), subscriber);
    }

    /**
     * Builds a three-key body holding the caller's listScore list itself, not a copy.
     */
    public void shipperOrderScore(Subscriber<DaYi56ResultData<Boolean>> subscriber, String wayBillNumber, ArrayList<ScoreBean> listScore, String type) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("wayBillNumber", wayBillNumber);
        body.put("listScore", listScore);
        body.put("type", type);
        toSubscribe(mService.shipperOrderScore(body), subscriber);
    }

    public void shipperUserParties(Subscriber<DaYi56ResultData<UserCompanyListBean>> subscriber) {
        toSubscribe(mService.shipperUserParties(), subscriber);
    }

    public void shuntPublish(Subscriber<DaYi56ResultData<String>> subscriber, Map<String, Object> map) {
        toSubscribe(mService.shuntPublish(map), subscriber);
    }

    /** The body that the shunt and the multiple sign share. */
    private static HashMap<String, Object> splitSignBody(String version, String orderId, String signCapacity, String totalAmount, String status, ArrayList<String> takeDoc, ArrayList<String> unloadDoc, ArrayList<String> delTakeDoc, ArrayList<String> delUnloadDoc, int deductionType, String deductionAmount, String signComment, double freightSubsidy, double otherDeduction, String takeCapacity, String unloadCapacity, String otherDeductionComment, String subsidyComment) {
        // Creates a new map on every call, so submitMulSign and submitShuntSign can each add their
        // own keys without affecting the other. It holds 18 keys, with version inside the body.
        // deductionType is autoboxed to Integer, freightSubsidy and otherDeduction to Double, and
        // the four lists are the caller's own objects.
        HashMap<String, Object> body = new HashMap<>();
        body.put("version", version);
        body.put("orderId", orderId);
        body.put("signCapacity", signCapacity);
        body.put("totalAmount", totalAmount);
        body.put("status", status);
        body.put("takeDoc", takeDoc);
        body.put("unloadDoc", unloadDoc);
        body.put("delTakeDoc", delTakeDoc);
        body.put("delUnloadDoc", delUnloadDoc);
        body.put("deductionType", deductionType);
        body.put("deductionAmount", deductionAmount);
        body.put("signComment", signComment);
        body.put("freightSubsidy", freightSubsidy);
        body.put("otherDeduction", otherDeduction);
        body.put("takeCapacity", takeCapacity);
        body.put("unloadCapacity", unloadCapacity);
        body.put("otherDeductionComment", otherDeductionComment);
        body.put("subsidyComment", subsidyComment);
        return body;
    }

    /**
     * Adds "shuntPrice" as a boxed Double and "type" to the shared body, for 20 keys in total.
     */
    public void submitMulSign(Subscriber<DaYi56ResultData<String>> subscriber, String version, String orderId, String signCapacity, String totalAmount, String status, ArrayList<String> takeDoc, ArrayList<String> unloadDoc, ArrayList<String> delTakeDoc, ArrayList<String> delUnloadDoc, int deductionType, String deductionAmount, String signComment, double freightSubsidy, double otherDeduction, String takeCapacity, String unloadCapacity, String otherDeductionComment, String subsidyComment, double shuntPrice, String type) {
        HashMap<String, Object> body = splitSignBody(version, orderId, signCapacity, totalAmount, status, takeDoc, unloadDoc, delTakeDoc, delUnloadDoc, deductionType, deductionAmount, signComment, freightSubsidy, otherDeduction, takeCapacity, unloadCapacity, otherDeductionComment, subsidyComment);
        body.put("shuntPrice", shuntPrice);
        body.put("type", type);
        toSubscribe(mService.submitMulSign(body), subscriber);
    }

    /**
     * Builds its own map instead of using splitSignBody, yet it contains all 18 of that method's
     * keys plus ten more, 28 in total. A change to one of the shared keys therefore has to be made
     * in both places.
     */
    public void submitPostSign(Subscriber<DaYi56ResultData<String>> subscriber, String version, String orderId, String signCapacity, String signPrice, String signPriceTax, String changeAmount, String totalAmount, String oilcardMode, String oilcardAmount, String status, ArrayList<String> takeDoc, ArrayList<String> unloadDoc, ArrayList<String> delTakeDoc, ArrayList<String> delUnloadDoc, int deductionType, boolean deducteInfo, String deductionAmount, String infoFee, String shipperTakeCapacity, String shipperUnloadCapacity, String signComment, double freightSubsidy, double otherDeduction, String takeCapacity, String unloadCapacity, String otherDeductionComment, String subsidyComment, OrderProfitShare orderProfitShare) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("version", version);
        body.put("orderId", orderId);
        body.put("signCapacity", signCapacity);
        body.put("signPrice", signPrice);
        body.put("signPriceTax", signPriceTax);
        body.put("changeAmount", changeAmount);
        body.put("totalAmount", totalAmount);
        body.put("oilcardMode", oilcardMode);
        body.put("oilcardAmount", oilcardAmount);
        body.put("status", status);
        body.put("takeDoc", takeDoc);
        body.put("unloadDoc", unloadDoc);
        body.put("delTakeDoc", delTakeDoc);
        body.put("delUnloadDoc", delUnloadDoc);
        body.put("deductionType", deductionType);
        // The deducteInfo key keeps that exact spelling and carries a boxed Boolean, alongside the
        // String "infoFee".
        body.put("deducteInfo", deducteInfo);
        body.put("deductionAmount", deductionAmount);
        body.put("infoFee", infoFee);
        body.put("shipperTakeCapacity", shipperTakeCapacity);
        body.put("shipperUnloadCapacity", shipperUnloadCapacity);
        body.put("signComment", signComment);
        body.put("freightSubsidy", freightSubsidy);
        body.put("otherDeduction", otherDeduction);
        body.put("takeCapacity", takeCapacity);
        body.put("unloadCapacity", unloadCapacity);
        body.put("otherDeductionComment", otherDeductionComment);
        body.put("subsidyComment", subsidyComment);
        // The key is "orderProfitShareModifyDTO", not the parameter name, and its value is the
        // OrderProfitShare object itself.
        body.put("orderProfitShareModifyDTO", orderProfitShare);
        toSubscribe(mService.submitPostSign(body), subscriber);
    }

    /**
     * Adds only "changeAmount" to the shared body, for 19 keys in total; submitPostSign also sends
     * "changeAmount", but inside its own map.
     */
    public void submitShuntSign(Subscriber<DaYi56ResultData<String>> subscriber, String version, String orderId, String signCapacity, String totalAmount, String status, ArrayList<String> takeDoc, ArrayList<String> unloadDoc, ArrayList<String> delTakeDoc, ArrayList<String> delUnloadDoc, int deductionType, String deductionAmount, String signComment, double freightSubsidy, double otherDeduction, String takeCapacity, String unloadCapacity, String otherDeductionComment, String subsidyComment, String changeAmount) {
        HashMap<String, Object> body = splitSignBody(version, orderId, signCapacity, totalAmount, status, takeDoc, unloadDoc, delTakeDoc, delUnloadDoc, deductionType, deductionAmount, signComment, freightSubsidy, otherDeduction, takeCapacity, unloadCapacity, otherDeductionComment, subsidyComment);
        body.put("changeAmount", changeAmount);
        toSubscribe(mService.submitShuntSign(body), subscriber);
    }

    /**
     * The boxed Long waybillId goes into the body under "waybillId", so a null id becomes an entry
     * with a null value.
     */
    public void unRecommendAdvantageRoute(Subscriber<DaYi56ResultData<Boolean>> subscriber, Long waybillId) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("waybillId", waybillId);
        toSubscribe(mService.unRecommendAdvantageRoute(body), subscriber);
    }

    /**
     * Despite its name, this only passes paging values to the service and answers with a
     * FeedbackList.
     */
    public void updateFeedback(Subscriber<DaYi56ResultData<FeedbackList>> subscriber, int pageIndex, int pageSize) {
        toSubscribe(mService.updateFeedback(pageIndex, pageSize), subscriber);
    }

    public void updateRoute(Subscriber<DaYi56ResultData<Boolean>> subscriber, String version, RouteAddBean routeAddBean) {
        toSubscribe(mService.updateRoute(version, routeAddBean), subscriber);
    }

    /**
     * Sends the same eight keys as shipperAddressCreate plus "id", nine in total, and, like it,
     * passes version to the service separately rather than in the body.
     */
    public void updateShipperAddress(Subscriber<DaYi56ResultData<Boolean>> subscriber, int id, int type, String county, String addrDetail, String addrAlias, double lon, double lat, String contacts, String contactsTel, String version) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("id", id);
        body.put("type", type);
        body.put("county", county);
        body.put("addrDetail", addrDetail);
        body.put("addrAlias", addrAlias);
        body.put("lon", lon);
        body.put("lat", lat);
        body.put("contacts", contacts);
        body.put("contactsTel", contactsTel);
        toSubscribe(mService.updateShipperAddress(version, body), subscriber);
    }

    /**
     * Takes no arguments and sends no version; the reply is the list of MenuFunctionListBean.
     */
    public void wbPermission(Subscriber<DaYi56ResultData<ArrayList<MenuFunctionListBean>>> subscriber) {
        toSubscribe(mService.wbPermission(), subscriber);
    }
}
