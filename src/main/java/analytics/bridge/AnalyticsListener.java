package analytics.bridge;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import com.ft.sdk.garble.utils.TrackLog;

import events.AnalyticsEventReceiver;
import events.ClxEventReceiver;
import events.DefaultEventReceiver;

import java.util.Locale;

public final class AnalyticsListener {

    public ClxEventReceiver clxListener;
    public DefaultEventReceiver defaultListener;

    /**
     * A null bundle throws at the "name" lookup. Events without "name" are dropped, and missing
     * "params" become an empty bundle so routing still runs.
     */
    public final void onMessage(int id, @Nullable Bundle bundle) {
        Locale locale = Locale.US;
        String message = "Analytics listener received message. ID: " + id + ", Extras: " + bundle;
        // The message string is built even when it is not logged.
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            TrackLog.v("FirebaseCrashlytics", message, null);
        }
        String eventName = bundle.getString("name");
        if (eventName == null) {
            return;
        }
        Bundle params = bundle.getBundle("params");
        if (params == null) {
            params = new Bundle();
        }
        // Events whose origin is "clx" go to the clx receiver, all others to the default one
        AnalyticsEventReceiver receiver = null;
        if ("clx".equals(params.getString("_o"))) {
            receiver = this.clxListener;
        } else {
            receiver = this.defaultListener;
        }
        // If the selected receiver is not set, the event is dropped silently.
        if (receiver != null) {
            receiver.onEvent(eventName, params);
        }
    }
}
