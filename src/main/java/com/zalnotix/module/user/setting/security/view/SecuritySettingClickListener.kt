/*
 * Handles clicks on the security settings screen, with the action chosen by the actionType given
 * at construction. Type 0 opens the bound-phone page when the session marks the mobile as
 * verified; otherwise it starts the verify flow with mode 2. Every other type records a
 * device-management entrance event and opens device management. Both paths act only when v0_2.p(v)
 * returns true.
 */
package com.zalnotix.module.user.setting.security.view

import android.view.View
import com.google.android.gms.internal.measurement.v0_2
import analytics.EventTracker
import com.zalnotix.module.user.info.verify.view.EmailPhoneBoundActivity
import user.UserSession
import app.authen.VerifyFlowNavigator

class SecuritySettingClickListener(
    val activity: SecuritySettingActivity,
    val actionType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        with(SecuritySettingActivity) {
            when (actionType) {
                // 手机号校验或绑定
                0 -> {
                    if (v0_2.p(v)) {
                        if (UserSession.getInstance().isMobileVerified) {
                            // The number is shown as "+", the calling code, a space and the
                            // number: code 62 and number 81234 give "+62 81234".
                            EmailPhoneBoundActivity.startActivity(
                                activity,
                                "phone",
                                "+${UserSession.getInstance().userInfo.countryCallingCode} ${
                                    UserSession.getInstance()
                                        .userInfo.mobileNumber
                                }",
                                true
                            )
                        } else {
                            VerifyFlowNavigator.startVerifyFlow(
                                2,
                                activity,
                                false
                            )
                        }
                    }
                }
                // 设备管理
                else -> {
                    if (v0_2.p(v)) {
                        EventTracker.trackDeviceManagement("entrance")
                        DeviceManageActivity.startActivity(activity)
                    }
                }
            }
        }
    }
}
