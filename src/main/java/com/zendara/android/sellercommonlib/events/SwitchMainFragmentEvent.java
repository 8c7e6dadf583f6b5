package com.zendara.android.sellercommonlib.events;

/**
 * Carries no data; the class alone tells a receiver which event occurred.
 */
public class SwitchMainFragmentEvent {
}
