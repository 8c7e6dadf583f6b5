/*
 * A row view that inflates the route-limit layout into itself and shows a bean's title, name and
 * checked state.
 */
package com.zendara.android.sellercommonlib.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zendara.android.commonlib.bean.RouteLimitBean;
import com.zendara.android.sellercommonlib.R;

public class RouteLimitItem extends FrameLayout {

    private final TextView mTvItemTitle;
    private final TextView mTvItemContent;
    private final CheckBox mCbItem;

    public RouteLimitItem(Context context){
        this(context,null);
    }

    public RouteLimitItem(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RouteLimitItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.seller_item_route_limit, this, true);
        mTvItemTitle = view.findViewById(R.id.tv_item_main_title);
        mTvItemContent = view.findViewById(R.id.tv_item_content);
        mCbItem = view.findViewById(R.id.cb_item_choose);
    }

    /**
     * A null item returns early, leaving the row's earlier text and check state as they were.
     */
    public void onBind(RouteLimitBean item) {
        if (item == null) {
            return;
        }
        mTvItemTitle.setText(item.getTitle());
        mTvItemContent.setText(item.getName());
        // The checkbox only reflects the bean's state. Nothing here writes a user's tap back into
        // the bean.
        mCbItem.setChecked(item.isChecked());
    }
}
