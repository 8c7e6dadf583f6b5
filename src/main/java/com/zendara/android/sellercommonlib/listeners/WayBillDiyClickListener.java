/*
 * Adds two callbacks to the library listener: one passes a phone number, the other popup details.
 */
package com.zendara.android.sellercommonlib.listeners;

import android.view.View;

import cc.solrevel.zrecyclerviewlib.RvItemDiyCViewClickListener;

/**
 * 弹窗监听
 */

public interface WayBillDiyClickListener extends RvItemDiyCViewClickListener {
    void onRvItemShowPhone(View v, String phoneNum, int type);

    /**
     * All popup data arrives as separate arguments; the amounts are Strings while billingCid is a
     * long.
     */
    void onRvItemShowPop(View v, String orderId, String totalAmount, String allowAmount,
                         String finishAmount, int type, int settleObj, String status, long billingCid, boolean payDriverFirst);
}
