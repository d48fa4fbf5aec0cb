/*
 * Fetches one indicator snapshot for a symbol, turns each technical indicator into a signed state
 * code, and hands a DetailIndexInfo to the view. Inside the Rx map step, the JSON array for the
 * symbol is read by fixed position, and each indicator becomes a triple of label, display text and
 * state code. generateIndexList appends a title row and then detail rows to one shared flat list
 * for each section, and returns up/middle/down tallies that are summed across the oscillator and
 * moving-average sections. asFloatOrNaN turns unreadable values into NaN, and each scoring helper
 * maps NaN to -10 instead of throwing.
 */
package com.zalnotix.module.trade.trade.presenter

import notice.BasePresenter
import mvp.RxSchedulers
import com.github.jalvitra.klinechart.KLineEntity
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.core.model.BasePageInfo
import com.zalnotix.module.trade.TradeApi
import com.zalnotix.module.trade.market.model.ChartInfo
import com.zalnotix.module.trade.trade.model.DetailIndexInfo
import com.zalnotix.module.trade.trade.model.IndexMultiItem
import com.zalnotix.module.trade.trade.model.IndexTitleInfo
import com.zalnotix.module.trade.trade.model.InstrumentIndexInfo
import network.ServiceFactory
import java.math.BigDecimal
import java.math.RoundingMode
import app.util.NumberFormatter
import chart.ChartEvent
import io.reactivex.Observer
import app.kline.ChartSettings
import io.reactivex.disposables.Disposable

class IndexInfoPresenter : BasePresenter() {

    /**
     * MACD(12,26,9): MACD, DIF, DEA
     * 0 MACD 无明显方向。
     * +1 “多头排列”。
     * -1 “空头排列”。
     */
    private fun calMACD(lastMacd: Float, lastDif: Float, lastDea: Float): Int {
        // Only MACD itself is checked for NaN; a NaN DIF or DEA makes every comparison false, so
        // the result falls through to 0.
        if (lastMacd.isNaN()) return -10
        if (lastDif < 0 && lastDea < 0 && lastMacd < 0) return -1
        if (lastDif > 0 && lastDea > 0 && lastMacd > 0) return 1
        return 0
    }

    /**
     *  超买超卖区域
     * 𝑅𝑆𝐼>70 表示超买，𝑅𝑆𝐼<20 表示超卖。
     * */

    private fun calRSI(outRsi: Float): Int {
        if (outRsi.isNaN()) return -10
        // Ranges are half-open, so 75 gives 1 and exactly 20 gives -1; a negative value or one of
        // 100 or more matches nothing and returns 0.
        if (outRsi >= 0 && outRsi < 20) return -2
        if (outRsi >= 20 && outRsi < 30) return -1
        if (outRsi >= 30 && outRsi < 70) return 0
        if (outRsi >= 70 && outRsi < 80) return 1
        if (outRsi >= 80 && outRsi < 100) return 2
        return 0
    }

    /**
     * +2 K、D、J>80：极强超买 > +1 K-D>5：偏多趋势 > -1 K-D<-5：偏空趋势 > -2 K、D、J<20：极强超卖
     */
    private fun calKDJ(kValue: Float, dValue: Float, jValue: Float): Int {
        if (kValue.isNaN()) return -10
        // The extremes are tested before the K−D spread, so K=85, D=82, J=90 gives 2 even though
        // K−D=3; K=50, D=40 gives a spread of 10 and so 1.
        if (kValue < 20 && dValue < 20 && jValue < 20) return -2
        if (kValue > 80 && dValue > 80 && jValue > 80) return 2
        val minus = kValue - dValue
        if (minus < -5) return -1
        // The range is inclusive, so a spread of exactly −5 or 5 counts as neutral.
        if (minus in -5f..5f) return 0
        if (minus > 5) return 1
        return 0
    }

    /**
     * K-D<-5->空头排列 -1
     */
    private fun calStochRSI(kValue: Float, dValue: Float): Int {
        // Uses the same scheme as calKDJ without J: both K and D must sit beyond 20 or 80 for ±2,
        // otherwise a K−D spread over 5 decides the sign.
        if (kValue.isNaN()) return -10
        if (kValue < 20 && dValue < 20) return -2
        if (kValue > 80 && dValue > 80) return 2
        val minus = kValue - dValue
        if (minus < -5) return -1
        if (minus in -5f..5f) return 0
        if (minus > 5) return 1
        return 0
    }

    /**
     * ATR 低于 ATR13 返回 3，高于返回 4。
     */
    private fun calATR(atr: Float, atr13: Float): Int {
        if (atr.isNaN()) return -10
        // An ATR equal to atr13, or a NaN atr13, leaves both comparisons false and returns 0;
        // codes 3 and 4 are not counted by getCountTriple.
        if (atr < atr13) {
            return 3
        } else if (atr > atr13) {
            return 4
        }
        return 0
    }

    /**
     * >=200：极度超买。
     * 100~200：上涨区。
     * -100~100：正常波动范围。
     * -200~-100：弱势区。
     * < -200：极度超卖。
     */
    private fun calCCI(cci: Float): Int {
        if (cci.isNaN()) return -10
        // Boundaries: exactly −200 gives −1, ±100 stays 0, exactly 200 gives 2.
        return when {
            cci < -200 -> -2
            cci >= -200 && cci < -100 -> -1
            cci >= -100 && cci <= 100 -> 0
            cci > 100 && cci < 200 -> 1
            cci >= 200 -> 2
            else -> 0
        }
    }

    /**
     * 0~20：2，20~45：上升趋势 1，45~55：0，55~80：下降趋势 -1，>80：-2
     */
    private fun calWR(wr: Float): Int {
        if (wr.isNaN()) return -10
        return when {
            // when takes the first matching branch, so shared bounds go to the earlier case: 20
            // gives 2, 45 gives 1, 55 gives 0, 80 gives −1; a negative WR reaches else and returns
            // 0.
            wr in 0.0..20.0 -> 2
            wr in 20.0..45.0 -> 1
            wr in 45.0..55.0 -> 0
            wr in 55.0..80.0 -> -1
            wr > 80.0 -> -2
            else -> 0
        }
    }

    /**
     * TRIX 高于 TRIMA 返回 1，低于返回 -1
     */
    private fun calTRIX(trix: Float, trima: Float): Int {
        if (trix.isNaN()) return -10
        return when {
            // Equal values, or a NaN trima, give 0.
            trix > trima -> 1
            trix < trima -> -1
            else -> 0
        }
    }

    /**
     * Turns JsonNull or a non-numeric element into NaN, so each cal* helper reports -10 instead of
     * the stream failing.
     */
    private fun JsonElement.asFloatOrNaN(): Float {
        // asFloat throws for arrays that don't hold exactly one element, for objects and for
        // non-numeric strings; the catch maps all of these to NaN.
        return try {
            when (this) {
                is JsonNull -> Float.NaN
                else -> asFloat
            }
        } catch (e: Exception) {
            Float.NaN
        }
    }

    override fun loadKLineData(symbol: String, klineType: ChartEvent, commonScale: Int) {
        // The boolean argument is the inverse of ChartSettings.klineDirection.
        ServiceFactory.INSTANCE.create(TradeApi::class.java).getVolatilityPageIndicator(symbol, klineType, !ChartSettings.klineDirection)
            .map { info: BaseInfo<BasePageInfo<JsonObject>> ->
                val multiIndexList = ArrayList<IndexMultiItem>()
                // The tallies start at zero, so a missing symbol or an empty result still emits a
                // DetailIndexInfo with zero counts and no rows.
                var upCount = 0
                var middleCount = 0
                var downCount = 0
                // The first result entry is an object keyed by symbol; if any link is missing or
                // is not an array, indexInfo is null and every section is skipped.
                val indexInfo = info.value?.resultList?.getOrNull(0)?.get(symbol) as? JsonArray
                if (indexInfo != null) {
                    // Array indicators are added only when enough slots exist; getOrNull returns a
                    // JsonNull slot as a non-null element, so such a slot passes the check, shows
                    // "--" and scores −10.
                    val indexList1 = mutableListOf<Triple<String, String, Int>>()
                    (getOrNull(indexInfo, 1) as? JsonArray)
                        ?.takeIf { it.size() > 2 && (0..2).all { i -> getOrNull(it, i) != null } }?.let { macd ->
                            indexList1.add(
                                Triple(
                                    "MACD(12,26,9)",
                                    getIndexString(macd[0]),
                                    calMACD(macd[0].asFloatOrNaN(), macd[1].asFloatOrNaN(), macd[2].asFloatOrNaN())
                                )
                            )
                        }
                    // A scalar indicator is added whenever position 2 exists, even if it holds
                    // JsonNull.
                    getOrNull(indexInfo, 2)?.let {
                        indexList1.add(
                            Triple(
                                "RSI(14)",
                                getIndexString(it),
                                calRSI(it.asFloatOrNaN())
                            )
                        )
                    }
                    (getOrNull(indexInfo, 3) as? JsonArray)
                        ?.takeIf { it.size() > 2 && (0..2).all { i -> getOrNull(it, i) != null } }?.let { kdj ->
                            indexList1.add(
                                Triple(
                                    "KDJ(9,3,3)",
                                    getIndexString(kdj[0]),
                                    calKDJ(kdj[0].asFloatOrNaN(), kdj[1].asFloatOrNaN(), kdj[2].asFloatOrNaN())
                                )
                            )
                        }
                    (getOrNull(indexInfo, 4) as? JsonArray)
                        ?.takeIf { it.size() > 1 && (0..1).all { i -> getOrNull(it, i) != null } }?.let { stoch ->
                            indexList1.add(
                                Triple(
                                    "StochRSI(14)",
                                    getIndexString(stoch[0]),
                                    calStochRSI(stoch[0].asFloatOrNaN(), stoch[1].asFloatOrNaN())
                                )
                            )
                        }
                    (getOrNull(indexInfo, 5) as? JsonArray)
                        ?.takeIf { it.size() > 1 && (0..1).all { i -> getOrNull(it, i) != null } }?.let { atr ->
                            indexList1.add(
                                Triple(
                                    "ATR(14)",
                                    getIndexString(atr[0], true, commonScale),
                                    calATR(atr[0].asFloatOrNaN(), atr[1].asFloatOrNaN())
                                )
                            )
                        }
                    // CCI and WR are formatted with two decimals, while ATR and TRIX pass
                    // commonScale with half-down rounding.
                    getOrNull(indexInfo, 6)?.let {
                        indexList1.add(
                            Triple(
                                "CCI(14)",
                                getIndexString(it),
                                calCCI(it.asFloatOrNaN())
                            )
                        )
                    }
                    getOrNull(indexInfo, 7)?.let {
                        indexList1.add(
                            Triple(
                                "WR",
                                getIndexString(it),
                                calWR(it.asFloatOrNaN())
                            )
                        )
                    }
                    (getOrNull(indexInfo, 8) as? JsonArray)
                        ?.takeIf { it.size() > 1 && (0..1).all { i -> getOrNull(it, i) != null } }?.let { trix ->
                            indexList1.add(
                                Triple(
                                    "TRIX(12,20)",
                                    getIndexString(trix[0], true, commonScale),
                                    calTRIX(trix[0].asFloatOrNaN(), trix[1].asFloatOrNaN())
                                )
                            )
                        }
                    // Section 0 gets a title row only when at least one oscillator was read.
                    if (indexList1.isNotEmpty()) {
                        val (up, middle, down) = generateIndexList(0, indexList1, multiIndexList)
                        upCount = up
                        middleCount = middle
                        downCount = down
                    }

                    val indexList2 = mutableListOf<Triple<String, String, Int>>()
                    // The moving-average section needs the MA array at position 0 and a close
                    // price at slot 1 of the candle array at position 10.
                    val ma = getOrNull(indexInfo, 0) as? JsonArray
                    val candle = getOrNull(indexInfo, 10) as? JsonArray
                    // A NaN close becomes null, which skips the whole MA section rather than
                    // scoring every MA as −10.
                    val close = candle?.let { getOrNull(it, 1)?.asFloatOrNaN()?.takeIf { c -> !c.isNaN() } }
                    if (ma != null && ma.size() > 0 && close != null) {
                        buildMA(indexList2, ma, close)
                        if (indexList2.isNotEmpty()) {
                            val (up, middle, down) = generateIndexList(1, indexList2, multiIndexList)
                            // The tallies from both sections are added together, so the totals
                            // cover indicators and moving averages alike.
                            upCount += up
                            middleCount += middle
                            downCount += down
                        }
                    }
                }
                DetailIndexInfo(
                    symbol,
                    upCount,
                    middleCount,
                    downCount,
                    "",
                    multiIndexList
                )
            }
            .compose(RxSchedulers.rxSchedulerHelper()).subscribe(object : Observer<DetailIndexInfo> {
                override fun onComplete() {

                }

                // Failures are only printed; the view gets no callback, so it keeps whatever it
                // last showed.
                override fun onError(e: Throwable) {
                    e.message
                    e.printStackTrace()
                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(data: DetailIndexInfo) {
                    // If no view is attached, the safe call drops the result.
                    mvpView?.showDetailInfo(data)
                }


            })
    }

    /**
     * Only an out-of-range index gives null; a JsonNull stored in the array is returned as is.
     */
    fun getOrNull(array: JsonArray, index: Int): JsonElement? {
        if (index in 0 until array.size()) {
            return array.get(index)
        }
        return null

    }

    private fun buildMA(
        maIndex: MutableList<Triple<String, String, Int>>,
        maArray: JsonArray,
        close: Float
    ) {
        // Labels follow position, and entries past the sixth get an empty label; every MA is
        // compared against the same close.
        maArray.withIndex().forEach { (index, value) ->
            val data = when (index) {
                0 -> Triple(
                    "MA5",
                    getIndexString(value),
                    calMA(value.asFloatOrNaN(), close)
                )

                1 -> Triple(
                    "MA10",
                    getIndexString(value),
                    calMA(value.asFloatOrNaN(), close)
                )

                2 -> Triple(
                    "MA20",
                    getIndexString(value),
                    calMA(value.asFloatOrNaN(), close)
                )

                3 -> Triple(
                    "MA30",
                    getIndexString(value),
                    calMA(value.asFloatOrNaN(), close)
                )

                4 -> Triple(
                    "MA60",
                    getIndexString(value),
                    calMA(value.asFloatOrNaN(), close)
                )

                5 -> Triple(
                    "MA120",
                    getIndexString(value),
                    calMA(value.asFloatOrNaN(), close)
                )

                else -> Triple("", getIndexString(value), calMA(value.asFloatOrNaN(), close))
            }
            maIndex.add(data)
        }
    }

    private fun calMA(ma: Float, close: Float): Int {
        // A NaN MA makes all three comparisons false, so only then is the isNaN branch reached.
        // Example: MA 101 with close 100 gives −1, because the price is under the average.
        return when {
            ma > close -> -1
            ma == close -> 0
            ma < close -> 1
            ma.isNaN() -> -10
            else -> 0
        }
    }

    private fun generateIndexList(
        listIndex: Int,  /* 0 指标 1 均线*/
        indexList: MutableList<Triple<String, String, Int>>,
        indexItemList: MutableList<IndexMultiItem>
    ): Triple<Int, Int, Int> {
        // Only states 1, 0 and −1 are tallied; for the states [1, 2, −1, −10, 0], the counts are
        // (1, 1, 1).
        val count = getCountTriple(indexList)
        val up = count.first
        val middle = count.second
        val down = count.third

        val titleItem = IndexMultiItem().apply {
            // The last flag is true only for the MA section (listIndex 1).
            titleInfo = IndexTitleInfo(
                listIndex,
                up.toString(),
                middle.toString(),
                down.toString(),
                listIndex != 0
            )
            // Type 1 marks a section title and type 2 marks a detail row in the flat adapter list.
            this.type = 1
        }
        indexItemList.add(titleItem)
        indexList.forEachIndexed { position, item ->
            val full = IndexMultiItem().apply {
                type = 2
                // The two flags mark the first and last row of the section; a section with one row
                // has both set.
                indexInfo = InstrumentIndexInfo(
                    item.first, item.second, item.third, position == 0,
                    position == indexList.size - 1
                )

            }
            indexItemList.add(full)
        }

        return Triple(up, middle, down)
    }

    /** 统计状态为 1、0、-1 的指标个数 */
    private fun getCountTriple(list: List<Triple<String, String, Int>>): Triple<Int, Int, Int> {
        var up = 0
        var middle = 0
        var down = 0
        for (item in list) {
            when (item.third) {
                1 -> up++
                0 -> middle++
                -1 -> down++
            }
        }
        return Triple(up, middle, down)
    }

    /** 指标值转字符串，JsonNull 或出错时返回 "--" */
    private fun getIndexString(jsonE: JsonElement, halfDown: Boolean? = false, scale: Int = 2): String {
        try {
            // JsonNull, or a value that asFloat can't read, falls through to "--".
            if (jsonE !is JsonNull) {
                val value = jsonE.asFloat
                if (halfDown == true) {
                    // The float's decimal text feeds BigDecimal, and HALF_DOWN rounds an exact tie
                    // down: 0.125 at scale 2 becomes 0.12.
                    val big = BigDecimal(value.toString()).setScale(scale, RoundingMode.HALF_DOWN)
                    return NumberFormatter.formatWithScale(big, false, 2)
                } else {
                    return NumberFormatter.formatFloatTwoDecimals(value)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "--"
    }

    /**
     * Copies each ChartInfo into a KLineEntity in the same order, writing datetime into both Date
     * and Timestamp.
     */
    private fun infoToKline(infos: List<ChartInfo>): List<KLineEntity> {
        val list = ArrayList<KLineEntity>()
        for (info in infos) {
            val entity = KLineEntity()
            entity.Close = info.close
            entity.Open = info.open
            entity.High = info.high
            entity.Low = info.low
            entity.Date = info.datetime
            entity.Timestamp = info.datetime
            list.add(entity)
        }
        return list
    }

}
