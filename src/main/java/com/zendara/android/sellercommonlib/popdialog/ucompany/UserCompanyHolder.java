/*
 * Recycler view holder that shows one company name. The generic onBind casts its data to
 * UserCompanyBean and hands it to bindCompany, which writes the name into the text view.
 */
package com.zendara.android.sellercommonlib.popdialog.ucompany;

import android.view.View;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseViewHolder;

import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.bean.UserCompanyBean;

public class UserCompanyHolder extends BaseViewHolder {
    private TextView companyText;

    @Override
    public void onBind(Object data) {
        UserCompanyBean item = (UserCompanyBean) data;
        bindCompany(item);
    }

    public UserCompanyHolder(View itemView) {
        super(itemView);
        companyText = itemView.findViewById(R.id.tv_pop_drawer_company3);

    }

    /**
     * For a null item, the text view keeps whatever a previous bind left in it.
     */
    public void bindCompany(UserCompanyBean item) {
        if (item != null) {
            companyText.setText(item.name);
        }
    }
}
