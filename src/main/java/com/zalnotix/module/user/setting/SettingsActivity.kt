/*
 * Builds the settings screen. initView fills each row's label and visibility from the saved
 * language, the theme, the cache size, the login state and the app mode. loadResume recomputes the
 * red dots from KeyValueStore flags each time it runs. onClick sends every registered row through
 * one throttled handler to sub-screens, login, cache clearing, logout or an app-mode switch.
 * Several rows write an "enter_*" flag when tapped, and that flag clears their dot on the next
 * loadResume; SwitchThemeActivity writes the theme row's flag. When the screen is launched with
 * back2Main set, pressing back also opens a page through the app provider.
 */
package com.zalnotix.module.user.setting

import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebStorage
import com.alibaba.android.arouter.facade.annotation.Route
import com.ft.sdk.garble.utils.TrackLog
import com.google.android.gms.internal.fido.UserManager
import com.zalnotix.module.base.ui.activity.BaseVBActivity
import com.zalnotix.module.base.utils.ThemeUtils
import com.zalnotix.module.core.constants.AppState
import com.zalnotix.module.core.constants.NavigationTarget
import com.zalnotix.module.core.model.CallBack
import com.zalnotix.module.core.utils.track.AnalyticsTracker
import com.zalnotix.module.user.R
import com.zalnotix.module.user.databinding.ActivitySettingsBinding
import com.zalnotix.module.user.mine.view.TestActivity
import com.zalnotix.module.user.setting.language.view.SelectLanguageActivity
import com.zalnotix.module.user.setting.notifications.view.NotificationManagerActivity
import com.zalnotix.module.user.setting.security.view.NetworkDetectionActivity
import com.zalnotix.module.user.setting.security.view.SecuritySettingActivity
import app.appinfo.RequestHeaders
import app.channel.CountryConfigManager
import com.zalnotix.module.base.BaseApplication
import app.locale.Language
import app.popup.LoginFlow
import app.ui.callbacks.OpenStreamDialog
import app.util.AppUtils
import app.util.DialogHelper
import app.util.FileUtils
import app.util.KeyValueStore
import app.util.LanguageUtils
import app.util.NumberFormatter
import app.util.ToastUtils
import analytics.EventTracker
import locator.ServiceLocator2
import app.io.BigDecimalUtils
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Registered with ARouter under this path, so the screen can be opened by path as well as through
 * start().
 */
@Route(path = "/user/settingsActivity")
class SettingsActivity : BaseVBActivity<ActivitySettingsBinding>() {
    /**
     * Read from the "back2Main" extra in initData; it is false when the extra or the intent is
     * missing, and only onBackPressed reads it.
     */
    var backToMain = false

    companion object {
        /**
         * Launches without extras, so backToMain stays false for screens opened this way.
         */
        fun start(context: Context) {
            val intent = Intent(context, SettingsActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        backToMain = intent?.getBooleanExtra("back2Main", false) ?: false
    }

    /**
     * Every row shares the activity's single onClick, which tells them apart by view id.
     */
    override fun initListener() {
        binding.run {
            languageMenu.setOnClickListener(this@SettingsActivity)
            secureMenu.setOnClickListener(this@SettingsActivity)
            notificationMenu.setOnClickListener(this@SettingsActivity)
            quotationSetMenu.setOnClickListener(this@SettingsActivity)
            tradeSetMenu.setOnClickListener(this@SettingsActivity)
            themeMenu.setOnClickListener(this@SettingsActivity)
            aboutMenu.setOnClickListener(this@SettingsActivity)
            clearCacheMenu.setOnClickListener(this@SettingsActivity)
            switchAppModeText.setOnClickListener(this@SettingsActivity)
            logoutText.setOnClickListener(this@SettingsActivity)
            changeH5HostText.setOnClickListener(this@SettingsActivity)
            detectionMenu.setOnClickListener(this@SettingsActivity)
            appIconMenu.setOnClickListener(this@SettingsActivity)
        }
    }

    override fun initView() {
        val savedLanguage = LanguageUtils.getSavedLanguage(this)
        binding.languageMenu.setRightLabelText(Language.fromTypeName(savedLanguage).typeName)
        // Without theme support the theme row is removed and notificationMenu takes the
        // bottom-corner background instead; otherwise the label reads light when
        // ThemeUtils.getTheme() returns 1 and dark for any other value.
        if (!ThemeUtils.isSupport()) {
            binding.themeMenu.visibility = View.GONE
            binding.notificationMenu.setBackgroundResource(R.drawable.shape_w2_bottom_corner10)
        } else {
            binding.themeMenu.setRightLabelText(
                getString(if (ThemeUtils.getTheme() == 1) R.string.mode_theme_light else R.string.mode_theme_dark)
            )
        }
        val cacheDir: File = cacheDir
        // The folder is created if missing so getFolderSize has something to measure; a failed
        // mkdirs is only logged and measuring continues.
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            TrackLog.e("getInternalDirectory", "getInternalDirectory fail ,the reason is make directory fail !")
        }
        // Cache size in KB, shown in the largest unit below 1024
        val sizeKb = FileUtils.getFolderSize(cacheDir) / 1024.0
        // Examples: an empty folder gives "0M"; anything above zero and under 10 KB shows the
        // fixed value 0.01M; 512 KB gives sizeMb 0.5 with an MB suffix; 5,242,880 bytes gives
        // sizeKb 5120, sizeMb 5 and sizeGb about 0.005, so 5 is formatted with an MB suffix, each
        // through formatRounded with HALF_UP.
        val cacheSize = if (sizeKb == 0.0) {
            "0M"
        } else if (sizeKb < 10.0) {
            NumberFormatter.formatRounded(BigDecimal("0.01"), 2, RoundingMode.HALF_UP, false) + "M"
        } else {
            val sizeMb = sizeKb / 1024.0
            if (sizeMb < 1.0) {
                NumberFormatter.formatRounded(BigDecimal(sizeMb), 2, RoundingMode.HALF_UP, false) + "MB"
            } else {
                val sizeGb = sizeMb / 1024.0
                if (sizeGb < 1.0) {
                    NumberFormatter.formatRounded(BigDecimal(sizeMb.toString()), 2, RoundingMode.HALF_UP, false) + "MB"
                } else {
                    // From 1 GB up the GB value is shown, and the TB value only once sizeGb
                    // reaches 1024.
                    val sizeTb = sizeGb / 1024.0
                    if (sizeTb < 1.0) {
                        NumberFormatter.formatRounded(BigDecimal(sizeGb.toString()), 2, RoundingMode.HALF_UP, false) + "GB"
                    } else {
                        NumberFormatter.formatRounded(BigDecimal(sizeTb), 2, RoundingMode.HALF_UP, false) + "TB"
                    }
                }
            }
        }
        // The same label is reset to "0M" after a successful clear in onClick.
        binding.clearCacheMenu.setRightLabelText(cacheSize)
        // Logout is offered only while a USER_MODEL entry exists in KeyValueStore.
        binding.logoutText.visibility = if (KeyValueStore.containsKey("USER_MODEL")) View.VISIBLE else View.GONE
        // The label names the mode the user would switch to, e.g. switch_to_pro while lite mode is
        // on.
        binding.switchAppModeText.text = getString(if (RequestHeaders.isLiteMode()) R.string.switch_to_pro else R.string.switch_to_lite)
        binding.changeH5HostText.visibility = if (BaseApplication.instance.isTestMode) View.VISIBLE else View.GONE
        // The icon row is shown only when the user is pro and verified, or a gray user, and is
        // also phone-verified; when the outer condition fails, the row's visibility is left as the
        // layout sets it.
        if (AppState.proVerifyStatus?.let { it.isPro && it.isVerified } == true || UserManager.getInstance().isGrayUser()) {
            binding.appIconMenu.visibility = if (ServiceLocator2.getInstance().userProvider?.isPhoneVerified() == true) View.VISIBLE else View.GONE
        }
        BigDecimalUtils.setViewId(binding.tradeSetMenu, "tradeSetting")
        BigDecimalUtils.setViewId(binding.aboutMenu, "AboutZalnotix")
    }

    override fun loadResume() {
        super.loadResume()
        // The security dot shows while either of its two flags is unset, e.g.
        // enter_security_setting true and enter_device_manage false still gives true.
        binding.secureMenu.setRightDotVisible(
            !KeyValueStore.getBooleanFlag("enter_security_setting", false) || !KeyValueStore.getBooleanFlag("enter_device_manage", false)
        )
        binding.quotationSetMenu.setRightDotVisible(
            !KeyValueStore.getBooleanFlag("enter_quotation_set", false)
        )
        // The trade and about dots appear only for isLoginOldVersion users who have not yet opened
        // the page; onClick sets enter_trade_settings and enter_about_page on that first visit.
        binding.tradeSetMenu.setRightDotVisible(
            (KeyValueStore.getBooleanFlag("isLoginOldVersion", false) &&
                    !KeyValueStore.getBooleanFlag("enter_trade_settings", false))
        )
        binding.aboutMenu.setRightDotVisible(
            (KeyValueStore.getBooleanFlag("isLoginOldVersion", false) &&
                    !KeyValueStore.getBooleanFlag("enter_about_page", false))
        )
        // Visibility of the mode switch follows the country toggle and is checked again on every
        // loadResume rather than once in initView.
        binding.switchAppModeText.visibility = if (CountryConfigManager.getInstance().toggleInfo.isShowSwitchStandard()) View.VISIBLE else View.GONE
        binding.appIconMenu.setRightDotVisible(
            !KeyValueStore.getBooleanFlag("enter_switch_icon", false)
        )
        // This dot is cleared by SwitchThemeActivity.initView, which writes enter_screen_always_on
        // when the theme screen opens.
        binding.themeMenu.setRightDotVisible(
            !KeyValueStore.getBooleanFlag("enter_screen_always_on", false)
        )
    }

    override fun onBackPressed() {
        // When launched with back2Main, back first asks the app provider to open a page with null
        // arguments; the default handling still runs afterwards and closes this screen.
        if (backToMain) {
            ServiceLocator2.getInstance().appProvider.openPage(this@SettingsActivity, null, null)
        }
        super.onBackPressed()
    }

    override fun onClick(view: View?) {
        // Null views and any click AppUtils.isWithinInterval(1000L) rejects are ignored. The check
        // covers every menu item.
        if (view == null || AppUtils.isWithinInterval(1000L)) return

        when (view.id) {
            R.id.mvLanguage -> {
                AnalyticsTracker.trackEvent("Mine_Setting_Language")
                // The saved language is handed to SelectLanguageActivity through its static field
                // before launch, and the picker is started for a result with request code 100.
                SelectLanguageActivity.defaultLanguage = Language.fromTypeName(LanguageUtils.getSavedLanguage(this))
                startActivityForResult(Intent(this, SelectLanguageActivity::class.java), 100)
            }

            R.id.mvSecure -> {
                AnalyticsTracker.trackEvent("Mine_Setting_Safety")
                UserManager.getInstance()
                // Security and notifications open only when KeyValueStore.getBoolean("USER_MODEL")
                // is true; otherwise the login flow starts instead.
                if (KeyValueStore.getBoolean("USER_MODEL")) {
                    SecuritySettingActivity.startActivity(this)
                } else {
                    LoginFlow.navigateToLogin(this)
                }
            }

            R.id.mvNotification -> {
                AnalyticsTracker.trackEvent("Mine_Setting_Notification")
                UserManager.getInstance()
                if (KeyValueStore.getBoolean("USER_MODEL")) {
                    startActivity(Intent(this, NotificationManagerActivity::class.java))
                } else {
                    LoginFlow.navigateToLogin(this)
                }
            }

            R.id.mvQuotationSet -> {
                // The flag is written before the provider call, so the dot clears even when
                // tradeProvider is null.
                KeyValueStore.putBoolean("enter_quotation_set", true, false)
                ServiceLocator2.getInstance().tradeProvider?.applySettings(this)
            }

            R.id.mvTradeSet -> {
                // Unlike the quotation row, this row sets its flag only when tradeProvider is
                // non-null, so without a provider the tap does nothing and the dot stays.
                if (KeyValueStore.containsKey("USER_MODEL")) {
                    ServiceLocator2.getInstance().tradeProvider?.let {
                        KeyValueStore.putBoolean("enter_trade_settings", true, false)
                        it.openSettings(this)
                    }
                } else {
                    LoginFlow.navigateToLogin(this)
                }
            }

            R.id.mvTheme -> {
                SwitchThemeActivity.start(this)
            }

            R.id.mvAppIcon -> {
                KeyValueStore.putBoolean("enter_switch_icon", true, false)
                SwitchIconActivity.start(this)
            }

            R.id.mvAbout -> {
                KeyValueStore.putBoolean("enter_about_page", true, false)
                AboutActivity.start(this)
            }

            R.id.mvDetection -> {
                NetworkDetectionActivity.startActivity(this)
            }

            R.id.mvClearCache -> {
                // The steps run in order: the cache folder, the two WebView databases and all
                // WebStorage data are removed, then the toast and the "0M" label follow; an
                // exception skips the remaining steps silently and leaves the old label in place.
                try {
                    AnalyticsTracker.trackEvent("Mine_Setting_ClearCash")
                    val cacheDir = cacheDir
                    if (!cacheDir.exists()) {
                        val exists = cacheDir.mkdirs()
                        if (!exists) {
                            TrackLog.e("getInternalDirectory", "getInternalDirectory fail ,the reason is make directory fail !")
                        }
                    }
                    FileUtils.deleteRecursively(cacheDir)
                    deleteDatabase("webview.db")
                    deleteDatabase("webviewCache.db")
                    WebStorage.getInstance().deleteAllData()
                    ToastUtils.show(getString(R.string.settings_clear_cache_success))
                    binding.clearCacheMenu.setRightLabelText("0M")
                } catch (ignored: Exception) {
                }
            }

            R.id.tvLogout -> {
                // Confirming signs the user out with the server, then closes this screen (FinishCallback).
                DialogHelper.showCenterDoubleButtonDialog(
                    this,
                    true,
                    false,
                    -1,
                    getString(R.string.logout_title),
                    getString(R.string.logout_description),
                    getString(R.string.all_cancel),
                    getString(R.string.confirm_logout),
                    null
                ) {
                    AnalyticsTracker.trackEvent("Login_Out")
                    ServiceLocator2.getInstance().appProvider.requestWithCallback(this, -1, FinishCallback(this))
                }
            }

            R.id.tvSwitchAppMode -> {
                // isLite is read before the flip, so the event names the target mode (switch_lite
                // when leaving pro) and setLiteMode stores the opposite of the current value.
                val isLite = RequestHeaders.isLiteMode()
                EventTracker.trackActionEvent(
                    48,
                    "lite_switch",
                    "switch",
                    if (!isLite) "switch_lite" else "switch_pro",
                    "setting",
                    null,
                    null
                )
                RequestHeaders.setLiteMode(!isLite)
                // The dialog is shown only after the new mode has been stored.
                OpenStreamDialog(this, NavigationTarget.GO_TO_SWITCH_APPMODE).show()
            }

            R.id.tvChangeH5Host -> {
                TestActivity.start(this)
            }
        }
    }

    /**
     * Finishes the activity it was built with on complete, whatever ext holds; the logout request
     * receives it so that its complete call closes this screen.
     */
    class FinishCallback(private val activity: SettingsActivity) : CallBack<Any>() {
        override fun complete(ext: Any?) {
            activity.finish()
        }
    }
}
