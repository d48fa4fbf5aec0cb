/*
 * Routes check changes from switches on four screens through one listener, with type choosing
 * which owner mParent is cast to: the like toggle in the GPT result dialog, a SwitchMenuView, the
 * important-only filter on the economics page, and the email 2FA switch in security settings.
 * Every branch records the click with FTAutoTrack first and SensorsDataAutoTrackHelper last, even
 * when it returns early. A type outside 0 to 3 does nothing, and an mParent not matching the
 * type's expected class throws ClassCastException at the cast.
 */
package com.zalnotix.module.trade.gpt

import analytics.EventTracker
import android.view.View
import android.widget.CompoundButton
import app.dialog.MultiActionListener
import app.util.AppUtils
import app.util.DialogHelper
import app.util.KeyValueStore
import callback.dispatch.CallbackDispatcher
import com.ft.sdk.FTAutoTrack
import com.google.android.gms.internal.fido.UserManager
import com.zalnotix.module.information.economics.view.EconomicsFragment
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.widgets.SwitchMenuView
import com.zalnotix.module.user.R as UserR
import com.zalnotix.module.user.setting.security.view.Security2FAActivity
import com.zalnotix.module.user.setting.security.view.Verify2FAActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import org.json.JSONObject

// type selects which owner (and thus which switch) this listener handles
class SwitchCheckListener(val mParent: Any, val type: Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        when (type) {
            0 -> {
                val gptResultDialog = mParent as GptResultDialog
                FTAutoTrack.trackViewOnClick(compoundButton)
                gptResultDialog.binding?.apply {
                    val animLike = this.animLike
                    val ivLike = this.ivLike

                    // Checking hides the static icon and plays animLike in its place;
                    // GptResultAnimatorListener shows ivLike again when the animation ends,
                    // already set to the selected drawable here.
                    if (isChecked) {
                        ivLike.visibility = View.GONE
                        ivLike.setImageResource(R.drawable.ic_like_select)
                        animLike.visibility = View.VISIBLE
                        animLike.playAnimation()
                        // Clears the unlike checkbox so like and unlike are never both checked.
                        this.chbUnlike.isChecked = false
                    } else {
                        ivLike.visibility = View.VISIBLE
                        ivLike.setImageResource(R.drawable.ic_like_normal)
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton)
            }

            1 -> {
                val layout = mParent as SwitchMenuView
                FTAutoTrack.trackViewOnClick(compoundButton)
                // Mirrors the new state onto the menu's own switchBtn, then hands it to the menu's
                // listener; with a null binding or listener that part is skipped.
                layout.binding?.switchBtn?.isChecked = isChecked
                layout.listener?.onSwitchChanged(isChecked)
                SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton)
            }

            2 -> {
                val fragment = mParent as EconomicsFragment
                FTAutoTrack.trackViewOnClick(compoundButton)
                // When AppUtils.isWithinInterval(300) reports true, the change is dropped, though the
                // Sensors click is still recorded.
                if (AppUtils.isWithinInterval(300)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton)
                    return
                }

                // Changes made from code leave isPressed false and stop here, so only a user's
                // press changes the filter and reloads data.
                if (!compoundButton.isPressed) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton)
                    return
                }

                val selectedType = fragment.selectedType
                // The filter is applied only while the fragment shows the data or event list,
                // compared case-insensitively; on other types the change is tracked but not
                // stored.
                if (selectedType.equals("data", ignoreCase = true) || selectedType.equals("event", ignoreCase = true)) {
                    fragment.onlyImportant = isChecked
                    // Persists the choice under only_important, then restarts paging at page 1
                    // because the filtered list is loaded from scratch.
                    KeyValueStore.putBoolean("only_important", isChecked, false)
                    fragment.page = 1

                    fragment.loadData()
                    val switchType = if (isChecked) "open" else "close"
                    try {
                        val properties = JSONObject()
                        var clickType = "none"
                        // switchType is always open or close here, so clickType ends up equal to
                        // it; for example, a switch turned on sends click_type open. Any exception
                        // while building or sending the event is swallowed.
                        if (!(switchType.isEmpty() || switchType.isBlank() || switchType == "none")) {
                            clickType = switchType
                        }
                        properties.put("click_type", clickType)
                        EventTracker.sendEvent("ImportantSwitchClick", properties)
                    } catch (e: Exception) {
                    }

                }
                SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton)
            }

            3 -> {
                val security2FAActivity = mParent as Security2FAActivity
                FTAutoTrack.trackViewOnClick(compoundButton)
                // Sets emailSwitch to the inverse of isChecked without firing its listener, so it
                // keeps its former state until a dialog or the verification screen settles the
                // change.
                security2FAActivity.binding?.emailSwitch?.setCheckedNoEvent(!isChecked)
                if (isChecked) {
                    val bin= security2FAActivity.binding
                    // With the SMS switch already on, only an informational dialog with an OK
                    // button appears, and no action is attached to it.
                    if (bin!=null && bin!!.smsSwitch.isChecked) {
                        val format = String.format(
                            security2FAActivity.getString(UserR.string.confirm_2fa_change),
                            security2FAActivity.getString(UserR.string.confirm_2fa_change_email),
                            security2FAActivity.getString(UserR.string.confirm_2fa_change_sms)
                        )
                        DialogHelper.showCenterDoubleButtonDialog(
                            security2FAActivity, true, false, -1, format, "", null, security2FAActivity.getString(UserR.string.ok), null, null
                        )
                    } else if (UserManager.getInstance().isEmailBound()) {

                        EventTracker.trackEvent(
                            "2FAEmailOpen", "show", "none", "none"
                        )
                        DialogHelper.showCenterDoubleButtonDialog(
                            security2FAActivity,
                            true,
                            false,
                            -1,
                            security2FAActivity.getString(UserR.string.confirm_2fa_email),
                            UserManager.maskEmail(UserManager.getInstance().getEmail()),
                            security2FAActivity.getString(UserR.string.all_cancel),
                            security2FAActivity.getString(UserR.string.all_confirm),
                            null,
                            MultiActionListener(security2FAActivity, 17)
                        )
                    } else {

                        // Without a bound email the user is asked to verify one first, handled by
                        // CallbackDispatcher with code 16.
                        EventTracker.trackEvent(
                            "2FAEmailVerify", "show", "app", "saveSettingPage"
                        )
                        DialogHelper.showCenterDoubleButtonDialog(
                            security2FAActivity,
                            true,
                            false,
                            -1,
                            security2FAActivity.getString(UserR.string.unverify_email_desc),
                            "",
                            security2FAActivity.getString(UserR.string.all_cancel),
                            security2FAActivity.getString(UserR.string.btn_to_verify),
                            null,
                            CallbackDispatcher(security2FAActivity, 16)
                        )
                    }
                } else {
                    // Turning the switch off goes straight to Verify2FAActivity through
                    // resultLauncher; if the launcher is null nothing is launched.
                    security2FAActivity.resultLauncher?.launch(Verify2FAActivity.startActivity(security2FAActivity, 2, UserManager.maskEmail(UserManager.getInstance().getEmail()), true))
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton)
            }
        }
    }
}
