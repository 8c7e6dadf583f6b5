/*
 * Builds a list header view that shows one title, inflating its layout and choosing its margins by
 * the simple class name of the hosting context. createHeadView must run before refreshHeadView,
 * because it stores the title TextView that refreshHeadView writes into; the value passed as from
 * is only stored.
 */
package com.zendara.android.sellercommonlib.adapter.head;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseRvHeadView;

import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.sellercommonlib.R;

/**
 * Describe: RecyclerView头部布局View
 */
public class RvCountHeadView extends BaseRvHeadView<HeadData> {

    private TextView titleTv;
    private int from;

    public RvCountHeadView(Context context, HeadData headData,int from) {
        super(context, headData);
        this.from=from;
    }

    @Override
    public View createHeadView(Context context) {
        //实现布局转化为View
        View headView = LayoutInflater.from(context).inflate(R.layout.layout_head_view_count, null);
        // 设置headView的布局参数
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Matching on the simple class name means a renamed or subclassed activity falls to the
        // default branch. Top is 14dp and bottom 10dp in every branch; only the side margins
        // differ: 14dp for BillPayApplyActivity, 10dp for PaymentRecordActivity, 0 otherwise.
        switch (context.getClass().getSimpleName()){
            case "BillPayApplyActivity":
                lp.setMargins(DensityUtil.dp2px(context,14),DensityUtil.dp2px(context,14),DensityUtil.dp2px(context,14),DensityUtil.dp2px(context,10));
                break;
            case "PaymentRecordActivity":
                lp.setMargins(DensityUtil.dp2px(context,10),DensityUtil.dp2px(context,14),DensityUtil.dp2px(context,10),DensityUtil.dp2px(context,10));
                break;
            default:
                lp.setMargins(0,DensityUtil.dp2px(context,14),0,DensityUtil.dp2px(context,10));
                break;
        }
        headView.setLayoutParams(lp);
        titleTv= headView.findViewById(R.id.tv_head_view_title);
        return headView;
    }

    /**
     * 更新实现头部View，必须实现此方法
     *
     * @param headData 头部数据
     */
    @Override
    public void refreshHeadView(HeadData headData) {
        // A null headData leaves the current title unchanged.
        if(headData!=null){
            titleTv.setText(headData.getTitle());
        }

    }
}
