package com.zendara.android.sellerdriverlib.business.auth;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseViewHolder;

import com.bumptech.glide.Glide;
import com.zendara.android.sellerdriverlib.R;

class AuthHolder extends BaseViewHolder {
    private ImageView pictureView;
    private LinearLayout topLayout;
    private View itemView;
    private Context context;
    TextView titleText;

    public AuthHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        this.context = itemView.getContext();
        titleText = (TextView) itemView.findViewById(R.id.tv_atte_title);
        pictureView = (ImageView) itemView.findViewById(R.id.iv_pic);
        topLayout = (LinearLayout) itemView.findViewById(R.id.ll_item_top);
    }

    @Override
    public void onBind(Object bean) {
        // The cast requires the adapter to bind only Strings or null to this holder.
        showImage((String) bean);
    }


    public void showImage(final String imageUrl) {
        super.onBind(imageUrl);
        if (imageUrl != null) {
            // The stored string carries no scheme, so http is always prefixed before loading.
            String url = "http://" + imageUrl;
            Glide.with(context).load(url)
                    .into(pictureView);

        }
        // The listener is attached even when the address is null, in which case the tag it sets is
        // null as well.
        pictureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time rather than at bind time, so one assigned
                // after binding still receives taps.
                if (rvItemDiyCViewClickListener != null) {
                    pictureView.setTag(imageUrl);
                    rvItemDiyCViewClickListener.onRvItemDiyCViewClick(pictureView);
                }
            }
        });


    }
}
