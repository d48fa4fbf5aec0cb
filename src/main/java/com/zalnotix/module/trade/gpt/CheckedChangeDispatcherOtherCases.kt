// Types of CheckedChangeDispatcher from another version that nothing constructs (types 0, GptResultDialog, 1, TradeListMenuPop, and 2, SwitchThemeActivity, are): type 3 names Security2FAActivity.binding.otherMethodSwitch/verifyLauncher, utils.DialogHelper, utils.ActionDispatcher and dialogs.ConfirmActionDispatcher, which exist nowhere in that form; the else type names com.zalnotix.module.trade.strategy.widget.StrategyOrderView, which exists nowhere; moved out unchanged so that CheckedChangeDispatcher compiles. Not built.
import com.google.android.gms.internal.fido.UserManager
import com.zalnotix.module.user.R as UserR
import com.zalnotix.module.user.setting.security.view.Security2FAActivity
import com.zalnotix.module.user.setting.security.view.Verify2FAActivity
import dialogs.ConfirmActionDispatcher
import utils.ActionDispatcher
import utils.DialogHelper
import com.zalnotix.module.trade.strategy.model.StrategyOrderSwitchType
import com.zalnotix.module.trade.strategy.widget.StrategyOrderView

            else -> {
                // In the fallback branch the target is a StrategyOrderView and the switch controls
                // its take-profit option; FTAutoTrack runs before the handling and
                // SensorsDataAutoTrackHelper after it, both with the same buttonView.
                val view = target as StrategyOrderView
                FTAutoTrack.trackViewOnClick(buttonView)
                // panelState is replaced by a copy with only takeProfitEnabled changed, and this
                // happens before updateView and onSwitchChanged, so both run with the new flag
                // already in place; onSwitchChanged then reports TAKE_PROFIT with the same
                // isChecked value.
                view.panelState = view.panelState.copy(takeProfitEnabled = isChecked)
                view.updateView()
                view.onSwitchChanged(StrategyOrderSwitchType.TAKE_PROFIT, isChecked)
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
            }

            3 -> {
                val activity = target as Security2FAActivity
                FTAutoTrack.trackViewOnClick(buttonView)
                // The other method's switch is set to the opposite of isChecked before any dialog
                // opens, so checking this switch shows the other one unchecked and unchecking it
                // shows the other one checked.
                activity.binding?.otherMethodSwitch?.setCheckedNoEvent(!isChecked)
                if (isChecked) {
                    val binding = activity.binding
                    // Turning on leads to one of three dialogs, checked in order: if email 2FA is
                    // already on, a notice with only an OK button and no actions; otherwise, if a
                    // phone is bound, a confirm dialog showing the masked number whose confirm
                    // runs ActionDispatcher kind 10; otherwise a prompt to verify the phone whose
                    // button runs ConfirmActionDispatcher kind 16. A null binding skips the email
                    // check.
                    if (binding != null && binding.emailSwitch.isChecked) {
                        val sms = activity.getString(UserR.string.confirm_2fa_change_sms)
                        val email = activity.getString(UserR.string.confirm_2fa_change_email)
                        // confirm_2fa_change is formatted with the SMS text as its first argument
                        // and the email text as its second.
                        DialogHelper.showDialog(
                            activity, true, false, -1,
                            String.format(activity.getString(UserR.string.confirm_2fa_change), sms, email),
                            "", null, activity.getString(UserR.string.ok), null, null
                        )
                    } else if (UserManager.getInstance().isPhoneBound()) {
                        EventTracker.trackEvent("2FAPhoneOpen", "show", "none", "none")
                        val message = activity.getString(UserR.string.confirm_2fa_phone)
                        val phone = UserManager.getInstance().getMaskedPhone()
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
                    // Turning off opens Verify2FAActivity through verifyLauncher with 1, the
                    // masked phone and true; if there is no launcher nothing opens, but the other
                    // switch has already been flipped.
                    activity.verifyLauncher?.launch(
                        Verify2FAActivity.startActivity(activity, 1, UserManager.getInstance().getMaskedPhone(), true)
                    )
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
            }
