/*
 * Exposes typed references for the seller_activity_payment_record layout. These are a
 * DrawerLayout, a ClearEditText search field, a ToolBarView title, count and search rows, a main
 * content frame, a refresh-and-load-more list container, a status bar view, and the binding of a
 * nested menu layout. The abstract constructor only stores what a subclass passes in. Every
 * inflate or bind overload ends in ViewDataBinding's inflateInternal or bind with this layout id,
 * using DataBindingUtil's default component when none is given.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import cc.solrevel.zedittextlib.ClearEditText;
import cc.solrevel.zrecyclerviewlib.ZRvRefreshAndLoadMoreLayout;

import com.zendara.android.commonlib.zview.ToolBarView;
import com.zendara.android.sellercommonlib.R;

public abstract class SellerActivityPaymentRecordBinding extends ViewDataBinding {
    @NonNull
    public final DrawerLayout drawerLayout;
    /**
     * ClearEditText comes from an external edit-text library and is used here as the search input.
     */
    @NonNull
    public final ClearEditText etSearch;
    @NonNull
    public final ToolBarView layoutPaymentRecordTitle;
    @NonNull
    public final LinearLayout llCount;
    @NonNull
    public final LinearLayout llSearch;
    @NonNull
    public final FrameLayout mainContent;
    /**
     * A list container from an external recycler-view library; its refresh and load-more behaviour
     * is defined there.
     */
    @NonNull
    public final ZRvRefreshAndLoadMoreLayout paymentListRefreshLayout;
    /**
     * Unlike every other field, this one is a binding object, not a view; the menu's own views are
     * reached through it, and its root through getRoot().
     */
    @NonNull
    public final SellerLayoutMenuPaymentRecordBinding paymentRecordMenu;
    @NonNull
    public final TextView tvCount;
    /**
     * Declared as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View viewStatusbar;

    /**
     * Stores the ten references in parameter order; _localFieldCount is passed to ViewDataBinding
     * unchanged.
     */
    protected SellerActivityPaymentRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, DrawerLayout drawerLayout, ClearEditText etSearch, ToolBarView layoutPaymentRecordTitle, LinearLayout llCount, LinearLayout llSearch, FrameLayout mainContent, ZRvRefreshAndLoadMoreLayout paymentListRefreshLayout, SellerLayoutMenuPaymentRecordBinding paymentRecordMenu, TextView tvCount, View viewStatusbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.etSearch = etSearch;
        this.layoutPaymentRecordTitle = layoutPaymentRecordTitle;
        this.llCount = llCount;
        this.llSearch = llSearch;
        this.mainContent = mainContent;
        this.paymentListRefreshLayout = paymentListRefreshLayout;
        this.paymentRecordMenu = paymentRecordMenu;
        this.tvCount = tvCount;
        this.viewStatusbar = viewStatusbar;
    }

    @NonNull
    public static SellerActivityPaymentRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so callers need no binding component of their own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SellerActivityPaymentRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true and root is non-null, the inflated tree is added to root.
        return ViewDataBinding.<SellerActivityPaymentRecordBinding>inflateInternal(inflater, R.layout.seller_activity_payment_record, root, attachToRoot, component);
    }

    @NonNull
    public static SellerActivityPaymentRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SellerActivityPaymentRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached: there is no parent, so there are no parent layout params.
        return ViewDataBinding.<SellerActivityPaymentRecordBinding>inflateInternal(inflater, R.layout.seller_activity_payment_record, null, false, component);
    }

    public static SellerActivityPaymentRecordBinding bind(@NonNull View view) {
        // Attaches to a view that is already inflated instead of creating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SellerActivityPaymentRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of seller_activity_payment_record, because
        // bind resolves the binding class by that layout id.
        return (SellerActivityPaymentRecordBinding)bind(component, view, R.layout.seller_activity_payment_record);
    }
}
