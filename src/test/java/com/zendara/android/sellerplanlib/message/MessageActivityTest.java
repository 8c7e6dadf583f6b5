package com.zendara.android.sellerplanlib.message;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.zendara.android.seller.Jobs;
import com.zendara.android.sellerplanlib.R;
import com.zendara.android.sellerplanlib.message.capitalchange.CapitalChangeActivity;
import com.zendara.stubs.server.StandInServer;
import java.util.Collections;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The plan tab's message screen: kinds with unread counts; a kind opens its list, which reads its messages. */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {
  private static StandInServer server;

  @BeforeClass
  public static void startServer() throws Exception {
    server = StandInServer.start(0, "stubs/example-data.json");
    System.setProperty("seller.base.url", server.getBaseUrl());
  }

  @AfterClass
  public static void stopServer() {
    server.stop();
  }

  @Test
  public void kindOpensItsListAndReadingClearsItsCount() {
    Jobs.login();
    MessageActivity a = Jobs.open("/sellerplanlib/MessageActivity", Collections.emptyMap());
    Jobs.until(() -> Jobs.shows(a, "账户资金变动"));
    assertEquals("1", countOf(a, "账户资金变动"));
    Jobs.clickRow(a, "账户资金变动");
    CapitalChangeActivity list = Jobs.started();
    Jobs.until(() -> Jobs.shows(list, "Pay apply 5001 was paid."));
    Jobs.idle(300);
    MessageActivity again = Jobs.open("/sellerplanlib/MessageActivity", Collections.emptyMap());
    Jobs.until(() -> Jobs.shows(again, "接单申请"));
    assertEquals("", countOf(again, "账户资金变动"));
    assertEquals("1", countOf(again, "接单申请"));
  }

  /** The shown unread badge of the row titled so, "" when hidden. */
  private static String countOf(MessageActivity a, String title) {
    RecyclerView rv = a.findViewById(R.id.rv_message);
    for (int i = 0; i < rv.getChildCount(); i++) {
      View row = rv.getChildAt(i);
      TextView t = row.findViewById(R.id.tv_msg_title);
      if (t != null && title.contentEquals(t.getText())) {
        TextView c = row.findViewById(R.id.tv_msg_count);
        return c.getVisibility() == View.VISIBLE ? c.getText().toString() : "";
      }
    }
    throw new AssertionError("no row " + title);
  }
}
