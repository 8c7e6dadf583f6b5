/*
 * View contract for exception-bill screens: broker modification pages, cancel pages tagged by
 * type, and success of Boolean requests.
 */
package com.zendara.android.sellermelib.business.exception;

import com.zendara.android.commonlib.base.IBaseView;
import com.zendara.android.sellercommonlib.bean.BrokerModifyListBean;
import com.zendara.android.sellercommonlib.bean.CancelListBean;

public interface IExceptionView extends IBaseView {

    void listBack(BrokerModifyListBean info);

    void cancelListBack(CancelListBean info,int type);

    void requestBack();
}
