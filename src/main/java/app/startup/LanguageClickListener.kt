/*
 * Handles the confirm click of a language dialog. It always dismisses the dialog, but it logs the
 * change and opens the agreement dialog for the chosen language only when the shared confirmed
 * flag is set and an index was picked. The Ref holders are read at click time, so values written
 * to them after construction are the ones that count.
 */
package app.startup

import analytics.EventTracker
import android.app.Dialog
import android.view.View
import com.ft.sdk.FTAutoTrack
import com.zalnotix.app.splash.view.GuideActivity.LanguageSelection
import com.zalnotix.app.splash.view.GuideLoginCallback
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.user.setting.language.model.LanguageInfo
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import locator.ServiceLocator2
import org.json.JSONObject

/**
 * 多语言确认点击监听器
 */
class LanguageClickListener(
    private val dialog: Dialog,
    private val confirmed: Ref.BooleanRef,
    private val selectedIndex: Ref.IntRef,
    private val source: LanguageSelection,
    private val languages: ArrayList<LanguageInfo>
) : View.OnClickListener {

    override fun onClick(v: View?) {
        FTAutoTrack.trackViewOnClick(v)
        dialog.dismiss()
        if (confirmed.element) {
            val idx = selectedIndex.element
            // An index of -1 means no language was picked, so nothing beyond dismissal happens.
            if (idx > -1) {
                val lang = languages[idx].type

                // A failure while building or sending the event is swallowed, so the language
                // switch still proceeds.
                try {
                    val params = JSONObject()
                    // Joins the current and chosen type values, so A and B give A_B.
                    params.put(
                        "click_type",
                        source.language.type + "_" + lang.type
                    )
                    EventTracker.sendEvent(
                        "ChangeLanguage",
                        params
                    )
                } catch (_: Exception) {}

                val act = source.activity
                act.showLoading()

                val userService =
                    ServiceLocator2.getInstance().userProvider

                userService.showAgreementDialog(
                    act,
                    GuideLoginCallback(act),
                    lang
                )
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
