/*
 * Immutable boolean holder; the no-argument constructor gives enabled false.
 */
package trade.event;

public final class Flag {
    public final boolean enabled;

    public Flag(boolean enabled) {
        this.enabled = enabled;
    }

    public Flag() {
        this.enabled = false;
    }
}
