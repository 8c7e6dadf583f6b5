/*
 * Mutable data holder for one vehicle in a driver's car list: an id, plate, type, load and length
 * text, image URL, pending-order count, review status and an isFree code. Values come in through
 * the full constructor or the setters and go out through the getters and toString. Nothing is
 * validated, parsed or derived, so every field is exactly what the caller last stored.
 */
package com.zendara.android.commonlib.bean;

/**
 * 司机车辆列表
 * */
public class DriverCarsBean {
    private long id;
    private String vehicleNo;//车牌号
    private String vehicleType;//车辆类型
    /**
     * Load and length are kept as text, so any numeric comparison or unit handling must parse them
     * outside this class.
     */
    private String vehicleLoad;//车辆载重
    private String vehicleLen;//车辆长度
    private String carImg;//车辆图片URL
    private long billNum ; //待接单
    private long verifyStatus ; // 车辆审核状态
    /**
     * Stored as a raw int code; no allowed values are checked or named here.
     */
    private int isFree ;//是否不接单车辆

    /**
     * Leaves the numbers at 0 and the strings at null until setters run.
     */
    public DriverCarsBean() {
    }

    /**
     * Arguments map one to one onto fields in declaration order. Swapping two String arguments
     * still compiles but stores the values in the wrong fields.
     */
    public DriverCarsBean(long id, String vehicleNo, String vehicleType,
                          String vehicleLoad, String vehicleLen, String carImg,
                          long billNum, long verifyStatus, int isFree) {
        this.id = id;
        this.vehicleNo = vehicleNo;
        this.vehicleType = vehicleType;
        this.vehicleLoad = vehicleLoad;
        this.vehicleLen = vehicleLen;
        this.carImg = carImg;
        this.billNum = billNum;
        this.verifyStatus = verifyStatus;
        this.isFree = isFree;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getVehicleLoad() {
        return vehicleLoad;
    }

    public void setVehicleLoad(String vehicleLoad) {
        this.vehicleLoad = vehicleLoad;
    }

    public String getVehicleLen() {
        return vehicleLen;
    }

    public void setVehicleLen(String vehicleLen) {
        this.vehicleLen = vehicleLen;
    }

    public String getCarImg() {
        return carImg;
    }

    public void setCarImg(String carImg) {
        this.carImg = carImg;
    }

    public long getBillNum() {
        return billNum;
    }

    public void setBillNum(long billNum) {
        this.billNum = billNum;
    }

    public long getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(long verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public int getIsFree() {
        return isFree;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    /**
     * Strings are wrapped in single quotes and a null prints as the text null, for example
     * vehicleNo null gives vehicleNo='null'.
     */
    @Override
    public String toString() {
        return "DriverCarsBean{" +
                "id=" + id +
                ", vehicleNo='" + vehicleNo + '\'' +
                ", vehicleType='" + vehicleType + '\'' +
                ", vehicleLoad='" + vehicleLoad + '\'' +
                ", vehicleLen='" + vehicleLen + '\'' +
                ", carImg='" + carImg + '\'' +
                ", billNum=" + billNum +
                ", verifyStatus=" + verifyStatus +
                ", isFree=" + isFree +
                '}';
    }
}
