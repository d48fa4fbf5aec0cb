/*
 * On a true result, reports the palette and source page to analytics, refreshes the activity's
 * color icons and preference list, then asks the app provider to show its update dialog; a false
 * result does nothing.
 */
package com.zalnotix.module.trade.market.view

import com.zalnotix.module.core.provider.IAppProvider
import com.zalnotix.module.core.utils.ThemeColors
import analytics.EventTracker
import org.json.JSONObject
import locator.ServiceLocator2

class ColorChangeCallback(
    private val activity: QuotationSettingActivity,
    private val newColorMode: Int,
    private val colorAdapter: ColorPreferenceAdapter,
) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        if (result) {
            // Modes 1 and 2 get their own labels; any other value, including 0, is reported as
            // classic.
            val clickType = when (ThemeColors.defaultMode) {
                1 -> "vibrant"
                2 -> "vision_disorder"
                else -> "classic"
            }
            val sourcePage = if (activity.fromDetail) "detail" else "mine"
            // A failure while sending this event is swallowed, so the icon and list refresh below
            // still runs.
            try {
                val propsJson =
                    JSONObject().apply {
                        put(
                            "click_type",
                            clickType.ifEmpty { "none" }
                        )
                        put("source_page", sourcePage)
                    }
                EventTracker.sendEvent("ChangeColor", propsJson)
            } catch (e: Exception) { /* ignore */
            }

            // A nightMode of 0 is reported as greenup; every other value is reported as redup.
            val changeColorType = if (ThemeColors.nightMode == 0) "greenup" else "redup"
            EventTracker.trackColorPreference(changeColorType, clickType)

            activity.updateColorIcons(newColorMode)

            // The list is rebuilt only after the icons are updated.
            colorAdapter.setNewData(activity.buildColorPreferences())
            (ServiceLocator2.getInstance().appProvider).showUpdateDialogAt(activity, null)
        }
    }
}
