/*
 * Holds one shared, mutable integer count that starts at zero.
 */
package app.trade.event;

public final class Counter2 {
    public static final Counter2 INSTANCE = new Counter2();
    public int count = 0;
}
