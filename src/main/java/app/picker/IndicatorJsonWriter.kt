/*
 * Appends chart indicator settings, read from KLineChartManager.instantiate(), to a JSONArray as
 * one JSON object per indicator or per selected line. Each method reads either a comma-separated
 * integer string or a list of configs. It returns without adding anything when too few values
 * exist. Otherwise it builds each entry as JSON text, which JSONObject parses before the entry is
 * put. The methods share no state, so the order in which callers invoke them is the order of
 * entries in the array.
 */
package app.picker

import app.util.ViewUtils
import com.github.jalvitra.klinechart.KLineChartManager
import org.json.JSONArray
import org.json.JSONObject

object IndicatorJsonWriter {
    @JvmStatic
    fun addBollingerConfig(array: JSONArray) {
        // A non-numeric part of the settings string makes toInt throw NumberFormatException before
        // the size check is reached.
        val colors = KLineChartManager.instantiate().colorFactory.bollFactor
        val values = KLineChartManager.instantiate().selectFactory.bollFactory.boll()
            .split(",")
            .map(String::toInt)
        // Only the first two values are used; extra ones are ignored.
        if (values.size < 2) return
        val median = ViewUtils.colorToHex(colors.md())
        val lower = ViewUtils.colorToHex(colors.lower())
        val upper = ViewUtils.colorToHex(colors.upper())
        // The text is parsed back by JSONObject, so interpolated values that break JSON syntax
        // throw JSONException.
        val entry = buildString {
            append("{\"name\": \"Bollinger Bands\",")
            append("\"inputs\": {\"in_0\": ${values[0]},\"in_1\": ${values[1]}},")
            append("\"overrides\": {\"median.color\": \"$median\",\"lower.color\": \"$lower\",\"upper.color\": \"$upper\"}}")
        }
        array.put(JSONObject(entry))
    }

    @JvmStatic
    fun addEmaConfigs(array: JSONArray) {
        val colors = KLineChartManager.instantiate().colorFactory.eMaFactory.ema()
        val usedConfigs = KLineChartManager.instantiate().selectFactory.eMaFactory.ema()
        // Emits one entry per selected config. The color is chosen by position in the full list,
        // so unselected configs still use up colors. The second input is fixed at 26.
        usedConfigs.forEachIndexed { index, config ->
            if (config.isSelect) {
                val entry = "{\"name\": \"EMA Cross\"," +
                        "\"overrides\": {\"plot.color.0\": \"${colorAt(index, colors)}\"}," +
                        "\"inputs\": {\"in_0\": ${config.value},\"in_1\": 26}}"
                array.put(JSONObject(entry))
            }
        }
    }

    /**
     * An index past the end reuses the last color; an empty array makes the index -1 and throws.
     */
    private fun colorAt(index: Int, colors: IntArray): String =
        ViewUtils.colorToHex(colors[if (index > colors.size - 1) colors.size - 1 else index])

    @JvmStatic
    fun addKdjConfig(array: JSONArray) {
        val values = KLineChartManager.instantiate().childIndicatorFactory.kdjFactory.kdj()
            .split(",")
            .map(String::toInt)
        // Fewer than three values add nothing, and any values after the third are ignored.
        if (values.size < 3) return
        val entry = "{\"name\": \"Stochastic\",\"inputs\": {\"in_0\": ${values[0]},\"in_1\": ${values[1]},\"in_2\": ${values[2]}}}"
        array.put(JSONObject(entry))
    }

    @JvmStatic
    fun addMacdConfig(array: JSONArray) {
        val values = KLineChartManager.instantiate().childIndicatorFactory.macdFactory.macd()
            .split(",")
            .map(String::toInt)
        if (values.size < 3) return
        // The fourth input is always the close series.
        val entry = "{\"name\": \"MACD\",\"inputs\": {\"in_0\": ${values[0]},\"in_1\": ${values[1]},\"in_2\": ${values[2]},\"in_3\": \"close\"}}"
        array.put(JSONObject(entry))
    }

    @JvmStatic
    fun addMaConfigs(array: JSONArray) {
        val colors = KLineChartManager.instantiate().colorFactory.maFactory.ma()
        val usedConfigs = KLineChartManager.instantiate().selectFactory.maFactory.ma()
        // Uses the same selection loop as EMA, with config.value as the length and the remaining
        // inputs fixed.
        usedConfigs.forEachIndexed { index, config ->
            if (config.isSelect) {
                val entry = "{\"name\": \"Moving Average\"," +
                        "\"overrides\": {\"plot.color.0\": \"${colorAt(index, colors)}\"}," +
                        "\"inputs\": {\"smoothingLength\": 9,\"length\": ${config.value},\"source\": \"close\",\"offset\": 0,\"smoothingLine\": \"SMA\"}}"
                array.put(JSONObject(entry))
            }
        }
    }

    @JvmStatic
    fun addRsiConfigs(array: JSONArray) {
        val colorFactory = KLineChartManager.instantiate().colorFactory.rsiFactory
        val colors = intArrayOf(colorFactory.rsi1(), colorFactory.rsi2(), colorFactory.rsi3())
        val periods = KLineChartManager.instantiate().childIndicatorFactory.rsiFactory.rsi()
            .split(",")
            .map(String::toInt)
        if (periods.size < 3) return
        // Adds one entry per period, all of them once at least three exist; any period after the
        // third reuses the third color through colorAt.
        periods.forEachIndexed { index, period ->
            val entry = "{\"name\": \"Relative Strength Index\"," +
                    "\"overrides\": {\"plot.color.0\": \"${colorAt(index, colors)}\"}," +
                    "\"inputs\": {\"smoothingLength\": 14,\"smoothingLine\": \"SMA\",\"length\": $period}}"
            array.put(JSONObject(entry))
        }
    }

    @JvmStatic
    fun addTrixConfig(array: JSONArray) {
        val values = KLineChartManager.instantiate().childIndicatorFactory.trixFactory.trix()
            .split(",")
            .map(String::toInt)
        // Needs at least two values and uses only the first two.
        if (values.size < 2) return
        val entry = "{\"name\": \"TRIX\",\"inputs\": {\"in_0\": ${values[0]},\"in_1\": ${values[1]}}}"
        array.put(JSONObject(entry))
    }

    @JvmStatic
    fun addWrConfig(array: JSONArray) {
        val values = KLineChartManager.instantiate().childIndicatorFactory.wrFactory.wr()
            .split(",")
            .map(String::toInt)
        // Uses the same two-value rule as TRIX.
        if (values.size < 2) return
        val entry = "{\"name\": \"Williams %R\",\"inputs\": {\"in_0\": ${values[0]},\"in_1\": ${values[1]}}}"
        array.put(JSONObject(entry))
    }
}
