/*
 * A RelativeLayout with three notification channel entries: email, app push and SMS. Each entry
 * starts its own flow and logs a notify_setting_page event with the channel code 1, 2 or 3.
 * pushChecked and binding are Java fields for callers, and this class never reads pushChecked.
 */
package com.zalnotix.module.core.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.zalnotix.module.core.R
import com.zalnotix.module.core.databinding.WidgetPushChannelsBinding
import app.util.ActivityLauncher
import analytics.EventTracker
import locator.ServiceLocator2

class PushStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    
    @JvmField
    var pushChecked = false

    @JvmField
    val binding: WidgetPushChannelsBinding
    
    init {
        val view = View.inflate(context, R.layout.widget_push_channels, this)
        binding = WidgetPushChannelsBinding.bind(view)
        binding?.tvEmailVerify?.setOnClickListener {
            // The email channel needs a bound email; tracked like the app and SMS channels.
            ServiceLocator2.getInstance().userProvider.openEmailBindPage(context)
            EventTracker.trackActionEvent(48, "notify_setting_page", "open", "open_notify_email", "1", null, null)
        }
        binding?.tvPushVerify?.setOnClickListener {
            // The app channel opens the system notification settings for this app.
            ActivityLauncher.openNotificationSettings(context)
            EventTracker.trackActionEvent(48, "notify_setting_page", "open", "open_notify_app", "2", null, null)
        }
        // The SMS entry calls setPrivacyFlag with false instead of opening a page.
        binding?.tvPhoneVerify?.setOnClickListener {
            ServiceLocator2.getInstance().userProvider.setPrivacyFlag(context, false)
            EventTracker.trackActionEvent(48, "notify_setting_page", "open", "open_notify_sms", "3", null, null)
        }
    }

}
