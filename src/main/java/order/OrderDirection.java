package order;

/**
 * Side of an order or position, as the server names it.
 */
public enum OrderDirection {
    BUY,
    SELL,
    UNKNOWN
}
