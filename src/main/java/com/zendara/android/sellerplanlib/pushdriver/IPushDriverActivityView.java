/*
 * Contract the presenter uses to hand a fetched list of push-driver rows to the screen.
 */
package com.zendara.android.sellerplanlib.pushdriver;

import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.sellercommonlib.bean.PushDriverBean;

import java.util.List;

public interface IPushDriverActivityView extends IBaseView {
    void onRefresh(List<PushDriverBean> list);
}
