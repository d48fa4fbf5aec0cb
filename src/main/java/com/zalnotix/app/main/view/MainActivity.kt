package com.zalnotix.app.main.view

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.view.Gravity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.dispatch.RunnableTask
import app.dispatch.DispatchRunnable
import app.dispatch.StartupCallback
import app.action.DownloadOrLinkClickListener
import app.action.ActivityNavigator
import app.action.DeepLinkHandler2
import app.action.DeeplinkPreferenceListener
import app.action.DemoFlagResetListener
import androidx.fragment.app.DialogFragment
import helpers.Fraud7Manager
import app.action.ImageLoader
import app.action.QuestionnaireCloseListener
import app.action.QuestionnaireNextListener
import app.action.ViewActionHandler
import app.action.WebUrls
import app.dialog.BackKeyDismissListener
import app.dialog.ClickDispatchListener
import app.dialog.ClickHandler
import app.dialog.CloseDialogClickListener
import com.zalnotix.module.core.utils.DialogCancelClickListener
import app.dialog.DialogClickListener2
import app.dialog.ResetFlagOnDismissListener
import app.lambdas.AlertFilterTask
import app.lambdas.TradeSocketHandler
import app.util.ActivityLauncher
import app.util.ActivityStackManager
import app.util.DialogHelper
import androidx.core.text.HtmlCompat
import app.util.KeyValueStore
import app.util.LanguageUtils
import app.util.OrderItemClickListener
import app.util.PackageUtils
import app.util.SpanTextUtils
import app.util.ToastUtils
import app.util.ViewUtils
import app.main.DepositOrPoaClickListener
import app.main.ReleaseDormantListener
import app.main.RemoteConfigCompleteListener
import app.main.TabCheckedListener
import app.main.VerificationClickListener
import app.popup.NewUserPopupClickListener
import app.popup.PopupShowListener
import app.popup.VerifyDialogs
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.Profile
import com.ft.sdk.FTAutoTrack
import com.google.android.gms.internal.fido.UserManager
import com.zalnotix.app.databinding.ActivityMainBinding
import com.zalnotix.app.databinding.DialogBottomLiteProSwitchBinding
import com.zalnotix.app.databinding.FragOnboardBinding
import com.zalnotix.app.discover.view.DiscoverFragment
import com.zalnotix.app.home.view.HomeFragment
import com.zalnotix.app.main.presenter.MainPresenter
import com.zalnotix.app.main.widgets.BadgeRadioButton
import com.zalnotix.app.splash.utils.AppDialogUtils
import com.zalnotix.app.splash.view.AdvertiseActivity
import com.zalnotix.app.splash.view.GuideActivity
import com.zalnotix.mobile.R
import com.zalnotix.module.base.listeners.ViewPagerListener.OnPageChangeListener
import com.zalnotix.module.base.ui.activity.MvpVBActivity
import com.zalnotix.module.base.ui.fragment.ViewPagerAdapter
import com.zalnotix.module.base.utils.ThemeUtils
import com.zalnotix.module.base.utils.UiUtils.subscribeIoObserveMain
import com.zalnotix.module.base.widgets.BoldTextView
import com.zalnotix.module.core.R as CoreR
import com.zalnotix.module.core.constants.AccountType
import com.zalnotix.module.core.constants.AppState
import com.zalnotix.module.core.constants.CurrencySymbol
import com.zalnotix.module.core.constants.NavigationTarget
import com.zalnotix.module.core.constants.OperationImpressionCache
import com.zalnotix.module.core.constants.VerificationValidity
import com.zalnotix.module.core.databinding.DialogBottomDemoMoneyBinding
import com.zalnotix.module.core.databinding.DialogBottomEuDemoMoneyBinding
import com.zalnotix.module.core.event.AppRatingEvent
import com.zalnotix.module.core.event.DynamicLinkEvent
import com.zalnotix.module.core.event.LoginStatusChangeEvent
import com.zalnotix.module.core.event.OperationLoadFinishEvent
import com.zalnotix.module.core.event.SwitchAccountEvent
import com.zalnotix.module.core.event.TabChangeEvent
import com.zalnotix.module.core.manager.PageRouteManager2
import com.zalnotix.module.core.model.CallBack
import com.zalnotix.module.core.model.DormantStatus
import com.zalnotix.module.core.model.EmptyImplObserver
import com.zalnotix.module.core.model.EmptyImplSingle
import com.zalnotix.module.core.model.MaterialResponseInfo
import com.zalnotix.module.core.model.NewComerActivityDisplayInfo
import com.zalnotix.module.core.model.OperationImpressionInfo
import com.zalnotix.module.user.message.announcements.view.AnnouncementsActivity
import com.zalnotix.module.core.model.OperationInfo
import com.zalnotix.module.core.model.QuestionnaireInfo
import com.zalnotix.module.core.model.VerificationStatus
import com.zalnotix.module.core.popup.model.NewUserActivityInfo
import com.zalnotix.module.core.popup.model.PopupConfigInfo
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.core.utils.track.AnalyticsTracker
import com.zalnotix.module.core.web.H5MaterialFragment
import com.zalnotix.module.core.web.WebActivity
import com.zalnotix.module.core.widgets.adapter.VoteQuestionAdapter
import com.zalnotix.module.trade.R as TradeR
import com.zalnotix.module.trade.agreement.model.AgreementDetailInfo
import com.zalnotix.module.trade.event.SwitchOrientationEvent
import com.zalnotix.module.trade.gpt.GptActionClickListener
import com.zalnotix.module.trade.position.presenter.PresenterCallbackFunction1
import com.zalnotix.module.trade.position.view.PositionsUniteFragment
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.OrderStatisticsInfo
import com.zalnotix.module.trade.trade.view.TradeMarketFragment
import com.zalnotix.module.trade.trade.view.UiUpdateFunction
import com.zalnotix.module.user.R as UserR
import com.zalnotix.module.user.databinding.DialogBottomAccountExceptionBinding
import com.zalnotix.module.user.databinding.DialogEuAddressVerify2Binding
import com.zalnotix.module.user.databinding.DialogNewUserActivityBinding
import com.zalnotix.module.user.dialog.ReleaseDormantDialog
import com.zalnotix.module.user.dialog.ReleaseDormantFailedDialog
import com.zalnotix.module.user.mine.view.MineFragment
import com.zalnotix.module.user.widgets.NpsView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import order.OrderStatus
import mvp.PresenterBinding
import app.ui.presenter.MainPresenter2
import app.ui.presenter.MainView
import events.NotificationUpdateEvent
import trade.event.OrderEvent
import analytics.EventTracker
import event.AccountExceptionEvent
import event.EventMessage
import events.PopupContentEvent
import app.startup.OpsLoopSubscriber
import app.notification.NotificationCountManager
import com.zalnotix.module.base.BaseApplication
import servicelocator.AppUtils
import app.locale.Language
import app.popup.OperationCache
import account.AccountObserver
import repository.AccountRepository
import locator.ServiceLocator2
import app.config.NetworkConfig
import network.ServiceFactory
import localeapi.LocaleApi
import app.picker.OrderUtils.cancelSlTpOrder
import app.picker.TradeRequests
import app.appinfo.RequestHeaders
import notifypath.NotifyPathHelper
import app.countrylist.CountryApi
import api.AccountApi
import app.countrylist.CountryListObserver
import app.channel.CountryConfigManager
import app.launch.ShortcutHelper
import app.launch.UpgradeDialogHelper
import app.web.bridge.CallbackDispatcher
import app.ui.callbacks.OpenStreamDialog
import app.picker.PickerCache
import kotlin.jvm.internal.Ref
import app.measurement.f0_2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Main screen.
 *
 * Hosts the five bottom tabs (Home, Trade, Positions, Discover, Mine) via a ViewPager
 * and a RadioGroup, and runs the app-wide guide, popup and verification dialogs.
 */
@PresenterBinding(MainPresenter::class)
@Route(path = "/app/mainActivity")
class MainActivity : MvpVBActivity<ActivityMainBinding, MainView, MainPresenter2>(), MainView {
    /**
     * Tab fragments in pager order 0 to 4, the same indexes selectTab and getPageName use. Each is
     * taken from the saved bundle by restoreInstanceState when present, otherwise created in
     * initView while still null, so a re-created activity reuses the restored instances.
     */
    var homeFragment: HomeFragment? = null
    var tradeFragment: TradeMarketFragment? = null
    var positionsFragment: PositionsUniteFragment? = null
    var discoverFragment: DiscoverFragment? = null
    var mineFragment: MineFragment? = null
    /**
     * Built once by showDormantStatus and reused on later calls; cleared, after resetVerification,
     * when the dormant status is neither releasable nor failed.
     */
    var releaseDormantDialog: ReleaseDormantDialog? = null
    /**
     * Reused by showObSkip; showDormantStatus dismisses it through dismissAsFailed and drops the
     * reference once the status no longer calls for it.
     */
    var releaseDormantFailedDialog: ReleaseDormantFailedDialog? = null
    /**
     * Holds the last dialog built by showAgreementDetail, so showExitDialog and
     * onAgreementsUploaded can dismiss it later.
     */
    var agreementDialog: Dialog? = null

    /** The new-user activity popup; other popups wait while it is showing. */
    var activeDialog: Dialog? = null

    /** Popup id of [activeDialog]; the same id reuses the dialog that was already built. */
    var activePopupId: String? = null
    /**
     * Set in initView; onBackPressed reads the current fragment through it, so it must exist
     * before the first back press.
     */
    var viewPagerAdapter: ViewPagerAdapter? = null
    /**
     * Time in milliseconds of the back press that last showed the quit toast; onBackPressed
     * compares the next press against it.
     */
    var lastBackPressTime: Long = 0
    /**
     * Kept so onDestroy can remove the exact listener instance that initListener added to
     * vpContent.
     */
    var pageChangeListener: OnPageChangeListener? = null
    /**
     * Starts true and is cleared when checkGuideFlow or showBottomGuide finishes a pass. While
     * true, showAccountVerifyDialogs may still offer the EU address and verification follow-up
     * dialogs; once false, loadResume also clears guideLaunched.
     */
    var shouldCheckGuide: Boolean = true
    /**
     * Read from the "isReload" intent extra in initView; when true the new-user popup flags are
     * reset and the splash-ad and lock-screen checks are skipped.
     */
    var reloadRequested: Boolean = false
    /**
     * Image of the first operation pop, set by showOperation; logged-out back presses pass it to
     * the gift tip dialog. It stays "" until an operation arrives.
     */
    var popupImageUrl: String? = ""
    /**
     * Set when initView or checkGuideFlow launches the open-live dialog, the guide or the splash
     * ad. While set, checkGuideFlow skips the upgrade dialog and the dormant query, and
     * showBottomGuide handles redirect links through the guide instead of navigating directly.
     */
    var guideLaunched: Boolean = false
    /**
     * Only ever set to true in this class (by showAccountVerifyDialogs), so after the demo money
     * dialog has appeared once, later calls skip the rest of that method.
     */
    var demoDialogShown: Boolean = false

    /** Whether the user was logged in when the screen was created; see [loadResume]. */
    var isLoggedInAtStart: Boolean = false
    var hasPendingPopup: Boolean = false
    /**
     * Saved and restored with the instance state under "home_anim_status" and "home_run_anim"; a
     * restored bundle without the key yields false, unlike the field default true. initData clears
     * homeRunAnim.
     */
    var homeAnimEnabled: Boolean = true
    var homeRunAnim: String = ""

    /**
     * Whether this activity instance was re-created from a saved instance state.
     * Used to skip the lock-screen check.
     */
    var restoredFromState: Boolean = false

    /** Material waiting to be shown as an H5 popup. */
    var pendingMaterial: MaterialResponseInfo.Content? = null

    /** Subscription of the material countdown, held so it can be cancelled. */
    var materialDisposable: Disposable? = null

    /** Seconds counted for [pendingMaterial] before it may be shown. */
    var materialCountdown: Int = 0

    /**
     * Filled by ARouter.getInstance().inject(this) in initView; as a lateinit property it throws
     * if onBackPressed, showBottomGuide or the dialog builders read it before that injection.
     */
    @Autowired(name = "/user/provider")
    lateinit var userProvider: IUserProvider

    /**
     * Caches the impression under the saved language's type and, only when the cache accepts it
     * and its image is a valid URL, preloads the image so the skip dialog onBackPressed builds
     * from the same cache can appear without waiting for a download.
     */
    override
    fun showOperationImpression(info: OperationImpressionInfo?) {
        if (info != null) {
            if (OperationImpressionCache.cacheImpression(Language.fromTypeName(LanguageUtils.getSavedLanguage(this)).type, info)) {
                val image = info.image
                if (URLUtil.isValidUrl(image)) ImageLoader.loadImageSized(0, 0, image)
            }
        }
    }

    /**
     * Maps a tab index to its radio button; indexes outside 0 to 4 map to 0 and leave the
     * selection unchanged, e.g. a tab_index extra of 7 keeps the current tab. Checking a button
     * fires the TabCheckedListener installed in initListener.
     */
    fun selectTab(index: Int) {
        val id = when (index) {
            0 -> R.id.rbTabHome
            1 -> R.id.rbTabTrade
            2 -> R.id.rbTabPositions
            3 -> R.id.rbTabDiscover
            4 -> R.id.rbTabMine
            else -> 0
        }
        if (id != 0) {
            binding.grTabs.check(id)
        }
    }

    /**
     * Whether a dialog is flagged as showing or a dialog fragment is on screen.
     */
    val isAnyDialogShowing: Boolean
        get() {
            // Only DialogFragments whose dialog is showing are found here; plain Dialog objects
            // such as activeDialog are not, which is why showNextPopup checks activeDialog on its
            // own before consulting this property.
            val fragment = supportFragmentManager.fragments.any { it is DialogFragment && it.dialog?.isShowing == true }
            return AppState.isKycRequired || fragment
        }

    /**
     * Closes a showing agreement dialog, then continues the popup chain through showBottomGuide.
     */
    override
    fun showExitDialog() {
        if (agreementDialog != null && agreementDialog!!.isShowing) {
            agreementDialog!!.dismiss()
        }
        showBottomGuide()
    }

    /**
     * Shows the updated agreement dialog as a bottom sheet.
     */
    override
    fun showAgreementDetail(agreementDetailInfo: AgreementDetailInfo) {
        // One listener instance, created with code 5, serves both the agree and disagree buttons.
        val agreementDialogClick = ClickDispatchListener(this, 5)
        val dialog = Dialog(this, TradeR.style.FullDialogStyle)
        val inflate = LayoutInflater.from(this).inflate(TradeR.layout.dialog_apply_agreement2, null, false)
        dialog.setContentView(inflate)
        val window = dialog.window
        if (window != null) {
            // Bottom-anchored, full-width and full-height window with the bottom slide animation,
            // the same layout the other bottom sheets in this class use.
            DialogHelper.applyWindowLayout(window, Gravity.BOTTOM, dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window.setWindowAnimations(CoreR.style.DialogBottomAnim)
        }

        val tvTitle = inflate.findViewById<TextView>(TradeR.id.btvTitle)
        val textView: TextView = inflate.findViewById(TradeR.id.tvAgreementContent)
        val dotView = inflate.findViewById<View>(TradeR.id.dotView)
        val tvUnAgree = inflate.findViewById<TextView>(TradeR.id.tvUnAgree)
        val tvAgree = inflate.findViewById<TextView>(TradeR.id.tvAgree)
        tvTitle.text = agreementDetailInfo.title
        // The HTML description is flattened to plain text: toString drops the spans fromHtml
        // produced and trim removes surrounding whitespace, so "<p>Terms</p>" shows as "Terms".
        textView.text = HtmlCompat.fromHtml(agreementDetailInfo.description, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()
        tvAgree.text = agreementDetailInfo.button_right
        tvUnAgree.text = agreementDetailInfo.button_left
        val llContentRoot = inflate.findViewById<LinearLayout>(TradeR.id.llContentRoot)
        val viewPlaceHolder = inflate.findViewById<View>(TradeR.id.viewPlaceHolder)
        // The placeholder pushes the content below the status bar: its height is 44dp in pixels
        // plus the status bar height, e.g. 132 px plus 72 px gives 204 px.
        val layoutParams = viewPlaceHolder.layoutParams as LinearLayout.LayoutParams
        val statusBarHeight = ViewUtils.getStatusBarHeight(this)
        layoutParams.height = ViewUtils.dpToPx(44f) + statusBarHeight
        viewPlaceHolder.layoutParams = layoutParams
        // Each agreement entry becomes a 16dp text row appended to llContentRoot; a tap on it is
        // handed to GptActionClickListener with code 6 and that entry.
        if (agreementDetailInfo.agreement != null) {
            for (i in agreementDetailInfo.agreement.indices) {
                val tv = TextView(this)
                tv.setTextColor(ContextCompat.getColor(this, TradeR.color.color_B1))
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                // The LayoutParams object is dotView's own, not a copy, so every added row shares
                // it with dotView and the 15dp top margin applies to all of them.
                val linearLayoutParams = dotView.layoutParams as LinearLayout.LayoutParams
                linearLayoutParams.topMargin = ViewUtils.dpToPx(15f)
                tv.layoutParams = linearLayoutParams
                val detailInfo = agreementDetailInfo.agreement[i]
                tv.text = detailInfo.name
                tv.setOnClickListener(GptActionClickListener(6, this, detailInfo))
                llContentRoot.addView(tv)
            }
        }
        tvUnAgree.setOnClickListener(agreementDialogClick)
        tvAgree.setOnClickListener(agreementDialogClick)
        dialog.setOnDismissListener(ResetFlagOnDismissListener())
        dialog.setOnKeyListener(BackKeyDismissListener())
        // Raising the flag before show makes isAnyDialogShowing true, which holds back
        // showNextPopup, the material countdown and checkGuideFlow's dormant query while the
        // agreement is open.
        AppState.isKycRequired = true
        agreementDialog = dialog
        // The dialog was created a few lines above, so it is not yet showing; the page visit is
        // tracked once per built dialog.
        if (!dialog.isShowing) {
            AnalyticsTracker.trackPageVisit("PopUp_AgreementsUpdate", true)
            agreementDialog?.show()
        }
    }

    override
    fun onAgreementsUploaded() {
        // The server took the acceptance: the agreement dialog (its back key held) closes.
        agreementDialog?.dismiss()
        // The pending redirect is opened now and cleared, so showBottomGuide does not route the
        // same link again.
        PageRouteManager2.instance.navigate(this, AppState.redirectUrl)
        AppState.redirectUrl = ""
    }

    override
    /**
     * Records the login state the material was loaded under; checkLoginStateChanged drops it if
     * the state differs by the time it would be shown.
     */
    fun showMaterialContent(content: MaterialResponseInfo.Content) {
        content.isLogin = KeyValueStore.getBoolean("USER_MODEL")
        pendingMaterial = content
        startMaterialCountdown()
    }

    /**
     * The badge text is "" when logged in with unread notifications and null otherwise, e.g. 3
     * unread while logged out still gives null; BadgeRadioButton decides how each value is drawn.
     */
    fun updateMessageBadge() {
        binding.rbTabMine.setBadgeImage(0)
        var text: String? = null
        if (KeyValueStore.getBoolean("USER_MODEL") && NotificationCountManager.getInstance().unreadCount > 0) {
            text = ""
        }
        binding.rbTabMine.setBadgeText(text)
        //Badge
        try {
            // Any Exception from the launcher badge update is ignored, so it cannot abort the
            // resume that calls this method.
            KeyValueStore.updateAppBadge(this)
        } catch (ex: Exception) {
        }
    }

    fun updateOrderBadge() {
        // Counts executed orders in TradeDataManager, e.g. 2 executed orders while logged in show
        // 2.
        var count = TradeDataManager.shareManager().getOrdersByStatus(OrderStatus.EXECUTED).size
        // Zero orders, or a false KeyValueStore.getBoolean("USER_MODEL"), pass -1 instead of a count.
        if (count == 0 || !KeyValueStore.getBoolean("USER_MODEL")) {
            count = -1
        }
        binding.rbTabPositions.setBadgeNumber(count)
    }

    /**
     * Refreshes the badges and checks the requirement for a guide page
     */
    override
    /**
     * Runs on every resume, so badges reflect orders and notifications changed while the screen
     * was hidden, and checkGuideFlow gets another chance to run its steps.
     */
    fun loadResume() {
        super.loadResume()
        setImmersiveUI()
        updateOrderBadge()
        updateMessageBadge()
        // guideLaunched is only cleared after a guide pass has finished (shouldCheckGuide false);
        // a guide or splash ad launched in the current pass stays marked until its flow completes.
        if (!shouldCheckGuide) {
            guideLaunched = false
        }

        // The user logged in after this screen was created: a showing new-user popup built for the
        // logged-out state is closed and its flags reset, so showNextNewUserPopup can request a
        // fresh one.
        if (!isLoggedInAtStart && KeyValueStore.getBoolean("USER_MODEL")) {
            if (activeDialog != null && activeDialog!!.isShowing) {
                activeDialog!!.dismiss()
                activeDialog = null
                activePopupId = ""
                AppState.newUserPopupShown = false
            }
        }

        // Same NetworkConfig reset as in initData, applied on each resume while no guide or splash
        // ad is marked as launched.
        if (!guideLaunched) {
            val networkConfig = NetworkConfig.getInstance()
            networkConfig.retryEnabled = false
            networkConfig.connected = false
        }
        checkGuideFlow()
        // Asks the presenter whether the agreement dialog can be closed automatically; its outcome
        // returns through the view callbacks.
        presenterHelper.presenter.checkAutoCloseAgreement()
    }

    /**
     * Implementation to perform when a restored activity has been initiated.
     *
     * @param savedInstanceState The information provided in the setup of both
     *                           onCreate and onRestoreInstanceState in case
     *                           the activity was recreated
     */
    override
    /**
     * Keys match those written by onSaveInstanceState; every fragment found replaces the field so
     * initView does not create a second instance. Any exception, such as a failed cast, is ignored
     * and leaves the fields as they were for initView to fill.
     */
    fun restoreInstanceState(savedInstanceState: Bundle?) {
        try {
            if (savedInstanceState != null) {
                val fm: FragmentManager = supportFragmentManager

                val homeFragment = fm.getFragment(savedInstanceState, "homeFragment")
                if (homeFragment != null) {
                    this.homeFragment = homeFragment as HomeFragment
                }

                val tradeFragment = fm.getFragment(savedInstanceState, "tradeFragment")
                if (tradeFragment != null) {
                    this.tradeFragment = tradeFragment as TradeMarketFragment
                }


                val positionsUniteFragment = fm.getFragment(savedInstanceState, "positionsUniteFragment")
                if (positionsUniteFragment != null) {
                    this.positionsFragment = positionsUniteFragment as PositionsUniteFragment
                }


                val discoverFragment = fm.getFragment(savedInstanceState, "discoverFragment")
                if (discoverFragment != null) {
                    this.discoverFragment = discoverFragment as DiscoverFragment
                }


                val mineFragment = fm.getFragment(savedInstanceState, "mineFragment")
                if (mineFragment != null) {
                    this.mineFragment = mineFragment as MineFragment
                }

                // A missing key restores false here, not the field default true.
                homeAnimEnabled = savedInstanceState.getBoolean("home_anim_status", false)
                homeRunAnim = savedInstanceState.getString("home_run_anim", "")
            }
        } catch (e: Exception) {
        }
    }

    override
    fun onCreate(savedInstanceState: Bundle?) {
        restoredFromState = savedInstanceState != null
        super.onCreate(savedInstanceState)
    }

    override
    /**
     * Undoes what this screen registered: the countdown, the deep-link preference listener, the
     * page listener, the upgrade dialog tagged "main_page", the new-user popup, the picker session
     * and the EventBus subscription. activeDialog is dismissed so its window is not left attached
     * to the destroyed activity.
     */
    fun onDestroy() {
        super.onDestroy()
        cancelMaterialCountdown()
        materialDisposable = null
        // The listener and preferences were stored statically in initView; both are needed to
        // unregister, and the static callback is cleared so no stale listener remains.
        val deepLinkListener = DeepLinkHandler2.callback
        if (deepLinkListener != null) {
            val prefs = DeepLinkHandler2.prefs
            if (prefs != null) {
                prefs.unregisterOnSharedPreferenceChangeListener(deepLinkListener)
            }
            DeepLinkHandler2.callback = null
        }
        if (pageChangeListener != null) {
            binding.vpContent.removeOnPageChangeListener(pageChangeListener!!)
        }
        pageChangeListener = null
        UpgradeDialogHelper.dismissDialog("main_page")
        if (activeDialog != null) {
            if (activeDialog!!.isShowing) activeDialog!!.dismiss()
            activeDialog = null
        }
        // Disposes the cached picker session only if it is still active, then clears the cache
        // entry.
        val disposable = PickerCache.cachedSessionSource
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
        PickerCache.cachedSessionSource = null
        EventBus.getDefault().unregister(this)
    }

    override
    fun getImmersiveParam(): Triple<Int?, Int?, Boolean> {
        return Triple(null, R.color.ct_bg_page, false)
    }


    override
    /**
     * Each added fragment is stored under the key restoreInstanceState reads back. Home, trade,
     * positions and mine are dereferenced with !!, so the save relies on initView having created
     * them; discover alone is null-checked.
     */
    fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val fm = supportFragmentManager
        if (homeFragment!!.isAdded) {
            fm.putFragment(outState, "homeFragment", homeFragment!!)
        }

        if (tradeFragment!!.isAdded) {
            fm.putFragment(outState, "tradeFragment", tradeFragment!!)
        }

        if (positionsFragment!!.isAdded) {
            fm.putFragment(outState, "positionsUniteFragment", positionsFragment!!)
        }

        if (discoverFragment != null && discoverFragment!!.isAdded) {
            fm.putFragment(outState, "discoverFragment", discoverFragment!!)
        }

        if (mineFragment!!.isAdded) {
            fm.putFragment(outState, "mineFragment", mineFragment!!)
        }

        outState.putBoolean("home_anim_status", homeAnimEnabled)
        outState.putString("home_run_anim", homeRunAnim)
    }

    /**
     * Clicks are only reported to the two analytics SDKs; no navigation happens here.
     */
    @SensorsDataInstrumented
    override
    fun onClick(view: View) {
        FTAutoTrack.trackViewOnClick(javaClass, view)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Acquire data
     */
    override
    /**
     * Picks the starting tab, starts the 30-second operations loop and fires background requests
     * that need only the intent and stored state.
     */
    fun initData() {
        val presenter = presenterHelper
        if (!guideLaunched) {
            val networkConfig = NetworkConfig.getInstance()
            networkConfig.retryEnabled = false
            networkConfig.connected = false
        }

        // An explicit tab_index extra wins. Otherwise tab 1 is chosen when both
        // KeyValueStore.getBoolean("USER_MODEL") and ServiceLocator2.getInstance().userProvider.isRememberMe() are true, and tab 0 when not.
        val tabIndex = intent.getIntExtra("tab_index", if (KeyValueStore.getBoolean("USER_MODEL") && ServiceLocator2.getInstance().userProvider.isRememberMe()) 1 else 0)
        // The purpose_index extra defaults to -1 when absent and is handed to ActivityNavigator as
        // is.
        ActivityNavigator.navigate(this, intent.getIntExtra("purpose_index", -1))
        KeyValueStore.putBoolean("show_op_finger_guide", false, false)
        selectTab(tabIndex)

        // The first tick comes after 30 seconds, then one every 30 seconds; OpsLoopSubscriber
        // checks its own conditions on each tick.
        val lInterval = io.reactivex.Observable.interval(30, 30, TimeUnit.SECONDS)
        // Uses RxJava 2 types while the material countdown uses RxJava 3; ticks are delivered on
        // the main thread.
        lInterval.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
            OpsLoopSubscriber()
        )
        ShortcutHelper.clearPendingAction()
        NotificationCountManager.getInstance().refresh()
        // The locale header is uploaded only when non-empty; the response is ignored by
        // EmptyImplObserver.
        val header = RequestHeaders.getHeader("locale")
        if (!TextUtils.isEmpty(header)) {
            subscribeIoObserveMain(
                ServiceFactory.INSTANCE.create(LocaleApi::class.java)
                    .uploadLocale(header)
            ).subscribe(EmptyImplObserver())
        }
        // cancelSlTpOrder runs for each cached order detail that has an orderInfo; details without
        // one are skipped.
        for (info in TradeDataManager.shareManager().orderDetails) {
            val orderInfo = info.orderInfo
            if (orderInfo != null) {
                cancelSlTpOrder(orderInfo)
            }
        }

        // Four presenter requests start here; the guide and popup flow waits on their answers
        // through the MainView methods.
        presenter.presenter.getTextsConfig()
        presenter.presenter.getExitDialogInfo()
        presenter.presenter.getObSkipInfo()
        presenter.presenter.getBottomGuideInfo()
        BaseApplication.instance.isIxrerexSupported()
        // Home's top drawable is made visible and the tab mask hidden, and homeRunAnim starts
        // empty for this screen.
        binding.rbTabHome.setDrawableTopVisibility(View.VISIBLE)
        binding.viewTabMask.setVisibility(View.INVISIBLE)
        homeRunAnim = ""
    }

    /**
     * Sets up the listeners of the bottom navigation bar and the pager.
     */
    override
    /**
     * Home's button gets its own click dispatcher (code 17); other tabs rely on the RadioGroup
     * listener registered at the end.
     */
    fun initListener() {
        binding.rbTabHome.setOnClickListener(com.ixrevan.sns.internal.features.presentation.intro.ScreenClickDispatcher(this, 17))
        pageChangeListener = object : OnPageChangeListener() {
            override
            fun onPageSelected(position: Int) {
                // Every page change refreshes the positions badge and retries the new-user popup
                // before posting TabChangeEvent and a navigation event.
                updateOrderBadge()
                // Maps a page index to its analytics name, e.g. 3 gives "discover"; any other
                // index gives "", which the event reports as "none".
                fun getPageName(index: Int): String {
                    return when (index) {
                        0 -> {
                            "home"
                        }

                        1 -> {
                            "trade"
                        }

                        2 -> {
                            "position"
                        }

                        3 -> {
                            "discover"
                        }

                        4 -> {
                            "mine"
                        }

                        else -> ""
                    }
                }
                // Clearing isTutorialShown on every page change lets showNextNewUserPopup request
                // the new-user info again while newUserPopupShown is false.
                AppState.isTutorialShown = false
                showNextNewUserPopup()
                TabChangeEvent.post()
                try {
                    val jsonObject = JSONObject()
                    val currentPageName = getPageName(position)
                    jsonObject.put(
                        "tab_name",
                        if (currentPageName.isNotEmpty()
                            && !currentPageName.isBlank() && currentPageName != "none"
                        ) currentPageName else "none"
                    )
                    // A JSONException from put is swallowed, so a failed event never interrupts
                    // the page change.
                    EventTracker.sendEvent("ClickNavigation", jsonObject)
                } catch (_: Exception) {
                }
            }
        }
        binding.vpContent.addOnPageChangeListener(pageChangeListener!!)
        binding.grTabs.setOnCheckedChangeListener(TabCheckedListener(this))
    }

    /**
     * Performs any UI Customization required for the current activity
     */
    override
    /**
     * Sets up state that the later steps read: the injected userProvider, the first-launch flags,
     * EventBus, the login snapshot, startup launches, badge style, the pager and remote config.
     */
    fun initView() {
        // The static reference in DeepLinkHandler2 keeps the listener reachable, since
        // SharedPreferences does not hold change listeners strongly; onDestroy unregisters it.
        val sharedPreferences = this.getSharedPreferences(
            "google.analytics.deferred.deeplink.prefs",
            MODE_PRIVATE
        )
        DeepLinkHandler2.prefs = sharedPreferences
        val deepLinkListener = DeeplinkPreferenceListener()
        DeepLinkHandler2.callback = deepLinkListener
        if (sharedPreferences != null) {
            sharedPreferences.registerOnSharedPreferenceChangeListener(deepLinkListener)
        }
        // Must run before any use of userProvider.
        ARouter.getInstance().inject(this)
        KeyValueStore.putBoolean("isAppFirstStart", false, false)
        // isAppFirstLaunch flips on every creation: unset or false becomes true, true becomes
        // false. The email guide in showBottomGuide needs it false, so it can only appear on
        // creations that flipped it to false.
        if (KeyValueStore.getBoolean("isAppFirstLaunch")) {
            KeyValueStore.putBoolean("isAppFirstLaunch", false, false)
        } else {
            KeyValueStore.putBoolean("isAppFirstLaunch", true, false)
        }
        //start eventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        EventTracker.setTrackEnabled(false)
        try {
            val data = JSONObject()
            // app_list gets the single value "A" only when a fixed package is installed; the
            // cached random number is always added, and both go to the SensorsData user profile.
            // JSON or SDK errors are printed and ignored.
            if (PackageUtils.isPackageInstalled(this, "com.whatsapp")) {
                val appList = ArrayList<String>()
                appList.add("A")
                data.put("app_list", appList)
            }
            data.put("number_for_group", AppUtils.cachedRandomNumber)
            SensorsDataAPI.sharedInstance().profileSet(data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A change event is sent only when the notification permission state differs from the
        // stored one; a first run with nothing stored counts as a change, e.g. stored null and
        // current "on" sends "on".
        val pushStatus = if (ActivityLauncher.isNotificationEnabled()) "on" else "off"
        val lastPushStatus = KeyValueStore.getString("push_status")
        if (!TextUtils.equals(lastPushStatus, pushStatus)) {
            EventTracker.trackDataReviewSimple(pushStatus, "push_status_changed")
            KeyValueStore.putString("push_status", pushStatus)
        }
        reloadRequested = this.intent.getBooleanExtra("isReload", false)
        if (reloadRequested) {
            AppState.newUserPopupShown = false
            AppState.isTutorialShown = false
        }
        // Snapshot compared by loadResume to detect a login that happened after creation.
        isLoggedInAtStart = KeyValueStore.getBoolean("USER_MODEL")
        if (isLoggedInAtStart) {
            // Country list, account settings and the NPS launch counter are only refreshed for
            // logged-in users.
            CountryApi.fetchCountryList().subscribe(CountryListObserver())
            AccountApi.fetchSettings().subscribe(EmptyImplObserver())
            NpsView.loginLaunchCount()
        }
        // Trade configuration is fetched only when no instrument mappings are cached.
        if (TradeDataManager.shareManager().instrumentMappings.isEmpty()) {
            TradeRequests.fetchTradeConfig().subscribe(EmptyImplSingle())
        }
        if (isLoggedInAtStart) {
            val noCountry = TextUtils.isEmpty(ServiceLocator2.getInstance().userProvider.getUserInfo().nationalityCode)
            // A user without a nationality code gets the open-live dialog in two cases: when the
            // country forces it, or when analytics is enabled and ServiceLocator2.getInstance().userProvider.getDeviceToken() is not "CySEC" in
            // any case. Setting guideLaunched keeps checkGuideFlow from stacking the upgrade
            // dialog or the dormant query on top.
            if (CountryConfigManager.getInstance().toggleInfo.isCountryForce && noCountry) {
                OpenStreamDialog(this, NavigationTarget.GO_TO_OPEN_LIVE).show()
                this.guideLaunched = true
            } else if (StartupCallback.isAnalyticsEnabled() && noCountry && !"CySEC".equals(
                    ServiceLocator2.getInstance().userProvider.getDeviceToken(),
                    true
                )
            ) {
                OpenStreamDialog(this, NavigationTarget.GO_TO_OPEN_LIVE).show()
                this.guideLaunched = true
            }
        } else if (!StartupCallback.isAnalyticsEnabled()
            && !KeyValueStore.getBoolean("login_type")
            && !AppState.isGuideShown
        ) {
            // For logged-out users the guide starts at most once while AppState.isGuideShown
            // stays true. exitApp resets it.
            this.guideLaunched = true
            AppState.isGuideShown = true
            GuideActivity.startActivity(this, true, true)
        }
        // A reload skips the splash ad and the lock screen.
        if (!reloadRequested) {
            val obSkipInfo = KeyValueStore.getObject("record_splash") as OperationImpressionInfo?
            var urlExists = false
            if (obSkipInfo != null && !TextUtils.isEmpty(obSkipInfo.image)) {
                urlExists = KeyValueStore.getBooleanFlag(obSkipInfo.image, false)
            }
            // expire is in seconds and is scaled by a Long 1000, so a value near two billion does
            // not overflow Int. The ad shows only while unexpired and its image flag is set; the
            // record is then removed so it shows once.
            if (obSkipInfo != null && obSkipInfo.expire * 1000L > System.currentTimeMillis() && urlExists) {
                AdvertiseActivity.startActivity(this, obSkipInfo)
                KeyValueStore.removeKey("record_splash")
                this.guideLaunched = true
            }
            // Fresh creations only: the gap is now minus the time exitApp stored, or now minus 0
            // when nothing was stored; LockActivity.timeOut decides whether the lock screen opens.
            if (!this.restoredFromState) {
                val exitTime = KeyValueStore.getLongValue(0L, "app_exit_time", false)
                val gapTime = System.currentTimeMillis() - exitTime
                if (LockActivity.timeOut(gapTime)) {
                    LockActivity.launch()
                }
            }
        }
        val badges = arrayOf(
            binding.rbTabHome,
            binding.rbTabTrade,
            binding.rbTabPositions,
            binding.rbTabDiscover,
            binding.rbTabMine
        )
        // Same badge style on all five tabs except the home padding of 3dp instead of 4dp; the
        // positions background is overridden with the highlight colour right after the loop.
        for (badge: BadgeRadioButton in badges) {
            val isHome = badge.id == R.id.rbTabHome
            badge.setBadgeShowShadow(false)
            badge.setBadgeColorBackground(
                ContextCompat.getColor(
                    this,
                    R.color.ct_icon_warn
                )
            )
            badge.setBadgeTextSize(badge.dp2px(9f))
            badge.setBadgePadding(badge.dp2px(if (isHome) 3f else 4f))
            badge.setBadgeOffX(badge.dp2px(3f))
            badge.setBadgeOffY(badge.dp2px(2.5f))
        }
        binding.rbTabPositions.setBadgeColorBackground(
            ContextCompat.getColor(
                this,
                R.color.ct_bg_highlight
            )
        )
        // Bottom tab fragments — created once and kept alive via ViewPager offscreen limit.
        val fragments = ArrayList<Fragment>()
        if (homeFragment == null) {
            homeFragment = HomeFragment()
        }
        if (tradeFragment == null) {
            tradeFragment = TradeMarketFragment.getInstance()
        }
        if (positionsFragment == null) {
            positionsFragment = PositionsUniteFragment()
        }
        if (discoverFragment == null) {
            discoverFragment = DiscoverFragment()
        }
        if (mineFragment == null) {
            mineFragment = MineFragment()
        }
        fragments.add(homeFragment!!)
        fragments.add(tradeFragment!!)
        fragments.add(positionsFragment!!)
        fragments.add(discoverFragment!!)
        fragments.add(mineFragment!!)
        // The list order fixes tab indexes: home 0, trade 1, positions 2, discover 3, mine 4.
        viewPagerAdapter = ViewPagerAdapter(supportFragmentManager, fragments)
        binding.vpContent.adapter = viewPagerAdapter
        // A limit of 5 on each side exceeds what five pages need, so every fragment stays created
        // while switching tabs.
        binding.vpContent.offscreenPageLimit = fragments.size
        // Forgets the last operation popup and its tag, so the popup flow starts fresh for this
        // screen.
        val operationCache = OperationCache.getInstance()
        if (operationCache.lastPopup != null) {
            operationCache.lastPopup = null
        }
        if (operationCache.lastPopupTag != null) {
            operationCache.lastPopupTag = null
        }
        // Paired with exitApp, which sets flag (exiting) to true.
        CountryConfigManager.getInstance().flag = false
        val authHelper = BaseApplication.authHelper
        // The completion listener is tied to this activity, so the Play services Task removes it
        // when the activity stops.
        if (authHelper != null) {
            authHelper.fetch()
                .addOnCompleteListener(this, RemoteConfigCompleteListener(authHelper))
        }
        Fraud7Manager.setup(
            BaseApplication.instance,
            "",
            ""
        )
        // Posted to the decor view, so RunnableTask 18 runs on the main thread after this setup
        // returns.
        this.window.decorView.post(RunnableTask(this, 18))
        // The Facebook profile id, or "" without a profile, goes to the presenter only for
        // logged-in users with an initialized SDK.
        if (KeyValueStore.getBoolean("USER_MODEL") && com.facebook.FacebookSdk.isInitialized()) {
            val currentProfile = Profile.getCurrentProfile()
            presenterHelper.presenter.setMarketData(if (currentProfile != null) currentProfile.id ?: "" else "")
        }
    }

    /**
     * Keeps the first pop's image for the back-press gift dialog and preloads it when it is a
     * valid URL.
     */
    override
    fun showOperation(info: OperationInfo?) {
        if (info != null) {
            val pops = info.pops
            if (pops != null && !pops.isEmpty()) {
                popupImageUrl = info.pops[0].image
                if (URLUtil.isValidUrl(popupImageUrl)) {
                    ImageLoader.loadImageSized(0, 0, popupImageUrl!!)
                }
            }
        }
    }

    /**
     * Shows the dormant-release-failed dialog, creating it on first use and reusing it after.
     */
    override
    fun showObSkip() {
        if (releaseDormantFailedDialog == null) {
            releaseDormantFailedDialog = ReleaseDormantFailedDialog.getInstance()
        }
        releaseDormantFailedDialog?.show(supportFragmentManager, "DormantFailed")
    }

    /**
     * New-user info is requested only when neither newUserPopupShown nor isTutorialShown is set;
     * otherwise the chain moves on, e.g. newUserPopupShown false with isTutorialShown true goes
     * straight to showNextPopup.
     */
    fun showNextNewUserPopup() {
        if (!AppState.newUserPopupShown) {
            if (!AppState.isTutorialShown) {
                presenterHelper.presenter.getNewUserActivityInfo()
                return
            }
        }
        showNextPopup()
    }

    /**
     * Three outcomes: a releasable account gets the release dialog, a failed release gets the
     * failed dialog, and any other status clears both dialogs and moves on to the account
     * exception check.
     */
    override
    fun showDormantStatus(dormantStatus: DormantStatus) {
        if (dormantStatus.canReleaseDormant()) {
            val applyTimes = dormantStatus.applyTimes
            if (releaseDormantDialog == null) {
                releaseDormantDialog = ReleaseDormantDialog.getInstance(
                    applyTimes,
                    "login"
                )
                releaseDormantDialog?.releaseDormantListener = ReleaseDormantListener(this)
            }
            releaseDormantDialog?.show(supportFragmentManager, "ReleaseDormant")
        } else if (dormantStatus.releaseDormantFailed()) {
            showObSkip()
        } else {
            if (releaseDormantDialog != null) {
                releaseDormantDialog?.resetVerification()
                releaseDormantDialog = null
            }
            if (releaseDormantFailedDialog != null) {
                releaseDormantFailedDialog?.dismissAsFailed()
                releaseDormantFailedDialog = null
            }
            presenterHelper.presenter.checkAccountExceptionInfo()
        }
    }

    override
    fun showNewUserActivity() {
        val fromLogin = AppState.isNotified
        val source = if (fromLogin) "login" else "first_open"
        // isNotified (set by a sign-in) is consumed here, so a later call reports first_open.
        AppState.isNotified = false
        // The verify result page opens with 0 after a sign-in and 1 otherwise, and only while
        // AppState.isMainReady is false.
        if (!AppState.isMainReady) {
            (ServiceLocator2.getInstance().userProvider).openVerifyResult(this, if (fromLogin) 0 else 1, source)
        }
    }

    /**
     * super is never called, so the activity is not finished by the default back handling; only
     * exitApp ends it, or the user stays.
     */
    @SuppressLint("MissingSuperCall")
    override
    fun onBackPressed() {
        val currentFragment = viewPagerAdapter!!.getItem(binding.vpContent.currentItem)

        if (currentFragment is HomeFragment) {
            val fragmentBinding = currentFragment.binding
            if (fragmentBinding != null) {
                val scrollView = fragmentBinding.scrollView
                // A Home scroll view that can still scroll up is not at the top; the press scrolls
                // it to the top and is consumed.
                if (scrollView.canScrollVertically(-1)) {
                    if (scrollView.getScrollY() > 0) {
                        scrollView.smoothScrollTo(0, 0)
                    }
                    return
                }
            }
        }
        // Logged-out users never exit directly: they get the operation skip dialog when an
        // impression is cached for the saved language, otherwise the gift tip dialog, and both
        // exit through exitApp.
        if (!userProvider.isLoggedIn()) {
            if (!userProvider.isBanned()) {

                val item = OperationImpressionCache.getCachedImpression(
                    Language.fromTypeName(
                        LanguageUtils.getSavedLanguage(this)
                    ).type
                )
                if (item != null) {
                    AppDialogUtils.showOperationSkipDialog(
                        this, item,
                        ReleaseDormantListener(this),
                        DialogHelper.DialogActionListener { exitApp() },
                        "main",
                        true
                    )
                } else {
                    AppDialogUtils.showGiftTipDialog(
                        this,
                        this.popupImageUrl,
                        DialogHelper.DialogActionListener { exitApp() }
                    )
                }

            } else {
                AppDialogUtils.showGiftTipDialog(
                    this,
                    this.popupImageUrl,
                    DialogHelper.DialogActionListener { exitApp() }
                )
            }
            return
        }
        val now = System.currentTimeMillis()
        // Two presses within one second exit; e.g. presses at 0 ms and 800 ms exit, while 0 ms and
        // 1500 ms show the toast again and restart the window.
        if (now - lastBackPressTime > 1000) {
            ToastUtils.show(getString(R.string.msg_quit))
            lastBackPressTime = now
        } else {
            exitApp()
        }
    }

    /**
     * Handler() binds to the calling thread's looper, the main one here, so DispatchRunnable 25
     * runs after the current EventBus delivery has returned.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusIndex(event: EventMessage) {
        Handler().post(DispatchRunnable(25, this, event))
    }

    /**
     * Refreshes the order badge and the operation cache after the login status changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStatusChangeEvent(event: LoginStatusChangeEvent?) {
        // After a login change the badge is refreshed, the SPLASH operation info is fetched again
        // and a material loaded under the old state is dropped.
        updateOrderBadge()
        AccountRepository.getOperationInfo("SPLASH", null).observeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(AccountObserver())
        checkLoginStateChanged()
    }

    override
    fun onPause() {
        super.onPause()
        // Only stops the timer; materialCountdown keeps its value, so a countdown paused at 6
        // resumes from 6 when showNextPopup starts it again.
        cancelMaterialCountdown()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOperationLoadFinishEvent(event: OperationLoadFinishEvent?) {
        // A finished operation load triggers the popup chain only while no flagged dialog or
        // dialog fragment is showing.
        if (isAnyDialogShowing) return
        showNextPopup()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchOrientation(event: SwitchOrientationEvent) {
        // Resources are refreshed only on a switch back to portrait.
        if (event.is2Portrait) {
            ThemeUtils.refreshResources(this)
        }
    }

    override
    fun showPopup(it: PopupConfigInfo) {
        // Content and link are both required; a title additionally sends an AccountExceptionEvent
        // with title, content and link.
        if (!TextUtils.isEmpty(it.content) && !TextUtils.isEmpty(it.link)) {
            EventBus.getDefault().post(PopupContentEvent(it.content, it.link))
            if (!TextUtils.isEmpty(it.title)) {
                EventBus.getDefault().post(AccountExceptionEvent(it.title, it.content, it.link))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleLink(event: DynamicLinkEvent?) {
        // "notarget" means the current web URL should open: the redirect is cleared and
        // WebActivity starts in a new task with CLEAR_TOP. An empty URL falls through to
        // checkGuideFlow.
        if (TextUtils.equals(AppState.redirectUrl, "notarget")) {
            AppState.redirectUrl = null
            val url = WebUrls.getCurrentWebUrl()
            if (!TextUtils.isEmpty(url)) {
                val webIntent = WebActivity.getIntent(this, url)
                webIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(webIntent)
                return
            }
        }
        checkGuideFlow()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushOrder(info: OrderStatisticsInfo?) {
        updateOrderBadge()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushOrderLocal(event: OrderEvent?) {
        updateOrderBadge()
    }

    /**
     * Shows the account exception popup based on flags
     */
    override
    /**
     * Builds the account exception sheet; with isForceUpdate the close icon is hidden and only the
     * buttons can end it.
     */
    fun showPopupWithUrl(info: PopupConfigInfo, url: String?) {
        val title = info.title
        val content = info.content
        val button = info.button
        val link = info.link
        val contact: Boolean = info.isContact
        val forceUpdate: Boolean = info.isForceUpdate
        val dialog = Dialog(this, UserR.style.FullDialogStyle)
        val bindingExceptionAccount =
            DialogBottomAccountExceptionBinding.inflate(LayoutInflater.from(this), null, false)
        val tvBtn: BoldTextView = bindingExceptionAccount.btnPositive
        val close: ImageView = bindingExceptionAccount.ivClose
        val tvBtnUpgrade = bindingExceptionAccount.btnNegative
        val contactUs = bindingExceptionAccount.tvLogout
        dialog.setContentView(bindingExceptionAccount.root)
        val window = dialog.window
        if (window != null) {
            DialogHelper.applyWindowLayout(window, Gravity.BOTTOM, dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window.setWindowAnimations(UserR.style.DialogBottomAnim)
        }
        // Neither back nor an outside tap closes it, so the dialog ends only through its buttons
        // or the close icon.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        bindingExceptionAccount.tvTitle.text = title
        bindingExceptionAccount.tvContent.text = content
        tvBtn.text = button
        tvBtn.setOnClickListener(DownloadOrLinkClickListener(dialog, link, url, this, 1))
        if (contact) {
            contactUs.visibility = View.VISIBLE
            contactUs.setOnClickListener(com.ixrevan.sns.core.widget.autocompletePhone.DialogButtonDispatcher(dialog, 3, url, this))
        } else {
            contactUs.visibility = View.GONE
        }
        if (forceUpdate) {
            tvBtnUpgrade.visibility = View.VISIBLE
            close.visibility = View.GONE
            tvBtnUpgrade.setOnClickListener { v ->
                // The request is sent only when AppUtils.isDoubleClick returns true; its callback
                // dismisses the dialog.
                if (app.util.AppUtils.isDoubleClick(v)) {
                    ServiceLocator2.getInstance().appProvider.requestWithCallback(this, -1, object : CallBack<Any?>() {
                        override fun complete(t: Any?) {
                            dialog.dismiss()
                        }
                    })
                }
            }
        } else {
            tvBtnUpgrade.visibility = View.GONE
            close.visibility = View.VISIBLE
            close.setOnClickListener(DialogClickListener2(dialog, 7))
        }
        // url serves as the tracking id of the button click and of the show event below.
        dialog.setOnDismissListener(ResetFlagOnDismissListener())
        if (!dialog.isShowing) {
            // The flag is raised before show so isAnyDialogShowing holds other popups back.
            AppState.isKycRequired = true
            EventTracker.trackEvent(url.orEmpty(), "show", "", "")
            dialog.show()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setUnReadNotificationCountEvent(event: NotificationUpdateEvent?) {
        updateMessageBadge()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showRatingDialog(event: AppRatingEvent?) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun switchAccount(event: SwitchAccountEvent) {
        // Only a switch to the demo account may show the demo money dialog; its own checks still
        // decide.
        if (event.accountType == AccountType.demo) {
            showDemoMoneyDialog()
        }
    }

    /**
     * Checks the upgrade, guide and dormant status
     */
    fun checkGuideFlow() {
        // Precedence: a pending upgrade dialog wins unless a guide or splash ad is already
        // launched, and it stops the flow for this pass.
        if (!this.guideLaunched) {
            if (CountryConfigManager.getInstance().upgradeInfo != null) {
                UpgradeDialogHelper.showUpgradeDialog(this, "main_page")
                return
            }
        }
        // Logged out with analytics enabled: login opens with its close disabled when login_type
        // is stored, otherwise the guide starts at most once while AppState.isGuideShown stays
        // true.
        if (UserManager.isLoggedOut()) {
            if (StartupCallback.isAnalyticsEnabled()) {
                if (KeyValueStore.getBoolean("login_type")) {
                    ARouter.getInstance().build("/user/loginActivity")
                        .withBoolean("disableClose", true).navigation(
                            this
                        )
                } else if (!AppState.isGuideShown) {
                    this.guideLaunched = true
                    AppState.isGuideShown = true
                    GuideActivity.startActivity(this, true, true)
                }
                this.shouldCheckGuide = false
                return
            }
            // With no dialog flagged, shouldCheckGuide stays set (the follow-up task of another
            // version is in MainActivityOtherCases.kt).
            if (!AppState.isKycRequired) {
                return
            }
            this.shouldCheckGuide = false
            return
        }
        // Logged in: the dormant query runs only when no guide is launched and no dialog is
        // flagged; showDormantStatus continues the flow from its answer.
        if (!this.guideLaunched && !AppState.isKycRequired) {
            presenterHelper.presenter.queryDormantStatus()
            return
        }
        this.shouldCheckGuide = false
    }

    /**
     * Routes a pending notification or link, or shows the next guide popup
     */
    override
    fun showBottomGuide() {
        var shouldSkipGuidePopup = false
        // The path is held back when analytics is enabled and the user is logged out, or, with
        // analytics disabled, when logged out with no login_type and the obSkip toggle off; e.g. a
        // logged-in user always has it opened.
        if (AppState.notifyPathPrimary != null) {
            if (StartupCallback.isAnalyticsEnabled()) {
                shouldSkipGuidePopup = UserManager.isLoggedOut()
            } else {
                shouldSkipGuidePopup = (!KeyValueStore.getBoolean("USER_MODEL")
                        && !KeyValueStore.getBoolean("login_type")
                        && !CountryConfigManager.getInstance().toggleInfo.obSkip)
            }
            // A path kept back by shouldSkipGuidePopup stays in AppState.notifyPathPrimary, and
            // the flow continues below; an opened one is cleared, so a later resume does not open it again.
            if (!shouldSkipGuidePopup) {
                NotifyPathHelper.open(AppState.notifyPathPrimary, this)
                AppState.notifyPathPrimary = null
                this.shouldCheckGuide = false
                return
            }
        }
        // "notarget" is excluded here because handleLink consumes that marker.
        val hasRedirectUrl = !TextUtils.isEmpty(AppState.redirectUrl) &&
                !TextUtils.equals(AppState.redirectUrl, "notarget")
        val presenter = presenterHelper
        if (hasRedirectUrl) {
            // With a guide launched, sign_in links open at once; other links stay in
            // AppState.redirectUrl while, with analytics disabled, a guide showing its skip
            // control is skipped and the presenter checks the instrument type.
            if (this.guideLaunched) {
                if (AppState.redirectUrl.contains("sign_in")) {
                    PageRouteManager2.instance.navigate(this, AppState.redirectUrl)
                    AppState.redirectUrl = ""
                } else if (!StartupCallback.isAnalyticsEnabled()) {
                    val guideActivity = ActivityStackManager.getInstance()
                        .findActivityByName("GuideActivity")
                    if (guideActivity is GuideActivity) {
                        if (guideActivity.useOnboardFragment) {
                            val fragOnboard = guideActivity.onboardFragment
                            if (fragOnboard != null) {
                                val onboardBinding = fragOnboard.binding as FragOnboardBinding?
                                if (onboardBinding != null && onboardBinding.skipLayout.visibility == View.VISIBLE) {
                                    guideActivity.onSkip(false)
                                    presenter.presenter.checkInstrumentTypeAfterSkipOb()
                                }
                            }
                        } else {
                            val guideBinding = guideActivity.binding
                            if (guideBinding != null && guideBinding.tvSkip.visibility == View.VISIBLE) {
                                guideActivity.onSkip(false)
                                presenter.presenter.checkInstrumentTypeAfterSkipOb()
                            }
                        }
                    }
                }
            } else {
                PageRouteManager2.instance.navigate(this, AppState.redirectUrl)
                AppState.redirectUrl = ""
            }
        } else if (!ShortcutHelper.handlePendingAction()) {
            var emailGuideShown = false
            // The email guide needs analytics enabled, a remembered login, a creation where
            // isAppFirstLaunch was flipped to false, biometrics off or no email, and
            // email_bind_never_show not stored.
            if (StartupCallback.isAnalyticsEnabled() &&
                KeyValueStore.getBoolean("USER_MODEL") &&
                ServiceLocator2.getInstance().userProvider.isRememberMe() &&
                !KeyValueStore.getBoolean("isAppFirstLaunch") &&
                (!ServiceLocator2.getInstance().userProvider.isBiometricEnabled() || TextUtils.isEmpty(UserManager.getInstance().getEmail())) &&
                !KeyValueStore.getBooleanFlag("email_bind_never_show", false)
            ) {
                // The count rises on every qualifying pass, even when the 24-hour gate then blocks
                // the dialog; the IntRef lets CallbackDispatcher read the same count. A third pass
                // stores email_bind_never_show.
                val bindCount = Ref.IntRef()
                bindCount.element = KeyValueStore.getIntValue(0, "email_bind_guide", false) + 1
                KeyValueStore.putInt(bindCount.element, "email_bind_guide", false)
                if (bindCount.element >= 3) {
                    KeyValueStore.putBoolean("email_bind_never_show", true, false)
                }
                // 86400000 ms is 24 hours, so at most one email guide per day; counts 1 and 2
                // offer "remind me in 1 day", count 3 offers "verify later".
                if (System.currentTimeMillis() - KeyValueStore.getLongValue(
                        0L,
                        "email_guide_timestamp",
                        false
                    ) > 86400000L
                ) {
                    KeyValueStore.putLong(System.currentTimeMillis(), "email_guide_timestamp", false)
                    DialogHelper.showCenterDoubleButtonDialog(
                        this,
                        false,
                        false,
                        -1,
                        getString(R.string.verify_email),
                        getString(R.string.verify_email_info),
                        getString(
                            if (bindCount.element < 3) R.string.remind_me_1_day else R.string.verify_later
                        ),
                        getString(R.string.funds_verify_now),
                        CallbackDispatcher(bindCount, 16),
                        OrderItemClickListener(this, 19)
                    )
                    EventTracker.trackEvent("verify_email_guide", "show", "", "")
                    emailGuideShown = true
                    this.shouldCheckGuide = false
                }
            }
            // Logged in: a stored account label not yet voted on for this login loads the
            // questionnaire and is cleared so it loads once; otherwise the account dialogs run.
            // Logged out: the new-user popup.
            if (!emailGuideShown) {
                if (KeyValueStore.getBoolean("USER_MODEL")) {
                    val accountLabel: String? = AppState.accountLabel
                    val voteShown = KeyValueStore.getBoolean("record_shut_up_vote_id_" + userProvider.getLoginTime())
                    if (TextUtils.isEmpty(accountLabel) || voteShown) {
                        showAccountVerifyDialogs()
                    } else {
                        presenter.presenter.loadVoteDetail(accountLabel)
                        AppState.accountLabel = ""
                    }
                } else {
                    showNextNewUserPopup()
                }
            }
        }
        // Reached by every path that did not return early, ending this guide pass for loadResume
        // and showAccountVerifyDialogs.
        this.shouldCheckGuide = false
    }

    /**
     * Drops the pending material when the login status differs from the one it was loaded with.
     */
    fun checkLoginStateChanged(): Boolean {
        // E.g. material loaded while logged in (isLogin true) and the user logs out: the countdown
        // stops, the material and count are dropped, and true tells the caller to skip this tick.
        if (pendingMaterial != null && pendingMaterial!!.isLogin != KeyValueStore.getBoolean(
                "USER_MODEL"
            )
        ) {
            cancelMaterialCountdown()
            pendingMaterial = null
            materialCountdown = 0
            return true
        }
        return false
    }

    /* ================================================================== */
    /*  Countdown timer                                                    */
    /* ================================================================== */

    /**
     * Counts ten seconds, then shows the pending material as an H5 dialog
     * if no other dialog is on screen.
     */
    fun startMaterialCountdown() {
        // Cancelling first keeps a single timer running; materialCountdown is not reset, so a
        // restarted countdown continues from its saved count.
        cancelMaterialCountdown()
        if (pendingMaterial == null || !pendingMaterial!!.isEnter10sShow()) return
        // The first tick comes at once and then one per second. Ticks raise the count from 0 to
        // 10, and the tick that finds 10 shows the material, about ten seconds after a fresh
        // start.
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(b: Disposable) {
                    // Stored so cancelMaterialCountdown can stop this timer later.
                    materialDisposable = b
                }

                override
                fun onNext(aLong: Long) {
                    if (!checkLoginStateChanged()) {
                        if (materialCountdown > 9) {
                            cancelMaterialCountdown()
                            // If a dialog is showing when the count passes 9, the timer stops but
                            // the material and the count of 10 are kept, so the next start shows
                            // it on its first tick; an empty URL keeps them too.
                            if (!isAnyDialogShowing) {
                                val url: String? = pendingMaterial!!.material.getUrl(
                                    pendingMaterial!!.configId
                                )
                                if (!url.isNullOrEmpty()) {
                                    pendingMaterial = null
                                    materialCountdown = 0
                                    val instance = H5MaterialFragment.getInstance(url)
                                    instance.show(
                                        supportFragmentManager,
                                        "H5MaterialFragment"
                                    )
                                }
                            }
                        } else {
                            materialCountdown++
                        }
                    }
                }

                override
                // Errors and completion are ignored; an interval does not complete on its own.
                fun onError(e: Throwable) {}

                override
                fun onComplete() {}
            })
    }

    fun cancelMaterialCountdown() {
        // Disposing an already disposed subscription has no effect, so repeated calls from
        // onPause, onDestroy and the restarts are harmless.
        if (materialDisposable != null) materialDisposable!!.dispose()
    }

    /** The home announcement bar's click: the announcements list. */
    fun showAnnouncement() {
        startActivity(Intent(this, AnnouncementsActivity::class.java))
    }

    /**
     * A home banner's click: its event is tracked and its link opened (as the Mine banner does).
     */
    fun onBannerClick(banner: OperationImpressionInfo) {
        // The banner event is tracked only when present; an empty link, or a null result from
        // navigateWithSource, stops before the click event. The pair's second value, cast to
        // Boolean, selects "app" or "link".
        if (!TextUtils.isEmpty(banner.event)) AnalyticsTracker.trackSimpleEvent(banner.event)
        val link = banner.link
        if (TextUtils.isEmpty(link)) return
        val pair = PageRouteManager2.instance.navigateWithSource(this, link, "", "") ?: return
        EventTracker.trackAdvertiseClick(1, "banner", "home", if (pair.second as Boolean) "app" else "link", link, banner.event, "open")
    }

    /**
     * Shows a cached operation popup, or else loads or counts down the material popup,
     * unless another dialog is on screen.
     */
    fun showNextPopup() {
        // Order of precedence: a showing new-user popup blocks everything, then cached operation
        // popups for the current key, then the material popup.
        if (activeDialog != null && activeDialog!!.isShowing) return
        // Cached operation popups first
        val cached = OperationCache.getInstance().popupMap
        if (cached != null && !cached.isEmpty()) {
            // popupMap is keyed by OperationCache.currentKey(); showNext runs only when that key
            // has a non-empty list and no flagged dialog is showing.
            val list = cached[OperationCache.currentKey()] as List<*>?
            if (list != null && !list.isEmpty() && !isAnyDialogShowing) {
                OperationCache.getInstance().showNext(this)
                return
            }
        }
        // Then the material popup
        if (isAnyDialogShowing) return
        if (pendingMaterial != null) {
            // When f0_2.isTradeTab() is false, the countdown stops and its count restarts from 0.
            if (f0_2.isTradeTab()) {
                startMaterialCountdown()
            } else {
                cancelMaterialCountdown()
                materialCountdown = 0
            }
        } else {
            // Nothing is pending, so the presenter is asked for material; showMaterialContent
            // starts the countdown when it arrives.
            presenterHelper.presenter.getMaterialContent()
        }
    }

    //-------------flow-------------

    /**
     * Questionnaire
     */
    override
    /**
     * Shows the questionnaire sheet when it has content, otherwise continues with
     * showAccountVerifyDialogs.
     */
    fun showQuestionnaire(questionnaireInfo: QuestionnaireInfo?, keyVote: String?) {
        if (questionnaireInfo != null && questionnaireInfo.hasQuestionnaireContent()) {
            // Both keys include the login time, so the vote and demo-money flags are tracked
            // separately for each login.
            val shutUpKey = "record_shut_up_vote_id_" + userProvider.getLoginTime()
            val balanceInfo = TradeDataManager.shareManager().balanceInfo
            // The currency defaults to "USD" when no balance info is loaded.
            val currencySymbol: String = CurrencySymbol.valueOf(
                if (balanceInfo == null) "USD" else balanceInfo.currencyCode
            ).symbol
            val demoKey = "SHOW_DEMO_MONEY" + userProvider.getLoginTime()
            val demoShown = KeyValueStore.getBoolean(demoKey)
            val activity = this.activity
            val closeLister = VerificationClickListener(this, 0)
            if (activity != null) {
                val dialog = Dialog(activity, CoreR.style.FullDialogStyle)
                val binding =
                    DialogBottomEuDemoMoneyBinding.inflate(LayoutInflater.from(activity), null, false)
                dialog.setContentView(binding.root)
                val window = dialog.window
                if (window != null) {
                    DialogHelper.applyWindowLayout(window, Gravity.BOTTOM, dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    window.setWindowAnimations(CoreR.style.DialogBottomAnim)
                }
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                // Starts at step 1 and is shared by the close and next listeners, which read and
                // advance it as the user moves through the sheet.
                val step = AtomicInteger(1)

                //--Vote--
                val voteTags = ArrayList<String>()
                val option = questionnaireInfo.getQuestOption()
                binding.tvTitle.text = questionnaireInfo.getQuestTitle()
                val voteQuestionAdapter = VoteQuestionAdapter(
                    option,
                    questionnaireInfo.isSingleOption(),
                    AlertFilterTask(voteTags, 1, option, binding)
                )
                binding.rvQuestions.layoutManager = LinearLayoutManager(activity)
                binding.rvQuestions.adapter = voteQuestionAdapter
                //--Vote--

                app.action.DialogHelper.bindEuDemoState(activity, step.get(), binding, demoShown)
                binding.tvMoney.text = String.format(
                    activity.getString(CoreR.string.demo_money),
                    currencySymbol
                )
                binding.tvStep2Title.text = String.format(
                    activity.getString(CoreR.string.new_user_welcome_desc),
                    currencySymbol
                )
                binding.ivClose.setOnClickListener(
                    QuestionnaireCloseListener(
                        step,
                        shutUpKey,
                        closeLister,
                        demoKey,
                        dialog
                    )
                )
                binding.btnPositive.setOnClickListener(
                    QuestionnaireNextListener(
                        step, questionnaireInfo, voteTags,
                        shutUpKey, demoShown, dialog, activity, binding, demoKey
                    )
                )
                dialog.setOnDismissListener(DemoFlagResetListener(0))
                if (!dialog.isShowing) {
                    EventTracker.trackOpenAccountModalBasic(
                        "account_exit_questionnaire",
                        "show",
                        "none",
                        "none"
                    )
                    // The flag is raised before show so isAnyDialogShowing holds other popups back
                    // while the questionnaire is open.
                    AppState.isKycRequired = true
                    dialog.show()
                }
            }
        } else {
            showAccountVerifyDialogs()
        }
    }

    /**
     * Demo money popup, shown once while the demo balance is untouched
     */
    fun showDemoMoneyDialog(): Boolean {
        // The dialog shows only when it has not been shown for this login, alerts are off and the
        // available demo balance equals exactly 50000. compareTo ignores scale, so 50000.00
        // matches and 49999.99 does not.
        val demoKey = "SHOW_DEMO_MONEY" + userProvider.getLoginTime()
        if (!KeyValueStore.getBoolean(demoKey) && !ServiceLocator2.getInstance().userProvider.isAlertEnabled()) {
            val balanceInfo = TradeDataManager.shareManager().balanceInfo
            if (balanceInfo != null) {
                val availableBalance = balanceInfo.getAvailableBalanceValue()
                if (availableBalance != null && availableBalance.compareTo(BigDecimal(50000)) == 0) {
                    val hostActivity: Context? = this.activity
                    val currencyCode = balanceInfo.currencyCode
                    if (hostActivity != null) {
                        val dialog = Dialog(hostActivity, CoreR.style.FullDialogStyle)
                        val binding = DialogBottomDemoMoneyBinding.inflate(
                            LayoutInflater.from(hostActivity),
                            null,
                            false
                        )
                        dialog.setContentView(binding.root)
                        val window = dialog.window
                        if (window != null) {
                            DialogHelper.applyWindowLayout(window, Gravity.BOTTOM, dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                            window.setWindowAnimations(CoreR.style.DialogBottomAnim)
                        }
                        dialog.setCancelable(true)
                        dialog.setCanceledOnTouchOutside(true)
                        // Formats with the currency code, e.g. "USD", while showQuestionnaire uses
                        // the currency symbol.
                        binding.tvMoney.text = String.format(
                            hostActivity.getString(CoreR.string.demo_money),
                            currencyCode
                        )
                        binding.viewPlaceHolder.setOnClickListener(CloseDialogClickListener(dialog, 5))
                        binding.btnNegative.setOnClickListener(CloseDialogClickListener(dialog, 4))
                        dialog.setOnDismissListener(DemoFlagResetListener(0))
                        if (!dialog.isShowing) {
                            AppState.isKycRequired = true
                            dialog.show()
                        }
                    }
                    // Stored whenever the balance matched, even without a host activity, and true
                    // is returned in that case too.
                    KeyValueStore.putBoolean(demoKey, true, false)
                    return true
                }
            }
        }
        return false
    }

    /**
     * Shows, in turn, the demo money, app mode switch, EU address and
     * verification follow-up dialogs, or else the next new-user popup.
     */
    fun showAccountVerifyDialogs() {
        // Steps in order, each able to end the pass: demo money, the one-time lite-to-standard
        // switch, the switch-success notice, EU address prompts, then verification follow-ups, and
        // finally the new-user popup.
        if (ServiceLocator2.getInstance().userProvider.isSmsVerified() && !AppState.demoMoneyHandled && showDemoMoneyDialog()) {
            demoDialogShown = true
        }
        if (!demoDialogShown) {
            val liteMode = RequestHeaders.isLiteMode()
            val autoSwitched = KeyValueStore.getBoolean("auto_switch_lite_2_standard")
            val showSwitchStandard = CountryConfigManager.getInstance().toggleInfo.isSwitchStandard
            // Switches once: the appMode header becomes "standard", auto_switch_lite_2_standard is
            // stored so it never repeats, and the switch dialog opens with pendingDismiss set.
            if (liteMode && !autoSwitched && showSwitchStandard) {
                RequestHeaders.putHeader("appMode", "standard")
                KeyValueStore.putBoolean("auto_switch_lite_2_standard", true, false)
                val switchDialog = OpenStreamDialog(this, NavigationTarget.GO_TO_SWITCH_APPMODE)
                switchDialog.pendingDismiss = true
                switchDialog.show()
                return
            }
            val needShowSwitchSuccess =
                KeyValueStore.getBooleanFlag("need_show_auto_switch_standard_success")
            if (!needShowSwitchSuccess) {
                // The EU address prompts need three things: shouldCheckGuide still true,
                // ServiceLocator2.getInstance().userProvider.getDeviceToken() equal to "CySEC" in any case, and is_eu_poa_show not yet stored.
                if (shouldCheckGuide && "CySEC".equals(ServiceLocator2.getInstance().userProvider.getDeviceToken(), ignoreCase = true)
                    && !KeyValueStore.getBooleanOr("is_eu_poa_show", false, true)
                ) {
                    // An unverified address with a verified phone gets the guide text with "\n-"
                    // turned into bullets, e.g. "a\n- b" becomes "a\n• b".
                    if (UserManager.getInstance().getAddressVerificationStatus() == VerificationValidity.UNVERIFIED && ServiceLocator2.getInstance().userProvider.isPhoneVerified()) {
                        val guide = getString(R.string.eu_poa_guide) + "\n" + getString(R.string.poa_file_list)
                        VerifyDialogs.showEuAddressVerifyDialog(
                            this,
                            getString(R.string.address_verify_unverified),
                            guide.replace("\n-", "\n\u2022"),
                            getString(R.string.funds_verify_now),
                            DepositOrPoaClickListener(this, 1)
                        )
                        return
                    }
                    val user = UserManager.getInstance()
                    // An invalid or rejected address needs the user's ADDRESS verification entry;
                    // without one the method returns without any dialog.
                    if (user.getAddressVerificationStatus() == VerificationValidity.INVALID || user.getAddressVerificationStatus() == VerificationValidity.REJECTED) {
                        val userInfo = ServiceLocator2.getInstance().userProvider.getUserInfo()
                        var addressStatus: VerificationStatus? = null
                        if (userInfo != null && !userInfo.verificationStatus.isEmpty()) {
                            for (status in userInfo.verificationStatus) {
                                if (status.type.equals("ADDRESS", ignoreCase = true)) {
                                    addressStatus = status
                                    break
                                }
                            }
                        }
                        if (addressStatus == null) {
                            return
                        }
                        // Reads the suggestion from the "SUG" key of the JSON verify message, with
                        // "\n-" turned into bullets; an empty message, a missing key or unparsable
                        // JSON all leave it null.
                        val verifyMessage = addressStatus.verifyMessage
                        var suggestion: String?
                        try {
                            if (verifyMessage.length > 0) {
                                val json = JSONObject(verifyMessage)
                                if (json.has("SUG")) {
                                    suggestion = json.getString("SUG").replace("\n-", "\n\u2022", false)
                                } else {
                                    suggestion = null
                                }
                            } else {
                                suggestion = null
                            }
                        } catch (e: Exception) {
                            suggestion = null
                        }
                        val verifyCode = addressStatus.verifyCode
                        // POA001_reason shows its sheet and stores is_eu_poa_show only when a
                        // suggestion exists; the method returns either way.
                        if (verifyCode == "POA001_reason") {
                            val verifyListener = DepositOrPoaClickListener(this, 1)
                            if (suggestion != null && suggestion.length != 0) {
                                KeyValueStore.putBoolean("is_eu_poa_show", true, true)
                                val dialog = Dialog(this, UserR.style.AlertDialogStyle)
                                val binding = DialogEuAddressVerify2Binding.inflate(
                                    LayoutInflater.from(this),
                                    null,
                                    false
                                )
                                dialog.setContentView(binding.root)
                                dialog.setCancelable(true)
                                val window = dialog.window
                                if (window != null) {
                                    DialogHelper.applyWindowLayout(window, Gravity.BOTTOM, dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                    window.setWindowAnimations(UserR.style.DialogBottomAnim)
                                }
                                binding.contentText.text = suggestion
                                binding.positiveButton.setOnClickListener {
                                    dialog.dismiss()
                                    verifyListener.onAction()
                                }
                                binding.closeIcon.setOnClickListener(DialogCancelClickListener(dialog, null, 10))
                                if (!dialog.isShowing) {
                                    dialog.show()
                                    return
                                }
                            }
                            return
                        }
                        // POA008_reason shows an information dialog with no follow-up action.
                        if (verifyCode == "POA008_reason") {
                            VerifyDialogs.showEuAddressVerifyDialog(
                                this,
                                getString(UserR.string.address_verify_invalid),
                                suggestion,
                                getString(UserR.string.verify_ok_btn),
                                null
                            )
                            return
                        }
                        // OTHER_CS_REJECTION shows the raw verify message; every other code shows
                        // the parsed suggestion with a verify-again button.
                        val message = if (addressStatus.verifyCode == "OTHER_CS_REJECTION")
                            addressStatus.verifyMessage else suggestion
                        VerifyDialogs.showEuAddressVerifyDialog(
                            this,
                            getString(UserR.string.address_verify_invalid),
                            message,
                            getString(UserR.string.btn_verify_again),
                            DepositOrPoaClickListener(this, 1)
                        )
                        return
                    }
                }
                // Follow-ups are keyed by login time so each appears at most once per login: the
                // address follow-up while the ID is unverified, the ID-verified follow-up once the
                // ID is verified.
                var verifyDialogShown = false
                if (shouldCheckGuide) {
                    val idKey = "ACCOUNT_LAST_VERIFIED_ID_" + userProvider.getLoginTime()
                    if (!KeyValueStore.getBooleanFlag(idKey, false)) {
                        if (!UserManager.getInstance().isIdVerified()) {
                            if (!KeyValueStore.getBooleanOr("is_eu_poa_show", false, true)) {
                                val addressKey = "ACCOUNT_LAST_VERIFIED_ADDRESS_" + userProvider.getLoginTime()
                                if (!KeyValueStore.getBooleanFlag(addressKey, false)) {
                                    // The key is stored before checking the dialog conditions, so
                                    // the check runs once per login even when no dialog results.
                                    KeyValueStore.putBoolean(addressKey, true, false)
                                    if (KeyValueStore.getBooleanFlag("ACCOUNT_FIRST_LOGIN_NOT_VERIFY_ADDRESS_" + userProvider.getLoginTime(), false) && UserManager.getInstance().getAddressVerificationStatus() != VerificationValidity.VALID
                                    ) {
                                        VerifyDialogs.showVerifiedSuccessDialog(
                                            this,
                                            getString(R.string.id_card_verified),
                                            "",
                                            getString(R.string.id_card_verified),
                                            getString(R.string.address_verification_title),
                                            getString(R.string.continue_address_verify),
                                            getString(R.string.complete_address_profile),
                                            VerificationClickListener(this, 0)
                                        )
                                        verifyDialogShown = true
                                    }
                                }
                            }
                        } else {
                            // Stored so the ID-verified follow-up runs once per login.
                            KeyValueStore.putBoolean(idKey, true, false)
                            if (KeyValueStore.getBooleanFlag("ACCOUNT_FIRST_LOGIN_NOT_VERIFY_ID_" + userProvider.getLoginTime(), false)
                            ) {
                                // Pro users get a status-specific dialog (0 asks for documents, 1
                                // offers a deposit); these leave verifyDialogShown false, so
                                // showNextNewUserPopup still runs after them.
                                val proStatus = AppState.proVerifyStatus
                                if (proStatus != null && proStatus.isPro) {
                                    val status = AppState.proVerifyStatus?.status
                                    if (status != null) {
                                        if (status == 0) {
                                            app.action.DialogHelper.showCommonDialog(
                                                this.activity,
                                                getString(R.string.verification_success),
                                                getString(R.string.pro_id_verified_prompt),
                                                getString(R.string.complete_it_later),
                                                getString(R.string.btn_uoload_doc),
                                                null,
                                                DepositOrPoaClickListener(this, 1)
                                            )
                                        } else if (status == 1) {
                                            app.action.DialogHelper.showCommonDialog(
                                                this.activity,
                                                getString(R.string.verification_success),
                                                getString(R.string.doc_verified_prompt),
                                                getString(R.string.verify_ok_btn),
                                                getString(R.string.trade_deposit_now),
                                                null,
                                                VerificationClickListener(this, 1)
                                            )
                                        }
                                    }
                                } else {
                                    val showDepositDialog: Boolean
                                    // For DE, the deposit prompt requires ServiceLocator2.getInstance().userProvider.isSmsEnabled() and no
                                    // deposit yet. Elsewhere, a user who has not deposited sees
                                    // the newcomer reward dialog if one applies, and the deposit
                                    // prompt only if it does not. A user who has deposited sees
                                    // the deposit prompt.
                                    if (UserManager.getInstance().isRegisterCountry("DE")) {
                                        showDepositDialog = ServiceLocator2.getInstance().userProvider.isSmsEnabled() && !UserManager.getInstance().hasDeposited()
                                    } else if (!UserManager.getInstance().hasDeposited()) {
                                        showDepositDialog = !showNewcomerVerifiedDialog()
                                    } else {
                                        showDepositDialog = true
                                    }
                                    if (showDepositDialog) {
                                        VerifyDialogs.showVerifiedSuccessDialog(
                                            this,
                                            getString(R.string.verified_success_title),
                                            getString(R.string.depoist_to_trade),
                                            getString(R.string.id_card_verified),
                                            getString(R.string.verified_address_desc),
                                            "",
                                            getString(R.string.trade_deposit_now),
                                            DepositOrPoaClickListener(this, 0)
                                        )
                                    }
                                    // Set even when showDepositDialog was false, so the new-user
                                    // popup is skipped in that case too.
                                    verifyDialogShown = true
                                }
                            }
                        }
                    }
                }
                if (!verifyDialogShown) {
                    showNextNewUserPopup()
                }
            } else {
                KeyValueStore.putBoolean("need_show_auto_switch_standard_success", false, false)
                val dialog = Dialog(this, R.style.AlertDialogStyle)
                val binding = DialogBottomLiteProSwitchBinding.inflate(LayoutInflater.from(this), null, false)
                dialog.setContentView(binding.root)
                val window = dialog.window
                if (window != null) {
                    DialogHelper.applyWindowLayout(window, Gravity.BOTTOM, dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
                dialog.setCancelable(true)
                dialog.setCanceledOnTouchOutside(true)
                binding.btnPositive.setOnClickListener(CloseDialogClickListener(dialog, 7))
                if (!dialog.isShowing) {
                    EventTracker.trackEvent("lite_switch_auto", "show", null, null)
                    dialog.show()
                }
            }
        }
    }

    /**
     * Shows the newcomer reward dialog after the identity was verified.
     *
     * @return whether a dialog was shown
     */
    private fun showNewcomerVerifiedDialog(): Boolean {
        // newcomerShown is never changed, so this returns false for every type and
        // showAccountVerifyDialogs always falls back to the deposit prompt for users who have not
        // deposited outside DE.
        var newcomerShown = false
        val hostActivity = this.activity
        val displayInfo = AppState.newComerActivityInfo
        if (displayInfo != null) {
            when (displayInfo.type) {
                NewComerActivityDisplayInfo.Type.OLD -> {
                    // The KYC reward dialog of another version (its binding and helpers exist nowhere):
                    // moved to MainActivityOtherCases.kt, so no dialog is shown here.
                }

                NewComerActivityDisplayInfo.Type.NEW -> {
                    // The newcomer reward dialog of another version (its binding and helpers exist nowhere):
                    // moved to MainActivityOtherCases.kt, so no dialog is shown here.
                }

                else -> {
                }
            }
        }
        return newcomerShown
    }

    override
    /**
     * Needs home conversion enabled, no new-user popup shown yet, the trade or home tab, and a
     * config; otherwise the chain continues with showNextPopup.
     */
    fun shouldShowNewUserPopup(popupConfig: NewUserActivityInfo.PopupConfig?): Boolean {
        if (CountryConfigManager.getInstance().toggleInfo.isHomeConversionEnable
            && !AppState.newUserPopupShown
            && (f0_2.isTradeTab() || f0_2.currentTab == 0)
            && popupConfig != null
        ) {
            // Set before building, so later page changes do not request or build the popup again
            // while it is set.
            AppState.newUserPopupShown = true
            // A dialog built for the same popup id is reused; a different id, or none, builds a
            // new one.
            if (activeDialog == null || (!TextUtils.equals(activePopupId, popupConfig.popupId))) {
                var dialog: Dialog? = null
                val content = popupConfig.content
                val buttons = content?.buttons
                // The layout needs at least two buttons; with fewer, dialog stays null,
                // activeDialog is cleared and false is returned below.
                if (content != null && buttons != null && buttons.size >= 2) {
                    val binding =
                        DialogNewUserActivityBinding.inflate(
                            LayoutInflater.from(this),
                            null,
                            false
                        )
                    val tvBtnConfirm = binding.btnPositive
                    val tvBtnWithdraw = binding.btnNegative
                    dialog = DialogHelper.createCenterDialog(this, binding.root)
                    val currentActivityInfo = AppState.newComerActivityInfo
                    // The golden header applies to NEW activities and to OLD ones whose theme is
                    // "platinum_variant" in any case; OLD without an old activity yields null and
                    // keeps the default header.
                    val useGoldenBg: Boolean? =
                        when (currentActivityInfo?.getType()) {
                            NewComerActivityDisplayInfo.Type.OLD -> {
                                currentActivityInfo.getOldActivity()?.let { oldActivity ->
                                    "platinum_variant".equals(oldActivity.theme, ignoreCase = true)
                                }
                            }

                            NewComerActivityDisplayInfo.Type.NEW -> {
                                true
                            }

                            else -> {
                                false
                            }
                        }
                    if (useGoldenBg == true) {
                        ImageLoader.loadImage(
                            binding.bgHead,
                            UserR.drawable.bg_newcomer_dialog_head,
                            ViewUtils.dimenToPixelSize(UserR.dimen.base24dp),
                            ViewUtils.dimenToPixelSize(UserR.dimen.base24dp)
                        )
                    }
                    ImageLoader.loadImageSimple(
                        content.imageUrl,
                        UiUpdateFunction(binding, 1),
                        null,
                        0
                    )


                    val variables: NewUserActivityInfo.PopupConfig.TemplateVariables? =
                        popupConfig.templateVariables
                    val amount: String? = variables?.amount

                    val tvMsg = binding.tvTitle
                    // E.g. template "Get {amount} now", amount "$50" and highlights ["{amount}"]
                    // give "Get $50 now" with "$50" coloured. With no highlights, or no amount,
                    // the plain content.title is shown instead of the template.
                    val msg: CharSequence? =
                        if (amount != null) {
                            val title =
                                content.titleTemplate.replace("{amount}", amount, false)
                            val highlights = content.highlightKeywords?.map {
                                if (it.equals("{amount}", ignoreCase = true)) amount
                                else it
                            }
                            if (highlights != null && highlights.isNotEmpty()) {
                                val color =
                                    ContextCompat.getColor(this, UserR.color.color_O1)
                                val highlighted = SpannableStringBuilder(title)
                                highlights.forEach {
                                    SpanTextUtils.applyColorSpan(
                                        highlighted,
                                        title,
                                        it,
                                        color
                                    )
                                }
                                highlighted
                            } else {
                                content.title
                            }
                        } else {
                            content.title
                        }
                    tvMsg.text = msg
                    // Button 0 is the confirm action and button 1 the negative one.
                    tvBtnWithdraw.text = buttons[1].text
                    tvBtnConfirm.text = buttons[0].text

                    // Channel
                    val targetChannel = "popup"

                    // EVENT NAME
                    val eventName = when (popupConfig.popupId) {
                        "xinrenweidenglutanchuang" -> "continue_claim"
                        "xinrenyirujintanchuang" -> "go_withdraw"
                        "xinrenweirujintanchuang" -> "get"
                        "xinrenweikyctanchuang" -> "get"
                        else -> ""
                    }

                    // Only tab 0 and the trade tab have a destination name; any other tab gives
                    // "".
                    val destinationPage = if (f0_2.currentTab == 0) "home" else if (f0_2.isTradeTab()) "trade" else ""

                    // This popup id hides viewExtra; the id is matched in any case.
                    if ("xinrenyirujintanchuang".equals(
                            popupConfig.popupId,
                            true
                        )
                    ) {
                        binding.viewExtra.visibility = View.GONE
                    }
                    tvBtnWithdraw.setOnClickListener(
                        ClickHandler(this, buttons, dialog)
                    )
                    // HREF
                    val rawHrefLink = buttons[0].action?.targetUrl.orEmpty()
                    // The source name and module are always added; a target URL containing
                    // "deposit_page" also gets the depositfrom value. The result is appended
                    // through WebUrls.appendQuery.
                    val hrefPrefix = if (rawHrefLink.contains("deposit_page"))
                        "source_name=${popupConfig.popupId}&source_module=$targetChannel&depositfrom=deposit_newuser_home_pop"
                    else
                        "source_name=${popupConfig.popupId}&source_module=$targetChannel"

                    val hrefLink = WebUrls.appendQuery(rawHrefLink, hrefPrefix)
                    tvBtnConfirm.setOnClickListener(
                        NewUserPopupClickListener(
                            this,
                            hrefLink, popupConfig,
                            eventName, destinationPage,
                            dialog
                        )
                    )
                    dialog.setOnShowListener(
                        PopupShowListener(
                            popupConfig,
                            hrefLink,
                            eventName,
                            destinationPage
                        )
                    )
                }
                // Stored even when null, so a failed build leaves no stale dialog to reuse.
                activeDialog = dialog
                activePopupId = popupConfig.popupId
            }
            // true only when this call shows the dialog; an already showing or null dialog returns
            // false.
            if (activeDialog != null && !activeDialog!!.isShowing) {
                activeDialog!!.show()
                return true
            }
            return false
        }
        showNextPopup()
        return false
    }

    companion object {

        /**
         * Records the exit time read by the lock-screen check, resets the guide
         * state, disconnects the trade socket and ends the process.
         */
        @JvmStatic
        fun exitApp() {
            // The stored exit time feeds the lock-screen check in initView, and isGuideShown false
            // lets the guide start again at the next launch. System.exit(0) ends the process at
            // once, so lifecycle callbacks such as onDestroy do not run afterwards.
            KeyValueStore.putLong(System.currentTimeMillis(), "app_exit_time", false)
            AppState.isGuideShown = false
            // Paired with initView, which sets this flag back to false.
            CountryConfigManager.getInstance().flag = true
            TradeSocketHandler.getInstance().disconnect()
            System.exit(0)
        }
    }
}
