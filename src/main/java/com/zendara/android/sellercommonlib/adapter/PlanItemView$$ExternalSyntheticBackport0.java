/*
 * Declares an empty final class with no fields or methods.
 */
package com.zendara.android.sellercommonlib.adapter;

public final class PlanItemView$$ExternalSyntheticBackport0 {
}
