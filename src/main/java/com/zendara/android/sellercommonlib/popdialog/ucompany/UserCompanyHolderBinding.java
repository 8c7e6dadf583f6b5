/*
 * Shows one enterprise in the picker row's single TextView. When isOpenPingAnCredit and
 * isDisplayFinance are both true, the name is followed by the seller_icon_finance_tag icon drawn
 * inline. Otherwise the plain name is shown, or adminTel when the name is empty. A null bean
 * leaves the view unchanged.
 */
package com.zendara.android.sellercommonlib.popdialog.ucompany;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;

import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.bean.UserCompanyBean;

import java.util.Objects;

public class UserCompanyHolderBinding extends BaseBindingViewHolder<View, UserCompanyBean> {
    private final TextView tv;

    public UserCompanyHolderBinding(View itemView) {
        super(itemView);
        tv=itemView.findViewById(R.id.tv_pop_drawer_company3);
    }

    @Override
    public void onBind(UserCompanyBean userCompanyBean) {

        if (userCompanyBean!= null) {

            if(userCompanyBean.isOpenPingAnCredit&&userCompanyBean.isDisplayFinance != false){
                //使用SpannableString
                String name = userCompanyBean.name == null ? "" : userCompanyBean.name;
                // The name gets two trailing spaces: the first stays as a gap and the second is
                // drawn as the icon. For name "ABC" the text is "ABC  " and the span covers index
                // 4 only. For a null name the text is "  " and the span covers index 1.
                SpannableString span = new SpannableString(name +"  ");
                Drawable dr = ContextCompat.getDrawable(getItemView().getContext(), com.zendara.android.sellercommonlib.R.mipmap.seller_icon_finance_tag);
                // Throws NullPointerException if the icon resource cannot be loaded.
                Drawable drawable = Objects.requireNonNull(dr);
                drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
                span.setSpan(new ImageSpan(drawable),name.length()+1,name.length()+2,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv.setText(span);
            }else{
                if(TextUtils.isEmpty(userCompanyBean.name)){
                    tv.setText(userCompanyBean.adminTel);
                }else{
                    tv.setText(userCompanyBean.name);
                }
            }

        }
    }
}
