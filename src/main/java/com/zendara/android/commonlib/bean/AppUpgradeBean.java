/*
 * Serializable result of an upgrade check, holding the status code, the offered version, where to
 * download it and a description of the upgrade.
 */
package com.zendara.android.commonlib.bean;

import java.io.Serializable;

/**
 * app升级检测的结果: status 0 无需更新, 1 可选的更新, 其它 强制更新.
 */
public class AppUpgradeBean implements Serializable {

    private int status;
    /**
     * Integer build number of the offered version, kept apart from the display name in
     * versionName.
     */
    private int versionCode;
    private String versionName;
    private String downloadUrl;
    private String upgradeDesc;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getUpgradeDesc() {
        return upgradeDesc;
    }

    public void setUpgradeDesc(String upgradeDesc) {
        this.upgradeDesc = upgradeDesc;
    }
}
