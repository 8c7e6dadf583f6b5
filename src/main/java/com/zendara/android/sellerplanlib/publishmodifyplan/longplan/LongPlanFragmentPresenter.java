/*
 * Drives a long-term plan publish or modify screen by sending one network request per public
 * method through LongPlanFragmentModel or CommonInfoModel and passing each result to the view held
 * in mViewRef. Nearly every request uses the same anonymous OnModelListener pattern: onStart shows
 * a progress dialog, onError closes it and toasts the server message, onLogin reuses onError and
 * then calls refreshToken, and onCompleted closes the dialog. init must have run before any
 * request, because it creates both models. Two flows chain requests: a payer lookup fetches the
 * company list and filters it in checkDrawee, and a policy match that succeeds triggers the
 * nearby-driver lookup.
 */
package com.zendara.android.sellerplanlib.publishmodifyplan.longplan;

import android.content.Context;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;
import cc.solrevel.localdatalib.sharedps.TraySpUtil;

import com.zendara.android.bean.CompanyBean;
import com.zendara.android.bean.DrawerBean;
import com.zendara.android.bean.ShipperDetailBean;
import com.zendara.android.bean.TagBean;
import com.zendara.android.bean.UnitBean;
import com.zendara.android.commonlib.bean.InsureValueBean;
import com.zendara.android.commonlib.bean.UserInfoBean;
import com.zendara.android.sellercommonlib.base.SellerBasePresenter;
import com.zendara.android.sellercommonlib.bean.BillingInfoBean;
import com.zendara.android.sellercommonlib.bean.CreditBankInfoBean;
import com.zendara.android.sellercommonlib.bean.DraweeCompanyBean;
import com.zendara.android.sellercommonlib.bean.DraweeCompanyBeanList;
import com.zendara.android.sellercommonlib.bean.RatioMaxBean;
import com.zendara.android.sellercommonlib.bean.RouteAddBean;
import com.zendara.android.sellercommonlib.model.CommonInfoModel;
import com.zendara.android.sellercommonlib.utils.cache.UserCompanyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class LongPlanFragmentPresenter<V extends ILongPlanFragmentView> extends SellerBasePresenter<V> {

    /**
     * Created in init; serves the plan, route, contract, tag, unit, company, quota, driver, policy
     * and credit-bank requests.
     */
    private LongPlanFragmentModel longPlanFragmentModel;
    /**
     * Created in init; serves the user-info, insurance-limit, ratio-max, whitelist and billing
     * requests.
     */
    private CommonInfoModel commonInfoModel;
    /**
     * Shared across calls to requestCompany and never cleared, so its "query" entry persists
     * between requests.
     */
    HashMap<String, Object> requestMap = new HashMap<>();

    /**
     * super.init runs first so the base presenter is set up before the models get this presenter
     * as their owner; until this runs, both model fields are null.
     */
    @Override
    protected void init() {
        super.init();
        longPlanFragmentModel = new LongPlanFragmentModel(this);
        commonInfoModel = new CommonInfoModel(this);
    }

    /**
     * 获取用户信息
     */
    public void getUserMsg(Context context, int type) {
        // One request serves two callers, and type decides what onNext does with the result. With
        // type above zero, the settlement objects go to the view. Otherwise only the equipment
        // flag is stored and the view gets no callback.
        if (mViewRef.get() != null) {
            commonInfoModel.commonInfo(context, new OnModelListener<UserInfoBean>() {
                @Override
                public void onStart() {
                    mViewRef.get().showProDialog();
                }

                @Override
                public void onError(ErrorData errorData) {
                    // The dialog is closed on the error path as well as in onCompleted, so it is
                    // dismissed whichever callback ends the request.
                    mViewRef.get().closeProDialog();
                    if (null != errorData) {
                        mViewRef.get().showToast(errorData.getMsg());
                    }
                }

                @Override
                public void onLogin(ErrorData errorData) {
                    // onError dismisses the dialog and toasts first, then the token is refreshed;
                    // this refreshToken call casts the view itself to Context, so the view
                    // implementation must be a Context.
                    onError(errorData);
                    refreshToken((Context) mViewRef.get(), errorData);
                }

                @Override
                public void onCompleted() {
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onNext(UserInfoBean userInfoBean) {
                    if (userInfoBean != null) {
                        // Example: type 1 with non-null settle objects calls userMsgBack with
                        // them; type 0 writes isUseHybEquipment under "is_use_equipment" and the
                        // view is not notified.
                        if (type > 0) {
                            // Only the settle objects are null-checked here; when they are null,
                            // the view gets a toast instead of userMsgBack.
                            if (Objects.nonNull(userInfoBean.getShipperPropertyDTO().getSettleObjs())) {
                                mViewRef.get().userMsgBack(userInfoBean.getShipperPropertyDTO().getSettleObjs());
                            } else {
                                mViewRef.get().showToast("接口数据异常，请稍后重试");
                            }
                        } else {
                            // Persisted through TraySpUtil so any reader of the "is_use_equipment"
                            // key sees the latest value from the server.
                            TraySpUtil.getInstance().putObject("is_use_equipment", userInfoBean.isUseHybEquipment());
                        }
                    } else {
                        // A null bean on success is treated as a failure and reported only by
                        // toast.
                        mViewRef.get().showToast("获取用户信息失败！");
                    }
                }
            });
        }
    }

    /**
     * 获取投保信息
     */
    public void getInsureMax(Context context) {
        // No request is sent when the view reference is already cleared.
        if (mViewRef.get() != null) {
            commonInfoModel.getMaxInsure(context, new OnModelListener<InsureValueBean>() {
                @Override
                public void onStart() {
                    mViewRef.get().showProDialog();
                }

                @Override
                public void onError(ErrorData errorData) {
                    mViewRef.get().closeProDialog();
                    if (null != errorData) {
                        mViewRef.get().showToast(errorData.getMsg());
                    }
                }

                @Override
                public void onLogin(ErrorData errorData) {
                    onError(errorData);
                    refreshToken((Context) mViewRef.get(), errorData);
                }

                @Override
                public void onCompleted() {
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onNext(InsureValueBean insureValueBean) {
                    if (insureValueBean != null) {
                        // Maximum comes first and minimum second in the maxValueBack call; keep
                        // this order if the view signature changes.
                        mViewRef.get().maxValueBack(insureValueBean.getMaxInsPrice(), insureValueBean.getMinInsPrice());
                    } else {
                        mViewRef.get().showToast("信息异常");
                    }
                }
            });
        }
    }

    /**
     * Sole entry point for submitting the plan: isModify true sends param through modifyPlan,
     * otherwise createPlan. Nothing is sent if the view is gone.
     */
    public void requestSend(Context context, HashMap<String, Object> param, boolean isModify) {
        if (mViewRef.get() != null) {
            if (isModify) {
                modifyPlan(context, param);
            } else {
                createPlan(context, param);
            }
        }
    }

    /**
     * param is passed unchanged to the model, so the caller builds the full request body; the
     * returned string goes to createPlanSuccess.
     */
    private void createPlan(Context context, HashMap<String, Object> param) {
        longPlanFragmentModel.createPlan(new OnModelListener<String>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                if (null != errorData) {
                    mViewRef.get().showToast(errorData.getMsg());
                }
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData errorData) {
                onError(errorData);
                // Unlike the CommonInfoModel callbacks, this one refreshes the token with the
                // context argument rather than the view cast to Context.
                refreshToken(context, errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(String result) {
                mViewRef.get().createPlanSuccess(result);
            }
        }, param);
    }

    private void modifyPlan(Context context, HashMap<String, Object> param) {
        // Same callback shape as createPlan, but it goes through the model's modifyShip call and
        // reports to modifyPlanSuccess.
        longPlanFragmentModel.modifyShip(new OnModelListener<String>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                if (null != errorData) {
                    mViewRef.get().showToast(errorData.getMsg());
                }
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData errorData) {
                onError(errorData);
                refreshToken(context, errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(String result) {
                mViewRef.get().modifyPlanSuccess(result);
            }
        }, param);
    }

    /**
     * 判断路线是否存在
     */
    public void routeName(Context context, HashMap<String, Object> param) {
        // Unlike requestSend, this has no view null check before the request; "v1" is passed to
        // the model as the API version argument and the Boolean result is forwarded unchanged.
        longPlanFragmentModel.routeName(new OnModelListener<Boolean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                if (null != errorData) {
                    mViewRef.get().showToast(errorData.getMsg());
                }
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData errorData) {
                onError(errorData);
                refreshToken(context, errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(Boolean result) {
                mViewRef.get().routeNameSuccess(result);
            }
        }, "v1", param);
    }

    /**
     * 创建路线
     */
    public void addRoute(Context context, RouteAddBean info) {
        // The only callback here that also reports failure to the view through a dedicated method,
        // so the view can react beyond the toast.
        longPlanFragmentModel.addRoute(new OnModelListener<Long>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                if (null != errorData) {
                    mViewRef.get().showToast(errorData.getMsg());
                }
                mViewRef.get().closeProDialog();
                // Example: a null errorData skips the toast and calls addRouteFailed(null);
                // because onLogin calls onError, a login error also reaches addRouteFailed before
                // the token refresh.
                mViewRef.get().addRouteFailed(null != errorData ? errorData.getMsg() : null);
            }

            @Override
            public void onLogin(ErrorData errorData) {
                onError(errorData);
                refreshToken(context, errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(Long routeId) {
                // The new route's id from the server is passed through as-is.
                mViewRef.get().addRouteSuccess(routeId);
            }
        }, "v1", info);
    }

    /**
     * 承运人
     */
    public void requestContract(Context context) {
        // Fetches the carrier company list with API version "v1.0".
        longPlanFragmentModel.requestContract(new OnModelListener<List<CompanyBean>>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                if (null != errorData) {
                    mViewRef.get().showToast(errorData.getMsg());
                }
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData errorData) {
                onError(errorData);
                refreshToken(context, errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(List<CompanyBean> carrierBeans) {
                // A null list is dropped silently: the view gets no contractList call, and only
                // onCompleted closes the dialog.
                if (carrierBeans != null) {
                    mViewRef.get().contractList(carrierBeans);
                }
            }
        }, "v1.0");
    }

    /**
     * index is not sent to the server; it is echoed back with the detail so the view knows which
     * entry the company belongs to.
     */
    public void requestContractDetail(Context context, String code, final int index) {
        longPlanFragmentModel.requestContractDetail(new OnModelListener<CompanyBean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                if (null != errorData) {
                    mViewRef.get().showToast(errorData.getMsg());
                }
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData errorData) {
                onError(errorData);
                refreshToken(context, errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(CompanyBean possessorBean) {
                // The bean is forwarded without a null check, paired with the caller's index.
                mViewRef.get().contractDetail(index, possessorBean);
            }
        }, code);
    }

    /**
     * 请求标签
     */
    public void requestTag(Context context) {
        // The tag list, which may be null, goes straight to the view.
        longPlanFragmentModel.requestTag(new OnModelListener<List<TagBean>>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                if (null != errorData) {
                    mViewRef.get().showToast(errorData.getMsg());
                }
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData errorData) {
                onError(errorData);
                refreshToken(context, errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(List<TagBean> tags) {
                mViewRef.get().tagList(tags);
            }
        }, "v1.0");
    }

    /**
     * 单位
     */
    public void requestUnit(Context context, int productTypeId, int index) {
        // productTypeId selects the units on the server side, and index is returned with the list
        // so the view can update the matching item.
        longPlanFragmentModel.requestGoodsUnit(new OnModelListener<ArrayList<UnitBean>>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                if (null != errorData) {
                    mViewRef.get().showToast(errorData.getMsg());
                }
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData errorData) {
                onError(errorData);
                refreshToken(context, errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(ArrayList<UnitBean> units) {
                mViewRef.get().unitList(units, index);
            }
        }, "v1", productTypeId);
    }

    /**
     * 付款方关键字查询
     */
    public void requestCompany(Context context, CompanyBean bean, Boolean isDrawee) {
        // Routes the same query map either to the payer chain (isDrawee true) or to the
        // invoice-recipient lookup.
        if (bean != null) {
            // The key is only overwritten, never removed. Example: a call with a bean whose id is
            // "A", then a call with a null bean, sends query "A" both times.
            requestMap.put("query", bean.getId());
        }
        if (isDrawee) {
            requestDraweeCompany(context, requestMap);
        } else {
            requestInvoicesCompany(context, requestMap);
        }
    }

    /**
     * First step of the payer chain: the keyword search result is not shown directly but passed on
     * for matching against the company list.
     */
    private void requestDraweeCompany(Context context, HashMap<String, Object> map) {
        longPlanFragmentModel.requestDraweeCompany(new OnModelListener<List<DrawerBean>>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                if (null != errorData) {
                    mViewRef.get().showToast(errorData.getMsg());
                }
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData errorData) {
                onError(errorData);
                refreshToken(context, errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(List<DrawerBean> draweeList) {
                // Starts the second request, which shows its own progress dialog; the search list
                // travels with it to checkDrawee.
                requestDraweeCompanyList(draweeList, context);
            }
        }, "v1.0", map);
    }

    /**
     * 付款方/收票方 列表匹配
     */
    public void requestDraweeCompanyList(List<DrawerBean> draweeList, Context context) {
        // Fixed filters: only entries with disabled false, the first page, and up to 1000 entries
        // per page, so matching only sees companies within that first page.
        HashMap<String, Object> map = new HashMap<>();
        map.put("disabled", false);
        map.put("pageIndex", 1);
        map.put("pageSize", 1000);
        longPlanFragmentModel.requestDraweeCompanyList(new OnModelListener<DraweeCompanyBeanList>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                if (null != errorData) {
                    mViewRef.get().showToast(errorData.getMsg());
                }
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData errorData) {
                onError(errorData);
                refreshToken(context, errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(DraweeCompanyBeanList draweeCompanyBeanList) {
                // The search results and the fetched company entries meet here; the view gets
                // nothing until checkDrawee runs.
                checkDrawee(draweeList, draweeCompanyBeanList.list);
            }
        }, "v1.0", map);
    }

    /**
     * Keeps only the searched payers whose key equals the id of some company entry, copying that
     * entry's isOil flag onto the payer. Example: keys [A, B] against ids [B, C] produce [B] with
     * B's isOil. A null or empty search list produces an empty result.
     */
    private void checkDrawee(List<DrawerBean> draweeList, List<DraweeCompanyBean> list) {
        ArrayList<DrawerBean> drawerBeans = new ArrayList<>();
        if (draweeList != null && draweeList.size() > 0) {
            for (int i = 0; i < draweeList.size(); i++) {
                DrawerBean drawerBean = draweeList.get(i);
                String key = drawerBean.getKey();
                int j = 0;
                // The inner loop does not stop at the first match, so a key that equals two entry
                // ids adds the same payer twice, and the later entry's isOil wins.
                for (; j < list.size(); j++) {
                    DraweeCompanyBean draweeCompanyBean = list.get(j);
                    if (draweeCompanyBean.id.equals(key)) {
                        drawerBean.setOil(draweeCompanyBean.isOil);
                        drawerBeans.add(drawerBean);
                    }
                }
            }
        }

        // Delivered even when nothing matched, so the view always receives a list, possibly empty.
        mViewRef.get().draweeList(drawerBeans);
    }

    /**
     * 收票方
     */
    private void requestInvoicesCompany(Context context, HashMap<String, Object> map) {
        // One-step lookup for invoice recipients: the search results go to the view without the
        // company-list matching used for payers.
        longPlanFragmentModel.requestInvoicesCompany(new OnModelListener<List<DrawerBean>>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                if (null != errorData) {
                    mViewRef.get().showToast(errorData.getMsg());
                }
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData errorData) {
                onError(errorData);
                refreshToken(context, errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(List<DrawerBean> drawerBeans) {
                mViewRef.get().invoicesList(drawerBeans);
            }
        }, "v1.0", map);
    }

    /**
     * 获取授信信息
     */
    public void requestQuota(Context context) {
        // The listener is built first and the request is sent afterwards; both happen only while
        // the view is present.
        if (mViewRef.get() != null) {
            OnModelListener<ShipperDetailBean> listener = new OnModelListener<ShipperDetailBean>() {
                @Override
                public void onStart() {
                    mViewRef.get().showProDialog();
                }

                @Override
                public void onError(ErrorData errorData) {
                    if (null != errorData) {
                        mViewRef.get().showToast(errorData.getMsg());
                    }
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onLogin(ErrorData errorData) {
                    onError(errorData);
                    refreshToken(context, errorData);
                }

                @Override
                public void onCompleted() {
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onNext(ShipperDetailBean shipperDetailBean) {
                    mViewRef.get().getQuotaInfo(shipperDetailBean);
                }
            };
            // The party id is read from the cached user company at call time, not passed in by the
            // caller.
            longPlanFragmentModel.requestQuota(listener, UserCompanyUtil.getPartyId());
        }
    }

    /**
     * Latitude and longitude are passed as strings and forwarded unchanged to the model.
     */
    public void listNearDriverIds(Context context, String lat, String lon) {
        if (mViewRef.get() != null) {
            OnModelListener<ArrayList<Long>> listener = new OnModelListener<ArrayList<Long>>() {
                @Override
                public void onStart() {
                    mViewRef.get().showProDialog();
                }

                @Override
                public void onError(ErrorData errorData) {
                    if (null != errorData) {
                        mViewRef.get().showToast(errorData.getMsg());
                    }
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onLogin(ErrorData errorData) {
                    onError(errorData);
                    refreshToken(context, errorData);
                }

                @Override
                public void onCompleted() {
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onNext(ArrayList<Long> longs) {
                    mViewRef.get().listNearDriverIdsResult(longs);
                }
            };
            // The driver ids come back in onNext and go straight to listNearDriverIdsResult.
            longPlanFragmentModel.listNearDriverIds(listener, lat, lon);
        }
    }

    /**
     * Note the argument order: the model receives shipperCid before companyId, the reverse of this
     * method's parameters.
     */
    public void servicePolicyMatch(Context context, String companyId, String shipperCid, String lat, String lon) {
        if (mViewRef.get() != null) {
            OnModelListener<Boolean> listener = new OnModelListener<Boolean>() {
                @Override
                public void onStart() {
                    mViewRef.get().showProDialog();
                }

                @Override
                public void onError(ErrorData errorData) {
                    if (null != errorData) {
                        mViewRef.get().showToast(errorData.getMsg());
                    }
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onLogin(ErrorData errorData) {
                    onError(errorData);
                    refreshToken(context, errorData);
                }

                @Override
                public void onCompleted() {
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onNext(Boolean isMatchShow) {
                    // The view gets the match result first; only a true result starts the
                    // nearby-driver request with the same coordinates, so false ends the flow
                    // here.
                    mViewRef.get().servicePolicyMatchResult(isMatchShow);
                    if (isMatchShow) {
                        listNearDriverIds(context, lat, lon);
                    }
                }
            };
            longPlanFragmentModel.servicePolicyMatch(listener, shipperCid, companyId);
        }
    }

    /**
     * 分润比例最大值
     */

    public void getFenrunRatioMax(Context context, int shipType, boolean useFenrun) {
        // The parameter map is built before the view check; planType comes from shipType, propType
        // and status are fixed, and shipperCid comes from the cached user company.
        HashMap<String, Object> param = new HashMap<>();
        param.put("planType", shipType);
        param.put("propType", 1);
        param.put("status", 1);
        param.put("shipperCid", UserCompanyUtil.getUserCompany().id);
        if (mViewRef.get() != null) {
            commonInfoModel.getFenrunRatioMax(context, new OnModelListener<RatioMaxBean>() {
                @Override
                public void onStart() {
                    mViewRef.get().showProDialog();
                }

                @Override
                public void onError(ErrorData errorData) {
                    mViewRef.get().closeProDialog();
                    if (null != errorData) {
                        mViewRef.get().showToast(errorData.getMsg());
                    }
                }

                @Override
                public void onLogin(ErrorData errorData) {
                    onError(errorData);
                    refreshToken((Context) mViewRef.get(), errorData);
                }

                @Override
                public void onCompleted() {
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onNext(RatioMaxBean fenrunRatioMaxBean) {
                    if (fenrunRatioMaxBean != null) {
                        // useFenrun is not sent to the server; it is echoed back with propMax so
                        // the view can apply the maximum in the right mode.
                        mViewRef.get().maxRatio(fenrunRatioMaxBean.getPropMax(), useFenrun);
                    } else {
                        // A null bean on success is reported only by toast, and maxRatio is not
                        // called.
                        mViewRef.get().showToast("信息异常");
                    }
                }
            }, param);
        }
    }

    /**
     * Takes no context, so the token refresh in onLogin depends on the view itself being a
     * Context.
     */
    public void checkWhiteList() {
        if (mViewRef.get() != null) {
            commonInfoModel.checkWhiteList(new OnModelListener<Boolean>() {
                @Override
                public void onStart() {
                    mViewRef.get().showProDialog();
                }

                @Override
                public void onError(ErrorData errorData) {
                    mViewRef.get().closeProDialog();
                    if (null != errorData) {
                        mViewRef.get().showToast(errorData.getMsg());
                    }
                }

                @Override
                public void onLogin(ErrorData errorData) {
                    onError(errorData);
                    // Same pattern as the other CommonInfoModel callbacks: onError runs first,
                    // then refreshToken gets the view cast to Context.
                    refreshToken((Context) mViewRef.get(), errorData);
                }

                @Override
                public void onCompleted() {
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onNext(Boolean aBoolean) {
                    // The Boolean is forwarded unchanged, including null.
                    mViewRef.get().checkWhiteListResult(aBoolean);
                }
            }, "v1.0");
        }
    }

    /**
     * Sends the fixed code "PAB" to the model as its only request argument besides the listener.
     */
    public void creditBankGet() {
        if (mViewRef.get() != null) {
            longPlanFragmentModel.creditBankGet(new OnModelListener<CreditBankInfoBean>() {
                @Override
                public void onStart() {
                    mViewRef.get().showProDialog();
                }

                @Override
                public void onError(ErrorData errorData) {
                    mViewRef.get().closeProDialog();
                    if (null != errorData) {
                        mViewRef.get().showToast(errorData.getMsg());
                    }
                }

                @Override
                public void onLogin(ErrorData errorData) {
                    onError(errorData);
                    refreshToken((Context) mViewRef.get(), errorData);
                }

                @Override
                public void onCompleted() {
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onNext(CreditBankInfoBean creditBankInfoBean) {
                    // The credit-bank bean is forwarded without a null check.
                    mViewRef.get().creditBankGetResult(creditBankInfoBean);
                }
            }, "PAB");
        }
    }

    /**
     * 获取流水号信息
     */

    public void getBillingInfoById(Long billingId) {
        // billingId is passed as given; no request is made if the view is gone.
        if (mViewRef.get() != null) {
            commonInfoModel.getBillingInfoById(new OnModelListener<BillingInfoBean>() {
                @Override
                public void onStart() {
                    mViewRef.get().showProDialog();
                }

                @Override
                public void onError(ErrorData errorData) {
                    mViewRef.get().closeProDialog();
                    if (null != errorData) {
                        mViewRef.get().showToast(errorData.getMsg());
                    }
                }

                @Override
                public void onLogin(ErrorData errorData) {
                    onError(errorData);
                    refreshToken((Context) mViewRef.get(), errorData);
                }

                @Override
                public void onCompleted() {
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onNext(BillingInfoBean billingInfoBean) {
                    // The billing bean goes to the view as returned, with no null check, unlike
                    // getInsureMax and getFenrunRatioMax.
                    mViewRef.get().getBillingInfoByIdResult(billingInfoBean);
                }
            }, billingId);
        }
    }
}
