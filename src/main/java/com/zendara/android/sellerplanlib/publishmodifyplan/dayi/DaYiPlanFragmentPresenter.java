/*
 * Runs the requests behind the plan form screen and passes their results back to the view held in
 * mViewRef. Most request methods build an OnModelListener and hand it to one of two models. The
 * listener shows the progress dialog on start and closes it when the call completes or fails. On
 * failure it shows a toast with the error message, and after a login error it also calls
 * refreshToken. init must run before any request, because it creates both models. Payee lookup
 * takes two requests in a row: first the payee list, then the company list, and only payees whose
 * key matches a company id reach the view.
 */
package com.zendara.android.sellerplanlib.publishmodifyplan.dayi;

import android.content.Context;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.bean.CompanyBean;
import com.zendara.android.bean.DrawerBean;
import com.zendara.android.bean.ShipperDetailBean;
import com.zendara.android.bean.TagBean;
import com.zendara.android.bean.UnitBean;
import com.zendara.android.commonlib.bean.InsureValueBean;
import com.zendara.android.sellercommonlib.base.SellerBasePresenter;
import com.zendara.android.sellercommonlib.bean.DraweeCompanyBean;
import com.zendara.android.sellercommonlib.bean.DraweeCompanyBeanList;
import com.zendara.android.sellercommonlib.bean.RatioMaxBean;
import com.zendara.android.sellercommonlib.bean.RouteAddBean;
import com.zendara.android.sellercommonlib.model.CommonInfoModel;
import com.zendara.android.sellercommonlib.utils.cache.UserCompanyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DaYiPlanFragmentPresenter<V extends IDaYiPlanFragmentView> extends SellerBasePresenter<V> {
    /**
     * Model for the plan-specific calls: quota, create and modify, route name and route add,
     * contracts, tags, goods units, and payee and invoicing companies.
     */
    private DaYiPlanFragmentModel daYiPlanFragmentModel;
    /**
     * Shared model used here only for the insured-value bounds and the ratio maximum.
     */
    private CommonInfoModel commonInfoModel;

    @Override
    protected void init() {
        // The parent setup runs first, then both models are created with this presenter, so they
        // exist before any public request method uses them.
        super.init();
        daYiPlanFragmentModel = new DaYiPlanFragmentModel(this);
        commonInfoModel = new CommonInfoModel(this);
    }


    /**
     * Asks for the quota detail of the current party id and passes the bean to getQuotaInfo. If no
     * view is attached, it returns without sending a request.
     */
    public void requestQuota(Context context) {
        if (mViewRef.get() == null) {
            return;
        }
        OnModelListener<ShipperDetailBean> onModelListener = new OnModelListener<ShipperDetailBean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                if (errorData != null) {
                    mViewRef.get().showToast(errorData.getMsg());
                }
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData errorData) {
                // Reuses onError so the toast shows and the dialog closes before the token refresh
                // is attempted with the caller's context.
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
        daYiPlanFragmentModel.requestQuota(onModelListener, UserCompanyUtil.getPartyId());
    }

    /**
     * Asks the shared model for the insured-value limits and gives maxValueBack the maximum first
     * and the minimum second. A null result shows a fixed error toast instead.
     */
    public void getInsureMax(Context context) {
        if (mViewRef.get() == null) {
            return;
        }
        OnModelListener<InsureValueBean> listener;
        listener = new OnModelListener<InsureValueBean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                mViewRef.get().closeProDialog();
                if (errorData != null) {
                    mViewRef.get().showToast(errorData.getMsg());
                }
            }

            @Override
            public void onLogin(ErrorData errorData) {
                onError(errorData);
                // Unlike the other methods, this uses the view itself as the Context, so the cast
                // only works when the attached view is a Context.
                refreshToken((Context) mViewRef.get(), errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(InsureValueBean insureValueBean) {
                if (insureValueBean != null) {
                    mViewRef.get().maxValueBack(insureValueBean.getMaxInsPrice(), insureValueBean.getMinInsPrice());
                } else {
                    mViewRef.get().showToast("信息异常");
                }

            }
        };
        commonInfoModel.getMaxInsure(context, listener);
    }


    /**
     * Picks the endpoint from isModify and passes queryMap along unchanged. For example, isModify
     * true goes to modifyPlan, and the returned id reaches modifyPlanSuccess. false goes to
     * createPlan and then createPlanSuccess.
     */
    public void requestSend(Context context, HashMap<String, Object> queryMap, boolean isModify) {
        if (mViewRef.get() == null) {
            return;
        }
        if (isModify) {
            modifyPlan(context, queryMap);
        } else {
            createPlan(context, queryMap);
        }
    }

    /**
     * Sends the form fields as a new plan and reports the returned plan id to createPlanSuccess.
     */
    private void createPlan(Context context, HashMap<String, Object> queryMap) {
        OnModelListener<String> onModelListener = new OnModelListener<String>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                if (errorData != null) {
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
            public void onNext(String planId) {
                mViewRef.get().createPlanSuccess(planId);
            }
        };
        daYiPlanFragmentModel.createPlan(onModelListener, queryMap);
    }

    /**
     * Sends the same kind of map through modifyShip and reports the plan id to modifyPlanSuccess.
     */
    private void modifyPlan(Context context, HashMap<String, Object> queryMap) {
        OnModelListener<String> onModelListener = new OnModelListener<String>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                if (errorData != null) {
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
            public void onNext(String planId) {
                mViewRef.get().modifyPlanSuccess(planId);
            }
        };
        daYiPlanFragmentModel.modifyShip(onModelListener, queryMap);
    }

    /**
     * Sends the route-name map with version "v1" and passes the Boolean result unchanged to
     * routeNameSuccess. This method and the ones after it do not check for a detached view before
     * sending.
     */
    public void routeName(Context context, HashMap<String, Object> longNameMap) {
        OnModelListener<Boolean> onModelListener;
        onModelListener = new OnModelListener<Boolean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                if (errorData != null) {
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
            public void onNext(Boolean isSuccess) {
                mViewRef.get().routeNameSuccess(isSuccess);
            }
        };
        daYiPlanFragmentModel.routeName(onModelListener, "v1", longNameMap);
    }

    /**
     * Adds a route built from routeAddBean and reports the new route id.
     */
    public void addRoute(Context context, RouteAddBean routeAddBean) {
        OnModelListener<Long> onModelListener;
        onModelListener = new OnModelListener<Long>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                if (errorData != null) {
                    mViewRef.get().showToast(errorData.getMsg());
                }
                mViewRef.get().closeProDialog();
                // Also notifies addRouteFailed, with the message, or with null when no error data
                // came back, so the view can react beyond the toast.
                mViewRef.get().addRouteFailed(errorData != null ? errorData.getMsg() : null);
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
                mViewRef.get().addRouteSuccess(routeId);
            }
        };
        daYiPlanFragmentModel.addRoute(onModelListener, "v1", routeAddBean);
    }

    /**
     * Loads the contract list with version "v1.0". Failures are reported through addRouteFailed,
     * the same failure hook the tag, unit and company requests use.
     */
    public void requestContract(Context context) {
        OnModelListener<List<CompanyBean>> onModelListener;
        onModelListener = new OnModelListener<List<CompanyBean>>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                if (errorData != null) {
                    mViewRef.get().showToast(errorData.getMsg());
                }
                mViewRef.get().closeProDialog();
                mViewRef.get().addRouteFailed(errorData != null ? errorData.getMsg() : null);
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
            public void onNext(List<CompanyBean> list) {
                // A null list is ignored, so contractList is only called with a real list.
                if (list != null) {
                    mViewRef.get().contractList(list);
                }
            }
        };
        daYiPlanFragmentModel.requestContract(onModelListener, "v1.0");

    }

    /**
     * Loads one contract by id. type is not sent to the server; it is handed back with the result
     * so the view knows which request the detail answers.
     */
    public void requestContractDetail(Context context, String id, int type) {
        OnModelListener<CompanyBean> onModelListener;
        onModelListener = new OnModelListener<CompanyBean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                if (errorData != null) {
                    mViewRef.get().showToast(errorData.getMsg());
                }
                mViewRef.get().closeProDialog();
                mViewRef.get().addRouteFailed(errorData != null ? errorData.getMsg() : null);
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
            public void onNext(CompanyBean bean) {
                mViewRef.get().contractDetail(type, bean);
            }
        };
        daYiPlanFragmentModel.requestContractDetail(onModelListener, id);
    }

    /**
     * Loads the tag list with version "v1.0" and passes it to tagList as received, even if it is
     * null.
     */
    public void requestTag(Context context) {
        OnModelListener<List<TagBean>> onModelListener;
        onModelListener = new OnModelListener<List<TagBean>>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                if (errorData != null) {
                    mViewRef.get().showToast(errorData.getMsg());
                }
                mViewRef.get().closeProDialog();
                mViewRef.get().addRouteFailed(errorData != null ? errorData.getMsg() : null);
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
            public void onNext(List<TagBean> list) {
                mViewRef.get().tagList(list);
            }
        };
        daYiPlanFragmentModel.requestTag(onModelListener, "v1.0");
    }

    /**
     * Loads goods units for goodPro with version "v1". type comes back unchanged beside the list
     * in unitList.
     */
    public void requestUnit(Context context, int goodPro, int type) {
        OnModelListener<ArrayList<UnitBean>> onModelListener;
        onModelListener = new OnModelListener<ArrayList<UnitBean>>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                if (errorData != null) {
                    mViewRef.get().showToast(errorData.getMsg());
                }
                mViewRef.get().closeProDialog();
                mViewRef.get().addRouteFailed(errorData != null ? errorData.getMsg() : null);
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
            public void onNext(ArrayList<UnitBean> list) {
                mViewRef.get().unitList(list, type);
            }
        };
        daYiPlanFragmentModel.requestGoodsUnit(onModelListener, "v1", goodPro);
    }
    /**
     * Shared by every requestCompany call. The "query" entry is only set, never removed. So a call
     * with a null companyBean sends the id from the previous call, for example "A" again after an
     * earlier call with id "A".
     */
    HashMap<String, Object> requestMap = new HashMap<>();

    /**
     * 请求收款方或开票方列表
     *
     * @param context
     * @param companyBean
     * @param isDrawee    true-返回的是收款方
     */
    public void requestCompany(Context context, CompanyBean companyBean, Boolean isDrawee) {
        if (companyBean != null) {
            requestMap.put("query", companyBean.getId());
        }
        // isDrawee is a Boolean that gets unboxed here, so passing null throws a
        // NullPointerException.
        if (isDrawee) {
            requestDraweeCompany(context, requestMap);
        } else {
            requestInvoicesCompany(context, requestMap);
        }
    }

    /**
     * The payee list is not given to the view straight away; onNext starts the second request,
     * which filters it.
     */
    private void requestDraweeCompany(Context context, HashMap<String, Object> queryMap) {
        OnModelListener<List<DrawerBean>> onModelListener = new OnModelListener<List<DrawerBean>>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                if (errorData != null) {
                    mViewRef.get().showToast(errorData.getMsg());
                }
                mViewRef.get().closeProDialog();
                mViewRef.get().addRouteFailed(errorData != null ? errorData.getMsg() : null);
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
            public void onNext(List<DrawerBean> list) {
                // Chains the company-list request; the payee list travels in the closure until
                // checkDrawee can compare the two.
                requestDraweeCompanyList(list, context);
            }
        };
        daYiPlanFragmentModel.requestDraweeCompany(onModelListener, "v1.0", queryMap);
    }

    /**
     * Fetches page 1, with up to 1000 entries, of companies whose disabled flag is false. Payees
     * whose company is not on that page are dropped by the filter. It can also be called directly
     * with any payee list.
     */
    public void requestDraweeCompanyList(final List<DrawerBean> list, Context context) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("disabled", false);
        map.put("pageIndex", 1);
        map.put("pageSize", 1000);
        OnModelListener<DraweeCompanyBeanList> listOnModelListener = new OnModelListener<DraweeCompanyBeanList>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                if (errorData != null) {
                    mViewRef.get().showToast(errorData.getMsg());
                }
                mViewRef.get().closeProDialog();
                mViewRef.get().addRouteFailed(errorData != null ? errorData.getMsg() : null);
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
                // Passes the list field of the response straight on, so the response body must not
                // be null here.
                checkDrawee(list, draweeCompanyBeanList.list);
            }
        };
        daYiPlanFragmentModel.requestDraweeCompanyList(listOnModelListener, "v1.0", map);
    }

    /**
     * Keeps each payee whose key equals the id of some company, in the original payee order. For
     * example, payee keys [a, b] and company ids [b, c] give [b]. A payee is added once for each
     * matching company, so a repeated id adds it twice. A null or empty payee list still calls
     * draweeList, with an empty list.
     */
    private void checkDrawee(List<DrawerBean> drawerList, List<DraweeCompanyBean> draweeCompanyList) {
        List<DrawerBean> newList = new ArrayList<>();
        // The company list is only read when payees exist, so it may be null only if the payee
        // list is null or empty.
        if (drawerList != null && drawerList.size() > 0) {
            for (int i = 0; i < drawerList.size(); i++) {
                DrawerBean bean = drawerList.get(i);
                String key = bean.getKey();
                for (int j = 0; j < draweeCompanyList.size(); j++) {
                    DraweeCompanyBean compayBean = draweeCompanyList.get(j);
                    if (compayBean.id.equals(key)) {
                        newList.add(bean);
                    }
                }
            }
        }
        mViewRef.get().draweeList(newList);
    }

    /**
     * Invoicing companies go to invoicesList as received, with no check against the company list,
     * unlike the payee path.
     */
    private void requestInvoicesCompany(Context context, HashMap<String, Object> queryMap) {
        OnModelListener<List<DrawerBean>> onModelListener = new OnModelListener<List<DrawerBean>>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                if (errorData != null) {
                    mViewRef.get().showToast(errorData.getMsg());
                }
                mViewRef.get().closeProDialog();
                mViewRef.get().addRouteFailed(errorData != null ? errorData.getMsg() : null);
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
            public void onNext(List<DrawerBean> draweeBean) {
                mViewRef.get().invoicesList(draweeBean);
            }
        };
        daYiPlanFragmentModel.requestInvoicesCompany(onModelListener, "v1.0", queryMap);
    }

    /**
     * Builds the query for the ratio maximum: planType from plans, propType and status fixed at 1,
     * and the current company id. The map is built before the view check, so the company lookup
     * runs even when no view is attached. isClick comes back unchanged in maxRatio.
     */
    public void getFenrunRatioMax(Context context, int plans, boolean isClick) {
        HashMap<String, Object> queryMap = new HashMap<>();
        queryMap.put("planType", plans);
        queryMap.put("propType", 1);
        queryMap.put("status", 1);
        queryMap.put("shipperCid", UserCompanyUtil.getUserCompany().id);
        if (mViewRef.get() == null) {
            return;
        }
        OnModelListener<RatioMaxBean> listener;
        listener = new OnModelListener<RatioMaxBean>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData errorData) {
                mViewRef.get().closeProDialog();
                if (errorData != null) {
                    mViewRef.get().showToast(errorData.getMsg());
                }
            }

            @Override
            public void onLogin(ErrorData errorData) {
                onError(errorData);
                // As in getInsureMax, the refresh uses the view cast to Context, not the context
                // parameter.
                refreshToken((Context) mViewRef.get(), errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(RatioMaxBean ratioMaxBean) {
                // A null bean shows the fixed error toast, and maxRatio is not called.
                if (ratioMaxBean != null) {
                    mViewRef.get().maxRatio(ratioMaxBean.getPropMax(), isClick);
                } else {
                    mViewRef.get().showToast("信息异常");
                }

            }
        };
        commonInfoModel.getFenrunRatioMax(context, listener, queryMap);
    }
}
