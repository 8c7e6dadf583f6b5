/*
 * Collects the twenty-six views of the seller_layout_menu_payment_record layout, two Buttons and
 * twenty-four TextViews, as final fields. It also provides factories that inflate the layout or
 * bind an existing instance of it. Each factory path reaches ViewDataBinding with the same layout
 * id, and overloads without a component pass DataBindingUtil.getDefaultComponent() into the
 * deprecated overloads. A subclass finds the views and passes them to the protected constructor in
 * alphabetical field order, and the constructor stores each one once.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SellerLayoutMenuPaymentRecordBinding extends androidx.databinding.ViewDataBinding {

  /**
   * The two Buttons, btnSearchReset and btnSearchSure, sort before every TextView, so they take
   * the first two constructor slots.
   */
  @NonNull
  public final android.widget.Button btnSearchReset;

  @NonNull
  public final android.widget.Button btnSearchSure;

  @NonNull
  public final android.widget.TextView tvDriverPay;

  /**
   * tvFreight and the five tvFreight fields that follow share a prefix and sit together only
   * through alphabetical order.
   */
  @NonNull
  public final android.widget.TextView tvFreight;

  @NonNull
  public final android.widget.TextView tvFreightAll;

  @NonNull
  public final android.widget.TextView tvFreightInsure;

  @NonNull
  public final android.widget.TextView tvFreightOil;

  @NonNull
  public final android.widget.TextView tvFreightPrepare;

  @NonNull
  public final android.widget.TextView tvFreightService;

  @NonNull
  public final android.widget.TextView tvPayAccount;

  @NonNull
  public final android.widget.TextView tvPayEndTime;

  @NonNull
  public final android.widget.TextView tvPayGoods;

  @NonNull
  public final android.widget.TextView tvPayResultAll;

  /**
   * tvPayResultAll through tvPayResultSuccess form a group of six TextViews, all held as plain
   * TextView with no selection state in this class.
   */
  @NonNull
  public final android.widget.TextView tvPayResultBack;

  @NonNull
  public final android.widget.TextView tvPayResultFail;

  @NonNull
  public final android.widget.TextView tvPayResultGoing;

  @NonNull
  public final android.widget.TextView tvPayResultReview;

  @NonNull
  public final android.widget.TextView tvPayResultSuccess;

  @NonNull
  public final android.widget.TextView tvPayStartTime;

  @NonNull
  public final android.widget.TextView tvPayTicket;

  @NonNull
  public final android.widget.TextView tvPayWayAll;

  /**
   * tvPayerAll heads a group of five tvPayer TextViews kept together by alphabetical order.
   */
  @NonNull
  public final android.widget.TextView tvPayerAll;

  @NonNull
  public final android.widget.TextView tvPayerDayi;

  @NonNull
  public final android.widget.TextView tvPayerDriver;

  @NonNull
  public final android.widget.TextView tvPayerFenrun;

  @NonNull
  public final android.widget.TextView tvPayerVehicle;

  /**
   * Twenty-six views follow localFieldCount; since 24 share the TextView type, a misordered
   * argument still compiles, so the order must match the field list exactly.
   */
  protected SellerLayoutMenuPaymentRecordBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
    , android.widget.Button btnSearchReset
    , android.widget.Button btnSearchSure
    , android.widget.TextView tvDriverPay
    , android.widget.TextView tvFreight
    , android.widget.TextView tvFreightAll
    , android.widget.TextView tvFreightInsure
    , android.widget.TextView tvFreightOil
    , android.widget.TextView tvFreightPrepare
    , android.widget.TextView tvFreightService
    , android.widget.TextView tvPayAccount
    , android.widget.TextView tvPayEndTime
    , android.widget.TextView tvPayGoods
    , android.widget.TextView tvPayResultAll
    , android.widget.TextView tvPayResultBack
    , android.widget.TextView tvPayResultFail
    , android.widget.TextView tvPayResultGoing
    , android.widget.TextView tvPayResultReview
    , android.widget.TextView tvPayResultSuccess
    , android.widget.TextView tvPayStartTime
    , android.widget.TextView tvPayTicket
    , android.widget.TextView tvPayWayAll
    , android.widget.TextView tvPayerAll
    , android.widget.TextView tvPayerDayi
    , android.widget.TextView tvPayerDriver
    , android.widget.TextView tvPayerFenrun
    , android.widget.TextView tvPayerVehicle
  ) {
    // Each field is assigned exactly once here; being final, it cannot later point to a different
    // view.
    super(bindingComponent, root, localFieldCount);
    this.btnSearchReset = btnSearchReset;
    this.btnSearchSure = btnSearchSure;
    this.tvDriverPay = tvDriverPay;
    this.tvFreight = tvFreight;
    this.tvFreightAll = tvFreightAll;
    this.tvFreightInsure = tvFreightInsure;
    this.tvFreightOil = tvFreightOil;
    this.tvFreightPrepare = tvFreightPrepare;
    this.tvFreightService = tvFreightService;
    this.tvPayAccount = tvPayAccount;
    this.tvPayEndTime = tvPayEndTime;
    this.tvPayGoods = tvPayGoods;
    this.tvPayResultAll = tvPayResultAll;
    this.tvPayResultBack = tvPayResultBack;
    this.tvPayResultFail = tvPayResultFail;
    this.tvPayResultGoing = tvPayResultGoing;
    this.tvPayResultReview = tvPayResultReview;
    this.tvPayResultSuccess = tvPayResultSuccess;
    this.tvPayStartTime = tvPayStartTime;
    this.tvPayTicket = tvPayTicket;
    this.tvPayWayAll = tvPayWayAll;
    this.tvPayerAll = tvPayerAll;
    this.tvPayerDayi = tvPayerDayi;
    this.tvPayerDriver = tvPayerDriver;
    this.tvPayerFenrun = tvPayerFenrun;
    this.tvPayerVehicle = tvPayerVehicle;
  }

  @NonNull
  public static SellerLayoutMenuPaymentRecordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static SellerLayoutMenuPaymentRecordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Calls inflateInternal with the layout id; the returned binding's root is the inflated
    // layout's root view.
    return androidx.databinding.ViewDataBinding.<SellerLayoutMenuPaymentRecordBinding>inflateInternal(inflater, com.zendara.android.sellercommonlib.R.layout.seller_layout_menu_payment_record, root, attachToRoot, component);
  }
  @NonNull
  public static SellerLayoutMenuPaymentRecordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Convenience form with no parent and the default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static SellerLayoutMenuPaymentRecordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    // Passes null and false, so the view is not attached and the caller must add it.
    return androidx.databinding.ViewDataBinding.<SellerLayoutMenuPaymentRecordBinding>inflateInternal(inflater, com.zendara.android.sellercommonlib.R.layout.seller_layout_menu_payment_record, null, false, component);
  }
  public static SellerLayoutMenuPaymentRecordBinding bind(@NonNull android.view.View view) {
    // Wraps view, which should be this layout's root, using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static SellerLayoutMenuPaymentRecordBinding bind(@NonNull android.view.View view, @Nullable Object component) {
    // Asks ViewDataBinding to bind view using this layout id and casts the result to this type.
    return (SellerLayoutMenuPaymentRecordBinding)bind(component, view, com.zendara.android.sellercommonlib.R.layout.seller_layout_menu_payment_record);
  }
}
