/*
 * Declares typed view handles for the used-address screen layout: a search field, a
 * refresh-and-load-more list container and a toolbar. Callers obtain an instance either by
 * inflating the seller_activity_used_address layout or by binding a view tree already inflated
 * from it. The overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones, which call into ViewDataBinding with the layout resource. A subclass locates
 * the three views and passes them to the constructor, which stores each once in a final field.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SellerActivityUsedAddressBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final android.widget.EditText edtSearch;

  @NonNull
  public final cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout refreshLayoutUsedAddress;

  @NonNull
  public final com.zendara.android.commonlib.zview.ToolBarView toolbarUsedAddress;

  /**
   * localFieldCount sizes the base class's table of observed fields; the views arrive already
   * found and cast by the subclass.
   */
  protected SellerActivityUsedAddressBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
    , android.widget.EditText edtSearch
    , cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout refreshLayoutUsedAddress
    , com.zendara.android.commonlib.zview.ToolBarView toolbarUsedAddress
  ) {
    super(bindingComponent, root, localFieldCount);
    this.edtSearch = edtSearch;
    this.refreshLayoutUsedAddress = refreshLayoutUsedAddress;
    this.toolbarUsedAddress = toolbarUsedAddress;
  }

  @NonNull
  public static SellerActivityUsedAddressBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, when attachToRoot is false the parent only supplies layout params
    // and the returned root is not added to it.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static SellerActivityUsedAddressBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with this layout resource, so the binding type returned always
    // matches seller_activity_used_address.
    return androidx.databinding.ViewDataBinding.<SellerActivityUsedAddressBinding>inflateInternal(inflater, com.zendara.android.sellercommonlib.R.layout.seller_activity_used_address, root, attachToRoot, component);
  }
  @NonNull
  public static SellerActivityUsedAddressBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static SellerActivityUsedAddressBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the new tree gets default layout params and stays detached
    // until the caller adds it.
    return androidx.databinding.ViewDataBinding.<SellerActivityUsedAddressBinding>inflateInternal(inflater, com.zendara.android.sellercommonlib.R.layout.seller_activity_used_address, null, false, component);
  }
  public static SellerActivityUsedAddressBinding bind(@NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static SellerActivityUsedAddressBinding bind(@NonNull android.view.View view, @Nullable Object component) {
    // Works on a view tree inflated elsewhere from this layout; the layout id tells the lookup
    // which binding class to build for it.
    return (SellerActivityUsedAddressBinding)bind(component, view, com.zendara.android.sellercommonlib.R.layout.seller_activity_used_address);
  }
}
