/*
 * Fills the abstract binding's fields by walking the inflated tree once into a 35-slot array, in
 * which each slot index stands for one view. The static tables tell that walk where things go:
 * sViewsWithIds maps view ids to slots 3 to 34, and sIncludes puts the included filter layout's
 * binding in slot 2 under the container at slot 1. The root sits in slot 0. A two-bit dirty mask,
 * guarded by the instance lock, records pending work: bit 0 means the included binding reported a
 * change, and bit 1 means a full invalidation. The layout declares no variables or expressions of
 * its own, so executeBindings only clears the mask and runs the included binding's pending work.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zendara.android.sellercommonlib.BR;
import com.zendara.android.sellercommonlib.R;

public class SellerActivityExceptionWaybillBindingImpl extends SellerActivityExceptionWaybillBinding {

    /**
     * Describes the one include element in the layout; mapBindings uses it to inflate and bind the
     * included layout in place.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 35 must equal the slot count passed to mapBindings, covering indices 0 to 34.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(35);
        // The include inside the view at slot 1 is inflated from the commonlib filter layout, and
        // its binding is stored in slot 2. The constructor later casts slot 2 to
        // LayoutFilterAddrDataBinding.
        sIncludes.setIncludes(1, 
            new String[] {"layout_filter_addr_data"},
            new int[] {2},
            new int[] {com.zendara.android.commonlib.R.layout.layout_filter_addr_data});
        // Maps each view id to its slot. Slots 0 to 2 are absent here because the root, the
        // include's container and the include are found by tag or by sIncludes instead of by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_frame_exception, 3);
        sViewsWithIds.put(R.id.ll_content_exception, 4);
        sViewsWithIds.put(R.id.view_statusbar_exception, 5);
        sViewsWithIds.put(R.id.view_title_exception, 6);
        sViewsWithIds.put(R.id.ll_search_exception, 7);
        sViewsWithIds.put(R.id.edt_search_exception, 8);
        sViewsWithIds.put(R.id.ll_count, 9);
        sViewsWithIds.put(R.id.tv_count, 10);
        sViewsWithIds.put(R.id.rg_exception_search, 11);
        sViewsWithIds.put(R.id.rb0_exception_search, 12);
        sViewsWithIds.put(R.id.rb1_exception_search, 13);
        sViewsWithIds.put(R.id.exception_list_refreshLayout, 14);
        sViewsWithIds.put(R.id.menu_frame_exception, 15);
        sViewsWithIds.put(R.id.tv_filter_exception_title, 16);
        sViewsWithIds.put(R.id.tv_filter_exception_cancel, 17);
        sViewsWithIds.put(R.id.view_filter_exception_line, 18);
        sViewsWithIds.put(R.id.rl_waybill_status, 19);
        sViewsWithIds.put(R.id.tv_waybill_status_all, 20);
        sViewsWithIds.put(R.id.tv_waybill_status_unload, 21);
        sViewsWithIds.put(R.id.tv_waybill_status_sign, 22);
        sViewsWithIds.put(R.id.tv_waybill_status_signed, 23);
        sViewsWithIds.put(R.id.tv_waybill_status_finish, 24);
        sViewsWithIds.put(R.id.rl_pound_type, 25);
        sViewsWithIds.put(R.id.tv_pound_type_all, 26);
        sViewsWithIds.put(R.id.tv_pound_type_ing, 27);
        sViewsWithIds.put(R.id.tv_pound_type_reset, 28);
        sViewsWithIds.put(R.id.rl_sign_verify_type, 29);
        sViewsWithIds.put(R.id.tv_sign_verify_all, 30);
        sViewsWithIds.put(R.id.tv_sign_verify_ing, 31);
        sViewsWithIds.put(R.id.tv_sign_verify_reset, 32);
        sViewsWithIds.put(R.id.btn_exception_reset, 33);
        sViewsWithIds.put(R.id.btn_exception_sure, 34);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public SellerActivityExceptionWaybillBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree a single time and fills the array, using both static tables
        // to place each view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private SellerActivityExceptionWaybillBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indices must agree with sViewsWithIds. For example, btnExceptionReset is cast
        // from slot 33 because btn_exception_reset was put at 33. The value 1 reserves one
        // observed slot, localFieldId 0, for the included binding.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[33]
            , (android.widget.Button) bindings[34]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (cc.solrevel.zedittextlib.ClearEditText) bindings[8]
            , (cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioGroup) bindings[11]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[29]
            , (com.zendara.android.popdialoglib.view.LineWrapRadioGroup) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (com.zendara.android.commonlib.databinding.LayoutFilterAddrDataBinding) bindings[2]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[5]
            , (com.zendara.android.commonlib.zview.ToolBarView) bindings[6]
            );
        // Clears the marker tag that mapBindings used to find the root, so the view's tag is free
        // for other use.
        this.drawerException.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the included binding as a child, so its change notifications reach
        // onFieldChange as localFieldId 0.
        setContainedBinding(this.viewExceptionAddrTime);
        // Stores this binding on the root view, so a later lookup of the binding from that view
        // returns this instance.
        setRootTag(root);
        // Schedules the first binding pass. It also replaces the all-ones initial mask with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: it replaces any pending flags with the single
                // full-invalidation bit.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well; otherwise a full refresh would leave the included views
        // stale.
        viewExceptionAddrTime.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards mDirtyFlags, which can be set from onFieldChange on another thread.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so the result is true if either level
        // still has work.
        if (viewExceptionAddrTime.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist for this layout, so nothing is stored, and the result is true for
            // every id and value.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner, so any observers inside it follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        viewExceptionAddrTime.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field. Any other id returns false, which asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewExceptionAddrTime((com.zendara.android.commonlib.databinding.LayoutFilterAddrDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewExceptionAddrTime(com.zendara.android.commonlib.databinding.LayoutFilterAddrDataBinding ViewExceptionAddrTime, int fieldId) {
        // Only a whole-object change, BR._all, marks bit 0 and triggers a rebind. A change to a
        // single field of the child is left to the child.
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
        // The mask is cleared before the work runs, so a change that arrives during the pass sets
        // new bits and is picked up by the next pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Nothing of this binding's own is evaluated; this only runs the included binding's
        // pending bindings now.
        executeBindingsOn(viewExceptionAddrTime);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewExceptionAddrTime
        flag 1 (0x2L): null
    flag mapping end*/
}
