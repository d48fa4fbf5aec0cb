/*
 * Serves as one click listener for several unrelated views, where kind picks the branch and host,
 * target and data are cast to the types that branch expects. Kind 0 accepts a disclaimer only when
 * its checkbox is ticked. Kind 1 forwards to TestActivity.RouterAdapter. Kind 2 opens a popup
 * button's target and closes its dialog. Any other value toggles a watchlist item's selection.
 * Every branch except 1 reports the click to both tracking libraries.
 */
package app.dialog

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import app.util.KeyValueStore
import app.util.DialogHelper
import com.ft.sdk.FTAutoTrack
import com.zalnotix.app.main.view.MainActivity
import com.zalnotix.module.core.manager.PageRouteManager2
import com.zalnotix.module.core.popup.model.NewUserActivityInfo
import com.zalnotix.module.trade.databinding.DialogBottomGptDisclaimerBinding
import com.zalnotix.module.trade.search.model.WatchlistInfo
import com.zalnotix.module.trade.search.view.WatchlistAdapter
import com.zalnotix.module.user.mine.view.TestActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 多个点击事件共用的监听器，由 [kind] 决定处理哪一种点击
 */
class ClickHandler(
    val host: Any?,
    val kind: Int,
    val target: Any?,
    val data: Any?,
) : View.OnClickListener {

    /**
     * Builds the kind-2 handler, with the activity as host, the dialog as target and the list as
     * data, so content must hold a Button at index 1.
     */
    constructor(activity: MainActivity, content: List<*>, dialog: Dialog) : this(activity, 2, dialog, content)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // If a value has the wrong type, these casts throw ClassCastException when the
                // click happens.
                val binding = host as DialogBottomGptDisclaimerBinding
                val dialog = target as Dialog
                val callback = data as DialogHelper.PositiveCallback
                FTAutoTrack.trackViewOnClick(view)
                // While the box is unchecked, the dialog stays open and nothing is saved.
                if (!binding.chbDesc.isChecked) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                } else {
                    // Consent is saved before the dialog is dismissed and before the callback
                    // runs.
                    KeyValueStore.putBoolean("agree_gpt_disclaimer", true, false)
                    dialog.dismiss()
                    callback.onAction()
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            }
            1 -> TestActivity.RouterAdapter.onRouteClick(
                host as TestActivity.RouterAdapter,
                target as String,
                data as kotlin.jvm.internal.Ref.ObjectRef<String>,
                view
            )
            2 -> {
                val activity = host as MainActivity
                val content = data as List<*>
                val dialog = target as Dialog
                FTAutoTrack.trackViewOnClick(view)
                PageRouteManager2.instance.navigate(
                    activity,
                    (content[1] as NewUserActivityInfo.PopupConfig.Content.Button).action?.targetUrl
                )
                dialog.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            else -> {
                val adapter = host as WatchlistAdapter
                val icon = target as ImageView
                val info = data as WatchlistInfo
                FTAutoTrack.trackViewOnClick(view)
                // The new state is read from the icon and written to both the model and the icon.
                val checked = !icon.isSelected
                info.isChecked = checked
                icon.isSelected = checked
                // The listener only hears of the change when the adapter still finds the symbol.
                if (adapter.indexOfSymbol(info.symbol) != -1) {
                    adapter.dataChangedListener?.onEditModeChanged(checked)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }

}
