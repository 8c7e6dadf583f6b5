/*
 * Holds typed, final references to every id-bearing view of the seller_activity_apply_pay layout,
 * plus static factories that either inflate that layout or wrap a view tree already inflated from
 * it. Each factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.seller_activity_apply_pay, and those build the concrete subclass. The subclass finds
 * the views and hands them to the protected constructor, which stores each one once. Overloads
 * without a component argument look up DataBindingUtil.getDefaultComponent and forward to the
 * deprecated overloads that take one, so both paths share one route. Callers read the public
 * fields after a factory returns, and nothing here changes them later.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.solrevel.zrecyclerviewlib.ZRecyclerView;

import com.zendara.android.commonlib.zview.ToolBarView;
import com.zendara.android.sellercommonlib.R;

/**
 * Abstract because finding the views in the inflated tree and handling rebinds happen in the
 * concrete subclass. The 52 view fields declared here match the 52 ids that subclass maps, one
 * field per id.
 */
public abstract class SellerActivityApplyPayBinding extends ViewDataBinding {
  @NonNull
  public final Button btnApplyPayNext;

  @NonNull
  public final ImageView ivApplyNumArrow;

  @NonNull
  public final ImageView ivApplyService;

  @NonNull
  public final ToolBarView layoutApplyPayTitle;

  /**
   * The line fields are typed as plain View, so only View methods such as setVisibility are
   * available on them without a cast.
   */
  @NonNull
  public final View lineApplyDriverFirst;

  @NonNull
  public final View lineApplyNum;

  @NonNull
  public final View lineApplyOil;

  @NonNull
  public final View lineApplyPrepay;

  @NonNull
  public final View lineApplyService;

  @NonNull
  public final View lineApplyTransport;

  /**
   * These are LinearLayout containers, so changing the visibility of one to GONE hides all of its
   * children in a single call.
   */
  @NonNull
  public final LinearLayout llApplyBack;

  @NonNull
  public final LinearLayout llApplyDriverFirst;

  @NonNull
  public final LinearLayout llApplyInsure;

  @NonNull
  public final LinearLayout llApplyNumDetail;

  @NonNull
  public final LinearLayout llApplyOil;

  @NonNull
  public final LinearLayout llApplyPrepay;

  @NonNull
  public final LinearLayout llApplyService;

  @NonNull
  public final LinearLayout llApplyTransport;

  @NonNull
  public final LinearLayout llPlatDiscount;

  @NonNull
  public final LinearLayout llPlatOilDiscount;

  @NonNull
  public final LinearLayout llTotalAmount;

  @NonNull
  public final LinearLayout llUseBack;

  @NonNull
  public final RelativeLayout rlApplyNum;

  @NonNull
  public final RelativeLayout rlOilApplyNum;

  @NonNull
  public final ZRecyclerView rvPayCompany;

  /**
   * A platform Switch whose checked state lives only in the widget, since this binding declares no
   * variable that mirrors it.
   */
  @NonNull
  public final Switch switchUseBack;

  @NonNull
  public final TextView tvApplyBackAmount;

  @NonNull
  public final TextView tvApplyDriverFirst;

  @NonNull
  public final TextView tvApplyDriverFirstTitle;

  @NonNull
  public final TextView tvApplyInsure;

  @NonNull
  public final TextView tvApplyInsureTitle;

  @NonNull
  public final TextView tvApplyNum;

  @NonNull
  public final TextView tvApplyNumText;

  @NonNull
  public final TextView tvApplyNumText2;

  @NonNull
  public final TextView tvApplyOil;

  @NonNull
  public final TextView tvApplyOilTitle;

  @NonNull
  public final TextView tvApplyPayMoney;

  @NonNull
  public final TextView tvApplyPayMoneyTitle;

  @NonNull
  public final TextView tvApplyPayWayTitle;

  @NonNull
  public final TextView tvApplyPrepay;

  @NonNull
  public final TextView tvApplyPrepayTitle;

  @NonNull
  public final TextView tvApplyService;

  @NonNull
  public final TextView tvApplyServiceTitle;

  @NonNull
  public final TextView tvApplyTransport;

  @NonNull
  public final TextView tvApplyTransportTitle;

  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final TextView tvOilApplyAmount;

  @NonNull
  public final TextView tvOilApplyNum;

  @NonNull
  public final TextView tvOilApplyNumText2;

  @NonNull
  public final TextView tvOilDiscountAmount;

  @NonNull
  public final TextView tvRealTotal;

  @NonNull
  public final TextView tvUseBackTitle;

  /**
   * Parameter order is a contract with the subclass, which passes views by position. Swapping two
   * parameters of the same type, such as two TextViews, would still compile but would wire each
   * field to the wrong view. _localFieldCount is handed to ViewDataBinding to size its tracking of
   * observable fields.
   */
  protected SellerActivityApplyPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnApplyPayNext, ImageView ivApplyNumArrow, ImageView ivApplyService,
      ToolBarView layoutApplyPayTitle, View lineApplyDriverFirst, View lineApplyNum,
      View lineApplyOil, View lineApplyPrepay, View lineApplyService, View lineApplyTransport,
      LinearLayout llApplyBack, LinearLayout llApplyDriverFirst, LinearLayout llApplyInsure,
      LinearLayout llApplyNumDetail, LinearLayout llApplyOil, LinearLayout llApplyPrepay,
      LinearLayout llApplyService, LinearLayout llApplyTransport, LinearLayout llPlatDiscount,
      LinearLayout llPlatOilDiscount, LinearLayout llTotalAmount, LinearLayout llUseBack,
      RelativeLayout rlApplyNum, RelativeLayout rlOilApplyNum, ZRecyclerView rvPayCompany,
      Switch switchUseBack, TextView tvApplyBackAmount, TextView tvApplyDriverFirst,
      TextView tvApplyDriverFirstTitle, TextView tvApplyInsure, TextView tvApplyInsureTitle,
      TextView tvApplyNum, TextView tvApplyNumText, TextView tvApplyNumText2, TextView tvApplyOil,
      TextView tvApplyOilTitle, TextView tvApplyPayMoney, TextView tvApplyPayMoneyTitle,
      TextView tvApplyPayWayTitle, TextView tvApplyPrepay, TextView tvApplyPrepayTitle,
      TextView tvApplyService, TextView tvApplyServiceTitle, TextView tvApplyTransport,
      TextView tvApplyTransportTitle, TextView tvDiscountAmount, TextView tvOilApplyAmount,
      TextView tvOilApplyNum, TextView tvOilApplyNumText2, TextView tvOilDiscountAmount,
      TextView tvRealTotal, TextView tvUseBackTitle) {
    // Must come first, as Java requires; it records the root so getRoot returns it, and it stores
    // the binding component.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApplyPayNext = btnApplyPayNext;
    this.ivApplyNumArrow = ivApplyNumArrow;
    this.ivApplyService = ivApplyService;
    this.layoutApplyPayTitle = layoutApplyPayTitle;
    this.lineApplyDriverFirst = lineApplyDriverFirst;
    this.lineApplyNum = lineApplyNum;
    this.lineApplyOil = lineApplyOil;
    this.lineApplyPrepay = lineApplyPrepay;
    this.lineApplyService = lineApplyService;
    this.lineApplyTransport = lineApplyTransport;
    this.llApplyBack = llApplyBack;
    this.llApplyDriverFirst = llApplyDriverFirst;
    this.llApplyInsure = llApplyInsure;
    this.llApplyNumDetail = llApplyNumDetail;
    this.llApplyOil = llApplyOil;
    this.llApplyPrepay = llApplyPrepay;
    this.llApplyService = llApplyService;
    this.llApplyTransport = llApplyTransport;
    this.llPlatDiscount = llPlatDiscount;
    this.llPlatOilDiscount = llPlatOilDiscount;
    this.llTotalAmount = llTotalAmount;
    this.llUseBack = llUseBack;
    this.rlApplyNum = rlApplyNum;
    this.rlOilApplyNum = rlOilApplyNum;
    this.rvPayCompany = rvPayCompany;
    this.switchUseBack = switchUseBack;
    this.tvApplyBackAmount = tvApplyBackAmount;
    this.tvApplyDriverFirst = tvApplyDriverFirst;
    this.tvApplyDriverFirstTitle = tvApplyDriverFirstTitle;
    this.tvApplyInsure = tvApplyInsure;
    this.tvApplyInsureTitle = tvApplyInsureTitle;
    this.tvApplyNum = tvApplyNum;
    this.tvApplyNumText = tvApplyNumText;
    this.tvApplyNumText2 = tvApplyNumText2;
    this.tvApplyOil = tvApplyOil;
    this.tvApplyOilTitle = tvApplyOilTitle;
    this.tvApplyPayMoney = tvApplyPayMoney;
    this.tvApplyPayMoneyTitle = tvApplyPayMoneyTitle;
    this.tvApplyPayWayTitle = tvApplyPayWayTitle;
    this.tvApplyPrepay = tvApplyPrepay;
    this.tvApplyPrepayTitle = tvApplyPrepayTitle;
    this.tvApplyService = tvApplyService;
    this.tvApplyServiceTitle = tvApplyServiceTitle;
    this.tvApplyTransport = tvApplyTransport;
    this.tvApplyTransportTitle = tvApplyTransportTitle;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvOilApplyAmount = tvOilApplyAmount;
    this.tvOilApplyNum = tvOilApplyNum;
    this.tvOilApplyNumText2 = tvOilApplyNumText2;
    this.tvOilDiscountAmount = tvOilDiscountAmount;
    this.tvRealTotal = tvRealTotal;
    this.tvUseBackTitle = tvUseBackTitle;
  }

  /**
   * Fills in the default component, which is whatever DataBindingUtil.setDefaultComponent last set
   * and may be null.
   */
  @NonNull
  public static SellerActivityApplyPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the layout against the given parent. With attachToRoot true the new
   * view is added to root; with false, root only supplies layout parameters for the top view.
   */
  @NonNull
  @Deprecated
  public static SellerActivityApplyPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SellerActivityApplyPayBinding>inflateInternal(inflater, R.layout.seller_activity_apply_pay, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is not attached and no parent supplies layout
   * parameters for the top view. The caller must attach the root itself, for example with
   * setContentView.
   */
  @NonNull
  public static SellerActivityApplyPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SellerActivityApplyPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false explicitly, giving the detached form described above.
    return ViewDataBinding.<SellerActivityApplyPayBinding>inflateInternal(inflater, R.layout.seller_activity_apply_pay, null, false, component);
  }

  /**
   * For a view tree already inflated from seller_activity_apply_pay, such as one set through
   * setContentView with the layout id; it wraps that tree instead of inflating a new one.
   */
  public static SellerActivityApplyPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SellerActivityApplyPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The base helper returns a plain ViewDataBinding, so the cast narrows it to this type. That
    // only holds when the view tree really came from the layout id passed here.
    return (SellerActivityApplyPayBinding)bind(component, view, R.layout.seller_activity_apply_pay);
  }
}
