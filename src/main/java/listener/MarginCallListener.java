package listener;

/**
 * Told the margin-call level picked in SelectMarginCallDialog: position is the tapped row (-1 from
 * the confirm button), level the selected degree (0 to 2).
 */
public interface MarginCallListener {
    void onSelected(int position, int level);
}
