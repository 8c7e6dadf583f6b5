/*
 * Abstract binding for the select-car popup layout. It exposes the popup's list, its cancel and
 * save texts, and the driver name and phone texts as final fields. Static inflate and bind methods
 * pass R.layout.seller_layout_pop_select_car and a component to the data binding library, which
 * returns the concrete binding. The overloads without a component pass DataBindingUtil's default
 * component.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SellerLayoutPopSelectCarBinding extends androidx.databinding.ViewDataBinding {

  /**
   * The list is a ZRecyclerView from the cc.solrevel list library rather than a platform
   * RecyclerView.
   */
  @NonNull
  public final cc.solrevel.zrecyclerviewlib.ZRecyclerView rvSelectCar;

  @NonNull
  public final android.widget.TextView tvSelectCarCancel;

  @NonNull
  public final android.widget.TextView tvSelectCarDriverName;

  @NonNull
  public final android.widget.TextView tvSelectCarDriverTel;

  @NonNull
  public final android.widget.TextView tvSelectCarSave;

  protected SellerLayoutPopSelectCarBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
    , cc.solrevel.zrecyclerviewlib.ZRecyclerView rvSelectCar
    , android.widget.TextView tvSelectCarCancel
    , android.widget.TextView tvSelectCarDriverName
    , android.widget.TextView tvSelectCarDriverTel
    , android.widget.TextView tvSelectCarSave
  ) {
    // localFieldCount sizes the base class's observable table; the concrete subclass passes 0.
    super(bindingComponent, root, localFieldCount);
    // Fields are final and set only here, so a binding always refers to the same views.
    this.rvSelectCar = rvSelectCar;
    this.tvSelectCarCancel = tvSelectCarCancel;
    this.tvSelectCarDriverName = tvSelectCarDriverName;
    this.tvSelectCarDriverTel = tvSelectCarDriverTel;
    this.tvSelectCarSave = tvSelectCarSave;
  }

  @NonNull
  public static SellerLayoutPopSelectCarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static SellerLayoutPopSelectCarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params, as LayoutInflater does.
    return androidx.databinding.ViewDataBinding.<SellerLayoutPopSelectCarBinding>inflateInternal(inflater, com.zendara.android.sellercommonlib.R.layout.seller_layout_pop_select_car, root, attachToRoot, component);
  }
  @NonNull
  public static SellerLayoutPopSelectCarBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static SellerLayoutPopSelectCarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated view has no parent layout params until the caller
    // attaches it.
    return androidx.databinding.ViewDataBinding.<SellerLayoutPopSelectCarBinding>inflateInternal(inflater, com.zendara.android.sellercommonlib.R.layout.seller_layout_pop_select_car, null, false, component);
  }
  public static SellerLayoutPopSelectCarBinding bind(@NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static SellerLayoutPopSelectCarBinding bind(@NonNull android.view.View view, @Nullable Object component) {
    // The cast assumes the view was inflated from seller_layout_pop_select_car.
    return (SellerLayoutPopSelectCarBinding)bind(component, view, com.zendara.android.sellercommonlib.R.layout.seller_layout_pop_select_car);
  }
}
