/*
 * Opens each listed screen in both night modes, walks its window's view tree and collects every
 * visible, enabled, non-blank TextView that fails the contrast check. Every failure across all
 * screens and modes is gathered before the single assertion, so one run reports them all.
 */
package com.zalnotix.mobile;

import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.ColorUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** In dark and in light mode, each shown word of these screens stands out from the fill behind it (a contrast of 2.5:1 at least). */
@RunWith(RobolectricTestRunner.class)
public class ScreensReadTest {

  /**
   * Loaded by name through Class.forName, so a moved or renamed screen fails only when the test
   * runs.
   */
  private static final String[] SCREENS = {
      "com.zalnotix.module.trade.position.view.OpenPositionActivity",
      "com.zalnotix.module.user.login.view.LoginActivity",
      "com.zalnotix.module.user.setting.security.view.SecuritySettingActivity",
      "com.zalnotix.module.user.setting.notifications.view.NotificationManagerActivity",
      "com.zalnotix.module.trade.market.view.TradeSettingActivity"
  };

  @Test
  public void everyWordReadsInDarkAndLight() throws Exception {
    List<String> faults = new ArrayList<>();
    for (int mode : new int[] {AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.MODE_NIGHT_NO}) {
      for (String name : SCREENS) {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the night mode is changed.
        ActivityController<? extends AppCompatActivity> screen = Robolectric.buildActivity(Class.forName(name).asSubclass(AppCompatActivity.class)).setup();
        screen.get().getDelegate().setLocalNightMode(mode); // this screen's own, so that no other test's screens are recreated
        ShadowLooper.idleMainLooper(); // AppCompat recreates the screen in that mode
        check(screen.get().getWindow().getDecorView(), name + " " + mode, faults);
      }
    }
    assertTrue(faults.toString(), faults.isEmpty());
  }

  private static void check(View view, String screen, List<String> faults) {
    // Returning here also skips every child, since a hidden parent hides its whole subtree.
    if (view.getVisibility() != View.VISIBLE) return;
    if (view instanceof TextView && view.isEnabled() && ((TextView) view).getText().toString().trim().length() > 0) {
      TextView words = (TextView) view;
      int fill = fillBehind(words);
      // The text colour may be translucent, so it is first laid over the fill; white at half alpha
      // over black, for example, becomes a mid grey, and the contrast is then measured between
      // that grey and black.
      double contrast = ColorUtils.calculateContrast(ColorUtils.compositeColors(words.getCurrentTextColor(), fill), fill);
      if (contrast < 2.5) faults.add(screen + " '" + words.getText() + "' " + contrast);
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) check(((ViewGroup) view).getChildAt(i), screen, faults);
  }

  /** The first opaque fill of the view or a parent (the window's own background at the end). */
  private static int fillBehind(View view) {
    // The walk climbs while the parent is a View; the decor view's parent is not, which ends the
    // loop.
    for (View at = view; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
      // getCurrent picks the drawable for the view's present state, as with a state list.
      Drawable fill = at.getBackground() == null ? null : at.getBackground().getCurrent();
      int color = fill instanceof ColorDrawable ? ((ColorDrawable) fill).getColor()
          : fill instanceof GradientDrawable && ((GradientDrawable) fill).getColor() != null
              ? ((GradientDrawable) fill).getColor().getColorForState(at.getDrawableState(), 0) : 0;
      // An alpha above 200 counts as opaque, and the alpha is then forced to full; 0xE0FFFFFF, for
      // example, is treated as 0xFFFFFFFF.
      if (Color.alpha(color) > 200) return color | 0xFF000000;
    }
    // With no opaque fill anywhere up the tree, black is assumed.
    return Color.BLACK;
  }
}
