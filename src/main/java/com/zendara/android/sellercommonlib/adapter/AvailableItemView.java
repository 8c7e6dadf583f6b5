/*
 * Row view for a contact party: a driver, a ship owner or a broker bean. setData reads the name,
 * badge and contact label from the bean's type. setCommon then sets the head image from that
 * label, the phone number through StringUtil.splitNum, a cooperation-count line with the number in
 * bold, and a click handler on the phone area that opens a CallDialog. The label string serves as
 * both the dialog title and the switch key in setCommon, so the strings in the two methods must
 * stay identical.
 */
package com.zendara.android.sellercommonlib.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.popdialoglib.CallDialog;
import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.bean.BrokerBean;
import com.zendara.android.sellercommonlib.bean.DriverBean;
import com.zendara.android.sellercommonlib.bean.ShipBean;

/**
 * 可用的 item view
 */

public class AvailableItemView extends FrameLayout {

    /**
     * Kept to load badge drawables and to build the call dialog inside the click listener.
     */
    private final Context mContext;
    private final TextView mTvName;
    private final TextView mTvPhone;
    private final TextView mTvCooperates;
    private final ImageView headIv;
    private final RelativeLayout phoneCallRl;

    public AvailableItemView(Context context) {
        this(context, null);
    }

    public AvailableItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvailableItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.seller_item_quick_index, this, true);
        // Set in code because AvailableAdapter creates this view without a parent, so the row
        // fills the width and wraps its height.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mTvName = view.findViewById(R.id.tv_name);
        mTvPhone = view.findViewById(R.id.tv_phone);
        mTvCooperates = view.findViewById(R.id.tv_car_num);
        headIv = view.findViewById(R.id.iv_head);
        phoneCallRl = view.findViewById(R.id.rl_phone_call);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * A null bean or any other type returns before any view is touched, so a reused row keeps its
     * previous content.
     */
    public void setData(Object o) {
        if (o == null) {
            return;
        }
        if (o instanceof DriverBean) {
            final DriverBean bean = (DriverBean) o;
            mTvName.setText(bean.getDriverName());
            // Puts the badge to the right of the name at the drawable's intrinsic size.
            mTvName.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    mContext.getResources().getDrawable(R.mipmap.seller_icon_driver_atte), null);
            setCommon(bean.getDriverTel(), bean.getFreq(), "联系司机");
        } else if (o instanceof ShipBean) {
            final ShipBean bean = (ShipBean) o;
            mTvName.setText(bean.getShipownerName());
            mTvName.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    mContext.getResources().getDrawable(R.mipmap.seller_icon_ship_atte), null);
            setCommon(bean.getShipownerTel(), bean.getFreq(), "联系船东");
        } else if (o instanceof BrokerBean) {
            final BrokerBean bean = (BrokerBean) o;
            mTvName.setText(bean.getBrokerName());
            mTvName.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    mContext.getResources().getDrawable(R.mipmap.seller_icon_identify_success), null);
            setCommon(bean.getBrokerTel(), bean.getFreq(), "联系联盟");
        }
    }

    /**
     * type is the label passed by setData; an unmatched label leaves the head image unchanged.
     */
    private void setCommon(String tel, String freq, String type) {
        switch (type) {
            case "联系司机":
                headIv.setImageResource(R.mipmap.seller_icon_driver_head);
                break;
            case "联系船东":
                headIv.setImageResource(R.mipmap.seller_icon_head);
                break;
            case "联系联盟":
                headIv.setImageResource(R.mipmap.seller_icon_head);
                break;
        }

        mTvPhone.setText(StringUtil.splitNum(tel));
        // With freq "12" the text is "合作 12 次" (length 7), and the span covers indexes 3 to 5, "12
        // ". A null freq prints "null" in bold.
        SpannableString spannable = new SpannableString("合作 " + freq + " 次");
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        spannable.setSpan(styleSpan, 3, spannable.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvCooperates.setText(spannable);

        // Each bind replaces the listener, so a click uses the tel and label of the latest bind.
        phoneCallRl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhone(mContext, tel, type);
            }
        });
    }

    /**
     * Passes the label as title and the number as phone to a CallDialog built in the given
     * context.
     */
    public void showPhone(Context context, String mobile, String title) {
        new CallDialog.Builder().setIsNormal(true).setTvTitle(title).setTvPhone(mobile).build(context);
    }
}
