/*
 * Plain holder for a recognition result: a flag exposed as isPoundDocRecogn/setPoundDocRecogn and
 * a net weight kept as text.
 */
package com.zendara.android.sellercommonlib.bean;

public class RecognizeBean {
    private boolean isPoundDocRecognize;
    private String netWeight;

    public String getNetWeight() {
        return netWeight;
    }

    public void setNetWeight(String netWeight) {
        this.netWeight = netWeight;
    }

    public boolean isPoundDocRecogn() {
        return isPoundDocRecognize;
    }

    public void setPoundDocRecogn(boolean poundDocRecognize) {
        isPoundDocRecognize = poundDocRecognize;
    }
}
