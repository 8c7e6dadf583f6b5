/*
 * Binds the payment-record screen's views: a static table maps view ids to slots, mapBindings
 * fills an array from the inflated root, and the private constructor hands each slot to the
 * parent's fields. It declares no variables of its own, and its only observed child is the
 * included menu binding in slot 1. A long of dirty bits tracks what needs rebinding: bit 0 (0x1)
 * is set when the menu reports a whole-object change, and bit 1 (0x2) is set by invalidateAll.
 * executeBindings clears the bits and rebinds the menu, and invalidateAll, hasPendingBindings and
 * setLifecycleOwner also pass through to it.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zendara.android.sellercommonlib.BR;
import com.zendara.android.sellercommonlib.R;

public class SellerActivityPaymentRecordBindingImpl extends SellerActivityPaymentRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 10 is the total slot count, the same count given to mapBindings; slot 0, the root, holds
        // one include, the menu layout, which lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"seller_layout_menu_payment_record"},
            new int[] {1},
            new int[] {R.layout.seller_layout_menu_payment_record});
        // Slots 2 to 9 are found by id, and each number is the index cast in the private
        // constructor, so adding a view means extending this table and both counts of 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_content, 2);
        sViewsWithIds.put(R.id.view_statusbar, 3);
        sViewsWithIds.put(R.id.layout_payment_record_title, 4);
        sViewsWithIds.put(R.id.ll_search, 5);
        sViewsWithIds.put(R.id.et_search, 6);
        sViewsWithIds.put(R.id.ll_count, 7);
        sViewsWithIds.put(R.id.tv_count, 8);
        sViewsWithIds.put(R.id.payment_list_refreshLayout, 9);
    }

    public SellerActivityPaymentRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SellerActivityPaymentRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the only one, field 0, is the menu binding
        // handled in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (cc.solrevel.zedittextlib.ClearEditText) bindings[6]
            , (com.zendara.android.commonlib.zview.ToolBarView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout) bindings[9]
            , (com.zendara.android.sellercommonlib.databinding.SellerLayoutMenuPaymentRecordBinding) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[3]
            );
        this.drawerLayout.setTag(null);
        // Registers the menu as a child so that its change notifications reach onFieldChange.
        setContainedBinding(this.paymentRecordMenu);
        setRootTag(root);
        // Marks everything dirty so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending menu bit with the catch-all bit 1; executeBindings clears
                // all bits either way.
                mDirtyFlags = 0x2L;
        }
        // Without this the child's own bindings would stay stale.
        paymentRecordMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here because executeBindings drives it.
        if (paymentRecordMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        paymentRecordMenu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePaymentRecordMenu((com.zendara.android.sellercommonlib.databinding.SellerLayoutMenuPaymentRecordBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePaymentRecordMenu(com.zendara.android.sellercommonlib.databinding.SellerLayoutMenuPaymentRecordBinding PaymentRecordMenu, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0; narrower property changes return false
        // and trigger no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are reset before the child binds, so a change during that pass sets a new bit
            // and schedules another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(paymentRecordMenu);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id, storing nothing, since the layout declares no variables.
        return true;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): paymentRecordMenu
        flag 1 (0x2L): null
    flag mapping end*/
}
