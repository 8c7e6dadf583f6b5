/*
 * Holds one order's detail record as a plain mutable object. The outer class groups the order with
 * its location, plan, extension, scores, boxes and the PingAn and pound records. The nested
 * OrderBean carries the order's own fields, and LocationBean carries an address with two flags.
 * Every accessor reads or writes a single field directly, with no parsing, checking or derived
 * values, so data leaves through the getters exactly as the setters stored it. Unset references
 * stay null and unset primitives stay 0, 0.0 or false, and no call order is required, so readers
 * must be ready for any part to be absent.
 */
package com.zendara.android.sellercommonlib.bean;

import java.util.ArrayList;

/**
 * Top-level container for the detail. Each part sits in its own field, and none is created here,
 * so every object getter returns null until its setter has run. Callers should null-check
 * getOrder() and getLocation() before reaching into them.
 */
public class OrderDetailBean {

    /**
     * Most of the detail lives in this nested record, so it is the first thing to null-check when
     * reading a detail.
     */
    private OrderBean order;
    /**
     * The field is named isScore, but its accessors are isScore() and setScore(boolean). By
     * JavaBeans naming the property is therefore "score" while the field is "isScore". Code that
     * maps by field name and code that maps by property name see different keys, so renaming
     * either side changes which one matches.
     */
    private boolean isScore;
    /**
     * The setter keeps the list reference it is given and the getter hands back that same list. A
     * change made through either reference shows in both. A list that was never set is null, which
     * is not the same as empty, so check for both.
     */
    private ArrayList<ContainerBean> boxes;

    /**
     * Returns the last value passed to setPingAn, or null if it was never set.
     */
    public PingAnBean getPingAn() {
        return pingAn;
    }

    public void setPingAn(PingAnBean pingAn) {
        this.pingAn = pingAn;
    }

    /**
     * Declared below its accessors; field position has no effect on Java behaviour or on what the
     * accessors return.
     */
    private PingAnBean pingAn;

    /**
     * Returns the stored pound record as-is, or null when unset.
     */
    public OrderPoundBean getOrderPound() {
        return orderPound;
    }

    public void setOrderPound(OrderPoundBean orderPound) {
        this.orderPound = orderPound;
    }

    private OrderPoundBean orderPound;

    /**
     * The same reference rules apply here as for boxes: the list comes back exactly as it was set,
     * or null.
     */
    public ArrayList<ScoreBean> getScores() {
        return scores;
    }

    public void setScores(ArrayList<ScoreBean> scores) {
        this.scores = scores;
    }

    /**
     * Nothing links this list to the isScore flag. Either one can be set without the other, so a
     * true flag with a null or empty list is possible, and callers must check both.
     */
    private ArrayList<ScoreBean> scores;

    /**
     * Null until setLocation is called; once set, its two validity flags start at false unless the
     * location object was given values.
     */
    private LocationBean location;

    public ArrayList<ContainerBean> getBoxes() {
        return boxes;
    }

    public void setBoxes(ArrayList<ContainerBean> boxes) {
        this.boxes = boxes;
    }

    /**
     * Returns false when setScore was never called, because the field is a primitive boolean.
     */
    public boolean isScore() {
        return isScore;
    }

    /**
     * Writes the isScore field through a setter named for the property "score", as the note on the
     * field explains.
     */
    public void setScore(boolean score) {
        isScore = score;
    }


    public LocationBean getLocation() {
        return location;
    }

    public void setLocation(LocationBean location) {
        this.location = location;
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }


    /**
     * Plan part of the detail; null until setPlan runs.
     */
    private PlanBean plan;

    public PlanBean getPlan() {
        return plan;
    }

    public void setPlan(PlanBean plan) {
        this.plan = plan;
    }

    public ExtendsBean getExtend() {
        return extend;
    }

    public void setExtend(ExtendsBean extend) {
        this.extend = extend;
    }

    /**
     * The property is named extend while the type is ExtendsBean; the accessor names getExtend and
     * setExtend decide the property name, not the type.
     */
    private ExtendsBean extend;


    /**
     * Flat record of one order: parties, load and unload addresses and coordinates, prices, fees,
     * insurance, invoice, pound data and status codes. Status-like values are plain ints or
     * Strings with no checks, so any code, including values outside those the field notes list, is
     * stored and returned unchanged.
     */
    public static class OrderBean {

        /**
         * Reads false when never set, because it is a primitive boolean.
         */
        private boolean addrHide;

        //是否委派操作
        private boolean adjust;

        /**
         * Money values in this class are doubles, so binary rounding applies. For example, 0.1 +
         * 0.2 yields 0.30000000000000004. Round or format before display or before comparing for
         * equality.
         */
        private double goodsVal;//货值
        /**
         * Kept apart from allowAmount. The setter stores any value, so keeping the change within
         * the allowed maximum is up to the caller.
         */
        private double changeAmount;//改单调整的金额（上线）
        /**
         * Only the value 1 is described. An unset order reads 0, which falls outside that meaning.
         */
        private int riskControlStatus;//风控状态 1：风控生效
        /**
         * This flag and its tip text are set independently. The flag can be true while the tip is
         * still null, so check the tip before showing it.
         */
        private boolean aqRiskStatus;  //安全风控状态
        private String aqRiskTip; // 安全风控提示文案

        public boolean isAqRiskStatus() {
            return aqRiskStatus;
        }

        public void setAqRiskStatus(boolean aqRiskStatus) {
            this.aqRiskStatus = aqRiskStatus;
        }

        public String getAqRiskTip() {
            return aqRiskTip;
        }

        public void setAqRiskTip(String aqRiskTip) {
            this.aqRiskTip = aqRiskTip;
        }

        /**
         * This setter sits far from its getter (isHasManualCompletionApproval further down), but
         * both work on the same field declared just below.
         */
        public void setHasManualCompletionApproval(boolean hasManualCompletionApproval) {
            this.hasManualCompletionApproval = hasManualCompletionApproval;
        }

        private boolean hasManualCompletionApproval;//有待审批人工完成

        /**
         * A primitive int, so an order without a settlement node reads 0.
         */
        public int getMoneyPayNode() {
            return moneyPayNode;
        }

        public void setMoneyPayNode(int moneyPayNode) {
            this.moneyPayNode = moneyPayNode;
        }

        private int moneyPayNode;//结算状态

        /**
         * The matching setter appears after the changePoundOrderDTO accessors; both use the field
         * declared just below.
         */
        public double getProfitRatioMax() {
            return profitRatioMax;
        }

        private double profitRatioMax;

        /**
         * Null unless set; callers must null-check it before reading its contents.
         */
        public ChangePoundOrderDTOBean getChangePoundOrderDTO() {
            return changePoundOrderDTO;
        }

        public void setChangePoundOrderDTO(ChangePoundOrderDTOBean changePoundOrderDTO) {
            this.changePoundOrderDTO = changePoundOrderDTO;
        }

        private ChangePoundOrderDTOBean changePoundOrderDTO;

        public void setProfitRatioMax(double profitRatioMax) {
            this.profitRatioMax = profitRatioMax;
        }

        /**
         * Unlike the double amounts, this amount is a String passed through unparsed. Parse it
         * before doing arithmetic, and handle null or non-numeric text.
         */
        private String waitAmount;

        public String getWaitAmount() {
            return waitAmount;
        }

        public void setWaitAmount(String waitAmount) {
            this.waitAmount = waitAmount;
        }

        private String goodsCategoryName;

        public String getGoodsCategoryName() {
            return goodsCategoryName;
        }

        public void setGoodsCategoryName(String goodsCategoryName) {
            this.goodsCategoryName = goodsCategoryName;
        }

        /**
         * Also a String. Nothing here computes it from driverProfitShareAmount or any other share.
         */
        private String driverProfitShareTotalAmount;

        public String getDriverProfitShareTotalAmount() {
            return driverProfitShareTotalAmount;
        }

        public void setDriverProfitShareTotalAmount(String driverProfitShareTotalAmount) {
            this.driverProfitShareTotalAmount = driverProfitShareTotalAmount;
        }

        /**
         * All three share amounts are Strings with no arithmetic here. Nothing checks that the
         * broker and driver shares add up to profitShareAmount or to any other value.
         */
        private String profitShareAmount;
        private String brokerProfitShareAmount;
        private String driverProfitShareAmount;

        public String getProfitShareAmount() {
            return profitShareAmount;
        }

        public void setProfitShareAmount(String profitShareAmount) {
            this.profitShareAmount = profitShareAmount;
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

        /**
         * Null until setSailorInfo runs.
         */
        private SailorInfo sailorInfo;

        public SailorInfo getSailorInfo() {
            return sailorInfo;
        }

        public void setSailorInfo(SailorInfo sailorInfo) {
            this.sailorInfo = sailorInfo;
        }

        /**
         * Only 1 and 2 are described. An order without a value reads 0.
         */
        private int spotCheckStatus;//当前抽检状态 （1.头次抽检 2.复检
        /**
         * Because 0 is both the default and a listed value, an unset stage reads as the first
         * stage. The two numberings in the note disagree: 3 means waiting for settlement in the
         * first list but driver unloading in the shipper list. The reader must know which list
         * applies before mapping the number.
         */
        private int stage;//阶段，0-准备发车，1-司机在途，2-司机卸货，3-等待结算，4-已结算；货主是0-待司机接单, 1-司机提货, 2-司机在途,3-司机卸货, 4-运单完成，5-等待结算，6-已结算
        /**
         * signObj, insObj and settleObj all use 1 and 2. An unset field reads 0, which matches
         * neither party.
         */
        private int signObj;//签收对象，1：发单人，2：收货人
        private int insObj;//保险选择对象，1：发单人，2：收货人
        /**
         * The listed codes are 10, 20 and 30, so the default 0 matches no type.
         */
        private int signCapacityType;//签收吨数类型 10实提吨 20实卸吨 30签收量（签收后返回）
        /**
         * Both times are primitive longs, so an order without a take or unload time reads 0 rather
         * than null.
         */
        private long takeTime;//实提时间
        private long unloadTime;//实卸时间
        /**
         * These four coefficients and limits are stored raw. No over- or short-load calculation
         * happens in this class.
         */
        private double upMul;//超装系数
        private double upLine;//上线
        private double downMul;//短装系数
        private double downLine;//下线


        public double getGoodsVal() {
            return goodsVal;
        }

        public void setGoodsVal(double goodsVal) {
            this.goodsVal = goodsVal;
        }

        public double getChangeAmount() {
            return changeAmount;
        }

        public void setChangeAmount(double changeAmount) {
            this.changeAmount = changeAmount;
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



        public int getSpotCheckStatus() {
            return spotCheckStatus;
        }

        public void setSpotCheckStatus(int spotCheckStatus) {
            this.spotCheckStatus = spotCheckStatus;
        }

        public int getStage() {
            return stage;
        }

        public void setStage(int stage) {
            this.stage = stage;
        }

        public int getSignObj() {
            return signObj;
        }

        public void setSignObj(int signObj) {
            this.signObj = signObj;
        }

        public int getInsObj() {
            return insObj;
        }

        public void setInsObj(int insObj) {
            this.insObj = insObj;
        }

        public int getSignCapacityType() {
            return signCapacityType;
        }

        public void setSignCapacityType(int signCapacityType) {
            this.signCapacityType = signCapacityType;
        }

        public long getTakeTime() {
            return takeTime;
        }

        public void setTakeTime(long takeTime) {
            this.takeTime = takeTime;
        }

        public long getUnloadTime() {
            return unloadTime;
        }

        public void setUnloadTime(long unloadTime) {
            this.unloadTime = unloadTime;
        }

        public int getRiskControlStatus() {
            return riskControlStatus;
        }

        public void setRiskControlStatus(int riskControlStatus) {
            this.riskControlStatus = riskControlStatus;
        }

        /**
         * No value list is given for this status. An unset order reads 0.
         */
        private int poundDocCheckStatus;//磅单审核状态
        /**
         * This flag and infoFee are set separately. The flag can be false while infoFee is
         * non-zero, or true while it is 0.
         */
        private boolean deducteInfo;//是否有 从公式获取费用 的 代理费用

        public int getPoundDocCheckStatus() {
            return poundDocCheckStatus;
        }

        public void setPoundDocCheckStatus(int poundDocCheckStatus) {
            this.poundDocCheckStatus = poundDocCheckStatus;
        }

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

        /**
         * Stored as given; no fee is derived from a formula here.
         */
        private double infoFee;//代理费用

        public double getAdvanceRatio() {
            return advanceRatio;
        }

        public void setAdvanceRatio(double advanceRatio) {
            this.advanceRatio = advanceRatio;
        }

        /**
         * Never used to compute advanceAmount, and advanceAmount is never used to compute it. The
         * two fields can disagree.
         */
        private double advanceRatio;//预付比例（仅供前端展示)

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        /**
         * Defaults to false, so an order without this value reads as not enabled.
         */
        private boolean enabled;


        public String getBrokerId() {
            return brokerId;
        }

        public void setBrokerId(String brokerId) {
            this.brokerId = brokerId;
        }

        /**
         * The broker id, name and telephone are independent fields. Any one of them can be null
         * while the others are set.
         */
        private String brokerId;//招运人Id(运单-付款-费用)

        public String getBillingCname() {
            return billingCname;
        }

        public void setBillingCname(String billingCname) {
            this.billingCname = billingCname;
        }

        /**
         * Paired with billingCid further down. The name and id are set separately and are not
         * checked against each other.
         */
        private String billingCname;//业务单位(运单-货源地址)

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

        /**
         * The contract id and name are also set separately. Either one may be null alone.
         */
        private String contractId;
        private String contractName;//合同名称

        public int getAdvanceMode() {
            return advanceMode;
        }

        public void setAdvanceMode(int advanceMode) {
            this.advanceMode = advanceMode;
        }

        /**
         * No value list is given. An order without a mode reads 0.
         */
        private int advanceMode;


        /**
         * Explicit public no-argument constructor that sets nothing, so every field starts at its
         * Java default until a setter runs.
         */
        public OrderBean() {
        }

        /**
         * The two numbers are Strings that may be null. signTime is a primitive long that reads 0
         * when unset.
         */
        private String purchaseNo;
        private String partyaNo;
        private long signTime;


        public String getPurchaseNo() {
            return purchaseNo;
        }
        public void setPurchaseNo(String purchaseNo) {
            this.purchaseNo = purchaseNo;
        }

        public String getPartyaNo() {
            return partyaNo;
        }

        public void setPartyaNo(String partyaNo) {
            this.partyaNo = partyaNo;
        }

        public long getSignTime() {
            return signTime;
        }
        public void setSignTime(long signTime) {
            this.signTime = signTime;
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

        public double getAdvanceAmount() {
            return advanceAmount;
        }

        public void setAdvanceAmount(double advanceAmount) {
            this.advanceAmount = advanceAmount;
        }

        /**
         * A plain stored value; it is not derived from advanceRatio or from any price here.
         */
        private double advanceAmount;//预付金额

        public double getAllowAmount() {
            return allowAmount;
        }

        public void setAllowAmount(double allowAmount) {
            this.allowAmount = allowAmount;
        }

        /**
         * Holds the maximum change as supplied. No setter in this class compares it with
         * changeAmount.
         */
        private double allowAmount;//最高可调整金额(后端给的)

        public String getBillingCid() {
            return billingCid;
        }

        public void setBillingCid(String billingCid) {
            this.billingCid = billingCid;
        }

        /**
         * The id half of the billing pair, with billingCname as the name half.
         */
        private String billingCid;//业务单位

        private String brokerName;//招运人公司名(运单-付款-费用)

        public String getBrokerPayStatus() {
            return brokerPayStatus;
        }

        public void setBrokerPayStatus(String brokerPayStatus) {
            this.brokerPayStatus = brokerPayStatus;
        }

        /**
         * A String status, while payStatus and invoiceStatus are ints. Compare it with equals
         * rather than ==.
         */
        private String brokerPayStatus; //经纪人付款状态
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

        private String brokerTel;//招运人公司电话(运单-付款-费用)

        public double getBrokerPrice() {
            return brokerPrice;
        }

        public void setBrokerPrice(double brokerPrice) {
            this.brokerPrice = brokerPrice;
        }

        /**
         * Stored beside shipperPrice, but this class never computes the difference between the two
         * prices.
         */
        private double brokerPrice;//招运人运费（对应差额与增值费用）

        public boolean isCheckTrack() {
            return checkTrack;
        }

        public void setCheckTrack(boolean checkTrack) {
            this.checkTrack = checkTrack;
        }

        /**
         * Defaults to false when never set.
         */
        private boolean checkTrack;

        public String getConsignorTel() {
            return consignorTel;
        }

        public void setConsignorTel(String consignorTel) {
            this.consignorTel = consignorTel;
        }

        /**
         * The consignor telephone, id and name are independent fields; each may be null on its
         * own.
         */
        private String consignorTel;
        private String consignorUid;
        private String consignorUname;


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
         * The setter for this field appears after the coordinate fields; the getter is directly
         * below.
         */
        private long createTime;//提单时间（创建时间）



        /**
         * Returns 0 when the creation time was never set.
         */
        public long getCreateTime() {
            return createTime;
        }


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
         * The coordinates default to 0.0, and (0, 0) is a real point on the map. An unset
         * coordinate therefore cannot be told apart from a supplied zero by these fields alone.
         */
        private double loadLon;
        private double loadLat;
        private double unloadLon;
        private double unloadLat;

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

        /**
         * Driver id, name and telephone are set one by one; any may be null.
         */
        private String driverId;
        private String driverName;
        private String driverTel;
        /**
         * Stored directly; not summed from other amounts here.
         */
        private double finishAmount;
        private String goodsName;
        private double goodsWeight;
        private String goodsWeightUnit;
        /**
         * Kept apart from signPrice. No tax is added to or removed from either price in this
         * class.
         */
        private double signPriceTax;
        /**
         * The record id and orderNo are separate Strings, and neither is derived from the other.
         */
        private String id;
        private double invoiceAmount;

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

        /**
         * buyIns, insuranceStatus, insuranceAmount, insRate and insPrice are independent. insRate
         * is a String, so no premium is computed here from the amount and the rate.
         */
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

        private boolean buyIns;
        private double insuranceAmount;

        private String insRate;//保险费率
        private double insPrice;//保费

        /**
         * Getter paired with setHasManualCompletionApproval near the top of the class; returns
         * false when unset.
         */
        public boolean isHasManualCompletionApproval() {
            return hasManualCompletionApproval;
        }


        private boolean insuranceStatus;//投保保险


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

        /**
         * The invoice company id and name are Strings that may be null. invoiceStatus reads 0 when
         * unset.
         */
        private String invoiceCid;
        private String invoiceCname;
        private int invoiceStatus;

        /**
         * The load address is kept as separate parts: province, city, county, detail, addr, alias
         * and contacts. Nothing here joins them, so a caller that shows a full address must
         * assemble and null-check each part.
         */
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
         * Mileage is a String, so parse it before doing any distance arithmetic.
         */
        public String getMileage() {
            return mileage;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }

        /**
         * The fuel-card values spread across oilcardAmount, oidcardRatio, oilcardMode,
         * oilcardOpportunity and the deduction fields. None of them is computed from another in
         * this class.
         */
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

        /**
         * Stored and returned unchanged; may be null.
         */
        public String getOrigin() {
            return origin;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }



        /**
         * An int status; it reads 0 when unset.
         */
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

        /**
         * The boolean pushResult and the String pushStatus are independent and can disagree.
         */
        public boolean isPushResult() {
            return pushResult;
        }

        public void setPushResult(boolean pushResult) {
            this.pushResult = pushResult;
        }
        /**
         * Returns the String status as stored, or null.
         */
        public String  getPushStatus() {
            return pushStatus;
        }

        public void setPushStatus(String pushStatus) {
            this.pushStatus = pushStatus;
        }
        /**
         * The profit-share setter flag and mode both use 0 for their first listed meaning. An
         * unset order therefore reads as no setting and as the non-platform mode.
         */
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
        public int getSettleObj() {
            return settleObj;
        }

        public void setSettleObj(int settleObj) {
            this.settleObj = settleObj;
        }

        /**
         * Defaults to false, so an order without this value reads as not paying first.
         */
        public boolean isPayDriverFirst() {
            return payDriverFirst;
        }

        public void setPayDriverFirst(boolean payDriverFirst) {
            this.payDriverFirst = payDriverFirst;
        }

        /**
         * The shipper company id, name and telephone are independent Strings.
         */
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

        /**
         * signCapacity and unloadCapacity are doubles, while takeCapacity and poundCapacity are
         * Strings. Parse the Strings before comparing; for example, "30.5" must become 30.5 before
         * it can be set against an unloadCapacity of 30.2.
         */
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



        /**
         * status and type are free Strings with no value list here. Compare them with equals and
         * handle null.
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

        /**
         * The total is stored as given. It is not computed here from signPrice and signCapacity or
         * from any other fields.
         */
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

        /**
         * A String flag, so a null value and any particular text are different cases for a caller
         * to handle.
         */
        public String getUnusualFlag() {
            return unusualFlag;
        }

        public void setUnusualFlag(String unusualFlag) {
            this.unusualFlag = unusualFlag;
        }

        /**
         * Returns 0 when the update time was never set.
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

        public void setVehicleNo(String vehicleNo) {
            this.vehicleNo = vehicleNo;
        }

        /**
         * The accessor pair uses the same spelling as its field. Renaming either side changes the
         * property name seen by code that maps by accessor.
         */
        public double getOidcardRatio() {
            return oidcardRatio;
        }

        public void setOidcardRatio(double oidcardRatio) {
            this.oidcardRatio = oidcardRatio;
        }

        /**
         * takeDoc and unloadDoc are plain Strings returned unchanged; either may be null.
         */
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

        /**
         * This block holds the fields behind many accessors above. Declaration order has no effect
         * on behaviour.
         */
        private String loadAddrAlias;
        private String unloadAddrAlias;
        private boolean payDriverFirst;//是否先付
        private int profitShareSetter ;//0:无设置，1设置
        private int profitShareMode ;// 分成模式0非平台模式，1平台模式
        private int settleObj ;//结算对象 1：发单人，2：收货人
        private String routeName;
        private String vehicleNo;
        private String vehicleId;
        private long updateTime;
        private String unusualFlag;
        private String unloadProvince;
        private String unloadDetail;
        private String unloadCounty;
        private String unloadContactsTel;
        private String unloadContacts;
        private String unloadCity;
        private double unloadCapacity;
        private String unloadAddr;
        private String type;
        private double totalAmount;
        private String takeCapacity;
        private String status;
        private double signPrice;
        private double signCapacity;
        private String shipperTel;
        private double shipperPrice;
        private String shipperCname;
        private String shipperCid;
        private boolean pushResult;
        private String pushStatus;
        private String payeeAccount;
        private String payee;
        private int payStatus;
        private String origin;
        private String orderNo;
        private double oilcardAmount;
        private String mileage;
        private String loadProvince;
        private String loadDetail;
        private String loadCounty;
        private String loadContactsTel;
        private String loadContacts;
        private String loadAddr;
        private String loadCity;
        private boolean del;
        private String createUid;
        private double oidcardRatio;
        private String takeDoc;
        private String unloadDoc;

        /**
         * The aliases are separate from loadAddr and unloadAddr. Nothing here falls back from an
         * alias to the full address.
         */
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
         * Returns the stored route name, or null.
         */
        public String getRouteName() {
            return routeName;
        }

        public void setRouteName(String routeName) {
            this.routeName = routeName;
        }

        /**
         * Stored as a String; not linked to oilcardMode or oilcardAmount here.
         */
        private String oilcardOpportunity;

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

        private String oilcardMode;

        /**
         * Returns the delegation record, or null when no signer was set.
         */
        public OrderDetailAssignBean getSigner() {
            return signer;
        }

        public void setSigner(OrderDetailAssignBean signer) {
            this.signer = signer;
        }

        private  OrderDetailAssignBean signer;//委派信息

        /**
         * The pound notice number, pound number and capacity are Strings. poundCapacity must be
         * parsed before any comparison with the double capacities.
         */
        private String noticeNo;//磅单信息 通知单号
        private String poundNo;//磅单信息 磅单编号
        private String poundCapacity;//磅单信息 吨数
        /**
         * Stored beside shipperPrice; no tax conversion happens between them.
         */
        private double shipperPriceTax;//货主含税价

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
         * 0 is both the default and the per-unit basis, so an order without a value reads as
         * priced per unit.
         */
        private int priceType; // 运费基准 0按单位 1按固定金额
        /**
         * 0 is both the default and "do not verify", so an order without this value reads as not
         * requiring verification.
         */
        private int checkPay; // 验证付款要件 0不验证 1验证
        /**
         * Only type 1 is listed. An unset order reads 0, and deductionAmount is stored separately,
         * not checked against the type.
         */
        private int deductionType; // 预扣款类型(1-燃油卡)
        private double deductionAmount; // 预扣款金额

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

        public double getDeductionAmount() {
            return deductionAmount;
        }

        public void setDeductionAmount(double deductionAmount) {
            this.deductionAmount = deductionAmount;
        }
    }

    /**
     * Location record with one address String and two flags. Both flags default to false, so a
     * LocationBean whose flags were never set reports both points as not valid.
     */
    public static class LocationBean {

        /**
         * A single address field, while validity is tracked separately for load and unload.
         */
        private String addr;
        private boolean loadValid;
        private boolean unloadValid;

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public boolean isLoadValid() {
            return loadValid;
        }

        public void setLoadValid(boolean loadValid) {
            this.loadValid = loadValid;
        }

        public boolean isUnloadValid() {
            return unloadValid;
        }

        public void setUnloadValid(boolean unloadValid) {
            this.unloadValid = unloadValid;
        }
    }
}
