/*
 * Typed access to the views of the seller_activity_capital_list_refresh layout, exposing its
 * refresh container and toolbar as final fields. The static inflate and bind overloads funnel into
 * two calls, ViewDataBinding.inflateInternal or the framework bind, each given this layout's
 * resource id. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and then delegate to the deprecated overload that takes
 * one. A concrete subclass maps the inflated view tree and hands the view references to the
 * protected constructor, which stores them once.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SellerActivityCapitalListRefreshBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final cc.solrevel.zrecyclerviewlib.ZRvRefreshLayout capitalTrlRefreshLayout;

  @NonNull
  public final com.zendara.android.commonlib.zview.ToolBarView layoutCapitalChangeTitle;

  /**
   * localFieldCount is how many observed fields the concrete subclass tracks; the capital list
   * implementation passes 0 because it observes nothing.
   */
  protected SellerActivityCapitalListRefreshBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
    , cc.solrevel.zrecyclerviewlib.ZRvRefreshLayout capitalTrlRefreshLayout
    , com.zendara.android.commonlib.zview.ToolBarView layoutCapitalChangeTitle
  ) {
    super(bindingComponent, root, localFieldCount);
    this.capitalTrlRefreshLayout = capitalTrlRefreshLayout;
    this.layoutCapitalChangeTitle = layoutCapitalChangeTitle;
  }

  @NonNull
  public static SellerActivityCapitalListRefreshBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Substitutes the default component so callers never have to supply one.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static SellerActivityCapitalListRefreshBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters, or none if it is null.
    return androidx.databinding.ViewDataBinding.<SellerActivityCapitalListRefreshBinding>inflateInternal(inflater, com.zendara.android.sellercommonlib.R.layout.seller_activity_capital_list_refresh, root, attachToRoot, component);
  }
  @NonNull
  public static SellerActivityCapitalListRefreshBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Same default-component delegation as the three-argument overload, for callers with no
    // parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static SellerActivityCapitalListRefreshBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the view detached, so the caller must add
    // binding.getRoot() to the hierarchy itself.
    return androidx.databinding.ViewDataBinding.<SellerActivityCapitalListRefreshBinding>inflateInternal(inflater, com.zendara.android.sellercommonlib.R.layout.seller_activity_capital_list_refresh, null, false, component);
  }
  public static SellerActivityCapitalListRefreshBinding bind(@NonNull android.view.View view) {
    // Binds to an existing view using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static SellerActivityCapitalListRefreshBinding bind(@NonNull android.view.View view, @Nullable Object component) {
    // The result is cast to this type, so view is expected to be the root of this same layout.
    return (SellerActivityCapitalListRefreshBinding)bind(component, view, com.zendara.android.sellercommonlib.R.layout.seller_activity_capital_list_refresh);
  }
}
