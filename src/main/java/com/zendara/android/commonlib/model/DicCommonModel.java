/*
 * Serves dictionary data from a three-tier cache: the list of types, the entries of one type, the
 * level items of an item code and type, and a single-entry lookup. Each call first checks an
 * in-memory field or map. Next it checks DicUtil's stored copy, if its TraySpUtil save timestamp
 * is at most two whole days old. Only on a miss does it issue an HttpMethods request, whose
 * subscriber writes a non-empty result back to memory and DicUtil. Cache hits call the listener's
 * onNext and onCompleted at once and return without a subscription. getDic never delivers network
 * data directly: it refills the cache and calls itself until DicUtil can answer or the retry count
 * runs out.
 */
package com.zendara.android.commonlib.model;

import android.content.Context;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;
import cc.solrevel.android.netlib.request.MySubscriber;
import cc.solrevel.localdatalib.sharedps.TraySpUtil;

import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.bean.DicBean;
import com.zendara.android.commonlib.bean.DicData;
import com.zendara.android.commonlib.bean.DicLevelBean;
import com.zendara.android.commonlib.bean.DicTypeBean;
import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.commonlib.net.HttpMethods;
import com.zendara.android.commonlib.net.ZSubscriber;
import com.zendara.android.commonlib.utils.cache.DicUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class DicCommonModel extends BaseModel {

    /**
     * In-memory type list, shared by every commonDicAll call whatever version is passed.
     */
    private ArrayList<DicTypeBean> mDicTypeList;

    private ArrayList<DicBean> mDicList;
    /**
     * Entry lists keyed by type, filled by commonDicList and by getDic responses; getDic uses its
     * itemCode as the key.
     */
    private HashMap<String, ArrayList<DicBean>> mDicMap;

    private ArrayList<DicLevelBean> mDicLevelList;
    /**
     * Level item lists keyed by itemCode joined to type, so "a" and "b" give the key "ab".
     */
    private HashMap<String, ArrayList<DicLevelBean>> mDicLevelMap;
    /**
     * Counts getDic attempts for the current lookup. It is reset to 0 on a cache hit with a
     * listener, on a login failure, or when the retries run out.
     */
    private int getDicRequestCount = 0;

    public DicCommonModel(BasePresenter basePresenter) {
        super(basePresenter);
    }

    public void commonDicAll(Context context, OnModelListener<ArrayList<DicTypeBean>> onModelListener, String version) {
        // The stored copy is read only when memory holds nothing; once filled, a non-empty list
        // serves every later call on this model.
        if (mDicTypeList == null || mDicTypeList.size() <= 0) {
            long lastSaveTime = TraySpUtil.getInstance().getLong("dayi56_dictype_save_timestamp");
            long dayNumber = 0;
            if (lastSaveTime > 0) {
                // Whole days since the last save, by integer division: 71 hours gives 2, so the
                // stored copy is used, and 72 hours gives 3, so it is skipped. A timestamp of 0 or
                // less leaves dayNumber at 0, so DicUtil is still read.
                dayNumber = (System.currentTimeMillis() - lastSaveTime) / 1000 / 3600 / 24;
            }
            if (dayNumber <= 2) {
                mDicTypeList = DicUtil.getDicTypeList();
            }
        }
        // Served from memory or storage: the listener gets onNext and then onCompleted right away,
        // and with no listener the call just returns.
        if (mDicTypeList != null && mDicTypeList.size() > 0) {
            if (onModelListener != null) {
                onModelListener.onNext(mDicTypeList);
                onModelListener.onCompleted();
            }
            return;
        }
        ZSubscriber<ArrayList<DicTypeBean>, DaYi56ResultData<ArrayList<DicTypeBean>>> commonDicAllSubscriber = new ZSubscriber<ArrayList<DicTypeBean>, DaYi56ResultData<ArrayList<DicTypeBean>>>(context, onModelListener) {
            @Override
            public void onNext(DaYi56ResultData<ArrayList<DicTypeBean>> data) {
                if (data != null) {
                    if (data.getCode() == 200) {//请求成功
                        // The entity replaces the field even when it is null or empty, but only a
                        // non-empty list is saved, so the next call tries storage and the network
                        // again.
                        mDicTypeList = data.getEntity();
                        if (mDicTypeList != null && mDicTypeList.size() > 0) {
                            DicUtil.saveDicTypeList(mDicTypeList);
                        }
                        if (onModelListener != null) {
                            onModelListener.onNext(mDicTypeList);
                        }
                    } else if (data.getCode() == 403) {//未登录
                        // A 403 code goes to the subscriber's login handling instead of onError.
                        onLogin(new ErrorData("Token失效", data.getCode()));
                    } else if (data.getMessage() != null) {
                        onError(new Exception(data.getMessage().getMessage()));
                    } else {
                        onError(new Exception("获取数据异常！"));
                    }
                } else {
                    onError(new Exception("未获取到任何数据！"));
                }
            }
        };
        // The subscriber is added after the request starts and joins the model's other requests in
        // mSubscription.
        HttpMethods.getInstance(context).commonDicAll(commonDicAllSubscriber, version);
        mSubscription.add(commonDicAllSubscriber);
    }

    public void commonDicList(Context context, OnModelListener<ArrayList<DicBean>> onModelListener, String type, int dataVersion, String version) {
        // mDicList is shared by all types. With a map, the list is replaced by this type's entry,
        // which is null if that type was never fetched. Without a map, a list left over from
        // another type is released so it is not returned for this type; the list delivered for
        // that type stays intact.
        if (mDicMap != null) {
            mDicList = mDicMap.get(type);
        } else if (mDicList != null) {
            mDicList = null;
        }
        // Same two-day rule as commonDicAll, but the timestamp key has the type appended, so each
        // type ages on its own.
        if (mDicList == null || mDicList.size() <= 0) {
            long lastSaveTime = TraySpUtil.getInstance().getLong("dayi56_dic_save_timestamp" + type);
            long dayNumber = 0;
            if (lastSaveTime > 0) {
                dayNumber = (System.currentTimeMillis() - lastSaveTime) / 1000 / 3600 / 24;
            }
            if (dayNumber <= 2) {
                mDicList = DicUtil.getDicList(type);
            }
        }
        if (mDicList != null && mDicList.size() > 0) {
            if (onModelListener != null) {
                // The cached list is wrapped in a DicData tagged with the type, and that wrapper's
                // entity is what the listener receives.
                DicData dicData = new DicData(type, 0, mDicList);
                onModelListener.onNext(dicData.getEntity());
                onModelListener.onCompleted();
            }
            return;
        }
        ZSubscriber<ArrayList<DicBean>, DaYi56ResultData<ArrayList<DicBean>>> commonDicListSubscriber = new ZSubscriber<ArrayList<DicBean>, DaYi56ResultData<ArrayList<DicBean>>>(context, onModelListener) {
            @Override
            public void onNext(DaYi56ResultData<ArrayList<DicBean>> data) {
                if (data != null) {
                    if (data.getCode() == 200) {
                        // The response entity is wrapped in DicData, and that entity becomes the
                        // shared mDicList, the saved copy and the map entry.
                        DicData dicData = new DicData("200", 0, data.getEntity());
                        mDicList = dicData.getEntity();
                        if (mDicList != null && mDicList.size() > 0) {
                            DicUtil.saveDicList(type, mDicList);
                        }
                        if (mDicMap == null) {
                            mDicMap = new HashMap<>();
                        }
                        // The map gets an entry even for a null or empty result; the size check
                        // above then still sends that type back to storage and the network.
                        mDicMap.put(type, mDicList);
                        if (onModelListener != null) {
                            onModelListener.onNext(dicData.getEntity());
                        }
                    } else if (data.getCode() == 403) {//未登录
                        onLogin(new ErrorData("Token失效", data.getCode()));
                    } else if (data.getMessage() != null) {
                        onError(new Exception(data.getMessage().getMessage()));
                    } else {
                        onError(new Exception("获取数据异常！"));
                    }
                } else {
                    onError(new Exception("未获取到任何数据！"));
                }
            }
        };
        // dataVersion and version are forwarded unchanged along with the type.
        HttpMethods.getInstance(context).commonDicList(commonDicListSubscriber, type, dataVersion, version);
        mSubscription.add(commonDicListSubscriber);
    }

    public void commonDicItems(Context context, OnModelListener<ArrayList<DicLevelBean>> onModelListener, String itemCode, String type) {
        // The lookup uses the same itemCode + type key that the response handler writes under.
        if (mDicLevelMap != null) {
            mDicLevelList = mDicLevelMap.get(itemCode + type);
        }
        if (mDicLevelList == null || mDicLevelList.size() <= 0) {
            // Storage age is tracked per itemCode + type key, under the same two-day rule.
            long lastSaveTime = TraySpUtil.getInstance().getLong("dayi56_diclevel_save_timestamp" + itemCode + type);
            long dayNumber = 0;
            if (lastSaveTime > 0) {
                dayNumber = (System.currentTimeMillis() - lastSaveTime) / 1000 / 3600 / 24;
            }
            if (dayNumber <= 2) {
                mDicLevelList = DicUtil.getDicLevelList(itemCode, type);
            }
        }
        if (mDicLevelList != null && mDicLevelList.size() > 0) {
            if (onModelListener != null) {
                onModelListener.onNext(mDicLevelList);
                onModelListener.onCompleted();
                // When a listener is given, the field is released. The delivered list and the
                // object held in mDicLevelMap stay intact.
                mDicLevelList = null;
            }
            return;
        }
        ZSubscriber<ArrayList<DicLevelBean>, DaYi56ResultData<ArrayList<DicLevelBean>>> commonDicItemsSubscriber = new ZSubscriber<ArrayList<DicLevelBean>, DaYi56ResultData<ArrayList<DicLevelBean>>>(context, onModelListener) {
            @Override
            public void onNext(DaYi56ResultData<ArrayList<DicLevelBean>> data) {
                if (data != null) {
                    if (data.getCode() == 200) {
                        // The response list is stored under the joined key even when empty; only a
                        // non-empty list is saved to DicUtil.
                        mDicLevelList = data.getEntity();
                        if (mDicLevelList != null && mDicLevelList.size() > 0) {
                            DicUtil.saveDicLevelList(itemCode, type, mDicLevelList);
                        }
                        if (mDicLevelMap == null) {
                            mDicLevelMap = new HashMap<>();
                        }
                        mDicLevelMap.put(itemCode + type, mDicLevelList);
                        if (onModelListener != null) {
                            onModelListener.onNext(mDicLevelList);
                        }
                    } else if (data.getCode() == 403) {//未登录
                        onLogin(new ErrorData("Token失效", data.getCode()));
                    } else if (data.getMessage() != null) {
                        onError(new Exception(data.getMessage().getMessage()));
                    } else {
                        onError(new Exception("获取数据异常！"));
                    }
                } else {
                    onError(new Exception("未获取到任何数据！"));
                }
            }
        };
        HttpMethods.getInstance(context).commonDicItems(commonDicItemsSubscriber, itemCode, type);
        mSubscription.add(commonDicItemsSubscriber);
    }

    /**
     * Looks up one entry by itemCode and treeIds in DicUtil only; the in-memory maps are not read
     * here.
     */
    public void getDic(Context context, OnModelListener<DicBean> onModelListener, String itemCode, String treeIds, int dataVersion, String version) {
        getDicRequestCount++;
        // The listener only ever receives an entry from this lookup, either on the first call or
        // on a recursive retry after a response has filled the cache.
        DicBean entity = DicUtil.getDic(itemCode, treeIds);
        if (entity != null) {
            if (onModelListener != null) {
                onModelListener.onNext(entity);
                onModelListener.onCompleted();
                getDicRequestCount = 0;
            }
            return;
        }
        // A plain MySubscriber with an empty onCompleted, so the network path never reports
        // completion to the listener itself.
        MySubscriber<DaYi56ResultData<ArrayList<DicBean>>> getDicSubscriber = new MySubscriber<DaYi56ResultData<ArrayList<DicBean>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(DaYi56ResultData<ArrayList<DicBean>> data) {
                if (data != null) {
                    if (data.getCode() == 200) {
                        // A 200 response refreshes the itemCode list in memory, in the map and in
                        // DicUtil, then retries the lookup instead of delivering the data.
                        DicData dicData = new DicData("200", 100, data.getEntity());
                        mDicList = dicData.getEntity();
                        if (mDicList != null && mDicList.size() > 0) {
                            DicUtil.saveDicList(itemCode, mDicList);
                        }
                        if (mDicMap == null) {
                            mDicMap = new HashMap<>();
                        }
                        mDicMap.put(itemCode, mDicList);
                        // 重试不超过3次
                        if (getDicRequestCount <= 3) {
                            getDic(context, onModelListener, itemCode, treeIds, dataVersion, version);
                        } else {
                            getDicRequestCount = 0;
                            if (onModelListener != null) {
                                onModelListener.onError(new ErrorData("请求数据失败！", -1));
                            }
                        }
                    } else if (data.getCode() == 403) {//未登录
                        onLogin(new ErrorData("Token失效", data.getCode()));
                    } else if (data.getMessage() != null) {
                        onError(new Exception(data.getMessage().getMessage()));
                    } else {
                        onError(new Exception("获取数据异常！"));
                    }
                } else {
                    onError(new Exception("未获取到任何数据！"));
                }
            }

            @Override
            protected void onLogin(ErrorData errorData) {
                if (onModelListener != null) {
                    onModelListener.onLogin(errorData);
                }
                getDicRequestCount = 0;
            }

            @Override
            protected void onError(ErrorData errorData) {
                // Errors handled here retry under the same count limit as a 200 response that left
                // the entry missing.
                if (getDicRequestCount <= 3) {
                    getDic(context, onModelListener, itemCode, treeIds, dataVersion, version);
                } else {
                    getDicRequestCount = 0;
                    if (onModelListener != null) {
                        onModelListener.onError(new ErrorData("请求数据失败！", -1));
                    }
                }
            }
        };
        // Reuses the commonDicList endpoint with itemCode as the type, so getDic and commonDicList
        // share the same map key and stored list.
        HttpMethods.getInstance(context).commonDicList(getDicSubscriber, itemCode, dataVersion, version);
        mSubscription.add(getDicSubscriber);
    }
}
