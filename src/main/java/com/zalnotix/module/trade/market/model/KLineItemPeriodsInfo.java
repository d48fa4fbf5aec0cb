/*
 * Data holder for one trading session's start and end time.
 */
package com.zalnotix.module.trade.market.model;

public class KLineItemPeriodsInfo {

    public long startTime;

    public long endTime;
}
