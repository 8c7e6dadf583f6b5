/*
 * Gives typed, final access to the four views of the layout_filter_addr_data layout: two address
 * EditTexts and two date TextViews. Callers get an instance from a static inflate method, which
 * builds a new view tree, or from bind, which attaches to a view already inflated from this
 * layout. Every path ends in the ViewDataBinding helpers with this layout's id, and the subclass
 * constructor passes in each view it found.
 */
package com.zendara.android.commonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds the views of layout_filter_addr_data (load and unload address, start and end date).
 */
@SuppressWarnings("unchecked")
public abstract class LayoutFilterAddrDataBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final android.widget.EditText etLoadAddrFilter;

  @NonNull
  public final android.widget.EditText etUnloadAddrFilter;

  @NonNull
  public final android.widget.TextView tvEndDateFilter;

  @NonNull
  public final android.widget.TextView tvStartDateFilter;

  /**
   * The fields are final and set only here; the end date TextView comes before the start date one
   * in the parameter list, so a subclass must pass them in that order.
   */
  protected LayoutFilterAddrDataBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.EditText etLoadAddrFilter
    , android.widget.EditText etUnloadAddrFilter
    , android.widget.TextView tvEndDateFilter
    , android.widget.TextView tvStartDateFilter
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etLoadAddrFilter = etLoadAddrFilter;
    this.etUnloadAddrFilter = etUnloadAddrFilter;
    this.tvEndDateFilter = tvEndDateFilter;
    this.tvStartDateFilter = tvStartDateFilter;
  }

  /**
   * With attachToRoot true the new views are added to root; with false, root only supplies layout
   * params.
   */
  @NonNull
  public static LayoutFilterAddrDataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static LayoutFilterAddrDataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal builds the binding that matches the layout id it is
    // given.
    return (LayoutFilterAddrDataBinding)androidx.databinding.ViewDataBinding.<LayoutFilterAddrDataBinding>inflateInternal(inflater, com.zendara.android.commonlib.R.layout.layout_filter_addr_data, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent, so the returned views are not attached anywhere yet.
   */
  @NonNull
  public static LayoutFilterAddrDataBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static LayoutFilterAddrDataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    return (LayoutFilterAddrDataBinding)androidx.databinding.ViewDataBinding.<LayoutFilterAddrDataBinding>inflateInternal(inflater, com.zendara.android.commonlib.R.layout.layout_filter_addr_data, null, false, component);
  }
  /**
   * Attaches to an existing view instead of inflating, using the default component.
   */
  public static LayoutFilterAddrDataBinding bind(@NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static LayoutFilterAddrDataBinding bind(@NonNull android.view.View view, @Nullable Object component) {
    // Passes this layout's id so the lookup picks the matching binding class.
    return (LayoutFilterAddrDataBinding)bind(component, view, com.zendara.android.commonlib.R.layout.layout_filter_addr_data);
  }
}
