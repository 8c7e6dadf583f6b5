/*
 * Concrete binding for seller_activity_all_task that owns an included tab layout as a child
 * binding. The included layout takes slot 1 of the bindings array and is registered as a contained
 * binding. Invalidation, pending checks, lifecycle owner and execution are all passed on to it, so
 * the child stays in step with this binding. Bit 0x1 of the dirty flags marks a change reported by
 * layoutRadio and bit 0x2 marks a full invalidation; executeBindings clears both and then runs the
 * child's bindings.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zendara.android.sellercommonlib.BR;
import com.zendara.android.sellercommonlib.R;

public class SellerActivityAllTaskBindingImpl extends SellerActivityAllTaskBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Room for four slots; the include under root index 0 puts seller_layout_change_tab_four
        // into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"seller_layout_change_tab_four"},
            new int[] {1},
            new int[] {R.layout.seller_layout_change_tab_four});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 and 3 hold the toolbar and the refresh layout; slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.toolbar_all_plan, 2);
        sViewsWithIds.put(R.id.plan_list_refreshLayout, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SellerActivityAllTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SellerActivityAllTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because layoutRadio is the single observed field, reported to
        // onFieldChange as local id 0.
        super(bindingComponent, root, 1
            , (com.zendara.android.sellercommonlib.databinding.SellerLayoutChangeTabFourBinding) bindings[1]
            , (cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout) bindings[3]
            , (com.zendara.android.commonlib.zview.ToolBarView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers layoutRadio as a child of this binding, so its changes come back through
        // onFieldChange.
        setContainedBinding(this.layoutRadio);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so a full invalidation also rebinds the included layout.
        layoutRadio.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // 0.
        if (layoutRadio.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the included layout follows the same lifecycle.
        layoutRadio.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutRadio((com.zendara.android.sellercommonlib.databinding.SellerLayoutChangeTabFourBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutRadio(com.zendara.android.sellercommonlib.databinding.SellerLayoutChangeTabFourBinding layoutRadio, int fieldId) {
        // Only a BR._all notification sets bit 0x1; any other field id returns false and leaves
        // the flags unchanged.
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
        // Runs after the flags are cleared, so the child's pending bindings execute within this
        // same pass.
        executeBindingsOn(layoutRadio);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutRadio
        flag 1 (0x2L): null
    flag mapping end*/
}
