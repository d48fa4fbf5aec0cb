/*
 * Builds the rows shown for chart indicators, each a Triple of title, formatted latest value and
 * status code. calculate picks either eight oscillator rows or six moving-average rows. Each
 * private calculate method runs a DataHelper routine over the whole list and then reads fields
 * from the first entry, which is treated as the latest bar. Values pass through formatValue, which
 * uses an injected IIndexFormatter when one is set and otherwise rounds or uses ValueFormatter.
 * Status -10 marks a NaN value; the other codes follow the oversold-to-overbought comments, and
 * ATR alone uses 3 and 4.
 */
package com.github.jalvitra.klinechart

import com.github.jalvitra.klinechart.base.IIndexFormatter
import com.github.jalvitra.klinechart.formatter.ValueFormatter
import java.math.BigDecimal
import java.math.RoundingMode

object IndexDataHelper {

    /**
     * Shared by every caller of this singleton; it stays null until setIndexFormatter runs, and
     * nothing here sets it back to null.
     */
    private var mIndexFormatter: IIndexFormatter? = null
    private val indexFormatter: IIndexFormatter?
        get() = mIndexFormatter
    /**
     * Decimal places formatValue uses for MA, ATR, MACD and TRIX when no formatter is set; a
     * change affects all later calls.
     */
    var commonScale = 2

    /**
     * 计算atr值
     * first是标题，中间是实时的明细值，最后是状态值
     */
    private fun calculateATR(dataList: List<KLineEntity>): Triple<String, String, Int> {
        // ATR is computed twice, with 14 and then 13 periods. The copy is a new list holding the
        // same KLineEntity objects, so atr is saved in a local before the second run works on
        // those same entries.
        val nPeriod = 14
        val title = "ATR($nPeriod)"
        val copiedPeriodList = ArrayList<KLineEntity>(dataList)
        DataHelper.calculateAtr(dataList, 1, nPeriod)
        val atr = dataList.first().atr2
        DataHelper.calculateAtr(copiedPeriodList, 1, nPeriod - 1)
        val atrPre = copiedPeriodList.first().atr2

        // Status 3 means the 14-period value is below the 13-period one, 4 means above, and 0
        // means equal; for example, atr 1.20 against atrPre 1.25 gives 3.
        if (atr.isNaN()) return Triple(title, "--",
            -10) else return Triple(title, formatValue("ATR", atr), when {
            atr < atrPre -> {
                3
            }

            atr > atrPre -> {
                4
            }

            else -> {
                0
            }
        })
    }

    private fun calculateCCI(dataList: List<KLineEntity>): Triple<String, String, Int> {
        val nPeriod = 14
        val title = "CCI($nPeriod)"
        DataHelper.calculateCCI(dataList, nPeriod)
        val cci = dataList.first().cci
        if (cci.isNaN()) return Triple(title, "--", -10) else return Triple(title,
            formatValue("CCI", cci),
            when {
                // Bands meet at their edges like this: -200 gives -1, -100 and 100 give 0, and 200
                // gives 2; for example, cci 150 gives 1.
                cci < -200 -> { // 超卖
                    -2
                }

                cci >= -200 && cci < -100 -> { // 强卖
                    -1
                }

                cci >= -100 && cci <= 100 -> { // 中性
                    0
                }

                cci > 100 && cci < 200 -> { // 强买
                    1
                }

                cci >= 200 -> { // 超买
                    2
                }

                else -> {
                    0
                }
            }
        )
    }

    private fun calculateKDJ(dataList: List<KLineEntity>): Triple<String, String, Int> {
        val period1 = 9
        val period2 = 3
        val period3 = 3
        val title = "KDJ($period1,$period2,$period3)"
        DataHelper.calculateKDJ(dataList, period1, period2, period3)
        val bean = dataList.first()
        val k = bean.k
        val d = bean.d
        val j = bean.j
        // The extreme bands need all of k, d and j past 20 or 80 and are checked before the k - d
        // gap; only k is shown as the value. For example, k 50 and d 56 give a gap of -6 and
        // status -1, while k 50 and d 53 give 0.
        if (k.isNaN()) return Triple(title, "--", -10) else return Triple(title,
            formatValue("KDJ", k),
            when {
                (k < 20 && d < 20 && j < 20) -> { // 超卖
                    -2
                }

                (k > 80 && d > 80 && j > 80) -> { // 超买
                    2
                }

                k - d < -5 -> { // 卖
                    -1
                }

                k - d > 5 -> { // 买
                    1
                }

                else -> {
                    0
                }
            }
        )
    }

    /**
     * 计算ma值
     * first是标题，中间是实时的明细值，最后是状态值
     */
    private fun calculateMA(
        dataList: List<KLineEntity>, maDays: IntArray
    ): List<Triple<String, String, Int>> {
        val dataTriple = ArrayList<Triple<String, String, Int>>()
        // MA[index] matches maDays[index], so with days 5, 10, … the MA5 value is MA[0].
        DataHelper.calculateMA(dataList, maDays)
        val latestData = dataList.first()
        maDays.forEachIndexed { index, day ->
            val maVal = latestData.MA[index]
            val close = latestData.Close
            // A NaN average fails every comparison above, so it only reaches the isNaN branch and
            // gets -10; an average above close gives -1 and one below gives 1.
            val colorType = when {
                maVal > close -> {
                    -1
                }

                maVal == close -> {
                    0
                }

                maVal < close -> {
                    1
                }

                maVal.isNaN() -> {
                    -10
                }

                else -> {
                    0
                }
            }

            dataTriple.add(Triple("MA$day", formatValue("MA", maVal), colorType))
        }
        return dataTriple
    }

    private fun calculateMACD(dataList: List<KLineEntity>): Triple<String, String, Int> {
        val nShort = 12
        val nLong = 26
        val midPeriod = 9
        val title = "MACD($nShort,$nLong,$midPeriod)"

        // Status is 1 only when dif, dea and macd are all positive and -1 only when all are
        // negative; any mix or zero gives 0, for example dif 0.5 with dea -0.1.
        DataHelper.calculateMACD(dataList, nShort, nLong, midPeriod)
        val bean = dataList.first()
        val dif = bean.dif
        val dea = bean.dea
        val macd = bean.macd
        if (macd.isNaN()) return Triple(title, "--",
            -10) else return Triple(title, formatValue("MACD", macd), when {
            (dif < 0 && dea < 0 && macd < 0) -> {
                -1
            }

            (dif > 0 && dea > 0 && macd > 0) -> {
                1
            }

            else -> {
                0
            }
        })
    }

    private fun calculateRSI(dataList: List<KLineEntity>): Triple<String, String, Int> {
        val nPeriod = 14
        val title = "RSI($nPeriod)"

        DataHelper.calculateRSI(dataList, nPeriod)
        val bean = dataList.first()
        val rsi = bean.rsi1
        if (rsi.isNaN()) return Triple(title, "--", -10) else return Triple(title,
            formatValue("RSI", rsi),
            when {
                // Bands are half-open: 20 gives -1, 30 gives 0, 70 gives 1, and 80 up to 100 gives
                // 2; a value below 0 or above 100 falls to else and gets 0.
                rsi >= 0 && rsi < 20 -> {
                    -2
                }

                rsi >= 20 && rsi < 30 -> {
                    -1
                }

                rsi >= 30 && rsi < 70 -> {
                    0
                }

                rsi >= 70 && rsi < 80 -> {
                    1
                }

                rsi >= 80 && rsi <= 100 -> {
                    2
                }

                else -> {
                    0
                }
            })
    }

    /**
     * STOCHRSI：[14, 5, 3, RSI]
     */
    private fun calculateStochRSI(dataList: List<KLineEntity>): Triple<String, String, Int> {
        val period1 = 14
        val period2 = 5
        val period3 = 3
        val title = "StochRSI($period1)"
        // This reads the same k and d fields as calculateKDJ, right after its own DataHelper call,
        // so in calculate the KDJ row is built before this runs. It uses the KDJ bands but tests
        // only k and d, and the title shows only the first period.
        DataHelper.calculateStochRSI(dataList, period1, period2, period3)
        val bean = dataList.first()
        val k = bean.k
        val d = bean.d
        if (k.isNaN()) return Triple(title, "--", -10)
        else return Triple(title, formatValue("STOCHRSI", k),
            when {
                k < 20 && d < 20 -> {
                    -2
                }

                k > 80 && d > 80 -> {
                    2
                }

                k - d < -5 -> {
                    -1
                }

                k - d > 5 -> {
                    1
                }

                else -> {
                    0
                }
            })
    }

    /**
     * TRIX：[12, 20]
     */
    private fun calculateTRIX(dataList: List<KLineEntity>): Triple<String, String, Int> {
        val nPeriod = 12
        val maPeriod = 20
        val title = "TRIX($nPeriod,$maPeriod)"

        // trix is compared with trima, which is computed with maPeriod 20: above gives 1, below
        // gives -1, and equal gives 0.
        DataHelper.calculateTRIX(dataList, nPeriod, maPeriod)
        val bean = dataList.first()
        val trix = bean.trix
        val maTrix = bean.trima
        if (trix.isNaN()) return Triple(title, "--",
            -10) else return Triple(title, formatValue("TRIX", trix), when {
            trix > maTrix -> {
                1
            }

            trix < maTrix -> {
                -1
            }

            else -> {
                0
            }
        })
    }

    /**
     * W&R
     */
    private fun calculateWR(dataList: List<KLineEntity>): Triple<String, String, Int> {
        val nPeriod = 14
        val title = "WR"

        DataHelper.calculateWR(dataList, nPeriod)
        val bean = dataList.first()
        val r = bean.r
        if (r.isNaN()) return Triple(title, "--", -10) else return Triple(title,
            formatValue("WR", r),
            when {
                // The range is inclusive, so r 0 and r 20 both give 2. Up to 45 gives 1, up to 55
                // gives 0, up to 80 gives -1 and above 80 gives -2. A negative r falls to else and
                // gets 0. The title carries no period.
                r.toDouble() in 0.0..20.0 -> {
                    2
                }

                r > 20 && r <= 45 -> {
                    1
                }

                r > 45 && r <= 55 -> {
                    0
                }

                r > 55 && r <= 80 -> {
                    -1
                }

                r > 80 -> {
                    -2
                }

                else -> {
                    0
                }
            })
    }

    /**
     * NaN always renders as "--" before any formatter is asked; because of the !!, both formatters
     * must return a non-null string.
     */
    private fun formatValue(dataType: String, value: Float): String {
        if (value.isNaN()) {
            return "--"
        }
        val indexFormatter = indexFormatter
        if (indexFormatter != null) {
            return indexFormatter.format(dataType, value)!!
        } else {
            when (dataType) {
                "MA", "ATR", "MACD", "TRIX" -> {
                    // Building the BigDecimal from value.toString() keeps the float's short
                    // decimal form. For example, 1.235f becomes "1.235", and with commonScale 2
                    // and HALF_DOWN the tie rounds down to "1.23", while 1.236f gives "1.24".
                    return BigDecimal(
                        value.toString()
                    ).setScale(commonScale, RoundingMode.HALF_DOWN).toPlainString()
                }

                "KDJ", "RSI", "CCI", "WR", "STOCHRSI" -> {
                    // Oscillator types and unknown types both get a new ValueFormatter on each
                    // call.
                    return ValueFormatter().format(value)!!
                }

                else -> {
                    return ValueFormatter().format(value)!!
                }
            }
        }
    }

    /**
     * 子图指标形成一个Triple对象，装成一个List
     */
    fun calculate(
        dataList: List<KLineEntity>, isSubIndex: Boolean
    ): List<Triple<String, String, Int>> {
        // Sub-index rows come in this fixed order: MACD, RSI, KDJ, StochRSI, ATR, CCI, WR, TRIX.
        // Otherwise six MA rows come for 5, 10, 20, 30, 60 and 120. An empty dataList throws
        // NoSuchElementException from first() in whichever method runs first.
        val list = ArrayList<Triple<String, String, Int>>()
        if (isSubIndex) {
            list.add(calculateMACD(dataList))
            list.add(calculateRSI(dataList))
            list.add(calculateKDJ(dataList))
            list.add(calculateStochRSI(dataList))
            list.add(calculateATR(dataList))
            list.add(calculateCCI(dataList))
            list.add(calculateWR(dataList))
            list.add(calculateTRIX(dataList))
        } else {
            list.addAll(
                calculateMA(
                    dataList, intArrayOf(5, 10, 20, 30, 60, 120)
                )
            )
        }
        return list
    }

    /**
     * Replaces the shared formatter for every later formatValue call.
     */
    fun setIndexFormatter(indexFormatter: IIndexFormatter) {
        mIndexFormatter = indexFormatter
    }
}
