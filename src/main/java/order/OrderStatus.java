package order;

/**
 * State of an order, as the server names it.
 */
public enum OrderStatus {
    PENDING,
    EXECUTED,
    CLOSED,
    CANCELLED,
    UNKNOWN
}
