/*
 * Binds a layout whose root is a LinearLayout holding a RadioGroup and four RadioButtons. A static
 * table gives each of five view ids a slot, mapBindings fills a six-slot array with the root in
 * slot 0, and the private constructor hands the five views to the parent. No variables or observed
 * fields exist, so the dirty flag is the only state: invalidateAll sets it, hasPendingBindings
 * reads it, and executeBindings clears it, each under the instance lock.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zendara.android.sellercommonlib.R;

public class SellerLayoutChangeTabFourBindingImpl extends SellerLayoutChangeTabFourBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers index the array that mapBindings returns. Slot 0 belongs to the root, so
        // ids start at 1 and the size passed below is 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rg, 1);
        sViewsWithIds.put(R.id.rb_wait, 2);
        sViewsWithIds.put(R.id.rb_running, 3);
        sViewsWithIds.put(R.id.rb_success, 4);
        sViewsWithIds.put(R.id.rb_finish, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public SellerLayoutChangeTabFourBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SellerLayoutChangeTabFourBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are cast in the parent constructor's parameter order, not slot order. For example
        // rb_finish, stored at slot 5, is the first view passed; the 0 means no observable fields
        // are tracked.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioGroup) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // This runs after the field initializer, so the all-ones flag becomes 0x1 and a rebind is
        // scheduled.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound here. Clearing the flag is what makes hasPendingBindings return
            // false after a rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
