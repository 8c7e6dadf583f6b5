/*
 * Gives typed access to the 35 views of layout_exception_bill_item: one CheckBox, seven
 * ConstraintLayout Groups, six plain View lines, the ConstraintLayout root and twenty TextViews.
 * The static factories inflate that layout or bind to a view already holding it; those without a
 * component argument forward with DataBindingUtil.getDefaultComponent() to overloads that pass
 * R.layout.layout_exception_bill_item to ViewDataBinding. LayoutExceptionBillItemBindingImpl finds
 * the views and calls the constructor, which only stores them, and nothing here reads or changes
 * view state.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zendara.android.sellercommonlib.R;

public abstract class LayoutExceptionBillItemBinding extends ViewDataBinding {
     /**
      * Exposed directly, so callers read or set its checked state on the widget; the binding keeps
      * no copy.
      */
     public final CheckBox cbBillCancelItem;
     /**
      * Setting a Group's visibility applies it to every view the layout lists as its member, so a
      * whole section can be shown or hidden through one of these fields.
      */
     public final Group groupBillCancelAgree;
     public final Group groupBillCancelBtn;
     public final Group groupBillCancelCancel;
     public final Group groupBillCancelMsg;
     public final Group groupBillCancelReceiverMsg;
     public final Group groupBillCancelReject;
     public final Group groupBillCancelSelect;
     /**
      * Typed only as View, so just View methods such as setVisibility are available without a
      * cast.
      */
     public final View lineBillCancelBottom;
     public final View lineBillCancelBtn;
     public final View lineBillCancelBtnCancelVertical;
     public final View lineBillCancelBtnVertical;
     public final View lineBillCancelTop;
     public final View lineBillCancelVertical;
     /**
      * The layout's root, the same view getRoot() returns, since
      * LayoutExceptionBillItemBindingImpl passes slot 0 here.
      */
     public final ConstraintLayout linearLayout11;
     /**
      * Values and their labels are separate TextViews, such as tvBillCancelDriver and
      * tvBillCancelDriverTitle, so text set on one leaves the other unchanged.
      */
     public final TextView tvBillCancelAddrX;
     public final TextView tvBillCancelAddrZ;
     public final TextView tvBillCancelAgree;
     public final TextView tvBillCancelCancel;
     public final TextView tvBillCancelDriver;
     public final TextView tvBillCancelDriverTitle;
     public final TextView tvBillCancelGoodsName;
     public final TextView tvBillCancelGoodsNameTitle;
     public final TextView tvBillCancelInvoker;
     public final TextView tvBillCancelInvokerTitle;
     public final TextView tvBillCancelNum;
     public final TextView tvBillCancelNumTitle;
     public final TextView tvBillCancelReceiver;
     public final TextView tvBillCancelReceiverTitle;
     public final TextView tvBillCancelReject;
     public final TextView tvBillCancelStatus;
     public final TextView tvBillCancelX;
     public final TextView tvBillCancelZ;
     public final TextView tvHandleTime;
     public final TextView tvHandleTimeTitle;

    /**
     * Takes all 35 views in field order; neighbouring parameters often share a type, so a swapped
     * argument would still compile but bind the wrong widget.
     */
    protected LayoutExceptionBillItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox cbBillCancelItem, Group groupBillCancelAgree, Group groupBillCancelBtn
        , Group groupBillCancelCancel, Group groupBillCancelMsg, Group groupBillCancelReceiverMsg
        , Group groupBillCancelReject, Group groupBillCancelSelect, View lineBillCancelBottom, View lineBillCancelBtn
        , View lineBillCancelBtnCancelVertical, View lineBillCancelBtnVertical, View lineBillCancelTop
        , View lineBillCancelVertical, ConstraintLayout linearLayout11, TextView tvBillCancelAddrX
        , TextView tvBillCancelAddrZ, TextView tvBillCancelAgree, TextView tvBillCancelCancel
        , TextView tvBillCancelDriver, TextView tvBillCancelDriverTitle, TextView tvBillCancelGoodsName
        , TextView tvBillCancelGoodsNameTitle, TextView tvBillCancelInvoker, TextView tvBillCancelInvokerTitle
        , TextView tvBillCancelNum, TextView tvBillCancelNumTitle, TextView tvBillCancelReceiver
        , TextView tvBillCancelReceiverTitle, TextView tvBillCancelReject, TextView tvBillCancelStatus
        , TextView tvBillCancelX, TextView tvBillCancelZ, TextView tvHandleTime, TextView tvHandleTimeTitle
    ) {
        // The base constructor must run before any field is assigned, and it records the
        // component, root and observable-field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.cbBillCancelItem = cbBillCancelItem;
        this.groupBillCancelAgree = groupBillCancelAgree;
        this.groupBillCancelBtn = groupBillCancelBtn;
        this.groupBillCancelCancel = groupBillCancelCancel;
        this.groupBillCancelMsg = groupBillCancelMsg;
        this.groupBillCancelReceiverMsg = groupBillCancelReceiverMsg;
        this.groupBillCancelReject = groupBillCancelReject;
        this.groupBillCancelSelect = groupBillCancelSelect;
        this.lineBillCancelBottom = lineBillCancelBottom;
        this.lineBillCancelBtn = lineBillCancelBtn;
        this.lineBillCancelBtnCancelVertical = lineBillCancelBtnCancelVertical;
        this.lineBillCancelBtnVertical = lineBillCancelBtnVertical;
        this.lineBillCancelTop = lineBillCancelTop;
        this.lineBillCancelVertical = lineBillCancelVertical;
        this.linearLayout11 = linearLayout11;
        this.tvBillCancelAddrX = tvBillCancelAddrX;
        this.tvBillCancelAddrZ = tvBillCancelAddrZ;
        this.tvBillCancelAgree = tvBillCancelAgree;
        this.tvBillCancelCancel = tvBillCancelCancel;
        this.tvBillCancelDriver = tvBillCancelDriver;
        this.tvBillCancelDriverTitle = tvBillCancelDriverTitle;
        this.tvBillCancelGoodsName = tvBillCancelGoodsName;
        this.tvBillCancelGoodsNameTitle = tvBillCancelGoodsNameTitle;
        this.tvBillCancelInvoker = tvBillCancelInvoker;
        this.tvBillCancelInvokerTitle = tvBillCancelInvokerTitle;
        this.tvBillCancelNum = tvBillCancelNum;
        this.tvBillCancelNumTitle = tvBillCancelNumTitle;
        this.tvBillCancelReceiver = tvBillCancelReceiver;
        this.tvBillCancelReceiverTitle = tvBillCancelReceiverTitle;
        this.tvBillCancelReject = tvBillCancelReject;
        this.tvBillCancelStatus = tvBillCancelStatus;
        this.tvBillCancelX = tvBillCancelX;
        this.tvBillCancelZ = tvBillCancelZ;
        this.tvHandleTime = tvHandleTime;
        this.tvHandleTimeTitle = tvHandleTimeTitle;
    }

        /**
         * With attachToRoot false, root only supplies layout parameters and the caller adds
         * getRoot() to it later.
         */
        @NonNull
        public static LayoutExceptionBillItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
        /**
         * The component is the DataBindingComponent that supplies binding adapters; the overloads
         * without it use the app-wide default.
         */
        @NonNull
        @Deprecated
        public static LayoutExceptionBillItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                @Nullable Object component) {
            return ViewDataBinding.<LayoutExceptionBillItemBinding>inflateInternal(inflater,
                R.layout.layout_exception_bill_item, root, attachToRoot, component);
        }

        /**
         * Inflates without a parent, so the root has no layout parameters from a container until
         * it is attached.
         */
        @NonNull
        public static LayoutExceptionBillItemBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        @Deprecated
        public static LayoutExceptionBillItemBinding inflate(@NonNull LayoutInflater inflater,
                @Nullable Object component) {
            return ViewDataBinding.<LayoutExceptionBillItemBinding>inflateInternal(inflater,
                R.layout.layout_exception_bill_item, null, false, component);
        }
        /**
         * The view must be the root of an already inflated layout_exception_bill_item tree,
         * because the binding is resolved by that layout id.
         */
        public static LayoutExceptionBillItemBinding bind(@NonNull View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
        @Deprecated
        public static LayoutExceptionBillItemBinding bind(@NonNull View view,
                @Nullable Object component) {
            return (LayoutExceptionBillItemBinding)bind(component, view, R.layout.layout_exception_bill_item);
        }
}
