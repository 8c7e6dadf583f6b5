/*
 * Holds one driver's record as public mutable fields with matching getters and setters, and lets
 * Android carry it between components as a Parcelable. writeToParcel and the protected Parcel
 * constructor form a matched pair: the constructor reads every field back in exactly the order
 * writeToParcel wrote it, and CREATOR is the entry point the platform calls to rebuild an
 * instance. The parcel stores no field names, only values in sequence. Adding, removing or
 * reordering a field therefore has to happen in both methods at the same position, or every later
 * field is read from the wrong offset.
 */
package com.zendara.android.sellercommonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DriverInfoBean implements Parcelable {
    /**
     * id goes into the parcel with writeInt and comes back with readInt, so its type must stay int
     * on both sides.
     */
    public int id;
    public String driverNo;
    public String driverTel;
    public String driverName;
    public String contactsTel;
    public String idcard;
    public String startTime;
    public String endTime;
    public String sex;
    public String nation;
    public String addr;
    public String regTime;
    public String realTime;
    public String realVerifyTime;
    public String realStatus;
    /**
     * applyVerifyTime is a long while verifyTime and the other time fields are Strings; it travels
     * through writeLong/readLong, so changing its type means changing both calls at the same
     * position.
     */
    public long applyVerifyTime;
    public String verifyTime;
    public String verifyUid;
    public String verifyUname;
    public String verifyStatus;
    public String enabled;
    public String black;
    public String blackTime;
    public String blackUid;
    public String blackUname;
    public String blackRemark;
    public String remark;
    public String createUid;
    /**
     * createTime is also a long, unlike updateTime, which is a String; the writeLong/readLong pair
     * for it sits between the createUid and updateUid strings.
     */
    public long createTime;
    public String updateUid;
    public String updateTime;
    public String del;
    /**
     * amount and takeNum are private, unlike the fields above, so outside code reaches them only
     * through their getters and setters; they are still parceled, as the last two entries.
     */
    private String amount;
    private int takeNum;

    /**
     * Leaves every String null and the numeric fields at zero until they are set.
     */
    public DriverInfoBean() {
    }


    /**
     * Returning 0 tells the platform this object puts no file descriptors into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id is written first and takeNum last. writeString accepts null and readString returns
        // null for it, so unset String fields survive the round trip as null rather than as empty
        // text.
        dest.writeInt(this.id);
        dest.writeString(this.driverNo);
        dest.writeString(this.driverTel);
        dest.writeString(this.driverName);
        dest.writeString(this.contactsTel);
        dest.writeString(this.idcard);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.sex);
        dest.writeString(this.nation);
        dest.writeString(this.addr);
        dest.writeString(this.regTime);
        dest.writeString(this.realTime);
        dest.writeString(this.realVerifyTime);
        dest.writeString(this.realStatus);
        // This long sits in the middle of the strings; the constructor must call readLong at
        // exactly this position or all the following strings are misread.
        dest.writeLong(this.applyVerifyTime);
        dest.writeString(this.verifyTime);
        dest.writeString(this.verifyUid);
        dest.writeString(this.verifyUname);
        dest.writeString(this.verifyStatus);
        dest.writeString(this.enabled);
        dest.writeString(this.black);
        dest.writeString(this.blackTime);
        dest.writeString(this.blackUid);
        dest.writeString(this.blackUname);
        dest.writeString(this.blackRemark);
        dest.writeString(this.remark);
        dest.writeString(this.createUid);
        dest.writeLong(this.createTime);
        dest.writeString(this.updateUid);
        dest.writeString(this.updateTime);
        dest.writeString(this.del);
        dest.writeString(this.amount);
        dest.writeInt(this.takeNum);
    }

    /**
     * Protected so outside code rebuilds instances through CREATOR, while a subclass can still
     * reuse the field reading. Each read mirrors the write at the same position in writeToParcel,
     * from id through takeNum.
     */
    protected DriverInfoBean(Parcel in) {
        this.id = in.readInt();
        this.driverNo = in.readString();
        this.driverTel = in.readString();
        this.driverName = in.readString();
        this.contactsTel = in.readString();
        this.idcard = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.sex = in.readString();
        this.nation = in.readString();
        this.addr = in.readString();
        this.regTime = in.readString();
        this.realTime = in.readString();
        this.realVerifyTime = in.readString();
        this.realStatus = in.readString();
        this.applyVerifyTime = in.readLong();
        this.verifyTime = in.readString();
        this.verifyUid = in.readString();
        this.verifyUname = in.readString();
        this.verifyStatus = in.readString();
        this.enabled = in.readString();
        this.black = in.readString();
        this.blackTime = in.readString();
        this.blackUid = in.readString();
        this.blackUname = in.readString();
        this.blackRemark = in.readString();
        this.remark = in.readString();
        this.createUid = in.readString();
        this.createTime = in.readLong();
        this.updateUid = in.readString();
        this.updateTime = in.readString();
        this.del = in.readString();
        this.amount = in.readString();
        this.takeNum = in.readInt();
    }

    /**
     * The platform looks up this static field by name when unparceling. createFromParcel hands the
     * parcel to the protected constructor, and newArray returns an array of the requested size
     * whose slots are all null.
     */
    public static final Creator<DriverInfoBean> CREATOR = new Creator<DriverInfoBean>() {
        @Override
        public DriverInfoBean createFromParcel(Parcel source) {
            return new DriverInfoBean(source);
        }

        @Override
        public DriverInfoBean[] newArray(int size) {
            return new DriverInfoBean[size];
        }
    };

    /**
     * The accessors below read and write the public fields directly, with no validation or
     * conversion; a getter returns whatever the field holds, including null.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDriverNo() {
        return driverNo;
    }

    public void setDriverNo(String driverNo) {
        this.driverNo = driverNo;
    }

    public String getDriverTel() {
        return driverTel;
    }

    public void setDriverTel(String driverTel) {
        this.driverTel = driverTel;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getContactsTel() {
        return contactsTel;
    }

    public void setContactsTel(String contactsTel) {
        this.contactsTel = contactsTel;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getRegTime() {
        return regTime;
    }

    public void setRegTime(String regTime) {
        this.regTime = regTime;
    }

    public String getRealTime() {
        return realTime;
    }

    public void setRealTime(String realTime) {
        this.realTime = realTime;
    }

    public String getRealVerifyTime() {
        return realVerifyTime;
    }

    public void setRealVerifyTime(String realVerifyTime) {
        this.realVerifyTime = realVerifyTime;
    }

    public String getRealStatus() {
        return realStatus;
    }

    public void setRealStatus(String realStatus) {
        this.realStatus = realStatus;
    }

    public long getApplyVerifyTime() {
        return applyVerifyTime;
    }

    public void setApplyVerifyTime(long applyVerifyTime) {
        this.applyVerifyTime = applyVerifyTime;
    }

    public String getVerifyTime() {
        return verifyTime;
    }

    public void setVerifyTime(String verifyTime) {
        this.verifyTime = verifyTime;
    }

    public String getVerifyUid() {
        return verifyUid;
    }

    public void setVerifyUid(String verifyUid) {
        this.verifyUid = verifyUid;
    }

    public String getVerifyUname() {
        return verifyUname;
    }

    public void setVerifyUname(String verifyUname) {
        this.verifyUname = verifyUname;
    }

    public String getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(String verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public String getEnabled() {
        return enabled;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public String getBlack() {
        return black;
    }

    public void setBlack(String black) {
        this.black = black;
    }

    public String getBlackTime() {
        return blackTime;
    }

    public void setBlackTime(String blackTime) {
        this.blackTime = blackTime;
    }

    public String getBlackUid() {
        return blackUid;
    }

    public void setBlackUid(String blackUid) {
        this.blackUid = blackUid;
    }

    public String getBlackUname() {
        return blackUname;
    }

    public void setBlackUname(String blackUname) {
        this.blackUname = blackUname;
    }

    public String getBlackRemark() {
        return blackRemark;
    }

    public void setBlackRemark(String blackRemark) {
        this.blackRemark = blackRemark;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreateUid() {
        return createUid;
    }

    public void setCreateUid(String createUid) {
        this.createUid = createUid;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getUpdateUid() {
        return updateUid;
    }

    public void setUpdateUid(String updateUid) {
        this.updateUid = updateUid;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getDel() {
        return del;
    }

    public void setDel(String del) {
        this.del = del;
    }

    /**
     * amount is kept as a String and returned as given; no numeric parsing or formatting happens
     * here.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * takeNum is 0 until set, either by the setter or by reading it from a parcel.
     */
    public int getTakeNum() {
        return takeNum;
    }

    public void setTakeNum(int takeNum) {
        this.takeNum = takeNum;
    }
}
