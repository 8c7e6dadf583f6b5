/*
 * Drives the settings screen's phone change end to end under Robolectric. A first face verify,
 * made before any result is queued for the face SDK, is refused, and no phone field is offered.
 * Once WbCloudFaceVerifySdk is given a passing result, the new number and SMS code replace the
 * shown phone. The test then logs in with the new number through UserCommonModel.commonLogin. The
 * listener stores the TokenBean in a one-element array, and the test waits on that array.
 */
package com.zendara.android.sellermelib.business.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.widget.EditText;
import android.widget.TextView;
import cc.solrevel.android.netlib.dto.ErrorData;
import cc.solrevel.android.netlib.listeners.OnModelListener;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.zendara.android.commonlib.base.BasePresenter;
import com.zendara.android.commonlib.bean.TokenBean;
import com.zendara.android.commonlib.model.UserCommonModel;
import com.zendara.android.seller.Jobs;
import com.zendara.android.seller.StandInTest;
import com.zendara.android.sellercommonlib.app.SellerApplication;
import com.zendara.android.sellermelib.MeSteps;
import com.zendara.android.sellermelib.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings: a new phone is set only after a passed face verify and an SMS code, and then logs in. */
@RunWith(RobolectricTestRunner.class)
public class SetActivityTest extends StandInTest {
  /**
   * Reads the text of a view found by id among the open windows, such as popups. It returns a
   * String so assertEquals compares content rather than CharSequence instances.
   */
  private static String shown(int id) {
    return String.valueOf(((TextView) Jobs.inWindows(id)).getText());
  }

  @Test
  public void newPhoneNeedsAPassedFaceVerifyAndLogsIn() {
    Jobs.login();
    SetActivity set = Jobs.open("/sellermelib/SetActivity", null);
    // The logged-in account's phone shows grouped as 3-4-4 digits.
    assertEquals("138 0000 0001", String.valueOf(((TextView) set.findViewById(R.id.tv_set_phone)).getText()));

    MeSteps.click(set, R.id.rl_set_phone);
    // The face consent popup must be showing before its agree button can be clicked.
    Jobs.until(() -> Jobs.inWindowsShown(R.id.btn_face_pop_agree));
    Jobs.clickInWindows(R.id.btn_face_pop_agree);
    Jobs.until(() -> Jobs.inWindowsShown(R.id.tv_no_permission_pop_content));
    // With no result queued, the verify fails, the refusal popup shows, and the phone entry below
    // is not offered.
    assertEquals("人脸验证未通过，请重新发起验证", shown(R.id.tv_no_permission_pop_content));
    assertFalse(Jobs.inWindowsShown(R.id.et_phone));
    Jobs.clickInWindows(R.id.tv_no_permission_pop_sure);

    // Queues a passing result for the next verify, so the second attempt goes on to the phone
    // entry.
    WbCloudFaceVerifySdk.getInstance().setNextResult(new WbFaceVerifyResult(true, null));
    MeSteps.click(set, R.id.rl_set_phone);
    Jobs.until(() -> Jobs.inWindowsShown(R.id.btn_face_pop_agree));
    Jobs.clickInWindows(R.id.btn_face_pop_agree);
    Jobs.until(() -> Jobs.inWindowsShown(R.id.et_phone));
    ((EditText) Jobs.inWindows(R.id.et_phone)).setText("13900000009");
    Jobs.idle(600);
    Jobs.clickInWindows(R.id.btn_code);
    Jobs.until(() -> "发送成功".equals(Jobs.toast()));
    ((EditText) Jobs.inWindows(R.id.piv_passwd_4)).setText("1234");
    // No submit is clicked after the four-digit code is entered. The test waits until the settings
    // row shows the new number, 13900000009, grouped as "139 0000 0009".
    Jobs.until(() -> "139 0000 0009".equals(String.valueOf(((TextView) set.findViewById(R.id.tv_set_phone)).getText())));

    // A one-element array is used because the anonymous listener cannot assign a local variable
    // but can fill an array slot.
    TokenBean[] token = new TokenBean[1];
    // A bare presenter with an empty init, used only to construct UserCommonModel.
    new UserCommonModel(new BasePresenter<Object>() {
      @Override protected void init() {}
    }).commonLogin(SellerApplication.getInstance(), new OnModelListener<TokenBean>() {
      @Override public void onStart() {}
      @Override public void onNext(TokenBean t) { token[0] = t; }
      // Either error callback throws AssertionError with the server's message, so a refused login
      // fails the test.
      @Override public void onError(ErrorData e) { throw new AssertionError(e.getMsg()); }
      @Override public void onLogin(ErrorData e) { throw new AssertionError(e.getMsg()); }
      @Override public void onCompleted() {}
    }, "13900000009", "1234", 1, 1);
    Jobs.until(() -> token[0] != null);
    // A non-null access token confirms the login used the new number and the code just entered.
    assertNotNull(token[0].getAccessToken());
  }
}
