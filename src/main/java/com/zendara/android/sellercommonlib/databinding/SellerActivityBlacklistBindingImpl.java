/*
 * Binds the blacklist layout, including the title and tab-switcher layouts it includes, as nested
 * bindings. The root LinearLayout is slot 0, the two includes are slots 1 and 2, and the list
 * layout is slot 3. The parent keeps a dirty bit for each child plus one for itself.
 * invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner each act on this
 * binding and then pass through to both children, always title before tabs.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zendara.android.sellercommonlib.BR;
import com.zendara.android.sellercommonlib.R;

public class SellerActivityBlacklistBindingImpl extends SellerActivityBlacklistBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity 4 matches the slot count given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // Includes under slot 0, the root, go to slots 1 and 2, pairing each layout name with its
        // layout id by position.
        sIncludes.setIncludes(0, 
            new String[] {"seller_layout_base_activity_title", "seller_layout_change_tab_three"},
            new int[] {1, 2},
            new int[] {R.layout.seller_layout_base_activity_title, R.layout.seller_layout_change_tab_three});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout_blacklist, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SellerActivityBlacklistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SellerActivityBlacklistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves one observed local field for each nested binding, numbered 0 for the
        // title and 1 for the tabs as onFieldChange expects.
        super(bindingComponent, root, 2
            , (com.zendara.android.sellercommonlib.databinding.SellerLayoutChangeTabThreeBinding) bindings[2]
            , (cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout) bindings[3]
            , (com.zendara.android.sellercommonlib.databinding.SellerLayoutBaseActivityTitleBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers each nested binding as contained in this one, so their rebinds run through
        // this binding.
        setContainedBinding(this.viewBlacklistTitle);
        setContainedBinding(this.layoutTab);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 2, this binding's own flag; the children are marked through their
                // own invalidateAll calls.
                mDirtyFlags = 0x4L;
        }
        viewBlacklistTitle.invalidateAll();
        layoutTab.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in either child also counts, so the screen reports pending work until
        // both children have run.
        if (viewBlacklistTitle.hasPendingBindings()) {
            return true;
        }
        if (layoutTab.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and any id returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that both included layouts observe the same lifecycle.
        viewBlacklistTitle.setLifecycleOwner(lifecycleOwner);
        layoutTab.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title binding and 1 is the tab binding; any other id is ignored and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewBlacklistTitle((com.zendara.android.sellercommonlib.databinding.SellerLayoutBaseActivityTitleBinding) object, fieldId);
            case 1 :
                return onChangeLayoutTab((com.zendara.android.sellercommonlib.databinding.SellerLayoutChangeTabThreeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewBlacklistTitle(com.zendara.android.sellercommonlib.databinding.SellerLayoutBaseActivityTitleBinding viewBlacklistTitle, int fieldId) {
        // Only a whole-object change marks the child dirty. For example, the title reporting
        // BR._all sets bit 0x1, giving flags 0x1, while any other field id leaves the flags
        // unchanged and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTab(com.zendara.android.sellercommonlib.databinding.SellerLayoutChangeTabThreeBinding layoutTab, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 records a whole-object change in the tab binding.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the children run, so the rebind is not left pending
            // afterwards.
            mDirtyFlags = 0;
        }
        // The title is rebound first and the tabs second, matching the include order.
        executeBindingsOn(viewBlacklistTitle);
        executeBindingsOn(layoutTab);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewBlacklistTitle
        flag 1 (0x2L): layoutTab
        flag 2 (0x4L): null
    flag mapping end*/
}
