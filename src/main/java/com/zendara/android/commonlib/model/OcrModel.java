/*
 * Sends ID card and bank card images for recognition, and looks up bank card information, through
 * OcrHttpMethods using hand-written MySubscriber subclasses. Each subscriber checks connectivity
 * in onStart and forwards start, error, login and completion events to a non-null OnModelListener.
 * In onNext it passes on only the payload, and only on success. The three response wrappers signal
 * success differently: code 1 or 2, ret 200, or result 1. idCardAuto, idCardAuto2 and ocrBankCard
 * keep their subscriber in a field and first hand the previous one to unsubscribe. bankCardInfo
 * builds a local subscriber. All four methods add the subscriber to mSubscription after starting
 * the request.
 */
package com.zendara.android.commonlib.model;

import android.content.Context;
import android.util.Log;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;
import cc.solrevel.android.netlib.request.MySubscriber;
import cc.solrevel.android.netlib.util.NetworkUtil;

import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.bean.OcrBankCardBean;
import com.zendara.android.commonlib.bean.OcrBankCardInfoBean;
import com.zendara.android.commonlib.bean.OcrCardBean;
import com.zendara.android.commonlib.dto.OcrBankCardInfoResultData;
import com.zendara.android.commonlib.dto.OcrBankCardResultData;
import com.zendara.android.commonlib.dto.OcrCardResultData;
import com.zendara.android.commonlib.net.OcrHttpMethods;

/**
 * OCR识别 Model
 */
public class OcrModel extends BaseModel {
    /**
     * Each field holds the latest subscriber for one OCR call, so the next call of the same method
     * can pass it to unsubscribe. bankCardInfo has no such field.
     */
    private MySubscriber<OcrCardResultData<OcrCardBean>> idCardAutoSubscriber;
    private MySubscriber<OcrCardResultData<OcrCardBean>> idCardAuto2Subscriber;
    private MySubscriber<OcrBankCardResultData<OcrBankCardBean>> ocrBankCardsSubscriber;

    public OcrModel(BasePresenter gQMBasePresenter) {
        super(gQMBasePresenter);
    }

    /**
     * 身份证OCR识别
     */
    public void idCardAuto(final Context context,
                           final OnModelListener<OcrCardBean> onModelListener,
                           String imageData) {
        unsubscribe(idCardAutoSubscriber);
        idCardAutoSubscriber = new MySubscriber<OcrCardResultData<OcrCardBean>>() {

            @Override
            public void onStart() {
                // super.onStart runs first. With no network, the listener gets an ErrorData with
                // code -2 through onError and never sees onStart. Otherwise onStart is forwarded
                // to the listener.
                super.onStart();
                // Logs the subscriber instance itself, not the context, at error level under a
                // fixed tag.
                Log.e("+OcrModel+", "isNetworkConnected--context--->" + this);
                if (!NetworkUtil.isNetworkConnected(context)) {
                    onError(new ErrorData("当前网络不给力!", -2));
                } else {
                    if (onModelListener != null) {
                        onModelListener.onStart();
                    }
                }
            }

            @Override
            protected void onError(ErrorData e) {
                // Every forwarding callback checks the listener for null. A null listener still
                // lets the request run, and its events are simply dropped.
                if (onModelListener != null) {
                    onModelListener.onError(e);
                }
            }

            @Override
            protected void onLogin(ErrorData errorData) {
                if (onModelListener != null) {
                    onModelListener.onLogin(errorData);
                }
            }

            @Override
            public void onCompleted() {
                if (onModelListener != null) {
                    onModelListener.onCompleted();
                }
            }

            @Override
            public void onNext(OcrCardResultData<OcrCardBean> ocrCardBeanDaYi56ResultData) {
                if (ocrCardBeanDaYi56ResultData != null) {
                    // Codes 1 and 2 both count as success. For example, code 2 hands getResult to
                    // the listener, while code 0 or any other value turns getMsg into an Exception
                    // that goes to onError.
                    if (ocrCardBeanDaYi56ResultData.getCode() == 1 || ocrCardBeanDaYi56ResultData.getCode() == 2) {
                        if (onModelListener != null) {
                            onModelListener.onNext(ocrCardBeanDaYi56ResultData.getResult());
                        }
                    } else {
                        onError(new Exception(ocrCardBeanDaYi56ResultData.getMsg()));
                    }
                } else {
                    // A null response is reported as an error instead of being passed on as a null
                    // payload.
                    onError(new Exception("未获取到任何数据！"));
                }
            }
        };
        // The request is started before the subscriber joins mSubscription, the same order every
        // method in this class uses.
        OcrHttpMethods.getInstance(context).idCardAuto(idCardAutoSubscriber, imageData);
        mSubscription.add(idCardAutoSubscriber);
    }


    /**
     * 身份证OCR识别
     */
    public void idCardAuto2(final Context context,
                            final OnModelListener<OcrCardBean> onModelListener,
                            String imageData) {
        unsubscribe(idCardAuto2Subscriber);
        // Has the same callbacks as idCardAuto without the log line, and targets
        // OcrHttpMethods.idCardAuto2 with its own field. A pending idCardAuto subscriber is
        // therefore not passed to unsubscribe here.
        idCardAuto2Subscriber = new MySubscriber<OcrCardResultData<OcrCardBean>>() {

            @Override
            public void onStart() {
                super.onStart();
                if (!NetworkUtil.isNetworkConnected(context)) {
                    onError(new ErrorData("当前网络不给力!", -2));
                } else {
                    if (onModelListener != null) {
                        onModelListener.onStart();
                    }
                }
            }

            @Override
            protected void onError(ErrorData e) {
                if (onModelListener != null) {
                    onModelListener.onError(e);
                }
            }

            @Override
            protected void onLogin(ErrorData errorData) {
                if (onModelListener != null) {
                    onModelListener.onLogin(errorData);
                }
            }

            @Override
            public void onCompleted() {
                if (onModelListener != null) {
                    onModelListener.onCompleted();
                }
            }

            @Override
            public void onNext(OcrCardResultData<OcrCardBean> ocrCardBeanDaYi56ResultData) {
                if (ocrCardBeanDaYi56ResultData != null) {
                    // Uses the same success rule as idCardAuto: code 1 or 2 passes getResult on,
                    // and anything else becomes an error carrying getMsg.
                    if (ocrCardBeanDaYi56ResultData.getCode() == 1 || ocrCardBeanDaYi56ResultData.getCode() == 2) {
                        if (onModelListener != null) {
                            onModelListener.onNext(ocrCardBeanDaYi56ResultData.getResult());
                        }
                    } else {
                        onError(new Exception(ocrCardBeanDaYi56ResultData.getMsg()));
                    }
                } else {
                    onError(new Exception("未获取到任何数据！"));
                }
            }
        };
        OcrHttpMethods.getInstance(context).idCardAuto2(idCardAuto2Subscriber, imageData);
        mSubscription.add(idCardAuto2Subscriber);
    }

    /**
     * 银行卡ocr
     */
    public void ocrBankCard(final Context context,
                            final OnModelListener<OcrBankCardBean> onModelListener,
                            String imageData) {
        // Only the previous bank card OCR subscriber is released; the two ID card fields are left
        // untouched.
        unsubscribe(ocrBankCardsSubscriber);
        ocrBankCardsSubscriber = new MySubscriber<OcrBankCardResultData<OcrBankCardBean>>() {

            @Override
            public void onStart() {
                super.onStart();
                if (!NetworkUtil.isNetworkConnected(context)) {
                    onError(new ErrorData("当前网络不给力!", -2));
                } else {
                    if (onModelListener != null) {
                        onModelListener.onStart();
                    }
                }
            }

            @Override
            protected void onError(ErrorData e) {
                if (onModelListener != null) {
                    onModelListener.onError(e);
                }
            }

            @Override
            protected void onLogin(ErrorData errorData) {
                if (onModelListener != null) {
                    onModelListener.onLogin(errorData);
                }
            }

            @Override
            public void onCompleted() {
                if (onModelListener != null) {
                    onModelListener.onCompleted();
                }
            }

            @Override
            public void onNext(OcrBankCardResultData<OcrBankCardBean> ocrBankCardBeanOcrBankCardResultData) {
                if (ocrBankCardBeanOcrBankCardResultData != null) {
                    // This wrapper signals success as ret equal to 200, with the payload in
                    // getData. A ret of 500, for instance, sends getMsg to onError instead.
                    if (ocrBankCardBeanOcrBankCardResultData.getRet() == 200) {
                        if (onModelListener != null) {
                            onModelListener.onNext(ocrBankCardBeanOcrBankCardResultData.getData());
                        }
                    } else {
                        onError(new Exception(ocrBankCardBeanOcrBankCardResultData.getMsg()));
                    }
                } else {
                    onError(new Exception("未获取到任何数据！"));
                }
            }
        };
        OcrHttpMethods.getInstance(context).ocrBankCard(ocrBankCardsSubscriber, imageData);
        mSubscription.add(ocrBankCardsSubscriber);
    }


    /**
     * 银行卡信息查询
     */
    public void bankCardInfo(final Context context,
                            final OnModelListener<OcrBankCardInfoBean> onModelListener,
                            String imageData) {

        // Kept in a local variable, so earlier bankCardInfo subscribers are never passed to
        // unsubscribe. Each call adds one more subscriber to mSubscription.
        MySubscriber<OcrBankCardInfoResultData<OcrBankCardInfoBean>> mMySubscriber = new MySubscriber<OcrBankCardInfoResultData<OcrBankCardInfoBean>>() {

            @Override
            public void onStart() {
                super.onStart();
                // Uses the same connectivity gate as the OCR subscribers: no network means onError
                // with code -2 instead of onStart on the listener.
                if (!NetworkUtil.isNetworkConnected(context)) {
                    onError(new ErrorData("当前网络不给力!", -2));
                } else {
                    if (onModelListener != null) {
                        onModelListener.onStart();
                    }
                }
            }

            @Override
            protected void onError(ErrorData e) {
                if (onModelListener != null) {
                    onModelListener.onError(e);
                }
            }

            @Override
            protected void onLogin(ErrorData errorData) {
                if (onModelListener != null) {
                    onModelListener.onLogin(errorData);
                }
            }

            @Override
            public void onCompleted() {
                if (onModelListener != null) {
                    onModelListener.onCompleted();
                }
            }

            @Override
            public void onNext(OcrBankCardInfoResultData<OcrBankCardInfoBean> ocrBankCardBeanOcrBankCardResultData) {
                if (ocrBankCardBeanOcrBankCardResultData != null) {
                    // Success here is getResult equal to 1, with the payload in getData. The
                    // failure text comes from getMessage, not getMsg as in the other wrappers.
                    if (ocrBankCardBeanOcrBankCardResultData.getResult() == 1) {
                        if (onModelListener != null) {
                            onModelListener.onNext(ocrBankCardBeanOcrBankCardResultData.getData());
                        }
                    } else {
                        onError(new Exception(ocrBankCardBeanOcrBankCardResultData.getMessage()));
                    }
                } else {
                    onError(new Exception("未获取到任何数据！"));
                }
            }
        };
        // imageData is forwarded to OcrHttpMethods.bankCardInfo unchanged, together with the local
        // subscriber.
        OcrHttpMethods.getInstance(context).bankCardInfo(mMySubscriber, imageData);
        mSubscription.add(mMySubscriber);
    }
}
