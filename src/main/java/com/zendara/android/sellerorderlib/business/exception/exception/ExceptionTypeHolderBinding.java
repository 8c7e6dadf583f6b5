/*
 * Binds one AbnormalCountListBean into an exception-type row. The holder looks up the title, count
 * and icon views once in the constructor. onBind then sets the title, shows or hides the count
 * badge, and picks an icon from the bean's position field.
 */
package com.zendara.android.sellerorderlib.business.exception.exception;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;

import com.zendara.android.sellercommonlib.bean.AbnormalCountListBean;
import com.zendara.android.sellerorderlib.R;

class ExceptionTypeHolderBinding extends BaseBindingViewHolder<View, AbnormalCountListBean> {
    private TextView tvTitle;

    private TextView     tvCount;
    private ImageView    ivLogo;

    private final View    itemView;
    public ExceptionTypeHolderBinding(View itemView) {
        super(itemView);
        this.itemView=itemView;
      tvTitle = (TextView) itemView.findViewById(R.id.tv_msg_title);
 tvCount = (TextView) itemView.findViewById(R.id.tv_msg_count);
ivLogo = (ImageView) itemView.findViewById(R.id.iv_message_head_view);

    }

    @Override
    public void onBind(AbnormalCountListBean message) {
        super.onBind(message);
        tvTitle.setText(message.getTitle());

        // Only a positive count shows the badge. A count of 0, such as any row built from a null
        // result, hides it with GONE, so it takes no space.
        if (message.getCount()> 0) {
            tvCount.setVisibility(View.VISIBLE);
          tvCount.setText(message.getCount()+"");



        } else {
            tvCount.setVisibility(View.GONE);
        }

        // Positions 0 to 4 each map to their own icon. Any other value leaves whatever image the
        // view already held, which on a recycled view may belong to another row.
        if (message.getPosition() == 0) {
            ivLogo.setImageResource(R.mipmap.seller_icon_exception1);
        } else if (message.getPosition()==1) {
            ivLogo.setImageResource(R.mipmap.seller_icon_exception2);
        } else if (message.getPosition()==2) {
            ivLogo.setImageResource(R.mipmap.seller_icon_exception3);
        } else if (message.getPosition()==3) {
            ivLogo.setImageResource(R.mipmap.seller_icon_exception4);
        } else if (message.getPosition()==4) {
            ivLogo.setImageResource(R.mipmap.seller_icon_exception5);
        }

    }




}
