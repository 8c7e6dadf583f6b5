/*
 * Opens the operator picker the way the route form does, with a signer list and the from extra,
 * and checks what confirming hands back: the result code and the extra names and sizes of the
 * result lists. One case starts with no signers and taps an operator; the other starts with a
 * route's two signers and only confirms.
 */
package com.zendara.android.sellerplanlib.assignoperator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import com.zendara.android.seller.Jobs;
import com.zendara.android.seller.StandInTest;
import com.zendara.android.sellercommonlib.bean.RouteSignerBean;
import com.zendara.android.sellerplanlib.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The operator choice keeps the first operator and adds a tapped one; confirming hands both back. */
@RunWith(RobolectricTestRunner.class)
public class AssignOperatorActivityTest extends StandInTest {
  @Test
  public void tappedOperatorIsAssignedWithTheFirst() {
    Jobs.login();
    Map<String, Object> m = new HashMap<>(); // as AddRouteActivity opens it, with no signers yet
    m.put("signers", new ArrayList<RouteSignerBean>());
    m.put("from", "添加线路");
    AssignOperatorActivity a = Jobs.open("/sellerplanlib/AssignOperatorActivity", m);
    Jobs.until(() -> Jobs.shows(a, "Chen Jie"));
    Jobs.clickRow(a, "Chen Jie");
    // After a single tap the right-hand count reads 2, because Li Ming, the first operator, is
    // already counted as chosen alongside Chen Jie.
    assertEquals("2", ((TextView) a.findViewById(R.id.tv_right_one)).getText().toString());
    a.findViewById(R.id.tv_right_two).performClick();
    // tv_right_two confirms. It sets result code 10012 and returns both names, first operator
    // first, under the signers extra.
    assertEquals(10012, shadowOf(a).getResultCode());
    ArrayList<RouteSignerBean> signers = shadowOf(a).getResultIntent().getParcelableArrayListExtra("signers");
    assertEquals(2, signers.size());
    assertEquals("Li Ming", signers.get(0).getName());
    assertEquals("Chen Jie", signers.get(1).getName());
  }

  @Test
  public void confirmingKeepsTheRoutesSigners() {
    Jobs.login();
    ArrayList<RouteSignerBean> route = new ArrayList<>(); // as AddRouteActivity opens it for a route with two signers
    route.add(new RouteSignerBean("1", "Li Ming", "13800000001"));
    route.add(new RouteSignerBean("2", "Chen Jie", "13800000002"));
    Map<String, Object> m = new HashMap<>();
    m.put("signers", route);
    m.put("from", "添加线路");
    AssignOperatorActivity a = Jobs.open("/sellerplanlib/AssignOperatorActivity", m);
    Jobs.until(() -> Jobs.shows(a, "Chen Jie"));
    a.findViewById(R.id.tv_right_two).performClick();
    // When two signers are passed in, this case reads the receivers extra, and that extra holds
    // both of them.
    ArrayList<RouteSignerBean> receivers = shadowOf(a).getResultIntent().getParcelableArrayListExtra("receivers");
    assertEquals(2, receivers.size());
  }
}
