/*
 * Abstract binding type for seller_activity_all_task, exposing three children: layoutRadio, a
 * nested SellerLayoutChangeTabFourBinding for an included layout, a ZRvRefreshAndLoadMoreLayout
 * and a ToolBarView. The protected constructor stores them in public final fields. The static
 * inflate and bind overloads fill in DataBindingUtil.getDefaultComponent() when no component is
 * given and forward to the component-taking versions, as the other binding types here do.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SellerActivityAllTaskBinding extends androidx.databinding.ViewDataBinding {

  /**
   * This is a binding object for the included layout rather than a plain view; the Impl subclass
   * drives its invalidation, lifecycle and rebinding.
   */
  @NonNull
  public final com.zendara.android.sellercommonlib.databinding.SellerLayoutChangeTabFourBinding layoutRadio;

  @NonNull
  public final cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout planListRefreshLayout;

  @NonNull
  public final com.zendara.android.commonlib.zview.ToolBarView toolbarAllPlan;

  /**
   * The parameter order layoutRadio, planListRefreshLayout, toolbarAllPlan must match what
   * subclasses pass.
   */
  protected SellerActivityAllTaskBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
    , com.zendara.android.sellercommonlib.databinding.SellerLayoutChangeTabFourBinding layoutRadio
    , cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout planListRefreshLayout
    , com.zendara.android.commonlib.zview.ToolBarView toolbarAllPlan
  ) {
    super(bindingComponent, root, localFieldCount);
    this.layoutRadio = layoutRadio;
    this.planListRefreshLayout = planListRefreshLayout;
    this.toolbarAllPlan = toolbarAllPlan;
  }

  @NonNull
  public static SellerActivityAllTaskBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static SellerActivityAllTaskBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates seller_activity_all_task under root, attaching it only when attachToRoot is true.
    return androidx.databinding.ViewDataBinding.<SellerActivityAllTaskBinding>inflateInternal(inflater, com.zendara.android.sellercommonlib.R.layout.seller_activity_all_task, root, attachToRoot, component);
  }
  @NonNull
  public static SellerActivityAllTaskBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static SellerActivityAllTaskBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached hierarchy: no parent and attachToRoot false.
    return androidx.databinding.ViewDataBinding.<SellerActivityAllTaskBinding>inflateInternal(inflater, com.zendara.android.sellercommonlib.R.layout.seller_activity_all_task, null, false, component);
  }
  public static SellerActivityAllTaskBinding bind(@NonNull android.view.View view) {
    // Uses the default component and delegates to the two-argument bind below.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static SellerActivityAllTaskBinding bind(@NonNull android.view.View view, @Nullable Object component) {
    return (SellerActivityAllTaskBinding)bind(component, view, com.zendara.android.sellercommonlib.R.layout.seller_activity_all_task);
  }
}
