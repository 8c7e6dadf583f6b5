/*
 * Finds the seven views of activity_waybill_modify_pic and passes them to the abstract binding's
 * constructor. mapBindings fills a seven-slot array where slot 0 is the tagged root and
 * sViewsWithIds places each child by id, so R.id.tv_cancel lands in slot 1 and is cast into
 * tvCancel. With no variables or observed fields, a rebind only clears the dirty flag.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zendara.android.sellercommonlib.R;

public class ActivityWaybillModifyPicBindingImpl extends ActivityWaybillModifyPicBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root, so ids are numbered from 1; the highest, 6, fits the array
        // size 7 given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_cancel, 1);
        sViewsWithIds.put(R.id.tv_confirm, 2);
        sViewsWithIds.put(R.id.constraint_upload, 3);
        sViewsWithIds.put(R.id.tv_tip, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
    }
    /**
     * All bits are set at first, so the binding counts as pending until the first executeBindings
     * clears the flag.
     */
    private long mDirtyFlags = -1L;

    public ActivityWaybillModifyPicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityWaybillModifyPicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (cc.solrevel.zrecyclerviewlib.ZRecyclerView) bindings[5]
            , (com.zendara.android.commonlib.zview.ToolBarView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the layout tag the root carried for mapping, then makes the root's tag point at
        // this binding.
        this.linearLayout4.setTag(null);
        setRootTag(root);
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
