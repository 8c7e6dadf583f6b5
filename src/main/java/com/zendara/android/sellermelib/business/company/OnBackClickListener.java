/*
 * Row click callbacks that the wallet adapters send to their hosting screen.
 */
package com.zendara.android.sellermelib.business.company;

public interface OnBackClickListener {
    void onNoteClick();

    void onItemClick(int position);
}
