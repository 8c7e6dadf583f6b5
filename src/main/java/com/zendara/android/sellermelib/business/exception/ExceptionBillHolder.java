/*
 * Fills one row of the shared bill item layout from either a CancelBillBean or a BrokerModifyBean,
 * chosen by the type given at construction. onBind first resets the row's margins and background.
 * It then sets which button and message groups show for the type, and writes the order number,
 * status badge, addresses, goods and contact lines through setCancelView or setBrokerView. Contact
 * lines pass through setPhone, which colors the text after the first space. setStatus maps an
 * order status to a label, badge background and text color. ExceptionBillAdapter calls onBind
 * first and then overrides visibility and layout for its batch and later-page modes.
 */
package com.zendara.android.sellermelib.business.exception;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;

import com.zendara.android.commonlib.utils.DateUtil;
import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.sellercommonlib.bean.BrokerModifyBean;
import com.zendara.android.sellercommonlib.bean.CancelBillBean;
import com.zendara.android.sellercommonlib.databinding.LayoutExceptionBillItemBinding;
import com.zendara.android.sellermelib.R;

public class ExceptionBillHolder<T> extends BaseBindingViewHolder<View, T> {

    private LayoutExceptionBillItemBinding binding;
    /**
     * Layout mode: 2, 3 and 4 expect CancelBillBean data, and any other value expects
     * BrokerModifyBean data.
     */
    private int type;

    public ExceptionBillHolder(LayoutExceptionBillItemBinding binding, int type) {
        super(binding.getRoot());
        this.binding = binding;
        this.type = type;
    }

    public int getType() {
        return this.type;
    }

    /**
     * The new value takes effect on the next onBind call only; the row keeps its current content
     * until then.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void onBind(T data) {

        super.onBind(data);
        // Reset on every bind because the adapter's batch mode replaces these params and the
        // background on the same view, and a recycled row would otherwise keep them.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(DensityUtil.dp2px(binding.getRoot().getContext(), 14), 0, DensityUtil.dp2px(binding.getRoot().getContext(), 14), DensityUtil.dp2px(binding.getRoot().getContext(), 10));
        binding.getRoot().setLayoutParams(params);
        binding.linearLayout11.setBackground(binding.getRoot().getContext().getDrawable(R.drawable.seller_bg_s_ffffff_c_5_a));
        switch (type) {
            // Type 2 shows agree and reject. For sender type 1 the shipper is shown and for 3 the
            // driver; sender type 2 clears the line, and other sender types leave whatever text
            // the recycled view already held.
            case 2:
                binding.groupBillCancelBtn.setVisibility(View.VISIBLE);
                binding.groupBillCancelAgree.setVisibility(View.VISIBLE);
                binding.groupBillCancelReject.setVisibility(View.VISIBLE);
                binding.groupBillCancelCancel.setVisibility(View.GONE);
                binding.groupBillCancelReceiverMsg.setVisibility(View.GONE);
                binding.groupBillCancelMsg.setVisibility(View.GONE);
                // Throws ClassCastException unless the data is a CancelBillBean.
                CancelBillBean dat = (CancelBillBean) data;
                setCancelView(dat);
                binding.tvBillCancelInvokerTitle.setText("取消方：");
                switch (dat.getSenderType()) {
                    case 1 :
                        binding.tvBillCancelInvoker.setText(setPhone(dat.getShipperCname()+" " + StringUtil.phoneForm(dat.getShipperTel())));
                        break;
                    case 2 :
                        binding.tvBillCancelInvoker.setText("");
                        break;
                    case 3 :
                        binding.tvBillCancelInvoker.setText(setPhone(dat.getDriverName()+" " + StringUtil.phoneForm(dat.getDriverTel())));
                        break;
                }
                break;
            // Type 3 shows only the cancel group plus the message group. The invoker line always
            // shows the driver. The second line shows the sender by the same sender-type rules as
            // type 2, so other sender types keep the old text there.
            case 3:
                binding.groupBillCancelBtn.setVisibility(View.GONE);
                binding.groupBillCancelAgree.setVisibility(View.GONE);
                binding.groupBillCancelReject.setVisibility(View.GONE);
                binding.groupBillCancelCancel.setVisibility(View.VISIBLE);
                binding.groupBillCancelReceiverMsg.setVisibility(View.GONE);
                binding.groupBillCancelMsg.setVisibility(View.VISIBLE);
                dat = (CancelBillBean) data;
                setCancelView(dat);
                binding.tvBillCancelInvokerTitle.setText("司机：");
                binding.tvBillCancelInvoker.setText(setPhone(dat.getDriverName()+" " + StringUtil.phoneForm(dat.getDriverTel())));
                binding.tvBillCancelDriverTitle.setText("取消方：");
                switch (dat.getSenderType()) {
                    case 1 :
                        binding.tvBillCancelDriver.setText(setPhone(dat.getShipperCname()+" " + StringUtil.phoneForm(dat.getShipperTel())));
                        break;
                    case 2 :
                        binding.tvBillCancelDriver.setText("");
                        break;
                    case 3 :
                        binding.tvBillCancelDriver.setText(setPhone(dat.getDriverName()+" " + StringUtil.phoneForm(dat.getDriverTel())));
                        break;
                }
                break;
            // Type 4 shows the button group with only cancel inside and ignores sender type. The
            // shipper always goes in the second line and the driver in the invoker line.
            case 4:
                binding.groupBillCancelBtn.setVisibility(View.VISIBLE);
                binding.groupBillCancelAgree.setVisibility(View.GONE);
                binding.groupBillCancelReject.setVisibility(View.GONE);
                binding.groupBillCancelCancel.setVisibility(View.VISIBLE);
                binding.groupBillCancelReceiverMsg.setVisibility(View.GONE);
                binding.groupBillCancelMsg.setVisibility(View.VISIBLE);
                dat = (CancelBillBean) data;
                setCancelView(dat);
                binding.tvBillCancelDriverTitle.setText("发起方：");
                binding.tvBillCancelDriver.setText(setPhone(dat.getShipperCname()+" " + StringUtil.phoneForm(dat.getShipperTel())));
                binding.tvBillCancelInvokerTitle.setText("司机：");
                binding.tvBillCancelInvoker.setText(setPhone(dat.getDriverName()+" " + StringUtil.phoneForm(dat.getDriverTel())));

                break;
            // Any other type, 0 and 1 included, must carry BrokerModifyBean data. It shows the
            // receiver and message groups with no buttons.
            default:
                binding.groupBillCancelBtn.setVisibility(View.GONE);
                binding.groupBillCancelAgree.setVisibility(View.GONE);
                binding.groupBillCancelReject.setVisibility(View.GONE);
                binding.groupBillCancelCancel.setVisibility(View.GONE);
                binding.groupBillCancelReceiverMsg.setVisibility(View.VISIBLE);
                binding.groupBillCancelMsg.setVisibility(View.VISIBLE);
                BrokerModifyBean brokerDat = (BrokerModifyBean) data;
                setBrokerView(brokerDat);
                break;
        }
        // Cancel rows mirror the bean's checked flag. Broker rows leave the checkbox in whatever
        // state the recycled view held.
        if (data instanceof CancelBillBean)
            binding.cbBillCancelItem.setChecked(((CancelBillBean)data).isChecked());
    }


    /**
     * Colors from the first space through at most 14 characters, or to the end of the string. For
     * "Li 13800001111" (length 14), the space is at 2 and the end is min(16, 14) = 14, so "
     * 13800001111" is colored. Strings shorter than 11 characters get no color, and a null name or
     * number appears as "null" through concatenation.
     */
    private SpannableStringBuilder setPhone(String str) {
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        if (str.length() >= 11)
            builder.setSpan(new ForegroundColorSpan(binding.getRoot().getContext().getResources().getColor(R.color.color_0066ff)), str.indexOf(" "), Math.min(str.indexOf(" ")+14, str.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return builder;
    }
    /**
     * updateTime, when present, must be a decimal timestamp for Long.parseLong. When it is null,
     * the handling time keeps its previous text.
     */
    private void setBrokerView(BrokerModifyBean bean) {
        if (bean.getUpdateTime() != null)
            binding.tvHandleTime.setText(DateUtil.getTimeStampToStr(Long.parseLong(bean.getUpdateTime()),"yyyy/MM/dd"));
        binding.tvBillCancelNum.setText(bean.getOrderNo());
        setStatus(bean.getOrderStatus());
        binding.tvBillCancelAddrZ.setText(bean.getLoadAddr());
        binding.tvBillCancelAddrX.setText(bean.getUnloadAddr());
        binding.tvBillCancelGoodsName.setText(bean.getGoodsName());
        binding.tvBillCancelInvokerTitle.setText("原收款人：");
        binding.tvBillCancelInvoker.setText(setPhone(bean.getOldBrokerName()+" " + StringUtil.phoneForm(bean.getOldBrokerTel())));
        // New-broker statuses 1 to 4 each append a second tag after the default tag. Any other
        // value leaves only the default tag.
        String str = "(待审批)";
        switch (bean.getNewBrokerApprovalStatus()) {
            case 1 :
                str = "(待审批)(待审批)";
                break;
            case 2 :
                str = "(待审批)(审批中)";
                break;
            case 3 :
                str = "(待审批)(已同意)";
                break;
            case 4 :
                str = "(待审批)(已拒绝)";
                break;
        }
        binding.tvBillCancelReceiver.setText(setPhone(bean.getNewBrokerName()+" " + StringUtil.phoneForm(bean.getNewBrokerTel())+str));
        // Driver approval 2 and 3 get their own tags. Every other value, 1 included, shows the
        // default tag.
        str = "  (审批中)";
        switch (bean.getDriverApprovalStatus()) {
            case 2 :
                str = "  (已同意)";
                break;
            case 3 :
                str = "  (已拒绝)";
                break;
        }
        // setPhone colors a fixed 14 characters from the first space. So part of the appended tag
        // is also colored whenever the separator and the number take fewer than 14 characters.
        binding.tvBillCancelDriver.setText(setPhone(bean.getDriverName()+" " + StringUtil.phoneForm(bean.getDriverTel())+str));
    }

    /**
     * Statuses 1 to 7 each set a label, a badge background and a text color. Any other value, such
     * as the 0 from setCancelView, gives an empty label, black text and the status-1 background.
     */
    private void setStatus(int status) {
        String str = "";
        int color = R.color.color_000000;
        int resId = R.drawable.seller_bg_s_daf1cf_c_2_a;
        switch (status) {
            case 1:
                str = binding.getRoot().getContext().getString(R.string.seller_wb_statue_wait_for_accept);
                resId = R.drawable.seller_bg_s_daf1cf_c_2_a;
                color = R.color.color_37a800;
                break;
            case 2:
                str = binding.getRoot().getContext().getString(R.string.seller_wb_statue_wait_for_extract);
                resId = R.drawable.seller_bg_s_d4f2f1_c_2_a;
                color = R.color.color_00a19c;
                break;
            case 3:
                str = binding.getRoot().getContext().getString(R.string.seller_wb_statue_wait_for_unload);
                resId = R.drawable.seller_bg_s_d6edfa_c_2_a;
                color = R.color.color_008edd;
                break;
            case 4:
                str = binding.getRoot().getContext().getString(R.string.seller_wb_statue_wait_for_sign);
                resId = R.drawable.seller_bg_s_e9e8f8_c_2_a;
                color = R.color.color_746cc6;
                break;
            case 5:
                str = binding.getRoot().getContext().getString(R.string.seller_wb_statue_already_sign);
                resId = R.drawable.seller_bg_s_fae7f2_c_2_a;
                color = R.color.color_d0569e;
                break;
            case 6:
                str = binding.getRoot().getContext().getString(R.string.seller_wb_statue_already_finish);
                resId = R.drawable.seller_bg_s_f8d1d1_c_2_a;
                color = R.color.color_e02020;
                break;
            case 7:
                str = binding.getRoot().getContext().getString(R.string.seller_wb_statue_already_cancel);
                resId = R.drawable.seller_bg_s_ececec_c_2_a;
                color = R.color.color_7e7e7e;
                break;
        }
        binding.tvBillCancelStatus.setText(str);
        binding.tvBillCancelStatus.setBackgroundResource(resId);
        binding.tvBillCancelStatus.setTextColor(binding.getRoot().getContext().getResources().getColor(color));
    }

    /**
     * A null orderDTO shows "--" for both addresses and the goods, and resets the status view to
     * its default.
     */
    private void setCancelView(CancelBillBean bean) {
        // Same parsing rule as in setBrokerView: a null updateTime keeps the handling time's
        // previous text.
        if (bean.getUpdateTime() != null)
            binding.tvHandleTime.setText(DateUtil.getTimeStampToStr(Long.parseLong(bean.getUpdateTime()),"yyyy/MM/dd"));
        binding.tvBillCancelNum.setText(bean.getOrderNo());
        // Only the order number comes from the bean itself. Status, addresses and goods come from
        // the nested order.
        if (bean.getOrderDTO() != null) {
            setStatus(bean.getOrderDTO().getStatus());
            binding.tvBillCancelAddrZ.setText(bean.getOrderDTO().getLoadAddr());
            binding.tvBillCancelAddrX.setText(bean.getOrderDTO().getUnloadAddr());
            binding.tvBillCancelGoodsName.setText(bean.getOrderDTO().getGoodsName());
        }else{
            setStatus(0);
            binding.tvBillCancelAddrZ.setText("--");
            binding.tvBillCancelAddrX.setText("--");
            binding.tvBillCancelGoodsName.setText("--");
        }
    }
}
