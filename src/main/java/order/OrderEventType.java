package order;

/**
 * What happened to an order, as the server's order events name it.
 */
public enum OrderEventType {
    CREATE,
    UPDATE,
    MODIFY,
    PARTIAL_CLOSE,
    CLOSE,
    CANCEL
}
