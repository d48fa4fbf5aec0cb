package com.zalnotix.module.user.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatDelegate;

import com.zalnotix.module.user.databinding.ActivitySwitchThemeBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.AppUtils;

/** Theme setting: tapping dark or light applies that night mode; the light label starts selected. */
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
}
