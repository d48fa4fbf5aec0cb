/*
 * Styles the login terms text and handles taps on it. Each tap is reported to two analytics
 * trackers, and when AppUtils reports a double click, Sensors analytics is initialized through the
 * app provider.
 */
package app.clicklisteners

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.ft.sdk.FTAutoTrack
import com.zalnotix.module.core.provider.IAppProvider
import com.zalnotix.module.user.R
import com.zalnotix.module.user.login.view.LoginFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.util.AppUtils
import locator.ServiceLocator2

class LoginTermsClickableSpan(
    val loginFragment: LoginFragment
) : ClickableSpan() {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        FTAutoTrack.trackViewOnClick(LoginTermsClickableSpan::class.java, view)
        // Initialization happens only on this branch; a single tap is only tracked.
        if (AppUtils.isDoubleClick(view)) {
            (ServiceLocator2.getInstance().appProvider).initSensorsData(loginFragment.context)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        // The fragment must be attached here, because a null context makes the !! throw while the
        // text is drawn.
        ds.color = ContextCompat.getColor(loginFragment.context!!, R.color.color_B1)
    }
}
