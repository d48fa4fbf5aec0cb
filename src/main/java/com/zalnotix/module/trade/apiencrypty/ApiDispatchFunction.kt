/*
 * Runs one of several small single-argument functions chosen by dispatchId, so one class can serve
 * as many function values. Each branch casts p1 to the type it needs and throws ClassCastException
 * if given another type. Branches return Unit, a Boolean or a position, so callers must know which
 * id they hold.
 */
package com.zalnotix.module.trade.apiencrypty

import com.zalnotix.module.base.BaseApplication
import analytics.EventTracker
import android.view.View
import android.widget.TextView
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.net.exception.ThrowableMessages
import com.zalnotix.module.trade.R
import com.zalnotix.module.user.widgets.NpsView
import app.util.ToastUtils

// Several unrelated single-argument functions share this class; dispatchId selects the one to run
// (ids 2, 4, 5, 6, 10 and the old default: ApiDispatchFunctionOtherCases.kt; other ids return null)
class ApiDispatchFunction(val dispatchId: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (dispatchId) {
            // An errCode of -4 clears the shared SecurityState flag, replaces the message with the
            // localized retry text and logs a security event. This matches the -4 handling in
            // CreateOrderCoroutine.createOrder.
            0 -> { val baseInfo = p1 as BaseInfo<*>
                if (baseInfo.errCode == -4) {
                    // Writing only when the flag is still true gives the same end state as an
                    // unconditional write.
                    if (SecurityState.securityValid) SecurityState.securityValid = false
                    baseInfo.message = BaseApplication.instance.getString(R.string.load_failed_retry)
                    EventTracker.trackDataReview("security_exception", "security", "-4")
                }
                Unit }
            1 -> { val view = p1 as View
                view is TextView }
            3 -> { val throwable = p1 as Throwable
                ToastUtils.show(ThrowableMessages.getMessage(throwable))
                Unit }
            7 -> { p1 == null }
            // Accepts only the ASCII digits '0' to '9', not other Unicode digits.
            8 -> { val c = p1 as Char
                c in '0'..'9' }
            9 -> { val suggestion = p1 as NpsView.SuggestBean
                suggestion.position }
            else -> null
        }
    }
}
