/*
 * Stores and applies the app's light or dark choice and its keep-screen-on preference through
 * KeyValueStore, under the keys "zalnotix_theme" and "screen_always_on". getTheme reads the stored
 * mode. When nothing is stored, it falls back to the system's current night setting on API 29+ and
 * to light below that. setTheme saves the mode, keeps it in themeMode and pushes it to
 * AppCompatDelegate, and also to UiModeManager on API 31+. refreshResources then forces one
 * activity's Resources to match. The keep-screen-on state is cached in keepScreenOnFlag, which
 * switchKeepScreenOn writes and setKeepScreenOn loads lazily.
 */
package com.zalnotix.module.base.utils

import android.app.Activity
import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import com.zalnotix.module.base.BaseApplication
import com.gyf.immersionbar.ImmersionBar
import app.util.KeyValueStore

/**
 * 主题切换工具
 */
class ThemeUtils {
    companion object {
        /**
         * Three states: -1 means not yet read from storage, 1 keep the screen on, 0 don't.
         */
        private var keepScreenOnFlag = -1

        /**
         * 默认主题
         */
        fun setDefaultTheme(context: Context) {
            // Saves the value again and updates themeMode, because it goes through setTheme.
            setTheme(context, getTheme())
        }

        /**
         * 當前是否是夜晚模式
         */
        fun isNight() = getTheme() == AppCompatDelegate.MODE_NIGHT_YES

        // 最近一次通过 setTheme 设置的主题，未设置时为 -2
        private var themeMode = -2

        /**
         * 當前是否是夜晚模式
         */
        fun isNightNew() = themeMode == AppCompatDelegate.MODE_NIGHT_YES

        /**
         * 环境设置自动跟随系统的处理在什么系统上
         */
        fun isSupportFollowOS() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

        /**
         * Same API 29 check as isSupportFollowOS.
         */
        fun isSupport() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

        /**
         * 获取主题
         */
        fun getTheme(): Int {
            //系统不支持就默认亮色
            return if (isSupportFollowOS()) {
                // Masks uiMode to its night bits, e.g. 0x21 and 0x30 gives 0x20, which is
                // UI_MODE_NIGHT_YES and so MODE_NIGHT_YES.
                val sysTheme = if ((BaseApplication.instance.resources.configuration.uiMode
                    and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
                )
                    AppCompatDelegate.MODE_NIGHT_YES
                else
                    AppCompatDelegate.MODE_NIGHT_NO
                // The system mode is only the default; once setTheme has stored a value, that
                // value wins even if the system setting later changes.
                KeyValueStore.getIntValue(sysTheme, "zalnotix_theme", false)
            } else
                KeyValueStore.getIntValue(
                    AppCompatDelegate.MODE_NIGHT_NO,
                    "zalnotix_theme",
                    false
                )
        }

        /**
         * 获取是否保持常亮
         */
        fun isKeepScreenOn(): Boolean {
            // Read from storage on every call; setKeepScreenOn uses the cached flag instead.
            return KeyValueStore.getBooleanFlag("screen_always_on", false)
        }

        /**
         * 获取当前系统是亮色还是夜晚
         */
        fun isSystemNightMode(context: Context): Boolean {
            //获取系统Dark主题是否开启。true为开启。
            val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
            // Reads UiModeManager rather than the Resources configuration that getTheme uses, so
            // MODE_NIGHT_AUTO or MODE_NIGHT_CUSTOM give false.
            return uiModeManager.nightMode == UiModeManager.MODE_NIGHT_YES
        }

        /**
         * 设置主题 只接受亮色或夜晚模式
         * 1.保存主题
         * 2.设置系统的夜晚模式
         */
        fun setTheme(context: Context, type: Int) {
            // Any other value, such as MODE_NIGHT_FOLLOW_SYSTEM, is ignored: nothing is stored,
            // applied or cached.
            if (type == AppCompatDelegate.MODE_NIGHT_YES || type == AppCompatDelegate.MODE_NIGHT_NO) {
                // isNightNew reads only this value, so it stays false (themeMode -2) until
                // setTheme runs in this process.
                themeMode = type
                KeyValueStore.putInt(type, "zalnotix_theme", false)
                val switchTo = if (type == AppCompatDelegate.MODE_NIGHT_YES)
                    AppCompatDelegate.MODE_NIGHT_YES
                else
                    AppCompatDelegate.MODE_NIGHT_NO

                // Applies to AppCompat activities that are already running, not only to new ones.
                AppCompatDelegate.setDefaultNightMode(switchTo)

                //api31 及以上同时设置应用的夜晚模式
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // AppCompat and UiModeManager use different constants, so the mode is mapped
                    // rather than passed through.
                    val sysState = if (switchTo == AppCompatDelegate.MODE_NIGHT_YES)
                        UiModeManager.MODE_NIGHT_YES else
                        UiModeManager.MODE_NIGHT_NO
                    val uiModeManager =
                        context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
                    uiModeManager.setApplicationNightMode(sysState)
                }
            }
        }

        /**
         * 设置资源管理器
         */
        fun refreshResources(ay: Activity?) {
            ay ?: return
            // Uses the stored mode from getTheme, not themeMode.
            if (isNight()) setUiMode(ay, Configuration.UI_MODE_NIGHT_YES)
            else setUiMode(ay, Configuration.UI_MODE_NIGHT_NO)
        }

        /**
         * 改变夜晚模式
         */
        private fun setUiMode(ay: Activity, uiModel: Int) {
            //设置相关的资源
            val configuration = Configuration(ay.resources.configuration)
            // Clears only the night bits and keeps the type bits, e.g. 0x21 becomes 0x01, then OR
            // with UI_MODE_NIGHT_NO (0x10) gives 0x11.
            configuration.uiMode = configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()
            configuration.uiMode = uiModel or configuration.uiMode
            // Changes the activity's Resources in place without recreating it; null keeps the
            // current display metrics.
            ay.resources.updateConfiguration(configuration, null)
        }

        /**
         * 设置是否保持屏幕常亮
         */
        fun switchKeepScreenOn(window: Window?, alwaysKeepOn: Boolean) {
            // The cache is set first so that later setKeepScreenOn calls skip the storage read.
            keepScreenOnFlag = if (alwaysKeepOn) 1 else 0

            KeyValueStore.putBoolean("screen_always_on", alwaysKeepOn, false)
            // With a null window the preference is still saved, but nothing is applied.
            if (alwaysKeepOn) window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            else window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        fun setKeepScreenOn(win: Window?) {
            if (keepScreenOnFlag == -1)
                keepScreenOnFlag = if (isKeepScreenOn()) 1 else 0
            // Only ever adds the flag; when the flag is 0 it leaves the window alone, so use
            // setKeepScreenOff to clear it.
            if (keepScreenOnFlag == 1)
                win?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        fun setKeepScreenOff(win: Window?) {
            // Clears only the window flag; the cache and the stored value stay as they are, so the
            // next setKeepScreenOn adds it back if enabled.
            win?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        /**
         * Java callers get overloads without the two defaulted trailing parameters.
         */
        @JvmOverloads
        fun setImmersiveUI(
            activity: Activity,
            enableKeyboard: Boolean,
            @ColorRes statusBarColorId: Int?,
            @ColorRes navigationBarColorId: Int?,
            fitsSystemWindows: Boolean = true,
            isDark: Boolean = !isNight()
        ) {
            val bar = ImmersionBar.with(activity)
            // 键盘适配，保持原有的键盘模式
            bar.keyboardEnable(enableKeyboard)
            // 状态栏与导航栏深色字体; where dark status bar fonts are unsupported (before MIUI 6 and
            // Android O) the bar is dimmed with alpha 0.2 instead
            bar.statusBarDarkFont(isDark, 0.2f)
            // By default the icons are dark when the stored theme is light.
            bar.navigationBarDarkIcon(isDark)
            // Null ids leave that bar's colour untouched.
            statusBarColorId?.let { bar.statusBarColor(it) }
            navigationBarColorId?.let { bar.navigationBarColor(it) }
            //填充
            bar.fitsSystemWindows(fitsSystemWindows)
            // None of the settings above take effect until init.
            bar.init()
        }
    }
}
