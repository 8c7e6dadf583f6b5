/*
 * Filter panel for a waybill list. It gathers load and unload addresses, a waybill state, a date
 * range, a set of payment states and an application-state tag, and passes them to an
 * OnFilterClickListener when the confirm view is tapped. generateCustomView looks up the inflated
 * views and wires them. After that, onClick and the two group listeners keep the selection in
 * fields such as waybillStatus, type, startDate, endDate and the isClick flags. Dates are not
 * picked here: tapping a date view only calls onStartDate or onEndDate, and the host must feed the
 * chosen string back through setStartDate or setEndDate. confirmFilter validates the fields and
 * turns them into the callback arguments, and resetFilter returns every field and view to its
 * default.
 */
package com.zendara.android.popdialoglib;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cc.solrevel.zflowlayoutlib.FlowLayout;
import cc.solrevel.zflowlayoutlib.tag.TagAdapter;
import cc.solrevel.zflowlayoutlib.tag.TagFlowLayout;
import cc.solrevel.zpopupwindowlib.ZPopupWindow;

import com.zendara.android.commonlib.bean.DicBean;
import com.zendara.android.commonlib.utils.ConstantsUtil;
import com.zendara.android.commonlib.utils.DateUtil;
import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.commonlib.utils.ToastUtil;
import com.zendara.android.commonlib.utils.cache.UserUtil;
import com.zendara.android.popdialoglib.view.LineWrapRadioGroup;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 运单的筛选弹窗
 **/
public class WaybillFilterPopupWindow extends ZPopupWindow implements  View
    .OnClickListener  {

    /**
     * Used for resources, toasts, the inflater and analytics; the view-building method uses its
     * own context parameter instead of this field.
     */
    private final Context context;


    private EditText etLoadAddr;
    private EditText etUnloadAddr;
    private LineWrapRadioGroup rgWaybillState;
    private TextView tvStartDate;
    private TextView tvEndDate;
    private TextView tvPaymentAll;
    private TextView tvNoPayment;
    private TextView tvPartialPayment;
    private TextView tvSettle;
    private TextView tvReset;
    private TextView tvConfirm;
    private TextView tvDismiss;
    /**
     * The four isClick flags model a multi-select in which "all" excludes the other three. All
     * start false, so before any tap confirmFilter sends an empty payment-state string, the same
     * as when "all" is chosen.
     */
    private boolean isClickPaymentAll;
    private boolean isClickNoPayment;
    private boolean isClickPartialPayment;
    private boolean isClickSettle;
    /**
     * Waybill state code sent on confirm. 1 matches the rb_all button, and only the checked-change
     * listener changes it.
     */
    private int waybillStatus = 1;
    private OnFilterClickListener onFilterClickListener;
    private String startDate;
    private String endDate;
    private List<Integer> payStatus =null;
    /**
     * Code of the selected application-state tag; "0" is the code of the first entry that setData
     * builds.
     */
    private String type = "0";
    private TagFlowLayout mZFlowLayoutType;
    /**
     * Raw list of DicBean entries behind the tag layout. The tag listener reads it by click
     * position, so it must stay in the same order as the adapter.
     */
    private List typeList;
    private RadioButton rbAll;

    public WaybillFilterPopupWindow(Context context) {
        super(context);
        this.context = context;
        // Height is the full screen height and width is the screen width less 65dp, so a strip of
        // the screen stays uncovered.
        setHeight(DensityUtil.getScreenH(context));
        setWidth(DensityUtil.getScreenW(context) - DensityUtil.dp2px(context,65));
    }

    @Override
    protected View generateCustomView(Context context) {
        View view = View.inflate(context, R.layout
            .seller_layout_waybill_filter, null);
        etLoadAddr = (EditText) view.findViewById(R.id.et_load_addr);
        etUnloadAddr = (EditText) view.findViewById(R.id.et_unload_addr);
        rgWaybillState = (LineWrapRadioGroup) view.findViewById(R.id
            .rg_waybill_state);
        tvStartDate = (TextView) view.findViewById(R.id.tv_start_date);
        tvEndDate = (TextView) view.findViewById(R.id.tv_end_date);
        tvPaymentAll = (TextView) view.findViewById(R.id.tv_payment_all);
        tvNoPayment = (TextView) view.findViewById(R.id.tv_no_payment);
        tvPartialPayment = (TextView) view.findViewById(R.id
            .tv_partial_payment);
        tvSettle = (TextView) view.findViewById(R.id.tv_settle);
        tvReset = (TextView) view.findViewById(R.id.tv_reset);
        tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        tvDismiss = (TextView) view.findViewById(R.id.tv_dismiss);
        rbAll = (RadioButton) view.findViewById(R.id.rb_all);
        mZFlowLayoutType = (TagFlowLayout) view
            .findViewById(R.id.flow_pay_status);
        // Listeners are attached only after every view field is assigned, because initListener
        // dereferences them all.
        initListener();
        return view;
    }


    private void initListener() {
        tvPaymentAll.setOnClickListener(this);
        tvNoPayment.setOnClickListener(this);
        tvPartialPayment.setOnClickListener(this);
        tvSettle.setOnClickListener(this);
        tvReset.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        tvStartDate.setOnClickListener(this);
        tvEndDate.setOnClickListener(this);
        tvDismiss.setOnClickListener(this);
        rgWaybillState
            .setOnCheckedChangeListener(new RadioGroup
                .OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int
                        checkedId) {
                        // Maps each radio button to a state code. The codes are not in button
                        // order (signed is 12, finished 11, cancelled 13), and an unmatched id
                        // leaves the previous value in place.
                        if (checkedId == R.id.rb_all) {
                            waybillStatus = 1;
                        } else if (checkedId == R.id.rb_wait_order) {
                            waybillStatus = 2;
                        } else if (checkedId == R.id.rb_transport) {
                            waybillStatus = 4;
                        } else if (checkedId == R.id.rb_wait_sign) {
                            waybillStatus = 5;
                        } else if (checkedId == R.id.rb_signed) {
                            waybillStatus = 12;
                        } else if (checkedId == R.id.rb_finish) {
                            waybillStatus = 11;
                        } else if (checkedId == R.id.rb_cancel) {
                            waybillStatus = 13;
                        }
                    }
                });

        mZFlowLayoutType.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Nothing happens until setPayStatusType has supplied a list; position indexes the
                // list passed there.
                if (typeList != null){
                    type = ((DicBean)typeList.get(position)).getCode();
                    String eventId = null;

                    // Analytics events fire only for positions 1 and 2, which in the setData list
                    // are "未申请" and "已申请". Tapping position 0 only updates type.
                    if (position == 1) {
                        eventId = ConstantsUtil.CLICK_SCREEN_NO_APPLY;
                        umengBuriedPoint(eventId);
                    } else if (position == 2) {
                        eventId = ConstantsUtil.CLICK_SCREEN_APPLYED;
                        umengBuriedPoint(eventId);
                    }
                }
                return false;
            }
        });

    }

    //设置默认的申请状态选项
    public void setData(){
        // The three entries carry codes "0", "1" and "2". resetFilter calls this method to rebuild
        // the tags, which also reselects the first one.
        List<DicBean> mapList = new ArrayList<>();
        mapList.add(new DicBean("0", "全部"));
        mapList.add(new DicBean("1", "未申请"));
        mapList.add(new DicBean("2", "已申请"));

        this.setPayStatusType(mapList);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.tv_reset) {
            resetFilter();
        } else if (vId == R.id.tv_confirm) {
            confirmFilter();
        } else if (vId == R.id.tv_payment_all) {
            // Choosing "all" clears the three specific payment states and highlights only the
            // "all" view.
            if (payStatus != null){
                payStatus.clear();
            }
            isClickPaymentAll = true;
            isClickNoPayment = false;
            isClickPartialPayment = false;
            isClickSettle = false;
            tvPaymentAll.setTextColor(context.getResources().getColor(R
                .color.color_0066ff));
            tvNoPayment.setTextColor(context.getResources().getColor(R.color
                .color_000000));
            tvPartialPayment.setTextColor(context.getResources().getColor(R
                .color.color_000000));
            tvSettle.setTextColor(context.getResources().getColor(R.color
                .color_000000));
        } else if (vId == R.id.tv_no_payment) {
            // Each specific payment state toggles, and selecting one turns "all" off. Deselecting
            // the last of the three turns "all" back on: with only "no payment" on, tapping it
            // again re-highlights "all".
            if (isClickNoPayment) {
                tvNoPayment.setTextColor(context.getResources().getColor(R
                    .color.color_000000));
                isClickNoPayment = false;
                if (!isClickSettle && !isClickPartialPayment) {
                    isClickPaymentAll = true;
                    tvPaymentAll.setTextColor(context.getResources().getColor
                        (R.color.color_0066ff));
                }
            } else {
                tvNoPayment.setTextColor(context.getResources().getColor(R
                    .color.color_0066ff));
                tvPaymentAll.setTextColor(context.getResources().getColor(R
                    .color.color_000000));
                isClickPaymentAll = false;
                isClickNoPayment = true;
            }
        } else if (vId == R.id.tv_partial_payment) {
            if (isClickPartialPayment) {
                tvPartialPayment.setTextColor(context.getResources().getColor
                    (R.color.color_000000));
                isClickPartialPayment = false;
                if (!isClickSettle && !isClickNoPayment) {
                    isClickPaymentAll = true;
                    tvPaymentAll.setTextColor(context.getResources().getColor
                        (R.color.color_0066ff));
                }
            } else {
                tvPartialPayment.setTextColor(context.getResources().getColor(R
                    .color.color_0066ff));
                tvPaymentAll.setTextColor(context.getResources().getColor(R
                    .color.color_000000));
                isClickPaymentAll = false;
                isClickPartialPayment = true;
            }
        } else if (vId == R.id.tv_settle) {
            if (isClickSettle) {
                tvSettle.setTextColor(context.getResources().getColor(R.color
                    .color_000000));
                isClickSettle = false;
                if (!isClickNoPayment && !isClickPartialPayment) {
                    isClickPaymentAll = true;
                    tvPaymentAll.setTextColor(context.getResources().getColor
                        (R.color.color_0066ff));
                }
            } else {
                tvSettle.setTextColor(context.getResources().getColor(R.color
                    .color_0066ff));
                tvPaymentAll.setTextColor(context.getResources().getColor(R
                    .color.color_000000));
                isClickPaymentAll = false;
                isClickSettle = true;
            }
        } else if (vId == R.id.tv_start_date) {
            if (onFilterClickListener != null) {
                onFilterClickListener.onStartDate();
            }
        } else if (vId == R.id.tv_end_date) {
            if (onFilterClickListener != null) {
                onFilterClickListener.onEndDate();
            }
        } else if (vId == R.id.tv_dismiss) {
            if (onFilterClickListener != null) {
                onFilterClickListener.onDismiss();
            }
        }
    }

    /**
     * 支付状态
     */
    public WaybillFilterPopupWindow setPayStatusType(List<DicBean> typeList) {
        // type is reset to "0" whatever the first entry's code is, so it matches the preselected
        // tag only when that code is "0".
        type = "0";
        this.typeList = typeList;
        final LayoutInflater inflater = LayoutInflater.from(context);
        TagAdapter tagAdapter = new TagAdapter<DicBean>(typeList) {
            @Override
            public View getView(FlowLayout parent, int position, DicBean o) {
                TextView tv = (TextView) inflater.inflate(R.layout
                        .seller_layout_tag_text, mZFlowLayoutType,
                    false);
                tv.setText(o.getName());
                return tv;
            }
        };
        mZFlowLayoutType.setAdapter(tagAdapter);
        // An empty list leaves no tag selected; otherwise the first tag is shown as selected.
        if (typeList.size() > 0) {
            tagAdapter.setSelectedList(0);
        }
        return this;
    }

    private void confirmFilter() {
        long finalStartDate = 0;
        long finalEndDate = 0;
        String loadAddr = etLoadAddr.getText().toString();
        // An address of exactly one character is rejected while an empty one passes, so "" and
        // "AB" go through and "A" shows a toast. Each failed check returns before the listener is
        // called, leaving the panel open.
        if (!TextUtils.isEmpty(loadAddr) && loadAddr.length() <= 1) {
            ToastUtil.shortToast(context, context.getResources().getString(R
                .string.seller_load_addr_least_2_word));
            return;
        }
        String unloadAddr = etUnloadAddr.getText().toString();
        if (!TextUtils.isEmpty(unloadAddr) && unloadAddr.length() <= 1) {
            ToastUtil.shortToast(context, context.getResources().getString(R
                .string.seller_unload_addr_least_2_word));
            return;
        }
        // Requires both dates or neither; one without the other is refused.
        if (!TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate) || !TextUtils.isEmpty(endDate) && TextUtils
            .isEmpty(startDate)) {
            ToastUtil.shortToast(context, context.getResources().getString
                (R.string.seller_please_input_start_date_and_end_date));
            return;
        }
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            // Both strings must follow the yyyy/MM/dd pattern, and setStartDate and setEndDate
            // store them as given. With no dates both bounds stay 0.
            finalStartDate = DateUtil.getStringToDate(startDate, "yyyy/MM/dd");
            finalEndDate = DateUtil.getStringToDate(endDate, "yyyy/MM/dd");
            if (finalStartDate > finalEndDate) {
                ToastUtil.shortToast(context, context.getResources()
                    .getString(R.string
                        .seller_start_date_not_greater_end_date));
                return;
            }
            // Adds 86,399,999 (one day of milliseconds less one), moving the end bound from the
            // start of the chosen day to its last millisecond. A start equal to the end day
            // therefore still covers that whole day, and the product fits in an int.
            finalEndDate = finalEndDate + 1000 * 60 * 60 * 24 - 1;
        }

        // Builds a comma-separated code list only when "all" is off: "no payment" is 1, "partial"
        // 2 and "settled" 3. Choosing the first and third gives "1,3"; with "all" on the result is
        // "".
        StringBuilder sb = new StringBuilder();
        if (!isClickPaymentAll){
            if (isClickNoPayment){
                sb.append(1);
            }
            if (isClickPartialPayment){
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(2);
            }
            if (isClickSettle){
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(3);
            }
        }

        // Without a listener the validated values are dropped and nothing else happens.
        if (onFilterClickListener != null) {
            onFilterClickListener.onConfirm(loadAddr, unloadAddr,
                finalStartDate,
                finalEndDate, waybillStatus, sb.toString(), type);
        }
    }

    private void resetFilter() {
        etLoadAddr.setText("");
        etUnloadAddr.setText("");
        // The stored dates must be cleared here because setStartDate and setEndDate ignore empty
        // input and so cannot clear them.
        startDate = null;
        endDate = null;
        tvStartDate.setText(context.getResources().getString(R.string
            .seller_start_date));
        tvStartDate.setTextColor(context.getResources().getColor(R.color
            .color_999999));
        tvEndDate.setText(context.getResources().getString(R.string
            .seller_end_date));
        tvEndDate.setTextColor(context.getResources().getColor(R.color
            .color_999999));
        // waybillStatus is not assigned here; it returns to 1 only if checking rbAll reaches the
        // group's checked-change listener.
        rbAll.setChecked(true);
        isClickPaymentAll = true;
        isClickNoPayment = false;
        isClickPartialPayment = false;
        isClickSettle = false;
        tvPaymentAll.setTextColor(context.getResources().getColor(R.color
            .color_0066ff));
        tvNoPayment.setTextColor(context.getResources().getColor(R.color
            .color_000000));
        tvPartialPayment.setTextColor(context.getResources().getColor(R
            .color.color_000000));
        tvSettle.setTextColor(context.getResources().getColor(R.color
            .color_000000));
        // setData below rebuilds the tag adapter and sets type to "0" again, so the tag view
        // matches this value.
        type = "0";
        setData();
    }

    /**
     * Empty input is ignored, leaving any earlier date in place. The string is stored as is and
     * parsed only in confirmFilter.
     */
    public void setStartDate(String startDate) {
        if (TextUtils.isEmpty(startDate)){
            return;
        }
        this.startDate = startDate;
        tvStartDate.setText(startDate);
        tvStartDate.setTextColor(context.getResources().getColor(R.color
            .color_0066ff));
    }

    public void setEndDate(String endDate) {
        if (TextUtils.isEmpty(endDate)){
            return;
        }
        this.endDate = endDate;
        tvEndDate.setText(endDate);
        tvEndDate.setTextColor(context.getResources().getColor(R.color
            .color_0066ff));
    }


    /**
     * 公用的友盟统计事件
     */
    public void umengBuriedPoint(String eventId) {
        HashMap<String, Object> map = new HashMap<>();
        // Every event carries the current user's id under the key "userId".
        map.put("userId", UserUtil.getUserInfo().getUserId());
        MobclickAgent.onEventObject(context, eventId, map);
    }

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    public void setOnFilterClickListener(OnFilterClickListener
                                             onFilterClickListener) {
        this.onFilterClickListener = onFilterClickListener;
    }


    /**
     * onConfirm receives the addresses as typed, the date bounds (0 when no range is set), the
     * waybill state code, the payment code list and the tag code. The other three methods only
     * report taps.
     */
    public interface OnFilterClickListener {
        void onConfirm(String loadAddress, String unloadAddress, long
            startDate, long
            endDate, int waybillStatus, String payStatus, String type);

        void onDismiss();

        void onStartDate();

        void onEndDate();
    }

}
