/*
 * Holds the plan list screen's three references: the binding of an included tab-switch layout, the
 * refresh and load-more list container, and the toolbar. Instances come from the static factories,
 * which inflate or bind R.layout.seller_activity_plan through ViewDataBinding; the concrete
 * subclass finds the views and passes them to the constructor. Overloads without a component use
 * DataBindingUtil's default.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout;

import com.zendara.android.commonlib.zview.ToolBarView;
import com.zendara.android.sellercommonlib.R;

public abstract class SellerActivityPlanBinding extends ViewDataBinding {
    /**
     * A child binding, not a view; the included layout's own views are reached through it.
     */
    @NonNull
    public final SellerLayoutChangeTabThreeBinding layoutRadio;
    @NonNull
    public final ZRvRefreshAndLoadMoreLayout planListRefreshLayout;
    @NonNull
    public final ToolBarView toolbarAllPlan;

    /**
     * Parameter order must match the casts in the subclass's private constructor.
     */
    protected SellerActivityPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SellerLayoutChangeTabThreeBinding layoutRadio,
        ZRvRefreshAndLoadMoreLayout planListRefreshLayout, ToolBarView toolbarAllPlan) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRadio = layoutRadio;
        this.planListRefreshLayout = planListRefreshLayout;
        this.toolbarAllPlan = toolbarAllPlan;
    }

    @NonNull
    public static SellerActivityPlanBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SellerActivityPlanBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates this layout id and returns the binding created for it; root only supplies
        // layout params unless attachToRoot is true.
        return ViewDataBinding.<SellerActivityPlanBinding>inflateInternal(inflater, R.layout.seller_activity_plan, root, attachToRoot, component);
    }

    @NonNull
    public static SellerActivityPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SellerActivityPlanBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent and not attached, so the caller places the returned root.
        return ViewDataBinding.<SellerActivityPlanBinding>inflateInternal(inflater, R.layout.seller_activity_plan, null, false, component);
    }

    public static SellerActivityPlanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SellerActivityPlanBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of the plan layout.
        return (SellerActivityPlanBinding)bind(component, view, R.layout.seller_activity_plan);
    }
}
