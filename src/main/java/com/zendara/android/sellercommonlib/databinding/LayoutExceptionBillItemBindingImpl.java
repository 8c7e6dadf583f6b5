/*
 * Locates the 35 views of layout_exception_bill_item and passes them into
 * LayoutExceptionBillItemBinding. mapBindings walks the tree with sViewsWithIds, filling a 35-slot
 * array where slot 0 is the tagged root and every other id has a fixed slot. The private
 * constructor then casts each slot in the parameter order of the abstract constructor. The layout
 * binds no variables and observes no fields, so the dirty flag only records whether a binding pass
 * is still due.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zendara.android.sellercommonlib.R;

public class LayoutExceptionBillItemBindingImpl extends LayoutExceptionBillItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 34 follow this table, not the field order; with the root in slot 0 they fill
        // every index of the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_bill_cancel_top, 1);
        sViewsWithIds.put(R.id.line_bill_cancel_bottom, 2);
        sViewsWithIds.put(R.id.group_bill_cancel_select, 3);
        sViewsWithIds.put(R.id.cb_bill_cancel_item, 4);
        sViewsWithIds.put(R.id.line_bill_cancel_vertical, 5);
        sViewsWithIds.put(R.id.tv_bill_cancel_num_title, 6);
        sViewsWithIds.put(R.id.tv_bill_cancel_num, 7);
        sViewsWithIds.put(R.id.tv_bill_cancel_status, 8);
        sViewsWithIds.put(R.id.tv_bill_cancel_z, 9);
        sViewsWithIds.put(R.id.tv_bill_cancel_x, 10);
        sViewsWithIds.put(R.id.tv_bill_cancel_addr_z, 11);
        sViewsWithIds.put(R.id.tv_bill_cancel_addr_x, 12);
        sViewsWithIds.put(R.id.tv_bill_cancel_goods_name_title, 13);
        sViewsWithIds.put(R.id.tv_bill_cancel_goods_name, 14);
        sViewsWithIds.put(R.id.tv_bill_cancel_invoker_title, 15);
        sViewsWithIds.put(R.id.tv_bill_cancel_invoker, 16);
        sViewsWithIds.put(R.id.group_bill_cancel_receiver_msg, 17);
        sViewsWithIds.put(R.id.group_bill_cancel_msg, 18);
        sViewsWithIds.put(R.id.tv_bill_cancel_receiver_title, 19);
        sViewsWithIds.put(R.id.tv_bill_cancel_receiver, 20);
        sViewsWithIds.put(R.id.tv_bill_cancel_driver_title, 21);
        sViewsWithIds.put(R.id.tv_bill_cancel_driver, 22);
        sViewsWithIds.put(R.id.tv_handle_time_title, 23);
        sViewsWithIds.put(R.id.tv_handle_time, 24);
        sViewsWithIds.put(R.id.group_bill_cancel_btn, 25);
        sViewsWithIds.put(R.id.group_bill_cancel_agree, 26);
        sViewsWithIds.put(R.id.group_bill_cancel_reject, 27);
        sViewsWithIds.put(R.id.line_bill_cancel_btn, 28);
        sViewsWithIds.put(R.id.line_bill_cancel_btn_vertical, 29);
        sViewsWithIds.put(R.id.tv_bill_cancel_reject, 30);
        sViewsWithIds.put(R.id.tv_bill_cancel_agree, 31);
        sViewsWithIds.put(R.id.group_bill_cancel_cancel, 32);
        sViewsWithIds.put(R.id.line_bill_cancel_btn_cancel_vertical, 33);
        sViewsWithIds.put(R.id.tv_bill_cancel_cancel, 34);
    }
    /**
     * Starts with all bits set, so the binding reports pending work until the first
     * executeBindings clears the flag.
     */
    private long mDirtyFlags = -1L;

    public LayoutExceptionBillItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 35 sizes the bindings array and has to exceed the highest slot, 34, so every
        // mapped view has a place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private LayoutExceptionBillItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments match by position: the first, cbBillCancelItem, reads slot 4 because
        // R.id.cb_bill_cancel_item was given 4, and groupBillCancelAgree reads slot 26; a widget
        // type change in the layout makes the matching cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[26]
            , (androidx.constraintlayout.widget.Group) bindings[25]
            , (androidx.constraintlayout.widget.Group) bindings[32]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (androidx.constraintlayout.widget.Group) bindings[27]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            );
        // The root's layout tag is only needed while mapping, so it is cleared before setRootTag
        // stores this binding on the root.
        this.linearLayout11.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock, then requestRebind schedules executeBindings
     * instead of running it here.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock as invalidateAll and executeBindings, so it is true from
     * construction until a binding pass clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist in this layout, so any id is accepted, nothing is stored and the result
     * is always true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * The local field count passed up is 0, so no observable is ever registered and there is never
     * a change to report.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to evaluate, so a pass just marks the binding clean.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
