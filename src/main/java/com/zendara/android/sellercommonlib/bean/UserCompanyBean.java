/*
 * Describes one company linked to the user: identity and contact data, type and account status
 * codes, feature flags and audit states. All of these are parcelled in one fixed order. The Parcel
 * constructor and writeToParcel must mirror each other field for field, with booleans as one byte
 * each and ints via writeInt. toString prints only a subset of the fields.
 */
package com.zendara.android.sellercommonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Every field is public and mutable; the codes in type, status, emptyType and customerType are
 * plain ints with no range check on set or unparcel.
 */
public class UserCompanyBean implements Parcelable {

    /**
     * 公司id
     */
    public int id;
    /**
     * 公司名称
     */
    public String name;

    /**
     * 联系人身份证号
     */
    public String adminIdcard;

    /**
     * 公司对应的手机号
     */
    public String adminTel;
    /**
     * 联系人姓名
     */
    public String adminName;
    /**
     * {
     * "UNKNOWN": -1,    //未知类型
     * "COMPANY": 1,   //公司类型
     * "GOVERNMENT": 5, //政府
     * "SUPPORT": 6, //受援方
     * "TEAM": 8 //车队
     * }
     */
    public int type;
    /**
     * 0-待审核; 1-开户中; 2-被拒绝; 3-已开户
     */
    public int status;
    /**
     * 是否已选中
     */
    public boolean clicked;
    /**
     * 是否关联无人化
     */
    public boolean isRelevanceUnattended;
    /**
     * 是否油卡抵税
     */
    public boolean oilDownTax;
    /**
     * 空车类型 0-无; 1-车辆空车调度; 2-散货线路空车调度; 3-专线线路空车调度; 4-散货动态空车调度; 5-专线动态空车调度
     */
    public int emptyType;
    /**
     * 服务类型 1货车找货 2货主 3车队 4政府 5达人
     */
    public String serviceTypes;

    /**
     * 是否展示金融业务
     */
    public boolean isDisplayFinance;

    /**
     * 是否开通平安征信（关联系统企业）
     */
    public boolean isOpenPingAnCredit;

    /**
     * 标识企业审核状态
     */
    public int activeAuditStatus;

    /**
     * 企业类型
     * 9-B端代表企业
     * 10-公共物流货源代表企业
     * 11-航易货运
     */
    public int customerType;

    /**
     * 企业审核时信息
     */
    public String activeAuditMsg;

    /**
     * 企业联系人审核状态
     */
    public int changeAdminAuditStatus;

    /**
     * 企业联系人审核信息
     */
    public String changeAdminAuditMsg;

    /**
     * All ints start at 0, which matches the first listed status code and the "none" emptyType. It
     * is not one of the listed type codes. Booleans start false and strings null.
     */
    public UserCompanyBean() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them; moving one read shifts every
     * later field, e.g. swapping the type and status reads would put the status code into type.
     */
    protected UserCompanyBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        adminIdcard = in.readString();
        adminTel = in.readString();
        adminName = in.readString();
        type = in.readInt();
        status = in.readInt();
        // Each boolean is one byte; any non-zero byte gives true.
        clicked = in.readByte() != 0;
        isRelevanceUnattended = in.readByte() != 0;
        oilDownTax = in.readByte() != 0;
        emptyType = in.readInt();
        serviceTypes = in.readString();
        isDisplayFinance = in.readByte() != 0;
        isOpenPingAnCredit = in.readByte() != 0;
        activeAuditStatus = in.readInt();
        customerType = in.readInt();
        activeAuditMsg = in.readString();
        changeAdminAuditStatus = in.readInt();
        changeAdminAuditMsg = in.readString();
    }

    public static final Creator<UserCompanyBean> CREATOR = new Creator<UserCompanyBean>() {
        @Override
        public UserCompanyBean createFromParcel(Parcel in) {
            return new UserCompanyBean(in);
        }

        @Override
        public UserCompanyBean[] newArray(int size) {
            return new UserCompanyBean[size];
        }
    };

    /**
     * Mirror of the constructor's read order; flags is ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(adminIdcard);
        dest.writeString(adminTel);
        dest.writeString(adminName);
        dest.writeInt(type);
        dest.writeInt(status);
        dest.writeByte((byte) (clicked ? 1 : 0));
        dest.writeByte((byte) (isRelevanceUnattended ? 1 : 0));
        dest.writeByte((byte) (oilDownTax ? 1 : 0));
        dest.writeInt(emptyType);
        dest.writeString(serviceTypes);
        dest.writeByte((byte) (isDisplayFinance ? 1 : 0));
        dest.writeByte((byte) (isOpenPingAnCredit ? 1 : 0));
        dest.writeInt(activeAuditStatus);
        dest.writeInt(customerType);
        dest.writeString(activeAuditMsg);
        dest.writeInt(changeAdminAuditStatus);
        dest.writeString(changeAdminAuditMsg);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lists id, name, adminTel, the codes and most flags. adminIdcard, adminName, customerType and
     * the audit status and message fields are left out. Two beans differing only there print
     * identically.
     */
    @Override
    public String toString() {
        return "UserCompanyBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", adminTel='" + adminTel + '\'' +
                ", type=" + type +
                ", status=" + status +
                ", clicked=" + clicked +
                ", isRelevanceUnattended=" + isRelevanceUnattended +
                ", oilDownTax=" + oilDownTax +
                ", emptyType=" + emptyType +
                ", serviceTypes='" + serviceTypes + '\'' +
                ", isDisplayFinance=" + isDisplayFinance +
                ", isOpenPingAnCredit=" + isOpenPingAnCredit +
                '}';
    }
}
