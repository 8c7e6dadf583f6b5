/*
 * Fills one saved-address row from an AddressBean: its alias, address, the first line of the
 * detail text, the contact name and the formatted phone number.
 */
package com.zendara.android.sellerplanlib.usedaddress

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder

import com.zendara.android.commonlib.utils.StringUtil
import com.zendara.android.sellercommonlib.R
import com.zendara.android.sellercommonlib.bean.AddressBean

class AddressAdapterHolderBinding(itemView: View) : BaseBindingViewHolder<View, AddressBean>(itemView) {
    var mTvOtherName: TextView = itemView.findViewById(R.id.tv_other_name_address)
    var mTvAddress: TextView = itemView.findViewById(R.id.tv_item_address)
    /**
     * mTvAddressSetail shows entity.addr, while mTvAddress shows the detail text.
     */
    var mTvAddressSetail: TextView = itemView.findViewById(R.id.tv_item_address_detail)
    @JvmField
    var mTvEdit: TextView = itemView.findViewById(R.id.tv_item_address_edit)
    var mTvName: TextView = itemView.findViewById(R.id.tv_item_address_user_name)
    var mTvPhone: TextView = itemView.findViewById(R.id.tv_item_address_user_phone)
    @JvmField
    var mTvDelete: TextView = itemView.findViewById(R.id.tv_item_address_delete)
    override fun onBind(entity: AddressBean) {
        super.onBind(entity)
        // The alias label is hidden when the alias is null or empty, so rows without an alias take
        // no space for it.
        mTvOtherName.visibility = if (TextUtils.isEmpty(entity.addrAlias)) View.GONE else View.VISIBLE
        mTvOtherName.text = entity.addrAlias
        mTvAddressSetail.text = entity.addr
        if (!TextUtils.isEmpty(entity.addrDetail)) {
            val addrDetail = entity.addrDetail
            // Only the text before the first newline is shown; for example "Building 3\nRoom 201"
            // displays "Building 3".
            if (addrDetail.contains("\n")) {
                mTvAddress.text = addrDetail.split("\n").toTypedArray()[0]
            } else {
                mTvAddress.text = entity.addrDetail
            }
        } else {
            // Empty or null detail is assigned unchanged, which clears any text left over from a
            // recycled row.
            mTvAddress.text = entity.addrDetail
        }
        mTvName.text = entity.contacts
        mTvPhone.text = StringUtil.splitNum(entity.contactsTel)
    }
}
