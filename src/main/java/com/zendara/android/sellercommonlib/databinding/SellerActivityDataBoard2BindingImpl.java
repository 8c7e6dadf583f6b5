/*
 * Connects a screen whose root is a DrawerLayout to thirty-one nested detail bindings and one
 * filter binding, and keeps their rebinds in step. Construction maps the view tree into a 55-slot
 * array and hands each slot to the superclass fields or to private fields here. It then marks
 * every nested binding as contained and invalidates everything, so the first pass binds all
 * children. When an observed child reports a whole-binding change, onFieldChange sets that child's
 * bit in mDirtyFlags. hasPendingBindings reads those bits and then asks each child, while
 * executeBindings clears the bits and runs every child in a fixed order. This binding has no
 * expressions or variables of its own, so all of its work is forwarding invalidation, lifecycle
 * and execution to its children.
 */
package com.zendara.android.sellercommonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zendara.android.sellercommonlib.BR;
import com.zendara.android.sellercommonlib.R;

/**
 * None of the methods set text, visibility or listeners directly. The public child and view fields
 * live in the superclass and are filled from the mapped slot array, while the fifteen plain
 * containers and one detail include are held privately here.
 */
public class SellerActivityDataBoard2BindingImpl extends SellerActivityDataBoard2Binding  {

    /**
     * Tells mapBindings which slots receive nested bindings. For each container slot it lists the
     * layout tag names, the target slots and the layout resources whose bindings are created
     * there.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Places views that have only an id, and no binding expression, into fixed slots after the
     * include slots, so the constructor can cast them by index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 55 must equal the slot count passed to mapBindings in the public constructor. Slots
        // run from 0 to 54: 0 is the root, 1 to 16 are containers, 17 to 47 are nested bindings
        // and 48 to 54 are id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(55);
        // Containers 1 to 15 each hold two detail layouts, and container n puts them in slots
        // 15+2n and 16+2n. For n = 1 that gives 17 and 18, and for n = 15 it gives 45 and 46.
        // Moving a slot here means changing the matching cast index in the private constructor
        // too.
        sIncludes.setIncludes(1, 
            new String[] {"seller_data_board_detail", "seller_data_board_detail"},
            new int[] {17, 18},
            new int[] {com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail,
                com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail});
        sIncludes.setIncludes(2, 
            new String[] {"seller_data_board_detail", "seller_data_board_detail"},
            new int[] {19, 20},
            new int[] {com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail,
                com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail});
        sIncludes.setIncludes(3, 
            new String[] {"seller_data_board_detail", "seller_data_board_detail"},
            new int[] {21, 22},
            new int[] {com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail,
                com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail});
        sIncludes.setIncludes(4, 
            new String[] {"seller_data_board_detail", "seller_data_board_detail"},
            new int[] {23, 24},
            new int[] {com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail,
                com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail});
        sIncludes.setIncludes(5, 
            new String[] {"seller_data_board_detail", "seller_data_board_detail"},
            new int[] {25, 26},
            new int[] {com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail,
                com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail});
        sIncludes.setIncludes(6, 
            new String[] {"seller_data_board_detail", "seller_data_board_detail"},
            new int[] {27, 28},
            new int[] {com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail,
                com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail});
        // Container 7 gets slots 29 and 30. Slot 30 is the detail binding kept privately as
        // mboundView71 rather than passed to the superclass.
        sIncludes.setIncludes(7, 
            new String[] {"seller_data_board_detail", "seller_data_board_detail"},
            new int[] {29, 30},
            new int[] {com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail,
                com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail});
        sIncludes.setIncludes(8, 
            new String[] {"seller_data_board_detail", "seller_data_board_detail"},
            new int[] {31, 32},
            new int[] {com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail,
                com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail});
        sIncludes.setIncludes(9, 
            new String[] {"seller_data_board_detail", "seller_data_board_detail"},
            new int[] {33, 34},
            new int[] {com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail,
                com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail});
        sIncludes.setIncludes(10, 
            new String[] {"seller_data_board_detail", "seller_data_board_detail"},
            new int[] {35, 36},
            new int[] {com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail,
                com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail});
        sIncludes.setIncludes(11, 
            new String[] {"seller_data_board_detail", "seller_data_board_detail"},
            new int[] {37, 38},
            new int[] {com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail,
                com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail});
        sIncludes.setIncludes(12, 
            new String[] {"seller_data_board_detail", "seller_data_board_detail"},
            new int[] {39, 40},
            new int[] {com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail,
                com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail});
        sIncludes.setIncludes(13, 
            new String[] {"seller_data_board_detail", "seller_data_board_detail"},
            new int[] {41, 42},
            new int[] {com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail,
                com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail});
        sIncludes.setIncludes(14, 
            new String[] {"seller_data_board_detail", "seller_data_board_detail"},
            new int[] {43, 44},
            new int[] {com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail,
                com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail});
        sIncludes.setIncludes(15, 
            new String[] {"seller_data_board_detail", "seller_data_board_detail"},
            new int[] {45, 46},
            new int[] {com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail,
                com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail});
        // Container 16 becomes frameFilterContainer, and its single filter layout goes to slot 47.
        // The resource is taken from the commonlib R, not from this module's R, so the filter
        // layout belongs to that library.
        sIncludes.setIncludes(16, 
            new String[] {"seller_board_layout_filter"},
            new int[] {47},
            new int[] {com.zendara.android.commonlib.R.layout.seller_board_layout_filter});
        // Keys are view ids and values are slots. The order of the puts does not matter because
        // SparseIntArray lookups are by key.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 48 is cast to a FrameLayout, 49 to a ToolBarView and 50 to 54 to TextViews in the
        // private constructor. A view in the layout whose type does not match its cast makes
        // construction throw ClassCastException.
        sViewsWithIds.put(R.id.frame_content_container, 48);
        sViewsWithIds.put(R.id.layout_data_board_title, 49);
        sViewsWithIds.put(R.id.tv_board_filter, 50);
        sViewsWithIds.put(R.id.tv_data_board_day_title, 51);
        sViewsWithIds.put(R.id.tv_data_board_day, 52);
        sViewsWithIds.put(R.id.tv_data_board_month_title, 53);
        sViewsWithIds.put(R.id.tv_data_board_month, 54);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * The fifteen LinearLayout containers at slots 1 to 15 have no id. Each one hosts two of the
     * detail includes listed in sIncludes, and the constructor stores them and clears their tags
     * after mapping.
     */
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
     * The second detail layout inside container 7 (slot 30) is kept here. It is contained,
     * invalidated, given the lifecycle owner and executed like the others, but it is not one of
     * the 30 observed fields, so onFieldChange never routes an event for it.
     */
    @NonNull
    private final com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding mboundView71;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    // one bit per included binding, plus one bit for a full rebind
    private long mDirtyFlags = -1L;

    /**
     * Builds the slot array first: mapBindings walks root using sIncludes and sViewsWithIds, fills
     * 55 slots, and the private constructor then reads only from that array.
     */
    public SellerActivityDataBoard2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Both static tables are built in the static initializer, so they exist before any
        // instance maps its views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    /**
     * The cast indices follow the slot plan from the static block, while the argument order
     * follows the superclass constructor's parameters. That is why the indices look unordered.
     */
    private SellerActivityDataBoard2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 30 is the number of local field ids this binding observes, which matches onFieldChange
        // cases 0 to 29. Slot 0 is the root DrawerLayout and slot 16 is the filter container.
        super(bindingComponent, root, 30
            , (com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) bindings[38]
            , (com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) bindings[45]
            , (com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) bindings[37]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) bindings[42]
            , (com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) bindings[34]
            , (android.widget.FrameLayout) bindings[48]
            , (android.widget.FrameLayout) bindings[16]
            , (com.zendara.android.commonlib.zview.ToolBarView) bindings[49]
            , (com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) bindings[26]
            , (com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) bindings[25]
            , (com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) bindings[46]
            , (com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) bindings[43]
            , (com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) bindings[35]
            , (com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) bindings[21]
            , (com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) bindings[20]
            , (com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) bindings[19]
            , (com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) bindings[22]
            , (com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) bindings[39]
            , (com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) bindings[31]
            , (com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) bindings[40]
            , (com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) bindings[32]
            , (com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) bindings[24]
            , (com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) bindings[23]
            , (com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) bindings[18]
            , (com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) bindings[41]
            , (com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) bindings[33]
            , (com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) bindings[17]
            , (com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) bindings[44]
            , (com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) bindings[36]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[53]
            , (com.zendara.android.commonlib.databinding.SellerBoardLayoutFilterBinding) bindings[47]
            , (com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) bindings[27]
            , (com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) bindings[29]
            , (com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) bindings[28]
            );
        // setContainedBinding records this binding as each child's container. After that, a
        // child's rebind request goes to this binding instead of being scheduled by the child
        // alone, and the child runs inside executeBindings here.
        setContainedBinding(this.dayNull);
        setContainedBinding(this.draweeMoney);
        setContainedBinding(this.draweeMoneyDay);
        // Clearing the tag removes the marker that mapBindings used to find the view, which frees
        // the view tag once mapping is done. The same is done for every plain mapped view below.
        this.drawerDataBoard.setTag(null);
        setContainedBinding(this.farePayed);
        setContainedBinding(this.farePayedDay);
        this.frameFilterContainer.setTag(null);
        // The containers are assigned after super returns because they are private fields of this
        // class, not superclass parameters.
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
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView71 = (com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) bindings[30];
        // Slot 30 is contained here, right after it is read, because the superclass never receives
        // it.
        setContainedBinding(this.mboundView71);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // The remaining children are contained in field-name order. That order has no effect on
        // binding order, which executeBindings sets separately.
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
        setContainedBinding(this.viewDataFilter);
        setContainedBinding(this.weightLoad);
        setContainedBinding(this.weightSign);
        setContainedBinding(this.weightUnload);
        // Stores this binding on the root view, so a later lookup from root finds this instance
        // without mapping the tree again.
        setRootTag(root);
        // Runs last, after every child is contained, so the children's own invalidateAll calls
        // send their rebind requests to this binding. It also replaces the -1 start value of
        // mDirtyFlags with the single full-rebind bit.
        invalidateAll();
    }

    /**
     * Forces a full pass over this binding and every child, whatever was dirty before.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so any pending per-child bits are replaced by bit 30
                // alone (0x40000000), one place above the per-child bits 0 to 29. executeBindings
                // treats every bit the same, so nothing is lost.
                mDirtyFlags = 0x40000000L;
        }
        // The children are invalidated after the lock is released, so no child call runs while
        // this monitor is held. Each child marks itself fully dirty here.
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
        // The filter binding is invalidated last, after all detail bindings.
        viewDataFilter.invalidateAll();
        // Called after every child is marked, so the scheduled pass finds all of them pending.
        requestRebind();
    }

    /**
     * Returns true as soon as any source of work is found. It checks this binding's own bits first
     * and then each child in the same order executeBindings uses, and returns false only when all
     * 31 children report nothing.
     */
    @Override
    public boolean hasPendingBindings() {
        // Only the flag read is locked; the children are asked after the monitor is released.
        synchronized(this) {
            // Any set bit counts, whether it is one child bit such as 0x8 for farePayed or the
            // full-rebind bit left by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The checks short-circuit, so if planGoOn is dirty no later child is queried.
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
        // mboundView71 is checked here even though it never sets a bit in mDirtyFlags, so its own
        // pending state is still seen.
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
        // The filter binding is checked last. A dirty filter with every detail clean still returns
        // true.
        if (viewDataFilter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Has no variables to store, so nothing is kept and the nested bindings are not touched.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variableId and any value, null included.
        return true;
    }

    /**
     * Gives this binding and all 31 children the same lifecycle owner, so LiveData observed inside
     * the included layouts follows one lifecycle.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Super runs first so this binding has the owner before any child does.
        super.setLifecycleOwner(lifecycleOwner);
        // The same value, null included, is passed to each child in the order used by
        // invalidateAll.
        planGoOn.setLifecycleOwner(lifecycleOwner);
        orderWait.setLifecycleOwner(lifecycleOwner);
        orderOnTransportNot.setLifecycleOwner(lifecycleOwner);
        orderOnTransportIn.setLifecycleOwner(lifecycleOwner);
        orderOnSign.setLifecycleOwner(lifecycleOwner);
        orderPayNot.setLifecycleOwner(lifecycleOwner);
        orderUnusualRoute.setLifecycleOwner(lifecycleOwner);
        orderUnusualRisk.setLifecycleOwner(lifecycleOwner);
        moneyPayNot.setLifecycleOwner(lifecycleOwner);
        moneyDraweeNot.setLifecycleOwner(lifecycleOwner);
        weightLoad.setLifecycleOwner(lifecycleOwner);
        weightUnload.setLifecycleOwner(lifecycleOwner);
        weightSign.setLifecycleOwner(lifecycleOwner);
        mboundView71.setLifecycleOwner(lifecycleOwner);
        orderPublishDay.setLifecycleOwner(lifecycleOwner);
        orderSignDay.setLifecycleOwner(lifecycleOwner);
        payedOrderDay.setLifecycleOwner(lifecycleOwner);
        farePayedDay.setLifecycleOwner(lifecycleOwner);
        oilFarePayedDay.setLifecycleOwner(lifecycleOwner);
        serviceFarePayedDay.setLifecycleOwner(lifecycleOwner);
        draweeMoneyDay.setLifecycleOwner(lifecycleOwner);
        dayNull.setLifecycleOwner(lifecycleOwner);
        orderPublish.setLifecycleOwner(lifecycleOwner);
        orderSign.setLifecycleOwner(lifecycleOwner);
        payedOrder.setLifecycleOwner(lifecycleOwner);
        farePayed.setLifecycleOwner(lifecycleOwner);
        oilFarePayed.setLifecycleOwner(lifecycleOwner);
        serviceFarePayed.setLifecycleOwner(lifecycleOwner);
        draweeMoney.setLifecycleOwner(lifecycleOwner);
        monthNull.setLifecycleOwner(lifecycleOwner);
        viewDataFilter.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called by the superclass when an observed child reports a change. localFieldId says which of
     * the 30 observed children fired, and the result says whether this binding now needs a rebind;
     * when it is true the superclass then requests one.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts the sender to the type registered for that id. Id 23 is the filter
        // binding and every other id is a detail binding, so swapping ids would fail the cast.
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
                // The only case whose cast is the commonlib filter binding type.
                return onChangeViewDataFilter((com.zendara.android.commonlib.databinding.SellerBoardLayoutFilterBinding) object, fieldId);
            case 24 :
                return onChangeWeightSign((com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) object, fieldId);
            case 25 :
                return onChangeOilFarePayed((com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) object, fieldId);
            case 26 :
                return onChangeServiceFarePayedDay((com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) object, fieldId);
            case 27 :
                return onChangeMoneyDraweeNot((com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) object, fieldId);
            case 28 :
                return onChangeOrderPublish((com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) object, fieldId);
            case 29 :
                return onChangeServiceFarePayed((com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding) object, fieldId);
        }
        // Ids outside 0 to 29 leave mDirtyFlags unchanged and report that no rebind is needed.
        return false;
    }
    /**
     * Each handler keeps one rule: only a BR._all notification, meaning the child's whole binding
     * changed, sets bit 1 << localFieldId and returns true. Any specific field id is ignored and
     * returns false. For local field 0 the bit is 0x1.
     */
    private boolean onChangeOrderUnusualRisk(com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding OrderUnusualRisk, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // The OR runs under the same lock as the reset in executeBindings. A bit set
                    // here is either cleared by a pass that has already reset, or kept for the
                    // next pass, and is never lost halfway.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 1, so bit 0x2 = 1 << 1.
     */
    private boolean onChangeWeightUnload(com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding WeightUnload, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDraweeMoneyDay(com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding DraweeMoneyDay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFarePayed(com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding FarePayed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 4 gives 0x10, which is 1 << 4. Each handler's bit is unique, so the bits can be
     * told apart, even though executeBindings does not read them one by one.
     */
    private boolean onChangeMoneyPayNot(com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding MoneyPayNot, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * The parameter is unused; only fieldId decides the result.
     */
    private boolean onChangeDayNull(com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding DayNull, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderSign(com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding OrderSign, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOilFarePayedDay(com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding OilFarePayedDay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePayedOrder(com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding PayedOrder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderPublishDay(com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding OrderPublishDay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePayedOrderDay(com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding PayedOrderDay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderUnusualRoute(com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding OrderUnusualRoute, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 12 gives 0x1000 = 1 << 12.
     */
    private boolean onChangeOrderPayNot(com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding OrderPayNot, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderOnTransportNot(com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding OrderOnTransportNot, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderSignDay(com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding OrderSignDay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWeightLoad(com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding WeightLoad, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderOnSign(com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding OrderOnSign, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDraweeMoney(com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding DraweeMoney, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderWait(com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding OrderWait, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFarePayedDay(com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding FarePayedDay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 20 gives 0x100000 = 1 << 20.
     */
    private boolean onChangePlanGoOn(com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding PlanGoOn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderOnTransportIn(com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding OrderOnTransportIn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMonthNull(com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding MonthNull, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the filter binding at local field 23: 0x800000 = 1 << 23.
     */
    private boolean onChangeViewDataFilter(com.zendara.android.commonlib.databinding.SellerBoardLayoutFilterBinding ViewDataFilter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWeightSign(com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding WeightSign, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOilFarePayed(com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding OilFarePayed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeServiceFarePayedDay(com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding ServiceFarePayedDay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMoneyDraweeNot(com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding MoneyDraweeNot, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderPublish(com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding OrderPublish, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * The highest per-child bit, 0x20000000 = 1 << 29, sits just below the full-rebind bit
     * 0x40000000. The 31 bits in use therefore never overlap, and all fit well inside a long.
     */
    private boolean onChangeServiceFarePayed(com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBinding ServiceFarePayed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears every bit and then runs every child, whatever bits were set. Because this binding has
     * no expressions of its own, the bits only show that a pass is needed and never choose which
     * children run.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The reset happens before the children run. A change reported during the pass sets a
            // fresh bit, which makes hasPendingBindings true again and leads to another pass.
            mDirtyFlags = 0;
        }
        // executeBindingsOn lets each contained child do its pending work inside this pass. A
        // child with nothing pending returns without rebinding, so running all 31 here costs
        // little when only one is dirty.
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
        // The privately held slot-30 binding runs between weightSign and orderPublishDay, the same
        // position it has in invalidateAll and hasPendingBindings.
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
        executeBindingsOn(monthNull);
        // The filter binding runs last, after every detail binding has been brought up to date.
        executeBindingsOn(viewDataFilter);
    }
}
