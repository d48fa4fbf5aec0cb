/*
 * Bundles a page of orders with the instruments, instrument statuses and quotations that those
 * orders refer to.
 */
package com.zalnotix.module.trade.trade.model;

import com.zalnotix.module.core.model.BasePageInfo;
import com.zalnotix.module.trade.market.model.QuotationInfo;

import java.util.List;

public class MixOrder {


    public BasePageInfo<OrderInfo> pageOrders;

    //全部订单涉及的全部instruments
    public List<InstrumentInfo> allInstruments;

    //全部instrument 的 status
    public List<StatusInfo> allInstrumentStatus;

    //全部intruments的行情
    public List<QuotationInfo> allQuotations;
}
