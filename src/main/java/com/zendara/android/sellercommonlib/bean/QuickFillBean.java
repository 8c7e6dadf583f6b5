/*
 * Holds one freight order's data as a mutable value object: route, weighbridge slip, insurance,
 * goods category, profit sharing, risk control, contract, parties, load and unload addresses and
 * coordinates, prices, capacities, invoice, payment and deduction fields. Every field is private
 * and is read and written through a plain getter and setter pair that only returns or assigns.
 * There is no validation, conversion or cross-field check, so every range, code and consistency
 * rule lives with whoever fills or reads the bean. Nested objects (the OrderPoundBean, the
 * OrderCost round-off settings, the Extend value and the OrderDetailAssignBean signer) are held by
 * reference. Fields that are never set keep Java defaults: null for strings, objects and the boxed
 * hasPoundType, 0 or 0.0 for numbers and false for flags.
 */
package com.zendara.android.sellercommonlib.bean;

/**
 * Declares no constructor, so only the implicit no-argument one exists and a new instance starts
 * with all fields at their defaults until setters fill them.
 */
public class QuickFillBean {

    /**
     * A primitive long, so a bean whose value was never set reports 0 rather than null, and
     * callers cannot tell "unset" apart from an explicit 0.
     */
    private long routeId;//运距
    /**
     * Held by reference: getOrderPound hands out the same object that was stored, so edits made
     * through it are seen here without calling setOrderPound again; null until set.
     */
    private OrderPoundBean orderPound;//磅单相关信息
    /**
     * Boxed Integer, unlike the other int codes, so it has a third state, null, when never
     * supplied; an expression such as getHasPoundType() == 1 unboxes the value and throws
     * NullPointerException in that case.
     */
    private Integer hasPoundType;//是否录入了磅单信息（磅单拍摄与补录）0未录入磅单信息  1已录入
    /**
     * OrderCost is an inner (non-static) class, so any instance stored here is bound to some
     * enclosing QuickFillBean, not necessarily this one; null until set.
     */
    private OrderCost orderCost;
    /**
     * Default 0 coincides with the "not set" code, so a freshly built bean already reads as having
     * no insurance configured.
     */
    private int insType;//保险类型：0-未设置  1-系统购买  2-常规购买 3-不投保
    /**
     * Default 0 is neither of the two listed codes, so code that branches only on 1 and 2 must
     * handle an unset bean as a third case.
     */
    private int insObj;//保险对象：1-发货方 2-提货方
    /**
     * Category id, type and name are set independently, so nothing here keeps the three describing
     * the same category.
     */
    private String goodsCategoryId;//货物分类id
    private int goodsCategoryType;//货物分类type
    private String goodsCategoryName;//货物分类名称
    /**
     * Held by reference and null until set, so results of getExtend need a null check before use.
     */
    private Extend extend;//订单拓展类

    /**
     * The three profit-share amounts are strings rather than numbers, so arithmetic needs parsing
     * by the caller and null must be expected; nothing here ties profitShareAmount to the broker
     * and driver parts.
     */
    private String brokerProfitShareAmount;
    private String driverProfitShareAmount;
    private String profitShareAmount;
    /**
     * Default 0 selects the system-set code, so leaving it unset is indistinguishable from a
     * system setting.
     */
    private int profitShareSetter;//0-系统设置 1-发货人设置
    /**
     * Default 0 selects the fixed-fee mode from the listed codes, so an unset bean is not neutral.
     */
    private int profitShareMode;//分润方式 0-无论运输多长，费用固定 1-按组织和司机运输公里分摊(长跑划算)
    /**
     * Default 0 reads as the no-risk-control state; enabled further down is a separate boolean, so
     * the two can disagree unless callers keep them in step.
     */
    private int riskControlStatus;    //0-无风控，1-风控中，2-风控通过，3-风控拒绝
    /**
     * Kept apart from infoFee, so a non-zero fee can be stored while this flag is false; the
     * getter uses the is-prefix form, isDeducteInfo.
     */
    private boolean deducteInfo;//是否扣除信息费
    private double infoFee;//信息费
    /**
     * upMul/upLine and downMul/downLine form two multiplier-and-point pairs held as doubles; the
     * bean checks neither that a percentage or day count is non-negative nor how the two points
     * relate.
     */
    private double upMul;//上线倍数(%)
    private double upLine;//上线点(天)
    private double downMul;//下线倍数(%)
    private double downLine;//下线点(天)
    /**
     * Default 0.0 when unset, which cannot be told apart from a stated zero value.
     */
    private double goodsVal;//货值(单位：元)
    private boolean enabled;//是否启用风控
    private String brokerId;//中介ID
    private String billingCname;//托运单位名称
    private String contractId;//合同编号
    private String contractName;//合同名称
    /**
     * Default 0 selects the multi-payment code, so an unset bean looks like multiple advances
     * rather than unset.
     */
    private int advanceMode;//预付方式 1--单笔 0--多笔
    private String purchaseNo;    //购销合同编号
    /**
     * Boolean fields such as addrHide, adjust, checkTrack, del, pushResult, buyIns and
     * insuranceStatus default to false and are read through is-prefixed getters.
     */
    private boolean addrHide;
    private boolean adjust;
    /**
     * Ratio and amount are both stored and neither is derived from the other here, so after
     * changing one the caller must update the other if the two have to agree.
     */
    private double advanceRatio;
    private double advanceAmount;
    private double allowAmount;
    private String billingCid;
    /**
     * A String, while payStatus and invoiceStatus are ints, so the status fields cannot be
     * compared with one another directly.
     */
    private String brokerPayStatus;
    private String brokerName;
    private String brokerTel;
    private double brokerPrice;
    private double changeAmount;
    private boolean checkTrack;
    private String consignorTel;
    private String consignorUid;
    private String consignorUname;
    /**
     * createTime, signTime and updateTime are longs with no unit enforced here; 0 means the value
     * was never set.
     */
    private long createTime;
    private String createUid;
    private boolean del;
    private String driverId;
    private String driverName;
    private String driverTel;
    private double finishAmount;
    private String goodsName;
    /**
     * Weight and unit are separate, so a value such as 30.0 is only meaningful together with
     * goodsWeightUnit; neither setter converts between units.
     */
    private double goodsWeight;
    private String goodsWeightUnit;
    /**
     * The order identifier is a String and may be null on a fresh bean, so equality checks on it
     * should be written null-tolerant.
     */
    private String id;
    private double invoiceAmount;
    private String invoiceCid;
    private String invoiceCname;
    private int invoiceStatus;
    private String loadCity;
    private String loadAddr;
    private String loadContacts;
    private String loadContactsTel;
    private String loadCounty;
    private String loadDetail;
    private String loadProvince;
    /**
     * Held as text, unlike the numeric routeId, so a distance such as "125.5" needs parsing and
     * nothing here checks that it is numeric.
     */
    private String mileage;
    private double oilcardAmount;
    private String orderNo;
    private String origin;
    private String partyaNo;
    private int payStatus;
    private String payee;
    private String payeeAccount;
    private boolean pushResult;
    private String pushStatus;
    private String settleObj;
    private String shipperCid;
    private String shipperCname;
    /**
     * shipperPrice and shipperPriceTax, like signPrice and signPriceTax, are stored separately
     * with no tax computation, so setting one leaves its partner unchanged.
     */
    private double shipperPrice;
    private String shipperTel;
    /**
     * signCapacity, takeCapacity and unloadCapacity are doubles, while poundCapacity further down
     * is text, so comparing them needs a conversion.
     */
    private double signCapacity;
    private double signPrice;
    private long signTime;
    private String status;
    private double takeCapacity;
    private double totalAmount;
    private String type;
    private String unloadAddr;
    private double unloadCapacity;
    private String unloadCity;
    private String unloadContacts;
    private String unloadContactsTel;
    private String unloadCounty;
    private String unloadDetail;
    private String unloadProvince;
    private String unusualFlag;
    private long updateTime;
    private String vehicleId;
    private String vehicleNo;
    /**
     * Read and written only through getOidcardRatio and setOidcardRatio, which use the same
     * spelling, so renaming the field means renaming both accessors.
     */
    private double oidcardRatio;
    private String takeDoc;
    private String unloadDoc;
    private boolean buyIns;
    private double insuranceAmount;
    /**
     * Rate is a String while insPrice and insuranceAmount are doubles; nothing derives the price
     * or amount from the rate.
     */
    private String insRate;
    private double insPrice;
    private boolean insuranceStatus;
    private String routeName;
    private String loadAddrAlias;
    private String unloadAddrAlias;
    private String oilcardOpportunity;
    private String oilcardMode;
    /**
     * Held by reference like the other nested objects; null until setSigner is called.
     */
    private OrderDetailAssignBean signer;
    private String noticeNo;//放货单号码
    private String poundNo;//磅单号码
    /**
     * Text rather than a number, so a tonnage such as "32.5" must be parsed before it can be
     * compared with the double capacity fields.
     */
    private String poundCapacity;//磅单吨位（重量）
    private double shipperPriceTax;//价格（含税）
    /**
     * Default 0 selects the first listed weighing rule, so an unset bean already carries a pricing
     * rule; any other int is accepted without a check.
     */
    private int priceType;//过磅价格标识（0--全程按签收磅单，签收石炭磅单；1--全程按原点磅单，卸货后按原点；2--全程按发货方，签收后按收货方）
    private double signPriceTax;//含税合同单价
    /**
     * An int with no listed codes; default 0 when unset.
     */
    private int checkPay;
    /**
     * Default 0 when unset; the handling codes are not listed, and deductionAmount is stored
     * independently, so the two are not kept consistent here.
     */
    private int deductionType;//亏吨扣款处理方式
    private double deductionAmount;//货物亏吨扣款金额（元）

    public long getRouteId() {
        return routeId;
    }

    public void setRouteId(long routeId) {
        this.routeId = routeId;
    }

    public OrderPoundBean getOrderPound() {
        return orderPound;
    }

    public void setOrderPound(OrderPoundBean orderPound) {
        this.orderPound = orderPound;
    }

    /**
     * May return null, because the field is boxed; assign the result to an int only after a null
     * check.
     */
    public Integer getHasPoundType() {
        return hasPoundType;
    }

    /**
     * Accepts null, which returns the bean to the "not supplied" state rather than to 0.
     */
    public void setHasPoundType(Integer hasPoundType) {
        this.hasPoundType = hasPoundType;
    }

    /**
     * Returns the stored inner object itself, so changing its round-off settings changes this
     * bean's data too.
     */
    public OrderCost getOrderCost() {
        return orderCost;
    }

    public void setOrderCost(OrderCost orderCost) {
        this.orderCost = orderCost;
    }

    public int getInsType() {
        return insType;
    }

    public void setInsType(int insType) {
        this.insType = insType;
    }

    public int getInsObj() {
        return insObj;
    }

    public void setInsObj(int insObj) {
        this.insObj = insObj;
    }

    public String getGoodsCategoryId() {
        return goodsCategoryId;
    }

    public void setGoodsCategoryId(String goodsCategoryId) {
        this.goodsCategoryId = goodsCategoryId;
    }

    public int getGoodsCategoryType() {
        return goodsCategoryType;
    }

    public void setGoodsCategoryType(int goodsCategoryType) {
        this.goodsCategoryType = goodsCategoryType;
    }

    public String getGoodsCategoryName() {
        return goodsCategoryName;
    }

    public void setGoodsCategoryName(String goodsCategoryName) {
        this.goodsCategoryName = goodsCategoryName;
    }

    public Extend getExtend() {
        return extend;
    }

    public void setExtend(Extend extend) {
        this.extend = extend;
    }

    public String getBrokerProfitShareAmount() {
        return brokerProfitShareAmount;
    }

    public void setBrokerProfitShareAmount(String brokerProfitShareAmount) {
        this.brokerProfitShareAmount = brokerProfitShareAmount;
    }

    public String getDriverProfitShareAmount() {
        return driverProfitShareAmount;
    }

    public void setDriverProfitShareAmount(String driverProfitShareAmount) {
        this.driverProfitShareAmount = driverProfitShareAmount;
    }

    public String getProfitShareAmount() {
        return profitShareAmount;
    }

    public void setProfitShareAmount(String profitShareAmount) {
        this.profitShareAmount = profitShareAmount;
    }

    public int getProfitShareSetter() {
        return profitShareSetter;
    }

    public void setProfitShareSetter(int profitShareSetter) {
        this.profitShareSetter = profitShareSetter;
    }

    public int getProfitShareMode() {
        return profitShareMode;
    }

    public void setProfitShareMode(int profitShareMode) {
        this.profitShareMode = profitShareMode;
    }

    public int getRiskControlStatus() {
        return riskControlStatus;
    }

    public void setRiskControlStatus(int riskControlStatus) {
        this.riskControlStatus = riskControlStatus;
    }

    /**
     * Boolean getters use the is-prefix form here and for the other flags, so code that looks up
     * accessors by name must expect isX rather than getX.
     */
    public boolean isDeducteInfo() {
        return deducteInfo;
    }

    public void setDeducteInfo(boolean deducteInfo) {
        this.deducteInfo = deducteInfo;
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

    /**
     * Only reports the stored flag; it does not look at riskControlStatus or the multiplier
     * fields.
     */
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(String brokerId) {
        this.brokerId = brokerId;
    }

    public String getBillingCname() {
        return billingCname;
    }

    public void setBillingCname(String billingCname) {
        this.billingCname = billingCname;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public int getAdvanceMode() {
        return advanceMode;
    }

    public void setAdvanceMode(int advanceMode) {
        this.advanceMode = advanceMode;
    }

    public String getPurchaseNo() {
        return purchaseNo;
    }

    public void setPurchaseNo(String purchaseNo) {
        this.purchaseNo = purchaseNo;
    }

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

    public double getAdvanceRatio() {
        return advanceRatio;
    }

    public void setAdvanceRatio(double advanceRatio) {
        this.advanceRatio = advanceRatio;
    }

    public double getAdvanceAmount() {
        return advanceAmount;
    }

    public void setAdvanceAmount(double advanceAmount) {
        this.advanceAmount = advanceAmount;
    }

    public double getAllowAmount() {
        return allowAmount;
    }

    public void setAllowAmount(double allowAmount) {
        this.allowAmount = allowAmount;
    }

    public String getBillingCid() {
        return billingCid;
    }

    public void setBillingCid(String billingCid) {
        this.billingCid = billingCid;
    }

    public String getBrokerPayStatus() {
        return brokerPayStatus;
    }

    public void setBrokerPayStatus(String brokerPayStatus) {
        this.brokerPayStatus = brokerPayStatus;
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

    public double getBrokerPrice() {
        return brokerPrice;
    }

    public void setBrokerPrice(double brokerPrice) {
        this.brokerPrice = brokerPrice;
    }

    public double getChangeAmount() {
        return changeAmount;
    }

    public void setChangeAmount(double changeAmount) {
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

    /**
     * The matching setter comes after the coordinate block; member order in a Java class body does
     * not affect which accessors exist.
     */
    public long getCreateTime() {
        return createTime;
    }

    /**
     * Java lets methods use fields declared further down the class body, so these coordinate
     * accessors compile even though loadLon and its siblings are declared after them.
     */
    public double getLoadLon() {
        return loadLon;
    }

    public void setLoadLon(double loadLon) {
        this.loadLon = loadLon;
    }

    public double getLoadLat() {
        return loadLat;
    }

    public void setLoadLat(double loadLat) {
        this.loadLat = loadLat;
    }

    public double getUnloadLon() {
        return unloadLon;
    }

    public void setUnloadLon(double unloadLon) {
        this.unloadLon = unloadLon;
    }

    public double getUnloadLat() {
        return unloadLat;
    }

    public void setUnloadLat(double unloadLat) {
        this.unloadLat = unloadLat;
    }

    /**
     * Coordinates default to 0.0 when unset, which is itself a valid point, so 0.0 cannot signal
     * "missing"; no check keeps longitude within -180..180 or latitude within -90..90.
     */
    private double loadLon;//装货经度
    private double loadLat;//装货纬度
    private double unloadLon;//卸货经度
    private double unloadLat;//卸货纬度

    /**
     * Pairs with getCreateTime above; it stores any long, including negative values.
     */
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getCreateUid() {
        return createUid;
    }

    public void setCreateUid(String createUid) {
        this.createUid = createUid;
    }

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

    public double getFinishAmount() {
        return finishAmount;
    }

    public void setFinishAmount(double finishAmount) {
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
     * Placed apart from the other price accessors but reads the same signPriceTax field declared
     * with them.
     */
    public double getSignPriceTax() {
        return signPriceTax;
    }

    public void setSignPriceTax(double signPriceTax) {
        this.signPriceTax = signPriceTax;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(double invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public String getInvoiceCid() {
        return invoiceCid;
    }

    public void setInvoiceCid(String invoiceCid) {
        this.invoiceCid = invoiceCid;
    }

    public String getInvoiceCname() {
        return invoiceCname;
    }

    public void setInvoiceCname(String invoiceCname) {
        this.invoiceCname = invoiceCname;
    }

    public int getInvoiceStatus() {
        return invoiceStatus;
    }

    public void setInvoiceStatus(int invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public String getLoadCity() {
        return loadCity;
    }

    public void setLoadCity(String loadCity) {
        this.loadCity = loadCity;
    }

    public String getLoadAddr() {
        return loadAddr;
    }

    public void setLoadAddr(String loadAddr) {
        this.loadAddr = loadAddr;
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

    public String getLoadProvince() {
        return loadProvince;
    }

    public void setLoadProvince(String loadProvince) {
        this.loadProvince = loadProvince;
    }

    /**
     * Returns the raw text, which may be null or non-numeric; parsing is left to the caller.
     */
    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public double getOilcardAmount() {
        return oilcardAmount;
    }

    public void setOilcardAmount(double oilcardAmount) {
        this.oilcardAmount = oilcardAmount;
    }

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

    public String getPartyaNo() {
        return partyaNo;
    }

    public void setPartyaNo(String partyaNo) {
        this.partyaNo = partyaNo;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getPayee() {
        return payee;
    }

    public void setPayee(String payee) {
        this.payee = payee;
    }

    public String getPayeeAccount() {
        return payeeAccount;
    }

    public void setPayeeAccount(String payeeAccount) {
        this.payeeAccount = payeeAccount;
    }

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

    public double getShipperPrice() {
        return shipperPrice;
    }

    public void setShipperPrice(double shipperPrice) {
        this.shipperPrice = shipperPrice;
    }

    public String getShipperTel() {
        return shipperTel;
    }

    public void setShipperTel(String shipperTel) {
        this.shipperTel = shipperTel;
    }

    public double getSignCapacity() {
        return signCapacity;
    }

    public void setSignCapacity(double signCapacity) {
        this.signCapacity = signCapacity;
    }

    public double getSignPrice() {
        return signPrice;
    }

    public void setSignPrice(double signPrice) {
        this.signPrice = signPrice;
    }

    public long getSignTime() {
        return signTime;
    }

    public void setSignTime(long signTime) {
        this.signTime = signTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public double getTakeCapacity() {
        return takeCapacity;
    }

    public void setTakeCapacity(double takeCapacity) {
        this.takeCapacity = takeCapacity;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUnloadAddr() {
        return unloadAddr;
    }

    public void setUnloadAddr(String unloadAddr) {
        this.unloadAddr = unloadAddr;
    }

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

    public String getUnloadProvince() {
        return unloadProvince;
    }

    public void setUnloadProvince(String unloadProvince) {
        this.unloadProvince = unloadProvince;
    }

    public String getUnusualFlag() {
        return unusualFlag;
    }

    public void setUnusualFlag(String unusualFlag) {
        this.unusualFlag = unusualFlag;
    }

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

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public double getOidcardRatio() {
        return oidcardRatio;
    }

    public void setOidcardRatio(double oidcardRatio) {
        this.oidcardRatio = oidcardRatio;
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

    public boolean isBuyIns() {
        return buyIns;
    }

    public void setBuyIns(boolean buyIns) {
        this.buyIns = buyIns;
    }

    public double getInsuranceAmount() {
        return insuranceAmount;
    }

    public void setInsuranceAmount(double insuranceAmount) {
        this.insuranceAmount = insuranceAmount;
    }

    public String getInsRate() {
        return insRate;
    }

    public void setInsRate(String insRate) {
        this.insRate = insRate;
    }

    public double getInsPrice() {
        return insPrice;
    }

    public void setInsPrice(double insPrice) {
        this.insPrice = insPrice;
    }

    public boolean isInsuranceStatus() {
        return insuranceStatus;
    }

    public void setInsuranceStatus(boolean insuranceStatus) {
        this.insuranceStatus = insuranceStatus;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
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

    public String getOilcardOpportunity() {
        return oilcardOpportunity;
    }

    public void setOilcardOpportunity(String oilcardOpportunity) {
        this.oilcardOpportunity = oilcardOpportunity;
    }

    public String getOilcardMode() {
        return oilcardMode;
    }

    public void setOilcardMode(String oilcardMode) {
        this.oilcardMode = oilcardMode;
    }

    /**
     * Returns the stored signer object itself, not a copy, so edits through it are seen by every
     * holder of this bean.
     */
    public OrderDetailAssignBean getSigner() {
        return signer;
    }

    public void setSigner(OrderDetailAssignBean signer) {
        this.signer = signer;
    }

    public String getNoticeNo() {
        return noticeNo;
    }

    public void setNoticeNo(String noticeNo) {
        this.noticeNo = noticeNo;
    }

    public String getPoundNo() {
        return poundNo;
    }

    public void setPoundNo(String poundNo) {
        this.poundNo = poundNo;
    }

    /**
     * Returns the stored text unchanged; no unit or number format is applied.
     */
    public String getPoundCapacity() {
        return poundCapacity;
    }

    public void setPoundCapacity(String poundCapacity) {
        this.poundCapacity = poundCapacity;
    }

    public double getShipperPriceTax() {
        return shipperPriceTax;
    }

    public void setShipperPriceTax(double shipperPriceTax) {
        this.shipperPriceTax = shipperPriceTax;
    }

    /**
     * Returns the raw code; interpreting 0, 1 or 2 is left to the caller.
     */
    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public int getCheckPay() {
        return checkPay;
    }

    public void setCheckPay(int checkPay) {
        this.checkPay = checkPay;
    }

    public int getDeductionType() {
        return deductionType;
    }

    public void setDeductionType(int deductionType) {
        this.deductionType = deductionType;
    }

    /**
     * Returns 0.0 when nothing was set, the same as a stated zero deduction.
     */
    public double getDeductionAmount() {
        return deductionAmount;
    }

    public void setDeductionAmount(double deductionAmount) {
        this.deductionAmount = deductionAmount;
    }


    /**
     * Being an inner class, it can only be created with an enclosing QuickFillBean (outer.new
     * OrderCost()), and each instance keeps an implicit reference to that outer bean; it holds the
     * three round-off settings and applies none of them.
     */
    public class OrderCost {
        /**
         * Default 0 means no rounding off, so round-off is disabled until a caller sets 1; other
         * ints are accepted unchecked.
         */
        private int deducteErase;//1：抹零 0：不抹零
        /**
         * Default 0 when unset; nothing checks that the base is positive or that it is set when
         * deducteErase is 1.
         */
        private int deducteEraseScale;//抹零基数 10进制
        /**
         * Default 0 selects the round-half rule, so a rule is in effect even when never set; only
         * codes 0 to 2 are listed but any int is stored.
         */
        private int deducteEraseRule;//抹零规则 0-四舍五入 1-不入 2-全入

        /**
         * Returns the stored flag as an int, not a boolean, so callers compare against 1 and 0.
         */
        public int getDeducteErase() {
            return deducteErase;
        }

        public void setDeducteErase(int deducteErase) {
            this.deducteErase = deducteErase;
        }

        public int getDeducteEraseScale() {
            return deducteEraseScale;
        }

        public void setDeducteEraseScale(int deducteEraseScale) {
            this.deducteEraseScale = deducteEraseScale;
        }

        /**
         * Returns the raw rule code; callers decide what to do with values outside 0 to 2.
         */
        public int getDeducteEraseRule() {
            return deducteEraseRule;
        }

        public void setDeducteEraseRule(int deducteEraseRule) {
            this.deducteEraseRule = deducteEraseRule;
        }
    }
}
