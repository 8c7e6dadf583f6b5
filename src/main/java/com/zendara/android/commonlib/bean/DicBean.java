/*
 * Dictionary entry that can be passed in Intents and Bundles through Parcelable. writeToParcel and
 * the Parcel constructor must handle the fields in the same order and with the same types: id,
 * pid, code, name, enabled. CREATOR rebuilds instances through that constructor.
 */
package com.zendara.android.commonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一个字典项: code and name, with its id, parent id and enabled flag.
 */
public class DicBean implements Parcelable {

    private long id;
    private int pid;
    private String code;
    private String name;
    private boolean enabled;

    /**
     * Leaves every field at its default: 0, null or false.
     */
    public DicBean() {
    }

    public DicBean(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Reads fields in the order writeToParcel wrote them; changing one side without the other
     * would misread every field after the change.
     */
    protected DicBean(Parcel in) {
        id = in.readLong();
        pid = in.readInt();
        code = in.readString();
        name = in.readString();
        // enabled is stored as an int, 1 for true, and any non-zero value reads back as true.
        enabled = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(pid);
        dest.writeString(code);
        dest.writeString(name);
        dest.writeInt(enabled ? 1 : 0);
    }

    @Override
    public int describeContents() {
        // 0 means the parceled contents hold no file descriptors.
        return 0;
    }

    /**
     * The Parcelable contract requires this static CREATOR field to rebuild DicBean instances and
     * arrays.
     */
    public static final Creator<DicBean> CREATOR = new Creator<DicBean>() {
        @Override
        public DicBean createFromParcel(Parcel in) {
            return new DicBean(in);
        }

        @Override
        public DicBean[] newArray(int size) {
            return new DicBean[size];
        }
    };

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
