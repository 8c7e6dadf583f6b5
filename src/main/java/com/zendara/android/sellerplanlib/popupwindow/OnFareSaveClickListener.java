package com.zendara.android.sellerplanlib.popupwindow;

/**
 * Callback for saving the whole-vehicle fare; amounts are passed as raw strings.
 */
public interface OnFareSaveClickListener {
    /**
     * @param transportFare 运费--整车
     * @param prepayRatio   运费预付比例--整车
     * @param prepayAmount  运费预付--整车
     * @param type          运费类型--整车
     */
    void onFareSaveClick(String transportFare, String prepayRatio, String prepayAmount, int type);
}
