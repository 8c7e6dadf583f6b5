/*
 * Holds one record's worth of values as plain mutable fields. Each field is read and written
 * through its own getter and setter, with no checks, no conversion and no derived values. Nothing
 * in the class links one field to another, so callers may set fields in any order and may leave
 * any of them unset. No constructor is declared, so Java supplies a public no-argument one and
 * every field starts at its type default: null for String and ExtendsBean, 0 for int and long, 0.0
 * for double, and false for boolean. Amounts, prices and some capacities are stored as text, while
 * weights, one capacity and the coordinates are doubles.
 */
package com.zendara.android.sellercommonlib.bean;

/**
 * The class declares no equals, hashCode or toString. Two instances with identical field values
 * therefore compare unequal under equals, and printing one gives the Object default form.
 */
public class WorkTogetherBean {
    /**
     * An integer code whose values are not interpreted anywhere in this class; an unset value
     * reads as 0, the same as an explicit 0.
     */
    private int priceType;
    /**
     * Held by reference and null until setExtend is called, so code reading it through getExtend
     * must allow for null.
     */
    private ExtendsBean extend;
    private String loadAddrAlias;
    private String unloadAddrAlias;
    /**
     * The boolean fields start false, so reading false cannot tell an unset flag from one
     * explicitly set to false.
     */
    private boolean addrHide;
    private boolean adjust;
    /**
     * Money-like values such as this one are Strings, so the class neither parses nor rounds them;
     * any caller doing arithmetic must convert the text and handle null or non-numeric content
     * itself.
     */
    private String advanceAmount;
    private String brokerName;
    private String brokerPayStatus;
    private String brokerPrice;
    private String brokerTel;
    private String changeAmount;
    private boolean checkTrack;
    private String consignorTel;
    private String consignorUid;
    private String consignorUname;
    /**
     * createTime and the other long times start at 0 when unset; this class does not fix their
     * unit or epoch.
     */
    private long createTime;
    private String createUid;
    private boolean del;
    private String driverId;
    private String driverName;
    private String driverTel;
    private String finishAmount;
    private String goodsName;
    /**
     * The weight is a double while its unit lives in a separate String, so the number alone does
     * not say what it measures; read goodsWeightUnit alongside it when displaying or comparing
     * weights.
     */
    private double goodsWeight;
    private String goodsWeightUnit;
    private String id;
    private String invoiceAmount;
    private String invoiceCid;
    private String invoiceStatus;
    private String loadAddr;
    private String loadCity;
    private String loadContacts;
    private String loadContactsTel;
    private String loadCounty;
    private String loadDetail;
    /**
     * Coordinates default to 0.0, so an unset point and one stored as 0.0, 0.0 look identical to a
     * reader.
     */
    private double loadLat;
    private double loadLon;
    private String loadProvince;
    /**
     * Unlike goodsWeight, mileage is text, so it comes back exactly as stored, including any unit
     * or formatting inside the string.
     */
    private String mileage;
    private String oilcardAmount;
    private String orderNo;
    private String origin;
    private String payStatus;
    private boolean pushResult;
    private String pushStatus;
    private String settleObj;
    private String shipperCid;
    private String shipperCname;
    private String shipperPrice;
    private String shipperTel;
    /**
     * signCapacity and takeCapacity are Strings but unloadCapacity is a double, so comparing them
     * means parsing the text first; for example, takeCapacity "30" against unloadCapacity 29.5
     * needs Double.parseDouble("30") before subtracting, giving 0.5.
     */
    private String signCapacity;
    private String signPrice;
    private String status;
    private String takeCapacity;
    private String takeDoc;
    private long takeTime;
    private String totalAmount;
    /**
     * Like priceType, this is an int code with no range defined here; 0 is both the default and a
     * storable value.
     */
    private int type;
    private String unloadAddr;
    private double unloadCapacity;
    private String unloadCity;
    private String unloadContacts;
    private String unloadContactsTel;
    private String unloadCounty;
    private String unloadDetail;
    private String unloadDoc;
    private double unloadLat;
    private double unloadLon;
    private String unloadProvince;
    private long unloadTime;
    private String unusualFlag;
    private long updateTime;
    private String vehicleId;
    private String vehicleNo;

    /**
     * Each getter returns its field as stored, with no fallback value, so callers of the String
     * and ExtendsBean getters must be ready for null.
     */
    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    /**
     * Returns the same ExtendsBean reference that was stored, not a copy, so if that object is
     * changed, the change shows through this bean too.
     */
    public ExtendsBean getExtend() {
        return extend;
    }

    /**
     * Stores the argument reference as is; passing null clears the field.
     */
    public void setExtend(ExtendsBean extend) {
        this.extend = extend;
    }

    public String getLoadAddrAlias() {
        return loadAddrAlias;
    }

    public void setLoadAddrAlias(String loadAddrAlias) {
        this.loadAddrAlias = loadAddrAlias;
    }

    public String getUnloadAddrAlias() {
        return unloadAddrAlias;
    }

    public void setUnloadAddrAlias(String unloadAddrAlias) {
        this.unloadAddrAlias = unloadAddrAlias;
    }

    /**
     * Boolean accessors use the is prefix, so under JavaBeans naming rules this one maps to the
     * property name addrHide.
     */
    public boolean isAddrHide() {
        return addrHide;
    }

    public void setAddrHide(boolean addrHide) {
        this.addrHide = addrHide;
    }

    public boolean isAdjust() {
        return adjust;
    }

    public void setAdjust(boolean adjust) {
        this.adjust = adjust;
    }

    public String getAdvanceAmount() {
        return advanceAmount;
    }

    public void setAdvanceAmount(String advanceAmount) {
        this.advanceAmount = advanceAmount;
    }

    /**
     * The broker accessors appear in a different order from their fields; Java attaches no meaning
     * to member order, so they can be rearranged freely.
     */
    public String getBrokerPayStatus() {
        return brokerPayStatus;
    }

    public void setBrokerPayStatus(String brokerPayStatus) {
        this.brokerPayStatus = brokerPayStatus;
    }

    public String getBrokerPrice() {
        return brokerPrice;
    }

    public void setBrokerPrice(String brokerPrice) {
        this.brokerPrice = brokerPrice;
    }

    public String getBrokerName() {
        return brokerName;
    }

    public void setBrokerName(String brokerName) {
        this.brokerName = brokerName;
    }

    public String getBrokerTel() {
        return brokerTel;
    }

    public void setBrokerTel(String brokerTel) {
        this.brokerTel = brokerTel;
    }

    public String getChangeAmount() {
        return changeAmount;
    }

    public void setChangeAmount(String changeAmount) {
        this.changeAmount = changeAmount;
    }

    public boolean isCheckTrack() {
        return checkTrack;
    }

    public void setCheckTrack(boolean checkTrack) {
        this.checkTrack = checkTrack;
    }

    public String getConsignorTel() {
        return consignorTel;
    }

    public void setConsignorTel(String consignorTel) {
        this.consignorTel = consignorTel;
    }

    public String getConsignorUid() {
        return consignorUid;
    }

    public void setConsignorUid(String consignorUid) {
        this.consignorUid = consignorUid;
    }

    public String getConsignorUname() {
        return consignorUname;
    }

    public void setConsignorUname(String consignorUname) {
        this.consignorUname = consignorUname;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getCreateUid() {
        return createUid;
    }

    public void setCreateUid(String createUid) {
        this.createUid = createUid;
    }

    /**
     * Only reports the stored flag; setting it removes nothing and leaves every other field as it
     * was.
     */
    public boolean isDel() {
        return del;
    }

    public void setDel(boolean del) {
        this.del = del;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverTel() {
        return driverTel;
    }

    public void setDriverTel(String driverTel) {
        this.driverTel = driverTel;
    }

    public String getFinishAmount() {
        return finishAmount;
    }

    public void setFinishAmount(String finishAmount) {
        this.finishAmount = finishAmount;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public double getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(double goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public String getGoodsWeightUnit() {
        return goodsWeightUnit;
    }

    public void setGoodsWeightUnit(String goodsWeightUnit) {
        this.goodsWeightUnit = goodsWeightUnit;
    }

    /**
     * The id is a String rather than a number, so it must be compared with equals and keeps
     * leading zeros; for example, "007" stays "007".
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(String invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public String getInvoiceCid() {
        return invoiceCid;
    }

    public void setInvoiceCid(String invoiceCid) {
        this.invoiceCid = invoiceCid;
    }

    public String getInvoiceStatus() {
        return invoiceStatus;
    }

    public void setInvoiceStatus(String invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public String getLoadAddr() {
        return loadAddr;
    }

    public void setLoadAddr(String loadAddr) {
        this.loadAddr = loadAddr;
    }

    public String getLoadCity() {
        return loadCity;
    }

    public void setLoadCity(String loadCity) {
        this.loadCity = loadCity;
    }

    public String getLoadContacts() {
        return loadContacts;
    }

    public void setLoadContacts(String loadContacts) {
        this.loadContacts = loadContacts;
    }

    public String getLoadContactsTel() {
        return loadContactsTel;
    }

    public void setLoadContactsTel(String loadContactsTel) {
        this.loadContactsTel = loadContactsTel;
    }

    public String getLoadCounty() {
        return loadCounty;
    }

    public void setLoadCounty(String loadCounty) {
        this.loadCounty = loadCounty;
    }

    public String getLoadDetail() {
        return loadDetail;
    }

    public void setLoadDetail(String loadDetail) {
        this.loadDetail = loadDetail;
    }

    /**
     * Returns the latitude exactly as set; the matching setter accepts any double, including NaN
     * or values beyond plus or minus 90.
     */
    public double getLoadLat() {
        return loadLat;
    }

    public void setLoadLat(double loadLat) {
        this.loadLat = loadLat;
    }

    public double getLoadLon() {
        return loadLon;
    }

    public void setLoadLon(double loadLon) {
        this.loadLon = loadLon;
    }

    public String getLoadProvince() {
        return loadProvince;
    }

    public void setLoadProvince(String loadProvince) {
        this.loadProvince = loadProvince;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getOilcardAmount() {
        return oilcardAmount;
    }

    public void setOilcardAmount(String oilcardAmount) {
        this.oilcardAmount = oilcardAmount;
    }

    /**
     * The order number is text, so it is never reformatted; the value passed to setOrderNo is the
     * value returned here.
     */
    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    /**
     * pushResult is a boolean while pushStatus is a String, and each has its own setter, so
     * setting one leaves the other unchanged.
     */
    public boolean isPushResult() {
        return pushResult;
    }

    public void setPushResult(boolean pushResult) {
        this.pushResult = pushResult;
    }

    public String getPushStatus() {
        return pushStatus;
    }

    public void setPushStatus(String pushStatus) {
        this.pushStatus = pushStatus;
    }

    public String getSettleObj() {
        return settleObj;
    }

    public void setSettleObj(String settleObj) {
        this.settleObj = settleObj;
    }

    public String getShipperCid() {
        return shipperCid;
    }

    public void setShipperCid(String shipperCid) {
        this.shipperCid = shipperCid;
    }

    public String getShipperCname() {
        return shipperCname;
    }

    public void setShipperCname(String shipperCname) {
        this.shipperCname = shipperCname;
    }

    public String getShipperPrice() {
        return shipperPrice;
    }

    public void setShipperPrice(String shipperPrice) {
        this.shipperPrice = shipperPrice;
    }

    public String getShipperTel() {
        return shipperTel;
    }

    public void setShipperTel(String shipperTel) {
        this.shipperTel = shipperTel;
    }

    public String getSignCapacity() {
        return signCapacity;
    }

    public void setSignCapacity(String signCapacity) {
        this.signCapacity = signCapacity;
    }

    public String getSignPrice() {
        return signPrice;
    }

    public void setSignPrice(String signPrice) {
        this.signPrice = signPrice;
    }

    /**
     * The status is free text here; no setter checks it against a fixed set of values or changes
     * it in response to other fields.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTakeCapacity() {
        return takeCapacity;
    }

    public void setTakeCapacity(String takeCapacity) {
        this.takeCapacity = takeCapacity;
    }

    public String getTakeDoc() {
        return takeDoc;
    }

    public void setTakeDoc(String takeDoc) {
        this.takeDoc = takeDoc;
    }

    /**
     * The four long times are not checked against each other, so nothing prevents unloadTime from
     * being set earlier than takeTime.
     */
    public long getTakeTime() {
        return takeTime;
    }

    public void setTakeTime(long takeTime) {
        this.takeTime = takeTime;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUnloadAddr() {
        return unloadAddr;
    }

    public void setUnloadAddr(String unloadAddr) {
        this.unloadAddr = unloadAddr;
    }

    /**
     * Returns a primitive double, so an unset capacity reads as 0.0 rather than null, unlike the
     * String capacities, which read as null.
     */
    public double getUnloadCapacity() {
        return unloadCapacity;
    }

    public void setUnloadCapacity(double unloadCapacity) {
        this.unloadCapacity = unloadCapacity;
    }

    public String getUnloadCity() {
        return unloadCity;
    }

    public void setUnloadCity(String unloadCity) {
        this.unloadCity = unloadCity;
    }

    public String getUnloadContacts() {
        return unloadContacts;
    }

    public void setUnloadContacts(String unloadContacts) {
        this.unloadContacts = unloadContacts;
    }

    public String getUnloadContactsTel() {
        return unloadContactsTel;
    }

    public void setUnloadContactsTel(String unloadContactsTel) {
        this.unloadContactsTel = unloadContactsTel;
    }

    public String getUnloadCounty() {
        return unloadCounty;
    }

    public void setUnloadCounty(String unloadCounty) {
        this.unloadCounty = unloadCounty;
    }

    public String getUnloadDetail() {
        return unloadDetail;
    }

    public void setUnloadDetail(String unloadDetail) {
        this.unloadDetail = unloadDetail;
    }

    public String getUnloadDoc() {
        return unloadDoc;
    }

    public void setUnloadDoc(String unloadDoc) {
        this.unloadDoc = unloadDoc;
    }

    /**
     * Same rules as the load coordinates: default 0.0, and any double is stored without a range
     * check.
     */
    public double getUnloadLat() {
        return unloadLat;
    }

    public void setUnloadLat(double unloadLat) {
        this.unloadLat = unloadLat;
    }

    public double getUnloadLon() {
        return unloadLon;
    }

    public void setUnloadLon(double unloadLon) {
        this.unloadLon = unloadLon;
    }

    public String getUnloadProvince() {
        return unloadProvince;
    }

    public void setUnloadProvince(String unloadProvince) {
        this.unloadProvince = unloadProvince;
    }

    public long getUnloadTime() {
        return unloadTime;
    }

    public void setUnloadTime(long unloadTime) {
        this.unloadTime = unloadTime;
    }

    public String getUnusualFlag() {
        return unusualFlag;
    }

    public void setUnusualFlag(String unusualFlag) {
        this.unusualFlag = unusualFlag;
    }

    /**
     * No other setter refreshes updateTime; it changes only when setUpdateTime is called.
     */
    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    /**
     * Like every setter here, this overwrites the previous value, so calling it twice keeps only
     * the second value.
     */
    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }
}
