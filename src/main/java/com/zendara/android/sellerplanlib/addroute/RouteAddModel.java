/*
 * Sends the three route requests for the presenter: add, update and route-name check, each through
 * SellerHttpMethods with the version string passed through. Each call first cancels the subscriber
 * still held in its field, then creates a new ZSubscriber around the listener, starts the request
 * and registers the subscriber with the presenter. Add and update share createSubscriber, so
 * starting either one cancels a pending request of the other kind.
 */
package com.zendara.android.sellerplanlib.addroute;

import cc.solrevel.android.netlib.listeners.OnModelListener;

import com.zendara.android.commonlib.base.BaseModel;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.dto.DaYi56ResultData;
import com.zendara.android.commonlib.net.ZSubscriber;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellercommonlib.bean.RouteAddBean;
import com.zendara.android.sellercommonlib.net.SellerHttpMethods;

import java.util.HashMap;

/**
 * @Description: 新建路线model层
 */

public class RouteAddModel extends BaseModel {

    //<editor-fold desc="Description">泛型指定 </editor-fold>
    private ZSubscriber<Long, DaYi56ResultData<Long>> createSubscriber;

    /**
     * Kept apart from createSubscriber, so a name check never cancels a pending add or update, and
     * an add or update never cancels a name check.
     */
    private ZSubscriber<Boolean, DaYi56ResultData<Boolean>> checkNameSubscriber;

    public RouteAddModel(BasePresenter presenter) {
        super(presenter);
    }

    /**
     * 添加路线(APIV2.0)
     *
     * @param listener
     * @param routeAddBean 路线对象封装类
     * @param version
     */
    public void addRoute(OnModelListener<Long> listener, RouteAddBean routeAddBean, String version) {
        // The earlier add or update subscriber is cancelled before its field is overwritten by the
        // new one.
        cancelSubscriber(this.createSubscriber);
        this.createSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().addRoute(this.createSubscriber, version, routeAddBean);
        /**
         * 存入对列中
         */
        this.presenter.addSubscriber(this.createSubscriber);
    }

    /**
     * 修改路线(APIV2.0)
     *
     * @param listener
     * @param routeAddBean 路线对象封装类
     * @param version
     */
    public void updateRoute(OnModelListener<Long> listener, RouteAddBean routeAddBean, String version) {
        cancelSubscriber(this.createSubscriber);
        this.createSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        SellerHttpMethods.getInstance().updateRoute(this.createSubscriber, version, routeAddBean);
        /**
         * 存入对列中
         */
        this.presenter.addSubscriber(this.createSubscriber);
    }

    /**
     * 校验路线名称(APIV2.0)
     *
     * @param listener
     * @param routeName 路线名称
     * @param version
     */
    public void checkRouteName(OnModelListener<Boolean> listener, String routeName, String version) {
        cancelSubscriber(this.checkNameSubscriber);
        this.checkNameSubscriber = new ZSubscriber<>(SellerApplication.getInstance(), listener);
        HashMap<String, Object> map = new HashMap<>();
        // The name is sent as a map with the single key "routeName", whereas add and update send
        // the whole bean.
        map.put("routeName", routeName);
        SellerHttpMethods.getInstance().checkRouteName(this.checkNameSubscriber, version, map);
        /**
         * 存入对列中
         */
        this.presenter.addSubscriber(this.checkNameSubscriber);
    }
}
