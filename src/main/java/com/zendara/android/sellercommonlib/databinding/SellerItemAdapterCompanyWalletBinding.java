/*
 * Declares typed view handles for one company-wallet list item: two count texts, a note icon
 * beside each and a right-hand cashback icon. Instances come from inflating
 * seller_item_adapter_company_wallet or from binding a tree already inflated from it. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads, which reach ViewDataBinding with the layout resource. A subclass finds and casts the
 * five views, and the constructor stores each once in a final field.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SellerItemAdapterCompanyWalletBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final android.widget.ImageView ivCashbackRightIcon;

  @NonNull
  public final android.widget.ImageView ivItemWalletCountNote;

  @NonNull
  public final android.widget.ImageView ivItemWalletTransportNote;

  @NonNull
  public final android.widget.TextView tvCompanyWalletCount;

  @NonNull
  public final android.widget.TextView tvCompanyWalletTransportCount;

  /**
   * localFieldCount sizes the base class's table of observed fields. A subclass must pass the
   * views in this parameter order, because the three ImageViews and the two TextViews share types
   * and a swap still compiles.
   */
  protected SellerItemAdapterCompanyWalletBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
    , android.widget.ImageView ivCashbackRightIcon
    , android.widget.ImageView ivItemWalletCountNote
    , android.widget.ImageView ivItemWalletTransportNote
    , android.widget.TextView tvCompanyWalletCount
    , android.widget.TextView tvCompanyWalletTransportCount
  ) {
    super(bindingComponent, root, localFieldCount);
    this.ivCashbackRightIcon = ivCashbackRightIcon;
    this.ivItemWalletCountNote = ivItemWalletCountNote;
    this.ivItemWalletTransportNote = ivItemWalletTransportNote;
    this.tvCompanyWalletCount = tvCompanyWalletCount;
    this.tvCompanyWalletTransportCount = tvCompanyWalletTransportCount;
  }

  @NonNull
  public static SellerItemAdapterCompanyWalletBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, as list adapters usually pass it, the parent only supplies
    // layout params and the item root is not added to it.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static SellerItemAdapterCompanyWalletBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends with this layout resource, which keeps the returned binding type
    // tied to seller_item_adapter_company_wallet.
    return androidx.databinding.ViewDataBinding.<SellerItemAdapterCompanyWalletBinding>inflateInternal(inflater, com.zendara.android.sellercommonlib.R.layout.seller_item_adapter_company_wallet, root, attachToRoot, component);
  }
  @NonNull
  public static SellerItemAdapterCompanyWalletBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static SellerItemAdapterCompanyWalletBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    // With no parent and false, the tree gets default layout params and the caller must attach it
    // itself.
    return androidx.databinding.ViewDataBinding.<SellerItemAdapterCompanyWalletBinding>inflateInternal(inflater, com.zendara.android.sellercommonlib.R.layout.seller_item_adapter_company_wallet, null, false, component);
  }
  public static SellerItemAdapterCompanyWalletBinding bind(@NonNull android.view.View view) {
    // Fills in the default component so callers do not need the deprecated overload below.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static SellerItemAdapterCompanyWalletBinding bind(@NonNull android.view.View view, @Nullable Object component) {
    // Binds a tree already inflated from this layout; the layout id decides which binding class is
    // built, and the result is cast to this type.
    return (SellerItemAdapterCompanyWalletBinding)bind(component, view, com.zendara.android.sellercommonlib.R.layout.seller_item_adapter_company_wallet);
  }
}
