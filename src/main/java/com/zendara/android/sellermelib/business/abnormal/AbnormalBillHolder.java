/*
 * Fills one waybill row from a WayBillBean.ListBean. The constructor looks up each child view
 * once, and onBind writes the order number, split plate, status label, goods, driver, formatted
 * phone and load/unload addresses. Because rows are recycled, onBind sets visibility, text and
 * hints on each pass instead of relying on layout defaults. The status label comes from
 * setLongPlanUI or setYunliUI through setPlanStatus, chosen by the item's type. The call button
 * hands the driver's raw phone and the stored mType to a WayBillDiyClickListener when one is set.
 */
package com.zendara.android.sellermelib.business.abnormal;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;

import com.zendara.android.commonlib.utils.cache.DefaultDicUtil;
import com.zendara.android.sellercommonlib.bean.WayBillBean;
import com.zendara.android.sellercommonlib.listeners.WayBillDiyClickListener;
import com.zendara.android.sellermelib.R;

public class AbnormalBillHolder extends BaseBindingViewHolder<View, WayBillBean.ListBean> {
    private Context mContext;
    /**
     * Display name of the goods weight unit, recomputed on every bind.
     */
    private String goodsWeightUnit;
    private TextView tvWBNo;
    private TextView tvWBNoTitle;
    private TextView tvCarNo;
    private View tvCarNoDecor;
    private TextView tvCarNoTail;
    private RelativeLayout rlCarNoRoot;
    private TextView tvPlanState;
    private TextView tvStartAddress;
    private TextView tvStartAddressAlias;
    private TextView tvEndAddress;
    private TextView tvEndAddressAlias;
    private TextView tvGoodsName;
    private LinearLayout llDriver;
    private TextView tvDriverTitle;
    private TextView tvDriverName;
    private TextView tvDriverPhone;
    private TextView tvCallDrive;
    /**
     * 2：运力
     */
    private int mType;
    /**
     * Root row view kept by the constructor; every child lookup below searches it.
     */
    public View itemView;

    /**
     * Resolves every child view once here, so binding never searches the view tree; tv_b is kept
     * as a plain View because only its visibility changes.
     */
    public AbnormalBillHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        this.mContext = itemView.getContext();
        this.tvWBNo = (TextView) itemView.findViewById(R.id.tv_wb_num);
        this.tvWBNoTitle = (TextView) itemView.findViewById(R.id.tv_one);
        this.tvCarNo = (TextView) itemView.findViewById(R.id.tv_a);
        this.tvCarNoDecor = itemView.findViewById(R.id.tv_b);
        this.tvCarNoTail = (TextView) itemView.findViewById(R.id.tv_c);
        this.rlCarNoRoot = (RelativeLayout) itemView.findViewById(R.id.rl_car_layout);
        this.tvPlanState = (TextView) itemView.findViewById(R.id.tv_plan_state);
        this.tvStartAddress = (TextView) itemView.findViewById(R.id.tv_plan_item_address_up);
        this.tvStartAddressAlias = (TextView) itemView.findViewById(R.id.tv_addr_alias);
        this.tvEndAddress = (TextView) itemView.findViewById(R.id.tv_plan_item_address_down);
        this.tvEndAddressAlias = (TextView) itemView.findViewById(R.id.tv_addr_alias_down);
        this.tvGoodsName = (TextView) itemView.findViewById(R.id.tv_item_bill_goods_name);
        this.llDriver = (LinearLayout) itemView.findViewById(R.id.ll_driver);
        this.tvDriverTitle = (TextView) itemView.findViewById(R.id.tv_driver_title);
        this.tvDriverName = (TextView) itemView.findViewById(R.id.tv_item_bill_driver_name);
        this.tvDriverPhone = (TextView) itemView.findViewById(R.id.tv_driver_phone);
        this.tvCallDrive = (TextView) itemView.findViewById(R.id.tv_call_drive);
    }


    @Override
    public void onBind(final WayBillBean.ListBean data) {
        super.onBind(data);
        // A null item returns before any view is touched, so the row keeps whatever the previous
        // bind left on it.
        if(data==null){
            return;
        }
        // Resolves the unit code through this dictionary category and falls back to the raw code
        // when the lookup gives null or empty text.
        this.goodsWeightUnit = DefaultDicUtil.getDic("hwzldwdm",data.getGoodsWeightUnit());
        if(TextUtils.isEmpty(this.goodsWeightUnit)){
            this.goodsWeightUnit = data.getGoodsWeightUnit();
        }
        int type = data.getType();
        // Saved so the call-button listener, which runs later, can pass the type of the item bound
        // last.
        mType = type;

        String vehicleNo = data.getVehicleNo();
        if (!TextUtils.isEmpty(vehicleNo)) {
            String suffix = "";
            String perfix = "";
            // The first two characters go to tvCarNo and the rest go to tvCarNoTail. For
            // example, "AB12345" becomes "AB" and "12345". A plate of two characters or fewer
            // shows empty text in both views, but the plate box is still shown.
            if (vehicleNo.length() > 2) {
                perfix = vehicleNo.substring(0, 2);
                suffix = vehicleNo.substring(2);
            }
            tvCarNo.setText(perfix);
            tvCarNoTail.setText(suffix);
            // The background is reapplied on every bind. When the plate is empty, only the outer
            // box is hidden and the inner views keep their earlier visibility.
            rlCarNoRoot.setBackground(mContext.getResources().getDrawable(R.drawable.seller_bg_s_f7b500_border_s_000000_w1_c_3_a));
            rlCarNoRoot.setVisibility(View.VISIBLE);
            tvCarNoTail.setVisibility(View.VISIBLE);
            tvCarNoDecor.setVisibility(View.VISIBLE);
        } else {
            rlCarNoRoot.setVisibility(View.GONE);
        }

        // Button text and section title are reset on every bind, since a recycled row may have
        // shown any item.
        tvCallDrive.setText(mContext.getString(R.string.seller_way_bill_connect_driver));

        tvDriverTitle.setText(R.string.seller_carrier_detail);
        tvWBNoTitle.setBackground(mContext.getResources().getDrawable(R.drawable.seller_bg_s_000000_c_2_a));
        // Type 2 goes to setYunliUI and types 1 and 3 to 9 go to setLongPlanUI; any other type
        // leaves the status label as the previous bind set it. Both paths switch on the status
        // String, so it must be non-null: a String switch on null throws NullPointerException, and
        // this call sits outside the try block.
        switch (type) {
            case 1:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                setLongPlanUI(data, type);
                break;
            case 2://运力
                setYunliUI(data, type);
                break;

        }
        this.tvWBNo.setText(data.getOrderNo());
        tvGoodsName.setText(data.getGoodsName());
        tvDriverName.setText(data.getDriverName());
        // The phone is grouped for display only; the listener below passes the raw number.
        tvDriverPhone.setText(phoneForm(data.getDriverTel()));
        tvCallDrive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // instanceof is false for null, so the listener fires only when it is a
                // WayBillDiyClickListener.
                if (rvItemDiyCViewClickListener != null && rvItemDiyCViewClickListener instanceof WayBillDiyClickListener) {
                    ((WayBillDiyClickListener) rvItemDiyCViewClickListener).onRvItemShowPhone(tvCallDrive, data.getDriverTel(), mType);
                }
            }

        });
        // Any exception in this block, such as a null status reaching equals, is printed and ends
        // the block, leaving the address views partly updated.
        try {
            String addrDown;
            // A null address is replaced by the hint string as real text; the route-mode-2 branch
            // below may instead clear the text and set a hint.
            if (data.getUnloadAddr() != null) {
                addrDown = data.getUnloadAddr();
            } else {
                addrDown = mContext.getResources().getString(R.string.seller_order_addr_down_hint);
            }

            String addrUp;
            if (data.getLoadAddr() != null) {
                addrUp = data.getLoadAddr();
            } else {
                addrUp = mContext.getResources().getString(R.string.seller_order_addr_up_hint);
            }


            // For route mode 2, statuses "1" and "2" show hints for both ends. Status "3" shows
            // the load address but only a hint for unload. Other statuses show both addresses.
            // setHint is visible only while the view's text is empty, so the text is cleared
            // first wherever a hint is shown.
            if (data.getRouteMode() == 2) {
                if (data.getStatus().equals("1") || data.getStatus().equals("2")) {
                    tvStartAddress.setText("");
                    tvStartAddress.setHint(R.string.seller_order_addr_up_hint);
                    tvStartAddressAlias.setVisibility(View.GONE);
                    tvEndAddress.setText("");
                    tvEndAddress.setHint(R.string.seller_order_addr_down_hint);
                    tvEndAddressAlias.setVisibility(View.GONE);
                } else {
                    tvStartAddress.setText(addrUp);
                    if (!TextUtils.isEmpty(data.getLoadAddrAlias())) {
                        tvStartAddressAlias.setVisibility(View.VISIBLE);
                        tvStartAddressAlias.setText(data.getLoadAddrAlias());
                    } else {
                        tvStartAddressAlias.setVisibility(View.GONE);
                    }
                    if (data.getStatus().equals("3")) {
                        tvEndAddress.setText("");
                        tvEndAddress.setHint(R.string.seller_order_addr_down_hint);
                        tvEndAddressAlias.setVisibility(View.GONE);
                    } else {
                        tvEndAddress.setText(addrDown);
                        if (!TextUtils.isEmpty(data.getUnloadAddrAlias())) {
                            tvEndAddressAlias.setVisibility(View.VISIBLE);
                            tvEndAddressAlias.setText(data.getUnloadAddrAlias());
                        } else {
                            tvEndAddressAlias.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                // Outside route mode 2 both ends always show text, using the hint string where the
                // address was null. Each alias view appears only when its alias is non-empty.
                tvStartAddress.setText(addrUp);
                tvEndAddress.setText(addrDown);
                if (!TextUtils.isEmpty(data.getLoadAddrAlias())) {
                    tvStartAddressAlias.setVisibility(View.VISIBLE);
                    tvStartAddressAlias.setText(data.getLoadAddrAlias());
                } else {
                    tvStartAddressAlias.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(data.getUnloadAddrAlias())) {
                    tvEndAddressAlias.setVisibility(View.VISIBLE);
                    tvEndAddressAlias.setText(data.getUnloadAddrAlias());
                } else {
                    tvEndAddressAlias.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 运力
     *
     * @param data bean
     * @param type type
     */
    private void setYunliUI(WayBillBean.ListBean data, int type) {
        // Statuses "1" to "7" each map to a label text, background and text color. Any other
        // status returns without touching the label, so the label keeps the previous bind's look.
        String status = data.getStatus();
        switch (status) {
            case "1":
                setPlanStatus(mContext.getString(R.string.seller_wb_statue_wait_for_accept), R.drawable.seller_bg_s_daf1cf_c_2_a, R.color.color_37a800);
                break;
            case "2":
                setPlanStatus(mContext.getString(R.string.seller_wb_statue_wait_for_extract), R.drawable.seller_bg_s_d4f2f1_c_2_a, R.color.color_00a19c);
                break;
            case "3":
                setPlanStatus(mContext.getString(R.string.seller_wb_statue_wait_for_unload), R.drawable.seller_bg_s_d6edfa_c_2_a, R.color.color_008edd);
                break;
            case "4":
                setPlanStatus(mContext.getString(R.string.seller_wb_statue_wait_for_sign), R.drawable.seller_bg_s_e9e8f8_c_2_a, R.color.color_746cc6);
                break;
            case "5":
                setPlanStatus(mContext.getString(R.string.seller_wb_statue_already_sign), R.drawable.seller_bg_s_fae7f2_c_2_a, R.color.color_d0569e);
                break;
            case "6":
                setPlanStatus(mContext.getString(R.string.seller_wb_statue_already_finish), R.drawable.seller_bg_s_f8d1d1_c_2_a, R.color.color_e02020);
                break;
            case "7":
                setPlanStatus(mContext.getString(R.string.seller_wb_statue_already_cancel), R.drawable.seller_bg_s_ececec_c_2_a, R.color.color_7e7e7e);
                break;

        }

    }


    /**
     * 按状态设置标签(非运力类型)
     *
     * @param data bean
     * @param type type
     */
    private void setLongPlanUI(WayBillBean.ListBean data, int type) {
        // Uses the same status table as setYunliUI. For example, status "3" gives the
        // wait-for-unload text on the d6edfa background with color_008edd text.
        String status = data.getStatus();
        switch (status) {
            case "1":
                setPlanStatus(mContext.getString(R.string.seller_wb_statue_wait_for_accept), R.drawable.seller_bg_s_daf1cf_c_2_a, R.color.color_37a800);
                break;
            case "2":
                setPlanStatus(mContext.getString(R.string.seller_wb_statue_wait_for_extract), R.drawable.seller_bg_s_d4f2f1_c_2_a, R.color.color_00a19c);
                break;
            case "3":
                setPlanStatus(mContext.getString(R.string.seller_wb_statue_wait_for_unload), R.drawable.seller_bg_s_d6edfa_c_2_a, R.color.color_008edd);
                break;
            case "4":
                setPlanStatus(mContext.getString(R.string.seller_wb_statue_wait_for_sign), R.drawable.seller_bg_s_e9e8f8_c_2_a, R.color.color_746cc6);
                break;
            case "5":
                setPlanStatus(mContext.getString(R.string.seller_wb_statue_already_sign), R.drawable.seller_bg_s_fae7f2_c_2_a, R.color.color_d0569e);
                break;
            case "6":
                setPlanStatus(mContext.getString(R.string.seller_wb_statue_already_finish), R.drawable.seller_bg_s_f8d1d1_c_2_a, R.color.color_e02020);
                break;
            case "7":
                setPlanStatus(mContext.getString(R.string.seller_wb_statue_already_cancel), R.drawable.seller_bg_s_ececec_c_2_a, R.color.color_7e7e7e);
                break;

        }

    }


    /**
     * 根据支付状态设置按钮颜色和可用性
     */
    private void applyPayStatus(final int type, TextView tvPlanState, int payFeeStatus, int status, int routeMode, int payFeeUnit) {
        // The tvPlanState parameter hides the field of the same name, so this changes whichever
        // view is passed in. Type 3 always disables the label with color_400066ff. For other
        // types, status 1 or 3, or type 7 or 8, also disable it.
        if (type == 3) {
            tvPlanState.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
            tvPlanState.setEnabled(false);
        } else {
            if (status == 1 || status == 3
                    || type == 7 || type == 8) {
                tvPlanState.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
                tvPlanState.setEnabled(false);
            } else {
                // Pay status 0 or 2 enables the label with color_0066ff, except route mode 4 with
                // payFeeUnit of 4 or less, which disables it. Pay status 1 or 3 disables it, and
                // any other value leaves color and enabled state unchanged. Example: type 1,
                // status 2, payFeeStatus 0, routeMode 4 and payFeeUnit 3 give a disabled label.
                switch (payFeeStatus) {
                    case 0:
                        if (routeMode == 4) {
                            if (payFeeUnit > 4) {
                                tvPlanState.setTextColor(mContext.getResources().getColor(R.color.color_0066ff));
                                tvPlanState.setEnabled(true);

                            } else {
                                tvPlanState.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
                                tvPlanState.setEnabled(false);
                            }

                        } else {
                            tvPlanState.setTextColor(mContext.getResources().getColor(R.color.color_0066ff));
                            tvPlanState.setEnabled(true);

                        }
                        break;
                    case 1:
                        tvPlanState.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
                        tvPlanState.setEnabled(false);
                        break;
                    case 2:
                        if (routeMode == 4) {
                            if (payFeeUnit > 4) {
                                tvPlanState.setTextColor(mContext.getResources().getColor(R.color.color_0066ff));
                                tvPlanState.setEnabled(true);

                            } else {
                                tvPlanState.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
                                tvPlanState.setEnabled(false);
                            }

                        } else {
                            tvPlanState.setTextColor(mContext.getResources().getColor(R.color.color_0066ff));
                            tvPlanState.setEnabled(true);
                        }
                        break;
                    case 3:
                        tvPlanState.setTextColor(mContext.getResources().getColor(R.color.color_400066ff));
                        tvPlanState.setEnabled(false);
                        break;
                }

            }
        }

    }


    /**
     * 设置状态标签的文字、背景和颜色
     */
    private void setPlanStatus(String state, int background, int color) {
        // color is a resource id, so getColor resolves it to a color value before setTextColor,
        // which expects the color itself.
        tvPlanState.setText(state);
        tvPlanState.setBackgroundResource(background);
        tvPlanState.setTextColor(mContext.getResources().getColor(color));
    }

    /**
     * Null gives null, and strings under 11 characters come back unchanged. Longer strings are cut
     * to their first 11 characters and split 3-4-4. For example, "12345678901" becomes "123 4567
     * 8901", and so does "123456789012".
     */
    public String phoneForm(String str) {
        if (str == null) {
            return null;
        } else {
            if (str.length() < 11) {
                return str;
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append(str.substring(0, 3)).append(" ").append(str.substring(3, 7))
                        .append(" ").append(str.substring(7, 11));
                return sb.toString();
            }
        }
    }


}
