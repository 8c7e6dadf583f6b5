/*
 * Exposes the RadioGroup rg and four RadioButtons from the seller_layout_change_tab_four layout as
 * final fields, with static factories to create or attach the binding. The inflate overloads
 * inflate that layout id through ViewDataBinding, and the bind overloads wrap a view already
 * inflated from it. The variants without a component fill in
 * DataBindingUtil.getDefaultComponent(). A subclass locates the views and hands them to the
 * protected constructor, which stores them once.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SellerLayoutChangeTabFourBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final android.widget.RadioButton rbFinish;

  @NonNull
  public final android.widget.RadioButton rbRunning;

  @NonNull
  public final android.widget.RadioButton rbSuccess;

  @NonNull
  public final android.widget.RadioButton rbWait;

  /**
   * Listed last, after the four RadioButtons, because fields and parameters follow alphabetical
   * name order.
   */
  @NonNull
  public final android.widget.RadioGroup rg;

  /**
   * Arguments must follow this exact order; the four RadioButtons share one type, so a swap would
   * still compile.
   */
  protected SellerLayoutChangeTabFourBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
    , android.widget.RadioButton rbFinish
    , android.widget.RadioButton rbRunning
    , android.widget.RadioButton rbSuccess
    , android.widget.RadioButton rbWait
    , android.widget.RadioGroup rg
  ) {
    super(bindingComponent, root, localFieldCount);
    this.rbFinish = rbFinish;
    this.rbRunning = rbRunning;
    this.rbSuccess = rbSuccess;
    this.rbWait = rbWait;
    this.rg = rg;
  }

  @NonNull
  public static SellerLayoutChangeTabFourBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static SellerLayoutChangeTabFourBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<SellerLayoutChangeTabFourBinding>inflateInternal(inflater, com.zendara.android.sellercommonlib.R.layout.seller_layout_change_tab_four, root, attachToRoot, component);
  }
  @NonNull
  public static SellerLayoutChangeTabFourBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static SellerLayoutChangeTabFourBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent; the caller attaches the root.
    return androidx.databinding.ViewDataBinding.<SellerLayoutChangeTabFourBinding>inflateInternal(inflater, com.zendara.android.sellercommonlib.R.layout.seller_layout_change_tab_four, null, false, component);
  }
  public static SellerLayoutChangeTabFourBinding bind(@NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static SellerLayoutChangeTabFourBinding bind(@NonNull android.view.View view, @Nullable Object component) {
    return (SellerLayoutChangeTabFourBinding)bind(component, view, com.zendara.android.sellercommonlib.R.layout.seller_layout_change_tab_four);
  }
}
