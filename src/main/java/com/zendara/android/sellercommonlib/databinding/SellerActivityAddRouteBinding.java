/*
 * Abstract binding type for the seller_activity_add_route layout, holding direct references to its
 * two buttons and six text views. Subclasses pass the views into the protected constructor, which
 * stores them in public final fields so callers can reach them directly. The static inflate and
 * bind overloads work as in LayoutWalletUnloadAdvanceBinding: versions without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the component-taking versions, which
 * inflate or bind using the seller_activity_add_route layout id.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SellerActivityAddRouteBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Marked NonNull, but the constructor stores whatever view it is given, so a subclass must
   * supply every view from the layout.
   */
  @NonNull
  public final android.widget.Button btnAddRoute;

  @NonNull
  public final android.widget.Button btnCancelRoute;

  @NonNull
  public final android.widget.TextView tvDownText;

  @NonNull
  public final android.widget.TextView tvKilo;

  @NonNull
  public final android.widget.TextView tvKiloText;

  @NonNull
  public final android.widget.TextView tvLoadText;

  @NonNull
  public final android.widget.TextView tvRouteText;

  @NonNull
  public final android.widget.TextView tvSignText;

  /**
   * Parameter order fixes which view lands in which field, so subclasses must pass the views in
   * exactly this order, from btnAddRoute first to tvSignText last.
   */
  protected SellerActivityAddRouteBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
    , android.widget.Button btnAddRoute
    , android.widget.Button btnCancelRoute
    , android.widget.TextView tvDownText
    , android.widget.TextView tvKilo
    , android.widget.TextView tvKiloText
    , android.widget.TextView tvLoadText
    , android.widget.TextView tvRouteText
    , android.widget.TextView tvSignText
  ) {
    super(bindingComponent, root, localFieldCount);
    this.btnAddRoute = btnAddRoute;
    this.btnCancelRoute = btnCancelRoute;
    this.tvDownText = tvDownText;
    this.tvKilo = tvKilo;
    this.tvKiloText = tvKiloText;
    this.tvLoadText = tvLoadText;
    this.tvRouteText = tvRouteText;
    this.tvSignText = tvSignText;
  }

  @NonNull
  public static SellerActivityAddRouteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static SellerActivityAddRouteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is the parent used for layout parameters; when attachToRoot is true, the new view is
    // also added to it.
    return androidx.databinding.ViewDataBinding.<SellerActivityAddRouteBinding>inflateInternal(inflater, com.zendara.android.sellercommonlib.R.layout.seller_activity_add_route, root, attachToRoot, component);
  }
  @NonNull
  public static SellerActivityAddRouteBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static SellerActivityAddRouteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the hierarchy is returned unattached.
    return androidx.databinding.ViewDataBinding.<SellerActivityAddRouteBinding>inflateInternal(inflater, com.zendara.android.sellercommonlib.R.layout.seller_activity_add_route, null, false, component);
  }
  public static SellerActivityAddRouteBinding bind(@NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static SellerActivityAddRouteBinding bind(@NonNull android.view.View view, @Nullable Object component) {
    // Binds to an existing view by this layout id and casts the result to this type.
    return (SellerActivityAddRouteBinding)bind(component, view, com.zendara.android.sellercommonlib.R.layout.seller_activity_add_route);
  }
}
