package com.zendara.android.sellerplanlib.addroute;

import com.zendara.android.commonlib.base.IBaseView;

/**
 * @Description: 新建/编辑路线view接口
 */
public interface IRouteAddView extends IBaseView {

    /**
     * 创建路线成功
     */
    void createRoute();
    /**
     * 修改路线成功
     */
    void updateRoute();

    /**
     * 路线名称是否重复
     * @param isDuplicate
     */
    void routeName(Boolean isDuplicate);
}
