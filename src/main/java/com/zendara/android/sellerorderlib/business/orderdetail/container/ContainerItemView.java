/*
 * Row view for one container: it inflates the item layout into itself and shows the box number of
 * the bound record.
 */
package com.zendara.android.sellerorderlib.business.orderdetail.container;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zendara.android.sellercommonlib.bean.ContainerBean;
import com.zendara.android.sellerorderlib.R;

/**
 * 集装箱号
 */

public class ContainerItemView extends FrameLayout {
    private TextView mTvNo;

    /**
     * Both shorter constructors chain to the three-argument one, so inflation happens exactly once
     * whichever constructor is used.
     */
    public ContainerItemView(Context context) {
        this(context, null);
    }

    public ContainerItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContainerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing true attaches the inflated layout to this FrameLayout, so the returned view is
        // this frame itself.
        View view = LayoutInflater.from(context).inflate(R.layout.seller_item_container, this, true);
        mTvNo = view.findViewById(R.id.tv_item_container_no);
    }

    /**
     * The bean must not be null, because its box number is read without a check.
     */
    public void onBind(ContainerBean bean) {
        // A null or empty box number clears the text.
        if (!TextUtils.isEmpty(bean.getBoxNo())) {
            mTvNo.setText(bean.getBoxNo());
        } else {
            mTvNo.setText("");
        }
    }
}
