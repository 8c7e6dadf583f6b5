/*
 * Wraps one inflated account-bank item in a binding with a ConstraintLayout root and thirteen id'd
 * views. The static table gives each id a slot, mapBindings fills a fourteen-slot array from the
 * view tree, and the private constructor reorders the slots into the parent's alphabetical field
 * order. It then tags the root and asks for a first rebind. invalidateAll, hasPendingBindings and
 * executeBindings share one long of dirty bits under synchronized(this), and no variable or
 * observed field is handled.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zendara.android.sellercommonlib.R;

public class SellerItemAdapterAccountBankBindingImpl extends SellerItemAdapterAccountBankBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the layout's view order, not field names: the bank icon takes 1 and the
        // three Groups take 11 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_company_bank, 1);
        sViewsWithIds.put(R.id.tv_company_bank, 2);
        sViewsWithIds.put(R.id.tv_company_account_title, 3);
        sViewsWithIds.put(R.id.tv_company_name, 4);
        sViewsWithIds.put(R.id.tv_company_bank_no, 5);
        sViewsWithIds.put(R.id.tv_company_bank_copy, 6);
        sViewsWithIds.put(R.id.tv_company_amount_balance, 7);
        sViewsWithIds.put(R.id.iv_back_detail, 8);
        sViewsWithIds.put(R.id.tv_abnormal, 9);
        sViewsWithIds.put(R.id.tv_company_pa_red_hint, 10);
        sViewsWithIds.put(R.id.group_bank_normal, 11);
        sViewsWithIds.put(R.id.group_company_red_hint, 12);
        sViewsWithIds.put(R.id.group_company_pa_red_hint, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SellerItemAdapterAccountBankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root plus thirteen id'd views; a slot added above must stay below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SellerItemAdapterAccountBankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent wants its fields in name order, so for example groupBankNormal is slot 11,
        // groupCompanyPaRedHint slot 13 and groupCompanyRedHint slot 12. Swapping two casts of the
        // same type compiles but wires the wrong view to a field.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets a dirty bit so the first executeBindings runs before any setter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Stores nothing and returns true for every id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view takes a bound value, so a pass only clears the flags; the item's views keep
            // whatever the adapter sets on them directly.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
