package order;

/**
 * How a pending order's price is entered: no trigger price (market), a limit price or a stop price.
 */
public enum OrderPriceType {
    NONE,
    LIMIT,
    STOP
}
