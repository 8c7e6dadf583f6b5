/*
 * Keeps typed references to the views of the seller_activity_data_board2 layout, and offers static
 * factories that either inflate that layout or attach to a view already built from it. Every
 * factory ends in one of two ViewDataBinding entry points, inflateInternal or bind, both keyed by
 * R.layout.seller_activity_data_board2, and those return the concrete subclass that fills the
 * final fields through the protected constructor. Most fields are nested
 * SellerDataBoardDetailBinding objects, one per included detail block, next to a drawer, two frame
 * containers, the toolbar, a filter binding and the day and month text views. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent(), so callers need the deprecated
 * Object-typed overloads only to supply a specific component.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zendara.android.commonlib.databinding.SellerBoardLayoutFilterBinding;
import com.zendara.android.commonlib.zview.ToolBarView;
import com.zendara.android.sellercommonlib.R;

/**
 * Abstract, so it is never created with new; instances come only from the static inflate and bind
 * methods, which return the implementation the data binding library registers for this layout id.
 */
public abstract class SellerActivityDataBoard2Binding extends ViewDataBinding {
  /**
   * Each SellerDataBoardDetailBinding field is the binding of an included detail layout, so the
   * views inside a block are reached through that nested binding's own fields rather than through
   * this class.
   */
  @NonNull
  public final SellerDataBoardDetailBinding dayNull;

  @NonNull
  public final SellerDataBoardDetailBinding draweeMoney;

  @NonNull
  public final SellerDataBoardDetailBinding draweeMoneyDay;

  /**
   * The only DrawerLayout held here, so code that opens or closes a drawer on this screen has to
   * go through this reference.
   */
  @NonNull
  public final DrawerLayout drawerDataBoard;

  @NonNull
  public final SellerDataBoardDetailBinding farePayed;

  @NonNull
  public final SellerDataBoardDetailBinding farePayedDay;

  /**
   * This class only stores the FrameLayout reference; anything shown inside it is added at run
   * time by the screen code.
   */
  @NonNull
  public final FrameLayout frameContentContainer;

  @NonNull
  public final FrameLayout frameFilterContainer;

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

  /**
   * Nested binding whose class lives in com.zendara.android.commonlib.databinding, as the import
   * shows, so its fields are defined in that module and not in this one.
   */
  @NonNull
  public final SellerBoardLayoutFilterBinding viewDataFilter;

  @NonNull
  public final SellerDataBoardDetailBinding weightLoad;

  @NonNull
  public final SellerDataBoardDetailBinding weightSign;

  @NonNull
  public final SellerDataBoardDetailBinding weightUnload;

  /**
   * Called by the concrete binding with views it has already found in the inflated tree; the base
   * constructor keeps the binding component and root view, and uses _localFieldCount to size its
   * tracking of observable fields.
   */
  protected SellerActivityDataBoard2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      SellerDataBoardDetailBinding dayNull, SellerDataBoardDetailBinding draweeMoney,
      SellerDataBoardDetailBinding draweeMoneyDay, DrawerLayout drawerDataBoard,
      SellerDataBoardDetailBinding farePayed, SellerDataBoardDetailBinding farePayedDay,
      FrameLayout frameContentContainer, FrameLayout frameFilterContainer,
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
      TextView tvDataBoardMonthTitle, SellerBoardLayoutFilterBinding viewDataFilter,
      SellerDataBoardDetailBinding weightLoad, SellerDataBoardDetailBinding weightSign,
      SellerDataBoardDetailBinding weightUnload) {
    super(_bindingComponent, _root, _localFieldCount);
    // The assignments follow parameter order; because every field is final they are set once here,
    // and the @NonNull promise on each depends on the caller passing a non-null view.
    this.dayNull = dayNull;
    this.draweeMoney = draweeMoney;
    this.draweeMoneyDay = draweeMoneyDay;
    this.drawerDataBoard = drawerDataBoard;
    this.farePayed = farePayed;
    this.farePayedDay = farePayedDay;
    this.frameContentContainer = frameContentContainer;
    this.frameFilterContainer = frameFilterContainer;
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
    this.viewDataFilter = viewDataFilter;
    this.weightLoad = weightLoad;
    this.weightSign = weightSign;
    this.weightUnload = weightUnload;
  }

  /**
   * attachToRoot true adds the inflated tree to root; false lets root supply only layout
   * parameters, and the caller then adds getRoot() itself.
   */
  @NonNull
  public static SellerActivityDataBoard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered through DataBindingUtil, which stays null unless the app
    // installs a default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SellerActivityDataBoard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.seller_activity_data_board2 and builds its binding in one step; the
    // explicit type argument lets the generic result come back without a cast.
    return ViewDataBinding.<SellerActivityDataBoard2Binding>inflateInternal(inflater, R.layout.seller_activity_data_board2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against a
   * container until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static SellerActivityDataBoard2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SellerActivityDataBoard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument path with root null and attachToRoot false, so the returned tree
    // is detached.
    return ViewDataBinding.<SellerActivityDataBoard2Binding>inflateInternal(inflater, R.layout.seller_activity_data_board2, null, false, component);
  }

  /**
   * For a view tree already inflated from this layout, such as an activity's content view; the
   * default component is used.
   */
  public static SellerActivityDataBoard2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SellerActivityDataBoard2Binding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding by the layout id and returns ViewDataBinding, hence the
    // cast; the view must come from seller_activity_data_board2 for that lookup to fit this type.
    return (SellerActivityDataBoard2Binding)bind(component, view, R.layout.seller_activity_data_board2);
  }
}
