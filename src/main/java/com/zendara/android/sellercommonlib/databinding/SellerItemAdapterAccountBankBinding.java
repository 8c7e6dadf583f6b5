/*
 * Declares typed view handles for one account-bank list item: bank icon and name, company name,
 * account number with a copy label, balance, account title, an abnormal label, a red hint text, a
 * back-detail icon and three ConstraintLayout Groups. Instances come from inflating
 * seller_item_adapter_account_bank, usually into a list parent, or from binding a tree already
 * inflated from it. The overloads without a component pass DataBindingUtil.getDefaultComponent()
 * to the deprecated overloads, which reach ViewDataBinding with the layout resource. The
 * constructor stores all thirteen views in final fields, so the handles never change after
 * construction.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SellerItemAdapterAccountBankBinding extends androidx.databinding.ViewDataBinding {

  /**
   * A ConstraintLayout Group sets the visibility of every view it references, so hiding this one
   * hides its whole set in a single call.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group groupBankNormal;

  /**
   * Group for the views tied to the red hint text; its visibility applies to each view it
   * references.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group groupCompanyPaRedHint;

  /**
   * A separate Group from the one above, so the two hint sets can be shown or hidden
   * independently.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group groupCompanyRedHint;

  @NonNull
  public final android.widget.ImageView ivBackDetail;

  @NonNull
  public final android.widget.ImageView ivCompanyBank;

  @NonNull
  public final android.widget.TextView tvAbnormal;

  @NonNull
  public final android.widget.TextView tvCompanyAccountTitle;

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
   * localFieldCount sizes the base class's table of observed fields; the thirteen views arrive
   * already found and cast, in the order of the parameters below.
   */
  protected SellerItemAdapterAccountBankBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
    , androidx.constraintlayout.widget.Group groupBankNormal
    , androidx.constraintlayout.widget.Group groupCompanyPaRedHint
    , androidx.constraintlayout.widget.Group groupCompanyRedHint
    , android.widget.ImageView ivBackDetail
    , android.widget.ImageView ivCompanyBank
    , android.widget.TextView tvAbnormal
    , android.widget.TextView tvCompanyAccountTitle
    , android.widget.TextView tvCompanyAmountBalance
    , android.widget.TextView tvCompanyBank
    , android.widget.TextView tvCompanyBankCopy
    , android.widget.TextView tvCompanyBankNo
    , android.widget.TextView tvCompanyName
    , android.widget.TextView tvCompanyPaRedHint
  ) {
    super(bindingComponent, root, localFieldCount);
    this.groupBankNormal = groupBankNormal;
    this.groupCompanyPaRedHint = groupCompanyPaRedHint;
    this.groupCompanyRedHint = groupCompanyRedHint;
    this.ivBackDetail = ivBackDetail;
    this.ivCompanyBank = ivCompanyBank;
    this.tvAbnormal = tvAbnormal;
    this.tvCompanyAccountTitle = tvCompanyAccountTitle;
    this.tvCompanyAmountBalance = tvCompanyAmountBalance;
    this.tvCompanyBank = tvCompanyBank;
    this.tvCompanyBankCopy = tvCompanyBankCopy;
    this.tvCompanyBankNo = tvCompanyBankNo;
    this.tvCompanyName = tvCompanyName;
    this.tvCompanyPaRedHint = tvCompanyPaRedHint;
  }

  @NonNull
  public static SellerItemAdapterAccountBankBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, as list adapters usually pass it, the parent only supplies
    // layout params and the item root is not added to it.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static SellerItemAdapterAccountBankBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends with this layout resource, so the returned binding type always
    // matches seller_item_adapter_account_bank.
    return androidx.databinding.ViewDataBinding.<SellerItemAdapterAccountBankBinding>inflateInternal(inflater, com.zendara.android.sellercommonlib.R.layout.seller_item_adapter_account_bank, root, attachToRoot, component);
  }
  @NonNull
  public static SellerItemAdapterAccountBankBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static SellerItemAdapterAccountBankBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the item root gets default layout params, which can differ from what a list
    // parent would give it.
    return androidx.databinding.ViewDataBinding.<SellerItemAdapterAccountBankBinding>inflateInternal(inflater, com.zendara.android.sellercommonlib.R.layout.seller_item_adapter_account_bank, null, false, component);
  }
  public static SellerItemAdapterAccountBankBinding bind(@NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static SellerItemAdapterAccountBankBinding bind(@NonNull android.view.View view, @Nullable Object component) {
    // Binds a tree already inflated from this layout; the layout id picks which binding class is
    // built for the view.
    return (SellerItemAdapterAccountBankBinding)bind(component, view, com.zendara.android.sellercommonlib.R.layout.seller_item_adapter_account_bank);
  }
}
