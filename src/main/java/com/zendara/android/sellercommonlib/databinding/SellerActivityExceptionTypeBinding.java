/*
 * Typed access to the seller_activity_exception_type layout: a nested binding for the included
 * title layout and a refresh container. The inflate overloads call
 * ViewDataBinding.inflateInternal, and the bind overloads call the framework bind, with this
 * layout's id; overloads without a component argument first substitute
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies the child binding and the
 * view through the protected constructor.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SellerActivityExceptionTypeBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Child binding of the included title layout, not a plain view.
   */
  @NonNull
  public final com.zendara.android.sellercommonlib.databinding.SellerLayoutBaseActivityTitleBinding layoutToolbar;

  @NonNull
  public final cc.solrevel.zrecyclerviewlib.ZRvRefreshLayout refreshLayout;

  /**
   * The concrete subclass passes localFieldCount 1, one observed slot for the title child.
   */
  protected SellerActivityExceptionTypeBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
    , com.zendara.android.sellercommonlib.databinding.SellerLayoutBaseActivityTitleBinding layoutToolbar
    , cc.solrevel.zrecyclerviewlib.ZRvRefreshLayout refreshLayout
  ) {
    super(bindingComponent, root, localFieldCount);
    this.layoutToolbar = layoutToolbar;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static SellerActivityExceptionTypeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static SellerActivityExceptionTypeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false the returned view is not yet in the hierarchy.
    return androidx.databinding.ViewDataBinding.<SellerActivityExceptionTypeBinding>inflateInternal(inflater, com.zendara.android.sellercommonlib.R.layout.seller_activity_exception_type, root, attachToRoot, component);
  }
  @NonNull
  public static SellerActivityExceptionTypeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Delegates with the default component when there is no parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static SellerActivityExceptionTypeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so no parent layout parameters are applied.
    return androidx.databinding.ViewDataBinding.<SellerActivityExceptionTypeBinding>inflateInternal(inflater, com.zendara.android.sellercommonlib.R.layout.seller_activity_exception_type, null, false, component);
  }
  public static SellerActivityExceptionTypeBinding bind(@NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static SellerActivityExceptionTypeBinding bind(@NonNull android.view.View view, @Nullable Object component) {
    // view should be the root of this layout, since the result is cast to this type.
    return (SellerActivityExceptionTypeBinding)bind(component, view, com.zendara.android.sellercommonlib.R.layout.seller_activity_exception_type);
  }
}
