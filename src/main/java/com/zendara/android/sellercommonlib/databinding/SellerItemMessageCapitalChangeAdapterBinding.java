/*
 * Exposes the eight views of the seller_item_message_capital_change_adapter layout as final
 * fields: a plain View, a LinearLayout and six TextViews. Callers get an instance from inflate,
 * which creates the layout, or from bind, which wraps a view already inflated from it. The
 * overloads without a component forward DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads, and those hand the layout id to ViewDataBinding. The protected constructor is the
 * only place the fields are set.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SellerItemMessageCapitalChangeAdapterBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Typed as android.view.View, so only base View methods are available without a cast.
   */
  @NonNull
  public final android.view.View lineMsgCompanyBelow;

  @NonNull
  public final android.widget.LinearLayout llAccountName;

  @NonNull
  public final android.widget.TextView tvAccountName;

  @NonNull
  public final android.widget.TextView tvCapitalChangeNum;

  @NonNull
  public final android.widget.TextView tvCapitalChangePayCount;

  @NonNull
  public final android.widget.TextView tvCapitalChangeTime;

  @NonNull
  public final android.widget.TextView tvItemCapitalChangeName;

  @NonNull
  public final android.widget.TextView tvNumTitle;

  /**
   * Fields arrive in alphabetical field-name order, not layout order, so a subclass must match
   * this parameter list position by position.
   */
  protected SellerItemMessageCapitalChangeAdapterBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
    , android.view.View lineMsgCompanyBelow
    , android.widget.LinearLayout llAccountName
    , android.widget.TextView tvAccountName
    , android.widget.TextView tvCapitalChangeNum
    , android.widget.TextView tvCapitalChangePayCount
    , android.widget.TextView tvCapitalChangeTime
    , android.widget.TextView tvItemCapitalChangeName
    , android.widget.TextView tvNumTitle
  ) {
    super(bindingComponent, root, localFieldCount);
    this.lineMsgCompanyBelow = lineMsgCompanyBelow;
    this.llAccountName = llAccountName;
    this.tvAccountName = tvAccountName;
    this.tvCapitalChangeNum = tvCapitalChangeNum;
    this.tvCapitalChangePayCount = tvCapitalChangePayCount;
    this.tvCapitalChangeTime = tvCapitalChangeTime;
    this.tvItemCapitalChangeName = tvItemCapitalChangeName;
    this.tvNumTitle = tvNumTitle;
  }

  @NonNull
  public static SellerItemMessageCapitalChangeAdapterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need not pass the deprecated Object parameter.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static SellerItemMessageCapitalChangeAdapterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<SellerItemMessageCapitalChangeAdapterBinding>inflateInternal(inflater, com.zendara.android.sellercommonlib.R.layout.seller_item_message_capital_change_adapter, root, attachToRoot, component);
  }
  @NonNull
  public static SellerItemMessageCapitalChangeAdapterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static SellerItemMessageCapitalChangeAdapterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view has no parent and
    // gets no layout params from one.
    return androidx.databinding.ViewDataBinding.<SellerItemMessageCapitalChangeAdapterBinding>inflateInternal(inflater, com.zendara.android.sellercommonlib.R.layout.seller_item_message_capital_change_adapter, null, false, component);
  }
  public static SellerItemMessageCapitalChangeAdapterBinding bind(@NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static SellerItemMessageCapitalChangeAdapterBinding bind(@NonNull android.view.View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for view; the result is cast to
    // this type.
    return (SellerItemMessageCapitalChangeAdapterBinding)bind(component, view, com.zendara.android.sellercommonlib.R.layout.seller_item_message_capital_change_adapter);
  }
}
