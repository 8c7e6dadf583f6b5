/*
 * Lists brokers from one of two sources picked by mType. When mType is 1, rows come from mPlanData
 * (SearchPlanBrokerBean); otherwise they come from mData (SearchBrokerBean), and getItemCount,
 * getItemViewType and onBindViewHolder all branch the same way. A row whose emptyType is 1 is
 * drawn as a placeholder with a message and image. Any other row is drawn as a broker with name,
 * split phone number and, for the mData source, a bold cooperation count. Tapping the phone area
 * opens a CallDialog; tapping the row reports its current adapter position to the listener given
 * to setItemContentClickListener, which has to be set before a row is tapped.
 */
package com.zendara.android.sellerplanlib.selectdriver.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zendara.android.commonlib.utils.StringUtil;
import com.zendara.android.popdialoglib.CallDialog;
import com.zendara.android.sellercommonlib.bean.SearchBrokerBean;
import com.zendara.android.sellercommonlib.bean.SearchPlanBrokerBean;
import com.zendara.android.sellercommonlib.listeners.OnAdapterItemContentClickListener;
import com.zendara.android.sellerplanlib.R;

import java.util.List;

/**
 * 承运人
 */
public class BrokerAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<SearchBrokerBean> mData;
    private final List<SearchPlanBrokerBean> mPlanData;
    /**
     * Chooses the data source for the adapter's whole life: 1 means mPlanData, any other value
     * means mData. Only the chosen list is read.
     */
    private final int mType;
    private final Context mContext;
    private OnAdapterItemContentClickListener itemContentClickListener;

    /**
     * View type codes returned by getItemViewType and tested in onCreateViewHolder; any type other
     * than EMPTY_VIEW gets the broker layout.
     */
    private final int EMPTY_VIEW = 1;
    private final int ITEM_VIEW = 2;

    public BrokerAdapter2(Context mContext, List<SearchBrokerBean> mData, List<SearchPlanBrokerBean> mPlanData, int mType) {
        this.mData = mData;
        this.mPlanData = mPlanData;
        this.mType = mType;
        this.mContext = mContext;
    }

    public void setItemContentClickListener(OnAdapterItemContentClickListener itemContentClickListener) {
        this.itemContentClickListener = itemContentClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == EMPTY_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.seller_item_empty_view, parent, false);
            return new EmptyAdapterHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.seller_item_quick_index, parent, false);
            return new DriverAdapterHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (holder instanceof EmptyAdapterHolder) {
            EmptyAdapterHolder viewholder = (EmptyAdapterHolder) holder;
            // Placeholder wording depends on the source. mType 1 shows the no-owner text, image
            // and hint. The other source shows the no-search text and image and leaves the hint as
            // the layout defines it.
            if (mType == 1) {
                viewholder.mTvEmpty.setText(mContext.getResources().getString(R.string.seller_no_owner));
                viewholder.mIvEmpty.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.seller_icon_no_owner));
                viewholder.mTvEmptyHint.setText(mContext.getResources().getString(R.string.seller_no_owner_hint));
            } else {
                viewholder.mTvEmpty.setText(mContext.getResources().getString(R.string.seller_no_search));
                viewholder.mIvEmpty.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.seller_icon_no_search_normal));
            }

        } else if (holder instanceof DriverAdapterHolder) {
            final DriverAdapterHolder viewholder = (DriverAdapterHolder) holder;
            viewholder.ivBroker.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.seller_icon_broker_head));
            final String brokerName;
            final String brokerTel;
            // Captured as final locals so the click listeners below use the values of the row
            // bound here.
            final int type;
            if (mType == 1) {
                brokerName = mPlanData.get(position).brokerName;
                brokerTel = mPlanData.get(position).brokerTel;
                // Plan rows carry no cooperation count, so that text is hidden. The else branch
                // makes it visible again, because holders are recycled.
                viewholder.tvCooperate.setVisibility(View.GONE);
                type = mPlanData.get(position).type;
            } else {
                viewholder.tvCooperate.setVisibility(View.VISIBLE);
                brokerName = mData.get(position).name;
                brokerTel = mData.get(position).tel;
                type = mData.get(position).type;
                String freq = mData.get(position).freq;
                // The prefix "合作 " is three characters, so the bold span runs from index 3 up to
                // the first "次". For freq "12" the text is "合作 12 次", and indices 3 to 6 cover "12
                // " including the trailing space.
                SpannableString spannableString = new SpannableString("合作 " + freq + " 次");
                spannableString.setSpan(new StyleSpan(Typeface.BOLD),
                        3, spannableString.toString().indexOf("次"),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewholder.tvCooperate.setText(spannableString);
            }

            viewholder.tvName.setText(brokerName);
            // StringUtil.splitNum formats the number only for display; the call dialog receives
            // the unformatted brokerTel.
            viewholder.tvEn.setText(StringUtil.splitNum(brokerTel));

            viewholder.mRlPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A type of 1 titles the dialog "联系联盟" and any other type "联系司机"; both show
                    // brokerTel.
                    if (type == 1) {
                        new CallDialog.Builder()
                                .setIsNormal(true)
                                .setTvTitle("联系联盟")
                                .setTvPhone(brokerTel)
                                .build(mContext);
                    } else {
                        new CallDialog.Builder()
                                .setIsNormal(true)
                                .setTvTitle("联系司机")
                                .setTvPhone(brokerTel)
                                .build(mContext);
                    }
                }
            });

            viewholder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the row's position at tap time rather than at bind
                    // time, so inserts or removes made since binding are taken into account.
                    itemContentClickListener.onContenClick(viewholder.getAdapterPosition());
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Counts only the list chosen by mType, placeholder rows included.
        if (mType == 1) {
            return mPlanData.size();
        } else {
            return mData.size();
        }
    }

    /**
     * The view type is decided per row by its emptyType flag, so a placeholder can sit at any
     * position, not only in an otherwise empty list.
     */
    @Override
    public int getItemViewType(int position) {
        if (mType == 1) {
            if (mPlanData.get(position).emptyType== 1) {
                return EMPTY_VIEW;
            } else {
                return ITEM_VIEW;
            }
        }
        if (mData.get(position).emptyType== 1) {
            return EMPTY_VIEW;
        } else {
            return ITEM_VIEW;
        }

    }

    /**
     * Holds the placeholder row's description, hint and image views, which onBindViewHolder fills.
     */
    class EmptyAdapterHolder extends RecyclerView.ViewHolder {

        private final TextView mTvEmpty;
        private final TextView mTvEmptyHint;
        private final View itemView;
        private final ImageView mIvEmpty;

        public EmptyAdapterHolder(View view) {
            super(view);
            this.itemView = view;

            mTvEmpty = itemView.findViewById(R.id.tv_empty_desc);
            mTvEmptyHint = itemView.findViewById(R.id.tv_empty_hint);
            mIvEmpty = itemView.findViewById(R.id.iv_empty);
        }

    }

    /**
     * Holds a broker row's views. tvEn shows the phone number, and tvCooperate is bound from the
     * tv_car_num view.
     */
    class DriverAdapterHolder extends RecyclerView.ViewHolder {
        TextView tvEn;
        TextView tvName;
        TextView tvCooperate;
        ImageView ivBroker;
        private final RelativeLayout mRlPhone;
        private final View itemView;

        public DriverAdapterHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tvEn = itemView.findViewById(R.id.tv_phone);
            tvName = itemView.findViewById(R.id.tv_name);
            tvCooperate = itemView.findViewById(R.id.tv_car_num);
            ivBroker = itemView.findViewById(R.id.iv_head);
            mRlPhone = itemView.findViewById(R.id.rl_phone_call);

        }
    }
}
