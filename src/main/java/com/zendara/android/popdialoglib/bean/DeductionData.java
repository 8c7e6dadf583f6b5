package com.zendara.android.popdialoglib.bean;

/**
 * One deduction note: its name and the text that explains it.
 */
public class DeductionData {
    private String name;
    private String content;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
