/*
 * Concrete binding for popdialog_layout_pop_not_count. The public constructor has mapBindings walk
 * the inflated tree into an 11-slot array, with the root in slot 0 and each id'd view in the slot
 * sViewsWithIds gives it. The private constructor then casts the slots onto the superclass fields.
 * Dirty flags record that a rebind is pending, but executeBindings only clears them and
 * setVariable stores nothing, so binding passes leave the views as inflated.
 */
package com.zendara.android.popdialoglib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zendara.android.popdialoglib.R;

public class PopdialogLayoutPopNotCountBindingImpl extends PopdialogLayoutPopNotCountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root layout; the ids fill slots 1 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_not_count_cancel, 1);
        sViewsWithIds.put(R.id.tv_not_count_save, 2);
        sViewsWithIds.put(R.id.ll_pop_not_count_obj, 3);
        sViewsWithIds.put(R.id.ll_pop_not_count_fare_obj, 4);
        sViewsWithIds.put(R.id.tv_pop_not_count_fare, 5);
        sViewsWithIds.put(R.id.tv_pop_not_count_fare_note, 6);
        sViewsWithIds.put(R.id.ll_pop_not_count_driver_obj, 7);
        sViewsWithIds.put(R.id.tv_pop_not_count_driver, 8);
        sViewsWithIds.put(R.id.tv_pop_not_count_driver_note, 9);
        sViewsWithIds.put(R.id.rv_not_count, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PopdialogLayoutPopNotCountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 is the root plus the ten slots filled in the static block; a view given slot 11
        // or higher would also need this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PopdialogLayoutPopNotCountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot goes to the parameter of the same view. For example, slot 7
        // (ll_pop_not_count_driver_obj) is the first argument because llPopNotCountDriverObj sorts
        // first among the superclass parameters.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (cc.solrevel.zrecyclerviewlib.ZRecyclerView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings read while walking the root, so the root carries
        // no leftover tag.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so a later bind or getBinding call on that view finds
        // it instead of creating another.
        setRootTag(root);
        // Marks everything dirty and schedules a first pass, which here only resets the flags.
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
        boolean variableSet = true;
            // Reports every id as set even though nothing is kept, so a caller's setVariable call
            // never gets false from this binding.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered: the superclass was given a
        // field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
