/*
 * Carries one order event, either filled from a server order record or built bare for an EventBus
 * post, and turns it into the details model the trade screens use. setOrderInfo copies and parses
 * a full record, and setRemoveOrderInfo keeps only the fields a removal needs. toOrderInfo later
 * converts the parsed values into an OrderInfo wrapped in OrderDetailsInfo, so it needs the
 * numeric fields that setOrderInfo sets. The static post helpers publish a minimal instance on the
 * default EventBus, so subscribers receive only type, symbol and id.
 */
package com.zalnotix.module.trade.trade.model;

import org.greenrobot.eventbus.EventBus;

import app.order.OrderInfo2;
import app.util.DateUtils;

import order.OrderDirection;
import order.OrderEventType;
import order.OrderPriceType;
import order.OrderStatus;

import com.zalnotix.module.trade.trade.manager.TradeDataManager;

import java.math.BigDecimal;
import java.math.BigInteger;

public class OrderStatisticsInfo {

    public OrderEventType type;
    public String symbol;
    public String orderId;
    public BigDecimal volume;
    public BigDecimal leverage;
    public OrderStatus status;
    public OrderPriceType orderPriceType;
    public String orderDirection; // BUY, SELL
    public String orderTime;
    public BigDecimal price;
    public BigDecimal quantity;
    public BigDecimal trailingStops;
    public BigDecimal takeProfit;
    public BigDecimal stopLoss;
    public BigDecimal overnightFunding;
    /**
     * Set only by setRemoveOrderInfo; instances filled any other way keep 0.
     */
    public int closeReason;
    public String message;

    public static final String BUY = "BUY";
    public static final String SELL = "SELL";

    /**
     * Builds an instance with only type, symbol and orderId set and every other field at its
     * default, so toOrderInfo on such an instance returns null.
     */
    private static void post(String orderId, String instrumentCode, OrderEventType type) {
        OrderStatisticsInfo statisticsInfo = new OrderStatisticsInfo();
        statisticsInfo.type = type;
        statisticsInfo.symbol = instrumentCode;
        statisticsInfo.orderId = orderId;
        EventBus.getDefault().post(statisticsInfo);
    }

    public static void postUpdate(String orderId, String instrumentCode) {
        post(orderId, instrumentCode, OrderEventType.UPDATE);
    }

    /**
     * True for the three event types that take an order out of a list: cancel, close and partial
     * close; UPDATE and all other types keep it.
     */
    public boolean isRemove() {
        return type == OrderEventType.CANCEL || type == OrderEventType.CLOSE || type == OrderEventType.PARTIAL_CLOSE;
    }

    public void setOrderInfo(OrderInfo2 orderInfo) {
        orderId = orderInfo.getOrderId();
        status = OrderStatus.valueOf(orderInfo.getStatus());
        // The price type is mapped only for pending orders; for other statuses orderPriceType
        // keeps its earlier value, which is null on a new instance. Code 1 is LIMIT, 2 is STOP,
        // and any other number is NONE.
        if (status == OrderStatus.PENDING) {
            switch (orderInfo.getOrderPriceType()) {
                case 1:
                    orderPriceType = OrderPriceType.LIMIT;
                    break;
                case 2:
                    orderPriceType = OrderPriceType.STOP;
                    break;
                default:
                    orderPriceType = OrderPriceType.NONE;
                    break;
            }
        }
        // A true direction flag means SELL and false means BUY.
        orderDirection = orderInfo.getOrderDirection() ? SELL : BUY;
        // Optional numbers arrive as strings where empty means unset; they are stored as zero
        // here, and toOrderInfo turns zero stops back into null. Quantity and price have no such
        // fallback, so an empty string there makes new BigDecimal throw NumberFormatException.
        trailingStops = new BigDecimal(
                orderInfo.getTrailingStops().isEmpty() ? "0" : orderInfo.getTrailingStops());
        takeProfit = new BigDecimal(orderInfo.getTakeProfit().isEmpty() ? "0" : orderInfo.getTakeProfit());
        stopLoss = new BigDecimal(orderInfo.getStopLoss().isEmpty() ? "0" : orderInfo.getStopLoss());
        orderTime = DateUtils.formatIsoTimestamp(orderInfo.getOrderTime());
        quantity = new BigDecimal(orderInfo.getQuantity());
        symbol = orderInfo.getSymbol();
        price = new BigDecimal(orderInfo.getPrice());
        volume = new BigDecimal(orderInfo.getVolume().isEmpty() ? "0" : orderInfo.getVolume());
        leverage = new BigDecimal(orderInfo.getLeverage().isEmpty() ? "0" : orderInfo.getLeverage());
        overnightFunding = new BigDecimal(
                orderInfo.getSwaps().isEmpty() ? "0" : orderInfo.getSwaps());
        type = OrderEventType.valueOf(orderInfo.getType());
    }

    /**
     * Fills only id, type, symbol and close reason, which is enough for isRemove and list removal;
     * the numeric fields stay null.
     */
    public void setRemoveOrderInfo(OrderInfo2 orderInfo) {
        orderId = orderInfo.getOrderId();
        type = OrderEventType.valueOf(orderInfo.getType());
        symbol = orderInfo.getSymbol();
        closeReason = orderInfo.getCloseReason();
    }

    /**
     * Builds OrderDetailsInfo and attaches the instrument the shared manager has cached for the
     * symbol. Any exception, such as a null BigDecimal on an instance filled only by
     * setRemoveOrderInfo or by post, is printed and null is returned, so callers must check for
     * null.
     */
    public OrderDetailsInfo toOrderInfo(boolean isPending) {
        try {
            OrderInfo orderInfo = new OrderInfo();
            orderInfo.setOrderId(orderId);
            orderInfo.setStatus(status);
            BigDecimal zeroDecimal = new BigDecimal(0);
            // The comparison ignores case; anything other than buy, including null, becomes SELL.
            orderInfo.setType(BUY.equalsIgnoreCase(orderDirection)?
                    OrderDirection.BUY : OrderDirection.SELL);
            // Zero means no stop or target was set, so it is passed on as null.
            orderInfo.setTrailingStopLossPips(trailingStops.compareTo(zeroDecimal) == 0 ? null : trailingStops);
            orderInfo.setTakeProfitPrice(takeProfit.compareTo(zeroDecimal) == 0 ? null : takeProfit);
            orderInfo.setStopLossPrice(stopLoss.compareTo(zeroDecimal) == 0 ? null : stopLoss);
            orderInfo.setOrderDatetime(orderTime);
            // Normalises quantity to its shortest plain form: 1.500 becomes 1.5, and 100.00, which
            // stripTrailingZeros turns into 1E+2, is printed as "100" and reparsed with scale 0.
            // Zero is mapped straight to a plain 0.
            orderInfo.setQuantity(new BigDecimal((quantity.signum() == 0
                    ? new BigDecimal(BigInteger.ZERO, 0) : quantity.stripTrailingZeros()).toPlainString()));
            orderInfo.setInstrumentSymbol(symbol);
            // Pending orders carry an order price and its price type; executed ones carry the same
            // price as the opening price, plus overnight funding.
            if (isPending) {
                orderInfo.setOrderPrice(price);
                orderInfo.setOrderPriceType(orderPriceType);
            } else {
                orderInfo.setOpeningPrice(price);
                orderInfo.setOvernightFunding(overnightFunding);
            }
            orderInfo.setVolume(volume);
            orderInfo.setLeverage(leverage);
            OrderDetailsInfo orderDetailsInfo = OrderDetailsInfo.createOrderDetailsInfo(orderInfo);
            orderDetailsInfo.instrumentInfo = TradeDataManager.Companion.shareManager().getInstrumentInfo(symbol);
            return orderDetailsInfo;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
