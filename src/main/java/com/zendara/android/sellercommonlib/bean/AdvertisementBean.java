/*
 * Advertisement record with an id, name, two text fields, two int jump codes, an H5 link and share
 * settings, all read-only through getters.
 */
package com.zendara.android.sellercommonlib.bean;

public class AdvertisementBean {

    private String id;
    private String name;
    private String doc;
    private String docSub;
    private int jumpType;
    private int jumpInType;
    private String jumpLinkH5;
    private Boolean supportShare;
    private String shareTitle;
    private String shareContent;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDoc() {
        return doc;
    }

    public String getDocSub() {
        return docSub;
    }

    public int getJumpType() {
        return jumpType;
    }

    public int getJumpInType() {
        return jumpInType;
    }

    public String getJumpLinkH5() {
        return jumpLinkH5;
    }

    /**
     * supportShare is a boxed Boolean, so it can be null; unboxing a null into a boolean throws
     * NullPointerException, so callers must check it first.
     */
    public Boolean getSupportShare() {
        return supportShare;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }
}
