/*
 * Runs the requests behind the order sign screen. Each public method starts a request through a
 * model or an inherited helper and turns the listener callbacks into calls on the view from
 * mViewRef.get(). Most listeners share one pattern: onStart shows the progress dialog, onError
 * toasts the message and closes the dialog, onLogin runs onError and then refreshToken,
 * onCompleted closes the dialog, and onNext hands the result to one view method. Loading a waybill
 * chains two requests, because its result feeds requestUnitType, which reports the order together
 * with a bill type. The model fields are created in init, so init must run before any request
 * method.
 */
package com.zendara.android.sellerorderlib.business.ordersign;

import android.content.Context;
import android.text.TextUtils;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.bean.UnitBean;
import com.zendara.android.commonlib.bean.DicBean;
import com.zendara.android.commonlib.model.DicCommonModel;
import com.zendara.android.commonlib.model.FileUploadOssModel;
import com.zendara.android.sellercommonlib.base.SellerBasePresenter;
import com.zendara.android.sellercommonlib.bean.OrderDetailBean;
import com.zendara.android.sellercommonlib.bean.OrderProfitShare;
import com.zendara.android.sellercommonlib.bean.RatioMaxBean;
import com.zendara.android.sellercommonlib.bean.RecognizeBean;
import com.zendara.android.sellercommonlib.bean.RecommendAdvantageRouteBean;
import com.zendara.android.sellercommonlib.bean.SignMoneyBean;
import com.zendara.android.sellercommonlib.model.CommonInfoModel;
import com.zendara.android.sellercommonlib.model.UnitModel;
import com.zendara.android.sellercommonlib.utils.cache.UserCompanyUtil;
import com.zendara.android.sellerorderlib.business.orderdetail.OrderDetailModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * V is bound to IOrderSignView, so every callback can call the sign screen's methods on
 * mViewRef.get() without a cast. The only casts are to Context, for refreshToken in getModifyTimes
 * and getFenrunRatioMax.
 */
public class OrderSignPresenter<V extends IOrderSignView> extends SellerBasePresenter<V> {

    /**
     * Set once in the constructor and read later by listeners, after the request method has
     * returned: it goes to getUnitType and to refreshToken in most onLogin handlers.
     */
    private final Context mContext;
    private OrderSignModel orderSignModel;
    private DicCommonModel dicCommonModel;
    private FileUploadOssModel fileUploadOssModel;
    private UnitModel unitModel;
    private OrderDetailModel orderDetailModel;
    private CommonInfoModel commonInfoModel;

    /**
     * Only stores the context; the models stay null here because they are built in init.
     */
    public OrderSignPresenter(Context mContext) {
        super();
        this.mContext = mContext;
    }

    @Override
    protected void init() {
        // super.init runs before the models are created, and each model receives this presenter.
        super.init();
        orderSignModel = new OrderSignModel(this);
        dicCommonModel = new DicCommonModel(this);
        fileUploadOssModel = new FileUploadOssModel(this);
        unitModel = new UnitModel(this);
        orderDetailModel = new OrderDetailModel(this);
        commonInfoModel = new CommonInfoModel(this);
    }

    /**
     * 获取单位类型
     * 无返回结果时type按1处理
     */
    public void requestUnitType(String unitCode, final OrderDetailBean orderDetailBean) {
        // Sends no request when no view is attached, since every callback below dereferences
        // mViewRef.get().
        if (mViewRef.get() == null) {
            return;
        }
        unitModel.getUnitType(mContext, new OnModelListener<UnitBean>() {
            @Override
            public void onStart() {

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
                // onError runs first so the message shows and the dialog closes before the token
                // refresh begins; every onLogin handler in this class repeats this order.
                onError(errorData);
                refreshToken(mContext, errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(UnitBean bean) {
                // Falls back to 1 when the service returns no bean, as the javadoc states. For
                // example, a null bean gives getBillWayResult(orderDetailBean, 1), while a bean
                // whose getType() is 2 passes 2. The order bean from getWayBill passes through
                // unchanged, so the view gets the order and its bill type in one call.
                int type = 1;
                if (bean != null) {
                    type = bean.getType();
                }
                mViewRef.get().getBillWayResult(orderDetailBean, type);
            }

        }, unitCode);
    }

    /**
     * 获取单位
     */
    public void requestUnit() {
        // The unit list comes from commonDicList with this dictionary code. Unlike most requests
        // here, no view null check comes before it, so every callback assumes a view is attached.
        commonDicList("hwzldwdm", new OnModelListener<ArrayList<DicBean>>() {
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
                refreshToken(mContext, errorData);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ArrayList<DicBean> dicBeanArrayList) {
                // A null list is skipped, so the view keeps whatever unit data it already had.
                if (dicBeanArrayList != null) {
                    mViewRef.get().getUnitData(dicBeanArrayList);
                }
            }

            @Override
            public void onStart() {
                mViewRef.get().showProDialog();
            }
        });
    }

    /**
     * 获取order
     */
    public void getWayBill(Context context, String orderNo) {
        // Returns early with no view attached; the chained requestUnitType checks again when the
        // waybill arrives.
        if (mViewRef.get() == null) {
            return;
        }
        // The waybill is requested with the version string "v2.0", followed by orderNo.
        orderSignModel.requestWayBill(context, new OnModelListener<OrderDetailBean>() {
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
                refreshToken(mContext, errorData);
            }

            @Override
            public void onNext(OrderDetailBean orderDetailBean) {
                // A non-null bean starts the second request, using the order's goods weight unit
                // as the unit code. A null bean ends the chain and nothing reaches the view.
                // getOrder() must be non-null here, or this throws NullPointerException.
                if (orderDetailBean != null) {
                    requestUnitType(orderDetailBean.getOrder().getGoodsWeightUnit(), orderDetailBean);
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onStart() {

            }
        }, "v2.0", orderNo);
    }

    /***
     * 用户对签单的价格和重量
     * @param signCapacity 核签数量
     */
    public void postCount(Context context, String orderId,
                          double signCapacity,
                          double signPriceTax,
                          double signPrice,
                          double changeAmount,
                          int signPriceType,
                          int deductionType,
                          String deductionUnit,
                          double deductionValue,
                          double otherDeduction,
                          String shipperTakeCapacity,
                          String shipperUnloadCapacity,
                          double freightSubsidy,
                          OrderProfitShare orderProfitShareModifyDTO,
                          double shuntPrice,
                          Boolean isUseChange, Boolean isUseDeduction) {
        if (mViewRef.get() == null) {
            return;
        }
        // Values are gathered into one HashMap passed to orderSignModel.postCount, so these key
        // names are exactly what the model receives. Optional values are left out of the map
        // rather than sent empty.
        HashMap<String, Object> args = new HashMap<>();
        args.put("orderId", orderId);
        args.put("isUseChange", isUseChange);
        args.put("isUseDeduction", isUseDeduction);
        args.put("signCapacity", signCapacity);
        args.put("changeAmount", changeAmount);
        // Only one of the two prices is sent. signPriceType 1 sends signPrice, and any other value
        // sends signPriceTax. For example, signPriceType 2 with signPrice 100 and signPriceTax 106
        // sends only signPriceTax 106.
        if (signPriceType == 1) {
            args.put("signPrice", signPrice);
        } else {
            args.put("signPriceTax", signPriceTax);
        }
        args.put("deductionType", deductionType);
        // deductionAmount is present only for deductionType 1, and values at or below zero become
        // zero: 12.5 is sent as 12.5, while -3 or 0 is sent as 0. For any other type the key is
        // absent. The zero branch boxes an Integer, while the other branch boxes a Double.
        if (deductionType == 1) {
            if (deductionValue > 0) {
                args.put("deductionAmount", deductionValue);
            } else {
                args.put("deductionAmount", 0);
            }
        }
        // The deductionUnit argument is sent under the infoFee key.
        args.put("infoFee", deductionUnit);
        args.put("otherDeduction", otherDeduction);
        args.put("freightSubsidy", freightSubsidy);
        args.put("shipperTakeCapacity", shipperTakeCapacity);
        // TextUtils.isEmpty is true for both null and an empty string, so either leaves
        // shipperUnloadCapacity out. shipperTakeCapacity is always put, even when null.
        if (!TextUtils.isEmpty(shipperUnloadCapacity)) {
            args.put("shipperUnloadCapacity", shipperUnloadCapacity);
        }
        // The profit share object is added only when present, so a null leaves the key out
        // entirely.
        if (orderProfitShareModifyDTO != null) {
            args.put("orderProfitShareModifyDTO", orderProfitShareModifyDTO);
        }
        args.put("shuntPrice", shuntPrice);

        // The result bean goes to the view's postCount without a null check. The dialog shows on
        // start and closes on both error and completion.
        orderSignModel.postCount(context, new OnModelListener<SignMoneyBean>() {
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
                refreshToken(mContext, errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(SignMoneyBean data) {
                mViewRef.get().postCount(data);
            }
        }, "v1.5", args);

    }


    /**
     * 拆分签单
     *
     * @param orderNo 订单号
     */
    public void submitShuntSign(Context context, String orderNo, String signCapacity, String totalAmount,
                                String status,
                                ArrayList<String> takeDoc,
                                ArrayList<String> unloadDoc,
                                ArrayList<String> delTakeDoc,
                                ArrayList<String> delUnloadDoc,
                                int deductionType,
                                String deductionAmount,
                                String signComment,
                                double freightSubsidy,
                                double otherDeduction,
                                String takeCapacity,
                                String unloadCapacity,
                                String otherDeductionComment,
                                String subsidyComment,
                                String changeAmount) {
        if (mViewRef.get() == null) {
            return;
        }
        // Every value after the version string "v1.4" is passed by position in parameter order.
        // Adding, removing or reordering a parameter therefore needs the same change in the
        // model's submitShuntSign.
        orderSignModel.submitShuntSign(context, new OnModelListener<String>() {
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
                refreshToken(mContext, errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(String data) {
                // The string result goes to submitSign, the same view method used by
                // submitPostSign and submitMulSign, so the call alone does not tell the view which
                // submit path produced it.
                mViewRef.get().submitSign(data);
            }
        },
                "v1.4",
                orderNo,
                signCapacity,
                totalAmount,
                status,
                takeDoc,
                unloadDoc,
                delTakeDoc,
                delUnloadDoc,
                deductionType,
                deductionAmount,
                signComment,
                freightSubsidy,
                otherDeduction,
                takeCapacity,
                unloadCapacity,
                otherDeductionComment,
                subsidyComment,
                changeAmount);
    }

    /***
     * 提交签单
     * @param orderNo 订单号
     */
    public void submitPostSign(Context context, String orderNo,
                               String signCapacity,
                               String signPrice,
                               String signPriceTax,
                               String changeAmount,
                               String totalAmount,
                               String oilcardMode,
                               String oilcardAmount,
                               String status,
                               ArrayList<String> takeDoc,
                               ArrayList<String> unloadDoc,
                               ArrayList<String> delTakeDoc,
                               ArrayList<String> delUnloadDoc,
                               int deductionType,
                               boolean deducteInfo,
                               String deductionAmount,
                               String infoFee,
                               String shipperTakeCapacity,
                               String shipperUnloadCapacity,
                               String signComment,
                               double freightSubsidy,
                               double otherDeduction,
                               String takeCapacity,
                               String unloadCapacity,
                               String otherDeductionComment,
                               String subsidyComment,
                               OrderProfitShare orderProfitShare) {
        if (mViewRef.get() == null) {
            return;
        }

        // Unlike postCount, which builds a map, this passes each value by position after "v1.5".
        // Both deductionType and deducteInfo are sent, and orderProfitShare goes last as given,
        // including null.
        orderSignModel.submitPostSign(context, new OnModelListener<String>() {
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
                refreshToken(mContext, errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(String aVoid) {
                mViewRef.get().submitSign(aVoid);
            }
        },
                "v1.5",
                orderNo,
                signCapacity,
                signPrice,
                signPriceTax,
                changeAmount,
                totalAmount,
                oilcardMode,
                oilcardAmount,
                status,
                takeDoc,
                unloadDoc,
                delTakeDoc,
                delUnloadDoc,
                deductionType,
                deducteInfo,
                deductionAmount,
                infoFee,
                shipperTakeCapacity,
                shipperUnloadCapacity,
                signComment,
                freightSubsidy,
                otherDeduction,
                takeCapacity,
                unloadCapacity,
                otherDeductionComment,
                subsidyComment,
                orderProfitShare);
    }

    /**
     * 多对多签单
     *
     * @param orderNo 订单号
     */
    public void submitMulSign(Context context, String orderNo, String signCapacity,
                              String totalAmount,
                              String status,
                              ArrayList<String> takeDoc,
                              ArrayList<String> unloadDoc,
                              ArrayList<String> delTakeDoc,
                              ArrayList<String> delUnloadDoc,
                              int deductionType,
                              String deductionAmount,
                              String signComment,
                              double freightSubsidy,
                              double otherDeduction,
                              String takeCapacity,
                              String unloadCapacity,
                              String otherDeductionComment,
                              String subsidyComment,
                              double shuntPrice,
                              String type) {
        if (mViewRef.get() == null) {
            return;
        }
        // Callback handling matches the other submits. "v1.0" is the version string, and
        // shuntPrice and type are appended after the fields shared with submitShuntSign.
        orderSignModel.submitMulSign(context, new OnModelListener<String>() {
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
                refreshToken(mContext, errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(String aVoid) {
                mViewRef.get().submitSign(aVoid);
            }
        }, "v1.0",
                orderNo,
                signCapacity,
                totalAmount,
                status,
                takeDoc,
                unloadDoc,
                delTakeDoc,
                delUnloadDoc,
                deductionType,
                deductionAmount,
                signComment,
                freightSubsidy,
                otherDeduction,
                takeCapacity,
                unloadCapacity,
                otherDeductionComment,
                subsidyComment,
                shuntPrice,
                type);
    }

    /**
     * 获取修改次数限制.
     *
     * @param ecrpOrderId 订单号
     */
    public void getModifyTimes(String ecrpOrderId) {
        if (mViewRef.get() == null) {
            return;
        }
        // The constant 2 is passed after the order id. The returned limit goes straight to
        // modifyTimesLimit, including a null.
        orderDetailModel.getModifyTimes(new OnModelListener<Integer>() {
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
                // refreshToken receives the view cast to Context here, not mContext, so the view
                // object must be a Context or this throws ClassCastException.
                refreshToken((Context) mViewRef.get(), errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(Integer modifyTimesLimit) {
                mViewRef.get().modifyTimesLimit(modifyTimesLimit);
            }
        }, ecrpOrderId, 2);
    }

    public void getFenrunRatioMax(Context context, int type) {
        // The map is built before the view check, so UserCompanyUtil.getUserCompany() runs even
        // with no view attached; a null company would throw NullPointerException here.
        HashMap<String, Object> map = new HashMap<>();
        // planType carries the caller's type, and propType and status are fixed at 1. shipperCid
        // is the id of the current user's company.
        map.put("planType", type);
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
                    // This handler closes the dialog before showing the toast, the reverse of the
                    // order used by the other error handlers.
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
                public void onNext(RatioMaxBean ratioMaxBean) {
                    // A null bean shows a fixed message instead of calling maxRatio, so the view
                    // never receives a null maximum.
                    if (ratioMaxBean != null) {
                        mViewRef.get().maxRatio(ratioMaxBean.getPropMax());
                    } else {
                        mViewRef.get().showToast("信息异常");
                    }
                }
            }, map);
        }
    }

    /**
     * 识别请求，返回结果不作处理
     */
    public void recognize(Context context, String fileName
            , String orderId, String partyId, int scanType) {
        if (mViewRef.get() == null) {
            return;
        }
        // Only the dialog and errors reach the view, because onNext ignores the recognition
        // result. Here "v1.0" is passed last, as the relateObjectType.
        orderSignModel.recognize(context, new OnModelListener<RecognizeBean>() {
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
                refreshToken(mContext, errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(RecognizeBean recognizeBean) {
            }
        }, fileName, orderId, partyId, "v1.0");
    }

    /**
     * 推荐优势线路.
     */
    public void recommendAdvantageRoute(final Context context, Long ecrpOrderId) {
        // No view null check comes before this request, and refreshToken gets the context argument
        // rather than mContext.
        OnModelListener<RecommendAdvantageRouteBean> orderSignRecommendAdvantageRouteListener =
                new OnModelListener<RecommendAdvantageRouteBean>() {
                    @Override
                    public void onStart() {
                        mViewRef.get().showProDialog();
                    }

                    @Override
                    public void onCompleted() {
                        mViewRef.get().closeProDialog();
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
                    public void onNext(RecommendAdvantageRouteBean recommendAdvantageRouteBean) {
                        mViewRef.get().recommendAdvantageRouteResult(recommendAdvantageRouteBean);
                    }
                };
        // The listener is built first and then handed to the model with the order id. Its bean
        // reaches recommendAdvantageRouteResult without a null check.
        orderSignModel.recommendAdvantageRoute(orderSignRecommendAdvantageRouteListener, ecrpOrderId);
    }

    /**
     * 取消推荐优势线路.
     */
    public void unRecommendAdvantageRoute(final Context context, Long ecrpOrderId) {
        // Undoing the recommendation opens no dialog and ignores the Boolean result, so the view
        // hears about this request only through an error toast.
        OnModelListener<Boolean> orderSignRecommendAdvantageRouteListener =
                new OnModelListener<Boolean>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(ErrorData errorData) {
                        // No closeProDialog call here, consistent with onStart, which never opens
                        // the dialog for this request.
                        if (errorData != null) {
                            mViewRef.get().showToast(errorData.getMsg());
                        }
                    }

                    @Override
                    public void onLogin(ErrorData errorData) {
                        onError(errorData);
                        refreshToken(context, errorData);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                    }
                };
        orderSignModel.unRecommendAdvantageRoute(orderSignRecommendAdvantageRouteListener, ecrpOrderId);
    }

}
