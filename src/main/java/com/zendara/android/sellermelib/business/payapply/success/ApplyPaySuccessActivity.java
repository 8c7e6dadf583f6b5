package com.zendara.android.sellermelib.business.payapply.success;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zendara.android.commonlib.base.BaseActivity;
import com.zendara.android.commonlib.listeners.ToolBarBackClickListener;
import com.zendara.android.sellercommonlib.databinding.SellerActivityApplyPaySuccessBinding;
import com.zendara.android.sellermelib.R;

/**
 * Shown after a payment is submitted. Its button answers 10001 to the pay screen that started it
 * (request 10002), which passes it on and closes the pay chain; the title back only closes this
 * screen.
 */
public class ApplyPaySuccessActivity extends BaseActivity {

    private SellerActivityApplyPaySuccessBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.seller_activity_apply_pay_success);
        binding.layoutApplyPaySuccessTitle.getTitleTv().setText("付款申请");
        binding.layoutApplyPaySuccessTitle.setToolBarBackClickListener(new ToolBarBackClickListener() {
            @Override
            public void onBackTvClick(View view) {
                finish();
            }
        });
        binding.btnApplyPaySuccessBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(10001);
                finish();
            }
        });
    }
}
