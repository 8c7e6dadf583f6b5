/*
 * Logs in and builds a UMessage whose body asks for a custom action with "custom" set to "01". It
 * hands that message straight to the click handler that PushAgent holds for the application. It
 * then expects the apply order list to start and show an applicant from the served data.
 */
package com.zendara.android.sellercommonlib.app;

import com.zendara.android.seller.Jobs;
import com.zendara.android.seller.StandInTest;
import com.zendara.android.sellerplanlib.message.msgapplyorder.MessageApplyOrderActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A clicked push as Umeng hands it to the handler the application sets: kind "01" opens the apply order list without extras. */
@RunWith(RobolectricTestRunner.class)
public class PushClickTest extends StandInTest {
  @Test
  public void applyOrderPushOpensItsList() throws Exception {
    Jobs.login();
    // The UMessage constructor parses this JSON. "custom" carries the kind the handler acts on,
    // and "after_open" marks the message as a custom action.
    UMessage msg = new UMessage(new JSONObject("{\"msg_id\":\"m1\",\"display_type\":\"notification\",\"body\":{\"after_open\":\"go_custom\",\"custom\":\"01\"}}"));
    ((UmengNotificationClickHandler) PushAgent.getInstance(RuntimeEnvironment.getApplication()).getNotificationClickHandler())
        .dealWithCustomAction(RuntimeEnvironment.getApplication(), msg);
    MessageApplyOrderActivity list = Jobs.started();
    // This text comes from the server's data, so seeing it shows the list loaded after opening
    // from the push.
    Jobs.until(() -> Jobs.shows(list, "Driver Zhang San applied"));
  }
}
