/*
 * Callback given both the clicked View and its item position.
 */
package com.zendara.android.sellercommonlib.listeners;

import android.view.View;

public interface OnShareClickListener {
    void onShareClick(View view, int position);
}
