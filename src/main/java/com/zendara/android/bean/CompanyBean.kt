/*
 * Holds a company's settings, such as rates, a start and end time, insurance details and goods
 * categories, and lets Android pass them between components as a Parcelable. writeToParcel
 * flattens every field into a Parcel in a fixed order, and the private Parcel constructor, reached
 * through CREATOR, reads them back in that same order. Any field that is added, removed or
 * reordered must change on both sides together, or later fields are read from the wrong positions.
 */
package com.zendara.android.bean

import android.os.Parcel
import android.os.Parcelable
import com.zendara.android.commonlib.bean.KindBean2
import java.util.ArrayList

data class CompanyBean(
    var id: String? = "",
    var name: String? = "",
    var type: Int = 0,
    var clicked: Boolean = false,
    var enabled: Boolean = false,
    var isRelevanceUnattended: Boolean = false,  //是否仓库关联无人设备
    var oilDownTax: Boolean = false,  //是否卸货税收优惠
    var emptyType: Int = 0,//是否是空车
    var serviceRate: String? = "",//服务费率
    var insRate: String? = "",//保险费率
    var checkPay: String? = "",//是否开启查验付
    var serviceAlgo: Int = 0,//服务费算法
    var startTime: String = "",//开始时间
    var endTime: String = "",//结束时间
    //保险
    var isDisabledIns: Boolean = false, //禁用货物保险标志, 无此字段的话，默认值为false;
    var insOrderPrice: String? ="", //保价金额
    var insCompanyCode: String? = "",//保险公司代码
    var insCompanyName: String? = "", //保险公司名称
    var isShipperOpenIns: Boolean = false, //货主是否选择投保
    var goodsCategory: ArrayList<String>? = null,
    var goodsCategoryList: ArrayList<KindBean2>? = null,
    var isSupportFinance: Boolean = false//是否支持金融策略
) : Parcelable {
    /**
     * Reads fields by position, so each argument takes exactly what the matching write in
     * writeToParcel produced; booleans come back from an int that is nonzero for true, and
     * startTime and endTime use !! because, being non-null, they are always written as strings.
     */
    private constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readInt(),
        source.readInt() != 0,
        source.readInt() != 0,
        source.readInt() != 0,
        source.readInt() != 0,
        source.readInt(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readInt(),
        source.readString()!!,
        source.readString()!!,
        source.readInt() != 0,
        source.readString(),
        source.readString(),
        source.readString(),
        source.readInt() != 0,
        source.createStringArrayList(),
        if (source.readInt() == 0) {
            // A 0 flag means the list was null when written; a 1 means a size and that many items
            // follow.
            null
        } else {
            // size followed by each item written with writeParcelable
            val size = source.readInt()
            val array = ArrayList<KindBean2>(size)
            for (i in 0 until size) {
                // Items were written with writeParcelable, so a class loader is needed to resolve
                // KindBean2 when reading; !! rejects a null item.
                array.add(source.readParcelable(CompanyBean::class.java.classLoader)!!)
            }
            array
        },
        source.readInt() != 0
    )

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(name)
        writeInt(type)
        writeInt((if (clicked) 1 else 0))
        writeInt((if (enabled) 1 else 0))
        writeInt(if (isRelevanceUnattended) 1 else 0)
        writeInt(if (oilDownTax) 1 else 0)
        writeInt(emptyType)
        writeString(serviceRate)
        writeString(insRate)
        writeString(checkPay)
        writeInt(serviceAlgo)
        writeString(startTime)
        writeString(endTime)
        writeInt((if (isDisabledIns) 1 else 0))
        writeString(insOrderPrice)
        writeString(insCompanyCode)
        writeString(insCompanyName)
        writeInt((if (isShipperOpenIns) 1 else 0))
        writeStringList(goodsCategory)
        // Writes a presence flag, then the size, then each item, mirroring the reader; for
        // example, a two-item list writes 1, 2, item, item.
        if (goodsCategoryList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(goodsCategoryList!!.size)
            goodsCategoryList!!.forEach {
                writeParcelable(it,flags)
            }
        }
        // Written last, so it must stay the last value read in the constructor.
        writeInt((if (isSupportFinance) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompanyBean> = object : Parcelable.Creator<CompanyBean> {
            override fun createFromParcel(source: Parcel): CompanyBean = CompanyBean(source)

            override fun newArray(size: Int): Array<CompanyBean?> = arrayOfNulls(size)
        }
    }
}
