/*
 * Drives a screen that creates or modifies a plan: it sends requests through three model objects
 * and passes each result to the view held in mViewRef. Each network call gets an anonymous
 * OnModelListener with the same lifecycle. It shows a progress dialog on start and closes it on
 * completion or error, showing any error message as a toast; onLogin runs that error path and then
 * calls refreshToken. init must run first, because it creates the models that every request uses.
 * The drawee lookup is a chain: requestCompany fills the shared requestMap, requestDraweeCompany
 * fetches drawees, requestDraweeCompanyList fetches company records, and checkDrawee filters the
 * drawees before the view gets them.
 */
package com.zendara.android.sellerplanlib.goods.first;

import android.content.Context;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.bean.CompanyBean;
import com.zendara.android.bean.DrawerBean;
import com.zendara.android.bean.ShipperDetailBean;
import com.zendara.android.bean.UnitBean;
import com.zendara.android.commonlib.bean.InsureValueBean;
import com.zendara.android.sellercommonlib.base.SellerBasePresenter;
import com.zendara.android.sellercommonlib.bean.CreditBean;
import com.zendara.android.sellercommonlib.bean.DraweeCompanyBean;
import com.zendara.android.sellercommonlib.bean.DraweeCompanyBeanList;
import com.zendara.android.sellercommonlib.bean.OilMessageBean;
import com.zendara.android.sellercommonlib.bean.PlanDetailBean;
import com.zendara.android.sellercommonlib.bean.RatioMaxBean;
import com.zendara.android.sellercommonlib.bean.RouteAddBean;
import com.zendara.android.sellercommonlib.bean.TransportationNum;
import com.zendara.android.sellercommonlib.bean.TransportationPrice;
import com.zendara.android.sellercommonlib.model.CommonInfoModel;
import com.zendara.android.sellercommonlib.utils.cache.UserCompanyUtil;
import com.zendara.android.sellerplanlib.goods.CreateGoodsModel;
import com.zendara.android.sellerplanlib.publishmodifyplan.longplan.LongPlanFragmentModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CreateGoodsFirstPresenter<V extends ICreateGoodsFirstView> extends SellerBasePresenter<V> {
    /**
     * Serves the unit, route, contract, quota, drawee and invoice-company requests; created in
     * init.
     */
    private LongPlanFragmentModel longPlanFragmentModel;
    /**
     * Parameters for the drawee and invoice-company lookups; only requestCompany writes to it, and
     * it is reused rather than rebuilt on each call.
     */
    HashMap<String, Object> requestMap = new HashMap<>();

    /**
     * Serves volume, reference price, plan create/modify, credit, latest-message and the shunt
     * contract requests.
     */
    private CreateGoodsModel model;
    /**
     * Serves only the ratio-maximum and insurance-range requests.
     */
    private CommonInfoModel commonInfoModel;

    @Override
    protected void init() {
        // The base setup runs before the models are built, so anything it prepares is ready when
        // they are created.
        super.init();
        // Each model is built with this presenter; a request made before init would call a method
        // on a null model.
        model = new CreateGoodsModel(this);
        longPlanFragmentModel = new LongPlanFragmentModel(this);
        commonInfoModel = new CommonInfoModel(this);
    }


    /**
     * The state argument is never sent to the server; unitList hands it back beside the list so
     * the view can tell which request the units answer.
     */
    public void requestUnit(final Context context, final int state) {
        longPlanFragmentModel.requestGoodsUnit(new OnModelListener<ArrayList<UnitBean>>() {
            @Override
            public void onStart() {
                // The dialog opened here is closed by onError or onCompleted, so both paths must
                // keep their closeProDialog call.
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
            public void onLogin(ErrorData l) {
                // Reusing onError means the toast and dialog closing happen before refreshToken
                // runs, which keeps the login path consistent with plain failures.
                onError(l);
                refreshToken(context, l);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(ArrayList<UnitBean> o) {
                // The list goes to the view as received, together with the state given to
                // requestUnit.
                mViewRef.get().unitList(o, state);
            }
        }, "v1", 1);
    }

    /**
     * The requestMap parameter hides the field of the same name, so the caller's map is sent and
     * the shared field is left untouched.
     */
    public void queryVolume(Context context, HashMap<String, Object> requestMap) {

        model.queryVolume(new OnModelListener<TransportationNum>() {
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
            public void onLogin(ErrorData l) {
                onError(l);
                refreshToken(context, l);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(TransportationNum o) {
                // A null result skips the view callback, so the view receives no reply at all for
                // that request.
                if (o != null) {
                    mViewRef.get().queryVolumeReturn(o);
                }
            }
        }, requestMap);
    }

    /**
     * Same flow as queryVolume, but the reply is a list of prices; the caller's map is sent, not
     * the field.
     */
    public void queryReferencePrice(Context context, HashMap<String, Object> requestMap) {
        model.queryReferencePrice(new OnModelListener<ArrayList<TransportationPrice>>() {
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
            public void onLogin(ErrorData l) {
                onError(l);
                refreshToken(context, l);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(ArrayList<TransportationPrice> o) {
                if (o != null) {
                    mViewRef.get().queryReferencePriceReturn(o);
                }
            }
        }, requestMap);
    }

    /**
     * Sends the caller's map with the "v1" version string and passes the Boolean reply straight to
     * routeNameSuccess.
     */
    public void routeName(final Context context, HashMap<String, Object> requestMap) {
        longPlanFragmentModel.routeName(new OnModelListener<Boolean>() {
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
            public void onLogin(ErrorData l) {
                onError(l);
                refreshToken(context, l);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(Boolean o) {
                // No null check here, unlike the query methods, so the view sees the reply exactly
                // as delivered.
                mViewRef.get().routeNameSuccess(o);
            }
        }, "v1", requestMap);
    }

    /**
     * The only request whose error path also reports a failure callback, so the view can react to
     * a rejected route beyond the toast.
     */
    public void addRoute(final Context context, RouteAddBean bean) {
        longPlanFragmentModel.addRoute(new OnModelListener<Long>() {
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
                // Gets the error message, or null when no ErrorData came; because onLogin calls
                // onError, a login failure also reaches addRouteFailed.
                mViewRef.get().addRouteFailed(errorData != null ? errorData.getMsg() : null);
            }

            @Override
            public void onLogin(ErrorData l) {
                onError(l);
                refreshToken(context, l);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(Long o) {
                // The Long reply is handed to the view unchanged.
                mViewRef.get().addRouteSuccess(o);
            }
        }, "v1", bean);

    }

    /**
     * Both this method and requestDYContract deliver to contractList, so the view cannot tell
     * which source a list came from.
     */
    public void requestContract(final Context context) {
        longPlanFragmentModel.requestContract(new OnModelListener<List<CompanyBean>>() {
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
            public void onLogin(ErrorData l) {
                onError(l);
                refreshToken(context, l);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(List<CompanyBean> o) {
                // A null list skips contractList, leaving the view's current contracts as they
                // are.
                if (o != null) {
                    mViewRef.get().contractList(o);
                }
            }
        }, "v1.0");
    }

    public void requestQuota(final Context context) {
        // Returns at once when the view is gone; only this method, getFenrunRatioMax and
        // getInsureMax check the view before sending.
        if (mViewRef.get() == null) {
            return;
        } else {
            OnModelListener listener = new OnModelListener<ShipperDetailBean>() {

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
                public void onLogin(ErrorData l) {
                    onError(l);
                    refreshToken(context, l);
                }

                @Override
                public void onCompleted() {
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onNext(ShipperDetailBean o) {
                    mViewRef.get().getQuotaInfo(o);
                }
            };
            // The party id comes from the cached user company at the moment of the call, not when
            // the presenter was created.
            longPlanFragmentModel.requestQuota(listener, UserCompanyUtil.getPartyId());
        }
    }

    /**
     * Chooses the drawee or the invoice lookup by isDrawee; both get the same shared requestMap
     * field.
     */
    public void requestCompany(Context context, CompanyBean companyBean, Boolean isDrawee) {
        // requestMap is a field shared across calls, so when companyBean is null the "query" value
        // from an earlier call is removed from the map.
        if (companyBean != null) {
            // The selected company's id goes under the "query" key for whichever lookup follows.
            requestMap.put("query", companyBean.getId());
        } else {
            requestMap.remove("query");
        }
        if (isDrawee) {
            // The drawee path makes two requests in a row before the view sees any result.
            requestDraweeCompany(context, requestMap);
        } else {
            requestInvoicesCompany(context, requestMap);
        }
    }

    /**
     * The requestMap parameter is the field passed in by requestCompany; onNext does not touch the
     * view but starts the second request.
     */
    private void requestDraweeCompany(Context context, HashMap<String, Object> requestMap) {
        longPlanFragmentModel.requestDraweeCompany(new OnModelListener<List<DrawerBean>>() {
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
            public void onLogin(ErrorData l) {
                onError(l);
                refreshToken(context, l);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(List<DrawerBean> o) {
                // Passes the same context along so the second request can still call refreshToken
                // on a login failure.
                requestDraweeCompanyList(o, context);
            }
        }, "v1.0", requestMap);
    }

    /**
     * The request body is fixed: enabled companies only (disabled false), first page, page size
     * 1000. Drawees whose company is not among these records drop out in checkDrawee.
     */
    public void requestDraweeCompanyList(final List<DrawerBean> draweeList, Context context) {
        HashMap<String, Object> requestBodyMap = new HashMap<>();
        requestBodyMap.put("disabled", false);
        requestBodyMap.put("pageIndex", 1);
        requestBodyMap.put("pageSize", 1000);
        longPlanFragmentModel.requestDraweeCompanyList(new OnModelListener<DraweeCompanyBeanList>() {
            @Override
            public void onStart() {
                // A second dialog cycle starts here, after the first request's onCompleted has
                // closed its dialog.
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
            public void onLogin(ErrorData l) {
                onError(l);
                refreshToken(context, l);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(DraweeCompanyBeanList o) {
                // The drawees from the first request and the company records from this one meet in
                // checkDrawee.
                checkDrawee(draweeList, o.list);
            }
        }, "v1.0", requestBodyMap);
    }

    // Keeps only the drawees present in the company list, tagging each with its oil flag
    private void checkDrawee(List<DrawerBean> draweeList, List<DraweeCompanyBean> draweeCompanyList) {
        // Starts empty, so a null or empty drawee list still ends in an empty list sent to the
        // view.
        ArrayList<DrawerBean> haveOilDrawee = new ArrayList<>();
        DrawerBean drawerBean;
        DraweeCompanyBean draweeCompanyBean;
        String drawerId;
        // Each drawee is checked against every company record. Example: drawee keys A, B, C and
        // companies A (isOil true) and C (isOil false) give [A oil true, C oil false]; B is
        // dropped.
        if (draweeList != null && draweeList.size() > 0) {
            for (int i = 0; i < draweeList.size(); i++) {
                drawerBean = draweeList.get(i);
                drawerId = drawerBean.getKey();
                // The inner loop does not stop at the first match, so a company id that appears
                // twice adds the same drawee twice.
                for (int j = 0; j < draweeCompanyList.size(); j++) {
                    draweeCompanyBean = draweeCompanyList.get(j);
                    // The company's id is compared with the drawee's key, and equals is called on
                    // the company side.
                    if (draweeCompanyBean.id.equals(drawerId)) {
                        // setOil changes the DrawerBean taken from draweeList itself, so any other
                        // holder of that list sees the oil flag too.
                        drawerBean.setOil(draweeCompanyBean.isOil);
                        haveOilDrawee.add(drawerBean);
                    }
                }
            }
        }
        // Always called, even when nothing matched, so the view is told about an empty result.
        mViewRef.get().draweeList(haveOilDrawee);
    }

    /**
     * The invoice path is a single request, and its list reaches the view without filtering.
     */
    private void requestInvoicesCompany(Context context, HashMap<String, Object> requestMap) {
        longPlanFragmentModel.requestInvoicesCompany(new OnModelListener<List<DrawerBean>>() {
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
            public void onLogin(ErrorData l) {
                onError(l);
                refreshToken(context, l);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(List<DrawerBean> o) {
                mViewRef.get().invoicesList(o);
            }
        }, "v1.0", requestMap);
    }

    /**
     * Sends planType with fixed propType 1, status 1 and the cached company id as shipperCid;
     * isClick is not sent and comes back with the result.
     */
    public void getFenrunRatioMax(Context context, int planType, final boolean isClick) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("planType", planType);
        map.put("propType", 1);
        map.put("status", 1);
        // The map is built before the view check, so the cached company is read even when the
        // request is then skipped.
        map.put("shipperCid", UserCompanyUtil.getUserCompany().id);
        if (mViewRef.get() != null) {
            commonInfoModel.getFenrunRatioMax(context, new OnModelListener<RatioMaxBean>() {
                @Override
                public void onStart() {
                    mViewRef.get().showProDialog();
                }

                @Override
                public void onError(ErrorData errorData) {
                    // Here the dialog is closed before the toast, the reverse of the other
                    // listeners.
                    mViewRef.get().closeProDialog();
                    if (errorData != null) {
                        mViewRef.get().showToast(errorData.getMsg());
                    }
                }

                @Override
                public void onLogin(ErrorData errorData) {
                    onError(errorData);
                    // Uses the view cast to Context instead of the context argument, so the view
                    // object must be a Context or the cast throws.
                    refreshToken((Context) mViewRef.get(), errorData);
                }

                @Override
                public void onCompleted() {
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onNext(RatioMaxBean result) {
                    if (result != null) {
                        // The maximum ratio goes to the view together with the isClick flag given
                        // to getFenrunRatioMax.
                        mViewRef.get().maxRatio(result.getPropMax(), isClick);
                    } else {
                        // A null result shows a fixed message instead of calling maxRatio.
                        mViewRef.get().showToast("信息异常");
                    }
                }
            }, map);
        }

    }

    public void requestDYContract(Context context) {
        model.requestContractListShunt(new OnModelListener<List<CompanyBean>>() {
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
            public void onLogin(ErrorData l) {
                onError(l);
                refreshToken(context, l);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(List<CompanyBean> o) {
                if (o != null) {
                    mViewRef.get().contractList(o);
                }
            }
        }, "v1.0");
    }

    /**
     * Sends only the context; the model builds the rest of the request.
     */
    public void getInsureMax(Context context) {
        if (mViewRef.get() != null) {
            commonInfoModel.getMaxInsure(context, new OnModelListener<InsureValueBean>() {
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
                    // Same cast as in getFenrunRatioMax: the view must be a Context here as well.
                    refreshToken((Context) mViewRef.get(), errorData);
                }

                @Override
                public void onCompleted() {
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onNext(InsureValueBean result) {
                    if (result != null) {
                        // The maximum and the minimum reach the view in one call, maximum first.
                        mViewRef.get().maxValueBack(result.getMaxInsPrice(),result.getMinInsPrice());
                    } else {
                        mViewRef.get().showToast("信息异常");
                    }
                }

            });
        }
    }

    /**
     * createPlan, createNewPlan and modifyPlan all end in createPlanSuccess with a String, so the
     * view cannot tell which one answered.
     */
    public void createPlan(final Context context, PlanDetailBean info) {
        model.createPlan(new OnModelListener<String>() {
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
            public void onLogin(ErrorData l) {
                onError(l);
                refreshToken(context, l);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(String o) {
                mViewRef.get().createPlanSuccess(o);
            }
        }, info);
    }

    /**
     * Same listener as createPlan; only the model method that sends the info differs.
     */
    public void createNewPlan(final Context context, PlanDetailBean info) {
        model.createNewPlan(new OnModelListener<String>() {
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
            public void onLogin(ErrorData l) {
                onError(l);
                refreshToken(context, l);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(String o) {
                mViewRef.get().createPlanSuccess(o);
            }
        }, info);
    }

    /**
     * A successful modify is reported through createPlanSuccess as well.
     */
    public void modifyPlan(final Context context, PlanDetailBean info) {
        model.modifyPlan(new OnModelListener<String>() {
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
            public void onLogin(ErrorData l) {
                onError(l);
                refreshToken(context, l);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(String o) {
                mViewRef.get().createPlanSuccess(o);
            }
        }, info);
    }

    /**
     * No arguments go to the model beyond the listener; a null credit reply skips creditReturn.
     */
    public void getShipperCredit(final Context context) {
        model.getShipperCredit(new OnModelListener<CreditBean>() {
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
            public void onLogin(ErrorData l) {
                onError(l);
                refreshToken(context, l);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(CreditBean o) {
                if (o != null) {
                    mViewRef.get().creditReturn(o);
                }
            }
        });
    }

    /**
     * Passes the fixed argument 1 to the model; a null reply skips getLatestReturn.
     */
    public void getLatest(final Context context) {
        model.getLatest(new OnModelListener<OilMessageBean>() {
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
            public void onLogin(ErrorData l) {
                onError(l);
                refreshToken(context, l);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(OilMessageBean o) {
                if (o != null) {
                    mViewRef.get().getLatestReturn(o);
                }
            }
        }, 1);
    }
}
