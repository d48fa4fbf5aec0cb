/*
 * Serializable data holder for order and leverage inputs, with prices and quantity as BigDecimal.
 * Serializing an instance also serializes the referenced instrumentInfo, proAccountInfo,
 * orderDirection and list, so those must be serializable whenever it is serialized.
 */
package com.zalnotix.module.trade.funds.model;

import order.OrderDirection;

import com.zalnotix.module.core.model.OperationEntryInfo;
import com.zalnotix.module.trade.trade.model.InstrumentInfo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class LeverageDataInfo implements Serializable {
    public List<Integer> leverages;//数据列表
    public int selectPosition;//默认的
    public BigDecimal quantity;//下单数量
    public BigDecimal buyPrice;
    public BigDecimal sellPrice;
    public InstrumentInfo instrumentInfo;
    public String symbol;
    public boolean isPending;//是否挂单
    public BigDecimal pendingPrice;
    public OperationEntryInfo.ConfigInfo proAccountInfo;//专业账户信息
    public boolean isPartOverNight;
    public OrderDirection orderDirection;
}
