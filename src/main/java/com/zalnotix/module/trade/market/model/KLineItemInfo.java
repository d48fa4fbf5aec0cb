/*
 * Data holder for one time point: timestamp, current and open prices.
 */
package com.zalnotix.module.trade.market.model;

import java.math.BigDecimal;

public class KLineItemInfo {

    public long time;
    public BigDecimal current;
    public BigDecimal open;
}
