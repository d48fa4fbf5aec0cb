/*
 * Carries an order change over the default EventBus. Each post method builds an event of one type
 * and posts it at once. fromStatisticsInfo only copies fields from an OrderStatisticsInfo and
 * leaves posting to the caller. Equality and hashCode use order id, symbol and type, so status
 * never affects them, and isClosed groups the three ending types.
 */
package trade.event;

import com.zalnotix.module.trade.trade.model.OrderStatisticsInfo;

import org.greenrobot.eventbus.EventBus;
import order.OrderEventType;
import order.OrderStatus;

import java.util.Objects;

public final class OrderEvent {
    public OrderEventType type;
    public String orderId;
    public String symbol;
    public OrderStatus status;

    public static OrderEvent fromStatisticsInfo(OrderStatisticsInfo info) {
        OrderEvent event = new OrderEvent();
        event.orderId = info.orderId;
        event.symbol = info.symbol;
        event.type = info.type;
        event.status = info.status;
        return event;
    }

    /**
     * Cancel and close events set no status, so receivers see a null status for them.
     */
    public static void postCancel(String orderId, String symbol) {
        OrderEvent event = new OrderEvent();
        event.type = OrderEventType.CANCEL;
        event.orderId = orderId;
        event.symbol = symbol;
        EventBus.getDefault().post(event);
    }

    public static void postClose(String orderId, String symbol) {
        OrderEvent event = new OrderEvent();
        event.type = OrderEventType.CLOSE;
        event.orderId = orderId;
        event.symbol = symbol;
        EventBus.getDefault().post(event);
    }

    public static void postCreate(String orderId, String symbol, OrderStatus status) {
        OrderEvent event = new OrderEvent();
        event.type = OrderEventType.CREATE;
        event.orderId = orderId;
        event.symbol = symbol;
        event.status = status;
        EventBus.getDefault().post(event);
    }

    public static void postUpdate(String orderId, String symbol, OrderStatus status) {
        OrderEvent event = new OrderEvent();
        event.type = OrderEventType.UPDATE;
        event.orderId = orderId;
        event.symbol = symbol;
        event.status = status;
        EventBus.getDefault().post(event);
    }

    /**
     * None of the post methods produce MODIFY; only fromStatisticsInfo or a direct field write can
     * set it.
     */
    public final boolean isModify() {
        return this.type == OrderEventType.MODIFY;
    }

    public final boolean isClosed() {
        OrderEventType orderEventType = this.type;
        return orderEventType == OrderEventType.CANCEL || orderEventType == OrderEventType.CLOSE || orderEventType == OrderEventType.PARTIAL_CLOSE;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The output is labelled EventBusOrder, not OrderEvent.
        sb.append("EventBusOrder{orderId='").append((Object) this.orderId).append('\'');
        sb.append(", symbol='").append((Object) this.symbol).append('\'');
        sb.append(", type=").append(this.type);
        sb.append(", orderStatus=").append(this.status).append('}');
        return sb.toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OrderEvent eventBusOrder = (OrderEvent) o;
        // Two UPDATE events for the same order and symbol but different statuses are equal, so a
        // set or map keyed on events keeps only one of them.
        return Objects.equals(this.orderId, eventBusOrder.orderId) && Objects.equals(this.symbol, eventBusOrder.symbol) && this.type == eventBusOrder.type;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.orderId, this.symbol, this.type);
    }
}
