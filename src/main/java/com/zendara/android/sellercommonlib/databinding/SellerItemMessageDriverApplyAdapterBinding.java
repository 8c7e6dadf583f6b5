/*
 * Gives typed access to the five TextViews of the seller_item_message_driver_apply_adapter layout,
 * along with the static factories that produce them. inflate builds the layout from its layout id,
 * and bind attaches to an existing view from that layout. In both, the overloads lacking a
 * component parameter supply DataBindingUtil.getDefaultComponent() and defer to the deprecated
 * overloads, which reach ViewDataBinding. The protected constructor sets the field values once.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SellerItemMessageDriverApplyAdapterBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final android.widget.TextView tvAccountName;

  @NonNull
  public final android.widget.TextView tvCapitalChangeNum;

  @NonNull
  public final android.widget.TextView tvCapitalChangePayCount;

  @NonNull
  public final android.widget.TextView tvItemState;

  @NonNull
  public final android.widget.TextView tvItemTitle;

  /**
   * The five views must be passed in this alphabetical order; ViewDataBinding's constructor
   * receives only the binding component, root and localFieldCount.
   */
  protected SellerItemMessageDriverApplyAdapterBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
    , android.widget.TextView tvAccountName
    , android.widget.TextView tvCapitalChangeNum
    , android.widget.TextView tvCapitalChangePayCount
    , android.widget.TextView tvItemState
    , android.widget.TextView tvItemTitle
  ) {
    super(bindingComponent, root, localFieldCount);
    this.tvAccountName = tvAccountName;
    this.tvCapitalChangeNum = tvCapitalChangeNum;
    this.tvCapitalChangePayCount = tvCapitalChangePayCount;
    this.tvItemState = tvItemState;
    this.tvItemTitle = tvItemTitle;
  }

  @NonNull
  public static SellerItemMessageDriverApplyAdapterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static SellerItemMessageDriverApplyAdapterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates seller_item_message_driver_apply_adapter and returns the binding
    // for its root view.
    return androidx.databinding.ViewDataBinding.<SellerItemMessageDriverApplyAdapterBinding>inflateInternal(inflater, com.zendara.android.sellercommonlib.R.layout.seller_item_message_driver_apply_adapter, root, attachToRoot, component);
  }
  @NonNull
  public static SellerItemMessageDriverApplyAdapterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Creates the layout with no parent, leaving attachment to the caller.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static SellerItemMessageDriverApplyAdapterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<SellerItemMessageDriverApplyAdapterBinding>inflateInternal(inflater, com.zendara.android.sellercommonlib.R.layout.seller_item_message_driver_apply_adapter, null, false, component);
  }
  public static SellerItemMessageDriverApplyAdapterBinding bind(@NonNull android.view.View view) {
    // Expects view to be the root of a seller_item_message_driver_apply_adapter layout; the
    // default component is filled in.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static SellerItemMessageDriverApplyAdapterBinding bind(@NonNull android.view.View view, @Nullable Object component) {
    return (SellerItemMessageDriverApplyAdapterBinding)bind(component, view, com.zendara.android.sellercommonlib.R.layout.seller_item_message_driver_apply_adapter);
  }
}
