/*
 * Concrete binding for the driver detail layout: one included title layout, fifteen id-mapped
 * views and a settable viewmodel variable. mapBindings fills a 17-slot array with the root at 0,
 * the title include at 1 and the other views at 2 through 16, and the private constructor casts
 * those slots into the superclass fields in the same order. setVariable accepts only BR.viewmodel
 * and hands it to setViewmodel, which marks the binding dirty and schedules a rebind. The title
 * child is registered as contained, receives invalidation and lifecycle owner forwarded from here,
 * and has its bindings run inside this binding's executeBindings.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zendara.android.sellercommonlib.BR;
import com.zendara.android.sellercommonlib.R;

public class SellerActivityDriverDetailBindingImpl extends SellerActivityDriverDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // The title layout is included under the root and fills slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"seller_layout_base_activity_title"},
            new int[] {1},
            new int[] {R.layout.seller_layout_base_activity_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 16 follow the order of these puts and must match the casts in the private
        // constructor; for example sw_blacklist_add at slot 8 is cast to a Switch.
        sViewsWithIds.put(R.id.iv_head, 2);
        sViewsWithIds.put(R.id.iv_right1, 3);
        sViewsWithIds.put(R.id.iv_right2, 4);
        sViewsWithIds.put(R.id.rl_auth, 5);
        sViewsWithIds.put(R.id.rl_black, 6);
        sViewsWithIds.put(R.id.rl_driver_record, 7);
        sViewsWithIds.put(R.id.sw_blacklist_add, 8);
        sViewsWithIds.put(R.id.tv_available_count, 9);
        sViewsWithIds.put(R.id.tv_count_title, 10);
        sViewsWithIds.put(R.id.tv_driver_cooperate, 11);
        sViewsWithIds.put(R.id.tv_driver_identify_status, 12);
        sViewsWithIds.put(R.id.tv_driver_name, 13);
        sViewsWithIds.put(R.id.tv_driver_phone, 14);
        sViewsWithIds.put(R.id.tv_title_atte, 15);
        sViewsWithIds.put(R.id.view_one, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SellerActivityDriverDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 equals the root, the include and the 15 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private SellerActivityDriverDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observed-field id 0 for the title child handled in onFieldChange.
        super(bindingComponent, root, 1
            , (SellerLayoutBaseActivityTitleBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.Switch) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Routes the title child's rebind requests through this binding.
        setContainedBinding(this.driverToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is this binding's own full-invalidate bit; the child is invalidated
                // separately.
                mDirtyFlags = 0x4L;
        }
        driverToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty title child alone is enough to report pending work.
        if (driverToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is rejected and false is returned, so callers can tell the
        // variable did not apply.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.zendara.android.sellercommonlib.data.DriverDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.zendara.android.sellercommonlib.data.DriverDetailViewModel viewmodel) {
        // The field is assigned before the flag is set and the rebind requested, so the scheduled
        // pass sees the new value.
        this.mViewmodel = viewmodel;
        synchronized(this) {
            // 0x2 is the viewmodel bit; for example flags 0x4 become 0x6.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners observing this binding's viewmodel property.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title child shares this binding's lifecycle owner.
        driverToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDriverToolbar((com.zendara.android.sellercommonlib.databinding.SellerLayoutBaseActivityTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDriverToolbar(com.zendara.android.sellercommonlib.databinding.SellerLayoutBaseActivityTitleBinding driverToolbar, int fieldId) {
        // Only a whole-object change marks the title dirty, setting bit 0x1.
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
            // Flags are cleared before the child runs so that changes during the pass set fresh
            // bits.
            mDirtyFlags = 0;
        }
        executeBindingsOn(driverToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): driverToolbar
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
