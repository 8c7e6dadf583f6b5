/*
 * Builds the pay-apply detail binding by mapping the inflated layout into 45 slots. The root
 * LinearLayout takes slot 0, and slots 1 to 44 go to the base constructor. The static table from
 * view id to slot number decides which view lands in each slot, and the order of the constructor's
 * casts then assigns slots to fields. The layout has no includes, variables or observed fields, so
 * the binding tracks a single dirty bit, and executeBindings only clears it.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zendara.android.sellercommonlib.R;

public class SellerActivityPayApplyDetailBindingImpl extends SellerActivityPayApplyDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each listed id gets a fixed slot from 1 to 44, and mapBindings places the view with that
        // id at that index. Changing a number here needs the same change in the casts in the
        // private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_pay_apply_detail_title, 1);
        sViewsWithIds.put(R.id.rl_apply_id, 2);
        sViewsWithIds.put(R.id.tv_apply_bill_title, 3);
        sViewsWithIds.put(R.id.tv_apply_bill_item_num, 4);
        sViewsWithIds.put(R.id.tv_apply_bill_item_invoice_state, 5);
        sViewsWithIds.put(R.id.tv_apply_bill_item_state, 6);
        sViewsWithIds.put(R.id.rl_apply_bill_warm, 7);
        sViewsWithIds.put(R.id.iv_apply_bill_warm, 8);
        sViewsWithIds.put(R.id.tv_apply_bill_warm, 9);
        sViewsWithIds.put(R.id.rl_detail_plan_no, 10);
        sViewsWithIds.put(R.id.tv_apply_plan_title, 11);
        sViewsWithIds.put(R.id.tv_apply_plan_no, 12);
        sViewsWithIds.put(R.id.tv_apply_fare_type_title, 13);
        sViewsWithIds.put(R.id.tv_apply_fare_type, 14);
        sViewsWithIds.put(R.id.tv_apply_pay_title, 15);
        sViewsWithIds.put(R.id.tv_apply_pay_amount, 16);
        sViewsWithIds.put(R.id.tv_apply_real_pay_title, 17);
        sViewsWithIds.put(R.id.tv_apply_real_pay_amount, 18);
        sViewsWithIds.put(R.id.tv_apply_result_title, 19);
        sViewsWithIds.put(R.id.tv_apply_result, 20);
        sViewsWithIds.put(R.id.tv_apply_settlement_title, 21);
        sViewsWithIds.put(R.id.tv_apply_settlement, 22);
        sViewsWithIds.put(R.id.rl_broker, 23);
        sViewsWithIds.put(R.id.tv_apply_broker_title, 24);
        sViewsWithIds.put(R.id.tv_apply_broker_name, 25);
        sViewsWithIds.put(R.id.tv_apply_broker_tel, 26);
        sViewsWithIds.put(R.id.rl_driver, 27);
        sViewsWithIds.put(R.id.tv_apply_driver_title, 28);
        sViewsWithIds.put(R.id.tv_apply_driver_name, 29);
        sViewsWithIds.put(R.id.tv_apply_driver_tel, 30);
        sViewsWithIds.put(R.id.tv_apply_car_title, 31);
        sViewsWithIds.put(R.id.tv_apply_car_msg, 32);
        sViewsWithIds.put(R.id.rl_apply_account, 33);
        sViewsWithIds.put(R.id.tv_apply_account_title, 34);
        sViewsWithIds.put(R.id.tv_apply_account_user, 35);
        sViewsWithIds.put(R.id.tv_apply_account_bank, 36);
        sViewsWithIds.put(R.id.tv_apply_account_card_no, 37);
        sViewsWithIds.put(R.id.tv_apply_drawee_title, 38);
        sViewsWithIds.put(R.id.tv_apply_drawee, 39);
        sViewsWithIds.put(R.id.tv_apply_drawer_title, 40);
        sViewsWithIds.put(R.id.tv_apply_drawer, 41);
        sViewsWithIds.put(R.id.iv_apply_detail_risk, 42);
        sViewsWithIds.put(R.id.tv_pay_fail_reason, 43);
        sViewsWithIds.put(R.id.btn_apply_pay, 44);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SellerActivityPayApplyDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 45 is one slot for the root plus the 44 ids in the table; sIncludes is null because
        // nothing is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private SellerActivityPayApplyDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order. For example, bindings[44], the
        // view with id btn_apply_pay, becomes btnApplyPay, and bindings[1] becomes the
        // ToolBarView.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[44]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[42]
            , (com.zendara.android.commonlib.zview.ToolBarView) bindings[1]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[43]
            );
        // The base class has no field for slot 0, so the root is kept here; its mapping tag is
        // cleared, and setRootTag records this binding on root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag bit; requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flag is checked, because there is no child binding to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so this always reports no change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, because there are no binding expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
