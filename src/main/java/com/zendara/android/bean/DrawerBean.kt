/*
 * Carries a key, a value, an integer type and two flags, and can be written into an Android Parcel
 * and rebuilt from one.
 */
package com.zendara.android.bean

import android.os.Parcel
import android.os.Parcelable

data class DrawerBean(
    var key: String? = "",
    var value: String? = "",
    var type: Int = 0,
    var clicked: Boolean = false,
    var isOil: Boolean = false
) :
    Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them, so reordering either side
     * puts values into the wrong properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
        parcel.writeInt(type)
        // Each boolean is stored as one byte, 1 or 0, and is read back as true when the byte is
        // nonzero.
        parcel.writeByte(if (clicked) 1 else 0)
        parcel.writeByte(if (isOil) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DrawerBean> {
        override fun createFromParcel(parcel: Parcel): DrawerBean {
            return DrawerBean(parcel)
        }

        override fun newArray(size: Int): Array<DrawerBean?> {
            return arrayOfNulls(size)
        }
    }
}
