/*
 * Gives callers typed, non-null references to the views of the seller_activity_exception_waybill
 * layout, so they can reach those views without id lookups. The static inflate and bind factories
 * pass that layout resource to ViewDataBinding, which builds the concrete subclass. That subclass
 * hands each view, taken from its position in the inflated tree, to the protected constructor,
 * which stores it once in a final field. One field holds the binding of an included layout rather
 * than a view, so that included tree is reached through its own binding object.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Abstract so that only the concrete subclass, which knows how the inflated tree is laid out, can
 * create instances. Every field is final and set once in the constructor, and each is annotated
 * non-null because the layout always contains the matching view.
 */
@SuppressWarnings("unchecked")
public abstract class SellerActivityExceptionWaybillBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final android.widget.Button btnExceptionReset;

  @NonNull
  public final android.widget.Button btnExceptionSure;

  @NonNull
  public final android.widget.FrameLayout contentFrameException;

  /**
   * The DrawerLayout is the layout's root view; the subclass fills it from slot 0 of its bindings
   * array.
   */
  @NonNull
  public final androidx.drawerlayout.widget.DrawerLayout drawerException;

  @NonNull
  public final cc.solrevel.zedittextlib.ClearEditText edtSearchException;

  @NonNull
  public final cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout exceptionListRefreshLayout;

  @NonNull
  public final android.widget.LinearLayout llContentException;

  @NonNull
  public final android.widget.LinearLayout llCount;

  @NonNull
  public final android.widget.LinearLayout llSearchException;

  @NonNull
  public final android.widget.FrameLayout menuFrameException;

  @NonNull
  public final android.widget.RadioButton rb0ExceptionSearch;

  @NonNull
  public final android.widget.RadioButton rb1ExceptionSearch;

  @NonNull
  public final android.widget.RadioGroup rgExceptionSearch;

  @NonNull
  public final android.widget.RelativeLayout rlPoundType;

  @NonNull
  public final android.widget.RelativeLayout rlSignVerifyType;

  /**
   * Although the prefix suggests a RelativeLayout, this is a LineWrapRadioGroup, so code that
   * handles it must use that type's API.
   */
  @NonNull
  public final com.zendara.android.popdialoglib.view.LineWrapRadioGroup rlWaybillStatus;

  @NonNull
  public final android.widget.TextView tvCount;

  @NonNull
  public final android.widget.TextView tvFilterExceptionCancel;

  @NonNull
  public final android.widget.TextView tvFilterExceptionTitle;

  @NonNull
  public final android.widget.TextView tvPoundTypeAll;

  @NonNull
  public final android.widget.TextView tvPoundTypeIng;

  @NonNull
  public final android.widget.TextView tvPoundTypeReset;

  @NonNull
  public final android.widget.TextView tvSignVerifyAll;

  @NonNull
  public final android.widget.TextView tvSignVerifyIng;

  @NonNull
  public final android.widget.TextView tvSignVerifyReset;

  @NonNull
  public final android.widget.TextView tvWaybillStatusAll;

  @NonNull
  public final android.widget.TextView tvWaybillStatusFinish;

  @NonNull
  public final android.widget.TextView tvWaybillStatusSign;

  @NonNull
  public final android.widget.TextView tvWaybillStatusSigned;

  @NonNull
  public final android.widget.TextView tvWaybillStatusUnload;

  /**
   * Not a view but the binding of an included layout. Reach views inside it through its own
   * fields; the subclass also forwards invalidation and lifecycle calls to it.
   */
  @NonNull
  public final com.zendara.android.commonlib.databinding.LayoutFilterAddrDataBinding viewExceptionAddrTime;

  @NonNull
  public final android.view.View viewFilterExceptionLine;

  @NonNull
  public final android.view.View viewStatusbarException;

  @NonNull
  public final com.zendara.android.commonlib.zview.ToolBarView viewTitleException;

  /**
   * The parameter order must match the order the subclass uses when it casts its bindings array.
   * localFieldCount is the number of observable slots the base class tracks for change callbacks.
   */
  protected SellerActivityExceptionWaybillBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
    , android.widget.Button btnExceptionReset
    , android.widget.Button btnExceptionSure
    , android.widget.FrameLayout contentFrameException
    , androidx.drawerlayout.widget.DrawerLayout drawerException
    , cc.solrevel.zedittextlib.ClearEditText edtSearchException
    , cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout exceptionListRefreshLayout
    , android.widget.LinearLayout llContentException
    , android.widget.LinearLayout llCount
    , android.widget.LinearLayout llSearchException
    , android.widget.FrameLayout menuFrameException
    , android.widget.RadioButton rb0ExceptionSearch
    , android.widget.RadioButton rb1ExceptionSearch
    , android.widget.RadioGroup rgExceptionSearch
    , android.widget.RelativeLayout rlPoundType
    , android.widget.RelativeLayout rlSignVerifyType
    , com.zendara.android.popdialoglib.view.LineWrapRadioGroup rlWaybillStatus
    , android.widget.TextView tvCount
    , android.widget.TextView tvFilterExceptionCancel
    , android.widget.TextView tvFilterExceptionTitle
    , android.widget.TextView tvPoundTypeAll
    , android.widget.TextView tvPoundTypeIng
    , android.widget.TextView tvPoundTypeReset
    , android.widget.TextView tvSignVerifyAll
    , android.widget.TextView tvSignVerifyIng
    , android.widget.TextView tvSignVerifyReset
    , android.widget.TextView tvWaybillStatusAll
    , android.widget.TextView tvWaybillStatusFinish
    , android.widget.TextView tvWaybillStatusSign
    , android.widget.TextView tvWaybillStatusSigned
    , android.widget.TextView tvWaybillStatusUnload
    , com.zendara.android.commonlib.databinding.LayoutFilterAddrDataBinding viewExceptionAddrTime
    , android.view.View viewFilterExceptionLine
    , android.view.View viewStatusbarException
    , com.zendara.android.commonlib.zview.ToolBarView viewTitleException
  ) {
    // Java requires the base constructor to run first; it records the root and the binding
    // component before any field is set.
    super(bindingComponent, root, localFieldCount);
    this.btnExceptionReset = btnExceptionReset;
    this.btnExceptionSure = btnExceptionSure;
    this.contentFrameException = contentFrameException;
    this.drawerException = drawerException;
    this.edtSearchException = edtSearchException;
    this.exceptionListRefreshLayout = exceptionListRefreshLayout;
    this.llContentException = llContentException;
    this.llCount = llCount;
    this.llSearchException = llSearchException;
    this.menuFrameException = menuFrameException;
    this.rb0ExceptionSearch = rb0ExceptionSearch;
    this.rb1ExceptionSearch = rb1ExceptionSearch;
    this.rgExceptionSearch = rgExceptionSearch;
    this.rlPoundType = rlPoundType;
    this.rlSignVerifyType = rlSignVerifyType;
    this.rlWaybillStatus = rlWaybillStatus;
    this.tvCount = tvCount;
    this.tvFilterExceptionCancel = tvFilterExceptionCancel;
    this.tvFilterExceptionTitle = tvFilterExceptionTitle;
    this.tvPoundTypeAll = tvPoundTypeAll;
    this.tvPoundTypeIng = tvPoundTypeIng;
    this.tvPoundTypeReset = tvPoundTypeReset;
    this.tvSignVerifyAll = tvSignVerifyAll;
    this.tvSignVerifyIng = tvSignVerifyIng;
    this.tvSignVerifyReset = tvSignVerifyReset;
    this.tvWaybillStatusAll = tvWaybillStatusAll;
    this.tvWaybillStatusFinish = tvWaybillStatusFinish;
    this.tvWaybillStatusSign = tvWaybillStatusSign;
    this.tvWaybillStatusSigned = tvWaybillStatusSigned;
    this.tvWaybillStatusUnload = tvWaybillStatusUnload;
    this.viewExceptionAddrTime = viewExceptionAddrTime;
    this.viewFilterExceptionLine = viewFilterExceptionLine;
    this.viewStatusbarException = viewStatusbarException;
    this.viewTitleException = viewTitleException;
  }

  /**
   * Uses the process-wide default binding component. root may be null, and attachToRoot has the
   * same meaning as in LayoutInflater.inflate.
   */
  @NonNull
  public static SellerActivityExceptionWaybillBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Lets the caller supply an explicit binding component. inflateInternal inflates the layout and
   * returns the matching binding, and the cast narrows that result to this type.
   */
  @NonNull
  @Deprecated
  public static SellerActivityExceptionWaybillBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SellerActivityExceptionWaybillBinding)androidx.databinding.ViewDataBinding.<SellerActivityExceptionWaybillBinding>inflateInternal(inflater, com.zendara.android.sellercommonlib.R.layout.seller_activity_exception_waybill, root, attachToRoot, component);
  }
  /**
   * Inflates without a parent, so the root view is returned detached and the caller must add it
   * somewhere.
   */
  @NonNull
  public static SellerActivityExceptionWaybillBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static SellerActivityExceptionWaybillBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false means LayoutInflater ignores the root element's
    // layout_ attributes until the view is added to a container.
    return (SellerActivityExceptionWaybillBinding)androidx.databinding.ViewDataBinding.<SellerActivityExceptionWaybillBinding>inflateInternal(inflater, com.zendara.android.sellercommonlib.R.layout.seller_activity_exception_waybill, null, false, component);
  }
  /**
   * For a view tree that is already inflated from this layout: it wraps the tree in a binding
   * instead of inflating a new one.
   */
  public static SellerActivityExceptionWaybillBinding bind(@NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static SellerActivityExceptionWaybillBinding bind(@NonNull android.view.View view, @Nullable Object component) {
    // The layout id is passed so the base class can create the binding class that belongs to this
    // layout.
    return (SellerActivityExceptionWaybillBinding)bind(component, view, com.zendara.android.sellercommonlib.R.layout.seller_activity_exception_waybill);
  }
}
