/*
 * Deduction settings request of two flags, two int rule values and six doubles, with no accessors;
 * values enter only through the constructor.
 */
package com.zendara.android.sellercommonlib.dto.request;

public class ShuntDeducteRequest {
    private boolean deducte;
    private boolean deducteErase;
    private int deducteEraseRule;
    private int deducteEraseScale;
    private double downLine;
    private double downMul;
    private double goodsVal;
    private int lineType;
    private double upLine;
    private double upMul;

    /**
     * Leaves both flags false and every number zero.
     */
    public ShuntDeducteRequest() {
    }

    /**
     * Six double parameters sit side by side, so swapping two of them still compiles; keep the
     * argument order matching this list.
     */
    public ShuntDeducteRequest(boolean deducte, boolean deducteErase, int deducteEraseRule, int deducteEraseScale, double downLine, double downMul, double goodsVal, int lineType, double upLine, double upMul) {
        this.deducte = deducte;
        this.deducteErase = deducteErase;
        this.deducteEraseRule = deducteEraseRule;
        this.deducteEraseScale = deducteEraseScale;
        this.downLine = downLine;
        this.downMul = downMul;
        this.goodsVal = goodsVal;
        this.lineType = lineType;
        this.upLine = upLine;
        this.upMul = upMul;
    }
}
