/*
 * Declares typed view handles for one company-bank list item: bank icon and name, company name,
 * account number with a copy label, balance, a back title, a red hint text and four
 * ConstraintLayout Groups. Instances come from inflating seller_item_adapter_company_bank,
 * typically into a list parent, or from binding a tree already inflated from it. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads, and
 * those reach ViewDataBinding with the layout resource. The constructor stores all twelve views in
 * final fields, so the handles never change after construction.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SellerItemAdapterCompanyBankBinding extends androidx.databinding.ViewDataBinding {

  /**
   * A ConstraintLayout Group sets visibility for every view it references; this one covers the
   * views around the back title.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group groupBankBack;

  /**
   * Group for the normal bank views; showing or hiding it switches its whole set at once,
   * independent of groupBankBack.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group groupBankNormal;

  /**
   * Group tied to the red hint text; its visibility applies to each view it references.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group groupCompanyPaRedHint;

  /**
   * Kept apart from groupCompanyPaRedHint so each hint set can be toggled on its own.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group groupCompanyRedHint;

  @NonNull
  public final android.widget.ImageView ivCompanyBank;

  @NonNull
  public final android.widget.TextView tvBackTitle;

  @NonNull
  public final android.widget.TextView tvCompanyAmountBalance;

  @NonNull
  public final android.widget.TextView tvCompanyBank;

  @NonNull
  public final android.widget.TextView tvCompanyBankCopy;

  @NonNull
  public final android.widget.TextView tvCompanyBankNo;

  @NonNull
  public final android.widget.TextView tvCompanyName;

  @NonNull
  public final android.widget.TextView tvCompanyPaRedHint;

  /**
   * localFieldCount sizes the base class's table of observed fields; the twelve views arrive
   * already located and cast, in this parameter order.
   */
  protected SellerItemAdapterCompanyBankBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
    , androidx.constraintlayout.widget.Group groupBankBack
    , androidx.constraintlayout.widget.Group groupBankNormal
    , androidx.constraintlayout.widget.Group groupCompanyPaRedHint
    , androidx.constraintlayout.widget.Group groupCompanyRedHint
    , android.widget.ImageView ivCompanyBank
    , android.widget.TextView tvBackTitle
    , android.widget.TextView tvCompanyAmountBalance
    , android.widget.TextView tvCompanyBank
    , android.widget.TextView tvCompanyBankCopy
    , android.widget.TextView tvCompanyBankNo
    , android.widget.TextView tvCompanyName
    , android.widget.TextView tvCompanyPaRedHint
  ) {
    super(bindingComponent, root, localFieldCount);
    this.groupBankBack = groupBankBack;
    this.groupBankNormal = groupBankNormal;
    this.groupCompanyPaRedHint = groupCompanyPaRedHint;
    this.groupCompanyRedHint = groupCompanyRedHint;
    this.ivCompanyBank = ivCompanyBank;
    this.tvBackTitle = tvBackTitle;
    this.tvCompanyAmountBalance = tvCompanyAmountBalance;
    this.tvCompanyBank = tvCompanyBank;
    this.tvCompanyBankCopy = tvCompanyBankCopy;
    this.tvCompanyBankNo = tvCompanyBankNo;
    this.tvCompanyName = tvCompanyName;
    this.tvCompanyPaRedHint = tvCompanyPaRedHint;
  }

  @NonNull
  public static SellerItemAdapterCompanyBankBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the parent only lends layout params and the item root is left
    // for the list to attach.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static SellerItemAdapterCompanyBankBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends with this layout resource, so the returned binding type always
    // matches seller_item_adapter_company_bank.
    return androidx.databinding.ViewDataBinding.<SellerItemAdapterCompanyBankBinding>inflateInternal(inflater, com.zendara.android.sellercommonlib.R.layout.seller_item_adapter_company_bank, root, attachToRoot, component);
  }
  @NonNull
  public static SellerItemAdapterCompanyBankBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static SellerItemAdapterCompanyBankBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the item gets default layout params and stays detached.
    return androidx.databinding.ViewDataBinding.<SellerItemAdapterCompanyBankBinding>inflateInternal(inflater, com.zendara.android.sellercommonlib.R.layout.seller_item_adapter_company_bank, null, false, component);
  }
  public static SellerItemAdapterCompanyBankBinding bind(@NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static SellerItemAdapterCompanyBankBinding bind(@NonNull android.view.View view, @Nullable Object component) {
    // Works on a tree already inflated from this layout; the layout id tells the lookup which
    // binding class to build.
    return (SellerItemAdapterCompanyBankBinding)bind(component, view, com.zendara.android.sellercommonlib.R.layout.seller_item_adapter_company_bank);
  }
}
