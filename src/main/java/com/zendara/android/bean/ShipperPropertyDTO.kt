/*
 * Carries two integer scopes, five flags, a long timestamp and a string across Android Parcel
 * boundaries. writeToParcel writes the fields in declaration order, and CREATOR.createFromParcel
 * reads them back in that same order, so both lists must change together.
 */
package com.zendara.android.bean

import android.os.Parcel
import android.os.Parcelable

data class ShipperPropertyDTO(
    val appointmentPriceSupport: Boolean,
    val brokerScope: Int,
    val fenrunScope: Int,
    val isDriverSeePrice: Boolean,
    val isRouteOpen: Boolean,
    val isUrgent: Boolean,
    val payDriverFirst: Boolean,
    val settleObjCreateTime: Long,
    val settleObjs: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are written as 1 or 0 ints; the reader treats any non-zero value as true.
        parcel.writeInt(if (appointmentPriceSupport) 1 else 0)
        parcel.writeInt(brokerScope)
        parcel.writeInt(fenrunScope)
        parcel.writeInt(if (isDriverSeePrice) 1 else 0)
        parcel.writeInt(if (isRouteOpen) 1 else 0)
        parcel.writeInt(if (isUrgent) 1 else 0)
        parcel.writeInt(if (payDriverFirst) 1 else 0)
        parcel.writeLong(settleObjCreateTime)
        parcel.writeString(settleObjs)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShipperPropertyDTO> {
        override fun createFromParcel(parcel: Parcel): ShipperPropertyDTO {
            // Reads must follow the write order exactly. For example, swapping the brokerScope and
            // fenrunScope writes would silently swap their values on the receiving side.
            // readString()!! throws if this slot holds null, which writeToParcel does not produce
            // because settleObjs is non-null.
            return ShipperPropertyDTO(
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ShipperPropertyDTO?> {
            return arrayOfNulls(size)
        }
    }
}
