/*
 * Plain data holder for one chart indicator: its type, use and main-chart flags, description,
 * period and parameter lists.
 */
package com.zalnotix.module.trade.market.model;

import java.util.List;

import indicator.IndicatorType;

public class IndicatorInfo {
    public IndicatorType title;
    public boolean using = false;
    public String desc;
    public boolean isMain;
    public List<PeriodListsBean> periodLists;
    public List<ParamListsBean> paramLists;
}
