/*
 * Fills one work-together order row from a `WorkTogetherBean`. `onBind` casts the bean and hands
 * it to `bindBean`, which first resolves the weight unit through the dictionary list given at
 * construction. It then uses the bean's numeric type and status string to choose the status badge
 * and which detail rows show. Type 4 shows the whole vehicle number in one text in place of the
 * split plate, and type 3 shows a fixed owner name. Timestamps pass through `formatTime`,
 * `toDate`, `formatDate` and `parseDate`; phone numbers pass through `formatPhone`. Visibility is
 * set on both sides of most branches because a recycled holder still shows the previous row.
 */
package com.zendara.android.sellerdriverlib.business.worktogether;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseViewHolder;

import com.zendara.android.commonlib.bean.DicBean;
import com.zendara.android.commonlib.utils.ARouterUtil;
import com.zendara.android.commonlib.utils.NumberUtil;
import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.sellercommonlib.bean.WorkTogetherBean;
import com.zendara.android.sellerdriverlib.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class WorkTogetherViewHolder extends BaseViewHolder {

    private TextView orderNoText, plateProvinceText, plateNumberText, statusText, loadAddrText, loadAddrAliasText, unloadAddrText;
    private TextView unloadAddrAliasText, ownerNameText, ownerPhoneText, timeText, weightText, priceText, driverNameText, driverPhoneText, countTitleText, driverTitleText;
    private TextView oneText, shipNumText;
    private RelativeLayout carLayout;
    private LayoutInflater inflater;
    private LinearLayout carOwnerLayout, driverLayout, timeLayout, weightLayout, priceLayout, bottomLayout, wayBillLayout;
    private TextView callDriverText, goodsNameText;
    private ArrayList<DicBean> dicList;
    private String weightUnit;
    private String extraText;
    private Context context;


    /**
     * Looks up every child view once, so each bind only sets values. `dicList` maps unit codes to
     * display names and may be null, which `bindBean` treats as having no dictionary.
     */
    public WorkTogetherViewHolder(View itemView, final ArrayList<DicBean> dicList, final String extraText) {
        super(itemView);
        this.dicList = dicList;
        this.extraText = extraText;
        orderNoText = (TextView) itemView.findViewById(R.id.tv_wb_num);
        plateProvinceText = (TextView) itemView.findViewById(R.id.tv_a);
        plateNumberText = (TextView) itemView.findViewById(R.id.tv_c);
        carLayout = (RelativeLayout) itemView.findViewById(R.id.rl_car_layout);
        statusText = (TextView) itemView.findViewById(R.id.tv_plan_state);
        loadAddrText = (TextView) itemView.findViewById(R.id.tv_plan_item_address_up);
        loadAddrAliasText = (TextView) itemView.findViewById(R.id.tv_addr_alias);
        unloadAddrText = (TextView) itemView.findViewById(R.id.tv_plan_item_address_down);
        unloadAddrAliasText = (TextView) itemView.findViewById(R.id.tv_addr_alias_down);
        ownerNameText = (TextView) itemView.findViewById(R.id.tv_item_bill_owner_name);
        ownerPhoneText = (TextView) itemView.findViewById(R.id.tv_phone);
        driverNameText = (TextView) itemView.findViewById(R.id.tv_item_bill_driver_name);
        driverPhoneText = (TextView) itemView.findViewById(R.id.tv_driver_phone);
        timeText = (TextView) itemView.findViewById(R.id.tv_time);
        weightText = (TextView) itemView.findViewById(R.id.tv_weight);
        priceText = (TextView) itemView.findViewById(R.id.tv_price);
        carOwnerLayout = (LinearLayout) itemView.findViewById(R.id.ll_car_owner);
        driverLayout = (LinearLayout) itemView.findViewById(R.id.ll_driver);
        timeLayout = (LinearLayout) itemView.findViewById(R.id.ll_time);
        weightLayout = (LinearLayout) itemView.findViewById(R.id.ll_weight);
        priceLayout = (LinearLayout) itemView.findViewById(R.id.ll_price);
        callDriverText = (TextView) itemView.findViewById(R.id.tv_call_drive);
        countTitleText = (TextView) itemView.findViewById(R.id.tv_count_title);
        bottomLayout = (LinearLayout) itemView.findViewById(R.id.ll_adapter_bottom);
        wayBillLayout = (LinearLayout) itemView.findViewById(R.id.ll_adapter_way_bill);
        goodsNameText = (TextView) itemView.findViewById(R.id.tv_item_bill_goods_name);
        oneText = (TextView) itemView.findViewById(R.id.tv_one);
        shipNumText = (TextView) itemView.findViewById(R.id.tv_ship_num);
        driverTitleText = (TextView) itemView.findViewById(R.id.tv_driver_title);
        context = itemView.getContext();
        inflater = LayoutInflater.from(itemView.getContext());
    }

    @Override
    public void onBind(Object bean) {
        // The cast requires the adapter to bind only `WorkTogetherBean` instances or null to this
        // holder.
        bindBean((WorkTogetherBean) bean);
    }

    /**
     * A null bean leaves the row untouched. Step order matters: the status block may show the
     * owner row, and the broker check further down can hide it again.
     */
    public void bindBean(final WorkTogetherBean bean) {
        if (bean != null) {
            // Reset before the lookup so a recycled holder never keeps the previous row's unit.
            weightUnit = null;
            if (dicList != null) {
                // The first entry whose code equals the bean's unit code wins, and the loop stops
                // there.
                for (DicBean data : dicList) {
                    if (data.getCode().equals(bean.getGoodsWeightUnit())) {
                        weightUnit = data.getName();
                        break;
                    }
                }
            }
            // With no dictionary, or with no matching entry, the raw unit code is shown as it is.
            if (TextUtils.isEmpty(weightUnit)) {
                weightUnit = bean.getGoodsWeightUnit();
            }
            // Types 1, 3 and 4 show the owner row. Each status from "1" to "7" sets the label,
            // badge drawable and text colour, and shows the time, weight and price rows only for
            // statuses "3" to "6". A status outside that range leaves these views as the last bind
            // set them.
            if (bean.getType() == 1 || bean.getType() == 3 || bean.getType() == 4) {
                carOwnerLayout.setVisibility(View.VISIBLE);
                if (bean.getStatus().equals("1")) {//待接单
                    setStatusView("待接单", R.drawable.seller_bg_s_daf1cf_c_2_a, R.color.color_37a800);
                    timeLayout.setVisibility(View.GONE);
                    weightLayout.setVisibility(View.GONE);
                    priceLayout.setVisibility(View.GONE);

                } else if (bean.getStatus().equals("2")) {//待提货
                    setStatusView("待提货", R.drawable.seller_bg_s_d4f2f1_c_2_a, R.color.color_00a19c);
                    timeLayout.setVisibility(View.GONE);
                    weightLayout.setVisibility(View.GONE);
                    priceLayout.setVisibility(View.GONE);
                } else if (bean.getStatus().equals("3")) {//待卸货
                    setStatusView("待卸货", R.drawable.seller_bg_s_d6edfa_c_2_a, R.color.color_008edd);
                    timeLayout.setVisibility(View.VISIBLE);
                    weightLayout.setVisibility(View.VISIBLE);
                    priceLayout.setVisibility(View.VISIBLE);
                    countTitleText.setText("预估运费");
                } else if (bean.getStatus().equals("4")) {//待签收
                    setStatusView("待签收", R.drawable.seller_bg_s_e9e8f8_c_2_a, R.color.color_746cc6);
                    timeLayout.setVisibility(View.VISIBLE);
                    weightLayout.setVisibility(View.VISIBLE);
                    priceLayout.setVisibility(View.VISIBLE);
                    countTitleText.setText("预估运费：");
                } else if (bean.getStatus().equals("5")) {//已签收
                    setStatusView("已签收", R.drawable.seller_bg_s_fae7f2_c_2_a, R.color.color_d0569e);
                    timeLayout.setVisibility(View.VISIBLE);
                    weightLayout.setVisibility(View.VISIBLE);
                    priceLayout.setVisibility(View.VISIBLE);
                    countTitleText.setText("结算运费：");
                } else if (bean.getStatus().equals("6")) {//已完成
                    setStatusView("已完成", R.drawable.seller_bg_s_f8d1d1_c_2_a, R.color.color_e02020);
                    timeLayout.setVisibility(View.VISIBLE);
                    weightLayout.setVisibility(View.VISIBLE);
                    priceLayout.setVisibility(View.VISIBLE);
                    countTitleText.setText("结算运费：");
                } else if (bean.getStatus().equals("7")) {//已取消
                    setStatusView("已取消", R.drawable.seller_bg_s_ececec_c_2_a, R.color.color_7e7e7e);
                    timeLayout.setVisibility(View.GONE);
                    weightLayout.setVisibility(View.GONE);
                    priceLayout.setVisibility(View.GONE);


                }
            } else if (bean.getType() == 2) {
                carOwnerLayout.setVisibility(View.GONE);
                if (bean.getStatus().equals("1")) {//待接单
                    setStatusView("待接单", R.drawable.seller_bg_s_daf1cf_c_2_a, R.color.color_37a800);
                    timeLayout.setVisibility(View.GONE);
                    weightLayout.setVisibility(View.GONE);
                    priceLayout.setVisibility(View.GONE);

                } else if (bean.getStatus().equals("2")) {//待提货
                    setStatusView("待提货", R.drawable.seller_bg_s_d4f2f1_c_2_a, R.color.color_00a19c);
                    timeLayout.setVisibility(View.GONE);
                    weightLayout.setVisibility(View.GONE);
                    priceLayout.setVisibility(View.GONE);
                } else if (bean.getStatus().equals("3")) {//待卸货
                    setStatusView("待卸货", R.drawable.seller_bg_s_d6edfa_c_2_a, R.color.color_008edd);
                    timeLayout.setVisibility(View.VISIBLE);
                    weightLayout.setVisibility(View.VISIBLE);
                    priceLayout.setVisibility(View.VISIBLE);
                    countTitleText.setText("预估运费：");
                } else if (bean.getStatus().equals("4")) {//待签收
                    setStatusView("待签收", R.drawable.seller_bg_s_e9e8f8_c_2_a, R.color.color_746cc6);
                    timeLayout.setVisibility(View.VISIBLE);
                    weightLayout.setVisibility(View.VISIBLE);
                    priceLayout.setVisibility(View.VISIBLE);
                    countTitleText.setText("预估运费：");
                } else if (bean.getStatus().equals("5")) {//已签收
                    setStatusView("已签收", R.drawable.seller_bg_s_fae7f2_c_2_a, R.color.color_d0569e);
                    timeLayout.setVisibility(View.VISIBLE);
                    weightLayout.setVisibility(View.VISIBLE);
                    priceLayout.setVisibility(View.VISIBLE);
                    countTitleText.setText("结算运费：");
                } else if (bean.getStatus().equals("6")) {//已完成
                    setStatusView("已完成", R.drawable.seller_bg_s_f8d1d1_c_2_a, R.color.color_e02020);
                    timeLayout.setVisibility(View.VISIBLE);
                    weightLayout.setVisibility(View.VISIBLE);
                    priceLayout.setVisibility(View.VISIBLE);
                    countTitleText.setText("结算运费：");
                } else if (bean.getStatus().equals("7")) {//已取消
                    setStatusView("已取消", R.drawable.seller_bg_s_ececec_c_2_a, R.color.color_7e7e7e);
                    timeLayout.setVisibility(View.GONE);
                    weightLayout.setVisibility(View.GONE);
                    priceLayout.setVisibility(View.GONE);
                }
            }
            // Type 4 puts the whole vehicle number in `shipNumText` and hides the plate box. Every
            // other type splits the number across the two plate views and uses a different badge
            // background on `oneText`.
            if (bean.getType() == 4) {
                oneText.setBackground(context.getResources().getDrawable(R.drawable.seller_bg_s_0066ff_c_2_a));
                shipNumText.setVisibility(View.VISIBLE);
                carLayout.setVisibility(View.GONE);
                shipNumText.setText(bean.getVehicleNo());
            } else {
                shipNumText.setVisibility(View.GONE);
                carLayout.setVisibility(View.VISIBLE);
                oneText.setBackground(context.getResources().getDrawable(R.drawable.seller_bg_s_000000_c_2_a));
                String vehicleNo = bean.getVehicleNo();
                if (!TextUtils.isEmpty(vehicleNo)) {
                    String province = "";
                    String plateNumber = "";
                    // Numbers longer than two characters split after the second one: "AB12345"
                    // gives "AB" and "12345". Numbers of one or two characters leave both plate
                    // views empty while the box stays visible.
                    if (vehicleNo.length() > 2) {
                        province = vehicleNo.substring(0, 2);
                        plateNumber = vehicleNo.substring(2, vehicleNo.length());
                    }
                    plateProvinceText.setText(province);
                    plateNumberText.setText(plateNumber);
                    carLayout.setVisibility(View.VISIBLE);
                } else {
                    // An empty vehicle number hides the plate box.
                    carLayout.setVisibility(View.GONE);
                }
            }
            orderNoText.setText(bean.getOrderNo());
            // Type 3 ignores the broker fields and shows a fixed owner name with an empty phone.
            if (bean.getType() == 3) {
                ownerNameText.setText("示例物流");
                ownerPhoneText.setText("");
            } else {
                if (!TextUtils.isEmpty(bean.getBrokerName())) {
                    ownerNameText.setText(bean.getBrokerName());
                    ownerPhoneText.setText(formatPhone(bean.getBrokerTel()));
                } else {
                    carOwnerLayout.setVisibility(View.GONE);
                }
            }
            // The unit is appended directly after the capacity text from
            // `StringUtil.endStringFormat`, with no separator between them.
            weightText.setText(StringUtil.endStringFormat(bean.getTakeCapacity()) + weightUnit);
            // A missing amount hides only the price text; `priceLayout` keeps the visibility
            // chosen by status.
            if (bean.getTotalAmount() == null) {
                priceText.setVisibility(View.GONE);
            } else {
                priceText.setVisibility(View.VISIBLE);
                // The amount goes through `Double.valueOf`, then `NumberUtil.format` with 2, then
                // gets the 元 suffix.
                priceText.setText(NumberUtil.format(Double.valueOf(bean.getTotalAmount()), 2) + "元");
            }
            goodsNameText.setText(bean.getGoodsName());
            driverNameText.setText(bean.getDriverName());
            driverPhoneText.setText(formatPhone(bean.getDriverTel()));
            // The bottom bar is hidden for every row.
            bottomLayout.setVisibility(View.GONE);

            // The listener keeps the bean it was created with. Each rebind replaces it, so a click
            // opens the order detail route with the current bean's id under the "id" key.
            wayBillLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouterUtil.getInstance().navigate("/sellerwaybilllib/OrderDetailActivity", "id", bean.getId());
                }
            });
            // Catches the `ParseException` that `formatTime` declares. If the time line throws,
            // the address and alias updates below are skipped and keep the previous row's text.
            try {
                timeText.setText(formatTime(bean.getTakeTime(), "yyyy/MM/dd HH:mm"));
                // Null addresses become empty strings, so a recycled row's old addresses are
                // cleared.
                String loadAdd = "", unloadAdd = "";
                if (bean.getUnloadAddr() != null) {
                    unloadAdd = bean.getUnloadAddr();

                }
                if (bean.getLoadAddr() != null) {
                    loadAdd = bean.getLoadAddr();
                }
                loadAddrText.setText(loadAdd);
                unloadAddrText.setText(unloadAdd);

                // Each alias is shown only when it is non-empty and is hidden otherwise.
                if (!TextUtils.isEmpty(bean.getLoadAddrAlias())) {
                    loadAddrAliasText.setVisibility(View.VISIBLE);
                    loadAddrAliasText.setText(bean.getLoadAddrAlias());
                } else {
                    loadAddrAliasText.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(bean.getUnloadAddrAlias())) {
                    unloadAddrAliasText.setVisibility(View.VISIBLE);
                    unloadAddrAliasText.setText(bean.getUnloadAddrAlias());
                } else {
                    unloadAddrAliasText.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * `status` is a drawable resource for the badge background and `status2` is a colour resource
     * for its text; the colour is resolved through the holder's context.
     */
    private void setStatusView(String statusStr, int status, int status2) {
        statusText.setText(statusStr);
        statusText.setBackgroundResource(status);
        statusText.setTextColor(context.getResources().getColor(status2));
    }


    /**
     * A null or empty pattern falls back to yyyy-MM-dd HH:mm:ss. A new `SimpleDateFormat` is built
     * on each call, using the default locale and time zone.
     */
    public static String formatDate(Date date, String formatterString) {
        if (TextUtils.isEmpty(formatterString))
            formatterString = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat formatter = new SimpleDateFormat(formatterString);
        return formatter.format(date);
    }

    // formatters with default format
    public String formatTime(long dateLong, String formatterString)
            throws ParseException {
        // Only the empty string falls back to the default pattern. The millisecond stamp is first
        // normalised by `toDate`, then printed with the requested pattern: with yyyy/MM/dd HH:mm,
        // a stamp at 09:05:30.250 prints as 09:05 on that day.
        if (formatterString.equals(""))
            formatterString = "yyyy-MM-dd HH:mm:ss";
        return formatDate(toDate(dateLong, formatterString), formatterString);
    }

    /**
     * Parses with a fresh formatter in the default time zone; text that does not match the pattern
     * throws `ParseException`.
     */
    public Date parseDate(String dateString, String formatterString)
            throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat(formatterString);
        return formatter.parse(dateString);
    }

    /**
     * Round-trips the millis through text at one-second precision, so milliseconds are dropped:
     * 12:00:00.750 comes back as 12:00:00.000.
     */
    public Date toDate(long dateLong, String formatterString) throws ParseException {
        Date date = new Date(dateLong);
        String dataStr = formatDate(date, "yyyy-MM-dd HH:mm:ss");
        return this.parseDate(dataStr, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Null stays null, and strings shorter than 11 characters come back unchanged. Otherwise the
     * first 11 characters are grouped 3-4-4 and any further characters are dropped, so
     * "12345678901" becomes "123 4567 8901".
     */
    public static String formatPhone(String phone) {
        if (phone != null) {
            if (phone.length() >= 11) {
                return phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7, 11);
            } else {
                return phone;
            }
        } else {
            return null;
        }
    }
}
