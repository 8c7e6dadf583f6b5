/*
 * The concrete binding for seller_board_layout_filter. The constructor maps a six-slot array that
 * holds the root, the included address and date filter's binding and the three action views, and
 * hands them to the base class. It has no variables of its own; invalidation, pending checks,
 * lifecycle owner and binding execution are passed on to the include. Its dirty flags use bit 0x1
 * for the include and bit 0x2 for this binding itself.
 */
package com.zendara.android.commonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zendara.android.commonlib.BR;
import com.zendara.android.commonlib.R;

/**
 * Has no variables and one observed field, the included address/date filter; it forwards
 * invalidation, lifecycle and execution to that include.
 */
public class SellerBoardLayoutFilterBindingImpl extends SellerBoardLayoutFilterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 6 slots: 0 the root (which holds the include), 1 the include, 2..5 the id'd views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // Index 0 means the include sits directly in the root; the include named
        // layout_filter_addr_data goes to slot 1 with that layout id.
        sIncludes.setIncludes(0,
            new String[] {"layout_filter_addr_data"},
            new int[] {1},
            new int[] {R.layout.layout_filter_addr_data});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_dismiss_filter, 2);
        sViewsWithIds.put(R.id.tv_reset_filter, 3);
        sViewsWithIds.put(R.id.tv_confirm_filter, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SellerBoardLayoutFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Mapping with sIncludes creates the include's own binding and stores it in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SellerBoardLayoutFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the include, watched as local field 0; the slots are cast to match the
        // constructor order: confirm 4, dismiss 2, reset 3, include 1.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (LayoutFilterAddrDataBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this the containing binding of the include, so a rebind the include asks for is
        // passed up here.
        setContainedBinding(this.viewContentFilter);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is this binding's own flag; 0x1 for the include is set only in
                // onChangeViewContentFilter.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the include too, so both are rebound on the next pass.
        viewContentFilter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, since executeBindings runs it.
        if (viewContentFilter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // With no variables, nothing is stored, yet any id returns true.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same lifecycle owner as this binding.
        viewContentFilter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the include; any other id falls through and returns false.
                return onChangeViewContentFilter((LayoutFilterAddrDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewContentFilter(LayoutFilterAddrDataBinding ViewContentFilter, int fieldId) {
        // Only a whole-binding change (BR._all) marks the include dirty and returns true; a single
        // field id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings after this binding's own flags are cleared.
        executeBindingsOn(viewContentFilter);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewContentFilter
        flag 1 (0x2L): null
    flag mapping end*/
}
