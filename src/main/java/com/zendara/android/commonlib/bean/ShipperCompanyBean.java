/*
 * Holds one shipper company record: id, number, name, and the administrator's name and phone.
 * Values are set through either constructor or the setters and read back through the getters and
 * toString, with no validation.
 */
package com.zendara.android.commonlib.bean;

/**
 * 货主 公司信息
 */
public class ShipperCompanyBean {
    private long id;	//主键ID
    private String shipperNo;	//货主编号
    private String name	;//货主名称
    private String adminName;	//管理员姓名
    private String adminTel	;//管理员联系方式



    /**
     * Leaves id at 0 and every string null.
     */
    public ShipperCompanyBean() {
    }

    /**
     * Four String parameters come in a row. Argument order must match shipperNo, name, adminName,
     * adminTel, or the values land in the wrong fields.
     */
    public ShipperCompanyBean(long id, String shipperNo, String name, String adminName, String adminTel) {
        this.id = id;
        this.shipperNo = shipperNo;
        this.name = name;
        this.adminName = adminName;
        this.adminTel = adminTel;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getShipperNo() {
        return shipperNo;
    }

    public void setShipperNo(String shipperNo) {
        this.shipperNo = shipperNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAdminName() {
        return adminName;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public String getAdminTel() {
        return adminTel;
    }

    public void setAdminTel(String adminTel) {
        this.adminTel = adminTel;
    }

    /**
     * Output includes adminName and adminTel in full, so anything that prints this object prints
     * those values.
     */
    @Override
    public String toString() {
        return "ShipperCompanyBean{" +
                "id=" + id +
                ", shipperNo='" + shipperNo + '\'' +
                ", name='" + name + '\'' +
                ", adminName='" + adminName + '\'' +
                ", adminTel='" + adminTel + '\'' +
                '}';
    }
}
