package com.zalnotix.module.trade.gpt

import analytics.EventTracker
import android.widget.CompoundButton
import androidx.core.view.o_2
import com.ft.sdk.FTAutoTrack
import com.google.android.gms.internal.fido.c_2
import com.zalnotix.module.base.utils.ThemeUtils
import com.zalnotix.module.core.manager.CommonFlagManager
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.event.CodePriorityEvent
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.widgets.TradeListMenuPop
import com.zalnotix.module.user.R as UserR
import com.zalnotix.module.user.setting.SwitchThemeActivity
import com.zalnotix.module.user.setting.security.view.Security2FAActivity
import com.zalnotix.module.user.setting.security.view.Verify2FAActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import dialogs.ConfirmActionDispatcher
import app.util2.DialogUtils
import app.measurement.f0_2
import org.json.JSONObject
import utils.ActionDispatcher
import utils.DialogHelper
import app.util2.KeyValueStore
import app.util2.StringUtils

/**
 * Dispatcher for [CompoundButton.OnCheckedChangeListener] calls.
 */
class CheckedChangeDispatcher(
    /**
     * Receiver of the handled change: [GptResultDialog], [TradeListMenuPop],
     * [SwitchThemeActivity] or [Security2FAActivity]
     */
    private val target: Any,
    /**
     * Selects which receiver's handler runs
     */
    private val type: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(
        buttonView: CompoundButton?,
        isChecked: Boolean
    ) {
        // Types 0 to 3 name fixed receivers; any other value does nothing (the StrategyOrderView type
        // is in CheckedChangeDispatcherOtherCases.kt).
        // A target of the wrong class throws ClassCastException.
        when (type) {
            0 -> {
                val dialog = target as GptResultDialog
                FTAutoTrack.trackViewOnClick(buttonView)
                val resultId = dialog.infoId
                val binding = dialog.binding
                // -1 means there is no result. isPressed skips programmatic changes, such as the
                // reset below, so they do not re-enter this path.
                if (resultId != -1L && buttonView!!.isPressed) {
                    if (isChecked) {
                        // A cached translation is reused without a new request.
                        if (dialog.translatedData.isNotEmpty()) {
                            binding?.tvContent?.text = StringUtils.fromHtmlCompat(dialog.translatedData)
                            // This early return skips the final call, so the click is tracked here
                            // instead.
                            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
                            return
                        }
                        TradeDataManager.shareManager()
                        // Consent is stored under "agree_translate". Without it, a confirm dialog
                        // comes before any translation request.
                        if (KeyValueStore.getBooleanFlag("agree_translate", false)) {
                            dialog.loadTranslation()
                        } else {
                            val activity = dialog.activity
                            if (activity != null) {
                                DialogUtils.showConfirmDialog(
                                    activity,
                                    activity.getString(R.string.gpt_translate_declaimer_title),
                                    activity.getString(R.string.gpt_translate_declaimer_content),
                                    "",
                                    o_2(dialog, 9)
                                )
                            } else {
                                // With no activity to host the dialog, the switch is turned back
                                // off.
                                binding?.chbTranslate?.isChecked = false
                            }
                        }
                    } else {
                        // Unchecking always restores the original text.
                        binding?.tvContent?.text = StringUtils.fromHtmlCompat(dialog.data)
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
            }
            1 -> {
                val pop = target as TradeListMenuPop
                FTAutoTrack.trackViewOnClick(buttonView)
                CommonFlagManager.shareManager()
                // The value is read before the toggle. If it was false, true is stored and the
                // event reports "code_priority".
                val codePriority = CommonFlagManager.isCodePriority()
                CommonFlagManager.shareManager()
                KeyValueStore.putBoolean("is_code_priority", !codePriority, false)
                // Posted only after the store write.
                CodePriorityEvent.post()
                EventTracker.trackEvent(
                    "setting_tradelist",
                    "click",
                    label = if (!codePriority) "code_priority" else "name_priority",
                    source = f0_2.f(pop.source)
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
            }
            2 -> {
                val activity = target as SwitchThemeActivity
                FTAutoTrack.trackViewOnClick(buttonView)
                // Only user presses are tracked and change keep-screen-on. A failure while
                // tracking is swallowed, so the setting still applies.
                if (buttonView != null && buttonView.isPressed) {
                    try {
                        val json = JSONObject()
                        json.put("click_type", if (isChecked) "open" else "close")
                        EventTracker.sendEvent("KeepScreenOn", json)
                    } catch (e: Exception) {
                    }
                    ThemeUtils.switchKeepScreenOn(activity.window, isChecked)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
            }
            3 -> {
                val activity = target as Security2FAActivity
                FTAutoTrack.trackViewOnClick(buttonView)
                // The other-method switch is kept opposite to this one.
                activity.binding?.otherMethodSwitch?.setCheckedNoEvent(!isChecked)
                if (isChecked) {
                    val binding = activity.binding
                    // If email is already on, only an informational dialog with OK is shown.
                    if (binding != null && binding.emailSwitch.isChecked) {
                        val sms = activity.getString(UserR.string.confirm_2fa_change_sms)
                        val email = activity.getString(UserR.string.confirm_2fa_change_email)
                        DialogHelper.showDialog(
                            activity, true, false, -1,
                            String.format(activity.getString(UserR.string.confirm_2fa_change), sms, email),
                            "", null, activity.getString(UserR.string.ok), null, null
                        )
                    } else if (c_2.N().u()) {
                        EventTracker.trackEvent("2FAPhoneOpen", "show", "none", "none")
                        val message = activity.getString(UserR.string.confirm_2fa_phone)
                        val phone = c_2.N().j()
                        DialogHelper.showDialog(
                            activity, true, false, -1, message, phone,
                            activity.getString(UserR.string.all_cancel),
                            activity.getString(UserR.string.all_confirm), null, ActionDispatcher(activity, 10)
                        )
                    } else {
                        EventTracker.trackEvent("2FAPhoneVerify", "show", "app", "saveSettingPage")
                        val message = activity.getString(UserR.string.unverify_phone_desc)
                        DialogHelper.showDialog(
                            activity, true, false, -1, message, "",
                            activity.getString(UserR.string.all_cancel),
                            activity.getString(UserR.string.btn_to_verify), null, ConfirmActionDispatcher(activity, 16)
                        )
                    }
                } else {
                    // Turning the switch off launches verification in mode 1. Nothing happens if
                    // verifyLauncher is null.
                    activity.verifyLauncher?.launch(
                        Verify2FAActivity.startActivity(activity, 1, c_2.N().j(), true)
                    )
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
            }
        }
    }
}
