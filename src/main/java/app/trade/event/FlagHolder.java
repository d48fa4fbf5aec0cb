/*
 * Immutable boolean holder; the no-argument constructor yields false.
 */
package app.trade.event;

public final class FlagHolder {
    public final boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }

    public FlagHolder() {
        this.enabled = false;
    }
}
