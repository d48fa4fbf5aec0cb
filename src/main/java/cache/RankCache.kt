package cache

import com.zalnotix.module.core.model.PopInstrumentsInfo
import java.math.BigDecimal

/**
 * The home rankings kept between loads: the full riser and faller lists, when each list was
 * loaded, and each symbol's trend line, so later loads request only the symbols not cached yet.
 */
class RankCache {
    var raiserList: List<PopInstrumentsInfo> = emptyList()
    var fallerList: List<PopInstrumentsInfo> = emptyList()

    /** Load time (ms) by list key ("raiser_faller"). */
    val timestamps = HashMap<String, Long>()

    /** Trend points by symbol. */
    val trendMap = HashMap<String, List<BigDecimal>?>()

    object Holder {
        @JvmField
        val instance = RankCache()
    }
}
