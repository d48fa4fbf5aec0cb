/*
 * Builds the identity-verification, funds and verification-code dialogs and turns server error
 * codes into prompts or toasts. Callers pass a status object (DepositLimitInfo, WithdrawLimitInfo,
 * ProVerifyStatus or an IUserProvider), and each ladder tests its flags in a fixed order, shows
 * the prompt of the first match and then stops. Most status prompts go through showVerifyPrompt,
 * which resolves resource ids and hands them to DialogHelper.showCenterDoubleButtonDialog with one
 * button and one PositiveCallback. The custom sheets inflate a view binding, pin their window to
 * the bottom with applyWindowLayout and show only if not already showing. State shared across
 * calls lives outside the object: the KeyValueStore flags "is_eu_poa_show" and
 * "whatsapp_confirm_show", the UserManager.getInstance() singleton, and AppState.isKycRequired.
 */
package app.popup

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.action.DismissAction
import app.action.NavigateAction
import app.action.NavigateAction2
import app.action.PostLoginAction
import app.action.WebUrls
import app.dialog.DialogActionClickListener
import app.dialog.DialogClickListener2
import app.dialog.DialogCloseClickListener
import app.dialog.DialogModifyClickListener
import app.dialog.KeepTradeDialogClickListener
import app.dialog.SplashDialogClickListener
import app.picker.AccountNavigationTask
import app.trade.callbacks.DispatchingListener
import app.util.AppUtils
import app.util.DialogButtonClickListener
import app.util.DialogHelper
import app.util.DialogHelper.NegativeCallback
import app.util.DialogHelper.PositiveCallback
import app.util.DialogUtils
import app.util.KeyValueStore
import app.util.NumberFormatter
import app.util.PackageUtils
import app.util.ToastUtils
import app.util.ViewUtils
import app.util.ActivityStackManager
import analytics.EventTracker
import locator.ServiceLocator2
import com.google.android.gms.internal.fido.UserManager
import com.ft.sdk.FTAutoTrack
import com.zalnotix.app.main.view.MainActivity
import com.zalnotix.module.base.ui.activity.MvpVBActivity
import com.zalnotix.module.base.widgets.BoldTextView
import com.zalnotix.module.core.R
import com.zalnotix.module.core.constants.AppState
import com.zalnotix.module.core.model.BalanceInfo
import com.zalnotix.module.core.model.DepositLimitInfo
import com.zalnotix.module.core.model.ProVerifyStatus
import com.zalnotix.module.core.model.WithdrawLimitInfo
import com.zalnotix.module.core.provider.ITradeProvider
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.core.web.WebActivity
import com.zalnotix.module.trade.gpt.GptActionClickListener
import com.zalnotix.module.trade.position.presenter.PresenterCallbackFunction2
import com.zalnotix.module.user.databinding.DialogDemoBalanceAdjustBinding
import com.zalnotix.module.user.databinding.DialogEuAddressVerify1Binding
import com.zalnotix.module.user.databinding.DialogNoReceiveCodeBinding
import com.zalnotix.module.user.databinding.DialogVerificationCodeRegisterBinding
import com.zalnotix.module.user.databinding.DialogVerifiedSuccessActiviesBinding
import com.zalnotix.module.user.databinding.DialogWhatsappConfirmBinding
import com.zalnotix.module.user.funds.DemoFundsDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import economics.DelegatingClickListener
import java.math.BigDecimal

/**
 * Identity verification dialogs and prompts
 */
object VerifyDialogs : DialogHelper() {

    /**
     * Opens the demo-account sheet with deposit, withdraw and reset rows. It does nothing when the
     * activity is null or ServiceLocator2 has no trade provider. Each row listener receives the
     * same dialog together with the symbol, so the row that handles a tap can act on that sheet.
     */
    @JvmStatic
    fun showDemoBalanceAdjustDialog(activity: AppCompatActivity?, symbol: String?) {
        if (activity == null) return
        // A missing trade provider aborts before any view is inflated, so the sheet is never shown
        // half-wired.
        val tradeProvider = ServiceLocator2.getInstance().tradeProvider ?: return
        val binding = DialogDemoBalanceAdjustBinding.inflate(LayoutInflater.from(activity), null, false)
        // The sheet is created around binding.rootView before the listeners are attached, because
        // the deposit and withdraw listeners need the dialog instance.
        val dialog = DialogUtils.showBottomDialog(activity, binding.rootView, true)
        binding.depositLayout.setOnClickListener(
            BalanceDialogClickListener(tradeProvider, activity, dialog, symbol)
        )
        binding.withdrawLayout.setOnClickListener(
            DelegatingClickListener(tradeProvider, activity, dialog, symbol, 1)
        )
        binding.resetLayout.setOnClickListener(
            DialogActionClickListener(activity, dialog, symbol)
        )
        // The header bar is registered with DialogUtils.attachDismissDrag together with the root
        // view and a DismissAction bound to this dialog.
        DialogUtils.attachDismissDrag(
            binding.headBarRoot,
            binding.rootView,
            DismissAction(dialog, 1)
        )
        // showBottomDialog may already have shown the dialog, and this guard avoids calling show a
        // second time.
        if (!dialog.isShowing) dialog.show()
    }

    /**
     * Show demo account funds dialog
     */
    @JvmStatic
    fun showDemoFundsDialog(
        symbol: String,
        activity: AppCompatActivity,
        type: Int,
        minAmount: BigDecimal?,
        maxAmount: BigDecimal?,
    ) {
        // A null trade provider does not block the dialog. Only a provider that reports the
        // activity's page as not visible does.
        val tradeProvider = ServiceLocator2.getInstance().tradeProvider
        if (tradeProvider != null && !tradeProvider.isPageVisible(activity)) return
        // minAmount is needed for every type. maxAmount is needed only when type is 1, so type 0
        // with a null maxAmount still goes ahead.
        if (minAmount == null) return
        if (type == 1 && maxAmount == null) return
        // Calls that AppUtils.isWithinInterval rejects within its 300 ms window are dropped, so a quick
        // double tap does not add two DemoFundsDialog fragments under the same tag.
        if (AppUtils.isWithinInterval(300L)) return
        // getInstance receives the type and both bounds, and the fragment is added through the
        // activity's support FragmentManager under the fixed tag "DemoFundsDialog".
        DemoFundsDialog.getInstance(type, minAmount, maxAmount, symbol)
            .show(activity.getSupportFragmentManager(), "DemoFundsDialog")
    }

    /**
     * Maps one trade error code to one outcome and returns after it. 10025 runs onRetry, 10017 and
     * 10042 run onPass, a fixed set of 2001x–2002x codes open dialogs, and any other code toasts
     * the message. With a null activity, 20013, 20022 and 20019 do nothing, while 20012, 20026 and
     * 20027 still pass the null on to app.action.DialogHelper.
     */
    @JvmStatic
    fun handleTradeErrorCode(
        activity: Activity?,
        code: Int,
        message: String?,
        onPass: Function0<Unit>,
        onRetry: Function0<Unit>,
    ) {
        // Toasted in place of a message that contains exception text, so the raw
        // "java.lang.IllegalStateException" string never reaches the user.
        val emptyMessage = ""
        // The callback codes come first and return, so onRetry and onPass never show a dialog or a
        // toast as well.
        when (code) {
            10025 -> {
                onRetry.invoke()
                return
            }
            10017, 10042 -> {
                onPass.invoke()
                return
            }
        }
        // Each remaining code is tested on its own and returns, so for example 20013 shows only
        // the daily-limit dialog and never falls through to the toast.
        if (code == 20012) {
            app.action.DialogHelper.showYearLimitDialog(activity)
            return
        }
        if (code == 20013) {
            if (activity != null) {
                // The arguments are the icon, title, body, button text, a flag, and the button's
                // PositiveCallback. null here means the button has no action beyond whatever the
                // helper does by default.
                showSingleButtonDialog(
                    activity, R.drawable.ic_max,
                    activity.getString(R.string.alert_daily_limit),
                    activity.getString(R.string.deposit_prompt_20013),
                    activity.getString(R.string.verify_ok_btn),
                    false, null,
                )
            }
            return
        }
        if (code == 20022) {
            if (activity != null) {
                showSingleButtonDialog(
                    activity, R.drawable.ic_certificate,
                    activity.getString(R.string.alert_verify_receipt),
                    activity.getString(R.string.deposit_prompt_20022),
                    activity.getString(R.string.btn_to_verify),
                    true,
                    NavigateAction2(activity, 1),
                )
            }
            return
        }
        if (code == 20019) {
            if (activity != null) {
                showSingleButtonDialog(
                    activity, R.drawable.ic_tip_blue_large,
                    activity.getString(R.string.alert_pending_withdraw),
                    activity.getString(R.string.deposit_prompt_20019),
                    activity.getString(R.string.btn_check_now),
                    false,
                    PostLoginAction(activity, 0),
                )
            }
            return
        }
        if (code == 20026) {
            app.action.DialogHelper.showAccountLockedDialog(activity)
            return
        }
        if (code == 20027) {
            // The freeze dialog receives the open-account URL from WebUrls, so its link always
            // points there whatever message came back.
            app.action.DialogHelper.showFreezeDialog(activity, WebUrls.getOpenAccountUrl())
            return
        }
        // TextUtils.isEmpty treats null and "" alike, so the !! runs only on a non-empty message.
        // A null message goes to the else branch and is passed to ToastUtils.show as is.
        if (!TextUtils.isEmpty(message) &&
            message!!.contains("java.lang.IllegalStateException")
        ) {
            ToastUtils.show(emptyMessage)
        } else {
            ToastUtils.show(message)
        }
    }

    /**
     * Show deposit verification prompt based on authentication status
     */
    @JvmStatic
    fun showDepositVerifyPrompt(
        activity: Activity,
        authInfo: DepositLimitInfo,
        callback: PresenterCallbackFunction2?,
        onResult: Function1<Any?, Unit>,
    ) {
        // A finishing or destroyed activity gets no prompt and no event, so callback is never
        // invoked in that case.
        if (!ActivityStackManager.isActivityAlive(activity)) return

        // An unverified ID wins over every address state, e.g. an unverified ID with an address
        // already under review still shows the identity-verification prompt.
        if (authInfo.isIdUnVerify()) {
            // ID not yet verified
            showVerifyPrompt(
                activity,
                com.zalnotix.module.user.R.drawable.ic_certificate,
                com.zalnotix.module.user.R.string.identity_verification_title,
                com.zalnotix.module.user.R.string.account_verify_unverified_desc,
                com.zalnotix.module.user.R.string.funds_verify_now,
                app.popup.AuthenProcessNotifier(callback, onResult, 2),
            )
            // The analytics-style event name reported here matches the prompt just shown, and
            // callback is optional, so a null callback only skips the event and the prompt still
            // appears.
            callback?.invoke("authenProcess", "show")
            return
        }

        // While the ID is pending, the two string checks on UserManager.getInstance() come before any address state.
        // When either matches, the pending-review prompt is shown whatever the address state is.
        if (authInfo.isIdPending()) {
            // ID pending review
            if ("BR".equals(com.google.android.gms.internal.fido.UserManager.getInstance().getRegisterCountryCode(), ignoreCase = true) ||
                "CySEC".equals(com.google.android.gms.internal.fido.UserManager.getInstance().getFinancialLicense(), ignoreCase = true)
            ) {
                showVerifyPrompt(
                    activity,
                    com.zalnotix.module.user.R.drawable.ic_clock,
                    com.zalnotix.module.user.R.string.account_verify_pending,
                    com.zalnotix.module.user.R.string.account_verify_pending_desc,
                    com.zalnotix.module.user.R.string.btn_check_detail,
                    app.popup.AuthenResultNotifier(callback, onResult, 2),
                )
                callback?.invoke("autheninComplete", "show")
            } else if (authInfo.isAddressPending() || authInfo.isAddressVerified()) {
                // Address pending or verified
                showVerifyPrompt(
                    activity,
                    com.zalnotix.module.user.R.drawable.ic_clock,
                    com.zalnotix.module.user.R.string.account_verify_pending,
                    com.zalnotix.module.user.R.string.account_verify_pending_desc,
                    com.zalnotix.module.user.R.string.btn_check_detail,
                    app.popup.AuthenPoaProcessNotifier(callback, onResult, 1),
                )
                callback?.invoke("autheninComplete", "show")
            } else if (authInfo.isAddressFailed()) {
                // Address failed: retry
                showVerifyPrompt(
                    activity,
                    com.zalnotix.module.user.R.drawable.ic_map,
                    com.zalnotix.module.user.R.string.address_verification_title,
                    com.zalnotix.module.user.R.string.address_verify_unverified_desc,
                    com.zalnotix.module.user.R.string.funds_verify_now,
                    app.popup.AuthenPoaProcessNotifier(callback, onResult, 0),
                )
                callback?.invoke("authenPoaProcess", "show")
            } else {
                // Address not yet verified
                showVerifyPrompt(
                    activity,
                    com.zalnotix.module.user.R.drawable.ic_map,
                    com.zalnotix.module.user.R.string.address_verify_unverified,
                    com.zalnotix.module.user.R.string.address_verify_unverified_desc,
                    com.zalnotix.module.user.R.string.funds_verify_now,
                    app.popup.PoaProcessSuccessNotifier(callback, onResult, 1),
                )
                callback?.invoke("authenPoaProcess", "show")
            }
            // The return keeps a pending ID from also being checked against the failed and
            // verified branches below.
            return
        }

        // A failed ID is checked only after the pending check, so a status object that reports
        // both pending and failed is treated as pending.
        if (authInfo.isIdFailed()) {
            // ID failed: retry
            showVerifyPrompt(
                activity,
                com.zalnotix.module.user.R.drawable.ic_warning_orange,
                com.zalnotix.module.user.R.string.account_verify_invalid,
                com.zalnotix.module.user.R.string.account_verify_invalid_desc,
                com.zalnotix.module.user.R.string.btn_verify_again,
                app.popup.AuthenFailedNotifier(callback, onResult, 1),
            )
            callback?.invoke("authenFailed", "show")
            return
        }

        // With a verified ID, only unverified, pending and failed addresses produce a prompt. A
        // verified address matches no branch, so the method ends with nothing shown and no event
        // sent.
        if (authInfo.isIdVerified()) {
            // ID verified, check address
            if (authInfo.isAddressUnVerify()) {
                showVerifyPrompt(
                    activity,
                    com.zalnotix.module.user.R.drawable.ic_map,
                    com.zalnotix.module.user.R.string.address_verify_unverified,
                    com.zalnotix.module.user.R.string.address_verify_unverified_desc,
                    com.zalnotix.module.user.R.string.funds_verify_now,
                    app.popup.AuthenProcessNotifier(callback, onResult, 3),
                )
                callback?.invoke("authenPoaProcess", "show")
            } else if (authInfo.isAddressPending()) {
                showVerifyPrompt(
                    activity,
                    com.zalnotix.module.user.R.drawable.ic_clock,
                    com.zalnotix.module.user.R.string.address_verify_pending,
                    com.zalnotix.module.user.R.string.address_verify_pending_desc,
                    com.zalnotix.module.user.R.string.btn_check_detail,
                    app.popup.AuthenCompleteNotifier(callback, onResult, 2),
                )
                callback?.invoke("authenPoaComplete", "show")
            } else if (authInfo.isAddressFailed()) {
                showVerifyPrompt(
                    activity,
                    com.zalnotix.module.user.R.drawable.ic_warning_orange,
                    com.zalnotix.module.user.R.string.address_verify_invalid,
                    com.zalnotix.module.user.R.string.address_verify_invalid_desc,
                    com.zalnotix.module.user.R.string.btn_verify_again,
                    app.popup.AuthenResultNotifier(callback, onResult, 3),
                )
                callback?.invoke("authenPoaFailed", "show")
            }
        }
    }

    /**
     * Show EU POA verification dialog
     */
    @JvmStatic
    fun showEuAddressVerifyDialog(
        activity: MainActivity,
        title: String?,
        content: String?,
        buttonText: String?,
        callback: PositiveCallback?,
    ) {
        // A null or empty content returns before the flag is written, so "is_eu_poa_show" stays as
        // it was and no dialog appears.
        if (content == null || content.length == 0) return

        // The shown flag is stored before the dialog is built, so it counts as shown even if the
        // window never appears.
        KeyValueStore.putBoolean("is_eu_poa_show", true, true)

        // A plain Dialog with the alert style is used, and its bottom position and full-width
        // layout come from applyWindowLayout below.
        val dialog = Dialog(activity, com.zalnotix.module.user.R.style.AlertDialogStyle)
        val binding = DialogEuAddressVerify1Binding.inflate(LayoutInflater.from(activity), null, false)
        val positiveBtn: BoldTextView = binding.positiveButton

        dialog.setContentView(binding.root)
        dialog.setCancelable(true)
        // When the dialog has no window, the layout and the slide animation are skipped and the
        // dialog keeps its style's default placement.
        dialog.window?.let { window ->
            applyWindowLayout(window, Gravity.BOTTOM, dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setWindowAnimations(com.zalnotix.module.user.R.style.DialogBottomAnim)
        }

        // Title and button text may be null, and in that case the views are left empty rather than
        // hidden.
        binding.titleText.text = title
        binding.contentText.text = content
        positiveBtn.text = buttonText

        // Only the positive button carries the caller's callback. The close icon gets a listener
        // bound only to the dialog.
        positiveBtn.setOnClickListener(
            app.action.DialogConfirmClickListener(dialog, callback, 2)
        )
        binding.closeIcon.setOnClickListener(
            app.dialog.DialogClickListener(dialog, 9)
        )

        if (!dialog.isShowing) dialog.show()
    }

    /**
     * Show "no verification code received" dialog
     */
    @JvmStatic
    fun showNoReceiveCodeDialog(
        activity: Activity?,
        useSms: Boolean,
        callback: CodeRequestCallback?,
    ) {
        // Bottom sheet that explains the other way to get a code. It puts two tappable phrases
        // into one formatted sentence: the channel name, which requests a code, and the online
        // chat text, which opens the chat page.
        if (activity == null) return

        val dialog = Dialog(activity, com.zalnotix.module.user.R.style.AlertDialogStyle)
        val binding = DialogNoReceiveCodeBinding.inflate(LayoutInflater.from(activity), null, false)
        val contentTv: TextView = binding.tvContent

        dialog.setContentView(binding.root)
        // Back presses do not close this sheet, so it closes only through its own views or the
        // spans.
        dialog.setCancelable(false)
        dialog.window?.let { window ->
            applyWindowLayout(window, Gravity.BOTTOM, dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setWindowAnimations(com.zalnotix.module.user.R.style.DialogBottomAnim)
        }

        // The bolded channel label is the SMS label when useSms is true and the WhatsApp label
        // otherwise, and it is inserted as the first format argument.
        val channelName = activity.getString(
            if (useSms) com.zalnotix.module.user.R.string.sms_verification_code
            else com.zalnotix.module.user.R.string.whatsapp_verification_code
        )
        val onlineChatText = activity.getString(com.zalnotix.module.user.R.string.dormant_verify_content_cs)
        // The template gets channelName and onlineChatText as its two arguments, and both strings
        // are then searched for in the result to place the spans.
        var fullText: CharSequence = String.format(
            activity.getString(
                if (useSms) com.zalnotix.module.user.R.string.whatsapp_unreceiveCode_verification_code_title
                else com.zalnotix.module.user.R.string.sms_unreceiveCode_verification_code_title
            ),
            channelName,
            onlineChatText,
        )

        // Both searches are case-sensitive from index 0 and find the first occurrence. indexOf
        // returns -1 when the text is absent.
        val startIndex = fullText.indexOf(channelName, 0, false)
        val onlineChatIndex = fullText.indexOf(onlineChatText, 0, false)

        // The spans are applied only when both texts are found past position 0. If either is
        // missing, or starts the sentence, the plain formatted text is shown and nothing in it can
        // be tapped.
        if (startIndex > 0 && onlineChatIndex > 0) {
            // Tapping the channel name runs the code-request flow. canRequestCode gates it and
            // shows a wait toast when false, the WhatsApp channel is checked for the installed
            // app, and every path ends by closing this sheet.
            val clickSpan1 = object : ClickableSpan() {
                @SensorsDataInstrumented
                override fun onClick(view: View) {
                    FTAutoTrack.trackViewOnClick(javaClass, view)
                    val codeRequestCallback: CodeRequestCallback? = callback
                    val result = codeRequestCallback!!.canRequestCode()
                    val dlg = dialog
                    val ctx: Context = activity
                    if (result) {
                        // On the WhatsApp channel the code is requested at once when the
                        // "com.whatsapp" package is installed. Otherwise the flow goes through
                        // dualAction, possibly behind a one-time confirmation.
                        if (codeRequestCallback.isWhatsappChannel()) {
                            if (PackageUtils.isPackageInstalled(ctx, "com.whatsapp")) {
                                codeRequestCallback.requestCode()
                            } else {
                                // Closes the code sheet and requests the code over WhatsApp.
                                val dualAction = {
                                    dlg.dismiss()
                                    codeRequestCallback.requestCode()
                                }
                                // The confirmation appears only while "whatsapp_confirm_show" is
                                // false. Once it is true, later taps skip straight to dismissing
                                // and requesting.
                                if (KeyValueStore.getBooleanFlag("whatsapp_confirm_show", false)) {
                                    dualAction()
                                } else {
                                    // The flag is written before the user answers, so pressing the
                                    // negative button still counts as seen and the confirmation
                                    // will not come back.
                                    KeyValueStore.putBoolean("whatsapp_confirm_show", true, false)
                                    val confirmDialog = Dialog(ctx, com.zalnotix.module.user.R.style.FullDialogStyle)
                                    val confirmBinding = DialogWhatsappConfirmBinding.inflate(
                                        LayoutInflater.from(ctx), null, false
                                    )
                                    confirmDialog.setContentView(confirmBinding.root)
                                    confirmDialog.setCancelable(false)
                                    confirmDialog.window?.let { window ->
                                        applyWindowLayout(window, Gravity.BOTTOM, confirmDialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                                        window.setWindowAnimations(com.zalnotix.module.user.R.style.DialogBottomAnim)
                                    }
                                    confirmBinding.btnNegative.setOnClickListener(
                                        KeepTradeDialogClickListener(confirmDialog, 8)
                                    )
                                    // Confirming closes the confirmation first and then runs
                                    // dualAction, which dismisses the code sheet and requests the
                                    // code.
                                    confirmBinding.btnPositive.setOnClickListener {
                                        confirmDialog.dismiss()
                                        dualAction()
                                    }
                                    if (!confirmDialog.isShowing) confirmDialog.show()
                                }
                            }
                        } else {
                            codeRequestCallback.requestCode()
                        }
                    } else {
                        ToastUtils.show(ctx.getString(com.zalnotix.module.user.R.string.try_after_60s))
                    }
                    // Runs after every branch, including the blocked and confirmation paths, so
                    // the code sheet closes even while the confirmation is still open. The later
                    // dismiss inside dualAction then finds it already closed, and calling dismiss
                    // on a Dialog that is not showing has no effect.
                    dlg.dismiss()
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }

                // Drops the default link underline and paints the span with color_B1, so it reads
                // as highlighted text; the bold comes from the StyleSpan.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.setUnderlineText(false)
                    ds.color = ContextCompat.getColor(activity, com.zalnotix.module.user.R.color.color_B1)
                }
            }

            // Tapping the online chat phrase opens the chat URL in WebActivity and closes the
            // sheet. It does not consult the callback at all.
            val clickSpan2 = object : ClickableSpan() {
                @SensorsDataInstrumented
                override fun onClick(view: View) {
                    FTAutoTrack.trackViewOnClick(javaClass, view)
                    WebActivity.startActivity(activity, WebUrls.getOnlineChatUrl())
                    dialog.dismiss()
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.setUnderlineText(false)
                    ds.color = ContextCompat.getColor(activity, com.zalnotix.module.user.R.color.color_B1)
                }
            }

            // Bold and clickable spans over the channel name and the online chat text
            val spannable = SpannableString(fullText)
            // End offsets are exclusive. For example, a channel name of length 3 found at index 10
            // gives a span from 10 to 13.
            val startEnd = channelName.length + startIndex
            val chatEnd = onlineChatText.length + onlineChatIndex
            // The bold and clickable spans cover the same ranges, so exactly the bolded words
            // respond to taps.
            spannable.setSpan(StyleSpan(1), startIndex, startEnd, 33)
            spannable.setSpan(StyleSpan(1), onlineChatIndex, chatEnd, 33)
            spannable.setSpan(clickSpan1, startIndex, startEnd, 33)
            spannable.setSpan(clickSpan2, onlineChatIndex, chatEnd, 33)
            fullText = spannable
        }

        contentTv.text = fullText
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpans.
        contentTv.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight stops the pressed span from flashing a coloured background.
        contentTv.highlightColor = android.graphics.Color.TRANSPARENT

        // The placeholder area and the positive button each get a listener bound only to this
        // dialog. Neither passes through the code callback.
        binding.viewPlaceHolder.setOnClickListener(
            SplashDialogClickListener(dialog, 5)
        )
        binding.btnPositive.setOnClickListener(
            DialogModifyClickListener(dialog, 6)
        )

        if (!dialog.isShowing) dialog.show()
    }

    /**
     * Show open live account dialog
     */
    @JvmStatic
    fun showOpenLiveAccountDialog(activity: Activity?, callback: PositiveCallback?) {
        if (activity == null) return
        // The button slots that receive null are left empty, so the prompt offers a single "open
        // now" action wired to callback.
        DialogHelper.showCenterDoubleButtonDialog(
            activity, true, true,
            com.zalnotix.module.user.R.drawable.ic_avatar,
            activity.getString(com.zalnotix.module.user.R.string.open_live_account),
            activity.getString(com.zalnotix.module.user.R.string.open_live_account_desc),
            null,
            activity.getString(com.zalnotix.module.user.R.string.immediately_open),
            null,
            callback,
        )
    }

    /**
     * Show pro account verification prompt based on status
     */
    @JvmStatic
    fun showProVerifyPrompt(
        activity: Activity?,
        proVerifyStatus: ProVerifyStatus,
        isDeposit: Boolean,
        userProvider: IUserProvider?,
        callback: PositiveCallback?,
    ) {
        // Without an activity or a user provider nothing is shown. Otherwise the provider's flags
        // are tested in order (session active, verified, expired, phone verified) and only the
        // first true one decides the prompt.
        if (activity == null || userProvider == null) return

        // A session-active provider always gets the identity prompt with the caller's callback,
        // whatever its other flags say.
        if (userProvider.isSessionActive) {
            showVerifyPrompt(
                activity,
                com.zalnotix.module.user.R.drawable.ic_certificate,
                com.zalnotix.module.user.R.string.identity_verification_title,
                com.zalnotix.module.user.R.string.pro_id_unverify_prompt,
                com.zalnotix.module.user.R.string.funds_verify_now,
                callback,
            )
        } else if (userProvider.isVerified) {
            // Under isVerified, agreement signed or dormant comes before offline mode. A verified
            // user who is both dormant and offline therefore sees the pending-identity prompt.
            if (userProvider.isAgreementSigned || userProvider.isDormant) {
                showVerifyPrompt(
                    activity,
                    com.zalnotix.module.user.R.drawable.ic_certificate,
                    com.zalnotix.module.user.R.string.identity_verification_title,
                    if (isDeposit) com.zalnotix.module.user.R.string.pro_id_pending_prompt
                    else com.zalnotix.module.user.R.string.pro_id_pending_prompt_withdraw,
                    com.zalnotix.module.user.R.string.btn_check_detail,
                    callback,
                )
            } else if (userProvider.isOfflineMode) {
                // These two address prompts ignore the caller's callback and wire their own action
                // bound to the activity, NavigateAction2 here and DispatchingListener below.
                showVerifyPrompt(
                    activity,
                    com.zalnotix.module.user.R.drawable.ic_map,
                    com.zalnotix.module.user.R.string.address_verification_title,
                    if (isDeposit) com.zalnotix.module.user.R.string.address_verify_unverified_desc
                    else com.zalnotix.module.user.R.string.address_verify_unverified_desc_withdraw,
                    com.zalnotix.module.user.R.string.funds_verify_now,
                    NavigateAction2(activity, 4),
                )
            } else {
                showVerifyPrompt(
                    activity,
                    com.zalnotix.module.user.R.drawable.ic_map,
                    com.zalnotix.module.user.R.string.address_verify_unverified,
                    if (isDeposit) com.zalnotix.module.user.R.string.address_verify_unverified_desc
                    else com.zalnotix.module.user.R.string.address_verify_unverified_desc_withdraw,
                    com.zalnotix.module.user.R.string.funds_verify_now,
                    DispatchingListener(activity, 5),
                )
            }
        } else if (userProvider.isExpired) {
            // An expired provider gets the invalid-verification prompt with the caller's callback,
            // but only when neither of the flags above is true.
            showVerifyPrompt(
                activity,
                com.zalnotix.module.user.R.drawable.ic_warning_orange,
                com.zalnotix.module.user.R.string.account_verify_invalid,
                com.zalnotix.module.user.R.string.pro_id_fail_prompt,
                com.zalnotix.module.user.R.string.btn_verify_again,
                callback,
            )
        } else if (userProvider.isPhoneVerified) {
            // Only this phone-verified group reports events through EventTracker. Each event name
            // matches the prompt type, and each is tagged with "link" and "openAccount".
            if (userProvider.isKycApproved) {
                showVerifyPrompt(
                    activity,
                    com.zalnotix.module.user.R.drawable.ic_map,
                    com.zalnotix.module.user.R.string.address_verify_unverified,
                    if (isDeposit) com.zalnotix.module.user.R.string.address_verify_unverified_desc
                    else com.zalnotix.module.user.R.string.address_verify_unverified_desc_withdraw,
                    com.zalnotix.module.user.R.string.funds_verify_now,
                    AccountNavigationTask(activity, 3),
                )
                EventTracker.trackEvent("authenPoaProcess", "show", "link", "openAccount")
            } else if (userProvider.isAgreementSigned) {
                // A signed agreement here means an address under review, and the body text depends
                // on isDeposit as in the other address prompts.
                showVerifyPrompt(
                    activity,
                    com.zalnotix.module.user.R.drawable.ic_clock,
                    com.zalnotix.module.user.R.string.address_verify_pending,
                    if (isDeposit) com.zalnotix.module.user.R.string.address_verify_pending_desc
                    else com.zalnotix.module.user.R.string.address_verify_pending_desc2,
                    com.zalnotix.module.user.R.string.btn_check_detail,
                    PostLoginAction(activity, 2),
                )
                EventTracker.trackEvent("authenPoaComplete", "show", "link", "openAccount")
            } else if (userProvider.isOfflineMode) {
                showVerifyPrompt(
                    activity,
                    com.zalnotix.module.user.R.drawable.ic_warning_orange,
                    com.zalnotix.module.user.R.string.address_verify_invalid,
                    if (isDeposit) com.zalnotix.module.user.R.string.address_verify_invalid_desc
                    else com.zalnotix.module.user.R.string.address_verify_invalid_desc2,
                    com.zalnotix.module.user.R.string.btn_verify_again,
                    app.popup.AuthenFailureAction(activity, 0),
                )
                EventTracker.trackEvent("authenPoaFailed", "show", "link", "openAccount")
            } else {
                // When none of the provider flags above decided the prompt, the outcome rests on
                // ProVerifyStatus.status. -1, 0 and 2 choose the failed, unverified and pending
                // document prompts, any other non-null value such as 1 opens the
                // account-restricted dialog, and null shows nothing.
                val ixrerexStatus = proVerifyStatus.status
                if (ixrerexStatus != null) {
                    when (ixrerexStatus) {
                        -1 -> showVerifyPrompt(
                            activity,
                            com.zalnotix.module.user.R.drawable.ic_warning_orange,
                            com.zalnotix.module.user.R.string.doc_fail_title,
                            if (isDeposit) com.zalnotix.module.user.R.string.doc_fail_prompt
                            else com.zalnotix.module.user.R.string.doc_fail_prompt_withdraw,
                            com.zalnotix.module.user.R.string.btn_verify_again,
                            callback,
                        )
                        0 -> showVerifyPrompt(
                            activity,
                            com.zalnotix.module.user.R.drawable.ic_certificate,
                            com.zalnotix.module.user.R.string.doc_unverify_title,
                            if (isDeposit) com.zalnotix.module.user.R.string.doc_unverify_prompt
                            else com.zalnotix.module.user.R.string.doc_unverify_prompt_withdraw,
                            com.zalnotix.module.user.R.string.funds_verify_now,
                            callback,
                        )
                        2 -> showVerifyPrompt(
                            activity,
                            com.zalnotix.module.user.R.drawable.ic_certificate,
                            com.zalnotix.module.user.R.string.doc_pending_title,
                            if (isDeposit) com.zalnotix.module.user.R.string.doc_pending_prompt
                            else com.zalnotix.module.user.R.string.doc_pending_prompt_withdraw,
                            com.zalnotix.module.user.R.string.btn_check_detail,
                            callback,
                        )
                        else -> app.action.DialogHelper.showAccountRestrictedDialog(activity)
                    }
                }
            }
        }
    }

    /**
     * Show duplicate account dialog (email or phone duplicate)
     */
    @JvmStatic
    fun showDuplicateAccountDialog(
        activity: MvpVBActivity<*, *, *>,
        isEmail: Boolean,
        callback: PositiveCallback?,
    ) {
        // Icon -1 and an empty body give a title-only dialog whose title depends on isEmail. The
        // callback is passed in the same last slot that showVerifyPrompt uses, here alongside the
        // go-to-login text, and the slot before it is null.
        DialogHelper.showCenterDoubleButtonDialog(
            activity, true, true, -1,
            activity.getString(
                if (isEmail) com.zalnotix.module.user.R.string.email_duplicate_prompt
                else com.zalnotix.module.user.R.string.number_duplicate_prompt
            ),
            "",
            activity.getString(com.zalnotix.module.user.R.string.back_to_register),
            activity.getString(com.zalnotix.module.user.R.string.go_to_login),
            null,
            callback,
        )
    }

    /**
     * Show registration verification code dialog
     */
    @JvmStatic
    fun showVerificationCodeRegisterDialog(
        activity: Activity,
        negativeCallback: NegativeCallback?,
        positiveCallback: PositiveCallback?,
    ) {
        // Full-screen bottom sheet for choosing how to receive a registration code. The SMS row is
        // wired to negativeCallback and the WhatsApp row to positiveCallback, and both listeners
        // also receive the dialog.
        val dialog = Dialog(activity, com.zalnotix.module.user.R.style.FullDialogStyle)
        val binding = DialogVerificationCodeRegisterBinding.inflate(LayoutInflater.from(activity), null, false)
        dialog.setContentView(binding.root)
        dialog.window?.let { window ->
            applyWindowLayout(window, Gravity.BOTTOM, dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window.setWindowAnimations(com.zalnotix.module.user.R.style.DialogBottomAnim)
        }
        // Back presses and touches outside the content both cancel this sheet.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        // The transparent placeholder and the close icon get listeners bound only to the dialog,
        // and neither callback is passed to them.
        binding.viewPlaceHolder.setOnClickListener(
            KeepTradeDialogClickListener(dialog, 6)
        )
        binding.ivClose.setOnClickListener(
            DialogCloseClickListener(dialog, 7)
        )
        binding.tvSms.setOnClickListener(
            app.action.DialogClickListener(dialog, negativeCallback, 4)
        )
        binding.tvWhatsApp.setOnClickListener(
            app.dialog.DialogConfirmClickListener(dialog, positiveCallback, 3)
        )

        if (!dialog.isShowing) dialog.show()
    }

    /**
     * Show verification prompt with double button
     */
    @JvmStatic
    fun showVerifyPrompt(
        activity: Activity?,
        @DrawableRes iconRes: Int,
        @StringRes titleRes: Int,
        @StringRes descRes: Int,
        @StringRes verifyTextRes: Int,
        callback: PositiveCallback?,
    ) {
        // Shared by both verify-prompt ladders and the pro prompt. A null activity is the only
        // reason it shows nothing, and the resource ids are resolved against that activity.
        if (activity == null) return
        // Both negative-side slots are null, so the prompt shows one button with verifyTextRes as
        // its text and callback as its action.
        DialogHelper.showCenterDoubleButtonDialog(
            activity, true, true,
            iconRes,
            activity.getString(titleRes),
            activity.getString(descRes),
            null,
            activity.getString(verifyTextRes),
            null,
            callback,
        )
    }

    /**
     * Show verification success dialog with actions
     */
    @JvmStatic
    fun showVerifiedSuccessDialog(
        activity: MvpVBActivity<*, *, *>?,
        title: String?,
        desc: String?,
        step1Title: String?,
        step2Title: String?,
        step2Desc: String?,
        positiveBtnText: String?,
        callback: PositiveCallback?,
    ) {
        // Full-screen success sheet. Title, steps, description and positive button come from the
        // caller, and each optional text view is hidden when its text is null or empty.
        if (activity == null) return
        val dialog = Dialog(activity, com.zalnotix.module.user.R.style.FullDialogStyle)
        val binding = DialogVerifiedSuccessActiviesBinding.inflate(LayoutInflater.from(activity), null, false)
        val idCardTv: TextView = binding.tvContent
        val step2DescTv: TextView = binding.tvStep2Desc
        val descTv: TextView = binding.tvDesc
        val placeHolder: View = binding.viewPlaceHolder
        val positiveBtn: TextView = binding.btnPositive
        val negativeBtn: TextView = binding.btnNegative
        val actionTv: TextView = binding.tvAction

        dialog.setContentView(binding.root)
        dialog.window?.let { window ->
            applyWindowLayout(window, Gravity.BOTTOM, dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window.setWindowAnimations(com.zalnotix.module.user.R.style.DialogBottomAnim)
        }
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        // The top placeholder is resized to the status bar height so the sheet's content begins
        // below the status bar.
        val placeHolderParams: ViewGroup.LayoutParams = placeHolder.layoutParams
        placeHolderParams.height = ViewUtils.getStatusBarHeight(activity)
        placeHolder.layoutParams = placeHolderParams

        placeHolder.setOnClickListener(
            DialogClickListener2(dialog, 5)
        )
        binding.ivClose.setOnClickListener(
            app.dialog.DialogClickListener(dialog, 8)
        )

        binding.tvTitle.text = title

        // The ID-card line replaces the two-step group only when UserManager.getInstance().isIdAndAddressVerified() is true and getFinancialLicense()
        // equals "FSCA", ignoring case. In every other case the steps are shown.
        val isFscaV05 = if (com.google.android.gms.internal.fido.UserManager.getInstance().isIdAndAddressVerified()) {
            val fidoClient = com.google.android.gms.internal.fido.UserManager.getInstance()
            !TextUtils.isEmpty("FSCA") && "FSCA".equals(fidoClient.getFinancialLicense(), ignoreCase = true)
        } else {
            false
        }
        // The ID-card line and the step group are exclusive. When isFscaV05 is true the line shows
        // id_card_verified and the steps are hidden, and otherwise the reverse.
        idCardTv.visibility = if (isFscaV05) View.VISIBLE else View.GONE
        binding.stepGroup.visibility = if (isFscaV05) View.GONE else View.VISIBLE
        if (isFscaV05) {
            idCardTv.text = activity.getString(com.zalnotix.module.user.R.string.id_card_verified)
        }

        // desc and step2Desc follow the same rule: a non-empty text makes the view visible, and
        // null or "" hides it so its space collapses.
        if (!TextUtils.isEmpty(desc)) {
            descTv.visibility = View.VISIBLE
            descTv.text = desc
        } else {
            descTv.visibility = View.GONE
        }

        // The step titles are set without a check, so a null title leaves its view empty rather
        // than hidden.
        binding.tvStep1Title.text = step1Title
        binding.tvStep2Title.text = step2Title
        if (!TextUtils.isEmpty(step2Desc)) {
            step2DescTv.text = step2Desc
            step2DescTv.visibility = View.VISIBLE
        } else {
            step2DescTv.visibility = View.GONE
        }

        if (!TextUtils.isEmpty("")) {
            actionTv.visibility = View.VISIBLE
            actionTv.text = ""
            actionTv.setOnClickListener(
                GptActionClickListener(14, dialog, activity)
            )
        } else {
            actionTv.visibility = View.GONE
        }

        if (!TextUtils.isEmpty("")) {
            negativeBtn.visibility = View.VISIBLE
            negativeBtn.text = ""
            negativeBtn.setOnClickListener(
                KeepTradeDialogClickListener(dialog, 5)
            )
        } else {
            negativeBtn.visibility = View.GONE
        }

        // The caller's callback is reachable only through the positive button, and a null or empty
        // positiveBtnText hides that button, leaving close, the placeholder and cancelling as the
        // only exits.
        if (!TextUtils.isEmpty(positiveBtnText)) {
            positiveBtn.visibility = View.VISIBLE
            positiveBtn.text = positiveBtnText
            positiveBtn.setOnClickListener(
                DialogButtonClickListener(dialog, callback, 2)
            )
        } else {
            positiveBtn.visibility = View.GONE
        }

        // The dismiss listener is attached before show, so it runs however the sheet closes:
        // button, close icon, placeholder, back press or outside touch.
        dialog.setOnDismissListener(
            DismissResetListener(0)
        )
        // AppState.isKycRequired is set to true only when the sheet is actually about to be shown:
        // not already showing and the activity still alive.
        if (!dialog.isShowing && ActivityStackManager.isActivityAlive(activity)) {
            AppState.isKycRequired = true
            dialog.show()
        }
    }

    /**
     * Withdraw counterpart of handleTradeErrorCode. It has the same callback and toast handling,
     * adds 20024 (which builds its text from info and the account currency), and hands 20020,
     * 20023 and 20022 to onAction through the dialog's button.
     */
    @JvmStatic
    fun handleWithdrawErrorCode(
        activity: Activity?,
        info: WithdrawLimitInfo?,
        code: Int,
        message: String?,
        onPass: Function0<Unit>,
        onRetry: Function0<Unit>,
        onAction: Function0<Unit>,
    ) {
        val emptyCurrency = ""
        when (code) {
            // 10042 and 10017 run onPass and 10025 runs onRetry. Each returns at once, so no
            // dialog or toast follows.
            10042, 10017 -> {
                onPass.invoke()
                return
            }
            10025 -> {
                onRetry.invoke()
                return
            }
        }
        if (code == 20012) {
            app.action.DialogHelper.showYearLimitDialog(activity)
            return
        }
        if (code == 20026) {
            app.action.DialogHelper.showAccountLockedDialog(activity)
            return
        }
        if (code == 20027) {
            app.action.DialogHelper.showFreezeDialog(activity, WebUrls.getOpenAccountUrl())
            return
        }
        // 20024 with a null info returns without any dialog or toast.
        if (code == 20024) {
            if (info != null) {
                val tradeProvider = ServiceLocator2.getInstance().tradeProvider
                // The currency falls back to "" when the trade provider, its balance info or the
                // currency code is null. The prompt then shows the amount without a currency.
                var currency: String? = emptyCurrency
                val balanceInfo: BalanceInfo? = tradeProvider?.getBalanceInfo()
                if (balanceInfo != null) {
                    val currencyCode = balanceInfo.currencyCode
                    if (currencyCode != null) {
                        currency = currencyCode
                    }
                }
                // The withdraw minimum is formatted with scale 2 before being inserted, and the
                // second argument is false.
                val minimumStr = NumberFormatter.formatWithScale(info.withdrawMinimum, false, 2)
                if (activity != null) {
                    // The format string receives the currency first and then the formatted
                    // minimum.
                    showSingleButtonDialog(
                        activity, R.drawable.ic_tip_blue_large,
                        activity.getString(R.string.text_hint),
                        String.format(activity.getString(R.string.unable_withdraw_prompt), currency, minimumStr),
                        activity.getString(R.string.contract_online_customer_service),
                        true,
                        AccountNavigationTask(activity, 1),
                    )
                }
            }
            return
        }
        if (code == 20020) {
            // onAction is wrapped as the dialog's PositiveCallback, so it runs only when the
            // dialog invokes that callback, not when the code arrives.
            val onDismissCallback = PositiveCallback { onAction() }
            if (activity != null) {
                showSingleButtonDialog(
                    activity, R.drawable.ic_tip_blue_large,
                    activity.getString(R.string.text_hint),
                    activity.getString(R.string.unverified_bank_account_prompt),
                    activity.getString(R.string.funds_verify_now),
                    true,
                    onDismissCallback,
                )
            }
            return
        }
        if (code == 20023) {
            val onDismissCallback2 = PositiveCallback { onAction() }
            if (activity != null) {
                showSingleButtonDialog(
                    activity, R.drawable.ic_tip_blue_large,
                    activity.getString(R.string.text_hint),
                    activity.getString(R.string.add_bank_account_prompt),
                    activity.getString(R.string.add_verify_now),
                    true,
                    onDismissCallback2,
                )
            }
            return
        }
        // 20022 reuses the unverified-bank-account text from 20020 but shows the receipt title and
        // certificate icon, and it also forwards the button to onAction.
        if (code == 20022) {
            val onDismissCallback3 = PositiveCallback { onAction() }
            if (activity != null) {
                showSingleButtonDialog(
                    activity, R.drawable.ic_certificate,
                    activity.getString(R.string.alert_verify_receipt),
                    activity.getString(R.string.unverified_bank_account_prompt),
                    activity.getString(R.string.funds_verify_now),
                    true,
                    onDismissCallback3,
                )
            }
            return
        }
        if (code == 20019) {
            if (activity != null) {
                showSingleButtonDialog(
                    activity, R.drawable.ic_tip_blue_large,
                    activity.getString(R.string.alert_pending_withdraw),
                    activity.getString(R.string.deposite_cancle_withdraw_tip),
                    activity.getString(R.string.btn_check_now),
                    false,
                    NavigateAction(activity, 0),
                )
            }
            return
        }
        // As in the trade handler, a message containing the exception text becomes an empty toast,
        // and any other message, null included, is passed to ToastUtils.show unchanged.
        if (!TextUtils.isEmpty(message) &&
            message!!.contains("java.lang.IllegalStateException")
        ) {
            ToastUtils.show("")
        } else {
            ToastUtils.show(message)
        }
    }

    /**
     * Show withdraw verification prompt based on authentication status
     */
    @JvmStatic
    fun showWithdrawVerifyPrompt(
        activity: Activity?,
        withdrawLimitInfo: WithdrawLimitInfo,
        eventListener: Function2<String, String, Unit>?,
        onResult: Function1<Any?, Unit>,
    ) {
        // Same ladder as showDepositVerifyPrompt, with the withdraw body texts (desc2). The
        // activity may be null here, and it is handed to ActivityStackManager.isActivityAlive as
        // is.
        if (!ActivityStackManager.isActivityAlive(activity)) return

        if (withdrawLimitInfo.isIdUnVerify) {
            showVerifyPrompt(
                activity,
                com.zalnotix.module.user.R.drawable.ic_certificate,
                com.zalnotix.module.user.R.string.identity_verification_title,
                com.zalnotix.module.user.R.string.account_verify_unverified_desc2,
                com.zalnotix.module.user.R.string.funds_verify_now,
                app.popup.AuthenProcessNotifier(eventListener, onResult, 0),
            )
            eventListener?.invoke("authenProcess", "show")
            return
        }

        if (withdrawLimitInfo.isIdPending) {
            // Checked before any address state while the ID is pending. A "BR" registration
            // country or a "CySEC" licence, matched ignoring case, always gets the pending-review
            // prompt.
            if ("BR".equals(com.google.android.gms.internal.fido.UserManager.getInstance().getRegisterCountryCode(), ignoreCase = true) ||
                "CySEC".equals(com.google.android.gms.internal.fido.UserManager.getInstance().getFinancialLicense(), ignoreCase = true)
            ) {
                showVerifyPrompt(
                    activity,
                    com.zalnotix.module.user.R.drawable.ic_clock,
                    com.zalnotix.module.user.R.string.account_verify_pending,
                    com.zalnotix.module.user.R.string.account_verify_pending_desc2,
                    com.zalnotix.module.user.R.string.btn_check_detail,
                    app.popup.AuthenCompleteNotifier(eventListener, onResult, 0),
                )
                eventListener?.invoke("autheninComplete", "show")
            } else if (withdrawLimitInfo.isAddressPending || withdrawLimitInfo.isAddressVerified) {
                showVerifyPrompt(
                    activity,
                    com.zalnotix.module.user.R.drawable.ic_clock,
                    com.zalnotix.module.user.R.string.account_verify_pending,
                    com.zalnotix.module.user.R.string.account_verify_pending_desc2,
                    com.zalnotix.module.user.R.string.btn_check_detail,
                    app.popup.AuthenResultNotifier(eventListener, onResult, 0),
                )
                eventListener?.invoke("autheninComplete", "show")
            } else if (withdrawLimitInfo.isAddressFailed) {
                showVerifyPrompt(
                    activity,
                    com.zalnotix.module.user.R.drawable.ic_map,
                    com.zalnotix.module.user.R.string.address_verification_title,
                    com.zalnotix.module.user.R.string.address_verify_unverified_desc2,
                    com.zalnotix.module.user.R.string.funds_verify_now,
                    app.popup.AuthenPoaProcessNotifier(eventListener, onResult, 0),
                )
                eventListener?.invoke("authenPoaProcess", "show")
            } else {
                showVerifyPrompt(
                    activity,
                    com.zalnotix.module.user.R.drawable.ic_map,
                    com.zalnotix.module.user.R.string.address_verify_unverified,
                    com.zalnotix.module.user.R.string.address_verify_unverified_desc2,
                    com.zalnotix.module.user.R.string.funds_verify_now,
                    app.popup.PoaProcessSuccessNotifier(eventListener, onResult, 0),
                )
                eventListener?.invoke("authenPoaProcess", "show")
            }
            return
        }

        // A failed ID shows the invalid prompt and reports "authenFailed". The address is not
        // looked at.
        if (withdrawLimitInfo.isIdFailed) {
            showVerifyPrompt(
                activity,
                com.zalnotix.module.user.R.drawable.ic_warning_orange,
                com.zalnotix.module.user.R.string.account_verify_invalid,
                com.zalnotix.module.user.R.string.account_verify_invalid_desc2,
                com.zalnotix.module.user.R.string.btn_verify_again,
                app.popup.AuthenFailedNotifier(eventListener, onResult, 0),
            )
            eventListener?.invoke("authenFailed", "show")
            return
        }

        // As on the deposit side, a verified ID with a verified address matches nothing, so
        // neither a prompt nor an event follows.
        if (withdrawLimitInfo.isIdVerified) {
            if (withdrawLimitInfo.isAddressUnVerify) {
                showVerifyPrompt(
                    activity,
                    com.zalnotix.module.user.R.drawable.ic_map,
                    com.zalnotix.module.user.R.string.address_verify_unverified,
                    com.zalnotix.module.user.R.string.address_verify_unverified_desc2,
                    com.zalnotix.module.user.R.string.funds_verify_now,
                    app.popup.AuthenProcessNotifier(eventListener, onResult, 1),
                )
                eventListener?.invoke("authenPoaProcess", "show")
            } else if (withdrawLimitInfo.isAddressPending) {
                showVerifyPrompt(
                    activity,
                    com.zalnotix.module.user.R.drawable.ic_clock,
                    com.zalnotix.module.user.R.string.address_verify_pending,
                    com.zalnotix.module.user.R.string.address_verify_pending_desc2,
                    com.zalnotix.module.user.R.string.btn_check_detail,
                    app.popup.AuthenCompleteNotifier(eventListener, onResult, 1),
                )
                eventListener?.invoke("authenPoaComplete", "show")
            } else if (withdrawLimitInfo.isAddressFailed) {
                showVerifyPrompt(
                    activity,
                    com.zalnotix.module.user.R.drawable.ic_warning_orange,
                    com.zalnotix.module.user.R.string.address_verify_invalid,
                    com.zalnotix.module.user.R.string.address_verify_invalid_desc2,
                    com.zalnotix.module.user.R.string.btn_verify_again,
                    app.popup.AuthenResultNotifier(eventListener, onResult, 1),
                )
                eventListener?.invoke("authenPoaFailed", "show")
            }
        }
    }

    /**
     * Callback interface for requesting verification code
     */
    interface CodeRequestCallback {
        /**
         * Checked first on every tap of the channel name. false shows the wait toast instead of
         * requesting.
         */
        fun canRequestCode(): Boolean
        /**
         * Called at most once per tap, either directly or after the WhatsApp confirmation.
         */
        fun requestCode()
        /**
         * true sends the request through the WhatsApp-installed check and the one-time
         * confirmation, and false requests at once.
         */
        fun isWhatsappChannel(): Boolean
    }

    /** What the "cannot use this verification method" sheet asks of its page. */
    interface VerifyCheckCallback {
        fun confirm()
        fun verifyOtherType()
        /**
         * Decides which other method is checked for binding: the phone in email mode and the email
         * otherwise.
         */
        fun isEmailMode(): Boolean
    }

    /**
     * The "cannot use this verification method" sheet: the positive button verifies with the other
     * bound method (or, when that one is not bound, goes to confirm, the online chat), contact-us
     * goes to confirm, the close icon and the placeholder dismiss it.
     */
    @JvmStatic
    fun showCannotVerifyDialog(activity: Activity, callback: VerifyCheckCallback) {
        // Binding is read once when the sheet opens, so binding a method while the sheet is open
        // does not change its buttons.
        val emailMode = callback.isEmailMode()
        val otherBound = if (emailMode) UserManager.getInstance().isPhoneBound() else UserManager.getInstance().isEmailBound()
        val dialog = Dialog(activity, R.style.AlertDialogStyle)
        val binding = com.zalnotix.module.user.databinding.DialogSwitchPhoneEmailVerifyBinding.inflate(LayoutInflater.from(activity), null, false)
        dialog.setContentView(binding.getRoot())
        // Only the sheet's own views close it.
        dialog.setCancelable(false)
        dialog.window?.let {
            DialogHelper.applyWindowLayout(it, Gravity.BOTTOM, dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setWindowAnimations(R.style.DialogBottomAnim)
        }
        // Contact-us is shown only when the other method is bound. When it is not, the positive
        // button already leads to confirm, so a second route there would be redundant.
        binding.tvContractUs.visibility = if (otherBound) View.VISIBLE else View.GONE
        // For example, email mode with the phone bound labels the button with the phone-code text,
        // while email mode without a phone labels it with the customer-service text.
        binding.tvPositive.text = activity.getString(
            when {
                !otherBound -> R.string.contract_online_customer_service
                emailMode -> R.string.mobile_phone_verification_code
                else -> R.string.email_verification_code
            }
        )
        binding.viewPlaceHolder.setOnClickListener { dialog.dismiss() }
        binding.ivClose.setOnClickListener { dialog.dismiss() }
        binding.tvPositive.setOnClickListener {
            // Every button dismisses before calling back, so the callback can open another dialog
            // without this sheet staying on top.
            dialog.dismiss()
            if (otherBound) callback.verifyOtherType() else callback.confirm()
        }
        binding.tvContractUs.setOnClickListener {
            dialog.dismiss()
            callback.confirm()
        }
        if (!dialog.isShowing) {
            dialog.show()
        }
    }
}
