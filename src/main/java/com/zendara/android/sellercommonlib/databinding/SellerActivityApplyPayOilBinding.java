/*
 * Declares typed, final references to the id-bearing views of the seller_activity_apply_pay_oil
 * layout, plus static factories that inflate that layout or bind to an existing tree of it. A
 * subclass finds the views and passes them by position to the protected constructor, which stores
 * each one once. The factories reach that subclass through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.seller_activity_apply_pay_oil. Overloads without a component
 * fetch DataBindingUtil.getDefaultComponent and forward to the deprecated overloads that take one.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.solrevel.zrecyclerviewlib.ZRecyclerView;

import com.zendara.android.commonlib.zview.ToolBarView;
import com.zendara.android.sellercommonlib.R;

/**
 * Shares several field names with SellerActivityApplyPayBinding, such as tvApplyPrepay and
 * rvPayCompany, but the two are separate types bound to different layouts. A field of one
 * therefore never refers to a view of the other.
 */
public abstract class SellerActivityApplyPayOilBinding extends ViewDataBinding {
  @NonNull
  public final Button btnApplyPayOilCancel;

  @NonNull
  public final Button btnApplyPayOilSure;

  @NonNull
  public final ImageView ivApplyService;

  @NonNull
  public final ToolBarView layoutApplyPayOilTitle;

  @NonNull
  public final View lineApplyPrepay;

  @NonNull
  public final View lineApplyService;

  @NonNull
  public final View lineApplyTransport;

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
  public final RelativeLayout rlOilQuota;

  @NonNull
  public final ZRecyclerView rvPayCompany;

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
  public final TextView tvApplyPayOilForward;

  @NonNull
  public final TextView tvApplyPayOilForwardTitle;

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

  /**
   * Parameter order must match the arguments the subclass supplies by position. Many neighbouring
   * parameters share the TextView type, so a swap would compile and silently attach fields to the
   * wrong views. _localFieldCount sizes the base class's tracking of observable fields.
   */
  protected SellerActivityApplyPayOilBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnApplyPayOilCancel, Button btnApplyPayOilSure,
      ImageView ivApplyService, ToolBarView layoutApplyPayOilTitle, View lineApplyPrepay,
      View lineApplyService, View lineApplyTransport, LinearLayout llApplyNumDetail,
      LinearLayout llApplyOil, LinearLayout llApplyPrepay, LinearLayout llApplyService,
      LinearLayout llApplyTransport, RelativeLayout rlOilQuota, ZRecyclerView rvPayCompany,
      TextView tvApplyNum, TextView tvApplyNumText, TextView tvApplyNumText2, TextView tvApplyOil,
      TextView tvApplyOilTitle, TextView tvApplyPayMoney, TextView tvApplyPayMoneyTitle,
      TextView tvApplyPayOilForward, TextView tvApplyPayOilForwardTitle,
      TextView tvApplyPayWayTitle, TextView tvApplyPrepay, TextView tvApplyPrepayTitle,
      TextView tvApplyService, TextView tvApplyServiceTitle, TextView tvApplyTransport,
      TextView tvApplyTransportTitle) {
    // Called first, as Java requires; it records the root that getRoot returns and stores the
    // binding component.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApplyPayOilCancel = btnApplyPayOilCancel;
    this.btnApplyPayOilSure = btnApplyPayOilSure;
    this.ivApplyService = ivApplyService;
    this.layoutApplyPayOilTitle = layoutApplyPayOilTitle;
    this.lineApplyPrepay = lineApplyPrepay;
    this.lineApplyService = lineApplyService;
    this.lineApplyTransport = lineApplyTransport;
    this.llApplyNumDetail = llApplyNumDetail;
    this.llApplyOil = llApplyOil;
    this.llApplyPrepay = llApplyPrepay;
    this.llApplyService = llApplyService;
    this.llApplyTransport = llApplyTransport;
    this.rlOilQuota = rlOilQuota;
    this.rvPayCompany = rvPayCompany;
    this.tvApplyNum = tvApplyNum;
    this.tvApplyNumText = tvApplyNumText;
    this.tvApplyNumText2 = tvApplyNumText2;
    this.tvApplyOil = tvApplyOil;
    this.tvApplyOilTitle = tvApplyOilTitle;
    this.tvApplyPayMoney = tvApplyPayMoney;
    this.tvApplyPayMoneyTitle = tvApplyPayMoneyTitle;
    this.tvApplyPayOilForward = tvApplyPayOilForward;
    this.tvApplyPayOilForwardTitle = tvApplyPayOilForwardTitle;
    this.tvApplyPayWayTitle = tvApplyPayWayTitle;
    this.tvApplyPrepay = tvApplyPrepay;
    this.tvApplyPrepayTitle = tvApplyPrepayTitle;
    this.tvApplyService = tvApplyService;
    this.tvApplyServiceTitle = tvApplyServiceTitle;
    this.tvApplyTransport = tvApplyTransport;
    this.tvApplyTransportTitle = tvApplyTransportTitle;
  }

  /**
   * Uses the default component from DataBindingUtil, which may be null if none was set.
   */
  @NonNull
  public static SellerActivityApplyPayOilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SellerActivityApplyPayOilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters for the top view.
    return ViewDataBinding.<SellerActivityApplyPayOilBinding>inflateInternal(inflater, R.layout.seller_activity_apply_pay_oil, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is detached and the caller must attach it, for example
   * with setContentView.
   */
  @NonNull
  public static SellerActivityApplyPayOilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SellerActivityApplyPayOilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false explicitly, giving the detached form of inflateInternal.
    return ViewDataBinding.<SellerActivityApplyPayOilBinding>inflateInternal(inflater, R.layout.seller_activity_apply_pay_oil, null, false, component);
  }

  /**
   * Wraps a tree already inflated from seller_activity_apply_pay_oil instead of inflating a new
   * one.
   */
  public static SellerActivityApplyPayOilBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SellerActivityApplyPayOilBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base helper's ViewDataBinding to this type, so the view tree must come from the
    // layout id passed here.
    return (SellerActivityApplyPayOilBinding)bind(component, view, R.layout.seller_activity_apply_pay_oil);
  }
}
