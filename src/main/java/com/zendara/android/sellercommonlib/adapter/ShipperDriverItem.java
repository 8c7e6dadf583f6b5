/*
 * A row view that inflates the driver layout into itself and shows a SailorInfo's name and phone
 * number.
 */
package com.zendara.android.sellercommonlib.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.bean.SailorInfo;

public class ShipperDriverItem extends FrameLayout {
    private final TextView mTvName;
    private final TextView mTvPhone;

    public ShipperDriverItem(Context context) {
        this(context, null);
    }

    public ShipperDriverItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShipperDriverItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View view = LayoutInflater.from(context).inflate(R.layout.seller_item_shipper_driver, this, true);
        // With attachToRoot true, inflate returns this view, so these full-width, wrap-height
        // params are set on the item itself.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mTvName = view.findViewById(R.id.tv_name_driver);
        mTvPhone = view.findViewById(R.id.tv_driver_phone);
    }

    /**
     * A null item returns early, so the row keeps its previous name and phone.
     */
    public void onBind(SailorInfo item) {
        if (item == null) {
            return;
        }
        mTvName.setText(item.getSailorName());
        mTvPhone.setText(item.getSailorTel());
    }
}
