/*
 * Connects the pay-confirmation layout's fourteen views with ids to the fields of its parent
 * binding. The base class fills a 15-slot array from the id-to-slot table, with the root
 * LinearLayout in slot 0. The private constructor reorders the slots into the parent's parameter
 * order, tags the root and requests the first rebind. Nothing is bound, so the dirty flag is a
 * single bit that invalidateAll sets and executeBindings clears.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zendara.android.sellercommonlib.R;

public class SellerActivityApplyPaySureBindingImpl extends SellerActivityApplyPaySureBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 14 follow the layout's view order. For example, R.id.btn_apply_pay_cancel is
        // slot 13 and is passed first to the parent constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_apply_pay_sure_back, 1);
        sViewsWithIds.put(R.id.tv_apply_pay_sure_back, 2);
        sViewsWithIds.put(R.id.tv_apply_pay_sure_money, 3);
        sViewsWithIds.put(R.id.tv_apply_pay_sure_way, 4);
        sViewsWithIds.put(R.id.tv_apply_pay_sure_account, 5);
        sViewsWithIds.put(R.id.rl_driver_over, 6);
        sViewsWithIds.put(R.id.tv_driver_over, 7);
        sViewsWithIds.put(R.id.ll_driver_over_msg, 8);
        sViewsWithIds.put(R.id.tv_driver_over_apply, 9);
        sViewsWithIds.put(R.id.tv_driver_apply_amount, 10);
        sViewsWithIds.put(R.id.ll_driver_over_note, 11);
        sViewsWithIds.put(R.id.tv_use_back_note, 12);
        sViewsWithIds.put(R.id.btn_apply_pay_cancel, 13);
        sViewsWithIds.put(R.id.btn_apply_pay_sure, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SellerActivityApplyPaySureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots hold the root plus the fourteen views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private SellerActivityApplyPaySureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders the slots to match the parent's field order. For instance, slot 5, the account
        // text, becomes the seventh argument, tvApplyPaySureAccount.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag from the root, and setRootTag then stores this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first rebind is requested only once every field is in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the single flag so that hasPendingBindings returns true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks under the lock shared with invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and any id returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change is handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole rebind here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
