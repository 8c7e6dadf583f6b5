/*
 * Declares the typed view fields for the pay-success screen and the static factories that create a
 * binding for that layout or attach one. Each inflate or bind overload without a component passes
 * the default component from DataBindingUtil to its component-taking counterpart. That counterpart
 * hands the layout id to the base class, which returns the concrete subclass that fills the fields
 * through the protected constructor.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SellerActivityApplyPaySuccessBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Each field is final, set once in the constructor, and annotated as non-null.
   */
  @NonNull
  public final android.widget.Button btnApplyPaySuccessBack;

  @NonNull
  public final android.widget.ImageView ivApplyPaySuccess;

  @NonNull
  public final com.zendara.android.commonlib.zview.ToolBarView layoutApplyPaySuccessTitle;

  @NonNull
  public final android.widget.TextView tvApplyPaySuccess;

  /**
   * localFieldCount is the number of observed fields the subclass tracks, and it goes straight to
   * the base class.
   */
  protected SellerActivityApplyPaySuccessBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
    , android.widget.Button btnApplyPaySuccessBack
    , android.widget.ImageView ivApplyPaySuccess
    , com.zendara.android.commonlib.zview.ToolBarView layoutApplyPaySuccessTitle
    , android.widget.TextView tvApplyPaySuccess
  ) {
    super(bindingComponent, root, localFieldCount);
    this.btnApplyPaySuccessBack = btnApplyPaySuccessBack;
    this.ivApplyPaySuccess = ivApplyPaySuccess;
    this.layoutApplyPaySuccessTitle = layoutApplyPaySuccessTitle;
    this.tvApplyPaySuccess = tvApplyPaySuccess;
  }

  @NonNull
  public static SellerActivityApplyPaySuccessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers do not have to supply one.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static SellerActivityApplyPaySuccessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates seller_activity_apply_pay_success against root. When attachToRoot is false, root
    // only supplies layout parameters and the new view is not added to it.
    return androidx.databinding.ViewDataBinding.<SellerActivityApplyPaySuccessBinding>inflateInternal(inflater, com.zendara.android.sellercommonlib.R.layout.seller_activity_apply_pay_success, root, attachToRoot, component);
  }
  @NonNull
  public static SellerActivityApplyPaySuccessBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static SellerActivityApplyPaySuccessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the inflated view tree stays detached.
    return androidx.databinding.ViewDataBinding.<SellerActivityApplyPaySuccessBinding>inflateInternal(inflater, com.zendara.android.sellercommonlib.R.layout.seller_activity_apply_pay_success, null, false, component);
  }
  public static SellerActivityApplyPaySuccessBinding bind(@NonNull android.view.View view) {
    // Delegates with the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static SellerActivityApplyPaySuccessBinding bind(@NonNull android.view.View view, @Nullable Object component) {
    // The cast assumes the view was inflated from seller_activity_apply_pay_success.
    return (SellerActivityApplyPaySuccessBinding)bind(component, view, com.zendara.android.sellercommonlib.R.layout.seller_activity_apply_pay_success);
  }
}
