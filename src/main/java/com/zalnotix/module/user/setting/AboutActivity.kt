/*
 * Builds the About screen: version label, icons, a privacy row, and rows for follow us,
 * agreements, rating, contact and privacy settings. initView sets what is shown and starts an
 * upgrade check. That check fills upgradeInfo only for a successful response with a non-empty
 * version and download URL, and the version row's click later reads it. initListener sends the six
 * row clicks to onClick, which drops clicks that come too close together and then switches on the
 * view id. onStop disposes the upgrade subscription.
 */
package com.zalnotix.module.user.setting

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.PositiveActionDispatcher
import com.alibaba.android.arouter.facade.annotation.Route
import com.ft.sdk.FTAutoTrack
import com.google.android.gms.internal.fido.UserManager
import com.ixrerex.defaultui.view.DialogActionClickListener
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.ui.activity.BaseVBActivity
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.core.R as CoreR
import com.zalnotix.module.core.databinding.DialogContactUsBinding
import com.zalnotix.module.core.provider.IAppProvider
import com.zalnotix.module.core.upgrade.model.UpgradeInfo
import com.zalnotix.module.core.web.WebActivity
import com.zalnotix.module.user.R
import com.zalnotix.module.user.databinding.ActivityAboutBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import analytics.EventTracker
import com.zalnotix.module.base.BaseApplication
import app.action.DeepLinkHandler
import app.action.EmailDialogClickListener
import app.api.UpgradeApi
import app.channel.CountryConfigManager
import app.config.NetworkConfig
import app.dialog.CloseDialogClickListener
import app.dialog.KeepTradeDialogClickListener
import locator.ServiceLocator2
import network.ServiceFactory
import app.dispatch.StartupCallback
import app.io.BigDecimalUtils
import app.util.AppUtils
import app.util.LanguageUtils
import app.util.PackageUtils
import app.util.StringUtils
import app.util.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

@Route(path = "/user/aboutActivity")
class AboutActivity : BaseVBActivity<ActivityAboutBinding>() {

    companion object {
        fun start(context: Context) {
            val starter = Intent(context, AboutActivity::class.java)
            context.startActivity(starter)
        }
    }

    /**
     * Kept so onStop can dispose the upgrade request.
     */
    private var subscription: Disposable? = null
    /**
     * Stays null until a usable upgrade response arrives; while it is null, a version click shows
     * the already-latest toast.
     */
    private var upgradeInfo: UpgradeInfo? = null

    override fun initView() {
        UiUtils.mirrorViewIfRtl(binding.rightArrowIcon)
        // The row is hidden only when analytics are off (not the EU app) and the mobile is not in
        // Europe.
        binding.privacySettingMenu.visibility = if (StartupCallback.isAnalyticsEnabled() == false && !CountryConfigManager.isZalnotixMobileInEurope(
                    UserManager.getInstance().getRegisterCountryCode()
                )
        ) View.GONE else View.VISIBLE
        val config =
            NetworkConfig.getInstance().demo
        // Only demo builds read the "demo_package_time" meta-data. For a value T the label reads
        // "Acme v5.5.0(T)". A non-demo build, or an empty or missing value, gives "Acme v5.5.0".
        val demoTime = if (config) PackageUtils.getMetaData("demo_package_time") else ""
        val versionName = if (!demoTime.isNullOrEmpty()) "5.5.0($demoTime)" else "5.5.0"
        binding.versionNameMenu.setRightLabelText(
            java.lang.String.format("Acme v%s", versionName)
        )
        // Chinese UI languages get the cn artwork; all others get the en artwork.
        binding.aboutIcon.setImageResource(
            if (LanguageUtils.isChineseLanguage(
                    this
                )
            ) R.drawable.ic_about_zalnotix_cn
            else R.drawable.ic_about_zalnotix_en
        )
        // The EU app gets the EU icon, every other app the default icon.
        binding.thirdPlatformIcon.setImageResource(
            if (StartupCallback.isAnalyticsEnabled() == true) R.drawable.ic_third_platforms_eu
            else R.drawable.ic_third_platforms
        )
        // Requests upgrade info with "setting" on the io scheduler and observes on the main
        // thread, so onNext can update the binding. Errors and completion are ignored, which
        // leaves upgradeInfo null.
        subscription = ServiceFactory.INSTANCE.create(UpgradeApi::class.java).checkUpgrade("setting")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : io.reactivex.observers.DisposableObserver<BaseInfo<*>>() {
                @Suppress("UNCHECKED_CAST")
                override fun onNext(t: BaseInfo<*>) {
                    val upgrade = t.value as UpgradeInfo?
                    if (!t.isSuccessful || upgrade == null) return
                    val url = upgrade.downloadUrl
                    if (TextUtils.isEmpty(upgrade.version) || TextUtils.isEmpty(url)) {
                        return
                    }
                    upgradeInfo = upgrade
                    binding.versionNameMenu.setTagLabelImage(R.drawable.ic_mine_mark_update)
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }

            })

        // Four rows get fixed string names through BigDecimalUtils.setViewId.
        BigDecimalUtils.setViewId(binding.followUsLayout, "FollowUs")
        BigDecimalUtils.setViewId(binding.contactUsMenu, "ContactUs")
        BigDecimalUtils.setViewId(binding.rateUsMenu, "RateUs")
        BigDecimalUtils.setViewId(binding.agreementMenu, "StatementAndAgreement")

    }

    override fun initListener() {
        // All six rows share this activity's onClick.
        binding.versionNameMenu.setOnClickListener(this)
        binding.followUsLayout.setOnClickListener(this)
        binding.agreementMenu.setOnClickListener(this)
        binding.rateUsMenu.setOnClickListener(this)
        binding.contactUsMenu.setOnClickListener(this)
        binding.privacySettingMenu.setOnClickListener(this)
    }

    override fun initData() {
    }

    /**
     * FT tracking runs for every call, even a null view. A null view skips the switch but still
     * reaches the final Sensors call.
     */
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        FTAutoTrack.trackViewOnClick(AboutActivity::class.java,
            v)
        v?.let {
            // Clicks that AppUtils.isWithinInterval(1000) reports are dropped. Sensors tracking is
            // called before returning because the call at the end is skipped on this path.
            if (AppUtils.isWithinInterval(1000)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return
            }
            when (it.id) {
                R.id.mvVersionName -> {
                    // The already-latest toast shows in two cases: no stored upgrade, or no dialog
                    // (missing app provider, or createUpgradeDialog returned null). If the dialog
                    // is already showing, nothing happens and no event is tracked. Otherwise the
                    // event name depends on isForceUpdate.
                    upgradeInfo?.let { upgrade ->
                        val dialog: Dialog? =
                            (ServiceLocator2.getInstance().appProvider)?.createUpgradeDialog(
                                this,
                                upgrade,
                                PositiveActionDispatcher(6, upgrade, this)
                            )
                        dialog?.let { d ->
                            if (!d.isShowing) {
                                EventTracker.trackEvent(
                                    if (upgrade.isForceUpdate) "upgardeForce" else "upgrade",
                                    "show",
                                    "app",
                                    "none"
                                )
                                d.show()
                            }
                        } ?: ToastUtils.show(getString(R.string.upgraded_already_latest))
                    } ?: ToastUtils.show(getString(R.string.upgraded_already_latest))
                }

                R.id.mvFollowUs -> {
                    // The page URL is the configured channel base plus a fixed path, opened with
                    // the flag false; the agreement row works the same way.
                    WebActivity.startActivity(
                        this,
                        NetworkConfig.getInstance().channel + "/h5/assist/follow-us/index.html",
                        false
                    )
                }

                R.id.mvAgreement -> {
                    WebActivity.startActivity(
                        this,
                        NetworkConfig.getInstance().channel + "/h5/assist/agreements/index.html",
                        false
                    )
                }

                R.id.mvRateUs -> {
                    // Opens the Play Store listing for this app's own package name.
                    DeepLinkHandler.openAppStore(this, "https://play.google.com/store/apps/details?id=$packageName")
                }

                R.id.mvContactUs -> {
                    val account = UserManager.getInstance()
                    // The EU app check wins over account.getFinancialLicense(). "ASIC" is compared ignoring case,
                    // and every other case uses the default address.
                    val sendEmail =
                        if (CountryConfigManager.isEuApp()) "cs.eu@acme.example"
                        else if ("ASIC".equals(
                                account.getFinancialLicense(),
                                ignoreCase = true
                            )
                        ) "cs.au@acme.example"
                        else "cs@acme.example"
                    // Full-screen dialog style; the window is placed at the bottom and sized to
                    // match the parent in both directions. If window is null, these settings are
                    // skipped and the dialog shows with its style defaults.
                    val dialog = Dialog(this, CoreR.style.FullDialogStyle)
                    val dialogBinding = DialogContactUsBinding.inflate(
                        LayoutInflater.from(this),
                        null,
                        false
                    )
                    val rootView = dialogBinding.root
                    val tvSendEmail = dialogBinding.tvSendEmail
                    val tvCancel = dialogBinding.tvCancel
                    val tvLiveChat = dialogBinding.tvLiveChat
                    val viewPlaceHolder = dialogBinding.viewPlaceHolder
                    dialog.setContentView(rootView)
                    val dialogWindow = dialog.window
                    if (dialogWindow != null) {
                        dialogWindow.setGravity(Gravity.BOTTOM)

                        dialogWindow.setLayout(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        dialogWindow.setWindowAnimations(CoreR.style.DialogBottomAnim)
                    }
                    dialog.setCancelable(true)
                    dialog.setCanceledOnTouchOutside(true)
                    tvSendEmail.text =
                        StringUtils.appendColon(this, getString(CoreR.string.contact_us_email)) + sendEmail
                    // The placeholder, cancel, live chat and email views each get their own
                    // listener holding this dialog.
                    viewPlaceHolder.setOnClickListener(CloseDialogClickListener(dialog, 5))
                    tvCancel.setOnClickListener(KeepTradeDialogClickListener(dialog, 4))
                    tvLiveChat.setOnClickListener(DialogActionClickListener(9, this, dialog))
                    tvSendEmail.setOnClickListener(EmailDialogClickListener(sendEmail, this, dialog))
                    if (!dialog.isShowing) {
                        dialog.show()
                    }
                }

                R.id.mvPrivacySetting -> {
                    // When analytics are enabled the consent preferences show. Otherwise the cookie
                    // page opens with the flag set to true.
                    if (StartupCallback.isAnalyticsEnabled() == true) BaseApplication.instance
                        .configHolder.showPreferences()
                    else WebActivity.startActivity(
                        this,
                        NetworkConfig.getInstance().channel + "/h5/assist/cookiebot/index.html",
                        true
                    )

                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Disposing here drops any upgrade response that arrives after the stop; upgradeInfo keeps
     * whatever value it already had.
     */
    override fun onStop() {
        super.onStop()
        subscription?.dispose()
    }
}
