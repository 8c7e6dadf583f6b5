/*
 * Holds the publish-choose screen's views: six LinearLayout options and a toolbar, each as a final
 * field so screen code can attach click handlers without id lookups. Instances come from the
 * static factories, which inflate or bind R.layout.seller_activity_publish_choose through
 * ViewDataBinding; the concrete subclass finds the views and passes them to the constructor.
 * Overloads without a component use DataBindingUtil's default component.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zendara.android.commonlib.zview.ToolBarView;
import com.zendara.android.sellercommonlib.R;

public abstract class SellerActivityPublishChooseBinding extends ViewDataBinding {
    /**
     * The six ll fields are the selectable option rows; each is stored once and never reassigned.
     */
    @NonNull
    public final LinearLayout llPublishDayi;
    @NonNull
    public final LinearLayout llPublishEmpty;
    @NonNull
    public final LinearLayout llPublishLongPlan;
    @NonNull
    public final LinearLayout llPublishNoDispatch;
    @NonNull
    public final LinearLayout llPublishShort;
    @NonNull
    public final LinearLayout llPublishTransport;
    @NonNull
    public final ToolBarView toolbarPublishChoose;

    /**
     * Parameters come in alphabetical order of field name; the subclass must cast its slots in the
     * same order.
     */
    protected SellerActivityPublishChooseBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout llPublishDayi, LinearLayout llPublishEmpty,
        LinearLayout llPublishLongPlan, LinearLayout llPublishNoDispatch,
        LinearLayout llPublishShort, LinearLayout llPublishTransport,
        ToolBarView toolbarPublishChoose) {
        // _localFieldCount sizes the parent's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.llPublishDayi = llPublishDayi;
        this.llPublishEmpty = llPublishEmpty;
        this.llPublishLongPlan = llPublishLongPlan;
        this.llPublishNoDispatch = llPublishNoDispatch;
        this.llPublishShort = llPublishShort;
        this.llPublishTransport = llPublishTransport;
        this.toolbarPublishChoose = toolbarPublishChoose;
    }

    @NonNull
    public static SellerActivityPublishChooseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params; the tree is attached to it only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SellerActivityPublishChooseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates this layout id and returns the binding object created for it.
        return ViewDataBinding.<SellerActivityPublishChooseBinding>inflateInternal(inflater, R.layout.seller_activity_publish_choose, root, attachToRoot, component);
    }

    @NonNull
    public static SellerActivityPublishChooseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SellerActivityPublishChooseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The null parent and false flag give a detached tree that the caller places.
        return ViewDataBinding.<SellerActivityPublishChooseBinding>inflateInternal(inflater, R.layout.seller_activity_publish_choose, null, false, component);
    }

    public static SellerActivityPublishChooseBinding bind(@NonNull View view) {
        // Wraps a view inflated elsewhere, such as by setContentView.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SellerActivityPublishChooseBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes view is the root of the publish-choose layout.
        return (SellerActivityPublishChooseBinding)bind(component, view, R.layout.seller_activity_publish_choose);
    }
}
