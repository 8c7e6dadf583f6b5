/*
 * Finds the views of the payment-record detail layout and hands them to the parent's fields. The
 * layout has no includes, no variables and no observed fields, so the dirty bookkeeping is reduced
 * to one bit: invalidateAll sets 0x1 and asks for a rebind, executeBindings clears it and does
 * nothing else, and hasPendingBindings reports whether it is set. Text on the views is therefore
 * never written here; screen code sets it through the parent's fields.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zendara.android.sellercommonlib.R;

public class SellerActivityPaymentRecordDetailBindingImpl extends SellerActivityPaymentRecordDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout pulls in no other layouts.
        sIncludes = null;
        // Slots 1 to 32 are looked up by id, and slot 0 is the root; each number is the index cast
        // in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_payment_detail_title, 1);
        sViewsWithIds.put(R.id.tv_one, 2);
        sViewsWithIds.put(R.id.tv_wb_num, 3);
        sViewsWithIds.put(R.id.tv_pay_state, 4);
        sViewsWithIds.put(R.id.ll_plan_num, 5);
        sViewsWithIds.put(R.id.tv_plan_num, 6);
        sViewsWithIds.put(R.id.tv_pay_apply, 7);
        sViewsWithIds.put(R.id.tv_pay_money, 8);
        sViewsWithIds.put(R.id.tv_pay_way_type, 9);
        sViewsWithIds.put(R.id.tv_freight_type, 10);
        sViewsWithIds.put(R.id.tv_pay_who, 11);
        sViewsWithIds.put(R.id.ll_pay_union, 12);
        sViewsWithIds.put(R.id.tv_pay_union, 13);
        sViewsWithIds.put(R.id.ll_vehicle_msg, 14);
        sViewsWithIds.put(R.id.tv_vehicle_msg, 15);
        sViewsWithIds.put(R.id.tv_vehicle_phone, 16);
        sViewsWithIds.put(R.id.tv_driver_msg_title, 17);
        sViewsWithIds.put(R.id.tv_driver_msg, 18);
        sViewsWithIds.put(R.id.tv_driver_phone, 19);
        sViewsWithIds.put(R.id.tv_car_msg_title, 20);
        sViewsWithIds.put(R.id.tv_car_msg, 21);
        sViewsWithIds.put(R.id.ll_receive_account, 22);
        sViewsWithIds.put(R.id.tv_receive_account, 23);
        sViewsWithIds.put(R.id.tv_bank, 24);
        sViewsWithIds.put(R.id.tv_bank_num, 25);
        sViewsWithIds.put(R.id.tv_receive_people, 26);
        sViewsWithIds.put(R.id.tv_send_people, 27);
        sViewsWithIds.put(R.id.ll_pay_detail_time, 28);
        sViewsWithIds.put(R.id.tv_pay_time, 29);
        sViewsWithIds.put(R.id.tv_flow_num, 30);
        sViewsWithIds.put(R.id.ll_fenrun_pay_status, 31);
        sViewsWithIds.put(R.id.tv_fenrun_pay_status, 32);
    }

    public SellerActivityPaymentRecordDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the root plus the 32 id entries; a new view needs its slot here, in the table and
        // in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private SellerActivityPaymentRecordDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange never receives a field to handle.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.zendara.android.commonlib.zview.ToolBarView) bindings[1]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the root's tag before setRootTag stores this binding on it.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding has.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; with no expressions, views keep whatever
            // callers set on them.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id without storing it, as the layout declares no variables.
        return true;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
