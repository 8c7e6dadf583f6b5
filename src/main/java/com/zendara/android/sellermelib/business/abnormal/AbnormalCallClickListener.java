/*
 * Callback that receives the list position of a clicked order row.
 */
package com.zendara.android.sellermelib.business.abnormal;

public interface AbnormalCallClickListener {

    void orderClicked(int position);
}
