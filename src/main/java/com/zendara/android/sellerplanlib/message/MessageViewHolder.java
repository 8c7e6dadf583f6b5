/*
 * Binds one row of the message center list from a MessageCountBean. The row's kind and key pick
 * its icon, fixed title and fixed subtitle. An unread-count badge is shown only for a non-zero
 * count. Every field is cleared first, so each branch only has to set what it shows.
 */
package com.zendara.android.sellerplanlib.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;

import com.zendara.android.commonlib.bean.MessageCountBean;
import com.zendara.android.sellerplanlib.R;

public class MessageViewHolder extends BaseBindingViewHolder{

    private ImageView iconView;
    private TextView titleView, contentView, countView;
    private RelativeLayout itemLayout;

    public MessageViewHolder(View view){
        super(view);
        iconView=view.findViewById(R.id.iv_message_head_view);
        contentView=view.findViewById(R.id.tv_msg_content);
        countView=view.findViewById(R.id.tv_msg_count);
        titleView=view.findViewById(R.id.tv_msg_title);
        itemLayout=view.findViewById(R.id.rl_message_item);
    }

    @Override
    public void onBind(Object o) {
        bindMessage((MessageCountBean) o);
    }

    /**
     * Notice keys 1 to 3, interact keys 1 and 12 and the bulletin are drawn. Any other kind or key shows
     * an empty row, not what a recycled row showed before.
     */
    public void bindMessage(MessageCountBean itemData){
        super.onBind(itemData);
        String kind=itemData.getKind();
        int key=itemData.getKey();
        // The reset comes first because rows are recycled: a row that once showed a badge or icon
        // would keep it if the new item matched no branch.
        iconView.setBackgroundResource(0);
        titleView.setText("");
        contentView.setText("");
        countView.setVisibility(View.GONE);
        if("notice".equals(kind)){
            //notice
            if(key==1){
                //账户资金变动
                iconView.setBackgroundResource(R.mipmap.seller_icon_change_account);
                contentView.setText("每一笔账户资金往来");
                // The badge is shown only for a non-zero count, and its text is set either way, so
                // a count of 0 leaves "0" in a hidden view.
                if(itemData.getCount()==0){
                    countView.setVisibility(View.GONE);
                }else{
                    countView.setVisibility(View.VISIBLE);
                }
                countView.setText(itemData.getCount()+"");
                titleView.setText("账户资金变动");
            }else if(key==2){
                //运单状态
                iconView.setBackgroundResource(R.mipmap.seller_icon_waybill_status);
                contentView.setText("运单状态变更通知");
                if(itemData.getCount()==0){
                    countView.setVisibility(View.GONE);
                }else{
                    countView.setVisibility(View.VISIBLE);
                }
                countView.setText(itemData.getCount()+"");
                titleView.setText("运单状态");
            }else if(key==3){
                //政策新闻
                iconView.setBackgroundResource(R.mipmap.seller_icon_message_news);
                contentView.setText("动态展示最后一条新闻标题…");
                if(itemData.getCount()==0){
                    countView.setVisibility(View.GONE);
                }else{
                    countView.setVisibility(View.VISIBLE);
                }
                countView.setText(itemData.getCount()+"");
                // The policy news row always hides the badge at the end, so whatever the count
                // check above decided, its count is never shown.
                countView.setVisibility(View.GONE);
                titleView.setText("政策新闻");
            }
        }else if("interact".equals(kind)){
            //interact
            if(key==1){
                //接单申请
                iconView.setBackgroundResource(R.mipmap.seller_icon_order_apply);
                contentView.setText("运力接单申请");
                if(itemData.getCount()==0){
                    countView.setVisibility(View.GONE);
                }else{
                    countView.setVisibility(View.VISIBLE);
                }
                countView.setText(itemData.getCount()+"");
                titleView.setText("接单申请");
            }else if(key==12){
                //司机申请支付运费
                iconView.setBackgroundResource(R.mipmap.seller_icon_order_apply);
                contentView.setText("司机运费支付申请");
                // The same zero-count rule written as one expression: a count of 3 shows the badge
                // with "3", and 0 hides it.
                countView.setVisibility(itemData.getCount()==0?View.GONE:View.VISIBLE);
                countView.setText(itemData.getCount()+"");
                titleView.setText("司机申请支付运费");
            }
        }else if("bulletin".equals(kind)){
            //系统公告
            iconView.setBackgroundResource(R.mipmap.seller_icon_system_notice);
            contentView.setText("平台系统公告");
            // There is no else branch here, so a zero count stays hidden only because of the reset
            // at the top of the method.
            if(itemData.getCount()!=0){
                countView.setVisibility(View.VISIBLE);
            }
            countView.setText(itemData.getCount()+"");
            titleView.setText("系统公告");
        }
    }
}
