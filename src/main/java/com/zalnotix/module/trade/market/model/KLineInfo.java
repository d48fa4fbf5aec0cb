/*
 * Data holder for one day's line: trade date, previous close, trading sessions and time points.
 */
package com.zalnotix.module.trade.market.model;

import java.math.BigDecimal;
import java.util.List;

public class KLineInfo {
    public int tradeDate;

    public BigDecimal lastclose;

    public List<KLineItemPeriodsInfo> tradePeriods;

    public List<KLineItemInfo> timeLineItemList;
}
