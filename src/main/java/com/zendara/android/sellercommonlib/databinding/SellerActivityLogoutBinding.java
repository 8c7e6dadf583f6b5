/*
 * Gives callers typed, non-null references to the eleven id-bearing views of the
 * seller_activity_logout layout: a button, an image view, a toolbar view and eight text views.
 * Callers obtain an instance only through the static inflate and bind factories. Those factories
 * pass the layout id to ViewDataBinding, which creates the concrete subclass, and that subclass
 * supplies each view through the protected constructor.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Abstract because the concrete subclass holds the slot mapping for this layout's tree. Each field
 * is final and assigned exactly once.
 */
@SuppressWarnings("unchecked")
public abstract class SellerActivityLogoutBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final android.widget.Button btnLogoutNext;

  @NonNull
  public final android.widget.ImageView ivLogoutWarm;

  @NonNull
  public final com.zendara.android.commonlib.zview.ToolBarView layoutSetPwdTitle;

  @NonNull
  public final android.widget.TextView tvLogoutFinish;

  @NonNull
  public final android.widget.TextView tvLogoutFinishBelow;

  @NonNull
  public final android.widget.TextView tvLogoutPayed;

  @NonNull
  public final android.widget.TextView tvLogoutPayedBelow;

  @NonNull
  public final android.widget.TextView tvLogoutStatus;

  @NonNull
  public final android.widget.TextView tvLogoutStatusBelow;

  @NonNull
  public final android.widget.TextView tvLogoutTitle;

  @NonNull
  public final android.widget.TextView tvLogoutTitleBelow;

  /**
   * The parameter order must match the casts in the subclass. The subclass passes 0 for
   * localFieldCount because nothing in this layout is observed.
   */
  protected SellerActivityLogoutBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
    , android.widget.Button btnLogoutNext
    , android.widget.ImageView ivLogoutWarm
    , com.zendara.android.commonlib.zview.ToolBarView layoutSetPwdTitle
    , android.widget.TextView tvLogoutFinish
    , android.widget.TextView tvLogoutFinishBelow
    , android.widget.TextView tvLogoutPayed
    , android.widget.TextView tvLogoutPayedBelow
    , android.widget.TextView tvLogoutStatus
    , android.widget.TextView tvLogoutStatusBelow
    , android.widget.TextView tvLogoutTitle
    , android.widget.TextView tvLogoutTitleBelow
  ) {
    // The base constructor must run before the fields are assigned, and it records the root and
    // the component.
    super(bindingComponent, root, localFieldCount);
    this.btnLogoutNext = btnLogoutNext;
    this.ivLogoutWarm = ivLogoutWarm;
    this.layoutSetPwdTitle = layoutSetPwdTitle;
    this.tvLogoutFinish = tvLogoutFinish;
    this.tvLogoutFinishBelow = tvLogoutFinishBelow;
    this.tvLogoutPayed = tvLogoutPayed;
    this.tvLogoutPayedBelow = tvLogoutPayedBelow;
    this.tvLogoutStatus = tvLogoutStatus;
    this.tvLogoutStatusBelow = tvLogoutStatusBelow;
    this.tvLogoutTitle = tvLogoutTitle;
    this.tvLogoutTitleBelow = tvLogoutTitleBelow;
  }

  /**
   * Uses the default binding component. A null root with attachToRoot false gives back a detached
   * tree.
   */
  @NonNull
  public static SellerActivityLogoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Takes an explicit component. inflateInternal inflates this layout and returns its binding,
   * which the cast narrows to this type.
   */
  @NonNull
  @Deprecated
  public static SellerActivityLogoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SellerActivityLogoutBinding)androidx.databinding.ViewDataBinding.<SellerActivityLogoutBinding>inflateInternal(inflater, com.zendara.android.sellercommonlib.R.layout.seller_activity_logout, root, attachToRoot, component);
  }
  /**
   * Inflates without a parent, so the root element's layout_ attributes are not applied until the
   * caller adds the view to a container.
   */
  @NonNull
  public static SellerActivityLogoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static SellerActivityLogoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    return (SellerActivityLogoutBinding)androidx.databinding.ViewDataBinding.<SellerActivityLogoutBinding>inflateInternal(inflater, com.zendara.android.sellercommonlib.R.layout.seller_activity_logout, null, false, component);
  }
  /**
   * Wraps a tree that was already inflated from this layout instead of inflating a new one.
   */
  public static SellerActivityLogoutBinding bind(@NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static SellerActivityLogoutBinding bind(@NonNull android.view.View view, @Nullable Object component) {
    // The layout id lets the base class pick the binding class for this layout.
    return (SellerActivityLogoutBinding)bind(component, view, com.zendara.android.sellercommonlib.R.layout.seller_activity_logout);
  }
}
