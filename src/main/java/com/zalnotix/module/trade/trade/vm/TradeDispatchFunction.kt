package com.zalnotix.module.trade.trade.vm

import android.widget.TextView
import androidx.navigation.AnimBuilder
import app.action.HostPinger
import app.config.NetworkConfig
import app.util.AppUtils
import app.util2.KeyValueStore
import com.ixrerex.core.cdn.CDNCache
import com.ixrerex.core.data.document.PhysicalDocumentType
import com.ixrerex.defaultui.IxrerexActivity
import com.zalnotix.module.base.ui.fragment.SimpleBottomSheetDialog
import com.zalnotix.module.core.model.PingNetEntity
import com.zalnotix.module.trade.dialog.StockFilterMultiItem
import com.zalnotix.module.trade.trade.model.InstrumentMapping
import java.io.File
import kotlinx.serialization.internal.o1_2
import kotlinx.serialization.internal.v1_2
import org.json.JSONObject
import schema.PolymorphicSchemaField
import schema.SchemaField
import types.ClassInfo
import wrappers.SchemaFieldWrappers

/**
 * Each instance runs one fixed branch chosen by i. p1 is cast to the type that branch needs, so a
 * wrong argument throws ClassCastException. Any i above 11 takes the last branch.
 */
class TradeDispatchFunction(val i: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when(i){
            // The type must equal "SHARE", ignoring case.
            0 -> (p1 as InstrumentMapping).type.equals("SHARE",true)

            1 -> Unit

            2 -> p1 is TextView

            3 -> (p1 as StockFilterMultiItem).itemType == 2

            4 -> {
                val entity = p1 as PingNetEntity
                if (entity.isSuccess) {
                    //校验通过，保存host
                    HostPinger.saveAvailableHost(entity)
                } else {
                    // After a failed ping, a stored host for the default domain is pinged again.
                    val host = KeyValueStore.getString(
                        NetworkConfig.defaultDomain()
                    )

                    // The key must exist and the stored host must be non-empty; otherwise the host
                    // list is refreshed instead.
                    if (KeyValueStore.containsKey(NetworkConfig.defaultDomain())
                        && host.length > 0
                    ) {
                        @Suppress("UNCHECKED_CAST")
                        HostPinger.pingHostEntry(host, com.ixrerex.defaultui.view.i_2(4) as (PingNetEntity) -> Unit)
                    } else {
                        //host不存在则刷新一次list
                        HostPinger.refreshHostList()
                    }
                }
                Unit
            }

            5 -> CDNCache.a(p1 as File)

            6 -> 50L

            7 -> PhysicalDocumentType.a(p1 as JSONObject)

            8 -> com.ixrerex.core.models.i_2.e(p1 as String)
            9 -> com.ixrerex.core.models.i_2.c(p1 as String)

            10 -> {
                val dialog = p1 as SimpleBottomSheetDialog
                // Throttled calls return without dismissing, so repeated taps inside the window do
                // nothing.
                if (AppUtils.isWithinInterval(300L)) {
                    return Unit
                }
                dialog.dismiss()
                Unit
            }

            11 -> IxrerexActivity.X2(p1 as AnimBuilder)

            else -> {
                // falls back to the built-in table, then to a polymorphic field for interfaces
                val type = p1 as ClassInfo
                var field: SchemaField? = o1_2.a((type as kotlin.jvm.internal.c_2).d())
                if (field == null) {
                    field = v1_2.a[type]
                }
                if (field == null) {
                    field = if (o1_2.c(type)) PolymorphicSchemaField(type) else null
                }
                // The result is null when no source yields a field; a field that is found is
                // always wrapped.
                if (field != null) SchemaFieldWrappers.wrap(field) else null
            }
        }
    }

}
