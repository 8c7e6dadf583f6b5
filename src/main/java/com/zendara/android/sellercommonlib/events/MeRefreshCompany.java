/*
 * Empty marker class whose instances signal by type alone.
 */
package com.zendara.android.sellercommonlib.events;

public class MeRefreshCompany  {
}
