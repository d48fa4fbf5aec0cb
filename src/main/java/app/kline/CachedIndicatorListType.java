/*
 * Gson type token for a List of IndicatorInfo, used to parse the indicator list cached under
 * CHART_INDICATOR2.
 */
package app.kline;

import com.google.gson.reflect.TypeToken;
import com.zalnotix.module.trade.market.model.IndicatorInfo;

import java.util.List;

class CachedIndicatorListType extends TypeToken<List<IndicatorInfo>> {
    public CachedIndicatorListType() {}
}
