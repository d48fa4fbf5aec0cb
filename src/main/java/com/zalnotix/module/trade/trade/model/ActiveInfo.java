/*
 * Holds three instrument lists, gainers, losers and rate of change, each entry carrying name,
 * symbol and type.
 */
package com.zalnotix.module.trade.trade.model;

import java.util.List;

public class ActiveInfo {

    public List<ActiveBean> GAINER; //涨幅榜
    public List<ActiveBean> LOSER;  //跌幅榜
    public List<ActiveBean> VOLATILITY; //变化率

    public static class ActiveBean {

        public String name;   //货币名称
        public String symbol;  //货币代码
        public String type;
    }
}
