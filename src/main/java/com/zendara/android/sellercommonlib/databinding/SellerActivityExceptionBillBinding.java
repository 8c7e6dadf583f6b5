/*
 * Typed access to the four RelativeLayout rows of the seller_activity_exception_bill layout. The
 * static inflate overloads end in ViewDataBinding.inflateInternal and the bind overloads in the
 * framework bind, each using this layout's resource id, and the shorter overloads fill in
 * DataBindingUtil.getDefaultComponent(). A concrete subclass maps the view tree and passes the
 * four rows to the protected constructor, which stores them once.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SellerActivityExceptionBillBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final android.widget.RelativeLayout rlConsultDeduction;

  @NonNull
  public final android.widget.RelativeLayout rlExceptionBillCancel;

  @NonNull
  public final android.widget.RelativeLayout rlExceptionBillReceiver;

  @NonNull
  public final android.widget.RelativeLayout rlExceptionBillStart;

  /**
   * Parameters follow the field order, which differs from the slot order the subclass maps, so the
   * subclass must cast the matching slot for each position.
   */
  protected SellerActivityExceptionBillBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
    , android.widget.RelativeLayout rlConsultDeduction
    , android.widget.RelativeLayout rlExceptionBillCancel
    , android.widget.RelativeLayout rlExceptionBillReceiver
    , android.widget.RelativeLayout rlExceptionBillStart
  ) {
    super(bindingComponent, root, localFieldCount);
    this.rlConsultDeduction = rlConsultDeduction;
    this.rlExceptionBillCancel = rlExceptionBillCancel;
    this.rlExceptionBillReceiver = rlExceptionBillReceiver;
    this.rlExceptionBillStart = rlExceptionBillStart;
  }

  @NonNull
  public static SellerActivityExceptionBillBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static SellerActivityExceptionBillBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; otherwise root only supplies layout
    // parameters.
    return androidx.databinding.ViewDataBinding.<SellerActivityExceptionBillBinding>inflateInternal(inflater, com.zendara.android.sellercommonlib.R.layout.seller_activity_exception_bill, root, attachToRoot, component);
  }
  @NonNull
  public static SellerActivityExceptionBillBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Delegates with the default component for callers that have no parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static SellerActivityExceptionBillBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must attach binding.getRoot() itself.
    return androidx.databinding.ViewDataBinding.<SellerActivityExceptionBillBinding>inflateInternal(inflater, com.zendara.android.sellercommonlib.R.layout.seller_activity_exception_bill, null, false, component);
  }
  public static SellerActivityExceptionBillBinding bind(@NonNull android.view.View view) {
    // Binds an existing view using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static SellerActivityExceptionBillBinding bind(@NonNull android.view.View view, @Nullable Object component) {
    // view should be the root of this layout, since the result is cast to this type.
    return (SellerActivityExceptionBillBinding)bind(component, view, com.zendara.android.sellercommonlib.R.layout.seller_activity_exception_bill);
  }
}
