/*
 * Custom FrameLayout that inflates the shared bill item layout into itself and keeps the binding.
 * One constructor also records a type.
 */
package com.zendara.android.sellermelib.business.exception;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.zendara.android.sellercommonlib.bean.BrokerModifyBean;
import com.zendara.android.sellercommonlib.databinding.LayoutExceptionBillItemBinding;
import com.zendara.android.sellermelib.R;

public class ExceptionBillItemView extends FrameLayout {
    private LayoutExceptionBillItemBinding binding;
    private int type;
    /**
     * Chains through the two-argument constructor, so the layout is inflated before type is
     * stored. attrs is null there, and both default style values are 0.
     */
    public ExceptionBillItemView(Context context,int type) {
        this(context,null);
        this.type = type;
    }

    public ExceptionBillItemView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ExceptionBillItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr,0);
    }

    public ExceptionBillItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // The inflated layout is added to this view as its child, with the root's layout params.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_exception_bill_item,this,true);

    }

    public void onBind(BrokerModifyBean bean) {

    }
}
