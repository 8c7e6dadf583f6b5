/*
 * Carries one notice between screens inside a Parcel: writeToParcel writes the five fields, and
 * the protected Parcel constructor, reached through CREATOR, reads them back in the same order to
 * rebuild an equal object. The no-argument constructor and setters serve code that fills the bean
 * field by field.
 */
package com.zendara.android.commonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一条公告: content is the page (url) that shows it; Parcelable to travel to the notice page.
 */
public class NoticeBean implements Parcelable {

    private String id;
    private String title;
    private int type;
    private String content;
    private long publishTime;

    public NoticeBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes (id, title, type, content, publishTime);
     * changing or adding a field on one side only would shift every later read and corrupt the
     * rebuilt object.
     */
    protected NoticeBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        type = in.readInt();
        content = in.readString();
        publishTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeInt(type);
        dest.writeString(content);
        dest.writeLong(publishTime);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild a NoticeBean from a Parcel or
     * to make a typed array of them.
     */
    public static final Creator<NoticeBean> CREATOR = new Creator<NoticeBean>() {
        @Override
        public NoticeBean createFromParcel(Parcel in) {
            return new NoticeBean(in);
        }

        @Override
        public NoticeBean[] newArray(int size) {
            return new NoticeBean[size];
        }
    };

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }
}
