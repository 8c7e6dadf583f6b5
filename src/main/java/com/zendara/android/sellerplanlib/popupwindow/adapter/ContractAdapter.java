/*
 * Turns each CompanyBean into a contract card in the seller_item_contract layout, using one holder
 * type whose views ContractHolderBinding looks up once. onBindItemViewHolder fills, in order, the
 * expiry state, the company name with an optional finance icon, the service rate, the InsRate
 * line, the invoicing setting and the contract period, greying each label with color_999999. The
 * type field switches two rules: expiry fading for types 2 and 5, and hiding the invoicing and
 * service-rate lines for type 3 when checkPay is "3". Holders are recycled, so a view that a
 * branch leaves untouched keeps what an earlier row set.
 */
package com.zendara.android.sellerplanlib.popupwindow.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;

import com.zendara.android.bean.CompanyBean;
import com.zendara.android.commonlib.utils.DateUtil;
import com.zendara.android.commonlib.utils.cache.UserUtil;
import com.zendara.android.sellerplanlib.R;

import java.util.List;
import java.util.Objects;

public class ContractAdapter extends BaseRvAdapter<CompanyBean> {

    /**
     * Used only to look up the grey label colour; inflation and the icon use the views' own
     * context.
     */
    private final Context mContext;
    private final int EMPTY_VIEW = 1;//空布局
    private final int NORMAL_VIEW = 2;//常规布局

    /**
     * Stays 0 with the two-argument constructor, which turns off both type rules.
     */
    private int type;

    public ContractAdapter(List<CompanyBean> list, Context context) {
        super(list);
        this.mContext = context;
    }

    public ContractAdapter(List<CompanyBean> list, Context context, int type) {
        super(list);
        this.mContext = context;
        this.type = type;
    }


    @Override
    public BaseBindingViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.seller_item_contract, parent, false);
        return new ContractHolderBinding(view);
    }

    @Override
    public void onBindItemViewHolder(BaseBindingViewHolder holder, int position) {
        ContractHolderBinding contractHolderBinding = (ContractHolderBinding) holder;
        CompanyBean bean = getData().get(position);

        //过期
        if (type == 5 || type == 2) {
            // Other types skip this block entirely. endTime must be epoch milliseconds as a
            // decimal string, because Long.parseLong throws NumberFormatException on anything
            // else.
            if (!TextUtils.isEmpty(bean.getEndTime())) {
                if (System.currentTimeMillis() > Long.parseLong(bean.getEndTime())) {
                    // Expired rows fade to 30%, stop taking clicks and show the expiry label; both
                    // else branches undo all three so a recycled holder is restored.
                    contractHolderBinding.itemView.setAlpha(0.3f);
                    contractHolderBinding.itemView.setClickable(false);
                    contractHolderBinding.tvExpire.setVisibility(View.VISIBLE);

                } else {
                    contractHolderBinding.itemView.setAlpha(1f);
                    contractHolderBinding.itemView.setClickable(true);
                    contractHolderBinding.tvExpire.setVisibility(View.GONE);
                }
            } else {

                contractHolderBinding.itemView.setAlpha(1f);
                contractHolderBinding.itemView.setClickable(true);
                contractHolderBinding.tvExpire.setVisibility(View.GONE);
            }
        }

        //公司名
        if (!TextUtils.isEmpty(bean.getName())) {

            contractHolderBinding.mTvCompany.setText(bean.getName());
            // The icon needs both the company's finance support and the current user's finance
            // display flag.
            if (!bean.isSupportFinance() || !UserUtil.getUserInfo().isDisplayFinance()) {
                contractHolderBinding.mTvCompany.setText(bean.getName());
            } else {
                // Two trailing spaces: one is a gap and the other is replaced by the icon. For
                // name "ABC" the text is "ABC  " (length 5) and the span covers index 4 to 5, the
                // last space.
                SpannableString ss = new SpannableString(bean.getName() + "  ");
                Drawable d = ContextCompat.getDrawable(holder.getItemView().getContext(),
                        com.zendara.android.sellercommonlib.R.mipmap.seller_icon_finance_tag);
                d = Objects.requireNonNull(d);
                // ImageSpan measures and draws the drawable by its bounds, so without this the
                // icon would take zero size.
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                ImageSpan span = new ImageSpan(d);
                ss.setSpan(span, bean.getName().length() + 1, bean.getName().length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                contractHolderBinding.mTvCompany.setText(ss);
            }

        }

        //服务费
        if (!TextUtils.isEmpty(bean.getServiceRate())) {

            // The prefix 服务费率： is five characters, so range 0 to 4 greys the label and leaves the
            // colon uncoloured. For rate "6" the text is 服务费率：6%, which is eight characters, and
            // the length check passes for any rate.
            String serviceRatio = "服务费率：" + bean.getServiceRate() + "%";
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(serviceRatio);
            if (serviceRatio.length() >= 5) {
                spannableStringBuilder.setSpan(
                        new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_999999)),
                        0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            contractHolderBinding.mTvServiceRatio.setText(spannableStringBuilder);
            contractHolderBinding.mTvServiceRatio.setVisibility(View.VISIBLE);
        } else {
            // The check-pay block below may still set this view VISIBLE again.
            contractHolderBinding.mTvServiceRatio.setVisibility(View.GONE);
        }

        //大易宝费率
        if (!Objects.isNull(bean.getInsRate()) && !TextUtils.isEmpty(bean.getInsRate())) {

            // 大易宝费率： is six characters; range 0 to 5 greys the label but not the colon.
            String insuranceRatio = "大易宝费率：" + bean.getInsRate() + "%";
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(insuranceRatio);
            if (insuranceRatio.length() >= 5) {
                spannableStringBuilder.setSpan(
                        new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_999999)),
                        0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            contractHolderBinding.mTvInsureRatio.setText(spannableStringBuilder);
            contractHolderBinding.mTvInsureRatio.setVisibility(View.VISIBLE);
        } else {
            contractHolderBinding.mTvInsureRatio.setVisibility(View.GONE);
        }

        //开票设置
        if (!TextUtils.isEmpty(bean.getCheckPay())) {

            String drawerSet = "开票设置：";

            // Codes other than 0, 1 and 2, including "3", leave only the prefix 开票设置：.
            switch (bean.getCheckPay()) {
                case "0":
                    drawerSet = drawerSet + "先票后款（票后支付）";
                    break;
                case "1":
                    drawerSet = drawerSet + "先款后票";
                    break;
                case "2":
                    drawerSet = drawerSet + "先票后款（票前支付服务费）";
                    break;
            }

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(drawerSet);
            if (drawerSet.length() >= 5) {
                spannableStringBuilder.setSpan(
                        new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_999999)),
                        0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            contractHolderBinding.mTvDrawerSet.setText(spannableStringBuilder);

            // Outside that case both lines are forced visible; with an empty checkPay, neither
            // line's visibility is touched here.
            if (type == 3 && bean.getCheckPay().equals("3")) {
                contractHolderBinding.mTvDrawerSet.setVisibility(View.GONE);
                contractHolderBinding.mTvServiceRatio.setVisibility(View.GONE);
            } else {
                contractHolderBinding.mTvDrawerSet.setVisibility(View.VISIBLE);
                contractHolderBinding.mTvServiceRatio.setVisibility(View.VISIBLE);
            }

        }

        //合同有效期
        String dateString = "";
        // Either date may be missing: a start alone gives one date, an end alone gives text
        // starting with " - ", and both give "start - end", each formatted as yyyy/MM/dd.
        if (!TextUtils.isEmpty(bean.getStartTime())) {
            dateString = DateUtil.parseStringFormat(bean.getStartTime(), "yyyy/MM/dd");
        }

        if (!TextUtils.isEmpty(bean.getEndTime())) {
            dateString = dateString + " - " + DateUtil.parseStringFormat(bean.getEndTime(), "yyyy/MM/dd");
        }

        if (!TextUtils.isEmpty(dateString)) {
            // 合同有效期： is six characters; range 0 to 5 greys the label, and the row is hidden when
            // both dates are empty.
            String dateLine = "合同有效期：" + dateString;
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(dateLine);
            if (dateLine.length() >= 6) {
                spannableStringBuilder.setSpan(
                        new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_999999)),
                        0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            contractHolderBinding.mTvDate.setVisibility(View.VISIBLE);
            contractHolderBinding.mTvDate.setText(spannableStringBuilder);
        } else {
            contractHolderBinding.mTvDate.setVisibility(View.GONE);
        }

    }

    /**
     * Holds the six row TextViews, found once per inflated view, so binding only sets text,
     * visibility and alpha.
     */
    private static class ContractHolderBinding extends BaseBindingViewHolder<View, CompanyBean> {

        private final TextView mTvCompany;
        private final TextView mTvServiceRatio;
        private final TextView mTvInsureRatio;
        private final TextView mTvDrawerSet;
        private final TextView mTvDate;
        private final TextView tvExpire;

        public ContractHolderBinding(View itemView) {
            super(itemView);
            tvExpire = itemView.findViewById(R.id.tv_expire);
            mTvCompany = itemView.findViewById(R.id.tv_item_contract_company);
            mTvServiceRatio = itemView.findViewById(R.id.tv_item_service_ratio);
            mTvInsureRatio = itemView.findViewById(R.id.tv_item_insure_ratio);
            mTvDrawerSet = itemView.findViewById(R.id.tv_item_drawer_set);
            mTvDate = itemView.findViewById(R.id.tv_item_drawer_date);

        }
    }


    /**
     * Wraps a row view and binds nothing to it.
     */
    private static class EmptyAdapterHolderBinding extends BaseBindingViewHolder<View, CompanyBean> {

        private final View itemView;

        public EmptyAdapterHolderBinding(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }


}
