/*
 * Binds the views of popdialog_layout_pop_not_count to typed final fields: the object choice rows
 * with their titles and notes, the rule list, and the cancel and save buttons. Every static
 * inflate and bind method ends in a ViewDataBinding call with this layout's id. That call returns
 * the concrete subclass, which pulls the views out of the inflated tree and passes them to the
 * protected constructor, where they are stored. Callers read the public fields after inflating;
 * this class has no binding variables of its own to set.
 */
package com.zendara.android.popdialoglib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.solrevel.zrecyclerviewlib.ZRecyclerView;

import com.zendara.android.popdialoglib.R;

/**
 * Gives typed access to the object choice, the rule list and the buttons of
 * popdialog_layout_pop_not_count.
 */
@SuppressWarnings("unchecked")
public abstract class PopdialogLayoutPopNotCountBinding extends ViewDataBinding {
    // views
    @NonNull
    public final LinearLayout llPopNotCountDriverObj;
    @NonNull
    public final LinearLayout llPopNotCountFareObj;
    @NonNull
    public final LinearLayout llPopNotCountObj;
    @NonNull
    public final ZRecyclerView rvNotCount;
    @NonNull
    public final TextView tvNotCountCancel;
    @NonNull
    public final TextView tvNotCountSave;
    @NonNull
    public final TextView tvPopNotCountDriver;
    @NonNull
    public final TextView tvPopNotCountDriverNote;
    @NonNull
    public final TextView tvPopNotCountFare;
    @NonNull
    public final TextView tvPopNotCountFareNote;

    /**
     * The subclass passes the views in the order of these parameters, which is alphabetical by
     * field name and not the slot order it maps them in. A view added to the layout has to be
     * added here, to the fields and to the subclass's call in the same position, or two views of
     * the same type would be swapped without any error.
     */
    protected PopdialogLayoutPopNotCountBinding(Object _bindingComponent, View _root, int _localFieldCount
    , LinearLayout llPopNotCountDriverObj
    , LinearLayout llPopNotCountFareObj
    , LinearLayout llPopNotCountObj
    , ZRecyclerView rvNotCount
    , TextView tvNotCountCancel
    , TextView tvNotCountSave
    , TextView tvPopNotCountDriver
    , TextView tvPopNotCountDriverNote
    , TextView tvPopNotCountFare
    , TextView tvPopNotCountFareNote
    ) {
        // The third argument is the count of observed fields; the subclass passes 0, so nothing in
        // this binding is watched for changes.
        super(_bindingComponent, _root, _localFieldCount);
        this.llPopNotCountDriverObj = llPopNotCountDriverObj;
        this.llPopNotCountFareObj = llPopNotCountFareObj;
        this.llPopNotCountObj = llPopNotCountObj;
        this.rvNotCount = rvNotCount;
        this.tvNotCountCancel = tvNotCountCancel;
        this.tvNotCountSave = tvNotCountSave;
        this.tvPopNotCountDriver = tvPopNotCountDriver;
        this.tvPopNotCountDriverNote = tvPopNotCountDriverNote;
        this.tvPopNotCountFare = tvPopNotCountFare;
        this.tvPopNotCountFareNote = tvPopNotCountFareNote;
    }
    @NonNull
    public static PopdialogLayoutPopNotCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with the library's default binding component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopdialogLayoutPopNotCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because inflateInternal returns the binding generated for the layout id
        // it is given, and that id is fixed to this layout.
        return (PopdialogLayoutPopNotCountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.popdialog_layout_pop_not_count, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PopdialogLayoutPopNotCountBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller must add
        // binding.getRoot() to a view tree itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopdialogLayoutPopNotCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (PopdialogLayoutPopNotCountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.popdialog_layout_pop_not_count, null, false, bindingComponent);
    }
    @NonNull
    public static PopdialogLayoutPopNotCountBinding bind(@NonNull View view) {
        // The view must be the root of an inflated popdialog_layout_pop_not_count; the layout id
        // passed below is what selects this binding type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopdialogLayoutPopNotCountBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (PopdialogLayoutPopNotCountBinding)bind(bindingComponent, view, R.layout.popdialog_layout_pop_not_count);
    }
}
