/*
 * Callback interface receiving an event as a Bundle with its name and origin.
 */
package app.measurement;

import android.os.Bundle;

public interface EventListener {
    void onEventReceived(Bundle bundle, String eventName, String eventOrigin);
}
