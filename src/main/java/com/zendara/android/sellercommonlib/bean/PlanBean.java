/*
 * Describes one transport plan for a seller: billing info, rounding rule, fee, receipt period and
 * mode, route strategy, plan id and number, load and unload addresses and contacts, mileage,
 * goods, weight, price, remark and tags. It is a plain holder with getters and setters and no
 * Parcelable support or validation. Coded settings are ints, while quantities such as mileage,
 * weight and price are strings. Callers must therefore parse those strings before doing arithmetic
 * and handle null or empty text.
 */
package com.zendara.android.sellercommonlib.bean;

import com.zendara.android.bean.TagBean;

import java.util.List;

public class PlanBean {
    //开票信息
    private BillingInfo billingInfo;
    //抹零规则
    private int eraseRule;
    //是否支持货款抵运费
    private boolean deducte;
    //手续费
    private double handingFee;
    //回单时效
    private int freightPeriod;
    //回单方式 0:随车带单 1:回程带回 2:邮寄
    private int deviceName;
    //路线策略：0稳健、10经济、20效率
    private int routeMode;
    //	运单id
    private String id;
    //	运单号
    private String planNo;
    //	装货地省份
    private String loadProvince;
    //	装货地市
    private String loadCity;
    //	装货地区
    private String loadCounty;
    //	装货地详细地址
    private String loadDetail;
    //	装货联系人
    private String loadContacts;
    //	装货联系人电话
    private String loadContactsTel;
    //	卸货地省份
    private String unloadProvince;
    //	卸货地
    private String unloadCity;
    //	卸货地
    private String unloadCounty;
    //	卸货地详细地址
    private String unloadDetail;
    //	卸货联系人
    private String unloadContacts;
    //	卸货联系人电话
    private String unloadContactsTel;
    //	全程里程千米
    private String mileage;
    //	货物名称
    private String goodsName;
    //	运输重量
    private String goodsWeight;
    //	重量单位
    private String goodsWeightUnit;
    //	单价元/吨
    private String price;
    //	备注
    private String remark;
    //	标签
    public List<TagBean> tags;

    /**
     * Returns the stored BillingInfo reference, or null if none was set.
     */
    public BillingInfo getBillingInfo() {
        return billingInfo;
    }

    public void setBillingInfo(BillingInfo billingInfo) {
        this.billingInfo = billingInfo;
    }

    /**
     * Returns the raw rule code; this class does not apply any rounding.
     */
    public int getEraseRule() {
        return eraseRule;
    }

    public void setEraseRule(int eraseRule) {
        this.eraseRule = eraseRule;
    }

    /**
     * Boolean getter for the deducte field; defaults to false when unset.
     */
    public boolean isDeducte() {
        return deducte;
    }

    public void setDeducte(boolean deducte) {
        this.deducte = deducte;
    }

    /**
     * Returned as stored; this class never adds it to price or any other amount.
     */
    public double getHandingFee() {
        return handingFee;
    }

    public void setHandingFee(double handingFee) {
        this.handingFee = handingFee;
    }

    public int getFreightPeriod() {
        return freightPeriod;
    }

    public void setFreightPeriod(int freightPeriod) {
        this.freightPeriod = freightPeriod;
    }

    /**
     * Returns the int stored by setDeviceName. The field comment lists 0, 1 and 2 as its values,
     * and 0 is also what an unset field reads as.
     */
    public int getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(int deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * Returns the raw strategy code; the listed codes are 0, 10 and 20, not consecutive numbers.
     */
    public int getRouteMode() {
        return routeMode;
    }

    public void setRouteMode(int routeMode) {
        this.routeMode = routeMode;
    }

    /**
     * id is a string here, so callers holding a numeric id must convert it before comparing.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlanNo() {
        return planNo;
    }

    public void setPlanNo(String planNo) {
        this.planNo = planNo;
    }

    /**
     * Each address part is held separately; joining province, city, county and detail into one
     * line is left to callers.
     */
    public String getLoadProvince() {
        return loadProvince;
    }

    public void setLoadProvince(String loadProvince) {
        this.loadProvince = loadProvince;
    }

    public String getLoadCity() {
        return loadCity;
    }

    public void setLoadCity(String loadCity) {
        this.loadCity = loadCity;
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

    public String getLoadContacts() {
        return loadContacts;
    }

    public void setLoadContacts(String loadContacts) {
        this.loadContacts = loadContacts;
    }

    /**
     * Phone numbers are stored as plain strings with no format check.
     */
    public String getLoadContactsTel() {
        return loadContactsTel;
    }

    public void setLoadContactsTel(String loadContactsTel) {
        this.loadContactsTel = loadContactsTel;
    }

    public String getUnloadProvince() {
        return unloadProvince;
    }

    public void setUnloadProvince(String unloadProvince) {
        this.unloadProvince = unloadProvince;
    }

    public String getUnloadCity() {
        return unloadCity;
    }

    public void setUnloadCity(String unloadCity) {
        this.unloadCity = unloadCity;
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

    /**
     * Mileage is text, so numeric use needs parsing and must cope with null or empty values.
     */
    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * Weight and its unit are separate strings, so a weight is only meaningful together with
     * getGoodsWeightUnit.
     */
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

    /**
     * Price is text; multiplying it by the weight needs both values parsed first.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * The tags list is also a public field, so this getter and direct field access share one list,
     * and edits through either are visible to both.
     */
    public List<TagBean> getTags() {
        return tags;
    }

    /**
     * Keeps the caller's list by reference; null is accepted and is returned as is.
     */
    public void setTags(List<TagBean> tags) {
        this.tags = tags;
    }

}
