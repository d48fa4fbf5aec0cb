package com.zalnotix.module.user.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDelegate;

import com.zalnotix.module.base.utils.ThemeUtils;
import com.zalnotix.module.user.databinding.ActivitySwitchThemeBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.AppUtils;

/** Theme setting: tapping dark or light applies that night mode; the light label starts selected; the keep-screen-on switch sets the window flag. */
@RunWith(RobolectricTestRunner.class)
public class SwitchThemeActivityTest {

    @Test
    public void tappingALabelAppliesItsTheme() {
        SwitchThemeActivity activity = Robolectric.buildActivity(SwitchThemeActivity.class).setup().get();
        ActivitySwitchThemeBinding binding = activity.getBinding();
        assertTrue(binding.themeLightText.isSelected());
        assertFalse(binding.themeDarkText.isSelected());

        AppUtils.lastClickTime = 0; // the app-wide one-second click guard
        binding.themeDarkText.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        AppUtils.lastClickTime = 0;
        binding.themeLightIcon.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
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
