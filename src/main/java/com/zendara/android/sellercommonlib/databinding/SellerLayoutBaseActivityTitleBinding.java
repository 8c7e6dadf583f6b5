/*
 * Holds the views of the seller_layout_base_activity_title layout, a RelativeLayout and two
 * TextViews, as final fields, and provides static inflate and bind factories. Each path ends in
 * ViewDataBinding with the same layout id. Overloads without a component parameter use
 * DataBindingUtil.getDefaultComponent() and call the deprecated ones. The protected constructor
 * stores views that a subclass has already located, and the fields never change afterwards.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SellerLayoutBaseActivityTitleBinding extends androidx.databinding.ViewDataBinding {

  /**
   * A child RelativeLayout, distinct from the layout's root.
   */
  @NonNull
  public final android.widget.RelativeLayout rlBack;

  @NonNull
  public final android.widget.TextView tvBackName;

  @NonNull
  public final android.widget.TextView tvTitle;

  protected SellerLayoutBaseActivityTitleBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
    , android.widget.RelativeLayout rlBack
    , android.widget.TextView tvBackName
    , android.widget.TextView tvTitle
  ) {
    super(bindingComponent, root, localFieldCount);
    this.rlBack = rlBack;
    this.tvBackName = tvBackName;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static SellerLayoutBaseActivityTitleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Default-component variant; with attachToRoot false, root only supplies layout params for the
    // new view.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static SellerLayoutBaseActivityTitleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<SellerLayoutBaseActivityTitleBinding>inflateInternal(inflater, com.zendara.android.sellercommonlib.R.layout.seller_layout_base_activity_title, root, attachToRoot, component);
  }
  @NonNull
  public static SellerLayoutBaseActivityTitleBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static SellerLayoutBaseActivityTitleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    // Null parent, not attached: the caller adds the returned binding's root to a container.
    return androidx.databinding.ViewDataBinding.<SellerLayoutBaseActivityTitleBinding>inflateInternal(inflater, com.zendara.android.sellercommonlib.R.layout.seller_layout_base_activity_title, null, false, component);
  }
  public static SellerLayoutBaseActivityTitleBinding bind(@NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static SellerLayoutBaseActivityTitleBinding bind(@NonNull android.view.View view, @Nullable Object component) {
    // Binds to a view already inflated from this layout rather than creating a new one.
    return (SellerLayoutBaseActivityTitleBinding)bind(component, view, com.zendara.android.sellercommonlib.R.layout.seller_layout_base_activity_title);
  }
}
