package hd;

/**
 * One side of an item's divider: its width in dp, whether it is drawn, and its colour.
 */
public final class DividerStyle {
    public final float size;
    public final boolean enabled;
    public final int color;

    public DividerStyle(float size, boolean enabled, int color) {
        this.size = size;
        this.enabled = enabled;
        this.color = color;
    }
}
