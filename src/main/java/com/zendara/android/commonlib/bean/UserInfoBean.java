package com.zendara.android.commonlib.bean;

import java.io.Serializable;

/**
 * 当前用户.
 */
public class UserInfoBean implements Serializable {

    /**
     * Describes the signed-in user as a flat set of fields, plus a nested ShipperProperty object.
     * Each getter returns the stored value and each setter replaces it, with no checks between
     * fields. Primitive fields start at 0 or false on a new instance and object fields at null, so
     * an absent value cannot be told apart from a real 0 or false.
     */
    private int userId;
    private int type;
    /**
     * userName and name are separate fields; nothing here keeps them in step.
     */
    private String userName;
    private String name;
    private String telephone;
    /**
     * The ID card number kept as a plain string and returned exactly as stored.
     */
    private String idcard;
    /**
     * type, identityType and station are bare ints; their allowed values are not checked here.
     */
    private int identityType;
    private int station;
    private int roleId;
    private String roleName;
    /**
     * partyId, partyCode, partyName and partyTel are stored independently; setting one never
     * updates the others.
     */
    private int partyId;
    private String partyCode;
    private String partyName;
    private String partyTel;
    /**
     * The three booleans start false, so a missing value reads as false.
     */
    private boolean displayFinance;
    private boolean eliminateStatus;
    private boolean useHybEquipment;
    /**
     * Null until set; callers reading settleObjs through it must check for null first.
     */
    private ShipperProperty shipperPropertyDTO;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public int getIdentityType() {
        return identityType;
    }

    public void setIdentityType(int identityType) {
        this.identityType = identityType;
    }

    public int getStation() {
        return station;
    }

    public void setStation(int station) {
        this.station = station;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getPartyId() {
        return partyId;
    }

    public void setPartyId(int partyId) {
        this.partyId = partyId;
    }

    public String getPartyCode() {
        return partyCode;
    }

    public void setPartyCode(String partyCode) {
        this.partyCode = partyCode;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public String getPartyTel() {
        return partyTel;
    }

    public void setPartyTel(String partyTel) {
        this.partyTel = partyTel;
    }

    public boolean isDisplayFinance() {
        return displayFinance;
    }

    public void setDisplayFinance(boolean displayFinance) {
        this.displayFinance = displayFinance;
    }

    public boolean isEliminateStatus() {
        return eliminateStatus;
    }

    public void setEliminateStatus(boolean eliminateStatus) {
        this.eliminateStatus = eliminateStatus;
    }

    public boolean isUseHybEquipment() {
        return useHybEquipment;
    }

    public void setUseHybEquipment(boolean useHybEquipment) {
        this.useHybEquipment = useHybEquipment;
    }

    /**
     * Returns the held object itself, so changes to it show in this user.
     */
    public ShipperProperty getShipperPropertyDTO() {
        return shipperPropertyDTO;
    }

    public void setShipperPropertyDTO(ShipperProperty shipperPropertyDTO) {
        this.shipperPropertyDTO = shipperPropertyDTO;
    }

    /**
     * 货主属性: 结算对象.
     */
    public static class ShipperProperty implements Serializable {

        /**
         * ShipperProperty implements Serializable because UserInfoBean serializes this field's
         * holder; a non-Serializable value there would make Java serialization throw
         * NotSerializableException.
         */
        private String settleObjs;

        public String getSettleObjs() {
            return settleObjs;
        }

        public void setSettleObjs(String settleObjs) {
            this.settleObjs = settleObjs;
        }
    }
}
