package com.zalnotix.module.user.setting;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.ColorUtils;

import com.zalnotix.module.base.utils.ThemeUtils;
import com.zalnotix.module.user.R;
import com.zalnotix.module.user.databinding.ActivitySwitchThemeBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.util.AppUtils;

/** Theme setting: a finger on the dark label lands on it (not on the light one); tapping dark or light applies that night mode; the light label starts selected; the keep-screen-on switch sets the window flag; night mode draws the page dark. */
@RunWith(RobolectricTestRunner.class)
public class SwitchThemeActivityTest {

    @Test
    public void tappingALabelAppliesItsTheme() {
        SwitchThemeActivity activity = Robolectric.buildActivity(SwitchThemeActivity.class).setup().get();
        ActivitySwitchThemeBinding binding = activity.getBinding();
        assertTrue(binding.themeLightText.isSelected());
        assertFalse(binding.themeDarkText.isSelected());

        AppUtils.lastClickTime = 0; // the app-wide one-second click guard
        press(binding.themeDarkText); // a finger on the dark label presses it, not the light one
        assertTrue(binding.themeDarkText.isPressed());
        assertFalse(binding.themeLightText.isPressed() || binding.themeLightIcon.isPressed());
        binding.themeDarkText.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        AppUtils.lastClickTime = 0;
        binding.themeLightIcon.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    /** The page is drawn light, and dark with light text in night mode (this page's own, so that no other test's screens are recreated). */
    @Test
    public void darkThemeDrawsThePageDark() {
        ActivityController<SwitchThemeActivity> page = Robolectric.buildActivity(SwitchThemeActivity.class).setup();
        assertTrue(luminance(page.get(), true) > 0.9 && luminance(page.get(), false) < 0.1);
        page.get().getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        shadowOf(getMainLooper()).idle(); // AppCompat recreates the page in night mode
        assertTrue(luminance(page.get(), true) < 0.1 && luminance(page.get(), false) > 0.5);
    }

    private static double luminance(SwitchThemeActivity page, boolean background) {
        TextView label = page.findViewById(R.id.tvAlwaysOn);
        return ColorUtils.calculateLuminance(background
                ? ((ColorDrawable) page.getWindow().getDecorView().getBackground()).getColor() : label.getCurrentTextColor());
    }

    /** A finger put down at the middle of view, from its row: what lies on top there takes it and shows pressed. */
    private static void press(View view) {
        ViewGroup row = (ViewGroup) view.getParent();
        float x = view.getLeft() + view.getWidth() / 2f;
        float y = view.getTop() + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    @Test
    public void keepScreenOnFollowsTheSwitch() {
        SwitchThemeActivity activity = Robolectric.buildActivity(SwitchThemeActivity.class).setup().get();
        ActivitySwitchThemeBinding binding = activity.getBinding();
        binding.alwaysOnSwitch.setPressed(true); // only the user's own toggle counts
        binding.alwaysOnSwitch.setChecked(true);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertTrue(ThemeUtils.Companion.isKeepScreenOn());

        binding.alwaysOnSwitch.setChecked(false);
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        assertFalse(ThemeUtils.Companion.isKeepScreenOn());
    }
}
