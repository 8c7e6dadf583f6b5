/*
 * Renders one search result row for a driver, ship owner or broker, and opens a call dialog when
 * the row's phone area is tapped. The constructor inflates the row layout into this frame and
 * caches its child views. onBind picks the bean kind at runtime and hands its phone, cooperation
 * count and dialog title to setCommon, which fills the shared fields and rebinds the click
 * listener on every bind.
 */
package com.zendara.android.sellerdriverlib.business.search;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.zendara.android.sellercommonlib.bean.BrokerBean;
import com.zendara.android.sellercommonlib.bean.DriverBean;
import com.zendara.android.sellercommonlib.bean.ShipBean;
import com.zendara.android.sellerdriverlib.R;

class DriverItemView extends FrameLayout {
    private Context mContext;
    private  RelativeLayout phoneCallRl;
    private final TextView mTvName;
    private final TextView mTvPhone;
    private final TextView mTvCooperates;
    private final ImageView headIv;
    public DriverItemView(Context context) {
        this(context,null);
    }

    public DriverItemView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public DriverItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        View mainView = LayoutInflater.from(context).inflate(R.layout.seller_item_quick_index, this, true);
        // The adapter builds this view in code with no parent params, so the view sets its own
        // full-width, content-height params here.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
         mTvName=mainView.findViewById(R.id.tv_name);
        mTvPhone=mainView.findViewById(R.id.tv_phone);
        mTvCooperates =mainView.findViewById(R.id.tv_car_num);
        headIv=mainView.findViewById(R.id.iv_head);
        phoneCallRl=mainView.findViewById(R.id.rl_phone_call);
        // Replaces the constructor's context with the inflated view's context; onBind loads its
        // badge drawables through this one.
        this.mContext = mainView.getContext();
    }
    public void onBind(Object contact){

        // Null data, or an object of none of the three bean classes, leaves the row showing
        // whatever it displayed last, because recycled rows are not cleared.
        if(contact!=null){
            if(contact instanceof DriverBean){
                final DriverBean bean=(DriverBean)contact;
                mTvName.setText(bean.getDriverName());
                // Each kind gets its own badge drawable on the right of the name, and the left,
                // top and bottom drawables are cleared.
                mTvName.setCompoundDrawablesWithIntrinsicBounds(null,
                        null,mContext.getResources().getDrawable(R.mipmap.seller_icon_driver_atte),null);
                setCommon(bean.getDriverTel(),bean.getFreq(),"联系司机");

            }else if(contact instanceof ShipBean){
                final ShipBean bean=(ShipBean)contact;
                mTvName.setText(bean.getShipownerName());
                mTvName.setCompoundDrawablesWithIntrinsicBounds(null,
                        null,mContext.getResources().getDrawable(R.mipmap.seller_icon_ship_atte),null);
                setCommon(bean.getShipownerTel(),bean.getFreq(),"联系船东");

            }else if(contact instanceof BrokerBean){
                final BrokerBean bean=(BrokerBean)contact;
                mTvName.setText(bean.getBrokerName());
                mTvName.setCompoundDrawablesWithIntrinsicBounds(null,
                        null,mContext.getResources().getDrawable(R.mipmap.seller_icon_identify_success),null);
                setCommon(bean.getBrokerTel(),bean.getFreq(),"联系联盟");

            }
        }

    }

    /**
     * Fills the parts every kind shares. tel feeds both the formatted phone text and the call
     * dialog, and type becomes the dialog title.
     */
    private void setCommon(final String tel,String freq,final String type){
        headIv.setImageResource(com.zendara.android.sellercommonlib.R.mipmap.seller_icon_driver_head);
        mTvPhone.setText(StringUtil.splitNum(tel));

        SpannableString spanString = new SpannableString("合作 " + freq+" 次");

        // Bold starts at index 3, just after the three-character prefix, and stops before the
        // final character. For freq "12" the text has length 7, so indices 3 to 5 (the number and
        // its trailing space) are bold. A null freq concatenates as the text "null".
        spanString.setSpan(new StyleSpan(Typeface.BOLD), 3, spanString.length()-1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTvCooperates.setText(spanString);
        // A new listener replaces the old one on each bind, so a recycled row always dials the
        // number of its current data.
        phoneCallRl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhone(getContext(), tel, type);
            }
        });
    }

    /**
     * Builds the dialog against the given context with the title and the raw number, not the split
     * display text.
     */
    private void showPhone(Context context, String comTel, String type){
        new CallDialog.Builder()
                .setIsNormal(true)
                .setTvTitle(type)
                .setTvPhone(comTel)
                .build(context);
    }
}
