package com.zalnotix.module.user.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDelegate;

import com.zalnotix.module.base.utils.ThemeUtils;
import com.zalnotix.module.user.databinding.ActivitySwitchThemeBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.AppUtils;

/** Theme setting: a finger's tap on the dark or light label or image applies that night mode; the light label starts selected; the keep-screen-on switch sets the window flag. */
@RunWith(RobolectricTestRunner.class)
public class SwitchThemeActivityTest {

    @Test
    public void tappingALabelAppliesItsTheme() {
        SwitchThemeActivity activity = Robolectric.buildActivity(SwitchThemeActivity.class).setup().get();
        ActivitySwitchThemeBinding binding = activity.getBinding();
        assertTrue(binding.themeLightText.isSelected());
        assertFalse(binding.themeDarkText.isSelected());

        AppUtils.lastClickTime = 0; // the app-wide one-second click guard
        tap(binding.themeDarkText); // lands on the dark label, not on the light one
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        AppUtils.lastClickTime = 0;
        binding.themeLightIcon.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    /** A finger's tap at the middle of view, from its row: what lies on top there takes it. */
    private static void tap(View view) {
        ViewGroup row = (ViewGroup) view.getParent();
        float x = view.getLeft() + view.getWidth() / 2f;
        float y = view.getTop() + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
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
