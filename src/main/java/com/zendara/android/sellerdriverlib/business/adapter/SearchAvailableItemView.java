/*
 * Shows one contact row for a driver, a ship owner or a broker. setData chooses a branch by the
 * object's runtime type, sets the name with a type-specific badge icon on its right, and passes
 * the phone, cooperation count and a dialog title to bindContactInfo. bindContactInfo fills the
 * shared views and wires the call area to open a call dialog. Null or any other type returns
 * without touching the views, so the previous content stays shown.
 */
package com.zendara.android.sellerdriverlib.business.adapter;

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

public class SearchAvailableItemView extends FrameLayout {

    private Context context;
    private TextView nameView;
    private TextView phoneView;
    private TextView carNumView;
    private ImageView headView;
    private RelativeLayout callLayout;

    public SearchAvailableItemView(Context context) {
        this(context, null);
    }

    public SearchAvailableItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchAvailableItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // With attachToRoot true, inflate returns this view itself, so the lookups below search
        // the inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.seller_item_quick_index, this, true);
        nameView = view.findViewById(R.id.tv_name);
        phoneView = view.findViewById(R.id.tv_phone);
        carNumView = view.findViewById(R.id.tv_car_num);
        headView = view.findViewById(R.id.iv_head);
        callLayout = view.findViewById(R.id.rl_phone_call);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setData(Object object) {
        if (object == null) {
            return;
        }
        // The branches differ only in getters, badge icon and title (contact driver, contact ship
        // owner, contact alliance); the first matching instanceof wins.
        if (object instanceof DriverBean) {
            DriverBean driver = (DriverBean) object;
            nameView.setText(driver.getDriverName());
            nameView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    context.getResources().getDrawable(R.mipmap.seller_icon_driver_atte), null);
            bindContactInfo(driver.getDriverTel(), driver.getFreq(), "联系司机");

        } else if (object instanceof ShipBean) {
            ShipBean ship = (ShipBean) object;
            nameView.setText(ship.getShipownerName());
            nameView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    context.getResources().getDrawable(R.mipmap.seller_icon_ship_atte), null);
            bindContactInfo(ship.getShipownerTel(), ship.getFreq(), "联系船东");

        } else if (object instanceof BrokerBean) {
            BrokerBean broker = (BrokerBean) object;
            nameView.setText(broker.getBrokerName());
            nameView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    context.getResources().getDrawable(R.mipmap.seller_icon_identify_success), null);
            bindContactInfo(broker.getBrokerTel(), broker.getFreq(), "联系联盟");
        }
    }

    private void bindContactInfo(final String phone, String freq, final String type) {
        // The head image is the same for all three types and is set again on each bind.
        headView.setImageResource(R.mipmap.seller_icon_driver_head);
        phoneView.setText(StringUtil.splitNum(phone));
        // String concatenation turns a null freq into the text "null" rather than failing.
        SpannableString spannableString = new SpannableString("合作 " + freq + " 次");
        // Start 3 skips "合作 " and end length minus 1 drops only the trailing "次"; freq "12" gives
        // "合作 12 次" of length 7, bold over indices 3 to 6, i.e. "12 ".
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 3, spannableString.length() - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        carNumView.setText(spannableString);
        // Setting the listener on every bind replaces the previous one, so a reused row calls the
        // phone from its latest data.
        callLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showCallDialog(context, phone, type);
            }
        });
    }

    private void showCallDialog(Context context, String phoneNum, String tag) {
        CallDialog.Builder builder = new CallDialog.Builder();
        // The title shown is the type label passed from setData, and the phone is the raw number
        // rather than the split form shown in the row.
        builder.setIsNormal(true).setTvTitle(tag).setTvPhone(phoneNum).build(context);
    }
}
