/*
 * Declares the blacklist screen's binding: a refresh-and-load-more list layout plus two nested
 * bindings for included layouts, a title bar and a three-tab switcher. The inflate and bind
 * overloads without a component supply DataBindingUtil's default component and pass the
 * seller_activity_blacklist layout id to the base class. The base class creates the subclass that
 * hands the views and nested bindings to the protected constructor.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SellerActivityBlacklistBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Holds the binding of an included layout rather than a plain view, so the tab views are reached
   * through this object.
   */
  @NonNull
  public final com.zendara.android.sellercommonlib.databinding.SellerLayoutChangeTabThreeBinding layoutTab;

  @NonNull
  public final cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout refreshLayoutBlacklist;

  @NonNull
  public final com.zendara.android.sellercommonlib.databinding.SellerLayoutBaseActivityTitleBinding viewBlacklistTitle;

  /**
   * localFieldCount counts the observed fields; the subclass passes one for each nested binding.
   */
  protected SellerActivityBlacklistBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
    , com.zendara.android.sellercommonlib.databinding.SellerLayoutChangeTabThreeBinding layoutTab
    , cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout refreshLayoutBlacklist
    , com.zendara.android.sellercommonlib.databinding.SellerLayoutBaseActivityTitleBinding viewBlacklistTitle
  ) {
    super(bindingComponent, root, localFieldCount);
    this.layoutTab = layoutTab;
    this.refreshLayoutBlacklist = refreshLayoutBlacklist;
    this.viewBlacklistTitle = viewBlacklistTitle;
  }

  @NonNull
  public static SellerActivityBlacklistBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static SellerActivityBlacklistBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the blacklist layout; when attachToRoot is false, root only lends layout
    // parameters.
    return androidx.databinding.ViewDataBinding.<SellerActivityBlacklistBinding>inflateInternal(inflater, com.zendara.android.sellercommonlib.R.layout.seller_activity_blacklist, root, attachToRoot, component);
  }
  @NonNull
  public static SellerActivityBlacklistBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static SellerActivityBlacklistBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false keeps the new tree detached.
    return androidx.databinding.ViewDataBinding.<SellerActivityBlacklistBinding>inflateInternal(inflater, com.zendara.android.sellercommonlib.R.layout.seller_activity_blacklist, null, false, component);
  }
  public static SellerActivityBlacklistBinding bind(@NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static SellerActivityBlacklistBinding bind(@NonNull android.view.View view, @Nullable Object component) {
    // The cast assumes the view was inflated from seller_activity_blacklist.
    return (SellerActivityBlacklistBinding)bind(component, view, com.zendara.android.sellercommonlib.R.layout.seller_activity_blacklist);
  }
}
