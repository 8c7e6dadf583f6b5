/*
 * Holds one plan's detail record as a mutable bean of scalar fields, nested beans and lists, and
 * lets Android pass it between components by flattening it into a Parcel. writeToParcel writes
 * each field in one fixed sequence, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same sequence, because a Parcel carries no field names. Nested values are
 * flattened by their own types' Parcelable code, so each referenced type must read back what it
 * writes. The nested Stats and InvoiceInfo classes repeat this pattern for smaller records; Stats
 * marks each nullable Integer with a leading presence flag. Getters and setters hand out and store
 * field references directly, so lists and nested beans are shared with callers rather than copied.
 */
package com.zendara.android.sellercommonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Implements Parcelable so a whole plan can travel inside an Intent or Bundle. Nearly all state is
 * private and reached through getter/setter pairs, but id, status and type are also public fields.
 */
public class PlanDetailBean implements Parcelable {

    /**
     * Starts at -1 only for beans built with the no-argument constructor. The Parcel constructor
     * overwrites it with whatever int was written, so an unparceled copy keeps the sender's value,
     * including -1.
     */
    private int viewType = -1;

    public long getRouteId() {
        return routeId;
    }

    public void setRouteId(long routeId) {
        this.routeId = routeId;
    }

    /**
     * Reads the same loadRemarkRequired field that isLoadRemarkRequired returns further down, so
     * both accessors always agree. setLoadRemarkRequired is the only setter for that field.
     */
    public boolean getLoadRemarkRequired() {
        return loadRemarkRequired;
    }

    public void setLoadRemarkRequired(boolean loadRemarkRequired) {
        this.loadRemarkRequired = loadRemarkRequired;
    }

    /**
     * Until a setter or the Parcel constructor fills them, plain boolean fields are false, numeric
     * fields are 0 and object fields are null. viewType is the one exception.
     */
    private boolean addrHide;
    private boolean advance;
    /**
     * Amounts and ratios such as this one are kept as String, not as numbers, so the bean holds
     * whatever text it was given. The parcel round trip returns that same text, including null.
     */
    private String advanceRatio;
    private String advanceAmount;
    private int advanceMode;
    private boolean buyIns;
    private String createTime;

    private boolean dispatchClosed;
    private int dispatchObj;
    private double dispatchPrice;
    private String dispatchTime;
    private boolean driverReceipt;
    /**
     * endTime and startTime are longs, while createTime, updateTime and dispatchTime are Strings.
     * Each goes through its own writeLong or writeString call, so changing a field's type means
     * changing its read and its write together.
     */
    private long endTime;
    private String goodsName;
    private String goodsWeight;
    private String goodsWeightUnit;
    private boolean haveOidcard;
    /**
     * Public as well as exposed through getId/setId, so code may read or assign it directly and
     * skip the accessors. status and type below are public in the same way.
     */
    public String id;
    private String insPrice;
    private int insFeePayer;
    /**
     * The accessors are isClosed and setClosed, so the field name and the property name differ by
     * the "is" prefix. isPrivate and isSupply follow the same pattern. isInvoiceRequired is read
     * through getInvoiceRequired instead.
     */
    private boolean isClosed;
    private boolean isPrivate;
    private boolean hasPound;
    private boolean loadRemarkRequired;
    private String mileage;
    private String oidcardRatio;
    private String oilcardAmount;
    private String oilcardMode;
    private String oilcardOpportunity;
    private String remark;
    private String planNo;
    private String price;
    private int priceType;
    private String priceTax;
    private String routeName;
    private long routeId;
    private String settleObj;
    private String shuntCompany;
    private String shuntNo;
    private String shuntPrice;
    private long startTime;
    public String status;
    public int type;
    private String unit;
    private String updateTime;
    /**
     * billingInfo, contractInfo and invoiceInfo all have the type BillingInfo. Each one is
     * flattened with writeParcelable and restored with readParcelable, so any of them may be null
     * on either side of the round trip.
     */
    private BillingInfo billingInfo;
    /**
     * Lists of Parcelable elements are written with writeTypedList and rebuilt with
     * createTypedArrayList from the element type's CREATOR. A null list therefore comes back as
     * null rather than as an empty list.
     */
    private ArrayList<BrokerMsg> brokerInfoList;
    private ArrayList<Shipper> brokerList;
    private ArrayList<Shipper> driverList;
    private Shipper consignor;
    private BillingInfo contractInfo;
    private Shipper dispatcher;
    private BillingInfo invoiceInfo;
    private JahcPurchase jahcPurchase;

    private AddressBean loadAddr;
    private ArrayList<AddressBean> loadAddrList;
    private Shipper shipper;
    private ArrayList<RouteSignerBean> signerList;
    private ArrayList<RouteSignerBean> contactsList;
    private Stats stats;
    /**
     * Element type is the TagBean from the com.zendara.android.bean package. It is named in full
     * here, in its accessors and in the Parcel code, rather than imported.
     */
    private ArrayList<com.zendara.android.bean.TagBean> tagList;
    private AddressBean unloadAddr;
    private ArrayList<AddressBean> unloadAddrList;
    private int pushMode;
    private boolean deducte;

    public boolean isDeducteInfo() {
        return deducteInfo;
    }

    public void setDeducteInfo(boolean deducteInfo) {
        this.deducteInfo = deducteInfo;
    }

    private boolean deducteInfo;
    /**
     * The double fields go through writeDouble and readDouble, which carry the full eight-byte
     * value. A value such as 0.1 or NaN therefore comes back bit for bit unchanged.
     */
    private double infoFee;
    private double upMul;
    private double upLine;
    private double downMul;
    private double downLine;
    private double goodsVal;
    private int lineType;
    private int eraseRule;
    private int eraseObj;
    private int deviceName;
    private int signCapacityType;
    private int routeMode;

    public String getProfitShareAmount() {
        return profitShareAmount;
    }

    public void setProfitShareAmount(String profitShareAmount) {
        this.profitShareAmount = profitShareAmount;
    }

    private String profitShareAmount;
    private int profitShareMode;
    private int profitShareSetter;
    private String goodsCategoryId;
    private String goodsCategoryName;
    private int goodsCategoryType;
    private int insType;
    private int deducteEraseRule;
    private int deducteEraseScale;
    private boolean deducteErase;
    private double profitRatioMax;
    /**
     * Boxed so it can hold null, unlike the primitive int fields, which always hold a number. The
     * Parcel code encodes the null case with a leading flag, written before the int.
     */
    private Integer hasPoundType;
    private boolean financePayment;
    private boolean payDriverFirst;
    private boolean isInvoiceRequired;
    private String packagingType;
    private String vehicleType;
    private String contractId;
    private String freightPeriod;
    private String billingCid;
    private String invoiceCid;
    private int settleMode;
    /**
     * Two String lists declared on one line. They travel through writeStringList and
     * createStringArrayList, so a null list is restored as null and null elements stay null.
     */
    private ArrayList<String>brokerIds, driverIds;
    private boolean isSupply;

    private String endLoadTime;
    private String startLoadTime;
    private String purchaseNo;
    private String thirdId;

    /**
     * Returns a count that is stored and set on its own. Nothing in this bean keeps it equal to
     * the size of viewDriverList.
     */
    public int getViewDriverCount() {
        return viewDriverCount;
    }

    public void setViewDriverCount(int viewDriverCount) {
        this.viewDriverCount = viewDriverCount;
    }

    public ArrayList<DriverSeeBean> getViewDriverList() {
        return viewDriverList;
    }

    public void setViewDriverList(ArrayList<DriverSeeBean> viewDriverList) {
        this.viewDriverList = viewDriverList;
    }

    private int viewDriverCount;
    private ArrayList<DriverSeeBean> viewDriverList;

    /**
     * Android finds this public static CREATOR by name when unparceling a PlanDetailBean, for
     * example from readParcelable or an Intent extra. createFromParcel hands the Parcel to the
     * protected constructor, which starts reading where writeToParcel started writing.
     */
    public static final Creator<PlanDetailBean> CREATOR = new Creator<PlanDetailBean>() {
        @Override
        public PlanDetailBean createFromParcel(Parcel in) {
            return new PlanDetailBean(in);
        }

        @Override
        public PlanDetailBean[] newArray(int size) {
            return new PlanDetailBean[size];
        }
    };

    public boolean isAddrHide() {
        return addrHide;
    }

    /**
     * Leaves every field at its Java default except viewType, which keeps -1. Callers then fill
     * the bean through the setters.
     */
    public PlanDetailBean() {

    }

    public void setAddrHide(boolean addrHide) {
        this.addrHide = addrHide;
    }

    public boolean isAdvance() {
        return advance;
    }

    public void setAdvance(boolean advance) {
        this.advance = advance;
    }

    public String getAdvanceRatio() {
        return advanceRatio;
    }

    public void setAdvanceRatio(String advanceRatio) {
        this.advanceRatio = advanceRatio;
    }

    public String getAdvanceAmount() {
        return advanceAmount;
    }

    public void setAdvanceAmount(String advanceAmount) {
        this.advanceAmount = advanceAmount;
    }

    public int getAdvanceMode() {
        return advanceMode;
    }

    public void setAdvanceMode(int advanceMode) {
        this.advanceMode = advanceMode;
    }

    public boolean isBuyIns() {
        return buyIns;
    }

    public void setBuyIns(boolean buyIns) {
        this.buyIns = buyIns;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isDispatchClosed() {
        return dispatchClosed;
    }

    public void setDispatchClosed(boolean dispatchClosed) {
        this.dispatchClosed = dispatchClosed;
    }

    public int getDispatchObj() {
        return dispatchObj;
    }

    public void setDispatchObj(int dispatchObj) {
        this.dispatchObj = dispatchObj;
    }

    /**
     * Unlike price, which is a String, the dispatch price is held as a double. The two are
     * separate fields, and nothing here converts one into the other.
     */
    public double getDispatchPrice() {
        return dispatchPrice;
    }

    public void setDispatchPrice(double dispatchPrice) {
        this.dispatchPrice = dispatchPrice;
    }

    public String getDispatchTime() {
        return dispatchTime;
    }

    public void setDispatchTime(String dispatchTime) {
        this.dispatchTime = dispatchTime;
    }

    public boolean isDriverReceipt() {
        return driverReceipt;
    }

    public void setDriverReceipt(boolean driverReceipt) {
        this.driverReceipt = driverReceipt;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(String goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public String getGoodsWeightUnit() {
        return goodsWeightUnit;
    }

    public void setGoodsWeightUnit(String goodsWeightUnit) {
        this.goodsWeightUnit = goodsWeightUnit;
    }

    public boolean isHaveOidcard() {
        return haveOidcard;
    }

    public void setHaveOidcard(boolean haveOidcard) {
        this.haveOidcard = haveOidcard;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInsPrice() {
        return insPrice;
    }

    public void setInsPrice(String insPrice) {
        this.insPrice = insPrice;
    }

    public int getInsFeePayer() {
        return insFeePayer;
    }

    public void setInsFeePayer(int insFeePayer) {
        this.insFeePayer = insFeePayer;
    }

    /**
     * Returns the isClosed field. It pairs with setClosed rather than with a setter named
     * setIsClosed.
     */
    public boolean isClosed() {
        return isClosed;
    }

    public void setClosed(boolean closed) {
        isClosed = closed;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public void setPrivate(boolean aPrivate) {
        isPrivate = aPrivate;
    }

    public boolean isHasPound() {
        return hasPound;
    }

    public void setHasPound(boolean hasPound) {
        this.hasPound = hasPound;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getOidcardRatio() {
        return oidcardRatio;
    }

    public void setOidcardRatio(String oidcardRatio) {
        this.oidcardRatio = oidcardRatio;
    }

    public String getOilcardAmount() {
        return oilcardAmount;
    }

    public void setOilcardAmount(String oilcardAmount) {
        this.oilcardAmount = oilcardAmount;
    }

    public String getOilcardMode() {
        return oilcardMode;
    }

    public void setOilcardMode(String oilcardMode) {
        this.oilcardMode = oilcardMode;
    }

    public String getOilcardOpportunity() {
        return oilcardOpportunity;
    }

    public void setOilcardOpportunity(String oilcardOpportunity) {
        this.oilcardOpportunity = oilcardOpportunity;
    }

    public String getPlanNo() {
        return planNo;
    }

    public void setPlanNo(String planNo) {
        this.planNo = planNo;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public String getPriceTax() {
        return priceTax;
    }

    public void setPriceTax(String priceTax) {
        this.priceTax = priceTax;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public String getSettleObj() {
        return settleObj;
    }

    public void setSettleObj(String settleObj) {
        this.settleObj = settleObj;
    }

    public String getShuntCompany() {
        return shuntCompany;
    }

    public void setShuntCompany(String shuntCompany) {
        this.shuntCompany = shuntCompany;
    }

    public String getShuntNo() {
        return shuntNo;
    }

    public void setShuntNo(String shuntNo) {
        this.shuntNo = shuntNo;
    }

    public String getShuntPrice() {
        return shuntPrice;
    }

    public void setShuntPrice(String shuntPrice) {
        this.shuntPrice = shuntPrice;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public BillingInfo getBillingInfo() {
        return billingInfo;
    }

    public void setBillingInfo(BillingInfo billingInfo) {
        this.billingInfo = billingInfo;
    }

    /**
     * Returns the stored list itself, not a copy. A caller that adds or removes entries changes
     * this bean, and the next writeToParcel sends that change.
     */
    public ArrayList<BrokerMsg> getBrokerInfoList() {
        return brokerInfoList;
    }

    public void setBrokerInfoList(ArrayList<BrokerMsg> brokerInfoList) {
        this.brokerInfoList = brokerInfoList;
    }

    public ArrayList<Shipper> getBrokerList() {
        return brokerList;
    }

    /**
     * Stores the caller's list reference as is. Later changes the caller makes through that list
     * show up in the bean.
     */
    public void setBrokerList(ArrayList<Shipper> brokerList) {
        this.brokerList = brokerList;
    }

    public ArrayList<Shipper> getDriverList() {
        return driverList;
    }

    public void setDriverList(ArrayList<Shipper> driverList) {
        this.driverList = driverList;
    }

    public Shipper getConsignor() {
        return consignor;
    }

    public void setConsignor(Shipper consignor) {
        this.consignor = consignor;
    }

    public BillingInfo getContractInfo() {
        return contractInfo;
    }

    public void setContractInfo(BillingInfo contractInfo) {
        this.contractInfo = contractInfo;
    }

    public Shipper getDispatcher() {
        return dispatcher;
    }

    public void setDispatcher(Shipper dispatcher) {
        this.dispatcher = dispatcher;
    }

    public BillingInfo getInvoiceInfo() {
        return invoiceInfo;
    }

    public void setInvoiceInfo(BillingInfo invoiceInfo) {
        this.invoiceInfo = invoiceInfo;
    }

    /**
     * Returns the nested bean read by readParcelable, or null if none was set or a null one was
     * parceled.
     */
    public JahcPurchase getJahcPurchase() {
        return jahcPurchase;
    }

    public void setJahcPurchase(JahcPurchase jahcPurchase) {
        this.jahcPurchase = jahcPurchase;
    }

    public AddressBean getLoadAddr() {
        return loadAddr;
    }

    public void setLoadAddr(AddressBean loadAddr) {
        this.loadAddr = loadAddr;
    }

    public ArrayList<AddressBean> getLoadAddrList() {
        return loadAddrList;
    }

    public void setLoadAddrList(ArrayList<AddressBean> loadAddrList) {
        this.loadAddrList = loadAddrList;
    }

    public Shipper getShipper() {
        return shipper;
    }

    public void setShipper(Shipper shipper) {
        this.shipper = shipper;
    }

    public ArrayList<RouteSignerBean> getSignerList() {
        return signerList;
    }

    public void setSignerList(ArrayList<RouteSignerBean> signerList) {
        this.signerList = signerList;
    }

    public ArrayList<RouteSignerBean> getContactsList() {
        return contactsList;
    }

    public void setContactsList(ArrayList<RouteSignerBean> contactsList) {
        this.contactsList = contactsList;
    }

    /**
     * May return null when no Stats was set or when the parcel carried a null in its place. Check
     * for null before calling the Stats getters.
     */
    public Stats getStats() {
        return stats;
    }

    public void setStats(Stats stats) {
        this.stats = stats;
    }

    public ArrayList<com.zendara.android.bean.TagBean> getTagList() {
        return tagList;
    }

    public void setTagList(ArrayList<com.zendara.android.bean.TagBean> tagList) {
        this.tagList = tagList;
    }

    /**
     * A single address kept apart from unloadAddrList. The bean doesn't keep the single address
     * and the list in step, so each must be set on its own; the same holds for loadAddr and
     * loadAddrList.
     */
    public AddressBean getUnloadAddr() {
        return unloadAddr;
    }

    public void setUnloadAddr(AddressBean unloadAddr) {
        this.unloadAddr = unloadAddr;
    }

    public ArrayList<AddressBean> getUnloadAddrList() {
        return unloadAddrList;
    }

    public void setUnloadAddrList(ArrayList<AddressBean> unloadAddrList) {
        this.unloadAddrList = unloadAddrList;
    }

    public int getPushMode() {
        return pushMode;
    }

    public void setPushMode(int pushMode) {
        this.pushMode = pushMode;
    }

    public boolean isDeducte() {
        return deducte;
    }

    public void setDeducte(boolean deducte) {
        this.deducte = deducte;
    }

    public double getInfoFee() {
        return infoFee;
    }

    public void setInfoFee(double infoFee) {
        this.infoFee = infoFee;
    }

    public double getUpMul() {
        return upMul;
    }

    public void setUpMul(double upMul) {
        this.upMul = upMul;
    }

    public double getUpLine() {
        return upLine;
    }

    public void setUpLine(double upLine) {
        this.upLine = upLine;
    }

    public double getDownMul() {
        return downMul;
    }

    public void setDownMul(double downMul) {
        this.downMul = downMul;
    }

    public double getDownLine() {
        return downLine;
    }

    public void setDownLine(double downLine) {
        this.downLine = downLine;
    }

    public double getGoodsVal() {
        return goodsVal;
    }

    public void setGoodsVal(double goodsVal) {
        this.goodsVal = goodsVal;
    }

    public int getLineType() {
        return lineType;
    }

    public void setLineType(int lineType) {
        this.lineType = lineType;
    }

    public int getEraseRule() {
        return eraseRule;
    }

    public void setEraseRule(int eraseRule) {
        this.eraseRule = eraseRule;
    }

    public int getEraseObj() {
        return eraseObj;
    }

    public void setEraseObj(int eraseObj) {
        this.eraseObj = eraseObj;
    }

    public int getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(int deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * Returns -1 for a bean made with the no-argument constructor until setViewType runs. After
     * unparceling it returns whatever value the sender wrote.
     */
    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getSignCapacityType() {
        return signCapacityType;
    }

    public void setSignCapacityType(int signCapacityType) {
        this.signCapacityType = signCapacityType;
    }

    public int getRouteMode() {
        return routeMode;
    }

    public void setRouteMode(int routeMode) {
        this.routeMode = routeMode;
    }

    public int getProfitShareMode() {
        return profitShareMode;
    }

    public void setProfitShareMode(int profitShareMode) {
        this.profitShareMode = profitShareMode;
    }

    public int getProfitShareSetter() {
        return profitShareSetter;
    }

    public void setProfitShareSetter(int profitShareSetter) {
        this.profitShareSetter = profitShareSetter;
    }

    public String getGoodsCategoryId() {
        return goodsCategoryId;
    }

    public void setGoodsCategoryId(String goodsCategoryId) {
        this.goodsCategoryId = goodsCategoryId;
    }

    public String getGoodsCategoryName() {
        return goodsCategoryName;
    }

    public void setGoodsCategoryName(String goodsCategoryName) {
        this.goodsCategoryName = goodsCategoryName;
    }

    public int getGoodsCategoryType() {
        return goodsCategoryType;
    }

    public void setGoodsCategoryType(int goodsCategoryType) {
        this.goodsCategoryType = goodsCategoryType;
    }

    public int getInsType() {
        return insType;
    }

    public void setInsType(int insType) {
        this.insType = insType;
    }

    public int getDeducteEraseRule() {
        return deducteEraseRule;
    }

    public void setDeducteEraseRule(int deducteEraseRule) {
        this.deducteEraseRule = deducteEraseRule;
    }

    public int getDeducteEraseScale() {
        return deducteEraseScale;
    }

    public void setDeducteEraseScale(int deducteEraseScale) {
        this.deducteEraseScale = deducteEraseScale;
    }

    public boolean isDeducteErase() {
        return deducteErase;
    }

    public void setDeducteErase(boolean deducteErase) {
        this.deducteErase = deducteErase;
    }

    public double getProfitRatioMax() {
        return profitRatioMax;
    }

    public void setProfitRatioMax(double profitRatioMax) {
        this.profitRatioMax = profitRatioMax;
    }

    /**
     * May return null. Assigning the result to an int without a null check throws
     * NullPointerException when it is null.
     */
    public Integer getHasPoundType() {
        return hasPoundType;
    }

    public void setHasPoundType(Integer hasPoundType) {
        this.hasPoundType = hasPoundType;
    }

    public boolean isFinancePayment() {
        return financePayment;
    }

    public void setFinancePayment(boolean financePayment) {
        this.financePayment = financePayment;
    }

    public boolean isPayDriverFirst() {
        return payDriverFirst;
    }

    public void setPayDriverFirst(boolean payDriverFirst) {
        this.payDriverFirst = payDriverFirst;
    }

    public boolean isLoadRemarkRequired() {
        return loadRemarkRequired;
    }

    /**
     * Reads the isInvoiceRequired field; it uses a get prefix, where the other boolean accessors
     * mostly use is.
     */
    public boolean getInvoiceRequired() {
        return isInvoiceRequired;
    }

    public void setInvoiceRequired(boolean invoiceRequired) {
        isInvoiceRequired = invoiceRequired;
    }

    public String getPackagingType() {
        return packagingType;
    }

    public void setPackagingType(String packagingType) {
        this.packagingType = packagingType;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getFreightPeriod() {
        return freightPeriod;
    }

    public void setFreightPeriod(String freightPeriod) {
        this.freightPeriod = freightPeriod;
    }

    public String getInvoiceCid() {
        return invoiceCid;
    }

    public void setInvoiceCid(String invoiceCid) {
        this.invoiceCid = invoiceCid;
    }

    public int getSettleMode() {
        return settleMode;
    }

    public void setSettleMode(int settleMode) {
        this.settleMode = settleMode;
    }

    public String getBillingCid() {
        return billingCid;
    }

    public void setBillingCid(String billingCid) {
        this.billingCid = billingCid;
    }

    /**
     * Returns the stored list reference, which may be null when none was set or a null list was
     * parceled.
     */
    public ArrayList<String> getDriverIds() {
        return driverIds;
    }

    public void setDriverIds(ArrayList<String> driverIds) {
        this.driverIds = driverIds;
    }

    public ArrayList<String> getBrokerIds() {
        return brokerIds;
    }

    public void setBrokerIds(ArrayList<String> brokerIds) {
        this.brokerIds = brokerIds;
    }

    public boolean isSupply() {
        return isSupply;
    }

    public void setSupply(boolean supply) {
        isSupply = supply;
    }

    public String getEndLoadTime() {
        return endLoadTime;
    }

    public void setEndLoadTime(String endLoadTime) {
        this.endLoadTime = endLoadTime;
    }

    public String getStartLoadTime() {
        return startLoadTime;
    }

    public void setStartLoadTime(String startLoadTime) {
        this.startLoadTime = startLoadTime;
    }

    public String getPurchaseNo() {
        return purchaseNo;
    }

    public void setPurchaseNo(String purchaseNo) {
        this.purchaseNo = purchaseNo;
    }

    public String getThirdId() {
        return thirdId;
    }

    public void setThirdId(String thirdId) {
        this.thirdId = thirdId;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel stores values back to
     * back with no names or tags, so one read with the wrong type or in the wrong place shifts
     * every later read and yields garbage or an exception. A new field needs its read here and its
     * write in writeToParcel at matching positions.
     */
    protected PlanDetailBean(Parcel in) {
        // Booleans travel as a single flag: 1 for true, 0 for false. Any non-zero value reads back
        // as true.
        addrHide = in.readByte() != 0;
        advance = in.readByte() != 0;
        advanceRatio = in.readString();
        advanceAmount = in.readString();
        advanceMode = in.readInt();
        buyIns = in.readByte() != 0;
        createTime = in.readString();
        dispatchClosed = in.readByte() != 0;
        dispatchObj = in.readInt();
        dispatchPrice = in.readDouble();
        dispatchTime = in.readString();
        driverReceipt = in.readByte() != 0;
        endTime = in.readLong();
        goodsName = in.readString();
        goodsWeight = in.readString();
        goodsWeightUnit = in.readString();
        haveOidcard = in.readByte() != 0;
        id = in.readString();
        insPrice = in.readString();
        insFeePayer = in.readInt();
        isClosed = in.readByte() != 0;
        isPrivate = in.readByte() != 0;
        hasPound = in.readByte() != 0;
        loadRemarkRequired = in.readByte() != 0;
        mileage = in.readString();
        oidcardRatio = in.readString();
        oilcardAmount = in.readString();
        oilcardMode = in.readString();
        oilcardOpportunity = in.readString();
        planNo = in.readString();
        price = in.readString();
        priceType = in.readInt();
        priceTax = in.readString();
        remark = in.readString();
        routeName = in.readString();
        routeId = in.readLong();
        settleObj = in.readString();
        shuntCompany = in.readString();
        shuntNo = in.readString();
        shuntPrice = in.readString();
        startTime = in.readLong();
        status = in.readString();
        type = in.readInt();
        unit = in.readString();
        updateTime = in.readString();
        // readParcelable returns null when writeParcelable was given null. Otherwise it uses the
        // given class loader to load the class whose name was written, then calls that class's
        // CREATOR.
        billingInfo = in.readParcelable(BillingInfo.class.getClassLoader());
        // createTypedArrayList first reads the length that writeTypedList stored; -1 means the
        // list was null. It then rebuilds each element with BrokerMsg.CREATOR.
        brokerInfoList = in.createTypedArrayList(BrokerMsg.CREATOR);
        brokerList = in.createTypedArrayList(Shipper.CREATOR);
        driverList = in.createTypedArrayList(Shipper.CREATOR);
        consignor = in.readParcelable(Shipper.class.getClassLoader());
        contractInfo = in.readParcelable(BillingInfo.class.getClassLoader());
        dispatcher = in.readParcelable(Shipper.class.getClassLoader());
        invoiceInfo = in.readParcelable(BillingInfo.class.getClassLoader());
        jahcPurchase = in.readParcelable(JahcPurchase.class.getClassLoader());
        loadAddr = in.readParcelable(AddressBean.class.getClassLoader());
        loadAddrList = in.createTypedArrayList(AddressBean.CREATOR);
        shipper = in.readParcelable(Shipper.class.getClassLoader());
        signerList = in.createTypedArrayList(RouteSignerBean.CREATOR);
        contactsList = in.createTypedArrayList(RouteSignerBean.CREATOR);
        stats = in.readParcelable(Stats.class.getClassLoader());
        tagList = in.createTypedArrayList(com.zendara.android.bean.TagBean.CREATOR);
        unloadAddr = in.readParcelable(AddressBean.class.getClassLoader());
        unloadAddrList = in.createTypedArrayList(AddressBean.CREATOR);
        pushMode = in.readInt();
        deducte = in.readByte() != 0;
        deducteInfo = in.readByte() != 0;
        infoFee = in.readDouble();
        upMul = in.readDouble();
        upLine = in.readDouble();
        downMul = in.readDouble();
        downLine = in.readDouble();
        goodsVal = in.readDouble();
        lineType = in.readInt();
        eraseRule = in.readInt();
        eraseObj = in.readInt();
        deviceName = in.readInt();
        // Overwrites the -1 set at the field declaration, so the rebuilt bean carries the sender's
        // viewType.
        viewType = in.readInt();
        signCapacityType = in.readInt();
        routeMode = in.readInt();
        profitShareAmount = in.readString();
        profitShareMode = in.readInt();
        profitShareSetter = in.readInt();
        goodsCategoryId = in.readString();
        goodsCategoryName = in.readString();
        goodsCategoryType = in.readInt();
        insType = in.readInt();
        deducteEraseRule = in.readInt();
        deducteEraseScale = in.readInt();
        deducteErase = in.readByte() != 0;
        profitRatioMax = in.readDouble();
        // A flag of 0 means null was written and no int follows; any other flag means an int
        // follows. For example, writing hasPoundType = 3 stores flag 1 and then int 3, which this
        // branch reads back as Integer 3. Writing null stores only flag 0.
        if (in.readByte() == 0) {
            hasPoundType = null;
        } else {
            hasPoundType = in.readInt();
        }
        financePayment = in.readByte() != 0;
        payDriverFirst = in.readByte() != 0;
        isInvoiceRequired = in.readByte() != 0;
        packagingType = in.readString();
        vehicleType = in.readString();
        contractId = in.readString();
        freightPeriod = in.readString();
        billingCid = in.readString();
        invoiceCid = in.readString();
        settleMode = in.readInt();
        // Reads brokerIds before driverIds, the same order writeToParcel uses for its two
        // writeStringList calls.
        brokerIds = in.createStringArrayList();
        driverIds = in.createStringArrayList();
        isSupply = in.readByte() != 0;
        endLoadTime = in.readString();
        startLoadTime = in.readString();
        purchaseNo = in.readString();
        thirdId = in.readString();
        viewDriverCount = in.readInt();
        // viewDriverList is the last value read, just as it is the last value written. Anything
        // appended to writeToParcel must also be read after this line.
        viewDriverList = in.createTypedArrayList(DriverSeeBean.CREATOR);
    }

    /**
     * Writes each field in the same order the Parcel constructor reads them. flags is passed on to
     * every writeParcelable call for the nested beans.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes each boolean as a 1 or 0 flag, which the constructor turns back into a boolean
        // with != 0.
        dest.writeByte((byte) (addrHide ? 1 : 0));
        dest.writeByte((byte) (advance ? 1 : 0));
        dest.writeString(advanceRatio);
        dest.writeString(advanceAmount);
        dest.writeInt(advanceMode);
        dest.writeByte((byte) (buyIns ? 1 : 0));
        dest.writeString(createTime);
        dest.writeByte((byte) (dispatchClosed ? 1 : 0));
        dest.writeInt(dispatchObj);
        dest.writeDouble(dispatchPrice);
        dest.writeString(dispatchTime);
        dest.writeByte((byte) (driverReceipt ? 1 : 0));
        dest.writeLong(endTime);
        dest.writeString(goodsName);
        dest.writeString(goodsWeight);
        dest.writeString(goodsWeightUnit);
        dest.writeByte((byte) (haveOidcard ? 1 : 0));
        dest.writeString(id);
        dest.writeString(insPrice);
        dest.writeInt(insFeePayer);
        dest.writeByte((byte) (isClosed ? 1 : 0));
        dest.writeByte((byte) (isPrivate ? 1 : 0));
        dest.writeByte((byte) (hasPound ? 1 : 0));
        dest.writeByte((byte) (loadRemarkRequired ? 1 : 0));
        dest.writeString(mileage);
        dest.writeString(oidcardRatio);
        dest.writeString(oilcardAmount);
        dest.writeString(oilcardMode);
        dest.writeString(oilcardOpportunity);
        dest.writeString(planNo);
        dest.writeString(price);
        dest.writeInt(priceType);
        dest.writeString(priceTax);
        dest.writeString(remark);
        dest.writeString(routeName);
        dest.writeLong(routeId);
        dest.writeString(settleObj);
        dest.writeString(shuntCompany);
        dest.writeString(shuntNo);
        dest.writeString(shuntPrice);
        dest.writeLong(startTime);
        dest.writeString(status);
        dest.writeInt(type);
        dest.writeString(unit);
        dest.writeString(updateTime);
        // writeParcelable writes the concrete class name and then the object, or a null marker
        // when the field is null. readParcelable in the constructor turns that marker back into
        // null.
        dest.writeParcelable(billingInfo, flags);
        // writeTypedList writes the list size, or -1 for a null list, and then each element's own
        // Parcelable data.
        dest.writeTypedList(brokerInfoList);
        dest.writeTypedList(brokerList);
        dest.writeTypedList(driverList);
        dest.writeParcelable(consignor, flags);
        dest.writeParcelable(contractInfo, flags);
        dest.writeParcelable(dispatcher, flags);
        dest.writeParcelable(invoiceInfo, flags);
        dest.writeParcelable(jahcPurchase, flags);
        dest.writeParcelable(loadAddr, flags);
        dest.writeTypedList(loadAddrList);
        dest.writeParcelable(shipper, flags);
        dest.writeTypedList(signerList);
        dest.writeTypedList(contactsList);
        dest.writeParcelable(stats, flags);
        dest.writeTypedList(tagList);
        dest.writeParcelable(unloadAddr, flags);
        dest.writeTypedList(unloadAddrList);
        dest.writeInt(pushMode);
        dest.writeByte((byte) (deducte ? 1 : 0));
        dest.writeByte((byte) (deducteInfo ? 1 : 0));
        dest.writeDouble(infoFee);
        dest.writeDouble(upMul);
        dest.writeDouble(upLine);
        dest.writeDouble(downMul);
        dest.writeDouble(downLine);
        dest.writeDouble(goodsVal);
        dest.writeInt(lineType);
        dest.writeInt(eraseRule);
        dest.writeInt(eraseObj);
        dest.writeInt(deviceName);
        // Writes viewType whatever its value, so the receiver sees -1 when the sender never set
        // it.
        dest.writeInt(viewType);
        dest.writeInt(signCapacityType);
        dest.writeInt(routeMode);
        dest.writeString(profitShareAmount);
        dest.writeInt(profitShareMode);
        dest.writeInt(profitShareSetter);
        dest.writeString(goodsCategoryId);
        dest.writeString(goodsCategoryName);
        dest.writeInt(goodsCategoryType);
        dest.writeInt(insType);
        dest.writeInt(deducteEraseRule);
        dest.writeInt(deducteEraseScale);
        dest.writeByte((byte) (deducteErase ? 1 : 0));
        dest.writeDouble(profitRatioMax);
        // The flag lets the reader tell null from a value. Without it, null could not be sent,
        // because every int is a possible value and none is free to stand for null.
        if (hasPoundType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(hasPoundType);
        }
        dest.writeByte((byte) (financePayment ? 1 : 0));
        dest.writeByte((byte) (payDriverFirst ? 1 : 0));
        dest.writeByte((byte) (isInvoiceRequired ? 1 : 0));
        dest.writeString(packagingType);
        dest.writeString(vehicleType);
        dest.writeString(contractId);
        dest.writeString(freightPeriod);
        dest.writeString(billingCid);
        dest.writeString(invoiceCid);
        dest.writeInt(settleMode);
        // Paired with createStringArrayList in the constructor. Null lists and null elements both
        // survive the trip.
        dest.writeStringList(brokerIds);
        dest.writeStringList(driverIds);
        dest.writeByte((byte) (isSupply ? 1 : 0));
        dest.writeString(endLoadTime);
        dest.writeString(startLoadTime);
        dest.writeString(purchaseNo);
        dest.writeString(thirdId);
        dest.writeInt(viewDriverCount);
        // Last write; it must stay in step with the last read in the Parcel constructor.
        dest.writeTypedList(viewDriverList);
    }

    /**
     * Returning 0 tells the framework that the flattened data contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A record of two Strings, id and name. Its only constructor takes a Parcel, so instances come
     * from unparceling through CREATOR.
     */
    public static class InvoiceInfo implements Parcelable {
        private String id;
        private String name;

        /**
         * Reads id and then name, the same order writeToParcel writes them.
         */
        protected InvoiceInfo(Parcel in) {
            id = in.readString();
            name = in.readString();
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Lets the framework rebuild InvoiceInfo objects and typed arrays of them from a Parcel.
         */
        public static final Creator<InvoiceInfo> CREATOR = new Creator<InvoiceInfo>() {
            @Override
            public InvoiceInfo createFromParcel(Parcel in) {
                return new InvoiceInfo(in);
            }

            @Override
            public InvoiceInfo[] newArray(int size) {
                return new InvoiceInfo[size];
            }
        };

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Holds a plan's counts as nullable Integers and its capacities as Strings. Like InvoiceInfo
     * it has only the Parcel constructor, so a Stats object arrives by unparceling and is then
     * read or changed through its accessors.
     */
    public static class Stats implements Parcelable {
        private Integer brokerBidNum;
        private Integer dispatchNum;
        private Integer driverSeeNum;
        private String finishCapacity;
        private Integer finishNum;
        private Integer orderNum;
        private Integer shuntNum;
        private String surplusCapacity;
        private Integer surplusNum;
        private String trafficCapacity;
        private Integer trafficNum;
        private String unLoadCapacity;
        private Integer unLoadNum;
        private String unsignCapacity;
        private Integer unSignNum;

        /**
         * Each Integer is preceded by a presence flag: 0 means it was null and nothing follows,
         * otherwise an int follows. Strings need no flag, because readString returns null for a
         * null write. For example, brokerBidNum null and dispatchNum 5 start the data with flag 0,
         * then flag 1, then int 5.
         */
        protected Stats(Parcel in) {
            if (in.readByte() == 0) {
                brokerBidNum = null;
            } else {
                brokerBidNum = in.readInt();
            }
            if (in.readByte() == 0) {
                dispatchNum = null;
            } else {
                dispatchNum = in.readInt();
            }
            if (in.readByte() == 0) {
                driverSeeNum = null;
            } else {
                driverSeeNum = in.readInt();
            }
            // Capacity values are plain readString calls, interleaved with the counts in the same
            // order writeToParcel uses.
            finishCapacity = in.readString();
            if (in.readByte() == 0) {
                finishNum = null;
            } else {
                finishNum = in.readInt();
            }
            if (in.readByte() == 0) {
                orderNum = null;
            } else {
                orderNum = in.readInt();
            }
            if (in.readByte() == 0) {
                shuntNum = null;
            } else {
                shuntNum = in.readInt();
            }
            surplusCapacity = in.readString();
            if (in.readByte() == 0) {
                surplusNum = null;
            } else {
                surplusNum = in.readInt();
            }
            trafficCapacity = in.readString();
            if (in.readByte() == 0) {
                trafficNum = null;
            } else {
                trafficNum = in.readInt();
            }
            unLoadCapacity = in.readString();
            if (in.readByte() == 0) {
                unLoadNum = null;
            } else {
                unLoadNum = in.readInt();
            }
            unsignCapacity = in.readString();
            if (in.readByte() == 0) {
                unSignNum = null;
            } else {
                unSignNum = in.readInt();
            }
        }


        /**
         * Mirrors the constructor field by field. The null check must come before writeInt,
         * because passing a null Integer to writeInt unboxes it and throws NullPointerException.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (brokerBidNum == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(brokerBidNum);
            }
            if (dispatchNum == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(dispatchNum);
            }
            if (driverSeeNum == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(driverSeeNum);
            }
            dest.writeString(finishCapacity);
            if (finishNum == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(finishNum);
            }
            if (orderNum == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(orderNum);
            }
            if (shuntNum == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(shuntNum);
            }
            dest.writeString(surplusCapacity);
            if (surplusNum == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(surplusNum);
            }
            dest.writeString(trafficCapacity);
            if (trafficNum == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(trafficNum);
            }
            dest.writeString(unLoadCapacity);
            if (unLoadNum == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(unLoadNum);
            }
            dest.writeString(unsignCapacity);
            if (unSignNum == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(unSignNum);
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * readParcelable in PlanDetailBean's constructor finds this CREATOR by reflection when it
         * rebuilds the stats field.
         */
        public static final Creator<Stats> CREATOR = new Creator<Stats>() {
            @Override
            public Stats createFromParcel(Parcel in) {
                return new Stats(in);
            }

            @Override
            public Stats[] newArray(int size) {
                return new Stats[size];
            }
        };

        /**
         * Each Integer getter in Stats may return null, either when the field was never set or
         * when its presence flag was 0 in the parcel.
         */
        public Integer getBrokerBidNum() {
            return brokerBidNum;
        }

        public void setBrokerBidNum(Integer brokerBidNum) {
            this.brokerBidNum = brokerBidNum;
        }

        public Integer getDispatchNum() {
            return dispatchNum;
        }

        public void setDispatchNum(Integer dispatchNum) {
            this.dispatchNum = dispatchNum;
        }

        public Integer getDriverSeeNum() {
            return driverSeeNum;
        }

        public void setDriverSeeNum(Integer driverSeeNum) {
            this.driverSeeNum = driverSeeNum;
        }

        public String getFinishCapacity() {
            return finishCapacity;
        }

        public void setFinishCapacity(String finishCapacity) {
            this.finishCapacity = finishCapacity;
        }

        public Integer getFinishNum() {
            return finishNum;
        }

        public void setFinishNum(Integer finishNum) {
            this.finishNum = finishNum;
        }

        public Integer getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(Integer orderNum) {
            this.orderNum = orderNum;
        }

        public Integer getShuntNum() {
            return shuntNum;
        }

        public void setShuntNum(Integer shuntNum) {
            this.shuntNum = shuntNum;
        }

        public String getSurplusCapacity() {
            return surplusCapacity;
        }

        public void setSurplusCapacity(String surplusCapacity) {
            this.surplusCapacity = surplusCapacity;
        }

        public Integer getSurplusNum() {
            return surplusNum;
        }

        public void setSurplusNum(Integer surplusNum) {
            this.surplusNum = surplusNum;
        }

        public String getTrafficCapacity() {
            return trafficCapacity;
        }

        public void setTrafficCapacity(String trafficCapacity) {
            this.trafficCapacity = trafficCapacity;
        }

        public Integer getTrafficNum() {
            return trafficNum;
        }

        public void setTrafficNum(Integer trafficNum) {
            this.trafficNum = trafficNum;
        }

        public String getUnLoadCapacity() {
            return unLoadCapacity;
        }

        public void setUnLoadCapacity(String unLoadCapacity) {
            this.unLoadCapacity = unLoadCapacity;
        }

        public Integer getUnLoadNum() {
            return unLoadNum;
        }

        public void setUnLoadNum(Integer unLoadNum) {
            this.unLoadNum = unLoadNum;
        }

        public String getUnsignCapacity() {
            return unsignCapacity;
        }

        public void setUnsignCapacity(String unsignCapacity) {
            this.unsignCapacity = unsignCapacity;
        }

        public Integer getUnSignNum() {
            return unSignNum;
        }

        public void setUnSignNum(Integer unSignNum) {
            this.unSignNum = unSignNum;
        }
    }

    /**
     * An entry in brokerInfoList with id, name, telephone and a normal flag. Unlike Stats and
     * InvoiceInfo it also has a public no-argument constructor, so code can create one and fill it
     * through the setters.
     */
    public static class BrokerMsg implements Parcelable {
        private String id;
        private String name;
        private String telephone;
        private boolean normal;

        public BrokerMsg() {

        }

        /**
         * Reads id, name and telephone as Strings, in the order writeToParcel writes them.
         */
        protected BrokerMsg(Parcel in) {
            id = in.readString();
            name = in.readString();
            telephone = in.readString();
            normal = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(telephone);
            if (normal) {
                dest.writeInt(1);
            } else {
                dest.writeInt(0);
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * PlanDetailBean's constructor passes this CREATOR to createTypedArrayList to rebuild
         * brokerInfoList one element at a time.
         */
        public static final Creator<BrokerMsg> CREATOR = new Creator<BrokerMsg>() {
            @Override
            public BrokerMsg createFromParcel(Parcel in) {
                return new BrokerMsg(in);
            }

            @Override
            public BrokerMsg[] newArray(int size) {
                return new BrokerMsg[size];
            }
        };

        /**
         * Plain accessors; like the outer bean's accessors, they store and return references
         * without copying.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public boolean isNormal() {
            return normal;
        }

        public void setNormal(boolean normal) {
            this.normal = normal;
        }
    }
}
