/*
 * Renders one contact row (a name with a role badge, a formatted phone number and a bolded
 * cooperation count) and opens a call dialog when the call area is tapped. The constructor
 * inflates the layout and caches its child views. setData picks the role from the object's runtime
 * type and fills the name and badge. It then calls bindContact, which fills the fields all roles
 * share and wires the click. A null object, or one of any other type, leaves the row showing
 * whatever it held before.
 */
package com.zendara.android.sellermainlib.business.driver.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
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

public class AvailableItemView extends FrameLayout {
    private TextView nameView;
    private TextView phoneView;
    private TextView carNumView;
    /**
     * Kept for resource lookups in setData and for the call dialog opened later from the click
     * listener.
     */
    private Context context;
    private ImageView headView;
    private RelativeLayout phoneCallView;

    public AvailableItemView(Context context) {
        this(context, null);
    }

    public AvailableItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvailableItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // Inflating with attachToRoot true adds the layout's content under this FrameLayout and
        // returns this view, so the findViewById calls below search this row.
        View view = LayoutInflater.from(context).inflate(R.layout.seller_item_quick_index, this, true);
        nameView = view.findViewById(R.id.tv_name);
        phoneView = view.findViewById(R.id.tv_phone);
        carNumView = view.findViewById(R.id.tv_car_num);
        headView = view.findViewById(R.id.iv_head);
        phoneCallView = view.findViewById(R.id.rl_phone_call);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The checks run in order and only these three bean types fill the row. Because a recycled row
     * is not cleared, it keeps the previous item's text and listener when it is given an unmatched
     * object.
     */
    public void setData(Object object) {
        if (object != null) {
            if (object instanceof DriverBean) {
                DriverBean bean = (DriverBean) object;
                nameView.setText(bean.getDriverName());
                Drawable drawable = context.getResources().getDrawable(R.mipmap.seller_icon_driver_atte);
                nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                String callPhone = bean.getDriverTel();
                // The third argument becomes the call dialog's title, one per role.
                bindContact(callPhone, bean.getFreq(), "联系司机");
            } else if (object instanceof ShipBean) {
                ShipBean bean = (ShipBean) object;
                nameView.setText(bean.getShipownerName());
                Drawable drawable = context.getResources().getDrawable(R.mipmap.seller_icon_ship_atte);
                nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                String callPhone = bean.getShipownerTel();
                bindContact(callPhone, bean.getFreq(), "联系船东");
            } else if (object instanceof BrokerBean) {
                BrokerBean bean = (BrokerBean) object;
                nameView.setText(bean.getBrokerName());
                Drawable drawable = context.getResources().getDrawable(R.mipmap.seller_icon_identify_success);
                nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                String callPhone = bean.getBrokerTel();
                bindContact(callPhone, bean.getFreq(), "联系联盟");
            }
        }
    }

    /**
     * The head icon is the same for every role. The phone is formatted for display only, and the
     * raw value is the one captured for the call.
     */
    private void bindContact(final String phone, String freq, final String title) {
        headView.setImageResource(R.mipmap.seller_icon_driver_head);
        phoneView.setText(StringUtil.formatPhone(phone));
        //合作  2  次
        String freq2 = "合作 " + freq + " 次";
        SpannableString spannableString = new SpannableString(freq2);
        // The bold span runs from index 3 up to, but not including, the last character. For freq
        // "2" the text "合作 2 次" has length 6, so indices 3 and 4 are bold: the count and the space
        // after it. A null freq becomes the word "null" through string concatenation.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 3, spannableString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        carNumView.setText(spannableString);
        // The listener is replaced on every bind, so a recycled row calls the number of its latest
        // item.
        phoneCallView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone(context, phone, title);
            }
        });
    }

    /**
     * The dialog is cancelable and receives the phone exactly as stored, unformatted.
     */
    public void callPhone(Context context, String phone, String flag) {
        CallDialog.Builder builder = new CallDialog.Builder().setCanCancelable(true).setTvTitle(flag).setTvPhone(phone);
        builder.build(context);
    }

}
