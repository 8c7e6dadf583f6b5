/*
 * Typed access to the views of the seller_activity_company_wallet layout: a refresh-and-load-more
 * container plus two nested bindings for the included title and wallet item layouts. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout's id, and every bind overload
 * ends in the framework bind, the shorter overloads first filling in
 * DataBindingUtil.getDefaultComponent(). The concrete subclass passes the mapped views and child
 * bindings to the protected constructor, which assigns each field once.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SellerActivityCompanyWalletBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout refreshLayout;

  /**
   * Child binding of the included wallet item layout, not a plain view; its own fields give access
   * to that layout's views.
   */
  @NonNull
  public final com.zendara.android.sellercommonlib.databinding.SellerItemAdapterCompanyWalletBinding wallet;

  /**
   * Child binding of the included title layout.
   */
  @NonNull
  public final com.zendara.android.sellercommonlib.databinding.SellerLayoutBaseActivityTitleBinding walletTitle;

  /**
   * localFieldCount is 2 in the concrete subclass, one observed slot per included child binding.
   */
  protected SellerActivityCompanyWalletBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
    , cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout refreshLayout
    , com.zendara.android.sellercommonlib.databinding.SellerItemAdapterCompanyWalletBinding wallet
    , com.zendara.android.sellercommonlib.databinding.SellerLayoutBaseActivityTitleBinding walletTitle
  ) {
    super(bindingComponent, root, localFieldCount);
    this.refreshLayout = refreshLayout;
    this.wallet = wallet;
    this.walletTitle = walletTitle;
  }

  @NonNull
  public static SellerActivityCompanyWalletBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static SellerActivityCompanyWalletBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view is only sized against root and must be added by the caller.
    return androidx.databinding.ViewDataBinding.<SellerActivityCompanyWalletBinding>inflateInternal(inflater, com.zendara.android.sellercommonlib.R.layout.seller_activity_company_wallet, root, attachToRoot, component);
  }
  @NonNull
  public static SellerActivityCompanyWalletBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static SellerActivityCompanyWalletBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    // No parent, so no layout parameters are applied and the view stays detached.
    return androidx.databinding.ViewDataBinding.<SellerActivityCompanyWalletBinding>inflateInternal(inflater, com.zendara.android.sellercommonlib.R.layout.seller_activity_company_wallet, null, false, component);
  }
  public static SellerActivityCompanyWalletBinding bind(@NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static SellerActivityCompanyWalletBinding bind(@NonNull android.view.View view, @Nullable Object component) {
    // Expects view to be the root of this same layout, because the result is cast to this type.
    return (SellerActivityCompanyWalletBinding)bind(component, view, com.zendara.android.sellercommonlib.R.layout.seller_activity_company_wallet);
  }
}
