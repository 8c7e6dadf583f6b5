/*
 * Binds one waybill search result to a list row. The constructor looks up each child view once and
 * loads one dictionary list. bindWayBill, reached through onBind, fills the views from the bean's
 * wayBill. The plate area takes one of two layouts depending on the waybill type, and the status
 * code chooses the label text, background and text color. The contact block shows broker details
 * when a broker name is present and driver details otherwise. getDicName turns the weight unit
 * code into display text, and formatPhone groups phone digits with spaces.
 */
package com.zendara.android.sellerplanlib.search.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseViewHolder;

import com.zendara.android.commonlib.bean.DicBean;
import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.commonlib.utils.cache.DicUtil;
import com.zendara.android.sellercommonlib.bean.SearchAdapterBean;
import com.zendara.android.sellerplanlib.R;

import java.util.ArrayList;

public class BillAdapterHolder extends BaseViewHolder {

    private Context context;
    TextView waybillNoText;
    TextView statusText;
    TextView startAddrText;
    TextView endAddrText;
    TextView nameText;
    TextView telText;
    TextView weightText;
    TextView dunText;
    TextView cargoText;
    TextView validityTitleText;
    /**
     * Loaded once in the constructor and possibly null; getDicName treats a null list like a list
     * with no match.
     */
    private ArrayList<DicBean> dicList;

    RelativeLayout carLayout;
    final View oneView;
    TextView plateHeadText;
    final View secondView;
    TextView plateTailText;

    public BillAdapterHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();

        carLayout = itemView.findViewById(R.id.rl_car_layout);
        oneView = itemView.findViewById(R.id.tv_one);
        plateHeadText = itemView.findViewById(R.id.tv_a);
        secondView = itemView.findViewById(R.id.tv_b);
        plateTailText = itemView.findViewById(R.id.tv_c);
        waybillNoText = itemView.findViewById(R.id.tv_wb_num);
        statusText = itemView.findViewById(R.id.tv_bill_state);
        startAddrText = itemView.findViewById(R.id.tv_start_address);
        endAddrText = itemView.findViewById(R.id.tv_end_address);
        nameText = itemView.findViewById(R.id.tv_name);
        telText = itemView.findViewById(R.id.tv_tel);
        weightText = itemView.findViewById(R.id.tv_bill_item_weight);
        dunText = itemView.findViewById(R.id.tv_bill_item_dun);
        cargoText = itemView.findViewById(R.id.tv_bill_cargo);
        validityTitleText = itemView.findViewById(R.id.tv_validity_title);

        // Fetched when the holder is created, so every later bind of this recycled holder reads
        // the same list instead of querying again.
        dicList = DicUtil.getDicList("hwzldwdm");
    }

    @Override
    public void onBind(Object o) {
        // The adapter must hand this holder only SearchAdapterBean items; any other object fails
        // the cast with ClassCastException.
        bindWayBill((SearchAdapterBean) o);
    }

    public void bindWayBill(final SearchAdapterBean bean) {
        super.onBind(bean);
        waybillNoText.setText(bean.wayBill.getOrderNo());
        String plateNo = bean.wayBill.getVehicleNo();
        String plateHead = "";
        String plateTail = "";

        // Type 4 gets its own tag background and puts the whole plate number into plateHeadText,
        // hiding secondView and plateTailText; every other type splits the plate across both text
        // views.
        if(bean.wayBill.getType() == 4){
            oneView.setBackground(context.getResources().getDrawable(R.drawable.seller_bg_s_0066ff_c_2_a));
            secondView.setVisibility(View.GONE);
            plateTailText.setVisibility(View.GONE);

            // Rows are recycled, so each branch sets carLayout visibility explicitly; otherwise a
            // row without a plate could still show an earlier row's plate.
            if(!TextUtils.isEmpty(plateNo)){
                plateHeadText.setText(plateNo);
                carLayout.setBackground(context.getResources().getDrawable(R.drawable.seller_bg_h_000000_s_84d5f4_c_3_a));
                carLayout.setVisibility(View.VISIBLE);
            }else{
                carLayout.setVisibility(View.GONE);
            }

        }else{
            oneView.setBackground(context.getResources().getDrawable(R.drawable.seller_bg_s_000000_c_2_a));
            secondView.setVisibility(View.VISIBLE);
            plateTailText.setVisibility(View.VISIBLE);

            if(!TextUtils.isEmpty(plateNo)){
                // Plates of two characters or fewer leave head and tail empty while the layout
                // stays visible. For example "AB12345" gives head "AB" and tail "12345".
                if (plateNo.length() > 2) {
                    plateHead = plateNo.substring(0, 2);
                    plateTail = plateNo.substring(2, plateNo.length());
                }

                plateHeadText.setText(plateHead);
                plateTailText.setText(plateTail);

                carLayout.setVisibility(View.VISIBLE);
            }else{
                carLayout.setVisibility(View.GONE);
            }
        }

        // Codes "1" to "7" each set all three of label, background and color; a code matching no
        // case changes none of them, so the view keeps whatever an earlier bind of this holder
        // set.
        String status = bean.wayBill.getStatus();
        switch (status) {
            case "1": {
                statusText.setText("待接单");
                statusText.setBackgroundResource(R.drawable.seller_bg_s_daf1cf_c_2_a);
                statusText.setTextColor(context.getResources().getColor(R.color.color_37a800));
                break;
            }
            case "2": {
                statusText.setText("待提货");
                statusText.setBackgroundResource(R.drawable.seller_bg_s_d4f2f1_c_2_a);
                statusText.setTextColor(context.getResources().getColor(R.color.color_00a19c));
                break;
            }
            case "3": {
                statusText.setText("待卸货");
                statusText.setBackgroundResource(R.drawable.seller_bg_s_d6edfa_c_2_a);
                statusText.setTextColor(context.getResources().getColor(R.color.color_008edd));
                break;
            }
            case "4": {
                statusText.setText("待签收");
                statusText.setBackgroundResource(R.drawable.seller_bg_s_e9e8f8_c_2_a);
                statusText.setTextColor(context.getResources().getColor(R.color.color_746cc6));
                break;
            }
            case "5": {
                statusText.setText("已签收");
                statusText.setBackgroundResource(R.drawable.seller_bg_s_fae7f2_c_2_a);
                statusText.setTextColor(context.getResources().getColor(R.color.color_d0569e));
                break;
            }
            case "6": {
                statusText.setText("已完成");
                statusText.setBackgroundResource(R.drawable.seller_bg_s_f8d1d1_c_2_a);
                statusText.setTextColor(context.getResources().getColor(R.color.color_e02020));
                break;
            }
            case "7": {
                statusText.setText("已取消");
                statusText.setBackgroundResource(R.drawable.seller_bg_s_ececec_c_2_a);
                statusText.setTextColor(context.getResources().getColor(R.color.color_7e7e7e));
                break;
            }
        }
        startAddrText.setText(bean.wayBill.getLoadAddr());
        endAddrText.setText(bean.wayBill.getUnloadAddr());
        cargoText.setText(bean.wayBill.getGoodsName());
        // Appending an empty string turns the weight into text before it is passed to
        // formatNumber.
        weightText.setText(StringUtil.formatNumber(bean.wayBill.getGoodsWeight() + ""));
        // The leading space separates the unit from the number; an unknown unit code is shown as
        // the raw code.
        dunText.setText(" " + getDicName(bean.wayBill.getGoodsWeightUnit()));
        // A non-empty broker name selects the broker title, name and phone; an empty or null name
        // falls back to the driver's name and phone under the carrier title.
        if(!TextUtils.isEmpty(bean.wayBill.getBrokerName())){
            validityTitleText.setText("联盟信息");
            nameText.setText(bean.wayBill.getBrokerName());
            telText.setText(formatPhone(bean.wayBill.getBrokerTel()));
        }else{
            validityTitleText.setText("承运人信息");
            nameText.setText(bean.wayBill.getDriverName());
            telText.setText(formatPhone(bean.wayBill.getDriverTel()));
        }
    }


    /**
     * Scans in order and returns the name of the first entry whose code equals id; with a null
     * list or no match the id itself is returned, so the unit still shows as text.
     */
    private String getDicName(String id) {
        if (dicList != null) {
            for (DicBean bean : dicList) {
                if (bean.getCode().equals(id)) {
                    return bean.getName();
                }
            }
        }

        return id;
    }

    /**
     * Takes the first eleven characters and groups them 3-4-4, e.g. "12345678901" becomes "123
     * 4567 8901"; characters after the eleventh are dropped, shorter input is returned unchanged
     * and null stays null.
     */
    public String formatPhone(String phone) {
        if (phone == null) {
            return null;
        }
        if (phone.length() >= 11) {
            return phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7, 11);
        }
        return phone;
    }
}
