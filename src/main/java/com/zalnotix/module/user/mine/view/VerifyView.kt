/*
 * Shows a verification card on the account page and routes the user to a verification, deposit,
 * support or web page when its button is tapped. The card's icon, title, label, body text, button
 * and background all come from one VerifyState, and the tap target is chosen by that state's type.
 * Callers feed the view through two entry points. updateProStatus either renders a fixed open-live
 * card or records isPro and calls refreshState. setExceptionInfo stores an account exception event
 * and also calls refreshState. refreshState walks an ordered chain of IUserProvider flags plus
 * AppState quiz, EIDV and pro-verify status to pick a state, stores it in state and hands it to
 * renderState, which hides the view when the state is null. The click handler reads state later,
 * so a tap always acts on whatever was last stored.
 */
package com.zalnotix.module.user.mine.view

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import analytics.EventTracker
import app.channel.CountryConfigManager
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.gms.internal.fido.UserManager
import com.zalnotix.module.core.constants.AppState
import com.zalnotix.module.core.constants.NavigationTarget
import com.zalnotix.module.core.manager.PageRouteManager2
import com.zalnotix.module.core.model.ProVerifyStatus
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.core.utils.track.AnalyticsTracker
import com.zalnotix.module.core.web.WebActivity
import com.zalnotix.module.user.R
import com.zalnotix.module.user.databinding.WidgetVerifyViewBinding
import app.config.NetworkConfig
import app.ui.callbacks.OpenStreamDialog
import event.AccountExceptionEvent
import app.util.KeyValueStore
import app.action.WebUrls
import app.io.BigDecimalUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Custom layout usable from XML or code through the JvmOverloads constructors. Its content is
 * driven entirely by the VerifyState passed to renderState.
 */
class VerifyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Resolved through ARouter on first use rather than at construction, and read on every refresh
     * and render. The synchronized lazy means concurrent first reads resolve it only once.
     */
    private val mUserProvider: IUserProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ARouter.getInstance().navigation(IUserProvider::class.java)
    }
    /**
     * Inflates the layout with this view as parent, attaching it, then binds to the inflated root.
     * Because it is declared before the init block, the child views already exist when the click
     * listener is wired.
     */
    private val binding = WidgetVerifyViewBinding.bind(inflate(context, R.layout.widget_verify_view, this))
    /**
     * Last state stored by updateProStatus or refreshState. The click handler reads it, and a null
     * value makes a tap do nothing. Calling renderState on its own does not change it.
     */
    var state: VerifyState? = null
    /**
     * Set only from ProVerifyStatus in updateProStatus. It selects the pro decision chain in
     * refreshState and the pro label, button and background styling in renderState.
     */
    var isPro: Boolean = false
    /**
     * Held for the -12 state: refreshState builds that card from the event's title and content,
     * and the click handler navigates to its link. It is replaced only through setExceptionInfo.
     */
    private var eException: AccountExceptionEvent? = null

    /**
     * Everything renderState needs in one object. type drives both the click routing and the alert
     * styling. A titleRes that is not above zero means the title comes from extraText instead. A
     * null labelRes hides the status chip, and a null subDescription hides the tip line.
     */
    class VerifyState(
        val type: Int,
        val iconRes: Int,
        @StringRes val titleRes: Int,
        @StringRes val labelRes: Int?,
        val description: CharSequence,
        @StringRes val buttonRes: Int,
        val subDescription: CharSequence? = null,
        val extraText: String? = null
    ) {
        /**
         * Alert styling applies to every type outside the listed ones. For example 11, 21, 31, 41,
         * -1 and -2 render red, while 0 (DEFAULT_TYPE), 1, 12, 22, 50, -11 and -12 use the normal
         * colours. The list is rebuilt on each call, and renderState calls this several times per
         * render.
         */
        fun isAlertState(): Boolean = type !in listOf(
            DEFAULT_TYPE, 1, 22, 12,50,-11,-12
        )
    }

    init {
        // Tags the whole card with an id string once at construction. refreshState separately
        // retags the action text on every pass.
        BigDecimalUtils.setViewId(this, "mineListItemAuthentication")
        binding?.let {
            // A tap acts only when three things hold: a KeyValueStore entry under USER_MODEL
            // exists, the context is an Activity (the dialogs below cast it to one), and a state
            // has been stored.
            it.actionText.setOnClickListener { _ ->
                UserManager.getInstance()
                if (KeyValueStore.containsKey("USER_MODEL") && context is Activity) {
                    val currentState = state ?: return@setOnClickListener
                    val type = currentState.type
                    AnalyticsTracker.trackSimpleEvent("Click_Mine_NewUserGuide")
                    // Maps the type to the analytics action and status pair. For example, type -2
                    // gives openAccount and accountFreezing, while type 22 falls to openAccount
                    // and failed. The pair is reported before any navigation happens.
                    val pair = when (type) {
                        -2 -> Pair("openAccount", "accountFreezing")
                        -1 -> Pair("customerService", "accountClosure")
                        0 -> Pair("openAccount", "none")
                        else -> Pair("openAccount", "failed")
                    }
                    EventTracker.trackActionEvent(48, "mineAuthen", "open", pair.first, pair.second, null, null)
                    // Routing by type. Every type without its own branch, including 0, 11, 21, 22,
                    // 31, 41 and -2, ends in the ID verification dialog. The -12 branch reads the
                    // link from eException as it is at tap time, not as it was when the card was
                    // built.
                    when (type) {
                        -12 -> PageRouteManager2.instance.navigate(context, eException?.link)

                        -11 -> {
                            // Type -11 splits on whether the user already has a real account.
                            // Without one, the open-live dialog opens. With one, a push message id
                            // is written to AppState before the release-dormant dialog is created.
                            if (!UserManager.getInstance().hasRealAccount()) {
                                OpenStreamDialog(context as Activity, NavigationTarget.GO_TO_OPEN_LIVE, 11).show()
                            } else {
                                AppState.pushMessageId = "mine_banner_real"
                                OpenStreamDialog(context as Activity, NavigationTarget.GO_TO_RELEASE_DORMANT).show()
                            }
                        }

                        -1 -> WebActivity.startActivity(context, WebUrls.getOnlineChatUrl())

                        // Type 1, the EIDV all-set card, opens the deposit dialog. Type 12, the
                        // address prompt, opens the proof-of-address dialog. Both pass the extra
                        // argument 11, like the default branch.
                        1 -> OpenStreamDialog(context as Activity, NavigationTarget.GO_TO_DEPOSIT, 11).show()

                        12 -> OpenStreamDialog(context as Activity, NavigationTarget.GO_TO_ID_VERIFICATION_POA, 11).show()

                        // Type 50 opens a web page whose address is built by appending a fixed
                        // path to the NetworkConfig channel value.
                        50 -> WebActivity.startActivity(
                            context,
                            NetworkConfig.getInstance().channel + "/mobile/open/account/cysec-tin"
                        )

                        else -> OpenStreamDialog(context as Activity, NavigationTarget.GO_TO_ID_VERIFICATION, 11).show()
                    }
                }
            }
        }
    }

    /**
     * Returns an empty string rather than throwing when no context is available, so the states
     * built below always get a non-null description.
     */
    fun getStringSafe(@StringRes resId: Int): String = context?.getString(resId) ?: ""

    /**
     * Builds the state for users who have not finished verification; refreshState uses it only on
     * the CySEC and SMS-disabled paths. Checks run in the order verified, expired, phone verified,
     * then EIDV status, and the first match wins. A null result hides the card.
     */
    fun buildNotVerifiedState(): VerifyState? {
        return when {
            mUserProvider.isVerified -> {
                // The address step appears only when the account is unlocked, not CySEC, the
                // agreement is unsigned and the user is not dormant. When called from
                // refreshState's CySEC branch the accountName test always fails, so a verified
                // user on that path always gets the type 0 processing state.
                if ((!mUserProvider.isLocked
                            && !"CySEC".equals(mUserProvider.accountName, true))
                    && !mUserProvider.isAgreementSigned && !mUserProvider.isDormant
                )
                    VerifyState(
                        12,
                        R.drawable.ic_mine_verify,
                        R.string.address_verification_title,
                        null,
                        getStringSafe(R.string.verify_address_to_trade_desc),
                        R.string.funds_verify_now,
                    )
                else
                    VerifyState(
                        0,
                        R.drawable.ic_mine_verify,
                        R.string.verify_id_identity_title,
                        R.string.label_processing,
                        getStringSafe(R.string.verify_to_trade_desc),
                        R.string.btn_check_detail,
                    )
            }

            // Expired takes priority over phone verification because the when stops at the first
            // true branch.
            mUserProvider.isExpired -> {
                VerifyState(
                    11,
                    R.drawable.ic_mine_verify_error,
                    R.string.verify_id_identity_title,
                    R.string.labe_fail,
                    getStringSafe(R.string.verify_fail_desc),
                    R.string.btn_verify_again,
                )
            }

            mUserProvider.isPhoneVerified -> {
                // A signed agreement means address proof is in progress. Otherwise, offline mode
                // shows the type 21 failure. Otherwise, dormant users get no card and all others
                // get the type 22 prompt.
                if (mUserProvider.isAgreementSigned) {
                    VerifyState(
                        0,
                        R.drawable.ic_mine_verify,
                        R.string.address_verification_title,
                        R.string.label_processing,
                        getStringSafe(R.string.verify_address_to_trade_desc),
                        R.string.btn_check_detail,
                    )
                } else if (mUserProvider.isOfflineMode) {
                    VerifyState(
                        21,
                        R.drawable.ic_mine_verify_error,
                        R.string.address_verification_title,
                        R.string.labe_fail,
                        getStringSafe(R.string.verify_address_fail_desc),
                        R.string.btn_verify_again,
                    )
                } else {
                    if (mUserProvider.isDormant) {
                        // Dormant users with neither a signed agreement nor offline mode get no
                        // card, which hides the view.
                        null
                    } else
                        VerifyState(
                            22,
                            R.drawable.ic_mine_verify,
                            R.string.address_verification_title,
                            null,
                            getStringSafe(R.string.verify_address_to_trade_desc),
                            R.string.funds_verify_now,
                        )
                }
            }

            else -> {
                // EIDV status from AppState: true gives the type 1 all-set card with a deposit
                // button. False and an unknown status both end at the default type 0 prompt,
                // because the let yields null for false and the elvis then supplies the fallback.
                AppState.eidvVerifyStatus?.isVerified()?.let {
                    if (it)
                        VerifyState(
                            1,
                            R.drawable.ic_mine_verify,
                            R.string.account_all_set,
                            null,
                            getStringSafe(R.string.eidv_success_subtitle),
                            R.string.btn_deposit,
                        )  else null
                } ?: VerifyState(
                    0,
                    R.drawable.ic_mine_verify,
                    R.string.verify_id_identity_title,
                    null,
                    getStringSafe(R.string.verify_to_trade_desc),
                    R.string.funds_verify_now,
                )
            }
        }
    }

    /**
     * Entry point from the page. With no live account it renders a fixed open-live card without
     * touching isPro. With one, it needs a non-null ProVerifyStatus, whose isPro then picks the
     * branch in refreshState.
     */
    fun updateProStatus(item: ProVerifyStatus?, hasLiveAccount: Boolean) {
        if (!hasLiveAccount) {
            // Uses DEFAULT_TYPE, so a tap opens the ID verification dialog and the card is styled
            // as non-alert.
            state = VerifyState(
                DEFAULT_TYPE,
                R.drawable.ic_mine_verify,
                R.string.open_live_title,
                null,
                getStringSafe(R.string.open_live_desc),
                R.string.immediately_open
            )
            // Renders directly and returns, so the provider-driven logic in refreshState is
            // skipped for users without a live account.
            renderState(state)
            return
        }
        // A null status leaves state, isPro and the view exactly as they were.
        item ?: return
        // Stored only once a live account and a status exist; the open-live path above keeps the
        // previous value, which renderState still uses for styling.
        isPro = item.isPro
        refreshState()
    }

    /**
     * Rebuilds the state from scratch on every call, reading provider flags, AppState quiz, EIDV
     * and pro-verify status, and eException fresh each time. Callers therefore only need to update
     * those sources and call this. The first true branch of each when wins, so reordering branches
     * changes which card a user with several flags sees.
     */
    fun refreshState() {
        // Resets the action text's id tag on each pass. Only the CySEC tax-info branch sets a
        // different tag, so the tag always follows the current state.
        BigDecimalUtils.setViewId(binding?.actionText, "none")
        val eidvState: VerifyState? = if (isPro) {
            when {
                // In the pro chain, a pending KYC outranks every other flag and gives the -11
                // card, whose tap opens either the open-live or the release-dormant dialog.
                mUserProvider.isKycPending -> {
                    VerifyState(
                        -11,
                        R.drawable.ic_mine_verify,
                        R.string.dormant_verify_title,
                        null,
                        getStringSafe(R.string.dormant_guide_desc),
                        R.string.funds_verify_now,
                    )
                }

                mUserProvider.isSessionActive -> {
                    val lastfailed = AppState.quizStatus?.lastfailed
                    // Quiz retry logic when the last attempt failed at least once. With unanswered
                    // questions and either fewer than three failures or a positive expiredDays,
                    // the quiz card is shown; otherwise the generic pro ID prompt appears. For
                    // example, two failures with expiredDays 0 give the answer-again card, while
                    // three failures with expiredDays 0 give the ID prompt.
                    if (lastfailed != null && lastfailed.failedTimes > 0) {
                        val list = AppState.quizStatus?.unanswered
                        val failMaxDays = lastfailed.expiredDays
                        // isNullOrEmpty treats a missing quiz status and an empty unanswered list
                        // the same way; both lead to the ID prompt.
                        if (list.isNullOrEmpty().not() && (lastfailed.failedTimes < 3 || failMaxDays > 0)) {
                            // A positive day count shows the days highlighted and a check-detail
                            // button. Zero means the answer-again card is offered instead.
                            if (failMaxDays > 0) {
                                // Formatted with the raw Int day count, so the resource is
                                // expected to hold exactly one format argument that accepts it.
                                val textDescription = String.format(context.getString(R.string.si_fail_days_desc), failMaxDays)
                                val spannableString = SpannableString(textDescription)
                                val description = failMaxDays.toString()
                                // Finds the first occurrence of the day number in the formatted
                                // text, so 5 days highlights the single character "5". Without a
                                // match the plain string is used.
                                val subDescription = textDescription.indexOf(description, 0, false)
                                // Highlight the remaining days inside the message
                                val content: CharSequence = if (subDescription >= 0) {
                                    // Two spans over the same range colour the day number with
                                    // color_Y1 and make it bold. With inclusive-exclusive, text
                                    // inserted just before the number would take the style, but
                                    // text after it would not.
                                    spannableString.setSpan(
                                        ForegroundColorSpan(context.getColor(R.color.color_Y1)),
                                        subDescription, subDescription + description.length,
                                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                    spannableString.setSpan(
                                        StyleSpan(Typeface.BOLD),
                                        subDescription, subDescription + description.length,
                                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                    // SpannableString is a CharSequence, so either branch fits the
                                    // description field.
                                    spannableString
                                } else textDescription
                                VerifyState(
                                    0,
                                    R.drawable.ic_mine_verify,
                                    R.string.si_fail_title,
                                    null,
                                    content,
                                    R.string.btn_check_detail
                                )
                            } else {
                                // Zero lockout days with fewer than three failures gives the
                                // answer-again card. It is typed as DEFAULT_TYPE, so a tap opens
                                // the ID verification dialog like other type 0 cards.
                                VerifyState(
                                    DEFAULT_TYPE,
                                    R.drawable.ic_mine_verify,
                                    R.string.si_fail_title,
                                    null,
                                    getStringSafe(R.string.si_fail_desc),
                                    R.string.btn_answer_again
                                )
                            }
                        } else {
                            // Reached when the unanswered list is missing or empty, or when three
                            // or more failures have no remaining days.
                            VerifyState(
                                DEFAULT_TYPE,
                                R.drawable.ic_mine_verify,
                                R.string.verify_id_identity_title,
                                null,
                                getStringSafe(R.string.pro_id_verify_desc),
                                R.string.funds_verify_now,
                            )
                        }
                    } else {
                        // No failure record, or failedTimes of zero or below, gives the plain pro
                        // ID prompt.
                        VerifyState(
                            DEFAULT_TYPE,
                            R.drawable.ic_mine_verify,
                            R.string.verify_id_identity_title,
                            null,
                            getStringSafe(R.string.pro_id_verify_desc),
                            R.string.funds_verify_now,
                        )
                    }
                }

                // Mirrors the verified split in buildNotVerifiedState: type 12 address prompt
                // under the same four conditions, otherwise a type 0 processing card.
                mUserProvider.isVerified -> {
                    when {
                        mUserProvider.isLocked.not() &&
                                "CySEC".equals(mUserProvider.accountName, true).not() &&
                                mUserProvider.isAgreementSigned.not() &&
                                mUserProvider.isDormant.not() -> {
                            VerifyState(
                                12,
                                R.drawable.ic_mine_verify,
                                R.string.address_verification_title,
                                null,
                                getStringSafe(R.string.verify_address_to_trade_desc),
                                R.string.funds_verify_now,
                            )
                        }

                        else -> {
                            VerifyState(
                                DEFAULT_TYPE,
                                R.drawable.ic_mine_verify,
                                R.string.verify_id_identity_title,
                                R.string.label_processing,
                                getStringSafe(R.string.verify_to_trade_desc),
                                R.string.btn_check_detail
                            )
                        }
                    }
                }

                mUserProvider.isExpired -> {
                    VerifyState(
                        11,
                        R.drawable.ic_mine_verify_error,
                        R.string.verify_id_identity_title,
                        R.string.labe_fail,
                        getStringSafe(R.string.verify_fail_desc),
                        R.string.btn_verify_again
                    )
                }

                // Reached only when pending KYC, active session, verified and expired are all
                // false. A user who is not phone verified gets the answer-again card.
                mUserProvider.isPhoneVerified.not() -> {
                    VerifyState(
                        DEFAULT_TYPE,
                        R.drawable.ic_mine_verify,
                        R.string.si_fail_title,
                        null,
                        getStringSafe(R.string.si_fail_desc),
                        R.string.btn_answer_again
                    )
                }

                // From here on the user is phone verified. A signed agreement means the address
                // review is in progress, offline mode means the type 21 address failure, then come
                // dormant users and finally the type 22 address prompt.
                mUserProvider.isAgreementSigned -> {
                    VerifyState(
                        DEFAULT_TYPE,
                        R.drawable.ic_mine_verify,
                        R.string.address_verification_title,
                        R.string.label_processing,
                        getStringSafe(R.string.verify_address_to_trade_desc),
                        R.string.btn_check_detail,
                    )
                }

                mUserProvider.isOfflineMode -> {
                    VerifyState(
                        21,
                        R.drawable.ic_mine_verify_error,
                        R.string.address_verification_title,
                        R.string.labe_fail,
                        getStringSafe(R.string.verify_address_fail_desc),
                        R.string.btn_verify_again,
                    )
                }

                mUserProvider.isDormant -> {
                    // Document review status for dormant pro users: 0 asks for an upload, 2 shows
                    // processing and -1 shows the type 41 failure. Any other value, or no status
                    // in AppState, hides the card.
                    AppState.proVerifyStatus?.let {
                        when (it.status) {
                            0 -> {
                                VerifyState(
                                    DEFAULT_TYPE,
                                    R.drawable.ic_mine_verify,
                                    R.string.doc_verify_title,
                                    null,
                                    getStringSafe(R.string.upload_doc_desc),
                                    R.string.btn_upload_now
                                )
                            }

                            2 -> {
                                VerifyState(
                                    DEFAULT_TYPE,
                                    R.drawable.ic_mine_verify,
                                    R.string.doc_verify_title,
                                    R.string.label_processing,
                                    getStringSafe(R.string.upload_doc_desc),
                                    R.string.btn_check_detail
                                )
                            }

                            -1 -> {
                                VerifyState(
                                    41,
                                    R.drawable.ic_mine_verify_error,
                                    R.string.doc_verify_title,
                                    R.string.labe_fail,
                                    getStringSafe(R.string.doc_verify_fail_desc),
                                    R.string.btn_resubmit
                                )
                            }

                            else -> null
                        }
                    }
                }

                else -> {
                    // Phone verified, no agreement, not offline and not dormant gives the type 22
                    // address prompt, which is non-alert and taps into ID verification.
                    VerifyState(
                        22,
                        R.drawable.ic_mine_verify,
                        R.string.address_verification_title,
                        null,
                        getStringSafe(R.string.verify_address_to_trade_desc),
                        R.string.funds_verify_now,
                    )
                }
            }
        } else {
            // Non-pro chain. Tourists are handled entirely inside the first branch, so none of the
            // later checks apply to them, even when that branch ends in null.
            when {
                mUserProvider.isTourist -> {
                    when {
                        // Tourists not in first launch get the generic prompt. SMS-disabled
                        // tourists get the closure, freeze or expiry logic. Every other tourist
                        // gets no card.
                        mUserProvider.isFirstLaunch.not() -> {
                            VerifyState(
                                DEFAULT_TYPE,
                                R.drawable.ic_mine_verify,
                                R.string.verify_id_identity_title,
                                null,
                                getStringSafe(R.string.verify_to_trade_desc),
                                R.string.funds_verify_now,
                                null,
                                null
                            )
                        }

                        mUserProvider.isSmsEnabled.not() ->       {
                            // An email-verified user gets the -1 closure card, whose tap opens
                            // online chat. Otherwise, an active account gets the -2 frozen card.
                            // Otherwise, the expiry message is computed and attached to the
                            // matching verification card.
                            if (mUserProvider.isEmailVerified) {
                                VerifyState(
                                    -1,
                                    R.drawable.ic_mine_verify_error,
                                    R.string.verify_id_identity_title,
                                    null,
                                    getStringSafe(R.string.account_id_force_close),
                                    R.string.contract_online_customer_service,
                                    getStringSafe(R.string.account_close_tip),
                                    null
                                )
                            } else if (mUserProvider.isAccountActive) {
                                // Type -2 maps to accountFreezing in both analytics events and
                                // renders as an alert; its tap falls into the default ID
                                // verification route.
                                VerifyState(
                                    -2,
                                    R.drawable.ic_mine_verify_error,
                                    R.string.address_verification_title,
                                    null,
                                    getStringSafe(R.string.account_address_force_close),
                                    R.string.funds_verify_now,
                                    getStringSafe(R.string.account_frozen_tip),
                                    null
                                )
                            } else {
                                // Days left before expiry, used both to shift the server date and
                                // as the highlighted count.
                                val remainingDays = mUserProvider.userInfo.expireDays
                                // Expiry date computed from the server date header
                                val expiredDate = try {
                                    // Parses the server date header, shifts it forward by
                                    // remainingDays and formats the result as year.month.day. A
                                    // null parse result or any thrown exception leaves expiredDate
                                    // null.
                                    val headerDate = CountryConfigManager.getInstance().dateHeader
                                    val serverDate = Calendar.getInstance(Locale.US)
                                    // The pattern expects an HTTP-style date with a literal GMT
                                    // suffix. Locale.ENGLISH keeps day and month names parseable
                                    // whatever the device language.
                                    val format = SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss 'GMT'", Locale.ENGLISH)
                                    val date = format.parse(headerDate)
                                    if (date != null) {
                                        serverDate.time = date
                                        // A negative remainingDays moves the date backwards, since
                                        // Calendar.add accepts negative amounts.
                                        serverDate.add(Calendar.DAY_OF_MONTH, remainingDays)
                                        SimpleDateFormat("yyyy.MM.dd").format(serverDate.time)
                                    } else {
                                        null
                                    }
                                } catch (e: Exception) {
                                    // A failure is only logged; the message then falls back to the
                                    // remaining-days form.
                                    e.printStackTrace()
                                    null
                                }
                                // Show the date unless only 1 to 7 days remain, then show the highlighted day count
                                val message: CharSequence = if (expiredDate != null && (1 > remainingDays || remainingDays >= 8)) {
                                    // With a parsed date, remainingDays 10 gives the date form and
                                    // remainingDays 0 or below also gives the date form, while
                                    // remainingDays 5 gives the count form with 5 highlighted. A
                                    // failed parse always gives the count form.
                                    String.format(context.getString(R.string.account_expiration_time_date), expiredDate)
                                } else {
                                    val remainingTime =
                                        String.format(context.getString(R.string.account_expiration_time_remaining), remainingDays)
                                    val builder = SpannableString(remainingTime)
                                    val key = remainingDays.toString()
                                    // Matches the first occurrence of the count's digits in the
                                    // formatted text; a negative count is searched together with
                                    // its minus sign.
                                    val value = remainingTime.indexOf(key, 0, false)

                                    if (value >= 0) {
                                        builder.setSpan(
                                            ForegroundColorSpan(context.getColor(R.color.color_Y1)),
                                            value,
                                            value + key.length,
                                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                        )
                                        builder.setSpan(
                                            StyleSpan(Typeface.BOLD),
                                            value,
                                            value + key.length,
                                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                        )
                                        builder
                                    } else {
                                        remainingTime
                                    }
                                }

                                when {
                                    // Same order as the pro chain: session active, verified,
                                    // expired, then phone verified. Each card switches to
                                    // deposited wording and attaches the expiry message as its tip
                                    // line only when isRememberMe is true; otherwise the tip stays
                                    // hidden.
                                    mUserProvider.isSessionActive -> {
                                        VerifyState(
                                            DEFAULT_TYPE,
                                            R.drawable.ic_mine_verify,
                                            R.string.verify_id_identity_title,
                                            null,
                                            getStringSafe(if (mUserProvider.isRememberMe) R.string.verify_to_deposit_trade_desc else R.string.verify_to_trade_desc),
                                            R.string.funds_verify_now,
                                            if (mUserProvider.isRememberMe) message else null,
                                            null
                                        )
                                    }

                                    mUserProvider.isVerified -> {
                                        VerifyState(
                                            DEFAULT_TYPE,
                                            R.drawable.ic_mine_verify,
                                            R.string.verify_id_identity_title,
                                            R.string.label_processing,
                                            getStringSafe(if (mUserProvider.isRememberMe) R.string.verify_to_deposit_trade_desc else R.string.verify_to_deposit_desc),
                                            R.string.btn_check_detail,
                                            if (mUserProvider.isRememberMe) message else null,
                                            null
                                        )
                                    }

                                    mUserProvider.isExpired -> {
                                        VerifyState(
                                            11,
                                            R.drawable.ic_mine_verify_error,
                                            R.string.verify_id_identity_title,
                                            R.string.labe_fail,
                                            getStringSafe(if (mUserProvider.isRememberMe) R.string.id_fail_deposited_desc else R.string.id_fail_desc),
                                            R.string.btn_verify_again,
                                            if (mUserProvider.isRememberMe) message else null,
                                            null
                                        )
                                    }

                                    // Phone-verified tourists: KYC approval gives the type 22
                                    // last-step prompt, a signed agreement gives the processing
                                    // card, and offline mode gives the type 21 failure.
                                    mUserProvider.isPhoneVerified -> {
                                        when {
                                            mUserProvider.isKycApproved -> {
                                                VerifyState(
                                                    22,
                                                    R.drawable.ic_mine_verify,
                                                    R.string.address_verification_title,
                                                    null,
                                                    getStringSafe(if (mUserProvider.isRememberMe) R.string.last_step_deposited_desc else R.string.last_step_desc),
                                                    R.string.funds_verify_now,
                                                    if (mUserProvider.isRememberMe) message else null,
                                                    null
                                                )
                                            }

                                            mUserProvider.isAgreementSigned -> {
                                                VerifyState(
                                                    DEFAULT_TYPE,
                                                    R.drawable.ic_mine_verify,
                                                    R.string.address_verification_title,
                                                    R.string.label_processing,
                                                    getStringSafe(if (mUserProvider.isRememberMe) R.string.last_step_deposited_desc else R.string.last_step_desc),
                                                    R.string.btn_check_detail,
                                                    if (mUserProvider.isRememberMe) message else null,
                                                    null
                                                )
                                            }

                                            // Unlike its siblings, the description here ignores
                                            // isRememberMe; only the tip line depends on it.
                                            mUserProvider.isOfflineMode -> {
                                                VerifyState(
                                                    21,
                                                    R.drawable.ic_mine_verify_error,
                                                    R.string.address_verification_title,
                                                    R.string.labe_fail,
                                                    getStringSafe(R.string.address_fail_desc),
                                                    R.string.btn_verify_again,
                                                    if (mUserProvider.isRememberMe) message else null,
                                                    null
                                                )
                                            }

                                            else -> {
                                                // Phone verified but with none of the three flags
                                                // above gives no card.
                                                null
                                            }
                                        }
                                    }

                                    else -> {
                                        // Tourists that match none of the status flags get no
                                        // card.
                                        null
                                    }
                                }
                            }
                        }

                        else -> {
                            // First-launch tourists with SMS enabled get no card.
                            null
                        }
                    }
                }

                // Outside the tourist branch, pending KYC gives the -11 card first. After that, a
                // stored exception event outranks the quiz and account-name checks.
                mUserProvider.isKycPending -> {
                    VerifyState(
                        -11,
                        R.drawable.ic_mine_verify,
                        R.string.dormant_verify_title,
                        null,
                        getStringSafe(R.string.dormant_guide_desc),
                        R.string.funds_verify_now,
                    )
                }

                eException != null -> {
                    eException?.let {
                        // Title resource -1 makes renderState use extraText as the title. A null
                        // title or content from the event becomes an empty string. A tap on this
                        // card navigates to the event's link.
                        VerifyState(
                            -12,
                            R.drawable.ic_mine_verify,
                            -1,
                            null,
                            it.content ?: "",
                            R.string.btn_start_now,
                            extraText = it.title ?: ""
                        )
                    }
                }

                // For users not in first launch without a quiz failure record, the generic prompt
                // appears. With a record, CySEC accounts branch on the failed section: section 1
                // always shows the failure, section 3 shows it only while expiredDays is positive,
                // and other sections show the generic prompt. Other accounts show the failure only
                // while expiredDays is positive.
                mUserProvider.isFirstLaunch.not() -> {
                    val lastfailed = AppState.quizStatus?.lastfailed
                    if (lastfailed == null) {
                        VerifyState(
                            DEFAULT_TYPE,
                            R.drawable.ic_mine_verify,
                            R.string.verify_id_identity_title,
                            null,
                            getStringSafe(R.string.verify_to_trade_desc),
                            R.string.funds_verify_now,
                            null,
                            null
                        )
                    } else {
                        val failMaxDays = lastfailed.expiredDays
                        when {
                            "CySEC".equals(mUserProvider.accountName, true) -> {
                                when (lastfailed.section) {
                                    1 -> {
                                        // A section 1 failure ignores expiredDays and always shows
                                        // the type 31 card.
                                        VerifyState(
                                            31,
                                            R.drawable.ic_mine_verify_error,
                                            R.string.title_risk_assessment,
                                            R.string.labe_fail,
                                            getStringSafe(R.string.assessment_fail_desc_1),
                                            R.string.btn_check_detail,
                                            null,
                                            null
                                        )
                                    }

                                    3 -> {
                                        // For example, section 3 with expiredDays 4 shows the type
                                        // 31 failure with 4 in the text, while expiredDays 0
                                        // returns to the generic prompt.
                                        if (failMaxDays > 0) {
                                            val description = String.format(
                                                context.getString(R.string.assessment_fail_desc_3), failMaxDays
                                            )
                                            VerifyState(
                                                31,
                                                R.drawable.ic_mine_verify_error,
                                                R.string.title_risk_assessment,
                                                R.string.labe_fail,
                                                description,
                                                R.string.btn_check_detail,
                                                null,
                                                null
                                            )
                                        } else {
                                            VerifyState(
                                                DEFAULT_TYPE,
                                                R.drawable.ic_mine_verify,
                                                R.string.verify_id_identity_title,
                                                null,
                                                getStringSafe(R.string.verify_to_trade_desc),
                                                R.string.funds_verify_now,
                                                null,
                                                null
                                            )
                                        }
                                    }

                                    else -> {
                                        VerifyState(
                                            DEFAULT_TYPE,
                                            R.drawable.ic_mine_verify,
                                            R.string.verify_id_identity_title,
                                            null,
                                            getStringSafe(R.string.verify_to_trade_desc),
                                            R.string.funds_verify_now,
                                            null,
                                            null
                                        )
                                    }
                                }
                            }

                            // Non-CySEC accounts ignore the section and depend only on the
                            // remaining days.
                            failMaxDays > 0 -> {
                                VerifyState(
                                    31,
                                    R.drawable.ic_mine_verify_error,
                                    R.string.title_risk_assessment,
                                    R.string.labe_fail,
                                    String.format(context.getString(R.string.assessment_fail_desc), failMaxDays),
                                    R.string.btn_check_detail,
                                    null,
                                    null
                                )
                            }

                            else -> {
                                VerifyState(
                                    DEFAULT_TYPE,
                                    R.drawable.ic_mine_verify,
                                    R.string.verify_id_identity_title,
                                    null,
                                    getStringSafe(R.string.verify_to_trade_desc),
                                    R.string.funds_verify_now,
                                    null,
                                    null
                                )
                            }
                        }
                    }
                }

                "CySEC".equals(mUserProvider.accountName, true) -> {
                    // First-launch CySEC accounts reuse buildNotVerifiedState. When it yields no
                    // card, accepted privacy gives the type 50 tax-info card and retags the action
                    // text; otherwise the card hides. A non-null result passes through unchanged
                    // via the final it.
                    buildNotVerifiedState().let {
                        it ?: return@let when {
                            mUserProvider.isPrivacyAccepted -> {
                                BigDecimalUtils.setViewId(binding?.actionText, "mine_complete_tax_info")
                                VerifyState(
                                    50,
                                    R.drawable.ic_mine_money,
                                    R.string.tax_info,
                                    null,
                                    getStringSafe(R.string.tax_regulatory_info),
                                    R.string.tax_info

                                )
                            }

                            else -> {
                               // Privacy not accepted: the let yields null and the card hides.
                               null
                            }
                        }
                        it
                    }
                }

                // Remaining first-launch users with SMS disabled get the not-verified chain;
                // everyone else gets no card.
                mUserProvider.isSmsEnabled.not() -> {
                    buildNotVerifiedState()
                }

                else -> {
                    null
                }
            }
        }
        // Stored before rendering, so later taps act on this state. A null state makes taps do
        // nothing.
        state = eidvState
        renderState(eidvState)
    }

    /**
     * Applies a state to the views, and null hides the whole card. Every visible render reports a
     * show event whose label follows the same -2, -1, 0 mapping as the click event. This method
     * does not store the state, so callers that need taps to match the card must set state
     * themselves.
     */
    fun renderState(verifyState: VerifyState?) {
        if (verifyState == null) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        
        // Analytics tracking
        val stateLabel = when (verifyState.type) {
            -2 -> "accountFreezing"
            -1 -> "accountClosure"
            0 -> "none"
            else -> "failed"
        }
        EventTracker.trackActionEvent(
            48, "mineAuthen", "show", "none", stateLabel, null, null,
        )

        binding?.apply {
            val contentView = contentText
            val actionText = actionText
            val titleText = titleText
            val tipTextView = tipText
            val statusText = statusText
            iconImage.setImageResource(verifyState.iconRes)
            // A positive titleRes uses the resource. Zero or negative, as in the -12 state with
            // -1, uses extraText instead, which may be null.
            if (verifyState.titleRes > 0) {
                titleText.setText(verifyState.titleRes)
            } else {
                titleText.text = verifyState.extraText
            }
            // Title and body use color_R1 for alert types and color_T0 otherwise; isPro does not
            // affect them.
            titleText.setTextColor(
                context.getColor(if (verifyState.isAlertState()) R.color.color_R1 else R.color.color_T0)
            )

            // The status chip is shown only when there is a labelRes. Its background checks alert
            // first, then pro, then the default, so an alert state in pro mode still gets the red
            // shape.
            val labelRes = verifyState.labelRes
            if (labelRes == null) {
                statusText.visibility = GONE
            } else {
                statusText.visibility = VISIBLE
                statusText.setText(labelRes)
                statusText.setBackgroundResource(
                    when {
                        verifyState.isAlertState() -> R.drawable.shape_r1_corner56
                        isPro -> R.drawable.shape_c9_corner56
                        else -> R.drawable.shape_b3_corner56
                    }
                )
            }

            contentView.text = verifyState.description
            contentView.setTextColor(
                context.getColor(if (verifyState.isAlertState()) R.color.color_R1 else R.color.color_T0)
            )

            // Button colour follows the same alert-first precedence. isPro only changes the text
            // colour of non-alert states, and the button shape depends on alert alone.
            actionText.setText(verifyState.buttonRes)
            actionText.setTextColor(
                context.getColor(
                    when {
                        verifyState.isAlertState() -> R.color.color_R1
                        isPro -> R.color.color_W17
                        else -> R.color.color_B1
                    }
                )
            )
            actionText.setBackgroundResource(
                if (verifyState.isAlertState()) R.drawable.shape_r2_corner8 else R.drawable.shape_t0_corner8
            )

            // The tip line is hidden for states without a subDescription, so tip text from a
            // previous state never stays visible.
            val subDesc = verifyState.subDescription
            if (subDesc == null) {
                tipTextView.visibility = GONE
            } else {
                tipTextView.visibility = VISIBLE
                tipTextView.text = subDesc
                tipTextView.setTextColor(
                    context.getColor(
                        if (verifyState.isAlertState()) R.color.color_R5 else R.color.color_B3
                    )
                )
            }

            // Card background: the alert stroke comes first, then the pro image, then an
            // ASIC-specific image matched case-insensitively on accountName, then the default.
            backgroundImage.setImageResource(
                when {
                    verifyState.isAlertState() -> R.drawable.shape_r3_stroke05_corner10
                    isPro -> R.drawable.bg_mine_verify_pro
                    "ASIC".equals(mUserProvider.accountName, true)-> R.drawable.bg_mine_verify_with_scale
                    else -> R.drawable.bg_mine_verify
                }
            )
        }
    }

    /**
     * Replaces the stored exception event (null clears it) and refreshes at once. In the non-pro
     * chain a non-null event produces the -12 card unless the tourist or pending-KYC branches
     * match first.
     */
    fun setExceptionInfo(eException: AccountExceptionEvent?) {
        this.eException = eException
        refreshState()
    }

    companion object {
        /**
         * Type shared by the generic and processing states. It is excluded from alert styling and
         * maps to the none analytics label.
         */
        private const val DEFAULT_TYPE = 0
    }
}
