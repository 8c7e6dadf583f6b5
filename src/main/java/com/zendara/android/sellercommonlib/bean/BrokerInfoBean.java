/*
 * Holds the data for a broker's profile card and is itself a LiveData whose value is the bean.
 * Each setter changes one field and then posts the bean, so observers are notified of changes.
 * Getters only read the fields and notify nobody.
 */
package com.zendara.android.sellercommonlib.bean;

import androidx.lifecycle.MutableLiveData;

/**
 * 经纪人见面卡
 */
public class BrokerInfoBean extends MutableLiveData<BrokerInfoBean> {

    // 经纪人id
    private String partyId;
    // 用户类型：-1 经纪人名片
    private int partyType;
    // 用户名称
    private String partyName;
    // 用户代码
    private String partyTelephone;
    // 合作货主数
    private int cooperationCount;
    // 运单金额    (必须进行货主维度过滤)
    private double amount;
    //实名认证状态   0 未审核 1 审核中 2 审核通过 3 审核不通过
    private int verifyStatus;
    //0:个人中心  1:抢单大厅 2:运单列表
    private int type;

    public int getType() {
        return type;
    }

    /**
     * postValue hands the update to the main thread. Several setter calls made before that
     * dispatch are merged into one notification. Because the posted value is always this same
     * object, the observer still reads every field as it was last set.
     */
    public void setType(int type) {
        this.type = type;
        postValue(this);
    }

    public double getAmount() {
        return amount;
    }

    /**
     * Calling setters from a background thread is allowed, because postValue does not require the
     * main thread. Observers, however, see the change only after the main thread runs the posted
     * task.
     */
    public void setAmount(double amount) {
        this.amount = amount;
        postValue(this);
    }

    public int getCooperationCount() {
        return cooperationCount;
    }

    public void setCooperationCount(int cooperationCount) {
        this.cooperationCount = cooperationCount;
        postValue(this);
    }

    public String getPartyId() {
        return partyId;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
        postValue(this);
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
        postValue(this);
    }

    public String getPartyTelephone() {
        return partyTelephone;
    }

    public void setPartyTelephone(String partyTelephone) {
        this.partyTelephone = partyTelephone;
        postValue(this);
    }

    public int getPartyType() {
        return partyType;
    }

    public void setPartyType(int partyType) {
        this.partyType = partyType;
        postValue(this);
    }

    public int getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(int verifyStatus) {
        this.verifyStatus = verifyStatus;
        postValue(this);
    }
}
