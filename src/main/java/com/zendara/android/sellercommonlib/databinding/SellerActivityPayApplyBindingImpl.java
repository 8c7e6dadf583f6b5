/*
 * Maps the inflated pay-apply drawer layout into the base class's fields and keeps one included
 * child binding, seller_layout_filter, which sits inside the menu frame. The layout has no
 * variables or observed fields, so the dirty flag only records that a rebind was requested. Each
 * rebind just runs the included binding's pending work. Invalidation, pending checks and lifecycle
 * owner changes are all passed on to that child, so parent and child stay in step.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zendara.android.sellercommonlib.R;

public class SellerActivityPayApplyBindingImpl extends SellerActivityPayApplyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the drawer root, 1 the content frame, 2 the menu frame and 3 the
        // include. setIncludes says the view in slot 2 contains the seller_layout_filter include,
        // whose binding lands in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(2, 
            new String[] {"seller_layout_filter"},
            new int[] {3},
            new int[] {R.layout.seller_layout_filter});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.zendara.android.sellercommonlib.databinding.SellerLayoutFilterBinding mboundView2;

    public SellerActivityPayApplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a four-element array by those indexes; sViewsWithIds is
        // null, so no views are looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SellerActivityPayApplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[2]
            );
        // Clears tags that were used only to locate views during mapping; setRootTag below then
        // ties root to this binding.
        this.contentFrame.setTag(null);
        this.drawerApply.setTag(null);
        this.mboundView2 = (com.zendara.android.sellercommonlib.databinding.SellerLayoutFilterBinding) bindings[3];
        // Registers the included binding as contained in this one.
        setContainedBinding(this.mboundView2);
        this.menuFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, so a value of 1 means one pending rebind.
                mDirtyFlags = 0x1L;
        }
        // The child is invalidated as well, so its bindings are refreshed together with this one.
        this.mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either this binding or the included one has any.
        if (this.mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change ever triggers a rebind here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and every variable id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared under the lock before executeBindingsOn flushes the included
            // binding's pending work.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
