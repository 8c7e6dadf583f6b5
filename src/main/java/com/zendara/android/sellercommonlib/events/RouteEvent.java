/*
 * Mutable event pairing a RouteBean with an int type, both set in the constructor and replaceable
 * by setters.
 */
package com.zendara.android.sellercommonlib.events;

import com.zendara.android.sellercommonlib.bean.RouteBean;

public class RouteEvent {
    private RouteBean routeBean;
    /**
     * No type constants are defined here; senders and receivers must agree on the values.
     */
    private int type;

    public RouteEvent(RouteBean routeBean, int type) {
        this.routeBean = routeBean;
        this.type = type;
    }

    public RouteBean getRouteBean() {
        return routeBean;
    }

    public void setRouteBean(RouteBean routeBean) {
        this.routeBean = routeBean;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
