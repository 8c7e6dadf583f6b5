/*
 * Concrete binding for the company wallet layout, which nests two child bindings for included
 * layouts and binds no variables of its own. The static tables place the root at slot 0, the title
 * and wallet item includes at slots 1 and 2, and the refresh layout at slot 3. The parent
 * registers both children as contained, forwards invalidation, lifecycle owner and pending checks
 * to them, and runs their bindings inside its own pass. Dirty bits 0x1 and 0x2 mark a changed
 * child, and 0x4 marks a full invalidation.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zendara.android.sellercommonlib.BR;
import com.zendara.android.sellercommonlib.R;

public class SellerActivityCompanyWalletBindingImpl extends SellerActivityCompanyWalletBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // Includes attached under the root (index 0); the three arrays line up by position, so the
        // title layout fills slot 1 and the wallet item layout fills slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"seller_layout_base_activity_title", "seller_item_adapter_company_wallet"},
            new int[] {1, 2},
            new int[] {R.layout.seller_layout_base_activity_title, R.layout.seller_item_adapter_company_wallet});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SellerActivityCompanyWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 4: root, two includes and the refresh layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SellerActivityCompanyWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observed-field ids 0 and 1 for the two child bindings dispatched in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout) bindings[3]
            , (com.zendara.android.sellercommonlib.databinding.SellerItemAdapterCompanyWalletBinding) bindings[2]
            , (com.zendara.android.sellercommonlib.databinding.SellerLayoutBaseActivityTitleBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marking each child as contained routes its rebind requests through this binding, so both
        // update in one pass.
        setContainedBinding(this.walletTitle);
        setContainedBinding(this.wallet);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the parent's own bit, then invalidates both children so the whole tree
                // is redrawn.
                mDirtyFlags = 0x4L;
        }
        walletTitle.invalidateAll();
        wallet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent is pending if it or either child has work; for example flags 0 with a dirty
        // title still yields true.
        if (walletTitle.hasPendingBindings()) {
            return true;
        }
        if (wallet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Children get the same owner so any live data they observe follows this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        walletTitle.setLifecycleOwner(lifecycleOwner);
        wallet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Ids follow the slot order reserved in the constructor: 0 is the title, 1 the wallet
            // item.
            case 0 :
                return onChangeWalletTitle((com.zendara.android.sellercommonlib.databinding.SellerLayoutBaseActivityTitleBinding) object, fieldId);
            case 1 :
                return onChangeWallet((com.zendara.android.sellercommonlib.databinding.SellerItemAdapterCompanyWalletBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWalletTitle(com.zendara.android.sellercommonlib.databinding.SellerLayoutBaseActivityTitleBinding walletTitle, int fieldId) {
        // Only a whole-object change (BR._all) marks the child dirty; for example flags 0 become
        // 0x1 and the change is reported as handled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWallet(com.zendara.android.sellercommonlib.databinding.SellerItemAdapterCompanyWalletBinding wallet, int fieldId) {
        // Same rule for the wallet child, setting bit 0x2, so flags 0x1 become 0x3.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        // Clearing flags before running the children means a change that arrives during the pass
        // sets a new bit and is not lost.
        executeBindingsOn(walletTitle);
        executeBindingsOn(wallet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): walletTitle
        flag 1 (0x2L): wallet
        flag 2 (0x4L): null
    flag mapping end*/
}
