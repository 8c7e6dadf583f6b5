/*
 * Holds typed references to 44 views of the seller_activity_pay_apply_detail layout: a button, two
 * ImageViews, a ToolBarView, six RelativeLayout rows and 34 TextViews. Callers use them to read
 * and fill the pay-apply detail screen without looking views up by id. Every field is final and
 * @NonNull and is set once, by the abstract constructor, from views its subclass picks out of the
 * inflated tree. The static inflate and bind overloads all end in ViewDataBinding's
 * inflateInternal or bind with this layout id, using DataBindingUtil's default component when none
 * is given.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zendara.android.commonlib.zview.ToolBarView;
import com.zendara.android.sellercommonlib.R;

public abstract class SellerActivityPayApplyDetailBinding extends ViewDataBinding {
    /**
     * Fields are declared in alphabetical order of name, not in slot order; this button, for
     * example, is filled from slot 44, the last id in the subclass's table.
     */
    @NonNull
    public final Button btnApplyPay;
    @NonNull
    public final ImageView ivApplyBillWarm;
    @NonNull
    public final ImageView ivApplyDetailRisk;
    /**
     * A ToolBarView from the common library, filled from slot 1, the first id after the root.
     */
    @NonNull
    public final ToolBarView layoutPayApplyDetailTitle;
    /**
     * The six RelativeLayout fields are filled from slots 33, 7, 2, 23, 10 and 27, in field order.
     */
    @NonNull
    public final RelativeLayout rlApplyAccount;
    @NonNull
    public final RelativeLayout rlApplyBillWarm;
    @NonNull
    public final RelativeLayout rlApplyId;
    @NonNull
    public final RelativeLayout rlBroker;
    @NonNull
    public final RelativeLayout rlDetailPlanNo;
    @NonNull
    public final RelativeLayout rlDriver;
    /**
     * The TextViews below mostly come in pairs, one name ending in Title and one without, on
     * adjacent slots; for example tvApplyPlanTitle is slot 11 and tvApplyPlanNo is slot 12.
     */
    @NonNull
    public final TextView tvApplyAccountBank;
    @NonNull
    public final TextView tvApplyAccountCardNo;
    @NonNull
    public final TextView tvApplyAccountTitle;
    @NonNull
    public final TextView tvApplyAccountUser;
    @NonNull
    public final TextView tvApplyBillItemInvoiceState;
    @NonNull
    public final TextView tvApplyBillItemNum;
    @NonNull
    public final TextView tvApplyBillItemState;
    @NonNull
    public final TextView tvApplyBillTitle;
    @NonNull
    public final TextView tvApplyBillWarm;
    @NonNull
    public final TextView tvApplyBrokerName;
    @NonNull
    public final TextView tvApplyBrokerTel;
    @NonNull
    public final TextView tvApplyBrokerTitle;
    @NonNull
    public final TextView tvApplyCarMsg;
    @NonNull
    public final TextView tvApplyCarTitle;
    @NonNull
    public final TextView tvApplyDrawee;
    @NonNull
    public final TextView tvApplyDraweeTitle;
    @NonNull
    public final TextView tvApplyDrawer;
    @NonNull
    public final TextView tvApplyDrawerTitle;
    @NonNull
    public final TextView tvApplyDriverName;
    @NonNull
    public final TextView tvApplyDriverTel;
    @NonNull
    public final TextView tvApplyDriverTitle;
    @NonNull
    public final TextView tvApplyFareType;
    @NonNull
    public final TextView tvApplyFareTypeTitle;
    @NonNull
    public final TextView tvApplyPayAmount;
    @NonNull
    public final TextView tvApplyPayTitle;
    @NonNull
    public final TextView tvApplyPlanNo;
    @NonNull
    public final TextView tvApplyPlanTitle;
    @NonNull
    public final TextView tvApplyRealPayAmount;
    @NonNull
    public final TextView tvApplyRealPayTitle;
    @NonNull
    public final TextView tvApplyResult;
    @NonNull
    public final TextView tvApplyResultTitle;
    @NonNull
    public final TextView tvApplySettlement;
    @NonNull
    public final TextView tvApplySettlementTitle;
    /**
     * The only TextView without the tvApply prefix, filled from slot 43, just before the button.
     */
    @NonNull
    public final TextView tvPayFailReason;

    /**
     * Parameter order must match the order in which the subclass passes its casts. Most parameters
     * are TextView, so swapping two of them would still compile but would bind the wrong view to a
     * field.
     */
    protected SellerActivityPayApplyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnApplyPay, ImageView ivApplyBillWarm, ImageView ivApplyDetailRisk, ToolBarView layoutPayApplyDetailTitle, RelativeLayout rlApplyAccount, RelativeLayout rlApplyBillWarm, RelativeLayout rlApplyId, RelativeLayout rlBroker, RelativeLayout rlDetailPlanNo, RelativeLayout rlDriver, TextView tvApplyAccountBank, TextView tvApplyAccountCardNo, TextView tvApplyAccountTitle, TextView tvApplyAccountUser, TextView tvApplyBillItemInvoiceState, TextView tvApplyBillItemNum, TextView tvApplyBillItemState, TextView tvApplyBillTitle, TextView tvApplyBillWarm, TextView tvApplyBrokerName, TextView tvApplyBrokerTel, TextView tvApplyBrokerTitle, TextView tvApplyCarMsg, TextView tvApplyCarTitle, TextView tvApplyDrawee, TextView tvApplyDraweeTitle, TextView tvApplyDrawer, TextView tvApplyDrawerTitle, TextView tvApplyDriverName, TextView tvApplyDriverTel, TextView tvApplyDriverTitle, TextView tvApplyFareType, TextView tvApplyFareTypeTitle, TextView tvApplyPayAmount, TextView tvApplyPayTitle, TextView tvApplyPlanNo, TextView tvApplyPlanTitle, TextView tvApplyRealPayAmount, TextView tvApplyRealPayTitle, TextView tvApplyResult, TextView tvApplyResultTitle, TextView tvApplySettlement, TextView tvApplySettlementTitle, TextView tvPayFailReason) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnApplyPay = btnApplyPay;
        this.ivApplyBillWarm = ivApplyBillWarm;
        this.ivApplyDetailRisk = ivApplyDetailRisk;
        this.layoutPayApplyDetailTitle = layoutPayApplyDetailTitle;
        this.rlApplyAccount = rlApplyAccount;
        this.rlApplyBillWarm = rlApplyBillWarm;
        this.rlApplyId = rlApplyId;
        this.rlBroker = rlBroker;
        this.rlDetailPlanNo = rlDetailPlanNo;
        this.rlDriver = rlDriver;
        this.tvApplyAccountBank = tvApplyAccountBank;
        this.tvApplyAccountCardNo = tvApplyAccountCardNo;
        this.tvApplyAccountTitle = tvApplyAccountTitle;
        this.tvApplyAccountUser = tvApplyAccountUser;
        this.tvApplyBillItemInvoiceState = tvApplyBillItemInvoiceState;
        this.tvApplyBillItemNum = tvApplyBillItemNum;
        this.tvApplyBillItemState = tvApplyBillItemState;
        this.tvApplyBillTitle = tvApplyBillTitle;
        this.tvApplyBillWarm = tvApplyBillWarm;
        this.tvApplyBrokerName = tvApplyBrokerName;
        this.tvApplyBrokerTel = tvApplyBrokerTel;
        this.tvApplyBrokerTitle = tvApplyBrokerTitle;
        this.tvApplyCarMsg = tvApplyCarMsg;
        this.tvApplyCarTitle = tvApplyCarTitle;
        this.tvApplyDrawee = tvApplyDrawee;
        this.tvApplyDraweeTitle = tvApplyDraweeTitle;
        this.tvApplyDrawer = tvApplyDrawer;
        this.tvApplyDrawerTitle = tvApplyDrawerTitle;
        this.tvApplyDriverName = tvApplyDriverName;
        this.tvApplyDriverTel = tvApplyDriverTel;
        this.tvApplyDriverTitle = tvApplyDriverTitle;
        this.tvApplyFareType = tvApplyFareType;
        this.tvApplyFareTypeTitle = tvApplyFareTypeTitle;
        this.tvApplyPayAmount = tvApplyPayAmount;
        this.tvApplyPayTitle = tvApplyPayTitle;
        this.tvApplyPlanNo = tvApplyPlanNo;
        this.tvApplyPlanTitle = tvApplyPlanTitle;
        this.tvApplyRealPayAmount = tvApplyRealPayAmount;
        this.tvApplyRealPayTitle = tvApplyRealPayTitle;
        this.tvApplyResult = tvApplyResult;
        this.tvApplyResultTitle = tvApplyResultTitle;
        this.tvApplySettlement = tvApplySettlement;
        this.tvApplySettlementTitle = tvApplySettlementTitle;
        this.tvPayFailReason = tvPayFailReason;
    }

    @NonNull
    public static SellerActivityPayApplyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so callers need no binding component of their own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SellerActivityPayApplyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true and root is non-null, the inflated tree is added to root.
        return ViewDataBinding.<SellerActivityPayApplyDetailBinding>inflateInternal(inflater, R.layout.seller_activity_pay_apply_detail, root, attachToRoot, component);
    }

    @NonNull
    public static SellerActivityPayApplyDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SellerActivityPayApplyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached: there is no parent, so there are no parent layout params.
        return ViewDataBinding.<SellerActivityPayApplyDetailBinding>inflateInternal(inflater, R.layout.seller_activity_pay_apply_detail, null, false, component);
    }

    public static SellerActivityPayApplyDetailBinding bind(@NonNull View view) {
        // Attaches to a view that is already inflated instead of creating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SellerActivityPayApplyDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of seller_activity_pay_apply_detail.
        return (SellerActivityPayApplyDetailBinding)bind(component, view, R.layout.seller_activity_pay_apply_detail);
    }
}
