package chart

import androidx.annotation.StringRes
import com.zalnotix.mobile.R

/**
 * How the K-line chart draws prices; the ordinal is what is stored.
 */
enum class ChartType(@StringRes val resId: Int) {
    Candlesticks(R.string.chart_type_candlesticks),
    Line(R.string.chart_type_line),
    Lines(R.string.chart_type_lines);

    companion object {
        /** The type stored as [ordinal]; an unknown value gives [Candlesticks]. */
        @JvmStatic
        fun getType(ordinal: Int): ChartType = entries.getOrElse(ordinal) { Candlesticks }
    }
}
