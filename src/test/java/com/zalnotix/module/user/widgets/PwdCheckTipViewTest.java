/*
 * Checks the password-rule view by giving it strings through updateInfo and reading back its
 * length, letter and digit flags. Each call replaces the flags from the previous string, so one
 * view can serve several cases in turn.
 */
package com.zalnotix.module.user.widgets;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The password rules a new password is checked against while it is typed (8 to 20, a letter, a digit). */
@RunWith(RobolectricTestRunner.class)
public class PwdCheckTipViewTest {

  /**
   * Wraps the Robolectric application in the app's theme and passes no attribute set.
   */
  private PwdCheckTipView newView() {
    return new PwdCheckTipView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
        com.zalnotix.mobile.R.style.AppTheme), null);
  }

  @Test
  public void lettersAndDigitsOfRightLengthPassEveryRule() {
    PwdCheckTipView view = newView();
    view.updateInfo("abc12345");
    assertTrue(view.getLengthValid());
    assertTrue(view.getLetterValid());
    assertTrue(view.getNumberValid());
  }

  @Test
  public void eachRuleFailsOnItsOwn() {
    PwdCheckTipView view = newView();
    view.updateInfo("abcdefgh");
    assertTrue(view.getLetterValid());
    assertFalse(view.getNumberValid());

    // This string has twenty-one characters, one past the upper bound of 20, so the length rule
    // fails even though letters and digits are present.
    view.updateInfo("a1b2c3d4e5f6g7h8i9j0k");
    assertFalse(view.getLengthValid());

    // Seven digits are one short of 8 and contain no letter, yet the digit rule still holds.
    view.updateInfo("1234567");
    assertFalse(view.getLengthValid());
    assertFalse(view.getLetterValid());
    assertTrue(view.getNumberValid());
  }
}
