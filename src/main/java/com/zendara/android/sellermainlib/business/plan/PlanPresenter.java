/*
 * Drives the plan screen. Each public request method first checks that the view is still
 * referenced, then builds an OnModelListener and hands it to one of four models. The listener
 * shows the progress dialog on start and closes it on completion or error, toasts the error
 * message, and forwards the result to an IPlanView callback. Login errors go through onError and
 * then refreshToken. Besides the models, the only state kept is the last unit dictionary list.
 */
package com.zendara.android.sellermainlib.business.plan;

import android.content.Context;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.bean.DicBean;
import com.zendara.android.commonlib.bean.MessageCountBean;
import com.zendara.android.commonlib.model.DicCommonModel;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellercommonlib.base.SellerBasePresenter;
import com.zendara.android.sellercommonlib.bean.AdvertisementBean;
import com.zendara.android.sellercommonlib.bean.MenuFunctionListBean;
import com.zendara.android.sellercommonlib.bean.NoticeBean;
import com.zendara.android.sellercommonlib.bean.PlanListBean;
import com.zendara.android.sellercommonlib.model.CommonInfoModel;
import com.zendara.android.sellercommonlib.model.WBPermisionModel;

import java.util.ArrayList;

public class PlanPresenter<V extends IPlanView> extends SellerBasePresenter<V> {

    /**
     * 业务处理类
     **/
    private PlanModel planModel;

    private DicCommonModel dicCommonModel;

    private WBPermisionModel wbPermisionModel;

    private CommonInfoModel commonInfoModel;

    /**
     * Holds the last non-null unit dictionary list. It starts empty, and a null response leaves
     * the previous list in place.
     */
    private ArrayList<DicBean> dicBeans = new ArrayList<>();

    /**
     * Creates the four models, each bound to this presenter. Every request method uses one of
     * them, so this must run before any request.
     */
    @Override
    protected void init() {
        super.init();
        planModel = new PlanModel(this);
        dicCommonModel = new DicCommonModel(this);
        wbPermisionModel = new WBPermisionModel(this);
        commonInfoModel = new CommonInfoModel(this);
    }

    /**
     * 获取消息数量
     *
     */
    public void requestData(final Context context) {
        // With no view, the request is skipped and no listener is built.
        if (mViewRef.get() != null) {
            OnModelListener<ArrayList<MessageCountBean>> listener = new OnModelListener<ArrayList<MessageCountBean>>() {
                @Override
                public void onStart() {
                    // The dialog opened here is closed by onCompleted or onError.
                    mViewRef.get().showProDialog();
                }

                @Override
                public void onError(ErrorData error) {
                    if (error != null) {
                        mViewRef.get().showToast(error.getMsg());
                    }
                    // Closes the dialog whether or not error is null, so the dialog closes on
                    // every error.
                    mViewRef.get().closeProDialog();
                }

                // Token-expiry path: onError shows the error and closes the dialog, then the same
                // error goes to refreshToken with the caller's context.
                @Override
                public void onLogin(ErrorData error) {
                    onError(error);
                    refreshToken(context, error);
                }


                @Override
                public void onCompleted() {
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onNext(ArrayList<MessageCountBean> list) {
                    mViewRef.get().showMessageReadOrUnread(list);
                }
            };
            // The model replaces its previous message-count subscriber before starting this one.
            planModel.getMessageDataResult(listener);
        }
    }

    /**
     * 获取计划列表
     *
     */
    public void requestPlanListData(final Context context) {
        // Loads the first five status-1 plans into the view's plan list.
        if (mViewRef.get() != null) {
            OnModelListener<PlanListBean> listener = new OnModelListener<PlanListBean>() {
                @Override
                public void onStart() {
                    mViewRef.get().showProDialog();
                }

                @Override
                public void onError(ErrorData error) {
                    if (error != null) {
                        mViewRef.get().showToast(error.getMsg());
                    }
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onLogin(ErrorData error) {
                    onError(error);
                    refreshToken(context, error);
                }


                @Override
                public void onCompleted() {
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onNext(PlanListBean planListBean) {
                    // The plan list, the typed plan list and the shunt list all end in
                    // showPlanList, so the view shows whichever response arrives last.
                    mViewRef.get().showPlanList(planListBean.list);
                }
            };
            planModel.getPlanListEntity(listener);
        }
    }

    /**
     * Same flow with a type filter. It uses a separate model subscriber, so it can run alongside
     * the untyped request without replacing it.
     */
    public void requestPlanListData(final Context context, int type) {
        if (mViewRef.get() != null) {
            OnModelListener<PlanListBean> listener = new OnModelListener<PlanListBean>() {
                @Override
                public void onStart() {
                    mViewRef.get().showProDialog();
                }

                @Override
                public void onError(ErrorData error) {
                    if (error != null) {
                        mViewRef.get().showToast(error.getMsg());
                    }
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onLogin(ErrorData error) {
                    onError(error);
                    refreshToken(context, error);
                }


                @Override
                public void onCompleted() {
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onNext(PlanListBean planListBean) {
                    mViewRef.get().showPlanList(planListBean.list);
                }
            };
            planModel.getPlanListEntity(listener, type);
        }
    }

    /**
     * 获取分流任务列表数据
     *
     */
    public void getShuntListRequest(final Context context) {
        // Requests the first five shunt tasks through the fixed-page model overload. Results go to
        // the same showPlanList callback as plan lists.
        if (mViewRef.get() != null) {
            OnModelListener<PlanListBean> listener = new OnModelListener<PlanListBean>() {
                @Override
                public void onStart() {
                    mViewRef.get().showProDialog();
                }

                @Override
                public void onError(ErrorData error) {
                    if (error != null) {
                        mViewRef.get().showToast(error.getMsg());
                    }
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onLogin(ErrorData error) {
                    onError(error);
                    refreshToken(context, error);
                }


                @Override
                public void onCompleted() {
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onNext(PlanListBean planListBean) {
                    mViewRef.get().showPlanList(planListBean.list);
                }
            };
            planModel.getShuntListRequest(listener);
        }
    }




    /**
     * Loads the unit dictionary through DicCommonModel with a fixed code, 0 and a version string
     * as given. It keeps the result in dicBeans and hands it to the view.
     */
    public void requestUnit(final Context context) {
        if (mViewRef.get() != null) {
            OnModelListener<ArrayList<DicBean>> listener = new OnModelListener<ArrayList<DicBean>>() {
                @Override
                public void onStart() {
                    mViewRef.get().showProDialog();
                }

                @Override
                public void onError(ErrorData error) {
                    if (error != null) {
                        mViewRef.get().showToast(error.getMsg());
                    }
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onLogin(ErrorData error) {
                    onError(error);
                    refreshToken(context, error);
                }


                @Override
                public void onCompleted() {
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onNext(ArrayList<DicBean> dicBeanArrayList) {
                    // A null list is ignored, so neither the field nor the view changes. An empty
                    // list is still stored and forwarded.
                    if (dicBeanArrayList != null) {
                        dicBeans = dicBeanArrayList;
                        mViewRef.get().getUnitData(dicBeans);
                    }
                }
            };
            dicCommonModel.commonDicList(SellerApplication.getInstance(), listener, "hwzldwdm", 0, "v1.0");
        }
    }

    /**
     * 获取领取运单权限
     *
     */
    public void getWBPermission(final Context context) {
        if (mViewRef.get() != null) {
            OnModelListener<ArrayList<MenuFunctionListBean>> listener = new OnModelListener<ArrayList<MenuFunctionListBean>>() {
                @Override
                public void onStart() {
                    mViewRef.get().showProDialog();
                }

                // Unlike most handlers here, this closes the dialog first and toasts through
                // ToastUtil with the caller's context rather than the view's showToast.
                @Override
                public void onError(ErrorData error) {
                    mViewRef.get().closeProDialog();
                    if (error != null) {
                        ToastUtil.shortToast(context, error.getMsg());
                    }
                }

                @Override
                public void onLogin(ErrorData error) {
                    onError(error);
                    refreshToken(context, error);
                }


                @Override
                public void onCompleted() {
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onNext(ArrayList<MenuFunctionListBean> menuFunctionListBeans) {
                    // An empty list is still forwarded; only null is dropped.
                    if (menuFunctionListBeans != null) {
                        mViewRef.get().onPermissionReturn(menuFunctionListBeans);
                    }
                }
            };
            wbPermisionModel.getWBPermission(SellerApplication.getInstance(), listener);
        }
    }

    /**
     * Fetches banner advertisements through CommonInfoModel with the fixed arguments 8 and 1. The
     * result goes straight to bannerListResult.
     */
    public void bannerList(final Context context) {
        if (mViewRef.get() != null) {
            OnModelListener<ArrayList<AdvertisementBean>> bannerListener = new OnModelListener<ArrayList<AdvertisementBean>>() {
                @Override
                public void onStart() {
                    mViewRef.get().showProDialog();
                }

                @Override
                public void onError(ErrorData error) {
                    // Closes the dialog before toasting, the reverse order of the plan-list
                    // handlers.
                    mViewRef.get().closeProDialog();
                    if (error != null) {
                        mViewRef.get().showToast(error.getMsg());
                    }
                }

                @Override
                public void onLogin(ErrorData error) {
                    onError(error);
                    refreshToken(context, error);
                }

                @Override
                public void onCompleted() {
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onNext(ArrayList<AdvertisementBean> advertisementBeans) {
                    mViewRef.get().bannerListResult(advertisementBeans);
                }
            };
            commonInfoModel.bannerList(bannerListener, 8, 1);
        }
    }

    /**
     * 政策公告获取
     */
    public void policyNoticeGet(final Context context) {
        if (mViewRef.get() != null) {
            OnModelListener<ArrayList<NoticeBean>> modelListener = new OnModelListener<ArrayList<NoticeBean>>() {
                @Override
                public void onStart() {
                    mViewRef.get().showProDialog();
                }

                @Override
                public void onError(ErrorData error) {
                    if (error != null) {
                        mViewRef.get().showToast(error.getMsg());
                    }
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onLogin(ErrorData error) {
                    onError(error);
                    refreshToken(context, error);
                }


                @Override
                public void onCompleted() {
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onNext(ArrayList<NoticeBean> list) {
                    mViewRef.get().policyNoticeResult(list);
                }
            };
            // Asks for notices with status "1"; the returned list goes to policyNoticeResult
            // unchanged.
            planModel.policyNoticeGet(modelListener, "1");
        }
    }

    /**
     * 公告确认
     */
    public void noticeConfirm(String noticeId) {
        // Has no Context parameter, so the login path below casts the view itself to Context.
        if (mViewRef.get() != null) {
            OnModelListener<Boolean> modelListener = new OnModelListener<Boolean>() {
                @Override
                public void onStart() {
                    mViewRef.get().showProDialog();
                }

                @Override
                public void onError(ErrorData error) {
                    if (error != null) {
                        mViewRef.get().showToast(error.getMsg());
                    }
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onLogin(ErrorData error) {
                    onError(error);
                    // Requires the IPlanView implementation to be a Context; any other view type
                    // makes this cast throw ClassCastException.
                    refreshToken((Context) mViewRef.get(), error);
                }


                @Override
                public void onCompleted() {
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onNext(Boolean b) {
                    // Only a non-null true counts as success. True calls confirmNotice, while
                    // false or null shows a failure toast instead.
                    if (b != null && b) {
                        mViewRef.get().confirmNotice();
                    } else {
                        mViewRef.get().showToast("操作失败");
                    }
                }
            };
            // The model swaps out any earlier confirm subscriber, so after two quick confirms only
            // the latest one is kept in its field.
            planModel.noticeConfirm(modelListener, noticeId);
        }
    }

}
