/*
 * Models an order change by its id, symbol, event type and status. The post helpers create an
 * event and post it on the default greenrobot EventBus. fromStatistics copies the same fields from
 * an OrderStatisticsInfo and does not post. Subscribers can classify events with isModify and
 * isFinished. Equality and hashing use id, symbol and type but ignore status.
 */
package app.trade.event;

import com.zalnotix.module.trade.trade.model.OrderStatisticsInfo;

import java.util.Objects;

import order.OrderEventType;
import order.OrderStatus;

public final class OrderEvent {

    public OrderEventType type;
    public String orderId;
    public String symbol;
    public OrderStatus status;

    /**
     * The event is only returned; the caller decides whether to post it.
     */
    public static OrderEvent fromStatistics(OrderStatisticsInfo info) {
        OrderEvent event = new OrderEvent();
        event.orderId = info.orderId;
        event.symbol = info.symbol;
        event.type = info.type;
        event.status = info.status;
        return event;
    }

    /**
     * Cancel and close events set no status, so status stays null for subscribers.
     */
    public static void postCancel(String orderId, String symbol) {
        OrderEvent event = new OrderEvent();
        event.type = OrderEventType.CANCEL;
        event.symbol = symbol;
        event.orderId = orderId;
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }

    public static void postClose(String orderId, String symbol) {
        OrderEvent event = new OrderEvent();
        event.orderId = orderId;
        event.symbol = symbol;
        event.type = OrderEventType.CLOSE;
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }

    public static void postCreate(String orderId, String symbol, OrderStatus status) {
        OrderEvent event = new OrderEvent();
        event.orderId = orderId;
        event.symbol = symbol;
        event.type = OrderEventType.CREATE;
        event.status = status;
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }

    public static void postUpdate(String orderId, String symbol, OrderStatus status) {
        OrderEvent event = new OrderEvent();
        event.type = OrderEventType.UPDATE;
        event.symbol = symbol;
        event.orderId = orderId;
        event.status = status;
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }

    public boolean isModify() {
        return this.type == OrderEventType.MODIFY;
    }

    /**
     * PARTIAL_CLOSE counts as finished alongside CANCEL and CLOSE; MODIFY, CREATE and UPDATE do
     * not.
     */
    public boolean isFinished() {
        return type == OrderEventType.CANCEL || type == OrderEventType.CLOSE || type == OrderEventType.PARTIAL_CLOSE;
    }

    /**
     * Status is left out, so two UPDATE events for the same order and symbol with different
     * statuses compare equal, for example when deduplicated in a set.
     */
    @Override
    public boolean equals(Object value) {
        if (this == value) return true;
        if (value == null || OrderEvent.class != value.getClass()) return false;
        OrderEvent that = (OrderEvent) value;
        return Objects.equals(orderId, that.orderId) &&
                Objects.equals(symbol, that.symbol) &&
                type == that.type;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields equals compares, so equal events share a hash; null fields
        // are accepted.
        return Objects.hash(orderId, symbol, type);
    }

    @Override
    public String toString() {
        return "EventBusOrder{" +
                "orderId='" + orderId + '\'' +
                ", symbol='" + symbol + '\'' +
                ", type=" + type +
                ", orderStatus=" + status +
                '}';
    }
}
