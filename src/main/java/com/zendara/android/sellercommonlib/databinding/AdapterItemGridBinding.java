/*
 * Holds the four views of the adapter_item_grid layout, a ConstraintLayout root and three
 * ImageViews, and offers static ways to inflate that layout or bind to a view that already shows
 * it. Factories without a component use DataBindingUtil.getDefaultComponent() and pass through the
 * matching overload, so every path ends at R.layout.adapter_item_grid with the same component
 * handling.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zendara.android.sellercommonlib.R;

public abstract class AdapterItemGridBinding extends ViewDataBinding {
     public final ConstraintLayout clGrid;
     public final ImageView ivAdd;
     public final ImageView ivDelete;
     public final ImageView ivUpload;

    /**
     * Stores the views handed in by AdapterItemGridBindingImpl after the base class has recorded
     * the component, root and observable-field count.
     */
    protected AdapterItemGridBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clGrid, ImageView ivAdd, ImageView ivDelete, ImageView ivUpload
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clGrid = clGrid;
        this.ivAdd = ivAdd;
        this.ivDelete = ivDelete;
        this.ivUpload = ivUpload;
    }

        /**
         * Passing the intended parent with attachToRoot false gives the root that parent's layout
         * parameters without adding it, leaving attachment to the caller.
         */
        @NonNull
        public static AdapterItemGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        @Deprecated
        public static AdapterItemGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                @Nullable Object component) {
            return ViewDataBinding.<AdapterItemGridBinding>inflateInternal(inflater,
                R.layout.adapter_item_grid, root, attachToRoot, component);
        }

        @NonNull
        public static AdapterItemGridBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        @Deprecated
        public static AdapterItemGridBinding inflate(@NonNull LayoutInflater inflater,
                @Nullable Object component) {
            return ViewDataBinding.<AdapterItemGridBinding>inflateInternal(inflater,
                R.layout.adapter_item_grid, null, false, component);
        }
        /**
         * The view must be the root of an already inflated adapter_item_grid tree.
         */
        public static AdapterItemGridBinding bind(@NonNull View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
        @Deprecated
        public static AdapterItemGridBinding bind(@NonNull View view,
                @Nullable Object component) {
            return (AdapterItemGridBinding)bind(component, view, R.layout.adapter_item_grid);
        }
}
