package hd;

/**
 * The four sides of one item's divider, as Y_DividerItemDecoration draws them.
 */
public final class DividerSpec {
    public DividerStyle left;
    public DividerStyle top;
    public DividerStyle right;
    public DividerStyle bottom;
}
