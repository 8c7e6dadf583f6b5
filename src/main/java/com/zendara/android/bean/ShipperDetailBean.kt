/*
 * Holds a shipper's detail record and moves it between Android components as a Parcelable.
 * writeToParcel writes the 24 constructor values in declaration order, and
 * Creator.createFromParcel reads them back in that same order. The nested ShipperPropertyDTO is
 * written and read at its place in the sequence, so both sides must keep the same order.
 */
package com.zendara.android.bean

import android.os.Parcel
import android.os.Parcelable

data class ShipperDetailBean(
    var id: String?,
    var shipperNo: String?,
    var name: String?,
    var legalName: String?,
    var creditCode: String?,
    var adminName: String?,
    var adminTel: String?,
    var autoSign: Boolean,
    var autoApply: Boolean,
    var checkTrack: Boolean,
    var oilQuota: String?,
    var insQuota:String?,
    var isOilQuota: Boolean,
    var isRelevanceUnattended: Boolean,
    var autoSignDataType: Int,
    var eraseRule: Int,
    var isVehicleGoodsMatch: Boolean,
    var isLongPlan: Boolean,
    var isAssignOrder: Boolean,
    var isShortMulti: Boolean,
    var isShunt: Boolean,
    var shuntAdvanceType: Int,
    val shipperPropertyDTO: ShipperPropertyDTO,
    var isInnerShipper: Boolean
) : Parcelable {

    /**
     * Each write fixes the slot its reader must use; inserting, removing or reordering a field
     * here without the matching change in createFromParcel misaligns every value after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(shipperNo)
        parcel.writeString(name)
        parcel.writeString(legalName)
        parcel.writeString(creditCode)
        parcel.writeString(adminName)
        parcel.writeString(adminTel)
        // Booleans go out as ints, 1 for true and 0 for false; the reader treats any nonzero as
        // true.
        parcel.writeInt(if (autoSign) 1 else 0)
        parcel.writeInt(if (autoApply) 1 else 0)
        parcel.writeInt(if (checkTrack) 1 else 0)
        parcel.writeString(oilQuota)
        parcel.writeString(insQuota)
        parcel.writeInt(if (isOilQuota) 1 else 0)
        parcel.writeInt(if (isRelevanceUnattended) 1 else 0)
        parcel.writeInt(autoSignDataType)
        parcel.writeInt(eraseRule)
        parcel.writeInt(if (isVehicleGoodsMatch) 1 else 0)
        parcel.writeInt(if (isLongPlan) 1 else 0)
        parcel.writeInt(if (isAssignOrder) 1 else 0)
        parcel.writeInt(if (isShortMulti) 1 else 0)
        parcel.writeInt(if (isShunt) 1 else 0)
        parcel.writeInt(shuntAdvanceType)
        // The nested object writes straight into this parcel with no length or marker, so its
        // reader must consume exactly the same values before isInnerShipper is read.
        shipperPropertyDTO.writeToParcel(parcel, flags)
        parcel.writeInt(if (isInnerShipper) 1 else 0)
    }

    /**
     * Zero flags no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ShipperDetailBean> {
        /**
         * Arguments follow constructor order, so each read lines up with the matching write.
         */
        override fun createFromParcel(parcel: Parcel): ShipperDetailBean {
            return ShipperDetailBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                ShipperPropertyDTO.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        /**
         * The array starts with every slot null.
         */
        override fun newArray(size: Int): Array<ShipperDetailBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShipperDetailBean> = Creator()
    }
}
