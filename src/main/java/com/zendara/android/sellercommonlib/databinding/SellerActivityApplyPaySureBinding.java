/*
 * Declares the typed fields for the pay-confirmation screen: two buttons, two linear and two
 * relative containers, and eight text views. The inflate overloads and bind overloads without a
 * component delegate with DataBindingUtil's default component, and their component-taking versions
 * pass the seller_activity_apply_pay_sure layout id to the base class. The base class builds the
 * concrete subclass, whose constructor fills all fourteen fields through the protected constructor
 * here.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SellerActivityApplyPaySureBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Each field is final and non-null and is assigned exactly once, in the constructor.
   */
  @NonNull
  public final android.widget.Button btnApplyPayCancel;

  @NonNull
  public final android.widget.Button btnApplyPaySure;

  @NonNull
  public final android.widget.LinearLayout llDriverOverMsg;

  @NonNull
  public final android.widget.LinearLayout llDriverOverNote;

  @NonNull
  public final android.widget.RelativeLayout rlApplyPaySureBack;

  @NonNull
  public final android.widget.RelativeLayout rlDriverOver;

  @NonNull
  public final android.widget.TextView tvApplyPaySureAccount;

  @NonNull
  public final android.widget.TextView tvApplyPaySureBack;

  @NonNull
  public final android.widget.TextView tvApplyPaySureMoney;

  @NonNull
  public final android.widget.TextView tvApplyPaySureWay;

  @NonNull
  public final android.widget.TextView tvDriverApplyAmount;

  @NonNull
  public final android.widget.TextView tvDriverOver;

  @NonNull
  public final android.widget.TextView tvDriverOverApply;

  @NonNull
  public final android.widget.TextView tvUseBackNote;

  /**
   * Parameters arrive in field declaration order. The subclass is responsible for putting each
   * view into the matching position, since the parameters share types; for example, swapping two
   * TextView arguments would compile but bind the wrong views.
   */
  protected SellerActivityApplyPaySureBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
    , android.widget.Button btnApplyPayCancel
    , android.widget.Button btnApplyPaySure
    , android.widget.LinearLayout llDriverOverMsg
    , android.widget.LinearLayout llDriverOverNote
    , android.widget.RelativeLayout rlApplyPaySureBack
    , android.widget.RelativeLayout rlDriverOver
    , android.widget.TextView tvApplyPaySureAccount
    , android.widget.TextView tvApplyPaySureBack
    , android.widget.TextView tvApplyPaySureMoney
    , android.widget.TextView tvApplyPaySureWay
    , android.widget.TextView tvDriverApplyAmount
    , android.widget.TextView tvDriverOver
    , android.widget.TextView tvDriverOverApply
    , android.widget.TextView tvUseBackNote
  ) {
    // The base class is initialised before any field is assigned.
    super(bindingComponent, root, localFieldCount);
    this.btnApplyPayCancel = btnApplyPayCancel;
    this.btnApplyPaySure = btnApplyPaySure;
    this.llDriverOverMsg = llDriverOverMsg;
    this.llDriverOverNote = llDriverOverNote;
    this.rlApplyPaySureBack = rlApplyPaySureBack;
    this.rlDriverOver = rlDriverOver;
    this.tvApplyPaySureAccount = tvApplyPaySureAccount;
    this.tvApplyPaySureBack = tvApplyPaySureBack;
    this.tvApplyPaySureMoney = tvApplyPaySureMoney;
    this.tvApplyPaySureWay = tvApplyPaySureWay;
    this.tvDriverApplyAmount = tvDriverApplyAmount;
    this.tvDriverOver = tvDriverOver;
    this.tvDriverOverApply = tvDriverOverApply;
    this.tvUseBackNote = tvUseBackNote;
  }

  @NonNull
  public static SellerActivityApplyPaySureBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static SellerActivityApplyPaySureBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the pay-sure layout. When attachToRoot is false, root only provides layout
    // parameters and the view is not added.
    return androidx.databinding.ViewDataBinding.<SellerActivityApplyPaySureBinding>inflateInternal(inflater, com.zendara.android.sellercommonlib.R.layout.seller_activity_apply_pay_sure, root, attachToRoot, component);
  }
  @NonNull
  public static SellerActivityApplyPaySureBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Delegates to the overload that inflates with no parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static SellerActivityApplyPaySureBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false yields a detached view tree.
    return androidx.databinding.ViewDataBinding.<SellerActivityApplyPaySureBinding>inflateInternal(inflater, com.zendara.android.sellercommonlib.R.layout.seller_activity_apply_pay_sure, null, false, component);
  }
  public static SellerActivityApplyPaySureBinding bind(@NonNull android.view.View view) {
    // Delegates with the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static SellerActivityApplyPaySureBinding bind(@NonNull android.view.View view, @Nullable Object component) {
    // The cast assumes the view's root came from seller_activity_apply_pay_sure.
    return (SellerActivityApplyPaySureBinding)bind(component, view, com.zendara.android.sellercommonlib.R.layout.seller_activity_apply_pay_sure);
  }
}
