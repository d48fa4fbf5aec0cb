/*
 * Routes a checkbox or switch change to one of three receivers, chosen by the type code fixed at
 * construction: a GPT result dialog's translation toggle, a trade list menu's code-versus-name
 * priority toggle, or a theme settings screen's keep-screen-on switch. Each branch casts the
 * stored target, records the click with FTAutoTrack first and with Sensors Data last, and does its
 * work in between. The translation branch reads and writes the dialog's state: its result id, its
 * original and translated text and its binding. It can also open a disclaimer, whose callback
 * dispatcher is given the same dialog.
 */
package com.zalnotix.module.trade.gpt

import analytics.EventTracker
import android.widget.CompoundButton
import androidx.core.view.DialogCallbackDispatcher
import com.ft.sdk.FTAutoTrack
import com.zalnotix.module.base.utils.ThemeUtils
import com.zalnotix.module.core.manager.CommonFlagManager
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.event.CodePriorityEvent
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.widgets.TradeListMenuPop
import com.zalnotix.module.user.setting.SwitchThemeActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.measurement.f0_2
import org.json.JSONObject
import app.action.DialogHelper
import app.util.KeyValueStore
import app.util.StringUtils

/**
 * Dispatcher for [CompoundButton.OnCheckedChangeListener] calls.
 */
class CheckedChangeDispatcher(
    /**
     * Receiver of the handled change: [GptResultDialog], [TradeListMenuPop] or
     * [SwitchThemeActivity]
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
        // Types 0 to 2 name fixed receivers; any other value does nothing (the Security2FAActivity
        // and StrategyOrderView types are in CheckedChangeDispatcherOtherCases.kt).
        // A target of the wrong class throws ClassCastException.
        when (type) {
            0 -> {
                val dialog = target as GptResultDialog
                FTAutoTrack.trackViewOnClick(buttonView)
                val resultId = dialog.infoId
                val binding = dialog.binding
                // Only a real result id (not -1) and a user press are acted on, so a programmatic
                // isChecked change, such as the reset below, never starts a translation.
                // buttonView is assumed non-null here and a null would throw.
                if (resultId != -1L && buttonView!!.isPressed) {
                    if (isChecked) {
                        // A translation already cached on the dialog is shown at once, and the
                        // branch returns early after still logging the Sensors click.
                        if (dialog.translatedData.isNotEmpty()) {
                            binding?.tvContent?.text = StringUtils.fromHtmlCompat(dialog.translatedData)
                            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
                            return
                        }
                        TradeDataManager.shareManager()
                        // Translation loads straight away only once the agree_translate flag is
                        // set. Otherwise the disclaimer is shown first, and its action goes to
                        // DialogCallbackDispatcher with type 9 on this dialog.
                        if (KeyValueStore.getBooleanFlag("agree_translate", false)) {
                            dialog.loadTranslation()
                        } else {
                            val activity = dialog.activity
                            if (activity != null) {
                                DialogHelper.showBottomTipDialogWithAction(
                                    activity,
                                    activity.getString(R.string.gpt_translate_declaimer_title),
                                    activity.getString(R.string.gpt_translate_declaimer_content),
                                    "",
                                    DialogCallbackDispatcher(dialog, 9)
                                )
                            } else {
                                // With no host activity the disclaimer cannot be shown, so the box
                                // is unchecked again; that change is not a press, so the guard
                                // above ignores the callback it fires.
                                binding?.chbTranslate?.isChecked = false
                            }
                        }
                    } else {
                        // Unchecking restores the original, untranslated content.
                        binding?.tvContent?.text = StringUtils.fromHtmlCompat(dialog.data)
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
            }
            1 -> {
                val pop = target as TradeListMenuPop
                FTAutoTrack.trackViewOnClick(buttonView)
                // Flips the stored is_code_priority flag: if code priority was true before the
                // click, false is written, and the reverse.
                CommonFlagManager.shareManager()
                val codePriority = CommonFlagManager.isCodePriority()
                CommonFlagManager.shareManager()
                KeyValueStore.putBoolean("is_code_priority", !codePriority, false)
                CodePriorityEvent.post()
                // The label names the new state; for example, code priority false before the click
                // gives the label code_priority.
                EventTracker.trackEvent(
                    "setting_tradelist",
                    "click",
                    label = if (!codePriority) "code_priority" else "name_priority",
                    source = f0_2.toTrackingTabName(pop.source)
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
            }
            2 -> {
                val activity = target as SwitchThemeActivity
                FTAutoTrack.trackViewOnClick(buttonView)
                // Only user presses log and apply the change. The JSON event is best effort and
                // any exception from it is swallowed, so the window's keep-screen-on state is
                // still switched.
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
        }
    }
}
