/*
 * Binds one plan search result to a list row. bindPlan, reached through onBind, sets the tag style
 * from the plan type, shows a status label only for known codes, and fills the addresses, cargo,
 * weight, price and unit. splitDateTime turns each millisecond timestamp string into a day part
 * and an hour-minute part for the start and end columns. getDicName resolves both the weight unit
 * and the price unit through the single dictionary list loaded in the constructor.
 */
package com.zendara.android.sellerplanlib.search.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseViewHolder;

import com.zendara.android.commonlib.bean.DicBean;
import com.zendara.android.commonlib.utils.DateUtil;
import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.commonlib.utils.cache.DicUtil;
import com.zendara.android.sellercommonlib.bean.SearchAdapterBean;
import com.zendara.android.sellerplanlib.R;

import java.util.ArrayList;

public class PlanAdapterHolder extends BaseViewHolder {

    private Context context;
    private TextView tagText;
    private TextView planNoText;
    private TextView planStatusText;
    private TextView loadAddrText;
    private TextView unloadAddrText;
    private TextView startDayText;
    private TextView startHourText;
    private TextView endDayText;
    private TextView endHourText;
    private TextView cargoText;
    private TextView weightText;
    private TextView dunText;
    private TextView priceText;
    private TextView unitText;
    /**
     * Loaded once in the constructor and used for both unit lookups; when it is null, codes are
     * shown as they are.
     */
    private ArrayList<DicBean> dicList;
    private View shareLayout;
    private TextView weixinText;
    private TextView friendsText;

    public PlanAdapterHolder(View itemView) {
        super(itemView);

        this.context = itemView.getContext();

        tagText = itemView.findViewById(R.id.tv_one);
        planNoText = itemView.findViewById(R.id.tv_plan_num);
        planStatusText = itemView.findViewById(R.id.tv_plan_state);
        loadAddrText = itemView.findViewById(R.id.tv_destination_zhuang_address);
        unloadAddrText = itemView.findViewById(R.id.tv_destination_xie_address);
        startDayText = itemView.findViewById(R.id.tv_start_day);
        startHourText = itemView.findViewById(R.id.tv_start_hour);
        endDayText = itemView.findViewById(R.id.tv_end_day);
        endHourText = itemView.findViewById(R.id.tv_end_hour);
        cargoText = itemView.findViewById(R.id.tv_cargo);
        weightText = itemView.findViewById(R.id.tv_plan_item_weight);
        dunText = itemView.findViewById(R.id.tv_plan_item_dun);
        priceText = itemView.findViewById(R.id.tv_plan_item_price);
        unitText = itemView.findViewById(R.id.tv_y_to_ton);

        // The same dictionary code serves the goods weight unit and the price unit; both go
        // through getDicName.
        dicList = DicUtil.getDicList("hwzldwdm");


        // The share buttons are searched inside shareLayout rather than the whole row, so a layout
        // reusing those ids elsewhere in the row does not interfere.
        shareLayout = itemView.findViewById(R.id.layout_share);
        weixinText = shareLayout.findViewById(R.id.tv_share_weixin);
        friendsText = shareLayout.findViewById(R.id.tv_share_friends);
    }

    @Override
    public void onBind(Object o) {
        bindPlan((SearchAdapterBean) o);
    }

    public void bindPlan(final SearchAdapterBean bean) {
        super.onBind(bean);
        // Both branches set the same text color resource; only the tag background depends on
        // whether the type is 4.
        if (bean.plan.getType() == 4) {
            tagText.setBackground(context.getResources().getDrawable(R.drawable.seller_bg_s_0066ff_c_2_a));
            tagText.setTextColor(context.getResources().getColor(R.color.color_ffffff));
        } else {
            tagText.setBackground(context.getResources().getDrawable(R.drawable.seller_bg_s_000000_c_2_a));
            tagText.setTextColor(context.getResources().getColor(R.color.color_ffffff));
        }
        tagText.setText(context.getResources().getString(R.string.seller_plan_number));
        planNoText.setText(bean.plan.getPlanNo());
        // Only "1" and "2" have labels. Any other non-empty code hides the view.
        if (!TextUtils.isEmpty(bean.plan.getStatus())) {
            planStatusText.setVisibility(View.VISIBLE);
            if ("1".equals(bean.plan.getStatus())) {
                planStatusText.setText(context.getResources().getString(R.string.seller_plan_processing));
            } else if ("2".equals(bean.plan.getStatus())) {
                planStatusText.setText(context.getResources().getString(R.string.seller_plan_closed));
            } else {
                planStatusText.setVisibility(View.GONE);
            }
        } else {
            planStatusText.setVisibility(View.GONE);
        }
        loadAddrText.setText(bean.plan.getLoadAddr().getAddr());
        unloadAddrText.setText(bean.plan.getUnloadAddr().getAddr());
        String[] startDay = splitDateTime(bean.plan.getStartTime());
        String[] endDay = splitDateTime(bean.plan.getEndTime());

        startDayText.setText(startDay[0]);
        startHourText.setText(startDay[1]);
        endDayText.setText(endDay[0]);
        endHourText.setText(endDay[1]);

        cargoText.setText(bean.plan.getGoodsName());
        dunText.setText(getDicName(bean.plan.getGoodsWeightUnit()));
        // Unlike the waybill row, the weight goes to formatNumber directly with no string
        // concatenation.
        weightText.setText(StringUtil.formatNumber(bean.plan.getGoodsWeight()));
        // The pattern "#,##0.00" is DecimalFormat notation for grouped thousands with exactly two
        // decimals.
        priceText.setText(StringUtil.formatDecimal("#,##0.00", bean.plan.getPrice()));
        // The price unit is shown as the fixed prefix followed by the unit's dictionary name, or
        // the raw unit code if there is no match.
        unitText.setText("元/" + getDicName(bean.plan.getUnit()));
    }

    /**
     * day must be a decimal count of milliseconds, or Long.parseLong throws NumberFormatException.
     * The formatted text is expected to hold a date and a time separated by one space; dropping
     * the last three characters of the time removes the seconds, e.g. "10:30:00" becomes "10:30".
     */
    private String[] splitDateTime(String day) {
        long dayMills = Long.parseLong(day);
        String timeFormat = DateUtil.formatDateTime(dayMills);
        String[] timeFormatString = timeFormat.split(" ");

        String dayString = timeFormatString[0]; //日期
        String hourString = timeFormatString[1].substring(0, timeFormatString[1].length() - 3); //时间,去掉秒

        return new String[]{dayString, hourString};

    }

    /**
     * The break keeps the first matching code, so if a code appears twice, the earlier entry's
     * name is used; with no match or a null list the id is returned.
     */
    private String getDicName(String id) {
        String result = id;
        if (dicList != null) {
            for (DicBean bean : dicList) {
                if (bean.getCode().equals(id)) {
                    result = bean.getName();
                    break;
                }
            }
        }
        return result;

    }
}
