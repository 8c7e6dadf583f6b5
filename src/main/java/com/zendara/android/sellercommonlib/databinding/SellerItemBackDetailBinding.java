/*
 * Holds typed references to the three views of the seller_item_back_detail layout, a LinearLayout
 * and two TextViews, and offers static ways to obtain them. The inflate overloads create the
 * layout and the bind overloads wrap an existing view. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which all go through
 * ViewDataBinding with the same layout id. A subclass fills the final fields once through the
 * protected constructor.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SellerItemBackDetailBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final android.widget.LinearLayout linearLayout10;

  @NonNull
  public final android.widget.TextView tvBackDetailAmount;

  @NonNull
  public final android.widget.TextView tvBackDetailDraw;

  protected SellerItemBackDetailBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
    , android.widget.LinearLayout linearLayout10
    , android.widget.TextView tvBackDetailAmount
    , android.widget.TextView tvBackDetailDraw
  ) {
    // localFieldCount tells ViewDataBinding how many observable fields to track; the implementing
    // subclass in this package passes 0.
    super(bindingComponent, root, localFieldCount);
    this.linearLayout10 = linearLayout10;
    this.tvBackDetailAmount = tvBackDetailAmount;
    this.tvBackDetailDraw = tvBackDetailDraw;
  }

  @NonNull
  public static SellerItemBackDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static SellerItemBackDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new layout is added to root; with false, root, which may be null,
    // only supplies layout params.
    return androidx.databinding.ViewDataBinding.<SellerItemBackDetailBinding>inflateInternal(inflater, com.zendara.android.sellercommonlib.R.layout.seller_item_back_detail, root, attachToRoot, component);
  }
  @NonNull
  public static SellerItemBackDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static SellerItemBackDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return androidx.databinding.ViewDataBinding.<SellerItemBackDetailBinding>inflateInternal(inflater, com.zendara.android.sellercommonlib.R.layout.seller_item_back_detail, null, false, component);
  }
  public static SellerItemBackDetailBinding bind(@NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static SellerItemBackDetailBinding bind(@NonNull android.view.View view, @Nullable Object component) {
    return (SellerItemBackDetailBinding)bind(component, view, com.zendara.android.sellercommonlib.R.layout.seller_item_back_detail);
  }
}
