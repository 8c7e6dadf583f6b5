/*
 * Gives typed access to the three views of the seller_activity_pay_apply layout: a DrawerLayout
 * that holds a content frame and a menu frame. It also provides the static entry points that
 * create this binding or attach it to an existing view. Each inflate or bind overload without a
 * component argument calls its deprecated twin with DataBindingUtil's default component. Those
 * twins pass this layout id to ViewDataBinding's inflateInternal or bind, which return the
 * concrete subclass.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zendara.android.sellercommonlib.R;

public abstract class SellerActivityPayApplyBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final DrawerLayout drawerApply;
    @NonNull
    public final FrameLayout menuFrame;

    /**
     * Stores only the views it is handed, and the subclass decides which view fills each slot;
     * _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected SellerActivityPayApplyBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout contentFrame, DrawerLayout drawerApply, FrameLayout menuFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
        this.drawerApply = drawerApply;
        this.menuFrame = menuFrame;
    }

    @NonNull
    public static SellerActivityPayApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SellerActivityPayApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot follows LayoutInflater's rule: when true and root is non-null, the inflated
        // tree is added to root.
        return ViewDataBinding.<SellerActivityPayApplyBinding>inflateInternal(inflater, R.layout.seller_activity_pay_apply, root, attachToRoot, component);
    }

    @NonNull
    public static SellerActivityPayApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SellerActivityPayApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attachToRoot is false, so the layout is inflated detached, with
        // no parent layout params.
        return ViewDataBinding.<SellerActivityPayApplyBinding>inflateInternal(inflater, R.layout.seller_activity_pay_apply, null, false, component);
    }

    public static SellerActivityPayApplyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SellerActivityPayApplyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of seller_activity_pay_apply, because bind
        // looks up the binding class by that layout id.
        return (SellerActivityPayApplyBinding)bind(component, view, R.layout.seller_activity_pay_apply);
    }
}
