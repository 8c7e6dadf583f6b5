// Stand-in for AppUpdate's UpdateConfiguration (com.azhon.appupdate): the download options the app sets.
package com.azhon.appupdate.config;

import com.azhon.appupdate.listener.OnDownloadListener;

public class UpdateConfiguration {
    boolean enableLog;
    boolean jumpInstallPage = true;
    int dialogButtonTextColor;
    boolean showNotification = true;
    boolean showBgdToast = true;
    boolean forcedUpgrade;
    OnDownloadListener onDownloadListener;

    public UpdateConfiguration setEnableLog(boolean enableLog) { this.enableLog = enableLog; return this; }
    public UpdateConfiguration setJumpInstallPage(boolean jump) { this.jumpInstallPage = jump; return this; }
    public UpdateConfiguration setDialogButtonTextColor(int color) { this.dialogButtonTextColor = color; return this; }
    public UpdateConfiguration setShowNotification(boolean show) { this.showNotification = show; return this; }
    public UpdateConfiguration setShowBgdToast(boolean show) { this.showBgdToast = show; return this; }
    public UpdateConfiguration setForcedUpgrade(boolean forced) { this.forcedUpgrade = forced; return this; }
    public UpdateConfiguration setOnDownloadListener(OnDownloadListener listener) { this.onDownloadListener = listener; return this; }

    public boolean isEnableLog() { return enableLog; }
    public boolean isJumpInstallPage() { return jumpInstallPage; }
    public boolean isShowNotification() { return showNotification; }
    public boolean isShowBgdToast() { return showBgdToast; }
    public OnDownloadListener getOnDownloadListener() { return onDownloadListener; }
}
