// Cases 6 and 9 of app.security.listeners.ClickDispatcher from another version: nothing constructs them and they name what exists nowhere (ManualRegisterActivity.isInputValid/resumeCountdownOrRequest/retryCaptcha, app.util.DispatchCallback, a DialogUtils.showSimpleBottomSheet whose callback gets the sheet, as TradeDispatchFunction(10) expects); moved out unchanged so that ClickDispatcher compiles. Not built.
import app.channel.CountryConfigManager
import app.popup.VerifyDialogs
import app.util.DispatchCallback
import app.util.PackageUtils
import app.util.DialogUtils
import app.web.bridge.CallbackDispatcher
import analytics.EventTracker
import com.zalnotix.module.trade.trade.vm.TradeDispatchFunction
import com.zalnotix.module.user.login.view.ManualRegisterActivity
import com.zalnotix.module.user.widgets.MineNewComerActivityView
            /**
             * Case 6 handles the sign-up click of ManualRegisterActivity; isClickAllowed(3000L, v)
             * drops repeat clicks on v within 3000 ms, so nothing below runs for them.
             */
            6 -> {
                val activity = target as ManualRegisterActivity
                FTAutoTrack.trackViewOnClick(v)
                if (AppUtils.isClickAllowed(3000L, v)) {
                    com.google.android.gms.internal.fido.UserManager.getInstance()
                    // When isNetworkAvailable() is false, the click is tracked and the handler
                    // returns before the keyboard is hidden or any input is checked.
                    if (!com.google.android.gms.internal.fido.UserManager.isNetworkAvailable()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        return
                    }
                    // The keyboard is hidden before validation, so it also closes when
                    // isInputValid() fails and nothing else happens.
                    KeyboardUtils.hideKeyboard(activity)
                    if (activity.isInputValid()) {
                        val phoneRegister = activity.isPhoneRegister()
                        // Only the action label varies: "phone_register_signup" or
                        // "email_register_signup", chosen by isPhoneRegister(); every other
                        // argument is fixed.
                        EventTracker.trackActionEvent(32, "none", "none", if (phoneRegister) "phone_register_signup" else "email_register_signup", "none", "none", null)
                        if (!phoneRegister) activity.emailInput?.clearInputFocus()
                        // The branches run in order: phone sign-up is checked first, so
                        // needCaptcha only matters for email sign-up; an email sign-up without a
                        // captcha goes to the password page.
                        when {
                            phoneRegister -> {
                                // The verification-code dialog appears only when the guide toggle
                                // is on and the "com.whatsapp" package is installed; otherwise
                                // useWhatsapp is cleared and the countdown or request path runs.
                                if (CountryConfigManager.getInstance().toggleInfo.isWhatsAppGuideOpen() && PackageUtils.isPackageInstalled(activity, "com.whatsapp")) {
                                    VerifyDialogs.showVerificationCodeRegisterDialog(activity, CallbackDispatcher(activity, 13), DispatchCallback(activity, 14))
                                } else {
                                    activity.useWhatsapp = false
                                    ManualRegisterActivity.resumeCountdownOrRequest(activity)
                                }
                            }

                            activity.needCaptcha -> {
                                activity.useWhatsapp = false
                                ManualRegisterActivity.retryCaptcha(activity)
                            }

                            else -> {
                                activity.useWhatsapp = false
                                // With a null emailInput, orEmpty() passes "" as the email.
                                RegisterPwdActivity.startActivity(activity, activity.emailInput?.getInputEmail().orEmpty(), "")
                            }
                        }
                    }
                }
            }

            /**
             * Case 9 handles a tap on MineNewComerActivityView, which opens the welcome-gift
             * bottom sheet.
             */
            9 -> {
                val view = target as MineNewComerActivityView
                FTAutoTrack.trackViewOnClick(v)
                // isWithinInterval is not given v, so the 300 ms throttle is not tied to this view.
                if (AppUtils.isWithinInterval(300L)) {
                    // A tap inside the 300 ms interval is only tracked; no sheet opens.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                // The title, message and button text all come from the user module's strings, and
                // TradeDispatchFunction(10) is the sheet's callback.
                DialogUtils.showSimpleBottomSheet(view.context, view.context.getString(com.zalnotix.module.user.R.string.welcome_gift), view.context.getString(com.zalnotix.module.user.R.string.welcome_gift_require), view.context.getString(com.zalnotix.module.user.R.string.verify_ok_btn), TradeDispatchFunction(10))
            }

