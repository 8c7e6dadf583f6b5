/*
 * Abstract binding type for the layout_wallet_unload_advance layout, built on androidx
 * ViewDataBinding. Its static inflate methods create the view hierarchy from that layout, and its
 * bind methods attach to a view that is already inflated. Each overload without a component
 * argument supplies DataBindingUtil.getDefaultComponent() and forwards to its component-taking
 * variant. The layout has no id-tagged child views, so the class declares no view fields.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LayoutWalletUnloadAdvanceBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Protected so only subclasses construct it; localFieldCount is passed straight to
   * ViewDataBinding as the number of observed fields.
   */
  protected LayoutWalletUnloadAdvanceBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
  ) {
    super(bindingComponent, root, localFieldCount);
  }

  @NonNull
  public static LayoutWalletUnloadAdvanceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static LayoutWalletUnloadAdvanceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot decides whether the inflated view is added to root or
    // root only supplies layout parameters.
    return androidx.databinding.ViewDataBinding.<LayoutWalletUnloadAdvanceBinding>inflateInternal(inflater, com.zendara.android.sellercommonlib.R.layout.layout_wallet_unload_advance, root, attachToRoot, component);
  }
  @NonNull
  public static LayoutWalletUnloadAdvanceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static LayoutWalletUnloadAdvanceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned hierarchy is detached.
    return androidx.databinding.ViewDataBinding.<LayoutWalletUnloadAdvanceBinding>inflateInternal(inflater, com.zendara.android.sellercommonlib.R.layout.layout_wallet_unload_advance, null, false, component);
  }
  public static LayoutWalletUnloadAdvanceBinding bind(@NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static LayoutWalletUnloadAdvanceBinding bind(@NonNull android.view.View view, @Nullable Object component) {
    // The cast relies on the base bind returning a binding for layout_wallet_unload_advance, the
    // layout id passed here.
    return (LayoutWalletUnloadAdvanceBinding)bind(component, view, com.zendara.android.sellercommonlib.R.layout.layout_wallet_unload_advance);
  }
}
