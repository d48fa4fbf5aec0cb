/*
 * Pairs instrument type keys with instrument mappings; isNotEmpty is true only when both lists are
 * non-null and hold at least one entry.
 */
package com.zalnotix.module.trade.trade.model;

import com.zalnotix.module.core.model.ConfigInfo;

import java.util.List;

public class TradeSortMixModel {
    public List<ConfigInfo.InstrumentKeyPair> instrumentTypes;
    public List<InstrumentMapping> instruments;

    public boolean isNotEmpty() {
        return instrumentTypes != null && !instrumentTypes.isEmpty() && instruments != null && !instruments.isEmpty();
    }
}
