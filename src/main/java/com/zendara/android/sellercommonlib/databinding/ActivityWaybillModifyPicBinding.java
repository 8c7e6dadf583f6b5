/*
 * Exposes the seven views of the activity_waybill_modify_pic layout as final fields and offers
 * static factories that either inflate that layout or attach to a view already holding it. Each
 * factory without a component argument forwards to its overload with
 * DataBindingUtil.getDefaultComponent(), and those overloads hand
 * R.layout.activity_waybill_modify_pic to ViewDataBinding, which creates the binding instance. The
 * constructor only stores the views it is given; finding them in the tree is left to
 * ActivityWaybillModifyPicBindingImpl.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.solrevel.zrecyclerviewlib.ZRecyclerView;

import com.zendara.android.commonlib.zview.ToolBarView;
import com.zendara.android.sellercommonlib.R;

public abstract class ActivityWaybillModifyPicBinding extends ViewDataBinding {
     public final ConstraintLayout constraintUpload;
     public final ConstraintLayout linearLayout4;
     public final ZRecyclerView recyclerView;
     public final ToolBarView toolbar;
     public final TextView tvCancel;
     public final TextView tvConfirm;
     public final TextView tvTip;

    /**
     * The base constructor records the component, root and observable-field count first, then each
     * view is stored once in a final field.
     */
    protected ActivityWaybillModifyPicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout constraintUpload, ConstraintLayout linearLayout4, ZRecyclerView recyclerView
        , ToolBarView toolbar, TextView tvCancel, TextView tvConfirm, TextView tvTip
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintUpload = constraintUpload;
        this.linearLayout4 = linearLayout4;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTip = tvTip;
    }

        /**
         * With attachToRoot false, root only supplies layout parameters and the caller must add
         * getRoot() to a parent itself.
         */
        @NonNull
        public static ActivityWaybillModifyPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        @Deprecated
        public static ActivityWaybillModifyPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                @Nullable Object component) {
            return ViewDataBinding.<ActivityWaybillModifyPicBinding>inflateInternal(inflater,
                R.layout.activity_waybill_modify_pic, root, attachToRoot, component);
        }

        /**
         * Inflates with no parent, so the root gets no layout parameters until some container adds
         * it.
         */
        @NonNull
        public static ActivityWaybillModifyPicBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        @Deprecated
        public static ActivityWaybillModifyPicBinding inflate(@NonNull LayoutInflater inflater,
                @Nullable Object component) {
            return ViewDataBinding.<ActivityWaybillModifyPicBinding>inflateInternal(inflater,
                R.layout.activity_waybill_modify_pic, null, false, component);
        }
        /**
         * The view must be the root of an inflated activity_waybill_modify_pic tree, since the
         * binding is resolved by that layout id.
         */
        public static ActivityWaybillModifyPicBinding bind(@NonNull View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
        @Deprecated
        public static ActivityWaybillModifyPicBinding bind(@NonNull View view,
                @Nullable Object component) {
            return (ActivityWaybillModifyPicBinding)bind(component, view, R.layout.activity_waybill_modify_pic);
        }
}
