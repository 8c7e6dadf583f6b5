/*
 * Holds an integer key, an optional string value and an integer type, and moves them through a
 * Parcel in that order.
 */
package com.zendara.android.bean

import android.os.Parcel
import android.os.Parcelable

data class TagBean(
    var key: Int,
    var value: String?,
    var type: Int
) : Parcelable {

    /**
     * The no-arg form starts with an empty value, not a null one.
     */
    constructor() : this(0, "", 0)

    /**
     * Reads key, value and type in the order writeToParcel writes them; value may come back null.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString(), parcel.readInt())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(key)
        dest.writeString(value)
        dest.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TagBean> {
        override fun createFromParcel(parcel: Parcel): TagBean {
            return TagBean(parcel)
        }

        override fun newArray(size: Int): Array<TagBean?> {
            return arrayOfNulls(size)
        }
    }
}
