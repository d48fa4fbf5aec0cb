/*
 * Handles clicks on the email or mobile verify screen by actionType. Type 0 hides the keyboard and
 * clears focus for the clicked view. Any other type, when v0_2.p(v) is true, shows either the
 * channel-choice dialog wired to VerifyTypeSwitchCallback or the help dialog. The WhatsApp toggle
 * from CountryConfigManager decides which dialog appears.
 */
package com.zalnotix.module.user.setting.security.view

import android.view.View
import com.google.android.gms.internal.measurement.v0_2
import com.zalnotix.module.user.utils.UserDialogUtils
import app.channel.CountryConfigManager

class VerifyEmailMobileClickListener(
    val activity: VerifyEmailMobileActivity,
    val actionType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        with(VerifyEmailMobileActivity) {
            when (actionType) {
                0 -> {
                    activity.hideKeyboardAndClearFocus(v)
                }
                else -> {
                    if (v0_2.p(v)) {
                        if (CountryConfigManager.getInstance().toggleInfo.isWhatsAppVerifyOpen) {
                            UserDialogUtils.showVerifyChannelDialog(
                                activity, activity.isWhatsAppMode,
                                VerifyEmailMobileActivity.VerifyTypeSwitchCallback(activity)
                            )
                        } else {
                            // The help dialog gets the activity's email mode, while the channel
                            // dialog above gets its WhatsApp mode.
                            UserDialogUtils.showVerifyHelpDialog(
                                activity, activity.isEmailMode,
                                false
                            )
                        }
                    }
                }
            }
        }
    }
}
