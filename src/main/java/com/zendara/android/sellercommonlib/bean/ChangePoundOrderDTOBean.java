/*
 * Describes a change to an order's weighing (pound) documents: a reason, an overall change status,
 * and, for both the loading-side and the unloading-side document, a reference, a check status and
 * a check message. It implements Serializable, so it can travel inside an Intent or Bundle as a
 * Java-serialized object.
 */
package com.zendara.android.sellercommonlib.bean;

import java.io.Serializable;

public class ChangePoundOrderDTOBean implements Serializable {
    private String changeReason;
    /**
     * changeStatus and the two check statuses are ints whose codes are not defined in this class.
     * A new instance reports 0 for each of them.
     */
    private int changeStatus;
    private String takeDoc;
    private String unloadDoc;
    private String takeDocCheckMsg;
    private String unloadDocCheckMsg;
    /**
     * Each document has its own check status and message, so the take document can pass while the
     * unload document fails. Callers must read the pair for each side separately.
     */
    private int takeDocCheckStatus;
    private int unloadDocCheckStatus;

    public int getChangeStatus() {
        return changeStatus;
    }

    public void setChangeStatus(int changeStatus) {
        this.changeStatus = changeStatus;
    }

    public int getTakeDocCheckStatus() {
        return takeDocCheckStatus;
    }

    public void setTakeDocCheckStatus(int takeDocCheckStatus) {
        this.takeDocCheckStatus = takeDocCheckStatus;
    }

    public int getUnloadDocCheckStatus() {
        return unloadDocCheckStatus;
    }

    public void setUnloadDocCheckStatus(int unloadDocCheckStatus) {
        this.unloadDocCheckStatus = unloadDocCheckStatus;
    }

    public String getTakeDoc() {
        return takeDoc;
    }

    public void setTakeDoc(String takeDoc) {
        this.takeDoc = takeDoc;
    }

    public String getUnloadDoc() {
        return unloadDoc;
    }

    public void setUnloadDoc(String unloadDoc) {
        this.unloadDoc = unloadDoc;
    }

    public String getChangeReason() {
        return changeReason;
    }

    public void setChangeReason(String changeReason) {
        this.changeReason = changeReason;
    }

    public String getTakeDocCheckMsg() {
        return takeDocCheckMsg;
    }

    public void setTakeDocCheckMsg(String takeDocCheckMsg) {
        this.takeDocCheckMsg = takeDocCheckMsg;
    }

    public String getUnloadDocCheckMsg() {
        return unloadDocCheckMsg;
    }

    public void setUnloadDocCheckMsg(String unloadDocCheckMsg) {
        this.unloadDocCheckMsg = unloadDocCheckMsg;
    }
}
