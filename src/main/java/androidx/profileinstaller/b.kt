/*
 * Packs a kind code, an int value and two untyped references into a Runnable. When run is called,
 * it casts the references according to kind and performs one of three tasks: a profile-installer
 * diagnostics call, a session-expired or account-switch dialog for an interceptor receiver, or a
 * week-calendar reset. The second constructor fixes kind at 2, which run handles in its else
 * branch.
 */
package androidx.profileinstaller

import android.content.Intent
import androidx.camera.camera2.internal.compat.workaround.a_2
import androidx.camera.core.impl.q_2
import app.util.ActivityStackManager
import com.zalnotix.module.core.R
import com.zalnotix.module.core.broadcastreceivers.InterceptorReceiver
import com.zalnotix.module.core.constants.PendingAction
import com.zalnotix.module.core.utils.CoreDialogs
import analytics.EventTracker
import com.zalnotix.module.core.widgets.OpenLiveDialog
import com.zalnotix.module.information.databinding.WidgetWeekCalendarBinding
import com.zalnotix.module.information.economics.widget.WeekCalendarView

// Runs one of several tasks, selected by kind.
class b : Runnable {
 /**
  * target and payload must have the types that the chosen kind casts them to; a mismatch throws
  * ClassCastException in run.
  */
 val target: Any?
 val payload: Any?
 val value: Int
 val kind: Int

 constructor(
  target: Any?,
  value: Int,
  kind: Int,
  payload: Any?
 ) {
  this.kind = kind
  this.target = target
  this.value = value
  this.payload = payload
 }

 /**
  * Fixes kind at 2, so run scrolls the binding's date list and selects pos in the view.
  */
 constructor(
  binding: WidgetWeekCalendarBinding,
  view: WeekCalendarView,
  pos: Int
 ) {
  kind = 2
  target = binding
  payload = view
  value = pos
 }

 override fun run() {
  when (kind) {
   0 -> {
    ProfileInstaller.b(
     target as ProfileInstaller.DiagnosticsCallback,
     value, payload
    )
   }

   1 -> {
    val interceptorReceiver = target as InterceptorReceiver
    val intent = payload as Intent
    val activity = ActivityStackManager.getInstance().topActivity
    // Values other than 0 and 1 do nothing for this kind.
    when (value) {
     // Value 0 is the session-expired case. Without a top activity, the receiver handles expiry
     // itself and run returns, so no dialog is shown and no event is tracked.
     0 -> {
      if (activity == null) {
       interceptorReceiver.handleSessionExpired(false)
       return
      }
      CoreDialogs.showAlertDialogWithListeners(
       activity,
       activity.getString(R.string.txt_session_expired),
       activity.getString(R.string.all_login),
       q_2(interceptorReceiver, 12),
       a_2(interceptorReceiver, 16)
      )
      EventTracker.trackEvent("overtimeLogin", "show", "none", "none")
     }

     // Value 1 clears isProcessing before anything else, so the flag is reset even when no
     // activity is available for the dialog.
     1 -> {
      interceptorReceiver.isProcessing = false
      // A missing switch_type extra counts as false and leads to GO_TO_SWITCH_DEMO.
      val switchType = intent.getBooleanExtra("switch_type", false)
      if (activity != null) {
       OpenLiveDialog(
        activity,
        if (switchType) PendingAction.GO_TO_SWITCH_REAL else PendingAction.GO_TO_SWITCH_DEMO
       ).show()
      }
     }
    }
   }

   else -> {
    val binding = target as WidgetWeekCalendarBinding
    val view = payload as WeekCalendarView
    val pos  = value
    // The date list returns to its first item before pos is selected in the view.
    binding.rlDateList.smoothScrollToPosition(0)
    view.selectPosition(pos)
   }
  }
 }
}
