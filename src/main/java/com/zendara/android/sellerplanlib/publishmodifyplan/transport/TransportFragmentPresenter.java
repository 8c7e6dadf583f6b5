/*
 * Presenter for a plan-publishing form that fetches user info, quotas, quick-fill data, companies,
 * contracts, routes, units, insurance limits, ratio limits, whitelist status and billing info, and
 * submits the finished plan. Each request goes through one of the model objects built in init, so
 * init must run before any request method. Each request passes an anonymous OnModelListener that
 * shows the progress dialog on start, closes it on completion or error, and forwards the result to
 * the view behind mViewRef. The company lookup chains two requests and a local match before the
 * view sees any data, and requestMap is the only state shared between calls.
 */
package com.zendara.android.sellerplanlib.publishmodifyplan.transport;

import android.content.Context;
import android.text.TextUtils;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;
import cc.solrevel.localdatalib.sharedps.TraySpUtil;

import com.zendara.android.bean.CompanyBean;
import com.zendara.android.bean.DrawerBean;
import com.zendara.android.bean.ShipperDetailBean;
import com.zendara.android.bean.UnitBean;
import com.zendara.android.commonlib.bean.InsureValueBean;
import com.zendara.android.commonlib.bean.UserInfoBean;
import com.zendara.android.commonlib.model.DicCommonModel;
import com.zendara.android.sellercommonlib.base.SellerBasePresenter;
import com.zendara.android.sellercommonlib.bean.BillingInfoBean;
import com.zendara.android.sellercommonlib.bean.DraweeCompanyBean;
import com.zendara.android.sellercommonlib.bean.DraweeCompanyBeanList;
import com.zendara.android.sellercommonlib.bean.QuickFillBean;
import com.zendara.android.sellercommonlib.bean.RatioMaxBean;
import com.zendara.android.sellercommonlib.bean.RouteAddBean;
import com.zendara.android.sellercommonlib.model.CommonInfoModel;
import com.zendara.android.sellercommonlib.utils.cache.UserCompanyUtil;
import com.zendara.android.sellerplanlib.publishmodifyplan.longplan.LongPlanFragmentModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TransportFragmentPresenter<V extends ITransportFragmentView> extends SellerBasePresenter<V> {

    /**
     * The four model fields stay null until init runs, so calling a request method before init
     * throws NullPointerException.
     */
    private DicCommonModel dicModel;
    private TransportFragmentModel transportFragmentModel;
    private LongPlanFragmentModel longPlanFragmentModel;
    private CommonInfoModel commonInfoModel;

    /**
     * Shared across requestCompany calls and never cleared here, so a "query" entry written by one
     * call remains for later calls. The same map object is handed to the model rather than a copy.
     */
    HashMap<String, Object> requestMap = new HashMap<>();

    @Override
    protected void init() {
        // The base class setup runs first; each model then receives this presenter as its owner
        // before any request can be sent.
        super.init();
        dicModel = new DicCommonModel(this);
        transportFragmentModel = new TransportFragmentModel(this);
        longPlanFragmentModel = new LongPlanFragmentModel(this);
        commonInfoModel = new CommonInfoModel(this);
    }

    /**
     * status picks what happens with the user info. With status 1 the settlement objects from the
     * shipper properties go to userMsgBack. With status 0 or any negative value the view gets no
     * callback and only the hybrid-equipment flag is stored in TraySpUtil under
     * "is_use_equipment".
     */
    public void getUserMsg(final Context context, final int status) {
        // The view is checked only here, before the request is sent; the listener callbacks call
        // mViewRef.get() again without a check.
        if (mViewRef.get() != null) {
            commonInfoModel.commonInfo(context, new OnModelListener<UserInfoBean>() {

                @Override
                public void onStart() {
                    mViewRef.get().showProDialog();
                }

                @Override
                public void onError(ErrorData errorData) {
                    mViewRef.get().closeProDialog();
                    // A null ErrorData still closes the dialog but shows no toast.
                    if (errorData != null) {
                        mViewRef.get().showToast(errorData.getMsg());
                    }
                }

                @Override
                public void onLogin(ErrorData errorData) {
                    // Re-using onError closes the dialog and shows any message before the token
                    // refresh starts.
                    onError(errorData);
                    // The view object is cast to Context, and the cast succeeds only when the view
                    // implementation is itself a Context; otherwise it throws ClassCastException.
                    refreshToken((Context) mViewRef.get(), errorData);
                }

                @Override
                public void onCompleted() {
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onNext(UserInfoBean b) {
                    if (b != null) {
                        if (status > 0) {
                            mViewRef.get().userMsgBack(b.getShipperPropertyDTO().getSettleObjs());
                        } else {
                            TraySpUtil.getInstance().putObject("is_use_equipment", b.isUseHybEquipment());
                        }
                    } else {
                        // A null body is reported with a fixed toast text rather than a callback,
                        // so the view's user-info handler is not called in that case.
                        mViewRef.get().showToast("获取用户信息失败！");
                    }
                }
            });
        }
    }

    /**
     * Quota lookup for the current party. The id comes from UserCompanyUtil at call time, not from
     * the caller.
     */
    public void requestQuota(Context context) {
        if (mViewRef.get() != null) {
            OnModelListener<ShipperDetailBean> listener = new OnModelListener<ShipperDetailBean>() {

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
                public void onNext(ShipperDetailBean b) {
                    // The bean is forwarded unchecked, so getQuotaInfo must handle null.
                    mViewRef.get().getQuotaInfo(b);
                }
            };

            longPlanFragmentModel.requestQuota(listener, UserCompanyUtil.getPartyId());

        }
    }

    /**
     * Unlike the methods that check the view first, this sends the request even when the view
     * reference is already cleared.
     */
    public void requestQuickFill(final Context context) {
        transportFragmentModel.requestQuickFill(new OnModelListener<QuickFillBean>() {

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
            public void onNext(QuickFillBean b) {
                // A null body is silently dropped, so the view gets neither quickFillBack nor an
                // error toast.
                if (b != null) {
                    mViewRef.get().quickFillBack(b);
                }
            }
        });
    }

    /**
     * Submits the assembled plan fields in map under version tag "v2.2". The String result is
     * passed unchanged to createPlanSuccess.
     */
    public void requestSend(final Context context, HashMap<String, Object> map) {
        transportFragmentModel.requestSendResult(new OnModelListener<String>() {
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
            public void onNext(String s) {
                mViewRef.get().createPlanSuccess(s);
            }
        }, "v2.2", map);
    }

    /**
     * isConfirm is a boxed Boolean that is unboxed in the if test, so a null value throws
     * NullPointerException. True runs the two-step signing-company lookup; false runs the
     * invoice-company lookup. Both receive the shared requestMap.
     */
    public void requestCompany(Context context, CompanyBean companyBean, Boolean isConfirm) {

        if (companyBean != null) {
            // With a null companyBean nothing is written, so whatever query an earlier call left
            // in requestMap is sent again.
            requestMap.put("query", companyBean.getId());

        }
        if (isConfirm) {
            requestDraweeCompany(context, requestMap);
        } else {
            requestInvoicesCompany(context, requestMap);
        }
    }

    /**
     * 获取签约公司
     *
     * @param context
     * @param requestMap
     */
    private void requestDraweeCompany(final Context context, HashMap<String, Object> requestMap) {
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
                // Does not hand the first result to the view; it starts a second request. The
                // dialog therefore closes on this request's completion and opens again for the
                // list request.
                requestDraweeCompanyList(drawerBeans, context);

            }
        }, "v1.0", requestMap);
    }

    /**
     * 获取签约公司List
     *
     * @param drawerBeans
     * @param context
     */
    public void requestDraweeCompanyList(final List<DrawerBean> drawerBeans, final Context context) {

        // A fresh local map so the paging filter never mixes with the shared requestMap.
        HashMap<String, Object> map = new HashMap<>();
        map.put("disabled", false);
        // One page of up to 1000 enabled companies is fetched, so only companies within that page
        // can match in checkDrawee.
        map.put("pageIndex", 1);
        map.put("pageSize", 1000);

        longPlanFragmentModel.requestDraweeCompanyList(new OnModelListener<DraweeCompanyBeanList>() {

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
            public void onNext(DraweeCompanyBeanList b) {

                // b.list is dereferenced directly, so a null body or null list throws
                // NullPointerException here.
                checkDrawee(drawerBeans, b.list);
            }
        }, "v1.0", map);
    }

    /**
     * Keeps those entries from the first request whose key equals an id in the company list, and
     * copies that company's isOil flag onto the entry. For example, entries keyed A and B against
     * companies B and C yield just the B entry with B's isOil. The scan is a nested loop over both
     * lists, and an entry is added once per matching company, so a repeated id adds the same entry
     * again.
     */
    private void checkDrawee(List<DrawerBean> mEntries, List<DraweeCompanyBean> list) {
        ArrayList<DrawerBean> boxes = new ArrayList<>();
        // Null or empty entries skip the loop, but the view still receives an empty list.
        if (mEntries != null && mEntries.size() > 0) {
            for (int i = 0; i < mEntries.size(); i++) {
                DrawerBean box = mEntries.get(i);
                String labeling_comp_code_config = box.getKey();
                for (int j = 0; j < list.size(); j++) {
                    DraweeCompanyBean drawerBean = list.get(j);
                    String id = drawerBean.id;
                    // Entries with an empty key never match. equals is called on the company id,
                    // so each company's id must be non-null.
                    if (!TextUtils.isEmpty(labeling_comp_code_config) && id.equals(labeling_comp_code_config)) {
                        box.setOil(drawerBean.isOil);
                        boxes.add(box);
                    }
                }
            }
        }
        // The view gets the filtered list, not the raw lookup result.
        mViewRef.get().draweeList(boxes);
    }

    /**
     * Public, so callers can pass their own map; requestCompany passes the shared requestMap.
     */
    public void requestInvoicesCompany(final Context context, HashMap<String, Object> requestMap) {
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
            public void onLogin(ErrorData errorData) {
                onError(errorData);
                refreshToken(context, errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(List<DrawerBean> b) {
                // The list is passed on unfiltered, unlike the signing-company path.
                mViewRef.get().invoicesList(b);
            }
        }, "v1.0", requestMap);
    }

    /**
     * Fetches the contract list under version tag "v1.0" without request parameters.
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
            public void onLogin(ErrorData errorData) {
                onError(errorData);
                refreshToken(context, errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(List<CompanyBean> t) {
                mViewRef.get().contractList(t);
            }
        }, "v1.0");
    }

    /**
     * Sends the caller's map under version tag "v1"; the Boolean reply goes to routeNameSuccess.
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
            public void onLogin(ErrorData errorData) {
                onError(errorData);
                refreshToken(context, errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(Boolean b) {
                mViewRef.get().routeNameSuccess(b);
            }
        }, "v1", requestMap);
    }

    /**
     * On success the Long result is passed to addRouteSuccess.
     */
    public void addRoute(final Context context, RouteAddBean routeAddBean) {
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
                // Also tells the view about the failure so it can react beyond the toast. The
                // message is null when no ErrorData arrived.
                mViewRef.get().addRouteFailed(errorData != null ? errorData.getMsg() : null);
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
            public void onNext(Long b) {
                mViewRef.get().addRouteSuccess(b);

            }
        }, "v1", routeAddBean);
    }

    /**
     * Only refUnitLvl is sent. status is returned unchanged with the list, so the view can tell
     * which of its calls a reply belongs to.
     */
    public void requestUnit(final Context context, int refUnitLvl, final int status) {
        longPlanFragmentModel.requestGoodsUnit(new OnModelListener<ArrayList<UnitBean>>() {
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
            public void onNext(ArrayList<UnitBean> unitBean) {
                mViewRef.get().unitList(unitBean, status);

            }
        }, "v1", refUnitLvl);
    }

    /**
     * price is not sent; it is returned with the contract detail. contractNo is the only request
     * parameter.
     */
    public void requestContractDetail(Context mContext, String contractNo,final String price) {
        longPlanFragmentModel.requestContractDetail(new OnModelListener<CompanyBean>() {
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
                // The failure is reported through addRouteFailed, the same view callback the
                // route-adding request uses.
                mViewRef.get().addRouteFailed(errorData != null ? errorData.getMsg() : null);
            }

            @Override
            public void onLogin(ErrorData errorData) {
                onError(errorData);
                refreshToken(mContext, errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(CompanyBean companyBean) {
                mViewRef.get().contractDetail(companyBean,price);
            }
        }, contractNo);
    }

    /**
     * The view gets the maximum and then the minimum insurance price, in that order.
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
                    refreshToken((Context) mViewRef.get(), errorData);
                }

                @Override
                public void onCompleted() {
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onNext(InsureValueBean b) {
                    if (b != null) {
                        mViewRef.get().maxValueBack(b.getMaxInsPrice(), b.getMinInsPrice());
                    } else {
                        mViewRef.get().showToast("信息异常");
                    }
                }
            });
        }
    }

    /**
     * isClick is not sent; it is passed back with the result so the view knows whether a user
     * action started the request.
     */
    public void getFenrunRatioMax(Context context, int planType, boolean isClick) {
        // The map is built before the view check, so it runs even when the view is gone. planType
        // comes from the caller while propType and status are fixed at 1. shipperCid reads the
        // cached company's id, so getUserCompany must return non-null.
        HashMap<String, Object> map = new HashMap<>();
        map.put("planType", planType);
        map.put("propType", 1);
        map.put("status", 1);
        map.put("shipperCid", UserCompanyUtil.getUserCompany().id);
        if (mViewRef.get() != null) {
            commonInfoModel.getFenrunRatioMax(context, new OnModelListener<RatioMaxBean>() {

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
                    refreshToken((Context) mViewRef.get(), errorData);
                }

                @Override
                public void onCompleted() {
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onNext(RatioMaxBean b) {
                    if (b != null) {
                        // isClick from the enclosing call is captured by the listener and reaches
                        // maxRatio along with the maximum value.
                        mViewRef.get().maxRatio(b.getPropMax(), isClick);
                    } else {
                        mViewRef.get().showToast("信息异常");
                    }
                }
            }, map);
        }
    }

    /**
     * Sends no parameters besides the "v1.0" tag; the Boolean reply goes to checkWhiteListResult
     * unchecked.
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
                    if (errorData != null) {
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
                public void onNext(Boolean b) {
                    mViewRef.get().checkWhiteListResult(b);
                }
            }, "v1.0");
        }
    }

    /**
     * id is passed through as given, without a null check; the result, null included, goes to
     * getBillingInfoByIdResult.
     */
    public void getBillingInfoById(Long id) {
        if (mViewRef.get() != null) {
            commonInfoModel.getBillingInfoById(new OnModelListener<BillingInfoBean>() {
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
                    refreshToken((Context) mViewRef.get(), errorData);
                }

                @Override
                public void onCompleted() {
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onNext(BillingInfoBean b) {
                    mViewRef.get().getBillingInfoByIdResult(b);
                }
            }, id);
        }
    }
}
