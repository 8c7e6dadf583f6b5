package com.zendara.android.sellerplanlib.popupwindow;

/**
 * Callback for saving the whole-vehicle price; amounts are passed as raw strings.
 */
public interface OnSaveClickListener {
    /**
     * @param goodsPrice  单价--整车
     * @param prepayRatio 运费预付比例--整车
     * @param prepayAmount 运费预付--整车
     *
     * @param type 批价类型--整车
     */
    void   onSaveClick(String goodsPrice,String prepayRatio,String prepayAmount,int type);
}
