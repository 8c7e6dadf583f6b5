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
     * The type is only assigned after the chained constructors have already inflated the layout.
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
        // No parent is passed, so layout params from the root of the XML are not applied to the
        // inflated view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_exception_bill_item,null,false);

    }

    public void onBind(BrokerModifyBean bean) {

    }
}
