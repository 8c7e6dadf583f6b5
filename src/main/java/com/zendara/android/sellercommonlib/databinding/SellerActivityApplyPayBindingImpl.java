/*
 * Concrete binding for seller_activity_apply_pay: it finds the layout's views once and tracks a
 * dirty flag, with no expressions to evaluate. A static table maps each view id to a slot in an
 * array. The public constructor asks ViewDataBinding.mapBindings to walk the root tree and fill a
 * 53-slot array, and the private constructor casts each slot into the parent's fields.
 * invalidateAll, hasPendingBindings and executeBindings all guard mDirtyFlags with the object's
 * lock. invalidateAll raises a bit and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether any bit is still set.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zendara.android.commonlib.zview.ToolBarView;
import com.zendara.android.sellercommonlib.R;

/**
 * Supplies the view lookup and dirty-flag handling for the abstract binding and declares no
 * binding variables of its own.
 */
public class SellerActivityApplyPayBindingImpl extends SellerActivityApplyPayBinding {

    /**
     * Set to null because no included layouts are bound, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run from 1 to 52, one per id, which leaves slot 0 for the root view; the
        // root has no entry here, so the array needs 53 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_apply_pay_title, 1);
        sViewsWithIds.put(R.id.rl_apply_num, 2);
        sViewsWithIds.put(R.id.tv_apply_num_text, 3);
        // Worked example: R.id.tv_apply_num maps to 4, mapBindings stores that TextView in
        // bindings[4], and the private constructor passes bindings[4] into the tvApplyNum
        // parameter of the parent.
        sViewsWithIds.put(R.id.tv_apply_num, 4);
        sViewsWithIds.put(R.id.tv_apply_num_text2, 5);
        sViewsWithIds.put(R.id.iv_apply_num_arrow, 6);
        sViewsWithIds.put(R.id.ll_apply_num_detail, 7);
        sViewsWithIds.put(R.id.ll_apply_prepay, 8);
        sViewsWithIds.put(R.id.tv_apply_prepay_title, 9);
        sViewsWithIds.put(R.id.tv_apply_prepay, 10);
        sViewsWithIds.put(R.id.line_apply_prepay, 11);
        sViewsWithIds.put(R.id.ll_apply_transport, 12);
        sViewsWithIds.put(R.id.tv_apply_transport_title, 13);
        sViewsWithIds.put(R.id.tv_apply_transport, 14);
        sViewsWithIds.put(R.id.line_apply_transport, 15);
        sViewsWithIds.put(R.id.ll_apply_driver_first, 16);
        sViewsWithIds.put(R.id.tv_apply_driver_first_title, 17);
        sViewsWithIds.put(R.id.tv_apply_driver_first, 18);
        sViewsWithIds.put(R.id.line_apply_driver_first, 19);
        sViewsWithIds.put(R.id.ll_apply_service, 20);
        sViewsWithIds.put(R.id.tv_apply_service_title, 21);
        sViewsWithIds.put(R.id.iv_apply_service, 22);
        sViewsWithIds.put(R.id.tv_apply_service, 23);
        sViewsWithIds.put(R.id.line_apply_service, 24);
        sViewsWithIds.put(R.id.ll_apply_oil, 25);
        sViewsWithIds.put(R.id.tv_apply_oil_title, 26);
        sViewsWithIds.put(R.id.tv_apply_oil, 27);
        sViewsWithIds.put(R.id.line_apply_oil, 28);
        sViewsWithIds.put(R.id.ll_apply_insure, 29);
        sViewsWithIds.put(R.id.tv_apply_insure_title, 30);
        sViewsWithIds.put(R.id.tv_apply_insure, 31);
        sViewsWithIds.put(R.id.line_apply_num, 32);
        sViewsWithIds.put(R.id.ll_apply_back, 33);
        sViewsWithIds.put(R.id.tv_apply_back_amount, 34);
        sViewsWithIds.put(R.id.ll_plat_discount, 35);
        sViewsWithIds.put(R.id.tv_discount_amount, 36);
        sViewsWithIds.put(R.id.rl_oil_apply_num, 37);
        sViewsWithIds.put(R.id.tv_oil_apply_num, 38);
        sViewsWithIds.put(R.id.tv_oil_apply_num_text2, 39);
        sViewsWithIds.put(R.id.tv_oil_apply_amount, 40);
        sViewsWithIds.put(R.id.ll_plat_oil_discount, 41);
        sViewsWithIds.put(R.id.tv_oil_discount_amount, 42);
        sViewsWithIds.put(R.id.ll_total_amount, 43);
        sViewsWithIds.put(R.id.tv_real_total, 44);
        sViewsWithIds.put(R.id.tv_apply_pay_money_title, 45);
        sViewsWithIds.put(R.id.tv_apply_pay_money, 46);
        sViewsWithIds.put(R.id.tv_apply_pay_way_title, 47);
        sViewsWithIds.put(R.id.ll_use_back, 48);
        sViewsWithIds.put(R.id.tv_use_back_title, 49);
        sViewsWithIds.put(R.id.switch_use_back, 50);
        sViewsWithIds.put(R.id.rv_pay_company, 51);
        sViewsWithIds.put(R.id.btn_apply_pay_next, 52);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings runs before any field is set, and its size of 53 covers slots 0 through 52 from
     * sViewsWithIds.
     */
    public SellerActivityApplyPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the type of the parameter in the same position. A wrong slot number or
     * type fails with ClassCastException when the binding is created, not at compile time. The
     * third argument 0 means no observable local fields are registered.
     */
    private SellerActivityApplyPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[52]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[22]
            , (ToolBarView) bindings[1]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[15]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[37]
            , (cc.solrevel.zrecyclerviewlib.ZRecyclerView) bindings[51]
            , (android.widget.Switch) bindings[50]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[49]
            );
        // Slot 0 holds the root LinearLayout, kept in a private field because no public field
        // exposes it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag now that mapBindings has finished reading the tags in the
        // tree.
        this.mboundView0.setTag(null);
        // Ties this binding to the root view so the binding can later be looked up from that view.
        setRootTag(root);
        // Marks the binding dirty and requests a first pass, so executeBindings runs once even
        // though it has nothing to set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, the invalidate-all bit named in the flag mapping below; it
                // assigns rather than ORs, and with a single flag the result is the same.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; requestRebind schedules the pending pass for a later frame
        // instead of running executeBindings inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a pass is still owed, either from invalidateAll or from the
            // starting value of all ones, until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field id: with a local field count of 0 no observable fields are
        // registered, so no field change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire pass, because the layout binds no expressions and
            // there is nothing to compute or set on the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
