/*
 * Builds and shows the user module's dialogs: account verification prompts, sheets for codes or
 * messages that did not arrive, a verification success screen with an optional new-comer task
 * list, and an activity rules sheet. The limit and pro-verify methods only choose an icon, texts
 * and a click action from verification state and pass them to showVerifyDialog, which forwards to
 * showCommonDialog from DialogUtils. Each custom dialog inflates a view binding into a Dialog,
 * sizes and anchors its window with setWindowParams, and fills its text with bold and clickable
 * spans. It then sets listeners and shows the dialog if it is not already showing. Task counts
 * arrive as strings and go through parseCount, which both buildTaskList and showActivityRuleDialog
 * use. Tracking goes through the tracker callbacks or EventTracker once a dialog has been
 * requested.
 */
package com.zalnotix.module.user.utils

import com.google.android.gms.internal.fido.UserManager
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.camera.core.j0_2
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentActivity
import androidx.navigation.ui.c_2 as NavUiC2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalnotix.module.base.ui.activity.MvpVBActivity
import com.zalnotix.module.base.utils.DialogActionClickListener
import com.zalnotix.module.base.utils.DialogClickListener
import com.zalnotix.module.base.utils.DialogCloseListener
import app.util.DialogUtils
import app.util.DialogUtils.Callback
import app.util.ViewUtils
import app.util.StringUtils
import com.zalnotix.module.base.utils.isEnable
import com.zalnotix.module.base.widgets.BoldTextView
import com.zalnotix.module.core.constants.AppConstants
import com.zalnotix.module.core.constants.AppState
import com.zalnotix.module.core.model.ActivitiesNewComerInfo
import com.zalnotix.module.core.model.DepositLimitInfo
import com.zalnotix.module.core.model.ProVerifyStatus
import com.zalnotix.module.core.model.WithdrawLimitInfo
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.core.utils.AddressPendingAction
import com.zalnotix.module.core.utils.AddressRetryAction
import com.zalnotix.module.core.utils.AddressVerifyAction
import com.zalnotix.module.core.utils.DialogDismissListener
import com.zalnotix.module.core.utils.DismissResetNoArgListener
import com.zalnotix.module.core.utils.SwitchClickListener
import analytics.EventTracker
import com.zalnotix.module.trade.dialog.IdVerificationCallback
import com.zalnotix.module.user.R
import com.zalnotix.module.user.databinding.DialogActivitiesRuleBinding
import com.zalnotix.module.user.databinding.DialogNoReceiveCodeBinding
import com.zalnotix.module.user.databinding.DialogUnreceiveEmailSmsBinding
import com.zalnotix.module.user.databinding.DialogVerifiedSuccessActiviesBinding
import com.zalnotix.module.user.mine.view.MineFragment.DepositModalTracker
import com.zalnotix.module.user.mine.view.MineFragment.WithdrawModalTracker
import com.zalnotix.module.user.widgets.TaskItem
import app.channel.CountryConfigManager
import app.authen.HelpCenterSpan
import app.authen.IdentityCompleteAction
import app.authen.IdentityFailedAction
import app.authen.IdentityProcessAction
import app.authen.PoaProcessAction
import app.authen.PoaStatusAction
import app.authen.ReceiveHelpClickListener
import locator.ServiceLocator2
import app.splash.ActivityActionCallback
import app.splash.DialogButtonListener
import app.splash.DialogClickListener2

object UserDialogUtils : DialogUtils() {

    /**
     * Shows the open-live-account prompt through showCommonDialog with a fixed avatar icon and
     * only a positive button text. A null activity shows nothing. The click handler is j0_2, built
     * with 11, the activity and the callback.
     */
    @JvmStatic
    fun showOpenLiveAccountDialog(activity: Activity?, callback: Callback?) {
        if (activity == null) return

        showCommonDialog(
            activity,
            true,
            true,
            R.drawable.ic_avatar,
            activity.getString(R.string.open_live_account),
            activity.getString(R.string.open_live_account_desc),
            null,
            activity.getString(R.string.immediately_open),
            null,
            j0_2(11, activity, callback),
            null
        )
    }

    /**
     * Turns task counts into TaskItems in a fixed order: register, information, riskAssessment,
     * authentication, deposited. Each call receives the list built so far, so priorities add up in
     * this order, and reordering the calls changes every later priority. Example: register "5",
     * information null, riskAssessment "10", authentication "0", deposited "20" gives register 5,
     * riskAssessment 15, deposited 35. The null and zero tasks are dropped.
     */
    @JvmStatic
    fun buildTaskList(data: ActivitiesNewComerInfo.TaskInfo): ArrayList<TaskItem> {
        val tasks = ArrayList<TaskItem>()
        buildTaskItem(data.register, "register", tasks)?.let { tasks.add(it) }
        buildTaskItem(data.information, "information", tasks)?.let { tasks.add(it) }
        buildTaskItem(data.riskAssessment, "riskAssessment", tasks)?.let { tasks.add(it) }
        buildTaskItem(data.authentication, "authentication", tasks)?.let { tasks.add(it) }
        buildTaskItem(data.deposited, "deposited", tasks)?.let { tasks.add(it) }
        return tasks
    }

    /**
     * Returns null only when the parsed count is exactly zero, and the caller then skips the task.
     * Otherwise the priority is the count plus the priority of the last task already in
     * existingTasks, so it is a running total, and the first task gets its own count. Negative
     * counts are not filtered here: "-2" after a task of priority 5 gives priority 3. The list is
     * read but not changed; adding the result is up to the caller.
     */
    @JvmStatic
    fun buildTaskItem(
        countStr: String?,
        name: String,
        existingTasks: ArrayList<TaskItem>
    ): TaskItem? {
        val count = parseCount(countStr)
        if (count == 0) return null

        val priority = if (existingTasks.isEmpty()) {
            count
        } else {
            count + existingTasks.last().priority
        }

        return TaskItem(name, priority)
    }

    /**
     * Reads a count string as an Int and returns 0 for null, empty, or any text toInt rejects,
     * such as "3.5", "abc" or a value beyond Int range. Negative numbers parse as they are, so
     * callers that need positive counts must test for greater than zero themselves.
     */
    @JvmStatic
    fun parseCount(countStr: String?): Int {
        if (countStr.isNullOrEmpty()) return 0
        return try {
            countStr.toInt()
        } catch (_: Exception) {
            0
        }
    }

    /**
     * Shows a bottom sheet that tells the user what to do when a verification code did not arrive;
     * isSms picks the channel texts. Back and outside touches cannot cancel it, so the listeners
     * on viewPlaceHolder and btnPositive are the only ways shown to close it. In the text, the
     * channel name gets a WhatsappConfirmSpan holding the action and the dialog, and the
     * customer-service phrase gets an AgreementLinkSpan. Both ranges are also bold.
     */
    @JvmStatic
    fun showNoReceiveCodeDialog(
        activity: FragmentActivity?,
        isSms: Boolean,
        action: DialogActions?
    ) {
        if (activity == null) return

        val dialog = Dialog(activity, R.style.AlertDialogStyle)
        val binding =
            DialogNoReceiveCodeBinding.inflate(LayoutInflater.from(activity), null, false)

        dialog.setContentView(binding.root)
        dialog.setCancelable(false)
        dialog.window?.let {
            setWindowParams(
                it,
                Gravity.BOTTOM,
                dialog,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            it.setWindowAnimations(R.style.DialogBottomAnim)
        }

        // code and cs are the exact substrings searched for later in the formatted text. The
        // translated templates must insert them unchanged, or the spans will not be placed.
        val code =
            activity.getString(if (isSms) R.string.sms_verification_code else R.string.whatsapp_verification_code)
        val cs = activity.getString(R.string.dormant_verify_content_cs)

        // The template is formatted with two arguments in this order: the code label, then the
        // customer-service text.
        val content = activity.getString(
            if (isSms) R.string.whatsapp_unreceiveCode_verification_code_title
            else R.string.sms_unreceiveCode_verification_code_title
        ).format(code, cs)

        var charSequence: CharSequence = content
        val codeIndex = content.indexOf(code)
        val csIndex = content.indexOf(cs)
        // Spans are added only when both substrings are found at an index above zero; otherwise
        // the text is shown plain, with no clickable parts. Each span covers from its index up to
        // index plus length: a label of 8 characters at index 12 covers 12 up to 20.
        if (codeIndex > 0 && csIndex > 0) {
            val whatsappConfirmSpan = WhatsappConfirmSpan(action, activity, dialog)
            val agreementLinkSpan = AgreementLinkSpan(activity, dialog)

            val spannableString = SpannableString(content)
            spannableString.setSpan(StyleSpan(Typeface.BOLD), codeIndex, codeIndex + code.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(StyleSpan(Typeface.BOLD), csIndex, csIndex + cs.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            spannableString.setSpan(whatsappConfirmSpan, codeIndex, codeIndex + code.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(agreementLinkSpan, csIndex, csIndex + cs.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            charSequence = spannableString
        }

        // LinkMovementMethod is what lets a TextView pass taps to ClickableSpan ranges in its
        // text. The transparent highlight keeps a tapped range from being tinted.
        binding.tvContent.apply {
            setText(charSequence)
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }

        binding.viewPlaceHolder.setOnClickListener(DialogClickListener(dialog, 12))
        binding.btnPositive.setOnClickListener(DialogClickListener2(dialog, 10))

        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    /**
     * Picks one deposit-limit verification prompt from the identity and address flags. The
     * identity flags are checked in the order unverified, pending, failed, verified, so the first
     * true one wins. Each branch passes an action built from the tracker, the function and a fixed
     * integer, then reports the event name with "show" to the tracker. Nothing is shown when no
     * identity flag is set, or when identity is verified and the address is neither unverified,
     * pending nor failed.
     */
    @JvmStatic
    fun showLimitDialog(
        activity: Activity?,
        limitInfo: DepositLimitInfo,
        tracker: DepositModalTracker?,
        function: Function1<*, *>?
    ) {
        // isEnable is an extension called on the nullable activity; there is no separate null
        // check in this method.
        if (!activity.isEnable()) return
        when {
            limitInfo.isIdUnVerify -> {
                showVerifyDialog(
                    activity,
                    R.drawable.ic_certificate,
                    R.string.identity_verification_title,
                    R.string.account_verify_unverified_desc,
                    R.string.funds_verify_now,
                    IdentityProcessAction(tracker, function, 2)
                )
                tracker?.invoke("authenProcess", "show")
            }

            // With identity pending, an address that is pending or verified shows the
            // identity-pending notice. Otherwise the user is sent to address verification, with a
            // different title and action for a failed address than for one never started.
            limitInfo.isIdPending -> {
                if (limitInfo.isAddressPending || limitInfo.isAddressVerified) {
                    showVerifyDialog(
                        activity,
                        R.drawable.ic_clock,
                        R.string.account_verify_pending,
                        R.string.account_verify_pending_desc,
                        R.string.btn_check_detail,
                        IdentityCompleteAction(tracker, function, 2)
                    )
                    tracker?.invoke("autheninComplete", "show")
                } else {
                    if (limitInfo.isAddressFailed) {
                        showVerifyDialog(
                            activity,
                            R.drawable.ic_map,
                            R.string.address_verification_title,
                            R.string.address_verify_unverified_desc,
                            R.string.funds_verify_now,
                            PoaStatusAction(tracker, function, 2)
                        )
                        tracker?.invoke("authenPoaProcess", "show")
                    } else {
                        showVerifyDialog(
                            activity,
                            R.drawable.ic_map,
                            R.string.address_verify_unverified,
                            R.string.address_verify_unverified_desc,
                            R.string.funds_verify_now,
                            PoaProcessAction(tracker, function, 1)
                        )
                        tracker?.invoke("authenPoaProcess", "show")
                    }
                }
            }

            limitInfo.isIdFailed -> {
                showVerifyDialog(
                    activity,
                    R.drawable.ic_warning_orange,
                    R.string.account_verify_invalid,
                    R.string.account_verify_invalid_desc,
                    R.string.btn_verify_again,
                    IdentityFailedAction(tracker, function, 1)
                )
                tracker?.invoke("authenFailed", "show")
            }

            limitInfo.isIdVerified -> {
                when {
                    limitInfo.isAddressUnVerify -> {
                        showVerifyDialog(
                            activity,
                            R.drawable.ic_map,
                            R.string.address_verify_unverified,
                            R.string.address_verify_unverified_desc,
                            R.string.funds_verify_now,
                            IdentityProcessAction(tracker, function, 3)
                        )
                        tracker?.invoke("authenPoaProcess", "show")
                    }

                    limitInfo.isAddressPending -> {
                        showVerifyDialog(
                            activity,
                            R.drawable.ic_clock,
                            R.string.address_verify_pending,
                            R.string.address_verify_pending_desc,
                            R.string.btn_check_detail,
                            IdentityCompleteAction(tracker, function, 3)
                        )
                        tracker?.invoke("authenPoaComplete", "show")
                    }

                    limitInfo.isAddressFailed -> {
                        showVerifyDialog(
                            activity,
                            R.drawable.ic_warning_orange,
                            R.string.address_verify_invalid,
                            R.string.address_verify_invalid_desc,
                            R.string.btn_verify_again,
                            PoaStatusAction(tracker, function, 3)
                        )
                        tracker?.invoke("authenPoaFailed", "show")
                    }
                }
            }
        }
    }

    /**
     * Chooses the pro-account prompt from the provider's identity and address state, in the same
     * order as the limit dialogs. The unverified, failed and
     * pending-with-address-pending-or-verified identity states use the caller's callback. The
     * other address steps build their own actions from the activity, and the three
     * verified-identity address cases are also logged to EventTracker with "openAccount". A null
     * activity or provider shows nothing.
     */
    @JvmStatic
    fun showProVerifyDialog(
        activity: Activity?,
        proStatus: ProVerifyStatus,
        provider: IUserProvider?,
        callback: Callback?
    ) {
        if (activity == null || provider == null) return
        when {
            provider.isIdUnVerify() -> {
                showVerifyDialog(
                    activity,
                    R.drawable.ic_certificate,
                    R.string.identity_verification_title,
                    R.string.pro_id_unverify_prompt,
                    R.string.funds_verify_now,
                    callback
                )
            }

            provider.isIdPending() -> {
                if (provider.isAddressPending() || provider.isAddressVerified()) {
                    showVerifyDialog(
                        activity,
                        R.drawable.ic_certificate,
                        R.string.identity_verification_title,
                        R.string.pro_id_pending_prompt,
                        R.string.btn_check_detail,
                        callback
                    )
                } else if (provider.isAddressFailed()) {
                    showVerifyDialog(
                        activity,
                        R.drawable.ic_map,
                        R.string.address_verification_title,
                        R.string.address_verify_unverified_desc,
                        R.string.funds_verify_now,
                        IdVerificationCallback(activity, 2)
                    )
                } else {
                    showVerifyDialog(
                        activity,
                        R.drawable.ic_map,
                        R.string.address_verify_unverified,
                        R.string.address_verify_unverified_desc,
                        R.string.funds_verify_now,
                        ActivityActionCallback(activity, 2)
                    )
                }
            }

            provider.isIdFailed() -> {
                showVerifyDialog(
                    activity,
                    R.drawable.ic_warning_orange,
                    R.string.account_verify_invalid,
                    R.string.pro_id_fail_prompt,
                    R.string.btn_verify_again,
                    callback
                )
            }

            provider.isIdVerified() -> {
                when {
                    provider.isAddressUnVerify() -> {
                        showVerifyDialog(
                            activity,
                            R.drawable.ic_map,
                            R.string.address_verify_unverified,
                            R.string.address_verify_unverified_desc,
                            R.string.funds_verify_now,
                            AddressVerifyAction(activity, 3)
                        )
                        EventTracker.trackEvent("authenPoaProcess", "show", "link", "openAccount")
                    }

                    provider.isAddressPending() -> {
                        showVerifyDialog(
                            activity,
                            R.drawable.ic_clock,
                            R.string.address_verify_pending,
                            R.string.address_verify_pending_desc,
                            R.string.btn_check_detail,
                            AddressPendingAction(activity, 2)
                        )
                        EventTracker.trackEvent("authenPoaComplete", "show", "link", "openAccount")
                    }

                    provider.isAddressFailed() -> {
                        showVerifyDialog(
                            activity,
                            R.drawable.ic_warning_orange,
                            R.string.address_verify_invalid,
                            R.string.address_verify_invalid_desc,
                            R.string.btn_verify_again,
                            AddressRetryAction(activity, 4)
                        )
                        EventTracker.trackEvent("authenPoaFailed", "show", "link", "openAccount")
                    }

                    else -> {
                        // 证件审核状态：-1 失败，0 未认证，2 审核中
                        when (proStatus.status) {
                            -1 -> showVerifyDialog(
                                activity,
                                R.drawable.ic_warning_orange,
                                R.string.doc_fail_title,
                                R.string.doc_fail_prompt,
                                R.string.btn_verify_again,
                                callback
                            )

                            0 -> showVerifyDialog(
                                activity,
                                R.drawable.ic_certificate,
                                R.string.doc_unverify_title,
                                R.string.doc_unverify_prompt,
                                R.string.funds_verify_now,
                                callback
                            )

                            2 -> showVerifyDialog(
                                activity,
                                R.drawable.ic_certificate,
                                R.string.doc_pending_title,
                                R.string.doc_pending_prompt,
                                R.string.btn_check_detail,
                                callback
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Resolves the resource ids to strings and passes them to showCommonDialog with the icon and
     * callback, leaving the negative text and the last argument null. Every verification prompt in
     * this object goes through here, so a change here affects all of them.
     */
    @JvmStatic
    fun showVerifyDialog(
        activity: Activity?,
        @DrawableRes iconResId: Int,
        @StringRes title: Int,
        @StringRes content: Int,
        @StringRes positiveText: Int,
        callback: Callback?
    ) {
        if (activity == null) return

        showCommonDialog(
            activity,
            true,
            true,
            iconResId,
            activity.getString(title),
            activity.getString(content),
            null,
            activity.getString(positiveText),
            null,
            callback,
            null
        )
    }

    /**
     * Shows the duplicate email or phone notice with icon -1 and a title chosen by isEmail. It
     * offers a back-to-register text and a go-to-login text, and both go to the one callback.
     */
    @JvmStatic
    fun showDuplicateDialog(
        activity: Activity?,
        isEmail: Boolean,
        callback: Callback?
    ) {
        if (activity == null) return

        showCommonDialog(
            activity,
            true,
            true,
            -1,
            if (isEmail) activity.getString(R.string.email_duplicate_prompt) else activity.getString(R.string.number_duplicate_prompt),
            "",
            activity.getString(R.string.back_to_register),
            activity.getString(R.string.go_to_login),
            null,
            callback,
            null
        )
    }

    /**
     * Shows a bottom sheet for an email or SMS that did not arrive; tapping outside closes it. The
     * verify button offers the other channel (phone when isEmail, email otherwise). When hasVerify
     * is false that button is hidden, the cancel button gets a filled background and a different
     * text color, and the content uses the "content1" text variant. The customer-service phrase in
     * the content becomes a bold HelpCenterSpan.
     */
    @JvmStatic
    fun showUnreceiveDialog(
        activity: FragmentActivity?,
        isEmail: Boolean,
        hasVerify: Boolean
    ) {
        if (activity == null) return

        val dialog = Dialog(activity, R.style.AlertDialogStyle)
        val binding =
            DialogUnreceiveEmailSmsBinding.inflate(LayoutInflater.from(activity), null, false)

        dialog.setContentView(binding.root)

        dialog.window?.let {
            setWindowParams(
                it,
                Gravity.BOTTOM,
                dialog,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            it.setWindowAnimations(R.style.DialogBottomAnim)
        }

        dialog.setCanceledOnTouchOutside(true)

        val titleRes = if (isEmail) R.string.not_receive_email_title else R.string.not_receive_sms_title
        binding.tvTitle.setText(titleRes)

        val verifyBtnText =
            if (isEmail) activity.getString(R.string.verify_phone) else activity.getString(R.string.verify_email)
        binding.btnVerify.text = verifyBtnText

        binding.btnVerify.visibility = if (hasVerify) View.VISIBLE else View.GONE

        if (!hasVerify) {
            binding.btnCancel.setBackgroundResource(R.drawable.shape_b1_corner10)
            binding.btnCancel.setTextColor(ContextCompat.getColor(activity, R.color.color_T0))
        }

        // The content template takes the customer-service text as its one argument, and that same
        // text is then searched for to place the span.
        val cs = activity.getString(R.string.dormant_verify_content_cs)
        val email = if (!hasVerify) R.string.not_receive_email_content1 else R.string.not_receive_email_content
        val sms = if (!hasVerify) R.string.not_receive_sms_content1 else R.string.not_receive_sms_content

        val contentRes = if (isEmail) email else sms

        val content = activity.getString(contentRes).format(cs)
        val spannableString = SpannableString(content)
        //特殊字符链接位置
        val csIdx = content.indexOf(cs)
        // If the phrase is not found, the method returns here, before the button listeners are set
        // and before show, so no dialog appears.
        if (csIdx < 0) return
        val helpCenterSpan: HelpCenterSpan = HelpCenterSpan(activity, dialog, isEmail)
        spannableString.setSpan(StyleSpan(Typeface.BOLD), csIdx, csIdx + cs.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(helpCenterSpan, csIdx, csIdx + cs.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.tvContent.apply {
            setText(spannableString)
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }

        binding.btnVerify.setOnClickListener(ReceiveHelpClickListener(activity, dialog, isEmail))
        binding.btnCancel.setOnClickListener(DialogClickListener(dialog, 9))

        // The event is tracked as "noMailReceived" or "noPhoneReceived", and only on the path that
        // actually calls show.
        if (!dialog.isShowing) {
            val name = if (isEmail) "noMailReceived" else "noPhoneReceived"
            //打开未收到验证码弹框
            EventTracker.trackEvent(name, "show", "none", "none")
            dialog.show()
        }
    }

    /**
     * Shows a full-height success dialog with a status-bar-sized overlay at the top, an optional
     * subtitle, extra text and primary button, and, for registrations, a new-comer task progress
     * block. Each optional view is visible only when its text is non-empty. The primary button
     * runs the callback through DialogActionClickListener. The dismiss listener is attached before
     * showing, and AppConstants.dialogShown is set only when show is called.
     */
    @JvmStatic
    fun showVerifiedSuccessDialog(
        activity: MvpVBActivity?,
        content: String?,
        title: String?,
        detail: String?,
        actionText: String?,
        linkText: String?,
        btnText: String?,
        callback: Callback?,
        isRegister: Boolean = false
    ) {
        if (activity == null) return

        val dialog = Dialog(activity, R.style.FullDialogStyle)
        val binding =
            DialogVerifiedSuccessActiviesBinding.inflate(LayoutInflater.from(activity), null, false)

        dialog.setContentView(binding.root)

        dialog.window?.let {
            setWindowParams(
                it,
                Gravity.BOTTOM,
                dialog,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            it.setWindowAnimations(R.style.DialogBottomAnim)
        }

        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        // The window fills the screen, so the overlay is sized at runtime to the status bar
        // height.
        binding.viewOverlay.updateLayoutParams<ViewGroup.LayoutParams> {
            height = ViewUtils.getStatusBarHeight(activity)
        }

        binding.viewOverlay.setOnClickListener(DialogButtonListener(dialog, 12))

        binding.btnClose.setOnClickListener(DialogDismissListener(dialog, 6))

        // The new-comer data comes from the shared AppState, not from a parameter, so it reflects
        // whatever was last stored there when this dialog opens.
        val functionDetail = AppState.newComerActivityInfo?.oldActivity
        val taskInfo = functionDetail?.taskInfo

        //需要新用户功能，用户没有提现，用户满足新用户条件即可显示新用户任务列表
        if (isRegister
            && CountryConfigManager.getInstance().featureSwitch.isActivityConversion()
            && functionDetail != null
            && functionDetail.isNewComerMeetRules
            && !functionDetail.isWithdraw
            && taskInfo != null
        ) {
            // This block runs only on a register flow, with the activity-conversion feature switch
            // on, new-comer info loaded that meets the rules, no withdrawal yet, and task info
            // present. In every other case the progress group stays hidden.
            binding.groupProgress.isVisible = true
            val currencyName = UserManager.getInstance().getCurrencySymbol()
            // The award goes through BigDecimal so trailing zeros are dropped, and toPlainString
            // avoids exponent form: 50.00 becomes "50" rather than "5E+1", and 12.50 becomes
            // "12.5". It is then prefixed with the currency symbol, giving "$50", and put into the
            // bonus title.
            val reward = taskInfo.awardAmount.toString()
                .toBigDecimal()
                .stripTrailingZeros()
                .toPlainString()
            val rewardText = activity.getString(R.string.new_user_bonus_title)
                .format("$currencyName$reward")

            binding.btnBonus.apply {
                text = rewardText
                setOnClickListener(NavUiC2(8, activity, functionDetail))
            }

            val tasks = buildTaskList(taskInfo)

            // If every task count is zero or unreadable, the list is empty and the progress group
            // is hidden again, even though all the other conditions held.
            if (tasks.isNotEmpty()) {
                binding.taskList.bindTasks(tasks.toList(), tasks)
            } else {
                binding.groupProgress.isVisible = false
            }
        } else {
            binding.groupProgress.isVisible = false
        }

        binding.tvContent.setText(content)

        if (!TextUtils.isEmpty(title)) {
            binding.tvSubtitle.isVisible = true
            binding.tvSubtitle.text = title
        } else {
            binding.tvSubtitle.isVisible = false
        }

        // detail goes into tvTitle and actionText into tvDetail, while the title argument fills
        // tvSubtitle.
        binding.tvTitle.text = detail
        binding.tvDetail.text = actionText

        if (!TextUtils.isEmpty(linkText)) {
            binding.tvExtra.apply {
                text = linkText
                isVisible = true
            }
        } else {
            binding.tvExtra.isVisible = false
        }

        if (!TextUtils.isEmpty("")) {
            binding.tvLink.apply {
                isVisible = true
                text = ""
                setOnClickListener(SwitchClickListener(dialog, activity, 8))
            }
        } else {
            binding.tvLink.isVisible = false
        }

        if (!TextUtils.isEmpty("")) {
            binding.btnPrimaryAlt.apply {
                isVisible = true
                text = ""
                setOnClickListener(DialogCloseListener(dialog, null, 4))
            }
        } else {
            binding.btnPrimaryAlt.isVisible = false
        }

        if (!TextUtils.isEmpty(btnText)) {
            binding.btnPrimary.apply {
                isVisible = true
                text = btnText
                setOnClickListener(DialogActionClickListener(dialog, callback, 6))
            }
        } else {
            binding.btnPrimary.isVisible = false
        }

        dialog.setOnDismissListener(DismissResetNoArgListener())

        // activity.isEnable() is checked again here, at show time, after all the views have been
        // set up.
        if (!dialog.isShowing && activity.isEnable()) {
            AppConstants.dialogShown = true
            dialog.show()
        }
    }

    /**
     * Withdraw-limit version of showLimitDialog. It has the same branch order and tracker events
     * but uses the "desc2" texts. Its actions get integer 0 in the branches before identity is
     * verified and 1 in the branches after.
     */
    @JvmStatic
    fun showWithdrawLimitDialog(
        activity: Activity?,
        limitInfo: WithdrawLimitInfo,
        tracker: WithdrawModalTracker?,
        function: Function1<*, *>?
    ) {
        if (!activity.isEnable()) return
        when {
            limitInfo.isIdUnVerify -> {
                showVerifyDialog(
                    activity,
                    R.drawable.ic_certificate,
                    R.string.identity_verification_title,
                    R.string.account_verify_unverified_desc2,
                    R.string.funds_verify_now,
                    IdentityProcessAction(tracker, function, 0)
                )
                tracker?.invoke("authenProcess", "show")
            }

            limitInfo.isIdPending -> {
                if (limitInfo.isAddressPending || limitInfo.isAddressVerified) {
                    showVerifyDialog(
                        activity,
                        R.drawable.ic_clock,
                        R.string.account_verify_pending,
                        R.string.account_verify_pending_desc2,
                        R.string.btn_check_detail,
                        IdentityCompleteAction(tracker, function, 0)
                    )
                    tracker?.invoke("autheninComplete", "show")
                } else {
                    if (limitInfo.isAddressFailed) {
                        showVerifyDialog(
                            activity,
                            R.drawable.ic_map,
                            R.string.address_verification_title,
                            R.string.address_verify_unverified_desc2,
                            R.string.funds_verify_now,
                            PoaStatusAction(tracker, function, 0)
                        )
                        tracker?.invoke("authenPoaProcess", "show")
                    } else {
                        showVerifyDialog(
                            activity,
                            R.drawable.ic_map,
                            R.string.address_verify_unverified,
                            R.string.address_verify_unverified_desc2,
                            R.string.funds_verify_now,
                            PoaProcessAction(tracker, function, 0)
                        )
                        tracker?.invoke("authenPoaProcess", "show")
                    }
                }
            }

            limitInfo.isIdFailed -> {
                showVerifyDialog(
                    activity,
                    R.drawable.ic_warning_orange,
                    R.string.account_verify_invalid,
                    R.string.account_verify_invalid_desc2,
                    R.string.btn_verify_again,
                    IdentityFailedAction(tracker, function, 0)
                )
                tracker?.invoke("authenFailed", "show")
            }

            limitInfo.isIdVerified -> {
                when {
                    limitInfo.isAddressUnVerify -> {
                        showVerifyDialog(
                            activity,
                            R.drawable.ic_map,
                            R.string.address_verify_unverified,
                            R.string.address_verify_unverified_desc2,
                            R.string.funds_verify_now,
                            IdentityProcessAction(tracker, function, 1)
                        )
                        tracker?.invoke("authenPoaProcess", "show")
                    }

                    limitInfo.isAddressPending -> {
                        showVerifyDialog(
                            activity,
                            R.drawable.ic_clock,
                            R.string.address_verify_pending,
                            R.string.address_verify_pending_desc2,
                            R.string.btn_check_detail,
                            IdentityCompleteAction(tracker, function, 1)
                        )
                        tracker?.invoke("authenPoaComplete", "show")
                    }

                    limitInfo.isAddressFailed -> {
                        showVerifyDialog(
                            activity,
                            R.drawable.ic_warning_orange,
                            R.string.address_verify_invalid,
                            R.string.address_verify_invalid_desc2,
                            R.string.btn_verify_again,
                            PoaStatusAction(tracker, function, 1)
                        )
                        tracker?.invoke("authenPoaFailed", "show")
                    }
                }
            }
        }
    }

    /**
     * Binds the rows of the rules table, where row 0 is a header. The header gets a background
     * rounded at the top, no divider, a bold name in the B1 color, and its reward text shown as
     * is, because for the header that field holds a column title. Other rows show the divider,
     * plain T1-colored text and the reward with the current currency symbol in front, such as
     * "$5".
     */
    class ActivitiesTaskAdapter(data: ArrayList<TaskBean>) :
        BaseQuickAdapter<TaskBean, BaseViewHolder>(R.layout.item_list_activities, data) {

        override fun convert(holder: BaseViewHolder, item: TaskBean) {
            val tvName: BoldTextView = holder.getView(R.id.tvName)
            val tvMoney: BoldTextView = holder.getView(R.id.tvMoney)

            tvName.text = mContext.getString(item.taskNameId)

            val reward = item.reward

            // The header style depends on the row's adapter position. The else branch resets the
            // divider, boldness and colors, because a recycled view may still carry the header
            // style.
            if (holder.bindingAdapterPosition == 0) {
                holder.setBackgroundRes(R.id.root, R.drawable.shape_b8_top_corner10)
                holder.setVisible(R.id.dividerHorizontal, false)
                tvName.setNeedBold(true)
                tvName.setTextColor(mContext.getColor(R.color.color_B1))
                tvMoney.text = reward
                tvMoney.setTextColor(mContext.getColor(R.color.color_B1))
            } else {
                holder.setVisible(R.id.dividerHorizontal, true)
                tvName.setNeedBold(false)
                tvName.setTextColor(mContext.getColor(R.color.color_T1))
                tvMoney.text =
                    String.format("%s%s", UserManager.getInstance().getCurrencySymbol(), reward)
                tvMoney.setTextColor(mContext.getColor(R.color.color_T1))
            }
        }
    }

    /**
     * Shows a full-screen rules sheet for the new-comer activity: a table of tasks and rewards,
     * and two HTML texts filled from the activity data. Which texts are used depends on whether
     * the user's regulator equals "CIMA", compared without regard to case. Anything thrown while
     * the content is built ends the method before the listener is set or show is called, so no
     * dialog appears.
     */
    @JvmStatic
    fun showActivityRuleDialog(activity: Activity?, data: ActivitiesNewComerInfo) {
        if (activity == null) return

        val dialog = Dialog(activity, R.style.FullDialogStyle)
        val binding =
            DialogActivitiesRuleBinding.inflate(LayoutInflater.from(activity), null, false)

        dialog.setContentView(binding.root)

        dialog.window?.let {
            setWindowParams(
                it,
                Gravity.BOTTOM,
                dialog,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            it.setWindowAnimations(R.style.DialogBottomAnim)
        }

        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        binding.viewPlaceHolder.updateLayoutParams<ViewGroup.LayoutParams> {
            height = ViewUtils.getStatusBarHeight(activity)
        }

        binding.viewPlaceHolder.setOnClickListener(DialogDismissListener(dialog, 7))

        val currencyName = UserManager.getInstance().getCurrencySymbol()
        val cima = "CIMA".equals(ServiceLocator2.getInstance().userProvider.getRegulator(), ignoreCase = true)
        val title1 = activity.getString(R.string.activity_rule_combine_1)
        val title2 = activity.getString(R.string.activity_rule_combine_2)
        val tempValue = activity.getString(R.string.account_payment_rule_8)
        // taskRule starts from a fixed rule text. It gets one formatted sentence plus a space for
        // each task with a positive count, then a bonus sentence, and the result is inserted into
        // content1.
        val taskRule = StringBuilder(tempValue)
        try {
            // Tasks are read in the same order as in buildTaskList, but only counts above zero are
            // kept here, so a negative count is dropped, unlike in buildTaskItem.
            val list = arrayListOf<TaskBean>()

            val taskInfo = data.taskInfo
            taskInfo?.also {
                val register = parseCount(it.register)
                if (register > 0) {
                    val value = activity.getString(R.string.account_payment_rule_register)
                        .format("$currencyName$register")
                    taskRule.append(value)
                    taskRule.append(" ")
                    list.add(TaskBean(R.string.account_payment_progress_registed, register.toString()))
                }
                val information = parseCount(it.information)
                if (information > 0) {
                    val value = activity.getString(R.string.account_payment_rule_information)
                        .format("$currencyName$information")
                    taskRule.append(value)
                    taskRule.append(" ")
                    list.add(TaskBean(R.string.account_payment_progress_information, information.toString()))
                }
                val risk = parseCount(it.riskAssessment)
                if (risk > 0) {
                    val value = activity.getString(R.string.account_payment_rule_riskAccessment)
                        .format("$currencyName$risk")
                    taskRule.append(value)
                    taskRule.append(" ")
                    list.add(TaskBean(R.string.title_risk_assessment, risk.toString()))
                }
                val authentication = parseCount(it.authentication)
                if (authentication > 0) {
                    val value = activity.getString(R.string.account_payment_rule_kyc)
                        .format("$currencyName$authentication")
                    taskRule.append(value)
                    taskRule.append(" ")
                    list.add(TaskBean(R.string.account_payment_progress_kyc, authentication.toString()))
                }
                val deposit = parseCount(it.deposited)
                if (deposit > 0) {
                    val value = activity.getString(R.string.account_payment_rule_deposit)
                        .format("$currencyName$deposit")
                    taskRule.append(value)
                    taskRule.append(" ")
                    list.add(TaskBean(R.string.account_payment_rule_complete_deposit, deposit.toString()))
                }
            }

            if (list.size > 0) {
                // The rewards were stored with Int.toString, so parseInt reads them back. Example:
                // register 5 and kyc 20 give a total of 25 and a size of 2, so the bonus text gets
                // "$25" and 2. The sum and size are taken before the header row goes in at index
                // 0; the adapter styles that row as the header.
                val totalReward = list.map { Integer.parseInt(it.reward) }.sumOf { it }
                val value = activity.getString(R.string.account_payment_rule_bonus)
                    .format("$currencyName${totalReward}", list.size)
                taskRule.append(value)

                list.add(
                    0,
                    TaskBean(R.string.account_payment_rule_requirements, activity.getString(R.string.account_payment_award_awardMoney))
                )

                binding.rvTable.adapter = ActivitiesTaskAdapter(list)
                binding.rvTable.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            }

            // content1 takes six arguments in order: two texts chosen by regulator, the end date,
            // validDays twice, then taskRule. A template that String.format rejects throws, the
            // catch below returns, and the dialog is not shown.
            val validDays = data.validDays.toString()

            val content1 = title1.format(
                activity.getString(if (cima) R.string.account_payment_rule_detail1 else R.string.account_payment_rule_fsc_detail1),
                activity.getString(if (cima) R.string.account_payment_rule_argeement03 else R.string.account_payment_rule_fsc_detail2),
                data.getActivitiesEndDate(activity),
                validDays,
                validDays,
                taskRule
            )

            // content2 takes symbolCondition twice, then the total number of persons, the
            // withdrawal validity days, and two texts chosen by the CIMA check.
            val platformSymbol = data.symbolCondition
            val content2 = title2.format(
                platformSymbol,
                platformSymbol,
                data.totalPerson.toString(),
                data.withdrawValidDays.toString(),
                activity.getString(if (cima) R.string.account_payment_rule_title12 else R.string.account_payment_rule_fsc_title12),
                activity.getString(if (cima) R.string.account_payment_rule_title16 else R.string.account_payment_fsc_rule_title16)
            )

            // fromHtmlCompat parses the results as HTML, so markup in the translated templates is
            // rendered rather than shown as text.
            binding.tvContent1.text = StringUtils.fromHtmlCompat(content1)
            binding.tvContent2.text = StringUtils.fromHtmlCompat(content2)
        } catch (e: Exception) {
            return
        }

        binding.btnPositive.setOnClickListener(DialogClickListener(dialog, 14))
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    /**
     * One row of the rules table: a string resource id for the task name, and a reward string that
     * is a number for task rows and a column title for the header row.
     */
    data class TaskBean(
        val taskNameId: Int,
        val reward: String
    )

    /**
     * showNoReceiveCodeDialog passes this to WhatsappConfirmSpan; this object only forwards it and
     * never calls its methods itself.
     */
    interface DialogActions {
        fun onAction()
        fun canRetry(): Boolean
        fun isDone(): Boolean
    }
}
