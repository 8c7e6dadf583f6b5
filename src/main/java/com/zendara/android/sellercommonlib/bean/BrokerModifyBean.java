/*
 * A flat record of a request to move an order from one broker to another. It holds the order and
 * its goods route, the shipper, the driver, the old and new brokers, an overall approval status,
 * separate approval statuses and times for the driver and the new broker, and create and update
 * times. The class only stores these values. It has no logic tying the statuses together and no
 * rule for the order in which they change.
 */
package com.zendara.android.sellercommonlib.bean;

public class BrokerModifyBean {
    private String id;
    private String orderId;
    private String orderNo;
    private String approvalNo;
    /**
     * The three approval statuses are ints whose meanings this class does not define. An instance
     * built with the implicit no-arg constructor starts with all of them at 0.
     */
    private int approvalStatus;
    private int driverApprovalStatus;
    /**
     * Approval times, like createTime and updateTime, are kept as raw strings, so any sorting or
     * date arithmetic must parse them first. Each stays null until it is set.
     */
    private String driverApprovalTime;
    private int newBrokerApprovalStatus;
    private String newBrokerApprovalTime;

    /**
     * Every party id in this record, for the shipper, driver and both brokers, is a String. This
     * differs from CompanyByTYC, which keeps shipperCid and brokerId as Longs, so matching records
     * across the two classes needs a conversion.
     */
    private String shipperCid;
    private String shipperCname;
    private String shipperTel;

    private String driverId;
    private String driverName;
    private String driverTel;

    /**
     * The old and new broker groups use the same shape (id, name and phone), so a view showing the
     * change can read them side by side. Nothing checks that the two ids differ.
     */
    private String oldBrokerId;
    private String oldBrokerName;
    private String oldBrokerTel;

    private String newBrokerId;
    private String newBrokerName;
    private String newBrokerTel;

    /**
     * Nothing updates updateTime or createTime automatically; each holds exactly what was last
     * passed to its setter.
     */
    private String createTime;
    private String updateTime;
    //货源信息
    private String goodsName;
    private String loadAddr;
    private String unloadAddr;
    /**
     * orderStatus is a plain int whose codes are not defined here. It describes the order,
     * separately from the approval statuses above.
     */
    private int orderStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getApprovalNo() {
        return approvalNo;
    }

    public void setApprovalNo(String approvalNo) {
        this.approvalNo = approvalNo;
    }

    public int getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(int approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public int getDriverApprovalStatus() {
        return driverApprovalStatus;
    }

    public void setDriverApprovalStatus(int driverApprovalStatus) {
        this.driverApprovalStatus = driverApprovalStatus;
    }

    public String getDriverApprovalTime() {
        return driverApprovalTime;
    }

    public void setDriverApprovalTime(String driverApprovalTime) {
        this.driverApprovalTime = driverApprovalTime;
    }

    public int getNewBrokerApprovalStatus() {
        return newBrokerApprovalStatus;
    }

    public void setNewBrokerApprovalStatus(int newBrokerApprovalStatus) {
        this.newBrokerApprovalStatus = newBrokerApprovalStatus;
    }

    public String getNewBrokerApprovalTime() {
        return newBrokerApprovalTime;
    }

    public void setNewBrokerApprovalTime(String newBrokerApprovalTime) {
        this.newBrokerApprovalTime = newBrokerApprovalTime;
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

    public String getShipperTel() {
        return shipperTel;
    }

    public void setShipperTel(String shipperTel) {
        this.shipperTel = shipperTel;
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

    public String getOldBrokerId() {
        return oldBrokerId;
    }

    public void setOldBrokerId(String oldBrokerId) {
        this.oldBrokerId = oldBrokerId;
    }

    public String getOldBrokerName() {
        return oldBrokerName;
    }

    public void setOldBrokerName(String oldBrokerName) {
        this.oldBrokerName = oldBrokerName;
    }

    public String getOldBrokerTel() {
        return oldBrokerTel;
    }

    public void setOldBrokerTel(String oldBrokerTel) {
        this.oldBrokerTel = oldBrokerTel;
    }

    public String getNewBrokerId() {
        return newBrokerId;
    }

    public void setNewBrokerId(String newBrokerId) {
        this.newBrokerId = newBrokerId;
    }

    public String getNewBrokerName() {
        return newBrokerName;
    }

    public void setNewBrokerName(String newBrokerName) {
        this.newBrokerName = newBrokerName;
    }

    public String getNewBrokerTel() {
        return newBrokerTel;
    }

    public void setNewBrokerTel(String newBrokerTel) {
        this.newBrokerTel = newBrokerTel;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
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

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }
}
