/*
 * Runs one of four callback bodies from a single `Function1` class that holds two captured values,
 * chosen by `kind`. The bodies are an executed-order match, a one-second countdown tick, a
 * margin-level dialog launch, and recaptcha client setup. Any other kind reflectively inflates a
 * view binding. Only the countdown mutates shared state, through a `Ref.LongRef` that persists
 * between calls.
 */
package app.lambdas

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import analytics.EventTracker
import app.action.CaptchaManager
import app.dialog.DismissAction
import app.dialog.TradeDialogs
import order.OrderDirection
import order.OrderStatus
import com.google.android.recaptcha.RecaptchaTasksClient
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo
import com.zalnotix.module.trade.widgets.InstrumentStatusView
import kotlin.jvm.internal.Ref

/**
 * Shared single-argument callback holding two captured values; [kind] selects the callback body.
 */
class ReflectiveDispatcher(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> {
                val symbol = first as String
                val direction = second as OrderDirection
                (p0 as OrderDetailsInfo).orderInfo?.let {
                    // Symbol, EXECUTED status and direction must all match; a missing `orderInfo`
                    // yields false.
                    if (it.instrumentSymbol == symbol && it.status == OrderStatus.EXECUTED && it.type == direction) {
                        return@invoke true
                    }
                    return@invoke false
                } ?: false
            }
            1 -> {
                val closedSeconds = first as Ref.LongRef
                val widget = second as InstrumentStatusView
                // With 125 seconds left, the minutes are 2 and the seconds 5, so the label shows
                // "02:05".
                val minutes = closedSeconds.element / 60
                val seconds = closedSeconds.element % 60
                val binding = widget.binding
                binding?.let {
                    it.tvStatusTime.text = String.format(
                        widget.context.getString(R.string.open_count_down),
                        String.format("%02d", minutes) + ":" + String.format("%02d", seconds)
                    )
                }
                // The counter drops after drawing, so "00:00" is still shown. The next value, -1,
                // cancels the countdown.
                closedSeconds.element -= 1
                if (closedSeconds.element < 0) {
                    widget.cancelCountdown()
                }
                Unit
            }
            2 -> {
                val activity = first as Activity
                val dialog = second as Dialog
                EventTracker.trackEvent(
                    "margin_level",
                    "click",
                    "app",
                    "margin_level"
                )
                // The tracking event is sent before the dialog is shown.
                TradeDialogs.showMarginLevelDialog(activity, DismissAction(dialog, 1))
                Unit
            }
            3 -> {
                val action = first as String
                val status = second as String
                // The client is stored on `CaptchaManager` before the success event is reported.
                CaptchaManager.recaptchaClient = p0 as RecaptchaTasksClient
                CaptchaManager.reportEvent(action, status, "success", "success", "google", "init", true)
                Unit
            }
            else -> {
                // This branch catches every kind outside 0 to 3. `Boolean.TYPE` matches the
                // primitive boolean parameter, null is the receiver for a static call, and false
                // leaves the view unattached.
                val inflater = first as LayoutInflater
                val parent = second as ViewGroup
                // p0 is a generated ViewBinding class; call its static inflate(inflater, parent, attachToParent).
                (p0 as Class<*>).getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    java.lang.Boolean.TYPE,
                ).invoke(null, inflater, parent, false) as ViewBinding
            }
        }
    }
}
