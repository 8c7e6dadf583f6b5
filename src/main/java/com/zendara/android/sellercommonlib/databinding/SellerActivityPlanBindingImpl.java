/*
 * Binds the plan list screen: slot 0 is the root LinearLayout, slot 1 the included tab layout's
 * binding, slots 2 and 3 the toolbar and list container found by id. It declares no variables and
 * observes only the included binding. Its dirty bits work as on the payment-record screen: bit 0
 * (0x1) marks a whole-object change in the child, bit 1 (0x2) comes from invalidateAll, and
 * executeBindings clears both and rebinds the child, to which lifecycle and pending-work queries
 * are also forwarded.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zendara.android.sellercommonlib.BR;
import com.zendara.android.sellercommonlib.R;

public class SellerActivityPlanBindingImpl extends SellerActivityPlanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots in total; the root in slot 0 holds one include, placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"seller_layout_change_tab_three"},
            new int[] {1},
            new int[] {R.layout.seller_layout_change_tab_three});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_all_plan, 2);
        sViewsWithIds.put(R.id.plan_list_refreshLayout, 3);
    }
    /**
     * Kept here because the parent class declares no field for the root.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public SellerActivityPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SellerActivityPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.zendara.android.sellercommonlib.databinding.SellerLayoutChangeTabThreeBinding) bindings[1]
            , (cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout) bindings[3]
            , (com.zendara.android.commonlib.zview.ToolBarView) bindings[2]
            );
        // Slot 0 is the root itself, filled by mapBindings.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registering the child lets its change notifications reach onFieldChange.
        setContainedBinding(this.layoutRadio);
        setRootTag(root);
        // Marks everything dirty so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child must also be invalidated or its bindings would stay stale.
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
        // Pending work in the child counts here because executeBindings drives it.
        if (layoutRadio.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutRadio.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 exists; any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutRadio((com.zendara.android.sellercommonlib.databinding.SellerLayoutChangeTabThreeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutRadio(com.zendara.android.sellercommonlib.databinding.SellerLayoutChangeTabThreeBinding layoutRadio, int fieldId) {
        // Only a whole-object change sets bit 0; narrower property changes are ignored.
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
            // Flags are reset before the child binds, so a change during that pass schedules
            // another.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutRadio);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id, storing nothing, since no variables are declared.
        return true;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutRadio
        flag 1 (0x2L): null
    flag mapping end*/
}
