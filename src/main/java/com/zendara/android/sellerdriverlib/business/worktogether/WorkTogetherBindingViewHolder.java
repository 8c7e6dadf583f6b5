/*
 * Fills one row of a recycler list from a WorkTogetherBean. The constructor looks up every child
 * view once, and onBind refills them on each bind. onBind first resolves the weight unit from the
 * dictionary list. It then picks the status badge and which of the time, weight and price rows to
 * show from the bean's type and status. After that it fills the plate, carrier, weight, amount,
 * goods, driver, time and addresses, and wires the row click to the order detail route. The date
 * helpers turn a millisecond value into formatted text by going through a fixed pattern, and
 * phoneForm groups long numbers into blocks.
 */
package com.zendara.android.sellerdriverlib.business.worktogether;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;

import com.zendara.android.commonlib.bean.DicBean;
import com.zendara.android.commonlib.utils.ARouterUtil;
import com.zendara.android.commonlib.utils.NumberUtil;
import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.sellercommonlib.bean.ExtendsBean;
import com.zendara.android.sellercommonlib.bean.WorkTogetherBean;
import com.zendara.android.sellerdriverlib.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

/*
 *在一起 绑定列表数据
 */
public class WorkTogetherBindingViewHolder extends BaseBindingViewHolder<View, WorkTogetherBean> {
    private final String type;
    private final TextView wbNumTv;

    private final TextView carNumATv;

    private final TextView carNumCTv;

    private final RelativeLayout carLayoutRl;

    private final TextView planStateTv;

    private final TextView startAddressTv;

    private final TextView startAddressAliasTv;

    private final TextView endAddressTv;

    private final TextView endAddressAliasTv;

    private final TextView nameTv;

    private final TextView phoneTv;

    private final TextView driverNameTv;

    private final TextView driverPhoneTv;

    private final TextView timeTv;

    private final TextView weightTv;

    private final TextView priceTv;

    private final LinearLayout carOwnerLl;

    private final LinearLayout ll_latest;

    private final LinearLayout driverLl;

    private final LinearLayout timeLl;

    private final LinearLayout weightLl;

    private final LinearLayout priceLl;

    private final TextView callDriveTv;

    private final TextView countTitleTv;

    private final LinearLayout adapterBottomLl;

    private final LinearLayout adapterWayBillLl;

    private final TextView itemBillGoodsNameTv;

    private final TextView oneTv;

    private final TextView tv_ship_num;

    private final TextView tv_driver_title;

    /**
     * Dictionary entries whose code is matched against the bean's weight unit code. May be null,
     * in which case the raw unit code is shown.
     */
    private final ArrayList<DicBean> mDicBeans;

    private final Context mContext;

    private final LayoutInflater inflater;

    /**
     * Cleared at each bind: the dictionary loop sets it on a match, and the raw unit code is used
     * only when it is still empty.
     */
    private String goodsWeightUnit;

    /**
     * Every id looked up here must exist in the item layout: findViewById returns null for a
     * missing id, and onBind would then fail on that view.
     */
    public WorkTogetherBindingViewHolder(View itemView, ArrayList<DicBean> mDicBeans, String type) {
        super(itemView);
        this.mDicBeans = mDicBeans;
        this.type = type;
        this.wbNumTv = (TextView) itemView.findViewById(R.id.tv_wb_num);

        this.carNumATv = (TextView) itemView.findViewById(R.id.tv_a);

        this.carNumCTv = (TextView) itemView.findViewById(R.id.tv_c);

        this.carLayoutRl = (RelativeLayout) itemView.findViewById(R.id.rl_car_layout);
        this.planStateTv = (TextView) itemView.findViewById(R.id.tv_plan_state);
        this.startAddressTv = (TextView) itemView.findViewById(R.id.tv_plan_item_address_up);
        this.startAddressAliasTv = (TextView) itemView.findViewById(R.id.tv_addr_alias);

        this.endAddressTv = (TextView) itemView.findViewById(R.id.tv_plan_item_address_down);
        this.endAddressAliasTv = (TextView) itemView.findViewById(R.id.tv_addr_alias_down);
        this.nameTv = (TextView) itemView.findViewById(R.id.tv_item_bill_owner_name);

        this.phoneTv = (TextView) itemView.findViewById(R.id.tv_phone);

        this.driverNameTv = (TextView) itemView.findViewById(R.id.tv_item_bill_driver_name);

        this.driverPhoneTv = (TextView) itemView.findViewById(R.id.tv_driver_phone);

        this.timeTv = (TextView) itemView.findViewById(R.id.tv_time);

        this.weightTv = (TextView) itemView.findViewById(R.id.tv_weight);

        this.priceTv = (TextView) itemView.findViewById(R.id.tv_price);

        this.carOwnerLl = (LinearLayout) itemView.findViewById(R.id.ll_car_owner);

        this.ll_latest = (LinearLayout) itemView.findViewById(R.id.ll_latest);

        this.driverLl = (LinearLayout) itemView.findViewById(R.id.ll_driver);
        this.timeLl = (LinearLayout) itemView.findViewById(R.id.ll_time);
        this.weightLl = (LinearLayout) itemView.findViewById(R.id.ll_weight);

        this.priceLl = (LinearLayout) itemView.findViewById(R.id.ll_price);

        this.callDriveTv = (TextView) itemView.findViewById(R.id.tv_call_drive);
        this.countTitleTv = (TextView) itemView.findViewById(R.id.tv_count_title);
        this.adapterBottomLl = (LinearLayout) itemView.findViewById(R.id.ll_adapter_bottom);

        this.adapterWayBillLl = (LinearLayout) itemView.findViewById(R.id.ll_adapter_way_bill);

        this.itemBillGoodsNameTv = (TextView) itemView.findViewById(R.id.tv_item_bill_goods_name);

        this.oneTv = (TextView) itemView.findViewById(R.id.tv_one);

        this.tv_ship_num = (TextView) itemView.findViewById(R.id.tv_ship_num);

        this.tv_driver_title = (TextView) itemView.findViewById(R.id.tv_driver_title);

        // Context taken from the item view; onBind uses it to resolve drawables, colors and
        // strings.
        this.mContext = itemView.getContext();
        this.inflater = LayoutInflater.from(itemView.getContext());
    }

    @Override
    public void onBind(final WorkTogetherBean data) {
        // A null bean returns before anything is touched, so the row keeps whatever the previous
        // binding put there.
        if (data == null) {
            return;
        }
        // Hidden on every bind, whatever the data.
        ll_latest.setVisibility(View.GONE);
        goodsWeightUnit = null;
        // 字典表  重量单位
        if (mDicBeans != null) {
            for (DicBean dicBean : mDicBeans) {
                // The first entry whose code equals the bean's unit code wins. The comparison is
                // called on the dictionary code, so a null unit on the bean simply matches
                // nothing.
                if (dicBean.getCode().equals(data.getGoodsWeightUnit())) {
                    goodsWeightUnit = dicBean.getName();
                    break;
                }
            }
        }
        // This fallback covers a null list, an unmatched code, or a matched entry with an empty
        // name. If the raw code is null as well, string concatenation appends "null" to the weight
        // text.
        if (TextUtils.isEmpty(goodsWeightUnit)) {
            goodsWeightUnit = data.getGoodsWeightUnit();
        }
        //是否有承运商
        if (data.getType() == 1 || data.getType() == 3 || data.getType() == 4 || data.getType() == 5) {
            carOwnerLl.setVisibility(View.VISIBLE);
            //        待接单 1  待提货 2  待卸货3  待签收4  已签收5  已完成6   已取消7
            switch (data.getStatus()) {
                case "1":
                    setPlanStatus("待接单", R.drawable.seller_bg_s_daf1cf_c_2_a, R.color.color_37a800);
                    timeLl.setVisibility(View.GONE);
                    weightLl.setVisibility(View.GONE);
                    priceLl.setVisibility(View.GONE);
                    break;
                case "2":
                    setPlanStatus("待提货", R.drawable.seller_bg_s_d4f2f1_c_2_a, R.color.color_00a19c);
                    timeLl.setVisibility(View.GONE);
                    weightLl.setVisibility(View.GONE);
                    priceLl.setVisibility(View.GONE);
                    break;
                case "3":
                    setPlanStatus("待卸货", R.drawable.seller_bg_s_d6edfa_c_2_a, R.color.color_008edd);
                    timeLl.setVisibility(View.VISIBLE);
                    weightLl.setVisibility(View.VISIBLE);
                    priceLl.setVisibility(View.VISIBLE);
                    countTitleTv.setText("预估运费");
                    break;
                case "4":
                    setPlanStatus("待签收", R.drawable.seller_bg_s_e9e8f8_c_2_a, R.color.color_746cc6);
                    timeLl.setVisibility(View.VISIBLE);
                    weightLl.setVisibility(View.VISIBLE);
                    priceLl.setVisibility(View.VISIBLE);
                    countTitleTv.setText("预估运费：");
                    break;
                case "5":
                    setPlanStatus("已签收", R.drawable.seller_bg_s_fae7f2_c_2_a, R.color.color_d0569e);
                    timeLl.setVisibility(View.VISIBLE);
                    weightLl.setVisibility(View.VISIBLE);
                    priceLl.setVisibility(View.VISIBLE);
                    // Only type 3 with price type 2 gets the total-freight title here; every other
                    // type uses the settlement string resource.
                    if (data.getType() == 3 && data.getPriceType() == 2) {
                        countTitleTv.setText("总运费：");
                    } else {
                        countTitleTv.setText(mContext.getString(com.zendara.android.sellercommonlib.R.string.seller_way_bill_cost_settle));
                    }
                    break;

                case "6":
                    setPlanStatus("已完成", R.drawable.seller_bg_s_f8d1d1_c_2_a, R.color.color_e02020);
                    timeLl.setVisibility(View.VISIBLE);
                    weightLl.setVisibility(View.VISIBLE);
                    priceLl.setVisibility(View.VISIBLE);
                    if (data.getType() == 3 && data.getPriceType() == 2) {
                        countTitleTv.setText("总运费：");
                    } else {
                        countTitleTv.setText(mContext.getString(com.zendara.android.sellercommonlib.R.string.seller_way_bill_cost_settle));
                    }
                    break;
                case "7":
                    setPlanStatus("已取消", R.drawable.seller_bg_s_ececec_c_2_a, R.color.color_7e7e7e);
                    timeLl.setVisibility(View.GONE);
                    weightLl.setVisibility(View.GONE);
                    priceLl.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        } else if (data.getType() == 2) {
            carOwnerLl.setVisibility(View.GONE);
            //        待接单 1  待提货 2  待卸货3  待签收4  已签收5  已完成6   已取消7
            switch (data.getStatus()) {
                case "1":

                    setPlanStatus("待接单", R.drawable.seller_bg_s_daf1cf_c_2_a, R.color.color_37a800);

                    timeLl.setVisibility(View.GONE);
                    weightLl.setVisibility(View.GONE);
                    priceLl.setVisibility(View.GONE);
                    break;
                case "2":
                    setPlanStatus("待提货", R.drawable.seller_bg_s_d4f2f1_c_2_a, R.color.color_00a19c);

                    timeLl.setVisibility(View.GONE);
                    weightLl.setVisibility(View.GONE);
                    priceLl.setVisibility(View.GONE);
                    break;
                case "3":
                    setPlanStatus("待卸货", R.drawable.seller_bg_s_d6edfa_c_2_a, R.color.color_008edd);
                    timeLl.setVisibility(View.VISIBLE);
                    weightLl.setVisibility(View.VISIBLE);
                    priceLl.setVisibility(View.VISIBLE);
                    countTitleTv.setText("预估运费：");
                    break;
                case "4":
                    setPlanStatus("待签收", R.drawable.seller_bg_s_e9e8f8_c_2_a, R.color.color_746cc6);
                    timeLl.setVisibility(View.VISIBLE);
                    weightLl.setVisibility(View.VISIBLE);
                    priceLl.setVisibility(View.VISIBLE);
                    countTitleTv.setText("预估运费：");
                    break;
                case "5":
                    setPlanStatus("已签收", R.drawable.seller_bg_s_fae7f2_c_2_a, R.color.color_d0569e);
                    timeLl.setVisibility(View.VISIBLE);
                    weightLl.setVisibility(View.VISIBLE);
                    priceLl.setVisibility(View.VISIBLE);

                    countTitleTv.setText("结算运费：");
                    break;
                case "6":

                    setPlanStatus("已完成", R.drawable.seller_bg_s_f8d1d1_c_2_a, R.color.color_e02020);
                    timeLl.setVisibility(View.VISIBLE);
                    weightLl.setVisibility(View.VISIBLE);
                    priceLl.setVisibility(View.VISIBLE);

                    countTitleTv.setText("结算运费：");
                    break;
                case "7":
                    setPlanStatus("已取消", R.drawable.seller_bg_s_ececec_c_2_a, R.color.color_7e7e7e);
                    timeLl.setVisibility(View.GONE);
                    weightLl.setVisibility(View.GONE);
                    priceLl.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }

        // Type 4 shows the vehicle number as one plain text view and swaps oneTv's background. All
        // other types split the plate across two views.
        if (data.getType() == 4) {
            oneTv.setBackground(mContext.getResources().getDrawable(R.drawable.seller_bg_s_0066ff_c_2_a));
            tv_ship_num.setVisibility(View.VISIBLE);
            carLayoutRl.setVisibility(View.GONE);
            tv_ship_num.setText(data.getVehicleNo());

        } else {
            tv_ship_num.setVisibility(View.GONE);
            carLayoutRl.setVisibility(View.VISIBLE);
            oneTv.setBackground(mContext.getResources().getDrawable(R.drawable.seller_bg_s_000000_c_2_a));

            //车牌
            String car = data.getVehicleNo();
            if (!TextUtils.isEmpty(car)) {
                String carA = "";
                String carC = "";
                // Splits a plate as its first two characters plus the rest, so "XY1234" gives "XY"
                // and "1234". A plate of two characters or fewer leaves both views empty, but the
                // layout stays visible.
                if (car.length() > 2) {
                    carA = car.substring(0, 2);
                    carC = car.substring(2);
                }
                carNumATv.setText(carA);
                carNumCTv.setText(carC);
                carLayoutRl.setVisibility(View.VISIBLE);
            } else {
                carLayoutRl.setVisibility(View.GONE);
            }
        }

        //运单编号
        wbNumTv.setText(data.getOrderNo());

        //承运人
        if (data.getType() == 3) {
            nameTv.setText("示例物流");
            phoneTv.setText("");
        } else {
            if (TextUtils.isEmpty(data.getBrokerName())) {
                carOwnerLl.setVisibility(View.GONE);
            } else {
                nameTv.setText(data.getBrokerName());
                phoneTv.setText(phoneForm(data.getBrokerTel()));
            }
        }
        ExtendsBean extend = data.getExtend();
        // Prefers the shipper's capacity from the extend bean when it is non-empty, and otherwise
        // falls back to the bean's own takeCapacity. Either value is formatted and gets the
        // resolved unit appended.
        if (Objects.nonNull(data.getExtend()) && Objects.nonNull(extend.getShipperTakeCapacity()) && !TextUtils.isEmpty(extend.getShipperTakeCapacity())) {
            //        货物重量
            weightTv.setText(StringUtil.endStringFormat(extend.getShipperTakeCapacity()) + goodsWeightUnit);
        } else {
            //        货物重量
            weightTv.setText(StringUtil.endStringFormat(data.getTakeCapacity()) + goodsWeightUnit);
        }


        // A null total hides the price view. A value that is not numeric makes Double.valueOf
        // throw NumberFormatException, and because this sits outside the try block, the exception
        // leaves onBind.
        if (data.getTotalAmount() == null) {
            priceTv.setVisibility(View.GONE);
        } else {
            priceTv.setVisibility(View.VISIBLE);
            double totalAmount = Double.valueOf(data.getTotalAmount());
            priceTv.setText(NumberUtil.bigDecimalConvertStr(totalAmount, 2) + "元");
        }

        //  委托方 整包
        if (data.getType() == 3 && data.getPriceType() == 2 && (data.getStatus().equals("5") || data.getStatus().equals("6"))) {
            if (!TextUtils.isEmpty(data.getInvoiceAmount())) {
                priceTv.setVisibility(View.VISIBLE);
                priceTv.setText(NumberUtil.bigDecimalConvertStr2(Double.parseDouble(data.getInvoiceAmount())) + "元");
            }

        }
        //货物名称
        itemBillGoodsNameTv.setText(data.getGoodsName());

        //司机姓名
        driverNameTv.setText(data.getDriverName());
        //司机电话
        driverPhoneTv.setText(phoneForm(data.getDriverTel()));

        // The bottom bar is hidden on every bind.
        adapterBottomLl.setVisibility(View.GONE);
        // The listener is replaced on every bind and captures the final data, so a recycled row
        // always opens the detail for the bean currently bound to it.
        adapterWayBillLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouterUtil.getInstance().enterActivity("/sellerwaybilllib/OrderDetailActivity", "id", data.getId());
            }
        });
        // The try block exists because longToString declares ParseException. If anything in it
        // throws, the address and alias views after that point keep their previous binding's text.
        try {
            //运输时间
            String time  = longToString(data.getTakeTime(), "yyyy/MM/dd HH:mm");

            timeTv.setText(time);

            // A null address becomes an empty string, so a recycled row's old address is cleared
            // instead of kept.
            String downAddress = data.getUnloadAddr() != null ? data.getUnloadAddr() : "";
            String upAddress = data.getLoadAddr() != null ? data.getLoadAddr() : "";
            startAddressTv.setText(upAddress);
            endAddressTv.setText(downAddress);
            // An alias view is shown only when its text is non-empty, and is hidden otherwise.
            if (!TextUtils.isEmpty(data.getLoadAddrAlias())) {
                startAddressAliasTv.setVisibility(View.VISIBLE);
                startAddressAliasTv.setText(data.getLoadAddrAlias());
            } else {
                startAddressAliasTv.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(data.getUnloadAddrAlias())) {
                endAddressAliasTv.setVisibility(View.VISIBLE);
                endAddressAliasTv.setText(data.getUnloadAddrAlias());
            } else {
                endAddressAliasTv.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * An empty label hides the badge. The non-empty path sets text, background and color but does
     * not touch visibility; every caller in onBind passes a non-empty literal.
     */
    private void setPlanStatus(String planState, int bgColor, int fontColor) {
        if (!TextUtils.isEmpty(planState)) {
            planStateTv.setText(planState);
            planStateTv.setBackgroundResource(bgColor);
            // The color argument is a resource id, resolved to a color int here.
            planStateTv.setTextColor(mContext.getResources().getColor(fontColor));
        } else {
            planStateTv.setVisibility(View.GONE);
        }
    }

    /**
     * <li>讲时间类型数据转换为指定格式
     *
     * @param date   {@link Date} 待转的时间类型数据
     * @param format 要转换的格式
     * @return {@link String} 返回转换好的字符串
     */
    public static String dateToString(Date date, String format) {
        // TextUtils.isEmpty also catches a null format, so both null and "" fall back to the full
        // second-precision pattern. A new SimpleDateFormat is built on every call, using the
        // default locale and time zone.
        if (TextUtils.isEmpty(format)) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        DateFormat dateFormat = new SimpleDateFormat(format);
        return dateFormat.format(date);
    }

    /**
     * <li>讲长整型数据转换为 指定格式的 字符串
     *
     * @param date   {@link Long} 待转换的长整型数据
     * @param format {@link String} 要转换的日期格式
     * @return {@link String} 返回转换好的字符串
     * @throws ParseException {@link ParseException}
     */
    public String longToString(long date, String format)
            throws ParseException {
        // Unlike dateToString, this check calls equals on the format itself, so a null format
        // throws NullPointerException. Only "" falls back to the default.
        if (format.equals("")) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        // The millisecond value first goes through longToDate, then is formatted with the
        // requested pattern.
        Date f1 = longToDate(date, format);
        return dateToString(f1, format);
    }

    /**
     * <li>将普通字符串转为时间类型数据
     *
     * @param date   {@link String} 待转换的源数据
     * @param format {@link String} 格式
     * @return {@link Date}
     * @throws ParseException {@link ParseException}
     */
    public Date stringToDate(String date, String format)
            throws ParseException {
        // Parses with the given pattern and throws ParseException when the text does not match it.
        DateFormat dateFormat = new SimpleDateFormat(format);
        return dateFormat.parse(date);
    }


    /**
     * <li>讲长整型数据转换为时间类型数据（按 yyyy-MM-dd HH:mm:ss 转换，不使用 format）
     *
     * @param date   {@link Long} 待转换的长整型数据
     * @param format {@link String} 要转换的格式
     * @return {@link Date} 返回转换后的时间类型数据
     * @throws ParseException {@link ParseException}
     */
    public Date longToDate(long date, String format) throws ParseException {
        // The format argument is ignored. Formatting and re-parsing with a seconds-level pattern
        // drops the milliseconds: a value 1500 ms past a whole second comes back 500 ms earlier.
        return stringToDate(dateToString(new Date(date), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Numbers of 11 or more characters become 3-4-4 groups of the first 11, and any extra
     * characters are dropped: "12345678901" gives "123 4567 8901". Shorter numbers are returned
     * unchanged, and null stays null.
     */
    public static String phoneForm(String phone) {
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
