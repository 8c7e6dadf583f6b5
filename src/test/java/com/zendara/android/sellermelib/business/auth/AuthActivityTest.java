/*
 * Exercises the me tab's authentication screens, each opened by its route after Jobs.login:
 * person, company, activation, the admin change in two screens, and the validity picker. confirm
 * taps the screen's confirm button and waits for a given toast, so stepping through the missing
 * fields one by one checks the order of the screen's refusals. pick answers the gallery intent
 * with a file copied into the cache, standing in for the user's choice. After a submit, a fresh
 * Jobs.login reloads the company so its audit status can be read.
 */
package com.zendara.android.sellermelib.business.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import com.byl.datepicker.wheelview.WheelView;
import com.zendara.android.seller.Jobs;
import com.zendara.android.seller.StandInTest;
import com.zendara.android.sellercommonlib.utils.cache.UserCompanyUtil;
import com.zendara.android.sellermelib.MeSteps;
import com.zendara.android.sellermelib.R;
import com.zendara.android.sellermelib.business.auth.activate.ActivateActivity;
import com.zendara.android.sellermelib.business.auth.company.CompanyActivity;
import com.zendara.android.sellermelib.business.auth.modify.ManageModifyActivity;
import com.zendara.android.sellermelib.business.auth.person.PersonActivity;
import com.zendara.android.sellermelib.business.auth.phone.PhoneActivity;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The me tab's authentications: each one sent from its screen is stored, and empty required fields are refused. */
@RunWith(RobolectricTestRunner.class)
public class AuthActivityTest extends StandInTest {
  /** Picks a served picture from the gallery through the screen's photo popup. */
  private static void pick(Activity a, int button, String picture) throws Exception {
    // Opens the screen's photo popup; its btn_photo is the choice that starts the gallery.
    MeSteps.click(a, button);
    Jobs.clickInWindows(R.id.btn_photo);
    File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), picture);
    // Copied into the app's cache, because the result hands back a file URI.
    Files.copy(new File("stubs/files", picture).toPath(), f.toPath(), StandardCopyOption.REPLACE_EXISTING);
    // Answers the intent the gallery choice started with RESULT_OK and the file's URI, as a picker
    // would.
    shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    // Gives the picture's handling, such as reading an ID card, time to finish.
    Jobs.idle(1500);
  }

  private static void confirm(Activity a, String toast) {
    MeSteps.click(a, R.id.tv_confirm);
    Jobs.until(() -> toast.equals(Jobs.toast()));
  }

  private static String text(Activity a, int id) {
    // String.valueOf turns a null text into "null" instead of failing, so a failed check shows
    // what was there.
    return String.valueOf(((TextView) a.findViewById(id)).getText());
  }

  @Test
  public void personalCertificationReadsTheCardAndIsSent() throws Exception {
    Jobs.login();
    PersonActivity a = Jobs.open("/sellermelib/PersonActivity", null);
    // The phone shown is the signed-in user's.
    assertEquals("13800000001", text(a, R.id.tv_phone_num));
    // Confirming with nothing uploaded is refused, with the front of the card named first.
    confirm(a, "请上传身份证人像页");
    pick(a, R.id.tv_face_camera, "auth-id-front.png");
    // Reading the front of the card fills the name field.
    Jobs.until(() -> "Li Ming".equals(text(a, R.id.et_id_card_top_content)));
    confirm(a, "请上传身份证国徽页");
    pick(a, R.id.tv_back_camera, "auth-id-back.png");
    // Reading the back fills the validity range.
    Jobs.until(() -> "2015/03/01-2035/03/01".equals(text(a, R.id.tv_idcard_time_select)));
    confirm(a, "提交成功");
    // A successful submit closes the screen.
    assertTrue(a.isFinishing());
  }

  @Test
  public void companyCertificationTakesTheFoundCompany() {
    Jobs.login();
    CompanyActivity a = Jobs.open("/sellermelib/CompanyActivity", null);
    confirm(a, "请搜索要添加的企业信息");
    EditText search = a.findViewById(R.id.et_id_card_top_content);
    search.setText("Example Trading Co.");
    // The keyboard's search action starts the company search; no button is tapped.
    search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    // The found company fills the code and name fields.
    Jobs.until(() -> "91110000MA00000001".equals(text(a, R.id.tv_company_code)));
    assertEquals("Wang Fang", text(a, R.id.tv_company_name));
    confirm(a, "请填写法人身份证号");
    ((EditText) a.findViewById(R.id.et_id_card_person)).setText("110101199013011234");
    // The first number is refused by the screen's ID card check, and the second is accepted.
    confirm(a, "请填写正确的身份证号");
    ((EditText) a.findViewById(R.id.et_id_card_person)).setText("110101199001011237");
    confirm(a, "请选择客户类型");
    MeSteps.click(a, R.id.rl_net_transport);
    // A plain click, not confirm, because success shows a popup rather than a toast.
    MeSteps.click(a, R.id.tv_confirm);
    Jobs.until(() -> Jobs.inWindowsShown(R.id.tv_no_permission_pop_title));
    assertEquals("认证成功提示", ((TextView) Jobs.inWindows(R.id.tv_no_permission_pop_title)).getText().toString());
    Jobs.clickInWindows(R.id.tv_no_permission_pop_sure);
    // The popup's sure button closes the screen.
    assertTrue(a.isFinishing());
  }

  @Test
  public void activationIsSentForReview() throws Exception {
    Jobs.login();
    ActivateActivity a = Jobs.open("/sellermelib/ActivateActivity", null);
    // The company and the ID card come prefilled from the logged-in user's data.
    assertEquals("Example Freight Co.", text(a, R.id.tv_company_success_name));
    assertEquals("110101199001011234", text(a, R.id.tv_manage_success_idcard));
    confirm(a, "请上传授权书");
    pick(a, R.id.tv_camera, "auth-license.png");
    confirm(a, "提交成功，等待审核");

    // Reloads the company after the submit; activeAuditStatus then reads 0.
    Jobs.login();
    assertEquals(0, UserCompanyUtil.getUserCompany().activeAuditStatus);
  }

  @Test
  public void adminChangeChecksTheNewPhoneAndIsSentForReview() throws Exception {
    Jobs.login();
    PhoneActivity phone = Jobs.open("/sellermelib/PhoneActivity", null);
    assertEquals("13800000001", text(phone, R.id.tv_old_phone));
    MeSteps.click(phone, R.id.tv_get_code);
    // Each refusal toast is shown at once, so the toast is read without waiting.
    assertEquals("请输入手机号", Jobs.toast());
    ((EditText) phone.findViewById(R.id.et_phone)).setText("1390000");
    MeSteps.click(phone, R.id.tv_get_code);
    assertEquals("请输入正确的手机号", Jobs.toast());
    ((EditText) phone.findViewById(R.id.et_phone)).setText("13900000009");
    MeSteps.click(phone, R.id.tv_get_code);
    // A valid phone gets its code sent, which is a server call and is waited for.
    Jobs.until(() -> "验证码发送成功".equals(Jobs.toast()));
    confirm(phone, "请输入验证码");
    ((EditText) phone.findViewById(R.id.et_phone_code)).setText("1111");
    // A wrong code is refused; 1234, the data's code, is accepted next.
    confirm(phone, "验证码错误");
    ((EditText) phone.findViewById(R.id.et_phone_code)).setText("1234");
    MeSteps.click(phone, R.id.tv_confirm);
    // The phone step finishes and starts ManageModifyActivity, which Jobs.started returns.
    Jobs.until(phone::isFinishing);

    ManageModifyActivity modify = Jobs.started();
    // The toast text is asserted exactly as the screen shows it.
    confirm(modify, "请上授权书");
    pick(modify, R.id.tv_camera, "auth-license.png");
    confirm(modify, "请上传身份证人像页");
    pick(modify, R.id.tv_face_camera, "auth-id-front.png");
    // Both sides of the card are uploaded before confirming, and the name read from the front is
    // awaited.
    pick(modify, R.id.tv_back_camera, "auth-id-back.png");
    Jobs.until(() -> "Li Ming".equals(text(modify, R.id.et_id_card_top_content)));
    confirm(modify, "操作成功，等待审核");

    Jobs.login();
    // changeAdminAuditStatus reads 0 after the change is sent.
    assertEquals(0, UserCompanyUtil.getUserCompany().changeAdminAuditStatus);
  }

  @Test
  public void validityInAShorterMonthEndsOnItsLastDay() {
    Jobs.login();
    ManageModifyActivity modify = Jobs.open("/sellermelib/ManageModifyActivity", null);
    MeSteps.click(modify, R.id.tv_idcard_time_select);
    // A year not divisible by 4 is never a leap year, so its February has 28 days. If next year is
    // divisible by 4, the year after it is used.
    int now = Calendar.getInstance().get(Calendar.YEAR), year = now + 1;
    while (year % 4 == 0) year++;
    ((WheelView) Jobs.inWindows(R.id.wv_year)).setCurrentItem(year - now);
    ((WheelView) Jobs.inWindows(R.id.wl_day)).setCurrentItem(30);
    WheelView months = (WheelView) Jobs.inWindows(R.id.wl_month);
    months.setCurrentItem(2);
    long t = SystemClock.uptimeMillis();
    float y = months.getHeight() / 2f;
    // A real drag, down, move and up, moves the month wheel a quarter of its height from item 2 to
    // an earlier month. The assertion expects that month to be February.
    months.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
    months.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, y + months.getHeight() / 4f, 0));
    months.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, y + months.getHeight() / 4f, 0));
    // Lets the wheel settle and clears the 500 ms tap guard before the popup's confirm.
    Jobs.idle(600);
    Jobs.clickInWindows(R.id.tv_confirm);
    // The range's end is written as year.02.28 followed by a dash, showing the day was cut down to
    // February's last day.
    assertEquals(year + ".02.28-", text(modify, R.id.tv_idcard_time_select));
  }
}
