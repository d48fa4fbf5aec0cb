/*
 * Holds a percentage value for one time interval label.
 */
package com.zalnotix.module.trade.trade.model;

import java.math.BigDecimal;

public class TradeDataPriceInfo {
    public String timeInterval;
    public BigDecimal percentValue;

}
