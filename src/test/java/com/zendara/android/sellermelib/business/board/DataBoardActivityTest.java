/*
 * Drives the data board screen under Robolectric and checks the figures it shows. Each test logs
 * in, opens the screen by its route and reads values through figure, which finds a card by id and
 * then the tv_data_detail text inside that card. One test picks another month in the wheel picker
 * popup and saves it. The other narrows the counts with the unload address filter. Every check
 * first waits with Jobs.until for a known value, so asserts run only after the screen's
 * asynchronous load has filled the cards.
 */
package com.zendara.android.sellermelib.business.board;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import com.byl.datepicker.wheelview.WheelView;
import com.zendara.android.seller.Jobs;
import com.zendara.android.seller.StandInTest;
import com.zendara.android.sellermelib.MeSteps;
import com.zendara.android.sellermelib.R;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The me tab's data board: the month card shows the figures the stand-in holds for the picked month; the board's counts follow its filter. */
@RunWith(RobolectricTestRunner.class)
public class DataBoardActivityTest extends StandInTest {
  /**
   * Every card holds a view with the same tv_data_detail id, so the lookup is scoped to the card
   * first. A lookup on the whole activity would return the first card's text for every card.
   */
  private static String figure(DataBoardActivity board, int card) {
    return String.valueOf(((TextView) board.findViewById(card).findViewById(R.id.tv_data_detail)).getText());
  }

  @Test
  public void monthCardShowsThePickedMonthsFigures() {
    Jobs.login();
    DataBoardActivity board = Jobs.open("/sellermelib/DataBoardActivity", null);
    // Waits until the first load has filled the cards. The later wait for 3200 can then only be
    // met by the load for the picked month.
    Jobs.until(() -> "0".equals(figure(board, R.id.fare_payed)) && "4".equals(figure(board, R.id.plan_go_on)));

    MeSteps.click(board, R.id.tv_data_board_month);
    ((WheelView) Jobs.inWindows(R.id.wv_year)).setCurrentItem(10 - (Calendar.getInstance().get(Calendar.YEAR) - 2024));
    ((WheelView) Jobs.inWindows(R.id.wv_month)).setCurrentItem(11);
    // Gives the wheels time to settle on the items just set before save reads them.
    Jobs.idle(600);
    Jobs.clickInWindows(R.id.tv_save);
    // Waits on the paid fare, then reads the other cards, which the same load fills.
    Jobs.until(() -> "3200".equals(figure(board, R.id.fare_payed)));
    assertEquals("3", figure(board, R.id.order_publish));
    assertEquals("2", figure(board, R.id.order_sign));
    assertEquals("1", figure(board, R.id.payed_order));
    assertEquals("2024年12月", String.valueOf(((TextView) board.findViewById(R.id.tv_data_board_month)).getText()));
  }

  @Test
  public void filterCountsTheWaybillsOfTheUnloadAddress() {
    Jobs.login();
    DataBoardActivity board = Jobs.open("/sellermelib/DataBoardActivity", null);
    // the stand-in's waybills: one waiting to load and one to be signed (to Tianjin), two to be signed, one signed and unpaid and one finished (to Baoding)
    Jobs.until(() -> "1".equals(figure(board, R.id.order_on_transport_not)));
    assertEquals("3", figure(board, R.id.order_on_sign));
    assertEquals("1", figure(board, R.id.order_pay_not));
    // Total weight over all six waybills. The Baoding filter below leaves 109.1, so the two
    // Tianjin waybills carry 174.1 - 109.1 = 65.0.
    assertEquals("174.1", figure(board, R.id.weight_load));

    MeSteps.click(board, R.id.tv_board_filter);
    ((TextView) board.findViewById(R.id.et_unload_addr_filter)).setText("Baoding");
    MeSteps.click(board, R.id.tv_confirm_filter);
    // Waiting for the waiting-to-load count to fall from 1 to 0 shows that the filtered load has
    // landed; the other filtered figures are read only after that.
    Jobs.until(() -> "0".equals(figure(board, R.id.order_on_transport_not)));
    assertEquals("2", figure(board, R.id.order_on_sign));
    assertEquals("1", figure(board, R.id.order_pay_not));
    assertEquals("109.1", figure(board, R.id.weight_load));
  }
}
