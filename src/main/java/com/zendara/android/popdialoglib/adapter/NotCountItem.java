/*
 * A self-inflating row view that shows one NotCountBean's name and switches its colors by
 * selection. Construction inflates the list item layout into this frame and gives the text view a
 * starting background. Each onBind call then sets the text, text color, background and 48dp height
 * from isSelect.
 */
package com.zendara.android.popdialoglib.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.commonlib.utils.DrawableUtil;
import com.zendara.android.popdialoglib.R;
import com.zendara.android.popdialoglib.bean.NotCountBean;

public class NotCountItem extends FrameLayout {

    private final TextView mTvContent;

    public NotCountItem(Context context) {
        this(context, null);
    }

    public NotCountItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NotCountItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaching to this makes inflate return the frame itself, so the layout params below
        // apply to the whole NotCountItem.
        View view = LayoutInflater.from(context).inflate(R.layout.popdialog_list_item, this, true);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        view.findViewById(R.id.tv_pop_item).setBackground(DrawableUtil.getDrawable(5,Color.WHITE,0,0));

        mTvContent = (TextView) view.findViewById(R.id.tv_pop_item);
    }

    public void onBind(NotCountBean notCountBean) {
        if (notCountBean == null) {
            return;
        }
        mTvContent.setText(notCountBean.getName());
        // Selected entries get white text on the popdialog_bg_s_0066ff_c_5_a drawable, and the
        // rest get black text on a DrawableUtil background. Both keep the same 48dp height.
        if (notCountBean.isSelect()) {
            mTvContent.setTextColor(Color.WHITE);
            mTvContent.setBackground(getContext().getResources().getDrawable(R.drawable.popdialog_bg_s_0066ff_c_5_a));
            mTvContent.setHeight(DensityUtil.dp2px(getContext(),48));
        } else {
            mTvContent.setTextColor(Color.BLACK);
            mTvContent.setBackground(DrawableUtil.getDrawable(5,Color.parseColor("#0d000000"),0,0));
            mTvContent.setHeight(DensityUtil.dp2px(getContext(),48));
        }
    }
}
