/*
 * Opens WeightPopupWindow with a type and, for amounts, the amount hint. It types keys one at a
 * time and presses save, whose listener writes value/type into saved. Amounts keep two decimals
 * and drop letters. Quantities keep three decimals and refuse an empty or zero value, while an
 * amount of zero is saved.
 */
package com.zendara.android.popdialoglib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The weight/amount editor as the sign screen opens it: the money filter, and save refusing an empty or zero quantity. */
@RunWith(RobolectricTestRunner.class)
public class WeightPopupWindowTest {
  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
  private String saved;

  private WeightPopupWindow open(int type, boolean amount) {
    WeightPopupWindow pop = new WeightPopupWindow(activity, type);
    pop.setOutsideTouch(false);
    // Only the amount windows, types 5 and 6 here, get this hint.
    if (amount) pop.setEdHint("请输入金额");
    pop.setTextUnit("t");
    // saved stays null until a save is accepted.
    pop.setOnSaveClickListener((value, t) -> saved = value + "/" + t);
    pop.showBottom();
    shadowOf(Looper.getMainLooper()).idle();
    return pop;
  }

  private static void type(WeightPopupWindow pop, String keys) {
    EditText field = pop.getContentView().findViewById(R.id.et_goods_weight);
    // Appending one character at a time lets the input filter judge each key, as with typing.
    for (char c : keys.toCharArray()) field.append(String.valueOf(c));
  }

  private static void save(WeightPopupWindow pop) {
    pop.getContentView().findViewById(R.id.tv_goods_weight_pop_save).performClick();
  }

  @Test
  public void amountTakesAtMostTwoDecimalsAndDigitsOnly() {
    WeightPopupWindow pop = open(5, true);
    type(pop, "12.3a45");
    save(pop);
    // In "12.3a45" the letter is dropped and the 5 would be a third decimal, so 12.34 is saved
    // with type 5.
    assertEquals("12.34/5", saved);
  }

  @Test
  public void emptyOrZeroQuantityIsRefusedButZeroAmountIsTaken() {
    WeightPopupWindow quantity = open(1, false);
    save(quantity);
    assertEquals("请填写签收量", ShadowToast.getTextOfLatestToast());
    type(quantity, "0");
    save(quantity);
    // A quantity of zero is refused like an empty one, so nothing is saved.
    assertNull(saved);

    WeightPopupWindow amount = open(6, true);
    type(amount, "0");
    save(amount);
    assertEquals("0/6", saved);
  }

  @Test
  public void quantityKeepsThreeDecimals() {
    WeightPopupWindow pop = open(2, false);
    type(pop, "1.23456");
    save(pop);
    // "1.23456" is held to three decimals, so 1.234 is saved with type 2.
    assertEquals("1.234/2", saved);
  }
}
