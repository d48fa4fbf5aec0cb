/*
 * Shows a one-row guide strip on the trade screen that tells the user the next account step to
 * take. updateBanner reads login, verification and deposit flags from the user provider and
 * AppState, then picks a GuideBanner (icon, colours, text, status) and a NavigationTarget. It
 * stores both in fields, then shows the view or hides it. A click goes to onGuideClick, which
 * reads those same two fields, logs analytics and opens a dialog or web page, so a click does
 * nothing until updateBanner has set guideType. buildExpireText builds a countdown line, with the
 * day count in bold and colour, for expiry texts.
 */
package com.zalnotix.module.trade.widgets

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import analytics.EventTracker
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.core.constants.AppState
import com.zalnotix.module.core.constants.NavigationTarget
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.core.utils.track.AnalyticsTracker
import com.zalnotix.module.core.web.WebActivity
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetTradeGuideBinding
import app.ui.callbacks.OpenStreamDialog
import app.util.ViewUtils
import app.measurement.f0_2
import app.dispatch.StartupCallback
import app.io.BigDecimalUtils
import app.action.WebUrls
import locator.ServiceLocator2

/**
 * 交易页新用户引导条：按账户的认证、入金等状态展示下一步操作提示
 */
class TradeGuideView constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    LinearLayout(
        context, attrs, defStyleAttr
    ) {

    /**
     * The provider is looked up once, on first access, and the lazy's synchronized mode guards
     * that first lookup. mUserProvider below casts the cached value on every read, so a provider
     * that is not an IUserProvider fails with a ClassCastException on first use.
     */
    private val userProviderLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ServiceLocator2.getInstance().userProvider }

    private val mUserProvider: IUserProvider
        get() = userProviderLazy.value as IUserProvider

    /**
     * Assigned in init from the inflated root. Every later binding access relies on that inflate
     * having run.
     */
    val binding: WidgetTradeGuideBinding
    /**
     * The banner chosen by the last updateBanner call, or null when nothing is shown. onGuideClick
     * reads its status for the click event.
     */
    var guideBanner: GuideBanner? = null
    /**
     * The target that a click opens. updateBanner sets it next to guideBanner, but some paths set
     * it and leave the banner null (pro status 1 with remember-me on), and when the user is not
     * logged in it is left as it was.
     */
    var guideType: NavigationTarget? = null

    /**
     * Defaults for code-built views: no attributes, then defStyleAttr 0 through the next
     * constructor.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Runs after the primary constructor call, so the LinearLayout is ready before padding,
     * minimum height and children are set.
     */
    init {
        orientation = HORIZONTAL
        setPaddingRelative(
            ViewUtils.dimenToPixelSize(R.dimen.base16dp),
            ViewUtils.dimenToPixelSize(R.dimen.base3dp),
            ViewUtils.dimenToPixelSize(R.dimen.base16dp),
            ViewUtils.dimenToPixelSize(R.dimen.base3dp)
        )
        // Keeps the strip at least 54dp tall, even when the text is one short line.
        val minHeight = ViewUtils.dimenToPixelSize(R.dimen.base54dp)
        setMinimumHeight(minHeight)
        // Inflating with this view as parent attaches the layout's children to it and returns this
        // view. That is why the binding is bound to the returned root, not to a separate inflated
        // tree.
        val root = inflate(context, R.layout.widget_trade_guide, this)

        binding = WidgetTradeGuideBinding.bind(root)
        // The whole strip is clickable, not only the arrow or the text.
        setOnClickListener { onGuideClick(it) }
        BigDecimalUtils.setViewId(this, "tradeButtonDeposit")
    }

    /**
     * Returns at once when guideType is null, so a strip with no target logs no click and opens
     * nothing. When guideBanner is null but guideType is set, the click event is skipped and
     * navigation still runs.
     */
    private fun onGuideClick(view: View) {
        val navigationTarget = guideType ?: return
        AnalyticsTracker.trackEvent("Click_trade_NewUserGuide")
        guideBanner?.also {

            // Maps banner status to the click event's two detail values: -1 gives
            // ("customerService", "accountClosure"), 1 gives ("openAccount", "failed"), -2 gives
            // ("openAccount", "accountFreezing"), and any other value, such as 0, gives
            // ("openAccount", "none").
            val eventPair = kotlin.run {
                when (it.status) {
                    -1 -> Pair("customerService", "accountClosure")
                    1 -> Pair("openAccount", "failed")
                    -2 -> Pair("openAccount", "accountFreezing")
                    else -> Pair("openAccount", "none")
                }
            }
            // The first event name depends on f0_2.isPositionTab(). The show event below makes the same choice
            // so both events share a name.
            EventTracker.trackActionEvent(
                48,
                if (f0_2.isPositionTab()) "positionAuthen" else "tradeAuthen",
                "open",
                eventPair.first,
                eventPair.second,
                null,
                null
            )
        }
        // Each branch casts context to Activity, so the view must be hosted with an Activity
        // context. Otherwise a click throws ClassCastException.
        when (navigationTarget) {
            // Only the tourist branch of updateBanner sets CUSTOMER_SERVICE (status -1). It opens
            // the online chat URL in a WebActivity instead of a dialog.
            NavigationTarget.CUSTOMER_SERVICE -> {
                WebActivity.startActivity(
                    context as Activity, WebUrls.getOnlineChatUrl()
                )
            }

            // The deposit entrance is tracked and AppState.pushMessageId is set before the dialog
            // opens, so the dialog's flow can read that id.
            NavigationTarget.GO_TO_DEPOSIT -> {
                AnalyticsTracker.trackDepositEntrance("tradeguide")
                AppState.pushMessageId = "deposit_trade_newuserguide"
                // Tourists get the two-argument dialog. Everyone else gets the same target with
                // the extra argument 3.
                if (mUserProvider.isTourist()) {
                    OpenStreamDialog(
                        context as Activity,
                        NavigationTarget.GO_TO_DEPOSIT
                    ).show()
                } else {
                    OpenStreamDialog(
                        context as Activity,
                        NavigationTarget.GO_TO_DEPOSIT,
                        3
                    ).show()
                }
            }

            // With biometrics on, the dialog opens for GO_TO_OPEN_LIVE instead of the
            // dormant-release target. Otherwise AppState.lastSymbolCode is set first, then the
            // dialog opens with the original target.
            NavigationTarget.GO_TO_RELEASE_DORMANT -> {
                mUserProvider.also {
                    if (it.isBiometricEnabled()) {
                        OpenStreamDialog(
                            context as Activity,
                            NavigationTarget.GO_TO_OPEN_LIVE
                        ).show()
                    } else {
                        AppState.lastSymbolCode = "trade_banner_real"
                        OpenStreamDialog(
                            context as Activity, navigationTarget
                        ).show()
                    }
                }
            }

            else -> {
                // Every other target, such as ID verification, POA, open live, or deposit from
                // other paths, goes to OpenStreamDialog unchanged.
                OpenStreamDialog(
                    context as Activity, navigationTarget
                ).show()
            }
        }
    }

    /**
     * Starts with no banner. Each group clears guideType, then walks an if/else chain where the
     * first true check wins, so the order of checks decides the result. For example, a logged-in
     * pro user with KYC pending always gets the dormant banner, whatever the other flags say. If
     * no check matches, banner stays null and the view is hidden. A user who is not logged in
     * skips every group.
     */
    fun updateBanner() {
        var banner: GuideBanner? = null

        // The pro, tourist and fallback groups below are all nested in this check. Logged-out
        // users always end with a hidden strip.
        if (mUserProvider.isLoggedIn()) {
            // The pro group uses the short GuideBanner constructor, so colours come from the
            // status (blue for 0, red otherwise), except for the address-failure banner, which
            // sets its own.
            if (AppState.proVerifyStatus?.isPro == true) {
                context?.let { context ->
                    guideType = null
                    // Checked before session, expiry and phone state, so a pending KYC hides every
                    // other prompt in this group.
                    if (mUserProvider.isKycPending()) {
                        guideType = NavigationTarget.GO_TO_RELEASE_DORMANT
                        banner = GuideBanner(
                            status = 0,
                            iconRes = R.drawable.ic_card,
                            text = context.getString(R.string.dormant_guide_desc)
                        )

                    } else if (mUserProvider.isSessionActive()) {
                        guideType = NavigationTarget.GO_TO_ID_VERIFICATION
                        banner = GuideBanner(
                            status = 0,
                            iconRes = R.drawable.ic_card,
                            text = context.getString(R.string.pro_id_verify_banner)
                        )

                    } else if (mUserProvider.isExpired()) {
                        guideType = NavigationTarget.GO_TO_ID_VERIFICATION
                        banner = GuideBanner(
                            status = 1,
                            iconRes = R.drawable.ic_card_error,
                            text = context.getString(R.string.id_fail_desc_short)
                        )

                    } else if (mUserProvider.isPhoneVerified()) {
                        // Within phone-verified users, the order is KYC approved first, then
                        // offline mode, then dormant. A user who matches none of these gets no
                        // banner.
                        if (mUserProvider.isKycApproved()) {
                            guideType = NavigationTarget.GO_TO_ID_VERIFICATION
                            banner = GuideBanner(
                                status = 0,
                                iconRes = R.drawable.ic_card,
                                text = context.getString(R.string.verify_address_to_trade_desc)
                            )

                        } else if (mUserProvider.isOfflineMode()) {
                            guideType = NavigationTarget.GO_TO_ID_VERIFICATION
                            banner = GuideBanner(
                                status = 1,
                                iconRes = R.drawable.ic_card_error,
                                textColor = R.color.color_R1,
                                backgroundRes = R.color.color_R2,
                                text = context.getString(R.string.address_fail_desc_short),
                                arrowRes = R.drawable.ic_arrow_right_r1
                            )

                        } else if (mUserProvider.isDormant()) {
                            // Only pro statuses 0, 1 and -1 give a banner. Any other value, or a
                            // null proVerifyStatus, leaves banner null here.
                            when (AppState.proVerifyStatus?.status) {
                                0 -> {
                                    guideType = NavigationTarget.GO_TO_ID_VERIFICATION
                                    banner = GuideBanner(
                                        status = 0,
                                        iconRes = R.drawable.ic_card,
                                        text = context.getString(R.string.pro_doc_verify_banner)
                                    )
                                }

                                // guideType is set even when remember-me is on and no banner is
                                // built. In that case the strip is hidden, but guideType keeps
                                // this target.
                                1 -> {
                                    guideType = NavigationTarget.GO_TO_ID_VERIFICATION
                                    if (!mUserProvider.isRememberMe()) {
                                        banner = GuideBanner(
                                            status = 0,
                                            iconRes = R.drawable.ic_card,
                                            text = context.getString(R.string.deposit_first_time_to_trade)
                                        )
                                    }
                                }

                                -1 -> {
                                    guideType = NavigationTarget.GO_TO_ID_VERIFICATION
                                    banner = GuideBanner(
                                        status = 1,
                                        iconRes = R.drawable.ic_card_error,
                                        text = context.getString(R.string.doc_verify_fail_short)
                                    )
                                }
                            }
                        }
                    } else if (!mUserProvider.isLocked() && !"CySEC".equals(
                            mUserProvider.getAccountName(), true
                        )
                    ) {
                        // Reached only when the phone is not verified, the account is not locked,
                        // and its name is not "CySEC" (ignoring case).
                        if (mUserProvider.isKycApproved()) {
                            guideType = NavigationTarget.GO_TO_ID_VERIFICATION
                            banner = GuideBanner(
                                status = 0,
                                iconRes = R.drawable.ic_card,
                                text = context.getString(R.string.verify_address_to_trade_desc)
                            )

                        } else if (mUserProvider.isOfflineMode()) {
                            // Only here and in the matching fallback branch does the target become
                            // GO_TO_ID_VERIFICATION_POA. The text is the same as in the
                            // KYC-approved branch above.
                            guideType = NavigationTarget.GO_TO_ID_VERIFICATION_POA
                            banner = GuideBanner(
                                status = 0,
                                iconRes = R.drawable.ic_card,
                                text = context.getString(R.string.verify_address_to_trade_desc)
                            )

                        }
                    }
                }


            } else if (mUserProvider.isTourist()) {
                // The tourist group is the only one that builds statuses -1 and -2, and the only
                // one that uses buildExpireText for countdown text.
                context?.let { context ->
                    guideType = null
                    // Any tourist who is not on first launch gets the open-live prompt, so the
                    // later checks apply only on first launch.
                    if (!mUserProvider.isFirstLaunch()) {
                        guideType = NavigationTarget.GO_TO_OPEN_LIVE
                        banner = GuideBanner(
                            status = 0,
                            iconRes = R.drawable.ic_card,
                            text = context.getString(R.string.verify_to_trade_desc)
                        )

                    } else if (mUserProvider.isEmailVerified()) {
                        // Status -1 maps to the customer-service target and to the
                        // "accountClosure" event value in both the click and the show events.
                        guideType = NavigationTarget.CUSTOMER_SERVICE
                        banner = GuideBanner(
                            status = -1,
                            iconRes = R.drawable.ic_card_error,
                            text = context.getString(R.string.account_id_force_close)
                        )

                    } else if (mUserProvider.isAccountActive()) {
                        guideType = NavigationTarget.GO_TO_ID_VERIFICATION
                        banner = GuideBanner(
                            status = -2,
                            iconRes = R.drawable.ic_card_error,
                            text = context.getString(R.string.account_address_force_close)
                        )

                    } else if (mUserProvider.isExpired()) {
                        guideType = NavigationTarget.GO_TO_ID_VERIFICATION
                        // buildExpireText returns the countdown format only when expireDays is 1
                        // to 7. Otherwise it returns the plain failure string given as the third
                        // argument.
                        val remainingTime =
                            buildExpireText(context, R.string.account_expiration_id_remaining_fail, R.string.id_fail_desc_short)
                        banner = GuideBanner(
                            status = 1, iconRes = R.drawable.ic_card_error, text = remainingTime
                        )

                    } else if (mUserProvider.isPhoneVerified() && mUserProvider.isOfflineMode()) {
                        guideType = NavigationTarget.GO_TO_ID_VERIFICATION
                        val remainingTime = buildExpireText(
                            context, R.string.account_expiration_address_remaining_fail, R.string.address_fail_desc_short
                        )
                        banner = GuideBanner(
                            status = 1, iconRes = R.drawable.ic_card_error, text = remainingTime
                        )

                    } else if (!mUserProvider.isRememberMe()) {
                        guideType = NavigationTarget.GO_TO_ID_VERIFICATION
                        banner = GuideBanner(
                            status = 0,
                            iconRes = R.drawable.ic_money,
                            text = context.getString(R.string.verify_to_trade_desc)
                        )
                    } else if (mUserProvider.isSessionActive()) {
                        guideType = NavigationTarget.GO_TO_ID_VERIFICATION
                        // Same pattern, with the remaining-time string for ID verification and a
                        // plain verify-to-deposit text as the fallback.
                        val remainingTime =
                            buildExpireText(context, R.string.account_expiration_id_remaining, R.string.verify_to_deposit_trade_desc)

                        banner = GuideBanner(
                            status = 0, iconRes = R.drawable.ic_card, text = remainingTime
                        )
                    } else if (mUserProvider.isPhoneVerified() && mUserProvider.isKycApproved()) {
                        guideType = NavigationTarget.GO_TO_ID_VERIFICATION
                        // Last check in the tourist chain. A tourist matching nothing above gets
                        // no banner.
                        val remainingTime = buildExpireText(
                            context,
                            R.string.account_expiration_address_remaining,
                            R.string.last_step_deposited_desc
                        )
                        banner = GuideBanner(
                            status = 0, iconRes = R.drawable.ic_card, text = remainingTime
                        )
                    }
                }
            } else {
                // With analytics enabled, the banners use the full constructor with the O (orange)
                // and R (red) colour and icon sets. The else branch shows the same steps with the
                // short constructor's default palette.
                if (StartupCallback.isAnalyticsEnabled()) {
                    context?.let { context ->
                        guideType = null
                        // Passes when the account name is not "CySEC" (ignoring case), or on first
                        // launch, or when the last failed quiz has expiredDays of 0 or less. A
                        // null anywhere in that chain makes the last test false. Example: a CySEC
                        // account, not first launch, expiredDays 3, fails the gate, so no banner
                        // is shown.
                        if (!"CySEC".equals(mUserProvider.getAccountName(), true) || mUserProvider.isFirstLaunch() || AppState.quizStatus?.lastfailed?.expiredDays?.let { it <= 0 } == true) {
                            if (mUserProvider.isKycPending()) {
                                guideType = NavigationTarget.GO_TO_RELEASE_DORMANT
                                banner = GuideBanner(
                                    status = 0,
                                    iconRes = R.drawable.ic_card_id_o1,
                                    textColor = R.color.color_O1,
                                    backgroundRes = R.color.color_O2,
                                    text = context.getString(R.string.dormant_guide_desc),
                                    arrowRes = R.drawable.ic_arrow_right_o1
                                )
                            } else if (mUserProvider.isSessionActive()) {
                                // With the session active, an EIDV-verified user is sent to
                                // deposit and anyone else to ID verification. A null
                                // eidvVerifyStatus counts as not verified.
                                if (AppState.eidvVerifyStatus?.isVerified() == true) {
                                    guideType = NavigationTarget.GO_TO_DEPOSIT
                                    banner = GuideBanner(
                                        status = 0,
                                        iconRes = R.drawable.ic_card_id_o1,
                                        textColor = R.color.color_O1,
                                        backgroundRes = R.color.color_O2,
                                        text = context.getString(R.string.eidv_deposit_guide),
                                        arrowRes = R.drawable.ic_arrow_right_o1
                                    )
                                } else {
                                    guideType = NavigationTarget.GO_TO_ID_VERIFICATION
                                    banner = GuideBanner(
                                        status = 0,
                                        iconRes = R.drawable.ic_card_id_o1,
                                        textColor = R.color.color_O1,
                                        backgroundRes = R.color.color_O2,
                                        text = context.getString(R.string.verify_to_trade_desc),
                                        arrowRes = R.drawable.ic_arrow_right_o1
                                    )

                                }
                            } else if (mUserProvider.isExpired()) {
                                guideType = NavigationTarget.GO_TO_ID_VERIFICATION
                                banner = GuideBanner(
                                    status = 1,
                                    iconRes = R.drawable.ic_card_id_r1,
                                    textColor = R.color.color_R1,
                                    backgroundRes = R.color.color_R2,
                                    text = context.getString(R.string.id_fail_desc_short),
                                    arrowRes = R.drawable.ic_arrow_right_r1
                                )

                            } else if (mUserProvider.isPhoneVerified()) {
                                if (mUserProvider.isKycApproved()) {
                                    guideType = NavigationTarget.GO_TO_ID_VERIFICATION
                                    banner = GuideBanner(
                                        status = 0,
                                        iconRes = R.drawable.ic_card_address_o1,
                                        textColor = R.color.color_O1,
                                        backgroundRes = R.color.color_O2,
                                        text = context.getString(R.string.verify_address_to_trade_desc),
                                        arrowRes = R.drawable.ic_arrow_right_o1
                                    )

                                } else if (mUserProvider.isOfflineMode()) {
                                    guideType = NavigationTarget.GO_TO_ID_VERIFICATION
                                    banner = GuideBanner(
                                        status = 1,
                                        iconRes = R.drawable.ic_card_address_r1,
                                        textColor = R.color.color_R1,
                                        backgroundRes = R.color.color_R2,
                                        text = context.getString(R.string.address_fail_desc_short),
                                        arrowRes = R.drawable.ic_arrow_right_r1,

                                        )

                                } else if (mUserProvider.isDormant()) {
                                    // Dormant users with remember-me on get no target and no
                                    // banner, so the strip is hidden. The others are sent to a
                                    // first deposit.
                                    if (mUserProvider.isRememberMe()) {
                                        guideType = null
                                    } else {
                                        guideType = NavigationTarget.GO_TO_DEPOSIT
                                        banner = GuideBanner(
                                            status = 0,
                                            iconRes = R.drawable.ic_card_deposit_o1,
                                            textColor = R.color.color_O1,
                                            backgroundRes = R.color.color_O2,
                                            text = context.getString(R.string.deposit_first_time_to_trade),
                                            arrowRes = R.drawable.ic_arrow_right_o1
                                        )

                                    }
                                }
                            } else if (!mUserProvider.isLocked() && !"CySEC".equals(
                                    mUserProvider.getAccountName(), true
                                )
                            ) {
                                // Same lock and account-name gate as in the pro group, here with
                                // the O and R colour sets. This path uses plain ID verification,
                                // not POA, for offline mode.
                                if (mUserProvider.isKycApproved()) {
                                    guideType = NavigationTarget.GO_TO_ID_VERIFICATION
                                    banner = GuideBanner(
                                        status = 0,
                                        iconRes = R.drawable.ic_card_address_o1,
                                        textColor = R.color.color_O1,
                                        backgroundRes = R.color.color_O2,
                                        text = context.getString(R.string.verify_address_to_trade_desc),
                                        arrowRes = R.drawable.ic_arrow_right_o1
                                    )

                                } else if (mUserProvider.isOfflineMode()) {
                                    guideType = NavigationTarget.GO_TO_ID_VERIFICATION
                                    banner = GuideBanner(
                                        status = 1,
                                        iconRes = R.drawable.ic_card_address_r1,
                                        textColor = R.color.color_R1,
                                        backgroundRes = R.color.color_R2,
                                        text = context.getString(R.string.address_fail_desc_short),
                                        arrowRes = R.drawable.ic_arrow_right_r1
                                    )

                                }
                            }
                        }
                    }
                } else {
                    // Fallback when analytics is off. It has the same order of checks as the
                    // analytics branch, minus the account-name and quiz gate, and uses the short
                    // constructor's palette.
                    context?.let { context ->
                        guideType = null
                        if (mUserProvider.isKycPending()) {
                            guideType = NavigationTarget.GO_TO_RELEASE_DORMANT
                            banner = GuideBanner(
                                status = 0,
                                iconRes = R.drawable.ic_card,
                                text = context.getString(R.string.dormant_guide_desc)
                            )

                        } else if (mUserProvider.isSessionActive()) {
                            if (AppState.eidvVerifyStatus?.isVerified() == true) {
                                guideType = NavigationTarget.GO_TO_DEPOSIT
                                banner = GuideBanner(
                                    status = 0,
                                    iconRes = R.drawable.ic_card,
                                    text = context.getString(R.string.eidv_deposit_guide)
                                )
                            } else {
                                guideType = NavigationTarget.GO_TO_ID_VERIFICATION
                                banner = GuideBanner(
                                    status = 0,
                                    iconRes = R.drawable.ic_card,
                                    text = context.getString(R.string.verify_to_trade_desc)
                                )
                            }
                        } else if (mUserProvider.isExpired()) {
                            guideType = NavigationTarget.GO_TO_ID_VERIFICATION
                            banner = GuideBanner(
                                status = 1,
                                iconRes = R.drawable.ic_card_error,
                                text = context.getString(R.string.id_fail_desc_short)
                            )

                        } else if (mUserProvider.isPhoneVerified()) {
                            if (mUserProvider.isKycApproved()) {
                                guideType = NavigationTarget.GO_TO_ID_VERIFICATION
                                banner = GuideBanner(
                                    status = 0,
                                    iconRes = R.drawable.ic_card,
                                    text = context.getString(R.string.verify_address_to_trade_desc)
                                )

                            } else if (mUserProvider.isOfflineMode()) {
                                guideType = NavigationTarget.GO_TO_ID_VERIFICATION
                                banner = GuideBanner(
                                    status = 1,
                                    iconRes = R.drawable.ic_card_error,
                                    text = context.getString(R.string.address_fail_desc_short)
                                )

                            } else if (mUserProvider.isDormant()) {
                                if (mUserProvider.isRememberMe()) {
                                    guideType = null
                                } else {
                                    // The only deposit target in this group that does not depend
                                    // on EIDV. It needs phone verification, the dormant flag and
                                    // remember-me off.
                                    guideType = NavigationTarget.GO_TO_DEPOSIT
                                    banner = GuideBanner(
                                        status = 0,
                                        iconRes = R.drawable.ic_money,
                                        text = context.getString(R.string.deposit_first_time_to_trade)
                                    )

                                }
                            }
                        } else if (!mUserProvider.isLocked() && !"CySEC".equals(
                                mUserProvider.getAccountName(), true
                            )
                        ) {
                            if (mUserProvider.isKycApproved()) {
                                guideType = NavigationTarget.GO_TO_ID_VERIFICATION
                                banner = GuideBanner(
                                    status = 0,
                                    iconRes = R.drawable.ic_card,
                                    text = context.getString(R.string.verify_address_to_trade_desc)
                                )

                            } else if (mUserProvider.isOfflineMode()) {
                                // Matches the pro group's POA target for an offline, unlocked,
                                // non-"CySEC" account without a verified phone.
                                guideType = NavigationTarget.GO_TO_ID_VERIFICATION_POA
                                banner = GuideBanner(
                                    status = 0,
                                    iconRes = R.drawable.ic_card,
                                    text = context.getString(R.string.verify_address_to_trade_desc)
                                )

                            }
                        }
                    }
                }
            }
        }

        // Stored before the view is updated so that onGuideClick reads the banner now on screen.
        guideBanner = banner

        // A non-null banner makes the strip visible and binds it. A null banner falls to the run
        // block and hides the strip with GONE, so it takes no space in the layout.
        guideBanner?.also { ba ->
            val text = ba.text
            visibility = VISIBLE
            binding.apply {
                binding.tvContent.let { content ->
                    binding.ivRightArrow.let { iconRight ->
                        binding.ivIcon.setImageResource(ba.iconRes)
                        // Compared before the new text is set, so the show events fire only when
                        // the shown text changes. Calling updateBanner again with the same text
                        // logs nothing. The first bind counts as a change from the layout's
                        // initial text, unless that text is identical.
                        val textChanged = !TextUtils.equals(content.text, text)
                        content.text = text
                        // Called inside binding.apply, but the binding has no such method, so this
                        // sets the background of the whole guide view.
                        setBackgroundResource(ba.backgroundRes)
                        content.setTextColor(context.getColor(ba.textColor))
                        iconRight.setImageResource(ba.arrowRes)
                        // Flips the arrow drawable in right-to-left layouts so it points in the
                        // reading direction.
                        UiUtils.mirrorViewIfRtl(iconRight)
                        if (textChanged) {
                            AnalyticsTracker.trackEntry("Page_trade_NewUserGuide")
                            // Same status mapping as the click event's second value: -1 gives
                            // "accountClosure", 1 gives "failed", -2 gives "accountFreezing", and
                            // anything else gives "none".
                            val eventStatus = kotlin.run {
                                when (ba.status) {
                                    -1 -> "accountClosure"
                                    1 -> "failed"
                                    -2 -> "accountFreezing"
                                    else -> "none"
                                }
                            }
                            // Picks positionAuthen or tradeAuthen with the same
                            // f0_2.isPositionTab() check as the click event, so the show and open
                            // events share a name.
                            EventTracker.trackActionEvent(
                                48,
                                if (f0_2.isPositionTab()) "positionAuthen" else "tradeAuthen",
                                "show",
                                "none",
                                eventStatus,
                                null,
                                null
                            )
                        }
                    }
                }
            }
        } ?: run {
            visibility = GONE
        }
    }

    /**
     * fmt must hold one format argument for the day count. resId is the plain fallback text. Only
     * expireDays from 1 to 7 builds the countdown. Zero, negative values or 8 and above return the
     * fallback string unchanged.
     */
    private fun buildExpireText(context: Context, fmt: Int, resId: Int): CharSequence {
        return mUserProvider.getUserInfo().expireDays.let { ed ->
            if (ed in 1..7) {
                val text = kotlin.run {
                    context.getString(fmt).format(ed)
                }
                val spannableString = SpannableString(text)
                // Finds the first occurrence of the day digits in the formatted text. Example:
                // with ed 3 and the text "3 days left", startIndex is 0, which fails the check
                // below, so the text is returned without styling. A missing match (-1) also
                // returns plain text.
                val startIndex = text.indexOf(ed.toString())
                if (startIndex > 0) {
                    // Both spans cover the same range, startIndex to startIndex plus the digit
                    // count. For ed 7 at index 10, that is characters 10 to 11, shown in the Y1
                    // colour and in bold.
                    spannableString.setSpan(
                        ForegroundColorSpan(context.getColor(R.color.color_Y1)),
                        startIndex,
                        startIndex + ed.toString().length,
                        SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    spannableString.setSpan(
                        StyleSpan(Typeface.BOLD),
                        startIndex,
                        startIndex + ed.toString().length,
                        SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    spannableString
                } else {
                    text
                }
            } else {
                context.getString(resId)
            }
        }
    }

    /**
     * Holds what one strip shows. Status values seen here are -2, -1, 0 and 1. Status drives both
     * the default palette and the event values, and the resource ids must point to real drawables
     * and colours, because they are set on the views directly.
     */
    class GuideBanner(
        val status: Int,
        @DrawableRes val iconRes: Int,
        @ColorRes val textColor: Int,
        @ColorRes val backgroundRes: Int,
        val text: CharSequence,
        @DrawableRes val arrowRes: Int
    ) {
        /**
         * Picks the palette from the status: 0 gives B1 text, a B7 background and a blue arrow,
         * and any other value gives R1 text, an R3 background and a red arrow. Example: status -2
         * gets the red palette, the same as a failure with status 1.
         */
        constructor(status: Int, iconRes: Int, text: CharSequence) : this(
            status,
            iconRes,
            if (status != 0) R.color.color_R1 else R.color.color_B1,
            if (status != 0) R.color.color_R3 else R.color.color_B7,
            text,
            if (status != 0) R.drawable.ic_arrow_right_red else R.drawable.ic_arrow_right_blue
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
