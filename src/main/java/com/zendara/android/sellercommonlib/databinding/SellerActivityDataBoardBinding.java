/*
 * Keeps typed references to the views of the seller_activity_data_board layout and offers static
 * factories that inflate it or attach to a view already built from it. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.seller_activity_data_board, and the
 * concrete subclass returned there fills the final fields through the protected constructor. Apart
 * from the toolbar and five text views, each field is a nested SellerDataBoardDetailBinding for
 * one included detail block. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.zendara.android.sellercommonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zendara.android.commonlib.zview.ToolBarView;
import com.zendara.android.sellercommonlib.R;

/**
 * Abstract, so callers obtain instances only through inflate or bind, never with new.
 */
public abstract class SellerActivityDataBoardBinding extends ViewDataBinding {
  /**
   * Each SellerDataBoardDetailBinding field wraps an included layout; the text and other views of
   * a block are read through that nested binding's fields.
   */
  @NonNull
  public final SellerDataBoardDetailBinding dayNull;

  @NonNull
  public final SellerDataBoardDetailBinding draweeMoney;

  @NonNull
  public final SellerDataBoardDetailBinding draweeMoneyDay;

  @NonNull
  public final SellerDataBoardDetailBinding farePayed;

  @NonNull
  public final SellerDataBoardDetailBinding farePayedDay;

  /**
   * The toolbar is a ToolBarView from the commonlib module, so its API is defined there rather
   * than in this class.
   */
  @NonNull
  public final ToolBarView layoutDataBoardTitle;

  @NonNull
  public final SellerDataBoardDetailBinding moneyDraweeNot;

  @NonNull
  public final SellerDataBoardDetailBinding moneyPayNot;

  @NonNull
  public final SellerDataBoardDetailBinding monthNull;

  @NonNull
  public final SellerDataBoardDetailBinding oilFarePayed;

  @NonNull
  public final SellerDataBoardDetailBinding oilFarePayedDay;

  @NonNull
  public final SellerDataBoardDetailBinding orderOnSign;

  @NonNull
  public final SellerDataBoardDetailBinding orderOnTransportIn;

  @NonNull
  public final SellerDataBoardDetailBinding orderOnTransportNot;

  @NonNull
  public final SellerDataBoardDetailBinding orderPayNot;

  @NonNull
  public final SellerDataBoardDetailBinding orderPublish;

  @NonNull
  public final SellerDataBoardDetailBinding orderPublishDay;

  @NonNull
  public final SellerDataBoardDetailBinding orderSign;

  @NonNull
  public final SellerDataBoardDetailBinding orderSignDay;

  @NonNull
  public final SellerDataBoardDetailBinding orderUnusualRisk;

  @NonNull
  public final SellerDataBoardDetailBinding orderUnusualRoute;

  @NonNull
  public final SellerDataBoardDetailBinding orderWait;

  @NonNull
  public final SellerDataBoardDetailBinding payedOrder;

  @NonNull
  public final SellerDataBoardDetailBinding payedOrderDay;

  @NonNull
  public final SellerDataBoardDetailBinding planGoOn;

  @NonNull
  public final SellerDataBoardDetailBinding serviceFarePayed;

  @NonNull
  public final SellerDataBoardDetailBinding serviceFarePayedDay;

  /**
   * Plain TextView references; this class sets no text on them, so the screen code fills them.
   */
  @NonNull
  public final TextView tvBoardFilter;

  @NonNull
  public final TextView tvDataBoardDay;

  @NonNull
  public final TextView tvDataBoardDayTitle;

  @NonNull
  public final TextView tvDataBoardMonth;

  @NonNull
  public final TextView tvDataBoardMonthTitle;

  @NonNull
  public final SellerDataBoardDetailBinding weightLoad;

  @NonNull
  public final SellerDataBoardDetailBinding weightSign;

  @NonNull
  public final SellerDataBoardDetailBinding weightUnload;

  /**
   * The concrete binding passes the views it located in the inflated tree; the base constructor
   * keeps the component and root, and _localFieldCount sizes its tracking of observable fields.
   */
  protected SellerActivityDataBoardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SellerDataBoardDetailBinding dayNull,
      SellerDataBoardDetailBinding draweeMoney, SellerDataBoardDetailBinding draweeMoneyDay,
      SellerDataBoardDetailBinding farePayed, SellerDataBoardDetailBinding farePayedDay,
      ToolBarView layoutDataBoardTitle, SellerDataBoardDetailBinding moneyDraweeNot,
      SellerDataBoardDetailBinding moneyPayNot, SellerDataBoardDetailBinding monthNull,
      SellerDataBoardDetailBinding oilFarePayed, SellerDataBoardDetailBinding oilFarePayedDay,
      SellerDataBoardDetailBinding orderOnSign, SellerDataBoardDetailBinding orderOnTransportIn,
      SellerDataBoardDetailBinding orderOnTransportNot, SellerDataBoardDetailBinding orderPayNot,
      SellerDataBoardDetailBinding orderPublish, SellerDataBoardDetailBinding orderPublishDay,
      SellerDataBoardDetailBinding orderSign, SellerDataBoardDetailBinding orderSignDay,
      SellerDataBoardDetailBinding orderUnusualRisk,
      SellerDataBoardDetailBinding orderUnusualRoute, SellerDataBoardDetailBinding orderWait,
      SellerDataBoardDetailBinding payedOrder, SellerDataBoardDetailBinding payedOrderDay,
      SellerDataBoardDetailBinding planGoOn, SellerDataBoardDetailBinding serviceFarePayed,
      SellerDataBoardDetailBinding serviceFarePayedDay, TextView tvBoardFilter,
      TextView tvDataBoardDay, TextView tvDataBoardDayTitle, TextView tvDataBoardMonth,
      TextView tvDataBoardMonthTitle, SellerDataBoardDetailBinding weightLoad,
      SellerDataBoardDetailBinding weightSign, SellerDataBoardDetailBinding weightUnload) {
    super(_bindingComponent, _root, _localFieldCount);
    // One assignment per parameter, in declaration order; the final fields cannot be reassigned,
    // so each must arrive non-null to keep its @NonNull promise.
    this.dayNull = dayNull;
    this.draweeMoney = draweeMoney;
    this.draweeMoneyDay = draweeMoneyDay;
    this.farePayed = farePayed;
    this.farePayedDay = farePayedDay;
    this.layoutDataBoardTitle = layoutDataBoardTitle;
    this.moneyDraweeNot = moneyDraweeNot;
    this.moneyPayNot = moneyPayNot;
    this.monthNull = monthNull;
    this.oilFarePayed = oilFarePayed;
    this.oilFarePayedDay = oilFarePayedDay;
    this.orderOnSign = orderOnSign;
    this.orderOnTransportIn = orderOnTransportIn;
    this.orderOnTransportNot = orderOnTransportNot;
    this.orderPayNot = orderPayNot;
    this.orderPublish = orderPublish;
    this.orderPublishDay = orderPublishDay;
    this.orderSign = orderSign;
    this.orderSignDay = orderSignDay;
    this.orderUnusualRisk = orderUnusualRisk;
    this.orderUnusualRoute = orderUnusualRoute;
    this.orderWait = orderWait;
    this.payedOrder = payedOrder;
    this.payedOrderDay = payedOrderDay;
    this.planGoOn = planGoOn;
    this.serviceFarePayed = serviceFarePayed;
    this.serviceFarePayedDay = serviceFarePayedDay;
    this.tvBoardFilter = tvBoardFilter;
    this.tvDataBoardDay = tvDataBoardDay;
    this.tvDataBoardDayTitle = tvDataBoardDayTitle;
    this.tvDataBoardMonth = tvDataBoardMonth;
    this.tvDataBoardMonthTitle = tvDataBoardMonthTitle;
    this.weightLoad = weightLoad;
    this.weightSign = weightSign;
    this.weightUnload = weightUnload;
  }

  /**
   * attachToRoot true adds the inflated tree to root; false uses root only for layout parameters
   * and leaves adding getRoot() to the caller.
   */
  @NonNull
  public static SellerActivityDataBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, null unless the app registered one through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SellerActivityDataBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.seller_activity_data_board and creates the matching binding in one call,
    // typed through the explicit type argument.
    return ViewDataBinding.<SellerActivityDataBoardBinding>inflateInternal(inflater, R.layout.seller_activity_data_board, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the result is detached and its root's XML layout parameters are applied
   * only once the caller adds it to a container.
   */
  @NonNull
  public static SellerActivityDataBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SellerActivityDataBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument path with root null and attachToRoot false.
    return ViewDataBinding.<SellerActivityDataBoardBinding>inflateInternal(inflater, R.layout.seller_activity_data_board, null, false, component);
  }

  /**
   * Binds a view tree already inflated from this layout, using the default component.
   */
  public static SellerActivityDataBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SellerActivityDataBoardBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding by layout id and returns ViewDataBinding, so the cast is
    // needed; the view must come from seller_activity_data_board.
    return (SellerActivityDataBoardBinding)bind(component, view, R.layout.seller_activity_data_board);
  }
}
