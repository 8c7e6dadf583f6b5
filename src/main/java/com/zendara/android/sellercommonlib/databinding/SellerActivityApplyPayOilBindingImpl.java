/*
 * Binds the pay-oil apply screen's layout to typed view references. The public constructor has the
 * base class walk the view tree into a 31-slot array using the static id-to-slot table. The
 * private constructor then casts each slot into the parent's fields, marks the root and schedules
 * a first rebind. No variables or expressions are bound, so the dirty-flag cycle of invalidateAll,
 * hasPendingBindings and executeBindings only sets and clears one bit.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zendara.android.sellercommonlib.R;

public class SellerActivityApplyPayOilBindingImpl extends SellerActivityApplyPayOilBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root
        // LinearLayout, so the 30 views with ids take slots 1 to 30. For example,
        // R.id.tv_apply_transport_title maps to 30, and slot 30 becomes the last argument passed
        // to the parent constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_apply_pay_oil_cancel, 1);
        sViewsWithIds.put(R.id.btn_apply_pay_oil_sure, 2);
        sViewsWithIds.put(R.id.iv_apply_service, 3);
        sViewsWithIds.put(R.id.layout_apply_pay_oil_title, 4);
        sViewsWithIds.put(R.id.line_apply_prepay, 5);
        sViewsWithIds.put(R.id.line_apply_service, 6);
        sViewsWithIds.put(R.id.line_apply_transport, 7);
        sViewsWithIds.put(R.id.ll_apply_num_detail, 8);
        sViewsWithIds.put(R.id.ll_apply_oil, 9);
        sViewsWithIds.put(R.id.ll_apply_prepay, 10);
        sViewsWithIds.put(R.id.ll_apply_service, 11);
        sViewsWithIds.put(R.id.ll_apply_transport, 12);
        sViewsWithIds.put(R.id.rl_oil_quota, 13);
        sViewsWithIds.put(R.id.rv_pay_company, 14);
        sViewsWithIds.put(R.id.tv_apply_num, 15);
        sViewsWithIds.put(R.id.tv_apply_num_text, 16);
        sViewsWithIds.put(R.id.tv_apply_num_text2, 17);
        sViewsWithIds.put(R.id.tv_apply_oil, 18);
        sViewsWithIds.put(R.id.tv_apply_oil_title, 19);
        sViewsWithIds.put(R.id.tv_apply_pay_money, 20);
        sViewsWithIds.put(R.id.tv_apply_pay_money_title, 21);
        sViewsWithIds.put(R.id.tv_apply_pay_oil_forward, 22);
        sViewsWithIds.put(R.id.tv_apply_pay_oil_forward_title, 23);
        sViewsWithIds.put(R.id.tv_apply_pay_way_title, 24);
        sViewsWithIds.put(R.id.tv_apply_prepay, 25);
        sViewsWithIds.put(R.id.tv_apply_prepay_title, 26);
        sViewsWithIds.put(R.id.tv_apply_service, 27);
        sViewsWithIds.put(R.id.tv_apply_service_title, 28);
        sViewsWithIds.put(R.id.tv_apply_transport, 29);
        sViewsWithIds.put(R.id.tv_apply_transport_title, 30);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SellerActivityApplyPayOilBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 31 must be the largest slot in sViewsWithIds plus one; a smaller count would
        // leave no room for slot 30.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private SellerActivityApplyPayOilBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, and there are none here. Each cast must
        // match the view's type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.zendara.android.commonlib.zview.ToolBarView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (cc.solrevel.zrecyclerviewlib.ZRecyclerView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag left on the root view by the layout. setRootTag then records this binding
        // on the root, so a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so that every field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the single flag, so hasPendingBindings
                // reports true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        // The rebind is requested after the lock is released; executeBindings later clears the
        // flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use to write
        // them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change is handled and the method returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, since nothing is bound; afterwards
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
