/*
 * Wires the views of the capital change item layout into
 * SellerItemMessageCapitalChangeAdapterBinding and keeps the dirty-flag state for a layout with no
 * variables. mapBindings returns a nine-slot array, with the root LinearLayout in slot 0 and the
 * eight ids from the static block in slots 1 to 8. The private constructor casts each slot into
 * place and calls invalidateAll. A requested rebind reaches executeBindings, which only resets the
 * flag.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zendara.android.sellercommonlib.R;

public class SellerItemMessageCapitalChangeAdapterBindingImpl extends SellerItemMessageCapitalChangeAdapterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Nine slots in all, these eight plus the root, matching the 9 passed to mapBindings; a
        // new id needs both an entry here and a larger count.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_item_capital_change_name, 1);
        sViewsWithIds.put(R.id.tv_capital_change_time, 2);
        sViewsWithIds.put(R.id.tv_num_title, 3);
        sViewsWithIds.put(R.id.tv_capital_change_num, 4);
        sViewsWithIds.put(R.id.tv_capital_change_pay_count, 5);
        sViewsWithIds.put(R.id.ll_account_name, 6);
        sViewsWithIds.put(R.id.tv_account_name, 7);
        sViewsWithIds.put(R.id.line_msg_company_below, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SellerItemMessageCapitalChangeAdapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SellerItemMessageCapitalChangeAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: line_msg_company_below is slot 8 and becomes the first superclass
        // parameter, while tv_item_capital_change_name is slot 1 and becomes the seventh.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 0x1, the single flag this layout uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no id matches and no change triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
