package analytics;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import java.util.Map;

/**
 * What Adjust told the app about this install (set by the attribution and adid listeners, read
 * when events are sent), and the sending of Adjust events.
 */
public final class AdjustTrackingInfo {
    public static String adid;
    public static String adjustId;
    public static String campaign;
    public static String campaignType;
    public static String channel;
    public static String channelIdentity;
    public static String channelType;
    public static String debugInfo;
    public static String network;
    public static String trackingValue;

    private AdjustTrackingInfo() {
    }

    /** Sends the event; each parameter becomes a callback parameter with its value as text. */
    public static void trackEvent(String eventToken, Map<String, Object> params) {
        AdjustEvent event = new AdjustEvent(eventToken);
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                event.addCallbackParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        Adjust.trackEvent(event);
    }
}
