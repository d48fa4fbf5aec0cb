/*
 * Holds a closed position's result: order, symbol, time, quantity, net P/L and opening price.
 */
package com.zalnotix.module.trade.trade.model;

import java.math.BigDecimal;

public class ClosePositionResultInfo {

    public String orderId;
    public String instrumentSymbol;
    public String orderDatetime;
    public BigDecimal quantity;

    //盈亏
    public BigDecimal netPl;
    public double openingPrice;


}
