/*
 * Holds one public, non-null reference to each of the 49 identified views of the
 * seller_layout_filter layout, along with the static inflate and bind entry points for that
 * layout. Fields are sorted by name, which is not the order the views are numbered in the
 * subclass's slot table. The subclass maps those slots onto this order when it calls the
 * constructor. The convenience overloads supply DataBindingUtil's default component and defer to
 * the deprecated overloads, which call the base class with R.layout.seller_layout_filter.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.solrevel.zrecyclerviewlib.ZRecyclerView;

import com.zendara.android.sellercommonlib.R;

@SuppressWarnings("unchecked")
public abstract class SellerLayoutFilterBinding extends ViewDataBinding {
    // views
    @NonNull
    public final Button btnApplyReset;
    @NonNull
    public final Button btnApplySure;
    /**
     * Slot 38, mapped right after rl_filter_drawee (37) and before ll_drawee_list (39).
     */
    @NonNull
    public final ImageView ivFilterDrawee;
    @NonNull
    public final ImageView ivFilterDrawer;
    /**
     * Slot 39. It is followed in the slot table by tv_drawee_type_all (40) and rv_drawee (41).
     */
    @NonNull
    public final LinearLayout llDraweeList;
    /**
     * Slot 45. It is followed by tv_drawer_type_all (46) and rv_drawer (47).
     */
    @NonNull
    public final LinearLayout llDrawerList;
    /**
     * Slot 31, directly ahead of the apply start and end time views at 32 and 33.
     */
    @NonNull
    public final RelativeLayout rlApplyTime;
    /**
     * Slot 37 opens the drawee ids, which run through 41.
     */
    @NonNull
    public final RelativeLayout rlFilterDrawee;
    /**
     * Slot 42 opens the drawer ids, which run through 47.
     */
    @NonNull
    public final RelativeLayout rlFilterDrawer;
    /**
     * Slot 18, ahead of the three tv_pay_result views at 19 to 21.
     */
    @NonNull
    public final RelativeLayout rlPayResultType;
    /**
     * Slot 28, ahead of the receiver start and end time views at 29 and 30.
     */
    @NonNull
    public final RelativeLayout rlReceiverTime;
    /**
     * Slot 22, ahead of the five settlement-type text views at 23 to 27.
     */
    @NonNull
    public final RelativeLayout rlSettlementType;
    /**
     * Slot 4, ahead of the six tv_type views (5 to 10) and tv_driver_pay (11).
     */
    @NonNull
    public final RelativeLayout rlTransportFeeType;
    /**
     * Slot 12, ahead of the five bill-type text views at 13 to 17.
     */
    @NonNull
    public final RelativeLayout rlWayBillType;
    /**
     * A ZRecyclerView from the cc.solrevel library, not a platform RecyclerView. It is filled from
     * slot 41, and rvDrawer from slot 47.
     */
    @NonNull
    public final ZRecyclerView rvDrawee;
    @NonNull
    public final ZRecyclerView rvDrawer;
    /**
     * Slot 33, while tvApplyStartTime is slot 32. Name sorting places the end time first among the
     * fields even though its slot is higher.
     */
    @NonNull
    public final TextView tvApplyEndTime;
    @NonNull
    public final TextView tvApplyStartTime;
    /**
     * Slots 13 to 17 hold the bill-type views in the order all, load, receive, received, finish,
     * which differs from the field order here.
     */
    @NonNull
    public final TextView tvBillTypeAll;
    @NonNull
    public final TextView tvBillTypeFinish;
    @NonNull
    public final TextView tvBillTypeLoad;
    @NonNull
    public final TextView tvBillTypeReceive;
    @NonNull
    public final TextView tvBillTypeReceived;
    /**
     * Slot 40, between ll_drawee_list and rv_drawee.
     */
    @NonNull
    public final TextView tvDraweeTypeAll;
    /**
     * Slot 43, mapped between rl_filter_drawer (42) and iv_filter_drawer (44).
     */
    @NonNull
    public final TextView tvDrawerTitle;
    @NonNull
    public final TextView tvDrawerTypeAll;
    /**
     * Slot 11, directly after the six tv_type views, although its name sorts it elsewhere among
     * the fields.
     */
    @NonNull
    public final TextView tvDriverPay;
    /**
     * Slots 34 to 36 run all, no-financing, financing, so tvFinancingPay (36) and tvNoFinancingPay
     * (35) arrive in the opposite order to their slots.
     */
    @NonNull
    public final TextView tvFinancingAll;
    @NonNull
    public final TextView tvFinancingPay;
    @NonNull
    public final TextView tvNoFinancingPay;
    /**
     * Slots 19 to 21, in the order all, applying, fail.
     */
    @NonNull
    public final TextView tvPayResultAll;
    @NonNull
    public final TextView tvPayResultApplying;
    @NonNull
    public final TextView tvPayResultFail;
    /**
     * Slot 30, while tvReceiverStartTime is slot 29.
     */
    @NonNull
    public final TextView tvReceiverEndTime;
    @NonNull
    public final TextView tvReceiverStartTime;
    /**
     * Slots 23 to 27 run all, broker, driver, dayi, fenrun. Dayi (26) and driver (25) therefore
     * swap relative to the field order.
     */
    @NonNull
    public final TextView tvSettlementTypeAll;
    @NonNull
    public final TextView tvSettlementTypeBroker;
    @NonNull
    public final TextView tvSettlementTypeDayi;
    @NonNull
    public final TextView tvSettlementTypeDriver;
    @NonNull
    public final TextView tvSettlementTypeFenrun;
    /**
     * Slot 1, the first mapped id. tvTitleFilterCancel follows at slot 2.
     */
    @NonNull
    public final TextView tvTitleFilter;
    @NonNull
    public final TextView tvTitleFilterCancel;
    /**
     * Slots 5 to 10 run all, prepare, oil, transport, service, insure.
     */
    @NonNull
    public final TextView tvTypeAll;
    @NonNull
    public final TextView tvTypeInsure;
    @NonNull
    public final TextView tvTypeOil;
    @NonNull
    public final TextView tvTypePrepare;
    @NonNull
    public final TextView tvTypeService;
    @NonNull
    public final TextView tvTypeTransport;
    /**
     * Typed as a plain View. It is filled from slot 3, between the title row and
     * rl_transport_fee_type.
     */
    @NonNull
    public final View viewFilterLine;

    /**
     * Parameters follow field order. Thirty-two of them are TextViews, so a reordered call still
     * compiles but silently assigns the wrong view to a field.
     */
    protected SellerLayoutFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
    , Button btnApplyReset
    , Button btnApplySure
    , ImageView ivFilterDrawee
    , ImageView ivFilterDrawer
    , LinearLayout llDraweeList
    , LinearLayout llDrawerList
    , RelativeLayout rlApplyTime
    , RelativeLayout rlFilterDrawee
    , RelativeLayout rlFilterDrawer
    , RelativeLayout rlPayResultType
    , RelativeLayout rlReceiverTime
    , RelativeLayout rlSettlementType
    , RelativeLayout rlTransportFeeType
    , RelativeLayout rlWayBillType
    , ZRecyclerView rvDrawee
    , ZRecyclerView rvDrawer
    , TextView tvApplyEndTime
    , TextView tvApplyStartTime
    , TextView tvBillTypeAll
    , TextView tvBillTypeFinish
    , TextView tvBillTypeLoad
    , TextView tvBillTypeReceive
    , TextView tvBillTypeReceived
    , TextView tvDraweeTypeAll
    , TextView tvDrawerTitle
    , TextView tvDrawerTypeAll
    , TextView tvDriverPay
    , TextView tvFinancingAll
    , TextView tvFinancingPay
    , TextView tvNoFinancingPay
    , TextView tvPayResultAll
    , TextView tvPayResultApplying
    , TextView tvPayResultFail
    , TextView tvReceiverEndTime
    , TextView tvReceiverStartTime
    , TextView tvSettlementTypeAll
    , TextView tvSettlementTypeBroker
    , TextView tvSettlementTypeDayi
    , TextView tvSettlementTypeDriver
    , TextView tvSettlementTypeFenrun
    , TextView tvTitleFilter
    , TextView tvTitleFilterCancel
    , TextView tvTypeAll
    , TextView tvTypeInsure
    , TextView tvTypeOil
    , TextView tvTypePrepare
    , TextView tvTypeService
    , TextView tvTypeTransport
    , View viewFilterLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnApplyReset = btnApplyReset;
        this.btnApplySure = btnApplySure;
        this.ivFilterDrawee = ivFilterDrawee;
        this.ivFilterDrawer = ivFilterDrawer;
        this.llDraweeList = llDraweeList;
        this.llDrawerList = llDrawerList;
        this.rlApplyTime = rlApplyTime;
        this.rlFilterDrawee = rlFilterDrawee;
        this.rlFilterDrawer = rlFilterDrawer;
        this.rlPayResultType = rlPayResultType;
        this.rlReceiverTime = rlReceiverTime;
        this.rlSettlementType = rlSettlementType;
        this.rlTransportFeeType = rlTransportFeeType;
        this.rlWayBillType = rlWayBillType;
        this.rvDrawee = rvDrawee;
        this.rvDrawer = rvDrawer;
        this.tvApplyEndTime = tvApplyEndTime;
        this.tvApplyStartTime = tvApplyStartTime;
        this.tvBillTypeAll = tvBillTypeAll;
        this.tvBillTypeFinish = tvBillTypeFinish;
        this.tvBillTypeLoad = tvBillTypeLoad;
        this.tvBillTypeReceive = tvBillTypeReceive;
        this.tvBillTypeReceived = tvBillTypeReceived;
        this.tvDraweeTypeAll = tvDraweeTypeAll;
        this.tvDrawerTitle = tvDrawerTitle;
        this.tvDrawerTypeAll = tvDrawerTypeAll;
        this.tvDriverPay = tvDriverPay;
        this.tvFinancingAll = tvFinancingAll;
        this.tvFinancingPay = tvFinancingPay;
        this.tvNoFinancingPay = tvNoFinancingPay;
        this.tvPayResultAll = tvPayResultAll;
        this.tvPayResultApplying = tvPayResultApplying;
        this.tvPayResultFail = tvPayResultFail;
        this.tvReceiverEndTime = tvReceiverEndTime;
        this.tvReceiverStartTime = tvReceiverStartTime;
        this.tvSettlementTypeAll = tvSettlementTypeAll;
        this.tvSettlementTypeBroker = tvSettlementTypeBroker;
        this.tvSettlementTypeDayi = tvSettlementTypeDayi;
        this.tvSettlementTypeDriver = tvSettlementTypeDriver;
        this.tvSettlementTypeFenrun = tvSettlementTypeFenrun;
        this.tvTitleFilter = tvTitleFilter;
        this.tvTitleFilterCancel = tvTitleFilterCancel;
        this.tvTypeAll = tvTypeAll;
        this.tvTypeInsure = tvTypeInsure;
        this.tvTypeOil = tvTypeOil;
        this.tvTypePrepare = tvTypePrepare;
        this.tvTypeService = tvTypeService;
        this.tvTypeTransport = tvTypeTransport;
        this.viewFilterLine = viewFilterLine;
    }
    @NonNull
    public static SellerLayoutFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the deprecated four-argument overload, with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SellerLayoutFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates by this layout id. The cast holds only because that layout yields a
        // SellerLayoutFilterBinding.
        return (SellerLayoutFilterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.seller_layout_filter, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SellerLayoutFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SellerLayoutFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the returned root is not attached and the caller must
        // add it to a parent.
        return (SellerLayoutFilterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.seller_layout_filter, null, false, bindingComponent);
    }
    @NonNull
    public static SellerLayoutFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SellerLayoutFilterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Uses the base bind with this layout id to get the binding for a view that was already
        // inflated from that layout.
        return (SellerLayoutFilterBinding)bind(bindingComponent, view, R.layout.seller_layout_filter);
    }
}
