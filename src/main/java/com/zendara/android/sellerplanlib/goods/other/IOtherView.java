/*
 * View type with no callbacks beyond IBaseView; OtherPresenter requires it as its view bound.
 */
package com.zendara.android.sellerplanlib.goods.other;

import com.zendara.android.commonlib.base.IBaseView;

public interface IOtherView extends IBaseView {
}
