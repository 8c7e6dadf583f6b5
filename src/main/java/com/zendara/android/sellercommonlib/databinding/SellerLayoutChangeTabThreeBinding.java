/*
 * Declares typed references to the views of the seller_layout_change_tab_three layout, plus static
 * entry points that build a binding either by inflating that layout or by wrapping a view already
 * inflated from it. The three-argument and one-argument inflate overloads and the one-argument
 * bind fill in DataBindingUtil's default component, then defer to the deprecated overloads that
 * take a component. Those overloads call the base class with this layout's id, and the concrete
 * subclass supplies the views through the constructor.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zendara.android.sellercommonlib.R;

@SuppressWarnings("unchecked")
public abstract class SellerLayoutChangeTabThreeBinding extends ViewDataBinding {
    // views
    @NonNull
    public final RadioButton rb2;
    @NonNull
    public final RadioButton rbFinish;
    @NonNull
    public final RadioButton rbIn;
    @NonNull
    public final RadioGroup rg;

    /**
     * Subclasses must pass views in exactly this order. All three RadioButtons share a type, so
     * swapped arguments still compile but wire the wrong button to each field.
     */
    protected SellerLayoutChangeTabThreeBinding(Object _bindingComponent, View _root, int _localFieldCount
    , RadioButton rb2
    , RadioButton rbFinish
    , RadioButton rbIn
    , RadioGroup rg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rb2 = rb2;
        this.rbFinish = rbFinish;
        this.rbIn = rbIn;
        this.rg = rg;
    }
    @NonNull
    public static SellerLayoutChangeTabThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SellerLayoutChangeTabThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates by layout id. The cast holds only because inflating that layout yields this
        // binding type.
        return (SellerLayoutChangeTabThreeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.seller_layout_change_tab_three, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SellerLayoutChangeTabThreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SellerLayoutChangeTabThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent with attachToRoot false, so the returned root is not attached
        // anywhere and the caller must add it to a parent.
        return (SellerLayoutChangeTabThreeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.seller_layout_change_tab_three, null, false, bindingComponent);
    }
    @NonNull
    public static SellerLayoutChangeTabThreeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SellerLayoutChangeTabThreeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Uses the base bind with this layout id to get the binding for a view that was already
        // inflated from that layout.
        return (SellerLayoutChangeTabThreeBinding)bind(bindingComponent, view, R.layout.seller_layout_change_tab_three);
    }
}
