/*
 * Empty marker type, distinct from PlanFragmentRefreshEvent despite the similar name.
 */
package com.zendara.android.sellercommonlib.events;

public class PlanFragmentReflushEvent {

}
