/*
 * Binds one broker or driver search result to a list row. bindBroker, reached through onBind,
 * chooses the type badge and default avatar from broker.type, then fills the name, the spaced
 * phone and freq. It also attaches a listener to the call icon that opens a CallDialog with the
 * unformatted phone number.
 */
package com.zendara.android.sellerplanlib.search.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cc.solrevel.android.netlib.glidev3.GlideCircleTransform;
import cc.solrevel.zrecyclerviewlib.BaseViewHolder;

import com.bumptech.glide.Glide;
import com.zendara.android.popdialoglib.CallDialog;
import com.zendara.android.sellercommonlib.bean.SearchAdapterBean;
import com.zendara.android.sellerplanlib.R;

public class ButtonAdapterHolder extends BaseViewHolder {
    private Context context;
    private View itemView;
    private TextView headNameText;
    private TextView phoneText;
    private TextView numberText;
    private ImageView headImage;
    private ImageView callIcon;
    final ImageView typeIcon;

    public ButtonAdapterHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        this.context = itemView.getContext();
        headNameText = itemView.findViewById(R.id.tv_search_head_name);
        phoneText = itemView.findViewById(R.id.tv_phone);
        numberText = itemView.findViewById(R.id.tv_p_number);
        headImage = itemView.findViewById(R.id.view_head);
        callIcon = itemView.findViewById(R.id.iv_right_icon);
        typeIcon = itemView.findViewById(R.id.iv_icon);
    }

    @Override
    public void onBind(Object o) {
        bindBroker((SearchAdapterBean) o);
    }

    public void bindBroker(final SearchAdapterBean bean) {
        super.onBind(bean);
        // Types 4 and 1 each get their own badge; every other value, including unknown ones, falls
        // back to the third icon.
        if (bean.broker.type == 4) {
            typeIcon.setImageResource(R.mipmap.seller_icon_dy_auth);
        } else if (bean.broker.type == 1) {
            typeIcon.setImageResource(R.mipmap.seller_icon_user_identify_success);
        } else {
            typeIcon.setImageResource(R.mipmap.seller_icon_driver_atte);
        }
        // Only type 1 gets the owner default avatar. The local resource is loaded through Glide
        // with GlideCircleTransform applied.
        if (bean.broker.type == 1) {
            Glide.with(context).load(R.mipmap.seller_icon_default_owner).transform(new GlideCircleTransform(context)).into(headImage);
        } else {
            Glide.with(context).load(R.mipmap.seller_icon_default_driver).transform(new GlideCircleTransform(context)).into(headImage);
        }
        headNameText.setText(bean.broker.name);
        phoneText.setText(formatPhone(bean.broker.tel));
        numberText.setText(bean.broker.freq);
        // Each bind sets a fresh listener over the old one, so a recycled row calls the current
        // bean's number. The dialog receives the raw tel, not the spaced display form.
        callIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCallDialog(context, bean.broker.tel, "联系电话");
            }
        });
    }


    /**
     * Same 3-4-4 grouping as the waybill row: eleven or more characters are cut to eleven and
     * spaced, shorter input is returned as is, and null stays null.
     */
    public String formatPhone(String phone) {
        if (phone == null) {
            return null;
        }
        if (phone.length() >= 11) {
            return phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7, 11);
        }
        return phone;
    }

    /**
     * Builds a cancelable CallDialog whose title is module and whose phone line is phone.
     */
    private void showCallDialog(Context mContext, String phone, String module) {

        new CallDialog.Builder().setCanCancelable(true)
                .setTvTitle(module)
                .setTvPhone(phone)
                .build(mContext);
    }
}
