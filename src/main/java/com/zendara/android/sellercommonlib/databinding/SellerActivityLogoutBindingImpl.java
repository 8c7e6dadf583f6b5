/*
 * Fills the abstract logout binding from a 12-slot array built by one walk of the inflated tree.
 * The root ConstraintLayout is in slot 0, and the eleven views with ids are in slots 1 to 11. The
 * layout has no includes, no variables and no observed fields. The dirty mask therefore only
 * tracks invalidation bit 0, and executeBindings just clears it.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zendara.android.sellercommonlib.R;

public class SellerActivityLogoutBindingImpl extends SellerActivityLogoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout contains no include elements.
        sIncludes = null;
        // Maps each view id to slots 1 to 11; the root, which has no id, is found by tag in slot
        // 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_set_pwd_title, 1);
        sViewsWithIds.put(R.id.iv_logout_warm, 2);
        sViewsWithIds.put(R.id.tv_logout_title, 3);
        sViewsWithIds.put(R.id.tv_logout_title_below, 4);
        sViewsWithIds.put(R.id.tv_logout_status, 5);
        sViewsWithIds.put(R.id.tv_logout_status_below, 6);
        sViewsWithIds.put(R.id.tv_logout_payed, 7);
        sViewsWithIds.put(R.id.tv_logout_payed_below, 8);
        sViewsWithIds.put(R.id.tv_logout_finish, 9);
        sViewsWithIds.put(R.id.tv_logout_finish_below, 10);
        sViewsWithIds.put(R.id.btn_logout_next, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SellerActivityLogoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: the root plus the eleven views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SellerActivityLogoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must use the same indices as sViewsWithIds. For example, btnLogoutNext is slot 11
        // because btn_logout_next was put at 11.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (com.zendara.android.commonlib.zview.ToolBarView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The root has no id field in the base class; it is kept privately only so its marker tag
        // can be cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending flags with the single invalidation bit before scheduling a
                // rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock guards the mask. Because there is no child binding, the mask alone decides
            // the result.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // There are no variables to set, so the result is true for every id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every id returns false and no change ever triggers a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions in the layout, clearing the mask is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
