/*
 * Contract through which the presenter hands the fetched remark tag list to the supplement screen.
 */
package com.zendara.android.sellerplanlib.goods.supplement;

import com.zendara.android.bean.TagBean;
import com.zendara.android.commonlib.base.IBaseView;

import java.util.List;

public interface ISupplementView extends IBaseView {
    void tagList(List<TagBean> tagBeanList);
}
