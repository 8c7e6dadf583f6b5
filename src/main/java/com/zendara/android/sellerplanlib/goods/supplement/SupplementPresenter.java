/*
 * Fetches remark tags for the supplement screen through LongPlanFragmentModel and passes the
 * outcome to the attached view. init builds the model, so requestTag works only after init has
 * run.
 */
package com.zendara.android.sellerplanlib.goods.supplement;

import android.content.Context;

import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.bean.TagBean;
import com.zendara.android.sellercommonlib.base.SellerBasePresenter;
import com.zendara.android.sellerplanlib.publishmodifyplan.longplan.LongPlanFragmentModel;

import java.util.List;

public class SupplementPresenter<V  extends ISupplementView> extends SellerBasePresenter<V> {
    private LongPlanFragmentModel longPlanFragmentModel;

    @Override
    protected void init() {
        super.init();
        longPlanFragmentModel = new LongPlanFragmentModel(SupplementPresenter.this);
    }


    /**
     * Shows a progress dialog at the start and closes it on error or on completion. An error that
     * is present has its message toasted; a login error is handled like any other error and also
     * calls refreshToken with the given context. The loaded list goes to the view's tagList, and
     * the view is looked up through mViewRef on every callback.
     */
    public void requestTag(Context context) {
        longPlanFragmentModel.requestTag(new OnModelListener<List<TagBean>>() {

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
            public void onLogin(ErrorData errorData) {
                onError(errorData);
                refreshToken(context,errorData);
            }

            @Override
            public void onCompleted() {
                mViewRef.get().closeProDialog();
            }

            @Override
            public void onNext(List<TagBean> tagBeanList) {
                mViewRef.get().tagList(tagBeanList);
            }
        }, "v1.0");
    }
}
