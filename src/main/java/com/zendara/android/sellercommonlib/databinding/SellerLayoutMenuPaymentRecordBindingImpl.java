/*
 * Binds the seller payment-record filter menu layout. It looks up each of the layout's views once
 * and hands them to the abstract base binding's fields, and it binds no variables. The static
 * table assigns each view id a slot in the array that mapBindings fills, and the private
 * constructor casts each slot to the widget type the base constructor expects, with slot 0 holding
 * the root LinearLayout. The only mutable state is mDirtyFlags, guarded by this object's monitor:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zendara.android.sellercommonlib.R;

public class SellerLayoutMenuPaymentRecordBindingImpl extends SellerLayoutMenuPaymentRecordBinding {

    /**
     * Left null, so mapBindings gets no included layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number must match the index the private constructor reads. For example,
        // tv_pay_start_time goes to slot 1, so bindings[1] there is that TextView. Slot 0 has no
        // entry because it is kept for the root.
        sViewsWithIds.put(R.id.tv_pay_start_time, 1);
        sViewsWithIds.put(R.id.tv_pay_end_time, 2);
        sViewsWithIds.put(R.id.tv_pay_result_all, 3);
        sViewsWithIds.put(R.id.tv_pay_result_review, 4);
        sViewsWithIds.put(R.id.tv_pay_result_going, 5);
        sViewsWithIds.put(R.id.tv_pay_result_success, 6);
        sViewsWithIds.put(R.id.tv_pay_result_fail, 7);
        sViewsWithIds.put(R.id.tv_pay_result_back, 8);
        sViewsWithIds.put(R.id.tv_pay_way_all, 9);
        sViewsWithIds.put(R.id.tv_pay_account, 10);
        sViewsWithIds.put(R.id.tv_pay_ticket, 11);
        sViewsWithIds.put(R.id.tv_pay_goods, 12);
        sViewsWithIds.put(R.id.tv_freight_all, 13);
        sViewsWithIds.put(R.id.tv_freight, 14);
        sViewsWithIds.put(R.id.tv_freight_oil, 15);
        sViewsWithIds.put(R.id.tv_freight_prepare, 16);
        sViewsWithIds.put(R.id.tv_freight_insure, 17);
        sViewsWithIds.put(R.id.tv_freight_service, 18);
        sViewsWithIds.put(R.id.tv_driver_pay, 19);
        sViewsWithIds.put(R.id.tv_payer_all, 20);
        sViewsWithIds.put(R.id.tv_payer_dayi, 21);
        sViewsWithIds.put(R.id.tv_payer_driver, 22);
        sViewsWithIds.put(R.id.tv_payer_vehicle, 23);
        sViewsWithIds.put(R.id.tv_payer_fenrun, 24);
        sViewsWithIds.put(R.id.btn_search_reset, 25);
        sViewsWithIds.put(R.id.btn_search_sure, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SellerLayoutMenuPaymentRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the array size: 26 id slots plus slot 0 for the root. It must stay one more than
        // the highest slot in sViewsWithIds, or a mapped view would have no place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private SellerLayoutMenuPaymentRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is watched. The casts follow the base
        // constructor's parameter order, not slot order: the two buttons come from slots 25 and 26
        // and lead the list. Swapping two casts would put a view in the wrong field or fail the
        // cast.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[25]
            , (android.widget.Button) bindings[26]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then records this binding on the root, so a
        // later bind of the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind. With no variables, that rebind only
        // clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag, per the mapping note at the end. requestRebind runs after
                // the lock is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction or invalidateAll until executeBindings next runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and value without storing them and always returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty, so no field change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
