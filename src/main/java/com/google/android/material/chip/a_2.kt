/*
 * Routes a checkbox or switch state change to one of several screens, picking the branch by a and
 * casting b to the type that branch expects. The branches update a disclaimer dialog, a like
 * toggle, a hot-search item, a mask view, a keep-screen-on setting and an email two-factor switch,
 * or forward to Chip.a. Every branch except 0 reports the click to the two auto-track helpers, one
 * before its own work and one after. A pairing of a and b that does not match throws
 * ClassCastException at the cast.
 */
package com.google.android.material.chip

import android.view.View
import android.widget.CompoundButton
import com.ft.sdk.FTAutoTrack
import app.util.DialogUtils
import com.zalnotix.module.base.utils.ThemeUtils
import analytics.EventTracker
import com.zalnotix.module.trade.R as TradeR
import com.zalnotix.module.trade.databinding.DialogBottomGptDisclaimerBinding
import com.zalnotix.module.trade.gpt.GptResultDialog
import com.zalnotix.module.trade.trade.view.ViewActionCallback
import com.zalnotix.module.trade.widgets.SearchItemHotView
import com.zalnotix.module.user.R as UserR
import com.zalnotix.module.user.databinding.ActSelectOpenLiveBinding
import com.zalnotix.module.user.login.view.SelectOpenLiveActivity
import com.zalnotix.module.user.setting.SwitchThemeActivity
import com.zalnotix.module.user.setting.security.view.Security2FAActivity
import com.zalnotix.module.user.setting.security.view.Security2FAResultCallback
import com.zalnotix.module.user.setting.security.view.Verify2FAActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import org.json.JSONObject
import user.UserSession

// a 决定 b 的类型以及勾选变化时的处理
class a_2(@JvmField val b: Any, @JvmField val a: Int) : CompoundButton.OnCheckedChangeListener {
  override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
    when (a) {
      // Branch 0 passes b, buttonView and isChecked to Chip.a and does no tracking.
      0 -> Chip.a(b as Chip, buttonView, isChecked)
      1 -> {
        val binding = b as DialogBottomGptDisclaimerBinding
        FTAutoTrack.trackViewOnClick(buttonView)
        // The confirm button is enabled only while the disclaimer box is checked.
        binding.btnConfirm.isEnabled = isChecked
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
      }
      2 -> {
        val dialog = b as GptResultDialog
        FTAutoTrack.trackViewOnClick(buttonView)
        val binding = dialog.binding
        // With a null dialog binding, only the tracking calls run.
        if (binding != null) {
          val ivLike = binding.ivLike
          // Checking hides the static icon, sets the selected image, shows animLike and calls f()
          // on it, then unchecks cbDislike so that a like clears a dislike. Unchecking shows the
          // icon again with the normal image.
          if (isChecked) {
            ivLike.visibility = View.GONE
            ivLike.setImageResource(TradeR.drawable.ic_like_select)
            val animLike = binding.animLike
            animLike.visibility = View.VISIBLE
            animLike.f()
            binding.cbDislike.isChecked = false
          } else {
            ivLike.visibility = View.VISIBLE
            ivLike.setImageResource(TradeR.drawable.ic_like_normal)
          }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
      }
      3 -> {
        val view = b as SearchItemHotView
        FTAutoTrack.trackViewOnClick(buttonView)
        // buttonView!! throws if the view is null; changes made while the button is not pressed
        // are not forwarded, and neither are changes when no listener is set.
        if (buttonView!!.isPressed) {
          val listener = view.checkedListener
          if (listener != null) {
            val symbol: String = view.symbol
            listener.onCheckedChanged(symbol, isChecked)
          }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
      }
      4 -> {
        val activity = b as SelectOpenLiveActivity
        FTAutoTrack.trackViewOnClick(buttonView)
        // maskView is visible while unchecked and gone while checked; a null binding skips this.
        val binding = activity.binding as ActSelectOpenLiveBinding?
        binding?.maskView?.visibility = if (!isChecked) View.VISIBLE else View.GONE
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
      }
      5 -> {
        val activity = b as SwitchThemeActivity
        FTAutoTrack.trackViewOnClick(buttonView)
        // Only pressed changes act here. A failure while building or sending the event is ignored,
        // so the keep-screen-on change below still runs.
        if (buttonView != null && buttonView.isPressed) {
          try {
            val properties = JSONObject()
            properties.put("click_type", if (isChecked) "open" else "close")
            EventTracker.sendEvent("KeepScreenOn", properties)
          } catch (e: Exception) {
          }
          ThemeUtils.switchKeepScreenOn(activity.window, isChecked)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
      }
      else -> {
        // Any a outside 0 to 5 lands here. switchEmail is set to the inverse of isChecked before
        // any dialog opens.
        val activity = b as Security2FAActivity
        FTAutoTrack.trackViewOnClick(buttonView)
        activity.binding?.switchEmail?.setCheckedNoEvent(!isChecked)
        if (isChecked) {
          val switchSms = activity.binding?.switchSms
          // When turning on, there are three outcomes. If switchSms is already checked, an OK-only
          // dialog fills the template with the email label, then the SMS label. Otherwise a
          // verified email gets a confirm dialog showing the getEncryptEmail value, with
          // Security2FAResultCallback on confirm. Otherwise a verify prompt opens, using
          // ViewActionCallback with 11.
          if (switchSms != null && switchSms.isChecked) {
            val wantEnableType: String = activity.getString(UserR.string.confirm_2fa_change_email)
            val currentEnableType: String = activity.getString(UserR.string.confirm_2fa_change_sms)
            val template: String = activity.getString(UserR.string.confirm_2fa_change)
            DialogUtils.showDialog(
              activity, true, false, -1,
              String.format(template, wantEnableType, currentEnableType), "", null,
              activity.getString(UserR.string.ok), null, null, null
            )
          } else if (UserSession.getInstance().isEmailVerified()) {
            EventTracker.trackEvent("2FAEmailOpen", "show", "none", "none")
            val title: String = activity.getString(UserR.string.confirm_2fa_email)
            val content: String = UserSession.getEncryptEmail(UserSession.getInstance().getEmail())
            val confirmListener = Security2FAResultCallback(activity)
            DialogUtils.showDialog(
              activity, true, false, -1, title, content,
              activity.getString(UserR.string.all_cancel), activity.getString(UserR.string.all_confirm),
              null, confirmListener, null
            )
          } else {
            EventTracker.trackEvent("2FAEmailVerify", "show", "app", "saveSettingPage")
            val title: String = activity.getString(UserR.string.unverify_email_desc)
            val verifyListener = ViewActionCallback(activity, 11)
            DialogUtils.showDialog(
              activity, true, false, -1, title, "",
              activity.getString(UserR.string.all_cancel), activity.getString(UserR.string.btn_to_verify),
              null, verifyListener, null
            )
          }
        } else {
          // Turning off launches Verify2FAActivity through verifyLauncher with 2, the
          // getEncryptEmail value and true; without a launcher, nothing happens beyond the
          // tracking calls.
          val launcher = activity.verifyLauncher
          if (launcher != null) {
            val email: String = UserSession.getEncryptEmail(UserSession.getInstance().getEmail())
            launcher.launch(Verify2FAActivity.startActivity(activity, 2, email, true))
          }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
      }
    }
  }
}
