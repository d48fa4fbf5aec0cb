/*
 * Orders items by a field chosen by kind: price alerts by creation time, instrument mappings by
 * their first currencyPair entry, orders by parsed order time and Scopes by URI.
 */
package listener

import com.google.android.gms.common.api.Scope
import com.zalnotix.module.trade.alert.model.PriceAlertInfo
import com.zalnotix.module.trade.trade.model.InstrumentMapping
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo
import app.util.DateUtils

class SortComparator(
    @JvmField val kind: Int,
) : Comparator<Any> {
    override fun compare(alert1: Any, alert2: Any): Int {
        return when (kind) {
            // compareValues places a null creationDatetime before any non-null one.
            0 -> compareValues(
                (alert1 as PriceAlertInfo).creationDatetime,
                (alert2 as PriceAlertInfo).creationDatetime
            )

            // The first currencyPair entry is cast to String, so a non-String first entry throws
            // ClassCastException.
            1 -> compareValues(
                (alert1 as InstrumentMapping).currencyPair[0] as String,
                (alert2 as InstrumentMapping).currencyPair[0] as String
            )

            // 按下单时间倒序
            2 -> compareValues(
                DateUtils.parseIsoToMillis((alert2 as OrderDetailsInfo).orderInfo.orderDatetime),
                DateUtils.parseIsoToMillis((alert1 as OrderDetailsInfo).orderInfo.orderDatetime)
            )

            else -> {
                (alert1 as Scope).scopeUri.compareTo((alert2 as Scope).scopeUri)
            }
        }
    }
}
