/*
 * Describes a unit with an id, name, code, type and enabled and clicked flags, and copies it
 * through a Parcel. writeToParcel writes the six fields in declaration order, and CREATOR rebuilds
 * them in that same order.
 */
package com.zendara.android.bean

import android.os.Parcel
import android.os.Parcelable

data class UnitBean(
    var id:Int,
    var name:String?,
    var enabled:Boolean,
    var code:String?,
    var type:Int,
    var isClicked:Boolean
):Parcelable {
    /**
     * The default instance has id 0, empty strings and both flags false.
     */
    constructor():this(0, "", false, "", 0, false)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeString(code)
        parcel.writeInt(type)
        // isClicked is parceled too, so a copy keeps its selection state; both flags travel as 1
        // or 0 and are read back as non-zero checks.
        parcel.writeInt(if (isClicked) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<UnitBean> {
        override fun createFromParcel(parcel: Parcel): UnitBean {
            return UnitBean(
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<UnitBean?> {
            return arrayOfNulls(size)
        }
    }
}
