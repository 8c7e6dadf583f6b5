/*
 * Binds the capital-change layout: the toolbar id maps to slot 1, the list layout to slot 2 and
 * the root LinearLayout to slot 0. The private constructor passes the slots in the parent's field
 * order, tags the root and requests a first rebind. Nothing is bound, so the rebind cycle only
 * sets and clears one dirty bit.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zendara.android.sellercommonlib.R;

public class SellerActivityCapitalChangeBindingImpl extends SellerActivityCapitalChangeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_capital_change_title, 1);
        sViewsWithIds.put(R.id.capital_trl_refreshLayout, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SellerActivityCapitalChangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover the root and the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SellerActivityCapitalChangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, the list layout, goes first and slot 1, the toolbar, goes second, matching the
        // parent's parameters.
        super(bindingComponent, root, 0
            , (cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout) bindings[2]
            , (com.zendara.android.commonlib.zview.ToolBarView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag from the root before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the one flag makes hasPendingBindings true until executeBindings runs.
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
        // Nothing is kept, and every id is reported as set.
        boolean variableSet = true;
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
            // Clearing the flags is all the rebind does, as nothing is bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
