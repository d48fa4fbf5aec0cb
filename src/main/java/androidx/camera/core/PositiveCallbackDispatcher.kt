/*
 * Bundles several dialog and Rx callbacks into one object whose two untyped fields are cast to
 * different types on each path. As a Consumer, it prunes the shared monitor cache after a deletion
 * response. As a dialog positive callback, it branches on kind to a login page, a web fragment's
 * settings page or the position close screen. Callers must pair each kind with fields of the types
 * that branch casts to, or the cast throws ClassCastException.
 */
package androidx.camera.core

import android.app.Activity

import androidx.fragment.app.FragmentActivity

import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.core.web.WebFragment
import com.zalnotix.module.trade.alert.model.MonitorInfo
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.view.PositionsCloseInfoActivity

import analytics.EventTracker
import trade.event.OrderEvent
import app.util.ActivityStackManager
import app.util.DialogHelper

import io.reactivex.functions.Consumer

// Holds two captured values shared by several callbacks; kind selects what onAction does.
class PositiveCallbackDispatcher(
    val kind: Int,
    val target: Any?,
    val extra: Any?,
) : DialogHelper.PositiveCallback,
        Consumer<Any?>
{
    // Removes the matching monitors of a symbol once the server confirms the deletion.
    constructor(symbol: String, id: String) : this(5, id, symbol)

    override fun accept(arg: Any?) {
        // These casts rely on the secondary constructor, which stores id in target and symbol in
        // extra.
        val symbol = extra as String
        val id = target as String
        // An unsuccessful response leaves the cache untouched.
        if ((arg as BaseInfo<*>).isSuccessful) {
            val monitorsBySymbol = TradeDataManager.shareManager().monitorsBySymbol
            if (monitorsBySymbol.containsKey(symbol)) {
                val monitorList = monitorsBySymbol.get(symbol) as List<MonitorInfo>?
                if (monitorList != null) {
                    // Ids are matched ignoring case, so "AB1" and "ab1" are both collected, and
                    // every match is removed, not only the first.
                    val filtered = monitorList.filterTo(ArrayList<MonitorInfo>()) {
                                id.equals(it.id, ignoreCase = true)
                            }
                    (monitorsBySymbol.get(symbol) as MutableList<MonitorInfo>?)?.let {
                        it.removeAll(filtered)
                        // An emptied entry is dropped, so containsKey turns false for that symbol.
                        // For example, deleting the only monitor of a symbol removes the symbol's
                        // key entirely.
                        if (it.size == 0) {
                            monitorsBySymbol.remove(symbol)
                        }
                    }
                }
            }
        }
    }

    // Kind 4 opens login, 8 opens settings, and every other kind opens the order close info.
    override fun onAction() {
        when (kind) {
            4 -> {
                val p = target as IUserProvider
                val context = extra as Activity
                EventTracker.trackOpenAccountModalBasic(
                    "tradeLimitByEmail", "verify", "none", "none"
                )
                p.openLoginPage(context)
            }
            8 -> handleJsAppLoad()
            else -> {
                val context = target as FragmentActivity
                val event = extra as OrderEvent
                // Other activities are finished before the new screen starts, with target serving
                // as the launching context.
                ActivityStackManager.getInstance().finishActivitiesExceptTrade()
                PositionsCloseInfoActivity.startActivity(context, event.orderId, event.symbol)
            }
        }
    }

    private fun handleJsAppLoad() {
        val wf = target as WebFragment
        val context = extra as FragmentActivity
        // The flag is cleared and the event tracked before the page opens.
        wf.reloadPending = false
        EventTracker.trackOpenAccountModalBasic("overtimeLogin", "open", "app", "login")
        // When userProvider is null no page opens, but the flag and the tracking call have already run.
        wf.userProvider?.openSettingsPage(context)
    }
}
