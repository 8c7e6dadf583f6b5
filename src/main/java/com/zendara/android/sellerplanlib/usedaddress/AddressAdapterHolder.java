/*
 * Holds the views of one saved-address list row and fills them from an AddressBean. The
 * constructor looks up the alias, address, detail, contact name, phone, edit and delete views
 * once. onBind casts each row item and passes it to bindAddress, which sets the texts and the
 * alias visibility.
 */
package com.zendara.android.sellerplanlib.usedaddress;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseViewHolder;

import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.bean.AddressBean;

/**
 * 常用地址适配器holder
 */

public class AddressAdapterHolder extends BaseViewHolder {
    public View rootView;
    public TextView tvOtherNameAddress;
    public TextView tvItemAddress;
    public TextView tvItemAddressDetail;
    public TextView tvItemAddressEdit;
    public TextView tvItemAddressUserName;
    public TextView tvItemAddressUserPhone;
    public TextView tvItemAddressDelete;

    /**
     * Each view is looked up once per holder, so rebinding a recycled row only changes its texts.
     */
    public AddressAdapterHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        tvOtherNameAddress = itemView.findViewById(R.id.tv_other_name_address);
        tvItemAddress = itemView.findViewById(R.id.tv_item_address);
        tvItemAddressDetail = itemView.findViewById(R.id.tv_item_address_detail);
        tvItemAddressEdit = itemView.findViewById(R.id.tv_item_address_edit);
        tvItemAddressUserName = itemView.findViewById(R.id.tv_item_address_user_name);
        tvItemAddressUserPhone = itemView.findViewById(R.id.tv_item_address_user_phone);
        tvItemAddressDelete = itemView.findViewById(R.id.tv_item_address_delete);
    }


    @Override
    public void onBind(Object o) {
        // The cast throws ClassCastException if the adapter passes any item that is not an
        // AddressBean.
        bindAddress((AddressBean) o);
    }

    public void bindAddress(AddressBean data) {
        super.onBind(data);
        // An empty or null alias hides the alias label entirely, so rows without an alias leave no
        // blank gap.
        tvOtherNameAddress.setVisibility(TextUtils.isEmpty(data.getAddrAlias()) ? View.GONE : View.VISIBLE);
        tvOtherNameAddress.setText(data.getAddrAlias());
        tvItemAddressDetail.setText(data.getAddr());
        // Only the first line of a multi-line detail is shown; for example, "Building 3\nRoom 201"
        // displays "Building 3".
        if (!TextUtils.isEmpty(data.getAddrDetail()) && data.getAddrDetail().contains("\n"))
            tvItemAddress.setText(data.getAddrDetail().split("\n")[0]);
        else
            tvItemAddress.setText(data.getAddrDetail());
        tvItemAddressUserName.setText(data.getContacts());
        tvItemAddressUserPhone.setText(StringUtil.formatPhone(data.getContactsTel()));
    }
}
