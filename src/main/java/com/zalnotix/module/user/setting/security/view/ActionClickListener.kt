/*
 * One click listener serves several screens: the integer mode picks the branch, and the branch
 * decides what type target is cast to. A mode paired with the wrong target type fails the cast
 * with ClassCastException. Each branch reports the click to FTAutoTrack before its action and to
 * SensorsData after it. Mode 4 is the one exception, reading the view tag before the FTAutoTrack
 * call.
 */
package com.zalnotix.module.user.setting.security.view

import android.view.View
import app.util.AppUtils
import com.ft.sdk.FTAutoTrack
import com.zalnotix.module.base.utils.PreferenceUtils
import com.zalnotix.module.core.constants.RegisterType
import com.zalnotix.module.user.widgets.NpsView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.usercentrics.sdk.models.settings.PredefinedUIHtmlLinkType
import com.usercentrics.sdk.ui.components.cookie.UCCookiesView
import com.usercentrics.sdk.ui.firstLayer.h_2
import com.usercentrics.sdk.ui.secondLayer.component.header.UCSecondLayerHeader
import popup.LanguagePopupMenu
import login.LoginStateManager

/**
 * Expected target per mode: 0 VerifyPwdActivity, 1 NpsView, 2 UCCookiesView, 3 h_2, 4
 * LanguagePopupMenu, and any other value UCSecondLayerHeader.
 */
class ActionClickListener(private val target: Any, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {

        when (mode) {
            0 -> {

                FTAutoTrack.trackViewOnClick(v)
                // Navigation happens only when AppUtils.isDoubleClick(v) returns true; the two
                // tracking calls run either way.
                if (AppUtils.isDoubleClick(v)) {
                    LoginStateManager.getInstance().getRegisterType().let { type ->
                        LoginStateManager.getInstance().getUserName().let { userName ->
                            if (LoginStateManager.getInstance().isThirdPartyRegister(type)) {
                                // For third-party registrations a non-empty user name passes true
                                // and an empty one passes false; userName!! throws
                                // NullPointerException if getUserName returns null.
                                if (userName!!.isNotEmpty()) {
                                    VerifyEmailMobileActivity.startActivity((target as VerifyPwdActivity),
                                        true, isForgetPwd = true)
                                } else {
                                    VerifyEmailMobileActivity.startActivity((target as VerifyPwdActivity),
                                        false, isForgetPwd = true)
                                }
                            } else {
                                // Otherwise only REGISTER_EMAIL passes true and every other
                                // register type passes false; all four calls open the screen with
                                // isForgetPwd = true.
                                if (type == RegisterType.REGISTER_EMAIL) {
                                    VerifyEmailMobileActivity.startActivity((target as VerifyPwdActivity),
                                        true, isForgetPwd = true)
                                } else {
                                    VerifyEmailMobileActivity.startActivity((target as VerifyPwdActivity),
                                        false, isForgetPwd = true)
                                }
                            }
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            1 -> {
                FTAutoTrack.trackViewOnClick(v)
                // The flag under NpsView.neverShowLabel is stored as true before the view is
                // hidden; GONE also frees its layout space.
                PreferenceUtils.putBoolean(NpsView.neverShowLabel, true, true)
                (target as NpsView).visibility = View.GONE
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            2 -> {
                FTAutoTrack.trackViewOnClick(v)
                (target as UCCookiesView).b_4.onDismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            3 -> {
                FTAutoTrack.trackViewOnClick(v)
                (target as h_2).b(PredefinedUIHtmlLinkType.DENY_ALL_LINK)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            4 -> {
                (target as LanguagePopupMenu).run {
                    // The safe cast turns a missing or non-String tag into null, so the popup
                    // still closes but no item is reported.
                    val title = v.tag as? String
                    FTAutoTrack.trackViewOnClick(v)
                    popupWindow.dismiss()
                    // onItemSelected is nullable, so nothing is invoked when no listener has been
                    // set.
                    title?.let { onItemSelected?.invoke(it) }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            }
            else -> {
                FTAutoTrack.trackViewOnClick(v)
                (target as UCSecondLayerHeader).n.i()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }


}
