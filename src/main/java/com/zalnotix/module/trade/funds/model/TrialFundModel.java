/*
 * Data holder for a trial fund record; only trialFund is numeric (BigDecimal), while the trade
 * amount, profit and loss and times are strings.
 */
package com.zalnotix.module.trade.funds.model;

import java.math.BigDecimal;

/**
 * @Description: 体验金信息
 */
public class TrialFundModel {

    public int id;
    public String status;
    public String expireTime;
    public BigDecimal trialFund;//体验金额
    public String tradeAmount;//交易额度要求
    public String pl;//累计盈亏
    public String applyTime;   //领取时间
}
