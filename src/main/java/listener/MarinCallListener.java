package listener;

/**
 * Told the margin-call level picked in SelectMarinCallDialog: position is the tapped row (-1 from
 * the confirm button), level the selected degree (0 to 2).
 */
public interface MarinCallListener {
    void onSelected(int position, int level);
}
