/*
 * Declares typed view handles for the data-board detail layout: a title, a detail text, a question
 * icon and the enclosing LinearLayout. Instances come from inflating seller_data_board_detail or
 * from binding a view tree already built from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, and those reach
 * ViewDataBinding with the layout resource. The constructor stores each view a subclass found
 * once, in a final field.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SellerDataBoardDetailBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final android.widget.ImageView ivDataQuestion;

  @NonNull
  public final android.widget.LinearLayout llDataBoardDetail;

  @NonNull
  public final android.widget.TextView tvDataDetail;

  @NonNull
  public final android.widget.TextView tvDataTitle;

  /**
   * localFieldCount sizes the base class's table of observed fields; the four views come in
   * already located and cast.
   */
  protected SellerDataBoardDetailBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
    , android.widget.ImageView ivDataQuestion
    , android.widget.LinearLayout llDataBoardDetail
    , android.widget.TextView tvDataDetail
    , android.widget.TextView tvDataTitle
  ) {
    super(bindingComponent, root, localFieldCount);
    this.ivDataQuestion = ivDataQuestion;
    this.llDataBoardDetail = llDataBoardDetail;
    this.tvDataDetail = tvDataDetail;
    this.tvDataTitle = tvDataTitle;
  }

  @NonNull
  public static SellerDataBoardDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the parent only lends layout params and the inflated root is
    // left unattached.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static SellerDataBoardDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends with this layout resource, which keeps the returned binding type
    // tied to seller_data_board_detail.
    return androidx.databinding.ViewDataBinding.<SellerDataBoardDetailBinding>inflateInternal(inflater, com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail, root, attachToRoot, component);
  }
  @NonNull
  public static SellerDataBoardDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static SellerDataBoardDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the tree gets default layout params and the caller must add it
    // to a parent itself.
    return androidx.databinding.ViewDataBinding.<SellerDataBoardDetailBinding>inflateInternal(inflater, com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail, null, false, component);
  }
  public static SellerDataBoardDetailBinding bind(@NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static SellerDataBoardDetailBinding bind(@NonNull android.view.View view, @Nullable Object component) {
    // Binds a tree already inflated from this layout; the layout id decides which binding class is
    // built for the view.
    return (SellerDataBoardDetailBinding)bind(component, view, com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail);
  }
}
