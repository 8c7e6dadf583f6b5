package com.zendara.android.popdialoglib.inteface;

/**
 * Called when the user confirms a choice; the popup passes the chosen value.
 */
public interface OnSureClickListener {
    void onSureClick(Object object);
}
