/*
 * Holds final, typed references to the views of the payment-record detail layout, so screen code
 * sets text and visibility on them directly instead of looking each up by id. Instances come only
 * from the static factories: inflate builds the view tree from
 * R.layout.seller_activity_payment_record_detail, and bind wraps a tree that already exists. Both
 * paths go through ViewDataBinding, which creates the concrete subclass for that layout id, and
 * that subclass finds the views and passes them to the protected constructor. Overloads without a
 * component argument use DataBindingUtil's default component.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zendara.android.commonlib.zview.ToolBarView;
import com.zendara.android.sellercommonlib.R;

public abstract class SellerActivityPaymentRecordDetailBinding extends ViewDataBinding {
    /**
     * The layout's root view, taken from slot 0 of the bindings array.
     */
    @NonNull
    public final LinearLayout drawerLayout;
    /**
     * The detail screen's title bar, a ToolBarView rather than a platform toolbar.
     */
    @NonNull
    public final ToolBarView layoutPaymentDetailTitle;
    /**
     * The ll fields are LinearLayout rows and the tv fields are TextViews; each is stored once by
     * the constructor and never reassigned.
     */
    @NonNull
    public final LinearLayout llFenrunPayStatus;
    @NonNull
    public final LinearLayout llPayDetailTime;
    @NonNull
    public final LinearLayout llPayUnion;
    @NonNull
    public final LinearLayout llPlanNum;
    @NonNull
    public final LinearLayout llReceiveAccount;
    @NonNull
    public final LinearLayout llVehicleMsg;
    @NonNull
    public final TextView tvBank;
    @NonNull
    public final TextView tvBankNum;
    @NonNull
    public final TextView tvCarMsg;
    @NonNull
    public final TextView tvCarMsgTitle;
    @NonNull
    public final TextView tvDriverMsg;
    @NonNull
    public final TextView tvDriverMsgTitle;
    @NonNull
    public final TextView tvDriverPhone;
    @NonNull
    public final TextView tvFenrunPayStatus;
    @NonNull
    public final TextView tvFlowNum;
    @NonNull
    public final TextView tvFreightType;
    @NonNull
    public final TextView tvOne;
    @NonNull
    public final TextView tvPayApply;
    @NonNull
    public final TextView tvPayMoney;
    @NonNull
    public final TextView tvPayState;
    @NonNull
    public final TextView tvPayTime;
    @NonNull
    public final TextView tvPayUnion;
    @NonNull
    public final TextView tvPayWayType;
    @NonNull
    public final TextView tvPayWho;
    @NonNull
    public final TextView tvPlanNum;
    @NonNull
    public final TextView tvReceiveAccount;
    @NonNull
    public final TextView tvReceivePeople;
    @NonNull
    public final TextView tvSendPeople;
    @NonNull
    public final TextView tvVehicleMsg;
    @NonNull
    public final TextView tvVehiclePhone;
    @NonNull
    public final TextView tvWbNum;

    /**
     * Parameters come in alphabetical order of field name, not in layout order; the subclass casts
     * array slots in this same order, so a new view needs a parameter here and a matching cast
     * there.
     */
    protected SellerActivityPaymentRecordDetailBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout drawerLayout, ToolBarView layoutPaymentDetailTitle,
        LinearLayout llFenrunPayStatus, LinearLayout llPayDetailTime, LinearLayout llPayUnion,
        LinearLayout llPlanNum, LinearLayout llReceiveAccount, LinearLayout llVehicleMsg,
        TextView tvBank, TextView tvBankNum, TextView tvCarMsg, TextView tvCarMsgTitle,
        TextView tvDriverMsg, TextView tvDriverMsgTitle, TextView tvDriverPhone,
        TextView tvFenrunPayStatus, TextView tvFlowNum, TextView tvFreightType, TextView tvOne,
        TextView tvPayApply, TextView tvPayMoney, TextView tvPayState, TextView tvPayTime,
        TextView tvPayUnion, TextView tvPayWayType, TextView tvPayWho, TextView tvPlanNum,
        TextView tvReceiveAccount, TextView tvReceivePeople, TextView tvSendPeople,
        TextView tvVehicleMsg, TextView tvVehiclePhone, TextView tvWbNum) {
        // _localFieldCount sizes the parent's observer table; the subclass passes 0 because this
        // layout observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment copies a reference only; the views themselves belong to the inflated
        // tree.
        this.drawerLayout = drawerLayout;
        this.layoutPaymentDetailTitle = layoutPaymentDetailTitle;
        this.llFenrunPayStatus = llFenrunPayStatus;
        this.llPayDetailTime = llPayDetailTime;
        this.llPayUnion = llPayUnion;
        this.llPlanNum = llPlanNum;
        this.llReceiveAccount = llReceiveAccount;
        this.llVehicleMsg = llVehicleMsg;
        this.tvBank = tvBank;
        this.tvBankNum = tvBankNum;
        this.tvCarMsg = tvCarMsg;
        this.tvCarMsgTitle = tvCarMsgTitle;
        this.tvDriverMsg = tvDriverMsg;
        this.tvDriverMsgTitle = tvDriverMsgTitle;
        this.tvDriverPhone = tvDriverPhone;
        this.tvFenrunPayStatus = tvFenrunPayStatus;
        this.tvFlowNum = tvFlowNum;
        this.tvFreightType = tvFreightType;
        this.tvOne = tvOne;
        this.tvPayApply = tvPayApply;
        this.tvPayMoney = tvPayMoney;
        this.tvPayState = tvPayState;
        this.tvPayTime = tvPayTime;
        this.tvPayUnion = tvPayUnion;
        this.tvPayWayType = tvPayWayType;
        this.tvPayWho = tvPayWho;
        this.tvPlanNum = tvPlanNum;
        this.tvReceiveAccount = tvReceiveAccount;
        this.tvReceivePeople = tvReceivePeople;
        this.tvSendPeople = tvSendPeople;
        this.tvVehicleMsg = tvVehicleMsg;
        this.tvVehiclePhone = tvVehiclePhone;
        this.tvWbNum = tvWbNum;
    }

    /**
     * When attachToRoot is false, root only supplies layout params and the caller adds the
     * returned root view itself.
     */
    @NonNull
    public static SellerActivityPaymentRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SellerActivityPaymentRecordDetailBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // inflateInternal inflates this layout id and returns the binding object created for it.
        return ViewDataBinding.<SellerActivityPaymentRecordDetailBinding>inflateInternal(inflater, R.layout.seller_activity_payment_record_detail, root, attachToRoot, component);
    }

    @NonNull
    public static SellerActivityPaymentRecordDetailBinding inflate(
        @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SellerActivityPaymentRecordDetailBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent and false flag match the parameterless overload: a detached tree.
        return ViewDataBinding.<SellerActivityPaymentRecordDetailBinding>inflateInternal(inflater, R.layout.seller_activity_payment_record_detail, null, false, component);
    }

    /**
     * Wraps a view inflated elsewhere, such as by setContentView.
     */
    public static SellerActivityPaymentRecordDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SellerActivityPaymentRecordDetailBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Looks up the binding for this layout id on view; the cast assumes view is the root of
        // the detail layout.
        return (SellerActivityPaymentRecordDetailBinding)bind(component, view, R.layout.seller_activity_payment_record_detail);
    }
}
