/*
 * Gives typed, final access to seller_board_layout_filter: three action TextViews and the binding
 * of the included address and date filter layout. Instances come from the static inflate methods,
 * which build new views, or from bind, which attaches to a view already inflated from this layout;
 * each path ends in the ViewDataBinding helpers with this layout's id. The subclass constructor
 * supplies the views and the include's binding.
 */
package com.zendara.android.commonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds the views of seller_board_layout_filter: the address/date filter include and the
 * dismiss, reset and confirm buttons.
 */
@SuppressWarnings("unchecked")
public abstract class SellerBoardLayoutFilterBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final android.widget.TextView tvConfirmFilter;

  @NonNull
  public final android.widget.TextView tvDismissFilter;

  @NonNull
  public final android.widget.TextView tvResetFilter;

  /**
   * A binding, not a View: it is the include's own LayoutFilterAddrDataBinding, so its views are
   * reached as viewContentFilter.etLoadAddrFilter and so on.
   */
  @NonNull
  public final LayoutFilterAddrDataBinding viewContentFilter;

  /**
   * Parameter order is confirm, dismiss, reset, then the include; a subclass must pass its mapped
   * slots in this order.
   */
  protected SellerBoardLayoutFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.TextView tvConfirmFilter
    , android.widget.TextView tvDismissFilter
    , android.widget.TextView tvResetFilter
    , LayoutFilterAddrDataBinding viewContentFilter
  ) {
    // The local field count is passed up so the base class can size its tracking of observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvConfirmFilter = tvConfirmFilter;
    this.tvDismissFilter = tvDismissFilter;
    this.tvResetFilter = tvResetFilter;
    this.viewContentFilter = viewContentFilter;
  }

  @NonNull
  public static SellerBoardLayoutFilterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the views stay detached.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static SellerBoardLayoutFilterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal builds the binding that matches the layout id passed.
    return (SellerBoardLayoutFilterBinding)androidx.databinding.ViewDataBinding.<SellerBoardLayoutFilterBinding>inflateInternal(inflater, com.zendara.android.commonlib.R.layout.seller_board_layout_filter, root, attachToRoot, component);
  }
  @NonNull
  public static SellerBoardLayoutFilterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static SellerBoardLayoutFilterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    return (SellerBoardLayoutFilterBinding)androidx.databinding.ViewDataBinding.<SellerBoardLayoutFilterBinding>inflateInternal(inflater, com.zendara.android.commonlib.R.layout.seller_board_layout_filter, null, false, component);
  }
  /**
   * Attaches to an already inflated view of this layout instead of building new views.
   */
  public static SellerBoardLayoutFilterBinding bind(@NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static SellerBoardLayoutFilterBinding bind(@NonNull android.view.View view, @Nullable Object component) {
    // Passes this layout's id so the lookup picks the matching binding class.
    return (SellerBoardLayoutFilterBinding)bind(component, view, com.zendara.android.commonlib.R.layout.seller_board_layout_filter);
  }
}
