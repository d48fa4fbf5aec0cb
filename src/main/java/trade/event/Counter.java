/*
 * A single shared instance holds a mutable int count that starts at zero.
 */
package trade.event;

public final class Counter {
    public static final Counter INSTANCE = new Counter();
    public int count;
}
