/*
 * Maps this library's data-bound layouts to their binding classes, so the data binding framework
 * can build a binding for an inflated layout. Each layout has a small local number 1–42, held in a
 * resource-id table used by getDataBinder, and a tag string that getLayoutId maps back to the
 * resource id. getDataBinder checks a view's tag against the one string expected for its layout
 * before constructing the binding, so a layout is only served correctly when its constant, its
 * lookup entry, its switch case and its tag entry all agree. Binding ids are turned into names
 * through a second small table. collectDependencies hands over the mappers of three further
 * modules, which the framework can also consult for layouts this class does not know.
 */
package com.zendara.android.sellercommonlib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zendara.android.sellercommonlib.databinding.ActivityWaybillModifyPicBindingImpl;
import com.zendara.android.sellercommonlib.databinding.AdapterItemGridBindingImpl;
import com.zendara.android.sellercommonlib.databinding.LayoutExceptionBillItemBindingImpl;
import com.zendara.android.sellercommonlib.databinding.LayoutWalletUnloadAdvanceBindingImpl;
import com.zendara.android.sellercommonlib.databinding.SellerActivityAddRouteBindingImpl;
import com.zendara.android.sellercommonlib.databinding.SellerActivityAllTaskBindingImpl;
import com.zendara.android.sellercommonlib.databinding.SellerActivityApplyPayBindingImpl;
import com.zendara.android.sellercommonlib.databinding.SellerActivityApplyPayOilBindingImpl;
import com.zendara.android.sellercommonlib.databinding.SellerActivityApplyPaySuccessBindingImpl;
import com.zendara.android.sellercommonlib.databinding.SellerActivityApplyPaySureBindingImpl;
import com.zendara.android.sellercommonlib.databinding.SellerActivityBlacklistBindingImpl;
import com.zendara.android.sellercommonlib.databinding.SellerActivityCapitalChangeBindingImpl;
import com.zendara.android.sellercommonlib.databinding.SellerActivityCapitalListRefreshBindingImpl;
import com.zendara.android.sellercommonlib.databinding.SellerActivityCompanyWalletBindingImpl;
import com.zendara.android.sellercommonlib.databinding.SellerActivityDataBoard2BindingImpl;
import com.zendara.android.sellercommonlib.databinding.SellerActivityDataBoardBindingImpl;
import com.zendara.android.sellercommonlib.databinding.SellerActivityDriverDetailBindingImpl;
import com.zendara.android.sellercommonlib.databinding.SellerActivityExceptionBillBindingImpl;
import com.zendara.android.sellercommonlib.databinding.SellerActivityExceptionTypeBindingImpl;
import com.zendara.android.sellercommonlib.databinding.SellerActivityExceptionWaybillBindingImpl;
import com.zendara.android.sellercommonlib.databinding.SellerActivityLogoutBindingImpl;
import com.zendara.android.sellercommonlib.databinding.SellerActivityPayApplyBindingImpl;
import com.zendara.android.sellercommonlib.databinding.SellerActivityPayApplyDetailBindingImpl;
import com.zendara.android.sellercommonlib.databinding.SellerActivityPaymentRecordBindingImpl;
import com.zendara.android.sellercommonlib.databinding.SellerActivityPaymentRecordDetailBindingImpl;
import com.zendara.android.sellercommonlib.databinding.SellerActivityPlanBindingImpl;
import com.zendara.android.sellercommonlib.databinding.SellerActivityPublishChooseBindingImpl;
import com.zendara.android.sellercommonlib.databinding.SellerActivityUsedAddressBindingImpl;
import com.zendara.android.sellercommonlib.databinding.SellerDataBoardDetailBindingImpl;
import com.zendara.android.sellercommonlib.databinding.SellerItemAdapterAccountBankBindingImpl;
import com.zendara.android.sellercommonlib.databinding.SellerItemAdapterCompanyBankBindingImpl;
import com.zendara.android.sellercommonlib.databinding.SellerItemAdapterCompanyWalletBindingImpl;
import com.zendara.android.sellercommonlib.databinding.SellerItemBackDetailBindingImpl;
import com.zendara.android.sellercommonlib.databinding.SellerItemMessageCapitalChangeAdapterBindingImpl;
import com.zendara.android.sellercommonlib.databinding.SellerItemMessageDriverApplyAdapterBindingImpl;
import com.zendara.android.sellercommonlib.databinding.SellerLayoutBaseActivityTitleBindingImpl;
import com.zendara.android.sellercommonlib.databinding.SellerLayoutChangeTabFourBindingImpl;
import com.zendara.android.sellercommonlib.databinding.SellerLayoutChangeTabThreeBindingImpl;
import com.zendara.android.sellercommonlib.databinding.SellerLayoutFilterBindingImpl;
import com.zendara.android.sellercommonlib.databinding.SellerLayoutMenuPaymentRecordBindingImpl;
import com.zendara.android.sellercommonlib.databinding.SellerLayoutPayAccountItemBindingImpl;
import com.zendara.android.sellercommonlib.databinding.SellerLayoutPopSelectCarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stateless apart from static tables filled once in static initialisers, so instances can be
 * created freely and share all lookup data. The numeric constants below are local numbers, not
 * resource ids; resource ids come from the library's R.layout class and are translated through
 * INTERNAL_LAYOUT_ID_LOOKUP.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because INTERNAL_LAYOUT_ID_LOOKUP returns 0 for a resource id
   * it does not hold, and getDataBinder treats anything not above 0 as "not mine". Every constant
   * must stay unique and positive: a duplicate would clash as a switch case label, and 0 or a
   * negative value would be skipped by the greater-than-zero check.
   */
  private static final int LAYOUT_ACTIVITYWAYBILLMODIFYPIC = 1;

  private static final int LAYOUT_ADAPTERITEMGRID = 2;

  private static final int LAYOUT_LAYOUTEXCEPTIONBILLITEM = 3;

  private static final int LAYOUT_LAYOUTWALLETUNLOADADVANCE = 4;

  private static final int LAYOUT_SELLERACTIVITYADDROUTE = 5;

  private static final int LAYOUT_SELLERACTIVITYALLTASK = 6;

  private static final int LAYOUT_SELLERACTIVITYAPPLYPAY = 7;

  private static final int LAYOUT_SELLERACTIVITYAPPLYPAYOIL = 8;

  private static final int LAYOUT_SELLERACTIVITYAPPLYPAYSUCCESS = 9;

  private static final int LAYOUT_SELLERACTIVITYAPPLYPAYSURE = 10;

  private static final int LAYOUT_SELLERACTIVITYBLACKLIST = 11;

  private static final int LAYOUT_SELLERACTIVITYCAPITALCHANGE = 12;

  private static final int LAYOUT_SELLERACTIVITYCAPITALLISTREFRESH = 13;

  private static final int LAYOUT_SELLERACTIVITYCOMPANYWALLET = 14;

  /**
   * Data board and its second variant are two separate layouts with their own local numbers, 15
   * and 16, their own tags and their own binding classes; neither reuses the other's entry.
   */
  private static final int LAYOUT_SELLERACTIVITYDATABOARD = 15;

  private static final int LAYOUT_SELLERACTIVITYDATABOARD2 = 16;

  private static final int LAYOUT_SELLERACTIVITYDRIVERDETAIL = 17;

  private static final int LAYOUT_SELLERACTIVITYEXCEPTIONBILL = 18;

  private static final int LAYOUT_SELLERACTIVITYEXCEPTIONTYPE = 19;

  private static final int LAYOUT_SELLERACTIVITYEXCEPTIONWAYBILL = 20;

  private static final int LAYOUT_SELLERACTIVITYLOGOUT = 21;

  private static final int LAYOUT_SELLERACTIVITYPAYAPPLY = 22;

  private static final int LAYOUT_SELLERACTIVITYPAYAPPLYDETAIL = 23;

  private static final int LAYOUT_SELLERACTIVITYPAYMENTRECORD = 24;

  private static final int LAYOUT_SELLERACTIVITYPAYMENTRECORDDETAIL = 25;

  private static final int LAYOUT_SELLERACTIVITYPLAN = 26;

  private static final int LAYOUT_SELLERACTIVITYPUBLISHCHOOSE = 27;

  private static final int LAYOUT_SELLERACTIVITYUSEDADDRESS = 28;

  private static final int LAYOUT_SELLERDATABOARDDETAIL = 29;

  private static final int LAYOUT_SELLERITEMADAPTERACCOUNTBANK = 30;

  private static final int LAYOUT_SELLERITEMADAPTERCOMPANYBANK = 31;

  private static final int LAYOUT_SELLERITEMADAPTERCOMPANYWALLET = 32;

  private static final int LAYOUT_SELLERITEMBACKDETAIL = 33;

  private static final int LAYOUT_SELLERITEMMESSAGECAPITALCHANGEADAPTER = 34;

  private static final int LAYOUT_SELLERITEMMESSAGEDRIVERAPPLYADAPTER = 35;

  private static final int LAYOUT_SELLERLAYOUTBASEACTIVITYTITLE = 36;

  private static final int LAYOUT_SELLERLAYOUTCHANGETABFOUR = 37;

  private static final int LAYOUT_SELLERLAYOUTCHANGETABTHREE = 38;

  private static final int LAYOUT_SELLERLAYOUTFILTER = 39;

  private static final int LAYOUT_SELLERLAYOUTMENUPAYMENTRECORD = 40;

  private static final int LAYOUT_SELLERLAYOUTPAYACCOUNTITEM = 41;

  /**
   * Highest local number; the table below is sized for exactly these 42 entries, so a new layout
   * needs a new constant here, a put in the static block, a case in getDataBinder and a tag entry
   * in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_SELLERLAYOUTPOPSELECTCAR = 42;

  /**
   * Translates an R.layout resource id into the local number used by the switch in getDataBinder.
   * The capacity of 42 only presizes the array; extra puts still work but would grow it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(42);

  static {
    // Each put pairs one resource id with its local constant. If a layout were left out here,
    // getDataBinder would get 0 for it and return null even though a matching case exists below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zendara.android.sellercommonlib.R.layout.activity_waybill_modify_pic, LAYOUT_ACTIVITYWAYBILLMODIFYPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zendara.android.sellercommonlib.R.layout.adapter_item_grid, LAYOUT_ADAPTERITEMGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zendara.android.sellercommonlib.R.layout.layout_exception_bill_item, LAYOUT_LAYOUTEXCEPTIONBILLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zendara.android.sellercommonlib.R.layout.layout_wallet_unload_advance, LAYOUT_LAYOUTWALLETUNLOADADVANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zendara.android.sellercommonlib.R.layout.seller_activity_add_route, LAYOUT_SELLERACTIVITYADDROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zendara.android.sellercommonlib.R.layout.seller_activity_all_task, LAYOUT_SELLERACTIVITYALLTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zendara.android.sellercommonlib.R.layout.seller_activity_apply_pay, LAYOUT_SELLERACTIVITYAPPLYPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zendara.android.sellercommonlib.R.layout.seller_activity_apply_pay_oil, LAYOUT_SELLERACTIVITYAPPLYPAYOIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zendara.android.sellercommonlib.R.layout.seller_activity_apply_pay_success, LAYOUT_SELLERACTIVITYAPPLYPAYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zendara.android.sellercommonlib.R.layout.seller_activity_apply_pay_sure, LAYOUT_SELLERACTIVITYAPPLYPAYSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zendara.android.sellercommonlib.R.layout.seller_activity_blacklist, LAYOUT_SELLERACTIVITYBLACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zendara.android.sellercommonlib.R.layout.seller_activity_capital_change, LAYOUT_SELLERACTIVITYCAPITALCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zendara.android.sellercommonlib.R.layout.seller_activity_capital_list_refresh, LAYOUT_SELLERACTIVITYCAPITALLISTREFRESH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zendara.android.sellercommonlib.R.layout.seller_activity_company_wallet, LAYOUT_SELLERACTIVITYCOMPANYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zendara.android.sellercommonlib.R.layout.seller_activity_data_board, LAYOUT_SELLERACTIVITYDATABOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zendara.android.sellercommonlib.R.layout.seller_activity_data_board2, LAYOUT_SELLERACTIVITYDATABOARD2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zendara.android.sellercommonlib.R.layout.seller_activity_driver_detail, LAYOUT_SELLERACTIVITYDRIVERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zendara.android.sellercommonlib.R.layout.seller_activity_exception_bill, LAYOUT_SELLERACTIVITYEXCEPTIONBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zendara.android.sellercommonlib.R.layout.seller_activity_exception_type, LAYOUT_SELLERACTIVITYEXCEPTIONTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zendara.android.sellercommonlib.R.layout.seller_activity_exception_waybill, LAYOUT_SELLERACTIVITYEXCEPTIONWAYBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zendara.android.sellercommonlib.R.layout.seller_activity_logout, LAYOUT_SELLERACTIVITYLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zendara.android.sellercommonlib.R.layout.seller_activity_pay_apply, LAYOUT_SELLERACTIVITYPAYAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zendara.android.sellercommonlib.R.layout.seller_activity_pay_apply_detail, LAYOUT_SELLERACTIVITYPAYAPPLYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zendara.android.sellercommonlib.R.layout.seller_activity_payment_record, LAYOUT_SELLERACTIVITYPAYMENTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zendara.android.sellercommonlib.R.layout.seller_activity_payment_record_detail, LAYOUT_SELLERACTIVITYPAYMENTRECORDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zendara.android.sellercommonlib.R.layout.seller_activity_plan, LAYOUT_SELLERACTIVITYPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zendara.android.sellercommonlib.R.layout.seller_activity_publish_choose, LAYOUT_SELLERACTIVITYPUBLISHCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zendara.android.sellercommonlib.R.layout.seller_activity_used_address, LAYOUT_SELLERACTIVITYUSEDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail, LAYOUT_SELLERDATABOARDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zendara.android.sellercommonlib.R.layout.seller_item_adapter_account_bank, LAYOUT_SELLERITEMADAPTERACCOUNTBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zendara.android.sellercommonlib.R.layout.seller_item_adapter_company_bank, LAYOUT_SELLERITEMADAPTERCOMPANYBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zendara.android.sellercommonlib.R.layout.seller_item_adapter_company_wallet, LAYOUT_SELLERITEMADAPTERCOMPANYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zendara.android.sellercommonlib.R.layout.seller_item_back_detail, LAYOUT_SELLERITEMBACKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zendara.android.sellercommonlib.R.layout.seller_item_message_capital_change_adapter, LAYOUT_SELLERITEMMESSAGECAPITALCHANGEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zendara.android.sellercommonlib.R.layout.seller_item_message_driver_apply_adapter, LAYOUT_SELLERITEMMESSAGEDRIVERAPPLYADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zendara.android.sellercommonlib.R.layout.seller_layout_base_activity_title, LAYOUT_SELLERLAYOUTBASEACTIVITYTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zendara.android.sellercommonlib.R.layout.seller_layout_change_tab_four, LAYOUT_SELLERLAYOUTCHANGETABFOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zendara.android.sellercommonlib.R.layout.seller_layout_change_tab_three, LAYOUT_SELLERLAYOUTCHANGETABTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zendara.android.sellercommonlib.R.layout.seller_layout_filter, LAYOUT_SELLERLAYOUTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zendara.android.sellercommonlib.R.layout.seller_layout_menu_payment_record, LAYOUT_SELLERLAYOUTMENUPAYMENTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zendara.android.sellercommonlib.R.layout.seller_layout_pay_account_item, LAYOUT_SELLERLAYOUTPAYACCOUNTITEM);
    // Last of the 42 entries; after this block every local number 1–42 is reachable from exactly
    // one resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zendara.android.sellercommonlib.R.layout.seller_layout_pop_select_car, LAYOUT_SELLERLAYOUTPOPSELECTCAR);
  }

  /**
   * Builds the binding for a single root view. The layout resource id is first translated to a
   * local number; the view's tag must then equal the exact tag string for that layout, or an
   * exception is thrown. For R.layout.seller_activity_plan the lookup gives 26, case
   * LAYOUT_SELLERACTIVITYPLAN is taken, and a tag of "layout/seller_activity_plan_0" yields a new
   * SellerActivityPlanBindingImpl built from the component and view. A resource id not in the
   * table returns null so the framework can try another mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when the key is absent, which is why 0 stands for "layout not
    // handled here".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts are inspected; an unknown id skips straight to the null return without
    // touching the view, so a view with no tag is not an error in that case.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, and view must be non-null at this point
      // because getTag is called on it.
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag cannot be matched to a tag string, so this
      // is reported as a hard failure rather than by returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no default branch; it needs none because every value the lookup can return
      // above 0 is one of 1–42, and each has a case that either returns or throws.
      switch(localizedLayoutId) {
        // Each case follows one pattern: compare the tag to a single expected string with equals,
        // construct the binding on a match, otherwise throw naming the layout and echoing the tag
        // received.
        case  LAYOUT_ACTIVITYWAYBILLMODIFYPIC: {
          // The comparison is called on the string literal, so a tag that is not a String simply
          // fails equals and falls through to the exception instead of causing a cast error.
          if ("layout/activity_waybill_modify_pic_0".equals(tag)) {
            return new ActivityWaybillModifyPicBindingImpl(component, view);
          }
          // Throwing here rather than returning null stops the framework from silently trying
          // other mappers when the layout id is ours but the view came from a different layout.
          throw new IllegalArgumentException("The tag for activity_waybill_modify_pic is invalid. Received: " + tag);
        }
        // Same pattern as above; a tag of "layout/adapter_item_grid_1", for example, does not
        // equal "layout/adapter_item_grid_0" and so reaches the IllegalArgumentException.
        case  LAYOUT_ADAPTERITEMGRID: {
          if ("layout/adapter_item_grid_0".equals(tag)) {
            return new AdapterItemGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEXCEPTIONBILLITEM: {
          if ("layout/layout_exception_bill_item_0".equals(tag)) {
            return new LayoutExceptionBillItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_exception_bill_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWALLETUNLOADADVANCE: {
          if ("layout/layout_wallet_unload_advance_0".equals(tag)) {
            return new LayoutWalletUnloadAdvanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_wallet_unload_advance is invalid. Received: " + tag);
        }
        case  LAYOUT_SELLERACTIVITYADDROUTE: {
          if ("layout/seller_activity_add_route_0".equals(tag)) {
            return new SellerActivityAddRouteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seller_activity_add_route is invalid. Received: " + tag);
        }
        case  LAYOUT_SELLERACTIVITYALLTASK: {
          if ("layout/seller_activity_all_task_0".equals(tag)) {
            return new SellerActivityAllTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seller_activity_all_task is invalid. Received: " + tag);
        }
        case  LAYOUT_SELLERACTIVITYAPPLYPAY: {
          if ("layout/seller_activity_apply_pay_0".equals(tag)) {
            return new SellerActivityApplyPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seller_activity_apply_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_SELLERACTIVITYAPPLYPAYOIL: {
          if ("layout/seller_activity_apply_pay_oil_0".equals(tag)) {
            return new SellerActivityApplyPayOilBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seller_activity_apply_pay_oil is invalid. Received: " + tag);
        }
        case  LAYOUT_SELLERACTIVITYAPPLYPAYSUCCESS: {
          if ("layout/seller_activity_apply_pay_success_0".equals(tag)) {
            return new SellerActivityApplyPaySuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seller_activity_apply_pay_success is invalid. Received: " + tag);
        }
        case  LAYOUT_SELLERACTIVITYAPPLYPAYSURE: {
          if ("layout/seller_activity_apply_pay_sure_0".equals(tag)) {
            return new SellerActivityApplyPaySureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seller_activity_apply_pay_sure is invalid. Received: " + tag);
        }
        case  LAYOUT_SELLERACTIVITYBLACKLIST: {
          if ("layout/seller_activity_blacklist_0".equals(tag)) {
            return new SellerActivityBlacklistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seller_activity_blacklist is invalid. Received: " + tag);
        }
        case  LAYOUT_SELLERACTIVITYCAPITALCHANGE: {
          if ("layout/seller_activity_capital_change_0".equals(tag)) {
            return new SellerActivityCapitalChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seller_activity_capital_change is invalid. Received: " + tag);
        }
        case  LAYOUT_SELLERACTIVITYCAPITALLISTREFRESH: {
          if ("layout/seller_activity_capital_list_refresh_0".equals(tag)) {
            return new SellerActivityCapitalListRefreshBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seller_activity_capital_list_refresh is invalid. Received: " + tag);
        }
        case  LAYOUT_SELLERACTIVITYCOMPANYWALLET: {
          if ("layout/seller_activity_company_wallet_0".equals(tag)) {
            return new SellerActivityCompanyWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seller_activity_company_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_SELLERACTIVITYDATABOARD: {
          if ("layout/seller_activity_data_board_0".equals(tag)) {
            return new SellerActivityDataBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seller_activity_data_board is invalid. Received: " + tag);
        }
        // Distinct from the data board case above: the tag must end in "data_board2_0", so a view
        // inflated from seller_activity_data_board passed with this layout id is rejected.
        case  LAYOUT_SELLERACTIVITYDATABOARD2: {
          if ("layout/seller_activity_data_board2_0".equals(tag)) {
            return new SellerActivityDataBoard2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seller_activity_data_board2 is invalid. Received: " + tag);
        }
        case  LAYOUT_SELLERACTIVITYDRIVERDETAIL: {
          if ("layout/seller_activity_driver_detail_0".equals(tag)) {
            return new SellerActivityDriverDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seller_activity_driver_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_SELLERACTIVITYEXCEPTIONBILL: {
          if ("layout/seller_activity_exception_bill_0".equals(tag)) {
            return new SellerActivityExceptionBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seller_activity_exception_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_SELLERACTIVITYEXCEPTIONTYPE: {
          if ("layout/seller_activity_exception_type_0".equals(tag)) {
            return new SellerActivityExceptionTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seller_activity_exception_type is invalid. Received: " + tag);
        }
        case  LAYOUT_SELLERACTIVITYEXCEPTIONWAYBILL: {
          if ("layout/seller_activity_exception_waybill_0".equals(tag)) {
            return new SellerActivityExceptionWaybillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seller_activity_exception_waybill is invalid. Received: " + tag);
        }
        case  LAYOUT_SELLERACTIVITYLOGOUT: {
          if ("layout/seller_activity_logout_0".equals(tag)) {
            return new SellerActivityLogoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seller_activity_logout is invalid. Received: " + tag);
        }
        case  LAYOUT_SELLERACTIVITYPAYAPPLY: {
          if ("layout/seller_activity_pay_apply_0".equals(tag)) {
            return new SellerActivityPayApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seller_activity_pay_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_SELLERACTIVITYPAYAPPLYDETAIL: {
          if ("layout/seller_activity_pay_apply_detail_0".equals(tag)) {
            return new SellerActivityPayApplyDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seller_activity_pay_apply_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_SELLERACTIVITYPAYMENTRECORD: {
          if ("layout/seller_activity_payment_record_0".equals(tag)) {
            return new SellerActivityPaymentRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seller_activity_payment_record is invalid. Received: " + tag);
        }
        case  LAYOUT_SELLERACTIVITYPAYMENTRECORDDETAIL: {
          if ("layout/seller_activity_payment_record_detail_0".equals(tag)) {
            return new SellerActivityPaymentRecordDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seller_activity_payment_record_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_SELLERACTIVITYPLAN: {
          if ("layout/seller_activity_plan_0".equals(tag)) {
            return new SellerActivityPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seller_activity_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_SELLERACTIVITYPUBLISHCHOOSE: {
          if ("layout/seller_activity_publish_choose_0".equals(tag)) {
            return new SellerActivityPublishChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seller_activity_publish_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_SELLERACTIVITYUSEDADDRESS: {
          if ("layout/seller_activity_used_address_0".equals(tag)) {
            return new SellerActivityUsedAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seller_activity_used_address is invalid. Received: " + tag);
        }
        // This layout's name lacks the "activity" and "item" parts of its neighbours, so its tag
        // is "layout/seller_data_board_detail_0"; the tag string must be kept exactly in step with
        // the entry in InnerLayoutIdLookup.
        case  LAYOUT_SELLERDATABOARDDETAIL: {
          if ("layout/seller_data_board_detail_0".equals(tag)) {
            return new SellerDataBoardDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seller_data_board_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_SELLERITEMADAPTERACCOUNTBANK: {
          if ("layout/seller_item_adapter_account_bank_0".equals(tag)) {
            return new SellerItemAdapterAccountBankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seller_item_adapter_account_bank is invalid. Received: " + tag);
        }
        case  LAYOUT_SELLERITEMADAPTERCOMPANYBANK: {
          if ("layout/seller_item_adapter_company_bank_0".equals(tag)) {
            return new SellerItemAdapterCompanyBankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seller_item_adapter_company_bank is invalid. Received: " + tag);
        }
        case  LAYOUT_SELLERITEMADAPTERCOMPANYWALLET: {
          if ("layout/seller_item_adapter_company_wallet_0".equals(tag)) {
            return new SellerItemAdapterCompanyWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seller_item_adapter_company_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_SELLERITEMBACKDETAIL: {
          if ("layout/seller_item_back_detail_0".equals(tag)) {
            return new SellerItemBackDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seller_item_back_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_SELLERITEMMESSAGECAPITALCHANGEADAPTER: {
          if ("layout/seller_item_message_capital_change_adapter_0".equals(tag)) {
            return new SellerItemMessageCapitalChangeAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seller_item_message_capital_change_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_SELLERITEMMESSAGEDRIVERAPPLYADAPTER: {
          if ("layout/seller_item_message_driver_apply_adapter_0".equals(tag)) {
            return new SellerItemMessageDriverApplyAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seller_item_message_driver_apply_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_SELLERLAYOUTBASEACTIVITYTITLE: {
          if ("layout/seller_layout_base_activity_title_0".equals(tag)) {
            return new SellerLayoutBaseActivityTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seller_layout_base_activity_title is invalid. Received: " + tag);
        }
        case  LAYOUT_SELLERLAYOUTCHANGETABFOUR: {
          if ("layout/seller_layout_change_tab_four_0".equals(tag)) {
            return new SellerLayoutChangeTabFourBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seller_layout_change_tab_four is invalid. Received: " + tag);
        }
        case  LAYOUT_SELLERLAYOUTCHANGETABTHREE: {
          if ("layout/seller_layout_change_tab_three_0".equals(tag)) {
            return new SellerLayoutChangeTabThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seller_layout_change_tab_three is invalid. Received: " + tag);
        }
        case  LAYOUT_SELLERLAYOUTFILTER: {
          if ("layout/seller_layout_filter_0".equals(tag)) {
            return new SellerLayoutFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seller_layout_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_SELLERLAYOUTMENUPAYMENTRECORD: {
          if ("layout/seller_layout_menu_payment_record_0".equals(tag)) {
            return new SellerLayoutMenuPaymentRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seller_layout_menu_payment_record is invalid. Received: " + tag);
        }
        case  LAYOUT_SELLERLAYOUTPAYACCOUNTITEM: {
          if ("layout/seller_layout_pay_account_item_0".equals(tag)) {
            return new SellerLayoutPayAccountItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seller_layout_pay_account_item is invalid. Received: " + tag);
        }
        // Final case; values past 42 cannot arrive here because the lookup table holds no entry
        // producing them.
        case  LAYOUT_SELLERLAYOUTPOPSELECTCAR: {
          if ("layout/seller_layout_pop_select_car_0".equals(tag)) {
            return new SellerLayoutPopSelectCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seller_layout_pop_select_car is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every matched
    // case returns or throws.
    return null;
  }

  /**
   * Variant for a layout whose binding spans several root views. In the shown code it never
   * returns a binding: it returns null for a null or empty array, null for an unknown layout, and
   * null for a known layout whose first view has a tag, throwing only when that first view has no
   * tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before any lookup so views[0] below is never read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view method, with 0 meaning the layout id is not handled by
    // this mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, whether or not the layout id was recognised.
    return null;
  }

  /**
   * Inverse of the tag check: turns a tag string back into an R.layout resource id. For
   * "layout/adapter_item_grid_0" it returns R.layout.adapter_item_grid; for any tag not in the
   * table, including a near miss such as a different numeric suffix, it returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 directly, so the HashMap is never queried with a null key.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here is what first loads that nested class, so its
    // 42-entry map is only built when a tag lookup is actually needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds boxed Integers, so the null case must be handled before unboxing; a missing
    // key would otherwise throw NullPointerException on conversion to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name for a binding id from InnerBrLookup. Only ids 0 and 1 are held; SparseArray.get
   * returns null for any other id, and that null is passed straight back to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Like getLayoutId, this access triggers loading of the nested class, so the name table is
    // built on first use.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of modules this library depends on. A new list is built on every call,
   * holding three fresh mapper instances; the capacity of 3 matches the three adds, so the list
   * does not grow.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Mapper for the data binding library's base adapters module.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper from the commonlib module, placed under a different package from this class, so both
    // share the simple name DataBinderMapperImpl and must be written with their full package here.
    result.add(new com.zendara.android.commonlib.DataBinderMapperImpl());
    // Mapper from the popdialoglib module; removing any of these three lines would leave that
    // module's layouts to be found only if another mapper still reports it.
    result.add(new com.zendara.android.popdialoglib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the binding id to name table in its own nested class so the table is only created when
   * convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * Sized for its two entries; ids are keys and names are values.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is the "_all" entry the data binding library uses when a change affects every
      // property of an observable, so it must keep this id.
      sKeys.put(0, "_all");
      // Id 1 is the single variable name, "viewmodel", that bindings in this module refer to; a
      // second variable would need a new id and entry here.
      sKeys.put(1, "viewmodel");
    }
  }

  /**
   * Holds the tag string to resource id map in its own nested class so the map is only built when
   * getLayoutId first reads it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With HashMap's default load factor of 0.75, a requested capacity of 42 rounds up to 64
     * buckets with a resize threshold of 48, so all 42 entries go in without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(42);

    static {
      // Keys follow the form "layout/" plus the layout name plus "_0", and must be
      // character-for-character equal to the string tested in the matching getDataBinder case,
      // because both sides compare with exact string equality.
      sKeys.put("layout/activity_waybill_modify_pic_0", com.zendara.android.sellercommonlib.R.layout.activity_waybill_modify_pic);
      sKeys.put("layout/adapter_item_grid_0", com.zendara.android.sellercommonlib.R.layout.adapter_item_grid);
      sKeys.put("layout/layout_exception_bill_item_0", com.zendara.android.sellercommonlib.R.layout.layout_exception_bill_item);
      sKeys.put("layout/layout_wallet_unload_advance_0", com.zendara.android.sellercommonlib.R.layout.layout_wallet_unload_advance);
      sKeys.put("layout/seller_activity_add_route_0", com.zendara.android.sellercommonlib.R.layout.seller_activity_add_route);
      sKeys.put("layout/seller_activity_all_task_0", com.zendara.android.sellercommonlib.R.layout.seller_activity_all_task);
      sKeys.put("layout/seller_activity_apply_pay_0", com.zendara.android.sellercommonlib.R.layout.seller_activity_apply_pay);
      sKeys.put("layout/seller_activity_apply_pay_oil_0", com.zendara.android.sellercommonlib.R.layout.seller_activity_apply_pay_oil);
      sKeys.put("layout/seller_activity_apply_pay_success_0", com.zendara.android.sellercommonlib.R.layout.seller_activity_apply_pay_success);
      sKeys.put("layout/seller_activity_apply_pay_sure_0", com.zendara.android.sellercommonlib.R.layout.seller_activity_apply_pay_sure);
      sKeys.put("layout/seller_activity_blacklist_0", com.zendara.android.sellercommonlib.R.layout.seller_activity_blacklist);
      sKeys.put("layout/seller_activity_capital_change_0", com.zendara.android.sellercommonlib.R.layout.seller_activity_capital_change);
      sKeys.put("layout/seller_activity_capital_list_refresh_0", com.zendara.android.sellercommonlib.R.layout.seller_activity_capital_list_refresh);
      sKeys.put("layout/seller_activity_company_wallet_0", com.zendara.android.sellercommonlib.R.layout.seller_activity_company_wallet);
      sKeys.put("layout/seller_activity_data_board_0", com.zendara.android.sellercommonlib.R.layout.seller_activity_data_board);
      sKeys.put("layout/seller_activity_data_board2_0", com.zendara.android.sellercommonlib.R.layout.seller_activity_data_board2);
      sKeys.put("layout/seller_activity_driver_detail_0", com.zendara.android.sellercommonlib.R.layout.seller_activity_driver_detail);
      sKeys.put("layout/seller_activity_exception_bill_0", com.zendara.android.sellercommonlib.R.layout.seller_activity_exception_bill);
      sKeys.put("layout/seller_activity_exception_type_0", com.zendara.android.sellercommonlib.R.layout.seller_activity_exception_type);
      sKeys.put("layout/seller_activity_exception_waybill_0", com.zendara.android.sellercommonlib.R.layout.seller_activity_exception_waybill);
      sKeys.put("layout/seller_activity_logout_0", com.zendara.android.sellercommonlib.R.layout.seller_activity_logout);
      sKeys.put("layout/seller_activity_pay_apply_0", com.zendara.android.sellercommonlib.R.layout.seller_activity_pay_apply);
      sKeys.put("layout/seller_activity_pay_apply_detail_0", com.zendara.android.sellercommonlib.R.layout.seller_activity_pay_apply_detail);
      sKeys.put("layout/seller_activity_payment_record_0", com.zendara.android.sellercommonlib.R.layout.seller_activity_payment_record);
      sKeys.put("layout/seller_activity_payment_record_detail_0", com.zendara.android.sellercommonlib.R.layout.seller_activity_payment_record_detail);
      sKeys.put("layout/seller_activity_plan_0", com.zendara.android.sellercommonlib.R.layout.seller_activity_plan);
      sKeys.put("layout/seller_activity_publish_choose_0", com.zendara.android.sellercommonlib.R.layout.seller_activity_publish_choose);
      sKeys.put("layout/seller_activity_used_address_0", com.zendara.android.sellercommonlib.R.layout.seller_activity_used_address);
      sKeys.put("layout/seller_data_board_detail_0", com.zendara.android.sellercommonlib.R.layout.seller_data_board_detail);
      sKeys.put("layout/seller_item_adapter_account_bank_0", com.zendara.android.sellercommonlib.R.layout.seller_item_adapter_account_bank);
      sKeys.put("layout/seller_item_adapter_company_bank_0", com.zendara.android.sellercommonlib.R.layout.seller_item_adapter_company_bank);
      sKeys.put("layout/seller_item_adapter_company_wallet_0", com.zendara.android.sellercommonlib.R.layout.seller_item_adapter_company_wallet);
      sKeys.put("layout/seller_item_back_detail_0", com.zendara.android.sellercommonlib.R.layout.seller_item_back_detail);
      sKeys.put("layout/seller_item_message_capital_change_adapter_0", com.zendara.android.sellercommonlib.R.layout.seller_item_message_capital_change_adapter);
      sKeys.put("layout/seller_item_message_driver_apply_adapter_0", com.zendara.android.sellercommonlib.R.layout.seller_item_message_driver_apply_adapter);
      sKeys.put("layout/seller_layout_base_activity_title_0", com.zendara.android.sellercommonlib.R.layout.seller_layout_base_activity_title);
      sKeys.put("layout/seller_layout_change_tab_four_0", com.zendara.android.sellercommonlib.R.layout.seller_layout_change_tab_four);
      sKeys.put("layout/seller_layout_change_tab_three_0", com.zendara.android.sellercommonlib.R.layout.seller_layout_change_tab_three);
      sKeys.put("layout/seller_layout_filter_0", com.zendara.android.sellercommonlib.R.layout.seller_layout_filter);
      sKeys.put("layout/seller_layout_menu_payment_record_0", com.zendara.android.sellercommonlib.R.layout.seller_layout_menu_payment_record);
      sKeys.put("layout/seller_layout_pay_account_item_0", com.zendara.android.sellercommonlib.R.layout.seller_layout_pay_account_item);
      // Last of the 42 entries; every layout in INTERNAL_LAYOUT_ID_LOOKUP has exactly one tag
      // here, and a layout missing from this map would make getLayoutId return 0 for its tag even
      // though getDataBinder still accepts it.
      sKeys.put("layout/seller_layout_pop_select_car_0", com.zendara.android.sellercommonlib.R.layout.seller_layout_pop_select_car);
    }
  }
}
