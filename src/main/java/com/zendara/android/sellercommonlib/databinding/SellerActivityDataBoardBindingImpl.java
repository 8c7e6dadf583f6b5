/*
 * Binds a data-board screen whose root holds fifteen LinearLayout containers, each including two
 * copies of the seller_data_board_detail layout, plus a ToolBarView and five TextViews found by
 * resource id. The two static tables tell mapBindings where every view and included binding lands
 * in a 52-slot array. The constructor hands most of those slots to the superclass and keeps the
 * root, the containers and the included binding at slot 29 locally. onFieldChange maps 29 local
 * field ids to handlers that each set one bit of mDirtyFlags. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each fan out to all 30 included bindings, and this binding
 * has no expressions of its own.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zendara.android.sellercommonlib.BR;
import com.zendara.android.sellercommonlib.R;

/**
 * Holds views in fixed slots of the bindings array: slot 0 is the root, 1 to 15 the containers, 16
 * to 45 the included detail bindings and 46 to 51 the views located by id; every index used below
 * refers to this numbering.
 */
@SuppressWarnings("unchecked")
public class SellerActivityDataBoardBindingImpl extends SellerActivityDataBoardBinding  {

    /**
     * For each container slot, records which layouts are included inside it and which array slots
     * receive their bindings; mapBindings reads it while walking the view tree, so a mismatch with
     * the layout leaves slots null or mistyped.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource id of each view that must be reachable from code to its slot in the
     * bindings array; mapBindings consults it for views it meets while walking the tree.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 52 is the total slot count: 1 root + 15 containers + 30 included bindings + 6 id-mapped
        // views = 52. It must equal the count passed to mapBindings in the public constructor, or
        // slots near the end fall outside the array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(52);
        // Container slot 1 holds two includes of the same detail layout, whose bindings go to
        // slots 16 and 17; the string array names the included layout for each include and the
        // last array gives its layout resource.
        sIncludes.setIncludes(1, 
            new String[] {"seller_data_board_detail", "seller_data_board_detail"},
            new int[] {16, 17},
            new int[] {com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail,
                com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail});
        // The pattern repeats with a stride of two: container n receives slots 14 + 2n and 15 +
        // 2n, so container 2 gets 18 and 19.
        sIncludes.setIncludes(2, 
            new String[] {"seller_data_board_detail", "seller_data_board_detail"},
            new int[] {18, 19},
            new int[] {com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail,
                com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail});
        // Container 3: 14 + 6 = 20 and 21, matching the formula above.
        sIncludes.setIncludes(3, 
            new String[] {"seller_data_board_detail", "seller_data_board_detail"},
            new int[] {20, 21},
            new int[] {com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail,
                com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail});
        sIncludes.setIncludes(4, 
            new String[] {"seller_data_board_detail", "seller_data_board_detail"},
            new int[] {22, 23},
            new int[] {com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail,
                com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail});
        // Container 5 fills slots 24 and 25; both are among the slots passed to the superclass
        // constructor.
        sIncludes.setIncludes(5, 
            new String[] {"seller_data_board_detail", "seller_data_board_detail"},
            new int[] {24, 25},
            new int[] {com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail,
                com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail});
        sIncludes.setIncludes(6, 
            new String[] {"seller_data_board_detail", "seller_data_board_detail"},
            new int[] {26, 27},
            new int[] {com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail,
                com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail});
        // Container 7's second include, slot 29, is the one binding the constructor keeps locally
        // as mboundView71 instead of passing it to the superclass.
        sIncludes.setIncludes(7, 
            new String[] {"seller_data_board_detail", "seller_data_board_detail"},
            new int[] {28, 29},
            new int[] {com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail,
                com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail});
        sIncludes.setIncludes(8, 
            new String[] {"seller_data_board_detail", "seller_data_board_detail"},
            new int[] {30, 31},
            new int[] {com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail,
                com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail});
        sIncludes.setIncludes(9, 
            new String[] {"seller_data_board_detail", "seller_data_board_detail"},
            new int[] {32, 33},
            new int[] {com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail,
                com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail});
        // Container 10: 14 + 20 = 34 and 35; container numbers and slot numbers drift apart here,
        // so the field name alone does not give the slot.
        sIncludes.setIncludes(10, 
            new String[] {"seller_data_board_detail", "seller_data_board_detail"},
            new int[] {34, 35},
            new int[] {com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail,
                com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail});
        sIncludes.setIncludes(11, 
            new String[] {"seller_data_board_detail", "seller_data_board_detail"},
            new int[] {36, 37},
            new int[] {com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail,
                com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail});
        sIncludes.setIncludes(12, 
            new String[] {"seller_data_board_detail", "seller_data_board_detail"},
            new int[] {38, 39},
            new int[] {com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail,
                com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail});
        sIncludes.setIncludes(13, 
            new String[] {"seller_data_board_detail", "seller_data_board_detail"},
            new int[] {40, 41},
            new int[] {com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail,
                com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail});
        sIncludes.setIncludes(14, 
            new String[] {"seller_data_board_detail", "seller_data_board_detail"},
            new int[] {42, 43},
            new int[] {com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail,
                com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail});
        // Container 15 fills slots 44 and 45, which ends the run of included bindings so the
        // id-mapped views can start at 46.
        sIncludes.setIncludes(15, 
            new String[] {"seller_data_board_detail", "seller_data_board_detail"},
            new int[] {44, 45},
            new int[] {com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail,
                com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail});
        // Each id-mapped view takes the next free slot after the includes, in order 46 to 51;
        // adding an id here means raising the 52 above and the count in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 46 is cast to ToolBarView in the constructor, so the view carrying this id must be
        // of that type or construction fails with a ClassCastException.
        sViewsWithIds.put(R.id.layout_data_board_title, 46);
        // Slots 47 to 51 are cast to TextView; the superclass arguments take them in the order 47,
        // 49, 48, 51, 50, so reordering these entries means checking that list as well.
        sViewsWithIds.put(R.id.tv_board_filter, 47);
        sViewsWithIds.put(R.id.tv_data_board_day_title, 48);
        sViewsWithIds.put(R.id.tv_data_board_day, 49);
        sViewsWithIds.put(R.id.tv_data_board_month_title, 50);
        sViewsWithIds.put(R.id.tv_data_board_month, 51);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Container at slot 1; the number in each field name equals its slot in the bindings array, so
     * mboundView10 is slot 10, not the container declared after mboundView1.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    /**
     * Included binding from slot 29, the second include of container 7; it is held here rather
     * than by the superclass, so every fan-out method in this class names it next to the
     * superclass fields.
     */
    @NonNull
    private final com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding mboundView71;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    /**
     * mapBindings walks root using sIncludes and sViewsWithIds and returns a 52-element array that
     * the private constructor unpacks; the count here must equal the IncludedLayouts size.
     */
    public SellerActivityDataBoardBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    /**
     * Order matters here: the superclass must receive its views before setContainedBinding can
     * read its fields, and invalidateAll runs last so every child exists before the first rebind
     * is requested.
     */
    private SellerActivityDataBoardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 29 is the number of local field ids the superclass tracks, matching cases 0 to 28 in
        // onFieldChange. The remaining arguments are slot casts in the superclass parameter order,
        // which is neither slot order nor layout order, so a layout change must keep this list and
        // the slot tables aligned.
        super(bindingComponent, root, 29
            , (com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) bindings[37]
            , (com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) bindings[44]
            , (com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) bindings[36]
            , (com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) bindings[41]
            , (com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) bindings[33]
            , (com.zendara.android.commonlib.zview.ToolBarView) bindings[46]
            , (com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) bindings[25]
            , (com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) bindings[24]
            , (com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) bindings[45]
            , (com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) bindings[42]
            , (com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) bindings[34]
            , (com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) bindings[20]
            , (com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) bindings[19]
            , (com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) bindings[18]
            , (com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) bindings[21]
            , (com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) bindings[38]
            , (com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) bindings[30]
            , (com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) bindings[39]
            , (com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) bindings[31]
            , (com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) bindings[23]
            , (com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) bindings[22]
            , (com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) bindings[17]
            , (com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) bindings[40]
            , (com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) bindings[32]
            , (com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) bindings[16]
            , (com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) bindings[43]
            , (com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) bindings[35]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[50]
            , (com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) bindings[26]
            , (com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) bindings[28]
            , (com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) bindings[27]
            );
        // setContainedBinding links each included binding to this one, so that included binding's
        // rebind requests are routed through this binding instead of being scheduled on their own.
        setContainedBinding(this.dayNull);
        setContainedBinding(this.draweeMoney);
        setContainedBinding(this.draweeMoneyDay);
        setContainedBinding(this.farePayed);
        setContainedBinding(this.farePayedDay);
        // setTag(null) clears the binding tag that mapBindings used to find the view, leaving the
        // view's tag free.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        // Container 7 is tagged and cleared like the rest; its two includes are slots 28 and 29.
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        // Slot 29 is read here after the superclass call and must be registered like the others,
        // or its rebind requests would not go through this binding.
        this.mboundView71 = (com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) bindings[29];
        setContainedBinding(this.mboundView71);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // The remaining superclass-held bindings are linked in alphabetical field order; each call
        // touches only its own child, so the order does not change the result.
        setContainedBinding(this.moneyDraweeNot);
        setContainedBinding(this.moneyPayNot);
        setContainedBinding(this.monthNull);
        setContainedBinding(this.oilFarePayed);
        setContainedBinding(this.oilFarePayedDay);
        setContainedBinding(this.orderOnSign);
        setContainedBinding(this.orderOnTransportIn);
        setContainedBinding(this.orderOnTransportNot);
        setContainedBinding(this.orderPayNot);
        setContainedBinding(this.orderPublish);
        setContainedBinding(this.orderPublishDay);
        setContainedBinding(this.orderSign);
        setContainedBinding(this.orderSignDay);
        setContainedBinding(this.orderUnusualRisk);
        setContainedBinding(this.orderUnusualRoute);
        setContainedBinding(this.orderWait);
        setContainedBinding(this.payedOrder);
        setContainedBinding(this.payedOrderDay);
        setContainedBinding(this.planGoOn);
        setContainedBinding(this.serviceFarePayed);
        setContainedBinding(this.serviceFarePayedDay);
        setContainedBinding(this.weightLoad);
        setContainedBinding(this.weightSign);
        setContainedBinding(this.weightUnload);
        // setRootTag stores this binding on the root view so it can later be found from the view
        // alone, for example by DataBindingUtil.getBinding.
        setRootTag(root);
        // Schedules the first bind; without it the children would not be executed until something
        // else marked them dirty.
        invalidateAll();
    }

    /**
     * Forces a full rebind: it sets only bit 29, which no onChange handler uses and
     * executeBindings never tests, so it just makes mDirtyFlags non-zero. It then invalidates
     * every child and asks for one rebind.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against the onChange handlers and executeBindings, which
        // update it under the same lock; the child calls stay outside it so no child work runs
        // while this binding is locked.
        synchronized(this) {
                // Assignment, not OR: bits set before are dropped because the full invalidate
                // covers them. Example: mDirtyFlags 0x9 becomes 0x20000000.
                mDirtyFlags = 0x20000000L;
        }
        // Each child is invalidated on its own because this binding's flags say nothing about a
        // child's own state.
        planGoOn.invalidateAll();
        orderWait.invalidateAll();
        orderOnTransportNot.invalidateAll();
        orderOnTransportIn.invalidateAll();
        orderOnSign.invalidateAll();
        orderPayNot.invalidateAll();
        orderUnusualRoute.invalidateAll();
        orderUnusualRisk.invalidateAll();
        moneyPayNot.invalidateAll();
        moneyDraweeNot.invalidateAll();
        weightLoad.invalidateAll();
        weightUnload.invalidateAll();
        weightSign.invalidateAll();
        // The slot 29 binding is invalidated here too; it is not a superclass field, so nothing
        // else would reach it.
        mboundView71.invalidateAll();
        orderPublishDay.invalidateAll();
        orderSignDay.invalidateAll();
        payedOrderDay.invalidateAll();
        farePayedDay.invalidateAll();
        oilFarePayedDay.invalidateAll();
        serviceFarePayedDay.invalidateAll();
        draweeMoneyDay.invalidateAll();
        dayNull.invalidateAll();
        orderPublish.invalidateAll();
        orderSign.invalidateAll();
        payedOrder.invalidateAll();
        farePayed.invalidateAll();
        oilFarePayed.invalidateAll();
        serviceFarePayed.invalidateAll();
        draweeMoney.invalidateAll();
        monthNull.invalidateAll();
        // requestRebind comes after the children are marked, so the scheduled pass finds them all
        // dirty.
        requestRebind();
    }

    /**
     * Reports pending work if this binding's flags are non-zero or any of the 30 included bindings
     * reports pending, stopping at the first true; with the flags clear and no child pending it
     * returns false.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock; the children are asked after it is released, so a child's
            // own locking never nests inside this one.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The order of the checks does not affect the result, only how soon a true is found.
        if (planGoOn.hasPendingBindings()) {
            return true;
        }
        if (orderWait.hasPendingBindings()) {
            return true;
        }
        if (orderOnTransportNot.hasPendingBindings()) {
            return true;
        }
        if (orderOnTransportIn.hasPendingBindings()) {
            return true;
        }
        if (orderOnSign.hasPendingBindings()) {
            return true;
        }
        if (orderPayNot.hasPendingBindings()) {
            return true;
        }
        if (orderUnusualRoute.hasPendingBindings()) {
            return true;
        }
        if (orderUnusualRisk.hasPendingBindings()) {
            return true;
        }
        if (moneyPayNot.hasPendingBindings()) {
            return true;
        }
        if (moneyDraweeNot.hasPendingBindings()) {
            return true;
        }
        if (weightLoad.hasPendingBindings()) {
            return true;
        }
        if (weightUnload.hasPendingBindings()) {
            return true;
        }
        if (weightSign.hasPendingBindings()) {
            return true;
        }
        // The slot 29 binding is checked like the superclass-held ones; leaving it out would hide
        // its pending work.
        if (mboundView71.hasPendingBindings()) {
            return true;
        }
        if (orderPublishDay.hasPendingBindings()) {
            return true;
        }
        if (orderSignDay.hasPendingBindings()) {
            return true;
        }
        if (payedOrderDay.hasPendingBindings()) {
            return true;
        }
        if (farePayedDay.hasPendingBindings()) {
            return true;
        }
        if (oilFarePayedDay.hasPendingBindings()) {
            return true;
        }
        if (serviceFarePayedDay.hasPendingBindings()) {
            return true;
        }
        if (draweeMoneyDay.hasPendingBindings()) {
            return true;
        }
        if (dayNull.hasPendingBindings()) {
            return true;
        }
        if (orderPublish.hasPendingBindings()) {
            return true;
        }
        if (orderSign.hasPendingBindings()) {
            return true;
        }
        if (payedOrder.hasPendingBindings()) {
            return true;
        }
        if (farePayed.hasPendingBindings()) {
            return true;
        }
        if (oilFarePayed.hasPendingBindings()) {
            return true;
        }
        if (serviceFarePayed.hasPendingBindings()) {
            return true;
        }
        if (draweeMoney.hasPendingBindings()) {
            return true;
        }
        if (monthNull.hasPendingBindings()) {
            return true;
        }
        // Reached only when every one of the 30 children answered false.
        return false;
    }

    /**
     * Ignores both arguments and returns true in every case, so the result cannot tell a caller
     * whether variableId matched anything; no state changes.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * Passes the owner to the superclass and then to each of the 30 included bindings so all of
     * them share one lifecycle; a null owner is forwarded the same way.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        planGoOn.setLifecycleOwner(owner);
        orderWait.setLifecycleOwner(owner);
        orderOnTransportNot.setLifecycleOwner(owner);
        orderOnTransportIn.setLifecycleOwner(owner);
        orderOnSign.setLifecycleOwner(owner);
        orderPayNot.setLifecycleOwner(owner);
        orderUnusualRoute.setLifecycleOwner(owner);
        orderUnusualRisk.setLifecycleOwner(owner);
        moneyPayNot.setLifecycleOwner(owner);
        moneyDraweeNot.setLifecycleOwner(owner);
        weightLoad.setLifecycleOwner(owner);
        weightUnload.setLifecycleOwner(owner);
        weightSign.setLifecycleOwner(owner);
        // The slot 29 binding receives the owner here like the rest; without this line that one
        // detail block would keep its previous owner.
        mboundView71.setLifecycleOwner(owner);
        orderPublishDay.setLifecycleOwner(owner);
        orderSignDay.setLifecycleOwner(owner);
        payedOrderDay.setLifecycleOwner(owner);
        farePayedDay.setLifecycleOwner(owner);
        oilFarePayedDay.setLifecycleOwner(owner);
        serviceFarePayedDay.setLifecycleOwner(owner);
        draweeMoneyDay.setLifecycleOwner(owner);
        dayNull.setLifecycleOwner(owner);
        orderPublish.setLifecycleOwner(owner);
        orderSign.setLifecycleOwner(owner);
        payedOrder.setLifecycleOwner(owner);
        farePayed.setLifecycleOwner(owner);
        oilFarePayed.setLifecycleOwner(owner);
        serviceFarePayed.setLifecycleOwner(owner);
        draweeMoney.setLifecycleOwner(owner);
        monthNull.setLifecycleOwner(owner);
    }

    /**
     * Maps a local field id from 0 to 28 to its handler; the ids follow the bit order in
     * mDirtyFlags, not the order of the fields. Example: id 3 goes to onChangeFarePayed, which
     * sets bit 3 (0x8).
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts object to the detail binding type, so an object of another type for ids
        // 0 to 28 throws ClassCastException here.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderUnusualRisk((com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) object, fieldId);
            case 1 :
                return onChangeWeightUnload((com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) object, fieldId);
            case 2 :
                return onChangeDraweeMoneyDay((com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) object, fieldId);
            case 3 :
                return onChangeFarePayed((com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) object, fieldId);
            case 4 :
                return onChangeMoneyPayNot((com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) object, fieldId);
            case 5 :
                return onChangeDayNull((com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) object, fieldId);
            case 6 :
                return onChangeOrderSign((com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) object, fieldId);
            case 7 :
                return onChangeOilFarePayedDay((com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) object, fieldId);
            case 8 :
                return onChangePayedOrder((com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) object, fieldId);
            case 9 :
                return onChangeOrderPublishDay((com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) object, fieldId);
            case 10 :
                return onChangePayedOrderDay((com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) object, fieldId);
            case 11 :
                return onChangeOrderUnusualRoute((com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) object, fieldId);
            case 12 :
                return onChangeOrderPayNot((com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) object, fieldId);
            case 13 :
                return onChangeOrderOnTransportNot((com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) object, fieldId);
            case 14 :
                return onChangeOrderSignDay((com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) object, fieldId);
            case 15 :
                return onChangeWeightLoad((com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) object, fieldId);
            case 16 :
                return onChangeOrderOnSign((com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) object, fieldId);
            case 17 :
                return onChangeDraweeMoney((com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) object, fieldId);
            case 18 :
                return onChangeOrderWait((com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) object, fieldId);
            case 19 :
                return onChangeFarePayedDay((com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) object, fieldId);
            case 20 :
                return onChangePlanGoOn((com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) object, fieldId);
            case 21 :
                return onChangeOrderOnTransportIn((com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) object, fieldId);
            case 22 :
                return onChangeMonthNull((com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) object, fieldId);
            case 23 :
                return onChangeWeightSign((com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) object, fieldId);
            case 24 :
                return onChangeOilFarePayed((com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) object, fieldId);
            case 25 :
                return onChangeServiceFarePayedDay((com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) object, fieldId);
            case 26 :
                return onChangeMoneyDraweeNot((com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) object, fieldId);
            case 27 :
                return onChangeOrderPublish((com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) object, fieldId);
            case 28 :
                return onChangeServiceFarePayed((com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) object, fieldId);
        }
        // Ids outside 0 to 28 are not handled by this binding and report no change.
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks bit 0; a change to a single property of the child
     * returns false and leaves the flags unchanged. Every handler below has this shape, and the
     * handler for id n sets 1 << n.
     */
    private boolean onChangeOrderUnusualRisk(com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            // Same lock as executeBindings, so a bit set here cannot be lost between the clear and
            // a later check.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // True tells the superclass that the change was relevant, so it can request a rebind.
            return true;
        }
        return false;
    }
    private boolean onChangeWeightUnload(com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDraweeMoneyDay(com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFarePayed(com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 4 sets 0x10, which is 1 << 4.
     */
    private boolean onChangeMoneyPayNot(com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDayNull(com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderSign(com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOilFarePayedDay(com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePayedOrder(com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderPublishDay(com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePayedOrderDay(com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 11 sets 0x800, which is 1 << 11.
     */
    private boolean onChangeOrderUnusualRoute(com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderPayNot(com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderOnTransportNot(com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderSignDay(com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWeightLoad(com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderOnSign(com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDraweeMoney(com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderWait(com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFarePayedDay(com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 20 sets 0x100000, which is 1 << 20.
     */
    private boolean onChangePlanGoOn(com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderOnTransportIn(com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMonthNull(com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWeightSign(com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOilFarePayed(com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeServiceFarePayedDay(com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMoneyDraweeNot(com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderPublish(com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Highest handler: id 28 sets 0x10000000, leaving bit 29 to invalidateAll alone.
     */
    private boolean onChangeServiceFarePayed(com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the flags first and then lets each included binding run its pending work; the flags
     * are cleared rather than tested because no expression here depends on them.
     */
    @Override
    protected void executeBindings() {
        // Clearing before the children run means a change arriving during the pass sets its bit
        // again and stays visible to hasPendingBindings instead of being wiped afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Children run in the same order as in invalidateAll and setLifecycleOwner; each
        // executeBindingsOn call handles one child, so the order only decides which detail block
        // is updated first.
        executeBindingsOn(planGoOn);
        executeBindingsOn(orderWait);
        executeBindingsOn(orderOnTransportNot);
        executeBindingsOn(orderOnTransportIn);
        executeBindingsOn(orderOnSign);
        executeBindingsOn(orderPayNot);
        executeBindingsOn(orderUnusualRoute);
        executeBindingsOn(orderUnusualRisk);
        executeBindingsOn(moneyPayNot);
        executeBindingsOn(moneyDraweeNot);
        executeBindingsOn(weightLoad);
        executeBindingsOn(weightUnload);
        executeBindingsOn(weightSign);
        // The slot 29 binding runs here as well, since it is held by this class rather than by the
        // superclass.
        executeBindingsOn(mboundView71);
        executeBindingsOn(orderPublishDay);
        executeBindingsOn(orderSignDay);
        executeBindingsOn(payedOrderDay);
        executeBindingsOn(farePayedDay);
        executeBindingsOn(oilFarePayedDay);
        executeBindingsOn(serviceFarePayedDay);
        executeBindingsOn(draweeMoneyDay);
        executeBindingsOn(dayNull);
        executeBindingsOn(orderPublish);
        executeBindingsOn(orderSign);
        executeBindingsOn(payedOrder);
        executeBindingsOn(farePayed);
        executeBindingsOn(oilFarePayed);
        executeBindingsOn(serviceFarePayed);
        executeBindingsOn(draweeMoney);
        // Last of the 30 children; after this call every detail block has applied whatever its own
        // binding had pending.
        executeBindingsOn(monthNull);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderUnusualRisk
        flag 1 (0x2L): weightUnload
        flag 2 (0x4L): draweeMoneyDay
        flag 3 (0x8L): farePayed
        flag 4 (0x10L): moneyPayNot
        flag 5 (0x20L): dayNull
        flag 6 (0x40L): orderSign
        flag 7 (0x80L): oilFarePayedDay
        flag 8 (0x100L): payedOrder
        flag 9 (0x200L): orderPublishDay
        flag 10 (0x400L): payedOrderDay
        flag 11 (0x800L): orderUnusualRoute
        flag 12 (0x1000L): orderPayNot
        flag 13 (0x2000L): orderOnTransportNot
        flag 14 (0x4000L): orderSignDay
        flag 15 (0x8000L): weightLoad
        flag 16 (0x10000L): orderOnSign
        flag 17 (0x20000L): draweeMoney
        flag 18 (0x40000L): orderWait
        flag 19 (0x80000L): farePayedDay
        flag 20 (0x100000L): planGoOn
        flag 21 (0x200000L): orderOnTransportIn
        flag 22 (0x400000L): monthNull
        flag 23 (0x800000L): weightSign
        flag 24 (0x1000000L): oilFarePayed
        flag 25 (0x2000000L): serviceFarePayedDay
        flag 26 (0x4000000L): moneyDraweeNot
        flag 27 (0x8000000L): orderPublish
        flag 28 (0x10000000L): serviceFarePayed
        flag 29 (0x20000000L): null
    flag mapping end*/
}
