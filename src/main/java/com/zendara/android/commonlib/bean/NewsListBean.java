/*
 * Serializable row of a news or announcement list with id, title, publish time, type code, image,
 * source and a detail address, all plain fields with getters and setters.
 */
package com.zendara.android.commonlib.bean;

import java.io.Serializable;

/**
 * 资讯/公告列表的一行: type 1 通知公告, 2 上线通知.
 */
public class NewsListBean implements Serializable {

    private String id;
    private String title;
    /**
     * A long value whose unit and time zone are not fixed here.
     */
    private long publishTime;
    /**
     * Plain int; values other than the two listed in the class comment are not rejected.
     */
    private int type;
    private String imageUrl;
    private String source;
    /**
     * Address of the full item; the row itself carries no body text.
     */
    private String detailUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }
}
