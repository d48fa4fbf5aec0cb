/*
 * Implements several unrelated callbacks behind one (Any?) -> Any? type, so an instance acts as a
 * predicate, a handler or a value supplier depending on i: instrument and list item checks,
 * handling a host ping result, a constant, and dismissing a bottom sheet dialog.
 */
package com.zalnotix.module.trade.trade.vm

import android.widget.TextView
import app.action.HostPinger
import app.config.NetworkConfig
import app.util.AppUtils
import app.util.KeyValueStore
import com.zalnotix.module.base.ui.fragment.SimpleBottomSheetDialog
import com.zalnotix.module.core.model.PingNetEntity
import com.zalnotix.module.trade.dialog.StockFilterMultiItem
import com.zalnotix.module.trade.trade.model.InstrumentMapping

/**
 * Each instance runs one fixed branch chosen by i. p1 is cast to the type that branch needs, so a
 * wrong argument throws ClassCastException. Any other i gives Unit.
 */
class TradeDispatchFunction(val i: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when(i){
            // The comparison ignores case, so share or Share also give true.
            0 -> (p1 as InstrumentMapping).type.equals("SHARE",true)

            1 -> Unit

            2 -> p1 is TextView

            3 -> (p1 as StockFilterMultiItem).itemType == 2

            4 -> {
                val entity = p1 as PingNetEntity
                // On a failed ping, this pings again with the host stored under the default domain
                // key if there is one, and otherwise refreshes the host list.
                if (entity.isSuccess) {
                    //校验通过，保存host
                    HostPinger.saveAvailableHost(entity)
                } else {
                    val host = KeyValueStore.getString(
                        NetworkConfig.defaultDomain()
                    )

                    // Both checks must hold: the key has to exist and its stored string must be
                    // non-empty.
                    if (KeyValueStore.containsKey(NetworkConfig.defaultDomain())
                        && host.length > 0
                    ) {
                        @Suppress("UNCHECKED_CAST")
                        HostPinger.pingHostEntry(host, com.ixrerex.defaultui.view.DispatchingFunction(4) as (PingNetEntity) -> Unit)
                    } else {
                        //host不存在则刷新一次list
                        HostPinger.refreshHostList()
                    }
                }
                Unit
            }

            6 -> 50L

            10 -> {
                val dialog = p1 as SimpleBottomSheetDialog
                // When AppUtils.isWithinInterval(300L) is true, the dialog stays open and Unit is
                // returned early.
                if (AppUtils.isWithinInterval(300L)) {
                    return Unit
                }
                dialog.dismiss()
                Unit
            }

            else -> Unit
        }
    }

}
