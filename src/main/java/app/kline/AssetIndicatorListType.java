/*
 * Gson type token for a List of IndicatorInfo, used to parse the bundled IndicatorData.json asset.
 */
package app.kline;

import com.google.gson.reflect.TypeToken;
import com.zalnotix.module.trade.market.model.IndicatorInfo;

import java.util.List;

class AssetIndicatorListType extends TypeToken<List<IndicatorInfo>> {
    public AssetIndicatorListType() {}
}
