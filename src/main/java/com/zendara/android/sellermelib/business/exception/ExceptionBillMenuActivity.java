/*
 * Menu screen, reached through its router path, that offers four exception-bill entries and opens
 * the list screen for the one tapped. init registers this activity as the click listener on all
 * four rows. onClick then logs an analytics event for that row and tells the list screen which
 * list to show through an int "type" extra from 1 to 4.
 */
package com.zendara.android.sellermelib.business.exception;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zendara.android.commonlib.base.BaseActivity;
import com.zendara.android.commonlib.utils.ConstantsUtil;
import com.zendara.android.sellercommonlib.databinding.SellerActivityExceptionBillBinding;
import com.zendara.android.sellermelib.R;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendara.android.sellercommonlib.RouterList;

@Route(path = RouterList.EXCEPTION_BILL_ACTIVITY)
public class ExceptionBillMenuActivity extends BaseActivity implements View.OnClickListener {

    private SellerActivityExceptionBillBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seller_activity_exception_bill);
        // The binding holds the inflated rows that init wires up.
        binding = DataBindingUtil.setContentView(this, R.layout.seller_activity_exception_bill);
        init();
    }

    private void init() {
        binding.rlExceptionBillReceiver.setOnClickListener(this);
        binding.rlExceptionBillCancel.setOnClickListener(this);
        binding.rlExceptionBillStart.setOnClickListener(this);
        binding.rlConsultDeduction.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int getId = v.getId();
        // One Intent serves all rows, and only the type extra differs. A click from any other view
        // would start the list screen with no type extra.
        Intent intent = new Intent(this, ExceptionBillListActivity.class);
        if (getId == R.id.rl_exception_bill_receiver){
            umengBuriedPoint(ConstantsUtil.CLICK_ABNORMAL_COLLECTION_MODIFY);
            intent.putExtra("type",1);
        }else if (getId ==R.id.rl_exception_bill_cancel){
            umengBuriedPoint(ConstantsUtil.CLICK_ABNORMAL_ORDER_CANCEL_EXAMINE);
            intent.putExtra("type",2);
        }else if (getId ==R.id.rl_exception_bill_start){
            umengBuriedPoint(ConstantsUtil.CLICK_ABNORMAL_ORDER_CANCEL_BEGIN);
            intent.putExtra("type",3);
        }else if (getId ==R.id.rl_consult_deduction){
            umengBuriedPoint(ConstantsUtil.CLICK_ABNORMAL_CONSULT_DEDUCTION_BEGIN);
            intent.putExtra("type",4);
        }
        startActivity(intent);
    }
}
