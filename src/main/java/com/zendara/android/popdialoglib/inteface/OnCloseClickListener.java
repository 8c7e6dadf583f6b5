package com.zendara.android.popdialoglib.inteface;

/**
 * Called when the user closes or cancels a dialog.
 */
public interface OnCloseClickListener {
    void onCancel();
}
