/*
 * Shows one order statistics card as a FrameLayout that can be bound again with different data.
 * The constructor inflates the card layout into itself once and keeps references to its child
 * views. onBind then copies a TotalCarBean into those views: it picks the plate style from type,
 * the status label, colours and visible sections from status, and the broker row from type and
 * origin. Most branches set both the content and the visibility of what they touch, so the card's
 * look after a bind depends only on that bean. splitNum groups 11-digit phone numbers for display.
 */
package com.zendara.android.sellercommonlib.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendara.android.commonlib.utils.DateUtil;
import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.commonlib.utils.cache.DefaultDicUtil;
import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.bean.TotalCarBean;

import java.util.Objects;

public class StatisticItemView extends FrameLayout {
    private final TextView mTvPlanNo;
    private final TextView mTvPlanNoTitle;
    private final RelativeLayout mRlCarNo;
    private final TextView mTvCarNoHead;
    private final View mViewCarNoDivider;
    private final TextView mTvCarNoTail;
    private final TextView mTvStatus;
    private final TextView mPlanAddressUpAlias;
    private final TextView mTvZhuangAddr;
    private final TextView mPlanAddressDownAlias;
    private final TextView mTvXieAddr;
    private final TextView mTvOwnerName;
    private final TextView mTvOwnerPhone;
    private final TextView mTvDriverName;
    private final TextView mTvDriverPhone;
    private final TextView mTvTime;
    private final TextView mTvWeight;
    private final TextView mTvPrice;
    private final LinearLayout mLlStatisticTime;
    private final LinearLayout mLlStatisticBroker;
    private final LinearLayout mLlStatisticWeight;
    private final LinearLayout mLlStatisticPrice;
    private final TextView mTvPriceTitle;
    /**
     * Context used in onBind to look up drawables, colours and strings.
     */
    private final Context mContext;
    private View itemView;
    private final TextView tvGoodsName;
    private final TextView tvStatisticDriverNameDes;
    /**
     * Background the plate layout has straight after inflation, kept so it can be put back after a
     * type 4 bean has replaced it.
     */
    private final Drawable mCarNoBackground;

    public StatisticItemView(Context context) {
        this(context, null);
    }

    public StatisticItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors delegate here, so every instance inflates the layout and
     * resolves its child views exactly once; onBind relies on all these fields being set.
     */
    public StatisticItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // With attachToRoot set to true, the inflated children are added to this FrameLayout, and
        // the returned view is this same view, so the lookups below search this card.
        View view = LayoutInflater.from(context).inflate(R.layout.seller_item_statistic_detail, this, true);
        mTvPlanNo = (TextView) view.findViewById(R.id.tv_plan_no);
        mTvPlanNoTitle = (TextView) view.findViewById(R.id.tv_plan_no_title);
        mRlCarNo = (RelativeLayout) view.findViewById(R.id.rl_car_green_layout);
        mCarNoBackground = mRlCarNo.getBackground();
        mTvCarNoHead = (TextView) view.findViewById(R.id.tv_a);
        mViewCarNoDivider = view.findViewById(R.id.tv_b);
        mTvCarNoTail = (TextView) view.findViewById(R.id.tv_c);
        mTvStatus = (TextView) view.findViewById(R.id.tv_plan_state);
        mPlanAddressUpAlias = (TextView) view.findViewById(R.id.tv_addr_alias);
        mTvZhuangAddr = (TextView) view.findViewById(R.id.tv_plan_item_address_up);
        mPlanAddressDownAlias = (TextView) view.findViewById(R.id.tv_addr_alias_down);
        mTvXieAddr = (TextView) view.findViewById(R.id.tv_plan_item_address_down);
        mTvOwnerName = (TextView) view.findViewById(R.id.tv_statistic_owner_name);
        mTvOwnerPhone = (TextView) view.findViewById(R.id.tv_statistic_owner_phone);
        mTvDriverName = (TextView) view.findViewById(R.id.tv_statistic_driver_name);
        mTvDriverPhone = (TextView) view.findViewById(R.id.tv_statistic_driver_phone);
        mTvTime = (TextView) view.findViewById(R.id.tv_statistic_time);
        mTvWeight = (TextView) view.findViewById(R.id.tv_weight);
        mTvPrice = (TextView) view.findViewById(R.id.tv_price);
        mLlStatisticTime = (LinearLayout) view.findViewById(R.id.ll_statistic_time);
        mLlStatisticBroker = (LinearLayout) view.findViewById(R.id.ll_statistic_broker);
        mLlStatisticWeight = (LinearLayout) view.findViewById(R.id.ll_statistic_weight);
        mLlStatisticPrice = (LinearLayout) view.findViewById(R.id.ll_statistic_price);
        mTvPriceTitle = (TextView) view.findViewById(R.id.tv_statistic_price);
        tvGoodsName = (TextView) view.findViewById(R.id.tv_goods_name);
        tvStatisticDriverNameDes = (TextView) view.findViewById(R.id.tv_statistic_driver_name_des);
    }

    /**
     * A null bean returns at once and leaves whatever the previous bind displayed.
     */
    public void onBind(TotalCarBean totalCarBean) {
        if (totalCarBean == null) {
            return;
        }
        mTvPlanNo.setText(totalCarBean.orderNo);
        tvGoodsName.setText(totalCarBean.goodsName);
        String carNo = totalCarBean.vehicleNo;
        // Type 4 shows the whole plate in one text view on its own background and hides the
        // divider and tail. Every other type shows the plate split into head and tail. Each branch
        // resets the backgrounds and visibilities the other branch changes.
        if (totalCarBean.type != 4) {
            mTvPlanNoTitle.setBackground(mContext.getResources().getDrawable(R.drawable.seller_bg_s_000000_c_2_a));
            mRlCarNo.setBackground(mCarNoBackground);
            mViewCarNoDivider.setVisibility(View.VISIBLE);
            mTvCarNoTail.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(carNo)) {
                // 车牌拆分为前两位和其余部分
                String noHead = "";
                String noTail = "";
                // A plate of two characters or fewer leaves both parts empty. For example, a
                // seven-character plate gives a two-character head and a five-character tail.
                if (carNo.length() > 2) {
                    noHead = carNo.substring(0, 2);
                    noTail = carNo.substring(2);
                }
                mTvCarNoHead.setText(noHead);
                mTvCarNoTail.setText(noTail);
                // The plate box is shown only when a plate number exists, and it is hidden
                // otherwise.
                mRlCarNo.setVisibility(View.VISIBLE);
            } else {
                mRlCarNo.setVisibility(View.GONE);
            }
        } else {
            mTvPlanNoTitle.setBackground(mContext.getResources().getDrawable(R.drawable.seller_bg_s_0066ff_c_2_a));
            // Replacing the background here is why the original drawable is kept in
            // mCarNoBackground.
            mRlCarNo.setBackground(mContext.getResources().getDrawable(R.drawable.seller_bg_h_000000_s_84d5f4_c_3_a));
            mViewCarNoDivider.setVisibility(GONE);
            mTvCarNoTail.setVisibility(GONE);
            // Same empty rule as the other branch, but the full plate goes into the head view
            // unsplit.
            if (!TextUtils.isEmpty(carNo)) {
                mTvCarNoHead.setText(carNo);
                mRlCarNo.setVisibility(View.VISIBLE);
            } else {
                mRlCarNo.setVisibility(View.GONE);
            }

        }
        String takeUnit = DefaultDicUtil.getDic("hwzldwdm", totalCarBean.goodsWeightUnit);
        // When totalAmount is empty the price text is cleared.
        if (!TextUtils.isEmpty(totalCarBean.totalAmount)) {
            String price = StringUtil.getFormat("#,##0.00", totalCarBean.totalAmount) + "元";
            mTvPrice.setText(price);
        } else {
            mTvPrice.setText("");
        }
        mTvDriverName.setText(totalCarBean.driverName);
        // The driver phone goes through splitNum, so only an 11-character value gets spaces.
        mTvDriverPhone.setText(splitNum(totalCarBean.driverTel));
        // takeTime is read as a numeric string of epoch time. Long.parseLong throws
        // NumberFormatException if the text is not a valid long. An empty or null value clears the
        // time text.
        if (!TextUtils.isEmpty(totalCarBean.takeTime)) {
            String time = DateUtil.getLineTimeStr(Long.parseLong(totalCarBean.takeTime));
            mTvTime.setText(time);
        } else {
            mTvTime.setText("");
        }
        String weight = StringUtil.getFormat("#,##0.000", totalCarBean.takeCapacity);
        String goodsWeightUnit = totalCarBean.goodsWeightUnit;
        String unitCN = DefaultDicUtil.getDic("hwzldwdm", totalCarBean.goodsWeightUnit);
        //优先显示托运方的数量，为空时显示承运数量
        if (!Objects.isNull(totalCarBean.shipperTakeCapacity) && !TextUtils.isEmpty(totalCarBean.shipperTakeCapacity)) {
            mTvWeight.setText(StringUtil.endStringFormat(totalCarBean.shipperTakeCapacity) + unitCN);
        } else {
            mTvWeight.setText(StringUtil.endStringFormat(totalCarBean.takeCapacity) + unitCN);
        }

        // These defaults are what the default branch leaves. An unknown status shows empty text
        // with colour 0, which is fully transparent. The time, weight and price rows keep whatever
        // visibility the previous bind gave them.
        String status = "";
        // 定义状态文字颜色
        int color = 0;
        // 定义状态背景色
        int bgColor = 0;
        /**按照不同的状态设置显示*/
        switch (totalCarBean.status) {
            case 1:
                status = mContext.getString(R.string.seller_status_wait_for_orders);
                color = mContext.getResources().getColor(R.color.color_20a712);
                bgColor = mContext.getResources().getColor(R.color.color_def4d4);
                mLlStatisticTime.setVisibility(View.GONE);
                mLlStatisticWeight.setVisibility(View.GONE);
                mLlStatisticPrice.setVisibility(View.GONE);
                mTvPriceTitle.setText(mContext.getResources().getString(R.string.seller_plan_detail_over_title));
                break;
            case 2:
                status = mContext.getString(R.string.seller_status_wait_for_unload);
                color = mContext.getResources().getColor(R.color.color_00a19c);
                bgColor = mContext.getResources().getColor(R.color.color_d4f2f1);
                mLlStatisticTime.setVisibility(View.GONE);
                mLlStatisticWeight.setVisibility(View.GONE);
                mLlStatisticPrice.setVisibility(View.GONE);
                mTvPriceTitle.setText(mContext.getResources().getString(R.string.seller_plan_detail_over_title));
                break;
            case 3:
                status = mContext.getString(R.string.seller_status_in_transport);
                color = mContext.getResources().getColor(R.color.color_008edd);
                bgColor = mContext.getResources().getColor(R.color.color_d6edfa);
                mLlStatisticTime.setVisibility(View.VISIBLE);
                mLlStatisticWeight.setVisibility(View.VISIBLE);
                mLlStatisticPrice.setVisibility(View.VISIBLE);
                mTvPriceTitle.setText(mContext.getResources().getString(R.string.seller_plan_detail_price_title));
                break;
            case 4:
                status = mContext.getString(R.string.seller_status_wait_for_receipt);
                color = mContext.getResources().getColor(R.color.color_746cc6);
                bgColor = mContext.getResources().getColor(R.color.color_e9e8f8);
                mLlStatisticTime.setVisibility(View.VISIBLE);
                mLlStatisticWeight.setVisibility(View.VISIBLE);
                mLlStatisticPrice.setVisibility(View.VISIBLE);
                mTvPriceTitle.setText(mContext.getResources().getString(R.string.seller_plan_detail_price_title));
                break;
            case 5:
                status = mContext.getString(R.string.seller_status_had_receipt);
                color = mContext.getResources().getColor(R.color.color_d0569e);
                bgColor = mContext.getResources().getColor(R.color.color_fae7f2);
                mLlStatisticTime.setVisibility(View.VISIBLE);
                mLlStatisticWeight.setVisibility(View.VISIBLE);
                mLlStatisticPrice.setVisibility(View.VISIBLE);
                mTvPriceTitle.setText(mContext.getResources().getString(R.string.seller_plan_detail_over_title));
                break;
            case 6:
                status = mContext.getString(R.string.seller_status_had_finish);
                color = mContext.getResources().getColor(R.color.color_f05b5b);
                bgColor = mContext.getResources().getColor(R.color.color_fee7e7);
                mLlStatisticTime.setVisibility(View.VISIBLE);
                mLlStatisticWeight.setVisibility(View.VISIBLE);
                mLlStatisticPrice.setVisibility(View.VISIBLE);
                mTvPriceTitle.setText(mContext.getResources().getString(R.string.seller_plan_detail_over_title));
                break;
            case 7:
                status = mContext.getString(R.string.seller_status_had_cancel);
                color = mContext.getResources().getColor(R.color.color_7e7e7e);
                bgColor = mContext.getResources().getColor(R.color.color_ececec);
                mLlStatisticTime.setVisibility(View.GONE);
                mLlStatisticWeight.setVisibility(View.GONE);
                mLlStatisticPrice.setVisibility(View.GONE);
                mTvPriceTitle.setText(mContext.getResources().getString(R.string.seller_plan_detail_over_title));
                break;
            default:
                break;
        }
        // Applied after the switch, so every status, including the unknown case, overwrites the
        // previous label, text colour and background colour.
        mTvStatus.setText(status);
        mTvStatus.setTextColor(color);
        mTvStatus.setBackgroundColor(bgColor);

        //装卸地址别名显示
        if (!TextUtils.isEmpty(totalCarBean.loadAddrAlias)) {
            mPlanAddressUpAlias.setVisibility(View.VISIBLE);
            mPlanAddressUpAlias.setText(totalCarBean.loadAddrAlias);
        } else {
            mPlanAddressUpAlias.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(totalCarBean.unloadAddrAlias)) {
            mPlanAddressDownAlias.setVisibility(View.VISIBLE);
            mPlanAddressDownAlias.setText(totalCarBean.unloadAddrAlias);
        } else {
            mPlanAddressDownAlias.setVisibility(View.GONE);
        }
        mTvZhuangAddr.setText(totalCarBean.loadAddr);
        mTvXieAddr.setText(totalCarBean.unloadAddr);

        // Type 3 always shows the broker row with a fixed platform name and an empty phone. Any
        // other type shows the row only when brokerId is non-null and origin is 2, and hides it in
        // every other case.
        if (totalCarBean.type == 3) {
            mLlStatisticBroker.setVisibility(View.VISIBLE);
            mTvOwnerName.setText("示例平台");
            mTvOwnerPhone.setText("");
        } else {
            if (totalCarBean.brokerId != null) {
                if (totalCarBean.origin != 0 && totalCarBean.origin == 2) {
                    mLlStatisticBroker.setVisibility(View.VISIBLE);
                    // The name view gets the broker name, a space, then the formatted broker
                    // phone. The phone view gets the formatted phone as well.
                    mTvOwnerName.setText(totalCarBean.brokerName + " " + splitNum(totalCarBean.brokerTel));
                    mTvOwnerPhone.setText(splitNum(totalCarBean.brokerTel));
                } else {
                    mLlStatisticBroker.setVisibility(View.GONE);
                }
            } else {
                mLlStatisticBroker.setVisibility(View.GONE);
            }
        }
    }

    // 11位号码按 3-4-4 插入空格
    private String splitNum(String phoneNum) {
        String phone = phoneNum;
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            // The second insert index already counts the first space. For 13812345678, inserting
            // at 3 gives 138 12345678. Inserting at 8 then lands after the next four digits,
            // giving 138 1234 5678.
            StringBuffer stringBuffer = new StringBuffer(phone);
            stringBuffer.insert(3, " ");
            stringBuffer.insert(8, " ");
            phone = stringBuffer.toString();
        }
        return phone;
    }
}
