/*
 * Builds the seller_layout_filter binding from a view tree. A static table assigns each of 49 view
 * ids a slot from 1 to 49, mapBindings fills a 50-slot array whose slot 0 is the root
 * RelativeLayout, and the private constructor casts each slot and passes the views to the parent
 * in its name-sorted parameter order. No variables or observed fields exist, so one dirty flag is
 * the whole state: invalidateAll sets it and schedules a rebind, hasPendingBindings reports it,
 * and executeBindings clears it, each under the instance lock.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zendara.android.sellercommonlib.R;

public class SellerLayoutFilterBindingImpl extends SellerLayoutFilterBinding {

    /**
     * Null, so mapBindings resolves no included-layout bindings and fills slots from sViewsWithIds
     * alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run in this table's order. The title row takes 1 to 3, transport fee 4 to 11, way
        // bill 12 to 17, pay result 18 to 21, settlement 22 to 27, receiver time 28 to 30, apply
        // time 31 to 33, financing 34 to 36, drawee 37 to 41 and drawer 42 to 47, then the two
        // buttons take 48 and 49.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title_filter, 1);
        sViewsWithIds.put(R.id.tv_title_filter_cancel, 2);
        sViewsWithIds.put(R.id.view_filter_line, 3);
        sViewsWithIds.put(R.id.rl_transport_fee_type, 4);
        sViewsWithIds.put(R.id.tv_type_all, 5);
        sViewsWithIds.put(R.id.tv_type_prepare, 6);
        sViewsWithIds.put(R.id.tv_type_oil, 7);
        sViewsWithIds.put(R.id.tv_type_transport, 8);
        sViewsWithIds.put(R.id.tv_type_service, 9);
        sViewsWithIds.put(R.id.tv_type_insure, 10);
        sViewsWithIds.put(R.id.tv_driver_pay, 11);
        sViewsWithIds.put(R.id.rl_way_bill_type, 12);
        sViewsWithIds.put(R.id.tv_bill_type_all, 13);
        sViewsWithIds.put(R.id.tv_bill_type_load, 14);
        sViewsWithIds.put(R.id.tv_bill_type_receive, 15);
        sViewsWithIds.put(R.id.tv_bill_type_received, 16);
        sViewsWithIds.put(R.id.tv_bill_type_finish, 17);
        sViewsWithIds.put(R.id.rl_pay_result_type, 18);
        sViewsWithIds.put(R.id.tv_pay_result_all, 19);
        sViewsWithIds.put(R.id.tv_pay_result_applying, 20);
        sViewsWithIds.put(R.id.tv_pay_result_fail, 21);
        sViewsWithIds.put(R.id.rl_settlement_type, 22);
        sViewsWithIds.put(R.id.tv_settlement_type_all, 23);
        sViewsWithIds.put(R.id.tv_settlement_type_broker, 24);
        sViewsWithIds.put(R.id.tv_settlement_type_driver, 25);
        sViewsWithIds.put(R.id.tv_settlement_type_dayi, 26);
        sViewsWithIds.put(R.id.tv_settlement_type_fenrun, 27);
        sViewsWithIds.put(R.id.rl_receiver_time, 28);
        sViewsWithIds.put(R.id.tv_receiver_start_time, 29);
        sViewsWithIds.put(R.id.tv_receiver_end_time, 30);
        sViewsWithIds.put(R.id.rl_apply_time, 31);
        sViewsWithIds.put(R.id.tv_apply_start_time, 32);
        sViewsWithIds.put(R.id.tv_apply_end_time, 33);
        sViewsWithIds.put(R.id.tv_financing_all, 34);
        sViewsWithIds.put(R.id.tv_no_financing_pay, 35);
        sViewsWithIds.put(R.id.tv_financing_pay, 36);
        sViewsWithIds.put(R.id.rl_filter_drawee, 37);
        sViewsWithIds.put(R.id.iv_filter_drawee, 38);
        sViewsWithIds.put(R.id.ll_drawee_list, 39);
        sViewsWithIds.put(R.id.tv_drawee_type_all, 40);
        sViewsWithIds.put(R.id.rv_drawee, 41);
        sViewsWithIds.put(R.id.rl_filter_drawer, 42);
        sViewsWithIds.put(R.id.tv_drawer_title, 43);
        sViewsWithIds.put(R.id.iv_filter_drawer, 44);
        sViewsWithIds.put(R.id.ll_drawer_list, 45);
        sViewsWithIds.put(R.id.tv_drawer_type_all, 46);
        sViewsWithIds.put(R.id.rv_drawer, 47);
        sViewsWithIds.put(R.id.btn_apply_reset, 48);
        sViewsWithIds.put(R.id.btn_apply_sure, 49);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public SellerLayoutFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 50 is the 49 mapped ids plus slot 0 for the root. It must stay above the
        // largest slot, 49, so every mapped slot fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    private SellerLayoutFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index comes from the table. btnApplyReset, the first parameter, is bindings[48]
        // because btn_apply_reset maps to 48, and tvApplyEndTime takes 33 while tvApplyStartTime
        // takes 32 because the parameters are sorted by name. If the view at one of these ids has
        // a different class, its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[48]
            , (android.widget.Button) bindings[49]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[12]
            , (cc.solrevel.zrecyclerviewlib.ZRecyclerView) bindings[41]
            , (cc.solrevel.zrecyclerviewlib.ZRecyclerView) bindings[47]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[3]
            );
        // Slot 0 is the root itself. It is kept in a private field because the parent declares no
        // field for it.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the plain tag the inflated root carried. setRootTag then links this binding to
        // root so a later bind on that view can find it.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // This runs after the field initializer, so the all-ones flag is replaced by 0x1 before
        // the rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock because executeBindings may clear the flag on another
                // thread.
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
        // The layout has no variables. Every id is reported as set, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given 0 local fields, so no observable is registered and no change here
        // ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound. Clearing the flag is what lets hasPendingBindings return false
            // after a rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
