package com.zendara.android.sellermainlib.business.waybill.inner;

import static com.zendara.android.sellermainlib.Launcher.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.zendara.android.commonlib.utils.EventBusUtil;
import com.zendara.android.seller.Jobs;
import com.zendara.android.seller.StandInTest;
import com.zendara.android.sellercommonlib.bean.ChangePoundOrderDTOBean;
import com.zendara.android.sellercommonlib.bean.WayBillBean;
import com.zendara.android.sellercommonlib.events.ApplyPayEvent;
import com.zendara.android.sellermainlib.Launcher;
import com.zendara.android.sellermainlib.R;
import com.zendara.android.sellermainlib.business.main.MainActivity;
import com.zendara.android.sellermelib.business.payapply.PayApplyActivity;
import com.zendara.android.sellerorderlib.business.orderdetail.OrderDetailActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The waybill tab: a row opens its waybill wherever it is tapped; its apply for payment: a signed waybill's row, the amount entered, then the apply in 我的 > 运费申请. */
@RunWith(RobolectricTestRunner.class)
public class WayBillFragmentTest extends StandInTest {
  @Test
  public void rowApplyShowsInThePayApplyListWithTheAmountEntered() {
    MainActivity main = Launcher.codeLogin();
    tap(main, R.id.rb_main_waybill);
    Jobs.until(() -> Jobs.shows(main, "W202412100001"));
    // a row spans the list: a tap at its right end, away from its texts, opens its detail
    View first = row(main, "W202412100001");
    RecyclerView rows = (RecyclerView) first.getParent();
    Jobs.idle(510);
    Jobs.tapAt(rows, rows.getWidth() - 2, first.getTop() + first.getHeight() / 2f);
    OrderDetailActivity detail = Jobs.started();
    Jobs.until(() -> Jobs.shows(detail, "W202412100001"));

    tap(Launcher.find(main, "已签收"));
    Jobs.until(() -> Jobs.shows(main, "W202412100006") && !Jobs.shows(main, "W202412100001"));
    tap(row(main, "W202412100006").findViewById(R.id.tv_ask));

    Jobs.until(() -> Jobs.inWindowsShown(R.id.et_pop_pay_apply_fare));
    // the waybill's freight 2479.50, nothing paid yet
    assertEquals("本次最多可申请2479.5元", ((TextView) Jobs.inWindows(R.id.tv_pop_pay_appy_fare_max)).getText().toString());
    ((TextView) Jobs.inWindows(R.id.et_pop_pay_apply_fare)).setText("1234.56");
    Jobs.clickInWindows(R.id.tv_pop_pay_apply_sure);
    Jobs.until(() -> "申请付款成功".equals(Jobs.toast()));

    tap(main, R.id.rb_main_me);
    tap(main, R.id.rl_mine_pay);
    PayApplyActivity list = Jobs.started();
    Jobs.until(() -> Jobs.shows(list, "W202412100006") && Jobs.shows(list, "1,234.56"));
  }

  /** An apply of another list (the search screen posts its applies as type "1") reaches this tab too; this tab's own apply is still sent. */
  @Test
  public void applyIsSentAfterAnotherListsApply() {
    MainActivity main = Launcher.codeLogin();
    signedRow(main);
    EventBusUtil.getInstance().postSticky(new ApplyPayEvent("306", "100", "1", "150.00"));
    Jobs.idle(100);
    ShadowToast.reset();
    tap(row(main, "W202412100006").findViewById(R.id.tv_ask));
    Jobs.until(() -> Jobs.inWindowsShown(R.id.et_pop_pay_apply_fare));
    ((TextView) Jobs.inWindows(R.id.et_pop_pay_apply_fare)).setText("100");
    Jobs.clickInWindows(R.id.tv_pop_pay_apply_sure);
    Jobs.until(() -> "申请付款成功".equals(Jobs.toast()));
  }

  /** A row the list reuses, bound first to a finished waybill, then to one awaiting its sign, offers 申请付款 again. */
  @Test
  public void rowReboundFromFinishedToAwaitingSignOffersPayApply() {
    RecyclerView.ViewHolder holder = signedRow(Launcher.codeLogin());
    View row = holder.itemView;
    WayBillAdapter adapter = (WayBillAdapter) holder.getBindingAdapter();
    WayBillBean.ListBean bill = adapter.getData().get(holder.getBindingAdapterPosition());
    bill.setStatus("6"); // 已完成
    adapter.onBindViewHolder(holder, holder.getBindingAdapterPosition());
    bill.setStatus("4"); // 待签收
    adapter.onBindViewHolder(holder, holder.getBindingAdapterPosition());
    View apply = row.findViewById(R.id.tv_ask);
    assertTrue(apply.isShown() && apply.isEnabled());
  }

  /** A signed waybill at high risk offers no 重新签收: the risk rule keeps the sign button disabled. */
  @Test
  public void signedWaybillAtHighRiskOffersNoResign() {
    RecyclerView.ViewHolder holder = signedRow(Launcher.codeLogin());
    View row = holder.itemView;
    WayBillAdapter adapter = (WayBillAdapter) holder.getBindingAdapter();
    adapter.getData().get(holder.getBindingAdapterPosition()).setRiskControlStatus(1); // 高风险
    adapter.onBindViewHolder(holder, holder.getBindingAdapterPosition());
    assertFalse(row.findViewById(R.id.tv_sign).isEnabled());
  }

  /** A row the list reuses, bound first as a waybill that offers 修改 (re-audit) or 修改磅单 (spot check), then as one that doesn't (待接单, 已取消), shows neither. */
  @Test
  public void rowReboundToAStateWithoutModifyShowsNoModify() {
    MainActivity main = Launcher.codeLogin();
    tap(main, R.id.rb_main_waybill);
    Jobs.until(() -> Jobs.shows(main, "W202412100001"));
    RecyclerView rows = (RecyclerView) row(main, "W202412100001").getParent();
    WayBillAdapter adapter = (WayBillAdapter) rows.getAdapter();
    String[][] cases = {{"W202412100007", "1"}, {"W202412100008", "7"}}; // 修改 then 待接单, 修改磅单 then 已取消
    int[] buttons = {R.id.tv_modify, R.id.tv_modify_pound};
    for (int i = 0; i < 2; i++) {
      int at = 0;
      while (!cases[i][0].equals(adapter.getData().get(at).getOrderNo())) at++;
      rows.scrollToPosition(at);
      Jobs.idle(100);
      RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(at);
      View modify = holder.itemView.findViewById(buttons[i]);
      assertTrue(modify.isShown());
      adapter.getData().get(at).setStatus(cases[i][1]);
      adapter.onBindViewHolder(holder, at);
      assertFalse(holder.itemView.findViewById(R.id.tv_modify).isShown() || holder.itemView.findViewById(R.id.tv_modify_pound).isShown());
    }
  }

  /** A row's waybill with a pound change under review keeps it through a parcel, as when it travels in an Intent or a saved state. */
  @Test
  public void waybillKeepsItsPoundChangeThroughAParcel() {
    RecyclerView.ViewHolder holder = signedRow(Launcher.codeLogin());
    WayBillBean.ListBean bill = ((WayBillAdapter) holder.getBindingAdapter()).getData().get(holder.getBindingAdapterPosition());
    ChangePoundOrderDTOBean change = new ChangePoundOrderDTOBean();
    change.setChangeStatus(1); // a pound change committed, as the commit leaves it
    bill.setChangePoundOrderDTO(change);
    Parcel parcel = Parcel.obtain();
    bill.writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    ChangePoundOrderDTOBean restored = WayBillBean.ListBean.CREATOR.createFromParcel(parcel).getChangePoundOrderDTO();
    assertEquals(1, restored == null ? 0 : restored.getChangeStatus());
  }

  /** The holder of W202412100006's row in the waybill tab's 已签收 list. */
  private static RecyclerView.ViewHolder signedRow(MainActivity main) {
    tap(main, R.id.rb_main_waybill);
    tap(Launcher.find(main, "已签收"));
    Jobs.until(() -> Jobs.shows(main, "W202412100006"));
    View row = row(main, "W202412100006");
    return ((RecyclerView) row.getParent()).getChildViewHolder(row);
  }

  /** The list row that shows a waybill's number. */
  private static View row(MainActivity main, String orderNo) {
    View row = Launcher.find(main, orderNo);
    while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
    return row;
  }
}
