/*
 * Callback reporting a tapped order number with its list position.
 */
package com.zendara.android.sellermelib.business.exception;

public interface OrderCancelClickListener {
    void orderClicked(String orderNo, int position);
}
