/*
 * Shows and changes the app theme and the keep-screen-on option. initView marks the light or dark
 * label from ThemeUtils.isNight(), sets the switch to the stored keep-screen-on state and writes
 * enter_screen_always_on, which hides the theme row's dot in SettingsActivity. Tapping either
 * theme icon or label calls ThemeUtils.setTheme, and a configuration change rebuilds the screen
 * with recreate().
 */
package com.zalnotix.module.user.setting

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import com.zalnotix.module.base.ui.activity.BaseVBActivity
import com.zalnotix.module.base.utils.ThemeUtils
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.trade.gpt.CheckedChangeDispatcher
import com.zalnotix.module.user.R
import com.zalnotix.module.user.databinding.ActivitySwitchThemeBinding
import app.util.AppUtils
import app.util.KeyValueStore

class SwitchThemeActivity : BaseVBActivity<ActivitySwitchThemeBinding>() {
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, SwitchThemeActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initData() {}

    override fun initListener() {
        binding?.run {
            themeLightIcon.setOnClickListener(this@SwitchThemeActivity)
            themeLightText.setOnClickListener(this@SwitchThemeActivity)
            themeDarkIcon.setOnClickListener(this@SwitchThemeActivity)
            themeDarkText.setOnClickListener(this@SwitchThemeActivity)
            alwaysOnSwitch.setOnCheckedChangeListener(CheckedChangeDispatcher(this@SwitchThemeActivity, 2))
        }
    }

    override fun initView() {
        UiUtils.mirrorViewIfRtl(binding?.themeDarkIcon)
        UiUtils.mirrorViewIfRtl(binding?.themeLightIcon)
        val isNight = ThemeUtils.isNight()
        binding?.themeLightText?.isSelected = !isNight
        binding?.themeDarkText?.isSelected = isNight
        // The flag is written on every open, not only the first, and nothing in this screen sets
        // it back to false.
        KeyValueStore.putBoolean(
            "enter_screen_always_on",
            true,
            false
        )
        binding?.alwaysOnSwitch?.setCheckedImmediatelyNoEvent(ThemeUtils.isKeepScreenOn())
    }

    override fun onClick(view: View?) {
        if (view == null || AppUtils.isWithinInterval(1000L)) return
        when (view.id) {
            // 1 selects light and 2 selects dark, matching SettingsActivity, which labels the row
            // light when getTheme() returns 1.
            R.id.ivThemeLight, R.id.tvThemeLight -> {
                ThemeUtils.setTheme(this, 1)
            }
            R.id.ivThemeDark, R.id.tvThemeDark -> {
                ThemeUtils.setTheme(this, 2)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebuilding makes the views reload their resources for the new configuration, such as the
        // night mode after a theme change.
        recreate()
    }
}
