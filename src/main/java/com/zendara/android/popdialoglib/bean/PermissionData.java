package com.zendara.android.popdialoglib.bean;

/**
 * One line of the permission notice, without an icon: the title is the common bean's name.
 */
public class PermissionData extends com.zendara.android.commonlib.bean.PermissionData {

    public PermissionData(String title, String content) {
        super(title, content, 0);
    }

    public String getTitle() {
        return getName();
    }
}
