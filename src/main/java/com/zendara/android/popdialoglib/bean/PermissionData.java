package com.zendara.android.popdialoglib.bean;

/**
 * One line of the permission notice: the permission's title and what it is used for.
 */
public class PermissionData {
    private final String title;
    private final String content;

    public PermissionData(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
