/*
 * Plain data holder for one bill record: goods, order number, status, load and unload addresses,
 * vehicle, the parties involved, amounts, capacities and times. Unlike the driver beans, it
 * implements no interface, so it cannot be written into a Parcel as a Parcelable. Every field is
 * private and is reached only through its getter and setter, which store and return values
 * unchanged.
 */
package com.zendara.android.sellercommonlib.bean;

public class ExceptionBillBean {
   private String goodsName;
   private String orderNo;
   /**
    * status is the only numeric field and defaults to 0. Amounts, capacities and times are all
    * Strings, so any arithmetic or date handling must parse them first and cope with null.
    */
   private int status;
   private String loadAddr;
   private String unloadAddr;
   private String vehicleNo;
   private String brokerName;
   private String shipperCname;
   /**
    * Although it reads as a yes/no value, it is kept as a String; nothing here converts it to a
    * boolean.
    */
   private String shuntCompany;     //是否是分流公司
   private String type;
   private String settleObj;
   /**
    * brokerAmount, receivedAmount and estimateAmount are stored as given, with no numeric parsing
    * or rounding in this class.
    */
   private String brokerAmount;
   private String takeCapacity;    //承运
   private String unloadCapacity;  //卸货
   private String unloadTime;
   private String takeTime;
   private String receivedAmount;//应收
   private String unloadDetail;
   /**
    * Kept as a String; this class does not hide loadAddr or unloadAddr itself, so callers have to
    * check this value before showing them.
    */
   private String addrHide;   //是否隐藏地址
   private String estimateAmount;//预估运费

   public String getGoodsName() {
      return goodsName;
   }

   public void setGoodsName(String goodsName) {
      this.goodsName = goodsName;
   }

   public String getOrderNo() {
      return orderNo;
   }

   public void setOrderNo(String orderNo) {
      this.orderNo = orderNo;
   }

   /**
    * setStatus and getStatus pair over status even though they are not next to each other in the
    * class.
    */
   public void setStatus(int status) {
      this.status = status;
   }

   public String getLoadAddr() {
      return loadAddr;
   }

   public void setLoadAddr(String loadAddr) {
      this.loadAddr = loadAddr;
   }

   public String getUnloadAddr() {
      return unloadAddr;
   }

   public void setUnloadAddr(String unloadAddr) {
      this.unloadAddr = unloadAddr;
   }

   public String getVehicleNo() {
      return vehicleNo;
   }

   public void setVehicleNo(String vehicleNo) {
      this.vehicleNo = vehicleNo;
   }

   public int getStatus() {
      return status;
   }

   public String getBrokerName() {
      return brokerName;
   }

   public void setBrokerName(String brokerName) {
      this.brokerName = brokerName;
   }

   public String getShipperCname() {
      return shipperCname;
   }

   public void setShipperCname(String shipperCname) {
      this.shipperCname = shipperCname;
   }

   public String getShuntCompany() {
      return shuntCompany;
   }

   public void setShuntCompany(String shuntCompany) {
      this.shuntCompany = shuntCompany;
   }

   public String getType() {
      return type;
   }

   public void setType(String type) {
      this.type = type;
   }

   public String getSettleObj() {
      return settleObj;
   }

   public void setSettleObj(String settleObj) {
      this.settleObj = settleObj;
   }

   public String getBrokerAmount() {
      return brokerAmount;
   }

   public void setBrokerAmount(String brokerAmount) {
      this.brokerAmount = brokerAmount;
   }

   public String getTakeCapacity() {
      return takeCapacity;
   }

   public void setTakeCapacity(String takeCapacity) {
      this.takeCapacity = takeCapacity;
   }

   public String getUnloadCapacity() {
      return unloadCapacity;
   }

   public void setUnloadCapacity(String unloadCapacity) {
      this.unloadCapacity = unloadCapacity;
   }

   public String getUnloadTime() {
      return unloadTime;
   }

   public void setUnloadTime(String unloadTime) {
      this.unloadTime = unloadTime;
   }

   public String getTakeTime() {
      return takeTime;
   }

   public void setTakeTime(String takeTime) {
      this.takeTime = takeTime;
   }

   public String getReceivedAmount() {
      return receivedAmount;
   }

   public void setReceivedAmount(String receivedAmount) {
      this.receivedAmount = receivedAmount;
   }

   public String getUnloadDetail() {
      return unloadDetail;
   }

   public void setUnloadDetail(String unloadDetail) {
      this.unloadDetail = unloadDetail;
   }

   public String getAddrHide() {
      return addrHide;
   }

   public void setAddrHide(String addrHide) {
      this.addrHide = addrHide;
   }

   public String getEstimateAmount() {
      return estimateAmount;
   }

   public void setEstimateAmount(String estimateAmount) {
      this.estimateAmount = estimateAmount;
   }
}
