/*
 * Shows the new-user reward card on the profile page. updateWithInfo picks the user's current
 * newcomer task from a NewComerInfo and turns it into a TaskStep with a styled reward line, button
 * text, an optional tip and a numeric code, then binds that step to the inflated layout. The
 * stored newComerInfo and taskInfo are read later by the click listeners set up in init. Until
 * updateWithInfo has passed its eligibility check, the title and action button do nothing. After
 * that, the action button opens a deposit dialog through showTaskDialog (code 3) or re-renders the
 * card, the title and its info icon open the activity link, and the tip icon opens a bottom sheet
 * showing verification status.
 */
package com.zalnotix.module.user.widgets

import analytics.EventTracker
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.util.AppUtils
import com.ft.sdk.FTAutoTrack
import com.google.android.gms.internal.fido.UserManager
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.core.constants.NavigationTarget
import com.zalnotix.module.core.manager.PageRouteManager2
import com.zalnotix.module.core.model.NewComerInfo
import com.zalnotix.module.core.model.getActivityRewardAmount
import com.zalnotix.module.core.model.getCurrentNewComerTask
import com.zalnotix.module.core.model.getNewComerAccountTasks
import com.zalnotix.module.core.model.hasCompleteAllTasks
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.user.R
import com.zalnotix.module.user.databinding.DialogVerifyCheckBinding
import com.zalnotix.module.user.databinding.WidgetMineNewComerActivityViewBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.ui.callbacks.OpenStreamDialog
import app.action.NavigateAction
import app.action.WebUrls
import locator.ServiceLocator2
import user.input.TaskStep
import app.util.ActivityStackManager
import app.util.DialogUtils
import app.util.KeyValueStore
import app.util.SpanTextUtils
import app.util.ViewUtils

class MineNewComerActivityView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Last info that passed the eligibility check in updateWithInfo. openDepositLink reads its
     * link and the action button re-renders from it. It is public, so callers can also set it
     * directly.
     */
    var newComerInfo: NewComerInfo? = null
    /**
     * Step chosen by the latest eligible call to updateWithInfo, or null when no task applied.
     * Only its code is read later, by the action button, where 3 means deposit.
     */
    private var taskInfo: TaskStep? = null
    private val userProvider: IUserProvider by lazy {
        ServiceLocator2.getInstance().userProvider
    }
    /**
     * Fallback symbol, replaced in init and read whenever updateWithInfo builds an amount string.
     */
    private var currencySymbol = "$"
    /**
     * Inflating with this view as parent attaches the layout to the view itself, so bind maps the
     * children of this ConstraintLayout.
     */
    private val binding: WidgetMineNewComerActivityViewBinding? = WidgetMineNewComerActivityViewBinding.bind(
        View.inflate(context, R.layout.widget_mine_new_comer_activity_view, this)
    )

    // Click on the tip icon (ivTip) of the verify step
    private var countdownCallback: View.OnClickListener? = null

    init {
        // Read once at construction, so this instance keeps the symbol it started with.
        currencySymbol = UserManager.getInstance().getCurrencySymbol()
        if (binding != null) {
            // The source tag "mine_1" is passed on to the click tracking in openDepositLink.
            binding.tvTitle.setOnClickListener { openDepositLink("mine_1") }
            binding.tvAction.setOnClickListener {
                // Code 3 is the deposit step. Any other step, or none yet, makes the button re-run
                // updateWithInfo on the stored info, which redraws the card from the current user
                // state, such as verification status.
                if (taskInfo?.code == 3) {
                    showTaskDialog(NavigationTarget.GO_TO_DEPOSIT)
                } else {
                    newComerInfo?.let { updateWithInfo(it) }
                }
            }
            // Click handler for the tip icon, shown on the verify step (code 22) further down; it
            // opens the verification status dialog.
            countdownCallback = View.OnClickListener { view ->
                showVerifyDialog(this@MineNewComerActivityView, view)
            }
            binding.ivTip.setOnClickListener(countdownCallback)
        }
    }

    /**
     * Returns true and shows the card only when a TaskStep could be built. When the user fails the
     * check or no step applies, it returns false and leaves visibility as it was, so hiding the
     * card is the caller's job. Logged-out users always pass the check. Logged-in users need
     * isApply and an activityAmount above zero.
     */
    fun updateWithInfo(info: NewComerInfo): Boolean {
        if ((info.isApply || !userProvider.isLoggedIn) && (info.activityAmount > 0.0 || !userProvider.isLoggedIn)) {
            val newComerAccountTasks = info.tasks.getNewComerAccountTasks()
            // The impression is tracked on every call that passes the check, including re-renders
            // triggered by the action button.
            EventTracker.trackAdvertiseImpression("native", "hub", "new_task")
            this.newComerInfo = info
            val currentTask = newComerAccountTasks.getCurrentNewComerTask(info.isApply)
            val symbol = this.currencySymbol
            // A null current task means either every account task is done, which gives code 31 and
            // the remaining-reward line, or there is nothing to show.
            val taskStep = if (currentTask == null) {
                if (newComerAccountTasks.hasCompleteAllTasks()) {
                    // toInt truncates, so an activityAmount of 25.7 with symbol "$" gives "$25"
                    // before wrapRtlText is applied.
                    val amountText = UiUtils.wrapRtlText("$symbol${info.activityAmount.toInt()}")
                    val rewardText = String.format(context.getString(R.string.reward_remaining_amount), amountText)
                    SpanTextUtils.buildColoredText(
                        ViewUtils.resolveColor(R.color.ct_temp_newcomer_c1), rewardText, amountText
                    ).apply {
                        val textSize = ViewUtils.dimenToPixelSize(R.dimen.base19dp)
                        // The amount is searched for in the formatted text so that the larger size
                        // covers only that part. If the localized string does not contain it
                        // unchanged, start is -1 and the size span is skipped.
                        val start = rewardText.indexOf(amountText, 0, false)
                        if (start >= 0) {
                            setSpan(
                                AbsoluteSizeSpan(textSize),
                                start,
                                amountText.length + start,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                        SpanTextUtils.applyStyleSpan(this, rewardText, amountText, StyleSpan(Typeface.BOLD))
                    }.let {
                        // Code 31 marks the all-done state; below, it switches the task title to
                        // the h2 colour and the 11dp size instead of h1 and 13dp.
                        TaskStep(
                            31,
                            it,
                            context.getString(R.string.trade_to_withdraw),
                            null,
                            "go_withdraw"
                        )
                    }
                } else {
                    null
                }
            } else {
                val body = UiUtils.wrapRtlText("$symbol${currentTask.getActivityRewardAmount()}")
                // Order matters. Sign-up, assessment and info are tested first, then verify and
                // deposit.
                when {
                    currentTask.isSignUpTask -> {
                        val rewardText = String.format(context.getString(R.string.sign_up_get), body)
                        SpanTextUtils.buildColoredText(
                            ViewUtils.resolveColor(R.color.ct_temp_newcomer_c1), rewardText, body
                        )
                            .also { SpanTextUtils.applyStyleSpan(it, rewardText, body, StyleSpan(Typeface.BOLD)) }
                            .let {
                                // Code -1 gets no special handling in this class. Only codes 3, 22
                                // and 31 change behaviour, so sign-up, assessment, info and the
                                // other verify codes behave alike apart from their text.
                                TaskStep(
                                    -1,
                                    it,
                                    context.getString(R.string.title_register),
                                    null,
                                    "go_register"
                                )
                            }
                    }

                    currentTask.isAssessmentTask -> {
                        val rewardText = String.format(context.getString(R.string.accessment_get), body)
                        SpanTextUtils.buildColoredText(
                            ViewUtils.resolveColor(R.color.ct_temp_newcomer_c1), rewardText, body
                        )
                            .also { SpanTextUtils.applyStyleSpan(it, rewardText, body, StyleSpan(Typeface.BOLD)) }
                            .let {
                                // Assessment and info steps share code 1 and differ only in their
                                // texts and last label.
                                TaskStep(
                                    1,
                                    it,
                                    context.getString(R.string.to_accessment),
                                    null,
                                    "go_assessment"
                                )
                            }
                    }

                    currentTask.isInfoTask -> {
                        val rewardText = String.format(context.getString(R.string.complete_info_get), body)
                        SpanTextUtils.buildColoredText(
                            ViewUtils.resolveColor(R.color.ct_temp_newcomer_c1), rewardText, body
                        )
                            .also { SpanTextUtils.applyStyleSpan(it, rewardText, body, StyleSpan(Typeface.BOLD)) }
                            .let {
                                TaskStep(
                                    1,
                                    it,
                                    context.getString(R.string.complete_right_now),
                                    null,
                                    "go_info"
                                )
                            }
                    }

                    currentTask.isVerifyTask -> {
                        val rewardText = String.format(context.getString(R.string.verify_get), body)
                        // Token validity is checked before device trust. A user with both
                        // therefore gets code 22 and the tip, while the button text and label
                        // below check device trust alone and show processing. Code 21 is a trusted
                        // device without a valid token, and 2 is neither.
                        val (code, tip) = if (userProvider.isTokenValid) {
                            Pair<Int, String?>(22, context.getString(R.string.kyc_failed_continue_task))
                        } else if (userProvider.isDeviceTrusted) {
                            Pair<Int, String?>(21, null)
                        } else {
                            Pair<Int, String?>(2, null)
                        }
                        SpanTextUtils.buildColoredText(
                            ViewUtils.resolveColor(R.color.ct_temp_newcomer_c1), rewardText, body
                        )
                            .also { SpanTextUtils.applyStyleSpan(it, rewardText, body, StyleSpan(Typeface.BOLD)) }
                            .let {
                                // Only code 22 carries a tip, so only that step shows cslTip, the
                                // ivTip icon and the warning tip colour below.
                                TaskStep(
                                    code,
                                    it,
                                    context.getString(
                                        if (userProvider.isDeviceTrusted) R.string.label_processing else R.string.btn_to_verify
                                    ),
                                    tip,
                                    if (userProvider.isDeviceTrusted) "reviewing" else "go_kyc"
                                )
                            }
                    }

                    currentTask.isDepositTask -> {
                        val rewardText = String.format(context.getString(R.string.deposit_get), body)
                        SpanTextUtils.buildColoredText(
                            ViewUtils.resolveColor(R.color.ct_temp_newcomer_c1), rewardText, body
                        )
                            .also { SpanTextUtils.applyStyleSpan(it, rewardText, body, StyleSpan(Typeface.BOLD)) }
                            .let {
                                TaskStep(
                                    3,
                                    it,
                                    context.getString(R.string.deposit_n),
                                    null,
                                    "go_deposit"
                                )
                            }
                    }

                    else -> null
                }
            }
            // Stored even when null, so after a render that finds no step the action button falls
            // back to re-rendering instead of opening the deposit dialog.
            this.taskInfo = taskStep
            return taskStep?.let { step ->
                val code = step.code
                val tip = step.tipStr
                // Made visible here but never hidden by this method; a false result keeps whatever
                // visibility the card had.
                this.visibility = View.VISIBLE
                // The header amount comes from the task list, not from the info.activityAmount
                // used in the all-done line, so the two figures can differ.
                val amount = newComerAccountTasks.getActivityRewardAmount()
                binding?.let {
                    val title = it.tvTitle
                    val welcomeText = context.getString(
                        R.string.welcome_gift_profile,
                        UiUtils.wrapRtlText("$symbol$amount")
                    )
                    val drawable = ContextCompat.getDrawable(context, R.drawable.svg_ic_info)
                    val iconWidth = ViewUtils.dimenToPixelSize(R.dimen.base12dp)
                    val iconHeight = ViewUtils.dimenToPixelSize(R.dimen.base12dp)
                    val builder = SpannableStringBuilder(welcomeText)
                    // The click block on the inserted info icon opens the activity link with the
                    // whole welcome text as the tracking source.
                    SpanTextUtils.insertIcon(builder, drawable, iconWidth, iconHeight, true) {
                        openDepositLink(welcomeText)
                    }
                    title.text = builder
                    // LinkMovementMethod lets clickable spans in the text respond to taps, and the
                    // transparent highlight removes the coloured flash on the tapped span.
                    title.movementMethod = LinkMovementMethod.getInstance()
                    title.highlightColor = Color.TRANSPARENT
                }
                binding?.let {
                    val bg = it.ivBg
                    // Deferred with post so it runs after this binding pass; clipToOutline then
                    // clips the drawn background to the view's outline.
                    bg.post { bg.clipToOutline = true }
                    it.tvTaskTitle.text = step.titleStr
                    it.tvTaskTitle.setTextColor(
                        ContextCompat.getColor(
                            context,
                            if (code == 31) R.color.ct_text_h2 else R.color.ct_text_h1
                        )
                    )
                    it.tvTaskTitle.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        ViewUtils.dimenToFloat(if (code == 31) R.dimen.base11dp else R.dimen.base13dp)
                    )
                    it.tvAction.text = step.btnStr
                    it.cslTip.visibility = if (tip.isNullOrEmpty()) View.GONE else View.VISIBLE
                    // The icon needs both a tip and code 22. With the steps built above these
                    // always occur together, since only code 22 has a tip.
                    it.ivTip.visibility = if (tip.isNullOrEmpty() || code != 22) View.GONE else View.VISIBLE
                    it.tvTip.text = tip
                    it.tvTip.movementMethod = LinkMovementMethod.getInstance()
                    it.tvTip.setTextColor(
                        ContextCompat.getColor(
                            context,
                            if (code == 22) R.color.ct_text_warn else R.color.ct_text_h1
                        )
                    )
                    // Counts down to finalActivityEndTime; the completion block sets visibility to
                    // GONE. It is called on every successful render, including re-renders from the
                    // action button.
                    it.timer.startCountDown(info.finalActivityEndTime) {
                        visibility = View.GONE
                    }
                    // The countdown is started regardless of this flag; the stored USER_MODEL
                    // value only decides whether the timer is shown.
                    it.timer.visibility = if (!KeyValueStore.getBoolean("USER_MODEL")) View.GONE else View.VISIBLE
                }
                true
            } ?: false
        }
        return false
    }

    /**
     * Falls back to this view's own context when the activity stack has no top activity. If that
     * context is not an Activity either, it returns without showing anything.
     */
    fun showTaskDialog(navigationTarget: NavigationTarget) {
        var topActivity = ActivityStackManager.getInstance().topActivity
        if (topActivity == null) {
            topActivity = context as? Activity
            if (topActivity == null) {
                return
            }
        }
        val activity = topActivity

        if (navigationTarget == NavigationTarget.GO_TO_DEPOSIT) {
            // Only the deposit target gets the extra query that records where the deposit came
            // from.
            OpenStreamDialog(activity, navigationTarget, "depositfrom=deposit_mine_newcomer").show()
        } else {
            OpenStreamDialog(activity, navigationTarget).show()
        }
    }

    /**
     * Does nothing, and tracks nothing, when the info or its link is missing or empty. Otherwise
     * it tracks the click first, then navigates to the link with native source parameters
     * appended.
     */
    fun openDepositLink(source: String) {
        val link = newComerInfo?.link
        if (link.isNullOrEmpty()) return
        trackEvent("link", "deposit_page", source)
        PageRouteManager2.instance.navigate(
            context,
            WebUrls.appendQuery(link, "source_module=native&source_name=mine_conversionv5")
        )
    }

    companion object {
        /**
         * Passed as the first argument of every click event sent by trackEvent.
         */
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun trackEvent(action: String, page: String, source: String) {
            EventTracker.trackAdvertiseClick(
                DEFAULT_FLAG,
                "native",
                "hub",
                action,
                page,
                source,
                "open"
            )
        }

        @JvmStatic
        fun showVerifyDialog(newComerView: MineNewComerActivityView, clickedView: View) {
            FTAutoTrack.trackViewOnClick(clickedView)
            // While isWithinInterval(300L) is true no dialog opens, but the click is still tracked.
            if (AppUtils.isWithinInterval(300L)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
                return
            }
            val topActivity = ActivityStackManager.getInstance().topActivity
            if (topActivity == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
                return
            }
            // Follows the same order as the verify step in updateWithInfo. A valid token gives the
            // rejected state with a verify button, a trusted device gives processing with a view
            // button, and anything else gives unverified with a verify button.
            val verifyStatus = if (newComerView.userProvider.isTokenValid) {
                Triple(R.drawable.ic_warning_orange, R.string.label_reject, R.string.btn_to_verify)
            } else if (newComerView.userProvider.isDeviceTrusted) {
                Triple(R.drawable.ic_clock, R.string.label_processing, R.string.btn_view)
            } else {
                Triple(R.drawable.ic_certificate, R.string.label_unverify, R.string.btn_to_verify)
            }
            val (iconRes, contentRes, buttonTextRes) = verifyStatus
            val navigateAction = NavigateAction(topActivity, 1)
            val dialogBinding = DialogVerifyCheckBinding.inflate(LayoutInflater.from(topActivity), null, false)
            val button = dialogBinding.tvCommit
            val customView = dialogBinding.rootView
            val verifyDialog: Dialog = DialogUtils.showBottomDialog(
                topActivity, customView, true
            )
            dialogBinding.tvTitle.setText(R.string.verify_id_identity_title)
            dialogBinding.ivStatus.setImageResource(iconRes)
            dialogBinding.tvContent.setText(contentRes)
            button.setText(buttonTextRes)
            // Dragging the head bar dismisses the dialog, just as the close icon does.
            DialogUtils.attachDismissDrag(dialogBinding.clHeadBarRoot, customView) {
                verifyDialog.dismiss()
            }
            dialogBinding.ivClose.setOnClickListener {
                verifyDialog.dismiss()
            }
            // Navigation runs before dismissal and uses the activity captured when this dialog was
            // opened.
            button.setOnClickListener {
                navigateAction.onAction()
                verifyDialog.dismiss()
            }
            // The guard skips the final show call when the dialog returned by showBottomDialog is
            // already showing.
            if (!verifyDialog.isShowing) {
                verifyDialog.show()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
        }
    }
}
