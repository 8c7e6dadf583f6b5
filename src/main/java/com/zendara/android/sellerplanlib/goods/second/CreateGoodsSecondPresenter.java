/*
 * Runs the network requests for a goods-plan form and hands each result to the attached view. init
 * builds three models around this presenter, so it must run before any request method. Every
 * request gets an OnModelListener of one shape: onStart shows the progress dialog, onError toasts
 * the message and closes the dialog, onLogin does the same and then calls refreshToken,
 * onCompleted closes the dialog, and onNext mostly passes the data to one view callback. Drawee
 * lookup is the one chained flow: requestCompany leads to requestDraweeCompany, whose result
 * starts requestDraweeCompanyList, and checkDrawee filters the first list against the second
 * before draweeList is called.
 */
package com.zendara.android.sellerplanlib.goods.second;

import android.content.Context;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.bean.CompanyBean;
import com.zendara.android.bean.DrawerBean;
import com.zendara.android.bean.ShipperDetailBean;
import com.zendara.android.bean.UnitBean;
import com.zendara.android.commonlib.bean.InsureValueBean;
import com.zendara.android.sellercommonlib.base.SellerBasePresenter;
import com.zendara.android.sellercommonlib.bean.DraweeCompanyBean;
import com.zendara.android.sellercommonlib.bean.DraweeCompanyBeanList;
import com.zendara.android.sellercommonlib.bean.PlanDetailBean;
import com.zendara.android.sellercommonlib.bean.RatioMaxBean;
import com.zendara.android.sellercommonlib.bean.TransportationPrice;
import com.zendara.android.sellercommonlib.model.CommonInfoModel;
import com.zendara.android.sellercommonlib.utils.cache.UserCompanyUtil;
import com.zendara.android.sellerplanlib.goods.CreateGoodsModel;
import com.zendara.android.sellerplanlib.publishmodifyplan.longplan.LongPlanFragmentModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CreateGoodsSecondPresenter<V extends ICreateGoodsSecondView> extends SellerBasePresenter<V> {

    /**
     * Shared by every requestCompany call and passed to the model as it is. Its only key here is
     * "query", so each drawee or invoice request carries the company id from the latest call, or
     * no id after a null company.
     */
    HashMap<String, Object> requestMap = new HashMap<>();

    private CreateGoodsModel model;

    private LongPlanFragmentModel longPlanFragmentModel;

    private CommonInfoModel commonInfoModel;

    /**
     * Each model takes this presenter and stays null until this runs, so calling a request method
     * earlier throws a NullPointerException.
     */
    @Override
    protected void init() {
        super.init();
        model = new CreateGoodsModel(this);
        longPlanFragmentModel = new LongPlanFragmentModel(this);
        commonInfoModel = new CommonInfoModel(this);
    }

    /**
     * Loads contract companies through longPlanFragmentModel with version "v1.0". A null list
     * skips contractList, so only onCompleted closes the dialog.
     */
    public void requestContract(final Context context) {
        OnModelListener<List<CompanyBean>> listener = new OnModelListener<List<CompanyBean>>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData data) {
                if (data != null) {
                    mViewRef.get().showToast(data.getMsg());
                }
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData data) {
                // Reuses onError to toast the message and close the dialog, then refreshes the
                // token with the caller's context; the other listeners repeat this step.
                onError(data);
                refreshToken(context, data);

            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(List<CompanyBean> list) {
                if (list != null) {
                    mViewRef.get().contractList(list);
                }
            }
        };
        longPlanFragmentModel.requestContract(listener, "v1.0");

    }

    /**
     * isDrawee is unboxed, so it must not be null. A null companyBean removes any earlier "query"
     * from requestMap.
     */
    public void requestCompany(Context context,CompanyBean companyBean,Boolean isDrawee) {
        if (companyBean != null) {
            requestMap.put("query", companyBean.getId());
        } else {
            requestMap.remove("query");
        }
        //isDrawee 为true请求付款方公司，否则请求开票信息
        if (isDrawee) {
            // The drawee path reaches the view only after a second request and filtering, while
            // the invoice path hands its list straight to invoicesList.
            requestDraweeCompany(context,requestMap);
        } else {
            requestInvoicesCompany(context,requestMap);
        }
    }

    /**
     * First stage of the drawee lookup: its list is not shown directly but is carried into
     * requestDraweeCompanyList.
     */
    private void requestDraweeCompany(final Context context,HashMap<String,Object> map) {
        OnModelListener<List<DrawerBean>> listener = new OnModelListener<List<DrawerBean>>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData data) {
                if (data != null) {
                    mViewRef.get().showToast(data.getMsg());
                }
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData data) {
                onError(data);
                refreshToken(context, data);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(List<DrawerBean> list) {
                // Starts the second request with this list captured, so draweeList is called only
                // once that request returns.
                requestDraweeCompanyList(list,context);
            }
        };
        longPlanFragmentModel.requestDraweeCompany(listener, "v1.0",map);
    }

    /**
     * Fetches one page of at most 1000 companies with disabled set to false. checkDrawee can only
     * match drawees against the entries on this page.
     */
    public void requestDraweeCompanyList(List<DrawerBean> draweeList,Context context) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("disabled",false);
        map.put("pageIndex",1);
        map.put("pageSize",1000);
        OnModelListener<DraweeCompanyBeanList> listener = new OnModelListener<DraweeCompanyBeanList>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData data) {
                if (data != null) {
                    mViewRef.get().showToast(data.getMsg());
                }
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData data) {
                onError(data);
                refreshToken(context, data);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(DraweeCompanyBeanList list) {
                checkDrawee(draweeList,list.list);
            }
        };
        longPlanFragmentModel.requestDraweeCompanyList(listener, "v1.0",map);
    }

    /**
     * Keeps each drawee whose key equals a company id and copies that company's isOil onto the
     * drawee bean itself, so the caller's objects change. A null or empty drawee list still
     * reaches the view, as an empty list. A company id listed twice adds its drawee twice.
     * Example: drawee keys A and B against companies B (isOil true) and C give one entry, B, with
     * oil set to true.
     */
    private void checkDrawee(List<DrawerBean> list,List<DraweeCompanyBean> companyBeans) {
        ArrayList<DrawerBean> checkList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                DrawerBean drawerBean = list.get(i);
                String id = drawerBean.getKey();
                for (int j = 0; j < companyBeans.size(); j++) {
                    DraweeCompanyBean companyBean = companyBeans.get(j);
                    if (companyBean.id.equals(id)) {
                        drawerBean.setOil(companyBean.isOil);
                        checkList.add(drawerBean);
                    }
                }
            }
        }
        mViewRef.get().draweeList(checkList);
    }

    /**
     * onNext forwards whatever list arrives to invoicesList, null included.
     */
    private void requestInvoicesCompany(final Context context,HashMap<String,Object> map) {
        OnModelListener<List<DrawerBean>> listener = new OnModelListener<List<DrawerBean>>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData data) {
                if (data != null) {
                    mViewRef.get().showToast(data.getMsg());
                }
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData data) {
                onError(data);
                refreshToken(context, data);

            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(List<DrawerBean> list) {
                mViewRef.get().invoicesList(list);
            }
        };
        longPlanFragmentModel.requestInvoicesCompany(listener, "v1.0",map);
    }


    /**
     * Sends the caller's map to CreateGoodsModel unchanged; a null price list produces no view
     * call.
     */
    public void queryReferencePrice(final Context context, HashMap<String, Object> map) {
        OnModelListener<ArrayList<TransportationPrice>> listener = new OnModelListener<ArrayList<TransportationPrice>>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData data) {
                if (data != null) {
                    mViewRef.get().showToast(data.getMsg());
                }
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData data) {
                onError(data);
                refreshToken(context, data);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(ArrayList<TransportationPrice> list) {
                if (list != null) {
                    mViewRef.get().queryReferencePriceReturn(list);
                }
            }
        };
        model.queryReferencePrice(listener, map);
    }

    /**
     * unitType goes to the model with version "v1". pickerType is never sent; it is captured and
     * handed back with the list so the view can match the result to the picker that asked.
     */
    public void requestUnit(final Context context, int unitType, final int pickerType) {
        OnModelListener<ArrayList<UnitBean>> listener = new OnModelListener<ArrayList<UnitBean>>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData data) {
                if (data != null) {
                    mViewRef.get().showToast(data.getMsg());
                }
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData data) {
                onError(data);
                refreshToken(context, data);

            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(ArrayList<UnitBean> list) {
                mViewRef.get().unitList(list, pickerType);
            }
        };
        longPlanFragmentModel.requestGoodsUnit(listener, "v1", unitType);
    }

    /**
     * createPlan, createNewPlan and modifyPlan differ only in the model call. All three report
     * success through createPlanSuccess with the returned string, so the view must track which one
     * it started.
     */
    public void createPlan(final Context context, PlanDetailBean bean) {
        OnModelListener<String> listener = new OnModelListener<String>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData data) {
                if (data != null) {
                    mViewRef.get().showToast(data.getMsg());
                }
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData data) {
                onError(data);
                refreshToken(context, data);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(String s) {
                mViewRef.get().createPlanSuccess(s);
            }
        };
        model.createPlan(listener, bean);
    }


    /**
     * Same listener as createPlan, sent through model.createNewPlan instead.
     */
    public void createNewPlan(final Context context, PlanDetailBean bean) {
        OnModelListener<String> listener = new OnModelListener<String>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData data) {
                if (data != null) {
                    mViewRef.get().showToast(data.getMsg());
                }
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData data) {
                onError(data);
                refreshToken(context, data);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(String s) {
                mViewRef.get().createPlanSuccess(s);
            }
        };
        model.createNewPlan(listener, bean);
    }

    //获取分润比例
    public void getFenrunRatioMax(final Context context, final int planType, final boolean isClick) {
        // Builds the request from planType, propType 1, status 1 and the cached company id as
        // shipperCid. The company lookup runs before the view check, but the request is sent only
        // while a view is attached.
        HashMap<String, Object> map = new HashMap<>();
        map.put("planType", planType);
        map.put("propType", 1);
        map.put("status", 1);
        map.put("shipperCid", UserCompanyUtil.getUserCompany().id);
        if (mViewRef.get() != null) {
            OnModelListener<RatioMaxBean> listener = new OnModelListener<RatioMaxBean>() {
                @Override
                public void onStart() {
                    mViewRef.get().showProDialog();
                }

                @Override
                public void onError(ErrorData data) {
                    mViewRef.get().closeProDialog();
                    if (data != null) {
                        mViewRef.get().showToast(data.getMsg());
                    }
                }

                @Override
                public void onLogin(ErrorData data) {
                    onError(data);
                    // Casts the view itself to Context instead of using the context parameter, so
                    // this path needs the view implementation to be a Context.
                    refreshToken((Context) mViewRef.get(), data);

                }

                @Override
                public void onCompleted() {
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onNext(RatioMaxBean ratioMaxBean) {
                    if (ratioMaxBean != null) {
                        // Passes propMax on and returns isClick unchanged; a null bean shows a
                        // fixed toast instead.
                        mViewRef.get().maxRatio(ratioMaxBean.getPropMax(),isClick);
                    } else {
                        mViewRef.get().showToast("信息异常");
                    }
                }
            };
            commonInfoModel.getFenrunRatioMax(context, listener, map);
        }
    }

    /**
     * Same flow as requestContract but through CreateGoodsModel.requestContractListShunt. Both
     * feed contractList, so the view cannot tell the two sources apart.
     */
    public void requestDYContract(final Context context) {
        OnModelListener<List<CompanyBean>> listener = new OnModelListener<List<CompanyBean>>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData data) {
                if (data != null) {
                    mViewRef.get().showToast(data.getMsg());
                }
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData data) {
                onError(data);
                refreshToken(context, data);

            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(List<CompanyBean> list) {
                if (list != null) {
                    mViewRef.get().contractList(list);
                }
            }
        };
        model.requestContractListShunt(listener, "v1.0");
    }

    //获取保险额度的最大最少值
    public void getInsureMax(final Context context) {
        // Sends nothing when no view is attached. On success, the bean's maximum and minimum
        // insurance prices reach maxValueBack in that order.
        if (mViewRef.get() != null) {
            OnModelListener<InsureValueBean> listener = new OnModelListener<InsureValueBean>() {
                @Override
                public void onStart() {
                    mViewRef.get().showProDialog();
                }

                @Override
                public void onError(ErrorData data) {
                    mViewRef.get().closeProDialog();
                    if (data != null) {
                        mViewRef.get().showToast(data.getMsg());
                    }
                }

                @Override
                public void onLogin(ErrorData data) {
                    onError(data);
                    // As in getFenrunRatioMax, the view is cast to Context here, so it must be
                    // one.
                    refreshToken((Context) mViewRef.get(), data);
                }

                @Override
                public void onCompleted() {
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onNext(InsureValueBean ratioMaxBean) {
                    if (ratioMaxBean != null) {
                        mViewRef.get().maxValueBack(ratioMaxBean.getMaxInsPrice(),ratioMaxBean.getMinInsPrice());
                    } else {
                        mViewRef.get().showToast("信息异常");
                    }
                }
            };
            commonInfoModel.getMaxInsure(context, listener);
        }
    }

    /**
     * Sends the bean through model.modifyPlan; success still arrives at createPlanSuccess, like
     * the create paths.
     */
    public void modifyPlan(final Context context, PlanDetailBean bean) {
        OnModelListener<String> listener = new OnModelListener<String>() {
            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }

            @Override
            public void onError(ErrorData data) {
                if (data != null) {
                    mViewRef.get().showToast(data.getMsg());
                }
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onLogin(ErrorData data) {
                onError(data);
                refreshToken(context, data);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(String s) {
                mViewRef.get().createPlanSuccess(s);
            }
        };
        model.modifyPlan(listener, bean);
    }


    public void requestQuota(final Context context) {
        // Requests quota details for the cached party id, but only while a view is attached.
        // onNext passes the bean to getQuotaInfo with no null check.
        if (mViewRef.get() != null) {
            OnModelListener<ShipperDetailBean> listener = new OnModelListener<ShipperDetailBean>() {
                @Override
                public void onStart() {
                    mViewRef.get().showProDialog();
                }

                @Override
                public void onError(ErrorData data) {
                    if (data != null) {
                        mViewRef.get().showToast(data.getMsg());
                    }
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onLogin(ErrorData data) {
                    onError(data);
                    refreshToken(context, data);
                }

                @Override
                public void onCompleted() {
                    mViewRef.get().closeProDialog();
                }

                @Override
                public void onNext(ShipperDetailBean bean) {
                    mViewRef.get().getQuotaInfo(bean);
                }
            };
            longPlanFragmentModel.requestQuota(listener, UserCompanyUtil.getPartyId());
        }
    }
}
