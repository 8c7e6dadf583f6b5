/*
 * Concrete binding for the exception type layout, made of one included title layout and a refresh
 * container, with no variables of its own. mapBindings fills a 3-slot array with the root at 0,
 * the title include at 1 and the refresh layout at 2, and the private constructor casts them into
 * the superclass fields. The title child is registered as contained, so its rebind requests go
 * through this binding. Invalidation, lifecycle owner and pending checks are forwarded to the
 * child, and the child's bindings run inside this binding's executeBindings. Bit 0x1 marks a
 * changed child and bit 0x2 marks a full invalidation.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zendara.android.sellercommonlib.BR;
import com.zendara.android.sellercommonlib.R;

public class SellerActivityExceptionTypeBindingImpl extends SellerActivityExceptionTypeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The single include is attached under the root (index 0) and fills slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"seller_layout_base_activity_title"},
            new int[] {1},
            new int[] {R.layout.seller_layout_base_activity_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 2 is cast to the refresh layout in the private constructor.
        sViewsWithIds.put(R.id.refresh_layout, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SellerActivityExceptionTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SellerActivityExceptionTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observed-field id 0 for the title child dispatched in onFieldChange.
        super(bindingComponent, root, 1
            , (com.zendara.android.sellercommonlib.databinding.SellerLayoutBaseActivityTitleBinding) bindings[1]
            , (cc.solrevel.zrecyclerviewlib.ZRvRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the title child send its rebind requests through this binding.
        setContainedBinding(this.layoutToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets this binding's own bit, then invalidates the child separately.
                mDirtyFlags = 0x2L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or its title child has dirty state.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Stores nothing and returns true for any variableId.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child uses the same lifecycle owner.
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutToolbar((com.zendara.android.sellercommonlib.databinding.SellerLayoutBaseActivityTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutToolbar(com.zendara.android.sellercommonlib.databinding.SellerLayoutBaseActivityTitleBinding layoutToolbar, int fieldId) {
        // Only BR._all marks the child dirty; for example flags 0 become 0x1.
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
        // Flags are cleared before the child runs, so a change during the pass sets a new bit
        // rather than being lost.
        executeBindingsOn(layoutToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
