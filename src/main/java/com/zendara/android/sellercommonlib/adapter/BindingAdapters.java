/*
 * Static helper that sets a badge on the right of a TextView according to an int type. Type 1
 * gives the ship badge, 2 the identify-success badge, and 3 or any other value the driver badge.
 */
package com.zendara.android.sellercommonlib.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.zendara.android.sellercommonlib.R;

/**
 * 适配器
 */
public class BindingAdapters {

    public static void tvRightIcon(TextView textView, int type){
        Drawable drawable = getDrawableIcon(type,textView.getContext());
        textView.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
    }

    private static Drawable getDrawableIcon(int type, Context context) {
        Resources resources = context.getResources();
        switch (type) {
            // default falls through to case 3, so an unknown type still gets a drawable rather
            // than null.
            default:
            case 3:
                return resources.getDrawable(R.mipmap.seller_icon_driver_atte);
            case 1:
                return resources.getDrawable(R.mipmap.seller_icon_ship_atte);
            case 2:
                return resources.getDrawable(R.mipmap.seller_icon_identify_success);
        }
    }
}
