/*
 * Binds bill rows in a RecyclerView list. Each row is inflated from the shared item layout and
 * handed to an ExceptionBillHolder, which fills it according to the constructor's type; this
 * adapter then lays its own visibility and layout rules over the result. A second value, set
 * through setType, switches rows into a batch-selection mode. setIsFistPage switches between rows
 * that show action buttons and rows that show a handling time. Taps on the agree, reject and
 * cancel groups go to one OrderCancelClickListener with the row's id and an action code.
 */
package com.zendara.android.sellermelib.business.exception;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;

import cc.solrevel.zrecyclerviewlib.BaseBindingViewHolder;
import cc.solrevel.zrecyclerviewlib.BaseRvAdapter;

import com.zendara.android.commonlib.utils.DensityUtil;
import com.zendara.android.sellercommonlib.bean.CancelBillBean;
import com.zendara.android.sellercommonlib.databinding.LayoutExceptionBillItemBinding;
import com.zendara.android.sellermelib.R;

public class ExceptionBillAdapter<T> extends BaseRvAdapter<T> {

    /**
     * Layout mode passed to every holder this adapter creates. It is fixed at construction,
     * because setType writes batchType and never this field.
     */
    private int type;
    /**
     * Batch mode value read by getType. Values of 5 or more show the selection group and hide the
     * per-row action groups.
     */
    private int batchType;
    private OrderCancelClickListener listener;
    /**
     * Defaults to true, so rows show action buttons and hide the handling time until
     * setIsFistPage(false) is called.
     */
    private boolean isFirstPage = true;

    public ExceptionBillAdapter(int type) {
        this.type = type;
    }

    public void setType(int type) {
        this.batchType = type;
    }

    public int getType() {
        return this.batchType;
    }

    @Override
    public BaseBindingViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        LayoutExceptionBillItemBinding brokerBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_exception_bill_item, parent, false);
        // Every holder gets the constructor type, so all rows of one adapter share one layout
        // mode.
        return new ExceptionBillHolder<>(brokerBinding, type);
    }

    @Override
    public void onBindItemViewHolder(BaseBindingViewHolder holder, final int position) {
        //将对象取出来
        T data = getData().get(position);
        // onBind runs before the overrides below and resets margins, background and button
        // visibility from the holder's type. The code after it then adjusts that fresh state,
        // which keeps recycled rows from carrying over batch or later-page settings.
        ExceptionBillHolder  exceptionBillHolder = (ExceptionBillHolder) holder;
        //传递数据给自定义holder
        exceptionBillHolder.onBind(data);
        //状态监听
        exceptionBillHolder.getItemView().findViewById(R.id.group_bill_cancel_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row's item is captured at bind time and cast when tapped, so taps need
                // CancelBillBean data. Each bind installs new listeners that replace the old ones,
                // with action codes 1 for agree, 2 for reject and 3 for cancel.
                CancelBillBean dat = (CancelBillBean) data;
                // The listener field is read at tap time, so it can be set after binding. While it
                // is null, taps do nothing.
                if (listener != null)
                    listener.orderClicked(dat.getId(),1);
            }
        });
        exceptionBillHolder.getItemView().findViewById(R.id.group_bill_cancel_reject).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CancelBillBean dat = (CancelBillBean) data;
                if (listener != null)
                    listener.orderClicked(dat.getId(),2);
            }
        });
        exceptionBillHolder.getItemView().findViewById(R.id.group_bill_cancel_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CancelBillBean dat = (CancelBillBean) data;
                if (listener != null)
                    listener.orderClicked(dat.getId(),3);
            }
        });
        //批量操作
        if (getType() >= 5) {
            // In batch mode the selection group replaces all three action groups.
            CancelBillBean dat = (CancelBillBean) data;
            ((Group)exceptionBillHolder.getItemView().findViewById(R.id.group_bill_cancel_select)).setVisibility(View.VISIBLE);
            exceptionBillHolder.getItemView().findViewById(R.id.group_bill_cancel_cancel).setVisibility(View.GONE);
            exceptionBillHolder.getItemView().findViewById(R.id.group_bill_cancel_agree).setVisibility(View.GONE);
            exceptionBillHolder.getItemView().findViewById(R.id.group_bill_cancel_reject).setVisibility(View.GONE);
            // Replaces the holder's 14dp side margins with none. The last row gets an 80dp bottom
            // margin and every other row 10dp; with 6 rows, position 5 gets 80dp.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (position == getDataSize() - 1) {
                params.setMargins(0,0,0, DensityUtil.dp2px(exceptionBillHolder.getItemView().getContext(),80));
            } else {
                params.setMargins(0,0,0,DensityUtil.dp2px(exceptionBillHolder.getItemView().getContext(),10));
            }
            exceptionBillHolder.getItemView().setLayoutParams(params);
            // Swaps the holder's drawable background for a plain color.
            exceptionBillHolder.getItemView().findViewById(R.id.linearLayout11)
                    .setBackgroundColor(exceptionBillHolder.getItemView().getContext().getColor(R.color.color_ffffff));
        }else {
            // Outside batch mode only the selection group is hidden, because the holder already
            // restored the action groups for its type.
            exceptionBillHolder.getItemView().findViewById(R.id.group_bill_cancel_select).setVisibility(View.GONE);
        }
        // Runs after the batch branch, so a later page hides the buttons in either mode and shows
        // the handling time that the holder filled from updateTime.
        if (!isFirstPage) {
            exceptionBillHolder.getItemView().findViewById(R.id.group_bill_cancel_btn).setVisibility(View.GONE);
            exceptionBillHolder.getItemView().findViewById(R.id.group_bill_cancel_cancel).setVisibility(View.GONE);
            exceptionBillHolder.getItemView().findViewById(R.id.group_bill_cancel_agree).setVisibility(View.GONE);
            exceptionBillHolder.getItemView().findViewById(R.id.group_bill_cancel_reject).setVisibility(View.GONE);
            exceptionBillHolder.getItemView().findViewById(R.id.tv_handle_time_title).setVisibility(View.VISIBLE);
            exceptionBillHolder.getItemView().findViewById(R.id.tv_handle_time).setVisibility(View.VISIBLE);
        }else{
            exceptionBillHolder.getItemView().findViewById(R.id.tv_handle_time_title).setVisibility(View.GONE);
            exceptionBillHolder.getItemView().findViewById(R.id.tv_handle_time).setVisibility(View.GONE);
        }
    }

    public void setOrderCancelClickListener(OrderCancelClickListener listener) {
        this.listener = listener;
    }

    public void setIsFistPage(boolean isFirstPage) {
        this.isFirstPage = isFirstPage;
    }
}
