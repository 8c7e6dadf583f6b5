/*
 * Holds a detailed ship owner record: identity and contact data, blacklist details, verification
 * details, counters, a list of documents and a list of bound ships. It is a plain mutable holder
 * with private fields and getters and setters. It has no parceling and no logic that links one
 * field to another. The two nested static classes describe the list elements. Getters hand back
 * the stored references and setters store the references they receive, so callers share any list
 * they pass in or read out.
 */
package com.zendara.android.sellercommonlib.bean;

import java.util.List;

/**
 * Not Parcelable, unlike ShipBean, so it cannot be put into an Intent or Bundle as a Parcelable
 * without further work.
 */
public class ShipInfoBean {

    /**
     * Every field begins at its Java default: null for strings and lists, 0 for ints and false for
     * booleans. Nothing substitutes an empty value, so readers must handle null.
     */
    private String addr;
    /**
     * black and the four black* fields below are independent: setting black does not fill or clear
     * the remark, time, uid or name.
     */
    private boolean black;
    private String blackRemark;
    /**
     * Times in this class are kept as raw strings; nothing here parses, validates or compares
     * them.
     */
    private String blackTime;
    private int blackUid;
    private String blackUname;
    private boolean enabled;
    private String endTime;
    private boolean flag;
    private String fontCardImgReason;
    /**
     * An int id, whereas SearchPlanBrokerBean keeps its id as a String.
     */
    private int id;
    private String idcard;
    private String message;
    private String realOrRepeatVerify;
    private String regTime;
    private String resCardImgReason;
    /**
     * A stored count, not derived from shipownerBindDTOList, so it can differ from that list's
     * size unless the caller keeps them in step.
     */
    private int shipownerBindNum;
    private String shipownerName;
    private String shipownerNo;
    /**
     * Like shipownerBindNum, a plain stored number with no link to any list in this class.
     */
    private int shipownerOrderNum;
    private String shipownerTel;
    private String startTime;
    /**
     * A bare int with no constants or range checks here; each DocBean and bound-ship entry carries
     * its own verifyStatus that is not synced with this one.
     */
    private int verifyStatus;
    private String verifyTime;
    private String verifyUname;
    /**
     * Elements are the nested DocBean type, not the top-level ShipDocBean, even though their
     * fields match.
     */
    private List<DocBean> doc;
    /**
     * Stays null until set; an empty list and a null list are different states for callers.
     */
    private List<ShipownerBindDTOListBean> shipownerBindDTOList;

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public boolean isBlack() {
        return black;
    }

    public void setBlack(boolean black) {
        this.black = black;
    }

    public String getBlackRemark() {
        return blackRemark;
    }

    public void setBlackRemark(String blackRemark) {
        this.blackRemark = blackRemark;
    }

    public String getBlackTime() {
        return blackTime;
    }

    public void setBlackTime(String blackTime) {
        this.blackTime = blackTime;
    }

    public int getBlackUid() {
        return blackUid;
    }

    public void setBlackUid(int blackUid) {
        this.blackUid = blackUid;
    }

    public String getBlackUname() {
        return blackUname;
    }

    public void setBlackUname(String blackUname) {
        this.blackUname = blackUname;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getFontCardImgReason() {
        return fontCardImgReason;
    }

    public void setFontCardImgReason(String fontCardImgReason) {
        this.fontCardImgReason = fontCardImgReason;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRealOrRepeatVerify() {
        return realOrRepeatVerify;
    }

    public void setRealOrRepeatVerify(String realOrRepeatVerify) {
        this.realOrRepeatVerify = realOrRepeatVerify;
    }

    public String getRegTime() {
        return regTime;
    }

    public void setRegTime(String regTime) {
        this.regTime = regTime;
    }

    public String getResCardImgReason() {
        return resCardImgReason;
    }

    public void setResCardImgReason(String resCardImgReason) {
        this.resCardImgReason = resCardImgReason;
    }

    public int getShipownerBindNum() {
        return shipownerBindNum;
    }

    public void setShipownerBindNum(int shipownerBindNum) {
        this.shipownerBindNum = shipownerBindNum;
    }

    public String getShipownerName() {
        return shipownerName;
    }

    public void setShipownerName(String shipownerName) {
        this.shipownerName = shipownerName;
    }

    public String getShipownerNo() {
        return shipownerNo;
    }

    public void setShipownerNo(String shipownerNo) {
        this.shipownerNo = shipownerNo;
    }

    public int getShipownerOrderNum() {
        return shipownerOrderNum;
    }

    public void setShipownerOrderNum(int shipownerOrderNum) {
        this.shipownerOrderNum = shipownerOrderNum;
    }

    public String getShipownerTel() {
        return shipownerTel;
    }

    public void setShipownerTel(String shipownerTel) {
        this.shipownerTel = shipownerTel;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(int verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public String getVerifyTime() {
        return verifyTime;
    }

    public void setVerifyTime(String verifyTime) {
        this.verifyTime = verifyTime;
    }

    public String getVerifyUname() {
        return verifyUname;
    }

    public void setVerifyUname(String verifyUname) {
        this.verifyUname = verifyUname;
    }

    /**
     * Returns the held list itself, so adding or removing through the result changes this object's
     * contents.
     */
    public List<DocBean> getDoc() {
        return doc;
    }

    /**
     * Stores the reference as is without copying, so later changes by the caller to the same list
     * show up here.
     */
    public void setDoc(List<DocBean> doc) {
        this.doc = doc;
    }

    /**
     * Same sharing rule as getDoc: the caller receives the live list, which may be null.
     */
    public List<ShipownerBindDTOListBean> getShipownerBindDTOList() {
        return shipownerBindDTOList;
    }

    /**
     * Does not update shipownerBindNum; the count and the list are set separately.
     */
    public void setShipownerBindDTOList(List<ShipownerBindDTOListBean> shipownerBindDTOList) {
        this.shipownerBindDTOList = shipownerBindDTOList;
    }

    /**
     * Static, so instances can be created without an enclosing ShipInfoBean. Its field set is
     * identical to ShipDocBean, but the two types are distinct.
     */
    public static class DocBean {

        private String doc;
        private int id;
        /**
         * Not checked against the id of the enclosing ShipInfoBean; any int can be set.
         */
        private int shipownerId;
        private String type;
        private String verifyMsg;
        private int verifyStatus;

        public String getDoc() {
            return doc;
        }

        public void setDoc(String doc) {
            this.doc = doc;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getShipownerId() {
            return shipownerId;
        }

        public void setShipownerId(int shipownerId) {
            this.shipownerId = shipownerId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getVerifyMsg() {
            return verifyMsg;
        }

        public void setVerifyMsg(String verifyMsg) {
            this.verifyMsg = verifyMsg;
        }

        public int getVerifyStatus() {
            return verifyStatus;
        }

        public void setVerifyStatus(int verifyStatus) {
            this.verifyStatus = verifyStatus;
        }
    }

    /**
     * Static nested element type for shipownerBindDTOList, with its own ids, dates, ship data and
     * verification fields, all as plain accessors.
     */
    public static class ShipownerBindDTOListBean {

        private String applyVerifyTime;
        private String createTime;
        private int createUid;
        private boolean del;
        /**
         * id and shipId are separate ints; nothing here makes one follow the other.
         */
        private int id;
        /**
         * The field is named isUpload, so its accessors come out as isIsUpload and setIsUpload.
         * The same pattern applies to isWhole.
         */
        private boolean isUpload;
        private boolean isWhole;
        private String issueDate;
        private String issuingOrg;
        private boolean needUpload;
        private String owner;
        private String ownerTel;
        private String registerDate;
        private String remark;
        private int shipId;
        private String shipIdentifyNo;
        /**
         * Load and tonnage are strings, so no arithmetic or unit handling happens here; callers
         * must parse them if they need numbers.
         */
        private String shipLoad;
        private String shipNo;
        private String shipTonnage;
        /**
         * An int, like the outer id, and not checked against the enclosing ShipInfoBean.
         */
        private int shipownerId;
        private String updateTime;
        private int updateUid;
        private String useCharacter;
        /**
         * Independent of the outer ShipInfoBean verifyStatus; each bound ship holds its own.
         */
        private int verifyStatus;
        private String verifyTime;
        private int verifyUid;
        private String verifyUname;

        public String getApplyVerifyTime() {
            return applyVerifyTime;
        }

        public void setApplyVerifyTime(String applyVerifyTime) {
            this.applyVerifyTime = applyVerifyTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getCreateUid() {
            return createUid;
        }

        public void setCreateUid(int createUid) {
            this.createUid = createUid;
        }

        public boolean isDel() {
            return del;
        }

        public void setDel(boolean del) {
            this.del = del;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Returns the isUpload field; the doubled prefix follows from the field name rather than
         * from any extra logic.
         */
        public boolean isIsUpload() {
            return isUpload;
        }

        public void setIsUpload(boolean isUpload) {
            this.isUpload = isUpload;
        }

        /**
         * Same pattern as isIsUpload, reading the isWhole field.
         */
        public boolean isIsWhole() {
            return isWhole;
        }

        public void setIsWhole(boolean isWhole) {
            this.isWhole = isWhole;
        }

        public String getIssueDate() {
            return issueDate;
        }

        public void setIssueDate(String issueDate) {
            this.issueDate = issueDate;
        }

        public String getIssuingOrg() {
            return issuingOrg;
        }

        public void setIssuingOrg(String issuingOrg) {
            this.issuingOrg = issuingOrg;
        }

        public boolean isNeedUpload() {
            return needUpload;
        }

        public void setNeedUpload(boolean needUpload) {
            this.needUpload = needUpload;
        }

        public String getOwner() {
            return owner;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public String getOwnerTel() {
            return ownerTel;
        }

        public void setOwnerTel(String ownerTel) {
            this.ownerTel = ownerTel;
        }

        public String getRegisterDate() {
            return registerDate;
        }

        public void setRegisterDate(String registerDate) {
            this.registerDate = registerDate;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getShipId() {
            return shipId;
        }

        public void setShipId(int shipId) {
            this.shipId = shipId;
        }

        public String getShipIdentifyNo() {
            return shipIdentifyNo;
        }

        public void setShipIdentifyNo(String shipIdentifyNo) {
            this.shipIdentifyNo = shipIdentifyNo;
        }

        public String getShipLoad() {
            return shipLoad;
        }

        public void setShipLoad(String shipLoad) {
            this.shipLoad = shipLoad;
        }

        public String getShipNo() {
            return shipNo;
        }

        public void setShipNo(String shipNo) {
            this.shipNo = shipNo;
        }

        public String getShipTonnage() {
            return shipTonnage;
        }

        public void setShipTonnage(String shipTonnage) {
            this.shipTonnage = shipTonnage;
        }

        public int getShipownerId() {
            return shipownerId;
        }

        public void setShipownerId(int shipownerId) {
            this.shipownerId = shipownerId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public int getUpdateUid() {
            return updateUid;
        }

        public void setUpdateUid(int updateUid) {
            this.updateUid = updateUid;
        }

        public String getUseCharacter() {
            return useCharacter;
        }

        public void setUseCharacter(String useCharacter) {
            this.useCharacter = useCharacter;
        }

        public int getVerifyStatus() {
            return verifyStatus;
        }

        public void setVerifyStatus(int verifyStatus) {
            this.verifyStatus = verifyStatus;
        }

        public String getVerifyTime() {
            return verifyTime;
        }

        public void setVerifyTime(String verifyTime) {
            this.verifyTime = verifyTime;
        }

        public int getVerifyUid() {
            return verifyUid;
        }

        public void setVerifyUid(int verifyUid) {
            this.verifyUid = verifyUid;
        }

        public String getVerifyUname() {
            return verifyUname;
        }

        public void setVerifyUname(String verifyUname) {
            this.verifyUname = verifyUname;
        }
    }
}
