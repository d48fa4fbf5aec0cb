/*
 * Maps order trade points to candle indexes in two ways. resolveTradePoints works on per-day kline
 * data: it finds the day whose date matches each point, counts one-minute slots inside that day's
 * trade periods up to the point's time, and adds the slot counts of all earlier days in the list,
 * which gives an index across the concatenated days. merge instead parses a start time from each
 * entity's timestamp and takes the last start not later than the point. Points that match nothing
 * are dropped, so either result can be shorter than its input.
 */
package com.zalnotix.module.trade.trade.kChart

import app.util.DateUtils
import com.github.jalvitra.klinechart.KLineEntity
import com.zalnotix.module.trade.market.model.KLineInfo
import com.zalnotix.module.trade.trade.kChart.model.ResolvedOrderTradePoint
import com.zalnotix.module.trade.trade.vm.OrderTradePoint
import java.util.Date

fun resolveTradePoints(
    tradePoints: List<OrderTradePoint>,
    klineList: List<KLineInfo>
): List<ResolvedOrderTradePoint> {
    if (tradePoints.isEmpty() || klineList.isEmpty()) return emptyList()

    val result = mutableListOf<ResolvedOrderTradePoint>()

    // Formats epoch milliseconds with the separator-free date pattern and parses the result as an
    // Int. Any exception gives null: a null for a point skips that point, and a null for a day
    // makes it count as a non-matching day.
    fun timestampToDateInt(timestampMs: Long): Int? {
        return runCatching {
            val date = Date(timestampMs)
            DateUtils.formatDate(date, DateUtils.DatePattern.NO_SEPARATOR.text).toInt()
        }.getOrNull()
    }

    tradePoints.forEach { point ->
        var matchedIndex: Int? = null
        val ts = point.timestamp
        if (ts <= 0) return@forEach

        val tradeDateInt = timestampToDateInt(ts) ?: return@forEach

        // Running total of slots on the days before the matching one; it is added to the in-day
        // index so the result counts across every day in klineList order.
        var inDateIndexOffset = 0
        for (kline in klineList) {
            val klineDateInt = kline.tradeDate
            // tradeDate is either a yyyyMMdd number or epoch seconds
            val dateInt = when {
                klineDateInt <= 0 -> null
                klineDateInt in 19000101..29991231 -> klineDateInt
                else -> timestampToDateInt(klineDateInt * 1000L)
            }
            if (dateInt != null && dateInt == tradeDateInt) {
                val targetTimestamp = ts
                val items = kline.timeLineItemList ?: emptyList()

                val periods = kline.tradePeriods ?: emptyList()

                // A matching day with no items ends the search for this point with no result;
                // later days are not tried.
                if (items.isEmpty()) return@forEach

                var periodIdx = -1
                var curStart = 0L
                var curEnd = 0L
                var indexCounter = -1
                var lastMatch: Int? = null

                if(periods.isEmpty()){
                    // Without trade periods, the index is the last item whose time is at or before
                    // the point, or null if every item is later.
                    lastMatch  = items.indexOfLast {
                        it.time <= targetTimestamp
                    }.takeIf { it != -1 }
                }else{
                    for (item in items) {
                        val t = item.time
                        // Moves to the next period once an item passes the current period's end.
                        // Because curEnd starts at 0, the first item with a positive time loads
                        // period 0.
                        if (t > curEnd) {
                            periodIdx++
                            val p = periods.getOrNull(periodIdx)
                            if (p != null) {
                                curStart = p.startTime
                                curEnd = p.endTime
                            }
                        }
                        if (t < curStart) continue

                        // one index per minute slot up to this item
                        while (t >= curStart) {
                            indexCounter++
                            curStart += 60_000L
                            // Every slot added while handling an item that is not later than the
                            // point becomes the match. With a period starting 09:30 and items at
                            // 09:30 and 09:32 (slots 0, then 1 and 2), a point at 09:31:30
                            // resolves to 0.
                            if (t <= targetTimestamp) {
                                lastMatch = indexCounter
                            }
                        }
                    }
                }

                if (lastMatch != null) {
                    matchedIndex = inDateIndexOffset + lastMatch
                }
                // Only the first day with the same date is used; later days are not examined.
                break
            } else {
                val items = kline.timeLineItemList ?: emptyList()
                val periods = kline.tradePeriods ?: emptyList()

                var periodIdx = -1
                var curStart = 0L
                var curEnd = 0L
                var pos = 0

                // Non-matching days use the same slot walk, so their offsets agree with the in-day
                // indexes. Without items or without periods, a day counts one slot per item.
                if (items.isNotEmpty() && periods.isNotEmpty()) {
                    for (item in items) {
                        val t = item.time
                        if (t > curEnd) {
                            periodIdx++
                            val p = periods.getOrNull(periodIdx)
                            if (p != null) {
                                curStart = p.startTime
                                curEnd = p.endTime
                            }
                        }
                        if (t < curStart) continue

                        while (t >= curStart) {
                            pos++
                            curStart += 60_000L
                        }
                    }
                } else {
                    pos = items.size
                }

                val candidateCount = pos
                inDateIndexOffset += candidateCount
            }
        }

        // A point with no match is left out of the result, for example when its date is absent or
        // no item is at or before its time.
        matchedIndex?.let {
            result.add(ResolvedOrderTradePoint(point, it))
        }
    }

    return result
}

/**
 * Places each trade point on the candle whose period holds it: the last candle that starts at or
 * before the point's time (candle starts are the entities' ISO Timestamp). Points without a time
 * or before the first candle are left out.
 */
fun List<OrderTradePoint>.merge(kLineEntities: List<KLineEntity>): List<ResolvedOrderTradePoint> {
    if (isEmpty() || kLineEntities.isEmpty()) return emptyList()
    val starts = kLineEntities.map { DateUtils.parseIsoToMillis(it.Timestamp) }
    return mapNotNull { point ->
        if (point.timestamp <= 0) return@mapNotNull null
        // Picks the highest index whose start is positive and not after the point. Starts of 0 or
        // less never match.
        val index = starts.indexOfLast { it in 1..point.timestamp }
        if (index < 0) null else ResolvedOrderTradePoint(point, index)
    }
}
