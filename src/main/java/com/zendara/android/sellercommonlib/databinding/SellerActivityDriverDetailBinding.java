/*
 * Gives typed access to the views of the seller_activity_driver_detail layout and carries a
 * DriverDetailViewModel that the layout binds against. The static inflate and bind factories end
 * in ViewDataBinding.inflateInternal or bind for that layout id, and the concrete subclass
 * returned there fills the view fields and implements setViewmodel. The view model is empty until
 * setViewmodel is called, so the layout's bound expressions only have data after that call.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zendara.android.sellercommonlib.R;
import com.zendara.android.sellercommonlib.data.DriverDetailViewModel;

public abstract class SellerActivityDriverDetailBinding extends ViewDataBinding {
  /**
   * Nested binding for the included title bar layout; its views are reached through this object's
   * own fields.
   */
  @NonNull
  public final SellerLayoutBaseActivityTitleBinding driverToolbar;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivRight1;

  @NonNull
  public final ImageView ivRight2;

  @NonNull
  public final RelativeLayout rlAuth;

  @NonNull
  public final RelativeLayout rlBlack;

  @NonNull
  public final RelativeLayout rlDriverRecord;

  /**
   * An android.widget.Switch; its checked state and any listener are handled by screen code or the
   * layout's bindings, not by this class.
   */
  @NonNull
  public final Switch swBlacklistAdd;

  @NonNull
  public final TextView tvAvailableCount;

  @NonNull
  public final TextView tvCountTitle;

  @NonNull
  public final TextView tvDriverCooperate;

  @NonNull
  public final TextView tvDriverIdentifyStatus;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvDriverPhone;

  @NonNull
  public final TextView tvTitleAtte;

  @NonNull
  public final View viewOne;

  @Bindable
  protected DriverDetailViewModel mViewmodel;

  /**
   * The concrete binding passes views already found in the inflated tree, and the base constructor
   * keeps the component and root and sizes its observable-field tracking from _localFieldCount.
   */
  protected SellerActivityDriverDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SellerLayoutBaseActivityTitleBinding driverToolbar, ImageView ivHead,
      ImageView ivRight1, ImageView ivRight2, RelativeLayout rlAuth, RelativeLayout rlBlack,
      RelativeLayout rlDriverRecord, Switch swBlacklistAdd, TextView tvAvailableCount,
      TextView tvCountTitle, TextView tvDriverCooperate, TextView tvDriverIdentifyStatus,
      TextView tvDriverName, TextView tvDriverPhone, TextView tvTitleAtte, View viewOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.driverToolbar = driverToolbar;
    this.ivHead = ivHead;
    this.ivRight1 = ivRight1;
    this.ivRight2 = ivRight2;
    this.rlAuth = rlAuth;
    this.rlBlack = rlBlack;
    this.rlDriverRecord = rlDriverRecord;
    this.swBlacklistAdd = swBlacklistAdd;
    this.tvAvailableCount = tvAvailableCount;
    this.tvCountTitle = tvCountTitle;
    this.tvDriverCooperate = tvDriverCooperate;
    this.tvDriverIdentifyStatus = tvDriverIdentifyStatus;
    this.tvDriverName = tvDriverName;
    this.tvDriverPhone = tvDriverPhone;
    this.tvTitleAtte = tvTitleAtte;
    this.viewOne = viewOne;
  }

  /**
   * Abstract because the concrete binding both stores the model and requests a rebind so the
   * layout reads the new values; null is accepted.
   */
  public abstract void setViewmodel(@Nullable DriverDetailViewModel viewmodel);

  /**
   * Returns null until setViewmodel has been called with a model.
   */
  @Nullable
  public DriverDetailViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * attachToRoot true adds the tree to root; false uses root only for layout parameters.
   */
  @NonNull
  public static SellerActivityDriverDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SellerActivityDriverDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SellerActivityDriverDetailBinding>inflateInternal(inflater, R.layout.seller_activity_driver_detail, root, attachToRoot, component);
  }

  @NonNull
  public static SellerActivityDriverDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SellerActivityDriverDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned tree stays detached until the caller adds getRoot().
    return ViewDataBinding.<SellerActivityDriverDetailBinding>inflateInternal(inflater, R.layout.seller_activity_driver_detail, null, false, component);
  }

  public static SellerActivityDriverDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SellerActivityDriverDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding by the seller_activity_driver_detail layout id, so the view must come
    // from that layout; the cast narrows the ViewDataBinding result.
    return (SellerActivityDriverDetailBinding)bind(component, view, R.layout.seller_activity_driver_detail);
  }
}
