/*
 * Runs the onboarding screen shown before sign-in. When the cached impression config asks for it,
 * the page goes to OnboardFragment; otherwise the activity builds its own banner carousel, sign-up
 * buttons, privacy text and language picker. Button taps pass through requireLogin, which may
 * first show a quick-login dialog. onRegisterTypeSelected then starts Google or Facebook sign-in,
 * or asks the presenter for account info once markLoginReady has been called. Sign-in results
 * return through onActivityResult and the 2FA launcher registered in onCreate, and the presenter
 * calls navigateAfterLogin to pick the next page. Skipping runs through onSkip and
 * checkAccountThen, which wait on the trade provider's guide callback while a spinner turns.
 */
package com.zalnotix.app.splash.view

import android.animation.ObjectAnimator
import android.view.ViewGroup
import android.view.Gravity
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.Manifest
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zalnotix.module.base.utils.NotificationPermissionCallback
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.ft.sdk.FTAutoTrack
import com.google.android.gms.internal.fido.UserManager
import com.gyf.immersionbar.NotchUtils
import com.zalnotix.app.databinding.ActivityGuideBinding
import com.zalnotix.app.databinding.DialogLanguageSelectBinding
import com.zalnotix.app.splash.GuideBannerAdapter
import com.zalnotix.app.splash.model.GuideBannerBean
import com.zalnotix.app.splash.presenter.GuidePresenter
import com.zalnotix.app.splash.utils.AppDialogUtils
import com.zalnotix.mobile.R
import com.zalnotix.module.base.ui.activity.MvpVBActivity
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.core.constants.AppState
import com.zalnotix.module.core.constants.NavigationTarget
import com.zalnotix.module.core.constants.OperationImpressionCache
import com.zalnotix.module.core.constants.RegisterType
import com.zalnotix.module.core.model.CallBack
import com.zalnotix.module.core.provider.ITradeProvider
import com.zalnotix.module.core.utils.track.AnalyticsTracker
import com.zalnotix.module.user.info.verify.view.EmailBindActivity
import com.zalnotix.module.user.login.view.QuickLoginDialogFragment
import com.zalnotix.module.user.setting.language.model.LanguageInfo
import com.zalnotix.module.user.setting.security.view.Verify2FAActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.IntRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.greenrobot.eventbus.ThreadMode
import mvp.PresenterBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import analytics.EventTracker
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.config.NetworkConfig
import app.dialog.DialogClickListener
import app.dispatch.CompatHelper
import app.dispatch.StartupCallback
import app.dispatch.CallbackDispatcher
import app.io.BigDecimalUtils
import app.launch.GuideBanners
import app.launch.UpgradeDialogHelper
import app.locale.Language
import app.login.LoginPresenter2
import app.login.LoginView
import app.popup.LoginFlow
import app.startup.LanguageClickListener
import app.ui.callbacks.OpenStreamDialog
import app.util.AppUtils
import app.util.ActivityStackManager
import app.util.DialogHelper
import app.util.KeyValueStore
import app.util.LanguageUtils
import app.util.SpanTextUtils
import app.util.ToastUtils
import app.util.ViewUtils
import app.web.bridge.WebViewContainer
import app.countrylist.CountryApi
import app.channel.CountryConfigManager
import event.PageFinishEvent
import login.FacebookLoginManager
import login.GoogleSignInHelper
import locator.ServiceLocator2
import java.util.ArrayList
import java.util.Arrays

/**
 * 引导页
 *
 */
@PresenterBinding(GuidePresenter::class)
class GuideActivity : MvpVBActivity<ActivityGuideBinding, LoginView, LoginPresenter2>(),
    LoginView {

    /**
     * Used as the key under which the Facebook login callback is registered in
     * onRegisterTypeSelected.
     */
    val logTag: String = "GuideActivity"
    /**
     * Set by onRegisterTypeSelected. navigateAfterLogin stores its ordinal under login_type, so a
     * null type leaves that key untouched.
     */
    var registerType: RegisterType? = RegisterType.REGISTER_EMAIL
    /**
     * Read from the from_splash extra in initView. When true, the close icon is hidden, the
     * language label is shown, back presses are swallowed and the skip data is loaded.
     */
    var fromSplash: Boolean = false
    /**
     * True while checkAccountThen waits on the trade provider with a spinner function;
     * requireLogin drops rapid taps while it is set.
     */
    var processing: Boolean = false
    /**
     * Created once, on the first ImageView handed to updateLoadingIndicator, and reused
     * afterwards, so it always rotates that first view.
     */
    var loadingAnimator: ObjectAnimator? = null
    /**
     * Set in loadResume and cleared in onPause, so it mirrors whether the page is in the
     * foreground.
     */
    var resumed: Boolean = false
    /**
     * Set by markLoginReady. Once it is true, a Google or Facebook tap asks the presenter for
     * account info instead of starting the provider's own sign-in.
     */
    var loginReady: Boolean = false
    /**
     * Kept so that onActivityResult can hand the request-9001 result to the same helper that
     * started the sign-in.
     */
    var googleSignInHelper: GoogleSignInHelper? = null
    /**
     * Registered in onCreate, then unregistered and nulled in onDestroy; openVerify2FA launches
     * nothing while it is null.
     */
    var activityResultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * The saved language at the time initView ran. It feeds the language label, the skip data
     * request and the cached impression lookup in onSkip.
     */
    var currentLanguage: Language? = null
    /**
     * Chosen once in initView. When true, the fragment owns the buttons, and onSkip,
     * setSkipVisible and setThirdPartyButtonEnabled forward to it.
     */
    var useOnboardFragment: Boolean = false
    /**
     * Keeps the preload page from loading more than once per activity instance, even across
     * several resumes.
     */
    var preloadLoaded: Boolean = false
    /**
     * Only created when useOnboardFragment is true.
     */
    var onboardFragment: OnboardFragment? = null

    override fun getImmersiveParam(): Triple<Int?, Int?, Boolean> {
        return Triple(null, R.color.color_W8, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launcher must be registered here, before the activity reaches STARTED, because the
        // androidx result API rejects later registration; openVerify2FA is what launches it.
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            // The 2FA page's result: only an OK result with data goes on to the third-party login.
            val data = result?.data
            if (result?.resultCode == RESULT_OK && data != null) {
                // Ticket, token and email come back as extras from the 2FA page, and any missing
                // extra is passed on as null.
                presenterHelper.getPresenter().thirdLoginAfterVerify(
                    data.getStringExtra("ticket"), data.getStringExtra("token"), data.getStringExtra("email")
                )
            }
        }
    }

    override fun initData() {
        // fromSplash is assigned from the intent in initView, so this check sees the extra only if
        // initView has already run. With a null function, checkAccountThen shows no spinner and
        // its completion callback does nothing.
        if (fromSplash) {
            checkAccountThen(null)
        }
        // Preload the country list while still on the onboarding page.
        CountryApi.preloadCountryList()
    }

    override fun initListener() {
        binding.ivClose.setOnClickListener(this)
        binding.rlSkip.setOnClickListener(this)
        binding.tvLanguage.setOnClickListener(this)
        // Close, skip, language label and the three sign-up buttons all route to onClick; the
        // sign-in link uses its own span instead.
        binding.rlOpenLive.setOnClickListener(this)
        binding.rlGoogleSignUp.setOnClickListener(this)
        binding.rlFBSignUp.setOnClickListener(this)
    }

    override fun initView() {
        try {
            // Crashlytics logging is wrapped so that any exception from it is ignored and the page
            // still builds.
            FirebaseCrashlytics.getInstance().log("GuideActivity--initView")
        } catch (_: Exception) {
        }
        // Paired with the unregister call in onDestroy; while registered, onPageFinishEvent can
        // close this page.
        EventBus.getDefault().register(this)

        lifecycleScope.launch(Dispatchers.Main) {
            checkDeviceFoldSuspend()
        }

        // fromSplash=true代表从闪屏页面跳转过来
        fromSplash = intent.getBooleanExtra("from_splash", false)
        val checkNotify = intent.getBooleanExtra("check_notify", false)
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older devices
        // skip the request even when check_notify is set.
        if (checkNotify && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Runs 800 ms later, only when the check_notify extra was set: the notification
            // permission is asked and its answer recorded (NotificationPermissionCallback).
            Handler(Looper.getMainLooper()).postDelayed({
                RxPermissions(this).requestEach(Manifest.permission.POST_NOTIFICATIONS)
                    .subscribe { NotificationPermissionCallback(this).invoke(it) }
            }, 800)
        }
        // Read once here. showLanguageDialog reads the saved language again each time it opens.
        currentLanguage = Language.fromTypeName(
            LanguageUtils.getSavedLanguage(
                this
            )
        )
        val index = GuideBanners.bannerIndex
        // The random number must be initialised before the banner branches below read
        // servicelocator.AppUtils.cachedRandomNumber.
        servicelocator.AppUtils.initRandomNumber()

        // 0 only for non-EU apps whose login country is in Southeast Asia
        GuideBanners.bannerIndex =
            if (!CountryConfigManager.isEuApp() && CountryConfigManager.isSoutheastAsia(
                        ServiceLocator2.getInstance().userProvider.getUserToken2()
                    )
            ) 0 else 1


        // Use the onboarding fragment unless the cached config selects v1 or has no items.
        val cachedPair = OperationImpressionCache.cachedImpressionList
        // Example: ("v1", [a]) keeps the V1 layout, while ("v2", [a]) and (null, [a]) use the
        // fragment. ("v2", []) and ("v2", null) fall back to V1. The version match ignores case.
        val v1ConfiguredByServer = cachedPair.first.equals("v1", ignoreCase = true)
        val cachedOnboardingList = cachedPair.second
        val serverOnboardingConfig =
            !v1ConfiguredByServer && cachedOnboardingList != null && cachedOnboardingList.isNotEmpty()
        useOnboardFragment = serverOnboardingConfig
        if (useOnboardFragment) {
            // The fragment replaces the content of cslRoot. commitAllowingStateLoss lets the
            // transaction run even after state has been saved, in which case it is not restored.
            onboardFragment = OnboardFragment.getInstance(fromSplash)
            supportFragmentManager.beginTransaction()
                .replace(R.id.cslRoot, onboardFragment!!).commitAllowingStateLoss()
        } else {
            // Only this V1 path records the V1 page view; the fragment path records none here.
            EventTracker.trackOnBoardingPageView("onboarding_page_V1")
            // V1 path
            binding?.let {
                val barrierParams = it.barrierTop.layoutParams as ConstraintLayout.LayoutParams
                val height = if (NotchUtils.hasNotchScreen(this)) NotchUtils.getNotchHeight(this)
                else ViewUtils.getStatusBarHeight(this)
                // Example: a notch height of 0, or a status bar height of 0, both give the 44dp
                // fallback; an 80 px status bar gives 80 px.
                barrierParams.height = if (height > 0) height else ViewUtils.dimenToPixelSize(R.dimen.base44dp)
                it.barrierTop.layoutParams = barrierParams
            }
            // show close icon, mirrored for RTL
            binding.ivClose.visibility = if (fromSplash) View.GONE else View.VISIBLE
            UiUtils.mirrorViewIfRtl(binding.ivClose)

            // sign-in link for users who already have an account
            setupSignInLink(binding.tvLoginAccount)

            // show language setting
            if (fromSplash) {
                val languageTextView = binding.tvLanguage
                // Shows the short name of the saved language, and the label is hidden when that
                // text is empty.
                languageTextView.setText(currentLanguage?.typeNameShort)
                languageTextView.visibility =
                    if (languageTextView.text?.isNotEmpty()!!) View.VISIBLE else View.GONE
            } else {
                // Outside the splash flow, the skip button keeps its layout space but is not
                // drawn; setSkipVisible may change this later.
                binding.rlSkip.visibility = View.INVISIBLE
            }

            // google sign-up text
            CompositeCallbackHandler.setFormattedText(
                arrayOf<Any?>("Google"),
                1,
                getString(R.string.ob_third_signup),
                binding.tvGoogleSignUp
            )
            // facebook sign-up text
            CompositeCallbackHandler.setFormattedText(
                arrayOf<Any?>("Facebook"),
                1,
                getString(R.string.ob_third_signup),
                binding.tvFBSignUp
            )
            // open-live button text
            binding.tvOpenLive.text = getString(
                if (StartupCallback.isAnalyticsEnabled()) R.string.email_register_title else
                    CountryConfigManager.getInstance()
                        .findRealCountryByCode(CountryConfigManager.getInstance().registerDefaultInfo.nationalCode)
                        ?.let { realInfo ->
                            if (realInfo.isSupportMobile) R.string.ob_phone_email_signin
                            else R.string.email_register_title
                        } ?: R.string.email_register_title
            )

            // 初始化bannerView
            binding?.let {
                // This list from GuideBanners is cleared or filled in place by the branches below,
                // then handed to the banner view.
                val bannerList: ArrayList<GuideBannerBean> = GuideBanners.banners
                // In this branch, the two EU banners replace whatever the list held.
                if (StartupCallback.isAnalyticsEnabled()) {
                    val firstBanner = GuideBannerBean().apply {
                        mType = 3
                        mTitle = getString(R.string.eu_ob_title_1)
                        mSubTitle = getString(R.string.eu_ob_bottom_1)
                        mImageResId = R.drawable.ob_source_eu_1
                    }
                    val secondBanner = GuideBannerBean().apply {
                        mType = 3
                        mTitle = getString(R.string.eu_ob_title_2)
                        mSubTitle = getString(R.string.eu_ob_bottom_2)
                        mImageResId = R.drawable.ob_source_eu_2
                    }
                    bannerList.apply {
                        clear()
                        add(firstBanner)
                        add(secondBanner)
                    }
                } else {
                    if (CountryConfigManager.isZalnotixMobileApp()) {
                        if (CountryConfigManager.isAustralia()) {
                            bannerList.clear()
                            val banner = GuideBannerBean().apply {
                                mType = 1
                            }
                            // Example: a cached number of 8 gives 0 and banner a, 9 gives b, 10
                            // gives c, and any other remainder loads the default banners. The
                            // first three leave exactly one banner, so the carousel neither loops
                            // nor autoplays.
                            when (servicelocator.AppUtils.cachedRandomNumber % 4) {
                                0 -> {
                                    banner.apply {
                                        mTitle = getString(R.string.ob_title_a)
                                        mSubTitle = getString(R.string.ob_subtitle_a)
                                        mImageResId = R.drawable.ob_source_a
                                    }
                                    bannerList.add(banner)
                                }
                                1 -> {
                                    banner.apply {
                                        mTitle = getString(R.string.ob_title_b)
                                        mSubTitle = getString(R.string.ob_subtitle_b)
                                        mImageResId = R.drawable.ob_source_b
                                    }
                                    bannerList.add(banner)
                                }
                                2 -> {
                                    banner.apply {
                                        mTitle = getString(R.string.ob_title_c)
                                        mSubTitle = getString(R.string.ob_subtitle_c)
                                        mImageResId = R.drawable.ob_source_c
                                    }
                                    bannerList.add(banner)
                                }
                                else -> GuideBanners.loadBanners(
                                    this@GuideActivity,
                                    false
                                )
                            }
                        } else {
                            // Even numbers clear the list and add the two test banners; odd
                            // numbers load the regular set instead.
                            if (servicelocator.AppUtils.cachedRandomNumber % 2 == 0) {
                                bannerList.clear()
                                val firstBanner = GuideBannerBean().apply {
                                    mType = 1
                                    mTitle = getString(R.string.ob_title_1_test)
                                    mSubTitle = getString(R.string.ob_subtitle_1)
                                    val currentLanguage = Language.fromTypeName(
                                        LanguageUtils.getSavedLanguage(
                                            this@GuideActivity
                                        )
                                    )
                                    // The first banner's image follows the language ordinal.
                                    // Ordinals 1 to 4 each have their own image, and any other
                                    // ordinal, or no language, uses the _en image. This local
                                    // currentLanguage shadows the field.
                                    when (currentLanguage?.ordinal) {
                                        1 -> mImageResId =
                                            R.drawable.ob_source_a_test_tw
                                        2 -> mImageResId =
                                            R.drawable.ob_source_a_test_th
                                        3 -> mImageResId =
                                            R.drawable.ob_source_a_test_vi
                                        4 -> mImageResId =
                                            R.drawable.ob_source_a_test_pt
                                        else -> mImageResId =
                                            R.drawable.ob_source_a_test_en
                                    }
                                }
                                val secondBanner = GuideBannerBean().apply {
                                    mType = 1
                                    mTitle = getString(R.string.ob_title_2_test)
                                    mSubTitle = getString(R.string.ob_subtitle_2_test)
                                    mImageResId = R.drawable.ob_source_b_test
                                }
                                bannerList.apply {
                                    add(firstBanner)
                                    add(secondBanner)
                                }
                            } else {
                                // Example: bannerIndex 0 (a non-EU app with a Southeast Asian
                                // login country) passes true; bannerIndex 1 passes false.
                                GuideBanners.loadBanners(
                                    this@GuideActivity,
                                    GuideBanners.bannerIndex == 0
                                )
                            }
                        }
                    } else {
                        GuideBanners.loadBanners(
                            this@GuideActivity,
                            GuideBanners.bannerIndex == 0
                        )
                    }
                }
                // isEu simply mirrors isEuApp(); both branches carry the same list.
                val (isEu, bannerBeans) = when {
                    CountryConfigManager.isEuApp() -> Pair(true, bannerList)
                    else -> Pair(false, bannerList)
                }

                val canLoop = bannerBeans.size > 1  //只有一张时不循环
                binding.bannerView.apply {
                    // Adds the banner view as a lifecycle observer before it is configured and
                    // filled by create.
                    lifecycle.addObserver(this)
                    setCanLoop(canLoop)
                    setAutoPlay(canLoop)
                    setRTLMode(UiUtils.isRtlView(binding.bannerView))
                    // Each page shows for 2.5 s by default. The callback below switches to 4 s
                    // only on the last page of three or more. Example: with 3 pages, pages 0 and 1
                    // use 2500 ms and page 2 uses 4000 ms; with 2 pages, every page uses 2500 ms.
                    setInterval(2500)
                    setAdapter(GuideBannerAdapter(this@GuideActivity))
                    // the last page stays longer when there are more than two pages
                    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            val bannerView = this@GuideActivity.binding.bannerView
                            if (bannerView.data.size > 2) {
                                if (position == bannerView.data.size - 1) {
                                    bannerView.setInterval(4000)
                                } else {
                                    bannerView.setInterval(2500)
                                }
                            }
                        }
                    })
                    create(bannerBeans)
                }
                // Only EU apps shrink the buttons, and only on screens whose ratio falls under the
                // threshold below.
                if (isEu) {
                    binding?.let {
                        val params = it.rlOpenLive.layoutParams!! as ConstraintLayout.LayoutParams
                        val metrics: DisplayMetrics = Resources.getSystem().displayMetrics
                        // Ratio of height to width for the whole display. Together, the two checks
                        // mean screenRate < 1.80. A 1920x1080 screen (1.78) gets the compact
                        // layout; a 2400x1080 screen (2.22) keeps the default.
                        val screenRate = 1.0f * metrics.heightPixels / metrics.widthPixels
                        if (!(screenRate >= 1.90) && !(screenRate >= 1.80)) {
                            params.setMarginStart(ViewUtils.dimenToPixelSize(R.dimen.base48dp))
                            params.setMarginEnd(ViewUtils.dimenToPixelSize(R.dimen.base48dp))
                            params.bottomMargin = ViewUtils.dimenToPixelSize(R.dimen.base2dp)    //底部间距
                            params.height = ViewUtils.dimenToPixelSize(R.dimen.base36dp)
                            it.rlOpenLive.layoutParams = params

                            var googleParam =
                                it.rlGoogleSignUp.layoutParams!! as ConstraintLayout.LayoutParams
                            googleParam.height = ViewUtils.dimenToPixelSize(R.dimen.base36dp)
                            it.rlGoogleSignUp.layoutParams = googleParam

                            var fbParam =
                                it.rlFBSignUp.layoutParams!! as ConstraintLayout.LayoutParams
                            fbParam.height = ViewUtils.dimenToPixelSize(R.dimen.base36dp)
                            it.rlFBSignUp.layoutParams = fbParam

                            // TextView.setTextSize(float) takes sp, so the pixel dimension is
                            // turned back into a dp number, which is then used as sp.
                            it.tvGoogleSignUp.setTextSize(
                                ViewUtils.pxToDp(
                                    resources.getDimension(R.dimen.base15dp)
                                ).toFloat()
                            )
                            it.tvFBSignUp.setTextSize(
                                ViewUtils.pxToDp(
                                    resources.getDimension(R.dimen.base15dp)
                                ).toFloat()
                            )
                            it.tvOpenLive.setTextSize(
                                ViewUtils.pxToDp(
                                    resources.getDimension(R.dimen.base15dp)
                                ).toFloat()
                            )
                            it.tvLoginAccount.setTextSize(
                                ViewUtils.pxToDp(
                                    resources.getDimension(R.dimen.base14dp)
                                ).toFloat()
                            )
                        }
                    }

                }
            }

            // Passed to loadBannerImage below as its callback.
            val callBack = DispatchingFunction1(0, this, binding)

            // 加载自定义引导图
            if (!StartupCallback.isAnalyticsEnabled() && !(CountryConfigManager.isZalnotixMobileApp()
                    && CountryConfigManager.isAustralia())
            ) {
                val customGuideList = OperationImpressionCache.cachedImpressionList
                // Null fields become empty strings. A null cached list, or an empty one, skips
                // loadBannerImage.
                val customBannerList = customGuideList.second?.map { item ->
                    GuideBannerBean().apply {
                        mTitle = item?.title ?: ""
                        mSubTitle = item?.content ?: ""
                        mImageUrl = item?.image ?: ""
                        mBackgroundRes = R.drawable.shape_bg_ob_full
                        mType = 2
                    }
                }?.let { ArrayList(it) }
                if (customBannerList != null && customBannerList.isNotEmpty()) {
                    GuideBanners.loadBannerImage(0, callBack, this, customBannerList)
                }
            }

            // True for EU apps, or when the user token places the user in Europe; it decides which
            // privacy line is shown.
            val enableEmailLogin = CountryConfigManager.isEuApp() || CountryConfigManager.isZalnotixMobileInEurope(ServiceLocator2.getInstance().userProvider.getUserToken2())
            binding?.let {
                with(it) {
                    val emailLoginText = getString(R.string.agree_with_continue)
                    val privacyText = getString(R.string.privacy_text)
                    val builder = SpannableStringBuilder(emailLoginText)
                    // Only the privacyText part of the sentence becomes a clickable link coloured
                    // T1.
                    SpanTextUtils.setClickSpan(
                        builder,
                        emailLoginText,
                        privacyText,
                        { paint -> paint.color = getColor(R.color.color_T1) },
                        { view -> CallbackDispatcher(this@GuideActivity, 6)(view) }
                    )
                    // The sign-in link is anchored above whichever bottom text ends up visible,
                    // tvBottomTerms or tvPrivacy.
                    val loginParams = tvLoginAccount.layoutParams as ConstraintLayout.LayoutParams
                    if (enableEmailLogin) {
                        tvPrivacyEu.text = builder
                        // A transparent highlight stops a tapped link from flashing a background
                        // colour.
                        tvPrivacyEu.highlightColor = Color.TRANSPARENT
                        tvPrivacyEu.movementMethod = LinkMovementMethod.getInstance()
                        tvPrivacyEu.visibility = View.VISIBLE

                        val fullRiskWarning = getString(R.string.risk_warning_desc)
                        val boldText = getString(R.string.risk_warning_desc_key)
                        // The bold key is first substituted into the risk warning; buildStyledText
                        // then bolds that same key within the result.
                        val formatted = String.format(fullRiskWarning, boldText)

                        val style = StyleSpan(Typeface.BOLD)
                        tvBottomTerms.text =
                            SpanTextUtils.buildStyledText(formatted, boldText, style)
                        tvBottomTerms.visibility = View.VISIBLE
                        tvPrivacy.visibility = View.GONE
                        loginParams.bottomToTop = R.id.tvBottomTerms
                    } else {
                        tvPrivacy.text = builder
                        tvPrivacy.highlightColor = Color.TRANSPARENT
                        tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
                        tvBottomTerms.visibility = View.GONE
                        tvPrivacyEu.visibility = View.GONE
                        tvPrivacy.visibility = View.VISIBLE
                        loginParams.bottomToTop = R.id.tvPrivacy
                    }
                    tvLoginAccount.layoutParams = loginParams
                }
            }
            BigDecimalUtils.setViewId(binding.rlSkip, "onboardSkip")
            BigDecimalUtils.setViewId(binding.rlGoogleSignUp, "onboardLoginGoogle")
            BigDecimalUtils.setViewId(binding.rlFBSignUp, "onboardLoginFacebook")
            BigDecimalUtils.setViewId(binding.rlOpenLive, "onboardRegister")
            BigDecimalUtils.setViewId(binding.tvLoginAccount, "onboardLoginNormal")
            BigDecimalUtils.setViewId(binding.tvLanguage, "languageSetting")
        }

        // Only the splash flow loads the skip data for the current language and the operation
        // toggle.
        if (fromSplash) {
            presenterHelper.getPresenter().loadSkipData(currentLanguage)
            presenterHelper.getPresenter().loadOperationToggle()
        }
        // Shown under the ob_page tag, which onDestroy dismisses.
        UpgradeDialogHelper.showUpgradeDialog(this, "ob_page")
    }

    override fun loadResume() {
        super.loadResume()
        resumed = true
        // 获取app地址并做预渲染
        if (!KeyValueStore.containsKey("login_type") && !preloadLoaded) {
            preloadLoaded = true
            val preloader = WebViewContainer(this)
            val preloadUrl = CompatHelper.appendTwoStrings(
                StringBuilder(),
                NetworkConfig.getInstance().channel,
                "/static/open/account/preload.html"
            )
            // A null result from appendTwoStrings skips loading.
            preloadUrl?.let {
                val webView = preloader.webView
                JSHookAop.loadUrl(webView, it)
                webView.loadUrl(it)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        val tz = GuideActivity::class.java
        FTAutoTrack.trackViewOnClick(tz, view)
        when (view.id) {
            // Closing clears any pending redirect URL before the page finishes.
            R.id.ivClose -> {
                AppState.redirectUrl = ""
                finish()
            }

            // Passing true lets onSkip show the operation dialog when one is cached.
            R.id.rlSkip -> onSkip(true)
            // The register buttons go through requireLogin, so a saved login type shows the
            // quick-login dialog first.
            R.id.rlOpenLive -> requireLogin(GuideClickListener(this, 0))
            R.id.rlGoogleSignUp -> requireLogin(GuideClickListener(this, 1))
            R.id.rlFBSignUp -> requireLogin { onRegisterTypeSelected(RegisterType.REGISTER_FACEBOOK) }
            R.id.tvLanguage -> showLanguageDialog()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * If accounts exist, the page finishes only when a function was passed; with a null function
     * nothing happens. Otherwise processing is set, the function is told true, and a guide
     * callback is handed to the trade provider. On completion the function is told false. A true
     * result finishes the page; a false one is tracked and offers retry or finish. Retry calls
     * this again with the same function. With a null function, the completion does nothing.
     */
    fun checkAccountThen(function: ((Boolean) -> Unit)?) {
        if (UserManager.getInstance().getUserInfo().accountList.isNotEmpty()) {
            function?.let {
                finish()
            }
        } else {
            function?.let {
                processing = true
                function(true)
            }
            var tradeProvider = ServiceLocator2.getInstance().tradeProvider
            tradeProvider?.setGuideCallback(object : CallbackFailureHandler() {
                override fun complete(t: Any?) {
                    val result = t as Boolean
                    function?.let {
                        processing = false
                        function(false)
                        if (result) {
                            finish()
                            return
                        } else {
                            EventTracker.trackEvent(
                                "obReqFail",
                                "show",
                                null,
                                null,
                                "ob_page"
                            )
                            // The dialog is shown only while this activity is still alive, so a
                            // late completion does not open it on a finished page.
                            if (ActivityStackManager.isActivityAlive(this@GuideActivity)) {
                                DialogHelper.showCenterDoubleButtonDialog(
                                    this@GuideActivity,
                                    true,
                                    true,
                                    -1,
                                    getString(R.string.msg_get_fail_try_again),
                                    null,
                                    null,
                                    getString(R.string.all_retry),
                                    DialogHelper.NegativeCallback { finish() },
                                    DialogHelper.PositiveCallback { checkAccountThen(function) }
                                )
                            }
                        }
                    }
                }
            })
        }
    }

    override fun openVerify2FA(
        twoFaStatus: Int,
        token: String?,
        proveId: String?,
        kycStatus: String?
    ) {
        // Launching needs a non-empty proveId, a kycStatus and a registered launcher; a null token
        // becomes an empty string. The result returns to the callback registered in onCreate.
        if (!proveId.isNullOrEmpty() && kycStatus != null && activityResultLauncher != null) {
            val intent = Verify2FAActivity.startActivity(
                this,
                twoFaStatus,
                token.orEmpty(),
                proveId,
                kycStatus
            )
            activityResultLauncher?.launch(intent)
        }
    }

    /** The skip button's spinner while the account check after a skip runs. */
    fun skipLoadingFunction(): (Boolean) -> Unit = { loading ->
        updateLoadingIndicator(binding.tvSkip, binding.ivSkip, loading)
    }

    override fun markLoginReady() {
        loginReady = true
    }

    /**
     * A tap is dropped only when AppUtils.isWithinInterval(500L) returns true while processing is
     * set. With a saved login_type, the quick-login dialog appears and the action runs only from
     * its button; otherwise the action runs at once.
     */
    fun requireLogin(action: () -> Unit) {
        if (AppUtils.isWithinInterval(500L)) {
            if (processing) {
                return
            }
        }

        if (KeyValueStore.containsKey("login_type")) {
            val dialog = QuickLoginDialogFragment.getInstance(true)
            dialog.setOnBtnClickListener(object : QuickLoginDialogFragment.OnBtnClickListener {
                override fun onBtnClick() {
                    action()
                }
            })
            dialog.show(supportFragmentManager, "GuideQuickLogin")
        } else {
            action()
        }
    }

    /**
     * Swaps the label for the spinner image while loading. The animator makes one linear full turn
     * per 1000 ms, repeats endlessly, and is restarted on each loading call. A false call cancels
     * it, leaving the image hidden at whatever angle it reached.
     */
    fun updateLoadingIndicator(textView: TextView, imageView: ImageView, loading: Boolean) {
        imageView.visibility = if (loading) View.VISIBLE else View.GONE
        textView.visibility = if (loading) View.GONE else View.VISIBLE

        if (loading) {
            if (loadingAnimator == null) {
                loadingAnimator = ObjectAnimator.ofFloat(imageView, "rotation", 0f, 360f)
            }
            loadingAnimator?.duration = 1000
            loadingAnimator?.interpolator = android.view.animation.LinearInterpolator()
            loadingAnimator?.repeatCount = ValueAnimator.INFINITE
            loadingAnimator?.start()
        } else {
            loadingAnimator?.cancel()
        }
    }

    /**
     * Builds "<already have an account>? <sign in>" and makes only the sign-in part clickable
     * through LoginClickableSpan; RTL views get the Arabic question mark U+061F instead. Example:
     * with "Already have an account" and "Sign in", the span covers indexes 25 to 32. indexOf
     * takes the first match, and a sign-in text that is not found leaves the line unclickable.
     */
    fun setupSignInLink(textView: TextView?) {
        textView?.let {
            val signInText = getString(R.string.register_signin)
            val fullText =
                getString(R.string.register_already_have_an_account) +
                    (if (UiUtils.isRtlView(textView)) "\u061f " else "? ") + signInText
            val spannable = SpannableStringBuilder(fullText)
            val start = fullText.indexOf(signInText)
            if (start >= 0) {
                spannable.setSpan(LoginClickableSpan(this), start, start + signInText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            textView.text = spannable
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.highlightColor = Color.TRANSPARENT
        }
    }

    override fun showToast(message: String) {
        ToastUtils.show(message)
    }

    /**
     * Every call stores the type and tracks onboarding_register, but only Google and Facebook go
     * further. Once loginReady is set, the presenter loads account info for that provider.
     * Otherwise the tapped provider's button is disabled while the provider's own sign-in runs.
     * Google uses an intent whose result returns with request code 9001. Facebook asks for
     * public_profile and email, with a callback keyed by logTag.
     */
    fun onRegisterTypeSelected(registerType: RegisterType?) {
        this.registerType = registerType
        val from = when (registerType) {
            RegisterType.REGISTER_GOOGLE -> "google"
            RegisterType.REGISTER_FACEBOOK -> "facebook"
            else -> ""
        }
        EventTracker.trackActionEvent(
            48,
            "onboarding_register",
            "none",
            from,
            "none",
            null,
            null
        )
        if (from.isEmpty()) {
            return
        }
        if (loginReady) {
            showLoading2()
            presenterHelper.getPresenter().loadAccountInfo(from, true)
        } else if (registerType == RegisterType.REGISTER_GOOGLE) {
            setThirdPartyButtonEnabled("google", false)
            val helper = GoogleSignInHelper()
            googleSignInHelper = helper
            helper.listener = GoogleSignInListener(
                this
            )
            val intent = helper.client.getSignInIntent()
            startActivityForResult(intent, 9001)
        } else if (registerType == RegisterType.REGISTER_FACEBOOK) {
            setThirdPartyButtonEnabled("facebook", false)
            val facebook = FacebookLoginManager.getInstance()
            facebook.registerCallback(logTag, FacebookSignInListener(this))
            FacebookLoginManager.getInstance().logInWithReadPermissions(
                this, Arrays.asList<String?>(
                    "public_profile",
                    "email"
                )
            )
        } else {
            setThirdPartyButtonEnabled("", true)
        }
    }

    /**
     * Stores the register type's ordinal as login_type, which later makes requireLogin show quick
     * login and stops the preload in loadResume. A new registration opens the open-live dialog
     * when biometrics are enabled, or when the token country is AU (with showDoneTxt=true);
     * otherwise EmailBindActivity opens, told to start a new registration when getEmail() is
     * empty. Returning users are handled below.
     */
    override fun navigateAfterLogin(registration: Boolean) {
        dismissLoading()
        registerType?.let {
            KeyValueStore.putInt(it.ordinal, "login_type", false)
        }
        LoginFlow.onLoginSuccess()
        // The Facebook callbacks registered in onRegisterTypeSelected are cleared after any login.
        FacebookLoginManager.getInstance().clearCallbacks()

        if (registration) {
            EventTracker.loginUser()
            AnalyticsTracker.trackFinishSignUp()
            if (ServiceLocator2.getInstance().userProvider.isBiometricEnabled()) {
                AppState.isLoginPending = true
                LoginFlow.saveSavedUserFlag()
                OpenStreamDialog(this, NavigationTarget.GO_TO_OPEN_LIVE).show()
            } else {
                val phone = UserManager.getInstance().getEmail()
                val startNewRegistration = phone.isNullOrEmpty()
                if ("AU".equals(
                        ServiceLocator2.getInstance().userProvider.getUserToken2(),
                        ignoreCase = true
                    )
                ) {
                    AppState.isLoginPending = true
                    LoginFlow.saveSavedUserFlag()
                    OpenStreamDialog(
                        this, NavigationTarget.GO_TO_OPEN_LIVE,
                        "showDoneTxt=true"
                    ).show()
                } else {
                    EmailBindActivity.startActivity(this, true, false, startNewRegistration)
                }
            }
        } else {
            // For returning users: pending KYC or a verified phone set isSavedUser false and
            // finish every page except main; anyone else gets isSavedUser true and the open-live
            // dialog.
            if (ServiceLocator2.getInstance().userProvider.isKycPending()) {
                AppState.isNotified = true
                AppState.isMainReady = false
                // The isSavedUser key carries the user token, so each user has a separate flag.
                KeyValueStore.putBoolean(
                    "isSavedUser" + ServiceLocator2.getInstance().userProvider.getUserInfo().userToken, false, false
                )
                ActivityStackManager.getInstance().finishActivitiesExceptMain()
            } else if (ServiceLocator2.getInstance().userProvider.isPhoneVerified()) {
                KeyValueStore.putBoolean(
                    "isSavedUser" + ServiceLocator2.getInstance().userProvider.getUserInfo().userToken, false, false
                )
                ActivityStackManager.getInstance().finishActivitiesExceptMain()
            } else {
                KeyValueStore.putBoolean(
                    "isSavedUser" + ServiceLocator2.getInstance().userProvider.getUserInfo().userToken, true, false
                )
                OpenStreamDialog(this, NavigationTarget.GO_TO_OPEN_LIVE).show()
            }
        }
    }

    /**
     * Routes to the fragment's layouts or to this binding, depending on useOnboardFragment.
     * "google" and "facebook" each touch one button; any other type, null included, touches both.
     */
    override fun setThirdPartyButtonEnabled(type: String?, enabled: Boolean) {
        if (useOnboardFragment) {
            val fragment = onboardFragment ?: return
            when (type) {
                "google" -> fragment.googleSignUpLayout?.isEnabled = enabled
                "facebook" -> fragment.facebookSignUpLayout?.isEnabled = enabled
                else -> {
                    fragment.googleSignUpLayout?.isEnabled = enabled
                    fragment.facebookSignUpLayout?.isEnabled = enabled
                }
            }
        } else {
            when (type) {
                "google" -> binding?.rlGoogleSignUp?.isEnabled = enabled
                "facebook" -> binding?.rlFBSignUp?.isEnabled = enabled
                else -> {
                    binding?.rlGoogleSignUp?.isEnabled = enabled
                    binding?.rlFBSignUp?.isEnabled = enabled
                }
            }
        }
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    /**
     * Delivered on the main thread while the page is registered, between initView and onDestroy.
     * Any PageFinishEvent closes this page.
     */
    fun onPageFinishEvent(event: PageFinishEvent) {
        finish()
    }

    /**
     * In fragment mode, the fragment handles the skip entirely. Otherwise, when no operation is
     * cached for the language, the account check starts at once. When one is cached, supportDialog
     * true shows the skip dialog, whose action runs the check, and false runs the check directly.
     * All of these show the skip spinner.
     */
    fun onSkip(supportDialog: Boolean) {
        if (useOnboardFragment) {
            onboardFragment?.showOperationDialog(supportDialog)
            return
        }
        val operations =
            OperationImpressionCache.getCachedImpression(currentLanguage?.type.orEmpty())
        if (operations == null) {
            checkAccountThen(
                skipLoadingFunction()
            )
        } else {
            if (supportDialog) {
                AppDialogUtils.showOperationSkipDialog(
                    this, operations
                    ,
                    null,
                    DialogHelper.DialogActionListener { checkAccountThen(skipLoadingFunction()) },
                    "onboarding", false
                )
            } else {
                checkAccountThen(skipLoadingFunction())
            }
        }
    }

    /**
     * The redirect URL is always cleared, but in the splash flow the back press is swallowed and
     * the page stays.
     */
    override fun onBackPressed() {
        AppState.redirectUrl = ""
        if (!fromSplash) {
            super.onBackPressed()
        }
    }

    /**
     * Google results come back with request code 9001. Every other code goes to the Facebook
     * callback manager, if it has one. The 2FA page returns through the launcher instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 9001) {
            googleSignInHelper?.handleSignInResult(data)
        } else {
            FacebookLoginManager.getInstance().callbackManager?.onActivityResult(
                requestCode,
                resultCode,
                data
            )
        }
    }

    /**
     * Each step undoes one from initView or onCreate: the EventBus registration, the 2FA launcher
     * and the ob_page upgrade dialog.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        activityResultLauncher?.unregister()
        activityResultLauncher = null
        UpgradeDialogHelper.dismissDialog("ob_page")
        super.onDestroy()
    }

    fun showLanguageDialog() {
        // Event tracking is wrapped so that a JSON or tracking exception is ignored and the dialog
        // still opens.
        try {
            val properties = JSONObject()
            properties.put("click_type", "clickbutton")
            EventTracker.sendEvent("ChangeLanguage", properties)
        } catch (_: Exception) {
        }
        val savedLang = LanguageUtils.getSavedLanguage(this)
        val currentLanguage = Language.fromTypeName(savedLang)

        val languages = ArrayList<LanguageInfo>()
        // Stays -1 when the saved language is not in the supported list; the click handler's range
        // check covers that case.
        var selectedIndex = -1
        val supportedLanguages = LanguageUtils.getSupportedLanguages()
        for (index in supportedLanguages.indices) {
            val lang = supportedLanguages[index]
            val languageInfo = LanguageInfo(lang, false)
            // The matching row starts checked, and its index becomes selectedIndex.
            if (currentLanguage.getTypeName() == lang.typeName) {
                languageInfo.isChecked = true
                selectedIndex = index
            }
            languages.add(languageInfo)
        }
        val selection = LanguageSelection(currentLanguage, this)
        val dialog = Dialog(this, R.style.AlertDialogStyle)
        val binding = DialogLanguageSelectBinding.inflate(
            LayoutInflater.from(this), null, false
        )
        val rvLanguages = binding.languageList
        dialog.setContentView(binding.root)
        val window = dialog.window
        if (window != null) {
            DialogHelper.applyWindowLayout(window, Gravity.BOTTOM, dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setWindowAnimations(R.style.DialogBottomAnim)
        }
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        binding.closeIcon.setOnClickListener(DialogClickListener(dialog, 12))
        rvLanguages.setLayoutManager(LinearLayoutManager(this, 1, false))
        val adapter = AppDialogUtils.LanguageAdapter(
            R.layout.item_onboard_language, languages.toMutableList<LanguageInfo?>()
        )
        // Mutable boxes shared by the item click lambda and LanguageClickListener, so the commit
        // button reads the latest tap rather than the values at creation.
        val commited = BooleanRef()
        val lastPosition = IntRef().apply {
            this.element = selectedIndex
        }
        rvLanguages.scrollToPosition(lastPosition.element)
        adapter.setOnItemClickListener { quickAdapter, _, position ->
            // The tapped row becomes the only checked one; commit applies it when it differs from
            // the language the dialog opened with.
            if (lastPosition.element in languages.indices) {
                languages[lastPosition.element].isChecked = false
            }
            languages[position].isChecked = true
            lastPosition.element = position
            // Example: in a dialog opened on row 2, tapping row 0 sets commited to true; tapping
            // row 2 again sets it back to false.
            commited.element = position != selectedIndex
            quickAdapter.notifyDataSetChanged()
        }
        binding.commitText.setOnClickListener(
            LanguageClickListener(
                dialog,
                commited!!,
                lastPosition!!,
                selection,
                languages
            )
        )
        rvLanguages.setAdapter(adapter)
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    /**
     * Fragment mode forwards the call. Otherwise the skip button stays hidden whenever analytics
     * is enabled, whatever visible says.
     */
    override fun setSkipVisible(visible: Boolean) {
        if (useOnboardFragment) {
            onboardFragment?.updateSkipVisibility(visible)
            return
        }
        if (StartupCallback.isAnalyticsEnabled()) {
            binding?.rlSkip?.visibility = View.GONE
        } else {
            binding.rlSkip.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    companion object {
        @JvmOverloads
        fun startActivity(
            context: Context,
            checkNotifyPermission: Boolean = false,
            fromSplash: Boolean = false
        ) {
            try {
                val intent = Intent(
                    context,
                    GuideActivity::class.java
                ).putExtra("check_notify", checkNotifyPermission).putExtra(
                    "from_splash",
                    fromSplash
                )
                context.startActivity(intent)
            } catch (_: Exception) {
            }
        }

        /**
         * isBottom picks no_token instead of none as the third value. The title takes the slot
         * where onRegisterTypeSelected puts the provider name.
         */
        @JvmStatic
        fun transitionTrack(activity: GuideActivity, title: String, isBottom: Boolean) {
            EventTracker.trackActionEvent(
                48,
                "onboarding_register",
                if (isBottom) "no_token" else "none",
                title,
                "none",
                null,
                null
            )
        }
    }

    /**
     * The callback checkAccountThen hands to ITradeProvider.setGuideCallback; it completes with a
     * Boolean, false when the request fails.
     */
    abstract class CallbackFailureHandler : CallBack<Any?>()

    /**
     * Holds the language the dialog opened with and this activity, for the LanguageClickListener
     * on the commit button.
     */
    class LanguageSelection(lang: Language, activity: GuideActivity) {
        val language: Language
        val activity: GuideActivity

        init {
            this.language = lang
            this.activity = activity
        }
    }
}
