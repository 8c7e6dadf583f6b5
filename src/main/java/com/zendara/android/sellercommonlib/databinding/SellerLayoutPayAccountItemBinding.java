/*
 * Abstract binding for the pay-account item layout. It exposes the layout's checkbox, bank image,
 * container and three texts as final fields, and gives static entry points that either inflate the
 * layout or bind a view already inflated from it. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads. Those pass
 * R.layout.seller_layout_pay_account_item to the data binding library, which returns the concrete
 * binding for that layout.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SellerLayoutPayAccountItemBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final android.widget.CheckBox cbApplyPay;

  @NonNull
  public final android.widget.ImageView ivAccountBank;

  @NonNull
  public final android.widget.RelativeLayout rlView;

  @NonNull
  public final android.widget.TextView tvAccountBank;

  @NonNull
  public final android.widget.TextView tvApplyPayAmount;

  @NonNull
  public final android.widget.TextView tvApplyPayCompany;

  protected SellerLayoutPayAccountItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
    , android.widget.CheckBox cbApplyPay
    , android.widget.ImageView ivAccountBank
    , android.widget.RelativeLayout rlView
    , android.widget.TextView tvAccountBank
    , android.widget.TextView tvApplyPayAmount
    , android.widget.TextView tvApplyPayCompany
  ) {
    // localFieldCount sizes the base class's table of watched observables; the concrete subclass
    // passes 0.
    super(bindingComponent, root, localFieldCount);
    // Each view field is assigned once here and never changes for the life of the binding.
    this.cbApplyPay = cbApplyPay;
    this.ivAccountBank = ivAccountBank;
    this.rlView = rlView;
    this.tvAccountBank = tvAccountBank;
    this.tvApplyPayAmount = tvApplyPayAmount;
    this.tvApplyPayCompany = tvApplyPayCompany;
  }

  @NonNull
  public static SellerLayoutPayAccountItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static SellerLayoutPayAccountItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is still used for the inflated view's layout params, as
    // LayoutInflater does.
    return androidx.databinding.ViewDataBinding.<SellerLayoutPayAccountItemBinding>inflateInternal(inflater, com.zendara.android.sellercommonlib.R.layout.seller_layout_pay_account_item, root, attachToRoot, component);
  }
  @NonNull
  public static SellerLayoutPayAccountItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static SellerLayoutPayAccountItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    // With a null root and no attach, the view gets no layout params from a parent; the caller
    // must attach it.
    return androidx.databinding.ViewDataBinding.<SellerLayoutPayAccountItemBinding>inflateInternal(inflater, com.zendara.android.sellercommonlib.R.layout.seller_layout_pay_account_item, null, false, component);
  }
  public static SellerLayoutPayAccountItemBinding bind(@NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static SellerLayoutPayAccountItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
    // The cast assumes the view was inflated from seller_layout_pay_account_item.
    return (SellerLayoutPayAccountItemBinding)bind(component, view, com.zendara.android.sellercommonlib.R.layout.seller_layout_pay_account_item);
  }
}
